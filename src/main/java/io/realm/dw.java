/*
 * Backs the InvitationCode model with three nullable string columns, objectId, name and code,
 * which are read and written by column index. The nested a_2 resolves those indices from the
 * schema. c() fills the fields b and c from the per-thread BaseRealm context, so every getter and
 * setter depends on c() having run first. Static helpers build the schema description, create an
 * object from JSON, copy an object into a Realm using a shared cache map, and make an unmanaged
 * copy limited by depth. equals and hashCode both derive identity from the Realm path, the table
 * name and the row index.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.InvitationCode;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class dw extends InvitationCode
    implements RealmObjectProxy, dx {

  /**
   * Holds one column index per field, looked up by name in the "InvitationCode" schema entry; the
   * 3 passed to super matches the three fields.
   */
  static final class a_2 extends ColumnInfo {
    long a;
    long b;
    long c;

    a_2(OsSchemaInfo schemaInfo) {
      super(3);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("InvitationCode");
      this.a = a("objectId", "objectId", objectSchemaInfo);
      this.b = a("name", "name", objectSchemaInfo);
      this.c = a("code", "code", objectSchemaInfo);
    }

    @Override
    protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final a_2 src = (a_2) rawSrc;
      final a_2 dst = (a_2) rawDst;
      dst.a = src.a;
      dst.b = src.b;
      dst.c = src.c;
    }
  }

  /**
   * Column indices used by every accessor; they are set only in c().
   */
  private a_2 b;
  /**
   * Stays null until c() runs, and c() treats a non-null value as already initialized and returns
   * early.
   */
  private ProxyState<InvitationCode> c;

  dw() {
    c.g();
  }

  @Override
  @SuppressWarnings("cast")
  public void c() {
    if (this.c != null) {
      return;
    }
    // The column info and the four values handed to the new ProxyState all come from the same
    // per-thread context, so c() must run while that context is populated.
    final BaseRealm.RealmThreadContext context = BaseRealm.f.get();
    this.b = (a_2) context.c();
    this.c = new ProxyState<InvitationCode>(this);
    c.a(context.a());
    c.a(context.b());
    c.a(context.d());
    c.a(context.e());
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$objectId() {
    // Each getter calls c.a().f() before reading, then casts the value in column b.a to String; a
    // null column comes back as null.
    c.a().f();
    return (java.lang.String) c.b().l(b.a);
  }

  @Override
  public void realmSet$objectId(String value) {
    // There are two write paths. When c.f() is true, the write goes through the row's table with
    // the row index and a trailing true, and it is skipped entirely if c.c() is false. Otherwise
    // c.a().f() runs first and the row is written directly.
    if (c.f()) {
      if (!c.c()) {
        return;
      }
      final Row row = c.b();
      // In both paths null is written with a separate call rather than passed as the value; name
      // and code follow the same pattern.
      if (value == null) {
        row.b().a(b.a, row.c(), true);
        return;
      }
      row.b().a(b.a, row.c(), value, true);
      return;
    }
    c.a().f();
    if (value == null) {
      c.b().c(b.a);
      return;
    }
    c.b().a(b.a, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$name() {
    c.a().f();
    return (java.lang.String) c.b().l(b.b);
  }

  @Override
  public void realmSet$name(String value) {
    if (c.f()) {
      if (!c.c()) {
        return;
      }
      final Row row = c.b();
      if (value == null) {
        row.b().a(b.b, row.c(), true);
        return;
      }
      row.b().a(b.b, row.c(), value, true);
      return;
    }
    c.a().f();
    if (value == null) {
      c.b().c(b.b);
      return;
    }
    c.b().a(b.b, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$code() {
    c.a().f();
    return (java.lang.String) c.b().l(b.c);
  }

  @Override
  public void realmSet$code(String value) {
    if (c.f()) {
      if (!c.c()) {
        return;
      }
      final Row row = c.b();
      if (value == null) {
        row.b().a(b.c, row.c(), true);
        return;
      }
      row.b().a(b.c, row.c(), value, true);
      return;
    }
    c.a().f();
    if (value == null) {
      c.b().c(b.c);
      return;
    }
    c.b().a(b.c, value);
  }

  public static OsObjectSchemaInfo a() {
    return a;
  }

  /**
   * Built once when the class loads, and a() hands out this single instance.
   */
  private static final OsObjectSchemaInfo a = b();

  private static OsObjectSchemaInfo b() {
    // Declares three properties and zero computed ones, all STRING with the same three false
    // flags, which matches the getters allowing null.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("InvitationCode", 3, 0);
    builder.a("objectId", RealmFieldType.STRING, false, false, false);
    builder.a("name", RealmFieldType.STRING, false, false, false);
    builder.a("code", RealmFieldType.STRING, false, false, false);
    return builder.a();
  }

  public static a_2 a(OsSchemaInfo schemaInfo) {
    return new a_2(schemaInfo);
  }

  @SuppressWarnings("cast")
  public static InvitationCode a(Realm realm, JSONObject json,
      boolean update)
      throws JSONException {
    // The row is created first, and then only the keys present in json are written. An absent key
    // leaves its column untouched, and a JSON null writes null; for {"name":"A"} only name is set.
    final List<String> excludeFields = Collections.<String> emptyList();
    InvitationCode obj = realm.a(InvitationCode.class, true, excludeFields);
    final dx objProxy = (dx) obj;
    if (json.has("objectId")) {
      if (json.isNull("objectId")) {
        objProxy.realmSet$objectId(null);
      } else {
        objProxy.realmSet$objectId((String) json.getString("objectId"));
      }
    }
    if (json.has("name")) {
      if (json.isNull("name")) {
        objProxy.realmSet$name(null);
      } else {
        objProxy.realmSet$name((String) json.getString("name"));
      }
    }
    if (json.has("code")) {
      if (json.isNull("code")) {
        objProxy.realmSet$code(null);
      } else {
        objProxy.realmSet$code((String) json.getString("code"));
      }
    }
    return obj;
  }

  @SuppressWarnings("cast")
  public static InvitationCode a(Realm realm, InvitationCode object, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    // A proxy already attached to a Realm on another thread is rejected. One attached to a Realm
    // with the same path is returned unchanged, so no copy is made.
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).d().a() != null) {
      final BaseRealm otherRealm = ((RealmObjectProxy) object).d().a();
      if (otherRealm.c_3 != realm.c_3) {
        throw new IllegalArgumentException("Objects which belong to Realm instances in other"
            + " threads cannot be copied into this Realm instance.");
      }
      if (otherRealm.i().equals(realm.i())) {
        return object;
      }
    }
    final BaseRealm.RealmThreadContext threadContext = BaseRealm.f.get();
    // The cache maps source objects to their copies, so a source reached twice during one copy
    // yields a single copy.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (InvitationCode) cachedRealmObject;
    }

    return b(realm, object, update, cache);
  }

  public static InvitationCode b(Realm realm, InvitationCode newObject, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (InvitationCode) cachedRealmObject;
    }

    // The new object is registered in the cache before its fields are copied, so any later lookup
    // of the same source in this map returns this copy.
    InvitationCode realmObject = realm.a(InvitationCode.class, false, Collections.<String>emptyList());
    cache.put(newObject, (RealmObjectProxy) realmObject);

    dx realmObjectSource = (dx) newObject;
    dx realmObjectCopy = (dx) realmObject;

    realmObjectCopy.realmSet$objectId(realmObjectSource.realmGet$objectId());
    realmObjectCopy.realmSet$name(realmObjectSource.realmGet$name());
    realmObjectCopy.realmSet$code(realmObjectSource.realmGet$code());
    return realmObject;
  }

  public static InvitationCode a(InvitationCode realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    // Returns null once currentDepth passes maxDepth, e.g. depth 3 with maxDepth 2.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    InvitationCode unmanagedObject;
    if (cachedObject != null) {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.a) {
        return (InvitationCode)cachedObject.b;
      } else {
        unmanagedObject = (InvitationCode)cachedObject.b;
        cachedObject.a = currentDepth;
      }
    } else {
      unmanagedObject = new InvitationCode();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    }
    // Fields are read through the source's getters and set on a plain InvitationCode, so the copy
    // carries the values without any Realm row.
    dx unmanagedCopy = (dx) unmanagedObject;
    dx realmSource = (dx) realmObject;

    unmanagedCopy.realmSet$objectId(realmSource.realmGet$objectId());
    unmanagedCopy.realmSet$name(realmSource.realmGet$name());
    unmanagedCopy.realmSet$code(realmSource.realmGet$code());

    return unmanagedObject;
  }

  @Override
  public String toString() {
    // An object that RealmObject.isValid rejects prints as "Invalid object" without its columns
    // being read.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // Produces text such as InvitationCode = proxy[{objectId:x},{name:null},{code:y}]; each getter
    // is called twice for a non-null value.
    StringBuilder stringBuilder = new StringBuilder("InvitationCode = proxy[");
    stringBuilder.append("{objectId:");
    stringBuilder.append(realmGet$objectId() != null ? realmGet$objectId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{name:");
    stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{code:");
    stringBuilder.append(realmGet$code() != null ? realmGet$code() : "null");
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
    // Combines the Realm path, table name and row index with the usual 17/31 scheme. The long row
    // index is folded to an int by XORing its high and low 32 bits, so index 5 contributes 5.
    String realmName = c.a().i();
    String tableName = c.b().b().h();
    long rowIndex = c.b().c();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // The classes must match exactly, so a plain InvitationCode or any subclass compares unequal
    // to a dw.
    if (o == null || getClass() != o.getClass()) return false;

    dw aInvitationCode = (dw)o;

    String path = c.a().i();
    String otherPath = aInvitationCode.c.a().i();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = c.b().b().h();
    String otherTableName = aInvitationCode.c.b().b().h();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Two proxies are equal when path, table name and row index all match, the same three values
    // hashCode uses, so equal objects hash alike.
    if (c.b().c() != aInvitationCode.c.b().c()) return false;

    return true;
  }

}
