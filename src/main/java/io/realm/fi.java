/*
 * Maps the Query model onto a Realm table row. The nested column-index class resolves one position
 * per persisted property by name, and the realmGet$/realmSet$ accessors read and write the bound
 * row through proxyState at those positions. The static helpers do four jobs, each threading an
 * identity cache: build the expected schema, create or update a row from a JSONObject, copy or
 * merge a Query into a Realm, and make a detached copy down to a depth limit. columnInfo and
 * proxyState are filled by c() from the thread-local BaseRealm.f context. Before each new fi() the
 * helpers call objectContext.a(...) with the realm and found row, and they call objectContext.f()
 * in a finally block.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.Query;
import com.evrilix.collect.plus.data.model.QueryCondition;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class fi extends Query implements RealmObjectProxy, fj {
    /**
     * Built once during class initialisation and handed out unchanged by
     * getExpectedObjectSchemaInfo.
     */
    private static final io.realm.internal.OsObjectSchemaInfo infoProvider = createExpectedObjectSchemaInfo();

    /**
     * Holds one long column index per persisted property. super(8) must match the eight lookups
     * below and the eight properties declared in createExpectedObjectSchemaInfo, so a new property
     * needs a field here, a lookup in the constructor and a line in the copy method.
     */
    static final class a_2 extends io.realm.internal.ColumnInfo {
        long objectIdIndex;
        long formIdIndex;
        long monitoringFormIdIndex;
        long operatorIndex;
        long isActiveIndex;
        long updatedAtIndex;
        long createdAtIndex;
        long queryConditionsIndex;

        a_2(io.realm.internal.OsSchemaInfo schemaInfo) {
            super(8);
            // The "Query" name must match the name given to the schema builder, since every index
            // below is read from this object schema.
            io.realm.internal.OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Query");
            this.objectIdIndex = a("objectId", "objectId", objectSchemaInfo);
            this.formIdIndex = a("formId", "formId", objectSchemaInfo);
            this.monitoringFormIdIndex = a("monitoringFormId", "monitoringFormId", objectSchemaInfo);
            this.operatorIndex = a("operator", "operator", objectSchemaInfo);
            this.isActiveIndex = a("isActive", "isActive", objectSchemaInfo);
            this.updatedAtIndex = a("updatedAt", "updatedAt", objectSchemaInfo);
            this.createdAtIndex = a("createdAt", "createdAt", objectSchemaInfo);
            this.queryConditionsIndex = a("queryConditions", "queryConditions", objectSchemaInfo);
        }

        @Override
        protected final void a(io.realm.internal.ColumnInfo rawSrc, io.realm.internal.ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.objectIdIndex = src.objectIdIndex;
            dst.formIdIndex = src.formIdIndex;
            dst.monitoringFormIdIndex = src.monitoringFormIdIndex;
            dst.operatorIndex = src.operatorIndex;
            dst.isActiveIndex = src.isActiveIndex;
            dst.updatedAtIndex = src.updatedAtIndex;
            dst.createdAtIndex = src.createdAtIndex;
            dst.queryConditionsIndex = src.queryConditionsIndex;
        }
    }

    /**
     * Null until c() runs; every accessor dereferences it, so calling one before c() fails with
     * NullPointerException.
     */
    private a_2 columnInfo;
    private ProxyState<Query> proxyState;

    fi() {
        proxyState.g();
    }

    @Override
    public void c() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext threadContext = BaseRealm.f.get();
        columnInfo = (a_2) threadContext.c();
        proxyState = new ProxyState<Query>(this);
        proxyState.a(threadContext.a());
        proxyState.a(threadContext.b());
        proxyState.a(threadContext.d());
        proxyState.a(threadContext.e());
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$objectId() {
        // Every accessor here starts with proxyState.a().f() before it touches the row.
        proxyState.a().f();
        return proxyState.b().l(columnInfo.objectIdIndex);
    }

    @Override
    public void realmSet$objectId(String value) {
        // When proxyState.f() reports true the value is dropped silently. On the other path the
        // call always ends in RealmException, so objectId can only be given when the row is
        // created, as copy does.
        if (proxyState.f()) {
            return;
        }
        proxyState.a().f();
        throw new RealmException("Primary key field 'objectId' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$formId() {
        proxyState.a().f();
        return proxyState.b().l(columnInfo.formIdIndex);
    }

    @Override
    public void realmSet$formId(String value) {
        // Every nullable setter follows this pattern. When proxyState.f() is true but c() is
        // false, the value is discarded. When both are true, the write goes through the row's
        // table, using row.c() (the value hashCode treats as the row index) and a trailing true
        // flag. Otherwise the write goes to the row itself: c(index) for null and a(index, value)
        // for anything else.
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.formIdIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.formIdIndex, row.c(), value, true);
            }

        } else {
            proxyState.a().f();

            if (value == null) {
                proxyState.b().c(columnInfo.formIdIndex);
            } else {
                proxyState.b().a(columnInfo.formIdIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$monitoringFormId() {
        proxyState.a().f();
        return proxyState.b().l(columnInfo.monitoringFormIdIndex);
    }

    @Override
    public void realmSet$monitoringFormId(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.monitoringFormIdIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.monitoringFormIdIndex, row.c(), value, true);
            }

        } else {
            proxyState.a().f();

            if (value == null) {
                proxyState.b().c(columnInfo.monitoringFormIdIndex);
            } else {
                proxyState.b().a(columnInfo.monitoringFormIdIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$operator() {
        proxyState.a().f();
        return proxyState.b().l(columnInfo.operatorIndex);
    }

    @Override
    public void realmSet$operator(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.operatorIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.operatorIndex, row.c(), value, true);
            }

        } else {
            proxyState.a().f();

            if (value == null) {
                proxyState.b().c(columnInfo.operatorIndex);
            } else {
                proxyState.b().a(columnInfo.operatorIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$isActive() {
        proxyState.a().f();
        // isActive is a primitive boolean, so neither its getter nor its setter has a null branch;
        // the JSON import rejects a null isActive for the same reason.
        return proxyState.b().h(columnInfo.isActiveIndex);
    }

    @Override
    public void realmSet$isActive(boolean value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            io.realm.internal.Row row = proxyState.b();
            row.b().a(columnInfo.isActiveIndex, row.c(), value, true);

        } else {
            proxyState.a().f();

            proxyState.b().a(columnInfo.isActiveIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Date realmGet$updatedAt() {
        proxyState.a().f();
        // The two Date getters are the only ones that check b(index) first; when it reports true
        // they return null without calling k(index).
        if (proxyState.b().b(columnInfo.updatedAtIndex)) {
            return null;
        }
        return proxyState.b().k(columnInfo.updatedAtIndex);
    }

    @Override
    public void realmSet$updatedAt(Date value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.updatedAtIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.updatedAtIndex, row.c(), value, true);
            }

        } else {
            proxyState.a().f();

            if (value == null) {
                proxyState.b().c(columnInfo.updatedAtIndex);
            } else {
                proxyState.b().a(columnInfo.updatedAtIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Date realmGet$createdAt() {
        proxyState.a().f();
        if (proxyState.b().b(columnInfo.createdAtIndex)) {
            return null;
        }
        return proxyState.b().k(columnInfo.createdAtIndex);
    }

    @Override
    public void realmSet$createdAt(Date value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            io.realm.internal.Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.createdAtIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.createdAtIndex, row.c(), value, true);
            }

        } else {
            proxyState.a().f();

            if (value == null) {
                proxyState.b().c(columnInfo.createdAtIndex);
            } else {
                proxyState.b().a(columnInfo.createdAtIndex, value);
            }
        }
    }

    /**
     * Built lazily on the first read and reused afterwards, so every caller gets the same
     * RealmList instance; the setter writes through the row and does not replace this field.
     */
    private RealmList<QueryCondition> queryConditionsList;
    @SuppressWarnings("cast")
    @Override
    public RealmList<QueryCondition> realmGet$queryConditions() {
        proxyState.a().f();
        if (queryConditionsList != null) {
            return queryConditionsList;
        }
        final Class<QueryCondition> clazz = QueryCondition.class;
        final io.realm.internal.OsList osList = proxyState.b().d(columnInfo.queryConditionsIndex);
        queryConditionsList = new RealmList<>(clazz, osList, proxyState.a());
        return queryConditionsList;
    }

    @Override
    public void realmSet$queryConditions(RealmList<QueryCondition> value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            // The same field name createOrUpdateUsingJsonObject puts into excludeFields; when
            // proxyState.d() contains it, this setter returns without touching the row.
            if (proxyState.d().contains("queryConditions")) {
                return;
            }
            // Unmanaged items are copied into the Realm before they are linked.
            if (value != null && !value.d()) {
                Realm realm = (Realm) proxyState.a();
                RealmList<QueryCondition> original = value;
                // The caller's list is left untouched; only the local reference moves to a rebuilt
                // list in which null and already managed items are kept as they are.
                value = new RealmList<>();
                for (QueryCondition item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.a(item));
                    }
                }
            }
        }

        proxyState.a().f();
        io.realm.internal.OsList osList = proxyState.b().d(columnInfo.queryConditionsIndex);
        // When value.size() equals osList.c(), each element is passed with its position to
        // osList.b(i, ...) and nothing else runs. For example, a three-item value against a
        // three-entry list makes three indexed calls, while a two-item value takes the path below.
        if (value != null && value.size() == osList.c()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                QueryCondition linkedObject = value.get(i);
                proxyState.a(linkedObject);
                // Each element is cast to RealmObjectProxy and must be bound, because its row
                // index is read through d().b().c(); proxyState.a(linkedObject) runs on it first.
                osList.b(i, ((RealmObjectProxy) linkedObject).d().b().c());
            }
            return;
        }

        // On this path osList.b() runs before anything else. A null value then stops here with
        // nothing appended; otherwise each element is passed in order to the one-argument
        // osList.b(...).
        osList.b();
        if (value == null) {
            return;
        }
        int objects = value.size();
        for (int i = 0; i < objects; i++) {
            QueryCondition linkedObject = value.get(i);
            proxyState.a(linkedObject);
            osList.b(((RealmObjectProxy) linkedObject).d().b().c());
        }
    }

    @SuppressWarnings("all")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The count 8 must equal the number of properties added below.
        OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2("Query", 8, 0);
        // objectId is the only property given true in both of the first two flags, and its column
        // is the one every primary-key lookup in this class uses.
        builder.a("objectId", RealmFieldType.STRING, true, true, false);
        builder.a("formId", RealmFieldType.STRING, false, false, false);
        builder.a("monitoringFormId", RealmFieldType.STRING, false, false, false);
        builder.a("operator", RealmFieldType.STRING, false, false, false);
        // isActive is the only property whose last flag is true, which matches the primitive field
        // and the null rejection in the JSON import.
        builder.a("isActive", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("updatedAt", RealmFieldType.DATE, false, false, false);
        builder.a("createdAt", RealmFieldType.DATE, false, false, false);
        // The link target name must match the QueryCondition model's table name.
        builder.a("queryConditions", RealmFieldType.LIST, "QueryCondition");
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return infoProvider;
    }

    /**
     * Resolves a fresh set of column indices against the given schema each time it is called.
     */
    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * With update true, the row is first looked up by objectId. If it is found, the proxy is bound
     * to that row. Otherwise a new object is created keyed by the JSON objectId. Only keys present
     * in the JSON are applied, so absent keys keep the row's current values.
     */
    public static Query createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Only "queryConditions" is ever added to it, so capacity 1 is enough.
        final List<String> excludeFields = new ArrayList<String>(1);
        fi obj = null;
        if (update) {
            Table table = realm.c(Query.class);
            long pkColumnIndex = ((a_2) realm.m().c(Query.class)).objectIdIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true when the key is absent, so an update without objectId
            // takes the null-key lookup rather than failing here.
            if (json.isNull("objectId")) {
                rowIndex = table.o(pkColumnIndex);
            } else {
                rowIndex = table.b(pkColumnIndex, json.getString("objectId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
                try {
                    objectContext.a(realm, table.i(rowIndex), realm.m().c(Query.class), false, Collections.<String> emptyList());
                    obj = new fi();
                } finally {
                    objectContext.f();
                }
            }
        }
        if (obj == null) {
            // The list is excluded from object creation because the queryConditions block at the
            // end fills it from the JSON array.
            if (json.has("queryConditions")) {
                excludeFields.add("queryConditions");
            }
            if (json.has("objectId")) {
                if (json.isNull("objectId")) {
                    obj = (fi) realm.a(Query.class, null, true, excludeFields);
                } else {
                    obj = (fi) realm.a(Query.class, json.getString("objectId"), true, excludeFields);
                }
            } else {
                // Thrown only when no existing row was bound above, so an update that matched a
                // row by a null or absent objectId never reaches this check.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'objectId'.");
            }
        }
        fj objProxy = (fj) obj;
        if (json.has("formId")) {
            if (json.isNull("formId")) {
                objProxy.realmSet$formId(null);
            } else {
                objProxy.realmSet$formId((String) json.getString("formId"));
            }
        }
        if (json.has("monitoringFormId")) {
            if (json.isNull("monitoringFormId")) {
                objProxy.realmSet$monitoringFormId(null);
            } else {
                objProxy.realmSet$monitoringFormId((String) json.getString("monitoringFormId"));
            }
        }
        if (json.has("operator")) {
            if (json.isNull("operator")) {
                objProxy.realmSet$operator(null);
            } else {
                objProxy.realmSet$operator((String) json.getString("operator"));
            }
        }
        if (json.has("isActive")) {
            if (json.isNull("isActive")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isActive' to null.");
            } else {
                objProxy.realmSet$isActive((boolean) json.getBoolean("isActive"));
            }
        }
        if (json.has("updatedAt")) {
            if (json.isNull("updatedAt")) {
                objProxy.realmSet$updatedAt(null);
            } else {
                // String timestamps go through JsonUtils.stringToDate. Any other value is read
                // with getLong as epoch milliseconds, so 1000 yields one second after the epoch; a
                // non-numeric value makes getLong throw JSONException.
                Object timestamp = json.get("updatedAt");
                if (timestamp instanceof String) {
                    objProxy.realmSet$updatedAt(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$updatedAt(new Date(json.getLong("updatedAt")));
                }
            }
        }
        if (json.has("createdAt")) {
            if (json.isNull("createdAt")) {
                objProxy.realmSet$createdAt(null);
            } else {
                Object timestamp = json.get("createdAt");
                if (timestamp instanceof String) {
                    objProxy.realmSet$createdAt(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$createdAt(new Date(json.getLong("createdAt")));
                }
            }
        }
        if (json.has("queryConditions")) {
            if (json.isNull("queryConditions")) {
                // A JSON null goes through the list setter with null.
                objProxy.realmSet$queryConditions(null);
            } else {
                // The existing entries are cleared first, so the result holds exactly the JSON
                // array's items in array order. Each item is converted with the same update flag
                // this call received.
                objProxy.realmGet$queryConditions().clear();
                JSONArray array = json.getJSONArray("queryConditions");
                for (int i = 0; i < array.length(); i++) {
                    QueryCondition item = fg.a(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$queryConditions().add(item);
                }
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static com.evrilix.collect.plus.data.model.Query copyOrUpdate(Realm realm, com.evrilix.collect.plus.data.model.Query object,
                                                                            boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Only a source already bound to a realm is checked here. An owner whose c_3 differs from
        // this realm's c_3 is rejected, and one whose i() equals this realm's i() is returned as
        // is, with no copy.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).d().a() != null) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            BaseRealm otherRealm = ((RealmObjectProxy) cachedRealmObject).d().a();
            if (otherRealm.c_3 != realm.c_3) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                                                   " threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.i().equals(realm.i())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        // A source already handled in this pass returns the object recorded for it, so shared
        // references map to one result.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Query) cachedRealmObject;
        }
        fi realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.c(Query.class);
            long pkColumnIndex = ((a_2) realm.m().c(Query.class)).objectIdIndex;
            long rowIndex = Table.NO_MATCH;
            // Same lookup as the JSON import, except the key comes from the source object; a null
            // key uses the o(pk) lookup.
            String primaryKeyValue = ((fj) object).realmGet$objectId();
            if (primaryKeyValue == null) {
                rowIndex = table.o(pkColumnIndex);
            } else {
                rowIndex = table.b(pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.a(realm, table.i(rowIndex), realm.m().c(Query.class), false, Collections.<String> emptyList());
                    realmObject = new fi();
                    // Recorded before update runs, so later cache lookups for this source in the
                    // same pass return the bound row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.f();
                }
            }
        }
        // copy runs when update is false or no row carried the key; update runs only for an
        // existing row.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    public static com.evrilix.collect.plus.data.model.Query copy(Realm realm, com.evrilix.collect.plus.data.model.Query newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Query) cachedRealmObject;
        }
        // objectId is passed at creation instead of through realmSet$objectId, because that setter
        // throws RealmException on a bound proxy.
        Query realmObject = realm.a(Query.class, ((fj) newObject).realmGet$objectId(), false, Collections.<String>emptyList());
        // Cached before the fields are copied, so a later cache lookup for this source during the
        // same pass resolves to this object.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        fj realmObjectSource = (fj) newObject;
        fj realmObjectCopy = (fj) realmObject;

        realmObjectCopy.realmSet$formId(realmObjectSource.realmGet$formId());
        realmObjectCopy.realmSet$monitoringFormId(realmObjectSource.realmGet$monitoringFormId());
        realmObjectCopy.realmSet$operator(realmObjectSource.realmGet$operator());
        realmObjectCopy.realmSet$isActive(realmObjectSource.realmGet$isActive());
        realmObjectCopy.realmSet$updatedAt(realmObjectSource.realmGet$updatedAt());
        realmObjectCopy.realmSet$createdAt(realmObjectSource.realmGet$createdAt());

        RealmList<QueryCondition> queryConditionsList = realmObjectSource.realmGet$queryConditions();
        // A null source list leaves the new object's list as created; otherwise the list is
        // cleared and refilled in source order, using cached results where present.
        if (queryConditionsList != null) {
            RealmList<QueryCondition> queryConditionsRealmList = realmObjectCopy.realmGet$queryConditions();
            queryConditionsRealmList.clear();
            for (int i = 0; i < queryConditionsList.size(); i++) {
                QueryCondition queryConditionsItem = queryConditionsList.get(i);
                QueryCondition cacheQueryCondition = (QueryCondition) cache.get(queryConditionsItem);
                if (cacheQueryCondition != null) {
                    queryConditionsRealmList.add(cacheQueryCondition);
                } else {
                    queryConditionsRealmList.add(fg.a(realm, queryConditionsItem, update, cache));
                }
            }
        }
        return realmObject;
    }

    public static com.evrilix.collect.plus.data.model.Query createDetachedCopy(com.evrilix.collect.plus.data.model.Query realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null for a null source or once the depth passes maxDepth, which stops recursion
        // through the list.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        Query unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Query();
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
        } else {
            // A revisit at the same or a deeper level reuses the earlier copy unchanged. A revisit
            // at a shallower level refills that same instance and lowers minDepth so its list can
            // reach further. For example, with maxDepth 2, an object first met at depth 2 gets a
            // null list, and meeting it again at depth 1 refills it with children at depth 2.
            if (currentDepth >= cachedObject.minDepth) {
                return (Query) cachedObject.object;
            }
            unmanagedObject = (Query) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        fj unmanagedCopy = (fj) unmanagedObject;
        fj realmSource = (fj) realmObject;

        // Works because the target is an unmanaged Query, not a bound fi whose objectId setter
        // throws.
        unmanagedCopy.realmSet$objectId(realmSource.realmGet$objectId());

        unmanagedCopy.realmSet$formId(realmSource.realmGet$formId());
        unmanagedCopy.realmSet$monitoringFormId(realmSource.realmGet$monitoringFormId());
        unmanagedCopy.realmSet$operator(realmSource.realmGet$operator());
        unmanagedCopy.realmSet$isActive(realmSource.realmGet$isActive());
        unmanagedCopy.realmSet$updatedAt(realmSource.realmGet$updatedAt());
        unmanagedCopy.realmSet$createdAt(realmSource.realmGet$createdAt());

        // At the depth limit the list is set to null rather than an empty list, so a cut-off list
        // can be told apart from a source list that is really empty.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$queryConditions(null);
        } else {
            RealmList<QueryCondition> managedQueryConditionsList = realmSource.realmGet$queryConditions();
            // The empty list is attached before the loop, and items are added to that same
            // instance afterwards.
            RealmList<QueryCondition> unmanagedQueryConditionsList = new RealmList<QueryCondition>();
            unmanagedCopy.realmSet$queryConditions(unmanagedQueryConditionsList);
            int nextDepth = currentDepth + 1;
            int size = managedQueryConditionsList.size();
            for (int i = 0; i < size; i++) {
                QueryCondition item = fg.a(managedQueryConditionsList.get(i), nextDepth, maxDepth, cache);
                unmanagedQueryConditionsList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * objectId is not copied because the target was found by that key. Every nested item is
     * handled with update set to true, regardless of the flag copyOrUpdate received.
     */
    static Query update(Realm realm, Query realmObject, Query newObject, Map <RealmModel, RealmObjectProxy> cache) {
        fj realmObjectTarget = (fj) realmObject;
        fj realmObjectSource = (fj) newObject;
        realmObjectTarget.realmSet$formId(realmObjectSource.realmGet$formId());
        realmObjectTarget.realmSet$monitoringFormId(realmObjectSource.realmGet$monitoringFormId());
        realmObjectTarget.realmSet$operator(realmObjectSource.realmGet$operator());
        realmObjectTarget.realmSet$isActive(realmObjectSource.realmGet$isActive());
        realmObjectTarget.realmSet$updatedAt(realmObjectSource.realmGet$updatedAt());
        realmObjectTarget.realmSet$createdAt(realmObjectSource.realmGet$createdAt());
        RealmList<QueryCondition> queryConditionsList = realmObjectSource.realmGet$queryConditions();
        RealmList<QueryCondition> queryConditionsRealmList = realmObjectTarget.realmGet$queryConditions();
        int i = 0;
        // Equal sizes replace entries in place by position. Any other case, including a null
        // source list, clears the target first; for example, a two-item source against a
        // three-item target leaves exactly the two source items.
        if (queryConditionsList != null && queryConditionsList.size() == queryConditionsRealmList.size()) {
            int objects = queryConditionsList.size();
            for (i = 0; i < objects; i++) {
                QueryCondition queryConditionsItem = queryConditionsList.get(i);
                QueryCondition cacheQueryCondition = (QueryCondition) cache.get(queryConditionsItem);
                if (cacheQueryCondition != null) {
                    queryConditionsRealmList.set(i, cacheQueryCondition);
                } else {
                    queryConditionsRealmList.set(i, fg.a(realm, queryConditionsItem, true, cache));
                }
            }
        } else {
            queryConditionsRealmList.clear();
            if (queryConditionsList != null) {
                for (i = 0; i < queryConditionsList.size(); i++) {
                    QueryCondition queryConditionsItem = queryConditionsList.get(i);
                    QueryCondition cacheQueryCondition = (QueryCondition) cache.get(queryConditionsItem);
                    if (cacheQueryCondition != null) {
                        queryConditionsRealmList.add(cacheQueryCondition);
                    } else {
                        queryConditionsRealmList.add(fg.a(realm, queryConditionsItem, true, cache));
                    }
                }
            }
        }
        return realmObject;
    }

    @Override
    public String toString() {
        // A proxy that RealmObject.isValid rejects prints a fixed string without reading any
        // column.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Query = proxy[");
        stringBuilder.append("{objectId:");
        stringBuilder.append(realmGet$objectId() != null ? realmGet$objectId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{formId:");
        stringBuilder.append(realmGet$formId() != null ? realmGet$formId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{monitoringFormId:");
        stringBuilder.append(realmGet$monitoringFormId() != null ? realmGet$monitoringFormId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{operator:");
        stringBuilder.append(realmGet$operator() != null ? realmGet$operator() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isActive:");
        stringBuilder.append(realmGet$isActive());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatedAt:");
        stringBuilder.append(realmGet$updatedAt() != null ? realmGet$updatedAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdAt:");
        stringBuilder.append(realmGet$createdAt() != null ? realmGet$createdAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{queryConditions:");
        // The list is shown only by its size, for example "RealmList<QueryCondition>[2]", so
        // printing never walks the linked objects.
        stringBuilder.append("RealmList<QueryCondition>[").append(realmGet$queryConditions().size()).append("]");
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
        // Identity is the realm's i() value, the table's h() name and the row index, the same
        // three values equals compares, so two proxies on one row hash alike whatever their field
        // values.
        String realmName = proxyState.a().i();
        String tableName = proxyState.b().b().h();
        long rowIndex = proxyState.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index by XORing its high and low halves; row 5 contributes 5, and
        // row 2^32 contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() must match exactly, so a plain Query or a subclass is never equal to a proxy
        // even when it holds the same values.
        if (o == null || getClass() != o.getClass()) return false;
        fi aQuery = (fi)o;

        String path = proxyState.a().i();
        String otherPath = aQuery.proxyState.a().i();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().h();
        String otherTableName = aQuery.proxyState.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Two proxies on different rows are unequal even when every column value matches.
        if (proxyState.b().c() != aQuery.proxyState.b().c()) return false;

        return true;
    }

}
