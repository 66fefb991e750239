/*
 * Maps the GroupLabelStatus model onto a Realm row with two nullable strings, responseId and
 * questionId, and a boolean, isAnswered. Each proxy gets its realm, row, column indices and
 * construction flags once, from the thread's object context, in realm$injectObjectContext. After
 * that, every accessor reads or writes the row through the indices held in
 * GroupLabelStatusColumnInfo. Static helpers declare the expected schema, build objects from JSON,
 * and copy unmanaged objects into a realm through copyOrUpdate and then copy, sharing a
 * source-to-copy cache. Another helper builds depth-limited detached copies. Identity for equals
 * and hashCode comes from the realm path, the table name and the row, never from field values.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;

import java.util.Collections;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupLabelStatusRealmProxy extends com.evrilix.collect.plus.data.model.GroupLabelStatus
    implements RealmObjectProxy, GroupLabelStatusRealmProxyInterface {

  /**
   * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Column indices for the three fields. They are assigned only in realm$injectObjectContext, so
   * every accessor relies on that call having run first.
   */
  private GroupLabelStatusColumnInfo columnInfo;
  /**
   * Holds the realm, row, default-value flag and exclude list for this proxy. It stays null until
   * realm$injectObjectContext fills it.
   */
  private ProxyState<com.evrilix.collect.plus.data.model.GroupLabelStatus> proxyState;

  @SuppressWarnings("unused")
  GroupLabelStatusRealmProxy() {
    proxyState.setConstructionFinished();
  }

  /**
   * Copies realm, row, column info, default-value flag and exclude list from the context in
   * BaseRealm.objectContext. Because of the null check, a second call does nothing and the first
   * context seen stays in place.
   */
  @Override
  public void realm$injectObjectContext() {
    if (proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (GroupLabelStatusColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<com.evrilix.collect.plus.data.model.GroupLabelStatus>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  /**
   * checkIfValid runs before the row is read, so the read only happens after that check passes.
   */
  @Override
  public String realmGet$responseId() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().l(columnInfo.responseIdIndex);
  }

  @Override
  public void realmSet$responseId(String value) {
    // A value assigned by the model's own field initializer lands here while the proxy is still
    // under construction. It is stored only when the context's default-value flag is set, and this
    // path skips checkIfValid.
    if (proxyState.isUnderConstruction()) {
      // default value of the field was used on object construction.
      if (!proxyState.getAcceptDefaultValue$realm()) return;
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.b().a(columnInfo.responseIdIndex, row.c(), true);
      } else {
        row.b().a(columnInfo.responseIdIndex, row.c(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    // Once construction is finished, null goes through the row's c call and returns early, so only
    // a non-null value reaches the string write.
    if (value == null) {
      proxyState.getRow$realm().c(columnInfo.responseIdIndex);
      return;
    }
    proxyState.getRow$realm().a(columnInfo.responseIdIndex, (String) value);
  }

  @Override
  public String realmGet$questionId() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().l(columnInfo.questionIdIndex);
  }

  @Override
  public void realmSet$questionId(String value) {
    if (proxyState.isUnderConstruction()) {
      // default value of the field was used on object construction.
      if (!proxyState.getAcceptDefaultValue$realm()) return;
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.b().a(columnInfo.questionIdIndex, row.c(), true);
      } else {
        row.b().a(columnInfo.questionIdIndex, row.c(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().c(columnInfo.questionIdIndex);
      return;
    }
    proxyState.getRow$realm().a(columnInfo.questionIdIndex, (String) value);
  }

  @Override
  public boolean realmGet$isAnswered() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().h(columnInfo.isAnsweredIndex);
  }

  @Override
  public void realmSet$isAnswered(boolean value) {
    // Follows the same construction rule as the string setters, but a primitive boolean has no
    // null case, so one write covers it.
    if (proxyState.isUnderConstruction()) {
      // default value of the field was used on object construction.
      if (!proxyState.getAcceptDefaultValue$realm()) return;
      final Row row = proxyState.getRow$realm();
      row.b().a(columnInfo.isAnsweredIndex, row.c(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().a(columnInfo.isAnsweredIndex, (boolean) value);
  }

  /**
   * Declares the three fields: two STRING and one BOOLEAN. The count of 3 given to the builder
   * matches them.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("GroupLabelStatus", 3, 0);
    builder.a("responseId", RealmFieldType.STRING, false, false, false);
    builder.a("questionId", RealmFieldType.STRING, false, false, false);
    builder.a("isAnswered", RealmFieldType.BOOLEAN, false, false, true);
    return builder.a();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Each call builds a new GroupLabelStatusColumnInfo by resolving the three column names against
   * schemaInfo.
   */
  public static GroupLabelStatusColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new GroupLabelStatusColumnInfo(schemaInfo);
  }

  /**
   * Always creates a new object first, then applies only the keys present in json; an absent key
   * leaves that field as creation left it. For example, {"responseId":"r1","isAnswered":true} sets
   * responseId and isAnswered and leaves questionId alone.
   */
  public static com.evrilix.collect.plus.data.model.GroupLabelStatus createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
      throws JSONException {
    final com.evrilix.collect.plus.data.model.GroupLabelStatus obj = realm.createObjectInternal(com.evrilix.collect.plus.data.model.GroupLabelStatus.class, true, Collections.<String> emptyList());
    final GroupLabelStatusRealmProxyInterface objProxy = (GroupLabelStatusRealmProxyInterface) obj;
    if (json.has("responseId")) {
      if (json.isNull("responseId")) {
        objProxy.realmSet$responseId(null);
      } else {
        objProxy.realmSet$responseId((String) json.getString("responseId"));
      }
    }
    if (json.has("questionId")) {
      if (json.isNull("questionId")) {
        objProxy.realmSet$questionId(null);
      } else {
        objProxy.realmSet$questionId((String) json.getString("questionId"));
      }
    }
    // isAnswered is a primitive boolean, so an explicit JSON null is rejected with
    // IllegalArgumentException instead of being stored.
    if (json.has("isAnswered")) {
      if (json.isNull("isAnswered")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'isAnswered' to null.");
      } else {
        objProxy.realmSet$isAnswered((boolean) json.getBoolean("isAnswered"));
      }
    }
    return obj;
  }

  /**
   * Returns object unchanged when it already belongs to this realm. Otherwise it returns the copy
   * already in cache, or makes a new one through copy.
   */
  public static com.evrilix.collect.plus.data.model.GroupLabelStatus copyOrUpdate(Realm realm, com.evrilix.collect.plus.data.model.GroupLabelStatus object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
      if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
        BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
        // An object managed by a realm on another thread is rejected outright, before any cache
        // lookup.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // A managed object whose realm has the same path is already in this realm, so it is
        // returned as is and no copy is made.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext threadContext = BaseRealm.objectContext.get();
    // An object already copied during this pass maps to the same managed copy instead of a second
    // one.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (com.evrilix.collect.plus.data.model.GroupLabelStatus) cachedRealmObject;
    }
    return copy(realm, object, update, cache);
  }

  /**
   * Creates a new managed GroupLabelStatus and copies the three fields through the proxy
   * interface. The cache entry is added right after creation, so any later lookup for the same
   * source in this pass gets this copy.
   */
  public static com.evrilix.collect.plus.data.model.GroupLabelStatus copy(Realm realm, com.evrilix.collect.plus.data.model.GroupLabelStatus newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (com.evrilix.collect.plus.data.model.GroupLabelStatus) cachedRealmObject;
    }

    com.evrilix.collect.plus.data.model.GroupLabelStatus realmObject = realm.createObjectInternal(com.evrilix.collect.plus.data.model.GroupLabelStatus.class, false, Collections.<String>emptyList());
    cache.put(newObject, (RealmObjectProxy) realmObject);

    GroupLabelStatusRealmProxyInterface realmObjectSource = (GroupLabelStatusRealmProxyInterface) newObject;
    GroupLabelStatusRealmProxyInterface realmObjectCopy = (GroupLabelStatusRealmProxyInterface) realmObject;

    realmObjectCopy.realmSet$responseId(realmObjectSource.realmGet$responseId());
    realmObjectCopy.realmSet$questionId(realmObjectSource.realmGet$questionId());
    realmObjectCopy.realmSet$isAnswered(realmObjectSource.realmGet$isAnswered());
    return realmObject;
  }

  /**
   * Returns an unmanaged GroupLabelStatus holding the same field values. It returns null for a
   * null source or when currentDepth exceeds maxDepth, for example depth 3 with a max of 2.
   */
  public static com.evrilix.collect.plus.data.model.GroupLabelStatus createDetachedCopy(com.evrilix.collect.plus.data.model.GroupLabelStatus realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    com.evrilix.collect.plus.data.model.GroupLabelStatus unmanagedObject;
    // A source seen for the first time gets a new unmanaged object, recorded in the cache with
    // currentDepth as its depth.
    if (cachedObject == null) {
      unmanagedObject = new com.evrilix.collect.plus.data.model.GroupLabelStatus();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // A copy cached at this depth or a shallower one is reused as is. For example, a copy cached
      // at minDepth 1 and reached again at depth 2 is returned without refilling.
      if (currentDepth >= cachedObject.minDepth) {
        return (com.evrilix.collect.plus.data.model.GroupLabelStatus) cachedObject.object;
      }
      // Reaching the source at a shallower depth than before refills the cached object and lowers
      // its minDepth to currentDepth.
      unmanagedObject = (com.evrilix.collect.plus.data.model.GroupLabelStatus) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    GroupLabelStatusRealmProxyInterface unmanagedCopy = (GroupLabelStatusRealmProxyInterface) unmanagedObject;
    GroupLabelStatusRealmProxyInterface realmSource = (GroupLabelStatusRealmProxyInterface) realmObject;
    unmanagedCopy.realmSet$responseId(realmSource.realmGet$responseId());
    unmanagedCopy.realmSet$questionId(realmSource.realmGet$questionId());
    unmanagedCopy.realmSet$isAnswered(realmSource.realmGet$isAnswered());
    return unmanagedObject;
  }

  /**
   * An invalid object prints a fixed string and never touches the row. A valid one prints, for
   * example, GroupLabelStatus = proxy[{responseId:r1},{questionId:null},{isAnswered:true}].
   */
  @Override
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("GroupLabelStatus = proxy[");
    stringBuilder.append("{responseId:");
    stringBuilder.append(realmGet$responseId() != null ? realmGet$responseId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{questionId:");
    stringBuilder.append(realmGet$questionId() != null ? realmGet$questionId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{isAnswered:");
    stringBuilder.append(realmGet$isAnswered());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Hashes the same three things equals compares: realm path, table name and rowIndex. Field
   * values play no part, so the hash stays fixed while fields change.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().b().h();
    long rowIndex = proxyState.getRow$realm().c();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit rowIndex into 32 bits by xoring its high half into its low half. For
    // rowIndex 5 this term is 5, giving 31*(31*(31*17+pathHash)+tableHash)+5.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    GroupLabelStatusRealmProxy aGroupLabelStatus = (GroupLabelStatusRealmProxy)o;

    String path = proxyState.getRealm$realm().getPath();
    String otherPath = aGroupLabelStatus.proxyState.getRealm$realm().getPath();
    // Null-safe comparison: two null paths match, while a null path against a non-null one does
    // not.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.getRow$realm().b().h();
    String otherTableName = aGroupLabelStatus.proxyState.getRow$realm().b().h();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.getRow$realm().c() != aGroupLabelStatus.proxyState.getRow$realm().c()) return false;

    return true;
  }

  /**
   * Holds the index of each of the three columns, looked up by name in the GroupLabelStatus
   * schema. super(3) sizes it for those three.
   */
  static final class GroupLabelStatusColumnInfo extends ColumnInfo {
    long responseIdIndex;
    long questionIdIndex;
    long isAnsweredIndex;

    GroupLabelStatusColumnInfo(OsSchemaInfo schemaInfo) {
      super(3);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("GroupLabelStatus");
      this.responseIdIndex = addColumnDetails("responseId", "responseId", objectSchemaInfo);
      this.questionIdIndex = addColumnDetails("questionId", "questionId", objectSchemaInfo);
      this.isAnsweredIndex = addColumnDetails("isAnswered", "isAnswered", objectSchemaInfo);
    }

    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final GroupLabelStatusColumnInfo src = (GroupLabelStatusColumnInfo) rawSrc;
      final GroupLabelStatusColumnInfo dst = (GroupLabelStatusColumnInfo) rawDst;
      dst.responseIdIndex = src.responseIdIndex;
      dst.questionIdIndex = src.questionIdIndex;
      dst.isAnsweredIndex = src.isAnsweredIndex;
    }
  }
}
