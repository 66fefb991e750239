/*
 * Maps the ProbeDump model onto a table with two link columns, createdBy to Pointer and deviceInfo
 * to DeviceStatus, and two string columns, content and query. Every accessor passes a column index
 * from the nested a_2 to the row held by proxyState, and c() fills columnInfo and proxyState once
 * from the context in io.realm.a_2.f. The static methods build the expected schema, create objects
 * from JSON, copy objects in through a cache and make depth-limited detached copies, handing link
 * fields on to ey.a and cg.a. equals and hashCode go by path, table name and row index.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.DeviceStatus;
import com.evrilix.collect.plus.data.model.Pointer;
import com.evrilix.collect.plus.data.model.ProbeDump;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class fc extends ProbeDump
    implements io.realm.internal.n, fd {

  /**
   * Resolves each field name in the "ProbeDump" object schema to a column index; super(4) matches
   * the four columns, and a(src, dst) copies all four.
   */
  static final class a_2 extends io.realm.internal.c {
    // Column indices of createdBy, content, deviceInfo and query.
    long a;
    long b;
    long c;
    long d;

    a_2(OsSchemaInfo schemaInfo) {
      super(4);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("ProbeDump");
      this.a = a("createdBy", "createdBy", objectSchemaInfo);
      this.b = a("content", "content", objectSchemaInfo);
      this.c = a("deviceInfo", "deviceInfo", objectSchemaInfo);
      this.d = a("query", "query", objectSchemaInfo);
    }

    @Override
    protected final void a(io.realm.internal.c src, io.realm.internal.c dst) {
      final fc.a_2 src1 = (fc.a_2) src;
      final fc.a_2 dst1 = (fc.a_2) dst;
      dst1.a = src1.a;
      dst1.b = src1.b;
      dst1.c = src1.c;
      dst1.d = src1.d;
    }
  }

  private fc.a_2 columnInfo;
  private v<ProbeDump> proxyState;

  fc() {
    proxyState.g();
  }

  /**
   * Does its work once: when proxyState already exists it returns at once, keeping the first
   * columnInfo and state. Otherwise columnInfo comes from the context's c() and the new proxyState
   * receives the context's a(), b(), d() and e() values.
   */
  @Override
  public void c() {
    if (proxyState != null) { return; }

    final io.realm.a_2.a_3 context = (io.realm.a_2.a_3) io.realm.a_2.f.get();
    columnInfo = (fc.a_2)context.c();
    proxyState = new v<ProbeDump>(this);
    proxyState.a( context.a());
    proxyState.a( context.b());
    proxyState.a( context.d());
    proxyState.a( context.e());
  }

  /**
   * Returns null when the row's a(...) check on column a is true; otherwise asks proxyState.a()
   * for a Pointer at the value n gives for that column.
   */
  @SuppressWarnings("cast")
  @Override
  public Pointer realmGet$createdBy() {
    proxyState.a().f();
    if (proxyState.b().a(columnInfo.a)) {
      return null;
    }
    return proxyState.a().a(Pointer.class, proxyState.b().n(columnInfo.a), false, Collections.<String> emptyList());
  }

  /**
   * Two paths, chosen by proxyState.f(). When it is true the call writes nothing if proxyState.c()
   * is false or "createdBy" is listed in proxyState.d(), and a value that ag.isManaged rejects is
   * swapped for the x instance's a(value) result before linking. Otherwise the row is written
   * directly. On both paths null clears the link through o(...), and a non-null value must be an
   * io.realm.internal.n, whose d().b() row gives the link target.
   */
  @Override
  public void realmSet$createdBy(Pointer value) {
    if (proxyState.f()) {
      if (!proxyState.c()) {
        return;
      }
      if (proxyState.d().contains("createdBy")) {
        return;
      }
      if (value != null && !ag.isManaged(value)) {
        value = ((x) proxyState.a()).a(value);
      }

      final io.realm.internal.p row = proxyState.b();
      if (value == null) {
        row.o( columnInfo.a);
      } else {
        proxyState.a( value);
        row.b().b( columnInfo.a, row.c(), ((io.realm.internal.n)value).d().b().c(), true);
      }
      return;
    }

    proxyState.a().f();
    if (value == null) {
      proxyState.b().o( columnInfo.a);
      return;
    }
    proxyState.a( value);
    io.realm.internal.p targetRow = ( (io.realm.internal.n)value).d().b();
    proxyState.b().b( columnInfo.a, targetRow.c());
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$content() {
    proxyState.a().f();
    return (java.lang.String) proxyState.b().l(columnInfo.b);
  }

  /**
   * Same two paths as the link setters, without the d() name check or the ag.isManaged step. On
   * the f() path null takes the row's a(...) overload with no value; on the direct path null goes
   * to c(column) and any other string to a(column, value).
   */
  @Override
  public void realmSet$content(String value) {
    if (proxyState.f()) {
      if (!proxyState.c()) {
        return;
      }
      final io.realm.internal.p row = proxyState.b();
      if (value == null) {
        row.b().a(columnInfo.b, row.c(), true);
      } else {
        row.b().a(columnInfo.b, row.c(), value, true);
      }
      return;
    }

    proxyState.a().f();
    if (value == null) {
      proxyState.b().c(columnInfo.b);
      return;
    }
    proxyState.b().a(columnInfo.b, value);
  }

  /**
   * Same shape as the createdBy pair, on column c and with DeviceStatus; its setter checks d() for
   * "deviceInfo".
   */
  @SuppressWarnings("cast")
  @Override
  public DeviceStatus realmGet$deviceInfo() {
    proxyState.a().f();
    if (proxyState.b().a(columnInfo.c)) {
      return null;
    }
    return proxyState.a().a(DeviceStatus.class, proxyState.b().n(columnInfo.c), false, Collections.<String> emptyList());
  }

  @Override
  public void realmSet$deviceInfo(DeviceStatus value) {
    if (proxyState.f()) {
      if (!proxyState.c()) {
        return;
      }
      if (proxyState.d().contains("deviceInfo")) {
        return;
      }
      if (value != null && !ag.isManaged(value)) {
        value = ((x) proxyState.a()).a(value);
      }

      final io.realm.internal.p row = proxyState.b();
      if (value == null) {
        row.o( columnInfo.c);
      } else {
        proxyState.a( value);
        row.b().b( columnInfo.c, row.c(), ((io.realm.internal.n)value).d().b().c(), true);
      }
      return;
    }

    proxyState.a().f();
    if (value == null) {
      proxyState.b().o( columnInfo.c);
      return;
    }
    proxyState.a( value);
    io.realm.internal.p targetRow = ( (io.realm.internal.n)value).d().b();
    proxyState.b().b( columnInfo.c, targetRow.c());
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$query() {
    proxyState.a().f();
    return (java.lang.String) proxyState.b().l(columnInfo.d);
  }

  @Override
  public void realmSet$query(String value) {
    if (proxyState.f()) {
      if (!proxyState.c()) {
        return;
      }
      final io.realm.internal.p row = proxyState.b();
      if (value == null) {
        row.b().a(columnInfo.d, row.c(), true);
      } else {
        row.b().a(columnInfo.d, row.c(), value, true);
      }
      return;
    }

    proxyState.a().f();
    if (value == null) {
      proxyState.b().c(columnInfo.d);
      return;
    }
    proxyState.b().a(columnInfo.d, value);
  }

  /**
   * The 4 passed here and super(4) in a_2 both equal the number of properties declared; links name
   * their target class, and the two strings pass three false flags.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2("ProbeDump", 4, 0);
    builder.a("createdBy", RealmFieldType.OBJECT, "Pointer");
    builder.a("content", RealmFieldType.STRING, false, false, false);
    builder.a("deviceInfo", RealmFieldType.OBJECT, "DeviceStatus");
    builder.a("query", RealmFieldType.STRING, false, false, false);
    return builder.a();
  }

  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Returns the one schema built at class initialization, shared by all callers.
   */
  public static OsObjectSchemaInfo a() {
    return expectedObjectSchemaInfo;
  }

  public static fc.a_2 a(OsSchemaInfo schemaInfo) {
    return new fc.a_2(schemaInfo);
  }

  /**
   * Writes only keys present in json; an absent key leaves the new object's field untouched and a
   * JSON null clears it. Link keys that are present go into excludeFields before realm.a creates
   * the object, and their nested objects are built by ey.a and cg.a with the same update flag.
   * Example: {"content":"x"} leaves excludeFields empty and sets only content.
   */
  public static ProbeDump a(x realm, JSONObject json, boolean update)
      throws JSONException {
    final List<String> excludeFields = new ArrayList<String>(2);
    if (json.has("createdBy")) {
      excludeFields.add("createdBy");
    }
    if (json.has("deviceInfo")) {
      excludeFields.add("deviceInfo");
    }
    ProbeDump obj = realm.a(ProbeDump.class, true, excludeFields);
    final fd objProxy = (fd) obj;
    if (json.has("createdBy")) {
      if (json.isNull("createdBy")) {
        objProxy.realmSet$createdBy(null);
      } else {
        objProxy.realmSet$createdBy(ey.a(realm, json.getJSONObject("createdBy"), update));
      }
    }
    if (json.has("content")) {
      if (json.isNull("content")) {
        objProxy.realmSet$content(null);
      } else {
        objProxy.realmSet$content((String) json.getString("content"));
      }
    }
    if (json.has("deviceInfo")) {
      if (json.isNull("deviceInfo")) {
        objProxy.realmSet$deviceInfo(null);
      } else {
        objProxy.realmSet$deviceInfo(cg.a(realm, json.getJSONObject("deviceInfo"), update));
      }
    }
    if (json.has("query")) {
      if (json.isNull("query")) {
        objProxy.realmSet$query(null);
      } else {
        objProxy.realmSet$query((String) json.getString("query"));
      }
    }
    return obj;
  }

  /**
   * An object tied to a realm whose c_3 differs from realm.c_3 is rejected with
   * IllegalArgumentException, and one tied to a realm with equal i() is returned unchanged.
   * Otherwise an object already in the cache returns its copy and any other goes to b(); update is
   * only passed on, not used to find a row.
   */
  public static ProbeDump a(x realm, ProbeDump object, boolean update, Map<ae, io.realm.internal.n> cache) {
    if (object instanceof io.realm.internal.n) {
      io.realm.internal.n proxy = (io.realm.internal.n) object;
      if (proxy.d().a() != null) {
        io.realm.a_2 otherRealm = proxy.d().a();
        if (otherRealm.c_3 != realm.c_3) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
              " threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.i().equals(realm.i())) {
          return object;
        }
      }
    }
    final io.realm.a_2.a_3 threadContext = (io.realm.a_2.a_3) io.realm.a_2.f.get();
    io.realm.internal.n cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (ProbeDump) cachedRealmObject;
    } else {
      return b(realm, object, update, cache);
    }
  }

  public static ProbeDump b(x realm, ProbeDump newObject, boolean update, Map<ae, io.realm.internal.n> cache) {
    io.realm.internal.n cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (ProbeDump) cachedRealmObject;
    } else {
      ProbeDump realmObject = realm.a(ProbeDump.class, false, Collections.<String>emptyList());
      // The copy is cached before its links are copied, so a lookup of newObject in this cache
      // during those copies returns this copy.
      cache.put(newObject, (io.realm.internal.n) realmObject);
      fd realmObjectSource = (fd) newObject;
      fd realmObjectCopy = (fd) realmObject;

      Pointer createdByObj = realmObjectSource.realmGet$createdBy();
      if (createdByObj == null) {
        realmObjectCopy.realmSet$createdBy(null);
      } else {
        // A Pointer already in the cache is linked as is, so sources sharing a cached Pointer link
        // to the same copy.
        Pointer cachecreatedBy = (Pointer) cache.get(createdByObj);
        if (cachecreatedBy != null) {
          realmObjectCopy.realmSet$createdBy(cachecreatedBy);
        } else {
          realmObjectCopy.realmSet$createdBy(ey.a(realm, createdByObj, update, cache));
        }
      }
      realmObjectCopy.realmSet$content(realmObjectSource.realmGet$content());
      DeviceStatus deviceInfoObj = realmObjectSource.realmGet$deviceInfo();
      if (deviceInfoObj == null) {
        realmObjectCopy.realmSet$deviceInfo(null);
      } else {
        DeviceStatus cachedeviceInfo = (DeviceStatus) cache.get(deviceInfoObj);
        if (cachedeviceInfo != null) {
          realmObjectCopy.realmSet$deviceInfo(cachedeviceInfo);
        } else {
          realmObjectCopy.realmSet$deviceInfo(cg.a(realm, deviceInfoObj, update, cache));
        }
      }
      realmObjectCopy.realmSet$query(realmObjectSource.realmGet$query());
      return realmObject;
    }
  }

  /**
   * The object counts as currentDepth and its links as currentDepth + 1; past maxDepth, or for
   * null, the result is null, e.g. currentDepth 2 with maxDepth 1. A source first cached at depth
   * 3 and reached again at depth 1 is refilled, since 1 < 3, and its recorded depth becomes 1;
   * reached again at depth 3 it comes back as is.
   */
  public static ProbeDump a(ProbeDump realmObject, int currentDepth, int maxDepth, Map<ae, io.realm.internal.n.a_2<ae>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    io.realm.internal.n.a_2<ae> cachedObject = cache.get(realmObject);
    ProbeDump unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new ProbeDump();
      cache.put(realmObject, new io.realm.internal.n.a_2<ae>(currentDepth, unmanagedObject));
    } else {
      // Reuse the cached object; refill it when it is reached again at a lower depth.
      if (currentDepth >= cachedObject.a) {
        return (ProbeDump)cachedObject.b;
      }
      unmanagedObject = (ProbeDump)cachedObject.b;
      cachedObject.a = currentDepth;
    }
    fd unmanagedCopy = (fd ) unmanagedObject;
    fd realmSource = (fd) realmObject;
    int nextDepth = currentDepth + 1;

    // Deep copy of createdBy
    unmanagedCopy.realmSet$createdBy(ey.a(realmSource.realmGet$createdBy(), nextDepth, maxDepth, cache));
    unmanagedCopy.realmSet$content(realmSource.realmGet$content());

    // Deep copy of deviceInfo
    unmanagedCopy.realmSet$deviceInfo(cg.a(realmSource.realmGet$deviceInfo(), nextDepth, maxDepth, cache));
    unmanagedCopy.realmSet$query(realmSource.realmGet$query());
    return unmanagedObject;
  }

  @Override
  public String toString() {
    // An object failing ag.isValid prints only "Invalid object" and none of its getters are
    // called.
    if (!ag.isValid(this)) {
      return "Invalid object";
    }
    // Links print only their class name or null, strings print as stored. Example: a Pointer link,
    // no content or deviceInfo and query "abc" give ProbeDump =
    // proxy[{createdBy:Pointer},{content:null},{deviceInfo:null},{query:abc}].
    StringBuilder stringBuilder = new StringBuilder("ProbeDump = proxy[");
    stringBuilder.append("{");
    stringBuilder.append("createdBy:");
    stringBuilder.append(realmGet$createdBy() != null ? "Pointer" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("content:");
    stringBuilder.append(realmGet$content() != null ? realmGet$content() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("deviceInfo:");
    stringBuilder.append(realmGet$deviceInfo() != null ? "DeviceStatus" : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("query:");
    stringBuilder.append(realmGet$query() != null ? realmGet$query() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Returns proxyState as set by c(); it is null until c() has run.
   */
  @Override
  public v<?> d() {
    return proxyState;
  }

  /**
   * Hashes the three values equals compares, so equal proxies hash alike. Example: null path and
   * table name with row index 5 give 17, 527, 16337, then 16337 * 31 + 5 = 506452; the XOR folds
   * the 64-bit index into 32 bits.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.a().i();
    String tableName = proxyState.b().b().h();
    long rowIndex = proxyState.b().c();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Equal only to another fc with the same path i(), table name h() and row index c(); a null path
   * or name matches only null.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    fc aProbeDump = (fc)o;

    String path = proxyState.a().i();
    String otherPath = aProbeDump.proxyState.a().i();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.b().b().h();
    String otherTableName = aProbeDump.proxyState.b().b().h();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.b().c() != aProbeDump.proxyState.b().c()) return false;

    return true;
  }

}
