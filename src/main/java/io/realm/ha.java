/*
 * Backs SoftLimitSettings with a stored row of four string columns: minLimit, maxLimit, title and
 * message. c() must run before any accessor, because the proxy state c and the column info b both
 * start null. After that, each getter and setter reaches its column through the index held in b.
 * Static helpers create an object from JSON, copy an object into a Realm, or copy a stored object
 * out to a plain SoftLimitSettings. Equality and hashing rest on the same three values read
 * through c.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.SoftLimitSettings;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmObjectProxy.CacheData;
import io.realm.internal.Row;

import java.util.Collections;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ha extends SoftLimitSettings implements RealmObjectProxy, hb {

    // Column indices of the SoftLimitSettings table.
    static final class a_2 extends ColumnInfo {
        /**
         * a to d hold the column indices of minLimit, maxLimit, title and message, in that order.
         * The getters and setters read and write by these indices.
         */
        long a;
        long b;
        long c;
        long d;

        a_2(OsSchemaInfo schemaInfo) {
            // The 4 matches the four columns looked up below and the column count given to the
            // builder in b(), so adding a column means changing all three places together.
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("SoftLimitSettings");
            this.a = a("minLimit", "minLimit", objectSchemaInfo);
            this.b = a("maxLimit", "maxLimit", objectSchemaInfo);
            this.c = a("title", "title", objectSchemaInfo);
            this.d = a("message", "message", objectSchemaInfo);
        }

        @Override
        protected final void a(ColumnInfo src, ColumnInfo dst) {
            final a_2 srcInfo = (a_2) src;
            final a_2 dstInfo = (a_2) dst;
            dstInfo.a = srcInfo.a;
            dstInfo.b = srcInfo.b;
            dstInfo.c = srcInfo.c;
            dstInfo.d = srcInfo.d;
        }
    }

    /**
     * Built once when the class loads, by b(), and handed out unchanged by a().
     */
    private static final OsObjectSchemaInfo a = b();
    /**
     * c starts null and is created only in c(); b, the column info, is also set only there.
     */
    private ProxyState<SoftLimitSettings> c;
    private a_2 b;

    ha() {
        c.g();
    }

    // Reads the realm, row and column info from the thread's object context.
    @Override
    public void c() {
        // A second call returns here, so the state and column info are set up once per object.
        if (c != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.f.get();
        this.b = (a_2) context.c();
        this.c = new ProxyState<SoftLimitSettings>(this);
        c.a(context.a());
        c.a(context.b());
        c.a(context.d());
        c.a(context.e());
    }

    /**
     * Reads this row's minLimit column by the index b.a. The other three getters differ only in
     * the index they pass.
     */
    @Override
    public String realmGet$minLimit() {
        c.a().f();
        return c.b().l(b.a);
    }

    /**
     * When c.f() is true and c.c() is false, the call returns without writing. Otherwise the c.f()
     * branch writes through the row's table at the row's index, and the other branch writes on the
     * row itself. Both branches send null through its own call, apart from non-null strings.
     */
    @Override
    public void realmSet$minLimit(String value) {
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            Row row = c.b();
            if (value == null) {
                row.b().a(b.a, row.c(), true);
            } else {
                row.b().a(b.a, row.c(), value, true);
            }
        } else {
            c.a().f();
            if (value == null) {
                c.b().c(b.a);
                return;
            }
            c.b().a(b.a, value);
        }
    }

    @Override
    public String realmGet$maxLimit() {
        c.a().f();
        return c.b().l(b.b);
    }

    /**
     * Same two-path write as realmSet$minLimit, aimed at the maxLimit column b.b.
     */
    @Override
    public void realmSet$maxLimit(String value) {
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            Row row = c.b();
            if (value == null) {
                row.b().a(b.b, row.c(), true);
            } else {
                row.b().a(b.b, row.c(), value, true);
            }
        } else {
            c.a().f();
            if (value == null) {
                c.b().c(b.b);
                return;
            }
            c.b().a(b.b, value);
        }
    }

    @Override
    public String realmGet$title() {
        c.a().f();
        return c.b().l(b.c);
    }

    /**
     * Same two-path write as realmSet$minLimit, aimed at the title column b.c.
     */
    @Override
    public void realmSet$title(String value) {
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            Row row = c.b();
            if (value == null) {
                row.b().a(b.c, row.c(), true);
            } else {
                row.b().a(b.c, row.c(), value, true);
            }
        } else {
            c.a().f();
            if (value == null) {
                c.b().c(b.c);
                return;
            }
            c.b().a(b.c, value);
        }
    }

    @Override
    public String realmGet$message() {
        c.a().f();
        return c.b().l(b.d);
    }

    /**
     * Same two-path write as realmSet$minLimit, aimed at the message column b.d.
     */
    @Override
    public void realmSet$message(String value) {
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            Row row = c.b();
            if (value == null) {
                row.b().a(b.d, row.c(), true);
            } else {
                row.b().a(b.d, row.c(), value, true);
            }
        } else {
            c.a().f();
            if (value == null) {
                c.b().c(b.d);
                return;
            }
            c.b().a(b.d, value);
        }
    }

    private static OsObjectSchemaInfo b() {
        // The builder gets the table name and a count of 4, matching the four string columns added
        // below.
        OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2("SoftLimitSettings", 4, 0);
        builder.a("minLimit", RealmFieldType.STRING, false, false, false);
        builder.a("maxLimit", RealmFieldType.STRING, false, false, false);
        builder.a("title", RealmFieldType.STRING, false, false, false);
        builder.a("message", RealmFieldType.STRING, false, false, false);
        return builder.a();
    }

    public static OsObjectSchemaInfo a() {
        return a;
    }

    /**
     * Builds a new a_2 from the given schema, so its indices come from that schema rather than
     * from the static one.
     */
    public static a_2 a(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * Creates a new object, then writes only the keys that json contains. A key holding JSON null
     * sets its field to null, a string value sets the field, and a missing key leaves the field as
     * created. For {"title":"Low","message":null}, only title and message are written.
     */
    public static SoftLimitSettings a(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final SoftLimitSettings obj = realm.a(SoftLimitSettings.class, true, Collections.<String>emptyList());
        final hb objProxy = (hb) obj;
        if (json.has("minLimit")) {
            if (json.isNull("minLimit")) {
                objProxy.realmSet$minLimit(null);
            } else {
                objProxy.realmSet$minLimit((String) json.getString("minLimit"));
            }
        }
        if (json.has("maxLimit")) {
            if (json.isNull("maxLimit")) {
                objProxy.realmSet$maxLimit(null);
            } else {
                objProxy.realmSet$maxLimit((String) json.getString("maxLimit"));
            }
        }
        if (json.has("title")) {
            if (json.isNull("title")) {
                objProxy.realmSet$title(null);
            } else {
                objProxy.realmSet$title((String) json.getString("title"));
            }
        }
        if (json.has("message")) {
            if (json.isNull("message")) {
                objProxy.realmSet$message(null);
            } else {
                objProxy.realmSet$message((String) json.getString("message"));
            }
        }
        return obj;
    }

    /**
     * Returns object itself when it is already a proxy whose realm has the same c_3 and the same
     * i() as realm. A proxy with a different c_3 throws IllegalArgumentException. Any other object
     * comes from cache if it was copied before, or else is copied by b().
     */
    public static SoftLimitSettings a(Realm realm, SoftLimitSettings object, boolean update,
            Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            final ProxyState proxyState = proxy.d();
            if (proxyState.a() != null) {
                final BaseRealm baseRealm = proxyState.a();
                if (baseRealm.c_3 != realm.c_3) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (baseRealm.i().equals(realm.i())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.f.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SoftLimitSettings) cachedRealmObject;
        }
        return b(realm, object, update, cache);
    }

    /**
     * Puts the new row's object into cache before copying, so a later lookup of newObject in the
     * same copy returns this one instead of creating a second row. The four strings are then
     * copied one by one.
     */
    public static SoftLimitSettings b(Realm realm, SoftLimitSettings newObject, boolean update,
            Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SoftLimitSettings) cachedRealmObject;
        }
        SoftLimitSettings realmObject = realm.a(SoftLimitSettings.class, false, Collections
                .<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        hb realmObjectSource = (hb) newObject;
        hb realmObjectCopy = (hb) realmObject;
        realmObjectCopy.realmSet$minLimit(realmObjectSource.realmGet$minLimit());
        realmObjectCopy.realmSet$maxLimit(realmObjectSource.realmGet$maxLimit());
        realmObjectCopy.realmSet$title(realmObjectSource.realmGet$title());
        realmObjectCopy.realmSet$message(realmObjectSource.realmGet$message());
        return realmObject;
    }

    /**
     * Makes a plain SoftLimitSettings holding the four strings, and records in cache the copy and
     * the depth it was made at. Null input, or currentDepth above maxDepth, yields null. A cached
     * copy met again at the same or a greater depth is returned as is. Met at a smaller depth, it
     * is refilled and its depth lowered: cached at 3 and met at 1, it is copied again and stored
     * with depth 1.
     */
    public static SoftLimitSettings a(SoftLimitSettings realmObject, int currentDepth,
            int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        SoftLimitSettings standaloneObject;
        if (cachedObject == null) {
            standaloneObject = new SoftLimitSettings();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, standaloneObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (SoftLimitSettings) cachedObject.b;
            }
            standaloneObject = (SoftLimitSettings) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        hb standaloneObjectProxy = (hb) standaloneObject;
        hb realmObjectProxy = (hb) realmObject;
        standaloneObjectProxy.realmSet$minLimit(realmObjectProxy.realmGet$minLimit());
        standaloneObjectProxy.realmSet$maxLimit(realmObjectProxy.realmGet$maxLimit());
        standaloneObjectProxy.realmSet$title(realmObjectProxy.realmGet$title());
        standaloneObjectProxy.realmSet$message(realmObjectProxy.realmGet$message());
        return standaloneObject;
    }

    /**
     * For example, minLimit "10" with the other fields null gives SoftLimitSettings =
     * proxy[{minLimit:10},{maxLimit:null},{title:null},{message:null}]. An invalid object gives
     * only Invalid object.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SoftLimitSettings = proxy[");
        stringBuilder.append("{minLimit:");
        stringBuilder.append(realmGet$minLimit() != null ? realmGet$minLimit() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maxLimit:");
        stringBuilder.append(realmGet$maxLimit() != null ? realmGet$maxLimit() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{message:");
        stringBuilder.append(realmGet$message() != null ? realmGet$message() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> d() {
        return c;
    }

    /**
     * Combines the three values in the 17 and 31 scheme. The row index is XORed with its high 32
     * bits before the int cast, so 5 stays 5 while 2^32+1 becomes 2^32 and then 0. With both
     * strings null and row 0, the result is 506447.
     */
    @Override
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
     * Only another ha can be equal, because of the getClass check; a plain SoftLimitSettings never
     * is. Equal objects agree on the same three values that hashCode combines, so the two stay
     * consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ha aSoftLimitSettings = (ha) o;

        String path = c.a().i();
        String otherPath = aSoftLimitSettings.c.a().i();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = c.b().b().h();
        String otherTableName = aSoftLimitSettings.c.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null)
            return false;

        if (c.b().c() != aSoftLimitSettings.c.b().c()) return false;

        return true;
    }
}
