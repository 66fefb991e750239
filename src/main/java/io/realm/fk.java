/*
 * Maps QuestionDependency objects onto rows of a "QuestionDependency" table that has two nullable
 * string columns, a list of links to DependencyRequiredValue rows and a required boolean. The
 * nested a_2 class looks up each column index by name, and the getters and setters read or write
 * the bound row through those indexes. Static helpers build the expected schema, create and fill
 * an object from JSON, copy an object graph into a Realm with an identity cache so already-copied
 * objects are reused, and make detached copies limited by depth. Equality and hashing use the
 * Realm path, table name and row index, never field values.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.DependencyRequiredValue;
import com.evrilix.collect.plus.data.model.QuestionDependency;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class fk extends QuestionDependency
  implements RealmObjectProxy, fl {

  /**
   * Holds one column index per property, looked up by name in the "QuestionDependency" object
   * schema; the 4 passed to the base class is the number of columns registered below.
   */
  static final class a_2 extends ColumnInfo {
    long parentQuestionIdIndex;
    long queryTypeIndex;
    long matchValueIndex;
    long resultIndex;

    a_2(OsSchemaInfo schemaInfo) {
      super(4);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("QuestionDependency");
      this.parentQuestionIdIndex = addColumnDetails("parentQuestionId", "parentQuestionId", objectSchemaInfo);
      this.queryTypeIndex = addColumnDetails("queryType", "queryType", objectSchemaInfo);
      this.matchValueIndex = addColumnDetails("matchValue", "matchValue", objectSchemaInfo);
      this.resultIndex = addColumnDetails("result", "result", objectSchemaInfo);
    }

    /**
     * Copies all four indexes from src to dst; both must be a_2 instances, or the casts throw
     * ClassCastException. A new column needs a matching line here, or dst keeps its old index.
     */
    @Override
    protected final void a(ColumnInfo src, ColumnInfo dst) {
      final a_2 src1 = (a_2) src;
      final a_2 dst1 = (a_2) dst;
      dst1.parentQuestionIdIndex = src1.parentQuestionIdIndex;
      dst1.queryTypeIndex = src1.queryTypeIndex;
      dst1.matchValueIndex = src1.matchValueIndex;
      dst1.resultIndex = src1.resultIndex;
    }
  }

  /**
   * Both fields stay null until c() binds them, so any accessor called before that throws
   * NullPointerException.
   */
  private a_2 columnInfo;
  private ProxyState<QuestionDependency> proxyState;

  /**
   * Link-list wrapper built on the first realmGet$matchValue() call and returned by every later
   * call.
   */
  private RealmList<DependencyRequiredValue> matchValueRealmList;

  fk() {
    // proxyState must already have been set by c() when this line runs.
    proxyState.setConstructionFinished();
  }

  /**
   * Binds this proxy only once: a second call returns at once because proxyState is already set.
   * It takes the column indexes and four further values from the context returned by
   * BaseRealm.f.get() and hands them to a new ProxyState, so that context must be filled before
   * the proxy is built.
   */
  @Override
  public void c() {
    if (this.proxyState != null) {
      return;
    }

    final BaseRealm.a_3 context = BaseRealm.f.get();
    this.columnInfo = (a_2) context.c();
    this.proxyState = new ProxyState<QuestionDependency>(this);
    proxyState.a(context.a());
    proxyState.a(context.b());
    proxyState.a(context.d());
    proxyState.a(context.e());
  }

  /**
   * Reads the string cell at parentQuestionIdIndex from the bound row, and only after
   * proxyState.a().checkIfValid() has passed.
   */
  @SuppressWarnings("cast")
  public String realmGet$parentQuestionId() {
    proxyState.a().checkIfValid();
    return (java.lang.String) proxyState.b().getString(columnInfo.parentQuestionIdIndex);
  }

  /**
   * Takes one of two paths. During construction the write is skipped when proxyState.c() is false;
   * otherwise it goes straight to the table with true as the last argument. After construction the
   * value is written through the row once the validity check passes. In both paths a null value
   * uses setNull instead of setString.
   */
  public void realmSet$parentQuestionId(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.b();
      if (value == null) {
        row.getTable().setNull(columnInfo.parentQuestionIdIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.parentQuestionIdIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.a().checkIfValid();
    if (value == null) {
      proxyState.b().setNull(columnInfo.parentQuestionIdIndex);
    } else {
      proxyState.b().setString(columnInfo.parentQuestionIdIndex, value);
    }
  }

  @SuppressWarnings("cast")
  public String realmGet$queryType() {
    proxyState.a().checkIfValid();
    return (java.lang.String) proxyState.b().getString(columnInfo.queryTypeIndex);
  }

  /**
   * Uses the same two-path write as realmSet$parentQuestionId, applied to the queryType column.
   */
  public void realmSet$queryType(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.b();
      if (value == null) {
        row.getTable().setNull(columnInfo.queryTypeIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.queryTypeIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.a().checkIfValid();
    if (value == null) {
      proxyState.b().setNull(columnInfo.queryTypeIndex);
    } else {
      proxyState.b().setString(columnInfo.queryTypeIndex, value);
    }
  }

  /**
   * Returns the cached list if there is one. Otherwise it wraps the row's link list at
   * matchValueIndex in a new RealmList and caches it, so repeated calls return the same instance.
   */
  @SuppressWarnings("cast")
  public RealmList<DependencyRequiredValue> realmGet$matchValue() {
    proxyState.a().checkIfValid();
    if (matchValueRealmList != null) {
      return matchValueRealmList;
    } else {
      final Class<DependencyRequiredValue> cls = DependencyRequiredValue.class;
      OsList osList = proxyState.b().getModelList(columnInfo.matchValueIndex);
      matchValueRealmList = new RealmList<DependencyRequiredValue>(cls, osList, proxyState.a());
      return matchValueRealmList;
    }
  }

  /**
   * During construction it returns early when proxyState.c() is false or when proxyState.d()
   * contains "matchValue". After that checkpoint the given list is written into the row's link
   * list, reusing slots when the sizes match.
   */
  public void realmSet$matchValue(RealmList<DependencyRequiredValue> value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.c()) {
        return;
      }
      if (proxyState.d().contains("matchValue")) {
        return;
      }
      // Only an unmanaged list is rebuilt, and a managed list is used as is. In the rebuilt list
      // null items and managed items are kept as they are, and every other item is replaced by
      // realm.a(item).
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.a();
        final RealmList<DependencyRequiredValue> original = value;
        value = new RealmList<DependencyRequiredValue>();
        for (DependencyRequiredValue item : original) {
          if (item == null || ag.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.a(item));
          }
        }
      }
    }

    proxyState.a().checkIfValid();
    OsList osList = proxyState.b().getModelList(columnInfo.matchValueIndex);
    // Each item goes through proxyState.a(linkedObject) before its row index is read, and it must
    // be a RealmObjectProxy or the cast throws ClassCastException.
    if (value != null && value.size() == osList.size()) {
      // Lists of equal size: overwrite each row in place.
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        RealmModel linkedObject = (RealmModel) value.get(i);
        proxyState.a(linkedObject);
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().b().getIndex());
      }
    } else {
      // Reached when the sizes differ or value is null. The list is emptied first, so null leaves
      // an empty link list; for example, three new items over five old links give removeAll
      // followed by three addRow calls.
      osList.removeAll();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        RealmModel linkedObject = (RealmModel) value.get(i);
        proxyState.a(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().b().getIndex());
      }
    }
  }

  @SuppressWarnings("cast")
  public boolean realmGet$result() {
    proxyState.a().checkIfValid();
    return (boolean) proxyState.b().getBoolean(columnInfo.resultIndex);
  }

  /**
   * Uses the same two-path write as the string setters but has no null branch, because result is a
   * primitive boolean.
   */
  public void realmSet$result(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.b();
      row.getTable().setBoolean(columnInfo.resultIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.a().checkIfValid();
    proxyState.b().setBoolean(columnInfo.resultIndex, value);
  }

  /**
   * Declares the two strings with all three flags false, the link list to DependencyRequiredValue,
   * and result as a boolean whose last flag is true. The 4 given to the Builder matches the four
   * properties added.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchema() {
    final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo
      .Builder("QuestionDependency", 4, 0);
    builder.addPersistedProperty("parentQuestionId", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("queryType", RealmFieldType.STRING, false, false, false);
    builder.addPersistedLinkProperty("matchValue",
      RealmFieldType.LIST, "DependencyRequiredValue");
    builder.addPersistedProperty("result", RealmFieldType.BOOLEAN, false, false, true);
    return builder.build();
  }

  /**
   * Built once when the class loads, and getExpectedObjectSchemaInfo returns this same instance
   * every time.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchema();

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
    return new a_2(schemaInfo);
  }

  /**
   * Always creates a new object, because no key lookup is done; update is only passed on to the
   * matchValue items. A key absent from the JSON leaves its field as created, a JSON null clears a
   * string or the list, and a null result throws IllegalArgumentException.
   */
  public static QuestionDependency createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
      throws JSONException {
    // When the JSON has matchValue, that key is put in the exclusion list given to
    // createObjectInternal; the capacity of 1 fits that single entry.
    final List<String> excludeFields = new ArrayList<String>(1);
    if (json.has("matchValue")) {
      excludeFields.add("matchValue");
    }
    QuestionDependency obj = realm.createObjectInternal(QuestionDependency.class, true, excludeFields);

    final fl objProxy = (fl) obj;
    if (json.has("parentQuestionId")) {
      if (json.isNull("parentQuestionId")) {
        objProxy.realmSet$parentQuestionId(null);
      } else {
        objProxy.realmSet$parentQuestionId((String) json.getString("parentQuestionId"));
      }
    }
    if (json.has("queryType")) {
      if (json.isNull("queryType")) {
        objProxy.realmSet$queryType(null);
      } else {
        objProxy.realmSet$queryType((String) json.getString("queryType"));
      }
    }
    if (json.has("matchValue")) {
      if (json.isNull("matchValue")) {
        objProxy.realmSet$matchValue(null);
      } else {
        // Existing links are cleared first. Each array element is then built through
        // cc.createOrUpdateUsingJsonObject and appended, so the list ends in array order, and an
        // empty array leaves it empty.
        objProxy.realmGet$matchValue().clear();
        JSONArray array = json.getJSONArray("matchValue");
        for (int i = 0; i < array.length(); i++) {
          DependencyRequiredValue item = cc.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          objProxy.realmGet$matchValue().add(item);
        }
      }
    }
    if (json.has("result")) {
      if (json.isNull("result")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'result' to null.");
      } else {
        objProxy.realmSet$result((boolean) json.getBoolean("result"));
      }
    }
    return obj;
  }

  /**
   * Returns an object unchanged when it already belongs to a Realm with the same path, and throws
   * IllegalArgumentException when its Realm is on another thread. Otherwise it returns the cached
   * copy if one exists, or calls copy().
   */
  @SuppressWarnings("cast")
  public static QuestionDependency copyOrUpdate(Realm realm, QuestionDependency object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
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
      return (QuestionDependency) cachedRealmObject;
    } else {
      return copy(realm, object, update, cache);
    }
  }

  /**
   * Puts the new managed object in the cache before any fields are copied, so a later lookup of
   * newObject during the nested item copies finds this copy instead of making a second one. List
   * items already in the cache are linked directly, and the others go through cc.copyOrUpdate.
   */
  public static QuestionDependency copy(Realm realm, QuestionDependency newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (QuestionDependency) cachedRealmObject;
    } else {
      // The new managed object is created without default values.
      QuestionDependency realmObject = realm.createObjectInternal(QuestionDependency.class, false, (List<String>)Collections.<String> emptyList());
      cache.put(newObject, (RealmObjectProxy) realmObject);
      final fl realmObjectSource = (fl) newObject;
      final fl realmObjectCopy = (fl) realmObject;

      realmObjectCopy.realmSet$parentQuestionId(realmObjectSource.realmGet$parentQuestionId());
      realmObjectCopy.realmSet$queryType(realmObjectSource.realmGet$queryType());

      // A null source list leaves the new object's list as created, while a non-null list replaces
      // it after clear().
      RealmList<DependencyRequiredValue> matchValueList = realmObjectSource.realmGet$matchValue();
      if (matchValueList != null) {
        RealmList<DependencyRequiredValue> matchValueRealmList = realmObjectCopy.realmGet$matchValue();
        matchValueRealmList.clear();
        for (int i = 0; i < matchValueList.size(); i++) {
          DependencyRequiredValue matchValueItem = matchValueList.get(i);
          DependencyRequiredValue cachematchValue = (DependencyRequiredValue) cache.get(matchValueItem);
          if (cachematchValue != null) {
            matchValueRealmList.add(cachematchValue);
          } else {
            matchValueRealmList.add(cc.copyOrUpdate(realm, matchValueItem, update, cache));
          }
        }
      }

      realmObjectCopy.realmSet$result(realmObjectSource.realmGet$result());
      return realmObject;
    }
  }

  /**
   * Builds a plain QuestionDependency holding copies of the fields, with linked items copied
   * through cc.createDetachedCopy one level deeper. It returns null when currentDepth is above
   * maxDepth or the object is null. The cache maps each source object to its copy and the smallest
   * depth it was reached at, so shared items are copied once.
   */
  public static QuestionDependency createDetachedCopy(QuestionDependency realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    QuestionDependency standaloneObject;
    if (cachedObject != null) {
      // Reuse the cached object; refill it when it is reached at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        return (QuestionDependency)cachedObject.object;
      } else {
        standaloneObject = (QuestionDependency)cachedObject.object;
        cachedObject.minDepth = currentDepth;
      }
    } else {
      standaloneObject = new QuestionDependency();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
    }
    final fl standaloneObjectProxy = (fl) standaloneObject;
    final fl realmObjectSource = (fl) realmObject;
    standaloneObjectProxy.realmSet$parentQuestionId(realmObjectSource.realmGet$parentQuestionId());
    standaloneObjectProxy.realmSet$queryType(realmObjectSource.realmGet$queryType());

    // Deep copy of matchValue
    if (currentDepth == maxDepth) {
      standaloneObjectProxy.realmSet$matchValue(null);
    } else {
      RealmList<DependencyRequiredValue> managedmatchValueList = realmObjectSource.realmGet$matchValue();
      RealmList<DependencyRequiredValue> standalonematchValueList = new RealmList<DependencyRequiredValue>();
      // The empty list is attached first and then filled; whatever cc.createDetachedCopy returns
      // for each item is added in order.
      standaloneObjectProxy.realmSet$matchValue(standalonematchValueList);
      int nextDepth = currentDepth + 1;
      int size = managedmatchValueList.size();
      for (int i = 0; i < size; i++) {
        DependencyRequiredValue item = cc.createDetachedCopy(managedmatchValueList.get(i), nextDepth, maxDepth, cache);
        standalonematchValueList.add(item);
      }
    }

    standaloneObjectProxy.realmSet$result(realmObjectSource.realmGet$result());

    return standaloneObject;
  }

  /**
   * Returns "Invalid object" unless ag.isValid(this) holds. Otherwise it writes "null" for null
   * strings and only the size for matchValue, for example QuestionDependency =
   * proxy[{parentQuestionId:null},{queryType:null},{matchValue:RealmList<DependencyRequiredValue>[2]},{result:true}].
   */
  @Override
  public String toString() {
    if (!ag.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("QuestionDependency = proxy[");
    stringBuilder.append("{parentQuestionId:");
    stringBuilder.append(realmGet$parentQuestionId() != null ? realmGet$parentQuestionId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{queryType:");
    stringBuilder.append(realmGet$queryType() != null ? realmGet$queryType() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{matchValue:");
    stringBuilder.append("RealmList<DependencyRequiredValue>[").append(realmGet$matchValue().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{result:");
    stringBuilder.append(realmGet$result());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Returns the ProxyState set up by c(), which is null before c() runs.
   */
  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Combines the path from proxyState.a(), the table name and the row index with the 17/31 scheme.
   * It agrees with equals, which compares the same three values.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.a().getPath();
    String tableName = proxyState.b().getTable().getName();
    long rowIndex = proxyState.b().getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit index into an int by XOR of its high and low halves; for example, row index
    // 5 contributes 5.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Two proxies are equal only when they are the same class and share path, table name and row
   * index. Field values are not compared, so two rows with identical content are unequal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    fk aQuestionDependency = (fk)o;

    String path = proxyState.a().getPath();
    String otherPath = aQuestionDependency.proxyState.a().getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.b().getTable().getName();
    String otherTableName = aQuestionDependency.proxyState.b().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    return proxyState.b().getIndex() == aQuestionDependency.proxyState.b().getIndex();
  }
}
