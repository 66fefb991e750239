/*
 * Acts as the managed proxy for Coordinate objects, reading and writing two doubles, a nullable
 * Float and a string through proxyState. The column indices come from a CoordinateColumnInfo built
 * from the "Coordinate" schema. The static helpers declare that schema, fill an object from JSON,
 * copy an unmanaged coordinate into a Realm through an identity cache, and make unmanaged detached
 * copies. c() must run before any accessor so that columnInfo and proxyState are set, and equals
 * and hashCode go by the proxy's realm string, table name and row value.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.Coordinate;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.Collections;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class bq extends Coordinate
    implements RealmObjectProxy, br {

    /**
     * Holds one column index per field of the "Coordinate" schema; the 4 given to super matches
     * the four lookups and the four properties in createExpectedObjectSchemaInfo.
     */
    static final class CoordinateColumnInfo extends ColumnInfo {
        long latitudeIndex;
        long longitudeIndex;
        long accuracyIndex;
        long providerIndex;

        CoordinateColumnInfo(OsSchemaInfo schemaInfo) {
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Coordinate");
            this.latitudeIndex = addColumnDetails("latitude", "latitude", objectSchemaInfo);
            this.longitudeIndex = addColumnDetails("longitude", "longitude", objectSchemaInfo);
            this.accuracyIndex = addColumnDetails("accuracy", "accuracy", objectSchemaInfo);
            this.providerIndex = addColumnDetails("provider", "provider", objectSchemaInfo);
        }

        /**
         * Overwrites all four indices in dst with those from src. Both arguments must be
         * CoordinateColumnInfo, and any column field added later needs a line here too.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final CoordinateColumnInfo src = (CoordinateColumnInfo) rawSrc;
            final CoordinateColumnInfo dst = (CoordinateColumnInfo) rawDst;
            dst.latitudeIndex = src.latitudeIndex;
            dst.longitudeIndex = src.longitudeIndex;
            dst.accuracyIndex = src.accuracyIndex;
            dst.providerIndex = src.providerIndex;
        }
    }

    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private CoordinateColumnInfo columnInfo;
    private ProxyState<Coordinate> proxyState;

    bq() {
        proxyState.g();
    }

    @Override
    public void c() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.f.get();
        this.columnInfo = (CoordinateColumnInfo) context.c();
        this.proxyState = new ProxyState<Coordinate>(this);
        proxyState.a(context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());
    }

    @Override
    @SuppressWarnings("cast")
    public double realmGet$latitude() {
        proxyState.a().f();
        return (double) proxyState.b().j(columnInfo.latitudeIndex);
    }

    @Override
    public void realmSet$latitude(double value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            row.b().a(columnInfo.latitudeIndex, row.c(), value, true);
            return;
        }
        proxyState.a().f();
        proxyState.b().a(columnInfo.latitudeIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public double realmGet$longitude() {
        proxyState.a().f();
        return (double) proxyState.b().j(columnInfo.longitudeIndex);
    }

    @Override
    public void realmSet$longitude(double value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            row.b().a(columnInfo.longitudeIndex, row.c(), value, true);
            return;
        }
        proxyState.a().f();
        proxyState.b().a(columnInfo.longitudeIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Float realmGet$accuracy() {
        proxyState.a().f();
        // Returns null when row b() is true for the accuracy column; only otherwise is the float
        // read with i() and boxed, so a null Float is never unboxed.
        if (proxyState.b().b(columnInfo.accuracyIndex)) {
            return null;
        }
        return (float) proxyState.b().i(columnInfo.accuracyIndex);
    }

    @Override
    public void realmSet$accuracy(Float value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.accuracyIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.accuracyIndex, row.c(), value.floatValue(), true);
            }
            return;
        }
        proxyState.a().f();
        if (value == null) {
            proxyState.b().c(columnInfo.accuracyIndex);
        } else {
            proxyState.b().a(columnInfo.accuracyIndex, value.floatValue());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$provider() {
        proxyState.a().f();
        return (java.lang.String) proxyState.b().l(columnInfo.providerIndex);
    }

    @Override
    public void realmSet$provider(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.providerIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.providerIndex, row.c(), value, true);
            }
            return;
        }
        proxyState.a().f();
        if (value == null) {
            proxyState.b().c(columnInfo.providerIndex);
        } else {
            proxyState.b().a(columnInfo.providerIndex, value);
        }
    }

    /**
     * Declares four properties, matching the 4 given to the Builder. The last flag is true for the
     * two doubles and false for accuracy and provider, in line with the setters: only accuracy and
     * provider accept null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Coordinate", 4, 0);
        builder.a("latitude", RealmFieldType.DOUBLE, false, false, true);
        builder.a("longitude", RealmFieldType.DOUBLE, false, false, true);
        builder.a("accuracy", RealmFieldType.FLOAT, false, false, false);
        builder.a("provider", RealmFieldType.STRING, false, false, false);
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static CoordinateColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CoordinateColumnInfo(schemaInfo);
    }

    /**
     * obj comes from realm.a with true and no excluded fields, and then only keys present in json
     * are applied. A JSON null for latitude or longitude throws IllegalArgumentException, while a
     * null accuracy or provider is stored as null. Accuracy is read with getDouble and narrowed to
     * float, so 3.25 stays 3.25 but 0.1 becomes the nearest float.
     */
    public static Coordinate createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        Coordinate obj = realm.a(Coordinate.class, true, Collections.<String>emptyList());
        final br objProxy = (br) obj;
        if (json.has("latitude")) {
            if (json.isNull("latitude")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'latitude' to null.");
            } else {
                objProxy.realmSet$latitude((double) json.getDouble("latitude"));
            }
        }
        if (json.has("longitude")) {
            if (json.isNull("longitude")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'longitude' to null.");
            } else {
                objProxy.realmSet$longitude((double) json.getDouble("longitude"));
            }
        }
        if (json.has("accuracy")) {
            if (json.isNull("accuracy")) {
                objProxy.realmSet$accuracy(null);
            } else {
                objProxy.realmSet$accuracy((float) json.getDouble("accuracy"));
            }
        }
        if (json.has("provider")) {
            if (json.isNull("provider")) {
                objProxy.realmSet$provider(null);
            } else {
                objProxy.realmSet$provider((String) json.getString("provider"));
            }
        }
        return obj;
    }

    /**
     * Same flow as bo.copyOrUpdate: a proxy whose realm has the same i() as the target is returned
     * as is, differing c_3 values throw IllegalArgumentException, and a cached copy is reused
     * before copy is called.
     */
    @SuppressWarnings("cast")
    public static Coordinate copyOrUpdate(Realm realm, Coordinate object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.d().a() != null) {
                BaseRealm realm$temp = proxy.d().a();
                if (realm$temp.c_3 != realm.c_3) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (realm$temp.i().equals(realm.i())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext threadContext = (BaseRealm.RealmObjectContext) BaseRealm.f.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Coordinate) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * The new object goes into cache before its fields are set. The four fields are then copied by
     * value, and because the schema holds only scalars, nothing is copied recursively.
     */
    @SuppressWarnings("cast")
    public static Coordinate copy(Realm realm, Coordinate newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Coordinate) cachedRealmObject;
        } else {

            Coordinate realmObject = realm.a(Coordinate.class, false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);

            br realmObjectSource = (br) newObject;
            br realmObjectCopy = (br) realmObject;

            realmObjectCopy.realmSet$latitude(realmObjectSource.realmGet$latitude());
            realmObjectCopy.realmSet$longitude(realmObjectSource.realmGet$longitude());
            realmObjectCopy.realmSet$accuracy(realmObjectSource.realmGet$accuracy());
            realmObjectCopy.realmSet$provider(realmObjectSource.realmGet$provider());

            return realmObject;
        }
    }

    /**
     * Uses the same depth and cache rules as bo.createDetachedCopy, but with only scalar fields,
     * so maxDepth decides only whether null is returned. A cached copy first built deeper is
     * refilled and gets the smaller depth recorded.
     */
    public static Coordinate createDetachedCopy(Coordinate realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Coordinate unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Coordinate();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Coordinate) cachedObject.object;
            }
            unmanagedObject = (Coordinate) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        br unmanagedCopy = (br) unmanagedObject;
        br realmSource = (br) realmObject;
        unmanagedCopy.realmSet$latitude(realmSource.realmGet$latitude());
        unmanagedCopy.realmSet$longitude(realmSource.realmGet$longitude());
        unmanagedCopy.realmSet$accuracy(realmSource.realmGet$accuracy());
        unmanagedCopy.realmSet$provider(realmSource.realmGet$provider());

        return unmanagedObject;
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
        if (o == null || getClass() != o.getClass()) return false;
        bq aCoordinate = (bq)o;

        String path = proxyState.a().i();
        String otherPath = aCoordinate.proxyState.a().i();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().h();
        String otherTableName = aCoordinate.proxyState.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.b().c() == aCoordinate.proxyState.b().c();
    }
}
