/*
 * Maps a TimeZone's two string properties, name and offset, onto Realm columns whose longs hm.a_2
 * keeps in a and b. Each getter and setter follows one pattern: c.a().f() before touching the row,
 * a separate call for null, and the direct row.b() write when c.f() is true. The static methods
 * build a two-property schema, fill an object from JSON, and copy objects into a Realm or out as
 * detached copies, handling name before offset each time. equals and hashCode use c.a().i(), the
 * table name and the row's long, not the field values.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.TimeZone;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;

import java.util.Collections;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class hm extends TimeZone
    implements RealmObjectProxy, hn {

  private static final OsObjectSchemaInfo a = b();

  private hm.a_2 b;
  private ProxyState<TimeZone> c;

  /**
   * c has no initializer, so a value set before this body runs is kept; a null c throws
   * NullPointerException here.
   */
  hm() {
    c.g();
  }

  @Override
  public void c() {
    // Only the first call sets b and c; later ones return at once.
    if (c != null) {
      return;
    }
    final BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.f.get();
    b = (hm.a_2) realmObjectContext.c();
    c = new ProxyState<TimeZone>(this);
    c.a(realmObjectContext.a());
    c.a(realmObjectContext.b());
    c.a(realmObjectContext.d());
    c.a(realmObjectContext.e());
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$name() {
    c.a().f();
    // name reads through b.a and offset through b.b, so swapping those two fields in a_2 would
    // swap the values.
    return c.b().l(b.a);
  }

  @Override
  public void realmSet$name(String value) {
    if (c.f()) {
      // A false c.c() drops the name without error while c.f() is true.
      if (!c.c()) {
        return;
      }
      final Row row = c.b();
      if (value == null) {
        row.b().a(b.a, row.c(), true);
      } else {
        row.b().a(b.a, row.c(), value, true);
      }
      return;
    }

    // Null clears the column with c.b().c; other strings go through c.b().a.
    c.a().f();
    if (value == null) {
      c.b().c(b.a);
      return;
    }
    c.b().a(b.a, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$offset() {
    c.a().f();
    return c.b().l(b.b);
  }

  @Override
  public void realmSet$offset(String value) {
    if (c.f()) {
      if (!c.c()) {
        return;
      }
      final Row row = c.b();
      if (value == null) {
        row.b().a(b.b, row.c(), true);
      } else {
        row.b().a(b.b, row.c(), value, true);
      }
      return;
    }

    c.a().f();
    if (value == null) {
      c.b().c(b.b);
      return;
    }
    c.b().a(b.b, value);
  }

  private static OsObjectSchemaInfo b() {
    // Declares name then offset, both STRING; a_2 resolves each by property name, not by position.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("TimeZone", 2, 0);
    builder.a("name", RealmFieldType.STRING, false, false, false);
    builder.a("offset", RealmFieldType.STRING, false, false, false);
    return builder.a();
  }

  public static OsObjectSchemaInfo a() {
    return a;
  }

  public static hm.a_2 a(OsSchemaInfo schemaInfo) {
    return new hm.a_2(schemaInfo);
  }

  public static TimeZone a(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    final TimeZone obj = realm.a(TimeZone.class, true, Collections.<String>emptyList());
    final hn objProxy = (hn) obj;
    // Keys are checked one by one: {"name":"A"} alone sets name and leaves offset as created,
    // while {"offset":null} sets offset to null.
    if (json.has("name")) {
      if (json.isNull("name")) {
        objProxy.realmSet$name(null);
      } else {
        objProxy.realmSet$name((String) json.getString("name"));
      }
    }
    if (json.has("offset")) {
      if (json.isNull("offset")) {
        objProxy.realmSet$offset(null);
      } else {
        objProxy.realmSet$offset((String) json.getString("offset"));
      }
    }
    return obj;
  }

  @SuppressWarnings("cast")
  public static TimeZone a(Realm realm, TimeZone object, boolean update,
      Map<RealmModel,RealmObjectProxy> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.d().a() != null) {
        BaseRealm otherRealm = proxy.d().a();
        // Different c_3 values throw IllegalArgumentException; matching c_3 and i() return the
        // object itself.
        if (otherRealm.c_3 != realm.c_3) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other"
              + " threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.i().equals(realm.i())) {
          return object;
        }
      }
    }
    BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.f.get();
    // Cache hits are returned, so the same source copied twice in one pass gives one managed copy.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (TimeZone) cachedRealmObject;
    }
    return b(realm, object, update, cache);
  }

  public static TimeZone b(Realm realm, TimeZone newObject, boolean update,
      Map<RealmModel,RealmObjectProxy> cache) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (TimeZone) cachedRealmObject;
    }
    TimeZone realmObject = realm.a(TimeZone.class, false, Collections.<String>emptyList());
    // Cached before either field is copied, so any later lookup of newObject finds this copy.
    cache.put(newObject, (RealmObjectProxy) realmObject);
    hn realmObjectSource = (hn) newObject;
    hn realmObjectCopy = (hn) realmObject;
    realmObjectCopy.realmSet$name(realmObjectSource.realmGet$name());
    realmObjectCopy.realmSet$offset(realmObjectSource.realmGet$offset());
    return realmObject;
  }

  public static TimeZone a(TimeZone realmObject, int currentDepth, int maxDepth,
      Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // With maxDepth 2, depth 3 returns null, as does a null realmObject.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    TimeZone unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new TimeZone();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // First seen at depth 2: later at depth 2 or 3 returns that copy untouched; later at depth 1
      // refreshes both fields into the same copy and records depth 1.
      if (currentDepth >= cachedObject.a) {
        return (TimeZone) cachedObject.b;
      } else {
        unmanagedObject = (TimeZone) cachedObject.b;
        cachedObject.a = currentDepth;
      }
    }
    hn unmanagedCopy = (hn) unmanagedObject;
    hn realmSource = (hn) realmObject;
    unmanagedCopy.realmSet$name(realmSource.realmGet$name());
    unmanagedCopy.realmSet$offset(realmSource.realmGet$offset());
    return unmanagedObject;
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // Builds TimeZone = proxy[{name:A},{offset:B}] for name A and offset B, printing null for a
    // missing value.
    StringBuilder stringBuilder = new StringBuilder("TimeZone = proxy[");
    stringBuilder.append("{name:");
    stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{offset:");
    stringBuilder.append(realmGet$offset() != null ? realmGet$offset() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> d() {
    return c;
  }

  @Override
  public int hashCode() {
    String realmName = c.a().i();
    String tableName = c.b().b().h();
    long rowIndex = c.b().c();

    // Starts at 17 and multiplies by 31 before adding each part; the long is reduced by xoring its
    // high and low 32 bits.
    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Only another hm can be equal, and only when c.a().i(), table name and row long all match;
    // name and offset are not compared.
    if (o == null || getClass() != o.getClass()) return false;
    hm aTimeZone = (hm)o;

    String path = c.a().i();
    String otherPath = aTimeZone.c.a().i();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = c.b().b().h();
    String otherTableName = aTimeZone.c.b().b().h();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (c.b().c() != aTimeZone.c.b().c()) return false;

    return true;
  }

  /**
   * Two column longs: a for name and b for offset, each looked up by property name in the TimeZone
   * schema.
   */
  static final class a_2 extends io.realm.internal.ColumnInfo {
    long a;
    long b;

    a_2(OsSchemaInfo schemaInfo) {
      super(2);
      final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("TimeZone");
      this.a = a("name", "name",
          objectSchemaInfo);
      this.b = a("offset", "offset",
          objectSchemaInfo);
    }

    @Override
    protected final void a(io.realm.internal.ColumnInfo src, io.realm.internal.ColumnInfo dst) {
      // Both arguments must be hm.a_2 or the casts throw; a and b are copied together.
      final hm.a_2 srcInfo = (hm.a_2) src;
      final hm.a_2 dstInfo = (hm.a_2) dst;

      dstInfo.a = srcInfo.a;
      dstInfo.b = srcInfo.b;
    }
  }
}
