/*
 * Maps the Filter model onto a Realm table with three columns: an int level, a list of links to
 * Question rows, and a string filterQuestionId that the setters also accept as null. Accessors
 * read and write through the Row held by proxyState, at the column indexes kept in
 * FilterColumnInfo, so c() must have set both before any accessor runs. Static helpers build
 * objects in three ways: from a JSONObject, by copying a Filter into a Realm through an identity
 * cache, and as an unmanaged copy cut off at a chosen depth. All three hand nested Question values
 * to QuestionRealmProxy. equals and hashCode use the same three values, so proxies that compare
 * equal also hash alike.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.Filter;
import com.evrilix.collect.plus.data.model.Question;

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

public class FilterRealmProxy extends Filter
        implements RealmObjectProxy, FilterRealmProxyInterface {
    /**
     * Built once when the class is initialised; getExpectedObjectSchemaInfo returns this same
     * instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both this field and proxyState stay null until c() runs. Every getter and setter
     * dereferences them, so calling one earlier throws NullPointerException.
     */
    private FilterColumnInfo columnInfo;
    private ProxyState<Filter> proxyState;
    /**
     * Holds the wrapper built by the first realmGet$levels call. Nothing in this class resets it,
     * so later calls return the same RealmList instance.
     */
    private RealmList<Question> levelsRealmList;

    FilterRealmProxy() {
        proxyState.g();
    }

    /**
     * The non-null check means repeat calls leave the existing state untouched. Otherwise the
     * column info is taken from the context's c(), and the context's a(), b(), d() and e() are
     * passed into the new ProxyState in that order.
     */
    @Override
    public void c() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.a_3 realmThreadContext = (BaseRealm.a_3) BaseRealm.f.get();
        this.columnInfo = (FilterColumnInfo) realmThreadContext.c();
        this.proxyState = new ProxyState<Filter>(this);
        proxyState.a(realmThreadContext.a());
        proxyState.a(realmThreadContext.b());
        proxyState.a(realmThreadContext.d());
        proxyState.a(realmThreadContext.e());
    }

    /**
     * Narrows the value stored at levelIndex to int with a cast.
     */
    @SuppressWarnings("cast")
    public int realmGet$level() {
        proxyState.a().f();
        return (int) proxyState.b().g(columnInfo.levelIndex);
    }

    /**
     * A write takes one of three routes. When proxyState.f() is true and proxyState.c() is false,
     * nothing is written. When both are true, the write goes through the row's table, passing the
     * row's c() value and a true flag. When f() is false, the row is written directly after
     * proxyState.a().f() is called.
     */
    public void realmSet$level(int value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            row.b().a(columnInfo.levelIndex, row.c(), value, true);
            return;
        }

        proxyState.a().f();
        proxyState.b().a(columnInfo.levelIndex, value);
    }

    /**
     * The RealmList wrapper over the column's OsList is built on the first call only and stored in
     * levelsRealmList.
     */
    @SuppressWarnings("cast")
    public RealmList<Question> realmGet$levels() {
        proxyState.a().f();
        // use the cached value if available
        if (levelsRealmList != null) {
            return levelsRealmList;
        } else {
            OsList osList = proxyState.b().d(columnInfo.levelsIndex);
            levelsRealmList = new RealmList<Question>(Question.class, osList, proxyState.a());
            return levelsRealmList;
        }
    }

    /**
     * When proxyState.f() is true, the incoming list may be dropped or rebuilt before the write.
     * On both paths, each element's row value is then written into the OsList at levelsIndex in
     * list order.
     */
    public void realmSet$levels(RealmList<Question> value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            // If proxyState.d() contains "levels", this call does nothing on this route.
            if (proxyState.d().contains("levels")) {
                return;
            }
            // When value.d() is false, a new list replaces value. Null and managed items are kept
            // as they are, and every other item is replaced by realm.a(item). The caller's list is
            // only read.
            if (value != null && !value.d()) {
                final Realm realm = (Realm) proxyState.a();
                final RealmList<Question> original = value;
                value = new RealmList<Question>();
                for (Question item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.a(item));
                    }
                }
            }
        }

        proxyState.a().f();
        OsList osList = proxyState.b().d(columnInfo.levelsIndex);
        // Lists of equal length are updated in place, element by element.
        if (value != null && value.size() == osList.c()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Question linkedObject = value.get(i);
                // Each element is cast to RealmObjectProxy, so it must be a proxy. The long passed
                // on is its ProxyState's b().c(), the same value that hashCode reads as the row
                // index.
                proxyState.checkValidObject(linkedObject);
                osList.b(i, ((RealmObjectProxy) linkedObject).d().b().c());
            }
        } else {
            // This branch is reached when value is null or the sizes differ, for example a
            // three-item value against a two-item stored list. osList.b() runs before the null
            // check, so a null value still triggers that call once and then returns.
            osList.b();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Question linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Unlike the in-place branch, this call takes no position, so the elements go in
                // by iteration order.
                osList.b(((RealmObjectProxy) linkedObject).d().b().c());
            }
        }
    }

    public String realmGet$filterQuestionId() {
        proxyState.a().f();
        return proxyState.b().l(columnInfo.filterQuestionIdIndex);
    }

    /**
     * A null value takes its own call on both routes instead of the value-taking one, on the same
     * column index.
     */
    public void realmSet$filterQuestionId(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.filterQuestionIdIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.filterQuestionIdIndex, row.c(), value, true);
            }
            return;
        }

        proxyState.a().f();
        if (value == null) {
            proxyState.b().c(columnInfo.filterQuestionIdIndex);
        } else {
            proxyState.b().a(columnInfo.filterQuestionIdIndex, value);
        }
    }

    /**
     * The count 3 matches the three builder.a calls below and the super(3) in FilterColumnInfo.
     * "levels" is declared as a list that names the "Question" type, while level and
     * filterQuestionId differ in type and in their last flag.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2("Filter", 3, 0);
        builder.a("level", RealmFieldType.INTEGER, false, false, true);
        builder.a("levels", RealmFieldType.LIST, "Question");
        builder.a("filterQuestionId", RealmFieldType.STRING, false, false, false);
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call builds a new FilterColumnInfo, resolving the indexes against the given schema.
     */
    public static FilterColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new FilterColumnInfo(schemaInfo);
    }

    /**
     * Fields are applied in a fixed order: level, then levels, then filterQuestionId. A key absent
     * from json leaves that field as created. For example, {"level":2,"filterQuestionId":null}
     * gives level 2 and a null filterQuestionId, and leaves levels untouched.
     */
    public static Filter createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The capacity is 1 because levels is the only field that can be listed. When json has
        // that key, it goes to createObjectInternal in the exclude list.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("levels")) {
            excludeFields.add("levels");
        }
        Filter obj = realm.createObjectInternal(Filter.class, true, excludeFields);

        final FilterRealmProxyInterface objProxy = (FilterRealmProxyInterface) obj;
        if (json.has("level")) {
            // An explicit null for level throws IllegalArgumentException rather than writing a
            // default.
            if (json.isNull("level")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'level' to null.");
            } else {
                objProxy.realmSet$level(json.getInt("level"));
            }
        }
        if (json.has("levels")) {
            if (json.isNull("levels")) {
                objProxy.realmSet$levels(null);
            } else {
                // The stored links are cleared first. Each array element must then be a
                // JSONObject, since getJSONObject throws JSONException otherwise. It becomes a
                // Question through QuestionRealmProxy, with the same update flag, and is appended.
                objProxy.realmGet$levels().clear();
                JSONArray array = json.getJSONArray("levels");
                for (int i = 0; i < array.length(); i++) {
                    Question item = QuestionRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$levels().add(item);
                }
            }
        }
        if (json.has("filterQuestionId")) {
            if (json.isNull("filterQuestionId")) {
                objProxy.realmSet$filterQuestionId(null);
            } else {
                objProxy.realmSet$filterQuestionId(json.getString("filterQuestionId"));
            }
        }
        return obj;
    }

    /**
     * Returns object itself when it is a proxy whose realm is non-null and whose realm's i()
     * equals this realm's i(). Before that check, a proxy whose realm's c_3 differs from this
     * one's throws IllegalArgumentException. Any other object comes from the cache, or from copy
     * when the cache has no entry.
     */
    public static Filter copyOrUpdate(Realm realm, Filter object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.d().a() != null) {
                BaseRealm otherRealm = proxy.d().a();
                if (otherRealm.c_3 != realm.c_3) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.i().equals(realm.i())) {
                    return object;
                }
            }
        }
        BaseRealm.a_3 threadContext = (BaseRealm.a_3) BaseRealm.f.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Filter) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Fills a fresh object from createObjectInternal, called with false and an empty exclude list.
     * Fields are copied in the order level, levels, filterQuestionId, and update is only forwarded
     * to the Question copies.
     */
    public static Filter copy(Realm realm, Filter newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Filter) cachedRealmObject;
        }

        Filter realmObject = realm.createObjectInternal(Filter.class, false, Collections.<String>emptyList());
        // The new object is stored before any field is copied. Any later copy or copyOrUpdate call
        // in this file for the same source therefore gets this object back instead of creating
        // another.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        FilterRealmProxyInterface realmObjectSource = (FilterRealmProxyInterface) newObject;
        FilterRealmProxyInterface realmObjectCopy = (FilterRealmProxyInterface) realmObject;

        realmObjectCopy.realmSet$level(realmObjectSource.realmGet$level());

        RealmList<Question> levelsList = realmObjectSource.realmGet$levels();
        // A null source list is skipped, which leaves the copy's list as created. Otherwise the
        // copy's list is cleared and refilled in source order.
        if (levelsList != null) {
            RealmList<Question> levelsRealmList = realmObjectCopy.realmGet$levels();
            levelsRealmList.clear();
            for (int i = 0; i < levelsList.size(); i++) {
                Question item = levelsList.get(i);
                // A Question already in the cache is added as its cached copy. Any other one is
                // produced by QuestionRealmProxy.copyOrUpdate, using the same cache.
                Question cacheitem = (Question) cache.get(item);
                if (cacheitem != null) {
                    levelsRealmList.add(cacheitem);
                } else {
                    levelsRealmList.add(QuestionRealmProxy.copyOrUpdate(realm, levelsList.get(i), update, cache));
                }
            }
        }

        realmObjectCopy.realmSet$filterQuestionId(realmObjectSource.realmGet$filterQuestionId());

        return realmObject;
    }

    /**
     * Returns null when currentDepth exceeds maxDepth or the source is null. One cache, keyed by
     * source object, is shared through the whole walk and records each copy with the depth at
     * which it was filled.
     */
    public static Filter createDetachedCopy(Filter realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Filter unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Filter();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached copy; refill it when it is now reached at a lower depth.
            if (currentDepth >= cachedObject.a) {
                // For example, a Filter first filled at depth 2 and reached again at depth 1 fails
                // the test 1 >= 2. Its copy is then refilled and its stored depth becomes 1, which
                // lets its list go one level deeper.
                return (Filter) cachedObject.b;
            }
            unmanagedObject = (Filter) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        FilterRealmProxyInterface unmanagedCopy = (FilterRealmProxyInterface) unmanagedObject;
        FilterRealmProxyInterface realmSource = (FilterRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$level(realmSource.realmGet$level());
        // At the depth limit the copy gets a null list instead of an empty one. With maxDepth 0,
        // the root keeps level and filterQuestionId, but levels is null.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$levels(null);
        } else {
            RealmList<Question> managedlevelsList = realmSource.realmGet$levels();
            RealmList<Question> unmanagedlevelsList = new RealmList<Question>();
            unmanagedCopy.realmSet$levels(unmanagedlevelsList);
            // Each Question is copied one level deeper with the same cache. This branch runs only
            // when currentDepth is below maxDepth, so nextDepth never exceeds maxDepth.
            int nextDepth = currentDepth + 1;
            int size = managedlevelsList.size();
            for (int i = 0; i < size; i++) {
                Question item = QuestionRealmProxy.createDetachedCopy(managedlevelsList.get(i), nextDepth, maxDepth, cache);
                unmanagedlevelsList.add(item);
            }
        }
        unmanagedCopy.realmSet$filterQuestionId(realmSource.realmGet$filterQuestionId());
        return unmanagedObject;
    }

    /**
     * For level 2, three links and no filterQuestionId, the output is Filter =
     * proxy[{level:2},{levels:RealmList<Question>[3]},{filterQuestionId:null}]. Only the list size
     * is shown, not its items.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Filter = proxy[");
        stringBuilder.append("{level:");
        stringBuilder.append(realmGet$level());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{levels:");
        stringBuilder.append("RealmList<Question>[").append(realmGet$levels().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{filterQuestionId:");
        stringBuilder.append(realmGet$filterQuestionId() != null ? realmGet$filterQuestionId() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives code outside this object access to its ProxyState. copyOrUpdate and the list setters
     * read it through a RealmObjectProxy cast.
     */
    @Override
    public ProxyState<?> d() {
        return proxyState;
    }

    /**
     * Mixes the two strings and the long that equals also compares, starting from 17 and
     * multiplying by 31 at each step. The long is folded to 32 bits by XOR with its upper half.
     * For example, 4294967297 gives 4294967297 ^ 1 = 4294967296, which casts to 0.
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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass() means only another FilterRealmProxy can be equal, never a plain
        // Filter.
        if (o == null || getClass() != o.getClass()) return false;
        FilterRealmProxy aFilter = (FilterRealmProxy)o;

        // Two null paths count as a match; a null against a non-null does not. Table names follow
        // the same rule.
        String path = proxyState.a().i();
        String otherPath = aFilter.proxyState.a().i();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().h();
        String otherTableName = aFilter.proxyState.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.b().c() != aFilter.proxyState.b().c()) return false;

        return true;
    }

    /**
     * Holds the column index of each Filter field for one schema; the accessors read these longs
     * on every call.
     */
    static final class FilterColumnInfo extends ColumnInfo {
        long levelIndex;
        long levelsIndex;
        long filterQuestionIdIndex;

        /**
         * super(3) matches the three columns registered here. Each index comes from
         * addColumnDetails for the "Filter" schema entry, with the field name passed as both
         * arguments.
         */
        FilterColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Filter");
            this.levelIndex = addColumnDetails("level", "level", objectSchemaInfo);
            this.levelsIndex = addColumnDetails("levels", "levels", objectSchemaInfo);
            this.filterQuestionIdIndex = addColumnDetails("filterQuestionId", "filterQuestionId", objectSchemaInfo);
        }

        @Override
        protected final void a(ColumnInfo src, ColumnInfo dst) {
            final FilterColumnInfo srcInfo = (FilterColumnInfo) src;
            final FilterColumnInfo dstInfo = (FilterColumnInfo) dst;
            dstInfo.levelIndex = srcInfo.levelIndex;
            dstInfo.levelsIndex = srcInfo.levelsIndex;
            dstInfo.filterQuestionIdIndex = srcInfo.filterQuestionIdIndex;
        }
    }
}
