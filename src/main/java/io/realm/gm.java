/*
 * Backs ResultQuestionTypeArray objects stored in a Realm with a proxy whose one field, results,
 * is a list of links to QuestionType rows. The static schema and the a_2 column info tie that
 * field name to a column key. c() fills the proxy state from the per-thread context, and the
 * getter and setter then reach the row through that state. The JSON, copy-into-Realm and
 * detached-copy paths fill or read the list, hand each element to fq.a, and pass along a shared
 * cache so one source object maps to one result.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.QuestionType;
import com.evrilix.collect.plus.data.model.ResultQuestionTypeArray;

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
 * Implements gn's getter and setter over the stored row rather than a Java field, and returns its
 * proxy state through d().
 */
public class gm extends ResultQuestionTypeArray
        implements RealmObjectProxy, gn {

    /**
     * Holds the column key for results, looked up in the ResultQuestionTypeArray schema. super(1)
     * sizes it for one column, and the override copies that key from one a_2 to another so the
     * target points at the same column.
     */
    static final class a_2 extends ColumnInfo {

        long a;

        a_2(OsSchemaInfo schemaInfo) {
            super(1);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("ResultQuestionTypeArray");
            this.a = a("results", "results", objectSchemaInfo);
        }

        @Override
        protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.a = src.a;
        }
    }

    /**
     * Built once when the class loads; a() hands out this same instance on every call.
     */
    private static final OsObjectSchemaInfo a = b();

    /**
     * Set in c(); the getter and setter read the column key b.a from it.
     */
    private a_2 b;
    /**
     * Null until c() runs, and c() uses that null as its only guard against running twice.
     */
    private ProxyState<ResultQuestionTypeArray> c;
    /**
     * Caches the list wrapper made on the first read, so later reads return the same RealmList
     * instance.
     */
    private RealmList<QuestionType> d;

    gm() {
        c.g();
    }

    /**
     * Runs its setup only once: if c is already set it returns at once. Otherwise it takes the
     * per-thread context from BaseRealm.f, casts its column info to a_2, and gives a new
     * ProxyState four values from that context. The getter, setter, toString, equals and hashCode
     * all dereference b or c, so this must run first.
     */
    @Override
    public void c() {
        if (c != null) {
            return;
        }
        final BaseRealm.RealmObjectContext realmThreadContext = BaseRealm.f.get();
        b = (a_2) realmThreadContext.c();
        c = new ProxyState<ResultQuestionTypeArray>(this);
        c.a(realmThreadContext.a());
        c.a(realmThreadContext.b());
        c.a(realmThreadContext.d());
        c.a(realmThreadContext.e());
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<QuestionType> realmGet$results() {
        // c.a().f() runs before every access, even when the cached list is returned.
        c.a().f();
        // use the cached value if available
        if (d != null) {
            return d;
        } else {
            // The list is looked up by the column key in b.a, so b must be the a_2 set in c().
            OsList osList = c.b().d(b.a);
            d = new RealmList<QuestionType>(QuestionType.class, osList, c.a());
            return d;
        }
    }

    @Override
    public void realmSet$results(RealmList<QuestionType> value) {
        // When c.f() is true, the setter returns without writing unless c.c() is true and
        // "results" is absent from c.d(). Past that check, a list whose d() is false is rebuilt:
        // null and managed elements stay as they are, and every other element is replaced by
        // realm.a(item).
        if (c.f()) {
            if (!c.c() || c.d().contains("results")) {
                return;
            }
            if (value != null && !value.d()) {
                Realm realm = (Realm) c.a();
                RealmList<QuestionType> original = value;
                value = new RealmList<QuestionType>();

                for (QuestionType item : original) {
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
        // Equal sizes keep the list's length. With three elements stored and three in value, slots
        // 0 to 2 are overwritten by position. With a value of size 2, or null, the code below runs
        // instead.
        if (value != null && value.size() == osList.c()) {
            // Same size: overwrite each link in place.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Each element must be a non-null RealmObjectProxy by this point, as the cast and
                // the chained calls below need; c.a(linkedObject) runs on it first.
                c.a(linkedObject);
                osList.b(i, ((RealmObjectProxy) linkedObject).d().b().c());
            }
            return;
        }

        // For a different size or a null value, osList.b() runs first. A null value then returns
        // with nothing appended; otherwise each element's value from d().b().c() is appended in
        // list order.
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
     * Declares one field, results, of type LIST linked to the QuestionType class.
     */
    private static OsObjectSchemaInfo b() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ResultQuestionTypeArray", 1, 0);
        builder.a("results", RealmFieldType.LIST, "QuestionType");
        return builder.a();
    }

    public static OsObjectSchemaInfo a() {
        return a;
    }

    /**
     * Builds new column info for the given schema on each call.
     */
    public static a_2 a(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * Creates a ResultQuestionTypeArray from JSON. When the key is present, results goes into
     * excludeFields, which realm.a receives along with true. A null value sets the list to null.
     * An array clears the list and adds what fq.a returns for each element, in order, so
     * {"results":[{},{}]} gives two items. An absent key leaves the list as created, and update is
     * only passed on to fq.a. An element that is not an object makes getJSONObject throw
     * JSONException.
     */
    @SuppressWarnings("cast")
    public static ResultQuestionTypeArray a(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("results")) {
            excludeFields.add("results");
        }
        ResultQuestionTypeArray obj = null;
        obj = realm.a(ResultQuestionTypeArray.class, true, excludeFields);

        final gn objProxy = (gn) obj;
        if (json.has("results")) {
            if (json.isNull("results")) {
                objProxy.realmSet$results(null);
            } else {
                objProxy.realmGet$results().clear();
                JSONArray array = json.getJSONArray("results");
                for (int i = 0; i < array.length(); i++) {
                    QuestionType item = fq.a(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$results().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Throws IllegalArgumentException when a proxy's realm has a c_3 different from this realm's.
     * If that check passes and both realms share the same i(), it returns the object unchanged. A
     * proxy with a null realm, or a plain object, is looked up in the cache and otherwise copied
     * by b, so each source object is copied at most once per cache.
     */
    @SuppressWarnings("cast")
    public static ResultQuestionTypeArray a(Realm realm, ResultQuestionTypeArray object, boolean update,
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
                ? (ResultQuestionTypeArray) cachedRealmObject
                : b(realm, object, update, cache);
    }

    /**
     * Copies a source object into the realm as a new managed object, created without default
     * values.
     */
    @SuppressWarnings("cast")
    public static ResultQuestionTypeArray b(Realm realm, ResultQuestionTypeArray newObject, boolean update,
            Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy realmObjectProxy = (RealmObjectProxy) cache.get(newObject);
        if (realmObjectProxy != null) {
            return (ResultQuestionTypeArray) realmObjectProxy;
        }

        // create the managed object without default values
        ResultQuestionTypeArray realmObject = realm.a(ResultQuestionTypeArray.class, false, Collections.<String>emptyList());
        // The copy is cached before its list is filled, so an element that leads back to newObject
        // finds this copy and is not copied again.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        gn realmObjectCopy = (gn) realmObject;

        gn realmObjectSource = (gn) newObject;

        RealmList<QuestionType> resultsList = realmObjectSource.realmGet$results();
        // A null source list leaves the managed list as created. Otherwise the list is cleared and
        // each element is added from the cache or, on a miss, from fq.a with the same update flag
        // and cache.
        if (resultsList != null) {
            RealmList<QuestionType> resultsRealmList = realmObjectCopy.realmGet$results();
            resultsRealmList.clear();
            for (int i = 0; i < resultsList.size(); i++) {
                QuestionType resultsItem = resultsList.get(i);
                QuestionType cacheresults = (QuestionType) cache.get(resultsItem);
                if (cacheresults != null) {
                    resultsRealmList.add(cacheresults);
                } else {
                    resultsRealmList.add(fq.a(realm, resultsItem, update, cache));
                }
            }
        }

        return realmObject;
    }

    /**
     * Builds an unmanaged copy down to maxDepth, returning null when currentDepth is past it or
     * realmObject is null. The cache records the depth at which each source was copied. A hit at
     * the same or a greater depth returns that copy. A hit at a smaller depth reuses the instance
     * and fills it again, so a copy cached at depth 2 and reached again at depth 1 is refilled
     * with its elements at depth 2 rather than 3.
     */
    public static ResultQuestionTypeArray a(ResultQuestionTypeArray realmObject,
            int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ResultQuestionTypeArray unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ResultQuestionTypeArray();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (ResultQuestionTypeArray) cachedObject.b;
            }
            unmanagedObject = (ResultQuestionTypeArray) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        gn unmanagedCopy = (gn) unmanagedObject;
        gn realmSource = (gn) realmObject;
        // At maxDepth the list is set to null instead of copied. Below it, each element is copied
        // by fq.a at currentDepth + 1, so with maxDepth 1 a call at depth 0 copies the elements at
        // depth 1.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$results(null);
        } else {
            RealmList<QuestionType> managedResultsList = realmSource.realmGet$results();
            RealmList<QuestionType> unmanagedResultsList = new RealmList<QuestionType>();
            unmanagedCopy.realmSet$results(unmanagedResultsList);
            int nextDepth = currentDepth + 1;
            int size = managedResultsList.size();
            for (int i = 0; i < size; i++) {
                QuestionType item = fq.a(managedResultsList.get(i), nextDepth, maxDepth, cache);
                unmanagedResultsList.add(item);
            }
        }
        return unmanagedObject;
    }

    /**
     * For a valid object holding two results this yields ResultQuestionTypeArray =
     * proxy[{results:RealmList<QuestionType>[2]}]; only the list size is shown, not the elements.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ResultQuestionTypeArray = proxy[");
        stringBuilder.append("{results:");
        stringBuilder.append("RealmList<QuestionType>[").append(realmGet$results().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> d() {
        return c;
    }

    /**
     * Hashes the three values that equals compares: the string from c.a().i(), the string from
     * c.b().b().h() and the long from c.b().c(). It starts at 17 and multiplies by 31 at each
     * step, counting a null string as 0.
     */
    @Override
    public int hashCode() {
        String realmName = c.a().i();
        String tableName = c.b().b().h();
        long rowIndex = c.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the long into an int by XORing its high and low 32 bits, so both halves affect the
        // hash.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if both are exactly this class and their two strings and one long
     * match, with two nulls counting as equal; no list contents are compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        gm aResultQuestionTypeArray = (gm)o;

        String path = c.a().i();
        String otherPath = aResultQuestionTypeArray.c.a().i();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = c.b().b().h();
        String otherTableName = aResultQuestionTypeArray.c.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (c.b().c() != aResultQuestionTypeArray.c.b().c()) return false;

        return true;
    }
}
