/*
 * Backs the Question model with a Realm Row: each realmGet$ and realmSet$ accessor reads or writes
 * one column of that Row through proxyState, using column indices that a_2 resolves by name from
 * the "Question" object schema. c() fills proxyState and columnInfo once, from the context
 * returned by BaseRealm.f.get(), so the static factories here call objectContext.a(...), construct
 * fo, and call objectContext.f() in a finally block. Static helpers declare the 28-field schema,
 * import a Question from a JSONObject, copy an unmanaged Question into a Realm by updating the row
 * with the same objectId or by creating one, and build detached copies limited by a depth. Linked
 * objects are handed to other classes' static a methods, while the groupQuestions and groupLabels
 * lists recurse into fo itself, with a shared cache stopping cycles. hashCode and equals compare
 * the same three values read through proxyState.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.Conditionality;
import com.evrilix.collect.plus.data.model.Filter;
import com.evrilix.collect.plus.data.model.Group;
import com.evrilix.collect.plus.data.model.Monitor;
import com.evrilix.collect.plus.data.model.MultipleChoiceOptionCode;
import com.evrilix.collect.plus.data.model.PluginType;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.data.model.QuestionType;
import com.evrilix.collect.plus.data.model.Settings;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class fo extends com.evrilix.collect.plus.data.model.Question
        implements RealmObjectProxy, fp {

    /**
     * Holds one long per persisted field, each resolved by name from the "Question" entry of the
     * schema; accessors pass these numbers to the Row instead of field names. The 28 passed to
     * super equals the number of index fields here and the number of fields declared in
     * getExpectedObjectSchemaInfo, so adding a field means changing the count, the field list,
     * this constructor, the copy method and the schema builder together.
     */
    static final class a_2 extends ColumnInfo {
        /**
         * Besides the accessors, the static import and copy methods read objectIdIndex directly to
         * look a row up by its primary key.
         */
        long objectIdIndex;
        long titleIndex;
        long descriptionIndex;
        long isActiveIndex;
        long questionTypeIndex;
        long pluginTypeIndex;
        long filterIndex;
        long groupIndex;
        long settingsIndex;
        long aliasIndex;
        long lastPublishedIdIndex;
        long conditionalityIndex;
        long orderIndex;
        long displayOrderIndex;
        long subOrderIndex;
        long groupLabelIdIndex;
        long groupIdIndex;
        long typeIndex;
        long isMandatoryIndex;
        /**
         * choiceOptions, groupQuestions and groupLabels are list columns; they are read through
         * proxyState.b().d(...) and wrapped in RealmList rather than read with the scalar getters.
         */
        long choiceOptionsIndex;
        long groupQuestionsIndex;
        long groupLabelsIndex;
        long monitorIndex;
        long help_image_urlIndex;
        long formIdIndex;
        long isDependentIndex;
        long isGroupChildIndex;
        long isDynamicLabelIndex;

        /**
         * Fetches the "Question" object schema once and resolves all 28 indices from it; each call
         * to a passes the same string twice, so every field's name and its column name are
         * identical here.
         */
        a_2(OsSchemaInfo schemaInfo) {
            super(28);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Question");
            this.objectIdIndex = a("objectId", "objectId", objectSchemaInfo);
            this.titleIndex = a("title", "title", objectSchemaInfo);
            this.descriptionIndex = a("description", "description", objectSchemaInfo);
            this.isActiveIndex = a("isActive", "isActive", objectSchemaInfo);
            this.questionTypeIndex = a("questionType", "questionType", objectSchemaInfo);
            this.pluginTypeIndex = a("pluginType", "pluginType", objectSchemaInfo);
            this.filterIndex = a("filter", "filter", objectSchemaInfo);
            this.groupIndex = a("group", "group", objectSchemaInfo);
            this.settingsIndex = a("settings", "settings", objectSchemaInfo);
            this.aliasIndex = a("alias", "alias", objectSchemaInfo);
            this.lastPublishedIdIndex = a("lastPublishedId", "lastPublishedId", objectSchemaInfo);
            this.conditionalityIndex = a("conditionality", "conditionality", objectSchemaInfo);
            this.orderIndex = a("order", "order", objectSchemaInfo);
            this.displayOrderIndex = a("displayOrder", "displayOrder", objectSchemaInfo);
            this.subOrderIndex = a("subOrder", "subOrder", objectSchemaInfo);
            this.groupLabelIdIndex = a("groupLabelId", "groupLabelId", objectSchemaInfo);
            this.groupIdIndex = a("groupId", "groupId", objectSchemaInfo);
            this.typeIndex = a("type", "type", objectSchemaInfo);
            this.isMandatoryIndex = a("isMandatory", "isMandatory", objectSchemaInfo);
            this.choiceOptionsIndex = a("choiceOptions", "choiceOptions", objectSchemaInfo);
            this.groupQuestionsIndex = a("groupQuestions", "groupQuestions", objectSchemaInfo);
            this.groupLabelsIndex = a("groupLabels", "groupLabels", objectSchemaInfo);
            this.monitorIndex = a("monitor", "monitor", objectSchemaInfo);
            this.help_image_urlIndex = a("help_image_url", "help_image_url", objectSchemaInfo);
            this.formIdIndex = a("formId", "formId", objectSchemaInfo);
            this.isDependentIndex = a("isDependent", "isDependent", objectSchemaInfo);
            this.isGroupChildIndex = a("isGroupChild", "isGroupChild", objectSchemaInfo);
            this.isDynamicLabelIndex = a("isDynamicLabel", "isDynamicLabel", objectSchemaInfo);
        }

        /**
         * Copies each of the 28 indices from src to dst; both arguments must be a_2 instances or
         * the casts throw ClassCastException, and any index left out here would keep its old value
         * in dst.
         */
        @Override
        protected final void a(ColumnInfo src, ColumnInfo dst) {
            final a_2 srcInfo = (a_2) src;
            final a_2 dstInfo = (a_2) dst;
            dstInfo.objectIdIndex = srcInfo.objectIdIndex;
            dstInfo.titleIndex = srcInfo.titleIndex;
            dstInfo.descriptionIndex = srcInfo.descriptionIndex;
            dstInfo.isActiveIndex = srcInfo.isActiveIndex;
            dstInfo.questionTypeIndex = srcInfo.questionTypeIndex;
            dstInfo.pluginTypeIndex = srcInfo.pluginTypeIndex;
            dstInfo.filterIndex = srcInfo.filterIndex;
            dstInfo.groupIndex = srcInfo.groupIndex;
            dstInfo.settingsIndex = srcInfo.settingsIndex;
            dstInfo.aliasIndex = srcInfo.aliasIndex;
            dstInfo.lastPublishedIdIndex = srcInfo.lastPublishedIdIndex;
            dstInfo.conditionalityIndex = srcInfo.conditionalityIndex;
            dstInfo.orderIndex = srcInfo.orderIndex;
            dstInfo.displayOrderIndex = srcInfo.displayOrderIndex;
            dstInfo.subOrderIndex = srcInfo.subOrderIndex;
            dstInfo.groupLabelIdIndex = srcInfo.groupLabelIdIndex;
            dstInfo.groupIdIndex = srcInfo.groupIdIndex;
            dstInfo.typeIndex = srcInfo.typeIndex;
            dstInfo.isMandatoryIndex = srcInfo.isMandatoryIndex;
            dstInfo.choiceOptionsIndex = srcInfo.choiceOptionsIndex;
            dstInfo.groupQuestionsIndex = srcInfo.groupQuestionsIndex;
            dstInfo.groupLabelsIndex = srcInfo.groupLabelsIndex;
            dstInfo.monitorIndex = srcInfo.monitorIndex;
            dstInfo.help_image_urlIndex = srcInfo.help_image_urlIndex;
            dstInfo.formIdIndex = srcInfo.formIdIndex;
            dstInfo.isDependentIndex = srcInfo.isDependentIndex;
            dstInfo.isGroupChildIndex = srcInfo.isGroupChildIndex;
            dstInfo.isDynamicLabelIndex = srcInfo.isDynamicLabelIndex;
        }
    }

    /**
     * Built once during class initialisation and then handed out unchanged by a(), so every caller
     * shares this one schema description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = getExpectedObjectSchemaInfo();
    /**
     * Assigned only in c(); every accessor takes its column index from here, so no accessor can
     * run before c() has set it.
     */
    private a_2 columnInfo;
    /**
     * Stays null until c() runs, and c() uses that null as its run-once guard; d() hands this same
     * object out.
     */
    private ProxyState<Question> proxyState;
    /**
     * Created lazily by realmGet$choiceOptions and then returned on each later call, so all
     * callers of that getter on this object share one wrapper.
     */
    private RealmList<MultipleChoiceOptionCode> choiceOptionsList;
    /**
     * Same lazy, per-object caching as choiceOptionsList, filled by realmGet$groupQuestions.
     */
    private RealmList<Question> groupQuestionsList;
    /**
     * Same lazy, per-object caching as choiceOptionsList, filled by realmGet$groupLabels.
     */
    private RealmList<Question> groupLabelsList;

    /**
     * proxyState has no initializer, so it must already have been set by c() when this body runs;
     * the static factories below call objectContext.a(...) just before new fo() for this reason.
     */
    fo() {
        proxyState.g();
    }

    /**
     * Runs its body at most once per object: the first call copies the column info and four
     * further values out of the current context into a new ProxyState, and later calls return at
     * the null check. It must run while the context holds the values for this row, which is why
     * the factories construct fo between objectContext.a(...) and the objectContext.f() in their
     * finally blocks.
     */
    @Override
    public void c() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        // The cast requires the context to carry an a_2; any other ColumnInfo subclass makes this
        // line throw ClassCastException.
        this.columnInfo = (a_2) objectContext.c();
        this.proxyState = new ProxyState<>(this);
        proxyState.a(objectContext.a());
        proxyState.a(objectContext.b());
        proxyState.a(objectContext.d());
        proxyState.a(objectContext.e());
    }

    /**
     * Like every getter here it calls proxyState.a().f() before touching the Row; the String cast
     * matches objectId's STRING type in the schema.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$objectId() {
        proxyState.a().f();
        return (java.lang.String) proxyState.b().l(columnInfo.objectIdIndex);
    }

    /**
     * Accepts a call only when proxyState.f() is true, and even then ignores the value; otherwise
     * it always throws RealmException after the proxyState.a().f() call. A different objectId
     * therefore needs a new object, which is why b() and the JSON import pass the key to realm.a
     * at creation instead of calling this setter.
     */
    @Override
    public void realmSet$objectId(String value) {
        if (proxyState.f()) {
            // Primary Key
            return;
        }
        proxyState.a().f();
        throw new RealmException("Primary key field 'objectId' cannot be changed after object was created.");
    }

    /**
     * Can return null, since realmSet$title stores a null title through its own dedicated call.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$title() {
        proxyState.a().f();
        return (java.lang.String) proxyState.b().l(columnInfo.titleIndex);
    }

    /**
     * Has two paths: when proxyState.f() is true it writes only if proxyState.c() is also true,
     * addressing the row through row.c() and passing true as the final argument; otherwise it
     * writes straight to the Row. In neither path is null passed as a value: it goes to a separate
     * call, the three-argument overload in the first path and c on the Row in the second.
     */
    @Override
    public void realmSet$title(String value) {
        if (proxyState.f()) {
            // When proxyState.c() is false the incoming value is dropped without any exception, so
            // nothing is written.
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            // Null is routed to an overload without a value argument rather than passing null as
            // the value.
            if (value == null) {
                row.b().a(columnInfo.titleIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.titleIndex, row.c(), value, true);
            }
            return;
        }
        proxyState.a().f();
        if (value == null) {
            // Null takes the Row's c call; a non-null string goes through the two-argument a
            // below.
            proxyState.b().c(columnInfo.titleIndex);
        } else {
            proxyState.b().a(columnInfo.titleIndex, value);
        }
    }

    /**
     * Can return null; the column is STRING with the same schema flags as title.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$description() {
        proxyState.a().f();
        return (java.lang.String) proxyState.b().l(columnInfo.descriptionIndex);
    }

    /**
     * Same two-path shape as realmSet$title, applied to the description column, with null again
     * sent to the dedicated null calls.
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
     * Returns a primitive, so a stored value can never come back as null; the JSON import throws
     * for a null isActive for the same reason.
     */
    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$isActive() {
        proxyState.a().f();
        return (boolean) proxyState.b().h(columnInfo.isActiveIndex);
    }

    /**
     * No null branch is needed because the parameter is primitive; when proxyState.f() is true the
     * value is still dropped if proxyState.c() is false.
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
     * Returns null when proxyState.b().a(...) is true for the link column; otherwise it asks
     * proxyState.a() for a QuestionType built from the value n() yields, passing false and an
     * empty exclude list. Nothing is cached here, unlike the list getters, so each call goes back
     * to proxyState.a().
     */
    @Override
    public QuestionType realmGet$questionType() {
        proxyState.a().f();
        if (proxyState.b().a(columnInfo.questionTypeIndex)) {
            return null;
        }
        return proxyState.a().a(QuestionType.class, proxyState.b().n(columnInfo.questionTypeIndex), false, Collections.<String>emptyList());
    }

    /**
     * When proxyState.f() is true there are three early exits in order: proxyState.c() false,
     * "questionType" listed in proxyState.d(), and null after the link is cleared; before linking,
     * an unmanaged value is replaced by what ((Realm) proxyState.a()).a(value) returns. Outside
     * that branch no conversion happens, so a non-null value must already implement
     * RealmObjectProxy for the cast before d() to succeed.
     */
    @Override
    public void realmSet$questionType(QuestionType value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            // The check is an exact string match, so this literal has to stay identical to the
            // field name declared in the schema.
            if (proxyState.d().contains("questionType")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                // The cast assumes proxyState.a() is a Realm here; only the local variable is
                // replaced, so the caller's own unmanaged object is not the one that gets linked.
                value = ((Realm) proxyState.a()).a(value);
            }

            Row row = proxyState.b();

            // Null clears the link through row.o and returns before proxyState.a(value), so null
            // never reaches the proxy cast below.
            if (value == null) {
                row.o(columnInfo.questionTypeIndex);
                return;
            }

            // proxyState.a(value) runs before the linked object's row value is read through its
            // own ProxyState and written into this column.
            proxyState.a(value);

            row.b().b(columnInfo.questionTypeIndex, row.c(), ((RealmObjectProxy) value).d().b().c(), true);
            return;
        }

        proxyState.a().f();

        // Null is handled first because the cast and d() call on the following lines would throw
        // NullPointerException for a null value.
        if (value == null) {
            proxyState.b().o(columnInfo.questionTypeIndex);
            return;
        }
        
        proxyState.a(value);
        proxyState.b().b(columnInfo.questionTypeIndex, ((RealmObjectProxy) value).d().b().c());
    }

    /**
     * Same null check and lookup as realmGet$questionType, returning a PluginType for the
     * pluginType link column.
     */
    @Override
    public PluginType realmGet$pluginType() {
        proxyState.a().f();
        if (proxyState.b().a(columnInfo.pluginTypeIndex)) {
            return null;
        }
        return proxyState.a().a(PluginType.class, proxyState.b().n(columnInfo.pluginTypeIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same rules as realmSet$questionType: early exits on proxyState.c() false or "pluginType" in
     * proxyState.d(), conversion of unmanaged values only while proxyState.f() is true, and null
     * cleared through o.
     */
    @Override
    public void realmSet$pluginType(PluginType value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            if (proxyState.d().contains("pluginType")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.a()).a(value);
            }

            Row row = proxyState.b();

            if (value == null) {
                row.o(columnInfo.pluginTypeIndex);
                return;
            }

            proxyState.a(value);

            row.b().b(columnInfo.pluginTypeIndex, row.c(), ((RealmObjectProxy) value).d().b().c(), true);
            return;
        }

        proxyState.a().f();

        if (value == null) {
            proxyState.b().o(columnInfo.pluginTypeIndex);
            return;
        }
        
        proxyState.a(value);
        proxyState.b().b(columnInfo.pluginTypeIndex, ((RealmObjectProxy) value).d().b().c());
    }

    /**
     * Same null check and lookup as the other single-link getters, returning a Filter for the
     * filter column.
     */
    @Override
    public Filter realmGet$filter() {
        proxyState.a().f();
        if (proxyState.b().a(columnInfo.filterIndex)) {
            return null;
        }
        return proxyState.a().a(Filter.class, proxyState.b().n(columnInfo.filterIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same sequence as realmSet$questionType for the filter link; the exclude check uses the
     * literal "filter".
     */
    @Override
    public void realmSet$filter(Filter value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            if (proxyState.d().contains("filter")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.a()).a(value);
            }

            Row row = proxyState.b();

            if (value == null) {
                row.o(columnInfo.filterIndex);
                return;
            }

            proxyState.a(value);

            row.b().b(columnInfo.filterIndex, row.c(), ((RealmObjectProxy) value).d().b().c(), true);
            return;
        }

        proxyState.a().f();

        if (value == null) {
            proxyState.b().o(columnInfo.filterIndex);
            return;
        }
        
        proxyState.a(value);
        proxyState.b().b(columnInfo.filterIndex, ((RealmObjectProxy) value).d().b().c());
    }

    /**
     * Same null check and lookup as the other single-link getters, returning a Group for the group
     * column.
     */
    @Override
    public Group realmGet$group() {
        proxyState.a().f();
        if (proxyState.b().a(columnInfo.groupIndex)) {
            return null;
        }
        return proxyState.a().a(Group.class, proxyState.b().n(columnInfo.groupIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same sequence as realmSet$questionType for the group link; the exclude check uses the
     * literal "group".
     */
    @Override
    public void realmSet$group(Group value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            if (proxyState.d().contains("group")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.a()).a(value);
            }

            Row row = proxyState.b();

            if (value == null) {
                row.o(columnInfo.groupIndex);
                return;
            }

            proxyState.a(value);

            row.b().b(columnInfo.groupIndex, row.c(), ((RealmObjectProxy) value).d().b().c(), true);
            return;
        }

        proxyState.a().f();

        if (value == null) {
            proxyState.b().o(columnInfo.groupIndex);
            return;
        }
        
        proxyState.a(value);
        proxyState.b().b(columnInfo.groupIndex, ((RealmObjectProxy) value).d().b().c());
    }

    /**
     * Same null check and lookup as the other single-link getters, returning a Settings for the
     * settings column.
     */
    @Override
    public Settings realmGet$settings() {
        proxyState.a().f();
        if (proxyState.b().a(columnInfo.settingsIndex)) {
            return null;
        }
        return proxyState.a().a(Settings.class, proxyState.b().n(columnInfo.settingsIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same sequence as realmSet$questionType for the settings link; the exclude check uses the
     * literal "settings".
     */
    @Override
    public void realmSet$settings(Settings value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            if (proxyState.d().contains("settings")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.a()).a(value);
            }

            Row row = proxyState.b();

            if (value == null) {
                row.o(columnInfo.settingsIndex);
                return;
            }

            proxyState.a(value);

            row.b().b(columnInfo.settingsIndex, row.c(), ((RealmObjectProxy) value).d().b().c(), true);
            return;
        }

        proxyState.a().f();

        if (value == null) {
            proxyState.b().o(columnInfo.settingsIndex);
            return;
        }
        
        proxyState.a(value);
        proxyState.b().b(columnInfo.settingsIndex, ((RealmObjectProxy) value).d().b().c());
    }

    /**
     * Can return null; alias is a STRING column with the same flags as title.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$alias() {
        proxyState.a().f();
        return (java.lang.String) proxyState.b().l(columnInfo.aliasIndex);
    }

    /**
     * Same two-path write as realmSet$title, for the alias column.
     */
    @Override
    public void realmSet$alias(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.aliasIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.aliasIndex, row.c(), value, true);
            }
            return;
        }
        proxyState.a().f();
        if (value == null) {
            proxyState.b().c(columnInfo.aliasIndex);
        } else {
            proxyState.b().a(columnInfo.aliasIndex, value);
        }
    }

    /**
     * Can return null; lastPublishedId is an ordinary STRING column, not a key.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$lastPublishedId() {
        proxyState.a().f();
        return (java.lang.String) proxyState.b().l(columnInfo.lastPublishedIdIndex);
    }

    /**
     * Same two-path write as realmSet$title, for the lastPublishedId column.
     */
    @Override
    public void realmSet$lastPublishedId(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.lastPublishedIdIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.lastPublishedIdIndex, row.c(), value, true);
            }
            return;
        }
        proxyState.a().f();
        if (value == null) {
            proxyState.b().c(columnInfo.lastPublishedIdIndex);
        } else {
            proxyState.b().a(columnInfo.lastPublishedIdIndex, value);
        }
    }

    /**
     * Same null check and lookup as the other single-link getters, returning a Conditionality for
     * the conditionality column.
     */
    @Override
    public Conditionality realmGet$conditionality() {
        proxyState.a().f();
        if (proxyState.b().a(columnInfo.conditionalityIndex)) {
            return null;
        }
        return proxyState.a().a(Conditionality.class, proxyState.b().n(columnInfo.conditionalityIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same sequence as realmSet$questionType for the conditionality link; the exclude check uses
     * the literal "conditionality".
     */
    @Override
    public void realmSet$conditionality(Conditionality value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            if (proxyState.d().contains("conditionality")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.a()).a(value);
            }

            Row row = proxyState.b();

            if (value == null) {
                row.o(columnInfo.conditionalityIndex);
                return;
            }

            proxyState.a(value);

            row.b().b(columnInfo.conditionalityIndex, row.c(), ((RealmObjectProxy) value).d().b().c(), true);
            return;
        }

        proxyState.a().f();

        if (value == null) {
            proxyState.b().o(columnInfo.conditionalityIndex);
            return;
        }
        
        proxyState.a(value);
        proxyState.b().b(columnInfo.conditionalityIndex, ((RealmObjectProxy) value).d().b().c());
    }

    /**
     * Narrows the stored long with an int cast, which keeps only the low 32 bits: a stored
     * 4294967297 (2^32 + 1) reads back as 1, and 2147483648 reads back as -2147483648. Values
     * written through realmSet$order are ints, so they always round-trip unchanged.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$order() {
        proxyState.a().f();
        return (int) proxyState.b().g(columnInfo.orderIndex);
    }

    /**
     * The int is widened to long for the Row call, so any int, negative values included, is stored
     * as is.
     */
    @Override
    public void realmSet$order(int value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            row.b().a(columnInfo.orderIndex, row.c(), value, true);
            return;
        }
        proxyState.a().f();
        proxyState.b().a(columnInfo.orderIndex, value);
    }

    /**
     * Same int narrowing as realmGet$order, applied to the displayOrder column.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$displayOrder() {
        proxyState.a().f();
        return (int) proxyState.b().g(columnInfo.displayOrderIndex);
    }

    /**
     * Same two-path write as realmSet$order, for the displayOrder column.
     */
    @Override
    public void realmSet$displayOrder(int value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            row.b().a(columnInfo.displayOrderIndex, row.c(), value, true);
            return;
        }
        proxyState.a().f();
        proxyState.b().a(columnInfo.displayOrderIndex, value);
    }

    /**
     * Same int narrowing as realmGet$order, applied to the subOrder column.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$subOrder() {
        proxyState.a().f();
        return (int) proxyState.b().g(columnInfo.subOrderIndex);
    }

    /**
     * Same two-path write as realmSet$order, for the subOrder column.
     */
    @Override
    public void realmSet$subOrder(int value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            row.b().a(columnInfo.subOrderIndex, row.c(), value, true);
            return;
        }
        proxyState.a().f();
        proxyState.b().a(columnInfo.subOrderIndex, value);
    }

    /**
     * Can return null; groupLabelId is stored as a plain string, not as a link to another object.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$groupLabelId() {
        proxyState.a().f();
        return (java.lang.String) proxyState.b().l(columnInfo.groupLabelIdIndex);
    }

    /**
     * Same two-path write as realmSet$title, for the groupLabelId column.
     */
    @Override
    public void realmSet$groupLabelId(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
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

    /**
     * Can return null; groupId is a plain STRING column, independent of the group link column.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$groupId() {
        proxyState.a().f();
        return (java.lang.String) proxyState.b().l(columnInfo.groupIdIndex);
    }

    /**
     * Same two-path write as realmSet$title, for the groupId column.
     */
    @Override
    public void realmSet$groupId(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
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

    /**
     * Can return null; type is a free string column, unrelated to the questionType link.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$type() {
        proxyState.a().f();
        return (java.lang.String) proxyState.b().l(columnInfo.typeIndex);
    }

    /**
     * Same two-path write as realmSet$title, for the type column.
     */
    @Override
    public void realmSet$type(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.typeIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.typeIndex, row.c(), value, true);
            }
            return;
        }
        proxyState.a().f();
        if (value == null) {
            proxyState.b().c(columnInfo.typeIndex);
        } else {
            proxyState.b().a(columnInfo.typeIndex, value);
        }
    }

    /**
     * Primitive boolean, so it never returns null; the JSON import rejects a null isMandatory.
     */
    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$isMandatory() {
        proxyState.a().f();
        return (boolean) proxyState.b().h(columnInfo.isMandatoryIndex);
    }

    /**
     * Same two-path write as realmSet$isActive, for the isMandatory column.
     */
    @Override
    public void realmSet$isMandatory(boolean value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            row.b().a(columnInfo.isMandatoryIndex, row.c(), value, true);
            return;
        }
        proxyState.a().f();
        proxyState.b().a(columnInfo.isMandatoryIndex, value);
    }

    /**
     * The first call wraps the list column from proxyState.b().d(...) in a RealmList tied to
     * proxyState.a() and keeps it in choiceOptionsList; later calls return that same wrapper
     * without reading the Row again, though proxyState.a().f() still runs each time.
     */
    @Override
    public RealmList<MultipleChoiceOptionCode> realmGet$choiceOptions() {
        proxyState.a().f();
        if (choiceOptionsList != null) {
            return choiceOptionsList;
        } else {
            OsList osList = proxyState.b().d(columnInfo.choiceOptionsIndex);
            choiceOptionsList = new RealmList<MultipleChoiceOptionCode>(MultipleChoiceOptionCode.class, osList, proxyState.a());
            return choiceOptionsList;
        }
    }

    /**
     * When proxyState.f() is true the same c() and d() early exits apply, and a list whose d() is
     * false is rebuilt into a new RealmList where null and managed items are kept and unmanaged
     * ones are replaced by realm.a(item). Unlike the single-link setters this branch does not
     * return, so control falls through to the shared write below. That write compares value.size()
     * with osList.c() to choose between two ways of writing.
     */
    @Override
    public void realmSet$choiceOptions(RealmList<MultipleChoiceOptionCode> value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            if (proxyState.d().contains("choiceOptions")) {
                return;
            }
            if (value != null && !value.d()) {
                Realm realm = (Realm) proxyState.a();
                // The caller's list is left as it was; only the local variable points at the
                // rebuilt copy from here on.
                RealmList<MultipleChoiceOptionCode> original = value;
                value = new RealmList<MultipleChoiceOptionCode>();
                for (MultipleChoiceOptionCode item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.a(item));
                    }
                }
            }
        }

        proxyState.a().f();
        OsList osList = proxyState.b().d(columnInfo.choiceOptionsIndex);
        // Example: the column holds 3 links and value has 3 items, so positions 0, 1 and 2 each
        // get the two-argument osList.b(i, key); with 2 items instead, osList.b() runs and then
        // two one-argument calls follow in list order.
        if (value != null && value.size() == osList.c()) {
            // Equal lengths: replace each link in place.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                MultipleChoiceOptionCode linkedObject = value.get(i);
                // proxyState.a is called on each item before its row value is read, in this loop
                // and in the one below.
                proxyState.a(linkedObject);
                osList.b(i, ((RealmObjectProxy) linkedObject).d().b().c());
            }
        } else {
            osList.b();
            // A null list stops right after osList.b(), so nothing further is written for it.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                MultipleChoiceOptionCode linkedObject = value.get(i);
                proxyState.a(linkedObject);
                osList.b(((RealmObjectProxy) linkedObject).d().b().c());
            }
        }
    }

    /**
     * Same lazy wrapper as realmGet$choiceOptions but with Question elements, so questions can
     * list other questions, themselves included; the copy methods below rely on their cache to
     * stop such cycles.
     */
    @Override
    public RealmList<Question> realmGet$groupQuestions() {
        proxyState.a().f();
        if (groupQuestionsList != null) {
            return groupQuestionsList;
        } else {
            OsList osList = proxyState.b().d(columnInfo.groupQuestionsIndex);
            groupQuestionsList = new RealmList<Question>(Question.class, osList, proxyState.a());
            return groupQuestionsList;
        }
    }

    /**
     * Same rebuild-then-write sequence as realmSet$choiceOptions, applied to the groupQuestions
     * column with the exclude name "groupQuestions".
     */
    @Override
    public void realmSet$groupQuestions(RealmList<Question> value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            if (proxyState.d().contains("groupQuestions")) {
                return;
            }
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

        proxyState.a().f();
        OsList osList = proxyState.b().d(columnInfo.groupQuestionsIndex);
        // Equal sizes keep the existing positions and rewrite each one; any other size, or null,
        // goes through osList.b() first.
        if (value != null && value.size() == osList.c()) {
            // Equal lengths: replace each link in place.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Question linkedObject = value.get(i);
                proxyState.a(linkedObject);
                osList.b(i, ((RealmObjectProxy) linkedObject).d().b().c());
            }
        } else {
            osList.b();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Question linkedObject = value.get(i);
                proxyState.a(linkedObject);
                osList.b(((RealmObjectProxy) linkedObject).d().b().c());
            }
        }
    }

    /**
     * Same lazy wrapper as realmGet$groupQuestions, kept separately in groupLabelsList for the
     * groupLabels column.
     */
    @Override
    public RealmList<Question> realmGet$groupLabels() {
        proxyState.a().f();
        if (groupLabelsList != null) {
            return groupLabelsList;
        } else {
            OsList osList = proxyState.b().d(columnInfo.groupLabelsIndex);
            groupLabelsList = new RealmList<Question>(Question.class, osList, proxyState.a());
            return groupLabelsList;
        }
    }

    /**
     * Same rebuild-then-write sequence as realmSet$choiceOptions, applied to the groupLabels
     * column with the exclude name "groupLabels".
     */
    @Override
    public void realmSet$groupLabels(RealmList<Question> value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            if (proxyState.d().contains("groupLabels")) {
                return;
            }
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

        proxyState.a().f();
        OsList osList = proxyState.b().d(columnInfo.groupLabelsIndex);
        if (value != null && value.size() == osList.c()) {
            // Equal lengths: replace each link in place.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Question linkedObject = value.get(i);
                proxyState.a(linkedObject);
                osList.b(i, ((RealmObjectProxy) linkedObject).d().b().c());
            }
        } else {
            osList.b();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Question linkedObject = value.get(i);
                proxyState.a(linkedObject);
                osList.b(((RealmObjectProxy) linkedObject).d().b().c());
            }
        }
    }

    /**
     * Same null check and lookup as the other single-link getters, returning a Monitor for the
     * monitor column.
     */
    @Override
    public Monitor realmGet$monitor() {
        proxyState.a().f();
        if (proxyState.b().a(columnInfo.monitorIndex)) {
            return null;
        }
        return proxyState.a().a(Monitor.class, proxyState.b().n(columnInfo.monitorIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same sequence as realmSet$questionType for the monitor link; the exclude check uses the
     * literal "monitor".
     */
    @Override
    public void realmSet$monitor(Monitor value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            if (proxyState.d().contains("monitor")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.a()).a(value);
            }

            Row row = proxyState.b();

            if (value == null) {
                row.o(columnInfo.monitorIndex);
                return;
            }

            proxyState.a(value);

            row.b().b(columnInfo.monitorIndex, row.c(), ((RealmObjectProxy) value).d().b().c(), true);
            return;
        }

        proxyState.a().f();

        if (value == null) {
            proxyState.b().o(columnInfo.monitorIndex);
            return;
        }
        
        proxyState.a(value);
        proxyState.b().b(columnInfo.monitorIndex, ((RealmObjectProxy) value).d().b().c());
    }

    /**
     * Can return null; the column name keeps its underscore, so the accessor names do too.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$help_image_url() {
        proxyState.a().f();
        return (java.lang.String) proxyState.b().l(columnInfo.help_image_urlIndex);
    }

    /**
     * Same two-path write as realmSet$title, for the help_image_url column.
     */
    @Override
    public void realmSet$help_image_url(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.help_image_urlIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.help_image_urlIndex, row.c(), value, true);
            }
            return;
        }
        proxyState.a().f();
        if (value == null) {
            proxyState.b().c(columnInfo.help_image_urlIndex);
        } else {
            proxyState.b().a(columnInfo.help_image_urlIndex, value);
        }
    }

    /**
     * Can return null; formId is an ordinary STRING column.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$formId() {
        proxyState.a().f();
        return (java.lang.String) proxyState.b().l(columnInfo.formIdIndex);
    }

    /**
     * Same two-path write as realmSet$title, for the formId column.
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
     * Primitive boolean column read the same way as isActive.
     */
    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$isDependent() {
        proxyState.a().f();
        return (boolean) proxyState.b().h(columnInfo.isDependentIndex);
    }

    /**
     * Same two-path write as realmSet$isActive, for the isDependent column.
     */
    @Override
    public void realmSet$isDependent(boolean value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            row.b().a(columnInfo.isDependentIndex, row.c(), value, true);
            return;
        }
        proxyState.a().f();
        proxyState.b().a(columnInfo.isDependentIndex, value);
    }

    /**
     * Primitive boolean column read the same way as isActive.
     */
    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$isGroupChild() {
        proxyState.a().f();
        return (boolean) proxyState.b().h(columnInfo.isGroupChildIndex);
    }

    /**
     * Same two-path write as realmSet$isActive, for the isGroupChild column.
     */
    @Override
    public void realmSet$isGroupChild(boolean value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            row.b().a(columnInfo.isGroupChildIndex, row.c(), value, true);
            return;
        }
        proxyState.a().f();
        proxyState.b().a(columnInfo.isGroupChildIndex, value);
    }

    /**
     * Primitive boolean column read the same way as isActive.
     */
    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$isDynamicLabel() {
        proxyState.a().f();
        return (boolean) proxyState.b().h(columnInfo.isDynamicLabelIndex);
    }

    /**
     * Same two-path write as realmSet$isActive, for the isDynamicLabel column.
     */
    @Override
    public void realmSet$isDynamicLabel(boolean value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            row.b().a(columnInfo.isDynamicLabelIndex, row.c(), value, true);
            return;
        }
        proxyState.a().f();
        proxyState.b().a(columnInfo.isDynamicLabelIndex, value);
    }

    /**
     * Declares the 28 fields in the same order a_2 resolves them, with 28 given to the builder to
     * match. Among the scalar fields, objectId alone has its first two flags true, and the last
     * flag is true for exactly the int and boolean fields, the same set the JSON import refuses to
     * set to null. Link and list fields name their target class, and groupQuestions and
     * groupLabels both point back at "Question".
     */
    private static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2("Question", 28, 0);
        builder.a("objectId", RealmFieldType.STRING, true, true, false);
        builder.a("title", RealmFieldType.STRING, false, false, false);
        builder.a("description", RealmFieldType.STRING, false, false, false);
        builder.a("isActive", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("questionType", RealmFieldType.OBJECT, "QuestionType");
        builder.a("pluginType", RealmFieldType.OBJECT, "PluginType");
        builder.a("filter", RealmFieldType.OBJECT, "Filter");
        builder.a("group", RealmFieldType.OBJECT, "Group");
        builder.a("settings", RealmFieldType.OBJECT, "Settings");
        builder.a("alias", RealmFieldType.STRING, false, false, false);
        builder.a("lastPublishedId", RealmFieldType.STRING, false, false, false);
        builder.a("conditionality", RealmFieldType.OBJECT, "Conditionality");
        builder.a("order", RealmFieldType.INTEGER, false, false, true);
        builder.a("displayOrder", RealmFieldType.INTEGER, false, false, true);
        builder.a("subOrder", RealmFieldType.INTEGER, false, false, true);
        builder.a("groupLabelId", RealmFieldType.STRING, false, false, false);
        builder.a("groupId", RealmFieldType.STRING, false, false, false);
        builder.a("type", RealmFieldType.STRING, false, false, false);
        builder.a("isMandatory", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("choiceOptions", RealmFieldType.LIST, "MultipleChoiceOptionCode");
        builder.a("groupQuestions", RealmFieldType.LIST, "Question");
        builder.a("groupLabels", RealmFieldType.LIST, "Question");
        builder.a("monitor", RealmFieldType.OBJECT, "Monitor");
        builder.a("help_image_url", RealmFieldType.STRING, false, false, false);
        builder.a("formId", RealmFieldType.STRING, false, false, false);
        builder.a("isDependent", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("isGroupChild", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("isDynamicLabel", RealmFieldType.BOOLEAN, false, false, true);
        return builder.a();
    }

    /**
     * Returns the shared instance built at class initialisation instead of building a new one on
     * each call.
     */
    public static OsObjectSchemaInfo a() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh a_2 on each call, resolving all 28 indices again from the given schemaInfo.
     */
    public static a_2 a(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * Turns one JSONObject into a managed Question. With update true it first looks for an
     * existing row by objectId; when none matches, or update is false, it creates the object
     * through realm.a with the objectId value, which must then be present as a key. Each key that
     * is present is then written through the setters: absent keys leave a field untouched, JSON
     * null clears nullable fields, and null for an int or boolean field throws
     * IllegalArgumentException. Linked objects are imported by other classes' a methods, nested
     * questions by recursion into this method.
     */
    public static Question a(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Initial capacity 10 matches the ten link and list fields that can be added below.
        final List<String> excludeFields = new ArrayList<String>(10);
        fo obj = null;
        if (update) {
            Table table = realm.c(Question.class);
            long pkColumnIndex = ((a_2) realm.m().c(Question.class)).objectIdIndex;
            long rowIndex = -1L;
            // org.json's isNull is also true when the key is missing, so a JSON without objectId
            // looks up the row with a null key here rather than failing.
            if (json.isNull("objectId")) {
                rowIndex = table.o(pkColumnIndex);
            } else {
                rowIndex = table.b(pkColumnIndex, json.getString("objectId"));
            }
            // -1L is the not-found result; a found row gets an fo built over it, and
            // objectContext.f() runs in finally even if construction throws.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
                try {
                    objectContext.a(realm, table.i(rowIndex), realm.m().c(Question.class), false, Collections.<String> emptyList());
                    obj = new fo();
                } finally {
                    objectContext.f();
                }
            }
        }
        // Reached when update is false or no row matched. Each link or list key present in the
        // JSON is put into excludeFields before the object is created, and those same keys are
        // written explicitly further down.
        if (obj == null) {
            if (json.has("questionType")) {
                excludeFields.add("questionType");
            }
            if (json.has("pluginType")) {
                excludeFields.add("pluginType");
            }
            if (json.has("filter")) {
                excludeFields.add("filter");
            }
            if (json.has("group")) {
                excludeFields.add("group");
            }
            if (json.has("settings")) {
                excludeFields.add("settings");
            }
            if (json.has("conditionality")) {
                excludeFields.add("conditionality");
            }
            if (json.has("choiceOptions")) {
                excludeFields.add("choiceOptions");
            }
            if (json.has("groupQuestions")) {
                excludeFields.add("groupQuestions");
            }
            if (json.has("groupLabels")) {
                excludeFields.add("groupLabels");
            }
            if (json.has("monitor")) {
                excludeFields.add("monitor");
            }
            // The key is supplied at creation because realmSet$objectId throws outside
            // proxyState.f(); a JSON null key is passed on as null.
            if (json.has("objectId")) {
                if (json.isNull("objectId")) {
                    obj = (fo) realm.a(Question.class, null, true, excludeFields);
                } else {
                    obj = (fo) realm.a(Question.class, json.getString("objectId"), true, excludeFields);
                }
            } else {
                // Only the create path demands the key; the update path above may have matched a
                // row even without it.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'objectId'.");
            }
        }
        // From here both paths share one sequence of writes; a failure part way, such as a null
        // isActive, throws after title and description have already been written.
        fp objProxy = (fp) obj;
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
        // All int and boolean fields follow this shape: present but null throws, present with a
        // value is read with getBoolean or getInt, which throw JSONException for values they
        // cannot convert.
        if (json.has("isActive")) {
            if (json.isNull("isActive")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isActive' to null.");
            } else {
                objProxy.realmSet$isActive((boolean) json.getBoolean("isActive"));
            }
        }
        if (json.has("questionType")) {
            if (json.isNull("questionType")) {
                objProxy.realmSet$questionType(null);
            } else {
                // The nested JSON object is imported first, with the same update flag, and the
                // result is then linked; getJSONObject throws JSONException when the value is not
                // an object.
                QuestionType questionTypeObj = fq.a(realm, json.getJSONObject("questionType"), update);
                objProxy.realmSet$questionType(questionTypeObj);
            }
        }
        if (json.has("pluginType")) {
            if (json.isNull("pluginType")) {
                objProxy.realmSet$pluginType(null);
            } else {
                PluginType pluginTypeObj = ew.a(realm, json.getJSONObject("pluginType"), update);
                objProxy.realmSet$pluginType(pluginTypeObj);
            }
        }
        if (json.has("filter")) {
            if (json.isNull("filter")) {
                objProxy.realmSet$filter(null);
            } else {
                Filter filterObj = cy.a(realm, json.getJSONObject("filter"), update);
                objProxy.realmSet$filter(filterObj);
            }
        }
        if (json.has("group")) {
            if (json.isNull("group")) {
                objProxy.realmSet$group(null);
            } else {
                Group groupObj = dm.a(realm, json.getJSONObject("group"), update);
                objProxy.realmSet$group(groupObj);
            }
        }
        if (json.has("settings")) {
            if (json.isNull("settings")) {
                objProxy.realmSet$settings(null);
            } else {
                Settings settingsObj = gy.a(realm, json.getJSONObject("settings"), update);
                objProxy.realmSet$settings(settingsObj);
            }
        }
        if (json.has("alias")) {
            if (json.isNull("alias")) {
                objProxy.realmSet$alias(null);
            } else {
                objProxy.realmSet$alias((String) json.getString("alias"));
            }
        }
        if (json.has("lastPublishedId")) {
            if (json.isNull("lastPublishedId")) {
                objProxy.realmSet$lastPublishedId(null);
            } else {
                objProxy.realmSet$lastPublishedId((String) json.getString("lastPublishedId"));
            }
        }
        if (json.has("conditionality")) {
            if (json.isNull("conditionality")) {
                objProxy.realmSet$conditionality(null);
            } else {
                Conditionality conditionalityObj = bo.a(realm, json.getJSONObject("conditionality"), update);
                objProxy.realmSet$conditionality(conditionalityObj);
            }
        }
        if (json.has("order")) {
            if (json.isNull("order")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'order' to null.");
            } else {
                // getInt goes through Number.intValue for numeric values, so a JSON 2.9 is stored
                // as 2 and a value beyond int range wraps.
                objProxy.realmSet$order((int) json.getInt("order"));
            }
        }
        if (json.has("displayOrder")) {
            if (json.isNull("displayOrder")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'displayOrder' to null.");
            } else {
                objProxy.realmSet$displayOrder((int) json.getInt("displayOrder"));
            }
        }
        if (json.has("subOrder")) {
            if (json.isNull("subOrder")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'subOrder' to null.");
            } else {
                objProxy.realmSet$subOrder((int) json.getInt("subOrder"));
            }
        }
        if (json.has("groupLabelId")) {
            if (json.isNull("groupLabelId")) {
                objProxy.realmSet$groupLabelId(null);
            } else {
                objProxy.realmSet$groupLabelId((String) json.getString("groupLabelId"));
            }
        }
        if (json.has("groupId")) {
            if (json.isNull("groupId")) {
                objProxy.realmSet$groupId(null);
            } else {
                objProxy.realmSet$groupId((String) json.getString("groupId"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                objProxy.realmSet$type(null);
            } else {
                objProxy.realmSet$type((String) json.getString("type"));
            }
        }
        if (json.has("isMandatory")) {
            if (json.isNull("isMandatory")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isMandatory' to null.");
            } else {
                objProxy.realmSet$isMandatory((boolean) json.getBoolean("isMandatory"));
            }
        }
        if (json.has("choiceOptions")) {
            if (json.isNull("choiceOptions")) {
                objProxy.realmSet$choiceOptions(null);
            } else {
                // The list is emptied before the array's items are appended, so afterwards it
                // holds exactly the array's items in array order, and an empty array leaves it
                // empty.
                objProxy.realmGet$choiceOptions().clear();
                JSONArray array = json.getJSONArray("choiceOptions");
                for (int i = 0; i < array.length(); i++) {
                    MultipleChoiceOptionCode item = eo.a(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$choiceOptions().add(item);
                }
            }
        }
        if (json.has("groupQuestions")) {
            if (json.isNull("groupQuestions")) {
                objProxy.realmSet$groupQuestions(null);
            } else {
                objProxy.realmGet$groupQuestions().clear();
                JSONArray array = json.getJSONArray("groupQuestions");
                for (int i = 0; i < array.length(); i++) {
                    // Recurses into this same method for each nested question, so JSON nesting
                    // depth sets the recursion depth; a nested entry that is created rather than
                    // matched must itself carry objectId.
                    Question item = fo.a(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$groupQuestions().add(item);
                }
            }
        }
        if (json.has("groupLabels")) {
            if (json.isNull("groupLabels")) {
                objProxy.realmSet$groupLabels(null);
            } else {
                objProxy.realmGet$groupLabels().clear();
                JSONArray array = json.getJSONArray("groupLabels");
                for (int i = 0; i < array.length(); i++) {
                    Question item = fo.a(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$groupLabels().add(item);
                }
            }
        }
        if (json.has("monitor")) {
            if (json.isNull("monitor")) {
                objProxy.realmSet$monitor(null);
            } else {
                Monitor monitorObj = ei.a(realm, json.getJSONObject("monitor"), update);
                objProxy.realmSet$monitor(monitorObj);
            }
        }
        if (json.has("help_image_url")) {
            if (json.isNull("help_image_url")) {
                objProxy.realmSet$help_image_url(null);
            } else {
                objProxy.realmSet$help_image_url((String) json.getString("help_image_url"));
            }
        }
        if (json.has("formId")) {
            if (json.isNull("formId")) {
                objProxy.realmSet$formId(null);
            } else {
                objProxy.realmSet$formId((String) json.getString("formId"));
            }
        }
        if (json.has("isDependent")) {
            if (json.isNull("isDependent")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isDependent' to null.");
            } else {
                objProxy.realmSet$isDependent((boolean) json.getBoolean("isDependent"));
            }
        }
        if (json.has("isGroupChild")) {
            if (json.isNull("isGroupChild")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isGroupChild' to null.");
            } else {
                objProxy.realmSet$isGroupChild((boolean) json.getBoolean("isGroupChild"));
            }
        }
        if (json.has("isDynamicLabel")) {
            if (json.isNull("isDynamicLabel")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isDynamicLabel' to null.");
            } else {
                objProxy.realmSet$isDynamicLabel((boolean) json.getBoolean("isDynamicLabel"));
            }
        }
        // obj comes from one of the two branches above and has had every present key written to
        // it.
        return obj;
    }

    /**
     * Brings a Question into realm. An object already attached to a Realm with an equal i() is
     * returned unchanged, and one whose Realm has a different c_3 is refused with
     * IllegalArgumentException. Otherwise the cache of already copied objects is consulted; with
     * update true the row with the same objectId is looked up and, when found, overwritten through
     * update(), and in the remaining cases b() creates a new row.
     */
    @SuppressWarnings("cast")
    public static Question a(Realm realm, Question object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A proxy whose proxyState.a() is null skips both checks and is copied as if it were
            // unmanaged.
            if (proxy.d().a() != null) {
                BaseRealm otherRealm = proxy.d().a();
                if (otherRealm.c_3 != realm.c_3) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.i().equals(realm.i())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        // The cache maps source objects to their managed copies; checking it first lets cycles
        // through groupQuestions or groupLabels end at an existing copy instead of recursing
        // again.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Question) cachedRealmObject;
        }

        Question realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.c(Question.class);
            long pkColumnIndex = ((a_2) realm.m().c(Question.class)).objectIdIndex;
            String value = ((fp) object).realmGet$objectId();
            long rowIndex = -1L;
            // Same key lookup as the JSON import: a null objectId searches with table.o, otherwise
            // table.b with the string.
            if (value == null) {
                rowIndex = table.o(pkColumnIndex);
            } else {
                rowIndex = table.b(pkColumnIndex, value);
            }
            if (rowIndex == -1L) {
                // No matching row: creation is used instead, and the original update flag still
                // goes to b() for the nested copies.
                canUpdate = false;
            } else {
                try {
                    objectContext.a(realm, table.i(rowIndex), realm.m().c(Question.class), false, Collections.<String> emptyList());
                    realmObject = new fo();
                    // The proxy is cached before update() runs, so nested references back to this
                    // object resolve to it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.f();
                }
            }
        }

        return (canUpdate) ? update(realm, realmObject, object, cache) : b(realm, object, update, cache);
    }

    /**
     * Creates a new managed Question keyed by the source's objectId and copies every other field
     * onto it. The new object goes into the cache before any link is followed, so a nested
     * question that refers back here finds this copy instead of recursing endlessly. Each link or
     * list item reuses a cached copy when one exists and otherwise goes to the matching static a
     * with the same update flag.
     */
    public static Question b(Realm realm, Question newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Question) cachedRealmObject;
        }

        // objectId is given at creation instead of through the setter, which throws RealmException
        // outside proxyState.f().
        Question realmObject = realm.a(Question.class, ((fp) newObject).realmGet$objectId(), false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);

        fp realmObjectSource = (fp) newObject;
        fp realmObjectCopy = (fp) realmObject;

        realmObjectCopy.realmSet$title(realmObjectSource.realmGet$title());
        realmObjectCopy.realmSet$description(realmObjectSource.realmGet$description());
        realmObjectCopy.realmSet$isActive(realmObjectSource.realmGet$isActive());

        QuestionType questionTypeObj = realmObjectSource.realmGet$questionType();
        if (questionTypeObj == null) {
            realmObjectCopy.realmSet$questionType(null);
        } else {
            QuestionType cachequestionType = (QuestionType) cache.get(questionTypeObj);
            if (cachequestionType != null) {
                realmObjectCopy.realmSet$questionType(cachequestionType);
            } else {
                realmObjectCopy.realmSet$questionType(fq.a(realm, questionTypeObj, update, cache));
            }
        }

        PluginType pluginTypeObj = realmObjectSource.realmGet$pluginType();
        if (pluginTypeObj == null) {
            realmObjectCopy.realmSet$pluginType(null);
        } else {
            PluginType cachepluginType = (PluginType) cache.get(pluginTypeObj);
            if (cachepluginType != null) {
                realmObjectCopy.realmSet$pluginType(cachepluginType);
            } else {
                realmObjectCopy.realmSet$pluginType(ew.a(realm, pluginTypeObj, update, cache));
            }
        }

        Filter filterObj = realmObjectSource.realmGet$filter();
        if (filterObj == null) {
            realmObjectCopy.realmSet$filter(null);
        } else {
            Filter cachefilter = (Filter) cache.get(filterObj);
            if (cachefilter != null) {
                realmObjectCopy.realmSet$filter(cachefilter);
            } else {
                realmObjectCopy.realmSet$filter(cy.a(realm, filterObj, update, cache));
            }
        }

        Group groupObj = realmObjectSource.realmGet$group();
        if (groupObj == null) {
            realmObjectCopy.realmSet$group(null);
        } else {
            Group cachegroup = (Group) cache.get(groupObj);
            if (cachegroup != null) {
                realmObjectCopy.realmSet$group(cachegroup);
            } else {
                realmObjectCopy.realmSet$group(dm.a(realm, groupObj, update, cache));
            }
        }

        Settings settingsObj = realmObjectSource.realmGet$settings();
        if (settingsObj == null) {
            realmObjectCopy.realmSet$settings(null);
        } else {
            Settings cachesettings = (Settings) cache.get(settingsObj);
            if (cachesettings != null) {
                realmObjectCopy.realmSet$settings(cachesettings);
            } else {
                realmObjectCopy.realmSet$settings(gy.a(realm, settingsObj, update, cache));
            }
        }

        realmObjectCopy.realmSet$alias(realmObjectSource.realmGet$alias());
        realmObjectCopy.realmSet$lastPublishedId(realmObjectSource.realmGet$lastPublishedId());

        Conditionality conditionalityObj = realmObjectSource.realmGet$conditionality();
        if (conditionalityObj == null) {
            realmObjectCopy.realmSet$conditionality(null);
        } else {
            Conditionality cacheconditionality = (Conditionality) cache.get(conditionalityObj);
            if (cacheconditionality != null) {
                realmObjectCopy.realmSet$conditionality(cacheconditionality);
            } else {
                realmObjectCopy.realmSet$conditionality(bo.a(realm, conditionalityObj, update, cache));
            }
        }

        realmObjectCopy.realmSet$order(realmObjectSource.realmGet$order());
        realmObjectCopy.realmSet$displayOrder(realmObjectSource.realmGet$displayOrder());
        realmObjectCopy.realmSet$subOrder(realmObjectSource.realmGet$subOrder());
        realmObjectCopy.realmSet$groupLabelId(realmObjectSource.realmGet$groupLabelId());
        realmObjectCopy.realmSet$groupId(realmObjectSource.realmGet$groupId());
        realmObjectCopy.realmSet$type(realmObjectSource.realmGet$type());
        realmObjectCopy.realmSet$isMandatory(realmObjectSource.realmGet$isMandatory());

        // A null source list leaves the new object's list as realm.a created it; a non-null one is
        // cleared and refilled in source order, repeated items included, each mapped through the
        // cache.
        RealmList<MultipleChoiceOptionCode> choiceOptionsList = realmObjectSource.realmGet$choiceOptions();
        if (choiceOptionsList != null) {
            RealmList<MultipleChoiceOptionCode> choiceOptionsRealmList = realmObjectCopy.realmGet$choiceOptions();
            choiceOptionsRealmList.clear();
            for (int i = 0; i < choiceOptionsList.size(); i++) {
                MultipleChoiceOptionCode choiceOptionsItem = choiceOptionsList.get(i);
                MultipleChoiceOptionCode cachechoiceOptions = (MultipleChoiceOptionCode) cache.get(choiceOptionsItem);
                if (cachechoiceOptions != null) {
                    choiceOptionsRealmList.add(cachechoiceOptions);
                } else {
                    choiceOptionsRealmList.add(eo.a(realm, choiceOptionsItem, update, cache));
                }
            }
        }

        RealmList<Question> groupQuestionsList = realmObjectSource.realmGet$groupQuestions();
        if (groupQuestionsList != null) {
            RealmList<Question> groupQuestionsRealmList = realmObjectCopy.realmGet$groupQuestions();
            groupQuestionsRealmList.clear();
            for (int i = 0; i < groupQuestionsList.size(); i++) {
                Question groupQuestionsItem = groupQuestionsList.get(i);
                Question cachegroupQuestions = (Question) cache.get(groupQuestionsItem);
                if (cachegroupQuestions != null) {
                    groupQuestionsRealmList.add(cachegroupQuestions);
                } else {
                    // Recursion through fo.a shares the cache, so a question listed twice is
                    // copied once and linked twice.
                    groupQuestionsRealmList.add(fo.a(realm, groupQuestionsItem, update, cache));
                }
            }
        }

        RealmList<Question> groupLabelsList = realmObjectSource.realmGet$groupLabels();
        if (groupLabelsList != null) {
            RealmList<Question> groupLabelsRealmList = realmObjectCopy.realmGet$groupLabels();
            groupLabelsRealmList.clear();
            for (int i = 0; i < groupLabelsList.size(); i++) {
                Question groupLabelsItem = groupLabelsList.get(i);
                Question cachegroupLabels = (Question) cache.get(groupLabelsItem);
                if (cachegroupLabels != null) {
                    groupLabelsRealmList.add(cachegroupLabels);
                } else {
                    groupLabelsRealmList.add(fo.a(realm, groupLabelsItem, update, cache));
                }
            }
        }

        Monitor monitorObj = realmObjectSource.realmGet$monitor();
        if (monitorObj == null) {
            realmObjectCopy.realmSet$monitor(null);
        } else {
            Monitor cachemonitor = (Monitor) cache.get(monitorObj);
            if (cachemonitor != null) {
                realmObjectCopy.realmSet$monitor(cachemonitor);
            } else {
                realmObjectCopy.realmSet$monitor(ei.a(realm, monitorObj, update, cache));
            }
        }

        realmObjectCopy.realmSet$help_image_url(realmObjectSource.realmGet$help_image_url());
        realmObjectCopy.realmSet$formId(realmObjectSource.realmGet$formId());
        realmObjectCopy.realmSet$isDependent(realmObjectSource.realmGet$isDependent());
        realmObjectCopy.realmSet$isGroupChild(realmObjectSource.realmGet$isGroupChild());
        realmObjectCopy.realmSet$isDynamicLabel(realmObjectSource.realmGet$isDynamicLabel());
        return realmObject;
    }

    /**
     * Builds an unmanaged Question from a managed one, following links while depth allows. A
     * nested Question at a depth greater than maxDepth comes back as null, and at currentDepth
     * equal to maxDepth the three lists are set to null. Example with maxDepth 1: the root at
     * depth 0 gets its lists filled with copies made at depth 1, and those copies have all three
     * lists set to null.
     */
    public static Question a(Question realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A null source also yields null, so null links and null list items stay null in the copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache is keyed by the managed object and records, in cachedObject.a, the depth at
        // which its copy was last filled.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Question unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Question();
            // Cached before any field is copied, so a cycle back to this object at a deeper level
            // returns this still-filling copy instead of recursing.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached copy; refill it only when now reached at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (Question)cachedObject.b;
            } else {
                unmanagedObject = (Question) cachedObject.b;
                // Example with maxDepth 3: a question first copied at depth 3 has null lists;
                // reached again at depth 1 it is refilled in place, its recorded depth drops to 1,
                // and its lists get filled.
                cachedObject.a = currentDepth;
            }
        }
        fp unmanagedCopy = (fp) unmanagedObject;
        fp realmSource = (fp) realmObject;
        int nextDepth = currentDepth + 1;
        // unmanagedCopy is a plain new Question(), so this call reaches Question's own setter, not
        // this class's.
        unmanagedCopy.realmSet$objectId(realmSource.realmGet$objectId());
        unmanagedCopy.realmSet$title(realmSource.realmGet$title());
        unmanagedCopy.realmSet$description(realmSource.realmGet$description());
        unmanagedCopy.realmSet$isActive(realmSource.realmGet$isActive());

        // Deep copy of questionType
        unmanagedCopy.realmSet$questionType(fq.a(realmSource.realmGet$questionType(), nextDepth, maxDepth, cache));

        // Deep copy of pluginType
        unmanagedCopy.realmSet$pluginType(ew.a(realmSource.realmGet$pluginType(), nextDepth, maxDepth, cache));

        // Deep copy of filter
        unmanagedCopy.realmSet$filter(cy.a(realmSource.realmGet$filter(), nextDepth, maxDepth, cache));

        // Deep copy of group
        unmanagedCopy.realmSet$group(dm.a(realmSource.realmGet$group(), nextDepth, maxDepth, cache));

        // Deep copy of settings
        unmanagedCopy.realmSet$settings(gy.a(realmSource.realmGet$settings(), nextDepth, maxDepth, cache));
        unmanagedCopy.realmSet$alias(realmSource.realmGet$alias());
        unmanagedCopy.realmSet$lastPublishedId(realmSource.realmGet$lastPublishedId());

        // Deep copy of conditionality
        unmanagedCopy.realmSet$conditionality(bo.a(realmSource.realmGet$conditionality(), nextDepth, maxDepth, cache));
        unmanagedCopy.realmSet$order(realmSource.realmGet$order());
        unmanagedCopy.realmSet$displayOrder(realmSource.realmGet$displayOrder());
        unmanagedCopy.realmSet$subOrder(realmSource.realmGet$subOrder());
        unmanagedCopy.realmSet$groupLabelId(realmSource.realmGet$groupLabelId());
        unmanagedCopy.realmSet$groupId(realmSource.realmGet$groupId());
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());
        unmanagedCopy.realmSet$isMandatory(realmSource.realmGet$isMandatory());

        // Deep copy of choiceOptions
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$choiceOptions(null);
        } else {
            RealmList<MultipleChoiceOptionCode> managedchoiceOptionsList = realmSource.realmGet$choiceOptions();
            RealmList<MultipleChoiceOptionCode> unmanagedchoiceOptionsList = new RealmList<MultipleChoiceOptionCode>();
            // The empty list is attached before it is filled, so the copy already refers to it
            // while items are added.
            unmanagedCopy.realmSet$choiceOptions(unmanagedchoiceOptionsList);
            int size = managedchoiceOptionsList.size();
            for (int i = 0; i < size; i++) {
                MultipleChoiceOptionCode item = eo.a(managedchoiceOptionsList.get(i), nextDepth, maxDepth, cache);
                unmanagedchoiceOptionsList.add(item);
            }
        }

        // Deep copy of groupQuestions
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$groupQuestions(null);
        } else {
            RealmList<Question> managedgroupQuestionsList = realmSource.realmGet$groupQuestions();
            RealmList<Question> unmanagedgroupQuestionsList = new RealmList<Question>();
            unmanagedCopy.realmSet$groupQuestions(unmanagedgroupQuestionsList);
            int size = managedgroupQuestionsList.size();
            for (int i = 0; i < size; i++) {
                // Nested questions go back through this method with the shared cache, so repeated
                // and cyclic references keep one unmanaged copy each.
                Question item = fo.a(managedgroupQuestionsList.get(i), nextDepth, maxDepth, cache);
                unmanagedgroupQuestionsList.add(item);
            }
        }

        // Deep copy of groupLabels
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$groupLabels(null);
        } else {
            RealmList<Question> managedgroupLabelsList = realmSource.realmGet$groupLabels();
            RealmList<Question> unmanagedgroupLabelsList = new RealmList<Question>();
            unmanagedCopy.realmSet$groupLabels(unmanagedgroupLabelsList);
            int size = managedgroupLabelsList.size();
            for (int i = 0; i < size; i++) {
                Question item = fo.a(managedgroupLabelsList.get(i), nextDepth, maxDepth, cache);
                unmanagedgroupLabelsList.add(item);
            }
        }

        // Deep copy of monitor
        unmanagedCopy.realmSet$monitor(ei.a(realmSource.realmGet$monitor(), nextDepth, maxDepth, cache));
        unmanagedCopy.realmSet$help_image_url(realmSource.realmGet$help_image_url());
        unmanagedCopy.realmSet$formId(realmSource.realmGet$formId());
        unmanagedCopy.realmSet$isDependent(realmSource.realmGet$isDependent());
        unmanagedCopy.realmSet$isGroupChild(realmSource.realmGet$isGroupChild());
        unmanagedCopy.realmSet$isDynamicLabel(realmSource.realmGet$isDynamicLabel());
        return unmanagedObject;
    }

    /**
     * Overwrites every field except objectId on an existing managed Question with newObject's
     * values, always passing true as the update flag for linked and listed objects it copies. A
     * null single link in the source clears the target link. Lists of equal size are rewritten
     * position by position with set; otherwise the target list is cleared and refilled, and a null
     * source list leaves it empty.
     */
    static Question update(Realm realm, Question realmObject, Question newObject, Map<RealmModel, RealmObjectProxy> cache) {
        fp realmObjectTarget = (fp) realmObject;
        fp realmObjectSource = (fp) newObject;
        realmObjectTarget.realmSet$title(realmObjectSource.realmGet$title());
        realmObjectTarget.realmSet$description(realmObjectSource.realmGet$description());
        realmObjectTarget.realmSet$isActive(realmObjectSource.realmGet$isActive());

        QuestionType questionTypeObj = realmObjectSource.realmGet$questionType();
        if (questionTypeObj == null) {
            realmObjectTarget.realmSet$questionType(null);
        } else {
            QuestionType cachequestionType = (QuestionType) cache.get(questionTypeObj);
            if (cachequestionType != null) {
                realmObjectTarget.realmSet$questionType(cachequestionType);
            } else {
                realmObjectTarget.realmSet$questionType(fq.a(realm, questionTypeObj, true, cache));
            }
        }

        PluginType pluginTypeObj = realmObjectSource.realmGet$pluginType();
        if (pluginTypeObj == null) {
            realmObjectTarget.realmSet$pluginType(null);
        } else {
            PluginType cachepluginType = (PluginType) cache.get(pluginTypeObj);
            if (cachepluginType != null) {
                realmObjectTarget.realmSet$pluginType(cachepluginType);
            } else {
                realmObjectTarget.realmSet$pluginType(ew.a(realm, pluginTypeObj, true, cache));
            }
        }

        Filter filterObj = realmObjectSource.realmGet$filter();
        if (filterObj == null) {
            realmObjectTarget.realmSet$filter(null);
        } else {
            Filter cachefilter = (Filter) cache.get(filterObj);
            if (cachefilter != null) {
                realmObjectTarget.realmSet$filter(cachefilter);
            } else {
                realmObjectTarget.realmSet$filter(cy.a(realm, filterObj, true, cache));
            }
        }

        Group groupObj = realmObjectSource.realmGet$group();
        if (groupObj == null) {
            realmObjectTarget.realmSet$group(null);
        } else {
            Group cachegroup = (Group) cache.get(groupObj);
            if (cachegroup != null) {
                realmObjectTarget.realmSet$group(cachegroup);
            } else {
                realmObjectTarget.realmSet$group(dm.a(realm, groupObj, true, cache));
            }
        }

        Settings settingsObj = realmObjectSource.realmGet$settings();
        if (settingsObj == null) {
            realmObjectTarget.realmSet$settings(null);
        } else {
            Settings cachesettings = (Settings) cache.get(settingsObj);
            if (cachesettings != null) {
                realmObjectTarget.realmSet$settings(cachesettings);
            } else {
                realmObjectTarget.realmSet$settings(gy.a(realm, settingsObj, true, cache));
            }
        }

        realmObjectTarget.realmSet$alias(realmObjectSource.realmGet$alias());
        realmObjectTarget.realmSet$lastPublishedId(realmObjectSource.realmGet$lastPublishedId());

        Conditionality conditionalityObj = realmObjectSource.realmGet$conditionality();
        if (conditionalityObj == null) {
            realmObjectTarget.realmSet$conditionality(null);
        } else {
            Conditionality cacheconditionality = (Conditionality) cache.get(conditionalityObj);
            if (cacheconditionality != null) {
                realmObjectTarget.realmSet$conditionality(cacheconditionality);
            } else {
                realmObjectTarget.realmSet$conditionality(bo.a(realm, conditionalityObj, true, cache));
            }
        }

        realmObjectTarget.realmSet$order(realmObjectSource.realmGet$order());
        realmObjectTarget.realmSet$displayOrder(realmObjectSource.realmGet$displayOrder());
        realmObjectTarget.realmSet$subOrder(realmObjectSource.realmGet$subOrder());
        realmObjectTarget.realmSet$groupLabelId(realmObjectSource.realmGet$groupLabelId());
        realmObjectTarget.realmSet$groupId(realmObjectSource.realmGet$groupId());
        realmObjectTarget.realmSet$type(realmObjectSource.realmGet$type());
        realmObjectTarget.realmSet$isMandatory(realmObjectSource.realmGet$isMandatory());

        RealmList<MultipleChoiceOptionCode> choiceOptionsList = realmObjectSource.realmGet$choiceOptions();
        RealmList<MultipleChoiceOptionCode> choiceOptionsRealmList = realmObjectTarget.realmGet$choiceOptions();
        // Example: target holds 3 options and source has 3, so set runs for 0, 1 and 2; a source
        // of 2 clears the target and adds 2; a null source clears it and adds nothing.
        if (choiceOptionsList != null && choiceOptionsList.size() == choiceOptionsRealmList.size()) {
            int objects = choiceOptionsList.size();
            for (int i = 0; i < objects; i++) {
                MultipleChoiceOptionCode choiceOptionsItem = choiceOptionsList.get(i);
                MultipleChoiceOptionCode cachechoiceOptions = (MultipleChoiceOptionCode) cache.get(choiceOptionsItem);
                if (cachechoiceOptions != null) {
                    choiceOptionsRealmList.set(i, cachechoiceOptions);
                } else {
                    choiceOptionsRealmList.set(i, eo.a(realm, choiceOptionsItem, true, cache));
                }
            }
        } else {
            choiceOptionsRealmList.clear();
            if (choiceOptionsList != null) {
                for (int i = 0; i < choiceOptionsList.size(); i++) {
                    MultipleChoiceOptionCode choiceOptionsItem = choiceOptionsList.get(i);
                    MultipleChoiceOptionCode cachechoiceOptions = (MultipleChoiceOptionCode) cache.get(choiceOptionsItem);
                    if (cachechoiceOptions != null) {
                        choiceOptionsRealmList.add(cachechoiceOptions);
                    } else {
                        choiceOptionsRealmList.add(eo.a(realm, choiceOptionsItem, true, cache));
                    }
                }
            }
        }

        RealmList<Question> groupQuestionsList = realmObjectSource.realmGet$groupQuestions();
        RealmList<Question> groupQuestionsRealmList = realmObjectTarget.realmGet$groupQuestions();
        if (groupQuestionsList != null && groupQuestionsList.size() == groupQuestionsRealmList.size()) {
            int objects = groupQuestionsList.size();
            for (int i = 0; i < objects; i++) {
                Question groupQuestionsItem = groupQuestionsList.get(i);
                Question cachegroupQuestions = (Question) cache.get(groupQuestionsItem);
                if (cachegroupQuestions != null) {
                    groupQuestionsRealmList.set(i, cachegroupQuestions);
                } else {
                    // A nested question is copied or updated through fo.a with update true,
                    // reusing the same cache.
                    groupQuestionsRealmList.set(i, fo.a(realm, groupQuestionsItem, true, cache));
                }
            }
        } else {
            groupQuestionsRealmList.clear();
            if (groupQuestionsList != null) {
                for (int i = 0; i < groupQuestionsList.size(); i++) {
                    Question groupQuestionsItem = groupQuestionsList.get(i);
                    Question cachegroupQuestions = (Question) cache.get(groupQuestionsItem);
                    if (cachegroupQuestions != null) {
                        groupQuestionsRealmList.add(cachegroupQuestions);
                    } else {
                        groupQuestionsRealmList.add(fo.a(realm, groupQuestionsItem, true, cache));
                    }
                }
            }
        }

        RealmList<Question> groupLabelsList = realmObjectSource.realmGet$groupLabels();
        RealmList<Question> groupLabelsRealmList = realmObjectTarget.realmGet$groupLabels();
        if (groupLabelsList != null && groupLabelsList.size() == groupLabelsRealmList.size()) {
            int objects = groupLabelsList.size();
            for (int i = 0; i < objects; i++) {
                Question groupLabelsItem = groupLabelsList.get(i);
                Question cachegroupLabels = (Question) cache.get(groupLabelsItem);
                if (cachegroupLabels != null) {
                    groupLabelsRealmList.set(i, cachegroupLabels);
                } else {
                    groupLabelsRealmList.set(i, fo.a(realm, groupLabelsItem, true, cache));
                }
            }
        } else {
            groupLabelsRealmList.clear();
            if (groupLabelsList != null) {
                for (int i = 0; i < groupLabelsList.size(); i++) {
                    Question groupLabelsItem = groupLabelsList.get(i);
                    Question cachegroupLabels = (Question) cache.get(groupLabelsItem);
                    if (cachegroupLabels != null) {
                        groupLabelsRealmList.add(cachegroupLabels);
                    } else {
                        groupLabelsRealmList.add(fo.a(realm, groupLabelsItem, true, cache));
                    }
                }
            }
        }

        Monitor monitorObj = realmObjectSource.realmGet$monitor();
        if (monitorObj == null) {
            realmObjectTarget.realmSet$monitor(null);
        } else {
            Monitor cachemonitor = (Monitor) cache.get(monitorObj);
            if (cachemonitor != null) {
                realmObjectTarget.realmSet$monitor(cachemonitor);
            } else {
                realmObjectTarget.realmSet$monitor(ei.a(realm, monitorObj, true, cache));
            }
        }

        realmObjectTarget.realmSet$help_image_url(realmObjectSource.realmGet$help_image_url());
        realmObjectTarget.realmSet$formId(realmObjectSource.realmGet$formId());
        realmObjectTarget.realmSet$isDependent(realmObjectSource.realmGet$isDependent());
        realmObjectTarget.realmSet$isGroupChild(realmObjectSource.realmGet$isGroupChild());
        realmObjectTarget.realmSet$isDynamicLabel(realmObjectSource.realmGet$isDynamicLabel());
        return realmObject;
    }

    /**
     * Returns null until c() has run on this object.
     */
    @Override
    public ProxyState<?> d() {
        return proxyState;
    }

    /**
     * Combines the strings from proxyState.a().i() and proxyState.b().b().h() with the row value
     * c(), using the 31-multiplier scheme and 0 for a null string; the long is folded by XOR of
     * its two halves. Example: both strings null and row 5 give 31*(31*17+0)+0 = 16337, plus 5, so
     * 16342. Row 4294967297 folds to 4294967297 ^ 1 = 4294967296, whose int cast is 0.
     */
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

    /**
     * Two fo objects are equal when the same three values hashCode uses match: both strings
     * compared null-safely and c() compared as a long. getClass() must match exactly, so a plain
     * Question or any other subclass never equals an fo, which keeps equals consistent with
     * hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        fo aQuestion = (fo)o;

        String path = proxyState.a().i();
        String otherPath = aQuestion.proxyState.a().i();
        // Null-safe: two nulls count as equal, while one null and one non-null do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().h();
        String otherTableName = aQuestion.proxyState.b().b().h();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.b().c() != aQuestion.proxyState.b().c()) return false;

        return true;
    }
}
