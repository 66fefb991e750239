/*
 * Backs a ResurveyMeta subclass whose two lists of ResurveyQuestions links and one flagNote string
 * are read and written through proxyState, using the column indexes held in the nested a_2. c()
 * must run before any accessor, since only it fills columnInfo and proxyState, taking both from
 * the context returned by io.realm.a_2.f.get(). Static helpers build the expected schema, create
 * or update objects from JSON, copy objects into a given x, and make detached copies down to a
 * depth limit; for list elements each of them calls the matching gs helper. The list getters cache
 * one ac per field, while the setters write directly into the column's OsList.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.ResurveyMeta;
import com.evrilix.collect.plus.data.model.ResurveyQuestions;

import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class gq extends ResurveyMeta
    implements io.realm.internal.n, gr {

    /**
     * Holds the column index of each of the three ResurveyMeta fields, each looked up by field
     * name in the "ResurveyMeta" object schema; the 3 passed to super matches these three fields.
     */
    static final class a_2 extends io.realm.internal.c {
        long displayValuesIndex;
        long resurveyQuestionsIndex;
        long flagNoteIndex;

        a_2(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("ResurveyMeta");
            this.displayValuesIndex = a("displayValues", "displayValues", objectSchemaInfo);
            this.resurveyQuestionsIndex = a("resurveyQuestions", "resurveyQuestions", objectSchemaInfo);
            this.flagNoteIndex = a("flagNote", "flagNote", objectSchemaInfo);
        }

        @Override
        protected final void a(io.realm.internal.c other, io.realm.internal.c dst) {
            final a_2 src = (a_2) other;
            final a_2 dstInfo = (a_2) dst;
            dstInfo.displayValuesIndex = src.displayValuesIndex;
            dstInfo.resurveyQuestionsIndex = src.resurveyQuestionsIndex;
            dstInfo.flagNoteIndex = src.flagNoteIndex;
        }
    }

    /**
     * Built once when the class loads and then returned unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * columnInfo and proxyState stay null until c() runs, and every accessor dereferences them.
     */
    private a_2 columnInfo;
    private v<ResurveyMeta> proxyState;
    /**
     * One ac per list field, created by the first getter call and then returned for the life of
     * this object; no setter resets them.
     */
    private ac<ResurveyQuestions> displayValuesRealmList;
    private ac<ResurveyQuestions> resurveyQuestionsRealmList;

    gq() {
        proxyState.g();
    }

    @Override
    public void c() {
        if (this.proxyState != null) {
            return;
        }

        final io.realm.a_2.a_3 realmObjectContext = (io.realm.a_2.a_3) io.realm.a_2.f.get();
        this.columnInfo = (a_2) realmObjectContext.c();
        this.proxyState = new v<ResurveyMeta>(this);
        proxyState.a(realmObjectContext.a());
        proxyState.a(realmObjectContext.b());
        proxyState.a(realmObjectContext.d());
        proxyState.a(realmObjectContext.e());
    }

    @Override
    @SuppressWarnings("cast")
    public ac<ResurveyQuestions> realmGet$displayValues() {
        proxyState.a().f();
        // use the cached value if available
        if (displayValuesRealmList != null) {
            return displayValuesRealmList;
        } else {
            // First call only: passes the column's OsList, the element class and proxyState.a() to
            // a new ac. The setters later write to an OsList fetched from the same column and
            // leave this field untouched.
            OsList osList = proxyState.b().d(columnInfo.displayValuesIndex);
            displayValuesRealmList = new ac<ResurveyQuestions>(ResurveyQuestions.class, osList, proxyState.a());
            return displayValuesRealmList;
        }
    }

    @Override
    public void realmSet$displayValues(ac<ResurveyQuestions> value) {
        // When proxyState.f() is true, the write is skipped if c() is false or if "displayValues"
        // is in d(). Otherwise a list whose d() is false is rebuilt in order: null items and items
        // for which ag.isManaged is true are kept, and each other item is replaced by
        // realm.a(item).
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            if (proxyState.d().contains("displayValues")) {
                return;
            }
            if (value != null && !value.d()) {
                final x realm = (x) this.proxyState.a();
                final ac<ResurveyQuestions> original = value;
                value = new ac<ResurveyQuestions>();
                for (ResurveyQuestions item: original) {
                    if (item == null || ag.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.a(item));
                    }
                }
            }
        }

        // This write path is reached only if neither early return fired, and value may now be the
        // rebuilt list.
        proxyState.a().f();
        OsList osList = proxyState.b().d(columnInfo.displayValuesIndex);

        // A null value fails this test and goes to the else branch. Example: 3 stored links and 3
        // given are overwritten at indexes 0 to 2, while 3 stored and 2 given, or null given, take
        // the else branch.
        if (value != null && value.size() == osList.c()) {
            // Equal lengths: replace each element in place rather than clearing the list first.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ae linkedObject = value.get(i);
                // Each element goes to proxyState.a before its row index is stored, and the row
                // index is read through the io.realm.internal.n cast. An element that does not
                // implement io.realm.internal.n throws ClassCastException.
                proxyState.a(linkedObject);
                osList.b(i, ((io.realm.internal.n) linkedObject).d().b().c());
            }
        } else {
            // Clears the stored list. A null value leaves it empty; otherwise the elements are
            // appended in order, so 2 given against 3 stored ends with exactly those 2.
            osList.b();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ae linkedObject = value.get(i);
                proxyState.a(linkedObject);
                osList.b(((io.realm.internal.n) linkedObject).d().b().c());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public ac<ResurveyQuestions> realmGet$resurveyQuestions() {
        proxyState.a().f();
        // use the cached value if available
        if (resurveyQuestionsRealmList != null) {
            return resurveyQuestionsRealmList;
        } else {
            // Built on the first call only and kept in resurveyQuestionsRealmList, separate from
            // the displayValues cache.
            OsList osList = proxyState.b().d(columnInfo.resurveyQuestionsIndex);
            resurveyQuestionsRealmList = new ac<ResurveyQuestions>(ResurveyQuestions.class, osList, proxyState.a());
            return resurveyQuestionsRealmList;
        }
    }

    @Override
    public void realmSet$resurveyQuestions(ac<ResurveyQuestions> value) {
        // Follows the same rules as realmSet$displayValues, keyed on "resurveyQuestions" and on
        // its own column index.
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            if (proxyState.d().contains("resurveyQuestions")) {
                return;
            }
            if (value != null && !value.d()) {
                final x realm = (x) this.proxyState.a();
                final ac<ResurveyQuestions> original = value;
                value = new ac<ResurveyQuestions>();
                for (ResurveyQuestions item: original) {
                    if (item == null || ag.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.a(item));
                    }
                }
            }
        }

        proxyState.a().f();
        OsList osList = proxyState.b().d(columnInfo.resurveyQuestionsIndex);

        // The same choice between in-place writes and clear-then-append as for displayValues; a
        // null value always takes the clear branch.
        if (value != null && value.size() == osList.c()) {
            // Equal lengths: replace each element in place rather than clearing the list first.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ae linkedObject = value.get(i);
                proxyState.a(linkedObject);
                osList.b(i, ((io.realm.internal.n) linkedObject).d().b().c());
            }
        } else {
            osList.b();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ae linkedObject = value.get(i);
                proxyState.a(linkedObject);
                osList.b(((io.realm.internal.n) linkedObject).d().b().c());
            }
        }
    }

    @Override
    public String realmGet$flagNote() {
        proxyState.a().f();
        return proxyState.b().l(columnInfo.flagNoteIndex);
    }

    @Override
    public void realmSet$flagNote(String value) {
        // When proxyState.f() is true, the value is written through the row's b() with row.c() and
        // a trailing true, or skipped if c() is false; unlike the list setters, this path never
        // consults d(). On both paths a null value takes the overload without a value argument.
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            io.realm.internal.p row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.flagNoteIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.flagNoteIndex, row.c(), value, true);
            }
            return;
        }
        proxyState.a().f();
        if (value == null) {
            // Null is stored through c(flagNoteIndex) rather than by passing null to a(index,
            // value).
            proxyState.b().c(columnInfo.flagNoteIndex);
        } else {
            proxyState.b().a(columnInfo.flagNoteIndex, value);
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 3 matches the three fields added below, and both list fields link to the
        // "ResurveyQuestions" class whose schema gs builds.
        OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2("ResurveyMeta", 3, 0);
        builder.a("displayValues", RealmFieldType.LIST, "ResurveyQuestions");
        builder.a("resurveyQuestions", RealmFieldType.LIST, "ResurveyQuestions");
        builder.a("flagNote", RealmFieldType.STRING, false, false, false);
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    public static ResurveyMeta createOrUpdateUsingJsonObject(x realm, JSONObject json, boolean update)
        throws JSONException {
        // Collects the list keys that json actually contains, with capacity 2 for the two list
        // fields, and passes them to realm.a with true. flagNote is never added.
        final List<String> excludeFields = new ArrayList<String>(2);
        if (json.has("displayValues")) {
            excludeFields.add("displayValues");
        }
        if (json.has("resurveyQuestions")) {
            excludeFields.add("resurveyQuestions");
        }
        ResurveyMeta obj = realm.a(ResurveyMeta.class, true, excludeFields);

        final gr objProxy = (gr) obj;
        // An absent key leaves the field untouched, and JSON null goes through the setter, which
        // clears the list. An array replaces the contents in array order, each element coming from
        // gs.createOrUpdateUsingJsonObject with the same update flag; an element that is not an
        // object makes getJSONObject throw JSONException.
        if (json.has("displayValues")) {
            if (json.isNull("displayValues")) {
                objProxy.realmSet$displayValues(null);
            } else {
                objProxy.realmGet$displayValues().clear();
                JSONArray array = json.getJSONArray("displayValues");
                for (int i = 0; i < array.length(); i++) {
                    ResurveyQuestions item = gs.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$displayValues().add(item);
                }
            }
        }
        // Handles the second list field the same way as displayValues.
        if (json.has("resurveyQuestions")) {
            if (json.isNull("resurveyQuestions")) {
                objProxy.realmSet$resurveyQuestions(null);
            } else {
                objProxy.realmGet$resurveyQuestions().clear();
                JSONArray array = json.getJSONArray("resurveyQuestions");
                for (int i = 0; i < array.length(); i++) {
                    ResurveyQuestions item = gs.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$resurveyQuestions().add(item);
                }
            }
        }
        // An absent key leaves flagNote as realm.a produced it, and JSON null stores null.
        if (json.has("flagNote")) {
            if (json.isNull("flagNote")) {
                objProxy.realmSet$flagNote(null);
            } else {
                objProxy.realmSet$flagNote((String) json.getString("flagNote"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static ResurveyMeta copyOrUpdate(x realm, ResurveyMeta object, boolean update, Map<ae, io.realm.internal.n> cache) {
        // A proxy whose d().a() instance is non-null is checked first. If its c_3 differs from
        // realm's, IllegalArgumentException is thrown; if both report the same i() string, the
        // object itself is returned and nothing is copied.
        if (object instanceof io.realm.internal.n) {
            io.realm.internal.n realmObjectProxy = (io.realm.internal.n) object;
            io.realm.a_2 otherRealm = realmObjectProxy.d().a();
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
        io.realm.a_2.a_3 threadContext = (io.realm.a_2.a_3) io.realm.a_2.f.get();
        // An object already copied during this operation is returned from cache instead of being
        // copied again.
        io.realm.internal.n cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ResurveyMeta) cachedRealmObject;
        }

        return copy(realm, object, update, cache);
    }

    /**
     * Takes the target from realm.a(ResurveyMeta.class, false, empty list) and fills it from
     * newObject. The update flag is used only when it is passed to gs.copyOrUpdate for list
     * elements.
     */
    public static ResurveyMeta copy(x realm, ResurveyMeta newObject, boolean update, Map<ae, io.realm.internal.n> cache) {
        io.realm.internal.n cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ResurveyMeta) cachedRealmObject;
        }

        ResurveyMeta realmObject = realm.a(ResurveyMeta.class, false, Collections.<String>emptyList());
        // The target is registered before the lists are copied, so any later lookup of newObject
        // during the same operation returns this object and no second one is made.
        cache.put(newObject, (io.realm.internal.n) realmObject);

        gr realmObjectSource = (gr) newObject;
        gr realmObjectCopy = (gr) realmObject;

        ac<ResurveyQuestions> displayValuesList = realmObjectSource.realmGet$displayValues();
        // A null source list leaves the target's list untouched; otherwise the target list is
        // cleared and refilled in source order.
        if (displayValuesList != null) {
            ac<ResurveyQuestions> displayValuesRealmList = realmObjectCopy.realmGet$displayValues();
            displayValuesRealmList.clear();
            for (int i = 0; i < displayValuesList.size(); i++) {
                ResurveyQuestions item = displayValuesList.get(i);
                // An item copied earlier in this operation, for example a repeat within this list,
                // is reused instead of copied again.
                ResurveyQuestions cacheitem = (ResurveyQuestions) cache.get(item);
                if (cacheitem != null) {
                    displayValuesRealmList.add(cacheitem);
                } else {
                    displayValuesRealmList.add(gs.copyOrUpdate(realm, item, update, cache));
                }
            }
        }

        ac<ResurveyQuestions> resurveyQuestionsList = realmObjectSource.realmGet$resurveyQuestions();
        if (resurveyQuestionsList != null) {
            ac<ResurveyQuestions> resurveyQuestionsRealmList = realmObjectCopy.realmGet$resurveyQuestions();
            resurveyQuestionsRealmList.clear();
            for (int i = 0; i < resurveyQuestionsList.size(); i++) {
                ResurveyQuestions item = resurveyQuestionsList.get(i);
                // An item present in both lists is copied only once, because its copy from the
                // displayValues loop is found here.
                ResurveyQuestions cacheitem = (ResurveyQuestions) cache.get(item);
                if (cacheitem != null) {
                    resurveyQuestionsRealmList.add(cacheitem);
                } else {
                    resurveyQuestionsRealmList.add(gs.copyOrUpdate(realm, item, update, cache));
                }
            }
        }

        realmObjectCopy.realmSet$flagNote(((gr) realmObjectSource).realmGet$flagNote());

        return realmObject;
    }

    /**
     * Returns null past maxDepth or for a null source. The cache maps each source to its unmanaged
     * copy and to the shallowest depth at which that copy was filled.
     */
    public static ResurveyMeta createDetachedCopy(ResurveyMeta realmObject, int currentDepth, int maxDepth, Map<ae, io.realm.internal.n.a_2<ae>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        io.realm.internal.n.a_2<ae> cachedObject = cache.get(realmObject);
        ResurveyMeta unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ResurveyMeta();
            cache.put(realmObject, new io.realm.internal.n.a_2<ae>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (ResurveyMeta) cachedObject.b;
            }
            unmanagedObject = (ResurveyMeta) cachedObject.b;
            // Lowering the stored depth lets this shallower visit refill the same copy with more
            // levels. For example, an object first reached at depth 2 of max 2 gets null lists;
            // reached again at depth 1, its lists are now filled.
            cachedObject.a = currentDepth;
        }
        gr unmanagedCopy = (gr) unmanagedObject;
        gr realmSource = (gr) realmObject;

        // Deep copy of displayValues
        if (currentDepth == maxDepth) {
            // At the depth limit both lists are set to null rather than emptied, so a maxDepth of
            // 0 yields a copy in which only flagNote is filled.
            unmanagedCopy.realmSet$displayValues(null);
        } else {
            ac<ResurveyQuestions> managedlistValue = realmSource.realmGet$displayValues();
            ac<ResurveyQuestions> unmanagedlistValue = new ac<ResurveyQuestions>();
            // The empty list is attached before it is filled, and children are copied at
            // currentDepth + 1. Since currentDepth is below maxDepth here, nextDepth never exceeds
            // the limit and no child comes back null for depth.
            unmanagedCopy.realmSet$displayValues(unmanagedlistValue);
            int nextDepth = currentDepth + 1;
            int size = managedlistValue.size();
            for (int i = 0; i < size; i++) {
                ResurveyQuestions item = gs.createDetachedCopy(managedlistValue.get(i), nextDepth, maxDepth, cache);
                unmanagedlistValue.add(item);
            }
        }

        // Deep copy of resurveyQuestions
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$resurveyQuestions(null);
        } else {
            ac<ResurveyQuestions> managedlistValue = realmSource.realmGet$resurveyQuestions();
            ac<ResurveyQuestions> unmanagedlistValue = new ac<ResurveyQuestions>();
            unmanagedCopy.realmSet$resurveyQuestions(unmanagedlistValue);
            int nextDepth = currentDepth + 1;
            int size = managedlistValue.size();
            for (int i = 0; i < size; i++) {
                ResurveyQuestions item = gs.createDetachedCopy(managedlistValue.get(i), nextDepth, maxDepth, cache);
                unmanagedlistValue.add(item);
            }
        }
        // flagNote is copied at every depth up to and including maxDepth.
        unmanagedCopy.realmSet$flagNote(realmSource.realmGet$flagNote());

        return unmanagedObject;
    }

    @Override
    public String toString() {
        // For example, two display values, no questions and no note give ResurveyMeta =
        // proxy[{displayValues:RealmList<ResurveyQuestions>[2]},{resurveyQuestions:RealmList<ResurveyQuestions>[0]},{flagNote:null}].
        if (!ag.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ResurveyMeta = proxy[");
        stringBuilder.append("{displayValues:");
        stringBuilder.append("RealmList<ResurveyQuestions>[").append(realmGet$displayValues().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{resurveyQuestions:");
        stringBuilder.append("RealmList<ResurveyQuestions>[").append(realmGet$resurveyQuestions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{flagNote:");
        stringBuilder.append(realmGet$flagNote() != null ? realmGet$flagNote() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public v<?> d() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Combines the i() string of proxyState.a(), the table's h() name and the row index with
        // the usual 17/31 scheme; these are the same three values that equals compares.
        String realmName = proxyState.a().i();
        String tableName = proxyState.b().b().h();
        long rowIndex = proxyState.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR with its high half. For example, row 5
        // gives 5, while row 4294967297 (2^32 + 1) gives 4294967296, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another gq can be equal, and it must match on the i() string of proxyState.a() (two
        // nulls count as a match), on the table name from b().b().h() and on the row index
        // b().c().
        if (o == null || getClass() != o.getClass()) return false;

        gq aResurveyMeta = (gq)o;

        String path = proxyState.a().i();
        String otherPath = aResurveyMeta.proxyState.a().i();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().h();
        String otherTableName = aResurveyMeta.proxyState.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.b().c() != aResurveyMeta.proxyState.b().c()) return false;

        return true;
    }

}
