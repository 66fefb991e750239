/*
 * Backs the Distance model with a row of a "Distance" table holding a double value and two
 * strings, unit and unitSymbol. Column indices are resolved per schema into DistanceColumnInfo and
 * picked up by c(), which fills columnInfo and proxyState from the context held by BaseRealm.f.
 * Every getter and setter reads or writes through those two fields, so c() has to run before any
 * accessor. Static helpers build objects from JSON, copy objects into a Realm through a cache, and
 * make depth-limited detached copies. equals and hashCode compare two identifying strings and the
 * long from c(), not field values.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.Distance;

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

public class DistanceRealmProxy extends Distance
    implements RealmObjectProxy, DistanceRealmProxyInterface {

    // Column indices of the "Distance" table.
    static final class DistanceColumnInfo extends ColumnInfo {

        /**
         * Each index is whatever addColumnDetails returned for the same-named property, and it
         * changes afterwards only through copy.
         */
        long valueIndex;
        long unitIndex;
        long unitSymbolIndex;

        DistanceColumnInfo(OsSchemaInfo schemaInfo) {
            // The count of 3 matches the three columns registered below.
            super(3);
            // The lookup name has to match the table name used in createExpectedObjectSchemaInfo.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Distance");
            this.valueIndex = addColumnDetails("value", "value", objectSchemaInfo);
            this.unitIndex = addColumnDetails("unit", "unit", objectSchemaInfo);
            this.unitSymbolIndex = addColumnDetails("unitSymbol", "unitSymbol", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException if either argument is another ColumnInfo
            // subclass.
            final DistanceColumnInfo src = (DistanceColumnInfo) rawSrc;
            final DistanceColumnInfo dst = (DistanceColumnInfo) rawDst;
            dst.valueIndex = src.valueIndex;
            dst.unitIndex = src.unitIndex;
            dst.unitSymbolIndex = src.unitSymbolIndex;
        }
    }

    /**
     * Built once, when the class loads; getExpectedObjectSchemaInfo hands back this same instance
     * on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until c() fills them, so d() returns null before then.
     */
    private DistanceColumnInfo columnInfo;
    private ProxyState<Distance> proxyState;

    DistanceRealmProxy() {
        proxyState.g();
    }

    @Override
    public void c() {
        // This guard makes the call idempotent: after the first run, state is never replaced.
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.f.get();
        // The cast assumes the context carries a DistanceColumnInfo; any other ColumnInfo type
        // fails here.
        this.columnInfo = (DistanceColumnInfo) context.c();
        this.proxyState = new ProxyState<>(this);
        proxyState.a(context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());
    }

    public double realmGet$value() {
        // proxyState.a().f() runs before this read, as it does before every direct read or write
        // in this class.
        proxyState.a().f();
        return proxyState.b().j(columnInfo.valueIndex);
    }

    public void realmSet$value(double value) {
        // There are two write paths. When proxyState.f() is true, the value goes through the row's
        // table using row.c() and a trailing true flag, and the write is dropped silently if
        // proxyState.c() is false. Otherwise it is set directly on the row.
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            row.b().a(columnInfo.valueIndex, row.c(), value, true);
        } else {
            proxyState.a().f();
            proxyState.b().a(columnInfo.valueIndex, value);
        }
    }

    public String realmGet$unit() {
        proxyState.a().f();
        return proxyState.b().l(columnInfo.unitIndex);
    }

    public void realmSet$unit(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            // A null value uses the separate null overload instead of being passed to the string
            // overload.
            if (value == null) {
                row.b().a(columnInfo.unitIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.unitIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().f();
            // This mirrors the branch above: null clears the column through c(), and anything else
            // is stored as a string.
            if (value == null) {
                proxyState.b().c(columnInfo.unitIndex);
            } else {
                proxyState.b().a(columnInfo.unitIndex, value);
            }
        }
    }

    public String realmGet$unitSymbol() {
        proxyState.a().f();
        return proxyState.b().l(columnInfo.unitSymbolIndex);
    }

    /**
     * This follows the same two-path and null rules as realmSet$unit, applied to the unitSymbol
     * column.
     */
    public void realmSet$unitSymbol(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.unitSymbolIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.unitSymbolIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().f();
            if (value == null) {
                proxyState.b().c(columnInfo.unitSymbolIndex);
            } else {
                proxyState.b().a(columnInfo.unitSymbolIndex, value);
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 3 matches the three properties added below, and the 0 matches the fact that no other
        // kind of property is added.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Distance", 3, 0);
        // The final flag is true only here, for value, the one column that the JSON loader refuses
        // to set to null.
        builder.a("value", RealmFieldType.DOUBLE, false, false, true);
        builder.a("unit", RealmFieldType.STRING, false, false, false);
        builder.a("unitSymbol", RealmFieldType.STRING, false, false, false);
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static DistanceColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DistanceColumnInfo(schemaInfo);
    }

    /**
     * The object is created before any key is read, and the update argument plays no part. Keys
     * missing from the JSON leave their columns untouched. For example, {"unit":null} clears unit
     * and leaves value as it was. A null "value" throws IllegalArgumentException after the object
     * already exists, and a value that is not a number makes getDouble throw JSONException.
     */
    public static Distance createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        Distance obj = realm.a(Distance.class, true, excludeFields);
        final DistanceRealmProxyInterface objProxy = (DistanceRealmProxyInterface) obj;
        if (json.has("value")) {
            if (json.isNull("value")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'value' to null.");
            } else {
                objProxy.realmSet$value(json.getDouble("value"));
            }
        }
        if (json.has("unit")) {
            if (json.isNull("unit")) {
                objProxy.realmSet$unit(null);
            } else {
                objProxy.realmSet$unit(json.getString("unit"));
            }
        }
        if (json.has("unitSymbol")) {
            if (json.isNull("unitSymbol")) {
                objProxy.realmSet$unitSymbol(null);
            } else {
                objProxy.realmSet$unitSymbol(json.getString("unitSymbol"));
            }
        }
        return obj;
    }

    public static Distance copyOrUpdate(Realm realm, Distance object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // An object already attached elsewhere throws if its c_3 differs from this Realm's. It is
        // returned unchanged if its i() string equals this Realm's.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).d().a() != null) {
            BaseRealm otherRealm = ((RealmObjectProxy) object).d().a();
            if (otherRealm.c_3 != realm.c_3) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other"
                        + " threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.i().equals(realm.i())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext threadContext = BaseRealm.f.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Distance) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * The cache is filled before the fields are copied, so the same source object always maps to
     * the one target created here.
     */
    public static Distance copy(Realm realm, Distance newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Distance) cachedRealmObject;
        } else {
            final List<String> excludeFields = Collections.emptyList();
            Distance realmObject = realm.a(Distance.class, false, excludeFields);
            cache.put(newObject, (RealmObjectProxy) realmObject);
            final DistanceRealmProxyInterface realmObjectSource = (DistanceRealmProxyInterface) newObject;
            final DistanceRealmProxyInterface realmObjectCopy = (DistanceRealmProxyInterface) realmObject;
            realmObjectCopy.realmSet$value(realmObjectSource.realmGet$value());
            realmObjectCopy.realmSet$unit(realmObjectSource.realmGet$unit());
            realmObjectCopy.realmSet$unitSymbol(realmObjectSource.realmGet$unitSymbol());
            return realmObject;
        }
    }

    /**
     * Returns null once currentDepth exceeds maxDepth; for example, maxDepth 0 with currentDepth 1
     * gives null. The cache keeps the depth at which each copy was made.
     */
    public static Distance createDetachedCopy(Distance realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Distance standaloneObject;
        if (cachedObject == null) {
            standaloneObject = new Distance();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, standaloneObject));
        } else {
            // A copy first reached at the same or a shallower depth is reused as is. When the
            // object is reached at a shallower depth than before, cachedObject.a is lowered and
            // the existing copy's fields are filled again.
            if (currentDepth >= cachedObject.a) {
                return (Distance) cachedObject.b;
            } else {
                standaloneObject = (Distance) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        final DistanceRealmProxyInterface standaloneObjectProxy = (DistanceRealmProxyInterface) standaloneObject;
        final DistanceRealmProxyInterface realmObjectProxy = (DistanceRealmProxyInterface) realmObject;
        standaloneObjectProxy.realmSet$value(realmObjectProxy.realmGet$value());
        standaloneObjectProxy.realmSet$unit(realmObjectProxy.realmGet$unit());
        standaloneObjectProxy.realmSet$unitSymbol(realmObjectProxy.realmGet$unitSymbol());
        return standaloneObject;
    }

    @Override
    public String toString() {
        // An invalid object prints "Invalid object". Otherwise the result looks like Distance =
        // proxy[{value:5.0},{unit:km},{unitSymbol:null}], with null strings shown as the word
        // null.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Distance = proxy[");
        stringBuilder.append("{value:");
        stringBuilder.append(realmGet$value());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unit:");
        stringBuilder.append(realmGet$unit() != null ? realmGet$unit() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unitSymbol:");
        stringBuilder.append(realmGet$unitSymbol() != null ? realmGet$unitSymbol() : "null");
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
        // The three parts are the same ones equals compares, so equal proxies always hash alike.
        String realmName = proxyState.a().i();
        String tableName = proxyState.b().b().h();
        long rowIndex = proxyState.b().c();

        int result = 17;
        // Null strings add 0. The long is folded by XORing its high and low halves; for example, a
        // row index of 1 contributes 1.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class check means a plain Distance never equals a proxy, even with identical
        // values.
        if (o == null || getClass() != o.getClass()) return false;

        DistanceRealmProxy aDistance = (DistanceRealmProxy)o;

        String path = proxyState.a().i();
        String otherPath = aDistance.proxyState.a().i();
        // This is a null-safe string comparison: two null strings count as equal here.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().h();
        String otherTableName = aDistance.proxyState.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The long from c() is the last part compared.
        if (proxyState.b().c() != aDistance.proxyState.b().c()) return false;

        return true;
    }
}
