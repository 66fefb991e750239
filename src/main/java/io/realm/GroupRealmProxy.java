/*
 * Maps the Group model onto a Realm row holding a nullable string, groupId, and two lists,
 * questions and labels, each linking to Question objects. Each proxy learns its realm, row, column
 * indices and construction flags once, from the thread's object context, in
 * realm$injectObjectContext. After that, every accessor goes through the row using the indices in
 * GroupColumnInfo. List getters wrap the row's list in a RealmList and keep it in a field. List
 * setters first copy unmanaged items into the realm, then rewrite the stored links. Static helpers
 * declare the schema, build objects from JSON, copy unmanaged graphs in through copyOrUpdate and
 * copy with a shared cache, and build depth-limited detached copies, passing each Question to
 * QuestionRealmProxy.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupRealmProxy extends com.evrilix.collect.plus.data.model.Group
    implements RealmObjectProxy, GroupRealmProxyInterface {

  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Column indices for groupId and the two lists. They are set only in realm$injectObjectContext,
   * which must run before any accessor.
   */
  private GroupColumnInfo columnInfo;
  /**
   * Holds the realm, row, default-value flag and exclude list. It stays null until
   * realm$injectObjectContext runs.
   */
  private ProxyState<com.evrilix.collect.plus.data.model.Group> proxyState;
  /**
   * Built on the first realmGet$questions call and returned on every later one, so repeated calls
   * hand back the same RealmList.
   */
  private RealmList<com.evrilix.collect.plus.data.model.Question> questionsList;
  /**
   * Built and kept the same way as questionsList, but for the labels column.
   */
  private RealmList<com.evrilix.collect.plus.data.model.Question> labelsList;

  @SuppressWarnings("unused")
  GroupRealmProxy() {
    proxyState.setConstructionFinished();
  }

  /**
   * Copies realm, row, column info, default-value flag and exclude list from the thread's context.
   * The null check makes a repeat call do nothing.
   */
  @Override
  public void realm$injectObjectContext() {
    if (proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (GroupColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<com.evrilix.collect.plus.data.model.Group>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  /**
   * Runs checkIfValid before reading the groupId column.
   */
  @Override
  public String realmGet$groupId() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().l(columnInfo.groupIdIndex);
  }

  @Override
  public void realmSet$groupId(String value) {
    // During construction, a model default is stored only when the context accepts defaults, and
    // this path skips checkIfValid. After construction, null returns early through the row's c
    // call.
    if (proxyState.isUnderConstruction()) {
      // default value of the field was used on object construction.
      if (!proxyState.getAcceptDefaultValue$realm()) return;
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.b().a(columnInfo.groupIdIndex, row.c(), true);
      } else {
        row.b().a(columnInfo.groupIdIndex, row.c(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().c(columnInfo.groupIdIndex);
      return;
    }
    proxyState.getRow$realm().a(columnInfo.groupIdIndex, (String) value);
  }

  /**
   * After the validity check, the first call wraps the row's list at questionsIndex in a RealmList
   * bound to this proxy's realm. Later calls skip the lookup and return the cached wrapper.
   */
  @Override
  public RealmList<com.evrilix.collect.plus.data.model.Question> realmGet$questions() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (questionsList != null) {
      return questionsList;
    } else {
      OsList osList = proxyState.getRow$realm().d(columnInfo.questionsIndex);
      questionsList = new RealmList<com.evrilix.collect.plus.data.model.Question>(com.evrilix.collect.plus.data.model.Question.class, osList, proxyState.getRealm$realm());
      return questionsList;
    }
  }

  /**
   * Replaces the stored questions links with value's items in order; passing null leaves the
   * stored list empty.
   */
  @Override
  public void realmSet$questions(RealmList<com.evrilix.collect.plus.data.model.Question> value) {
    // During construction, a list default from the model is kept only when defaults are accepted
    // and questions is not in the exclude set. Unlike the scalar setters, this block has no
    // closing return, so it falls through to the write below.
    if (proxyState.isUnderConstruction()) {
      // default value of the field was used on object construction.
      if (!proxyState.getAcceptDefaultValue$realm()) return;
      if (proxyState.getExcludeFields$realm().contains("questions")) return;
      // An unmanaged input list is rebuilt in the same order. Null and already-managed items are
      // kept, while each unmanaged item is replaced by its copyToRealm result.
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<com.evrilix.collect.plus.data.model.Question> original = value;
        value = new RealmList<com.evrilix.collect.plus.data.model.Question>();
        for (com.evrilix.collect.plus.data.model.Question item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().d(columnInfo.questionsIndex);
    // objects is 0 when value is null, so neither loop runs in that case.
    int objects = (value == null) ? 0 : value.size();
    // For example, a 3-item value over a stored 3-item list overwrites positions 0 to 2. A 2-item
    // value over that same list takes the other branch instead.
    if (value != null && value.size() == osList.c()) {
      // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target lists are the same.
      for (int i = 0; i < objects; i++) {
        com.evrilix.collect.plus.data.model.Question linkedObject = value.get(i);
        // Each item passes checkValidObject before its proxy state is read. The cast to
        // RealmObjectProxy needs the item to be a managed proxy.
        proxyState.checkValidObject(linkedObject);
        osList.b(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().c());
      }
    } else {
      // Reached for null or for a size mismatch. With null the method returns right after this
      // step, leaving the list empty.
      osList.b();
      if (value == null) {
        return;
      }
      // Otherwise add each object.
      for (int i = 0; i < objects; i++) {
        com.evrilix.collect.plus.data.model.Question linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.b(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().c());
      }
    }
  }

  /**
   * Works like realmGet$questions, but reads and caches the list at labelsIndex in labelsList.
   */
  @Override
  public RealmList<com.evrilix.collect.plus.data.model.Question> realmGet$labels() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (labelsList != null) {
      return labelsList;
    } else {
      OsList osList = proxyState.getRow$realm().d(columnInfo.labelsIndex);
      labelsList = new RealmList<com.evrilix.collect.plus.data.model.Question>(com.evrilix.collect.plus.data.model.Question.class, osList, proxyState.getRealm$realm());
      return labelsList;
    }
  }

  /**
   * Takes the same steps as realmSet$questions, applied to labelsIndex and checked against the
   * exclude name labels.
   */
  @Override
  public void realmSet$labels(RealmList<com.evrilix.collect.plus.data.model.Question> value) {
    if (proxyState.isUnderConstruction()) {
      // default value of the field was used on object construction.
      if (!proxyState.getAcceptDefaultValue$realm()) return;
      if (proxyState.getExcludeFields$realm().contains("labels")) return;
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<com.evrilix.collect.plus.data.model.Question> original = value;
        value = new RealmList<com.evrilix.collect.plus.data.model.Question>();
        for (com.evrilix.collect.plus.data.model.Question item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().d(columnInfo.labelsIndex);
    int objects = (value == null) ? 0 : value.size();
    if (value != null && value.size() == osList.c()) {
      // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target lists are the same.
      for (int i = 0; i < objects; i++) {
        com.evrilix.collect.plus.data.model.Question linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.b(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().c());
      }
    } else {
      osList.b();
      if (value == null) {
        return;
      }
      // Otherwise add each object.
      for (int i = 0; i < objects; i++) {
        com.evrilix.collect.plus.data.model.Question linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.b(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().c());
      }
    }
  }

  /**
   * Declares groupId as STRING and both lists as LIST with target class Question. That makes three
   * fields, matching the count given to the builder.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Group", 3, 0);
    builder.a("groupId", RealmFieldType.STRING, false, false, false);
    builder.a("questions", RealmFieldType.LIST, "Question");
    builder.a("labels", RealmFieldType.LIST, "Question");
    return builder.a();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Each call builds a new GroupColumnInfo by resolving the three column names against schemaInfo.
   */
  public static GroupColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new GroupColumnInfo(schemaInfo);
  }

  /**
   * Builds a new Group from json. Each array element becomes a Question made by
   * QuestionRealmProxy.createOrUpdateUsingJsonObject with the same update flag.
   */
  public static com.evrilix.collect.plus.data.model.Group createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
      throws JSONException {
    // List keys present in json go into the exclude list given to createObjectInternal. That way,
    // a model default for those lists is skipped during construction and the JSON arrays below
    // fill them instead.
    final List<String> excludeFields = new ArrayList<String>(2);
    if (json.has("questions")) {
      excludeFields.add("questions");
    }
    if (json.has("labels")) {
      excludeFields.add("labels");
    }
    final com.evrilix.collect.plus.data.model.Group obj = realm.createObjectInternal(com.evrilix.collect.plus.data.model.Group.class, true, excludeFields);
    final GroupRealmProxyInterface objProxy = (GroupRealmProxyInterface) obj;
    if (json.has("groupId")) {
      if (json.isNull("groupId")) {
        objProxy.realmSet$groupId(null);
      } else {
        objProxy.realmSet$groupId((String) json.getString("groupId"));
      }
    }
    if (json.has("questions")) {
      // A JSON null calls the setter with null, which empties the list. An array clears the list
      // and appends one Question per element in array order, so two elements give a two-item list.
      if (json.isNull("questions")) {
        objProxy.realmSet$questions(null);
      } else {
        objProxy.realmGet$questions().clear();
        JSONArray array = json.getJSONArray("questions");
        for (int i = 0; i < array.length(); i++) {
          // getJSONObject throws JSONException when an element is not a JSON object, which stops
          // the build partway through.
          com.evrilix.collect.plus.data.model.Question item = QuestionRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          objProxy.realmGet$questions().add(item);
        }
      }
    }
    if (json.has("labels")) {
      if (json.isNull("labels")) {
        objProxy.realmSet$labels(null);
      } else {
        objProxy.realmGet$labels().clear();
        JSONArray array = json.getJSONArray("labels");
        for (int i = 0; i < array.length(); i++) {
          com.evrilix.collect.plus.data.model.Question item = QuestionRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          objProxy.realmGet$labels().add(item);
        }
      }
    }
    return obj;
  }

  /**
   * Returns object unchanged when it already belongs to this realm. A realm on another thread
   * throws IllegalArgumentException. Otherwise it returns the cached copy or makes one through
   * copy.
   */
  public static com.evrilix.collect.plus.data.model.Group copyOrUpdate(Realm realm, com.evrilix.collect.plus.data.model.Group object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
      if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
        BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext threadContext = BaseRealm.objectContext.get();
    // An object already copied during this pass maps to its existing managed copy.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (com.evrilix.collect.plus.data.model.Group) cachedRealmObject;
    }
    return copy(realm, object, update, cache);
  }

  /**
   * Creates a new managed Group, records it in cache, then copies groupId and rebuilds both lists.
   * Because the cache entry exists before the lists are walked, any lookup of this same source
   * during the Question copies finds this copy instead of creating another.
   */
  public static com.evrilix.collect.plus.data.model.Group copy(Realm realm, com.evrilix.collect.plus.data.model.Group newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (com.evrilix.collect.plus.data.model.Group) cachedRealmObject;
    }

    com.evrilix.collect.plus.data.model.Group realmObject = realm.createObjectInternal(com.evrilix.collect.plus.data.model.Group.class, false, Collections.<String>emptyList());
    cache.put(newObject, (RealmObjectProxy) realmObject);

    GroupRealmProxyInterface realmObjectSource = (GroupRealmProxyInterface) newObject;
    GroupRealmProxyInterface realmObjectCopy = (GroupRealmProxyInterface) realmObject;

    realmObjectCopy.realmSet$groupId(realmObjectSource.realmGet$groupId());

    RealmList<com.evrilix.collect.plus.data.model.Question> questionsList = realmObjectSource.realmGet$questions();
    // A null source list leaves the copy's list untouched. Otherwise the copy's list is cleared
    // and refilled in source order.
    if (questionsList != null) {
      RealmList<com.evrilix.collect.plus.data.model.Question> questionsRealmList = realmObjectCopy.realmGet$questions();
      questionsRealmList.clear();
      for (int i = 0; i < questionsList.size(); i++) {
        com.evrilix.collect.plus.data.model.Question questionsItem = questionsList.get(i);
        // An item the cache already maps is linked to its existing copy. Any other item goes
        // through QuestionRealmProxy.copyOrUpdate with the same cache and update flag.
        com.evrilix.collect.plus.data.model.Question cachequestions = (com.evrilix.collect.plus.data.model.Question) cache.get(questionsItem);
        if (cachequestions != null) {
          questionsRealmList.add(cachequestions);
        } else {
          questionsRealmList.add(QuestionRealmProxy.copyOrUpdate(realm, questionsItem, update, cache));
        }
      }
    }

    RealmList<com.evrilix.collect.plus.data.model.Question> labelsList = realmObjectSource.realmGet$labels();
    // Rebuilt with the same steps as questions, sharing the one cache across both lists.
    if (labelsList != null) {
      RealmList<com.evrilix.collect.plus.data.model.Question> labelsRealmList = realmObjectCopy.realmGet$labels();
      labelsRealmList.clear();
      for (int i = 0; i < labelsList.size(); i++) {
        com.evrilix.collect.plus.data.model.Question labelsItem = labelsList.get(i);
        com.evrilix.collect.plus.data.model.Question cachelabels = (com.evrilix.collect.plus.data.model.Question) cache.get(labelsItem);
        if (cachelabels != null) {
          labelsRealmList.add(cachelabels);
        } else {
          labelsRealmList.add(QuestionRealmProxy.copyOrUpdate(realm, labelsItem, update, cache));
        }
      }
    }
    return realmObject;
  }

  /**
   * Returns an unmanaged Group with groupId copied and each list rebuilt from detached Question
   * copies one level deeper. It returns null when realmObject is null or currentDepth exceeds
   * maxDepth.
   */
  public static com.evrilix.collect.plus.data.model.Group createDetachedCopy(com.evrilix.collect.plus.data.model.Group realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    com.evrilix.collect.plus.data.model.Group unmanagedObject;
    // A source seen for the first time gets a new unmanaged Group, cached at currentDepth.
    if (cachedObject == null) {
      unmanagedObject = new com.evrilix.collect.plus.data.model.Group();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // A copy cached at this depth or a shallower one is returned without refilling. Reaching the
      // source at a shallower depth refills it and lowers minDepth.
      if (currentDepth >= cachedObject.minDepth) {
        return (com.evrilix.collect.plus.data.model.Group) cachedObject.object;
      }
      unmanagedObject = (com.evrilix.collect.plus.data.model.Group) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    GroupRealmProxyInterface unmanagedCopy = (GroupRealmProxyInterface) unmanagedObject;
    GroupRealmProxyInterface realmSource = (GroupRealmProxyInterface) realmObject;
    unmanagedCopy.realmSet$groupId(realmSource.realmGet$groupId());

    // Deep copy of questions
    if (currentDepth == maxDepth) {
      // At the depth limit, links are not followed and the list is set to null. For example,
      // maxDepth 0 yields a Group with only groupId; maxDepth 1 copies its Questions at depth 1,
      // where currentDepth equals maxDepth.
      unmanagedCopy.realmSet$questions(null);
    } else {
      RealmList<com.evrilix.collect.plus.data.model.Question> managedquestionsList = realmSource.realmGet$questions();
      RealmList<com.evrilix.collect.plus.data.model.Question> unmanagedquestionsList = new RealmList<com.evrilix.collect.plus.data.model.Question>();
      unmanagedCopy.realmSet$questions(unmanagedquestionsList);
      int nextDepth = currentDepth + 1;
      int size = managedquestionsList.size();
      for (int i = 0; i < size; i++) {
        // Each item is copied at nextDepth with the shared cache passed down, and results are
        // added in source order.
        com.evrilix.collect.plus.data.model.Question item = QuestionRealmProxy.createDetachedCopy(managedquestionsList.get(i), nextDepth, maxDepth, cache);
        unmanagedquestionsList.add(item);
      }
    }

    // Deep copy of labels
    if (currentDepth == maxDepth) {
      // Follows the same depth rule as questions: labels becomes null exactly when currentDepth
      // equals maxDepth.
      unmanagedCopy.realmSet$labels(null);
    } else {
      RealmList<com.evrilix.collect.plus.data.model.Question> managedlabelsList = realmSource.realmGet$labels();
      RealmList<com.evrilix.collect.plus.data.model.Question> unmanagedlabelsList = new RealmList<com.evrilix.collect.plus.data.model.Question>();
      unmanagedCopy.realmSet$labels(unmanagedlabelsList);
      int nextDepth = currentDepth + 1;
      int size = managedlabelsList.size();
      for (int i = 0; i < size; i++) {
        com.evrilix.collect.plus.data.model.Question item = QuestionRealmProxy.createDetachedCopy(managedlabelsList.get(i), nextDepth, maxDepth, cache);
        unmanagedlabelsList.add(item);
      }
    }
    return unmanagedObject;
  }

  /**
   * An invalid object prints a fixed string. Otherwise lists print only their size, for example
   * Group =
   * proxy[{groupId:g1},{questions:RealmList<Question>[2]},{labels:RealmList<Question>[0]}].
   */
  @Override
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("Group = proxy[");
    stringBuilder.append("{groupId:");
    stringBuilder.append(realmGet$groupId() != null ? realmGet$groupId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{questions:");
    stringBuilder.append("RealmList<Question>[").append(realmGet$questions().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{labels:");
    stringBuilder.append("RealmList<Question>[").append(realmGet$labels().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Hashes realm path, table name and rowIndex, the same things equals compares. List contents and
   * groupId play no part.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().b().h();
    long rowIndex = proxyState.getRow$realm().c();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // The high 32 bits of rowIndex are xored into the low 32. For rowIndex 5 the final term adds 5
    // to 31 times the running result.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    GroupRealmProxy aGroup = (GroupRealmProxy)o;

    String path = proxyState.getRealm$realm().getPath();
    String otherPath = aGroup.proxyState.getRealm$realm().getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.getRow$realm().b().h();
    String otherTableName = aGroup.proxyState.getRow$realm().b().h();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.getRow$realm().c() != aGroup.proxyState.getRow$realm().c()) return false;

    return true;
  }

  /**
   * Holds the column index for groupId and the two lists, looked up by name in the Group schema.
   * super(3) sizes it for those three.
   */
  static final class GroupColumnInfo extends ColumnInfo {
    long groupIdIndex;
    long questionsIndex;
    long labelsIndex;

    GroupColumnInfo(OsSchemaInfo schemaInfo) {
      super(3);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Group");
      this.groupIdIndex = addColumnDetails("groupId", "groupId", objectSchemaInfo);
      this.questionsIndex = addColumnDetails("questions", "questions", objectSchemaInfo);
      this.labelsIndex = addColumnDetails("labels", "labels", objectSchemaInfo);
    }

    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final GroupColumnInfo src = (GroupColumnInfo) rawSrc;
      final GroupColumnInfo dst = (GroupColumnInfo) rawDst;
      dst.groupIdIndex = src.groupIdIndex;
      dst.questionsIndex = src.questionsIndex;
      dst.labelsIndex = src.labelsIndex;
    }
  }
}
