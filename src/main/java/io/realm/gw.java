/*
 * Backs a RuleType with a row in a Realm table of four columns: objectId, code, isActive and
 * isPlugin. Each instance takes its column indices and ProxyState from the thread-local
 * BaseRealm.f context in c(), so callers set that context before constructing one and clear it in
 * a finally block. Fields are read and written through the gx accessor interface, so copy, update
 * and createDetachedCopy work on managed and unmanaged objects alike. copyOrUpdate and
 * createOrUpdateUsingJsonObject find rows by objectId, then either fill a new row or overwrite an
 * existing one.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.RuleType;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class gw extends RuleType
        implements RealmObjectProxy, gx {

    /**
     * Holds the table column index of each of the four fields, looked up by name in the RuleType
     * schema.
     */
    static final class RuleTypeColumnInfo extends ColumnInfo {
        long objectIdIndex;
        long codeIndex;
        long isActiveIndex;
        long isPluginIndex;

        RuleTypeColumnInfo(OsSchemaInfo schemaInfo) {
            // The 4 matches the four lookups below, so adding a field means raising it and adding
            // both a lookup and a line in the copy method.
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RuleType");
            this.objectIdIndex = this.a("objectId", "objectId", objectSchemaInfo);
            this.codeIndex = this.a("code", "code", objectSchemaInfo);
            this.isActiveIndex = this.a("isActive", "isActive", objectSchemaInfo);
            this.isPluginIndex = this.a("isPlugin", "isPlugin", objectSchemaInfo);
        }

        @Override
        protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RuleTypeColumnInfo src = (RuleTypeColumnInfo) rawSrc;
            final RuleTypeColumnInfo dst = (RuleTypeColumnInfo) rawDst;
            dst.objectIdIndex = src.objectIdIndex;
            dst.codeIndex = src.codeIndex;
            dst.isActiveIndex = src.isActiveIndex;
            dst.isPluginIndex = src.isPluginIndex;
        }
    }

    private RuleTypeColumnInfo columnInfo;
    private ProxyState<RuleType> proxyState;

    gw() {
        this.proxyState.g();
    }

    @Override
    public void c() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.f.get();
        this.columnInfo = (RuleTypeColumnInfo) context.c();
        this.proxyState = new ProxyState<RuleType>(this);
        proxyState.a(context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());
    }

    @SuppressWarnings("cast")
    public String realmGet$objectId() {
        proxyState.a().f();
        return (java.lang.String) proxyState.b().l(columnInfo.objectIdIndex);
    }

    /**
     * When proxyState.f() is false this always throws, since objectId is the primary key. When it
     * is true the value is dropped without effect, because the key is fixed when realm.a creates
     * the row.
     */
    public void realmSet$objectId(String value) {
        if (!proxyState.f()) {
            // primary key can't be changed after the object is created.
            proxyState.a().f();
            throw new RealmException("Primary key field 'objectId' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$code() {
        proxyState.a().f();
        return (java.lang.String) proxyState.b().l(columnInfo.codeIndex);
    }

    /**
     * Has two write paths. When proxyState.f() holds, the write is skipped unless proxyState.c()
     * also holds, and otherwise goes through the row's table with the row index and a true flag.
     * When it doesn't hold, the realm's f() runs first and the row is written directly. A null
     * value takes its own call in both paths.
     */
    public void realmSet$code(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.codeIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.codeIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().f();
            if (value == null) {
                proxyState.b().c(columnInfo.codeIndex);
            } else {
                proxyState.b().a(columnInfo.codeIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public boolean realmGet$isActive() {
        proxyState.a().f();
        return (boolean) proxyState.b().h(columnInfo.isActiveIndex);
    }

    /**
     * Uses the same two paths as realmSet$code, with no null case because the field is a primitive
     * boolean.
     */
    public void realmSet$isActive(boolean value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            row.b().a(columnInfo.isActiveIndex, row.c(), value, true);
        } else {
            proxyState.a().f();
            proxyState.b().a(columnInfo.isActiveIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public boolean realmGet$isPlugin() {
        proxyState.a().f();
        return (boolean) proxyState.b().h(columnInfo.isPluginIndex);
    }

    public void realmSet$isPlugin(boolean value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            row.b().a(columnInfo.isPluginIndex, row.c(), value, true);
        } else {
            proxyState.a().f();
            proxyState.b().a(columnInfo.isPluginIndex, value);
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The count of 4 must match the number of builder.a calls below. Only objectId gets true
        // for the first two flags, and only the two booleans get true for the last flag, matching
        // the JSON path that refuses null for them.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RuleType", 4, 0);
        builder.a("objectId", RealmFieldType.STRING, true, true, false);
        builder.a("code", RealmFieldType.STRING, false, false, false);
        builder.a("isActive", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("isPlugin", RealmFieldType.BOOLEAN, false, false, true);
        return builder.a();
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return schemaInfo;
    }

    public static RuleTypeColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RuleTypeColumnInfo(schemaInfo);
    }

    public static RuleType createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        RuleType obj = null;
        if (update) {
            Table table = realm.c(RuleType.class);
            RuleTypeColumnInfo columnInfo = (RuleTypeColumnInfo) realm.m().c(RuleType.class);
            long pkColumnIndex = columnInfo.objectIdIndex;
            long rowIndex = -1L;
            // org.json's isNull is also true for a missing key, so with update set and no objectId
            // in the JSON, the row with a null key is looked up first. The missing-key exception
            // below fires only if that lookup finds nothing.
            if (json.isNull("objectId")) {
                rowIndex = table.o(pkColumnIndex);
            } else {
                Object value = json.getString("objectId");
                rowIndex = table.b(pkColumnIndex, (String) value);
            }
            // -1 means no row has this key. The context is set just long enough for the
            // constructor to pick it up through c(), and the finally block clears it even if
            // construction throws.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
                try {
                    objectContext.a(realm, table.i(rowIndex), realm.m().c(RuleType.class), false, Collections.emptyList());
                    obj = new gw();
                } finally {
                    objectContext.f();
                }
            }
        }
        if (obj == null) {
            // Reached when update is false or no matching row exists. A new row is created with
            // the JSON key, or with a null key when the JSON holds an explicit null.
            if (!json.has("objectId")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'objectId'.");
            }
            if (json.isNull("objectId")) {
                obj = (gw) realm.a(RuleType.class, null, true, excludeFields);
            } else {
                obj = (gw) realm.a(RuleType.class, json.getString("objectId"), true, excludeFields);
            }
        }

        final gx objProxy = (gx) obj;
        // Keys absent from the JSON leave the field as it is, so applying
        // {"objectId":"r1","isActive":false} to an existing r1 keeps its code and isPlugin. A null
        // code clears the field, while a null for either boolean throws.
        if (json.has("code")) {
            if (json.isNull("code")) {
                objProxy.realmSet$code(null);
            } else {
                objProxy.realmSet$code((String) json.getString("code"));
            }
        }
        if (json.has("isActive")) {
            if (json.isNull("isActive")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isActive' to null.");
            } else {
                objProxy.realmSet$isActive((boolean) json.getBoolean("isActive"));
            }
        }
        if (json.has("isPlugin")) {
            if (json.isNull("isPlugin")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isPlugin' to null.");
            } else {
                objProxy.realmSet$isPlugin((boolean) json.getBoolean("isPlugin"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static RuleType copyOrUpdate(Realm realm, RuleType object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // An object already managed by a realm with the same i() is returned unchanged. One from a
        // realm whose c_3 differs is rejected.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy)object;
            ProxyState<?> otherState = objectProxy.d();
            if (otherState.a() != null) {
                BaseRealm otherRealm = otherState.a();
                if (otherRealm.c_3 != realm.c_3) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.i().equals(realm.i())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        // The cache maps source objects to managed ones, so the same source reached twice in one
        // copy yields one row instead of a second insert.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RuleType) cachedRealmObject;
        }

        RuleType realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.c(RuleType.class);
            RuleTypeColumnInfo columnInfo = (RuleTypeColumnInfo) realm.m().c(RuleType.class);
            long pkColumnIndex = columnInfo.objectIdIndex;
            String value = ((gx) object).realmGet$objectId();
            long rowIndex = -1L;
            // The key lookup mirrors createOrUpdateUsingJsonObject: a null key uses table.o, any
            // other key uses table.b, and a result of -1 falls back to copy, which inserts a new
            // row.
            if (value == null) {
                rowIndex = table.o(pkColumnIndex);
            } else {
                rowIndex = table.b(pkColumnIndex, value);
            }
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.a(realm, table.i(rowIndex), realm.m().c(RuleType.class), false, Collections.emptyList());
                    realmObject = new gw();
                    // Cached before update runs, so later lookups of the same source object reuse
                    // this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.f();
                }
            }
        }

        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    public static RuleType copy(Realm realm, RuleType newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RuleType) cachedRealmObject;
        }

        // The key is passed at creation because realmSet$objectId cannot set it on a managed
        // proxy. The object is cached before its fields are copied.
        RuleType realmObject = realm.a(RuleType.class, ((gx) newObject).realmGet$objectId(), false, Collections.emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);

        gx realmObjectSource = (gx) newObject;
        gx realmObjectCopy = (gx) realmObject;

        realmObjectCopy.realmSet$code(realmObjectSource.realmGet$code());
        realmObjectCopy.realmSet$isActive(realmObjectSource.realmGet$isActive());
        realmObjectCopy.realmSet$isPlugin(realmObjectSource.realmGet$isPlugin());
        return realmObject;
    }

    public static RuleType createDetachedCopy(RuleType realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Returns null past maxDepth, so with maxDepth 0 only the object at depth 0 is copied.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache records the shallowest depth at which each object was copied. Seen first at
        // depth 3 and now at depth 1, the cached copy is refilled and its minDepth drops to 1.
        // Seen first at depth 1 and now at depth 3, the copy is returned as it is.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RuleType unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RuleType();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (RuleType) cachedObject.object;
            }
            unmanagedObject = (RuleType) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        gx unmanagedCopy = (gx) unmanagedObject;
        gx realmSource = (gx) realmObject;
        // The copy is a new RuleType made by its constructor, so unlike in copy and update it
        // receives objectId too.
        unmanagedCopy.realmSet$objectId(realmSource.realmGet$objectId());
        unmanagedCopy.realmSet$code(realmSource.realmGet$code());
        unmanagedCopy.realmSet$isActive(realmSource.realmGet$isActive());
        unmanagedCopy.realmSet$isPlugin(realmSource.realmGet$isPlugin());

        return unmanagedObject;
    }

    /**
     * Overwrites the three non-key fields of an existing row. objectId is left alone because
     * copyOrUpdate found this row by that same key.
     */
    static RuleType update(Realm realm, RuleType realmObject, RuleType newObject, Map<RealmModel, RealmObjectProxy> cache) {
        gx realmObjectTarget = (gx) realmObject;
        gx realmObjectSource = (gx) newObject;
        realmObjectTarget.realmSet$code(realmObjectSource.realmGet$code());
        realmObjectTarget.realmSet$isActive(realmObjectSource.realmGet$isActive());
        realmObjectTarget.realmSet$isPlugin(realmObjectSource.realmGet$isPlugin());
        return realmObject;
    }

    @Override
    public String toString() {
        // Returns "Invalid object" when RealmObject.isValid fails. Otherwise the output looks like
        // RuleType = proxy[{objectId:r1},{code:null},{isActive:true},{isPlugin:false}].
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RuleType = proxy[");
        stringBuilder.append("{objectId:");
        stringBuilder.append(realmGet$objectId() != null ? realmGet$objectId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{code:");
        stringBuilder.append(realmGet$code() != null ? realmGet$code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isActive:");
        stringBuilder.append(realmGet$isActive());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isPlugin:");
        stringBuilder.append(realmGet$isPlugin());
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
        // An exact class match is required, so a plain RuleType never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        gw aRuleType = (gw)o;

        String path = proxyState.a().i();
        String otherPath = aRuleType.proxyState.a().i();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().h();
        String otherTableName = aRuleType.proxyState.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.b().c() != aRuleType.proxyState.b().c()) return false;

        return true;
    }
}
