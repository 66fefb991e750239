/*
 * Proxy for ResultHelpArray that keeps one "results" list of links to Help objects. b() declares
 * that list in a static schema, a_2 holds its column key, and c() fills the ProxyState and a_2
 * from the RealmObjectContext in BaseRealm.f before either accessor runs. The getter wraps the
 * row's OsList in a RealmList kept in d, and the setter rewrites that OsList entry by entry.
 * Static helpers create an instance from JSON, copy one into a Realm through a cycle-breaking
 * cache, and make a detached copy bounded by depth. equals and hashCode use the realm's i(), the
 * table name h() and the row index c().
 */
package io.realm;

import com.evrilix.collect.plus.data.model.Help;
import com.evrilix.collect.plus.data.model.ResultHelpArray;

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

@SuppressWarnings("all")
public class gk extends ResultHelpArray implements RealmObjectProxy, gl {

    /**
     * Column info with a single key, the one resolved for "results", read as b.a.
     */
    static final class a_2 extends ColumnInfo {
        long a;

        a_2(OsSchemaInfo schemaInfo) {
            super(1);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("ResultHelpArray");
            this.a = this.a("results", "results", objectSchemaInfo);
        }

        /**
         * Both arguments must be a_2, or the casts throw ClassCastException.
         */
        @Override
        protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.a = src.a;
        }
    }

    private static final OsObjectSchemaInfo a;
    private a_2 b;
    private ProxyState<ResultHelpArray> c;
    /**
     * List wrapper created on the first realmGet$results call and returned unchanged on every
     * later call.
     */
    private RealmList<Help> d;

    gk() {
        this.c.g();
    }

    /**
     * Setup happens only while c is null, so repeated calls keep the first ProxyState. The
     * accessors dereference b and c and need this to have run first.
     */
    @Override
    public void c() {
        if (this.c != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.f.get();
        this.b = (a_2) context.c();
        (this.c = new ProxyState<ResultHelpArray>(this)).a(context.a());
        this.c.a(context.b());
        this.c.a(context.d());
        this.c.a(context.e());
    }

    @Override
    public RealmList<Help> realmGet$results() {
        this.c.a().f();
        if (this.d != null) {
            return this.d;
        }
        this.d = (RealmList<Help>) new RealmList((Class) Help.class, this.c.b().d(this.b.a), this.c.a());
        return this.d;
    }

    @Override
    public void realmSet$results(RealmList<Help> value) {
        // When c.f() is true, the write is skipped if c.c() is false or c.d() lists "results". A
        // list whose d() is false is replaced by a new RealmList in which each non-null item
        // rejected by RealmObject.isManaged becomes realm.a(item), and null and managed items stay
        // as they are.
        if (this.c.f()) {
            if (!this.c.c() || this.c.d().contains("results")) {
                return;
            }
            if (value != null && !value.d()) {
                final Realm realm = (Realm) this.c.a();
                final RealmList<Help> listCopy = new RealmList<Help>();
                for (final Help item : value) {
                    if (item == null || RealmObject.isManaged(item)) {
                        listCopy.add(item);
                    }
                    else {
                        listCopy.add(realm.a(item));
                    }
                }
                value = listCopy;
            }
        }
        // Both branches reach this shared write, and the one with c.f() false writes the list
        // exactly as given.
        this.c.a().f();
        // Example: if osList.c() is 3 and value has 3 items, indexes 0 to 2 each get b(i,
        // rowIndex). With 2 items, osList.b() runs first and b(rowIndex) then runs twice, and a
        // null value stops right after osList.b(). Each item must be a RealmObjectProxy for the
        // cast to succeed.
        OsList osList = this.c.b().d(this.b.a);
        // Same size: replace the links in place; otherwise clear and add them again
        if (value == null || value.size() != osList.c()) {
            osList.b();
            if (value == null) {
                return;
            }
            for (int i = 0, size = value.size(); i < size; ++i) {
                final RealmModel linkedObject = value.get(i);
                this.c.a(linkedObject);
                osList.b(((RealmObjectProxy) linkedObject).d().b().c());
            }
        }
        else {
            for (int i = 0, objects = value.size(); i < objects; ++i) {
                final RealmModel linkedObject = value.get(i);
                this.c.a(linkedObject);
                osList.b(i, ((RealmObjectProxy) linkedObject).d().b().c());
            }
        }
    }

    /**
     * Declares a LIST property "results" whose elements link to the class named "Help".
     */
    private static OsObjectSchemaInfo b() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ResultHelpArray", 1, 0);
        builder.a("results", RealmFieldType.LIST, "Help");
        return builder.a();
    }

    public static OsObjectSchemaInfo a() {
        return gk.a;
    }

    public static a_2 a(final OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * When present, "results" is left out at creation and filled here. A JSON null passes null to
     * the setter. An array empties the list and appends dq.a's result for each element, so every
     * element must be a JSON object or getJSONObject throws JSONException. An absent key leaves
     * the list as created.
     */
    public static ResultHelpArray a(final Realm realm, final JSONObject json, final boolean update) throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("results")) {
            excludeFields.add("results");
        }
        final ResultHelpArray obj = realm.a(ResultHelpArray.class, true, excludeFields);
        final gl objProxy = (gl) obj;
        if (json.has("results")) {
            if (json.isNull("results")) {
                objProxy.realmSet$results(null);
            }
            else {
                objProxy.realmGet$results().clear();
                final JSONArray array = json.getJSONArray("results");
                for (int i = 0; i < array.length(); ++i) {
                    final Help item = dq.a(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$results().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * A proxy whose BaseRealm has a different threadId throws IllegalArgumentException, and one
     * whose realm has the same i() as realm is returned without copying. Otherwise a copy already
     * in cache is returned, or b() makes one.
     */
    public static ResultHelpArray a(final Realm realm, final ResultHelpArray object, final boolean update, final Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.d().a() != null) {
                final BaseRealm otherRealm = proxy.d().a();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.i().equals(realm.i())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext threadContext = BaseRealm.f.get();
        final RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ResultHelpArray) cachedRealmObject;
        }
        return b(realm, object, update, cache);
    }

    /**
     * The managed copy enters cache before the list is copied, so items that lead back to
     * newObject reuse it instead of recursing. A null source list leaves the copy's list as
     * created. Otherwise that list is cleared and refilled in source order, each item being a
     * cached copy or dq.a's result with the shared cache.
     */
    public static ResultHelpArray b(final Realm realm, final ResultHelpArray newObject, final boolean update, final Map<RealmModel, RealmObjectProxy> cache) {
        final RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ResultHelpArray) cachedRealmObject;
        }
        final ResultHelpArray realmObject = realm.a(ResultHelpArray.class, false, (List)Collections.emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        final gl realmObjectSource = (gl) newObject;
        final gl realmObjectCopy = (gl) realmObject;
        final RealmList<Help> resultsList = realmObjectSource.realmGet$results();
        if (resultsList != null) {
            final RealmList<Help> resultsRealmList = realmObjectCopy.realmGet$results();
            resultsRealmList.clear();
            for (int i = 0; i < resultsList.size(); ++i) {
                final Help resultsItem = resultsList.get(i);
                final Help cachehelp = (Help) cache.get(resultsItem);
                if (cachehelp != null) {
                    resultsRealmList.add(cachehelp);
                }
                else {
                    resultsRealmList.add(dq.a(realm, resultsItem, update, cache));
                }
            }
        }
        return realmObject;
    }

    /**
     * Returns null past maxDepth or for null input. An object first copied at depth 2 and reached
     * again at depth 1 keeps its instance, gets minDepth 1 and is refilled, so its items are
     * copied one level deeper than before.
     */
    public static ResultHelpArray a(final ResultHelpArray realmObject, final int currentDepth, final int maxDepth, final Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        ResultHelpArray unmanagedObject;
        final RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData<RealmModel>) cache.get(realmObject);
        if (cachedObject == null) {
            unmanagedObject = new ResultHelpArray();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, (RealmModel) unmanagedObject));
        }
        else {
            // A copy made at the same or a shallower depth can be reused
            if (currentDepth >= cachedObject.minDepth) {
                return (ResultHelpArray) cachedObject.object;
            }
            unmanagedObject = (ResultHelpArray) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        final gl unmanagedCopy = (gl) unmanagedObject;
        final gl realmSource = (gl) realmObject;
        // At exactly maxDepth the list is set to null, not to an empty list, because its items
        // would lie past the limit; with maxDepth 0 the top copy's results is null. Otherwise the
        // new list is attached before it is filled, and each item is copied at currentDepth + 1.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$results(null);
        }
        else {
            final RealmList<Help> managedresultsList = realmSource.realmGet$results();
            final RealmList<Help> unmanagedresultsList = new RealmList<Help>();
            unmanagedCopy.realmSet$results(unmanagedresultsList);
            for (int nextDepth = currentDepth + 1, size = managedresultsList.size(), i = 0; i < size; ++i) {
                final Help item = dq.a(managedresultsList.get(i), nextDepth, maxDepth, cache);
                unmanagedresultsList.add(item);
            }
        }
        return unmanagedObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        final StringBuilder stringBuilder = new StringBuilder("ResultHelpArray = proxy[");
        stringBuilder.append("{results:");
        // Shows only the list size, e.g. ResultHelpArray = proxy[{results:RealmList<Help>[3]}]. It
        // goes through realmGet$results, so it also creates d if that has not happened yet.
        stringBuilder.append("RealmList<Help>[").append(this.realmGet$results().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> d() {
        return this.c;
    }

    @Override
    public int hashCode() {
        final String realmName = this.c.a().i();
        final String tableName = this.c.b().b().h();
        final long rowIndex = this.c.b().c();
        // Combines the same three values that equals compares, so equal proxies hash alike, and
        // the long row index is folded by XORing its halves.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int)(rowIndex ^ rowIndex >>> 32);
        return result;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        final gk aResultHelpArray = (gk) o;
        final String path = this.c.a().i();
        final String otherPath = aResultHelpArray.c.a().i();
        if ((path != null) ? !path.equals(otherPath) : (otherPath != null)) {
            return false;
        }
        final String tableName = this.c.b().b().h();
        final String otherTableName = aResultHelpArray.c.b().b().h();
        if ((tableName != null) ? !tableName.equals(otherTableName) : (otherTableName != null)) {
            return false;
        }
        if (this.c.b().c() != aResultHelpArray.c.b().c()) {
            return false;
        }
        return true;
    }

    static {
        // Runs at class load, so a() returns the schema built by b().
        a = b();
    }
}
