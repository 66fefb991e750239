/*
 * Maps the Push model onto a table of four string columns, where objectId is declared apart from
 * the rest and is used to find existing rows. Each accessor passes a column index from the nested
 * a_2 to the row held by proxyState, and c() fills columnInfo and proxyState once from the context
 * in io.realm.a_2.f. The static methods build the expected schema, create or update objects from
 * JSON, copy objects in through a cache and make depth-limited detached copies. On the update
 * paths a row matching objectId is wrapped in a new fe built while the context is loaded with it,
 * and its three other fields are overwritten; otherwise a new row is created with the key. equals
 * and hashCode go by path, table name and row index.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.Push;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class fe extends Push
    implements io.realm.internal.n, ff {

  /**
   * Resolves the four field names in the "Push" schema to column indices; a(src, dst) copies all
   * four, and both arguments must be fe.a_2 or the casts fail.
   */
  static final class a_2 extends io.realm.internal.c {
    // Column indices of objectId, installationId, token and userId.
    long a;
    long b;
    long c;
    long d;

    a_2(OsSchemaInfo schemaInfo) {
      super(4);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Push");
      this.a = a("objectId", "objectId", objectSchemaInfo);
      this.b = a("installationId", "installationId", objectSchemaInfo);
      this.c = a("token", "token", objectSchemaInfo);
      this.d = a("userId", "userId", objectSchemaInfo);
    }

    @Override
    protected final void a(io.realm.internal.c src, io.realm.internal.c dst) {
      final fe.a_2 src1 = (fe.a_2) src;
      final fe.a_2 dst1 = (fe.a_2) dst;
      dst1.a = src1.a;
      dst1.b = src1.b;
      dst1.c = src1.c;
      dst1.d = src1.d;
    }
  }

  private fe.a_2 columnInfo;
  private v<Push> proxyState;

  fe() {
    proxyState.g();
  }

  /**
   * Same one-time setup as c() in fc: returns at once once proxyState exists, otherwise takes
   * columnInfo and state from the context in io.realm.a_2.f.
   */
  @Override
  public void c() {
    if (proxyState != null) { return; }

    final io.realm.a_2.a_3 context = (io.realm.a_2.a_3) io.realm.a_2.f.get();
    columnInfo = (fe.a_2)context.c();
    proxyState = new v<Push>(this);
    proxyState.a( context.a());
    proxyState.a( context.b());
    proxyState.a( context.d());
    proxyState.a( context.e());
  }

  /**
   * Reads key column a from the row; the cast passes a null from l through as null.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$objectId() {
    proxyState.a().f();
    return (java.lang.String) proxyState.b().l(columnInfo.a);
  }

  /**
   * Never writes the key: with proxyState.f() true the value is ignored without error, and
   * otherwise the call always ends in RealmException. A key enters only when a row is created,
   * through the realm.a(Push.class, key, ...) calls below.
   */
  @Override
  public void realmSet$objectId(String value) {
    if (!proxyState.f()) {
      // The primary key of a managed object cannot be changed.
      proxyState.a().f();
      throw new RealmException("Primary key field 'objectId' cannot be changed after object was created.");
    }
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$installationId() {
    proxyState.a().f();
    return (java.lang.String) proxyState.b().l(columnInfo.b);
  }

  /**
   * Two paths chosen by proxyState.f(): on the first nothing is written unless proxyState.c() is
   * true, and null takes the a(...) overload with no value; on the second null goes to c(column)
   * and any other string to a(column, value). The token and userId setters repeat this on columns
   * c and d.
   */
  @Override
  public void realmSet$installationId(String value) {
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

  @SuppressWarnings("cast")
  @Override
  public String realmGet$token() {
    proxyState.a().f();
    return (java.lang.String) proxyState.b().l(columnInfo.c);
  }

  @Override
  public void realmSet$token(String value) {
    if (proxyState.f()) {
      if (!proxyState.c()) {
        return;
      }
      final io.realm.internal.p row = proxyState.b();
      if (value == null) {
        row.b().a(columnInfo.c, row.c(), true);
      } else {
        row.b().a(columnInfo.c, row.c(), value, true);
      }
      return;
    }

    proxyState.a().f();
    if (value == null) {
      proxyState.b().c(columnInfo.c);
      return;
    }
    proxyState.b().a(columnInfo.c, value);
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$userId() {
    proxyState.a().f();
    return (java.lang.String) proxyState.b().l(columnInfo.d);
  }

  @Override
  public void realmSet$userId(String value) {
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
   * objectId is the only property with its first two flags true, matching its use as the lookup
   * key below; the 4 here and super(4) in a_2 both equal the property count.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2("Push", 4, 0);
    builder.a("objectId", RealmFieldType.STRING, true, true, false);
    builder.a("installationId", RealmFieldType.STRING, false, false, false);
    builder.a("token", RealmFieldType.STRING, false, false, false);
    builder.a("userId", RealmFieldType.STRING, false, false, false);
    return builder.a();
  }

  /**
   * Built once at class initialization; a() returns this one shared instance.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  public static OsObjectSchemaInfo a() {
    return expectedObjectSchemaInfo;
  }

  public static fe.a_2 a(OsSchemaInfo schemaInfo) {
    return new fe.a_2(schemaInfo);
  }

  /**
   * With update true a row whose objectId matches is looked up first; a JSON null or a missing
   * objectId searches with o(pk), since JSONObject.isNull is true for both. A found row is wrapped
   * and overwritten, otherwise a new object is created with the key, and a JSON without objectId
   * then gets IllegalArgumentException. Example: update true and {"objectId":"k1","token":null}
   * with a stored k1 row clear its token and leave installationId and userId as they were.
   */
  public static Push a(x realm, JSONObject json, boolean update)
      throws JSONException {
    final List<String> excludeFields = Collections.<String> emptyList();
    fe obj = null;
    if (update) {
      Table table = realm.c(Push.class);
      fe.a_2 columnInfo = (fe.a_2) realm.m().c(Push.class);
      long pkColumnIndex = columnInfo.a;
      // -1 is what the check below treats as no matching row.
      long rowIndex = -1L;
      if (json.isNull("objectId")) {
        rowIndex = table.o(pkColumnIndex);
      } else {
        rowIndex = table.b(pkColumnIndex, json.getString("objectId"));
      }
      if (rowIndex != -1L) {
        final io.realm.a_2.a_3 objectContext = (io.realm.a_2.a_3) io.realm.a_2.f.get();
        // The context is loaded with the found row before new fe(), and f() runs in finally even
        // if construction throws.
        try {
          objectContext.a(realm, table.i(rowIndex), realm.m().c(Push.class), false, Collections.<String> emptyList());
          obj = new fe();
        } finally {
          objectContext.f();
        }
      }
    }
    if (obj == null) {
      if (json.has("objectId")) {
        if (json.isNull("objectId")) {
          // A JSON null key is passed on as a null key rather than rejected.
          obj = (fe) realm.a(Push.class, null, true, excludeFields);
        } else {
          obj = (fe) realm.a(Push.class, json.getString("objectId"), true, excludeFields);
        }
      } else {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'objectId'.");
      }
    }
    // The key is never set through objProxy; it was fixed when the row was found or created.
    final ff objProxy = (ff) obj;
    if (json.has("installationId")) {
      if (json.isNull("installationId")) {
        objProxy.realmSet$installationId(null);
      } else {
        objProxy.realmSet$installationId((String) json.getString("installationId"));
      }
    }
    if (json.has("token")) {
      if (json.isNull("token")) {
        objProxy.realmSet$token(null);
      } else {
        objProxy.realmSet$token((String) json.getString("token"));
      }
    }
    if (json.has("userId")) {
      if (json.isNull("userId")) {
        objProxy.realmSet$userId(null);
      } else {
        objProxy.realmSet$userId((String) json.getString("userId"));
      }
    }
    return obj;
  }

  /**
   * Rejects an object tied to a realm with another c_3, and returns unchanged one tied to a realm
   * with equal i(). With update true the source's objectId selects an existing row; if none is
   * found canUpdate turns false and b() creates a row with that key instead.
   */
  public static Push a(x realm, Push object, boolean update, Map<ae, io.realm.internal.n> cache) {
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
      return (Push) cachedRealmObject;
    } else {
      Push realmObject = null;
      boolean canUpdate = update;
      if (canUpdate) {
        Table table = realm.c(Push.class);
        fe.a_2 columnInfo = (fe.a_2) realm.m().c(Push.class);
        long pkColumnIndex = columnInfo.a;
        String value = ((ff) object).realmGet$objectId();
        long rowIndex = -1L;
        if (value == null) {
          rowIndex = table.o(pkColumnIndex);
        } else {
          rowIndex = table.b(pkColumnIndex, value);
        }
        if (rowIndex == -1L) {
          canUpdate = false;
        } else {
          try {
            threadContext.a(realm, table.i(rowIndex), realm.m().c(Push.class), false, Collections.<String> emptyList());
            realmObject = new fe();
            // Caching the found row's proxy before copying means a later lookup of the same source
            // in this cache returns this proxy.
            cache.put(object, (io.realm.internal.n) realmObject);
          } finally {
            threadContext.f();
          }
        }
      }
      // canUpdate is true only when update was true and a row was found.
      return (canUpdate) ? a(realm, realmObject, object, cache) : b(realm, object, update, cache);
    }
  }

  /**
   * Creates the row with the source's objectId as key, caches it against the source, then copies
   * the other three fields; with only string columns nothing is copied recursively.
   */
  public static Push b(x realm, Push newObject, boolean update, Map<ae, io.realm.internal.n> cache) {
    io.realm.internal.n cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (Push) cachedRealmObject;
    } else {
      Push realmObject = realm.a(Push.class, ((ff) newObject).realmGet$objectId(), false, Collections.<String>emptyList());
      cache.put(newObject, (io.realm.internal.n) realmObject);
      ff realmObjectSource = (ff) newObject;
      ff realmObjectCopy = (ff) realmObject;

      realmObjectCopy.realmSet$installationId(realmObjectSource.realmGet$installationId());
      realmObjectCopy.realmSet$token(realmObjectSource.realmGet$token());
      realmObjectCopy.realmSet$userId(realmObjectSource.realmGet$userId());
      return realmObject;
    }
  }

  /**
   * Same depth and cache rules as fc's detached copy; with no link columns all four fields are
   * copied at the current depth. Returns null for a null object or when currentDepth exceeds
   * maxDepth, e.g. 1 against 0.
   */
  public static Push a(Push realmObject, int currentDepth, int maxDepth, Map<ae, io.realm.internal.n.a_2<ae>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    io.realm.internal.n.a_2<ae> cachedObject = cache.get(realmObject);
    Push unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new Push();
      cache.put(realmObject, new io.realm.internal.n.a_2<ae>(currentDepth, unmanagedObject));
    } else {
      // Reuse the cached object; refill it when it is reached again at a lower depth.
      if (currentDepth >= cachedObject.a) {
        return (Push)cachedObject.b;
      }
      unmanagedObject = (Push)cachedObject.b;
      cachedObject.a = currentDepth;
    }
    ff unmanagedCopy = (ff) unmanagedObject;
    ff realmSource = (ff) realmObject;
    unmanagedCopy.realmSet$objectId(realmSource.realmGet$objectId());
    unmanagedCopy.realmSet$installationId(realmSource.realmGet$installationId());
    unmanagedCopy.realmSet$token(realmSource.realmGet$token());
    unmanagedCopy.realmSet$userId(realmSource.realmGet$userId());

    return unmanagedObject;
  }

  /**
   * Overwrites installationId, token and userId with the source's values, nulls included; objectId
   * is not copied, as on the update path the target was found by the source's key.
   */
  static Push a(x realm, Push realmObject, Push newObject, Map<ae, io.realm.internal.n> cache) {
    ff realmObjectTarget = (ff) realmObject;
    ff realmObjectSource = (ff) newObject;
    realmObjectTarget.realmSet$installationId(realmObjectSource.realmGet$installationId());
    realmObjectTarget.realmSet$token(realmObjectSource.realmGet$token());
    realmObjectTarget.realmSet$userId(realmObjectSource.realmGet$userId());
    return realmObject;
  }

  /**
   * Prints all four strings, with null for missing ones, e.g. Push =
   * proxy[{objectId:k1},{installationId:null},{token:t},{userId:null}]; an object failing
   * ag.isValid prints only "Invalid object".
   */
  @Override
  public String toString() {
    if (!ag.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("Push = proxy[");
    stringBuilder.append("{");
    stringBuilder.append("objectId:");
    stringBuilder.append(realmGet$objectId() != null ? realmGet$objectId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("installationId:");
    stringBuilder.append(realmGet$installationId() != null ? realmGet$installationId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("token:");
    stringBuilder.append(realmGet$token() != null ? realmGet$token() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("userId:");
    stringBuilder.append(realmGet$userId() != null ? realmGet$userId() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Returns proxyState as set by c(); null until c() has run.
   */
  @Override
  public v<?> d() {
    return proxyState;
  }

  /**
   * Same formula as fc.hashCode over path, table name and row index, so it agrees with equals
   * below.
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
   * Equal only to another fe with the same path i(), table name h() and row index c(); nulls match
   * only nulls.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    fe aPush = (fe)o;

    String path = proxyState.a().i();
    String otherPath = aPush.proxyState.a().i();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.b().b().h();
    String otherTableName = aPush.proxyState.b().b().h();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.b().c() != aPush.proxyState.b().c()) return false;

    return true;
  }

}
