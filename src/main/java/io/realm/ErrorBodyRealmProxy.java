/*
 * Binds an ErrorBody model to a stored row with two columns: a nullable error string and an int
 * code. Accessors read and write through proxyState using indexes held in ErrorBodyColumnInfo.
 * Nothing here looks up an existing row: JSON input is written into whatever realm.a returns, and
 * copyOrUpdate returns either the object already in this Realm, a cached result or a fresh copy.
 * createDetachedCopy turns a stored object into a plain ErrorBody.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.ErrorBody;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmObjectProxy.CacheData;
import io.realm.internal.Row;

import java.util.Collections;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorBodyRealmProxy extends ErrorBody
    implements RealmObjectProxy, ErrorBodyRealmProxyInterface {

  /**
   * Resolves the error and code column indexes by name from the "ErrorBody" schema entry once;
   * accessors then use only these numbers.
   */
  static final class ErrorBodyColumnInfo extends ColumnInfo {
    long errorColumnIndex;
    long codeColumnIndex;

    ErrorBodyColumnInfo(OsSchemaInfo schemaInfo) {
      super(2);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("ErrorBody");
      this.errorColumnIndex = a("error", "error", objectSchemaInfo);
      this.codeColumnIndex = a("code", "code", objectSchemaInfo);
    }

    /**
     * Copies both indexes; both arguments must be ErrorBodyColumnInfo instances or the casts
     * throw.
     */
    @Override
    protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final ErrorBodyColumnInfo src = (ErrorBodyColumnInfo) rawSrc;
      final ErrorBodyColumnInfo dst = (ErrorBodyColumnInfo) rawDst;
      dst.errorColumnIndex = src.errorColumnIndex;
      dst.codeColumnIndex = src.codeColumnIndex;
    }
  }

  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
  private ErrorBodyColumnInfo columnInfo;
  /**
   * Null until c() runs; c() fills it from the per-thread BaseRealm.f context and does nothing on
   * later calls.
   */
  private ProxyState<ErrorBody> proxyState;

  ErrorBodyRealmProxy() {
    proxyState.g();
  }

  @Override
  public void c() {
    if (proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.f.get();
    this.columnInfo = (ErrorBodyColumnInfo) context.c();
    this.proxyState = new ProxyState<ErrorBody>(this);
    proxyState.a(context.a());
    proxyState.a(context.b());
    proxyState.a(context.d());
    proxyState.a(context.e());
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$error() {
    proxyState.a().f();
    return (java.lang.String) proxyState.b().l(columnInfo.errorColumnIndex);
  }

  /**
   * Same two paths as realmSet$entityType in the Entity proxy: under proxyState.f() the write
   * happens only when proxyState.c() is true, straight through the table; otherwise null goes to
   * row.c(column) and a string to the row setter.
   */
  @Override
  public void realmSet$error(String value) {
    if (proxyState.f()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.b();
      if (value == null) {
        row.b().a(columnInfo.errorColumnIndex, row.c(), true);
      } else {
        row.b().a(columnInfo.errorColumnIndex, row.c(), value, true);
      }
      return;
    }

    proxyState.a().f();
    if (value == null) {
      proxyState.b().c(columnInfo.errorColumnIndex);
      return;
    }
    proxyState.b().a(columnInfo.errorColumnIndex, value);
  }

  @Override
  @SuppressWarnings("cast")
  public int realmGet$code() {
    proxyState.a().f();
    return (int) proxyState.b().g(columnInfo.codeColumnIndex);
  }

  /**
   * Takes a primitive int, so unlike error there is no null branch; createOrUpdateUsingJsonObject
   * rejects a JSON null code before calling this.
   */
  @Override
  public void realmSet$code(int value) {
    if (proxyState.f()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.b();
      row.b().a(columnInfo.codeColumnIndex, row.c(), value, true);
      return;
    }

    proxyState.a().f();
    proxyState.b().a(columnInfo.codeColumnIndex, value);
  }

  /**
   * Two properties, error as STRING and code as INTEGER; code is the only one with its last flag
   * true, and it is also the one field whose JSON null is rejected below.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ErrorBody", 2, 0);
    builder.a("error", RealmFieldType.STRING, false, false, false);
    builder.a("code", RealmFieldType.INTEGER, false, false, true);
    return builder.a();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  public static ErrorBodyColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new ErrorBodyColumnInfo(schemaInfo);
  }

  /**
   * Every call writes into the object returned by realm.a, with no lookup of an existing row. A
   * missing key leaves that field untouched, a JSON null error becomes null, and a JSON null code
   * throws IllegalArgumentException, which happens after realm.a has already been called.
   */
  public static ErrorBody createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
      throws JSONException {
    ErrorBody obj;
    obj = realm.a(ErrorBody.class, true, Collections.<String>emptyList());
    final ErrorBodyRealmProxyInterface objProxy = (ErrorBodyRealmProxyInterface) obj;
    if (json.has("error")) {
      if (json.isNull("error")) {
        objProxy.realmSet$error(null);
      } else {
        ((ErrorBodyRealmProxyInterface) obj).realmSet$error((String) json.getString("error"));
      }
    }
    if (json.has("code")) {
      if (json.isNull("code")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'code' to null.");
      } else {
        ((ErrorBodyRealmProxyInterface) obj).realmSet$code((int) json.getInt("code"));
      }
    }
    return obj;
  }

  /**
   * Returns object unchanged when it is a proxy whose Realm has the same i() string as realm,
   * after first throwing IllegalArgumentException if their c_3 values differ. Otherwise it returns
   * the cached result or delegates to copy, and the update flag only passes through.
   */
  @SuppressWarnings("cast")
  public static ErrorBody copyOrUpdate(Realm realm, ErrorBody object, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
      if (realmObjectProxy.d().a() != null) {
        BaseRealm otherRealm = ((RealmObjectProxy) object).d().a();
        if (otherRealm.c_3 != realm.c_3) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
              " threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.i().equals(realm.i())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext threadContext = BaseRealm.f.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (ErrorBody) cachedRealmObject;
    }

    return copy(realm, object, update, cache);
  }

  /**
   * Obtains a managed object from realm.a and caches it under newObject before copying, then
   * copies error and code from the source's getters.
   */
  public static ErrorBody copy(Realm realm, ErrorBody newObject, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (ErrorBody) cachedRealmObject;
    }

    ErrorBody realmObject = realm.a(ErrorBody.class, false, Collections.<String>emptyList());
    cache.put(newObject, (RealmObjectProxy) realmObject);
    ((ErrorBodyRealmProxyInterface) realmObject).realmSet$error(((ErrorBodyRealmProxyInterface) newObject).realmGet$error());
    ((ErrorBodyRealmProxyInterface) realmObject).realmSet$code(((ErrorBodyRealmProxyInterface) newObject).realmGet$code());
    return realmObject;
  }

  /**
   * Same depth rules as the Entity version: null past maxDepth or for null input, and a cached
   * copy is reused, refilled only when reached at a smaller depth than recorded. With no links,
   * maxDepth only matters for the early return; e.g. currentDepth 1 with maxDepth 0 gives null.
   */
  public static ErrorBody createDetachedCopy(ErrorBody realmObject, int currentDepth, int maxDepth,
      Map<RealmModel, CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    ErrorBody unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new ErrorBody();
      cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      if (currentDepth >= cachedObject.a) {
        return (ErrorBody) cachedObject.b;
      }
      unmanagedObject = (ErrorBody) cachedObject.b;
      cachedObject.a = currentDepth;
    }
    ((ErrorBodyRealmProxyInterface) unmanagedObject).realmSet$error(((ErrorBodyRealmProxyInterface) realmObject).realmGet$error());
    ((ErrorBodyRealmProxyInterface) unmanagedObject).realmSet$code(((ErrorBodyRealmProxyInterface) realmObject).realmGet$code());
    return unmanagedObject;
  }

  /**
   * Shows Invalid object when RealmObject.isValid is false; otherwise e.g. ErrorBody =
   * proxy[{error:null},{code:7}], with a null error printed as null.
   */
  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("ErrorBody = proxy[");
    stringBuilder.append("{error:");
    stringBuilder.append(realmGet$error() != null ? realmGet$error() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{code:");
    stringBuilder.append(realmGet$code());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> d() {
    return proxyState;
  }

  /**
   * Built from the same three values equals compares: the Realm's i() string, the table's h()
   * string and the row index, so equal proxies hash alike.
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
   * Equal only for the same class with matching Realm i() strings, matching table h() strings and
   * the same row index.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    ErrorBodyRealmProxy aErrorBody = (ErrorBodyRealmProxy)o;

    String path = proxyState.a().i();
    String otherPath = aErrorBody.proxyState.a().i();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.b().b().h();
    String otherTableName = aErrorBody.proxyState.b().b().h();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.b().c() != aErrorBody.proxyState.b().c()) return false;

    return true;
  }

}
