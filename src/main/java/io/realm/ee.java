/*
 * Binds MediaAnswer to a Realm table: ee stands in for a MediaAnswer whose fields live in one row,
 * and a_2 holds the column index of each of the nine fields. A proxy takes its Realm, row and
 * column info from the per-thread object context, which callers in this file fill just before new
 * ee() and clear right after. Each accessor checks the Realm, then reads or writes the row at an
 * a_2 index. The static overloads of a and b build the table schema, create or update rows keyed
 * by _id from JSON or from another MediaAnswer, and copy a row back into a plain MediaAnswer.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.MediaAnswer;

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

public class ee extends MediaAnswer
        implements RealmObjectProxy, ef {

    // Column indices of the MediaAnswer table.
    static final class a_2 extends ColumnInfo {
        /**
         * Each long is the index of one column, found by name in the constructor; a through i
         * follow the order _id, url, responseId, sessionId, mediaType, createdOnDeviceAt, state,
         * isSynced, sourceFileName.
         */
        long a;
        long b;
        long c;
        long d;
        long e;
        long f;
        long g;
        long h;
        long i;

        a_2(OsSchemaInfo schemaInfo) {
            // The 9 matches the number of addColumnDetails calls below; each call looks a column
            // up by name in the MediaAnswer object schema and returns its index.
            super(9);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MediaAnswer");
            this.a = addColumnDetails("_id", "_id", objectSchemaInfo);
            this.b = addColumnDetails("url", "url", objectSchemaInfo);
            this.c = addColumnDetails("responseId", "responseId", objectSchemaInfo);
            this.d = addColumnDetails("sessionId", "sessionId", objectSchemaInfo);
            this.e = addColumnDetails("mediaType", "mediaType", objectSchemaInfo);
            this.f = addColumnDetails("createdOnDeviceAt", "createdOnDeviceAt", objectSchemaInfo);
            this.g = addColumnDetails("state", "state", objectSchemaInfo);
            this.h = addColumnDetails("isSynced", "isSynced", objectSchemaInfo);
            this.i = addColumnDetails("sourceFileName", "sourceFileName", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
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

    /**
     * Column indices used by every accessor; null until realm$injectObjectContext runs.
     */
    private a_2 b;
    /**
     * Holds the Realm, row, default-value flag and excluded fields taken from the object context;
     * its isUnderConstruction result picks the setter branch.
     */
    private ProxyState<MediaAnswer> c;
    /**
     * Built once when the class loads and shared by every caller of a().
     */
    private static final OsObjectSchemaInfo a = b();

    ee() {
        // Ends the construction phase, so setter calls from here on take the checked row-write
        // branch instead of the default-value branch.
        c.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early once injected, so a second call cannot rebind a live proxy to another row
        // or column info.
        if (c != null) {
            return;
        }
        // The caller filled this per-thread slot with set(...) right before constructing the
        // proxy; its values are copied into c and b here so they survive the caller clearing the
        // slot.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        b = (a_2) context.getColumnInfo();
        c = new ProxyState<MediaAnswer>(this);
        c.setRealm$realm(context.getRealm());
        c.setRow$realm(context.getRow());
        c.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        c.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$_id() {
        // The Realm is checked before each read, and the value comes straight from column b.a of
        // the bound row, so it always shows the stored data.
        c.getRealm$realm().checkIfValid();
        return (java.lang.String) c.getRow$realm().getString(b.a);
    }

    public void realmSet$_id(String value) {
        if (c.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed after creation.
        c.getRealm$realm().checkIfValid();
        // checkIfValid runs first, so an unusable Realm reports its own error before this
        // exception.
        throw new RealmException("Primary key field '_id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$url() {
        c.getRealm$realm().checkIfValid();
        return (java.lang.String) c.getRow$realm().getString(b.b);
    }

    /**
     * Writes url either as a default during construction or as a normal row write afterwards.
     */
    public void realmSet$url(String value) {
        // During construction the value is written only when the context allowed default values;
        // otherwise it is dropped.
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            // The row is addressed through its table and index, and the trailing true marks the
            // write as a default value.
            final Row row = c.getRow$realm();
            if (value == null) {
                row.getTable().setNull(b.b, row.getIndex(), true);
            } else {
                row.getTable().setString(b.b, row.getIndex(), value, true);
            }
            return;
        }

        // After construction the write goes to the bound row; null goes through setNull because
        // url is a nullable column in the schema from b().
        c.getRealm$realm().checkIfValid();
        if (value == null) {
            c.getRow$realm().setNull(b.b);
        } else {
            c.getRow$realm().setString(b.b, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$responseId() {
        c.getRealm$realm().checkIfValid();
        return (java.lang.String) c.getRow$realm().getString(b.c);
    }

    /**
     * Same two-branch pattern as realmSet$url, applied to column b.c.
     */
    public void realmSet$responseId(String value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = c.getRow$realm();
            if (value == null) {
                row.getTable().setNull(b.c, row.getIndex(), true);
            } else {
                row.getTable().setString(b.c, row.getIndex(), value, true);
            }
            return;
        }

        c.getRealm$realm().checkIfValid();
        if (value == null) {
            c.getRow$realm().setNull(b.c);
        } else {
            c.getRow$realm().setString(b.c, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$sessionId() {
        c.getRealm$realm().checkIfValid();
        return (java.lang.String) c.getRow$realm().getString(b.d);
    }

    /**
     * Same two-branch pattern as realmSet$url, applied to column b.d.
     */
    public void realmSet$sessionId(String value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = c.getRow$realm();
            if (value == null) {
                row.getTable().setNull(b.d, row.getIndex(), true);
            } else {
                row.getTable().setString(b.d, row.getIndex(), value, true);
            }
            return;
        }

        c.getRealm$realm().checkIfValid();
        if (value == null) {
            c.getRow$realm().setNull(b.d);
        } else {
            c.getRow$realm().setString(b.d, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$mediaType() {
        c.getRealm$realm().checkIfValid();
        return (java.lang.String) c.getRow$realm().getString(b.e);
    }

    /**
     * Same two-branch pattern as realmSet$url, applied to column b.e.
     */
    public void realmSet$mediaType(String value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = c.getRow$realm();
            if (value == null) {
                row.getTable().setNull(b.e, row.getIndex(), true);
            } else {
                row.getTable().setString(b.e, row.getIndex(), value, true);
            }
            return;
        }

        c.getRealm$realm().checkIfValid();
        if (value == null) {
            c.getRow$realm().setNull(b.e);
        } else {
            c.getRow$realm().setString(b.e, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$createdOnDeviceAt() {
        c.getRealm$realm().checkIfValid();
        return (java.lang.String) c.getRow$realm().getString(b.f);
    }

    /**
     * Same pattern as realmSet$url on column b.f; the value is stored as a string, not a date
     * type.
     */
    public void realmSet$createdOnDeviceAt(String value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = c.getRow$realm();
            if (value == null) {
                row.getTable().setNull(b.f, row.getIndex(), true);
            } else {
                row.getTable().setString(b.f, row.getIndex(), value, true);
            }
            return;
        }

        c.getRealm$realm().checkIfValid();
        if (value == null) {
            c.getRow$realm().setNull(b.f);
        } else {
            c.getRow$realm().setString(b.f, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$state() {
        c.getRealm$realm().checkIfValid();
        return (java.lang.String) c.getRow$realm().getString(b.g);
    }

    /**
     * Same two-branch pattern as realmSet$url, applied to column b.g.
     */
    public void realmSet$state(String value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = c.getRow$realm();
            if (value == null) {
                row.getTable().setNull(b.g, row.getIndex(), true);
            } else {
                row.getTable().setString(b.g, row.getIndex(), value, true);
            }
            return;
        }

        c.getRealm$realm().checkIfValid();
        if (value == null) {
            c.getRow$realm().setNull(b.g);
        } else {
            c.getRow$realm().setString(b.g, value);
        }
    }

    /**
     * isSynced is a required boolean column, so the primitive is read directly with no null case.
     */
    public boolean realmGet$isSynced() {
        c.getRealm$realm().checkIfValid();
        return (boolean) c.getRow$realm().getBoolean(b.h);
    }

    /**
     * Same construction and post-construction branches as the string setters, but with no null
     * branch because the parameter is a primitive boolean.
     */
    public void realmSet$isSynced(boolean value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = c.getRow$realm();
            row.getTable().setBoolean(b.h, row.getIndex(), value, true);
            return;
        }

        c.getRealm$realm().checkIfValid();
        c.getRow$realm().setBoolean(b.h, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$sourceFileName() {
        c.getRealm$realm().checkIfValid();
        return (java.lang.String) c.getRow$realm().getString(b.i);
    }

    /**
     * Same two-branch pattern as realmSet$url, applied to column b.i.
     */
    public void realmSet$sourceFileName(String value) {
        if (c.isUnderConstruction()) {
            if (!c.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = c.getRow$realm();
            if (value == null) {
                row.getTable().setNull(b.i, row.getIndex(), true);
            } else {
                row.getTable().setString(b.i, row.getIndex(), value, true);
            }
            return;
        }

        c.getRealm$realm().checkIfValid();
        if (value == null) {
            c.getRow$realm().setNull(b.i);
        } else {
            c.getRow$realm().setString(b.i, value);
        }
    }

    // Builds the schema expected for the MediaAnswer table.
    private static OsObjectSchemaInfo b() {
        // Nine persisted properties and no computed ones; the property names match the lookups in
        // a_2.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("MediaAnswer", 9, 0);
        // The three flags are primary key, indexed and required: _id is the indexed primary key
        // and may be null, and isSynced is the only required property.
        builder.addPersistedProperty("_id", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("url", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("responseId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("sessionId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("mediaType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("createdOnDeviceAt", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("state", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("isSynced", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("sourceFileName", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the shared schema held in the static field a.
     */
    public static OsObjectSchemaInfo a() {
        return a;
    }

    /**
     * Each call builds new column info by looking the columns up again in the given schema.
     */
    public static a_2 a(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * Creates or updates a managed MediaAnswer from JSON. With update set it first binds a proxy
     * to the row whose _id matches; otherwise, or when no row matches, it creates a row with that
     * key. Only keys present in the JSON are written, so absent fields keep their current values.
     */
    public static MediaAnswer a(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        MediaAnswer obj = null;
        if (update) {
            Table table = realm.getTable(MediaAnswer.class);
            long pkColumnIndex = ((a_2) realm.getSchema().getColumnInfo(MediaAnswer.class)).a;
            long rowIndex = Table.NO_MATCH;
            // org.json isNull is also true when the key is absent, so JSON without _id looks up
            // the row whose key is null; if none exists, the creation step below throws.
            if (json.isNull("_id")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("_id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The context must hold the row before new ee() because injection reads it there,
                // and finally clears it so a failure does not leave this row on the thread.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(MediaAnswer.class), false, Collections.<String> emptyList());
                    obj = new io.realm.ee();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // The true argument lets setters write during construction; the key goes in here because
        // realmSet$_id ignores it during construction and throws afterwards.
        if (obj == null) {
            if (json.has("_id")) {
                if (json.isNull("_id")) {
                    obj = (io.realm.ee) realm.createObjectInternal(MediaAnswer.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.ee) realm.createObjectInternal(MediaAnswer.class, json.getString("_id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field '_id'.");
            }
        }
        // From here each key present in the JSON is written through the ef setters, and a JSON
        // null becomes a column null.
        final ef objProxy = (ef) obj;
        if (json.has("url")) {
            if (json.isNull("url")) {
                ((ef) objProxy).realmSet$url(null);
            } else {
                ((ef) objProxy).realmSet$url((String) json.getString("url"));
            }
        }
        if (json.has("responseId")) {
            if (json.isNull("responseId")) {
                ((ef) objProxy).realmSet$responseId(null);
            } else {
                ((ef) objProxy).realmSet$responseId((String) json.getString("responseId"));
            }
        }
        if (json.has("sessionId")) {
            if (json.isNull("sessionId")) {
                ((ef) objProxy).realmSet$sessionId(null);
            } else {
                ((ef) objProxy).realmSet$sessionId((String) json.getString("sessionId"));
            }
        }
        if (json.has("mediaType")) {
            if (json.isNull("mediaType")) {
                ((ef) objProxy).realmSet$mediaType(null);
            } else {
                ((ef) objProxy).realmSet$mediaType((String) json.getString("mediaType"));
            }
        }
        if (json.has("createdOnDeviceAt")) {
            if (json.isNull("createdOnDeviceAt")) {
                ((ef) objProxy).realmSet$createdOnDeviceAt(null);
            } else {
                ((ef) objProxy).realmSet$createdOnDeviceAt((String) json.getString("createdOnDeviceAt"));
            }
        }
        if (json.has("state")) {
            if (json.isNull("state")) {
                ((ef) objProxy).realmSet$state(null);
            } else {
                ((ef) objProxy).realmSet$state((String) json.getString("state"));
            }
        }
        // isSynced is required, so an explicit null is rejected; for {"_id":"m1","isSynced":null}
        // row m1 is already created or found and the earlier keys written when this throws.
        if (json.has("isSynced")) {
            if (json.isNull("isSynced")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isSynced' to null.");
            } else {
                ((ef) objProxy).realmSet$isSynced((boolean) json.getBoolean("isSynced"));
            }
        }
        if (json.has("sourceFileName")) {
            if (json.isNull("sourceFileName")) {
                ((ef) objProxy).realmSet$sourceFileName(null);
            } else {
                ((ef) objProxy).realmSet$sourceFileName((String) json.getString("sourceFileName"));
            }
        }
        return obj;
    }

    /**
     * Returns a managed MediaAnswer for object. A proxy managed by a Realm at this path on this
     * thread comes back unchanged, one from another thread is rejected, and anything else is
     * merged into the row with the same _id (when update is set and such a row exists) or copied
     * into a new row.
     */
    public static MediaAnswer a(Realm realm, MediaAnswer object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed copies, so a source met twice in one copy
        // run yields a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MediaAnswer) cachedRealmObject;
        }

        MediaAnswer realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(MediaAnswer.class);
            long pkColumnIndex = ((a_2) realm.getSchema().getColumnInfo(MediaAnswer.class)).a;
            long rowIndex = Table.NO_MATCH;
            // A null key is matched against the row whose _id is null.
            String value = ((ef) object).realmGet$_id();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            // No matching row: canUpdate falls to false and the object goes to b as a new row.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(MediaAnswer.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.ee();
                    // Cached before the field copy in the update overload runs.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        return (canUpdate) ? a(realm, realmObject, object, cache) : b(realm, object, update, cache);
    }

    /**
     * Inserts newObject as a new row keyed by its _id and copies the other eight fields onto it.
     * The false argument drops setter calls made while the proxy is under construction; the copies
     * below run after creation and write normally. The result is cached by source before the
     * copies.
     */
    public static MediaAnswer b(Realm realm, MediaAnswer newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (MediaAnswer) cachedRealmObject;
        }
        ef realmObjectSource = (ef) newObject;
        MediaAnswer realmObject = realm.createObjectInternal(MediaAnswer.class, ((ef) realmObjectSource).realmGet$_id(), false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ef realmObjectCopy = (ef) realmObject;
        ((ef) realmObjectCopy).realmSet$url(((ef) realmObjectSource).realmGet$url());
        ((ef) realmObjectCopy).realmSet$responseId(((ef) realmObjectSource).realmGet$responseId());
        ((ef) realmObjectCopy).realmSet$sessionId(((ef) realmObjectSource).realmGet$sessionId());
        ((ef) realmObjectCopy).realmSet$mediaType(((ef) realmObjectSource).realmGet$mediaType());
        ((ef) realmObjectCopy).realmSet$createdOnDeviceAt(((ef) realmObjectSource).realmGet$createdOnDeviceAt());
        ((ef) realmObjectCopy).realmSet$state(((ef) realmObjectSource).realmGet$state());
        ((ef) realmObjectCopy).realmSet$isSynced(((ef) realmObjectSource).realmGet$isSynced());
        ((ef) realmObjectCopy).realmSet$sourceFileName(((ef) realmObjectSource).realmGet$sourceFileName());
        return realmObject;
    }

    /**
     * Copies a managed MediaAnswer into a plain MediaAnswer, returning null past maxDepth: with
     * maxDepth 0, depth 0 copies and depth 1 returns null.
     */
    public static MediaAnswer a(MediaAnswer realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already cached
        // Under normal circumstances the object is not in the cache and 'cachedObject' will be null - for cyclic references
        // it might not be. E.g. A -> B -> A
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        MediaAnswer unmanagedObject;
        // Example: a copy cached at minDepth 2 is returned as is for a visit at depth 3, but a
        // visit at depth 1 refills it and lowers minDepth to 1.
        if (cachedObject == null) {
            unmanagedObject = new MediaAnswer();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (MediaAnswer) cachedObject.object;
            }
            unmanagedObject = (MediaAnswer) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ((ef) unmanagedObject).realmSet$_id(((ef) realmObject).realmGet$_id());
        ((ef) unmanagedObject).realmSet$url(((ef) realmObject).realmGet$url());
        ((ef) unmanagedObject).realmSet$responseId(((ef) realmObject).realmGet$responseId());
        ((ef) unmanagedObject).realmSet$sessionId(((ef) realmObject).realmGet$sessionId());
        ((ef) unmanagedObject).realmSet$mediaType(((ef) realmObject).realmGet$mediaType());
        ((ef) unmanagedObject).realmSet$createdOnDeviceAt(((ef) realmObject).realmGet$createdOnDeviceAt());
        ((ef) unmanagedObject).realmSet$state(((ef) realmObject).realmGet$state());
        ((ef) unmanagedObject).realmSet$isSynced(((ef) realmObject).realmGet$isSynced());
        ((ef) unmanagedObject).realmSet$sourceFileName(((ef) realmObject).realmGet$sourceFileName());

        return unmanagedObject;
    }

    /**
     * Copies every field except _id from newObject onto the managed realmObject and returns that
     * same instance; the key is left out because realmSet$_id throws on a finished proxy.
     */
    static MediaAnswer a(Realm realm, MediaAnswer realmObject, MediaAnswer newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ef realmObjectTarget = (ef) realmObject;
        ef realmObjectSource = (ef) newObject;
        ((ef) realmObjectTarget).realmSet$url(((ef) realmObjectSource).realmGet$url());
        ((ef) realmObjectTarget).realmSet$responseId(((ef) realmObjectSource).realmGet$responseId());
        ((ef) realmObjectTarget).realmSet$sessionId(((ef) realmObjectSource).realmGet$sessionId());
        ((ef) realmObjectTarget).realmSet$mediaType(((ef) realmObjectSource).realmGet$mediaType());
        ((ef) realmObjectTarget).realmSet$createdOnDeviceAt(((ef) realmObjectSource).realmGet$createdOnDeviceAt());
        ((ef) realmObjectTarget).realmSet$state(((ef) realmObjectSource).realmGet$state());
        ((ef) realmObjectTarget).realmSet$isSynced(((ef) realmObjectSource).realmGet$isSynced());
        ((ef) realmObjectTarget).realmSet$sourceFileName(((ef) realmObjectSource).realmGet$sourceFileName());
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid proxy is reported without touching its row; otherwise the output reads like
        // MediaAnswer = proxy[{_id:m1},{url:null},...,{isSynced:false},{sourceFileName:null}].
        if (!RealmObject.isValid(this)) return "Invalid object";
        StringBuilder stringBuilder = new StringBuilder("MediaAnswer = proxy[");
        stringBuilder.append("{_id:");
        stringBuilder.append(realmGet$_id() != null ? realmGet$_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{url:");
        stringBuilder.append(realmGet$url() != null ? realmGet$url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{responseId:");
        stringBuilder.append(realmGet$responseId() != null ? realmGet$responseId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sessionId:");
        stringBuilder.append(realmGet$sessionId() != null ? realmGet$sessionId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mediaType:");
        stringBuilder.append(realmGet$mediaType() != null ? realmGet$mediaType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdOnDeviceAt:");
        stringBuilder.append(realmGet$createdOnDeviceAt() != null ? realmGet$createdOnDeviceAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{state:");
        stringBuilder.append(realmGet$state() != null ? realmGet$state() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isSynced:");
        stringBuilder.append(realmGet$isSynced());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sourceFileName:");
        stringBuilder.append(realmGet$sourceFileName() != null ? realmGet$sourceFileName() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return c;
    }

    @Override
    public int hashCode() {
        String realmName = c.getRealm$realm().getPath();
        String tableName = c.getRow$realm().getTable().getName();
        long rowIndex = c.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XORing its halves: index 5 gives 5, and index
        // 4294967299 (2^32 + 3) gives 3 ^ 1 = 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Equal only for two ee proxies with the same Realm path, table name and row index; field
        // values are never compared.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ee aMediaAnswer = (ee)o;

        String path = c.getRealm$realm().getPath();
        String otherPath = aMediaAnswer.c.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = c.getRow$realm().getTable().getName();
        String otherTableName = aMediaAnswer.c.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (c.getRow$realm().getIndex() != aMediaAnswer.c.getRow$realm().getIndex()) return false;

        return true;
    }

}
