/*
 * Backs ResultResponseArray objects stored in a Realm with a proxy whose one field, responses, is
 * a list of links to Response rows. A static schema and the a_2 column info map that field to a
 * column key, and c() sets up the proxy state from the per-thread context before the getter and
 * setter use it. The JSON, copy-into-Realm and detached-copy paths fill or read the list, hand
 * each element to fw.a, and thread one cache through the calls so a source object yields one
 * result.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.Response;
import com.evrilix.collect.plus.data.model.ResultResponseArray;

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

/**
 * Implements gp's getter and setter over the stored row rather than a Java field, and exposes its
 * proxy state through d().
 */
public class go extends ResultResponseArray
        implements RealmObjectProxy, gp {

    /**
     * Holds the column key for responses in the ResultResponseArray schema, sized by super(1) for
     * one column. The override copies that key from one instance to another.
     */
    static final class a_2 extends ColumnInfo {

        long a;

        a_2(OsSchemaInfo schemaInfo) {
            super(1);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("ResultResponseArray");
            this.a = a("responses", "responses", objectSchemaInfo);
        }

        @Override
        protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.a = src.a;
        }
    }

    /**
     * Created once at class load and returned unchanged by a().
     */
    private static final OsObjectSchemaInfo a = b();

    /**
     * Assigned in c(); the getter and setter use its key b.a to find the list column.
     */
    private a_2 b;
    /**
     * Stays null until c() runs, which checks it to avoid setting up twice.
     */
    private ProxyState<ResultResponseArray> c;
    /**
     * Holds the wrapper built on the first read, so every later read returns that same RealmList.
     */
    private RealmList<Response> d;

    go() {
        c.g();
    }

    /**
     * Returns at once if c is set. Otherwise it reads the context from BaseRealm.f, takes its
     * column info as a_2, and passes four values from it to a new ProxyState. The other members
     * all dereference b or c, so they rely on this having run.
     */
    @Override
    public void c() {
        if (c != null) {
            return;
        }
        final BaseRealm.RealmObjectContext realmThreadContext = BaseRealm.f.get();
        b = (a_2) realmThreadContext.c();
        c = new ProxyState<ResultResponseArray>(this);
        c.a(realmThreadContext.a());
        c.a(realmThreadContext.b());
        c.a(realmThreadContext.d());
        c.a(realmThreadContext.e());
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<Response> realmGet$responses() {
        // This call comes before the cache check, so it runs on every read.
        c.a().f();
        // use the cached value if available
        if (d != null) {
            return d;
        } else {
            // Needs b from c(), since the column key comes from b.a.
            OsList osList = c.b().d(b.a);
            d = new RealmList<Response>(Response.class, osList, c.a());
            return d;
        }
    }

    @Override
    public void realmSet$responses(RealmList<Response> value) {
        // With c.f() true, nothing is written unless c.c() holds and c.d() lacks "responses". A
        // list whose d() is false is then copied: null or managed elements are kept, and any other
        // element becomes realm.a(item).
        if (c.f()) {
            if (!c.c() || c.d().contains("responses")) {
                return;
            }
            if (value != null && !value.d()) {
                Realm realm = (Realm) c.a();
                RealmList<Response> original = value;
                value = new RealmList<Response>();

                for (Response item : original) {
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
        // Same size means position-by-position overwrite. For example, two stored and two given
        // replace slots 0 and 1; one given, or null, goes to the code below.
        if (value != null && value.size() == osList.c()) {
            // Same size: overwrite each link in place.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // The cast and chained calls below need each element to be a non-null
                // RealmObjectProxy; c.a(linkedObject) runs on it first.
                c.a(linkedObject);
                osList.b(i, ((RealmObjectProxy) linkedObject).d().b().c());
            }
            return;
        }

        // osList.b() runs before the null check. A null value therefore ends with nothing
        // appended, and a list appends each element's d().b().c() value in order.
        osList.b();
        if (value == null) {
            return;
        }
        int objects = value.size();
        for (int i = 0; i < objects; i++) {
            RealmModel linkedObject = value.get(i);
            c.a(linkedObject);
            osList.b(((RealmObjectProxy) linkedObject).d().b().c());
        }
    }

    /**
     * One LIST field, responses, linked to the Response class.
     */
    private static OsObjectSchemaInfo b() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ResultResponseArray", 1, 0);
        builder.a("responses", RealmFieldType.LIST, "Response");
        return builder.a();
    }

    public static OsObjectSchemaInfo a() {
        return a;
    }

    /**
     * Returns new column info for the given schema on every call.
     */
    public static a_2 a(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * Builds a ResultResponseArray from JSON, excluding responses from realm.a's field list when
     * the key exists. A null value nulls the list. An array clears the list and adds what fw.a
     * returns for each element, in order, so three elements give three items. A missing key leaves
     * the list as created. A non-object element makes getJSONObject throw JSONException, and
     * update only reaches fw.a.
     */
    @SuppressWarnings("cast")
    public static ResultResponseArray a(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("responses")) {
            excludeFields.add("responses");
        }
        ResultResponseArray obj = null;
        obj = realm.a(ResultResponseArray.class, true, excludeFields);

        final gp objProxy = (gp) obj;
        if (json.has("responses")) {
            if (json.isNull("responses")) {
                objProxy.realmSet$responses(null);
            } else {
                objProxy.realmGet$responses().clear();
                JSONArray array = json.getJSONArray("responses");
                for (int i = 0; i < array.length(); i++) {
                    Response item = fw.a(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$responses().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * A proxy whose realm's c_3 differs from this realm's raises IllegalArgumentException. If c_3
     * matches and both realms share the same i(), the object is returned unchanged. Anything else
     * is taken from the cache, or copied by b on a miss.
     */
    @SuppressWarnings("cast")
    public static ResultResponseArray a(Realm realm, ResultResponseArray object, boolean update,
            Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            BaseRealm otherRealm = objectProxy.d().a();
            if (otherRealm != null) {
                if (otherRealm.c_3 != realm.c_3) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other"
                            + " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.i().equals(realm.i())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext realmThreadContext = BaseRealm.f.get();
        RealmModel cachedRealmObject = (RealmObjectProxy) cache.get(object);
        return cachedRealmObject != null
                ? (ResultResponseArray) cachedRealmObject
                : b(realm, object, update, cache);
    }

    /**
     * Creates a managed copy of newObject without default values and fills its list.
     */
    @SuppressWarnings("cast")
    public static ResultResponseArray b(Realm realm, ResultResponseArray newObject, boolean update,
            Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy realmObjectProxy = (RealmObjectProxy) cache.get(newObject);
        if (realmObjectProxy != null) {
            return (ResultResponseArray) realmObjectProxy;
        }

        // create the managed object without default values
        ResultResponseArray realmObject = realm.a(ResultResponseArray.class, false, Collections.<String>emptyList());
        // Caching before filling lets a cycle back to newObject resolve to this copy instead of
        // recursing.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        gp realmObjectCopy = (gp) realmObject;

        gp realmObjectSource = (gp) newObject;

        RealmList<Response> responsesList = realmObjectSource.realmGet$responses();
        // Only a non-null source list is copied: the managed list is cleared, then each element is
        // taken from the cache or from fw.a with the same update and cache.
        if (responsesList != null) {
            RealmList<Response> responsesRealmList = realmObjectCopy.realmGet$responses();
            responsesRealmList.clear();
            for (int i = 0; i < responsesList.size(); i++) {
                Response responsesItem = responsesList.get(i);
                Response cacheresponses = (Response) cache.get(responsesItem);
                if (cacheresponses != null) {
                    responsesRealmList.add(cacheresponses);
                } else {
                    responsesRealmList.add(fw.a(realm, responsesItem, update, cache));
                }
            }
        }

        return realmObject;
    }

    /**
     * Returns null past maxDepth or for a null input. A cached copy made at the same or a smaller
     * depth is returned as is. One made deeper is refilled from this shallower depth, so a copy
     * made at depth 3 and met at depth 1 gets its elements copied at depth 2.
     */
    public static ResultResponseArray a(ResultResponseArray realmObject,
            int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ResultResponseArray unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ResultResponseArray();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (ResultResponseArray) cachedObject.b;
            }
            unmanagedObject = (ResultResponseArray) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        gp unmanagedCopy = (gp) unmanagedObject;
        gp realmSource = (gp) realmObject;
        // The list becomes null at maxDepth. Otherwise each element goes to fw.a at currentDepth +
        // 1, into a new list set on the copy before the loop.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$responses(null);
        } else {
            RealmList<Response> managedResponsesList = realmSource.realmGet$responses();
            RealmList<Response> unmanagedResponsesList = new RealmList<Response>();
            unmanagedCopy.realmSet$responses(unmanagedResponsesList);
            int nextDepth = currentDepth + 1;
            int size = managedResponsesList.size();
            for (int i = 0; i < size; i++) {
                Response item = fw.a(managedResponsesList.get(i), nextDepth, maxDepth, cache);
                unmanagedResponsesList.add(item);
            }
        }
        return unmanagedObject;
    }

    /**
     * For a valid object with no responses this gives ResultResponseArray =
     * proxy[{responses:RealmList<Response>[0]}]; an invalid one gives "Invalid object".
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ResultResponseArray = proxy[");
        stringBuilder.append("{responses:");
        stringBuilder.append("RealmList<Response>[").append(realmGet$responses().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> d() {
        return c;
    }

    /**
     * Combines c.a().i(), c.b().b().h() and c.b().c() with the 17 and 31 scheme, counting a null
     * string as 0; these are the same values equals checks.
     */
    @Override
    public int hashCode() {
        String realmName = c.a().i();
        String tableName = c.b().b().h();
        long rowIndex = c.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XORs the long's upper 32 bits into the lower before narrowing, so the upper half is not
        // lost.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Compares only the class, the two strings and the long from each proxy state, treating two
     * nulls as a match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        go aResultResponseArray = (go)o;

        String path = c.a().i();
        String otherPath = aResultResponseArray.c.a().i();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = c.b().b().h();
        String otherTableName = aResultResponseArray.c.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (c.b().c() != aResultResponseArray.c.b().c()) return false;

        return true;
    }
}
