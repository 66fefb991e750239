/*
 * Backs a TabularRow whose one string property, question_id, is read and written through the
 * ProxyState in c rather than a Java field. c() fills b with column info and c with state from
 * BaseRealm.f's context, and the getter and setter then use the long held in b.a. The static
 * methods build the one-property schema, fill a new object from JSON, copy an object into a Realm
 * and make a detached copy, sharing an identity cache with their callers. equals and hashCode rely
 * on c.a().i(), the table name and the row's long, never on question_id.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.TabularRow;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;

import java.util.Collections;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class hg extends TabularRow
    implements RealmObjectProxy, hh {

  /**
   * Built once when the class loads; a() returns this same shared instance on every call.
   */
  private static final OsObjectSchemaInfo a = b();

  private hg.a_2 b;
  private ProxyState<TabularRow> c;

  /**
   * c has no field initializer, so a value set before this body runs is kept; if c is still null
   * here the call throws NullPointerException.
   */
  hg() {
    c.g();
  }

  @Override
  public void c() {
    // The early return makes repeat calls harmless and keeps the first context's column info and
    // state.
    if (c != null) {
      return;
    }
    final BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.f.get();
    b = (hg.a_2) realmObjectContext.c();
    c = new ProxyState<TabularRow>(this);
    c.a(realmObjectContext.a());
    c.a(realmObjectContext.b());
    c.a(realmObjectContext.d());
    c.a(realmObjectContext.e());
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$question_id() {
    c.a().f();
    return c.b().l(b.a);
  }

  @Override
  public void realmSet$question_id(String value) {
    // With c.f() true the write goes through row.b() using row.c() and b.a; if c.c() is false the
    // value is dropped with no error.
    if (c.f()) {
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

    // Otherwise the same c.a().f() call as the getter runs first; null clears via c.b().c, and any
    // other string goes to c.b().a.
    c.a().f();
    if (value == null) {
      c.b().c(b.a);
      return;
    }
    c.b().a(b.a, value);
  }

  private static OsObjectSchemaInfo b() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("TabularRow", 1, 0);
    builder.a("question_id", RealmFieldType.STRING, false, false, false);
    return builder.a();
  }

  public static OsObjectSchemaInfo a() {
    return a;
  }

  public static hg.a_2 a(OsSchemaInfo schemaInfo) {
    return new hg.a_2(schemaInfo);
  }

  public static TabularRow a(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    final TabularRow obj = realm.a(TabularRow.class, true, Collections.<String>emptyList());
    final hh objProxy = (hh) obj;
    // An absent key leaves question_id as created, an explicit JSON null sets null, and other
    // values go through getString.
    if (json.has("question_id")) {
      if (json.isNull("question_id")) {
        objProxy.realmSet$question_id(null);
      } else {
        objProxy.realmSet$question_id((String) json.getString("question_id"));
      }
    }
    return obj;
  }

  @SuppressWarnings("cast")
  public static TabularRow a(Realm realm, TabularRow object, boolean update,
      Map<RealmModel,RealmObjectProxy> cache) {
    // Only a proxy with a non-null d().a() is checked; a plain TabularRow goes straight to the
    // cache lookup.
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.d().a() != null) {
        BaseRealm otherRealm = proxy.d().a();
        // Unequal c_3 values throw; equal ones with equal i() mean the object already belongs to
        // this realm, so it is returned uncopied.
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
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (TabularRow) cachedRealmObject;
    }
    return b(realm, object, update, cache);
  }

  public static TabularRow b(Realm realm, TabularRow newObject, boolean update,
      Map<RealmModel,RealmObjectProxy> cache) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (TabularRow) cachedRealmObject;
    }
    TabularRow realmObject = realm.a(TabularRow.class, false, Collections.<String>emptyList());
    // Registered before the field is copied, so a later lookup of the same source in this cache
    // returns this copy rather than a second one.
    cache.put(newObject, (RealmObjectProxy) realmObject);
    hh realmObjectSource = (hh) newObject;
    hh realmObjectCopy = (hh) realmObject;
    realmObjectCopy.realmSet$question_id(realmObjectSource.realmGet$question_id());
    return realmObject;
  }

  public static TabularRow a(TabularRow realmObject, int currentDepth,
      int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // For example with maxDepth 1, a call at depth 2 returns null, as does a null object.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    TabularRow unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new TabularRow();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Cached at depth 2 and reached again at depth 3, the cached copy is returned untouched;
      // reached at depth 1, the same copy is reused, its recorded depth lowered to 1 and
      // question_id copied again.
      if (currentDepth >= cachedObject.a) {
        return (TabularRow) cachedObject.b;
      } else {
        unmanagedObject = (TabularRow) cachedObject.b;
        cachedObject.a = currentDepth;
      }
    }
    hh unmanagedCopy = (hh) unmanagedObject;
    hh realmSource = (hh) realmObject;
    unmanagedCopy.realmSet$question_id(realmSource.realmGet$question_id());
    return unmanagedObject;
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // A value of q1 gives TabularRow = proxy[{question_id:q1}]; a null value prints the word null.
    StringBuilder stringBuilder = new StringBuilder("TabularRow = proxy[");
    stringBuilder.append("{question_id:");
    stringBuilder.append(realmGet$question_id() != null ? realmGet$question_id() : "null");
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
    // Uses the same three values equals compares, so equal proxies hash alike; the long is folded
    // by xoring its halves, so 5 stays 5.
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
    if (o == null || getClass() != o.getClass()) return false;
    hg aTabularRow = (hg)o;

    String path = c.a().i();
    String otherPath = aTabularRow.c.a().i();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = c.b().b().h();
    String otherTableName = aTabularRow.c.b().b().h();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (c.b().c() != aTabularRow.c.b().c()) return false;

    return true;
  }

  /**
   * Holds the long ColumnInfo.a returns for question_id; super(1) matches this one field.
   */
  static final class a_2 extends io.realm.internal.ColumnInfo {
    long a;

    a_2(OsSchemaInfo schemaInfo) {
      super(1);
      final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("TabularRow");
      this.a = a("question_id", "question_id",
          objectSchemaInfo);
    }

    @Override
    protected final void a(io.realm.internal.ColumnInfo src, io.realm.internal.ColumnInfo dst) {
      final hg.a_2 srcInfo = (hg.a_2) src;
      final hg.a_2 dstInfo = (hg.a_2) dst;

      dstInfo.a = srcInfo.a;
    }
  }
}
