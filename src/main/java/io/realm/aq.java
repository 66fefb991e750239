/*
 * Backs ActionEvaluationResult objects stored in a Realm table of nine columns: eight strings plus
 * the boolean result, with uniqueId as primary key. The nested a_2 holds each column's index,
 * looked up by name, and each getter reads (and each setter except realmSet$uniqueId writes) the
 * row held by the state field c at those indices. Static methods build the expected table schema,
 * create or update objects from JSON, copy plain objects into a realm (inserting, or updating the
 * row with the same uniqueId), and make detached copies. New proxies are made between a call that
 * fills the per-thread context io.realm.a_2.f and a call to its f() in a finally block.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.ActionEvaluationResult;

import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class aq extends ActionEvaluationResult
        implements io.realm.internal.n, ar {

    // column indices of the ActionEvaluationResult table
    static final class a_2 extends io.realm.internal.c {
        long a; // uniqueId
        long b; // id
        long c; // responseId
        long d; // targetId
        long e; // targetType
        long f; // groupId
        long g; // groupLabelId
        long h; // actionType
        long i; // result

        /**
         * Passes 9, the column count, to the base class, then resolves each field's index by name
         * in the ActionEvaluationResult entry of schemaInfo.
         */
        a_2(OsSchemaInfo schemaInfo) {
            super(9);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("ActionEvaluationResult");
            this.a = a("uniqueId", "uniqueId", objectSchemaInfo);
            this.b = a("id", "id", objectSchemaInfo);
            this.c = a("responseId", "responseId", objectSchemaInfo);
            this.d = a("targetId", "targetId", objectSchemaInfo);
            this.e = a("targetType", "targetType", objectSchemaInfo);
            this.f = a("groupId", "groupId", objectSchemaInfo);
            this.g = a("groupLabelId", "groupLabelId", objectSchemaInfo);
            this.h = a("actionType", "actionType", objectSchemaInfo);
            this.i = a("result", "result", objectSchemaInfo);
        }

        /**
         * Copies all nine indices from src to dst; both must be a_2 instances, or the casts throw
         * ClassCastException.
         */
        @Override
        protected final void a(io.realm.internal.c src, io.realm.internal.c dst) {
            final a_2 srcInfo = (a_2) src;
            final a_2 dstInfo = (a_2) dst;
            dstInfo.a = srcInfo.a;
            dstInfo.b = srcInfo.b;
            dstInfo.c = srcInfo.c;
            dstInfo.d = srcInfo.d;
            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
            dstInfo.g = srcInfo.g;
            dstInfo.h = srcInfo.h;
            dstInfo.i = srcInfo.i;
        }
    }

    // expected schema of the ActionEvaluationResult table
    private static final OsObjectSchemaInfo a = b();

    /**
     * Column indices for this proxy, taken from the thread context in c(); accessors read them as
     * b.a through b.i.
     */
    private a_2 b;
    // realm and row backing this managed object
    private v<ActionEvaluationResult> c;

    aq() {
        c.g();
    }

    /**
     * Initialises the state once; a later call returns at once because c is already set. It reads
     * the column info and four more values from the per-thread context, so it relies on that
     * context holding what the factory methods put in it with a(...) before creating an aq.
     */
    @Override
    public void c() {
        if (c != null) {
            return;
        }
        final io.realm.a_2.a_3 threadContext = (io.realm.a_2.a_3) io.realm.a_2.f.get();
        b = (a_2) threadContext.c();
        c = new v(this);
        c.a(threadContext.a());
        c.a(threadContext.b());
        c.a(threadContext.d());
        c.a(threadContext.e());
    }


    /**
     * Like each getter here, calls f() on the object from c.a() before reading, then reads row
     * c.b() at the column index b.a.
     */
    @SuppressWarnings("cast")
    public String realmGet$uniqueId() {
        c.a().f();
        return c.b().l(b.a);
    }

    /**
     * uniqueId never changes through this proxy: when c.f() is false the call throws
     * RealmException, and when it is true the value is ignored, since copies pass the key when the
     * row is created.
     */
    public void realmSet$uniqueId(String value) {
        v tmpProxyState = c;
        if (!tmpProxyState.f()) {
            c.a().f();
            throw new RealmException("Primary key field 'uniqueId' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$id() {
        c.a().f();
        return (java.lang.String) c.b().l(b.b);
    }

    /**
     * Setter pattern used for each string field: when c.f() is true it returns without writing
     * unless c.c() is also true, and otherwise writes through the row's table b() at row index
     * row.c() with a trailing true flag; when c.f() is false it calls f() on c.a() and writes on
     * the row itself. Null takes its own overload on both paths, since it has no value argument.
     */
    public void realmSet$id(String value) {
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            io.realm.internal.p row = c.b();
            if (value == null) {
                row.b().a(b.b, row.c(), true);
            } else {
                row.b().a(b.b, row.c(), value, true);
            }
        } else {
            c.a().f();
            if (value == null) {
                c.b().c(b.b);
            } else {
                c.b().a(b.b, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$responseId() {
        c.a().f();
        return (java.lang.String) c.b().l(b.c);
    }

    /**
     * Same two paths as realmSet$id, writing the column at index b.c.
     */
    public void realmSet$responseId(String value) {
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            io.realm.internal.p row = c.b();
            if (value == null) {
                row.b().a(b.c, row.c(), true);
            } else {
                row.b().a(b.c, row.c(), value, true);
            }
        } else {
            c.a().f();
            if (value == null) {
                c.b().c(b.c);
            } else {
                c.b().a(b.c, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$targetId() {
        c.a().f();
        return (java.lang.String) c.b().l(b.d);
    }

    /**
     * Same two paths as realmSet$id, writing the column at index b.d.
     */
    public void realmSet$targetId(String value) {
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            io.realm.internal.p row = c.b();
            if (value == null) {
                row.b().a(b.d, row.c(), true);
            } else {
                row.b().a(b.d, row.c(), value, true);
            }
        } else {
            c.a().f();
            if (value == null) {
                c.b().c(b.d);
            } else {
                c.b().a(b.d, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$targetType() {
        c.a().f();
        return (java.lang.String) c.b().l(b.e);
    }

    /**
     * Same two paths as realmSet$id, writing the column at index b.e.
     */
    public void realmSet$targetType(String value) {
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            io.realm.internal.p row = c.b();
            if (value == null) {
                row.b().a(b.e, row.c(), true);
            } else {
                row.b().a(b.e, row.c(), value, true);
            }
        } else {
            c.a().f();
            if (value == null) {
                c.b().c(b.e);
            } else {
                c.b().a(b.e, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$groupId() {
        c.a().f();
        return (java.lang.String) c.b().l(b.f);
    }

    /**
     * Same two paths as realmSet$id, writing the column at index b.f.
     */
    public void realmSet$groupId(String value) {
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            io.realm.internal.p row = c.b();
            if (value == null) {
                row.b().a(b.f, row.c(), true);
            } else {
                row.b().a(b.f, row.c(), value, true);
            }
        } else {
            c.a().f();
            if (value == null) {
                c.b().c(b.f);
            } else {
                c.b().a(b.f, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$groupLabelId() {
        c.a().f();
        return (java.lang.String) c.b().l(b.g);
    }

    /**
     * Same two paths as realmSet$id, writing the column at index b.g.
     */
    public void realmSet$groupLabelId(String value) {
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            io.realm.internal.p row = c.b();
            if (value == null) {
                row.b().a(b.g, row.c(), true);
            } else {
                row.b().a(b.g, row.c(), value, true);
            }
        } else {
            c.a().f();
            if (value == null) {
                c.b().c(b.g);
            } else {
                c.b().a(b.g, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$actionType() {
        c.a().f();
        return (java.lang.String) c.b().l(b.h);
    }

    /**
     * Same two paths as realmSet$id, writing the column at index b.h.
     */
    public void realmSet$actionType(String value) {
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            io.realm.internal.p row = c.b();
            if (value == null) {
                row.b().a(b.h, row.c(), true);
            } else {
                row.b().a(b.h, row.c(), value, true);
            }
        } else {
            c.a().f();
            if (value == null) {
                c.b().c(b.h);
            } else {
                c.b().a(b.h, value);
            }
        }
    }

    /**
     * Reads the boolean column through h(), where the string getters use l().
     */
    public boolean realmGet$result() {
        c.a().f();
        return (boolean) c.b().h(b.i);
    }

    /**
     * result is a primitive boolean, so there is no null branch; the JSON path rejects a null
     * result before calling this.
     */
    public void realmSet$result(boolean value) {
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            io.realm.internal.p row = c.b();
            row.b().a(b.i, row.c(), value, true);
        } else {
            c.a().f();
            c.b().a(b.i, value);
        }
    }

    // builds the expected schema of the ActionEvaluationResult table
    private static OsObjectSchemaInfo b() {
        // Passes 9 and 0 to the builder. uniqueId is the only property with its first two flags
        // true, and the BOOLEAN result the only one with its last flag true, matching the code
        // that treats uniqueId as primary key and refuses null for result.
        OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2("ActionEvaluationResult", 9, 0);
        builder.a("uniqueId", RealmFieldType.STRING, true, true, false);
        builder.a("id", RealmFieldType.STRING, false, false, false);
        builder.a("responseId", RealmFieldType.STRING, false, false, false);
        builder.a("targetId", RealmFieldType.STRING, false, false, false);
        builder.a("targetType", RealmFieldType.STRING, false, false, false);
        builder.a("groupId", RealmFieldType.STRING, false, false, false);
        builder.a("groupLabelId", RealmFieldType.STRING, false, false, false);
        builder.a("actionType", RealmFieldType.STRING, false, false, false);
        builder.a("result", RealmFieldType.BOOLEAN, false, false, true);
        return builder.a();
    }

    /**
     * Returns the schema built once by b() when the class loads, so every call gives the same
     * instance.
     */
    public static OsObjectSchemaInfo a() {
        return a;
    }

    /**
     * Makes new column info resolved against the given schema on each call.
     */
    public static a_2 a(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    // creates an object from JSON, or updates the one with the same uniqueId when update is set
    public static ActionEvaluationResult a(x realm, JSONObject json, boolean update)
            throws JSONException {
        // No fields are excluded when a new object is created below.
        final List<String> excludeFields = Collections.<String> emptyList();
        aq obj = null;
        if (update) {
            Table table = realm.c(ActionEvaluationResult.class);
            long pkColumnIndex = ((a_2) realm.m().c(ActionEvaluationResult.class)).a;
            long rowIndex;
            // org.json's isNull is also true when the key is absent, so with update set a JSON
            // object lacking uniqueId looks up the row whose key is null; if none matches, the has
            // check below still throws.
            if (json.isNull("uniqueId")) {
                rowIndex = table.o(pkColumnIndex);
            } else {
                rowIndex = table.b(pkColumnIndex, json.getString("uniqueId"));
            }
            // -1 means no row has this primary key
            if (rowIndex != -1L) {
                // The context is filled with the found row and column info before new aq() and
                // cleared by f() in finally, even if construction throws.
                final io.realm.a_2.a_3 objectContext = (io.realm.a_2.a_3) io.realm.a_2.f.get();
                try {
                    objectContext.a(realm, table.i(rowIndex), realm.m().c(ActionEvaluationResult.class), false, Collections.<String> emptyList());
                    obj = new aq();
                } finally {
                    objectContext.f();
                }
            }
        }
        // Reached when update is false or no row matched; a new row is created with the JSON key,
        // null included.
        if (obj == null) {
            if (!json.has("uniqueId")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uniqueId'.");
            }
            if (json.isNull("uniqueId")) {
                obj = (aq) realm.a(ActionEvaluationResult.class, null, true, excludeFields);
            } else {
                obj = (aq) realm.a(ActionEvaluationResult.class, json.getString("uniqueId"), true, excludeFields);
            }
        }
        // From here each field is set only when its key is present, so absent keys leave existing
        // values untouched on update, and a JSON null sets a string field to null. Example:
        // {uniqueId: u1, result: true} with update true and an existing row u1 changes only
        // result.
        final ar objProxy = (ar) obj;
        if (json.has("id")) {
            if (json.isNull("id")) {
                objProxy.realmSet$id(null);
            } else {
                objProxy.realmSet$id((String) json.getString("id"));
            }
        }
        if (json.has("responseId")) {
            if (json.isNull("responseId")) {
                objProxy.realmSet$responseId(null);
            } else {
                objProxy.realmSet$responseId((String) json.getString("responseId"));
            }
        }
        if (json.has("targetId")) {
            if (json.isNull("targetId")) {
                objProxy.realmSet$targetId(null);
            } else {
                objProxy.realmSet$targetId((String) json.getString("targetId"));
            }
        }
        if (json.has("targetType")) {
            if (json.isNull("targetType")) {
                objProxy.realmSet$targetType(null);
            } else {
                objProxy.realmSet$targetType((String) json.getString("targetType"));
            }
        }
        if (json.has("groupId")) {
            if (json.isNull("groupId")) {
                objProxy.realmSet$groupId(null);
            } else {
                objProxy.realmSet$groupId((String) json.getString("groupId"));
            }
        }
        if (json.has("groupLabelId")) {
            if (json.isNull("groupLabelId")) {
                objProxy.realmSet$groupLabelId(null);
            } else {
                objProxy.realmSet$groupLabelId((String) json.getString("groupLabelId"));
            }
        }
        if (json.has("actionType")) {
            if (json.isNull("actionType")) {
                objProxy.realmSet$actionType(null);
            } else {
                objProxy.realmSet$actionType((String) json.getString("actionType"));
            }
        }
        if (json.has("result")) {
            if (json.isNull("result")) {
                // A JSON null for result throws here instead of being written.
                throw new IllegalArgumentException("Trying to set non-nullable field 'result' to null.");
            } else {
                objProxy.realmSet$result((boolean) json.getBoolean("result"));
            }
        }
        return obj;
    }

    // copies the object into the realm, updating the row with the same uniqueId when update is set
    public static ActionEvaluationResult a(x realm, ActionEvaluationResult object, boolean update,
            Map<ae, io.realm.internal.n> cache) {
        // A source already managed by a realm is checked first: one from a realm whose c_3 differs
        // from this realm's is rejected, and one whose realm i() equals this realm's is returned
        // as is, without copying.
        if (object instanceof io.realm.internal.n) {
            io.realm.internal.n proxy = (io.realm.internal.n) object;
            if (proxy.d().a() != null) {
                io.realm.a_2 otherRealm = ((io.realm.internal.n)object).d().a();
                if (otherRealm.c_3 != realm.c_3) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.i().equals(realm.i())) {
                    return object;
                }
            }
        }
        final io.realm.a_2.a_3 threadContext = (io.realm.a_2.a_3) io.realm.a_2.f.get();
        // The cache maps each source object to its copy for this call tree, so a source met twice
        // yields one copy.
        io.realm.internal.n cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ActionEvaluationResult) cachedRealmObject;
        } else {
            ActionEvaluationResult realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.c(ActionEvaluationResult.class);
                long pkColumnIndex = ((a_2) realm.m().c(ActionEvaluationResult.class)).a;
                long rowIndex;
                // The lookup key is the source's uniqueId; a null key uses o(), as in the JSON
                // path.
                String value = ((ar) object).realmGet$uniqueId();
                if (value == null) {
                    rowIndex = table.o(pkColumnIndex);
                } else {
                    rowIndex = table.b(pkColumnIndex, value);
                }
                // -1 means no row has this primary key
                if (rowIndex == -1L) {
                    // No row holds this key, so the object is inserted as new through b().
                    canUpdate = false;
                } else {
                    try {
                        threadContext.a(realm, table.i(rowIndex), realm.m().c(ActionEvaluationResult.class), false, Collections.<String> emptyList());
                        realmObject = new aq();
                        // Cached before the fields are copied, as in b().
                        cache.put(object, (io.realm.internal.n) realmObject);
                    } finally {
                        threadContext.f();
                    }
                }
            }
            // Example: with update true and an existing row with the same uniqueId, the source's
            // fields overwrite that row via the four-argument a(); otherwise b() inserts a new
            // row.
            return (canUpdate) ? a(realm, realmObject, object, cache) : b(realm, object, update, cache);
        }
    }

    // copies the object into the realm as a new row
    public static ActionEvaluationResult b(x realm, ActionEvaluationResult newObject, boolean update,
            Map<ae, io.realm.internal.n> cache) {
        io.realm.internal.n cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ActionEvaluationResult) cachedRealmObject;
        } else {
            // The primary key is supplied at creation with false and an empty exclude list, which
            // is why the field copies below never call realmSet$uniqueId.
            ActionEvaluationResult realmObject = realm.a(ActionEvaluationResult.class,
                ((ar) newObject).realmGet$uniqueId(),
                false, Collections.<String>emptyList());
            // Cached before the fields are copied, so a later lookup of newObject in the same
            // cache returns this copy and does not insert again.
            cache.put(newObject, (io.realm.internal.n) realmObject);
            ar realmObjectSource = (ar) newObject;
            ar realmObjectCopy = (ar) realmObject;
            realmObjectCopy.realmSet$id(realmObjectSource.realmGet$id());
            realmObjectCopy.realmSet$responseId(realmObjectSource.realmGet$responseId());
            realmObjectCopy.realmSet$targetId(realmObjectSource.realmGet$targetId());
            realmObjectCopy.realmSet$targetType(realmObjectSource.realmGet$targetType());
            realmObjectCopy.realmSet$groupId(realmObjectSource.realmGet$groupId());
            realmObjectCopy.realmSet$groupLabelId(realmObjectSource.realmGet$groupLabelId());
            realmObjectCopy.realmSet$actionType(realmObjectSource.realmGet$actionType());
            realmObjectCopy.realmSet$result(realmObjectSource.realmGet$result());
            return realmObject;
        }
    }

    // makes an unmanaged copy of the object, down to maxDepth
    public static ActionEvaluationResult a(ActionEvaluationResult realmObject,
            int currentDepth, int maxDepth, Map<ae, io.realm.internal.n.a_2<ae>> cache) {
        // Example: with maxDepth 0 the top object is copied at currentDepth 0, while a call at
        // depth 1 returns null; a null realmObject also returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Each cache entry pairs the depth a copy was made at (field a) with the copy itself
        // (field b).
        io.realm.internal.n.a_2<ae> cachedObject = cache.get(realmObject);
        ActionEvaluationResult unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ActionEvaluationResult();
            cache.put(realmObject, new io.realm.internal.n.a_2<ae>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a shallower depth is returned unchanged; if the object is
            // now reached at a shallower depth, such as 1 after 3, the same instance is refilled
            // and its recorded depth lowered to 1.
            if (currentDepth >= cachedObject.a) {
                return (ActionEvaluationResult)cachedObject.b;
            }
            unmanagedObject = (ActionEvaluationResult)cachedObject.b;
            cachedObject.a = currentDepth;
        }
        ar unmanagedCopy = (ar) unmanagedObject;
        ar realmSource = (ar) realmObject;
        // Unlike the copies into a realm, the plain copy gets uniqueId through its setter, since
        // no row was created with a key for it.
        unmanagedCopy.realmSet$uniqueId(realmSource.realmGet$uniqueId());
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$responseId(realmSource.realmGet$responseId());
        unmanagedCopy.realmSet$targetId(realmSource.realmGet$targetId());
        unmanagedCopy.realmSet$targetType(realmSource.realmGet$targetType());
        unmanagedCopy.realmSet$groupId(realmSource.realmGet$groupId());
        unmanagedCopy.realmSet$groupLabelId(realmSource.realmGet$groupLabelId());
        unmanagedCopy.realmSet$actionType(realmSource.realmGet$actionType());
        unmanagedCopy.realmSet$result(realmSource.realmGet$result());
        return unmanagedObject;
    }

    // copies all fields except the primary key onto the existing object
    static ActionEvaluationResult a(x realm, ActionEvaluationResult realmObject,
            ActionEvaluationResult newObject, Map<ae, io.realm.internal.n> cache) {
        // uniqueId is not copied: realmObject was found by that key, and the proxy setter would
        // throw or ignore the value.
        ar realmObjectTarget = (ar) realmObject;
        ar realmObjectSource = (ar) newObject;
        realmObjectTarget.realmSet$id(realmObjectSource.realmGet$id());
        realmObjectTarget.realmSet$responseId(realmObjectSource.realmGet$responseId());
        realmObjectTarget.realmSet$targetId(realmObjectSource.realmGet$targetId());
        realmObjectTarget.realmSet$targetType(realmObjectSource.realmGet$targetType());
        realmObjectTarget.realmSet$groupId(realmObjectSource.realmGet$groupId());
        realmObjectTarget.realmSet$groupLabelId(realmObjectSource.realmGet$groupLabelId());
        realmObjectTarget.realmSet$actionType(realmObjectSource.realmGet$actionType());
        realmObjectTarget.realmSet$result(realmObjectSource.realmGet$result());
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Example output for a valid object: ActionEvaluationResult =
        // proxy[{uniqueId:u1},{id:null},...,{result:true}], with null strings written as the text
        // null.
        if (!ag.isValid(this)) { return "Invalid object"; }
        StringBuilder stringBuilder = new StringBuilder("ActionEvaluationResult = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("uniqueId");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$uniqueId() != null ? realmGet$uniqueId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("id");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("responseId");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$responseId() != null ? realmGet$responseId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("targetId");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$targetId() != null ? realmGet$targetId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("targetType");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$targetType() != null ? realmGet$targetType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("groupId");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$groupId() != null ? realmGet$groupId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("groupLabelId");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$groupLabelId() != null ? realmGet$groupLabelId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("actionType");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$actionType() != null ? realmGet$actionType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("result");
        stringBuilder.append(":");
        stringBuilder.append(realmGet$result());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public v<?> d() {
        // Returns the state, which stays null until c() has run.
        return c;
    }

    @Override
    public int hashCode() {
        // Combines the realm's i() string, the table name and the row index, the same three parts
        // equals compares, so equal proxies hash alike.
        String realmName = c.a().i();
        String tableName = c.b().b().h();
        long rowIndex = c.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int: row index 5 adds 5, and 2^32 adds 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another aq can be equal; a plain ActionEvaluationResult never is, even with the
        // same values.
        if (o == null || getClass() != o.getClass()) return false;

        aq aActionEvaluationResult = (aq)o;

        String path = c.a().i();
        String otherPath = aActionEvaluationResult.c.a().i();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = c.b().b().h();
        String otherTableName = aActionEvaluationResult.c.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Two distinct proxy instances for the same row of the same table and realm compare equal.
        if (c.b().c() != aActionEvaluationResult.c.b().c()) return false;

        return true;
    }

}
