/*
 * Maps QuestionFilterEntityStatus objects onto rows keyed by a string questionId, with one
 * required boolean isFilterEntityDownloaded. a_2 looks up both column indexes by name, and the
 * accessors read and write the bound row, refusing any change of the key after creation. When
 * update is true, JSON loading and copyOrUpdate first look for an existing row with the same key
 * and overwrite only the boolean; otherwise they create a new row with that key. equals and
 * hashCode compare path, table name and row index.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.QuestionFilterEntityStatus;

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

public class fm extends QuestionFilterEntityStatus
  implements RealmObjectProxy, fn {

  /**
   * Holds both column indexes, looked up by name in the "QuestionFilterEntityStatus" schema; 2 is
   * the number of columns registered.
   */
  static final class a_2 extends ColumnInfo {
    long questionIdIndex;
    long isFilterEntityDownloadedIndex;

    a_2(OsSchemaInfo schemaInfo) {
      super(2);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("QuestionFilterEntityStatus");
      this.questionIdIndex = addColumnDetails("questionId", "questionId", objectSchemaInfo);
      this.isFilterEntityDownloadedIndex = addColumnDetails("isFilterEntityDownloaded", "isFilterEntityDownloaded", objectSchemaInfo);
    }

    /**
     * Copies both indexes from src to dst, and a new column needs a line here too.
     */
    @Override
    protected final void a(ColumnInfo src, ColumnInfo dst) {
      final a_2 src1 = (a_2) src;
      final a_2 dst1 = (a_2) dst;
      dst1.questionIdIndex = src1.questionIdIndex;
      dst1.isFilterEntityDownloadedIndex = src1.isFilterEntityDownloadedIndex;
    }
  }

  /**
   * Both fields stay null until c() binds them.
   */
  private a_2 columnInfo;
  private ProxyState<QuestionFilterEntityStatus> proxyState;

  fm() {
    proxyState.setConstructionFinished();
  }

  /**
   * Returns at once if the proxy is already bound. Otherwise it builds the ProxyState from the
   * values of the BaseRealm.f.get() context, as fk.c() does.
   */
  @Override
  public void c() {
    if (this.proxyState != null) {
      return;
    }

    final BaseRealm.a_3 context = BaseRealm.f.get();
    this.columnInfo = (a_2) context.c();
    this.proxyState = new ProxyState<QuestionFilterEntityStatus>(this);
    proxyState.a(context.a());
    proxyState.a(context.b());
    proxyState.a(context.d());
    proxyState.a(context.e());
  }

  @SuppressWarnings("cast")
  public String realmGet$questionId() {
    proxyState.a().checkIfValid();
    return (java.lang.String) proxyState.b().getString(columnInfo.questionIdIndex);
  }

  /**
   * During construction the call is ignored, because createObjectInternal receives the key
   * directly. After construction any call throws RealmException once the validity check passes,
   * even when the value is the same.
   */
  public void realmSet$questionId(String value) {
    if (proxyState.isUnderConstruction()) {
      // The primary key is only set when the object is created.
      return;
    }

    proxyState.a().checkIfValid();
    throw new RealmException("Primary key field 'questionId' cannot be changed after object was created.");
  }

  @SuppressWarnings("cast")
  public boolean realmGet$isFilterEntityDownloaded() {
    proxyState.a().checkIfValid();
    return (boolean) proxyState.b().getBoolean(columnInfo.isFilterEntityDownloadedIndex);
  }

  /**
   * During construction the write goes straight to the table and is skipped when proxyState.c() is
   * false. Later writes go through the row after a validity check.
   */
  public void realmSet$isFilterEntityDownloaded(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.b();
      row.getTable().setBoolean(columnInfo.isFilterEntityDownloadedIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.a().checkIfValid();
    proxyState.b().setBoolean(columnInfo.isFilterEntityDownloadedIndex, value);
  }

  /**
   * Declares questionId with its first two flags true, the column that the update lookups search,
   * and isFilterEntityDownloaded with its last flag true. The 2 given to the Builder matches the
   * two properties.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchema() {
    final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo
      .Builder("QuestionFilterEntityStatus", 2, 0);
    builder.addPersistedProperty("questionId", RealmFieldType.STRING, true, true, false);
    builder.addPersistedProperty("isFilterEntityDownloaded", RealmFieldType.BOOLEAN, false, false, true);
    return builder.build();
  }

  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchema();

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
    return new a_2(schemaInfo);
  }

  /**
   * With update true it searches for a row whose questionId equals the JSON value, using
   * findFirstNull for a JSON null, and binds a new fm to a match. With no match, or with update
   * false, it creates an object with the key, and a JSON without questionId throws
   * IllegalArgumentException. Only isFilterEntityDownloaded is then set: an absent key leaves it
   * as is, and a null throws.
   */
  public static QuestionFilterEntityStatus createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
      throws JSONException {
    final List<String> excludeFields = Collections.<String> emptyList();
    QuestionFilterEntityStatus obj = null;
    if (update) {
      Table table = realm.getTable(QuestionFilterEntityStatus.class);
      a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(QuestionFilterEntityStatus.class);
      long pkColumnIndex = columnInfo.questionIdIndex;
      long rowIndex = Table.NO_MATCH;
      if (json.isNull("questionId")) {
        rowIndex = table.findFirstNull(pkColumnIndex);
      } else {
        rowIndex = table.findFirstString(pkColumnIndex, json.getString("questionId"));
      }
      if (rowIndex != Table.NO_MATCH) {
        final BaseRealm.a_3 objectContext = BaseRealm.f.get();
        // The context is cleared in finally even if construction throws, so the next proxy built
        // from it is not bound to this row.
        try {
          objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(QuestionFilterEntityStatus.class), false, Collections.<String> emptyList());
          obj = new io.realm.fm();
        } finally {
          objectContext.clear();
        }
      }
    }
    if (obj == null) {
      if (json.has("questionId")) {
        if (json.isNull("questionId")) {
          obj = (io.realm.fm) realm.createObjectInternal(QuestionFilterEntityStatus.class, null, true, excludeFields);
        } else {
          obj = (io.realm.fm) realm.createObjectInternal(QuestionFilterEntityStatus.class, json.getString("questionId"), true, excludeFields);
        }
      } else {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'questionId'.");
      }
    }
    final fn objProxy = (fn) obj;
    if (json.has("isFilterEntityDownloaded")) {
      if (json.isNull("isFilterEntityDownloaded")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'isFilterEntityDownloaded' to null.");
      } else {
        objProxy.realmSet$isFilterEntityDownloaded((boolean) json.getBoolean("isFilterEntityDownloaded"));
      }
    }
    return obj;
  }

  /**
   * Returns same-path objects unchanged and throws for objects from another thread, as
   * fk.copyOrUpdate does. With update true it searches for the object's key: a match binds a proxy
   * to that row and sends it to update(), while no match switches to copy(). For example, an
   * existing key only gets its boolean overwritten, and a new key creates a row.
   */
  @SuppressWarnings("cast")
  public static QuestionFilterEntityStatus copyOrUpdate(Realm realm, QuestionFilterEntityStatus object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().a() != null) {
      final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().a();
      if (otherRealm.threadId != realm.threadId) {
        throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
            " threads cannot be copied into this Realm instance.");
      }
      if (otherRealm.getPath().equals(realm.getPath())) {
        return object;
      }
    }
    final BaseRealm.a_3 threadContext = BaseRealm.f.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (QuestionFilterEntityStatus) cachedRealmObject;
    } else {
      QuestionFilterEntityStatus realmObject = null;
      boolean canUpdate = update;
      if (canUpdate) {
        Table table = realm.getTable(QuestionFilterEntityStatus.class);
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(QuestionFilterEntityStatus.class);
        long pkColumnIndex = columnInfo.questionIdIndex;
        long rowIndex = Table.NO_MATCH;
        String value = ((fn) object).realmGet$questionId();
        if (value == null) {
          rowIndex = table.findFirstNull(pkColumnIndex);
        } else {
          rowIndex = table.findFirstString(pkColumnIndex, value);
        }
        if (rowIndex == Table.NO_MATCH) {
          canUpdate = false;
        } else {
          try {
            threadContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(QuestionFilterEntityStatus.class), false, Collections.<String> emptyList());
            realmObject = new io.realm.fm();
            // The proxy is cached before update() runs, so a repeat of object in the same cache
            // reuses it.
            cache.put(object, (RealmObjectProxy) realmObject);
          } finally {
            threadContext.clear();
          }
        }
      }
      return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }
  }

  /**
   * Creates the row with newObject's questionId as its key and caches it before copying the
   * boolean. copyOrUpdate only sends objects here when update is false or no row has that key.
   */
  public static QuestionFilterEntityStatus copy(Realm realm, QuestionFilterEntityStatus newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (QuestionFilterEntityStatus) cachedRealmObject;
    } else {
      // The new managed object is created without default values.
      QuestionFilterEntityStatus realmObject = realm.createObjectInternal(QuestionFilterEntityStatus.class, ((fn) newObject).realmGet$questionId(), false, Collections.<String>emptyList());
      cache.put(newObject, (RealmObjectProxy) realmObject);
      final fn realmObjectSource = (fn) newObject;
      final fn realmObjectCopy = (fn) realmObject;

      realmObjectCopy.realmSet$isFilterEntityDownloaded(realmObjectSource.realmGet$isFilterEntityDownloaded());
      return realmObject;
    }
  }

  /**
   * Returns null when currentDepth is above maxDepth or the object is null, and otherwise returns
   * a plain QuestionFilterEntityStatus with both fields copied. With no links, the depth only
   * decides whether a copy is made at all, and the cache keeps one copy per source object.
   */
  public static QuestionFilterEntityStatus createDetachedCopy(QuestionFilterEntityStatus realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    QuestionFilterEntityStatus standaloneObject;
    if (cachedObject != null) {
      // Reuse the cached object; refill it when it is reached at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        return (QuestionFilterEntityStatus)cachedObject.object;
      } else {
        standaloneObject = (QuestionFilterEntityStatus)cachedObject.object;
        cachedObject.minDepth = currentDepth;
      }
    } else {
      standaloneObject = new QuestionFilterEntityStatus();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
    }
    final fn standaloneObjectProxy = (fn) standaloneObject;
    final fn realmObjectSource = (fn) realmObject;
    // The key is set on the plain copy, not on a managed proxy, so the change-after-creation rule
    // in realmSet$questionId does not apply.
    standaloneObjectProxy.realmSet$questionId(realmObjectSource.realmGet$questionId());
    standaloneObjectProxy.realmSet$isFilterEntityDownloaded(realmObjectSource.realmGet$isFilterEntityDownloaded());

    return standaloneObject;
  }

  /**
   * Overwrites only isFilterEntityDownloaded, because the row was found by a questionId equal to
   * the source's key.
   */
  static QuestionFilterEntityStatus update(Realm realm, QuestionFilterEntityStatus realmObject, QuestionFilterEntityStatus newObject, Map<RealmModel, RealmObjectProxy> cache) {
    final fn realmObjectTarget = (fn) realmObject;
    final fn realmObjectSource = (fn) newObject;
    realmObjectTarget.realmSet$isFilterEntityDownloaded(realmObjectSource.realmGet$isFilterEntityDownloaded());
    return realmObject;
  }

  /**
   * Prints, for example, QuestionFilterEntityStatus =
   * proxy[{questionId:null},{isFilterEntityDownloaded:false}] for a null key.
   */
  @Override
  public String toString() {
    if (!ag.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("QuestionFilterEntityStatus = proxy[");
    stringBuilder.append("{questionId:");
    stringBuilder.append(realmGet$questionId() != null ? realmGet$questionId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{isFilterEntityDownloaded:");
    stringBuilder.append(realmGet$isFilterEntityDownloaded());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Uses the same path, table name and row index hash as fk.hashCode, consistent with equals
   * below.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.a().getPath();
    String tableName = proxyState.b().getTable().getName();
    long rowIndex = proxyState.b().getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Compares row identity only: same class, path, table name and row index.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    fm aQuestionFilterEntityStatus = (fm)o;

    String path = proxyState.a().getPath();
    String otherPath = aQuestionFilterEntityStatus.proxyState.a().getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.b().getTable().getName();
    String otherTableName = aQuestionFilterEntityStatus.proxyState.b().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    return proxyState.b().getIndex() == aQuestionFilterEntityStatus.proxyState.b().getIndex();
  }
}
