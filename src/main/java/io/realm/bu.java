/*
 * Maps the Criteria model onto a stored table with five columns: objectId (the string primary
 * key), operator, ruleId, operands (a list of Operand links) and the boolean isActive. Each bu
 * instance is a proxy: c() binds it once to values taken from the current thread context, and
 * every accessor then reads or writes the bound row through the column indexes kept in a_2. The
 * static methods fill objects from JSON or from another Criteria. When update is set, they reuse
 * the row whose objectId matches. a(realmObject, currentDepth, maxDepth, cache) builds an
 * unmanaged copy down to a depth limit. The cache maps let an object met twice in one call tree
 * resolve to the copy already made.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.Criteria;
import com.evrilix.collect.plus.data.model.Operand;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class bu extends Criteria implements RealmObjectProxy, bv {

    /**
     * Holds the column index of each Criteria field, looked up by name in the "Criteria" object
     * schema; super(5) matches the five columns added in the constructor.
     */
    static final class a_2 extends ColumnInfo {
        long objectIdIndex;
        long operatorIndex;
        long ruleIdIndex;
        long operandsIndex;
        long isActiveIndex;

        a_2(OsSchemaInfo schemaInfo) {
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Criteria");
            this.objectIdIndex = addColumnDetails("objectId", "objectId", objectSchemaInfo);
            this.operatorIndex = addColumnDetails("operator", "operator", objectSchemaInfo);
            this.ruleIdIndex = addColumnDetails("ruleId", "ruleId", objectSchemaInfo);
            this.operandsIndex = addColumnDetails("operands", "operands", objectSchemaInfo);
            this.isActiveIndex = addColumnDetails("isActive", "isActive", objectSchemaInfo);
        }

        /**
         * Copies all five indexes from src to dst; both must be a_2 instances or the casts throw
         * ClassCastException.
         */
        @Override
        protected final void a(ColumnInfo src, ColumnInfo dst) {
            final a_2 srcInfo = (a_2) src;
            final a_2 dstInfo = (a_2) dst;
            dstInfo.objectIdIndex = srcInfo.objectIdIndex;
            dstInfo.operatorIndex = srcInfo.operatorIndex;
            dstInfo.ruleIdIndex = srcInfo.ruleIdIndex;
            dstInfo.operandsIndex = srcInfo.operandsIndex;
            dstInfo.isActiveIndex = srcInfo.isActiveIndex;
        }
    }

    /**
     * Built once when the class loads; the static a() hands back this same instance on every call.
     */
    private static final OsObjectSchemaInfo schemaInfo = getExpectedObjectSchemaInfo();

    /**
     * columnInfo and proxyState stay null until c() runs; every accessor relies on both being set.
     */
    private a_2 columnInfo;
    private ProxyState<Criteria> proxyState;
    /**
     * Wrapper cached by realmGet$operands so that repeated calls return the same list object.
     */
    private RealmList<com.evrilix.collect.plus.data.model.Operand> operandsList;

    bu() {
        proxyState.g();
    }

    /**
     * Does its work only on the first call, because later calls find proxyState set and return. It
     * takes the column info and four further values from the thread's RealmThreadContext. That
     * context must hold this object's values at that moment, which the static methods below ensure
     * by filling it before new bu() and clearing it in a finally block.
     */
    @Override
    public void c() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmThreadContext threadContext = BaseRealm.f.get();
        this.columnInfo = (a_2) threadContext.c();
        this.proxyState = new ProxyState<>(this);
        proxyState.a(threadContext.a());
        proxyState.a(threadContext.b());
        proxyState.a(threadContext.d());
        proxyState.a(threadContext.e());
    }

    @SuppressWarnings("cast")
    public String realmGet$objectId() {
        proxyState.a().f();
        return proxyState.b().l(columnInfo.objectIdIndex);
    }

    /**
     * Never writes the key: when proxyState.f() is false it throws RealmException, and otherwise
     * it returns without effect.
     */
    public void realmSet$objectId(String value) {
        // Primary Key
        if (!proxyState.f()) {
            proxyState.a().f();
            throw new RealmException("Primary key field 'objectId' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$operator() {
        proxyState.a().f();
        return proxyState.b().l(columnInfo.operatorIndex);
    }

    /**
     * Writes by one of two paths. When proxyState.f() is true, it writes only if proxyState.c() is
     * also true, going through the row's table with the row index from row.c(). Otherwise it
     * writes on the row directly. On both paths a null value takes its own call instead of being
     * passed as a string.
     */
    public void realmSet$operator(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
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
    public String realmGet$ruleId() {
        proxyState.a().f();
        return proxyState.b().l(columnInfo.ruleIdIndex);
    }

    /**
     * Same two-path write as realmSet$operator, aimed at the ruleId column.
     */
    public void realmSet$ruleId(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.ruleIdIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.ruleIdIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().f();
            if (value == null) {
                proxyState.b().c(columnInfo.ruleIdIndex);
            } else {
                proxyState.b().a(columnInfo.ruleIdIndex, value);
            }
        }
    }

    /**
     * Builds the RealmList wrapper over the stored list on the first call and returns that same
     * wrapper afterwards, so changes made through it act on the stored links; this getter never
     * returns null.
     */
    @SuppressWarnings("cast")
    public RealmList<com.evrilix.collect.plus.data.model.Operand> realmGet$operands() {
        proxyState.a().f();
        // use the cached value if available
        if (operandsList != null) {
            return operandsList;
        } else {
            final Class<Operand> operandClass = com.evrilix.collect.plus.data.model.Operand.class;
            final OsList osList = proxyState.b().d(columnInfo.operandsIndex);
            operandsList = new RealmList<>(operandClass, osList, proxyState.a());
            return operandsList;
        }
    }

    public void realmSet$operands(RealmList<com.evrilix.collect.plus.data.model.Operand> value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            // Skips the write when proxyState.d() contains "operands", the same field name that
            // the JSON import adds to its excludeFields list.
            if (proxyState.d().contains("operands")) {
                return;
            }
            // When value is non-null and value.d() is false, the items are copied into a fresh
            // list. Null and managed items are kept as they are, and each unmanaged item is
            // replaced by realm.a(item). The caller's list object is not changed.
            if (value != null && !value.d()) {
                final Realm realm = (Realm) proxyState.a();
                RealmList<com.evrilix.collect.plus.data.model.Operand> original = value;
                value = new RealmList<>();
                for (com.evrilix.collect.plus.data.model.Operand item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.a(item));
                    }
                }
            }
        }

        proxyState.a().f();
        OsList osList = proxyState.b().d(columnInfo.operandsIndex);
        int objects = (value != null) ? value.size() : 0;
        // When the new size equals the stored size from osList.c(), each slot is overwritten by
        // index. For example, three stored links and three new items give three positional writes
        // and no removals.
        if (objects == osList.c()) {
            /* Use linked method */
            Operand linkedObject;
            for (int i = 0; i < objects; ++i) {
                linkedObject = (Operand) value.get(i);
                // proxyState.a(linkedObject) runs on each item before the item's row index is read
                // from its own proxy state.
                proxyState.a(linkedObject);
                osList.b(i, ((RealmObjectProxy) linkedObject).d().b().c());
            }
        } else {
            // When the sizes differ, the stored list is emptied first, so a null value leaves it
            // empty. Otherwise each item's row index is then appended in list order.
            osList.b();
            if (value == null) {
                return;
            }
            /* Use linked method */
            Operand linkedObject;
            for (int i = 0; i < objects; ++i) {
                linkedObject = (Operand) value.get(i);
                proxyState.a(linkedObject);
                osList.b(((RealmObjectProxy) linkedObject).d().b().c());
            }
        }
    }

    @SuppressWarnings("cast")
    public boolean realmGet$isActive() {
        proxyState.a().f();
        return proxyState.b().h(columnInfo.isActiveIndex);
    }

    /**
     * Same two paths as the string setters, with no null branch because the value is a primitive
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

    /**
     * Describes the expected "Criteria" table with its five properties. operands links to the
     * "Operand" class, and objectId alone takes true for the first two flags.
     */
    private static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Criteria", 5, 0);
        builder.a("objectId", RealmFieldType.STRING, true, true, false);
        builder.a("operator", RealmFieldType.STRING, false, false, false);
        builder.a("ruleId", RealmFieldType.STRING, false, false, false);
        builder.a("operands", RealmFieldType.LIST, "Operand");
        builder.a("isActive", RealmFieldType.BOOLEAN, false, false, true);
        return builder.a();
    }

    public static OsObjectSchemaInfo a() {
        return schemaInfo;
    }

    public static a_2 a(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }


    /**
     * With update, the method looks for a row whose objectId matches the JSON value. org.json's
     * isNull is also true when the key is absent, so a missing or null objectId looks up the row
     * with a null key through table.o. A found row gets a bu proxy built while the thread context
     * holds that row, and the context is cleared in finally even if construction throws.
     */
    @SuppressWarnings("cast")
    public static Criteria a(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        Criteria obj = null;
        if (update) {
            final Table table = realm.c(Criteria.class);
            final long pkColumnIndex = ((a_2) realm.m().c(Criteria.class)).objectIdIndex;
            long rowIndex;
            if (json.isNull("objectId")) {
                rowIndex = table.o(pkColumnIndex);
            } else {
                rowIndex = table.b(pkColumnIndex, json.getString("objectId"));
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmThreadContext objectContext = BaseRealm.f.get();
                try {
                    objectContext.a(realm, table.i(rowIndex), realm.m().c(Criteria.class), false, Collections.<String> emptyList());
                    obj = new bu();
                } finally {
                    objectContext.f();
                }
            }
        }
        if (obj == null) {
            if (json.has("operands")) {
                // operands is kept out of the creation step because the code below fills the list
                // from the JSON array.
                excludeFields.add("operands");
            }
            if (json.has("objectId")) {
                if (json.isNull("objectId")) {
                    obj = (bu) realm.a(Criteria.class, null, true, excludeFields);
                } else {
                    obj = (bu) realm.a(Criteria.class, json.getString("objectId"), true, excludeFields);
                }
            } else {
                // Only reached when no existing row was reused, so an import with update still
                // succeeds without objectId if a null-keyed row exists.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'objectId'.");
            }
        }
        // From here each field is written only when its key is present in the JSON, so absent keys
        // leave the stored values as they are.
        final bv objProxy = (bv) obj;
        if (json.has("operator")) {
            if (json.isNull("operator")) {
                objProxy.realmSet$operator(null);
            } else {
                objProxy.realmSet$operator((String) json.getString("operator"));
            }
        }
        if (json.has("ruleId")) {
            if (json.isNull("ruleId")) {
                objProxy.realmSet$ruleId(null);
            } else {
                objProxy.realmSet$ruleId((String) json.getString("ruleId"));
            }
        }
        // A JSON null clears the links through the setter. An array instead clears the list and
        // appends, in order, the result of eq.a for each element, using the same update flag.
        if (json.has("operands")) {
            if (json.isNull("operands")) {
                objProxy.realmSet$operands(null);
            } else {
                objProxy.realmGet$operands().clear();
                JSONArray array = json.getJSONArray("operands");
                for (int i = 0; i < array.length(); i++) {
                    Operand item = eq.a(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$operands().add(item);
                }
            }
        }
        // isActive cannot hold null, so an explicit null is rejected, while an absent key leaves
        // the value unchanged.
        if (json.has("isActive")) {
            if (json.isNull("isActive")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isActive' to null.");
            } else {
                objProxy.realmSet$isActive((boolean) json.getBoolean("isActive"));
            }
        }
        return obj;
    }

    /**
     * Returns object itself when its Realm's i() equals realm.i(). It refuses objects whose Realm
     * has a different c_3, and returns a cached copy if one exists. With update, it looks up the
     * row whose objectId matches and copies the fields onto it with a(realm, realmObject, object,
     * cache). When no row matches, canUpdate turns false and b creates a new row.
     */
    @SuppressWarnings("cast")
    public static Criteria a(Realm realm, Criteria object, boolean update,
                             Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).d().a();
            if (otherRealm != null) {
                if (otherRealm.c_3 != realm.c_3) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.i().equals(realm.i())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmThreadContext threadContext = BaseRealm.f.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Criteria) cachedRealmObject;
        }

        Criteria realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.c(Criteria.class);
            long pkColumnIndex = ((a_2) realm.m().c(Criteria.class)).objectIdIndex;
            long rowIndex;
            String primaryKeyValue = ((bv) object).realmGet$objectId();
            if (primaryKeyValue == null) {
                rowIndex = table.o(pkColumnIndex);
            } else {
                rowIndex = table.b(pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    threadContext.a(realm, table.i(rowIndex), realm.m().c(Criteria.class), false, Collections.<String> emptyList());
                    realmObject = new bu();
                    // The proxy is cached before any field is copied, so a nested reference back
                    // to object resolves to it instead of starting another copy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    threadContext.f();
                }
            }
        }

        return (canUpdate) ? a(realm, realmObject, object, cache) : b(realm, object, update, cache);
    }

    /**
     * Creates a row keyed by the source's objectId and caches it at once, before copying, so
     * circular references end at the cached proxy. Operand items already in the cache are reused,
     * and the others pass through eq.a with the same update flag. A null source list leaves the
     * copy's list as it was.
     */
    public static Criteria b(Realm realm, Criteria newObject, boolean update,
                             Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Criteria) cachedRealmObject;
        }

        Criteria realmObject = realm.a(Criteria.class, ((bv) newObject).realmGet$objectId(), false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);

        bv realmObjectSource = (bv) newObject;
        bv realmObjectCopy = (bv) realmObject;

        realmObjectCopy.realmSet$operator(realmObjectSource.realmGet$operator());
        realmObjectCopy.realmSet$ruleId(realmObjectSource.realmGet$ruleId());

        RealmList<com.evrilix.collect.plus.data.model.Operand> operandsList = realmObjectSource.realmGet$operands();
        if (operandsList != null) {
            RealmList<com.evrilix.collect.plus.data.model.Operand> operandsRealmList = realmObjectCopy.realmGet$operands();
            operandsRealmList.clear();
            for (int i = 0; i < operandsList.size(); i++) {
                com.evrilix.collect.plus.data.model.Operand operandsItem = operandsList.get(i);
                com.evrilix.collect.plus.data.model.Operand cacheoperands = (com.evrilix.collect.plus.data.model.Operand) cache.get(operandsItem);
                if (cacheoperands != null) {
                    operandsRealmList.add(cacheoperands);
                } else {
                    operandsRealmList.add(eq.a(realm, operandsItem, update, cache));
                }
            }
        }

        realmObjectCopy.realmSet$isActive(realmObjectSource.realmGet$isActive());
        return realmObject;
    }

    /**
     * Returns null past maxDepth or for a null input. The cache keeps each source's copy with the
     * depth at which it was made. A source first copied at depth 2 and met again at depth 1 is
     * refilled and recorded at depth 1, so its links can go one level deeper; met again at depth
     * 3, the stored copy is returned as is.
     */
    public static Criteria a(Criteria realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Criteria standaloneObject;
        if (cachedObject == null) {
            standaloneObject = new Criteria();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (Criteria) cachedObject.b;
            } else {
                // Reuse cached object or recreate it because it was encountered at a lower depth.
                standaloneObject = (Criteria) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }

        bv standaloneObjectProxy = (bv) standaloneObject;
        bv realmObjectProxy = (bv) realmObject;

        standaloneObjectProxy.realmSet$objectId(realmObjectProxy.realmGet$objectId());
        standaloneObjectProxy.realmSet$operator(realmObjectProxy.realmGet$operator());
        standaloneObjectProxy.realmSet$ruleId(realmObjectProxy.realmGet$ruleId());

        // At the depth limit operands becomes null rather than an empty list; with maxDepth 0, for
        // example, the top-level copy carries no list at all.
        if (currentDepth == maxDepth) {
            standaloneObjectProxy.realmSet$operands(null);
        } else {
            RealmList<com.evrilix.collect.plus.data.model.Operand> managedoperandsList = realmObjectProxy.realmGet$operands();
            RealmList<com.evrilix.collect.plus.data.model.Operand> operandsStandaloneList = new RealmList<com.evrilix.collect.plus.data.model.Operand>();
            // The empty list is attached before it is filled, and each item is copied one level
            // deeper through eq.a with nextDepth.
            standaloneObjectProxy.realmSet$operands(operandsStandaloneList);
            final int nextDepth = currentDepth + 1;
            final int size = managedoperandsList.size();
            for (int i = 0; i < size; i++) {
                com.evrilix.collect.plus.data.model.Operand item = eq.a(managedoperandsList.get(i), nextDepth, maxDepth, cache);
                operandsStandaloneList.add(item);
            }
        }

        standaloneObjectProxy.realmSet$isActive(realmObjectProxy.realmGet$isActive());

        return standaloneObject;
    }

    /**
     * Overwrites the target's fields from newObject. Operand items found in the cache are reused,
     * and the others go through eq.a with update forced to true.
     */
    static Criteria a(Realm realm, Criteria realmObject, Criteria newObject, Map<RealmModel, RealmObjectProxy> cache) {
        bv realmObjectTarget = (bv) realmObject;
        bv realmObjectSource = (bv) newObject;
        realmObjectTarget.realmSet$operator(realmObjectSource.realmGet$operator());
        realmObjectTarget.realmSet$ruleId(realmObjectSource.realmGet$ruleId());
        RealmList<com.evrilix.collect.plus.data.model.Operand> operandsList = realmObjectSource.realmGet$operands();
        RealmList<com.evrilix.collect.plus.data.model.Operand> operandsRealmList = realmObjectTarget.realmGet$operands();
        // When the sizes match, items are replaced by index. When they differ, or the source list
        // is null, the target list is cleared and refilled, so a null source leaves it empty.
        if (operandsList != null && operandsList.size() == operandsRealmList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong.
            final int objects = operandsList.size();
            for (int i = 0; i < objects; i++) {
                com.evrilix.collect.plus.data.model.Operand operandsItem = operandsList.get(i);
                com.evrilix.collect.plus.data.model.Operand cacheoperands = (com.evrilix.collect.plus.data.model.Operand) cache.get(operandsItem);
                if (cacheoperands != null) {
                    operandsRealmList.set(i, cacheoperands);
                } else {
                    operandsRealmList.set(i, eq.a(realm, operandsItem, true, cache));
                }
            }
        } else {
            // Otherwise we just clear the old list and create a new one containing the new objects.
            operandsRealmList.clear();
            if (operandsList != null) {
                for (int i = 0; i < operandsList.size(); i++) {
                    com.evrilix.collect.plus.data.model.Operand operandsItem = operandsList.get(i);
                    com.evrilix.collect.plus.data.model.Operand cacheoperands = (com.evrilix.collect.plus.data.model.Operand) cache.get(operandsItem);
                    if (cacheoperands != null) {
                        operandsRealmList.add(cacheoperands);
                    } else {
                        operandsRealmList.add(eq.a(realm, operandsItem, true, cache));
                    }
                }
            }
        }
        realmObjectTarget.realmSet$isActive(realmObjectSource.realmGet$isActive());
        return realmObject;
    }

    /**
     * Prints "Invalid object" for an invalid proxy. Otherwise it prints each field in braces,
     * shows null strings as "null" and shows operands only by its size, for example
     * "RealmList<Operand>[2]".
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Criteria = proxy[");
        stringBuilder.append("{objectId:");
        stringBuilder.append(realmGet$objectId() != null ? realmGet$objectId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{operator:");
        stringBuilder.append(realmGet$operator() != null ? realmGet$operator() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ruleId:");
        stringBuilder.append(realmGet$ruleId() != null ? realmGet$ruleId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{operands:");
        stringBuilder.append("RealmList<Operand>[").append(realmGet$operands().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isActive:");
        stringBuilder.append(realmGet$isActive());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> d() {
        return proxyState;
    }

    /**
     * Hashes the same three values that equals compares: the Realm's i(), the table's h() and the
     * row index. The long row index is folded to an int by XOR of its high and low halves, so two
     * equal proxies always get the same hash.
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

    /**
     * Only another bu can be equal. Two null strings count as equal, but a null never equals a
     * non-null value.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        bu aCriteria = (bu)o;

        String path = proxyState.a().i();
        String otherPath = aCriteria.proxyState.a().i();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().h();
        String otherTableName = aCriteria.proxyState.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.b().c() != aCriteria.proxyState.b().c()) return false;

        return true;
    }

}
