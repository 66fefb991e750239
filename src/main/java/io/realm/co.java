/*
 * Binds the FeatureCompatibility model to a Realm table row keyed by featureCode. The nested
 * column-info type resolves column indices from the live schema, and the instance accessors read
 * and write the row through proxyState after checking that the Realm is still valid. A proxy is
 * built in three steps: the thread-local object context is set, the constructor is called, and the
 * context is cleared; injectObjectContext reads the realm, row and column info from that context.
 * Static helpers insert or update rows from JSON or from other objects, match existing rows by
 * primary key, and copy rows back into unmanaged objects. Equality and hashing follow the row's
 * location, not its field values.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.FeatureCompatibility;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

// Realm proxy for FeatureCompatibility.
public class co extends FeatureCompatibility
    implements RealmObjectProxy, cp {

  // Column indices of the FeatureCompatibility schema.
  static final class a_2 extends ColumnInfo {

    /**
     * Column index of featureCode. It is filled once by looking up the property name in the
     * schema, or overwritten by copy.
     */
    long featureCodeIndex;
    long featureSupportedIndex;

    /**
     * super(2) sizes the info for two columns. Each index is found by property name in the
     * FeatureCompatibility object schema.
     */
    a_2(OsSchemaInfo schemaInfo) {
      super(2);
      final OsObjectSchemaInfo objectSchemaInfo =
          schemaInfo.getObjectSchemaInfo("FeatureCompatibility");
      this.featureCodeIndex = addColumnDetails("featureCode", "featureCode", objectSchemaInfo);
      this.featureSupportedIndex =
          addColumnDetails("featureSupported", "featureSupported", objectSchemaInfo);
    }

    @Override
    protected final void copy(ColumnInfo src, ColumnInfo dst) {
      // Both arguments must be a_2, or these casts throw ClassCastException. Only the two indices
      // are copied, from src into dst.
      final a_2 srcInfo = (a_2) src;
      final a_2 dstInfo = (a_2) dst;
      dstInfo.featureCodeIndex = srcInfo.featureCodeIndex;
      dstInfo.featureSupportedIndex = srcInfo.featureSupportedIndex;
    }
  }

  /**
   * Built once when the class loads and returned by getExpectedObjectSchemaInfo, so every caller
   * gets this same instance.
   */
  private static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchema();


  /**
   * Set by injectObjectContext from the context's column info. The accessors use its indices to
   * address cells in the row.
   */
  private a_2 columnInfo;
  /**
   * Null until injectObjectContext runs. It holds the realm, the row and the construction flag
   * that every accessor depends on.
   */
  private ProxyState<FeatureCompatibility> proxyState;

  co() {
    // proxyState is dereferenced here, so injectObjectContext must already have run for this
    // instance. After this call, setters no longer treat writes as construction-time defaults.
    proxyState.setConstructionFinished();
  }

  @Override
  public void injectObjectContext() {
    // A second call returns here, so a proxy that is already bound keeps its realm and row even if
    // the thread-local context has changed since.
    if (this.proxyState != null) {
      return;
    }
    // The context is thread-local and must have been filled by objectContext.set just before
    // construction, as copyOrUpdate and createOrUpdateUsingJsonObject do.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (a_2) context.getColumnInfo();
    this.proxyState = new ProxyState<FeatureCompatibility>(this);
    proxyState.setRealm(context.getRealm());
    proxyState.setRow(context.getRow());
    proxyState.setAcceptDefaultValue(context.getAcceptDefaultValue());
    proxyState.setExcludeFields(context.getExcludeFields());
  }

  @SuppressWarnings("cast")
  public String realmGet$featureCode() {
    proxyState.getRealm().checkIfValid();
    return (java.lang.String) proxyState.getRow().getString(columnInfo.featureCodeIndex);
  }

  public void realmSet$featureCode(String value) {
    // During construction the key value already comes from createObjectInternal, so any assignment
    // made while the object is being built is dropped.
    if (proxyState.isUnderConstruction()) {
      // default value of the primary key is always ignored.
      return;
    }

    // Once construction is finished the key cannot change. Any call that passes the validity check
    // throws, whatever the value, even one equal to the current key.
    proxyState.getRealm().checkIfValid();
    // Primary Key
    throw new RealmException("Primary key field 'featureCode' cannot be changed after object was created.");
  }

  public boolean realmGet$featureSupported() {
    proxyState.getRealm().checkIfValid();
    return (boolean) proxyState.getRow().getBoolean(columnInfo.featureSupportedIndex);
  }

  public void realmSet$featureSupported(boolean value) {
    if (proxyState.isUnderConstruction()) {
      // During construction a write reaches the table only when default values are accepted;
      // otherwise it is dropped.
      if (!proxyState.getAcceptDefaultValue()) {
        return;
      }
      final Row row = proxyState.getRow();
      // The trailing true marks this write as a default value rather than a change made by the
      // user.
      row.getTable().setBoolean(columnInfo.featureSupportedIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm().checkIfValid();
    proxyState.getRow().setBoolean(columnInfo.featureSupportedIndex, (boolean) value);
  }

  private static OsObjectSchemaInfo createExpectedObjectSchema() {
    // Declares two persisted properties and no computed ones. The flags after each type are
    // primary key, indexed and required, so featureCode is a nullable, indexed primary key and
    // featureSupported can never be null.
    final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(
        "FeatureCompatibility",
        2,
        0);
    builder.addPersistedProperty(
        "featureCode",
        RealmFieldType.STRING,
        true,
        true,
        false);
    builder.addPersistedProperty(
        "featureSupported",
        RealmFieldType.BOOLEAN,
        false,
        false,
        true);
    return builder.build();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return schemaInfo;
  }

  public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
    return new a_2(schemaInfo);
  }

  public static FeatureCompatibility createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update)
       throws JSONException {
    final List<String> excludeFields = Collections.<String> emptyList();
    // Stays null unless update finds an existing row. If it is still null below, a new row is
    // created.
    co obj = null;
    if (update) {
      Table table = realm.getTable(FeatureCompatibility.class);
      final long pkColumnIndex = ((a_2) realm.getSchema().getColumnInfo(FeatureCompatibility.class)).featureCodeIndex;
      long rowIndex = Table.NO_MATCH;
      // isNull from org.json is also true when the key is absent, so a JSON object without
      // featureCode looks up the row whose key is null.
      if (json.isNull("featureCode")) {
        rowIndex = table.findFirstNull(pkColumnIndex);
      } else {
        rowIndex = table.findFirstString(pkColumnIndex, json.getString("featureCode"));
      }
      // A matching row is wrapped in a proxy. acceptDefaultValue is false, so construction does
      // not overwrite the stored values.
      if (rowIndex != Table.NO_MATCH) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
          objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(FeatureCompatibility.class), false, Collections.<String> emptyList());
          obj = new co();
        } finally {
          // Clearing in finally stops the thread-local context from leaking into a later proxy
          // construction, even if the constructor throws.
          objectContext.clear();
        }
      }
    }
    if (obj == null) {
      // Example: with update true and {"featureSupported":true}, the lookup above searched for a
      // null key. If no such row exists, obj is still null here and this throws because the key
      // field is missing.
      if (!json.has("featureCode")) {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'featureCode'.");
      }
      if (json.isNull("featureCode")) {
        obj =
            (co) realm.createObjectInternal(FeatureCompatibility.class, null, true, excludeFields);
      } else {
        obj =
            (co) realm.createObjectInternal(FeatureCompatibility.class, json.getString("featureCode"), true, excludeFields);
      }
    }
    // An absent featureSupported leaves the stored or default value alone. An explicit null is
    // rejected because the column is required.
    if (json.has("featureSupported")) {
      if (json.isNull("featureSupported")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'featureSupported' to null.");
      } else {
        ((cp) obj).realmSet$featureSupported((boolean) json.getBoolean("featureSupported"));
      }
    }
    return obj;
  }

  public static FeatureCompatibility copyOrUpdate(Realm realm, FeatureCompatibility object,
      boolean update, Map<RealmModel, RealmObjectProxy> cache) {
    // An object already managed by a Realm at the same path is returned unchanged. One managed on
    // another thread is rejected before anything is written.
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).getProxyState().getRealm() != null) {
      final BaseRealm otherRealm = ((RealmObjectProxy) object).getProxyState().getRealm();
      if (otherRealm.threadId != realm.threadId) {
        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
      }
      if (otherRealm.getPath().equals(realm.getPath())) {
        return object;
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The cache maps source objects to proxies created in this pass, so an object reached twice
    // produces only one row.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (FeatureCompatibility) cachedRealmObject;
    }

    co realmObject = null;
    boolean canUpdate = update;
    // With update set, the source's primary key picks the target row. A null key matches the row
    // stored with a null key.
    if (canUpdate) {
      Table table = realm.getTable(FeatureCompatibility.class);
      final long pkColumnIndex = ((a_2) realm.getSchema().getColumnInfo(FeatureCompatibility.class)).featureCodeIndex;
      String value = ((cp) object).realmGet$featureCode();
      long rowIndex = Table.NO_MATCH;
      if (value == null) {
        rowIndex = table.findFirstNull(pkColumnIndex);
      } else {
        rowIndex = table.findFirstString(pkColumnIndex, value);
      }
      if (rowIndex != Table.NO_MATCH) {
        try {
          objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(FeatureCompatibility.class), false, Collections.<String> emptyList());
          realmObject = new co();
          // The proxy is cached before update writes any fields, so later references to the same
          // source reuse it.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.clear();
        }
      } else {
        // No row has this key, so the object falls through to copy and is inserted as a new row.
        canUpdate = false;
      }
    }

    if (canUpdate) {
      return update(realm, realmObject, object, cache);
    } else {
      return copy(realm, object, update, cache);
    }
  }

  public static FeatureCompatibility copy(Realm realm, FeatureCompatibility newObject,
      boolean update, Map<RealmModel, RealmObjectProxy> cache) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (FeatureCompatibility) cachedRealmObject;
    }

    // The primary key is passed at creation because the proxy's featureCode setter refuses any
    // change afterwards.
    FeatureCompatibility realmObject = realm.createObjectInternal(FeatureCompatibility.class, ((cp) newObject).realmGet$featureCode(), false, Collections.<String>emptyList());
    // Cached before the remaining field is copied, so repeated references to newObject resolve to
    // this row.
    cache.put(newObject, (RealmObjectProxy) realmObject);
    ((cp) realmObject).realmSet$featureSupported(((cp) newObject).realmGet$featureSupported());
    return realmObject;
  }

  public static FeatureCompatibility createDetachedCopy(FeatureCompatibility realmObject,
      int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    // Example: with maxDepth 1, a call at depth 2 returns null, while calls at depths 0 and 1
    // produce copies.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    FeatureCompatibility unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new FeatureCompatibility();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        return (FeatureCompatibility)cachedObject.object;
      }
      // Example: an object first copied at depth 2 and reached again at depth 1 has its fields
      // refilled and minDepth lowered to 1, so later depth checks start from the shallower point.
      unmanagedObject = (FeatureCompatibility)cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    ((cp) unmanagedObject).realmSet$featureCode(((cp) realmObject).realmGet$featureCode());
    ((cp) unmanagedObject).realmSet$featureSupported(((cp) realmObject).realmGet$featureSupported());
    return unmanagedObject;
  }

  /**
   * Only featureSupported is written. featureCode already matches, because the row was found by
   * that key.
   */
  static FeatureCompatibility update(Realm realm, FeatureCompatibility realmObject, FeatureCompatibility newObject, Map<RealmModel, RealmObjectProxy> cache) {
    ((cp) realmObject).realmSet$featureSupported(((cp) newObject).realmGet$featureSupported());
    return realmObject;
  }

  @Override
  public String toString() {
    // An invalid proxy returns a fixed string without reading its row.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("FeatureCompatibility = proxy[");
    stringBuilder.append("{");
    stringBuilder.append("featureCode");
    stringBuilder.append(":");
    stringBuilder.append(realmGet$featureCode() != null ? realmGet$featureCode() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("featureSupported");
    stringBuilder.append(":");
    stringBuilder.append(realmGet$featureSupported());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> getProxyState() {
    return proxyState;
  }

  @Override
  public int hashCode() {
    // The hash depends only on realm path, table name and row index, so two proxies of the same
    // row hash alike, which matches equals.
    String realmName = proxyState.getRealm().getPath();
    String tableName = proxyState.getRow().getTable().getName();
    long rowIndex = proxyState.getRow().getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit index into an int. Index 4294967297 gives 4294967297 ^ 1 = 4294967296,
    // which casts to 0, the same contribution as index 0.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // The classes must match exactly, so a proxy never equals an unmanaged FeatureCompatibility,
    // even one with equal field values.
    if (o == null || getClass() != o.getClass()) return false;

    co aFeatureCompatibility = (co)o;

    String path = proxyState.getRealm().getPath();
    String otherPath = aFeatureCompatibility.proxyState.getRealm().getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.getRow().getTable().getName();
    String otherTableName = aFeatureCompatibility.proxyState.getRow().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.getRow().getIndex() != aFeatureCompatibility.proxyState.getRow().getIndex()) return false;

    return true;
  }

}
