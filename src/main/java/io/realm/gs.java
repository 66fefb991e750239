/*
 * Backs a ResurveyQuestions subclass whose three string fields, questionId, groupId and
 * groupLabelId, are read and written through proxyState, using the column indexes held in the
 * nested a_2. c() must run before any accessor, since only it fills columnInfo and proxyState,
 * taking both from the context returned by io.realm.a_2.f.get(). Static helpers build the expected
 * schema, create objects from JSON, copy objects into a given x, and make depth-limited detached
 * copies. gq calls the last three of these for the elements of both its lists.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.ResurveyQuestions;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class gs extends ResurveyQuestions
    implements io.realm.internal.n, gt {

    /**
     * Holds the column index of each ResurveyQuestions field, each looked up by name in the
     * "ResurveyQuestions" object schema; super(3) matches the three fields.
     */
    static final class a_2 extends io.realm.internal.c {
        long questionIdIndex;
        long groupIdIndex;
        long groupLabelIdIndex;

        a_2(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("ResurveyQuestions");
            this.questionIdIndex = a("questionId", "questionId", objectSchemaInfo);
            this.groupIdIndex = a("groupId", "groupId", objectSchemaInfo);
            this.groupLabelIdIndex = a("groupLabelId", "groupLabelId", objectSchemaInfo);
        }

        @Override
        protected final void a(io.realm.internal.c other, io.realm.internal.c dst) {
            final a_2 src = (a_2) other;
            final a_2 dstInfo = (a_2) dst;
            dstInfo.questionIdIndex = src.questionIdIndex;
            dstInfo.groupIdIndex = src.groupIdIndex;
            dstInfo.groupLabelIdIndex = src.groupLabelIdIndex;
        }
    }

    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until c() runs, and every accessor dereferences them.
     */
    private a_2 columnInfo;
    private v<ResurveyQuestions> proxyState;

    gs() {
        proxyState.g();
    }

    @Override
    public void c() {
        // The setup runs at most once, and the context's c() result must be this class's a_2.
        if (this.proxyState != null) {
            return;
        }

        final io.realm.a_2.a_3 realmObjectContext = (io.realm.a_2.a_3) io.realm.a_2.f.get();
        this.columnInfo = (a_2) realmObjectContext.c();
        this.proxyState = new v<ResurveyQuestions>(this);
        proxyState.a(realmObjectContext.a());
        proxyState.a(realmObjectContext.b());
        proxyState.a(realmObjectContext.d());
        proxyState.a(realmObjectContext.e());
    }

    @Override
    public String realmGet$questionId() {
        proxyState.a().f();
        return proxyState.b().l(columnInfo.questionIdIndex);
    }

    @Override
    public void realmSet$questionId(String value) {
        // When proxyState.f() is true, the value is written through the row's b() with row.c() and
        // a trailing true, or skipped if c() is false; a null value takes the overload without a
        // value argument. Otherwise null goes to c(index) and a string goes to a(index, value).
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            io.realm.internal.p row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.questionIdIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.questionIdIndex, row.c(), value, true);
            }
            return;
        }
        proxyState.a().f();
        if (value == null) {
            proxyState.b().c(columnInfo.questionIdIndex);
        } else {
            proxyState.b().a(columnInfo.questionIdIndex, value);
        }
    }

    @Override
    public String realmGet$groupId() {
        proxyState.a().f();
        return proxyState.b().l(columnInfo.groupIdIndex);
    }

    @Override
    public void realmSet$groupId(String value) {
        // Takes the same two paths as realmSet$questionId, on groupIdIndex.
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            io.realm.internal.p row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.groupIdIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.groupIdIndex, row.c(), value, true);
            }
            return;
        }
        proxyState.a().f();
        if (value == null) {
            proxyState.b().c(columnInfo.groupIdIndex);
        } else {
            proxyState.b().a(columnInfo.groupIdIndex, value);
        }
    }

    @Override
    public String realmGet$groupLabelId() {
        proxyState.a().f();
        return proxyState.b().l(columnInfo.groupLabelIdIndex);
    }

    @Override
    public void realmSet$groupLabelId(String value) {
        // Takes the same two paths as realmSet$questionId, on groupLabelIdIndex.
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            io.realm.internal.p row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.groupLabelIdIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.groupLabelIdIndex, row.c(), value, true);
            }
            return;
        }
        proxyState.a().f();
        if (value == null) {
            proxyState.b().c(columnInfo.groupLabelIdIndex);
        } else {
            proxyState.b().a(columnInfo.groupLabelIdIndex, value);
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 3 matches the three string fields added below; gq's list fields link to this
        // "ResurveyQuestions" class.
        OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2("ResurveyQuestions", 3, 0);
        builder.a("questionId", RealmFieldType.STRING, false, false, false);
        builder.a("groupId", RealmFieldType.STRING, false, false, false);
        builder.a("groupLabelId", RealmFieldType.STRING, false, false, false);
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    public static ResurveyQuestions createOrUpdateUsingJsonObject(x realm, JSONObject json, boolean update)
        throws JSONException {
        // No field is a list, so nothing is excluded. An absent key leaves its field untouched,
        // JSON null stores null, and any other value is read with getString. The update flag is
        // not read here.
        final List<String> excludeFields = Collections.<String> emptyList();
        ResurveyQuestions obj = realm.a(ResurveyQuestions.class, true, excludeFields);

        final gt objProxy = (gt) obj;
        if (json.has("questionId")) {
            if (json.isNull("questionId")) {
                objProxy.realmSet$questionId(null);
            } else {
                objProxy.realmSet$questionId((String) json.getString("questionId"));
            }
        }
        if (json.has("groupId")) {
            if (json.isNull("groupId")) {
                objProxy.realmSet$groupId(null);
            } else {
                objProxy.realmSet$groupId((String) json.getString("groupId"));
            }
        }
        if (json.has("groupLabelId")) {
            if (json.isNull("groupLabelId")) {
                objProxy.realmSet$groupLabelId(null);
            } else {
                objProxy.realmSet$groupLabelId((String) json.getString("groupLabelId"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static ResurveyQuestions copyOrUpdate(x realm, ResurveyQuestions object, boolean update, Map<ae, io.realm.internal.n> cache) {
        // A proxy with a non-null d().a() instance is rejected with IllegalArgumentException when
        // its c_3 differs from realm's, and is returned unchanged when both report the same i()
        // string.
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
        // Reusing the cached copy maps an item that appears several times, even in both of gq's
        // lists, to a single copy.
        io.realm.internal.n cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ResurveyQuestions) cachedRealmObject;
        }

        return copy(realm, object, update, cache);
    }

    public static ResurveyQuestions copy(x realm, ResurveyQuestions newObject, boolean update, Map<ae, io.realm.internal.n> cache) {
        io.realm.internal.n cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ResurveyQuestions) cachedRealmObject;
        }

        // Takes the target from realm.a and registers it in cache before the three strings are
        // copied; update is not read.
        ResurveyQuestions realmObject = realm.a(ResurveyQuestions.class, false, Collections.<String>emptyList());
        cache.put(newObject, (io.realm.internal.n) realmObject);

        gt realmObjectSource = (gt) newObject;
        gt realmObjectCopy = (gt) realmObject;

        realmObjectCopy.realmSet$questionId(realmObjectSource.realmGet$questionId());
        realmObjectCopy.realmSet$groupId(realmObjectSource.realmGet$groupId());
        realmObjectCopy.realmSet$groupLabelId(realmObjectSource.realmGet$groupLabelId());

        return realmObject;
    }

    public static ResurveyQuestions createDetachedCopy(ResurveyQuestions realmObject, int currentDepth, int maxDepth, Map<ae, io.realm.internal.n.a_2<ae>> cache) {
        // Returns null past maxDepth or for a null source. With no link fields, every copy made
        // within the limit gets all three strings, so maxDepth only decides whether the object is
        // copied at all.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        io.realm.internal.n.a_2<ae> cachedObject = cache.get(realmObject);
        ResurveyQuestions unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ResurveyQuestions();
            cache.put(realmObject, new io.realm.internal.n.a_2<ae>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (ResurveyQuestions) cachedObject.b;
            }
            unmanagedObject = (ResurveyQuestions) cachedObject.b;
            // A shallower visit lowers the stored depth and refills the existing copy; since only
            // strings are copied, the result is the same.
            cachedObject.a = currentDepth;
        }
        gt unmanagedCopy = (gt) unmanagedObject;
        gt realmSource = (gt) realmObject;

        // Deep copy of questionId
        unmanagedCopy.realmSet$questionId(realmSource.realmGet$questionId());

        // Deep copy of groupId
        unmanagedCopy.realmSet$groupId(realmSource.realmGet$groupId());

        // Deep copy of groupLabelId
        unmanagedCopy.realmSet$groupLabelId(realmSource.realmGet$groupLabelId());

        return unmanagedObject;
    }

    @Override
    public String toString() {
        // For example, questionId q1, no groupId and groupLabelId g2 print as ResurveyQuestions =
        // proxy[{questionId:q1},{groupId:null},{groupLabelId:g2}].
        if (!ag.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ResurveyQuestions = proxy[");
        stringBuilder.append("{questionId:");
        stringBuilder.append(realmGet$questionId() != null ? realmGet$questionId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{groupId:");
        stringBuilder.append(realmGet$groupId() != null ? realmGet$groupId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{groupLabelId:");
        stringBuilder.append(realmGet$groupLabelId() != null ? realmGet$groupLabelId() : "null");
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
        // Uses the same 17/31 hash as gq.hashCode, over the i() string, the table name and the
        // folded row index; these are the values that equals compares.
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
        // Only another gs can be equal, and it must match on the i() string (two nulls count as a
        // match), on the table name and on the row index.
        if (o == null || getClass() != o.getClass()) return false;

        gs aResurveyQuestions = (gs)o;

        String path = proxyState.a().i();
        String otherPath = aResurveyQuestions.proxyState.a().i();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().h();
        String otherTableName = aResurveyQuestions.proxyState.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.b().c() != aResurveyQuestions.proxyState.b().c()) return false;

        return true;
    }

}
