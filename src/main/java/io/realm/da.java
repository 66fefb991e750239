/*
 * Backs a FormDiff with a stored row, and each of its six fields is a list of links to Form,
 * Question, RealmId or Rule rows. realm$injectObjectContext binds the proxy to a realm, a row and
 * the a_2 column indices, and it must run before any getter or setter, since all of them go
 * through proxyState and columnInfo. Each getter wraps the row's link list in a RealmList on first
 * use and caches it. Each setter first filters and converts the value while the object is under
 * construction, then rewrites the row's link list. Static helpers describe the schema, fill
 * objects from JSON, copy object graphs into a realm with a shared cache, and build detached
 * copies down to a depth limit, handing each linked item to de, fo, fs or gu according to its
 * type.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.Form;
import com.evrilix.collect.plus.data.model.FormDiff;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.data.model.RealmId;
import com.evrilix.collect.plus.data.model.Rule;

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

public class da extends FormDiff
        implements db, RealmObjectProxy {

    /**
     * Built once when the class loads. getExpectedObjectSchemaInfo returns this same instance on
     * every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Holds the column indices of the six list columns, taken from the object context in
     * realm$injectObjectContext. Every getter and setter reads its column index from here.
     */
    private a_2 columnInfo;
    /**
     * Holds the realm and row that this proxy reads and writes. realm$injectObjectContext checks
     * it for null, so its setup runs only the first time.
     */
    private ProxyState<FormDiff> proxyState;
    /**
     * Filled on the first realmGet$newForms call and returned by later calls, so repeated reads
     * give the same RealmList over the row's link list.
     */
    private RealmList<Form> newFormsList;
    /**
     * Caches the newQuestions wrapper in the same way as newFormsList.
     */
    private RealmList<Question> newQuestionsList;
    /**
     * Caches the deletedForms wrapper. It holds RealmId links, as do the next two fields.
     */
    private RealmList<RealmId> deletedFormsList;
    private RealmList<RealmId> deletedQuestionsList;
    private RealmList<RealmId> deletedRulesList;
    /**
     * Caches the newRules wrapper, which realmGet$newRules fills on first use.
     */
    private RealmList<Rule> newRulesList;

    da() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, default-value flag and excluded field names from
     * BaseRealm.objectContext into a new ProxyState. It also stores the context's column info.
     */
    @Override
    public void realm$injectObjectContext() {
        // The early return keeps an already bound proxy from being rebound to whatever the context
        // holds at a later call.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext realmThreadContext = BaseRealm.objectContext.get();
        // The cast requires the context to carry this class's a_2 column info. Any other
        // ColumnInfo subtype fails here with a ClassCastException.
        this.columnInfo = (a_2) realmThreadContext.getColumnInfo();
        this.proxyState = new ProxyState<FormDiff>(this);
        proxyState.setRealm$realm(realmThreadContext.getRealm());
        proxyState.setRow$realm(realmThreadContext.getRow());
        proxyState.setAcceptDefaultValue$realm(realmThreadContext.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(realmThreadContext.getExcludeFields());
    }

    /**
     * Checks the realm before touching the row, then builds the RealmList over the newForms link
     * list on first use and caches it in newFormsList.
     */
    @Override
    public RealmList<Form> realmGet$newForms() {
        proxyState.getRealm$realm().checkIfValid();
        // The cached list is returned without looking at the row again. It was built over the
        // row's OsList, not over a copy of its items.
        if (newFormsList != null) {
            return newFormsList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.newFormsIndex);
            newFormsList = new RealmList<Form>(Form.class, osList, proxyState.getRealm$realm());
            return newFormsList;
        }
    }

    /**
     * Handles the value in two stages. While the object is under construction, the value may be
     * dropped, or an unmanaged list may be rebuilt with realm copies. After that, the value's row
     * indices are written into the newForms link list of this row.
     */
    @Override
    public void realmSet$newForms(RealmList<Form> value) {
        // The checks in this block apply only while the proxy is still under construction. Calls
        // made later skip straight to writing the links.
        if (proxyState.isUnderConstruction()) {
            // When the context does not accept default values, any assignment made during
            // construction is ignored and the stored column stays as it is.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Excluded fields are filled by the creator after construction. For example,
            // createOrUpdateUsingJsonObject excludes "newForms" when the JSON has that key, so a
            // construction-time value must not write first.
            if (proxyState.getExcludeFields$realm().contains("newForms")) {
                return;
            }
            // Only an unmanaged list is rebuilt. A managed list already holds realm rows and goes
            // straight to the link writing below.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Form> original = value;
                value = new RealmList<Form>();
                for (Form item : original) {
                    // Null items and items already in a realm are kept as they are. Only unmanaged
                    // items go through copyToRealm, because linking needs each item's row index.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Runs for calls made during construction and for later calls alike, so a write to a realm
        // that fails checkIfValid stops before the row is read.
        proxyState.getRealm$realm().checkIfValid();
        // Reads the link list fresh from the row on each call instead of using the cached
        // newFormsList.
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.newFormsIndex);
        // Worked example: links.c() gives 3 and value holds 3 items. Position 0 gets the row index
        // of value.get(0), position 1 gets value.get(1), and so on, and links.b() is never called.
        if (value != null && value.size() == links.c()) {
            // Equal sizes: overwrite each position in place.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Each item is checked before the cast to RealmObjectProxy on the next line, which
                // needs the item to be proxy-backed to reach its row index.
                proxyState.checkValidObject(linkedObject);
                links.b(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // links.b() runs before the null check, so a null value still reaches it before the
            // method returns.
            links.b();
            // A null value ends the call here, with no links added.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Items are passed to links.b one at a time in the order of value.
                links.b(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Uses the same lazy, cached wrapping as realmGet$newForms, over the newQuestions column.
     */
    @Override
    public RealmList<Question> realmGet$newQuestions() {
        proxyState.getRealm$realm().checkIfValid();
        if (newQuestionsList != null) {
            return newQuestionsList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.newQuestionsIndex);
            newQuestionsList = new RealmList<Question>(Question.class, osList, proxyState.getRealm$realm());
            return newQuestionsList;
        }
    }

    /**
     * Follows the same two stages as realmSet$newForms for Question items, and checks the excluded
     * field name "newQuestions".
     */
    @Override
    public void realmSet$newQuestions(RealmList<Question> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("newQuestions")) {
                return;
            }
            // Builds a new unmanaged list, so the caller's list keeps its original unmanaged
            // items.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Question> original = value;
                value = new RealmList<Question>();
                for (Question item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.newQuestionsIndex);
        // Compares value's size with links.c() to choose between setting positions in place and
        // calling links.b() and then appending.
        if (value != null && value.size() == links.c()) {
            // Equal sizes: overwrite each position in place.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.b(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            links.b();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.b(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Wraps the deletedForms column as a RealmList of RealmId and caches it in deletedFormsList.
     */
    @Override
    public RealmList<RealmId> realmGet$deletedForms() {
        proxyState.getRealm$realm().checkIfValid();
        if (deletedFormsList != null) {
            return deletedFormsList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.deletedFormsIndex);
            deletedFormsList = new RealmList<RealmId>(RealmId.class, osList, proxyState.getRealm$realm());
            return deletedFormsList;
        }
    }

    /**
     * Writes RealmId links into the deletedForms column by the same rules as realmSet$newForms,
     * and checks the excluded field name "deletedForms".
     */
    @Override
    public void realmSet$deletedForms(RealmList<RealmId> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("deletedForms")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmId> original = value;
                value = new RealmList<RealmId>();
                for (RealmId item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // RealmId items that are not yet managed are copied into the realm so that
                        // their row index can be linked.
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.deletedFormsIndex);
        if (value != null && value.size() == links.c()) {
            // Equal sizes: overwrite each position in place.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.b(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Reached when value is null or its size differs from links.c().
            links.b();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.b(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Caches the deletedQuestions wrapper in deletedQuestionsList on the first call.
     */
    @Override
    public RealmList<RealmId> realmGet$deletedQuestions() {
        proxyState.getRealm$realm().checkIfValid();
        if (deletedQuestionsList != null) {
            return deletedQuestionsList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.deletedQuestionsIndex);
            deletedQuestionsList = new RealmList<RealmId>(RealmId.class, osList, proxyState.getRealm$realm());
            return deletedQuestionsList;
        }
    }

    /**
     * Writes RealmId links into the deletedQuestions column. It skips the write during
     * construction when defaults are not accepted or "deletedQuestions" is excluded.
     */
    @Override
    public void realmSet$deletedQuestions(RealmList<RealmId> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("deletedQuestions")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmId> original = value;
                value = new RealmList<RealmId>();
                for (RealmId item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.deletedQuestionsIndex);
        // A null value always takes the else branch, because of the value != null test here.
        if (value != null && value.size() == links.c()) {
            // Equal sizes: overwrite each position in place.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.b(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            links.b();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.b(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Caches the deletedRules wrapper, a third RealmId list kept apart from deletedForms and
     * deletedQuestions.
     */
    @Override
    public RealmList<RealmId> realmGet$deletedRules() {
        proxyState.getRealm$realm().checkIfValid();
        if (deletedRulesList != null) {
            return deletedRulesList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.deletedRulesIndex);
            deletedRulesList = new RealmList<RealmId>(RealmId.class, osList, proxyState.getRealm$realm());
            return deletedRulesList;
        }
    }

    /**
     * Writes RealmId links into the deletedRules column by the same construction-time and
     * link-writing rules as the other setters.
     */
    @Override
    public void realmSet$deletedRules(RealmList<RealmId> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("deletedRules")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmId> original = value;
                value = new RealmList<RealmId>();
                for (RealmId item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.deletedRulesIndex);
        // The branch test depends on value being non-null, so size() is called only on a real
        // list.
        if (value != null && value.size() == links.c()) {
            // Equal sizes: overwrite each position in place.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.b(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            links.b();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.b(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Caches the newRules wrapper in newRulesList on the first call.
     */
    @Override
    public RealmList<Rule> realmGet$newRules() {
        proxyState.getRealm$realm().checkIfValid();
        if (newRulesList != null) {
            return newRulesList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.newRulesIndex);
            newRulesList = new RealmList<Rule>(Rule.class, osList, proxyState.getRealm$realm());
            return newRulesList;
        }
    }

    /**
     * Writes Rule links into the newRules column. During construction, unmanaged Rule items are
     * copied into the realm first.
     */
    @Override
    public void realmSet$newRules(RealmList<Rule> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("newRules")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Rule> original = value;
                value = new RealmList<Rule>();
                for (Rule item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.newRulesIndex);
        // As in the other setters, a same-size value sets each position, and any other value,
        // including null, goes through links.b() first.
        if (value != null && value.size() == links.c()) {
            // Equal sizes: overwrite each position in place.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.b(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            links.b();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.b(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Declares the "FormDiff" schema with six LIST properties, each naming its target class: Form,
     * Question, RealmId three times, and Rule. These property names must match the names used by
     * a_2, the excluded-field checks and the JSON keys.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("FormDiff", 6, 0);
        builder.a("newForms", RealmFieldType.LIST, "Form");
        builder.a("newQuestions", RealmFieldType.LIST, "Question");
        builder.a("deletedForms", RealmFieldType.LIST, "RealmId");
        builder.a("deletedQuestions", RealmFieldType.LIST, "RealmId");
        builder.a("deletedRules", RealmFieldType.LIST, "RealmId");
        builder.a("newRules", RealmFieldType.LIST, "Rule");
        return builder.a();
    }

    /**
     * Returns the shared instance built at class load rather than building a new one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the six column indices against the given schema. See a_2.
     */
    public static a_2 createColumnInfo(OsSchemaInfo schemaInfo) {
        return new a_2(schemaInfo);
    }

    /**
     * Works in two passes. The first pass collects each of the six keys present in json into
     * excludeFields, so the new object's construction leaves those fields alone. The second pass
     * handles each present key: a JSON null calls the setter with null; otherwise the managed list
     * is cleared and one linked object is added per array element. Keys that are absent leave
     * their field as constructed.
     */
    public static FormDiff createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // The capacity 6 is one slot for each list field.
        final List<String> excludeFields = new ArrayList<String>(6);
        if (json.has("newForms")) {
            excludeFields.add("newForms");
        }
        if (json.has("newQuestions")) {
            excludeFields.add("newQuestions");
        }
        if (json.has("deletedForms")) {
            excludeFields.add("deletedForms");
        }
        if (json.has("deletedQuestions")) {
            excludeFields.add("deletedQuestions");
        }
        if (json.has("deletedRules")) {
            excludeFields.add("deletedRules");
        }
        if (json.has("newRules")) {
            excludeFields.add("newRules");
        }
        // The object is created before any list is filled, so linked items are added to a row that
        // already exists.
        FormDiff obj = realm.createObjectInternal(FormDiff.class, true, excludeFields);

        // The cast to db gives access to the proxy's realmGet$ and realmSet$ accessors.
        final db objProxy = (db) obj;
        if (json.has("newForms")) {
            if (json.isNull("newForms")) {
                objProxy.realmSet$newForms(null);
            } else {
                // Clearing first makes the JSON array replace the stored list instead of adding to
                // it. Example: {"newForms":[{},{}]} leaves exactly two links.
                objProxy.realmGet$newForms().clear();
                // getJSONArray and getJSONObject throw JSONException when the value is not an
                // array or an element is not an object, and that exception ends the method.
                JSONArray array = json.getJSONArray("newForms");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    // Each element is turned into a Form by de.createOrUpdateUsingJsonObject,
                    // which receives the same realm and update flag.
                    Form newFormsItem = de.createOrUpdateUsingJsonObject(realm, item, update);
                    objProxy.realmGet$newForms().add(newFormsItem);
                }
            }
        }
        if (json.has("newQuestions")) {
            if (json.isNull("newQuestions")) {
                objProxy.realmSet$newQuestions(null);
            } else {
                objProxy.realmGet$newQuestions().clear();
                JSONArray array = json.getJSONArray("newQuestions");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    // Question items come from fo with the same arguments.
                    Question newQuestionsItem = fo.createOrUpdateUsingJsonObject(realm, item, update);
                    objProxy.realmGet$newQuestions().add(newQuestionsItem);
                }
            }
        }
        if (json.has("deletedForms")) {
            if (json.isNull("deletedForms")) {
                objProxy.realmSet$deletedForms(null);
            } else {
                objProxy.realmGet$deletedForms().clear();
                JSONArray array = json.getJSONArray("deletedForms");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    // deletedForms, deletedQuestions and deletedRules all build their items with
                    // fs, which matches their shared RealmId target in the schema.
                    RealmId deletedFormsItem = fs.createOrUpdateUsingJsonObject(realm, item, update);
                    objProxy.realmGet$deletedForms().add(deletedFormsItem);
                }
            }
        }
        if (json.has("deletedQuestions")) {
            if (json.isNull("deletedQuestions")) {
                objProxy.realmSet$deletedQuestions(null);
            } else {
                objProxy.realmGet$deletedQuestions().clear();
                JSONArray array = json.getJSONArray("deletedQuestions");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    RealmId deletedQuestionsItem = fs.createOrUpdateUsingJsonObject(realm, item, update);
                    objProxy.realmGet$deletedQuestions().add(deletedQuestionsItem);
                }
            }
        }
        if (json.has("deletedRules")) {
            if (json.isNull("deletedRules")) {
                objProxy.realmSet$deletedRules(null);
            } else {
                objProxy.realmGet$deletedRules().clear();
                JSONArray array = json.getJSONArray("deletedRules");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    RealmId deletedRulesItem = fs.createOrUpdateUsingJsonObject(realm, item, update);
                    objProxy.realmGet$deletedRules().add(deletedRulesItem);
                }
            }
        }
        if (json.has("newRules")) {
            if (json.isNull("newRules")) {
                objProxy.realmSet$newRules(null);
            } else {
                objProxy.realmGet$newRules().clear();
                JSONArray array = json.getJSONArray("newRules");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    // Rule items for newRules come from gu.
                    Rule newRulesItem = gu.createOrUpdateUsingJsonObject(realm, item, update);
                    objProxy.realmGet$newRules().add(newRulesItem);
                }
            }
        }
        return obj;
    }

    /**
     * Returns the object unchanged when it already belongs to a realm on the same thread with the
     * same path. It throws when the object's realm is on another thread. Otherwise it returns a
     * copy made earlier in this operation if the cache has one, or calls copy.
     */
    public static FormDiff copyOrUpdate(Realm realm, FormDiff object, boolean update,
                                        Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so an object from another thread
                // is rejected even when the paths match.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // Two realms on the same thread with the same path count as the same target, so no
                // copy is made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext threadContext = BaseRealm.objectContext.get();
        // cache maps source objects to the copies already made in this operation.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FormDiff) cachedRealmObject;
        }

        return copy(realm, object, update, cache);
    }

    /**
     * Creates an empty managed FormDiff and records it in the cache before filling its lists.
     * Then, for each non-null source list, it clears the target list and adds each item either
     * from the cache or through the copyOrUpdate of the item's type.
     */
    public static FormDiff copy(Realm realm, FormDiff newObject, boolean update,
                                Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (FormDiff) cachedRealmObject;
        }

        // Collections.emptyList() excludes no fields, unlike the JSON path.
        FormDiff realmObject = realm.createObjectInternal(FormDiff.class, false, Collections.<String>emptyList());
        // Registering the copy before its lists are filled means a link that leads back to this
        // source object finds the copy in the cache instead of starting another copy.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        final db realmObjectSource = (db) newObject;
        final db realmObjectCopy = (db) realmObject;

        RealmList<Form> newFormsList = realmObjectSource.realmGet$newForms();
        if (newFormsList != null) {
            RealmList<Form> newFormsRealmList = realmObjectCopy.realmGet$newForms();
            // Clearing leaves the target list holding only the items copied from the source, in
            // source order.
            newFormsRealmList.clear();
            for (int i = 0; i < newFormsList.size(); i++) {
                Form newFormsItem = newFormsList.get(i);
                // The cache lookup lets an item that appears twice be copied once. For example,
                // one RealmId in both deletedForms and deletedQuestions becomes one copy that is
                // linked from both lists.
                Form cachefield = (Form) cache.get(newFormsItem);
                if (cachefield != null) {
                    newFormsRealmList.add(cachefield);
                } else {
                    // Passing the same cache on makes de's copying share this operation's record
                    // of copies.
                    newFormsRealmList.add(de.copyOrUpdate(realm, newFormsItem, update, cache));
                }
            }
        }

        RealmList<Question> newQuestionsList = realmObjectSource.realmGet$newQuestions();
        if (newQuestionsList != null) {
            RealmList<Question> newQuestionsRealmList = realmObjectCopy.realmGet$newQuestions();
            newQuestionsRealmList.clear();
            for (int i = 0; i < newQuestionsList.size(); i++) {
                Question newQuestionsItem = newQuestionsList.get(i);
                Question cachefield = (Question) cache.get(newQuestionsItem);
                if (cachefield != null) {
                    newQuestionsRealmList.add(cachefield);
                } else {
                    newQuestionsRealmList.add(fo.copyOrUpdate(realm, newQuestionsItem, update, cache));
                }
            }
        }

        RealmList<RealmId> deletedFormsList = realmObjectSource.realmGet$deletedForms();
        if (deletedFormsList != null) {
            RealmList<RealmId> deletedFormsRealmList = realmObjectCopy.realmGet$deletedForms();
            deletedFormsRealmList.clear();
            for (int i = 0; i < deletedFormsList.size(); i++) {
                RealmId deletedFormsItem = deletedFormsList.get(i);
                RealmId cachefield = (RealmId) cache.get(deletedFormsItem);
                if (cachefield != null) {
                    deletedFormsRealmList.add(cachefield);
                } else {
                    // RealmId items in the three deleted lists are copied through fs.
                    deletedFormsRealmList.add(fs.copyOrUpdate(realm, deletedFormsItem, update, cache));
                }
            }
        }

        RealmList<RealmId> deletedQuestionsList = realmObjectSource.realmGet$deletedQuestions();
        if (deletedQuestionsList != null) {
            RealmList<RealmId> deletedQuestionsRealmList = realmObjectCopy.realmGet$deletedQuestions();
            deletedQuestionsRealmList.clear();
            for (int i = 0; i < deletedQuestionsList.size(); i++) {
                RealmId deletedQuestionsItem = deletedQuestionsList.get(i);
                RealmId cachefield = (RealmId) cache.get(deletedQuestionsItem);
                if (cachefield != null) {
                    deletedQuestionsRealmList.add(cachefield);
                } else {
                    deletedQuestionsRealmList.add(fs.copyOrUpdate(realm, deletedQuestionsItem, update, cache));
                }
            }
        }

        RealmList<RealmId> deletedRulesList = realmObjectSource.realmGet$deletedRules();
        if (deletedRulesList != null) {
            RealmList<RealmId> deletedRulesRealmList = realmObjectCopy.realmGet$deletedRules();
            deletedRulesRealmList.clear();
            for (int i = 0; i < deletedRulesList.size(); i++) {
                RealmId deletedRulesItem = deletedRulesList.get(i);
                RealmId cachefield = (RealmId) cache.get(deletedRulesItem);
                if (cachefield != null) {
                    deletedRulesRealmList.add(cachefield);
                } else {
                    deletedRulesRealmList.add(fs.copyOrUpdate(realm, deletedRulesItem, update, cache));
                }
            }
        }

        RealmList<Rule> newRulesList = realmObjectSource.realmGet$newRules();
        if (newRulesList != null) {
            RealmList<Rule> newRulesRealmList = realmObjectCopy.realmGet$newRules();
            newRulesRealmList.clear();
            for (int i = 0; i < newRulesList.size(); i++) {
                Rule newRulesItem = newRulesList.get(i);
                Rule cachefield = (Rule) cache.get(newRulesItem);
                if (cachefield != null) {
                    newRulesRealmList.add(cachefield);
                } else {
                    // Rule items are copied through gu with the shared cache.
                    newRulesRealmList.add(gu.copyOrUpdate(realm, newRulesItem, update, cache));
                }
            }
        }
        return realmObject;
    }

    /**
     * Builds an unmanaged FormDiff from a managed one. It returns null for a null object or when
     * currentDepth exceeds maxDepth, and sets the lists to null when currentDepth equals maxDepth.
     * Example: with maxDepth 2, a FormDiff reached at depth 0 gets six new lists whose items are
     * detached at depth 1. The same FormDiff reached at depth 2 gets all six lists set to null.
     */
    public static FormDiff createDetachedCopy(FormDiff realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache is keyed by the managed object and records the shallowest depth at which it
        // has been copied.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        FormDiff unmanagedObject;
        if (cachedObject != null) {
            // Seen before: return it unless it is now reached at a shallower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (FormDiff) cachedObject.object;
            }
            // A shallower visit reuses the same unmanaged object, lowers minDepth and refills its
            // lists below, because it may reach links that the deeper visit cut off. Example:
            // first reached at depth 2 with maxDepth 2, then at depth 1, its lists are rebuilt
            // with items at depth 2.
            unmanagedObject = (FormDiff) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new FormDiff();
            // The new copy is cached before its lists are filled, so a link that leads back to
            // this object returns this copy instead of recursing again.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        final db unmanagedCopy = (db) unmanagedObject;
        final db realmSource = (db) realmObject;
        // At the depth limit, the field is set to null rather than to an empty list.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$newForms(null);
        } else {
            RealmList<Form> managednewFormsList = realmSource.realmGet$newForms();
            RealmList<Form> unmanagednewFormsList = new RealmList<Form>();
            unmanagedCopy.realmSet$newForms(unmanagednewFormsList);
            // Each level of links adds one to the depth that the callee checks against maxDepth.
            int nextDepth = currentDepth + 1;
            int size = managednewFormsList.size();
            for (int i = 0; i < size; i++) {
                // Items are added in managed-list order, including any value that de returns for a
                // given position.
                Form item = de.createDetachedCopy(managednewFormsList.get(i), nextDepth, maxDepth, cache);
                unmanagednewFormsList.add(item);
            }
        }
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$newQuestions(null);
        } else {
            RealmList<Question> managednewQuestionsList = realmSource.realmGet$newQuestions();
            RealmList<Question> unmanagednewQuestionsList = new RealmList<Question>();
            unmanagedCopy.realmSet$newQuestions(unmanagednewQuestionsList);
            int nextDepth = currentDepth + 1;
            int size = managednewQuestionsList.size();
            for (int i = 0; i < size; i++) {
                Question item = fo.createDetachedCopy(managednewQuestionsList.get(i), nextDepth, maxDepth, cache);
                unmanagednewQuestionsList.add(item);
            }
        }
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$deletedForms(null);
        } else {
            RealmList<RealmId> manageddeletedFormsList = realmSource.realmGet$deletedForms();
            RealmList<RealmId> unmanageddeletedFormsList = new RealmList<RealmId>();
            unmanagedCopy.realmSet$deletedForms(unmanageddeletedFormsList);
            int nextDepth = currentDepth + 1;
            int size = manageddeletedFormsList.size();
            for (int i = 0; i < size; i++) {
                // Each RealmId in deletedForms is detached through fs at the next depth.
                RealmId item = fs.createDetachedCopy(manageddeletedFormsList.get(i), nextDepth, maxDepth, cache);
                unmanageddeletedFormsList.add(item);
            }
        }
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$deletedQuestions(null);
        } else {
            RealmList<RealmId> manageddeletedQuestionsList = realmSource.realmGet$deletedQuestions();
            RealmList<RealmId> unmanageddeletedQuestionsList = new RealmList<RealmId>();
            unmanagedCopy.realmSet$deletedQuestions(unmanageddeletedQuestionsList);
            int nextDepth = currentDepth + 1;
            int size = manageddeletedQuestionsList.size();
            for (int i = 0; i < size; i++) {
                RealmId item = fs.createDetachedCopy(manageddeletedQuestionsList.get(i), nextDepth, maxDepth, cache);
                unmanageddeletedQuestionsList.add(item);
            }
        }
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$deletedRules(null);
        } else {
            RealmList<RealmId> manageddeletedRulesList = realmSource.realmGet$deletedRules();
            RealmList<RealmId> unmanageddeletedRulesList = new RealmList<RealmId>();
            unmanagedCopy.realmSet$deletedRules(unmanageddeletedRulesList);
            int nextDepth = currentDepth + 1;
            int size = manageddeletedRulesList.size();
            for (int i = 0; i < size; i++) {
                RealmId item = fs.createDetachedCopy(manageddeletedRulesList.get(i), nextDepth, maxDepth, cache);
                unmanageddeletedRulesList.add(item);
            }
        }
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$newRules(null);
        } else {
            RealmList<Rule> managednewRulesList = realmSource.realmGet$newRules();
            RealmList<Rule> unmanagednewRulesList = new RealmList<Rule>();
            unmanagedCopy.realmSet$newRules(unmanagednewRulesList);
            int nextDepth = currentDepth + 1;
            int size = managednewRulesList.size();
            for (int i = 0; i < size; i++) {
                // Rule items are detached through gu with the same cache, so objects shared across
                // lists come back as one unmanaged copy.
                Rule item = gu.createDetachedCopy(managednewRulesList.get(i), nextDepth, maxDepth, cache);
                unmanagednewRulesList.add(item);
            }
        }
        // Returns the cached object when it was reused, so callers that reach it through several
        // paths get the same instance.
        return unmanagedObject;
    }

    /**
     * Prints only the item count of each list, for example "FormDiff =
     * proxy[{newForms:RealmList<Form>[2]},…]". The items themselves are not printed. It returns
     * "Invalid object" when RealmObject.isValid fails.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("FormDiff = proxy[");
        stringBuilder.append("{newForms:");
        stringBuilder.append("RealmList<Form>[").append(realmGet$newForms().size()).append("]");
        stringBuilder.append("},");
        stringBuilder.append("{newQuestions:");
        stringBuilder.append("RealmList<Question>[").append(realmGet$newQuestions().size()).append("]");
        stringBuilder.append("},");
        stringBuilder.append("{deletedForms:");
        stringBuilder.append("RealmList<RealmId>[").append(realmGet$deletedForms().size()).append("]");
        stringBuilder.append("},");
        stringBuilder.append("{deletedQuestions:");
        stringBuilder.append("RealmList<RealmId>[").append(realmGet$deletedQuestions().size()).append("]");
        stringBuilder.append("},");
        stringBuilder.append("{deletedRules:");
        stringBuilder.append("RealmList<RealmId>[").append(realmGet$deletedRules().size()).append("]");
        stringBuilder.append("},");
        stringBuilder.append("{newRules:");
        stringBuilder.append("RealmList<Rule>[").append(realmGet$newRules().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the realm path, table name and row index, starting from 17 and multiplying by 31 at
     * each step. A null path or name adds 0, and rowIndex is folded to an int by XORing its high
     * 32 bits into its low ones, so rowIndex 5 adds 5. The result matches equals, which compares
     * the same three values.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing classes means only another da can be equal, not a plain FormDiff.
        if (o == null || getClass() != o.getClass()) return false;

        da aFormDiff = (da)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aFormDiff.proxyState.getRealm$realm().getPath();
        // Two null paths count as equal, and a null path never equals a non-null one.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aFormDiff.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // With the same path and table, the objects are equal exactly when they point at the same
        // row index.
        return proxyState.getRow$realm().getIndex() == aFormDiff.proxyState.getRow$realm().getIndex();
    }

    /**
     * Holds the index of each of the six FormDiff list columns. The constructor looks up the
     * "FormDiff" object schema and resolves each property by name. The override below copies all
     * six indices from one instance to another.
     */
    static final class a_2 extends ColumnInfo {
        long newFormsIndex;
        long newQuestionsIndex;
        long deletedFormsIndex;
        long deletedQuestionsIndex;
        long deletedRulesIndex;
        long newRulesIndex;

        a_2(OsSchemaInfo schemaInfo) {
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("FormDiff");
            this.newFormsIndex = a("newForms", "newForms", objectSchemaInfo);
            this.newQuestionsIndex = a("newQuestions", "newQuestions", objectSchemaInfo);
            this.deletedFormsIndex = a("deletedForms", "deletedForms", objectSchemaInfo);
            this.deletedQuestionsIndex = a("deletedQuestions", "deletedQuestions", objectSchemaInfo);
            this.deletedRulesIndex = a("deletedRules", "deletedRules", objectSchemaInfo);
            this.newRulesIndex = a("newRules", "newRules", objectSchemaInfo);
        }

        /**
         * Copies every index from src to dst. Both must be a_2, or the casts throw a
         * ClassCastException. A column added to this class needs a line here as well, or copies
         * would keep a stale index.
         */
        @Override
        protected final void a(ColumnInfo src, ColumnInfo dst) {
            final a_2 srcInfo = (a_2) src;
            final a_2 dstInfo = (a_2) dst;
            dstInfo.newFormsIndex = srcInfo.newFormsIndex;
            dstInfo.newQuestionsIndex = srcInfo.newQuestionsIndex;
            dstInfo.deletedFormsIndex = srcInfo.deletedFormsIndex;
            dstInfo.deletedQuestionsIndex = srcInfo.deletedQuestionsIndex;
            dstInfo.deletedRulesIndex = srcInfo.deletedRulesIndex;
            dstInfo.newRulesIndex = srcInfo.newRulesIndex;
        }
    }
}
