/*
 * Proxy for ResultFormDownloadArray that keeps a single "result" object link to FormDownload in a
 * Realm row. The static schema from b() declares the link, a_2 carries its resolved column key,
 * and c() loads a_2 and the ProxyState from the RealmObjectContext in BaseRealm.f before the
 * accessors can work. Static helpers create an instance from JSON, copy one into a Realm using a
 * cache against cycles, and produce a depth-limited detached copy. equals and hashCode compare the
 * realm's i(), the table name h() and the row index c().
 */
package io.realm;

import com.evrilix.collect.plus.data.model.FormDownload;
import com.evrilix.collect.plus.data.model.ResultFormDownloadArray;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class gi extends ResultFormDownloadArray
    implements RealmObjectProxy, gj {

  /**
   * Column info with one key, the one resolved for "result", read by the accessors as b.a.
   */
  static final class a_2 extends ColumnInfo {
    long a;

    a_2(OsSchemaInfo schemaInfo) {
      super(1);

      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("ResultFormDownloadArray");
      this.a = a("result", "result", objectSchemaInfo);
    }

    /**
     * Both arguments are cast to a_2, so any other ColumnInfo subtype throws ClassCastException.
     */
    @Override
    protected final void a(ColumnInfo src, ColumnInfo dst) {
      final a_2 srcInfo = (a_2) src;
      final a_2 dstInfo = (a_2) dst;

      dstInfo.a = srcInfo.a;
    }
  }

  private static final OsObjectSchemaInfo a = b();
  private a_2 b;
  /**
   * Null until c() runs, which is the condition c() tests to skip repeated setup.
   */
  private ProxyState<ResultFormDownloadArray> c;

  gi() {
    c.g();
  }

  @Override
  public void c() {
    // Any call after the first returns here. The accessors dereference b and c, so c() must run
    // before either of them is used.
    if (c != null) {
      return;
    }

    final BaseRealm.RealmObjectContext context = BaseRealm.f.get();
    this.b = (a_2) context.c();
    c = new ProxyState<ResultFormDownloadArray>(this);
    c.a(context.a());
    c.a(context.b());
    c.a(context.d());
    c.a(context.e());
  }

  @Override
  @SuppressWarnings("cast")
  public FormDownload realmGet$result() {
    // Returns null when c.b().a(b.a) reports no link. The row is read again on each call, and the
    // linked object is not kept in a field.
    c.a().f();
    if (c.b().a(b.a)) {
      return null;
    }
    return (FormDownload) c.a().a(FormDownload.class, c.b().n(b.a), false, Collections.<String>emptyList());
  }

  @Override
  public void realmSet$result(FormDownload value) {
    // When c.f() is true, nothing is written if c.c() is false or c.d() lists "result". An
    // unmanaged value is replaced by realm.a(value), and that returned object is what gets linked.
    if (c.f()) {
      if (!c.c() || c.d().contains("result")) {
        return;
      }
      if (value != null && !RealmObject.isManaged(value)) {
        @SuppressWarnings("unchecked")
        Realm realm = (Realm) c.a();
        value = realm.a(value);
      }

      final Row row = c.b();
      // A null value is handled by row.o(b.a). For a non-null value, c.a(value) runs first, then
      // the value's Row c(), the call hashCode treats as rowIndex, is written as the link.
      if (value == null) {
        row.o(b.a);
      } else {
        c.a((RealmModel) value);
        row.b().b(b.a, row.c(), ((RealmObjectProxy) value).d().b().c(), true);
      }
    } else {
      // When c.f() is false the value is written as given, so a non-null value must already be a
      // RealmObjectProxy or the cast throws ClassCastException.
      c.a().f();
      if (value == null) {
        c.b().o(b.a);
        return;
      }
      c.a((RealmModel) value);
      c.b().b(b.a, ((RealmObjectProxy) value).d().b().c());
    }
  }

  private static OsObjectSchemaInfo b() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ResultFormDownloadArray", 1, 0);
    builder.a("result", RealmFieldType.OBJECT, "FormDownload");
    return builder.a();
  }

  public static OsObjectSchemaInfo a() {
    return a;
  }

  public static a_2 a(OsSchemaInfo schemaInfo) {
    return new a_2(schemaInfo);
  }

  /**
   * When present, the key is excluded from creation and set here instead. A JSON null stores null,
   * a nested object goes through dc.a with the same update flag, and an absent key leaves the link
   * untouched.
   */
  @SuppressWarnings("cast")
  public static ResultFormDownloadArray a(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    final List<String> excludeFields = new ArrayList<String>(1);
    if (json.has("result")) {
      excludeFields.add("result");
    }
    ResultFormDownloadArray obj = realm.a(ResultFormDownloadArray.class, true, excludeFields);
    final gj objProxy = (gj) obj;
    if (json.has("result")) {
      if (json.isNull("result")) {
        objProxy.realmSet$result(null);
      } else {
        FormDownload resultObj = dc.a(realm, json.getJSONObject("result"), update);
        objProxy.realmSet$result(resultObj);
      }
    }
    return obj;
  }

  /**
   * A proxy belonging to a BaseRealm whose threadId differs from realm's throws
   * IllegalArgumentException. One whose realm has the same i() is returned without copying, and
   * one from another i() on the same thread is copied. Otherwise a cached copy or b() supplies the
   * result.
   */
  @SuppressWarnings("cast")
  public static ResultFormDownloadArray a(Realm realm, ResultFormDownloadArray object,
      boolean update, Map<RealmModel, RealmObjectProxy> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.d().a() != null) {
        BaseRealm otherRealm = proxy.d().a();
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        } else if (otherRealm.i().equals(realm.i())) {
          return object;
        }
      }
    }
    BaseRealm.RealmObjectContext threadContext = BaseRealm.f.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (ResultFormDownloadArray) cachedRealmObject;
    }

    return b(realm, object, update, cache);
  }

  /**
   * The managed copy goes into cache before the link is copied, so a cycle back to newObject
   * resolves to that copy. The link becomes null, an existing cached copy, or dc.a's result
   * sharing the same cache.
   */
  public static ResultFormDownloadArray b(Realm realm, ResultFormDownloadArray newObject,
      boolean update, Map<RealmModel, RealmObjectProxy> cache) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (ResultFormDownloadArray) cachedRealmObject;
    }

    ResultFormDownloadArray realmObject = realm.a(ResultFormDownloadArray.class, false, Collections.<String>emptyList());
    cache.put(newObject, (RealmObjectProxy) realmObject);

    gj realmObjectSource = (gj) newObject;
    gj realmObjectCopy = (gj) realmObject;

    FormDownload resultObj = realmObjectSource.realmGet$result();
    if (resultObj == null) {
      realmObjectCopy.realmSet$result(null);
    } else {
      FormDownload cacheresult = (FormDownload) cache.get(resultObj);
      if (cacheresult != null) {
        realmObjectCopy.realmSet$result(cacheresult);
      } else {
        realmObjectCopy.realmSet$result(dc.a(realm, resultObj, update, cache));
      }
    }
    return realmObject;
  }

  /**
   * Null input and depths above maxDepth give null. An object copied first at depth 3 and reached
   * later at depth 1 reuses its instance, records minDepth 1 and copies its link again from depth
   * 2.
   */
  public static ResultFormDownloadArray a(ResultFormDownloadArray realmObject,
      int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    ResultFormDownloadArray unmanagedObject;
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    if (cachedObject == null) {
      unmanagedObject = new ResultFormDownloadArray();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // A copy made at the same or a shallower depth can be reused
      if (currentDepth >= cachedObject.minDepth) {
        return (ResultFormDownloadArray) cachedObject.object;
      }
      unmanagedObject = (ResultFormDownloadArray) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    gj unmanagedCopy = (gj) unmanagedObject;
    gj realmSource = (gj) realmObject;

    unmanagedCopy.realmSet$result(dc.a(realmSource.realmGet$result(), currentDepth + 1, maxDepth, cache));

    return unmanagedObject;
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // Reports only whether the link exists, e.g. ResultFormDownloadArray =
    // proxy[{result:FormDownload}].
    StringBuilder stringBuilder = new StringBuilder("ResultFormDownloadArray = proxy[");
    stringBuilder.append("{result:");
    stringBuilder.append(realmGet$result() != null ? "FormDownload" : "null");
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

    // Uses the three values that equals compares, so equal proxies get equal hashes. The 64-bit
    // row index is reduced to int by XORing its two halves.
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

    gi aResultFormDownloadArray = (gi)o;

    String path = c.a().i();
    String otherPath = aResultFormDownloadArray.c.a().i();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = c.b().b().h();
    String otherTableName = aResultFormDownloadArray.c.b().b().h();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (c.b().c() != aResultFormDownloadArray.c.b().c()) return false;

    return true;
  }

}
