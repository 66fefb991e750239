/*
 * Gives ResultApplicationVersionArray a Realm-backed form whose one field, results, is a list of
 * ApplicationVersion links, plus static helpers that describe, create and copy such objects. c()
 * must fill proxyState and columnInfo before realmGet$results and realmSet$results can reach the
 * list at the column index held by the nested a_2. Objects come in from JSON through a(Realm,
 * JSONObject, boolean) or from another object through a(Realm, object, boolean, Map) and b, which
 * share one identity map so each source object is copied once per map. The depth-limited a(object,
 * int, int, Map) builds detached copies instead.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.ApplicationVersion;
import com.evrilix.collect.plus.data.model.ResultApplicationVersionArray;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class gc extends ResultApplicationVersionArray implements RealmObjectProxy, gd {

    /**
     * Holds the results column index for the ResultApplicationVersionArray schema; the constructor
     * resolves it and a(src, dst) copies it between instances.
     */
    static final class a_2 extends ColumnInfo {

        long resultsIndex;

        a_2(OsSchemaInfo schemaInfo) {
            super(1);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("ResultApplicationVersionArray");
            this.resultsIndex = a("results", "results", objectSchemaInfo);
        }

        /**
         * Both arguments are cast to a_2, so any other ColumnInfo subclass throws
         * ClassCastException.
         */
        @Override
        protected final void a(ColumnInfo src, ColumnInfo dst) {
            final a_2 srcInfo = (a_2) src;
            final a_2 dstInfo = (a_2) dst;

            dstInfo.resultsIndex = srcInfo.resultsIndex;
        }
    }

    /**
     * Both stay null until c() assigns them, and the list accessors dereference both.
     */
    private a_2 columnInfo;
    private ProxyState<ResultApplicationVersionArray> proxyState;
    /**
     * Filled on the first realmGet$results and returned afterwards, so callers share one
     * RealmList.
     */
    private RealmList<ApplicationVersion> resultsList;
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * The body calls g() on proxyState, so c() must already have run for this instance; c() is the
     * only shown code that assigns proxyState.
     */
    gc() {
        proxyState.g();
    }

    /**
     * Once proxyState is set, later calls return at once and keep the first context's values;
     * otherwise four values from the context given by BaseRealm.f.get() go into a new ProxyState.
     */
    @Override
    public void c() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.f.get();
        this.columnInfo = (a_2) context.c();
        this.proxyState = new ProxyState<ResultApplicationVersionArray>(this);
        proxyState.a(context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());
    }

    @SuppressWarnings("cast")
    public RealmList<ApplicationVersion> realmGet$results() {
        // Runs before the cache check, so it happens on every read, cached or not.
        proxyState.a().f();
        // use the cached value if available
        if (resultsList != null) {
            return resultsList;
        } else {
            // First read only: the OsList for columnInfo.resultsIndex is wrapped and kept in
            // resultsList.
            OsList osList = proxyState.b().d(columnInfo.resultsIndex);
            resultsList = new RealmList<ApplicationVersion>(ApplicationVersion.class, osList, proxyState.a());
            return resultsList;
        }
    }

    public void realmSet$results(RealmList<ApplicationVersion> value) {
        // While proxyState.f() is true, the call returns with no change when proxyState.c() is
        // false or proxyState.d() contains "results".
        if (proxyState.f()) {
            if (!proxyState.c() || proxyState.d().contains("results")) {
                return;
            }
            // The caller's list is only read: null and managed items are kept, others go through
            // realm.a, so [managedA, null, plainB] is stored as [managedA, null, realm.a(plainB)].
            if (value != null && !value.d()) {
                Realm realm = (Realm) proxyState.a();
                RealmList<ApplicationVersion> original = value;
                value = new RealmList<ApplicationVersion>();
                for (ApplicationVersion item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.a(item));
                    }
                }
            }
        }

        proxyState.a().f();
        OsList osList = proxyState.b().d(columnInfo.resultsIndex);
        // When the length equals osList.c(), each position i is overwritten in place by the
        // two-argument b; any other length, or null, calls b() first and then appends each item.
        if (value != null && value.size() == osList.c()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ApplicationVersion linkedObject = value.get(i);
                // Every element is cast to RealmObjectProxy, and proxyState.a(linkedObject) runs
                // on it before its value is read.
                proxyState.a(linkedObject);
                osList.b(i, ((RealmObjectProxy) linkedObject).d().b().c());
            }
        } else {
            osList.b();
            // osList.b() has already run, so null appends nothing after it.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ApplicationVersion linkedObject = value.get(i);
                proxyState.a(linkedObject);
                osList.b(((RealmObjectProxy) linkedObject).d().b().c());
            }
        }
    }

    @SuppressWarnings("all")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the single list field results, linked to ApplicationVersion, under the name a_2
        // looks up.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ResultApplicationVersionArray", 1, 0);
        builder.a("results", RealmFieldType.LIST, "ApplicationVersion");
        return builder.a();
    }

    public static OsObjectSchemaInfo a() {
        return expectedObjectSchemaInfo;
    }

    public static a_2 a(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * Only a results key triggers filling: a JSON null calls realmSet$results(null), an array
     * clears the list and appends one converted entry per element, and an absent key leaves the
     * list as realm.a created it.
     */
    @SuppressWarnings("cast")
    public static ResultApplicationVersionArray a(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The key is excluded from realm.a whenever present, since the code below sets it.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("results")) {
            excludeFields.add("results");
        }
        ResultApplicationVersionArray obj = realm.a(ResultApplicationVersionArray.class, true, excludeFields);

        final gd objProxy = (gd) obj;
        if (json.has("results")) {
            if (json.isNull("results")) {
                objProxy.realmSet$results(null);
            } else {
                objProxy.realmGet$results().clear();
                JSONArray array = json.getJSONArray("results");
                // Each element must be a JSON object or getJSONObject throws JSONException; ba.a
                // converts it with the same realm and update flag, keeping order.
                for (int i = 0; i < array.length(); i++) {
                    ApplicationVersion item = ba.a(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$results().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * An object whose d().a() is non-null throws IllegalArgumentException when its c_3 is a
     * different reference from realm's, and is returned as is when its i() equals realm's;
     * everything else goes through the cache and then b.
     */
    @SuppressWarnings("cast")
    public static ResultApplicationVersionArray a(Realm realm, ResultApplicationVersionArray object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.d().a() != null) {
                final BaseRealm otherRealm = cachedRealmObject.d().a();
                if (otherRealm.c_3 != realm.c_3) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                } else if (otherRealm.i().equals(realm.i())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ResultApplicationVersionArray) cachedRealmObject;
        } else {
            return b(realm, object, update, cache);
        }
    }

    public static ResultApplicationVersionArray b(Realm realm, ResultApplicationVersionArray newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ResultApplicationVersionArray) cachedRealmObject;
        } else {
            ResultApplicationVersionArray realmObject = realm.a(ResultApplicationVersionArray.class, false, Collections.<String>emptyList());
            // Cached before its list is copied, so any lookup of newObject in this map during the
            // copy finds this object rather than creating another.
            cache.put(newObject, (RealmObjectProxy) realmObject);

            gd realmObjectSource = (gd) newObject;
            gd realmObjectCopy = (gd) realmObject;

            RealmList<ApplicationVersion> resultsList = realmObjectSource.realmGet$results();
            // A null source list leaves the new list as created; otherwise it is cleared and
            // refilled in source order, reusing cached copies and passing the rest to ba.a with
            // the same map.
            if (resultsList != null) {
                RealmList<ApplicationVersion> resultsRealmList = realmObjectCopy.realmGet$results();
                resultsRealmList.clear();
                for (int i = 0; i < resultsList.size(); i++) {
                    ApplicationVersion resultsItem = resultsList.get(i);
                    ApplicationVersion cacheresults = (ApplicationVersion) cache.get(resultsItem);
                    if (cacheresults != null) {
                        resultsRealmList.add(cacheresults);
                    } else {
                        resultsRealmList.add(ba.a(realm, resultsItem, update, cache));
                    }
                }
            }

            return realmObject;
        }
    }

    /**
     * Returns null past maxDepth or for a null object; with maxDepth 1 the top object at depth 0
     * gets a fresh list whose items ba.a converts at depth 1.
     */
    public static ResultApplicationVersionArray a(ResultApplicationVersionArray realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ResultApplicationVersionArray unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ResultApplicationVersionArray();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (ResultApplicationVersionArray) cachedObject.b;
            } else {
                // Example with maxDepth 2: first met at depth 2, the copy got a null list; met
                // again at depth 1, the same instance is refilled and its recorded depth drops to
                // 1.
                unmanagedObject = (ResultApplicationVersionArray) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        gd unmanagedCopy = (gd) unmanagedObject;
        gd realmSource = (gd) realmObject;
        // At maxDepth the list becomes null, not empty.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$results(null);
        } else {
            RealmList<ApplicationVersion> managedresultsList = realmSource.realmGet$results();
            RealmList<ApplicationVersion> unmanagedresultsList = new RealmList<ApplicationVersion>();
            unmanagedCopy.realmSet$results(unmanagedresultsList);
            int nextDepth = currentDepth + 1;
            int size = managedresultsList.size();
            for (int i = 0; i<size; i++) {
                ApplicationVersion item = ba.a(managedresultsList.get(i), nextDepth, maxDepth, cache);
                unmanagedresultsList.add(item);
            }
        }
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // Only the list size is shown, e.g. ResultApplicationVersionArray =
        // proxy[{results:RealmList<ApplicationVersion>[3]}] for three entries.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ResultApplicationVersionArray = proxy[");
        stringBuilder.append("{results:");
        stringBuilder.append("RealmList<ApplicationVersion>[").append(realmGet$results().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> d() {
        return proxyState;
    }

    /**
     * Mixes the same three values equals compares, so equal proxies hash alike; index ^ (index >>>
     * 32) folds the long, so 2^32 + 1 gives 2^32, whose int cast is 0.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.a().i();
        String tableName = proxyState.b().b().h();
        long index = proxyState.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (index ^ (index >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() must match exactly, so no subclass instance equals this one; each string test
        // treats two nulls as equal.
        if (o == null || getClass() != o.getClass()) return false;
        gc aResultApplicationVersionArray = (gc)o;

        String path = proxyState.a().i();
        String otherPath = aResultApplicationVersionArray.proxyState.a().i();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().h();
        String otherTableName = aResultApplicationVersionArray.proxyState.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.b().c() != aResultApplicationVersionArray.proxyState.b().c()) return false;

        return true;
    }
}
