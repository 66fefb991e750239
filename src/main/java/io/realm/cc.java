/*
 * Implements a managed-object proxy for DependencyRequiredValue with a single nullable string
 * column, "text". c() builds the proxy state and column info from the calling thread's object
 * context, and it must run before the text accessors or the equality methods, because they read
 * fields that stay null until then. The static helpers build the schema, create an object from
 * JSON, copy an object into a Realm through a source-to-copy cache, and make unmanaged copies
 * limited by depth. Equality and the hash depend on the Realm path, the table name and the row
 * index, not on the Java instance.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.DependencyRequiredValue;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmObjectProxy.CacheData;
import io.realm.internal.Row;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class cc extends DependencyRequiredValue implements RealmObjectProxy, cd {

    static final class a_2 extends ColumnInfo {
        /**
         * Column key for "text". The constructor looks it up in the schema, and the copy method
         * below overwrites it.
         */
        long a;

        a_2(OsSchemaInfo schemaInfo) {
            super(1);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("DependencyRequiredValue");
            this.a = a("text", "text", objectSchemaInfo);
        }

        @Override
        protected final void a(ColumnInfo src, ColumnInfo dst) {
            // Both casts throw ClassCastException if either argument is some other ColumnInfo
            // subclass.
            final a_2 srcInfo = (a_2) src;
            final a_2 dstInfo = (a_2) dst;
            dstInfo.a = srcInfo.a;
        }
    }

    /**
     * Built once when the class loads; a() returns this same instance on every call.
     */
    private static final OsObjectSchemaInfo a = b();

    /**
     * Both fields stay null until c() runs.
     */
    private a_2 b;
    private ProxyState<DependencyRequiredValue> c;

    cc() {
        c.g();
    }

    @Override
    @SuppressWarnings("cast")
    public void c() {
        // Returning early means later calls keep the state and column info from the first call.
        if (c != null) {
            return;
        }
        // Reads the context stored for the current thread; its column info is cast to a_2, so it
        // must have been built for this class.
        final BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.objectContext.get();
        b = (a_2) realmObjectContext.c();
        c = new ProxyState<DependencyRequiredValue>(this);
        c.a(realmObjectContext.a());
        c.a(realmObjectContext.b());
        c.a(realmObjectContext.d());
        c.a(realmObjectContext.e());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$text() {
        c.a().f();
        return c.b().l(b.a);
    }

    @Override
    public void realmSet$text(String value) {
        // When c.f() holds, the write goes through the row's table and row index, and it is
        // dropped entirely if c.c() is false. Otherwise it is written directly on the row.
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            final Row row = c.b();
            // A null value takes a separate null-setting call instead of being passed as the
            // value.
            if (value == null) {
                row.b().a(b.a, row.c(), true);
            } else {
                row.b().a(b.a, row.c(), value, true);
            }
        } else {
            c.a().f();
            // As above, null goes through its own call on the row.
            if (value == null) {
                c.b().c(b.a);
            } else {
                c.b().a(b.a, value);
            }
        }
    }

    private static OsObjectSchemaInfo b() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("DependencyRequiredValue", 1, 0);
        // Declares "text" as the only property, of type STRING.
        builder.a("text", RealmFieldType.STRING, false, false, false);
        return builder.a();
    }

    public static OsObjectSchemaInfo a() {
        return a;
    }

    public static a_2 a(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    @SuppressWarnings("cast")
    public static DependencyRequiredValue a(Realm realm, JSONObject json,
            boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        DependencyRequiredValue obj = realm.a(DependencyRequiredValue.class, true, excludeFields);
        final cd objProxy = (cd) obj;
        // If the key is absent, the field keeps its default; a JSON null stores null; any other
        // value is stored as getString returns it.
        if (json.has("text")) {
            if (json.isNull("text")) {
                objProxy.realmSet$text(null);
            } else {
                objProxy.realmSet$text((String) json.getString("text"));
            }
        }
        return obj;
    }

    public static DependencyRequiredValue a(Realm realm, DependencyRequiredValue object, boolean update,
            Map<RealmModel, RealmObjectProxy> cache) {
        // A managed source from another thread throws. One from the same thread and the same Realm
        // path is returned unchanged. One from a different path falls through and is copied.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).d().a() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).d().a();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException(
                    "Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.i().equals(realm.i())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source already in the cache gets its earlier copy back, so it is not copied twice.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DependencyRequiredValue) cachedRealmObject;
        } else {
            return b(realm, object, update, cache);
        }
    }

    public static DependencyRequiredValue b(Realm realm, DependencyRequiredValue newObject, boolean update,
            Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DependencyRequiredValue) cachedRealmObject;
        }

        DependencyRequiredValue realmObject = realm.a(DependencyRequiredValue.class, false, Collections
                .<String> emptyList());
        // The copy is cached before its field is filled, so any later lookup of newObject in the
        // same cache finds this copy.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        cd realmObjectSource = (cd) newObject;
        cd realmObjectCopy = (cd) realmObject;
        realmObjectCopy.realmSet$text(realmObjectSource.realmGet$text());
        return realmObject;
    }

    public static DependencyRequiredValue a(DependencyRequiredValue realmObject, int currentDepth,
            int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past the depth limit the result is null: with maxDepth 2, a call at depth 3 returns
        // null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        DependencyRequiredValue unmanagedObject;
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        if (cachedObject == null) {
            unmanagedObject = new DependencyRequiredValue();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else if (currentDepth >= cachedObject.minDepth) {
            return (DependencyRequiredValue) cachedObject.object;
        } else {
            unmanagedObject = (DependencyRequiredValue) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        cd unmanagedCopy = (cd) unmanagedObject;
        cd realmSource = (cd) realmObject;
        unmanagedCopy.realmSet$text(realmSource.realmGet$text());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // A deleted or otherwise invalid object prints a fixed string instead of reading its
        // column.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DependencyRequiredValue = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("text:");
        // A null "text" is printed as the word null.
        stringBuilder.append(realmGet$text() != null ? realmGet$text() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> d() {
        return c;
    }

    @Override
    public int hashCode() {
        String realmName = c.a().i();
        String tableName = c.b().b().h();
        long rowIndex = c.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XORing its high and low halves; row 5
        // contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only the exact proxy class can match, so a plain DependencyRequiredValue is never equal
        // to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        cc aDependencyRequiredValue = (cc)o;

        String path = c.a().i();
        String otherPath = aDependencyRequiredValue.c.a().i();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = c.b().b().h();
        String otherTableName = aDependencyRequiredValue.c.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Two proxy instances for the same row of the same table and Realm path compare equal.
        if (c.b().c() != aDependencyRequiredValue.c.b().c()) return false;

        return true;
    }
}
