/*
 * Acts as the managed proxy for Conditionality objects: the getters and setters read and write one
 * row field at a time through proxyState. They use column indices held in a
 * ConditionalityColumnInfo built from the "Conditionality" schema, which has a connector string
 * and two link lists. The static helpers declare that schema, fill an object from JSON, copy an
 * unmanaged object into a Realm through a shared identity cache, and build unmanaged detached
 * copies down to a depth limit. c() must run before any accessor so that columnInfo and proxyState
 * are set. The two list getters cache their RealmList wrappers in fields, and equals and hashCode
 * compare the proxy's realm string, table name and row value.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.ChildCondition;
import com.evrilix.collect.plus.data.model.Conditionality;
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

@SuppressWarnings("all")
public class bo extends com.evrilix.collect.plus.data.model.Conditionality
    implements RealmObjectProxy, bp {

    /**
     * Holds one column index per persisted field of the "Conditionality" schema, looked up by
     * field name once so that accessors pass a long index to the row rather than a name; super(3)
     * matches the three addColumnDetails calls.
     */
    static final class ConditionalityColumnInfo extends ColumnInfo {
        long connectorIndex;
        long dependencyIndex;
        long conditionIdsIndex;

        ConditionalityColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
            // The class name passed here is the same string that createExpectedObjectSchemaInfo
            // gives the builder, and the field names below match the properties declared there.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Conditionality");
            this.connectorIndex = addColumnDetails("connector", "connector", objectSchemaInfo);
            this.dependencyIndex = addColumnDetails("dependency", "dependency", objectSchemaInfo);
            this.conditionIdsIndex = addColumnDetails("conditionIds", "conditionIds", objectSchemaInfo);
        }

        /**
         * Overwrites every index in dst with the one from src. Both arguments must be
         * ConditionalityColumnInfo or the casts throw ClassCastException, and any column field
         * added later needs its own line here.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ConditionalityColumnInfo src = (ConditionalityColumnInfo) rawSrc;
            final ConditionalityColumnInfo dst = (ConditionalityColumnInfo) rawDst;
            dst.connectorIndex = src.connectorIndex;
            dst.dependencyIndex = src.dependencyIndex;
            dst.conditionIdsIndex = src.conditionIdsIndex;
        }
    }

    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both this and proxyState stay null until c() runs, and every accessor below dereferences
     * them.
     */
    private ConditionalityColumnInfo columnInfo;
    private ProxyState<Conditionality> proxyState;
    /**
     * Lazily created by realmGet$dependency and then returned on every later call, so callers
     * share one RealmList instance.
     */
    private RealmList<QuestionDependency> dependencyList;
    private RealmList<ChildCondition> conditionIdsList;

    bo() {
        proxyState.g();
    }

    /**
     * The null check on proxyState makes every call after the first a no-op, so the state taken
     * from the context returned by BaseRealm.f.get() is fixed at the first call. The column info
     * and the values from context.a(), b(), d() and e() are stored in a new ProxyState bound to
     * this object.
     */
    @Override
    public void c() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.f.get();
        this.columnInfo = (ConditionalityColumnInfo) context.c();
        this.proxyState = new ProxyState<Conditionality>(this);
        proxyState.a(context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$connector() {
        // proxyState.a().f() is called before every row read in this class, and the setters call
        // it before their direct row write.
        proxyState.a().f();
        return (java.lang.String) proxyState.b().l(columnInfo.connectorIndex);
    }

    /**
     * There are two paths. When proxyState.f() is true, the write is dropped if proxyState.c() is
     * false, and is otherwise made through the row's table with row.c() and a trailing true. In
     * all other cases the value is written on the row itself. In both paths a null value takes its
     * own call rather than the string overload.
     */
    @Override
    public void realmSet$connector(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.connectorIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.connectorIndex, row.c(), value, true);
            }
            return;
        }
        proxyState.a().f();
        if (value == null) {
            proxyState.b().c(columnInfo.connectorIndex);
        } else {
            proxyState.b().a(columnInfo.connectorIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<QuestionDependency> realmGet$dependency() {
        // The f() call runs even when the cached list is returned, so the same precondition holds
        // on every call.
        proxyState.a().f();
        // use the cached value if available
        if (dependencyList != null) {
            return dependencyList;
        } else {
            // Wraps the row's list for the dependency column with the QuestionDependency class and
            // proxyState.a(), and keeps the wrapper so that later calls skip this lookup.
            OsList osList = proxyState.b().d(columnInfo.dependencyIndex);
            dependencyList = new RealmList<QuestionDependency>(QuestionDependency.class, osList, proxyState.a());
            return dependencyList;
        }
    }

    @Override
    public void realmSet$dependency(RealmList<QuestionDependency> value) {
        // Only in this branch are the field-name check and the item conversion done; the direct
        // path uses value exactly as passed.
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            // Returns without writing anything when the collection from proxyState.d() contains
            // the field name "dependency".
            if (proxyState.d().contains("dependency")) {
                return;
            }
            // Unless value.d() is true, the input is rebuilt into a new list. Null items and items
            // RealmObject.isManaged accepts are kept as they are, and every other item is replaced
            // by realm.a(item), so the caller's list is never changed.
            if (value != null && !value.d()) {
                Realm realm = (Realm) proxyState.a();
                RealmList<QuestionDependency> original = value;
                value = new RealmList<QuestionDependency>();
                for (QuestionDependency item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.a(item));
                    }
                }
            }
        }

        proxyState.a().f();
        // The list handle is fetched again on each call, not taken from the dependencyList cache.
        OsList links = proxyState.b().d(columnInfo.dependencyIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value == null || value.size() != links.c()) {
            // In this branch links.b() runs before the null check, so a null value still reaches
            // it and then returns. For example, a value of size 3 when links.c() is 2 lands here,
            // while 3 against 3 goes to the else branch.
            links.b();
            if (value == null) {
                return;
            }
            for (int i = 0; i < value.size(); i++) {
                QuestionDependency item = value.get(i);
                proxyState.a(item);
                // Each non-null item must implement RealmObjectProxy, because its row value is
                // taken through that cast after proxyState.a(item) has been called on it.
                links.b(((RealmObjectProxy)item).d().b().c());
            }
        } else {
            for (int i = 0; i < value.size(); i++) {
                QuestionDependency item = value.get(i);
                proxyState.a(item);
                // With equal sizes, position i is set with the two-argument links.b(i, ...) rather
                // than appended, so positions 0 to size minus 1 are overwritten in input order.
                links.b(i, ((RealmObjectProxy)item).d().b().c());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<ChildCondition> realmGet$conditionIds() {
        proxyState.a().f();
        // use the cached value if available
        if (conditionIdsList != null) {
            return conditionIdsList;
        } else {
            OsList osList = proxyState.b().d(columnInfo.conditionIdsIndex);
            conditionIdsList = new RealmList<ChildCondition>(ChildCondition.class, osList, proxyState.a());
            return conditionIdsList;
        }
    }

    @Override
    public void realmSet$conditionIds(RealmList<ChildCondition> value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            if (proxyState.d().contains("conditionIds")) {
                return;
            }
            if (value != null && !value.d()) {
                Realm realm = (Realm) proxyState.a();
                RealmList<ChildCondition> original = value;
                value = new RealmList<ChildCondition>();
                for (ChildCondition item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.a(item));
                    }
                }
            }
        }

        proxyState.a().f();
        OsList links = proxyState.b().d(columnInfo.conditionIdsIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value == null || value.size() != links.c()) {
            links.b();
            if (value == null) {
                return;
            }
            for (int i = 0; i < value.size(); i++) {
                ChildCondition item = value.get(i);
                proxyState.a(item);
                links.b(((RealmObjectProxy)item).d().b().c());
            }
        } else {
            for (int i = 0; i < value.size(); i++) {
                ChildCondition item = value.get(i);
                proxyState.a(item);
                links.b(i, ((RealmObjectProxy)item).d().b().c());
            }
        }
    }

    /**
     * Declares the three properties counted by the 3 given to the Builder: the connector string
     * and two LIST properties that link to the QuestionDependency and ChildCondition classes by
     * class name. The property names must match the ones ConditionalityColumnInfo looks up.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Conditionality", 3, 0);
        builder.a("connector", RealmFieldType.STRING, false, false, false);
        builder.a("dependency", RealmFieldType.LIST, "QuestionDependency");
        builder.a("conditionIds", RealmFieldType.LIST, "ChildCondition");
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static ConditionalityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ConditionalityColumnInfo(schemaInfo);
    }

    /**
     * Only keys present in json are applied. A missing key leaves the field as realm.a produced
     * it, an explicit JSON null sets it to null, and an array replaces the list contents in array
     * order. For example, {"dependency":[{},{}]} puts "dependency" in excludeFields, leaves
     * connector alone and ends with two items, each built by fk.a from its element. The update
     * flag is passed on to fk.a and bg.a.
     */
    public static Conditionality createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 2 covers the two list fields, the only names that can be excluded.
        final List<String> excludeFields = new ArrayList<String>(2);
        if (json.has("dependency")) {
            excludeFields.add("dependency");
        }
        if (json.has("conditionIds")) {
            excludeFields.add("conditionIds");
        }
        // Requested with true and the names of the list fields that the JSON carries.
        Conditionality obj = realm.a(Conditionality.class, true, excludeFields);
        final bp objProxy = (bp) obj;
        if (json.has("connector")) {
            if (json.isNull("connector")) {
                objProxy.realmSet$connector(null);
            } else {
                objProxy.realmSet$connector((String) json.getString("connector"));
            }
        }
        if (json.has("dependency")) {
            if (json.isNull("dependency")) {
                objProxy.realmSet$dependency(null);
            } else {
                // clear() runs before the appends so the list ends up holding exactly the array's
                // items, not those items added to older ones.
                objProxy.realmGet$dependency().clear();
                JSONArray array = json.getJSONArray("dependency");
                for (int i = 0; i < array.length(); i++) {
                    QuestionDependency item = fk.a(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$dependency().add(item);
                }
            }
        }
        if (json.has("conditionIds")) {
            if (json.isNull("conditionIds")) {
                objProxy.realmSet$conditionIds(null);
            } else {
                objProxy.realmGet$conditionIds().clear();
                JSONArray array = json.getJSONArray("conditionIds");
                for (int i = 0; i < array.length(); i++) {
                    ChildCondition item = bg.a(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$conditionIds().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Returns the object unchanged when it is a proxy whose realm, from d().a(), has the same i()
     * value as the target, and throws IllegalArgumentException when the two realms' c_3 fields
     * differ. Otherwise the copy already in cache is returned, or copy builds one.
     */
    @SuppressWarnings("cast")
    public static Conditionality copyOrUpdate(Realm realm, Conditionality object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A proxy whose d().a() is null skips both checks and is copied like a plain object.
            if (proxy.d().a() != null) {
                BaseRealm realm$temp = proxy.d().a();
                if (realm$temp.c_3 != realm.c_3) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (realm$temp.i().equals(realm.i())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext threadContext = (BaseRealm.RealmObjectContext) BaseRealm.f.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Conditionality) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    @SuppressWarnings("cast")
    public static Conditionality copy(Realm realm, Conditionality newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Conditionality) cachedRealmObject;
        } else {

            Conditionality realmObject = realm.a(Conditionality.class, false, Collections.<String>emptyList());
            // The entry is added before any field is copied, so a later lookup of newObject in
            // this cache, including one made while its lists are copied, returns this object.
            cache.put(newObject, (RealmObjectProxy) realmObject);

            bp realmObjectSource = (bp) newObject;
            bp realmObjectCopy = (bp) realmObject;

            realmObjectCopy.realmSet$connector(realmObjectSource.realmGet$connector());

            RealmList<QuestionDependency> dependencyList = realmObjectSource.realmGet$dependency();
            // A null source list leaves the new object's list as realm.a created it; otherwise the
            // target is cleared and refilled in source order.
            if (dependencyList != null) {
                RealmList<QuestionDependency> dependencyRealmList = realmObjectCopy.realmGet$dependency();
                dependencyRealmList.clear();
                for (int i = 0; i < dependencyList.size(); i++) {
                    QuestionDependency item = dependencyList.get(i);
                    // An item already copied during this pass is reused, so shared items map to
                    // one managed object; uncached items go to fk.a with the same cache.
                    QuestionDependency cacheitem = (QuestionDependency) cache.get(item);
                    if (cacheitem != null) {
                        dependencyRealmList.add(cacheitem);
                    } else {
                        dependencyRealmList.add(fk.a(realm, item, update, cache));
                    }
                }
            }

            RealmList<ChildCondition> conditionIdsList = realmObjectSource.realmGet$conditionIds();
            if (conditionIdsList != null) {
                RealmList<ChildCondition> conditionIdsRealmList = realmObjectCopy.realmGet$conditionIds();
                conditionIdsRealmList.clear();
                for (int i = 0; i < conditionIdsList.size(); i++) {
                    ChildCondition item = conditionIdsList.get(i);
                    ChildCondition cacheitem = (ChildCondition) cache.get(item);
                    if (cacheitem != null) {
                        conditionIdsRealmList.add(cacheitem);
                    } else {
                        conditionIdsRealmList.add(bg.a(realm, item, update, cache));
                    }
                }
            }
            return realmObject;
        }
    }

    /**
     * Returns null when currentDepth is beyond maxDepth or the object is null. A cached copy is
     * returned as is when this visit is no shallower than the depth recorded for it. On a
     * shallower visit, the same object is filled again and the smaller depth is recorded, so its
     * lists can reach further. Example with maxDepth 1: an object first met at depth 1 gets null
     * lists; met again at depth 0, it is refilled and its lists hold items copied at depth 1.
     */
    public static Conditionality createDetachedCopy(Conditionality realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Conditionality unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Conditionality();
            // The new entry records currentDepth as the depth this copy was built at.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Conditionality) cachedObject.object;
            }
            unmanagedObject = (Conditionality) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        bp unmanagedCopy = (bp) unmanagedObject;
        bp realmSource = (bp) realmObject;
        unmanagedCopy.realmSet$connector(realmSource.realmGet$connector());

        // Deep copy of dependency
        if (currentDepth == maxDepth) {
            // At the depth limit the lists are set to null rather than to empty lists.
            unmanagedCopy.realmSet$dependency(null);
        } else {
            RealmList<QuestionDependency> managedlistValue = realmSource.realmGet$dependency();
            RealmList<QuestionDependency> unmanagedlistValue = new RealmList<QuestionDependency>();
            unmanagedCopy.realmSet$dependency(unmanagedlistValue);
            // Each element is converted one level deeper by fk.a with the same cache, so an
            // element reached twice yields the same unmanaged copy.
            int nextDepth = currentDepth + 1;
            int size = managedlistValue.size();
            for (int i = 0; i < size; i++) {
                QuestionDependency item = fk.a(managedlistValue.get(i), nextDepth, maxDepth, cache);
                unmanagedlistValue.add(item);
            }
        }

        // Deep copy of conditionIds
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$conditionIds(null);
        } else {
            RealmList<ChildCondition> managedlistValue = realmSource.realmGet$conditionIds();
            RealmList<ChildCondition> unmanagedlistValue = new RealmList<ChildCondition>();
            unmanagedCopy.realmSet$conditionIds(unmanagedlistValue);
            int nextDepth = currentDepth + 1;
            int size = managedlistValue.size();
            for (int i = 0; i < size; i++) {
                ChildCondition item = bg.a(managedlistValue.get(i), nextDepth, maxDepth, cache);
                unmanagedlistValue.add(item);
            }
        }
        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked before any getter runs, so an invalid proxy prints a fixed text rather than
        // being read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Conditionality = proxy[");
        stringBuilder.append("{connector:");
        stringBuilder.append(realmGet$connector() != null ? realmGet$connector() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dependency:");
        // Only the list sizes are printed, giving output such as Conditionality =
        // proxy[{connector:null},{dependency:RealmList<QuestionDependency>[2]},{conditionIds:RealmList<ChildCondition>[0]}].
        stringBuilder.append("RealmList<QuestionDependency>[").append(realmGet$dependency().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{conditionIds:");
        stringBuilder.append("RealmList<ChildCondition>[").append(realmGet$conditionIds().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> d() {
        return proxyState;
    }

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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        bo aConditionality = (bo)o;

        String path = proxyState.a().i();
        String otherPath = aConditionality.proxyState.a().i();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().h();
        String otherTableName = aConditionality.proxyState.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.b().c() == aConditionality.proxyState.b().c();
    }
}
