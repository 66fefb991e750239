/*
 * Maps the DateDifference model onto a table with three non-nullable long columns: days, months
 * and years. Proxies are bound in c() from the thread context as in bu, and each accessor works on
 * the bound row through the indexes held in a_2. There is no primary key, so the JSON import and
 * the copy methods never look up an existing row: the update flag plays no part in choosing one.
 * The unmanaged copy uses the same depth-tagged cache as the other proxies.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.DateDifference;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class bw extends com.evrilix.collect.plus.data.model.DateDifference implements RealmObjectProxy, bx {

    /**
     * Holds the column index of each field, looked up by name in the "DateDifference" schema;
     * super(3) matches the three columns added.
     */
    static final class a_2 extends ColumnInfo {
        long daysIndex;
        long monthsIndex;
        long yearsIndex;

        a_2(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("DateDifference");
            this.daysIndex = addColumnDetails("days", "days", objectSchemaInfo);
            this.monthsIndex = addColumnDetails("months", "months", objectSchemaInfo);
            this.yearsIndex = addColumnDetails("years", "years", objectSchemaInfo);
        }

        /**
         * Copies all three indexes between two a_2 instances; any other ColumnInfo type makes the
         * casts throw.
         */
        @Override
        protected final void a(ColumnInfo src, ColumnInfo dst) {
            final a_2 srcInfo = (a_2) src;
            final a_2 dstInfo = (a_2) dst;
            dstInfo.daysIndex = srcInfo.daysIndex;
            dstInfo.monthsIndex = srcInfo.monthsIndex;
            dstInfo.yearsIndex = srcInfo.yearsIndex;
        }
    }

    private static final OsObjectSchemaInfo schemaInfo = getExpectedObjectSchemaInfo();

    private a_2 columnInfo;
    private ProxyState<DateDifference> proxyState;

    bw() {
        proxyState.g();
    }

    /**
     * Does its work only on the first call, taking the column info and four further values from
     * the thread's RealmThreadContext, so that context must be filled for this object when c()
     * runs.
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
    public long realmGet$days() {
        proxyState.a().f();
        return (long) proxyState.b().g(columnInfo.daysIndex);
    }

    /**
     * Writes through the table with the row index when proxyState.f() is true, and only if
     * proxyState.c() is true as well. Otherwise it writes on the row directly. Setters for
     * primitive longs need no null branch.
     */
    public void realmSet$days(long value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            row.b().a(columnInfo.daysIndex, row.c(), value, true);
        } else {
            proxyState.a().f();
            proxyState.b().a(columnInfo.daysIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public long realmGet$months() {
        proxyState.a().f();
        return (long) proxyState.b().g(columnInfo.monthsIndex);
    }

    public void realmSet$months(long value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            row.b().a(columnInfo.monthsIndex, row.c(), value, true);
        } else {
            proxyState.a().f();
            proxyState.b().a(columnInfo.monthsIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public long realmGet$years() {
        proxyState.a().f();
        return (long) proxyState.b().g(columnInfo.yearsIndex);
    }

    public void realmSet$years(long value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            row.b().a(columnInfo.yearsIndex, row.c(), value, true);
        } else {
            proxyState.a().f();
            proxyState.b().a(columnInfo.yearsIndex, value);
        }
    }

    /**
     * Declares the three INTEGER properties with the same flags; no property is set up as a key.
     */
    private static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("DateDifference", 3, 0);
        builder.a("days", RealmFieldType.INTEGER, false, false, true);
        builder.a("months", RealmFieldType.INTEGER, false, false, true);
        builder.a("years", RealmFieldType.INTEGER, false, false, true);
        return builder.a();
    }

    public static OsObjectSchemaInfo a() {
        return schemaInfo;
    }

    public static a_2 a(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }


    /**
     * Creates the object first, then writes each field whose key is present. An explicit null is
     * rejected with IllegalArgumentException: {"days":null} throws, while {} leaves all three
     * fields untouched.
     */
    @SuppressWarnings("cast")
    public static DateDifference a(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        DateDifference obj = null;

        obj = realm.a(DateDifference.class, true, excludeFields);

        final bx objProxy = (bx) obj;
        if (json.has("days")) {
            if (json.isNull("days")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'days' to null.");
            } else {
                objProxy.realmSet$days((long) json.getLong("days"));
            }
        }
        if (json.has("months")) {
            if (json.isNull("months")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'months' to null.");
            } else {
                objProxy.realmSet$months((long) json.getLong("months"));
            }
        }
        if (json.has("years")) {
            if (json.isNull("years")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'years' to null.");
            } else {
                objProxy.realmSet$years((long) json.getLong("years"));
            }
        }
        return obj;
    }

    /**
     * Returns object itself when its Realm's i() equals realm.i(). It refuses objects from a Realm
     * with a different c_3 and returns a cached copy if one exists. Otherwise it always creates a
     * new row through b, whatever the value of update.
     */
    @SuppressWarnings("cast")
    public static DateDifference a(Realm realm, DateDifference object, boolean update,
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
            return (DateDifference) cachedRealmObject;
        }

        return b(realm, object, update, cache);
    }

    /**
     * Caches the new object before copying the three values, so a later request for the same
     * source returns this object.
     */
    public static DateDifference b(Realm realm, DateDifference newObject, boolean update,
                                   Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DateDifference) cachedRealmObject;
        }

        DateDifference realmObject = realm.a(DateDifference.class, false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);

        bx realmObjectSource = (bx) newObject;
        bx realmObjectCopy = (bx) realmObject;

        realmObjectCopy.realmSet$days(realmObjectSource.realmGet$days());
        realmObjectCopy.realmSet$months(realmObjectSource.realmGet$months());
        realmObjectCopy.realmSet$years(realmObjectSource.realmGet$years());
        return realmObject;
    }

    /**
     * Returns null past maxDepth or for a null input. With no link fields, depth only decides
     * whether a copy is made at all. A copy cached at a greater depth is refilled and recorded at
     * the new, lower depth.
     */
    public static DateDifference a(DateDifference realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DateDifference standaloneObject;
        if (cachedObject == null) {
            standaloneObject = new DateDifference();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (DateDifference) cachedObject.b;
            } else {
                // Reuse cached object or recreate it because it was encountered at a lower depth.
                standaloneObject = (DateDifference) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }

        bx standaloneObjectProxy = (bx) standaloneObject;
        bx realmObjectProxy = (bx) realmObject;

        standaloneObjectProxy.realmSet$days(realmObjectProxy.realmGet$days());
        standaloneObjectProxy.realmSet$months(realmObjectProxy.realmGet$months());
        standaloneObjectProxy.realmSet$years(realmObjectProxy.realmGet$years());

        return standaloneObject;
    }

    @Override
    public ProxyState<?> d() {
        return proxyState;
    }

    /**
     * Hashes the Realm's i(), the table's h() and the row index folded from long to int, the same
     * three values equals compares.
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
     * Only another bw can be equal; it must match the Realm's i(), the table's h() and the row
     * index, with two nulls counting as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        bw aDateDifference = (bw)o;

        String path = proxyState.a().i();
        String otherPath = aDateDifference.proxyState.a().i();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().h();
        String otherTableName = aDateDifference.proxyState.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.b().c() != aDateDifference.proxyState.b().c()) return false;

        return true;
    }

}
