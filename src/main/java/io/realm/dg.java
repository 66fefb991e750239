/*
 * Binds FormRevision objects to rows of the "FormRevision" table. Each accessor reads or writes
 * one string column through the proxy state, and c() fills that state with the realm, row and
 * column indices taken from the current thread context. The nested column info keeps the four
 * column indices, looked up in the schema that b() builds and a() returns. The static JSON and
 * copy methods create managed objects and fill them through the dh setters, while the
 * depth-limited a(...) copies a row into a plain FormRevision. hashCode and equals identify a
 * proxy by realm path, table name and row index.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.FormRevision;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.Collections;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Realm proxy of {@link FormRevision}.
 */
@SuppressWarnings("all")
public class dg extends FormRevision
        implements RealmObjectProxy, dh {

    // Column indices of the "FormRevision" table: createdIn, submittedIn, lastModifiedIn, lastRecomputedIn.
    static final class a_2 extends ColumnInfo {
        /**
         * The constructor fills the column indices in order: a for createdIn, b for submittedIn, c
         * for lastModifiedIn and d for lastRecomputedIn.
         */
        long a;
        long b;
        long c;
        long d;

        /**
         * super(4) sizes the info for four columns, and each addColumnDetails call looks its
         * column up in the "FormRevision" schema and returns that column's index.
         */
        a_2(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("FormRevision");
            this.a = addColumnDetails("createdIn", "createdIn", objectSchemaInfo);
            this.b = addColumnDetails("submittedIn", "submittedIn", objectSchemaInfo);
            this.c = addColumnDetails("lastModifiedIn", "lastModifiedIn", objectSchemaInfo);
            this.d = addColumnDetails("lastRecomputedIn", "lastRecomputedIn", objectSchemaInfo);
        }

        // Copies the column indices from src to dst.
        @Override
        protected final void a(ColumnInfo src, ColumnInfo dst) {
            // Both arguments are cast to a_2, so passing any other ColumnInfo subclass throws
            // ClassCastException.
            final a_2 srcInfo = (a_2) src;
            final a_2 dstInfo = (a_2) dst;
            dstInfo.a = srcInfo.a;
            dstInfo.b = srcInfo.b;
            dstInfo.c = srcInfo.c;
            dstInfo.d = srcInfo.d;
        }
    }

    // column indices of this proxy's table
    private a_2 b;
    // state (realm, row) of this proxy
    private ProxyState<FormRevision> c;
    // schema expected for the "FormRevision" table
    private static final OsObjectSchemaInfo a = b();

    /**
     * c is used here without a null check, so c() must have filled it before this line. Until this
     * call, the setters take their under-construction branch.
     */
    dg() {
        c.setConstructionFinished();
    }

    // Takes realm, row and column info from the current thread context, once.
    @Override
    public void c() {
        // The early return keeps the first state. A later call would otherwise replace the realm
        // and row with whatever the thread context holds at that moment.
        if (c != null) {
            return;
        }
        // The thread context must hold this object's realm, row and column info when c() runs, and
        // its column info must be an a_2.
        final BaseRealm.RealmThreadContext context = BaseRealm.threadContext.get();
        b = (a_2) context.getColumnInfo();
        c = new ProxyState<>(this);
        c.setRealm(context.getRealm());
        c.setRow(context.getRow());
        c.setAcceptDefaultValue(context.getAcceptDefaultValue());
        c.setExcludeFields(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$createdIn() {
        // The realm is checked before every read and write, so the getters and setters fail rather
        // than touch a realm that is no longer usable.
        c.getRealm().checkIfValid();
        return (java.lang.String) c.getRow().getString(b.a);
    }

    @Override
    public void realmSet$createdIn(String value) {
        // While the object is still being built, writes go to the table by row index. When
        // defaults are not accepted, the value is dropped so the table keeps its own default.
        if (c.isUnderConstruction()) {
            // default value of the field was used and set to the object automatically.
            if (!c.acceptDefaultValue()) return;
            final Row row = c.getRow();
            // createdIn is the only column marked required in b(), so null is rejected in both
            // branches. The other three setters store null instead.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'createdIn' to null.");
            }
            row.getTable().setString(b.a, row.getIndex(), value, true);
            return;
        }

        c.getRealm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'createdIn' to null.");
        }
        c.getRow().setString(b.a, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$submittedIn() {
        c.getRealm().checkIfValid();
        return (java.lang.String) c.getRow().getString(b.b);
    }

    @Override
    public void realmSet$submittedIn(String value) {
        if (c.isUnderConstruction()) {
            // default value of the field was used and set to the object automatically.
            if (!c.acceptDefaultValue()) return;
            final Row row = c.getRow();
            if (value == null) {
                // A null here becomes a null cell rather than an exception, which matches the
                // nullable column declared in b().
                row.getTable().setNull(b.b, row.getIndex(), true);
                return;
            }
            row.getTable().setString(b.b, row.getIndex(), value, true);
            return;
        }

        c.getRealm().checkIfValid();
        if (value == null) {
            c.getRow().setNull(b.b);
            return;
        }
        c.getRow().setString(b.b, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$lastModifiedIn() {
        c.getRealm().checkIfValid();
        return (java.lang.String) c.getRow().getString(b.c);
    }

    @Override
    public void realmSet$lastModifiedIn(String value) {
        if (c.isUnderConstruction()) {
            // default value of the field was used and set to the object automatically.
            if (!c.acceptDefaultValue()) return;
            final Row row = c.getRow();
            if (value == null) {
                row.getTable().setNull(b.c, row.getIndex(), true);
                return;
            }
            row.getTable().setString(b.c, row.getIndex(), value, true);
            return;
        }

        c.getRealm().checkIfValid();
        if (value == null) {
            c.getRow().setNull(b.c);
            return;
        }
        c.getRow().setString(b.c, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$lastRecomputedIn() {
        c.getRealm().checkIfValid();
        return (java.lang.String) c.getRow().getString(b.d);
    }

    @Override
    public void realmSet$lastRecomputedIn(String value) {
        if (c.isUnderConstruction()) {
            // default value of the field was used and set to the object automatically.
            if (!c.acceptDefaultValue()) return;
            final Row row = c.getRow();
            if (value == null) {
                row.getTable().setNull(b.d, row.getIndex(), true);
                return;
            }
            row.getTable().setString(b.d, row.getIndex(), value, true);
            return;
        }

        c.getRealm().checkIfValid();
        if (value == null) {
            c.getRow().setNull(b.d);
            return;
        }
        c.getRow().setString(b.d, value);
    }

    // Builds the schema expected for the "FormRevision" table.
    private static OsObjectSchemaInfo b() {
        // The builder is given the table name, four persisted properties and zero computed ones.
        // The last flag of each property is true only for createdIn, which matches that setter's
        // null rejection.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("FormRevision", 4, 0);
        builder.addPersistedProperty("createdIn", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("submittedIn", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("lastModifiedIn", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("lastRecomputedIn", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    // Schema expected for the "FormRevision" table.
    public static OsObjectSchemaInfo a() {
        return a;
    }

    // Column indices of the "FormRevision" table in the given schema.
    public static a_2 a(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    // Creates a managed FormRevision from the given JSON object.
    public static FormRevision a(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Keys missing from the JSON leave their fields untouched, and a JSON null goes to the
        // setter as null. For example, {"createdIn":"x","submittedIn":null} sets createdIn to "x"
        // and submittedIn to null, and leaves the other two fields alone. A null createdIn makes
        // its setter throw IllegalArgumentException.
        final FormRevision obj = realm.createObjectInternal(FormRevision.class, true, Collections.<String> emptyList());
        if (json.has("createdIn")) {
            if (json.isNull("createdIn")) {
                ((dh) obj).realmSet$createdIn(null);
            } else {
                ((dh) obj).realmSet$createdIn((String) json.getString("createdIn"));
            }
        }
        if (json.has("submittedIn")) {
            if (json.isNull("submittedIn")) {
                ((dh) obj).realmSet$submittedIn(null);
            } else {
                ((dh) obj).realmSet$submittedIn((String) json.getString("submittedIn"));
            }
        }
        if (json.has("lastModifiedIn")) {
            if (json.isNull("lastModifiedIn")) {
                ((dh) obj).realmSet$lastModifiedIn(null);
            } else {
                ((dh) obj).realmSet$lastModifiedIn((String) json.getString("lastModifiedIn"));
            }
        }
        if (json.has("lastRecomputedIn")) {
            if (json.isNull("lastRecomputedIn")) {
                ((dh) obj).realmSet$lastRecomputedIn(null);
            } else {
                ((dh) obj).realmSet$lastRecomputedIn((String) json.getString("lastRecomputedIn"));
            }
        }
        return obj;
    }

    // Returns the object itself if it already belongs to this realm, else a managed copy of it.
    public static FormRevision a(Realm realm, FormRevision object, boolean update,
                                 Map<RealmModel, RealmObjectProxy> cache) {
        // An object managed by a realm on another thread is rejected. An object already in a realm
        // with the same path is returned as it is, without a copy.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.d().getRealm() != null) {
                BaseRealm otherRealm = proxy.d().getRealm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmThreadContext realmObjectContext = BaseRealm.threadContext.get();
        // Looking up the cache first means an object met twice in one copy operation maps to the
        // one managed copy made for it.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FormRevision) cachedRealmObject;
        } else {
            return b(realm, object, update, cache);
        }
    }

    // Creates a managed copy of the given object.
    public static FormRevision b(Realm realm, FormRevision newObject, boolean update,
                                 Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (FormRevision) cachedRealmObject;
        } else {
            // rejectDefaultValues to omit all fields which are default values and let Realm core to assign the default values instead.
            final FormRevision realmObject = realm.createObjectInternal(FormRevision.class, false, Collections.<String>emptyList());
            // The new object is cached before its fields are set, so any repeated lookup of
            // newObject during this copy returns the same managed object.
            cache.put(newObject, (RealmObjectProxy) realmObject);

            // Finally add all fields that should be updated
            ((dh) realmObject).realmSet$createdIn(((dh) newObject).realmGet$createdIn());
            ((dh) realmObject).realmSet$submittedIn(((dh) newObject).realmGet$submittedIn());
            ((dh) realmObject).realmSet$lastModifiedIn(((dh) newObject).realmGet$lastModifiedIn());
            ((dh) realmObject).realmSet$lastRecomputedIn(((dh) newObject).realmGet$lastRecomputedIn());
            return realmObject;
        }
    }

    // Creates an unmanaged copy of the given object, up to maxDepth.
    public static FormRevision a(FormRevision realmObject, int currentDepth, int maxDepth,
                                 Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Depth is counted from the caller's currentDepth. With maxDepth 0, the object at depth 0
        // is copied, and anything asked for at depth 1 comes back null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        FormRevision unmanagedObject;
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (FormRevision) cachedObject.object;
            }
            unmanagedObject = (FormRevision) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // The cache is keyed by the managed source object, and the plain copy is stored with
            // the depth at which it was first made.
            unmanagedObject = new FormRevision();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        // Finally populate the fields. If the object was found in the cache, the fields are updated
        ((dh) unmanagedObject).realmSet$createdIn(((dh) realmObject).realmGet$createdIn());
        ((dh) unmanagedObject).realmSet$submittedIn(((dh) realmObject).realmGet$submittedIn());
        ((dh) unmanagedObject).realmSet$lastModifiedIn(((dh) realmObject).realmGet$lastModifiedIn());
        ((dh) unmanagedObject).realmSet$lastRecomputedIn(((dh) realmObject).realmGet$lastRecomputedIn());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // This check comes first because every getter below reads through the realm and row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("FormRevision = proxy[");
        stringBuilder.append("{createdIn:");
        stringBuilder.append(realmGet$createdIn());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{submittedIn:");
        stringBuilder.append(realmGet$submittedIn() != null ? realmGet$submittedIn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastModifiedIn:");
        stringBuilder.append(realmGet$lastModifiedIn() != null ? realmGet$lastModifiedIn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastRecomputedIn:");
        stringBuilder.append(realmGet$lastRecomputedIn() != null ? realmGet$lastRecomputedIn() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    // State (realm, row) of this proxy.
    @Override
    public ProxyState<?> d() {
        return c;
    }

    @Override
    public int hashCode() {
        // Only the realm path, the table name and the row index feed the hash, so two proxies of
        // the same row hash alike whatever their field values.
        String realmName = c.getRealm().getPath();
        String tableName = c.getRow().getTable().getName();
        long rowIndex = c.getRow().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XOR-ing the high half of the 64-bit index into the low half folds it into an int. An
        // index of 5 adds 5, and an index of 2^32 adds 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The comparison uses getClass(), so a plain FormRevision never equals a proxy, even when
        // it holds the same values.
        if (o == null || getClass() != o.getClass()) return false;

        dg aFormRevision = (dg)o;

        String path = c.getRealm().getPath();
        String otherPath = aFormRevision.c.getRealm().getPath();
        // The paths are compared in a null-safe way: two null paths count as equal, and a null
        // path never equals a non-null one.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = c.getRow().getTable().getName();
        String otherTableName = aFormRevision.c.getRow().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Proxies on the same realm path and the same table are equal only when they point at the
        // same row index.
        if (c.getRow().getIndex() != aFormRevision.c.getRow().getIndex()) return false;

        return true;
    }

}
