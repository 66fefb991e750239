/*
 * Maps the Form model onto a Realm table of 28 columns, with objectId as the primary key.
 * FormColumnInfo holds the position of each column, createExpectedObjectSchemaInfo declares the
 * same columns with their types and nullability, and each realmGet$/realmSet$ pair reads or writes
 * one column of the Row held in proxyState. Setters take one path while proxyState.f() is true and
 * another when it is false. Before storing row keys, link setters turn unmanaged objects into
 * managed ones with realm.a. Static methods move whole objects: createOrUpdateUsingJsonObject
 * fills a row from JSON, copyOrUpdate picks update or copy by objectId, and createDetachedCopy
 * builds plain Form graphs to a depth limit, sharing a cache map keyed by source object.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.FeatureMap;
import com.evrilix.collect.plus.data.model.Form;
import com.evrilix.collect.plus.data.model.FormSettings;
import com.evrilix.collect.plus.data.model.Organization;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.data.model.Rule;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends Form, so a managed row can be handed out wherever a Form is expected; the
 * realmGet$/realmSet$ overrides send field access to the stored Row through proxyState and
 * columnInfo.
 */
public class FormRealmProxy extends Form implements RealmObjectProxy, FormRealmProxyInterface {

    /**
     * Holds one long column position per persisted Form field, filled from the schema when built.
     * Getters and setters reach columns only through these fields, so a column added to the schema
     * needs a field here, a lookup in the constructor and a line in the copy method.
     */
    static final class FormColumnInfo extends ColumnInfo {
        long objectIdIndex;
        long titleIndex;
        long descriptionIndex;
        long updatedAtIndex;
        long createdAtIndex;
        long revisionIdIndex;
        long isActiveIndex;
        long userIdIndex;
        long questionObjectsIndex;
        long ruleObjectsIndex;
        long typeIndex;
        long sectorIndex;
        long questionCountIndex;
        long organizationIdIndex;
        long formIdIndex;
        long formSettingsIndex;
        long isPublishedIndex;
        long isFilterEntityDownloadingIndex;
        long isMonitorEntityDownloadingIndex;
        long isMonitorEntityCheckingIndex;
        long downloadProgressIndex;
        long responseCountIndex;
        long isFlaggedAvailableIndex;
        long totalFlaggedCountIndex;
        long isForcedFormUpdateRequiredIndex;
        long organizationIndex;
        long featureMapsIndex;
        long versionNumberIndex;

        FormColumnInfo(OsSchemaInfo schemaInfo) {
            // The 28 passed up matches the 28 index fields below and the 28 given to
            // OsObjectSchemaInfo.Builder in createExpectedObjectSchemaInfo; a new column means
            // raising all three together.
            super(28);
            // The "Form" class name has to match the name given to the builder in
            // createExpectedObjectSchemaInfo, because every lookup below goes through this one
            // object schema.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Form");
            // Each lookup passes the column name twice along with the Form object schema; Java
            // field and column share a name except in one case, noted below.
            this.objectIdIndex = a("objectId", "objectId", objectSchemaInfo);
            this.titleIndex = a("title", "title", objectSchemaInfo);
            this.descriptionIndex = a("description", "description", objectSchemaInfo);
            this.updatedAtIndex = a("updatedAt", "updatedAt", objectSchemaInfo);
            this.createdAtIndex = a("createdAt", "createdAt", objectSchemaInfo);
            this.revisionIdIndex = a("revisionId", "revisionId", objectSchemaInfo);
            this.isActiveIndex = a("isActive", "isActive", objectSchemaInfo);
            this.userIdIndex = a("userId", "userId", objectSchemaInfo);
            this.questionObjectsIndex = a("questionObjects", "questionObjects", objectSchemaInfo);
            this.ruleObjectsIndex = a("ruleObjects", "ruleObjects", objectSchemaInfo);
            this.typeIndex = a("type", "type", objectSchemaInfo);
            this.sectorIndex = a("sector", "sector", objectSchemaInfo);
            this.questionCountIndex = a("questionCount", "questionCount", objectSchemaInfo);
            // The field is organizationIdIndex but the column is "organization_id", the same
            // spelling used by the schema builder, the JSON reader and toString.
            this.organizationIdIndex = a("organization_id", "organization_id", objectSchemaInfo);
            this.formIdIndex = a("formId", "formId", objectSchemaInfo);
            this.formSettingsIndex = a("formSettings", "formSettings", objectSchemaInfo);
            this.isPublishedIndex = a("isPublished", "isPublished", objectSchemaInfo);
            this.isFilterEntityDownloadingIndex = a("isFilterEntityDownloading", "isFilterEntityDownloading", objectSchemaInfo);
            this.isMonitorEntityDownloadingIndex = a("isMonitorEntityDownloading", "isMonitorEntityDownloading", objectSchemaInfo);
            this.isMonitorEntityCheckingIndex = a("isMonitorEntityChecking", "isMonitorEntityChecking", objectSchemaInfo);
            this.downloadProgressIndex = a("downloadProgress", "downloadProgress", objectSchemaInfo);
            this.responseCountIndex = a("responseCount", "responseCount", objectSchemaInfo);
            this.isFlaggedAvailableIndex = a("isFlaggedAvailable", "isFlaggedAvailable", objectSchemaInfo);
            this.totalFlaggedCountIndex = a("totalFlaggedCount", "totalFlaggedCount", objectSchemaInfo);
            this.isForcedFormUpdateRequiredIndex = a("isForcedFormUpdateRequired", "isForcedFormUpdateRequired", objectSchemaInfo);
            this.organizationIndex = a("organization", "organization", objectSchemaInfo);
            this.featureMapsIndex = a("featureMaps", "featureMaps", objectSchemaInfo);
            this.versionNumberIndex = a("versionNumber", "versionNumber", objectSchemaInfo);
        }

        /**
         * Copies all 28 positions from rawSrc into rawDst. Both arguments are cast to
         * FormColumnInfo, so a ColumnInfo of any other type fails with ClassCastException, and an
         * index field left out of this list keeps its old value in dst.
         */
        @Override
        protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final FormColumnInfo src = (FormColumnInfo) rawSrc;
            final FormColumnInfo dst = (FormColumnInfo) rawDst;
            dst.objectIdIndex = src.objectIdIndex;
            dst.titleIndex = src.titleIndex;
            dst.descriptionIndex = src.descriptionIndex;
            dst.updatedAtIndex = src.updatedAtIndex;
            dst.createdAtIndex = src.createdAtIndex;
            dst.revisionIdIndex = src.revisionIdIndex;
            dst.isActiveIndex = src.isActiveIndex;
            dst.userIdIndex = src.userIdIndex;
            dst.questionObjectsIndex = src.questionObjectsIndex;
            dst.ruleObjectsIndex = src.ruleObjectsIndex;
            dst.typeIndex = src.typeIndex;
            dst.sectorIndex = src.sectorIndex;
            dst.questionCountIndex = src.questionCountIndex;
            dst.organizationIdIndex = src.organizationIdIndex;
            dst.formIdIndex = src.formIdIndex;
            dst.formSettingsIndex = src.formSettingsIndex;
            dst.isPublishedIndex = src.isPublishedIndex;
            dst.isFilterEntityDownloadingIndex = src.isFilterEntityDownloadingIndex;
            dst.isMonitorEntityDownloadingIndex = src.isMonitorEntityDownloadingIndex;
            dst.isMonitorEntityCheckingIndex = src.isMonitorEntityCheckingIndex;
            dst.downloadProgressIndex = src.downloadProgressIndex;
            dst.responseCountIndex = src.responseCountIndex;
            dst.isFlaggedAvailableIndex = src.isFlaggedAvailableIndex;
            dst.totalFlaggedCountIndex = src.totalFlaggedCountIndex;
            dst.isForcedFormUpdateRequiredIndex = src.isForcedFormUpdateRequiredIndex;
            dst.organizationIndex = src.organizationIndex;
            dst.featureMapsIndex = src.featureMapsIndex;
            dst.versionNumberIndex = src.versionNumberIndex;
        }
    }

    /**
     * Built once when the class is initialised and handed out by getExpectedObjectSchemaInfo, so
     * every caller shares the same instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Set only by c() from the thread-local object context; getters and setters dereference it, so
     * they need c() to have run first.
     */
    private FormColumnInfo columnInfo;
    /**
     * Per-instance binding to the stored row: b() is used as the Row and a() as the owning realm,
     * which the link setters cast to Realm. Null until c() assigns it.
     */
    private ProxyState<Form> proxyState;
    /**
     * Cached wrapper for the questionObjects link list, created by the first
     * realmGet$questionObjects call and returned on later calls from this proxy;
     * realmSet$questionObjects never resets it.
     */
    private RealmList<Question> questionObjectsList;
    /**
     * Cached wrapper for ruleObjects, created lazily by realmGet$ruleObjects and kept for the life
     * of this proxy.
     */
    private RealmList<Rule> ruleObjectsList;
    /**
     * Cached wrapper for featureMaps, created lazily by realmGet$featureMaps and kept for the life
     * of this proxy.
     */
    private RealmList<FeatureMap> featureMapsList;

    FormRealmProxy() {
        // Dereferences proxyState, so it must already be non-null when this body runs; within this
        // class only c() assigns it.
        proxyState.g();
    }

    /**
     * Binds this proxy to the values in the thread-local BaseRealm.f context. The early return
     * turns repeat calls into no-ops, keeping the first binding even if the context has since
     * changed.
     */
    @Override
    public void c() {
        if (this.proxyState != null) {
            return;
        }

        // Both places in this file that construct a FormRealmProxy first call a(...) on this same
        // context with the realm, a row from table.i(rowIndex), the Form column info, false and an
        // empty list, and call f() on it in a finally block afterwards.
        final BaseRealm.RealmObjectContext context = BaseRealm.f.get();
        // The context's c() must hold a FormColumnInfo; any other ColumnInfo makes this cast throw
        // ClassCastException.
        this.columnInfo = (FormColumnInfo) context.c();
        // The ProxyState is created around this proxy before the four context values are passed to
        // it, in the order a(), b(), d(), e().
        this.proxyState = new ProxyState<>(this);
        proxyState.a(context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());
    }

    /**
     * Reads the primary key. The schema marks objectId as not required, so null can come back.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$objectId() {
        // Every getter calls f() on the owning realm before it touches the Row, so that call comes
        // before the column read.
        proxyState.a().f();
        return (java.lang.String) proxyState.b().l(columnInfo.objectIdIndex);
    }

    /**
     * Never stores a value. When proxyState.f() is true it returns quietly; copy and
     * createOrUpdateUsingJsonObject hand the key to realm.a as its second argument rather than
     * through this setter. When f() is false it throws.
     */
    @Override
    public void realmSet$objectId(String value) {
        // The primary key can only be set while the object is under construction.
        if (!proxyState.f()) {
            // f() on the realm runs before the exception, in the same order as the other managed
            // write paths.
            proxyState.a().f();
            throw new RealmException("Primary key field 'objectId' cannot be changed after object was created.");
        }
    }

    /**
     * Nullable string column, so an unset title reads back as null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$title() {
        proxyState.a().f();
        return (java.lang.String) proxyState.b().l(columnInfo.titleIndex);
    }

    /**
     * Two write paths. While proxyState.f() is true, which is the state in which realmSet$objectId
     * accepts calls, it does nothing if proxyState.c() is false; otherwise it writes through the
     * Row's b() with the row's c() and a trailing true. When f() is false it calls f() on the
     * realm and writes on the Row directly. The other string setters repeat this pattern on their
     * own columns.
     */
    @Override
    public void realmSet$title(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            // A null title uses the overload with no value argument. The column is nullable, so
            // this is allowed; the required boolean and int columns have no such branch.
            if (value == null) {
                row.b().a(columnInfo.titleIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.titleIndex, row.c(), value, true);
            }
            return;
        }
        proxyState.a().f();
        // Managed path: null goes to the Row's c(index) and any other string to a(index, value).
        if (value == null) {
            proxyState.b().c(columnInfo.titleIndex);
        } else {
            proxyState.b().a(columnInfo.titleIndex, value);
        }
    }

    /**
     * Nullable string column; returns null when no description is stored.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$description() {
        proxyState.a().f();
        return (java.lang.String) proxyState.b().l(columnInfo.descriptionIndex);
    }

    /**
     * Same two-path write as realmSet$title, on descriptionIndex; null is accepted because the
     * schema keeps description optional.
     */
    @Override
    public void realmSet$description(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.descriptionIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.descriptionIndex, row.c(), value, true);
            }
            return;
        }
        proxyState.a().f();
        if (value == null) {
            proxyState.b().c(columnInfo.descriptionIndex);
        } else {
            proxyState.b().a(columnInfo.descriptionIndex, value);
        }
    }

    /**
     * Stored as a plain STRING column, not a date type, so the text comes back exactly as it was
     * written.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$updatedAt() {
        proxyState.a().f();
        return (java.lang.String) proxyState.b().l(columnInfo.updatedAtIndex);
    }

    /**
     * Same two-path write as realmSet$title, on updatedAtIndex. The string is stored as given,
     * without any parsing.
     */
    @Override
    public void realmSet$updatedAt(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.updatedAtIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.updatedAtIndex, row.c(), value, true);
            }
            return;
        }
        proxyState.a().f();
        if (value == null) {
            proxyState.b().c(columnInfo.updatedAtIndex);
        } else {
            proxyState.b().a(columnInfo.updatedAtIndex, value);
        }
    }

    /**
     * Also a STRING column, read back exactly as it was written.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$createdAt() {
        proxyState.a().f();
        return (java.lang.String) proxyState.b().l(columnInfo.createdAtIndex);
    }

    /**
     * Same two-path write as realmSet$title, on createdAtIndex; copy and update pass the source
     * value straight through, null included.
     */
    @Override
    public void realmSet$createdAt(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.createdAtIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.createdAtIndex, row.c(), value, true);
            }
            return;
        }
        proxyState.a().f();
        if (value == null) {
            proxyState.b().c(columnInfo.createdAtIndex);
        } else {
            proxyState.b().a(columnInfo.createdAtIndex, value);
        }
    }

    /**
     * Nullable string column holding the revision text.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$revisionId() {
        proxyState.a().f();
        return (java.lang.String) proxyState.b().l(columnInfo.revisionIdIndex);
    }

    /**
     * Same two-path write as realmSet$title, on revisionIdIndex.
     */
    @Override
    public void realmSet$revisionId(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.revisionIdIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.revisionIdIndex, row.c(), value, true);
            }
            return;
        }
        proxyState.a().f();
        if (value == null) {
            proxyState.b().c(columnInfo.revisionIdIndex);
        } else {
            proxyState.b().a(columnInfo.revisionIdIndex, value);
        }
    }

    /**
     * Required BOOLEAN column read with the Row's h(); there is no null case.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isActive() {
        proxyState.a().f();
        return (boolean) proxyState.b().h(columnInfo.isActiveIndex);
    }

    /**
     * No null branch because the parameter is primitive. createOrUpdateUsingJsonObject throws on a
     * JSON null for isActive before it reaches here.
     */
    @Override
    public void realmSet$isActive(boolean value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            row.b().a(columnInfo.isActiveIndex, row.c(), value, true);
            return;
        }
        proxyState.a().f();
        proxyState.b().a(columnInfo.isActiveIndex, value);
    }

    /**
     * Nullable string column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$userId() {
        proxyState.a().f();
        return (java.lang.String) proxyState.b().l(columnInfo.userIdIndex);
    }

    /**
     * Same two-path write as realmSet$title, on userIdIndex.
     */
    @Override
    public void realmSet$userId(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.userIdIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.userIdIndex, row.c(), value, true);
            }
            return;
        }
        proxyState.a().f();
        if (value == null) {
            proxyState.b().c(columnInfo.userIdIndex);
        } else {
            proxyState.b().a(columnInfo.userIdIndex, value);
        }
    }

    /**
     * The first call wraps the link list at questionObjectsIndex in a RealmList of Question bound
     * to the owning realm. Later calls on this proxy return that same instance.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<Question> realmGet$questionObjects() {
        proxyState.a().f();
        // use the cached value if available
        if (questionObjectsList != null) {
            return questionObjectsList;
        } else {
            OsList osList = proxyState.b().d(columnInfo.questionObjectsIndex);
            questionObjectsList = new RealmList<Question>(Question.class, osList, proxyState.a());
            return questionObjectsList;
        }
    }

    /**
     * Replaces the stored questionObjects links with the contents of value. In the f() true state,
     * unmanaged items are converted first and control then falls through to the shared write code
     * below. The object-link setters differ here: they return inside that branch.
     */
    @Override
    public void realmSet$questionObjects(RealmList<Question> value) {
        // Under-construction path. Nothing is written when proxyState.c() is false.
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (proxyState.d().contains("questionObjects")) {
                return;
            }
            // The caller's list is left untouched. A new RealmList is built in the same order,
            // keeping null and managed items as they are and replacing every other item with the
            // result of realm.a(item).
            if (value != null && !value.d()) {
                Realm realm = (Realm) proxyState.a();
                RealmList<Question> original = value;
                value = new RealmList<Question>();
                for (Question item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.a(item));
                    }
                }
            }
        }

        // Shared write code, reached from both states: f() on the realm, then the link list at
        // questionObjectsIndex.
        proxyState.a().f();
        OsList links = proxyState.b().d(columnInfo.questionObjectsIndex);
        // A null value counts as size 0, so the size test below treats it like an empty list.
        int objects = (value == null) ? 0 : value.size();
        // Example: 3 questions over a list of 3 rewrite positions 0 to 2 in place. 2 questions
        // over a list of 3 take the else branch. Null over an empty list compares 0 with 0 and
        // loops zero times.
        if (objects == links.c()) {
            // Same size: replace the links element by element.
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Each element goes through proxyState.a(linkedObject) before its row key is read
                // via d().b().c(), which needs the element to be a RealmObjectProxy.
                proxyState.a(linkedObject);
                links.b(i, ((RealmObjectProxy) linkedObject).d().b().c());
            }
        } else {
            // Different size: the no-argument b() runs first. A null value returns right after
            // that. Otherwise each element's row key is passed in order to the one-argument b.
            links.b();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.a(linkedObject);
                links.b(((RealmObjectProxy) linkedObject).d().b().c());
            }
        }
    }

    /**
     * Lazily wraps the ruleObjects link list for Rule and caches it in ruleObjectsList, so repeat
     * calls share one RealmList.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<Rule> realmGet$ruleObjects() {
        proxyState.a().f();
        // use the cached value if available
        if (ruleObjectsList != null) {
            return ruleObjectsList;
        } else {
            OsList osList = proxyState.b().d(columnInfo.ruleObjectsIndex);
            ruleObjectsList = new RealmList<Rule>(Rule.class, osList, proxyState.a());
            return ruleObjectsList;
        }
    }

    /**
     * Same flow as realmSet$questionObjects, on ruleObjectsIndex: exclusion-name check, conversion
     * of unmanaged Rule items, then in-place rewrite when the sizes match or the rebuild branch
     * when they differ.
     */
    @Override
    public void realmSet$ruleObjects(RealmList<Rule> value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (proxyState.d().contains("ruleObjects")) {
                return;
            }
            if (value != null && !value.d()) {
                Realm realm = (Realm) proxyState.a();
                RealmList<Rule> original = value;
                value = new RealmList<Rule>();
                for (Rule item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.a(item));
                    }
                }
            }
        }

        proxyState.a().f();
        OsList links = proxyState.b().d(columnInfo.ruleObjectsIndex);
        int objects = (value == null) ? 0 : value.size();
        // Example: 0 rules over 0 stored links loops zero times and changes nothing; 1 rule over 0
        // links takes the else branch and passes one row key.
        if (objects == links.c()) {
            // Same size: replace the links element by element.
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.a(linkedObject);
                links.b(i, ((RealmObjectProxy) linkedObject).d().b().c());
            }
        } else {
            links.b();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.a(linkedObject);
                links.b(((RealmObjectProxy) linkedObject).d().b().c());
            }
        }
    }

    /**
     * Required INTEGER column read with the Row's g() and narrowed to int.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$type() {
        proxyState.a().f();
        return (int) proxyState.b().g(columnInfo.typeIndex);
    }

    /**
     * Primitive parameter, so there is no null path. Same two-path write as the other required
     * columns, on typeIndex.
     */
    @Override
    public void realmSet$type(int value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            row.b().a(columnInfo.typeIndex, row.c(), value, true);
            return;
        }
        proxyState.a().f();
        proxyState.b().a(columnInfo.typeIndex, value);
    }

    /**
     * Required INTEGER column read with g() and narrowed to int.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$sector() {
        proxyState.a().f();
        return (int) proxyState.b().g(columnInfo.sectorIndex);
    }

    /**
     * Same two-path write on sectorIndex; JSON null for sector is rejected earlier, in
     * createOrUpdateUsingJsonObject.
     */
    @Override
    public void realmSet$sector(int value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            row.b().a(columnInfo.sectorIndex, row.c(), value, true);
            return;
        }
        proxyState.a().f();
        proxyState.b().a(columnInfo.sectorIndex, value);
    }

    /**
     * Stored count column. Nothing here recomputes it from questionObjects, so it can differ from
     * that list's size.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$questionCount() {
        proxyState.a().f();
        return (int) proxyState.b().g(columnInfo.questionCountIndex);
    }

    /**
     * Writes the stored count only. The questionObjects list is not changed here, and that list's
     * setter does not update this value.
     */
    @Override
    public void realmSet$questionCount(int value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            row.b().a(columnInfo.questionCountIndex, row.c(), value, true);
            return;
        }
        proxyState.a().f();
        proxyState.b().a(columnInfo.questionCountIndex, value);
    }

    /**
     * Nullable string column named "organization_id". It is separate from the organization link,
     * and nothing in this class keeps the two in step.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$organization_id() {
        proxyState.a().f();
        return (java.lang.String) proxyState.b().l(columnInfo.organizationIdIndex);
    }

    /**
     * Same two-path write as realmSet$title, on organizationIdIndex; changing it does not touch
     * the organization link.
     */
    @Override
    public void realmSet$organization_id(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.organizationIdIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.organizationIdIndex, row.c(), value, true);
            }
            return;
        }
        proxyState.a().f();
        if (value == null) {
            proxyState.b().c(columnInfo.organizationIdIndex);
        } else {
            proxyState.b().a(columnInfo.organizationIdIndex, value);
        }
    }

    /**
     * Nullable string column. It is not the primary key, which is objectId, so it can be changed
     * freely.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$formId() {
        proxyState.a().f();
        return (java.lang.String) proxyState.b().l(columnInfo.formIdIndex);
    }

    /**
     * Same two-path write as realmSet$title, on formIdIndex. Unlike objectId, this setter never
     * throws.
     */
    @Override
    public void realmSet$formId(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.formIdIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.formIdIndex, row.c(), value, true);
            }
            return;
        }
        proxyState.a().f();
        if (value == null) {
            proxyState.b().c(columnInfo.formIdIndex);
        } else {
            proxyState.b().a(columnInfo.formIdIndex, value);
        }
    }

    /**
     * Returns null when the Row's a(formSettingsIndex) is true. Otherwise it asks the owning realm
     * for a FormSettings at the row key from n(index), with false and an empty list. Unlike the
     * list getters, nothing is cached in a field, so each call goes back to the realm.
     */
    @Override
    @SuppressWarnings("cast")
    public FormSettings realmGet$formSettings() {
        proxyState.a().f();
        if (proxyState.b().a(columnInfo.formSettingsIndex)) {
            return null;
        }
        return (FormSettings) proxyState.a().a(FormSettings.class, proxyState.b().n(columnInfo.formSettingsIndex), false, Collections.<String>emptyList());
    }

    /**
     * Single-link setter. In the f() true state it returns inside its own branch, unlike the list
     * setters, which fall through.
     */
    @Override
    public void realmSet$formSettings(FormSettings value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            // if the value is an unmanaged RealmObject, copy it to Realm
            if (proxyState.d().contains("formSettings")) {
                return;
            }
            // An unmanaged value is replaced by realm.a(original) before linking; managed values
            // and null are used as they are.
            if (value != null && !RealmObject.isManaged(value)) {
                Realm realm = (Realm) proxyState.a();
                FormSettings original = value;
                value = realm.a(original);
            }

            final Row row = proxyState.b();
            // Null goes to the Row's o(index). Otherwise proxyState.a(value) runs first and the
            // value's row key, from d().b().c(), is written through the Row's b() with a trailing
            // true.
            if (value == null) {
                row.o(columnInfo.formSettingsIndex);
            } else {
                proxyState.a(value);
                row.b().b(columnInfo.formSettingsIndex, row.c(), ((RealmObjectProxy) value).d().b().c(), true);
            }
            return;
        }

        // Managed path: null goes to o(index) and returns early; otherwise proxyState.a(value)
        // runs before the row key is written with b(index, key).
        proxyState.a().f();
        if (value == null) {
            proxyState.b().o(columnInfo.formSettingsIndex);
            return;
        }
        proxyState.a(value);
        proxyState.b().b(columnInfo.formSettingsIndex, ((RealmObjectProxy) value).d().b().c());
    }

    /**
     * Required BOOLEAN column read with h().
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isPublished() {
        proxyState.a().f();
        return (boolean) proxyState.b().h(columnInfo.isPublishedIndex);
    }

    /**
     * Same two-path write as realmSet$isActive, on isPublishedIndex.
     */
    @Override
    public void realmSet$isPublished(boolean value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            row.b().a(columnInfo.isPublishedIndex, row.c(), value, true);
            return;
        }
        proxyState.a().f();
        proxyState.b().a(columnInfo.isPublishedIndex, value);
    }

    /**
     * Required BOOLEAN column read with h().
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isFilterEntityDownloading() {
        proxyState.a().f();
        return (boolean) proxyState.b().h(columnInfo.isFilterEntityDownloadingIndex);
    }

    /**
     * Same two-path write as realmSet$isActive, on isFilterEntityDownloadingIndex.
     */
    @Override
    public void realmSet$isFilterEntityDownloading(boolean value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            row.b().a(columnInfo.isFilterEntityDownloadingIndex, row.c(), value, true);
            return;
        }
        proxyState.a().f();
        proxyState.b().a(columnInfo.isFilterEntityDownloadingIndex, value);
    }

    /**
     * Required BOOLEAN column read with h().
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isMonitorEntityDownloading() {
        proxyState.a().f();
        return (boolean) proxyState.b().h(columnInfo.isMonitorEntityDownloadingIndex);
    }

    /**
     * Same two-path write as realmSet$isActive, on isMonitorEntityDownloadingIndex.
     */
    @Override
    public void realmSet$isMonitorEntityDownloading(boolean value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            row.b().a(columnInfo.isMonitorEntityDownloadingIndex, row.c(), value, true);
            return;
        }
        proxyState.a().f();
        proxyState.b().a(columnInfo.isMonitorEntityDownloadingIndex, value);
    }

    /**
     * Required BOOLEAN column read with h().
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isMonitorEntityChecking() {
        proxyState.a().f();
        return (boolean) proxyState.b().h(columnInfo.isMonitorEntityCheckingIndex);
    }

    /**
     * Same two-path write as realmSet$isActive, on isMonitorEntityCheckingIndex.
     */
    @Override
    public void realmSet$isMonitorEntityChecking(boolean value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            row.b().a(columnInfo.isMonitorEntityCheckingIndex, row.c(), value, true);
            return;
        }
        proxyState.a().f();
        proxyState.b().a(columnInfo.isMonitorEntityCheckingIndex, value);
    }

    /**
     * Declared as a nullable STRING column, not a number, so progress comes back as whatever text
     * was stored, or null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$downloadProgress() {
        proxyState.a().f();
        return (java.lang.String) proxyState.b().l(columnInfo.downloadProgressIndex);
    }

    /**
     * Same two-path write as realmSet$title, on downloadProgressIndex; no numeric check is made on
     * the text.
     */
    @Override
    public void realmSet$downloadProgress(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.downloadProgressIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.downloadProgressIndex, row.c(), value, true);
            }
            return;
        }
        proxyState.a().f();
        if (value == null) {
            proxyState.b().c(columnInfo.downloadProgressIndex);
        } else {
            proxyState.b().a(columnInfo.downloadProgressIndex, value);
        }
    }

    /**
     * Required INTEGER column read with g() and narrowed to int.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$responseCount() {
        proxyState.a().f();
        return (int) proxyState.b().g(columnInfo.responseCountIndex);
    }

    /**
     * Same two-path write as the other required ints, on responseCountIndex.
     */
    @Override
    public void realmSet$responseCount(int value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            row.b().a(columnInfo.responseCountIndex, row.c(), value, true);
            return;
        }
        proxyState.a().f();
        proxyState.b().a(columnInfo.responseCountIndex, value);
    }

    /**
     * Required BOOLEAN column read with h().
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isFlaggedAvailable() {
        proxyState.a().f();
        return (boolean) proxyState.b().h(columnInfo.isFlaggedAvailableIndex);
    }

    /**
     * Same two-path write as realmSet$isActive, on isFlaggedAvailableIndex.
     */
    @Override
    public void realmSet$isFlaggedAvailable(boolean value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            row.b().a(columnInfo.isFlaggedAvailableIndex, row.c(), value, true);
            return;
        }
        proxyState.a().f();
        proxyState.b().a(columnInfo.isFlaggedAvailableIndex, value);
    }

    /**
     * Required INTEGER column read with g() and narrowed to int.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$totalFlaggedCount() {
        proxyState.a().f();
        return (int) proxyState.b().g(columnInfo.totalFlaggedCountIndex);
    }

    /**
     * Same two-path write as the other required ints, on totalFlaggedCountIndex.
     */
    @Override
    public void realmSet$totalFlaggedCount(int value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            row.b().a(columnInfo.totalFlaggedCountIndex, row.c(), value, true);
            return;
        }
        proxyState.a().f();
        proxyState.b().a(columnInfo.totalFlaggedCountIndex, value);
    }

    /**
     * Required BOOLEAN column read with h().
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isForcedFormUpdateRequired() {
        proxyState.a().f();
        return (boolean) proxyState.b().h(columnInfo.isForcedFormUpdateRequiredIndex);
    }

    /**
     * Same two-path write as realmSet$isActive, on isForcedFormUpdateRequiredIndex.
     */
    @Override
    public void realmSet$isForcedFormUpdateRequired(boolean value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            row.b().a(columnInfo.isForcedFormUpdateRequiredIndex, row.c(), value, true);
            return;
        }
        proxyState.a().f();
        proxyState.b().a(columnInfo.isForcedFormUpdateRequiredIndex, value);
    }

    /**
     * Same lookup as realmGet$formSettings, on organizationIndex: null when the Row's a(index) is
     * true, otherwise an Organization fetched from the owning realm on each call.
     */
    @Override
    @SuppressWarnings("cast")
    public Organization realmGet$organization() {
        proxyState.a().f();
        if (proxyState.b().a(columnInfo.organizationIndex)) {
            return null;
        }
        return (Organization) proxyState.a().a(Organization.class, proxyState.b().n(columnInfo.organizationIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same flow as realmSet$formSettings. The name checked in proxyState.d() is "organization", an
     * unmanaged value is first passed through realm.a, and null goes to the Row's o(index).
     */
    @Override
    public void realmSet$organization(Organization value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            // if the value is an unmanaged RealmObject, copy it to Realm
            if (proxyState.d().contains("organization")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                Realm realm = (Realm) proxyState.a();
                Organization original = value;
                value = realm.a(original);
            }

            final Row row = proxyState.b();
            if (value == null) {
                row.o(columnInfo.organizationIndex);
            } else {
                proxyState.a(value);
                row.b().b(columnInfo.organizationIndex, row.c(), ((RealmObjectProxy) value).d().b().c(), true);
            }
            return;
        }

        proxyState.a().f();
        if (value == null) {
            proxyState.b().o(columnInfo.organizationIndex);
            return;
        }
        proxyState.a(value);
        proxyState.b().b(columnInfo.organizationIndex, ((RealmObjectProxy) value).d().b().c());
    }

    /**
     * Lazily wraps the featureMaps link list for FeatureMap and caches it in featureMapsList.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<FeatureMap> realmGet$featureMaps() {
        proxyState.a().f();
        // use the cached value if available
        if (featureMapsList != null) {
            return featureMapsList;
        } else {
            OsList osList = proxyState.b().d(columnInfo.featureMapsIndex);
            featureMapsList = new RealmList<FeatureMap>(FeatureMap.class, osList, proxyState.a());
            return featureMapsList;
        }
    }

    /**
     * Same flow as realmSet$questionObjects, on featureMapsIndex with FeatureMap elements. The
     * conversion branch runs only in the f() true state; the size-based write is shared by both
     * states.
     */
    @Override
    public void realmSet$featureMaps(RealmList<FeatureMap> value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (proxyState.d().contains("featureMaps")) {
                return;
            }
            if (value != null && !value.d()) {
                Realm realm = (Realm) proxyState.a();
                RealmList<FeatureMap> original = value;
                value = new RealmList<FeatureMap>();
                for (FeatureMap item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.a(item));
                    }
                }
            }
        }

        proxyState.a().f();
        OsList links = proxyState.b().d(columnInfo.featureMapsIndex);
        int objects = (value == null) ? 0 : value.size();
        if (objects == links.c()) {
            // Same size: replace the links element by element.
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.a(linkedObject);
                links.b(i, ((RealmObjectProxy) linkedObject).d().b().c());
            }
        } else {
            links.b();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = (RealmModel) value.get(i);
                proxyState.a(linkedObject);
                links.b(((RealmObjectProxy) linkedObject).d().b().c());
            }
        }
    }

    /**
     * Required INTEGER column read with g() and narrowed to int.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$versionNumber() {
        proxyState.a().f();
        return (int) proxyState.b().g(columnInfo.versionNumberIndex);
    }

    /**
     * Same two-path write as the other required ints, on versionNumberIndex.
     */
    @Override
    public void realmSet$versionNumber(int value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            row.b().a(columnInfo.versionNumberIndex, row.c(), value, true);
            return;
        }
        proxyState.a().f();
        proxyState.b().a(columnInfo.versionNumberIndex, value);
    }

    // Arguments: name, type, primary key, indexed, required.
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 28 passed here equals the number of builder calls below and the super(28) in
        // FormColumnInfo.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Form", 28, 0);
        // objectId is the only column flagged as primary key and indexed, and it is left nullable.
        // Across this builder, every string column is nullable and every boolean and integer
        // column is required.
        builder.a("objectId", RealmFieldType.STRING, true, true, false);
        builder.a("title", RealmFieldType.STRING, false, false, false);
        builder.a("description", RealmFieldType.STRING, false, false, false);
        builder.a("updatedAt", RealmFieldType.STRING, false, false, false);
        builder.a("createdAt", RealmFieldType.STRING, false, false, false);
        builder.a("revisionId", RealmFieldType.STRING, false, false, false);
        builder.a("isActive", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("userId", RealmFieldType.STRING, false, false, false);
        // Link lists and single links use the three-argument overload, which takes the target
        // class name in place of the flags.
        builder.a("questionObjects", RealmFieldType.LIST, "Question");
        builder.a("ruleObjects", RealmFieldType.LIST, "Rule");
        builder.a("type", RealmFieldType.INTEGER, false, false, true);
        builder.a("sector", RealmFieldType.INTEGER, false, false, true);
        builder.a("questionCount", RealmFieldType.INTEGER, false, false, true);
        builder.a("organization_id", RealmFieldType.STRING, false, false, false);
        builder.a("formId", RealmFieldType.STRING, false, false, false);
        builder.a("formSettings", RealmFieldType.OBJECT, "FormSettings");
        builder.a("isPublished", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("isFilterEntityDownloading", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("isMonitorEntityDownloading", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("isMonitorEntityChecking", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("downloadProgress", RealmFieldType.STRING, false, false, false);
        builder.a("responseCount", RealmFieldType.INTEGER, false, false, true);
        builder.a("isFlaggedAvailable", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("totalFlaggedCount", RealmFieldType.INTEGER, false, false, true);
        builder.a("isForcedFormUpdateRequired", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("organization", RealmFieldType.OBJECT, "Organization");
        builder.a("featureMaps", RealmFieldType.LIST, "FeatureMap");
        builder.a("versionNumber", RealmFieldType.INTEGER, false, false, true);
        return builder.a();
    }

    /**
     * Returns the single schema description built at class initialisation.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a new FormColumnInfo on each call, resolving all 28 positions from schemaInfo.
     */
    public static FormColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new FormColumnInfo(schemaInfo);
    }

    /**
     * Builds or updates a managed Form from json. Fields absent from json are left as they are. A
     * JSON null clears nullable strings and links, and throws IllegalArgumentException on required
     * booleans and ints. Nested objects and arrays go to the related proxy's
     * createOrUpdateUsingJsonObject with the same update flag.
     */
    public static Form createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Room for the five link field names that may be collected below.
        final List<String> excludeFields = new ArrayList<String>(5);
        FormRealmProxy obj = null;
        if (update) {
            Table table = realm.c(Form.class);
            long pkColumnIndex = ((FormColumnInfo) realm.m().c(Form.class)).objectIdIndex;
            long rowIndex;
            // org.json's isNull is also true when the key is missing, so with update true a JSON
            // without objectId looks up the null-key row through o(pkColumnIndex). A string key
            // goes to b(pkColumnIndex, key).
            if (json.isNull("objectId")) {
                rowIndex = table.o(pkColumnIndex);
            } else {
                rowIndex = table.b(pkColumnIndex, json.getString("objectId"));
            }
            // NO_MATCH leaves obj null, so a new row is created below even though update was
            // requested.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
                try {
                    // The context is filled only around the constructor call, and the finally
                    // block resets it with f() even if construction throws.
                    objectContext.a(realm, table.i(rowIndex), realm.m().c(Form.class), false, Collections.<String> emptyList());
                    obj = new FormRealmProxy();
                } finally {
                    objectContext.f();
                }
            }
        }
        // New-row path: link fields present in json are named in excludeFields and handed to
        // realm.a. The same fields are then written from the JSON below.
        if (obj == null) {
            if (json.has("questionObjects")) {
                excludeFields.add("questionObjects");
            }
            if (json.has("ruleObjects")) {
                excludeFields.add("ruleObjects");
            }
            if (json.has("formSettings")) {
                excludeFields.add("formSettings");
            }
            if (json.has("organization")) {
                excludeFields.add("organization");
            }
            if (json.has("featureMaps")) {
                excludeFields.add("featureMaps");
            }
            // The key is required only here, when creating. An update that matched an existing row
            // never reaches this check.
            if (json.has("objectId")) {
                if (json.isNull("objectId")) {
                    // A JSON null key creates the row with a null primary key, which the nullable
                    // objectId column allows.
                    obj = (FormRealmProxy) realm.a(Form.class, null, true, excludeFields);
                } else {
                    obj = (FormRealmProxy) realm.a(Form.class, json.getString("objectId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'objectId'.");
            }
        }

        // Both paths share the writes below. obj is a FormRealmProxy, so every set goes through
        // the managed setters of this class.
        final FormRealmProxyInterface objProxy = (FormRealmProxyInterface) obj;
        if (json.has("title")) {
            if (json.isNull("title")) {
                objProxy.realmSet$title(null);
            } else {
                objProxy.realmSet$title((String) json.getString("title"));
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                objProxy.realmSet$description(null);
            } else {
                objProxy.realmSet$description((String) json.getString("description"));
            }
        }
        if (json.has("updatedAt")) {
            if (json.isNull("updatedAt")) {
                objProxy.realmSet$updatedAt(null);
            } else {
                objProxy.realmSet$updatedAt((String) json.getString("updatedAt"));
            }
        }
        if (json.has("createdAt")) {
            if (json.isNull("createdAt")) {
                objProxy.realmSet$createdAt(null);
            } else {
                objProxy.realmSet$createdAt((String) json.getString("createdAt"));
            }
        }
        if (json.has("revisionId")) {
            if (json.isNull("revisionId")) {
                objProxy.realmSet$revisionId(null);
            } else {
                objProxy.realmSet$revisionId((String) json.getString("revisionId"));
            }
        }
        // A JSON null for a required boolean throws. Fields already written earlier in this method
        // stay written; this method does not undo them.
        if (json.has("isActive")) {
            if (json.isNull("isActive")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isActive' to null.");
            } else {
                objProxy.realmSet$isActive((boolean) json.getBoolean("isActive"));
            }
        }
        if (json.has("userId")) {
            if (json.isNull("userId")) {
                objProxy.realmSet$userId(null);
            } else {
                objProxy.realmSet$userId((String) json.getString("userId"));
            }
        }
        // JSON null passes null to the setter. An array first empties the current list with
        // clear(), then appends each converted element in array order, so [q1, q2] over a stored
        // list of 5 leaves exactly those 2.
        if (json.has("questionObjects")) {
            if (json.isNull("questionObjects")) {
                objProxy.realmSet$questionObjects(null);
            } else {
                objProxy.realmGet$questionObjects().clear();
                JSONArray array = json.getJSONArray("questionObjects");
                for (int i = 0; i < array.length(); i++) {
                    // Each element is built or updated through QuestionRealmProxy with the same
                    // update flag and the same realm.
                    Question item = QuestionRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$questionObjects().add(item);
                }
            }
        }
        // Same handling as questionObjects: null goes to the setter, an array clears and refills
        // the list in order.
        if (json.has("ruleObjects")) {
            if (json.isNull("ruleObjects")) {
                objProxy.realmSet$ruleObjects(null);
            } else {
                objProxy.realmGet$ruleObjects().clear();
                JSONArray array = json.getJSONArray("ruleObjects");
                for (int i = 0; i < array.length(); i++) {
                    Rule item = RuleRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$ruleObjects().add(item);
                }
            }
        }
        // Required int. getInt reads the value, and a JSON null throws before anything is written.
        if (json.has("type")) {
            if (json.isNull("type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
            } else {
                objProxy.realmSet$type((int) json.getInt("type"));
            }
        }
        if (json.has("sector")) {
            if (json.isNull("sector")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sector' to null.");
            } else {
                objProxy.realmSet$sector((int) json.getInt("sector"));
            }
        }
        // Stored as sent. It is not checked against the length of the questionObjects array.
        if (json.has("questionCount")) {
            if (json.isNull("questionCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'questionCount' to null.");
            } else {
                objProxy.realmSet$questionCount((int) json.getInt("questionCount"));
            }
        }
        if (json.has("organization_id")) {
            if (json.isNull("organization_id")) {
                objProxy.realmSet$organization_id(null);
            } else {
                objProxy.realmSet$organization_id((String) json.getString("organization_id"));
            }
        }
        if (json.has("formId")) {
            if (json.isNull("formId")) {
                objProxy.realmSet$formId(null);
            } else {
                objProxy.realmSet$formId((String) json.getString("formId"));
            }
        }
        // A JSON object is turned into a managed FormSettings by FormSettingsRealmProxy before it
        // is linked; JSON null unlinks.
        if (json.has("formSettings")) {
            if (json.isNull("formSettings")) {
                objProxy.realmSet$formSettings(null);
            } else {
                FormSettings formSettingsObj = FormSettingsRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("formSettings"), update);
                objProxy.realmSet$formSettings(formSettingsObj);
            }
        }
        // Required boolean; a JSON null throws IllegalArgumentException.
        if (json.has("isPublished")) {
            if (json.isNull("isPublished")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isPublished' to null.");
            } else {
                objProxy.realmSet$isPublished((boolean) json.getBoolean("isPublished"));
            }
        }
        if (json.has("isFilterEntityDownloading")) {
            if (json.isNull("isFilterEntityDownloading")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isFilterEntityDownloading' to null.");
            } else {
                objProxy.realmSet$isFilterEntityDownloading((boolean) json.getBoolean("isFilterEntityDownloading"));
            }
        }
        if (json.has("isMonitorEntityDownloading")) {
            if (json.isNull("isMonitorEntityDownloading")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isMonitorEntityDownloading' to null.");
            } else {
                objProxy.realmSet$isMonitorEntityDownloading((boolean) json.getBoolean("isMonitorEntityDownloading"));
            }
        }
        if (json.has("isMonitorEntityChecking")) {
            if (json.isNull("isMonitorEntityChecking")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isMonitorEntityChecking' to null.");
            } else {
                objProxy.realmSet$isMonitorEntityChecking((boolean) json.getBoolean("isMonitorEntityChecking"));
            }
        }
        // Nullable string; JSON null stores null and any other value is read with getString.
        if (json.has("downloadProgress")) {
            if (json.isNull("downloadProgress")) {
                objProxy.realmSet$downloadProgress(null);
            } else {
                objProxy.realmSet$downloadProgress((String) json.getString("downloadProgress"));
            }
        }
        // Required int; a JSON null throws IllegalArgumentException.
        if (json.has("responseCount")) {
            if (json.isNull("responseCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'responseCount' to null.");
            } else {
                objProxy.realmSet$responseCount((int) json.getInt("responseCount"));
            }
        }
        if (json.has("isFlaggedAvailable")) {
            if (json.isNull("isFlaggedAvailable")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isFlaggedAvailable' to null.");
            } else {
                objProxy.realmSet$isFlaggedAvailable((boolean) json.getBoolean("isFlaggedAvailable"));
            }
        }
        if (json.has("totalFlaggedCount")) {
            if (json.isNull("totalFlaggedCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'totalFlaggedCount' to null.");
            } else {
                objProxy.realmSet$totalFlaggedCount((int) json.getInt("totalFlaggedCount"));
            }
        }
        if (json.has("isForcedFormUpdateRequired")) {
            if (json.isNull("isForcedFormUpdateRequired")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isForcedFormUpdateRequired' to null.");
            } else {
                objProxy.realmSet$isForcedFormUpdateRequired((boolean) json.getBoolean("isForcedFormUpdateRequired"));
            }
        }
        // A nested object is converted by OrganizationRealmProxy and then linked; JSON null
        // unlinks. organization_id, handled above, is not changed here.
        if (json.has("organization")) {
            if (json.isNull("organization")) {
                objProxy.realmSet$organization(null);
            } else {
                Organization organizationObj = OrganizationRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("organization"), update);
                objProxy.realmSet$organization(organizationObj);
            }
        }
        // Same clear-and-refill handling as questionObjects, using FeatureMapRealmProxy for each
        // element.
        if (json.has("featureMaps")) {
            if (json.isNull("featureMaps")) {
                objProxy.realmSet$featureMaps(null);
            } else {
                objProxy.realmGet$featureMaps().clear();
                JSONArray array = json.getJSONArray("featureMaps");
                for (int i = 0; i < array.length(); i++) {
                    FeatureMap item = FeatureMapRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$featureMaps().add(item);
                }
            }
        }
        // Last field written. A JSON null throws after every earlier field has been stored.
        if (json.has("versionNumber")) {
            if (json.isNull("versionNumber")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'versionNumber' to null.");
            } else {
                objProxy.realmSet$versionNumber((int) json.getInt("versionNumber"));
            }
        }
        // Returns the FormRealmProxy, either wrapping the matched row or the newly created one.
        return obj;
    }

    /**
     * Returns a managed Form for object in realm. It gives back object itself if it already
     * belongs to this realm, or a cached result if this call tree converted it already. Otherwise
     * it calls update() on the row with the same objectId when update is true and such a row
     * exists, or copy() into a new row.
     */
    public static Form copyOrUpdate(Realm realm, Form object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            // Only proxies bound to a realm are checked here; plain Form instances, and proxies
            // whose d().a() is null, go on to the lookup below.
            if (objectProxy.d().a() != null) {
                final BaseRealm otherRealm = objectProxy.d().a();
                // Unequal c_3 values on the two realms throw IllegalArgumentException before any
                // copy starts.
                if (otherRealm.c_3 != realm.c_3) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Already managed by this Realm.
                if (otherRealm.i().equals(realm.i())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        // The cache is keyed by the source object, so a source reached twice through links maps to
        // one target.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Form) cachedRealmObject;
        }

        FormRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.c(Form.class);
            long pkColumnIndex = ((FormColumnInfo) realm.m().c(Form.class)).objectIdIndex;
            // Reads the key through FormRealmProxyInterface, so object must implement it, whether
            // it is a plain Form or a proxy.
            String value = ((FormRealmProxyInterface) object).realmGet$objectId();
            long rowIndex;
            if (value == null) {
                rowIndex = table.o(pkColumnIndex);
            } else {
                rowIndex = table.b(pkColumnIndex, value);
            }
            // No row carries the key, so the copy path is taken. copy() still receives the
            // caller's original update flag for nested objects.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.a(realm, table.i(rowIndex), realm.m().c(Form.class), false, Collections.<String> emptyList());
                    realmObject = new FormRealmProxy();
                    // The existing row is cached before update() runs, so a link that leads back
                    // to object resolves to this row instead of recursing again.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.f();
                }
            }
        }

        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by newObject's objectId and copies every other field into it,
     * converting linked objects through their copyOrUpdate unless the cache already holds them.
     */
    public static Form copy(Realm realm, Form newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy existingObject = cache.get(newObject);
        if (existingObject != null) {
            return (Form) existingObject;
        }

        // The result is cached before any link is followed, so a cycle back to newObject finds
        // this new row rather than creating another.
        Form realmObject = realm.a(Form.class, ((FormRealmProxyInterface) newObject).realmGet$objectId(), false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);

        FormRealmProxyInterface realmObjectSource = (FormRealmProxyInterface) newObject;
        FormRealmProxyInterface realmObjectCopy = (FormRealmProxyInterface) realmObject;

        realmObjectCopy.realmSet$title(realmObjectSource.realmGet$title());
        realmObjectCopy.realmSet$description(realmObjectSource.realmGet$description());
        realmObjectCopy.realmSet$updatedAt(realmObjectSource.realmGet$updatedAt());
        realmObjectCopy.realmSet$createdAt(realmObjectSource.realmGet$createdAt());
        realmObjectCopy.realmSet$revisionId(realmObjectSource.realmGet$revisionId());
        realmObjectCopy.realmSet$isActive(realmObjectSource.realmGet$isActive());
        realmObjectCopy.realmSet$userId(realmObjectSource.realmGet$userId());

        // A null source list leaves the new row's list untouched. Otherwise the list is cleared
        // and refilled in source order, with a cached target used when an element was already
        // converted.
        RealmList<Question> questionObjectsList = realmObjectSource.realmGet$questionObjects();
        if (questionObjectsList != null) {
            RealmList<Question> questionObjectsRealmList = realmObjectCopy.realmGet$questionObjects();
            questionObjectsRealmList.clear();
            for (int i = 0; i < questionObjectsList.size(); i++) {
                Question questionObjectsItem = questionObjectsList.get(i);
                Question cacheQuestion = (Question) cache.get(questionObjectsItem);
                if (cacheQuestion != null) {
                    questionObjectsRealmList.add(cacheQuestion);
                } else {
                    questionObjectsRealmList.add(QuestionRealmProxy.copyOrUpdate(realm, questionObjectsItem, update, cache));
                }
            }
        }

        // Same copy rule as questionObjects, with RuleRealmProxy for elements not yet in the
        // cache.
        RealmList<Rule> ruleObjectsList = realmObjectSource.realmGet$ruleObjects();
        if (ruleObjectsList != null) {
            RealmList<Rule> ruleObjectsRealmList = realmObjectCopy.realmGet$ruleObjects();
            ruleObjectsRealmList.clear();
            for (int i = 0; i < ruleObjectsList.size(); i++) {
                Rule ruleObjectsItem = ruleObjectsList.get(i);
                Rule cacheRule = (Rule) cache.get(ruleObjectsItem);
                if (cacheRule != null) {
                    ruleObjectsRealmList.add(cacheRule);
                } else {
                    ruleObjectsRealmList.add(RuleRealmProxy.copyOrUpdate(realm, ruleObjectsItem, update, cache));
                }
            }
        }

        realmObjectCopy.realmSet$type(realmObjectSource.realmGet$type());
        realmObjectCopy.realmSet$sector(realmObjectSource.realmGet$sector());
        realmObjectCopy.realmSet$questionCount(realmObjectSource.realmGet$questionCount());
        realmObjectCopy.realmSet$organization_id(realmObjectSource.realmGet$organization_id());
        realmObjectCopy.realmSet$formId(realmObjectSource.realmGet$formId());

        // A null source link stores null. Otherwise the cached target or the result of
        // FormSettingsRealmProxy.copyOrUpdate is linked.
        FormSettings formSettingsObj = realmObjectSource.realmGet$formSettings();
        if (formSettingsObj == null) {
            realmObjectCopy.realmSet$formSettings(null);
        } else {
            FormSettings cacheformSettings = (FormSettings) cache.get(formSettingsObj);
            if (cacheformSettings != null) {
                realmObjectCopy.realmSet$formSettings(cacheformSettings);
            } else {
                realmObjectCopy.realmSet$formSettings(FormSettingsRealmProxy.copyOrUpdate(realm, formSettingsObj, update, cache));
            }
        }

        realmObjectCopy.realmSet$isPublished(realmObjectSource.realmGet$isPublished());
        realmObjectCopy.realmSet$isFilterEntityDownloading(realmObjectSource.realmGet$isFilterEntityDownloading());
        realmObjectCopy.realmSet$isMonitorEntityDownloading(realmObjectSource.realmGet$isMonitorEntityDownloading());
        realmObjectCopy.realmSet$isMonitorEntityChecking(realmObjectSource.realmGet$isMonitorEntityChecking());
        realmObjectCopy.realmSet$downloadProgress(realmObjectSource.realmGet$downloadProgress());
        realmObjectCopy.realmSet$responseCount(realmObjectSource.realmGet$responseCount());
        realmObjectCopy.realmSet$isFlaggedAvailable(realmObjectSource.realmGet$isFlaggedAvailable());
        realmObjectCopy.realmSet$totalFlaggedCount(realmObjectSource.realmGet$totalFlaggedCount());
        realmObjectCopy.realmSet$isForcedFormUpdateRequired(realmObjectSource.realmGet$isForcedFormUpdateRequired());

        // Same rule as formSettings, with OrganizationRealmProxy.copyOrUpdate for an uncached
        // Organization.
        Organization organizationObj = realmObjectSource.realmGet$organization();
        if (organizationObj == null) {
            realmObjectCopy.realmSet$organization(null);
        } else {
            Organization cacheorganization = (Organization) cache.get(organizationObj);
            if (cacheorganization != null) {
                realmObjectCopy.realmSet$organization(cacheorganization);
            } else {
                realmObjectCopy.realmSet$organization(OrganizationRealmProxy.copyOrUpdate(realm, organizationObj, update, cache));
            }
        }

        // Same rule as questionObjects, with FeatureMapRealmProxy for uncached elements.
        RealmList<FeatureMap> featureMapsList = realmObjectSource.realmGet$featureMaps();
        if (featureMapsList != null) {
            RealmList<FeatureMap> featureMapsRealmList = realmObjectCopy.realmGet$featureMaps();
            featureMapsRealmList.clear();
            for (int i = 0; i < featureMapsList.size(); i++) {
                FeatureMap featureMapsItem = featureMapsList.get(i);
                FeatureMap cacheFeatureMap = (FeatureMap) cache.get(featureMapsItem);
                if (cacheFeatureMap != null) {
                    featureMapsRealmList.add(cacheFeatureMap);
                } else {
                    featureMapsRealmList.add(FeatureMapRealmProxy.copyOrUpdate(realm, featureMapsItem, update, cache));
                }
            }
        }

        // Returns the managed object created by realm.a, not newObject.
        realmObjectCopy.realmSet$versionNumber(realmObjectSource.realmGet$versionNumber());
        return realmObject;
    }

    /**
     * Builds an unmanaged Form copy of realmObject, following links while the depth stays at or
     * below maxDepth. It returns null past the limit or for null input. The cache keeps, for each
     * source, its copy in b and a depth in a.
     */
    public static Form createDetachedCopy(Form realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Form standaloneObject;
        // First visit: a plain Form is created and cached with its depth before any field is read,
        // so link cycles resolve to it.
        if (cachedObject == null) {
            standaloneObject = new Form();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        } else {
            // Seen before at the same or a smaller depth: it is returned as it is. Seen only at a
            // greater depth: the same instance is refilled from here and a is lowered. Example:
            // reached first at depth 3 with maxDepth 3, its lists were set to null; reached again
            // at depth 1, it is refilled with lists copied down to depth 3.
            if (currentDepth >= cachedObject.a) {
                return (Form) cachedObject.b;
            } else {
                standaloneObject = (Form) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }

        FormRealmProxyInterface standaloneObjectProxy = (FormRealmProxyInterface) standaloneObject;
        FormRealmProxyInterface realmObjectProxy = (FormRealmProxyInterface) realmObject;

        // standaloneObject is a plain Form, so this calls Form's own setter, not the throwing
        // override in this class.
        standaloneObjectProxy.realmSet$objectId(realmObjectProxy.realmGet$objectId());
        standaloneObjectProxy.realmSet$title(realmObjectProxy.realmGet$title());
        standaloneObjectProxy.realmSet$description(realmObjectProxy.realmGet$description());
        standaloneObjectProxy.realmSet$updatedAt(realmObjectProxy.realmGet$updatedAt());
        standaloneObjectProxy.realmSet$createdAt(realmObjectProxy.realmGet$createdAt());
        standaloneObjectProxy.realmSet$revisionId(realmObjectProxy.realmGet$revisionId());
        standaloneObjectProxy.realmSet$isActive(realmObjectProxy.realmGet$isActive());
        standaloneObjectProxy.realmSet$userId(realmObjectProxy.realmGet$userId());

        // At the depth limit the lists are set to null instead of copied. Below it, a new
        // RealmList is attached first and then filled with detached copies made at currentDepth +
        // 1.
        if (currentDepth == maxDepth) {
            standaloneObjectProxy.realmSet$questionObjects(null);
        } else {
            RealmList<Question> manageddquestionObjectsList = realmObjectProxy.realmGet$questionObjects();
            RealmList<Question> standaloneddquestionObjectsList = new RealmList<Question>();
            standaloneObjectProxy.realmSet$questionObjects(standaloneddquestionObjectsList);
            int nextDepth = currentDepth + 1;
            int size = manageddquestionObjectsList.size();
            for (int i = 0; i < size; i++) {
                Question item = QuestionRealmProxy.createDetachedCopy(manageddquestionObjectsList.get(i), nextDepth, maxDepth, cache);
                standaloneddquestionObjectsList.add(item);
            }
        }

        // Same depth rule for ruleObjects, with RuleRealmProxy making each element copy.
        if (currentDepth == maxDepth) {
            standaloneObjectProxy.realmSet$ruleObjects(null);
        } else {
            RealmList<Rule> manageddruleObjectsList = realmObjectProxy.realmGet$ruleObjects();
            RealmList<Rule> standaloneddruleObjectsList = new RealmList<Rule>();
            standaloneObjectProxy.realmSet$ruleObjects(standaloneddruleObjectsList);
            int nextDepth = currentDepth + 1;
            int size = manageddruleObjectsList.size();
            for (int i = 0; i < size; i++) {
                Rule item = RuleRealmProxy.createDetachedCopy(manageddruleObjectsList.get(i), nextDepth, maxDepth, cache);
                standaloneddruleObjectsList.add(item);
            }
        }

        standaloneObjectProxy.realmSet$type(realmObjectProxy.realmGet$type());
        standaloneObjectProxy.realmSet$sector(realmObjectProxy.realmGet$sector());
        standaloneObjectProxy.realmSet$questionCount(realmObjectProxy.realmGet$questionCount());
        standaloneObjectProxy.realmSet$organization_id(realmObjectProxy.realmGet$organization_id());
        standaloneObjectProxy.realmSet$formId(realmObjectProxy.realmGet$formId());
        // The single links have no depth test here, unlike the lists; currentDepth + 1 is passed
        // on with the same cache.
        standaloneObjectProxy.realmSet$formSettings(FormSettingsRealmProxy.createDetachedCopy(realmObjectProxy.realmGet$formSettings(), currentDepth + 1, maxDepth, cache));
        standaloneObjectProxy.realmSet$isPublished(realmObjectProxy.realmGet$isPublished());
        standaloneObjectProxy.realmSet$isFilterEntityDownloading(realmObjectProxy.realmGet$isFilterEntityDownloading());
        standaloneObjectProxy.realmSet$isMonitorEntityDownloading(realmObjectProxy.realmGet$isMonitorEntityDownloading());
        standaloneObjectProxy.realmSet$isMonitorEntityChecking(realmObjectProxy.realmGet$isMonitorEntityChecking());
        standaloneObjectProxy.realmSet$downloadProgress(realmObjectProxy.realmGet$downloadProgress());
        standaloneObjectProxy.realmSet$responseCount(realmObjectProxy.realmGet$responseCount());
        standaloneObjectProxy.realmSet$isFlaggedAvailable(realmObjectProxy.realmGet$isFlaggedAvailable());
        standaloneObjectProxy.realmSet$totalFlaggedCount(realmObjectProxy.realmGet$totalFlaggedCount());
        standaloneObjectProxy.realmSet$isForcedFormUpdateRequired(realmObjectProxy.realmGet$isForcedFormUpdateRequired());
        standaloneObjectProxy.realmSet$organization(OrganizationRealmProxy.createDetachedCopy(realmObjectProxy.realmGet$organization(), currentDepth + 1, maxDepth, cache));

        // Same depth rule for featureMaps, with FeatureMapRealmProxy making each element copy.
        if (currentDepth == maxDepth) {
            standaloneObjectProxy.realmSet$featureMaps(null);
        } else {
            RealmList<FeatureMap> managedfeatureMapsList = realmObjectProxy.realmGet$featureMaps();
            RealmList<FeatureMap> standalonedfeatureMapsList = new RealmList<FeatureMap>();
            standaloneObjectProxy.realmSet$featureMaps(standalonedfeatureMapsList);
            int nextDepth = currentDepth + 1;
            int size = managedfeatureMapsList.size();
            for (int i = 0; i < size; i++) {
                FeatureMap item = FeatureMapRealmProxy.createDetachedCopy(managedfeatureMapsList.get(i), nextDepth, maxDepth, cache);
                standalonedfeatureMapsList.add(item);
            }
        }

        standaloneObjectProxy.realmSet$versionNumber(realmObjectProxy.realmGet$versionNumber());
        // Returns the unmanaged copy, which may be one already held in the cache and refilled
        // above.
        return standaloneObject;
    }

    /**
     * Overwrites every field of the managed realmObject except objectId with newObject's values,
     * and returns realmObject. Linked objects come from the cache or from the matching
     * copyOrUpdate, with update fixed to true.
     */
    static Form update(Realm realm, Form realmObject, Form newObject, Map<RealmModel, RealmObjectProxy> cache) {
        FormRealmProxyInterface realmObjectTarget = (FormRealmProxyInterface) realmObject;
        FormRealmProxyInterface realmObjectSource = (FormRealmProxyInterface) newObject;
        realmObjectTarget.realmSet$title(realmObjectSource.realmGet$title());
        realmObjectTarget.realmSet$description(realmObjectSource.realmGet$description());
        realmObjectTarget.realmSet$updatedAt(realmObjectSource.realmGet$updatedAt());
        realmObjectTarget.realmSet$createdAt(realmObjectSource.realmGet$createdAt());
        realmObjectTarget.realmSet$revisionId(realmObjectSource.realmGet$revisionId());
        realmObjectTarget.realmSet$isActive(realmObjectSource.realmGet$isActive());
        realmObjectTarget.realmSet$userId(realmObjectSource.realmGet$userId());
        RealmList<Question> questionObjectsList = realmObjectSource.realmGet$questionObjects();
        RealmList<Question> questionObjectsRealmList = realmObjectTarget.realmGet$questionObjects();
        // Matching sizes are rewritten in place with set(i, ...). Any other size, or a null source
        // list, clears and refills. Unlike copy(), a null source here empties the target: a source
        // of 4 over a target of 4 replaces 4 positions, and a null source over 4 leaves 0.
        if (questionObjectsList != null && questionObjectsList.size() == questionObjectsRealmList.size()) {
            // Same size: replace element by element.
            int objects = questionObjectsList.size();
            for (int i = 0; i < objects; i++) {
                Question questionObjectsItem = questionObjectsList.get(i);
                Question cachequestionObjects = (Question) cache.get(questionObjectsItem);
                if (cachequestionObjects != null) {
                    questionObjectsRealmList.set(i, cachequestionObjects);
                } else {
                    // Nested questions are always passed on with update true, whatever flag the
                    // outer copyOrUpdate call received.
                    questionObjectsRealmList.set(i, QuestionRealmProxy.copyOrUpdate(realm, questionObjectsItem, true, cache));
                }
            }
        } else {
            // Otherwise clear the list and add all elements again.
            questionObjectsRealmList.clear();
            if (questionObjectsList != null) {
                for (int i = 0; i < questionObjectsList.size(); i++) {
                    Question questionObjectsItem = questionObjectsList.get(i);
                    Question cachequestionObjects = (Question) cache.get(questionObjectsItem);
                    if (cachequestionObjects != null) {
                        questionObjectsRealmList.add(cachequestionObjects);
                    } else {
                        questionObjectsRealmList.add(QuestionRealmProxy.copyOrUpdate(realm, questionObjectsItem, true, cache));
                    }
                }
            }
        }
        // Same size-based rule as questionObjects, for Rule elements.
        RealmList<Rule> ruleObjectsList = realmObjectSource.realmGet$ruleObjects();
        RealmList<Rule> ruleObjectsRealmList = realmObjectTarget.realmGet$ruleObjects();
        if (ruleObjectsList != null && ruleObjectsList.size() == ruleObjectsRealmList.size()) {
            // Same size: replace element by element.
            int objects = ruleObjectsList.size();
            for (int i = 0; i < objects; i++) {
                Rule ruleObjectsItem = ruleObjectsList.get(i);
                Rule cacheruleObjects = (Rule) cache.get(ruleObjectsItem);
                if (cacheruleObjects != null) {
                    ruleObjectsRealmList.set(i, cacheruleObjects);
                } else {
                    ruleObjectsRealmList.set(i, RuleRealmProxy.copyOrUpdate(realm, ruleObjectsItem, true, cache));
                }
            }
        } else {
            // Otherwise clear the list and add all elements again.
            ruleObjectsRealmList.clear();
            if (ruleObjectsList != null) {
                for (int i = 0; i < ruleObjectsList.size(); i++) {
                    Rule ruleObjectsItem = ruleObjectsList.get(i);
                    Rule cacheruleObjects = (Rule) cache.get(ruleObjectsItem);
                    if (cacheruleObjects != null) {
                        ruleObjectsRealmList.add(cacheruleObjects);
                    } else {
                        ruleObjectsRealmList.add(RuleRealmProxy.copyOrUpdate(realm, ruleObjectsItem, true, cache));
                    }
                }
            }
        }
        realmObjectTarget.realmSet$type(realmObjectSource.realmGet$type());
        realmObjectTarget.realmSet$sector(realmObjectSource.realmGet$sector());
        realmObjectTarget.realmSet$questionCount(realmObjectSource.realmGet$questionCount());
        realmObjectTarget.realmSet$organization_id(realmObjectSource.realmGet$organization_id());
        realmObjectTarget.realmSet$formId(realmObjectSource.realmGet$formId());
        // A null source link unlinks the target. Otherwise the cached object or the result of
        // FormSettingsRealmProxy.copyOrUpdate with update true is linked.
        FormSettings formSettingsObj = realmObjectSource.realmGet$formSettings();
        if (formSettingsObj == null) {
            realmObjectTarget.realmSet$formSettings(null);
        } else {
            FormSettings cacheformSettings = (FormSettings) cache.get(formSettingsObj);
            if (cacheformSettings != null) {
                realmObjectTarget.realmSet$formSettings(cacheformSettings);
            } else {
                realmObjectTarget.realmSet$formSettings(FormSettingsRealmProxy.copyOrUpdate(realm, formSettingsObj, true, cache));
            }
        }
        realmObjectTarget.realmSet$isPublished(realmObjectSource.realmGet$isPublished());
        realmObjectTarget.realmSet$isFilterEntityDownloading(realmObjectSource.realmGet$isFilterEntityDownloading());
        realmObjectTarget.realmSet$isMonitorEntityDownloading(realmObjectSource.realmGet$isMonitorEntityDownloading());
        realmObjectTarget.realmSet$isMonitorEntityChecking(realmObjectSource.realmGet$isMonitorEntityChecking());
        realmObjectTarget.realmSet$downloadProgress(realmObjectSource.realmGet$downloadProgress());
        realmObjectTarget.realmSet$responseCount(realmObjectSource.realmGet$responseCount());
        realmObjectTarget.realmSet$isFlaggedAvailable(realmObjectSource.realmGet$isFlaggedAvailable());
        realmObjectTarget.realmSet$totalFlaggedCount(realmObjectSource.realmGet$totalFlaggedCount());
        realmObjectTarget.realmSet$isForcedFormUpdateRequired(realmObjectSource.realmGet$isForcedFormUpdateRequired());
        // Same rule as formSettings, for the organization link.
        Organization organizationObj = realmObjectSource.realmGet$organization();
        if (organizationObj == null) {
            realmObjectTarget.realmSet$organization(null);
        } else {
            Organization cacheorganization = (Organization) cache.get(organizationObj);
            if (cacheorganization != null) {
                realmObjectTarget.realmSet$organization(cacheorganization);
            } else {
                realmObjectTarget.realmSet$organization(OrganizationRealmProxy.copyOrUpdate(realm, organizationObj, true, cache));
            }
        }
        // Same size-based rule as questionObjects, for FeatureMap elements.
        RealmList<FeatureMap> featureMapsList = realmObjectSource.realmGet$featureMaps();
        RealmList<FeatureMap> featureMapsRealmList = realmObjectTarget.realmGet$featureMaps();
        if (featureMapsList != null && featureMapsList.size() == featureMapsRealmList.size()) {
            // Same size: replace element by element.
            int objects = featureMapsList.size();
            for (int i = 0; i < objects; i++) {
                FeatureMap featureMapsItem = featureMapsList.get(i);
                FeatureMap cachefeatureMaps = (FeatureMap) cache.get(featureMapsItem);
                if (cachefeatureMaps != null) {
                    featureMapsRealmList.set(i, cachefeatureMaps);
                } else {
                    featureMapsRealmList.set(i, FeatureMapRealmProxy.copyOrUpdate(realm, featureMapsItem, true, cache));
                }
            }
        } else {
            // Otherwise clear the list and add all elements again.
            featureMapsRealmList.clear();
            if (featureMapsList != null) {
                for (int i = 0; i < featureMapsList.size(); i++) {
                    FeatureMap featureMapsItem = featureMapsList.get(i);
                    FeatureMap cachefeatureMaps = (FeatureMap) cache.get(featureMapsItem);
                    if (cachefeatureMaps != null) {
                        featureMapsRealmList.add(cachefeatureMaps);
                    } else {
                        featureMapsRealmList.add(FeatureMapRealmProxy.copyOrUpdate(realm, featureMapsItem, true, cache));
                    }
                }
            }
        }
        // Last scalar copied; the primary key of realmObject stays as it was.
        realmObjectTarget.realmSet$versionNumber(realmObjectSource.realmGet$versionNumber());
        return realmObject;
    }

    /**
     * Returns "Invalid object" when RealmObject.isValid fails. Otherwise it lists the fields in
     * schema order as {name:value}. Single links show only their type name, and lists show type
     * and size, e.g. {questionObjects:RealmList<Question>[3]}.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Form = proxy[");
        stringBuilder.append("{objectId:");
        // Nullable strings are read twice, once for the null test and once for the value; null
        // prints as the text "null".
        stringBuilder.append(realmGet$objectId() != null ? realmGet$objectId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatedAt:");
        stringBuilder.append(realmGet$updatedAt() != null ? realmGet$updatedAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdAt:");
        stringBuilder.append(realmGet$createdAt() != null ? realmGet$createdAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{revisionId:");
        stringBuilder.append(realmGet$revisionId() != null ? realmGet$revisionId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isActive:");
        stringBuilder.append(realmGet$isActive());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userId:");
        stringBuilder.append(realmGet$userId() != null ? realmGet$userId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{questionObjects:");
        // Only the size of the list is printed, not its elements.
        stringBuilder.append("RealmList<Question>[").append(realmGet$questionObjects().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ruleObjects:");
        stringBuilder.append("RealmList<Rule>[").append(realmGet$ruleObjects().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sector:");
        stringBuilder.append(realmGet$sector());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{questionCount:");
        stringBuilder.append(realmGet$questionCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{organization_id:");
        stringBuilder.append(realmGet$organization_id() != null ? realmGet$organization_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{formId:");
        stringBuilder.append(realmGet$formId() != null ? realmGet$formId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{formSettings:");
        // Only the type name is printed for a present link, so nested objects are not expanded.
        stringBuilder.append(realmGet$formSettings() != null ? "FormSettings" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isPublished:");
        stringBuilder.append(realmGet$isPublished());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isFilterEntityDownloading:");
        stringBuilder.append(realmGet$isFilterEntityDownloading());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isMonitorEntityDownloading:");
        stringBuilder.append(realmGet$isMonitorEntityDownloading());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isMonitorEntityChecking:");
        stringBuilder.append(realmGet$isMonitorEntityChecking());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{downloadProgress:");
        stringBuilder.append(realmGet$downloadProgress() != null ? realmGet$downloadProgress() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{responseCount:");
        stringBuilder.append(realmGet$responseCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isFlaggedAvailable:");
        stringBuilder.append(realmGet$isFlaggedAvailable());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalFlaggedCount:");
        stringBuilder.append(realmGet$totalFlaggedCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isForcedFormUpdateRequired:");
        stringBuilder.append(realmGet$isForcedFormUpdateRequired());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{organization:");
        stringBuilder.append(realmGet$organization() != null ? "Organization" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{featureMaps:");
        stringBuilder.append("RealmList<FeatureMap>[").append(realmGet$featureMaps().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{versionNumber:");
        stringBuilder.append(realmGet$versionNumber());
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
        String realmName = proxyState.a().i();
        String tableName = proxyState.b().b().h();
        long rowIndex = proxyState.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XORing its halves. For index 5 the high half
        // is 0, so 5 is added. For 2^32 + 1 both halves are 1, the low 32 bits XOR to 0, and 0 is
        // added.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FormRealmProxy aForm = (FormRealmProxy)o;

        String path = proxyState.a().i();
        String otherPath = aForm.proxyState.a().i();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().h();
        String otherTableName = aForm.proxyState.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Two proxies over the same row of the same table in the same realm are equal even if they
        // are distinct Java objects.
        if (proxyState.b().c() != aForm.proxyState.b().c()) return false;

        return true;
    }

}
