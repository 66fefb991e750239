/*
 * Binds the ResponseTeams model to a Realm table row whose only persisted column is the string
 * primary key objectId. A managed instance is made by placing realm, row and column info in the
 * thread-local BaseRealm.objectContext and then calling the constructor, which needs proxyState
 * already set by realm$injectObjectContext. copyOrUpdate and createOrUpdateUsingJsonObject look up
 * an existing row by key when the update flag is set and otherwise create one through
 * realm.createObjectInternal, while createDetachedCopy builds plain objects from managed ones.
 * equals and hashCode identify a proxy by Realm path, table name and row index.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.ResponseTeams;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class fy extends ResponseTeams implements fz, RealmObjectProxy {
    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands out this same instance.
     */
    private static final OsObjectSchemaInfo schemaInfo = createSchemaInfo();
    /**
     * Both stay null until realm$injectObjectContext runs, yet the accessors, hashCode and equals
     * dereference them.
     */
    private a columnInfo;
    private ProxyState<ResponseTeams> proxyState;

    /**
     * Column index cache for the ResponseTeams table; super(1) matches the single column it
     * registers.
     */
    static final class a extends ColumnInfo {
        long objectIdIndex;

        a(OsSchemaInfo osSchemaInfo) {
            super(1);
            // The index is resolved by name from the schema, so it follows the actual table layout
            // rather than a fixed position.
            this.objectIdIndex = addColumnDetails("objectId", "objectId", osSchemaInfo.getObjectSchemaInfo("ResponseTeams"));
        }

        /**
         * Copies the index from the first argument into the second so a cached instance can be
         * refreshed; both must be of type a or the cast fails.
         */
        @Override
        protected final void copy(ColumnInfo columnInfo, ColumnInfo columnInfo2) {
            ((a) columnInfo2).objectIdIndex = ((a) columnInfo).objectIdIndex;
        }
    }

    @Override
    public String realmGet$objectId() {
        // Validates the owning Realm before the row is touched.
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.objectIdIndex);
    }

    @Override
    public void realmSet$objectId(String str) {
        // While under construction the call returns without writing, because the key was fixed
        // when the row was created; afterwards any attempt to change it throws RealmException.
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'objectId' cannot be changed after object was created.");
        }
    }

    private static OsObjectSchemaInfo createSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ResponseTeams", 1, 0);
        // objectId is registered as the primary key and indexed but not required, which matches
        // the null-key lookups through findFirstNull below.
        builder.addPersistedProperty("objectId", RealmFieldType.STRING, true, true, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return schemaInfo;
    }

    fy() {
        // proxyState must already be non-null here, so realm$injectObjectContext has to run before
        // this body; callers set the thread context, construct, then clear it.
        this.proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The guard makes injection happen once; later calls keep the row already bound.
        if (this.proxyState == null) {
            // Reads what the caller placed in the thread-local context just before constructing
            // this proxy.
            BaseRealm.RealmObjectContext realmThreadContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
            this.columnInfo = (a) realmThreadContext.getColumnInfo();
            this.proxyState = new ProxyState<>(this);
            this.proxyState.setRealm$realm(realmThreadContext.getRealm());
            this.proxyState.setRow$realm(realmThreadContext.getRow());
            this.proxyState.setAcceptDefaultValue$realm(realmThreadContext.getAcceptDefaultValue());
            this.proxyState.setExcludeFields$realm(realmThreadContext.getExcludeFields());
        }
    }

    public static a createColumnInfo(OsSchemaInfo osSchemaInfo) {
        return new a(osSchemaInfo);
    }

    public static ResponseTeams createOrUpdateUsingJsonObject(Realm realm, JSONObject jSONObject, boolean z) throws JSONException {
        ResponseTeams responseTeams = null;
        List emptyList = Collections.emptyList();
        // With the update flag the JSON key selects an existing row: a null or absent objectId
        // searches for the null-key row, any other value is matched as a string. Example:
        // {"objectId":"t1"} with a row keyed t1 returns a proxy bound to that row and creates
        // nothing.
        if (z) {
            Table table = realm.getTable(ResponseTeams.class);
            long j = ((a) realm.getSchema().getColumnInfo(ResponseTeams.class)).objectIdIndex;
            long findFirstNull = jSONObject.isNull("objectId") ? table.findFirstNull(j) : table.findFirstString(j, jSONObject.getString("objectId"));
            if (findFirstNull != -1) {
                BaseRealm.RealmObjectContext realmThreadContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
                try {
                    // The context is cleared in finally so a failed construction cannot leave this
                    // row behind for the next proxy built on this thread.
                    realmThreadContext.set(realm, table.getUncheckedRow(findFirstNull), realm.getSchema().getColumnInfo(ResponseTeams.class), false, Collections.emptyList());
                    responseTeams = new fy();
                } finally {
                    realmThreadContext.clear();
                }
            }
        }
        // No match or no update flag: a missing key throws, an explicit null key creates a
        // null-keyed row, and any other value creates a row with that key; only the key is taken
        // from the JSON.
        if (responseTeams == null) {
            if (!jSONObject.has("objectId")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'objectId'.");
            } else if (jSONObject.isNull("objectId")) {
                responseTeams = (fy) realm.createObjectInternal(ResponseTeams.class, null, true, emptyList);
            } else {
                responseTeams = (fy) realm.createObjectInternal(ResponseTeams.class, jSONObject.getString("objectId"), true, emptyList);
            }
        }
        fz responseTeamsRealmProxy = (fz) responseTeams;
        return responseTeams;
    }

    public static ResponseTeams copyOrUpdate(Realm realm, ResponseTeams responseTeams, boolean z, Map<RealmModel, RealmObjectProxy> map) {
        // An object already managed on this thread by a Realm at the same path is returned as is;
        // a managed object from another thread is rejected.
        if ((responseTeams instanceof RealmObjectProxy) && ((RealmObjectProxy) responseTeams).realmGet$proxyState().getRealm$realm() != null) {
            BaseRealm realm2 = ((RealmObjectProxy) responseTeams).realmGet$proxyState().getRealm$realm();
            if (realm2.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            } else if (realm2.getPath().equals(realm.getPath())) {
                return responseTeams;
            }
        }
        BaseRealm.RealmObjectContext realmThreadContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // map holds source-to-managed pairs already produced in this pass, so one source object
        // reached twice yields a single row.
        RealmModel realmModel = (RealmObjectProxy) map.get(responseTeams);
        if (realmModel != null) {
            return (ResponseTeams) realmModel;
        }
        ResponseTeams responseTeams2 = null;
        boolean isUpdate;
        // isUpdate ends true only when the flag is set and a row with the same key, null included,
        // exists; that existing proxy is then returned through updateEmbeddedObject, otherwise
        // copy inserts a new row.
        if (z) {
            Table table = realm.getTable(ResponseTeams.class);
            long objectIdIndex = ((a) realm.getSchema().getColumnInfo(ResponseTeams.class)).objectIdIndex;
            String realmGet$objectId = ((fz) responseTeams).realmGet$objectId();
            long findFirstNull = realmGet$objectId == null ? table.findFirstNull(objectIdIndex) : table.findFirstString(objectIdIndex, realmGet$objectId);
            if (findFirstNull == -1) {
                isUpdate = false;
            } else {
                try {
                    realmThreadContext.set(realm, table.getUncheckedRow(findFirstNull), realm.getSchema().getColumnInfo(ResponseTeams.class), false, Collections.emptyList());
                    responseTeams2 = new fy();
                    map.put(responseTeams, (RealmObjectProxy) responseTeams2);
                } finally {
                    realmThreadContext.clear();
                }
                isUpdate = z;
            }
        } else {
            isUpdate = z;
        }
        return isUpdate ? updateEmbeddedObject(realm, responseTeams2, responseTeams, map) : copy(realm, responseTeams, z, map);
    }

    public static ResponseTeams copy(Realm realm, ResponseTeams responseTeams, boolean z, Map<RealmModel, RealmObjectProxy> map) {
        RealmModel realmModel = (RealmObjectProxy) map.get(responseTeams);
        if (realmModel != null) {
            return (ResponseTeams) realmModel;
        }
        // Only the key is copied because it is the sole persisted field; the new proxy goes into
        // map before returning so repeat references reuse it.
        ResponseTeams realmObject = (ResponseTeams) realm.createObjectInternal(ResponseTeams.class, ((fz) responseTeams).realmGet$objectId(), false, Collections.emptyList());
        map.put(responseTeams, (RealmObjectProxy) realmObject);
        fz responseTeamsRealmInterface = (fz) realmObject;
        return realmObject;
    }

    public static ResponseTeams createDetachedCopy(ResponseTeams responseTeams, int i, int i2, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> map) {
        // i is the current depth and i2 the limit; past the limit, or for null input, the result
        // is null.
        if (i > i2 || responseTeams == null) {
            return null;
        }
        RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) map.get(responseTeams);
        ResponseTeams unmanagedObject;
        // A first visit makes a new plain object; a repeat at the same or greater depth reuses it
        // untouched; a repeat at a shallower depth reuses it but lowers minDepth and refills it.
        // Example: seen first at depth 3 and then at depth 1, minDepth becomes 1 and objectId is
        // copied again.
        if (cacheData == null) {
            unmanagedObject = new ResponseTeams();
            map.put(responseTeams, new RealmObjectProxy.CacheData<>(i, unmanagedObject));
        } else if (i >= cacheData.minDepth) {
            return (ResponseTeams) cacheData.object;
        } else {
            unmanagedObject = (ResponseTeams) cacheData.object;
            cacheData.minDepth = i;
        }
        fz responseTeamsRealmInterface = (fz) unmanagedObject;
        fz responseTeamsRealmInterface2 = (fz) responseTeams;
        responseTeamsRealmInterface.realmSet$objectId(responseTeamsRealmInterface2.realmGet$objectId());
        return unmanagedObject;
    }

    /**
     * Returns the existing managed object unchanged: objectId is the only field and is also the
     * key it was found by, so there is nothing else to overwrite.
     */
    static ResponseTeams updateEmbeddedObject(Realm realm, ResponseTeams responseTeams, ResponseTeams responseTeams2, Map<RealmModel, RealmObjectProxy> map) {
        fz responseTeamsRealmInterface = (fz) responseTeams;
        fz responseTeamsRealmInterface2 = (fz) responseTeams2;
        return responseTeams;
    }

    @Override
    public String toString() {
        // Proxies that fail RealmObject.isValid print a fixed marker instead of reading the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ResponseTeams = proxy[");
        stringBuilder.append("{objectId:");
        // Example output: ResponseTeams = proxy[{objectId:t1}], or objectId:null when the key is
        // null.
        stringBuilder.append(realmGet$objectId() != null ? realmGet$objectId() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    @Override
    public int hashCode() {
        String path = this.proxyState.getRealm$realm().getPath();
        String name = this.proxyState.getRow$realm().getTable().getName();
        long index = this.proxyState.getRow$realm().getIndex();
        // 527 is 17*31; the path hash is combined with the table name hash and the row index
        // folded to an int by xoring its upper and lower 32 bits, with a null path or name adding
        // 0.
        return (((((path != null ? path.hashCode() : 0) + 527) * 31) + (name != null ? name.hashCode() : 0)) * 31) + ((int) ((index >>> 32) ^ index));
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equal only for the same proxy class with matching Realm path, table name and row index,
        // the same fields hashCode uses, so two distinct proxies of one row compare equal.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        fy responseTeamsRealmProxy = (fy) obj;
        String path = this.proxyState.getRealm$realm().getPath();
        String path2 = responseTeamsRealmProxy.proxyState.getRealm$realm().getPath();
        if (path == null ? path2 != null : !path.equals(path2)) {
            return false;
        }
        String name = this.proxyState.getRow$realm().getTable().getName();
        String name2 = responseTeamsRealmProxy.proxyState.getRow$realm().getTable().getName();
        return (name == null ? name2 == null : name.equals(name2)) && this.proxyState.getRow$realm().getIndex() == responseTeamsRealmProxy.proxyState.getRow$realm().getIndex();
    }
}
