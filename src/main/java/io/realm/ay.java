/*
 * Connects the AppVersion model to its stored table through three string columns: createdIn,
 * submittedIn and lastModifiedIn. The nested a_2 resolves their column indices. c() fills the
 * object's state once from the context that io.realm.a_2.f.get() returns, and each accessor then
 * reads or writes through field c with those indices. Static helpers build the schema, fill new
 * objects from JSON and copy objects in or out through az. toString lists the three values, while
 * equals and hashCode compare only the realm, table and row.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.AppVersion;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import java.util.Collections;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ay extends AppVersion
    implements io.realm.internal.n, az {

    // Column indices of the AppVersion table.
    static final class a_2 extends io.realm.internal.c {
        long a;
        long b;
        long c;

        /**
         * super(3) matches the three columns looked up in the AppVersion object schema: createdIn
         * goes to a, submittedIn to b and lastModifiedIn to c.
         */
        a_2(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("AppVersion");
            this.a = a("createdIn", "createdIn", objectSchemaInfo);
            this.b = a("submittedIn", "submittedIn", objectSchemaInfo);
            this.c = a("lastModifiedIn", "lastModifiedIn", objectSchemaInfo);
        }

        /**
         * Copies all three indices into dst; an argument of any other subclass of
         * io.realm.internal.c makes the casts throw ClassCastException.
         */
        @Override
        protected final void a(io.realm.internal.c rawSrc, io.realm.internal.c rawDst) {
            final ay.a_2 src = (ay.a_2) rawSrc;
            final ay.a_2 dst = (ay.a_2) rawDst;
            dst.a = src.a;
            dst.b = src.b;
            dst.c = src.c;
        }
    }

    // Expected schema of the AppVersion table.
    private static final OsObjectSchemaInfo a = b();

    /**
     * Column indices, set by c(); each accessor reads one of b.a, b.b and b.c.
     */
    private ay.a_2 b;
    /**
     * Null until c() fills it, which is how c() detects a repeat call; d() hands it out unchanged.
     */
    private v<AppVersion> c;

    ay() {
        c.g();
    }

    /**
     * Runs once, because a second call returns at the null check. The indices come from
     * context.c(), and the context's a(), b(), d() and e() values are each passed to c.a in turn.
     */
    @Override
    public void c() {
        if (c != null) {
            return;
        }

        final io.realm.a_2.a_3 context = io.realm.a_2.f.get();
        this.b = (ay.a_2) context.c();
        this.c = new v<AppVersion>(this);
        c.a(context.a());
        c.a(context.b());
        c.a(context.d());
        c.a(context.e());
    }

    /**
     * Calls f() on c.a() before the read, then takes column b.a from row c.b() as a String.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$createdIn() {
        c.a().f();
        return (java.lang.String) c.b().l(b.a);
    }

    /**
     * If c.f() is true, the write happens only when c.c() is also true and goes to table row.b()
     * at row index row.c(); otherwise the method returns without writing. If c.f() is false,
     * c.a().f() runs first and row c.b() is written directly. A null value always takes the
     * overload without a value rather than being stored as text.
     */
    @Override
    public void realmSet$createdIn(String value) {
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            io.realm.internal.p row = c.b();
            if (value == null) {
                row.b().a(b.a, row.c(), true);
                return;
            }
            row.b().a(b.a, row.c(), value, true);
            return;
        }
        c.a().f();
        if (value == null) {
            c.b().c(b.a);
            return;
        }
        c.b().a(b.a, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$submittedIn() {
        c.a().f();
        return (java.lang.String) c.b().l(b.b);
    }

    /**
     * Same two-path write as realmSet$createdIn, on column b.b.
     */
    @Override
    public void realmSet$submittedIn(String value) {
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            io.realm.internal.p row = c.b();
            if (value == null) {
                row.b().a(b.b, row.c(), true);
                return;
            }
            row.b().a(b.b, row.c(), value, true);
            return;
        }
        c.a().f();
        if (value == null) {
            c.b().c(b.b);
            return;
        }
        c.b().a(b.b, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$lastModifiedIn() {
        c.a().f();
        return (java.lang.String) c.b().l(b.c);
    }

    /**
     * Same two-path write as realmSet$createdIn, on column b.c.
     */
    @Override
    public void realmSet$lastModifiedIn(String value) {
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            io.realm.internal.p row = c.b();
            if (value == null) {
                row.b().a(b.c, row.c(), true);
                return;
            }
            row.b().a(b.c, row.c(), value, true);
            return;
        }
        c.a().f();
        if (value == null) {
            c.b().c(b.c);
            return;
        }
        c.b().a(b.c, value);
    }

    /**
     * The 3 equals the three field calls below and the super(3) in a_2. Every field is STRING with
     * the same flags, added in the order a_2 assigns its indices.
     */
    private static OsObjectSchemaInfo b() {
        OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2("AppVersion", 3, 0);
        builder.a("createdIn", RealmFieldType.STRING, false, false, false);
        builder.a("submittedIn", RealmFieldType.STRING, false, false, false);
        builder.a("lastModifiedIn", RealmFieldType.STRING, false, false, false);
        return builder.a();
    }

    /**
     * Built once at class load, so every caller shares this instance.
     */
    public static OsObjectSchemaInfo a() {
        return a;
    }

    public static ay.a_2 a(OsSchemaInfo schemaInfo) {
        return new ay.a_2(schemaInfo);
    }

    // Creates a managed object and fills it from the given JSON.
    public static AppVersion a(x realm, JSONObject json,
            boolean update)
        throws JSONException {
        // Only keys present in json are written. A JSON null sets that field to null and a missing
        // key leaves it as created, so {"createdIn":"a","submittedIn":null} writes two fields and
        // leaves lastModifiedIn alone.
        AppVersion obj = realm.a(AppVersion.class, true, Collections.<String> emptyList());
        final az objProxy = (az) obj;
        if (json.has("createdIn")) {
            if (json.isNull("createdIn")) {
                objProxy.realmSet$createdIn(null);
            } else {
                objProxy.realmSet$createdIn((String) json.getString("createdIn"));
            }
        }
        if (json.has("submittedIn")) {
            if (json.isNull("submittedIn")) {
                objProxy.realmSet$submittedIn(null);
            } else {
                objProxy.realmSet$submittedIn((String) json.getString("submittedIn"));
            }
        }
        if (json.has("lastModifiedIn")) {
            if (json.isNull("lastModifiedIn")) {
                objProxy.realmSet$lastModifiedIn(null);
            } else {
                objProxy.realmSet$lastModifiedIn((String) json.getString("lastModifiedIn"));
            }
        }
        return obj;
    }

    // Returns the object itself when it already belongs to this Realm, else a cached or new copy.
    public static AppVersion a(x realm, AppVersion object, boolean update,
            Map<ae, io.realm.internal.n> cache) {
        // A proxy with a non-null d().a() is checked first: a different c_3 throws
        // IllegalArgumentException, and an equal i() returns the same instance uncopied.
        // Non-proxies and all other proxies are looked up in cache and, if not found there, copied
        // by b().
        if (object instanceof io.realm.internal.n) {
            io.realm.internal.n proxy = (io.realm.internal.n) object;
            if (proxy.d().a() != null) {
                io.realm.a_2 otherRealm = proxy.d().a();
                if (otherRealm.c_3 != realm.c_3) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance."); //NOI18N
                }
                if (otherRealm.i().equals(realm.i())) {
                    return object;
                }
            }
        }
        final io.realm.a_2.a_3 threadContext = io.realm.a_2.f.get();
        io.realm.internal.n cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AppVersion) cachedRealmObject;
        }
        return b(realm, object, update, cache);
    }

    public static AppVersion b(x realm, AppVersion newObject, boolean update,
            Map<ae, io.realm.internal.n> cache) {
        io.realm.internal.n cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AppVersion) cachedRealmObject;
        }

        // rejectDefaultValues is true even for update because AppVersion does not have any primary key.
        // Other methods called in this method may change that value but we are just passing it anyway.
        AppVersion realmObject = realm.a(AppVersion.class, false, Collections.<String> emptyList());
        // The copy is cached before its fields are filled, so lookups of newObject in this cache
        // return it from here on and shared references stay shared.
        cache.put(newObject, (io.realm.internal.n) realmObject);

        // newObject must implement az, or this cast throws ClassCastException.
        az realmObjectSource = (az) newObject;
        az realmObjectCopy = (az) realmObject;

        realmObjectCopy.realmSet$createdIn(realmObjectSource.realmGet$createdIn());
        realmObjectCopy.realmSet$submittedIn(realmObjectSource.realmGet$submittedIn());
        realmObjectCopy.realmSet$lastModifiedIn(realmObjectSource.realmGet$lastModifiedIn());

        return realmObject;
    }

    // Makes an unmanaged copy, going no deeper than maxDepth.
    public static AppVersion a(AppVersion realmObject, int currentDepth, int maxDepth,
            Map<ae, io.realm.internal.n.a_2<ae>> cache) {
        // With maxDepth 1, calls at depths 0 and 1 copy and a call at depth 2 returns null; a null
        // object always returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Each cache entry keeps the depth the object was copied at in field a and the copy itself
        // in field b.
        io.realm.internal.n.a_2<ae> cachedObject = cache.get(realmObject);
        AppVersion unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new AppVersion();
            cache.put(realmObject, new io.realm.internal.n.a_2<ae>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (AppVersion) cachedObject.b;
            }
            // When the object is reached at a shallower depth, the cached copy is refilled and its
            // depth lowered. For example, an object copied first at depth 2 and met again at depth
            // 1 has its entry drop to 1, and a later visit at depth 3 returns it as is, since 3 >=
            // 1.
            unmanagedObject = (AppVersion) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        az unmanagedCopy = (az) unmanagedObject;
        az realmSource = (az) realmObject;

        unmanagedCopy.realmSet$createdIn(realmSource.realmGet$createdIn());
        unmanagedCopy.realmSet$submittedIn(realmSource.realmGet$submittedIn());
        unmanagedCopy.realmSet$lastModifiedIn(realmSource.realmGet$lastModifiedIn());

        return unmanagedObject;
    }

    /**
     * Returns the fixed text Invalid object when ag.isValid(this) is false. Otherwise it lists
     * each field in braces, writing null for a null value: createdIn a with the rest null gives
     * AppVersion = proxy[{createdIn:a},{submittedIn:null},{lastModifiedIn:null}].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!ag.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AppVersion = proxy[");
        stringBuilder.append("{createdIn:");
        stringBuilder.append(realmGet$createdIn() != null ? realmGet$createdIn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{submittedIn:");
        stringBuilder.append(realmGet$submittedIn() != null ? realmGet$submittedIn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastModifiedIn:");
        stringBuilder.append(realmGet$lastModifiedIn() != null ? realmGet$lastModifiedIn() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Null until c() has run.
     */
    @Override
    public v<?> d() {
        return c;
    }

    /**
     * Mixes realm i(), table name and row index with 17 and 31, a null string counting as 0. The
     * row index xors its high 32 bits into the low ones, so row 5 gives 5 and row 2^32 gives 1.
     * equals compares the same three values.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public int hashCode() {
        String realmName = c.a().i();
        String tableName = c.b().b().h();
        long rowIndex = c.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Only another ay with the same realm i(), table name (null matching null) and row index is
     * equal. Field values are never compared, so two rows holding identical values are still
     * unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ay aAppVersion = (ay)o;

        String path = c.a().i();
        String otherPath = aAppVersion.c.a().i();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = c.b().b().h();
        String otherTableName = aAppVersion.c.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        long index = c.b().c();
        long otherIndex = aAppVersion.c.b().c();
        if (index != otherIndex) return false;

        return true;
    }
}
