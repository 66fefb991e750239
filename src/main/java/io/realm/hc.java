/*
 * Backs StringList with one column, result, a list of links to RealmId objects. c() must run
 * before any accessor, because the proxy state c and the column info b start null. The getter
 * wraps the stored list once and keeps that wrapper in d. The setter may first move unmanaged
 * items into the Realm, then writes each item's row index into the stored list. Static helpers
 * create from JSON, copy in and copy out, passing each RealmId element to fs.a; equality and
 * hashing rest on three values read through c.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.RealmId;
import com.evrilix.collect.plus.data.model.StringList;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmObjectProxy.CacheData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class hc extends StringList
        implements RealmObjectProxy, hd {

    // Column indices of the StringList table.
    static final class a_2 extends ColumnInfo {
        /**
         * Index of the result column, used by both list accessors.
         */
        long a;

        a_2(OsSchemaInfo schemaInfo) {
            // One column, matching the single entry registered in b().
            super(1);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("StringList");
            this.a = a("result", "result", objectSchemaInfo);
        }

        @Override
        protected final void a(ColumnInfo src, ColumnInfo dst) {
            final a_2 srcInfo = (a_2) src;
            final a_2 dstInfo = (a_2) dst;
            dstInfo.a = srcInfo.a;
        }
    }

    private static final OsObjectSchemaInfo a = b();
    private ProxyState<StringList> c;
    private a_2 b;
    /**
     * Holds the list wrapper made on the first realmGet$result call. Nothing in this class resets
     * it, so later calls return that same RealmList.
     */
    private RealmList<RealmId> d;

    hc() {
        c.g();
    }

    // Reads the realm, row and column info from the thread's object context.
    @Override
    public void c() {
        if (c != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.f.get();
        this.b = (a_2) context.c();
        this.c = new ProxyState<StringList>(this);
        c.a(context.a());
        c.a(context.b());
        c.a(context.d());
        c.a(context.e());
    }

    /**
     * The first call builds a RealmList over the stored list and keeps it in d; repeat calls skip
     * the lookup.
     */
    @Override
    public RealmList<RealmId> realmGet$result() {
        c.a().f();
        if (d != null) {
            return d;
        }
        OsList osList = c.b().d(b.a);
        d = new RealmList<RealmId>(RealmId.class, osList, c.a());
        return d;
    }

    @Override
    public void realmSet$result(RealmList<RealmId> value) {
        // When c.f() is true, a false c.c() or a c.d() containing "result" makes the call return
        // without writing anything.
        if (c.f()) {
            if (!c.c()) {
                return;
            }
            if (c.d().contains("result")) {
                return;
            }
            // Copy unmanaged items into the Realm before linking them.
            if (value != null && !value.d()) {
                final Realm realm = (Realm) c.a();
                final RealmList<RealmId> original = value;
                value = new RealmList<RealmId>();
                for (RealmId item : original) {
                    // Null and managed items are kept as they are. Each other item is replaced by
                    // what realm.a returns, and the results go into a new list, so the caller's
                    // list itself is not modified.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.a(item));
                    }
                }
            }
        }

        c.a().f();
        OsList osList = c.b().d(b.a);

        // Lists of equal length are updated in place; otherwise the list is rebuilt.
        if (value != null && value.size() == osList.c()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmId linkedObject = value.get(i);
                c.a(linkedObject);
                osList.b(i, ((RealmObjectProxy) linkedObject).d().b().c());
            }
        } else {
            osList.b();
            // A null value stops here, after osList.b() and before any item is added.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmId linkedObject = value.get(i);
                c.a(linkedObject);
                osList.b(((RealmObjectProxy) linkedObject).d().b().c());
            }
        }
    }

    private static OsObjectSchemaInfo b() {
        // One column, a LIST of links to RealmId.
        OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2("StringList", 1, 0);
        builder.a("result", RealmFieldType.LIST, "RealmId");
        return builder.a();
    }

    public static OsObjectSchemaInfo a() {
        return a;
    }

    public static a_2 a(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * When json has result, the column goes into the exclude list passed to realm.a, and is filled
     * here instead. JSON null sets the list to null; an array clears the list and appends the
     * RealmId that fs.a returns for each element. Each element must be a JSON object, or
     * getJSONObject throws JSONException. A missing key leaves the list as created.
     */
    public static StringList a(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("result")) {excludeFields.add("result");}
        final StringList obj = realm.a(StringList.class, true, excludeFields);
        final hd objProxy = (hd) obj;
        if (json.has("result")) {
            if (json.isNull("result")) {
                objProxy.realmSet$result(null);
            } else {
                objProxy.realmGet$result().clear();
                JSONArray array = json.getJSONArray("result");
                for (int i = 0; i < array.length(); i++) {
                    RealmId item = fs.a(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$result().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * An object already held by a realm with the same c_3 and i() is returned as is, and a
     * different c_3 throws IllegalArgumentException. Otherwise a cached copy is reused before b()
     * makes a new one.
     */
    public static StringList a(Realm realm, StringList object, boolean update,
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
            return (StringList) cachedRealmObject;
        }
        return b(realm, object, update, cache);
    }

    /**
     * The copy enters cache before its list is filled, so any path that leads back to newObject
     * through the same cache finds this copy. List items already in cache are linked as cached;
     * the others go through fs.a with the same cache. A null source list leaves the new list as
     * created.
     */
    public static StringList b(Realm realm, StringList newObject, boolean update,
            Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (StringList) cachedRealmObject;
        }
        StringList realmObject = realm.a(StringList.class, false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        hd realmObjectSource = (hd) newObject;
        hd realmObjectCopy = (hd) realmObject;
        RealmList<RealmId> resultList = realmObjectSource.realmGet$result();
        if (resultList != null) {
            RealmList<RealmId> resultRealmList = realmObjectCopy.realmGet$result();
            resultRealmList.clear();
            for (int i = 0; i < resultList.size(); i++) {
                RealmId resultItem = resultList.get(i);
                RealmId cacheresult = (RealmId) cache.get(resultItem);
                if (cacheresult != null) {
                    resultRealmList.add(cacheresult);
                } else {
                    resultRealmList.add(fs.a(realm, resultItem, update, cache));
                }
            }
        }
        return realmObject;
    }

    /**
     * Uses the same depth rules as the SoftLimitSettings copy: null beyond maxDepth, and cached
     * copies reused unless met at a smaller depth. At maxDepth itself, result is set to null
     * instead of being copied, so maxDepth 0 gives a copy with a null list. Below maxDepth, each
     * element is copied by fs.a at currentDepth + 1.
     */
    public static StringList a(StringList realmObject, int currentDepth, int maxDepth,
            Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        StringList standaloneObject;
        if (cachedObject == null) {
            standaloneObject = new StringList();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, standaloneObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (StringList) cachedObject.b;
            }
            standaloneObject = (StringList) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        hd standaloneObjectProxy = (hd) standaloneObject;
        hd realmObjectProxy = (hd) realmObject;
        if (currentDepth == maxDepth) {
            standaloneObjectProxy.realmSet$result(null);
        } else {
            RealmList<RealmId> managedresultList = realmObjectProxy.realmGet$result();
            RealmList<RealmId> standaloneresultList = new RealmList<RealmId>();
            standaloneObjectProxy.realmSet$result(standaloneresultList);
            int nextDepth = currentDepth + 1;
            int size = managedresultList.size();
            for (int i = 0; i < size; i++) {
                RealmId item = fs.a(managedresultList.get(i), nextDepth, maxDepth, cache);
                standaloneresultList.add(item);
            }
        }
        return standaloneObject;
    }

    /**
     * Shows only the list size, for example StringList = proxy[{result:RealmList<RealmId>[3]}] for
     * three links.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("StringList = proxy[");
        stringBuilder.append("{result:");
        stringBuilder.append("RealmList<RealmId>[").append(realmGet$result().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> d() {
        return c;
    }

    /**
     * Uses the same 17 and 31 combination as for SoftLimitSettings. The high 32 bits of the row
     * index are folded into the low ones before the int cast, so no part of the index is simply
     * dropped.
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
     * Only another hc can match, and it must agree on all three values that hashCode uses.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        hc aStringList = (hc) o;

        String path = c.a().i();
        String otherPath = aStringList.c.a().i();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = c.b().b().h();
        String otherTableName = aStringList.c.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null)
            return false;

        if (c.b().c() != aStringList.c.b().c()) return false;

        return true;
    }
}
