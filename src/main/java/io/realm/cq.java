/*
 * Binds the FeatureMap model to a Realm table row that has no primary key. The nested column-info
 * type takes column indices from the live schema, and the accessors read and write the row through
 * proxyState after a validity check. With no key to identify a row, JSON import and copy create
 * new rows instead of looking up existing ones. injectObjectContext reads the realm, row and
 * column info from the thread-local object context, which must be set before the constructor runs.
 * Identity in equals and hashCode is given by realm path, table name and row index.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.FeatureMap;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

// Realm proxy for FeatureMap.
public class cq extends FeatureMap implements RealmObjectProxy,
    cr {

  // Column indices of the FeatureMap schema.
  static final class a_2 extends ColumnInfo {

    long featureCodeIndex;
    long isUsedIndex;

    /**
     * super(2) sizes the info for two columns. Each index is looked up by property name in the
     * FeatureMap object schema.
     */
    a_2(OsSchemaInfo schemaInfo) {
      super(2);
      final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("FeatureMap");
      this.featureCodeIndex = addColumnDetails("featureCode", "featureCode", objectSchemaInfo);
      this.isUsedIndex = addColumnDetails("isUsed", "isUsed", objectSchemaInfo);
    }

    @Override
    protected final void copy(ColumnInfo src, ColumnInfo dst) {
      // Both arguments must be a_2 for these casts to succeed. Only the two indices move from src
      // to dst.
      final a_2 srcInfo = (a_2) src;
      final a_2 dstInfo = (a_2) dst;
      dstInfo.featureCodeIndex = srcInfo.featureCodeIndex;
      dstInfo.isUsedIndex = srcInfo.isUsedIndex;
    }
  }

  /**
   * Created once when the class loads. getExpectedObjectSchemaInfo returns this shared instance.
   */
  private static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchema();


  private a_2 columnInfo;
  /**
   * Null until injectObjectContext runs. The constructor and every accessor dereference it.
   */
  private ProxyState<FeatureMap> proxyState;

  cq() {
    // Requires that injectObjectContext has already bound proxyState. After this call, setters
    // write through to the row normally.
    proxyState.setConstructionFinished();
  }

  @Override
  public void injectObjectContext() {
    // Returning early keeps an already bound proxy on its original row.
    if (this.proxyState != null) {
      return;
    }
    // Filled by objectContext.set on this thread just before construction.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (a_2) context.getColumnInfo();
    this.proxyState = new ProxyState<FeatureMap>(this);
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
    // featureCode here is an ordinary nullable column, so unlike a primary key it can be written
    // both during and after construction.
    if (proxyState.isUnderConstruction()) {
      // During construction a write reaches the table only when default values are accepted;
      // otherwise it is dropped.
      if (!proxyState.getAcceptDefaultValue()) {
        return;
      }
      final Row row = proxyState.getRow();
      // Null is stored as a null cell because the column is not required. The trailing true marks
      // the write as a default value.
      if (value == null) {
        row.getTable().setNull(columnInfo.featureCodeIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.featureCodeIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm().checkIfValid();
    // A null value clears the cell instead of storing a string.
    if (value == null) {
      proxyState.getRow().setNull(columnInfo.featureCodeIndex);
    } else {
      proxyState.getRow().setString(columnInfo.featureCodeIndex, value);
    }
  }

  public boolean realmGet$isUsed() {
    proxyState.getRealm().checkIfValid();
    return (boolean) proxyState.getRow().getBoolean(columnInfo.isUsedIndex);
  }

  public void realmSet$isUsed(boolean value) {
    // Construction-time writes are kept only when default values are accepted.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue()) {
        return;
      }
      final Row row = proxyState.getRow();
      row.getTable().setBoolean(columnInfo.isUsedIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm().checkIfValid();
    proxyState.getRow().setBoolean(columnInfo.isUsedIndex, (boolean) value);
  }

  private static OsObjectSchemaInfo createExpectedObjectSchema() {
    // Declares two persisted properties and no computed ones. featureCode is not a primary key,
    // not indexed and not required; isUsed is required.
    final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(
        "FeatureMap",
        2,
        0);
    builder.addPersistedProperty(
        "featureCode",
        RealmFieldType.STRING,
        false,
        false,
        false);
    builder.addPersistedProperty(
        "isUsed",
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

  public static FeatureMap createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update)
       throws JSONException {
    final List<String> excludeFields = Collections.<String> emptyList();
    // FeatureMap has no primary key to match on, so each call inserts a new row with default
    // values accepted, and the JSON fields below then overwrite those defaults.
    FeatureMap obj = realm.createObjectInternal(FeatureMap.class, true, excludeFields);
    // An absent featureCode keeps the default value. An explicit null stores null, because the
    // column is nullable.
    if (json.has("featureCode")) {
      if (json.isNull("featureCode")) {
        ((cr) obj).realmSet$featureCode(null);
      } else {
        ((cr) obj).realmSet$featureCode((String) json.getString("featureCode"));
      }
    }
    if (json.has("isUsed")) {
      // isUsed is required, so an explicit null is rejected with an exception.
      if (json.isNull("isUsed")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'isUsed' to null.");
      } else {
        ((cr) obj).realmSet$isUsed((boolean) json.getBoolean("isUsed"));
      }
    }
    return obj;
  }

  public static FeatureMap copyOrUpdate(Realm realm, FeatureMap object, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    // An object already managed at the same Realm path is returned as is. One owned by another
    // thread is rejected.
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
    // Without a primary key there is no row to update, so any object not found in the cache goes
    // straight to copy.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (FeatureMap) cachedRealmObject;
    }

    return copy(realm, object, update, cache);
  }

  public static FeatureMap copy(Realm realm, FeatureMap newObject, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (FeatureMap) cachedRealmObject;
    }

    // acceptDefaultValue is false, so the new row keeps its column defaults until the source
    // fields are copied in the next lines.
    FeatureMap realmObject = realm.createObjectInternal(FeatureMap.class, false, Collections.<String>emptyList());
    // Cached before the fields are copied, so repeated references to newObject resolve to this one
    // row.
    cache.put(newObject, (RealmObjectProxy) realmObject);
    ((cr) realmObject).realmSet$featureCode(((cr) newObject).realmGet$featureCode());
    ((cr) realmObject).realmSet$isUsed(((cr) newObject).realmGet$isUsed());
    return realmObject;
  }

  public static FeatureMap createDetachedCopy(FeatureMap realmObject, int currentDepth,
      int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    // Example: with maxDepth 0, only a call at depth 0 produces a copy, and any deeper call
    // returns null.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    FeatureMap unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new FeatureMap();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        return (FeatureMap)cachedObject.object;
      }
      // The object was seen before at a deeper level. Its cached copy is refilled, and minDepth
      // drops to the current depth.
      unmanagedObject = (FeatureMap)cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    ((cr) unmanagedObject).realmSet$featureCode(((cr) realmObject).realmGet$featureCode());
    ((cr) unmanagedObject).realmSet$isUsed(((cr) realmObject).realmGet$isUsed());
    return unmanagedObject;
  }

  @Override
  public String toString() {
    // Returns a fixed string for an invalid proxy without reading its row.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("FeatureMap = proxy[");
    stringBuilder.append("{");
    stringBuilder.append("featureCode");
    stringBuilder.append(":");
    stringBuilder.append(realmGet$featureCode() != null ? realmGet$featureCode() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("isUsed");
    stringBuilder.append(":");
    stringBuilder.append(realmGet$isUsed());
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
    // The hash uses only realm path, table name and row index, so it agrees with equals for
    // proxies of the same row.
    String realmName = proxyState.getRealm().getPath();
    String tableName = proxyState.getRow().getTable().getName();
    long rowIndex = proxyState.getRow().getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // The classes must match exactly, so a proxy never equals an unmanaged FeatureMap.
    if (o == null || getClass() != o.getClass()) return false;

    cq aFeatureMap = (cq)o;

    String path = proxyState.getRealm().getPath();
    String otherPath = aFeatureMap.proxyState.getRealm().getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.getRow().getTable().getName();
    String otherTableName = aFeatureMap.proxyState.getRow().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.getRow().getIndex() != aFeatureMap.proxyState.getRow().getIndex()) return false;

    return true;
  }

}
