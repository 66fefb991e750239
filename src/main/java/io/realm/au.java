/*
 * Connects the ActionSettings model to its stored table through the string columns source and
 * trigger. The nested a_2 resolves their column indices. c() fills the object's state once from
 * the context that io.realm.a_2.f.get() returns, and each accessor then reads or writes through
 * field c using those indices. Static helpers build the schema, fill new objects from JSON and
 * copy objects in or out, moving values through av.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.ActionSettings;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import java.util.Collections;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class au extends ActionSettings
    implements io.realm.internal.n, av {

    // Column indices of the ActionSettings table.
    static final class a_2 extends io.realm.internal.c {
        long a;
        long b;

        /**
         * super(2) matches the two columns looked up here in the ActionSettings object schema: the
         * index of source goes to a and the index of trigger goes to b.
         */
        a_2(OsSchemaInfo schemaInfo) {
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("ActionSettings");
            this.a = a("source", "source", objectSchemaInfo);
            this.b = a("trigger", "trigger", objectSchemaInfo);
        }

        /**
         * Copies both indices into dst; an argument of any other subclass of io.realm.internal.c
         * makes the casts throw ClassCastException.
         */
        @Override
        protected final void a(io.realm.internal.c rawSrc, io.realm.internal.c rawDst) {
            final au.a_2 src = (au.a_2) rawSrc;
            final au.a_2 dst = (au.a_2) rawDst;
            dst.a = src.a;
            dst.b = src.b;
        }
    }

    // Expected schema of the ActionSettings table.
    private static final OsObjectSchemaInfo a = b();

    /**
     * Column indices, set by c(); each accessor reads b.a or b.b.
     */
    private au.a_2 b;
    /**
     * Null until c() fills it, which is how c() knows it has already run; d() returns it
     * unchanged.
     */
    private v<ActionSettings> c;

    au() {
        c.g();
    }

    /**
     * Runs once, because later calls return at the null check. Column indices come from
     * context.c(), and the context's a(), b(), d() and e() values are each passed to c.a in turn.
     */
    @Override
    public void c() {
        if (c != null) {
            return;
        }

        final io.realm.a_2.a_3 context = io.realm.a_2.f.get();
        this.b = (au.a_2) context.c();
        this.c = new v<ActionSettings>(this);
        c.a(context.a());
        c.a(context.b());
        c.a(context.d());
        c.a(context.e());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$source() {
        c.a().f();
        return (java.lang.String) c.b().l(b.a);
    }

    /**
     * Takes one of two paths. If c.f() is true, nothing is written unless c.c() is also true, and
     * the write goes to table row.b() at row index row.c(). Otherwise c.a().f() runs first and row
     * c.b() is written directly. On both paths a null value takes the overload without a value
     * instead of being stored as a string.
     */
    @Override
    public void realmSet$source(String value) {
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
    public String realmGet$trigger() {
        c.a().f();
        return (java.lang.String) c.b().l(b.b);
    }

    /**
     * Same two-path write as realmSet$source, on column b.b.
     */
    @Override
    public void realmSet$trigger(String value) {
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

    /**
     * The 2 equals the two field calls below and the super(2) in a_2; both fields are STRING with
     * identical flags.
     */
    private static OsObjectSchemaInfo b() {
        OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2("ActionSettings", 2, 0);
        builder.a("source", RealmFieldType.STRING, false, false, false);
        builder.a("trigger", RealmFieldType.STRING, false, false, false);
        return builder.a();
    }

    /**
     * Built once at class load, so all callers share this instance.
     */
    public static OsObjectSchemaInfo a() {
        return a;
    }

    public static au.a_2 a(OsSchemaInfo schemaInfo) {
        return new au.a_2(schemaInfo);
    }

    // Creates a managed object and fills it from the given JSON.
    public static ActionSettings a(x realm, JSONObject json,
            boolean update)
        throws JSONException {
        // Only keys present in json are written. A JSON null passes null to the setter, and a
        // missing key leaves the field as created, so {"source":"a"} sets source alone.
        ActionSettings obj = realm.a(ActionSettings.class, true, Collections.<String> emptyList());
        final av objProxy = (av) obj;
        if (json.has("source")) {
            if (json.isNull("source")) {
                objProxy.realmSet$source(null);
            } else {
                objProxy.realmSet$source((String) json.getString("source"));
            }
        }
        if (json.has("trigger")) {
            if (json.isNull("trigger")) {
                objProxy.realmSet$trigger(null);
            } else {
                objProxy.realmSet$trigger((String) json.getString("trigger"));
            }
        }
        return obj;
    }

    // Returns the object itself when it already belongs to this Realm, else a cached or new copy.
    public static ActionSettings a(x realm, ActionSettings object, boolean update,
            Map<ae, io.realm.internal.n> cache) {
        // A proxy with a non-null d().a() is checked first: a different c_3 throws
        // IllegalArgumentException, and an equal i() returns the same instance uncopied. Every
        // other object is looked up in cache and, if not found there, copied by b().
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
            return (ActionSettings) cachedRealmObject;
        }
        return b(realm, object, update, cache);
    }

    public static ActionSettings b(x realm, ActionSettings newObject, boolean update,
            Map<ae, io.realm.internal.n> cache) {
        io.realm.internal.n cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ActionSettings) cachedRealmObject;
        }

        // rejectDefaultValues is true even for update because ActionSettings does not have any primary key.
        // Other methods called in this method may change that value but we are just passing it anyway.
        ActionSettings realmObject = realm.a(ActionSettings.class, false, Collections.<String> emptyList());
        // Cached before its fields are filled, so a later lookup of newObject through this cache
        // returns this copy instead of making another.
        cache.put(newObject, (io.realm.internal.n) realmObject);

        // newObject must implement av, or this cast throws ClassCastException.
        av realmObjectSource = (av) newObject;
        av realmObjectCopy = (av) realmObject;

        realmObjectCopy.realmSet$source(realmObjectSource.realmGet$source());
        realmObjectCopy.realmSet$trigger(realmObjectSource.realmGet$trigger());

        return realmObject;
    }

    // Makes an unmanaged copy, going no deeper than maxDepth.
    public static ActionSettings a(ActionSettings realmObject, int currentDepth, int maxDepth,
            Map<ae, io.realm.internal.n.a_2<ae>> cache) {
        // With maxDepth 0, a call at depth 0 copies and a call at depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        io.realm.internal.n.a_2<ae> cachedObject = cache.get(realmObject);
        ActionSettings unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ActionSettings();
            cache.put(realmObject, new io.realm.internal.n.a_2<ae>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (ActionSettings) cachedObject.b;
            }
            // When the object is reached at a shallower depth, the cached copy is refilled and its
            // depth lowered. For example, an object copied first at depth 2 and met again at depth
            // 1 has its entry drop to 1, and a later visit at depth 3 returns it as is, since 3 >=
            // 1.
            unmanagedObject = (ActionSettings) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        av unmanagedCopy = (av) unmanagedObject;
        av realmSource = (av) realmObject;

        unmanagedCopy.realmSet$source(realmSource.realmGet$source());
        unmanagedCopy.realmSet$trigger(realmSource.realmGet$trigger());

        return unmanagedObject;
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
     * row index folds its high half into the low half, so row 5 gives 5. equals compares the same
     * three values.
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
     * Only another au with the same realm i(), table name and row index is equal; field values are
     * never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        au aActionSettings = (au)o;

        String path = c.a().i();
        String otherPath = aActionSettings.c.a().i();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = c.b().b().h();
        String otherTableName = aActionSettings.c.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        long index = c.b().c();
        long otherIndex = aActionSettings.c.b().c();
        if (index != otherIndex) return false;

        return true;
    }
}
