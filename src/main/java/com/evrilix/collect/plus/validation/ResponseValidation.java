/*
 * Checks one stored form response against its form definition and collects human-readable error
 * strings instead of stopping at the first problem. validateResponse refreshes the Realm and can
 * sanitize the data first. It then checks response fields, the fields of each answer, each parent
 * question's answer presence and structure and, unless remote config marks this build as
 * deprecated, custom label groups, repeat-rule label groups and skip logic. Every check appends
 * through addError to the shared errors and questionIds lists. saveAndReturn attaches the errors,
 * plus JSON dumps when there are any, then closes the Realm and stops the performance trace. The
 * lists are never cleared and the Realm is closed at the end, so each instance serves a single
 * validateResponse call.
 */
package com.evrilix.collect.plus.validation;

import android.content.Context;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.util.Patterns;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.evrilix.collect.plus.data.dataOperation.AnswerDataOperation;
import com.evrilix.collect.plus.data.dataOperation.FormDataOperation;
import com.evrilix.collect.plus.data.dataOperation.ResponseDataOperation;
import com.evrilix.collect.plus.data.dataOperation.RuleDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IAnswerDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IFormDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IResponseDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IRuleDataOperation;
import com.evrilix.collect.plus.data.model.Action;
import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.data.model.Criteria;
import com.evrilix.collect.plus.data.model.Form;
import com.evrilix.collect.plus.data.model.MediaAnswer;
import com.evrilix.collect.plus.data.model.MultipleChoiceOptionCode;
import com.evrilix.collect.plus.data.model.Operand;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.data.model.Response;
import com.evrilix.collect.plus.data.model.ResponseValidationError;
import com.evrilix.collect.plus.data.model.Rule;
import com.evrilix.collect.plus.data.model.VisibilityStatus;
import com.evrilix.collect.plus.questionnaire.QuestionnaireUtils;
import com.evrilix.collect.plus.questionnaire.rules.CalculationComputation;
import com.evrilix.collect.plus.questionnaire.rules.PluginRuleComputation;
import com.evrilix.collect.plus.questionnaire.rules.RuleComputation;
import com.evrilix.collect.plus.questionnaire.rules.dao.RuleComputationDao;
import com.evrilix.collect.plus.questionnaire.rules.dao.RuleComputationLog;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.ImageUtil;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.VersionCheckUtils;
import com.evrilix.collect.plus.util.view.ParseConfigUtils;

import io.reactivex.Observable;
import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResponseValidation implements IResponseValidation {

    private final String TAG = ResponseValidation.class.getSimpleName();
    /**
     * Messages gathered by every check, in the order found; messages tied to a question carry a "
     * | " and the question id, e.g. "answer is null | q1". saveAndReturn hands this same list to
     * the returned error.
     */
    private ArrayList<String> errors;
    /**
     * Question ids recorded by the two-argument addError, duplicates included; they are only
     * logged after the checks and are not returned. Several label helpers declare a local array
     * with the same name that hides this field inside them.
     */
    private ArrayList<String> questionIds;
    private IAnswerDataOperation answerDataOperation;
    private IFormDataOperation formDataOperation;
    private IResponseDataOperation responseDataOperation;
    private IRuleDataOperation ruleDataOperation;
    private Context context;
    /**
     * Questions supplied by the caller; used only to test whether a custom group or a repeat
     * target is present before its label checks run, and never re-read from Realm.
     */
    private List<Question> visibleQuestions;
    /**
     * The one Realm shared by the four data-operation objects and every computation call made
     * here; saveAndReturn or the catch in validateResponse closes it.
     */
    private Realm realm;
    /**
     * Set only after validateResponse has found a response; the label and skip-logic helpers read
     * these two fields, so they must run after that assignment.
     */
    private String responseId;
    private int responseVersionNumber;

    /**
     * Performance trace, started in validateResponse and stopped exactly once on either the normal
     * or the exception path.
     */
    private Trace trace;

    /**
     * When true, ResponseCleaner sanitizes the form and response before any check reads them.
     */
    private final boolean isResponseCleanerEnabled;

    /**
     * Opens the default Realm for this instance; this object then owns it and closes it when
     * validation ends.
     */
    public ResponseValidation(List<Question> visibleQuestions, Context context, final boolean isResponseCleanerEnabled) {
        this(Realm.getDefaultInstance(), visibleQuestions, context, isResponseCleanerEnabled);
    }

    /**
     * Sets up all state; the data operations are built first because everything else reads through
     * them.
     */
    private ResponseValidation(Realm realm, List<Question> visibleQuestions, Context context, final boolean isResponseCleanerEnabled) {
        this.realm = realm;
        setDataOperation(realm);
        this.visibleQuestions = visibleQuestions;
        errors = new ArrayList<>();
        questionIds = new ArrayList<>();
        this.context = context;
        this.isResponseCleanerEnabled = isResponseCleanerEnabled;
        // The trace is started only in validateResponse and stopped in saveAndReturn, or when
        // validateResponse throws, so each instance times one validation.
        this.trace = FirebasePerformance.getInstance().newTrace("response_validation");
        // Tags the trace with the current user id before it is started, so every validation is
        // attributable.
        this.trace.putAttribute("userId",AppUtils.getCurrentUserId(context));
    }

    /**
     * Rebinds the four data-operation objects to the given Realm; it does not change the realm
     * field that direct queries in this class use.
     */
    public void setDataOperation(Realm realm) {
        answerDataOperation = new AnswerDataOperation(realm);
        formDataOperation = new FormDataOperation(realm);
        ruleDataOperation = new RuleDataOperation(realm);
        responseDataOperation = new ResponseDataOperation(realm);
    }

    /**
     * Single exit of a validation: the error object always gets the collected list, but the
     * response, form and rule-log dumps are built only when some error exists. They read through
     * the Realm, so they must come before it is closed. Rule logs are fetched by the responseId
     * field, which is set only once a response was found.
     */
    private ResponseValidationError saveAndReturn(ResponseValidationError error) {
        error.setErrors(errors);
        if (!error.getErrors().isEmpty()) {
            error.setResponse(getResponseObjectString(error.getResponseId()));
            error.setForm(getFormObject(error.getFormId()));
            error.setRuleComputationLogs(getRuleComputationLogs(responseId));
        }
        // Closing here ends every managed object read during validation; anything kept in the
        // returned error must already be a detached copy.
        if (this.realm != null && !this.realm.isClosed())
            this.realm.close();
        // Stopping the trace here pairs with the start in validateResponse for every normal return
        // path.
        trace.stop();
        return error;
    }

    /**
     * Copies the resolved computation logs for a response into a new RealmList so they can be
     * attached to the error object; no logs gives an empty list rather than null.
     */
    private RealmList<RuleComputationLog> getRuleComputationLogs(String responseId) {

        RuleComputationDao ruleComputationDao = new RuleComputationDao();
        List<RuleComputationLog> ruleComputationLogs = ruleComputationDao.getResolvedLogs(responseId);

        if(ruleComputationLogs.size() == 0) {
            return new RealmList<>();
        }else {
            RealmList<RuleComputationLog> logs = new RealmList<>();
            logs.addAll(ruleComputationLogs);
            return logs;
        }

    }

    /**
     * Builds a debugging dump of the response: loads all its answers and visibility statuses, lets
     * the data operation assemble a detached Response holding them, and serializes it with Gson.
     */
    private String getResponseObjectString(String responseId) {

        RealmResults<Answer> answers = answerDataOperation.getAllAnswerByResponseId(responseId);
        RealmResults<VisibilityStatus> visibilityStatuses = ruleDataOperation.getQuestionVisibilityStatusByResponseId(responseId);

        Response response = responseDataOperation.getResponseByResponseId(responseId);
        response = responseDataOperation.getUnmanagedResponseForDump(response, answers, visibilityStatuses);

        try {
            // serializeNulls keeps absent fields in the dump as explicit nulls, so a missing value
            // shows up as such instead of vanishing.
            return new GsonBuilder().serializeNulls().create().toJson(response);
        } catch (Exception e) {
            // A serialization failure never escapes; the dump becomes a small JSON object whose
            // "error" property holds the exception message.
            JsonObject object = new JsonObject();
            object.addProperty("error", e.getMessage());

            return object.toString();
        }

    }

    /**
     * Builds a debugging dump of the form together with all its questions and rules; returns an
     * empty string when no form is found.
     */
    private String getFormObject(String formId) {
        RealmResults<Question> questions = formDataOperation.getAllFormQuestions(formId);
        RealmResults<Rule> rules = ruleDataOperation.getAllRulesByFormId(formId);
        Form form = formDataOperation.getFormByFormId(formId);

        if (form == null)
            return "";

        // A detached copy lets the question and rule lists be replaced without a write transaction
        // and without touching the stored form.
        Form unmanagedForm = realm.copyFromRealm(form);

        if(unmanagedForm == null)
            return "";

        RealmList<Question> realmList = new RealmList<>();
        // Questions and rules are also copied out of Realm, so the serialized graph contains no
        // managed objects.
        realmList.addAll(realm.copyFromRealm(questions));
        unmanagedForm.setQuestionObjects(realmList);

        RealmList<Rule> rulesRealmList = new RealmList<>();
        rulesRealmList.addAll(realm.copyFromRealm(rules));
        unmanagedForm.setRuleObjects(rulesRealmList);

        try {
            // Same failure handling as the response dump: an exception gives a JSON object with an
            // "error" property.
            return new GsonBuilder().serializeNulls().create().toJson(unmanagedForm);
        } catch (Exception e) {
            JsonObject object = new JsonObject();
            object.addProperty("error", e.getMessage());
            return object.toString();
        }
    }

    /**
     * Entry point: runs every check stage in order and always returns a ResponseValidationError,
     * empty lists meaning valid. Runtime exceptions are rethrown after the same cleanup that
     * saveAndReturn performs.
     */
    @Override
    public ResponseValidationError validateResponse(String formId, String responseId) {

        // Started outside the try block so the catch below can always stop it.
        trace.start();
        try {
        trace.putAttribute("formId",formId);

        // Brings this Realm up to the latest committed state, so records written elsewhere since
        // it was opened are seen by the checks.
        realm.refresh();

        Form form = formDataOperation.getFormByFormId(formId);
        Response response = responseDataOperation.getResponseByResponseId(responseId);

        // The cleaner runs before any lookup or check uses the data, and it receives form and
        // response before they are null-checked below.
        if (isResponseCleanerEnabled) {
            ResponseCleaner responseCleaner = new ResponseCleaner(realm);

            responseCleaner.sanitizeResponse(form, response);
        }


        ResponseValidationError error = new ResponseValidationError();

        // Without a form, nothing else can be compared; the returned error carries only this
        // message and no ids.
        if (form == null) {
            addError("Empty form cannot be validated");
            return saveAndReturn(error);
        }

        if (response != null) {

            // Identifying ids are copied onto the error first, so they are present even if later
            // checks stop early.
            error.setResponseId(response.getResponseId());
            error.setFormId(form.getFormId());
            error.setRevisionId(form.getRevisionId());

            // Detached copies of the version objects stay readable after saveAndReturn closes the
            // Realm.
            error.setAppVersion(response.getAppVersion() == null ? null : realm.copyFromRealm(response.getAppVersion()));
            error.setFormRevision(response.getFormRevision() == null ? null : realm.copyFromRealm(response.getFormRevision()));

            // These fields feed the label and skip-logic helpers, which run later in this method.
            this.responseId = response.getResponseId();
            this.responseVersionNumber = response.getVersionNumber();

            /************************~~~~Response checks~~~~|**************************************/
            checkResponseFieldsForEmptyAndNullValues(response);

            // The response must belong to this form; a mismatch is recorded and checking
            // continues.
            if (!form.getFormId().equals(response.getFormId())) {
                addError("form id doesn't match");
            }
            // Runs only when the response has a revision object; e.g. form revision "r7" against
            // response last-modified revision "r6" adds a message naming both values.
            if (response.getFormRevision() != null && !form.getRevisionId().equals(response.getFormRevision().getLastModifiedIn())) {
                addError("form revision id doesn't match Form: "+form.getRevisionId() +" Response: "+
                            response.getFormRevision().getLastModifiedIn());
            }
            // The form's user id must equal the object id of the response's creator; skipped when
            // the creator is missing.
            if (response.getCreatedBy() != null && !form.getUserId().equals(response.getCreatedBy().getObjectId())) {
                addError("form user id doesn't match");
            }


            /*****************~~~~Response checks~~~~~~~~******************/


            /******************~~~~Answer checks~~~~~|*****************/

            RealmResults<Answer> answers = answerDataOperation.getAnswerByResponseId(response.getResponseId());

            // An empty answer set is recorded but does not stop validation; later presence checks
            // then report each mandatory question as well.
            if (answers.isEmpty()) {
                addError("response answers is empty");
            }

            // Audio-audit requirements are checked here, independent of any answer.
            validateFormSettings(form, response);

            // Walks the answers from last to first; the first null met ends validation at once,
            // skipping the question, label and skip-logic stages, while messages found so far are
            // kept.
            for (int i = answers.size() - 1; i >= 0; i--) {
                Answer answer = answers.get(i);

                if (answer == null) {
                    addError("answer at index " + i + " is null.Stopping further checks");
                    return saveAndReturn(error);
                }
                // Field-level check only; type-specific structure is checked per question below.
                checkAnswerFieldsForEmptyAndNullValues(answer);
            }
            /*****************~~~~Answer checks~~~~~~~~******************/

            /*******************~~~~Question checks~~~~~~~~********************/
            RealmResults<Question> questions = formDataOperation.getParentQuestions(form);
            // Only parent questions of the form are covered here; repeat children are covered by
            // the label helpers.
            for (Question question : questions) {

                // A null question also ends validation early through saveAndReturn.
                if (question == null) {
                    addError("Question is null.Stopping further checks");
                    return saveAndReturn(error);
                }

                // Only an active answer is found here, so an inactive answer counts as missing and
                // is never passed to checkAnswerValidation from this loop.
                Answer answer = answers.where().equalTo("questionId", question.getObjectId()).equalTo("state", "active").findFirst();
                int questionType = QuestionnaireUtils.getQuestionType(question);
                // A missing answer is an error only for a mandatory question that is not dependent
                // and whose type code is none of 2, 24, 25 or 26.
                if (answer == null
                        && questionType != 2
                        && questionType != 26
                        && questionType != 25
                        && questionType != 24
                        && question.isMandatory()
                        && !question.isDependentQuestion()) {

                    // For type 4 with a dynamic-limit setting, the missing answer is reported only
                    // when the dynamic-limit dependency is satisfied in the parent context (the
                    // question's group id and an empty label).
                    if (QuestionnaireUtils.getQuestionType(question) == 4 && question.getSettings() != null
                            && question.getSettings().isDynamicLimit()) {
                        //If maxLimit has dynamic flow and it has dependency which is unsatisfied then do not add error
                        if (RuleComputation.isDynamicLimitDependencySatisfied(question, realm, responseId, question.getGroupId(), ""))
                            addError("Numerical answer with dynamic limits is null", question.getObjectId());

                    } else if (QuestionnaireUtils.getQuestionType(question) == 31) {
                        // Type 31 is checked through a CalculationComputation built with empty
                        // label and session values and the parent flag set; the missing answer
                        // counts only when its dependency is satisfied.
                        CalculationComputation calculationComputation = new CalculationComputation(response.getResponseId(), question.getObjectId(),
                                "", "", "", "", response.getVersionNumber(), true, realm, false, null);
                        if (calculationComputation.isDependencySatisfied())
                            addError("calculation answer is null", question.getObjectId());

                    } else if (QuestionnaireUtils.getQuestionType(question) == 32) {
                        //A plugin answer is only required when its dependencies are satisfied
                        if (PluginRuleComputation.isDependencySatisfied(realm, response.getResponseId(), question.getObjectId(), question.getGroupId(), "", question.getPluginType().getCode()))
                            addError("answer is null", question.getObjectId());

                    } else
                        addError("answer is null", question.getObjectId());
                }
                // Called for every parent question, answered or not; it returns at once on a null
                // answer, so only answered questions get structure checks.
                checkAnswerValidation(question, answer);
            }
            /*****************~~~~Question checks~~~~~~~~******************/

            boolean isDeprecated = isResponseValidationDeprecated(context);

            // Logs whether the deeper checks below are skipped.
            LogUtils.d(TAG, "*** FunctionName: " + "isResponseValidationDeprecated " + isDeprecated);

            // Reports an analytics event carrying the deprecation flag and a fixed app version
            // attribute.
            Answers.getInstance().logCustom(new CustomEvent("VerifySkipLogic Event")
                    .putCustomAttribute("isDeprecated", String.valueOf(isDeprecated))
                    .putCustomAttribute("appVersion", 20038));

            /*****************~~~~Skip Logic by Question & rules Mapping~~~~~~~~******************/

            if (!isDeprecated) {
                // These three stages run only when this build is not listed as deprecated; they
                // rely on responseId and responseVersionNumber being set above.
                verifyCustomLabels(form, answers);
                verifyDynamicGroupLabels(form, answers);
                verifySkipLogicByQuestionToRulesMapping(form, answers);
            }

            // The ids collected by addError are only logged here and not returned.
            LogUtils.d(TAG, "*** FunctionName: " + " error question id: " + questionIds);

            /*****************~~~~Skip Logic by Question & rules Mapping~~~~~~~~******************/

        } else {
            // With no response, the error carries no ids and no checks run.
            addError("Empty response cannot be submitted");
            return saveAndReturn(error);
        }
        // Normal exit after all stages.
        return saveAndReturn(error);
        } catch (RuntimeException e) {
            // Any runtime exception from a check closes the Realm and stops the trace, then the
            // caller sees the original exception; no partial error object is returned.
            if (this.realm != null && !this.realm.isClosed())
                this.realm.close();
            trace.stop();
            throw e;
        }
    }

    /**
     * The audit count is always fetched, but checked only when the form both requires and enables
     * audio audits; each of the two problems adds a separate message.
     */
    private void validateFormSettings(final Form form, final Response response) {
        final int auditCount = answerDataOperation.getAllAudits(response.getResponseId()).size();
        if((form.getFormSettings() != null && form.getFormSettings().isAudioAuditMandatory()) && form.getFormSettings().isAudioAuditEnabled()) {
            if(auditCount <= 0) {
                addError("audio audit is mandatory and enabled but no audits present");
            }

            // The media file for the response is looked up by response id; a missing, non-existent
            // or zero-length file all count as absent.
            File audioFile = ImageUtil.loadMediaFileFromStorage(context, response.getResponseId());
            if(audioFile == null || !audioFile.exists() || audioFile.length() == 0) {
                addError("audio audit is mandatory and enabled but no zip file created");
            }
        }
    }

    /*****************~~~~Comparison method for custom group labels~~~~~~~~******************/
    private void verifyCustomLabels(Form form, RealmResults<Answer> answers) {
        // Finds the form's active, non-dynamic LABEL questions, each standing for one instance of
        // a custom repeat group identified by the label's groupId.
        RealmResults<Question> labelQuestions = realm.where(Question.class)
                .equalTo("formId", form.getFormId())
                .equalTo("isActive", true)
                .equalTo("type", "LABEL")
                .equalTo("isDynamicLabel", false)
                .findAll();

        if (labelQuestions.size() == 0)
            return;

        // A snapshot keeps the iteration fixed even if the live results change while the loop
        // runs.
        List<Question> labelIterable =  labelQuestions.createSnapshot();

        for (int i = 0; i < labelIterable.size(); i++) {
            Question labelQuestion = labelIterable.get(i);
            if (labelQuestion == null)
                continue;

            // The group a label belongs to; labels whose group cannot be found are skipped.
            Question groupQuestion = formDataOperation.getQuestionById(labelQuestion.getGroupId());
            if (groupQuestion == null)
                continue;

            // blockingFirst throws when no visible question matches; that exception is caught and
            // leaves the flag false, meaning the group is not shown.
            boolean presentFlag = false;
            try {
                presentFlag = Observable.fromIterable(visibleQuestions)
                        .filter(question -> question.getObjectId().equalsIgnoreCase(groupQuestion.getObjectId()))
                        .blockingFirst() != null;
            } catch (Exception e) {
                //Exceptions ignored
            }

            // Only visible, mandatory groups have their label instances checked.
            if (!presentFlag || !groupQuestion.isMandatory())
                continue;

            // Mandatory child questions of the group; the two lists below remove those exempt for
            // this label.
            RealmList<Question> mandatoryGroupQuestions = formDataOperation.getMandatoryGroupQuestionsForRepeatGroupByGroupId(labelQuestion.getGroupId());


            //Numerical Questions with dynamic limits and mandatory flow and dependency unsatisfied : exceptional cases
            List<Question> numericals = Observable.fromIterable(mandatoryGroupQuestions)
                    .filter(question -> question.getQuestionType().getCode().equalsIgnoreCase("num"))
                    .filter(question -> question.getSettings() != null && question.getSettings().isDynamicLimit())
                    .filter(question -> !(RuleComputation.isDynamicLimitDependencySatisfied(question, realm, responseId, groupQuestion.getObjectId(), labelQuestion.getObjectId())))
                    .toList().blockingGet();

            //Calculation Questions with dependency unsatisfied : exceptional cases
            List<Question> calculationQuestionList = Observable.fromIterable(mandatoryGroupQuestions)
                    .filter(question -> question.getQuestionType().getCode().equalsIgnoreCase("cal"))
                    .filter(question -> !(new CalculationComputation(responseId, question.getObjectId(), groupQuestion.getObjectId(),
                            labelQuestion.getObjectId(), labelQuestion.getObjectId(), "",
                            responseVersionNumber, false, realm, false, null).isDependencySatisfied()))
                    .toList()
                    .blockingGet();
            // Example: 5 mandatory children, of which one dynamic-limit numeric and one
            // calculation have unsatisfied dependencies for this label, leaves 3 that must be
            // answered. Here the list returned by the data operation is modified itself.
            mandatoryGroupQuestions.removeAll(numericals);
            mandatoryGroupQuestions.removeAll(calculationQuestionList);


            // The label's own answer, matched by question id only.
            Answer labelAnswer = answers.where().equalTo("questionId", labelQuestion.getObjectId()).findFirst();

            // Groups with required children get an exact count check; groups with none only need
            // some answered child.
            if (mandatoryGroupQuestions.size() > 0 ) {

                if (labelAnswer == null) {
                    // A missing label answer is reported, but the child checks still run.
                    addError("Label answer is null for label:" + labelQuestion.getTitle(), labelQuestion.getObjectId());
                }

                // Local array that hides the questionIds field; toArray fills this pre-sized array
                // in place.
                String[] questionIds = new String[mandatoryGroupQuestions.size()];
                Observable.fromIterable(mandatoryGroupQuestions)
                        .map(Question::getObjectId)
                        .toList().blockingGet().toArray(questionIds);

                // Answers for this group and label instance that belong to a required child; LABEL
                // answers are excluded.
                RealmResults<Answer> groupChildAnswers = answers.where()
                        .equalTo("groupId", groupQuestion.getObjectId())
                        .equalTo("groupLabelId", labelQuestion.getObjectId())
                        .notEqualTo("questionTypeCode", "LABEL")
                        .in("questionId", questionIds)
                        .findAll(); //Eg, basic number, text question inside group repeat

                // Example: 3 required children but 2 matching answers adds this error; duplicate
                // answers for one child can also make the counts differ.
                if(mandatoryGroupQuestions.size() != groupChildAnswers.size()) {
                    addError("Custom-group-validation failed for label:" + labelQuestion.getTitle() + ", Answer object count not equal child question object count", groupQuestion.getObjectId());
                }

                // Each child answer then gets its type-specific structure check.
                for (Answer ans : groupChildAnswers) {

                    Question question = formDataOperation.getQuestionById(ans.getQuestionId());

                    //Skip questions that are no longer valid
                    if (question != null && question.isValid()) {
                        checkAnswerValidation(question, ans); //Checking internal answer objects(Structure)
                    }
                }
            } else { //Number of sub-group questions count = 0, which means not mandatory

                // Optional children of the group; the id used equals the label's groupId because
                // groupQuestion was looked up by it.
                RealmList<Question> nonMandatoryQuestions
                        = formDataOperation.getNotMandatoryGroupQuestionsForRepeatGroupByGroupId(groupQuestion.getObjectId());

                // A group with no children at all is reported and the label is skipped.
                if(nonMandatoryQuestions.size() == 0) {  //Groups without child questions
                    addError("No sub-group questions present of type Custom group repeat for label:" + labelQuestion.getTitle(), groupQuestion.getObjectId());
                    continue;
                }

                // Without required children, only a missing label answer is an error, and its
                // children are then not checked.
                if(labelAnswer == null) {
                    addError("Custom-group-validation failed for label:" + labelQuestion.getTitle(), groupQuestion.getObjectId());
                    continue;
                }

                // All non-label answers for this group and label, with no question-id filter.
                RealmResults<Answer> groupChildQuestionAnswers = answers.where()
                        .equalTo("groupId", groupQuestion.getObjectId())
                        .equalTo("groupLabelId", labelQuestion.getObjectId())
                        .notEqualTo("questionTypeCode", "LABEL")
                        .findAll(); //Eg, basic number, text question inside group repeat

                // The group has children but none of them is answered for this label.
                if(groupChildQuestionAnswers.size() == 0) { //Group has child questions but no answers of them
                    addError("No sub-group questions-answers present of type Custom group repeat for label:" + labelQuestion.getTitle(), groupQuestion.getObjectId());
                }

                // Each child answer found gets its structure check, skipping questions that no
                // longer exist or are invalid.
                for (Answer ans : groupChildQuestionAnswers) {
                    Question question = formDataOperation.getQuestionById(ans.getQuestionId());
                    //Skip questions that are no longer valid
                    if (question != null && question.isValid()) {
                        checkAnswerValidation(question, ans); //Checking internal answer objects(Structure)
                    }
                }
            }
        }
    }

    /*****************~~~~Comparison method for custom group labels~~~~~~~~******************/

    /*****************~~~~Label verification for numerical/mcq grouped questions~~~~~~~~******************/
    private void verifyDynamicGroupLabels(Form form, RealmResults<Answer> answers) {

        // Only repeat rules matter here; each one ties a source question to a repeat group target.
        RealmResults<Rule> rules = ruleDataOperation.getRulesByFormId(form.getFormId())
                .where()
                .equalTo("ruleType.code", "repeat")
                .findAll();


        // Null entries are skipped rather than ending the loop.
        for (Rule repeatRule : rules) {
            if (repeatRule == null)
                continue;

            Action action = null;
            Criteria criteria = null;
            try {
                // first() throws on empty results; the exception is logged, the missing part stays
                // null and the rule is skipped. Only the first active action and the first
                // criterion of each rule are used.
                action = ruleDataOperation.getActiveActionsByRuleId(repeatRule.getObjectId()).first();
                criteria = ruleDataOperation.getCriteriaByRuleId(repeatRule.getObjectId()).first();
            } catch (Exception e) {
                LogUtils.e(TAG, "Error: ", e);
            }

            // Both halves are needed: the criterion names the source question and the action names
            // the repeat target.
            if (criteria == null || action == null)
                continue;

            // The criterion operator selects how label ids are derived from the source answer.
            String operationCode = criteria.getOperator();

            if (operationCode == null)
                continue;

            // Operators other than these three are ignored.
            switch (operationCode) {

                // Each selected option should have a label instance.
                case "selected":
                    checkLabelsForMCQSelected(criteria, action, answers);
                    break;
                // Each unselected simple option should have a label instance.
                case "notSelected":
                    checkLabelsForMCQNotSelected(criteria, action, answers);
                    break;
                // The numeric answer sets how many instances exist.
                case "numerical":
                    checkLabelsForNumerical(criteria, action, answers);
                    break;
            }
        }
    }

    /**
     * The number answered for the source question fixes how many numbered labels the target group
     * must have, e.g. an answer of 3 requires labels "1", "2" and "3".
     */
    private void checkLabelsForNumerical(Criteria criteria, Action action, RealmResults<Answer> answers) {

        // Only the first operand is read; without one there is no source to count from.
        Operand operand = criteria.getOperands().where().findFirst();
        Answer answer;
        if (operand == null)
            return;
        else {
            String questionId = operand.getSourceId();
            // First answer for the source question in any state or group.
            answer = answers.where().equalTo("questionId", questionId).findFirst();
        }

        String targetQuestionId = action.getTargetId();

        // The repeat group this rule expands.
        Question targetQuestion = formDataOperation.getQuestionById(targetQuestionId);

        // When the target is null, the filter itself throws; that is caught too, and the check
        // below returns either way.
        boolean presentFlag = false;
        try {
            presentFlag = Observable.fromIterable(visibleQuestions)
                    .filter(question -> question.getObjectId().equalsIgnoreCase(targetQuestion.getObjectId()))
                    .blockingFirst() != null;
        } catch (Exception e) {
            //Exceptions ignored
        }

        if (targetQuestion == null || !presentFlag)
            return;

        // Mandatory children of the target group drive the strict path.
        RealmList<Question> mandatoryGroupQuestions = formDataOperation.getMandatoryGroupQuestionsForRepeatGroupByGroupId(targetQuestion.getObjectId());

        // With mandatory children, each label needs its exact set of required child answers;
        // otherwise only label and answer existence are checked.
        if(mandatoryGroupQuestions.size() > 0 ) {

            // Runs only for a mandatory target when the source answer exists and is numeric.
            if (targetQuestion.isMandatory() && answer != null && answer.getQuestionTypeCode().equalsIgnoreCase("num")) {

                // intValue truncates: 3.7 gives 3 labels, and 0 or a negative number gives none.
                int labelCount = answer.getNumber().intValue();
                for (int k = 1; k <= labelCount; k++) {

                    // Labels in numeric repeats are identified by their 1-based position as a
                    // string.
                    String labelIdentifier = String.valueOf(k);
                    Answer labelAnswer = answers.where()
                            .equalTo("groupLabelId", labelIdentifier)
                            .equalTo("groupId", targetQuestionId)
                            .equalTo("questionTypeCode", "LABEL")
                            .findFirst();
                    //Label is not answered
                    if (labelAnswer == null) {
                        // A missing label is reported and its children are not checked.
                        addError("Numerical-group-validation failed", targetQuestionId);
                        continue;
                    }

                    //Numerical Questions with dynamic limits and mandatory flow and dependency unsatisfied : exceptional cases
                    List<Question> numericals = Observable.fromIterable(mandatoryGroupQuestions)
                            .filter(question -> question.getQuestionType().getCode().equalsIgnoreCase("num"))
                            .filter(question -> question.getSettings() != null && question.getSettings().isDynamicLimit())
                            .filter(question -> !(RuleComputation.isDynamicLimitDependencySatisfied(question, realm,
                                    responseId, targetQuestionId, labelIdentifier)))
                            .toList()
                            .blockingGet();

                    //Calculation Questions with dependency unsatisfied : exceptional cases
                    List<Question> calculationQuestionList = Observable.fromIterable(mandatoryGroupQuestions)
                            .filter(question -> question.getQuestionType().getCode().equalsIgnoreCase("cal"))
                            .filter(question -> !(new CalculationComputation(responseId, question.getObjectId(), targetQuestionId,
                                    labelIdentifier, "", "", responseVersionNumber, false, realm, false, null).isDependencySatisfied()))
                            .toList().blockingGet();
                    // A fresh copy per label keeps the full mandatory list intact for the next
                    // label, because exemptions are re-evaluated with each label's own context.
                    List<Question> labelMandatoryQuestions = new ArrayList<>(mandatoryGroupQuestions);
                    labelMandatoryQuestions.removeAll(numericals);
                    labelMandatoryQuestions.removeAll(calculationQuestionList);

                    // Ids of the children that must be answered for this label, as an array for
                    // the in() query.
                    String[] questionIds = new String[labelMandatoryQuestions.size()];
                    Observable.fromIterable(labelMandatoryQuestions).map(Question::getObjectId)
                            .toList().blockingGet().toArray(questionIds);

                    // Non-label answers for label k that belong to a required child.
                    RealmResults<Answer> ansArrayChild = answers.where()
                            .equalTo("groupId", targetQuestionId)
                            .equalTo("groupLabelId", String.valueOf(k))
                            .notEqualTo("questionTypeCode", "LABEL")
                            .in("questionId", questionIds)
                            .findAll();

                    // Example: 4 required children but 3 answers for label "2" adds this error.
                    if (labelMandatoryQuestions.size() != ansArrayChild.size()) {
                        addError("Numerical-group-validation failed, Answer object count not equal child question object count", targetQuestionId);
                    }
                    // Each child answer found gets its structure check.
                    for (Answer ans : ansArrayChild) {
                        Question question = formDataOperation.getQuestionById(ans.getQuestionId());

                        //Skip questions that are no longer valid
                        if (question != null && question.isValid()) {
                            checkAnswerValidation(question, ans); //Checking internal answer objects(Structure)
                        }
                    }
                }
            }
        } else{
            //Number of sub-group questions count = 0, which means not mandatory
            if(formDataOperation.getNotMandatoryGroupQuestionsForRepeatGroupByGroupId(targetQuestion.getObjectId()).size() == 0 &&
                    targetQuestion.isMandatory()) {
                // A mandatory target group with no children at all is reported and nothing else is
                // checked for this rule.
                addError("No sub-group questions present of type Numerical group repeat", targetQuestionId);
                return;
            }
            // Unlike the strict path, this runs whether or not the target is mandatory.
            if (answer != null && answer.getQuestionTypeCode().equalsIgnoreCase("num")) {

                // Same truncation as above: the integer part of the answer is the label count.
                int labelCount = answer.getNumber().intValue();
                for (int k = 1; k <= labelCount; k++) {

                    Answer labelAnswer = answers.where()
                            .equalTo("groupLabelId", String.valueOf(k))
                            .equalTo("groupId", targetQuestionId)
                            .equalTo("questionTypeCode", "LABEL")
                            .findFirst();

                    //Label is not answered
                    if(labelAnswer == null && targetQuestion.isMandatory()) {
                        // A missing label is an error only when the target is mandatory; otherwise
                        // the else branch still looks for child answers of that label.
                        addError("Numerical-group-validation failed", targetQuestionId);
                    }
                    else {
                        // All non-label answers for label k, without a question-id filter.
                        RealmResults<Answer> ansArrayChild = answers.where()
                                .equalTo("groupId", targetQuestionId)
                                .equalTo("groupLabelId", String.valueOf(k))
                                .notEqualTo("questionTypeCode", "LABEL")
                                .findAll();

                        // A mandatory target needs at least one child answer per label.
                        if (ansArrayChild.size() == 0 && targetQuestion.isMandatory()) {
                            addError("No sub-group questions-answers present of type Numerical group repeat", targetQuestionId);
                        }
                        // Each child answer found gets its structure check.
                        for (Answer ans : ansArrayChild) {
                            Question question = formDataOperation.getQuestionById(ans.getQuestionId());

                            //Skip questions that are no longer valid
                            if (question != null && question.isValid()) {
                                checkAnswerValidation(question, ans); //Checking internal answer objects(Structure)
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * For a not-selected rule, every active simple or untyped option that the source answer did
     * not select must have its own label instance in the target group, identified by the option
     * id.
     */
    private void checkLabelsForMCQNotSelected(Criteria criteria, Action action, RealmResults<Answer> answers) {

        Operand operand = criteria.getOperands().where().findFirst();
        if (operand == null)
            return;

        String questionId = operand.getSourceId();

        // The source question is needed for its full list of options.
        Question question = formDataOperation.getQuestionById(questionId);
        Answer answer = answers.where().equalTo("questionId", questionId).findFirst();

        String targetQuestionId = action.getTargetId();

        Question targetQuestion = formDataOperation.getQuestionById(targetQuestionId);

        // The lambda uses question1 because a local named question already exists here.
        boolean presentFlag = false;
        try {
            presentFlag = Observable.fromIterable(visibleQuestions)
                    .filter(question1 -> question1.getObjectId().equalsIgnoreCase(targetQuestion.getObjectId()))
                    .blockingFirst() != null;
        } catch (Exception e) {
            //Exceptions ignored
        }

        if (targetQuestion == null || !presentFlag)
            return;

        // Mandatory children of the target group decide between the strict and the lenient path.
        RealmList<Question> mandatoryGroupQuestions = formDataOperation.getMandatoryGroupQuestionsForRepeatGroupByGroupId(targetQuestion.getObjectId());

        if(mandatoryGroupQuestions.size() > 0 ) {
            // The strict path also needs a mandatory target, a multiple-choice source answer and a
            // source question with an option list.
            if (targetQuestion.isMandatory() && answer != null && answer.getQuestionTypeCode().equalsIgnoreCase("mcq")
                    && question != null && question.getChoiceOptions() != null) {

                // Candidate labels: active options whose type is null or simple; special options
                // never create labels.
                RealmResults<MultipleChoiceOptionCode> unselectedOptions = question.getChoiceOptions()
                        .where()
                        .equalTo("isActive", true)
                        .beginGroup()
                        .isNull("type")
                        .or()
                        .equalTo("type", "simple")
                        .endGroup()
                        .findAll();

                // Example: options A, B and C with B selected gives labels "A" and "C"; B is
                // skipped because it was selected.
                for (MultipleChoiceOptionCode option : unselectedOptions) {

                    String labelIdentifier = option.getId();
                    MultipleChoiceOptionCode answerOption = answer.getOptions().where().equalTo("id", labelIdentifier).findFirst();

                    if (answerOption != null) {
                        continue;
                    } else {

                        // The label answer for this option inside the target group.
                        Answer labelAnswer = answers.where()
                                .equalTo("groupLabelId", labelIdentifier)
                                .equalTo("groupId", targetQuestionId)
                                .equalTo("questionTypeCode", "LABEL")
                                .findFirst();
                        // A missing label is reported and its children are not checked.
                        if (labelAnswer == null) {
                            addError("MCQ-not-Selected group validation failed", targetQuestionId);
                        }
                        else {

                            //Numerical Questions with dynamic limits and mandatory flow and dependency unsatisfied : exceptional cases
                            List<Question> numericals = Observable.fromIterable(mandatoryGroupQuestions)
                                    .filter(question1 -> question1.getQuestionType().getCode().equalsIgnoreCase("num"))
                                    .filter(question1 -> question1.getSettings() != null && question1.getSettings().isDynamicLimit())
                                    .filter(question1 -> !(RuleComputation.isDynamicLimitDependencySatisfied(question1, realm, responseId, targetQuestionId, labelIdentifier)))
                                    .toList().blockingGet();

                            //Calculation Questions with dependency unsatisfied : exceptional cases
                            List<Question> calculationQuestionList = Observable.fromIterable(mandatoryGroupQuestions)
                                    .filter(question1 -> question1.getQuestionType().getCode().equalsIgnoreCase("cal"))
                                    .filter(question1 -> !(new CalculationComputation(responseId, question1.getObjectId(), targetQuestionId,
                                            labelIdentifier, "", "", responseVersionNumber, false, realm, false, null).isDependencySatisfied()))
                                    .toList().blockingGet();
                            // A fresh copy per label, so the exemptions for one option do not
                            // affect the next.
                            List<Question> labelMandatoryQuestions = new ArrayList<>(mandatoryGroupQuestions);
                            labelMandatoryQuestions.removeAll(numericals);
                            labelMandatoryQuestions.removeAll(calculationQuestionList);

                            // Ids of the children still required for this label, as an array for
                            // the in() query.
                            String[] questionIds = new String[labelMandatoryQuestions.size()];
                            List<String> labelMandatoryQuestionIds = Observable.fromIterable(labelMandatoryQuestions).map(Question::getObjectId)
                                    .toList()
                                    .blockingGet();

                            labelMandatoryQuestionIds.toArray(questionIds);

                            // Non-label answers for this option label that belong to a required
                            // child.
                            RealmResults<Answer> ansArrayChild = answers.where()
                                    .equalTo("groupId", targetQuestionId)
                                    .equalTo("groupLabelId", labelIdentifier)
                                    .notEqualTo("questionTypeCode", "LABEL")
                                    .in("questionId", questionIds)
                                    .findAll();

                            // The required child count must equal the answers found.
                            if (labelMandatoryQuestions.size() != ansArrayChild.size()) {
                                addError("MCQ-not-Selected group validation failed, Answer object count not equal child question object count", targetQuestionId);
                            }

                            // Each child answer found gets its structure check.
                            for (Answer ans : ansArrayChild) {
                                Question question1 = formDataOperation.getQuestionById(ans.getQuestionId());

                                //Skip questions that are no longer valid
                                if (question1 != null && question1.isValid()) {
                                    checkAnswerValidation(question1, ans); //Checking internal answer objects(Structure)
                                }
                            }
                        }
                    }
                }
            }
        }else{
            //Number of sub-group questions count = 0, which means not mandatory
            if(formDataOperation.getNotMandatoryGroupQuestionsForRepeatGroupByGroupId(targetQuestion.getObjectId()).size() == 0 &&
                    targetQuestion.isMandatory()) {
                // A mandatory target with no children at all ends checking for this rule.
                addError("No sub-group questions present of type Numerical group repeat", targetQuestionId);
                return;
            }
            // The lenient path does not need the target to be mandatory.
            if (answer != null && answer.getQuestionTypeCode().equalsIgnoreCase("mcq")
                    && question != null && question.getChoiceOptions() != null) {

                // Same candidate options as the strict path.
                RealmResults<MultipleChoiceOptionCode> unselectedOptions = question.getChoiceOptions()
                        .where()
                        .equalTo("isActive", true)
                        .beginGroup()
                        .isNull("type")
                        .or()
                        .equalTo("type", "simple")
                        .endGroup()
                        .findAll();

                // Selected options are skipped; each unselected one names an expected label.
                for (MultipleChoiceOptionCode option : unselectedOptions) {

                    String labelIdentifier = option.getId();
                    MultipleChoiceOptionCode answerOption = answer.getOptions().where().equalTo("id", labelIdentifier).findFirst();

                    if (answerOption != null) {
                        continue;
                    } else {

                        // The label answer for this option inside the target group.
                        Answer labelAnswer = answers.where()
                                .equalTo("groupLabelId", labelIdentifier)
                                .equalTo("groupId", targetQuestionId)
                                .equalTo("questionTypeCode", "LABEL")
                                .findFirst();
                        // A missing label is an error only for a mandatory target; otherwise the
                        // else branch still checks child answers.
                        if (labelAnswer == null && targetQuestion.isMandatory())
                            addError("MCQ-not-Selected group validation failed", targetQuestionId);
                        else {
                            // All non-label answers for this option label.
                            RealmResults<Answer> ansArrayChild = answers.where()
                                    .equalTo("groupId", targetQuestionId)
                                    .equalTo("groupLabelId", labelIdentifier)
                                    .notEqualTo("questionTypeCode", "LABEL")
                                    .findAll();
                            // A mandatory target needs at least one child answer per label.
                            if (ansArrayChild.size() == 0 && targetQuestion.isMandatory()) {
                                addError("No sub-group questions-answers present of type MCQ-Not-Selected group repeat", targetQuestionId);
                            }
                            // Each child answer found gets its structure check.
                            for (Answer ans : ansArrayChild) {
                                Question question1 = formDataOperation.getQuestionById(ans.getQuestionId());

                                //Skip questions that are no longer valid
                                if (question1 != null && question1.isValid()) {
                                    checkAnswerValidation(question1, ans); //Checking internal answer objects(Structure)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * For a selected rule, each option the source answer selected is looked up in the source
     * question: simple or untyped options must have a label instance with full required children,
     * while the special nota and aota options must have none.
     */
    private void checkLabelsForMCQSelected(Criteria criteria, Action action, RealmResults<Answer> answers) {

        Operand operand = criteria.getOperands().where().findFirst();
        if (operand == null)
            return;

        String questionId = operand.getSourceId();
        // First answer for the source question in any state or group.
        Answer answer = answers.where().equalTo("questionId", questionId).findFirst();

        String targetQuestionId = action.getTargetId();

        Question targetQuestion = formDataOperation.getQuestionById(targetQuestionId);

        boolean presentFlag = false;
        try {
            presentFlag = Observable.fromIterable(visibleQuestions)
                    .filter(question -> question.getObjectId().equalsIgnoreCase(targetQuestion.getObjectId()))
                    .blockingFirst() != null;
        } catch (Exception e) {
            //Exceptions ignored
        }

        // Returns when the target is missing or not in the visible list.
        if (targetQuestion == null || !presentFlag)
            return;

        // Mandatory children of the target decide between the strict and the lenient path.
        RealmList<Question> mandatoryGroupQuestions = formDataOperation.getMandatoryGroupQuestionsForRepeatGroupByGroupId(targetQuestion.getObjectId());

        if(mandatoryGroupQuestions.size() > 0 ) {

            // Runs only for a mandatory target whose source answer is multiple-choice and has
            // options.
            if (targetQuestion.isMandatory() && answer != null && answer.getQuestionTypeCode().equalsIgnoreCase("mcq")
                    && answer.getOptions() != null) {

                // Iterates over every option stored on the answer, active or not.
                for (MultipleChoiceOptionCode option : answer.getOptions()) {

                    String optionId = option.getId();

                    // The source question is reloaded for each option so its option definitions
                    // can be searched.
                    Question question = formDataOperation.getQuestionById(questionId);
                    MultipleChoiceOptionCode answerOption = question.getChoiceOptions().where().equalTo("id", optionId).findFirst();

                    // An option id missing from the question stops checking of all remaining
                    // options for this rule.
                    if (answerOption == null) {
                        addError("OptionId in answer could not be found in question");
                        return;
                    }

                    // In selected repeats the label id is the option id.
                    String labelIdentifier = optionId;
                    Answer labelAnswer = answers.where()
                            .equalTo("groupLabelId", labelIdentifier)
                            .equalTo("groupId", targetQuestionId)
                            .equalTo("questionTypeCode", "LABEL")
                            .findFirst();

                    // Untyped or simple options need a label and their full set of required child
                    // answers.
                    if (answerOption.getType() == null || answerOption.getType().equalsIgnoreCase("simple")) {
                        if (labelAnswer == null) {
                            // A missing label is reported and its children are not checked.
                            addError("MCQ-Selected group validation failed", targetQuestionId);
                        }
                        else {

                            //Numerical Questions with dynamic limits and mandatory flow and dependency unsatisfied : exceptional cases
                            List<Question> numericals = Observable.fromIterable(mandatoryGroupQuestions)
                                    .filter(question1 -> question1.getQuestionType().getCode().equalsIgnoreCase("num"))
                                    .filter(question1 -> question1.getSettings() != null && question1.getSettings().isDynamicLimit())
                                    .filter(question1 -> !(RuleComputation.isDynamicLimitDependencySatisfied(question1, realm, responseId, targetQuestionId, labelIdentifier)))
                                    .toList().blockingGet();

                            //Calculation Questions with dependency unsatisfied : exceptional cases
                            List<Question> calculationQuestionList = Observable.fromIterable(mandatoryGroupQuestions)
                                    .filter(question1 -> question1.getQuestionType().getCode().equalsIgnoreCase("cal"))
                                    .filter(question1 -> !(new CalculationComputation(responseId, question1.getObjectId(), targetQuestionId,
                                            labelIdentifier, "", "", responseVersionNumber, false, realm, false, null).isDependencySatisfied()))
                                    .toList()
                                    .blockingGet();
                            // A fresh copy per option, so the exemptions for one option do not
                            // affect the next.
                            List<Question> labelMandatoryQuestions = new ArrayList<>(mandatoryGroupQuestions);
                            labelMandatoryQuestions.removeAll(numericals);
                            labelMandatoryQuestions.removeAll(calculationQuestionList);

                            // Ids of the children still required for this label, as an array for
                            // the in() query.
                            String[] questionIds = new String[labelMandatoryQuestions.size()];
                            List<String> labelMandatoryQuestionIds = Observable.fromIterable(labelMandatoryQuestions)
                                    .map(Question::getObjectId)
                                    .toList()
                                    .blockingGet();

                            labelMandatoryQuestionIds.toArray(questionIds);

                            // Non-label answers for this option label that belong to a required
                            // child.
                            RealmResults<Answer> ansArrayChild = answers.where()
                                    .equalTo("groupId", targetQuestionId)
                                    .equalTo("groupLabelId", labelIdentifier)
                                    .notEqualTo("questionTypeCode", "LABEL")
                                    .in("questionId", questionIds)
                                    .findAll();

                            // The required child count must equal the answers found.
                            if (labelMandatoryQuestions.size() != ansArrayChild.size()) {
                                addError("MCQ Selected group validation failed, Answer object count not equal child question object count", targetQuestionId);
                            }
                            // Each child answer found gets its structure check.
                            for (Answer ans : ansArrayChild) {

                                Question question1 = formDataOperation.getQuestionById(ans.getQuestionId());

                                //Skip questions that are no longer valid
                                if (question1 != null && question1.isValid()) {
                                    checkAnswerValidation(question1, ans); //Checking internal answer objects(Structure)

                                }
                            }
                        }
                    } else if (answerOption.getType().equalsIgnoreCase("special") && answerOption.getSystemCode() != null
                            && (answerOption.getSystemCode().equalsIgnoreCase("nota") || answerOption.getSystemCode().equalsIgnoreCase("aota"))) {
                        // nota and aota are special options that must not open a label instance;
                        // other special options are not checked.
                        if (labelAnswer != null) {
                            addError("MCQ-Selected group validation Failed, " + answerOption.getSystemCode() + " option cannot have a label : ", targetQuestionId);
                        }
                    }
                }
            }
        }else{
            //Number of sub-group questions count = 0, which means not mandatory
            if(formDataOperation.getNotMandatoryGroupQuestionsForRepeatGroupByGroupId(targetQuestion.getObjectId()).size() == 0 &&
                    targetQuestion.isMandatory()) {
                // Unlike the other two checkers, no return follows, so the option checks below
                // still run.
                addError("No sub-group questions present of type Numerical group repeat", targetQuestionId);
            }
            // The lenient path checks labels only; child answers are not inspected.
            if (targetQuestion.isMandatory() && answer != null && answer.getQuestionTypeCode().equalsIgnoreCase("mcq")
                    && answer.getOptions() != null) {
                // The same per-option lookup as the strict path.
                for (MultipleChoiceOptionCode option : answer.getOptions()) {
                    String optionId = option.getId();
                    Question question = formDataOperation.getQuestionById(questionId);
                    MultipleChoiceOptionCode answerOption = question.getChoiceOptions().where().equalTo("id", optionId).findFirst();
                    // An unknown option id ends checking for this rule.
                    if (answerOption == null) {
                        addError("OptionId in answer could not be found in question");
                        return;
                    }
                    String labelIdentifier = optionId;
                    Answer labelAnswer = answers.where()
                            .equalTo("groupLabelId", labelIdentifier)
                            .equalTo("groupId", targetQuestionId)
                            .equalTo("questionTypeCode", "LABEL")
                            .findFirst();

                    // For simple options only the label's presence is checked.
                    if (answerOption.getType() == null || answerOption.getType().equalsIgnoreCase("simple")) {
                        if (labelAnswer == null && targetQuestion.isMandatory()) {
                            addError("MCQ-Selected group validation failed", targetQuestionId);
                        }
                    } else if (answerOption.getType().equalsIgnoreCase("special") && answerOption.getSystemCode() != null
                            && (answerOption.getSystemCode().equalsIgnoreCase("nota") || answerOption.getSystemCode().equalsIgnoreCase("aota"))) {
                        // nota and aota must still have no label.
                        if (labelAnswer != null) {
                            addError("MCQ-Selected group validation Failed, " + answerOption.getSystemCode() + " option cannot have a label : ", targetQuestionId);
                        }
                    }
                }
            }
        }

    }

    /*****************~~~~Label verification for numerical/mcq grouped questions~~~~~~~~******************/


    /*****************~~~~Skip Logic by Question & rules Mapping~~~~~~~~******************/

    private void verifySkipLogicByQuestionToRulesMapping(Form form, RealmResults<Answer> answers) {

        // Skip-logic check: each question targeted by show rules must be answered when shown and
        // unanswered when hidden.
        LogUtils.d(TAG, "*** FunctionName: " + "verifySkipLogicByQuestionToRulesMapping called");

        //NORMAL CHECK for parent list questions
        List<Question> questions = formDataOperation.getAllIsDependantParentListQuestions(form.getFormId());

        // Questions from getAllIsDependantParentListQuestions, checked once each, outside any
        // repeat label.
        for (Question question : questions) {

            // Show rules whose target is this question.
            RealmResults<Rule> rules = ruleDataOperation.getAllShowRulesTargetQuestionId(form.getFormId(), question.getObjectId());

            // Rules combine with OR: the question counts as shown if any rule holds, e.g. R1 false
            // and R2 true gives true.
            boolean criteriaResult = false;
            // Questions with no show rule are not checked here.
            if (rules.size() > 0) {

                for (Rule rule : rules) {
                    criteriaResult |= checkCriteriaResult(rule, answers, null);
                }
                // Compares the answer state with the combined rule result.
                checkAnswerByQuestionAndRuleResult(question, answers, criteriaResult);
            }
        }

        //CHILD CHECK for repeat child SL questions
        List<Question> questionsChild = formDataOperation.getAllDependentRepeatChildQuestions(form.getFormId());
        // Dependent children of repeat groups are checked once per label instance of their group.
        for (Question question : questionsChild) {

            RealmResults<Rule> rules = ruleDataOperation.getAllShowRulesTargetQuestionId(form.getFormId(), question.getObjectId());
            // Combined rule result per label id.
            Map<String, Boolean> criteriaResultSet = new HashMap<>();

            // Children without show rules are skipped.
            if (rules.size() > 0) {


                // Each LABEL answer in the child's group stands for one instance to evaluate.
                RealmResults<Answer> labelAnswers = answers.where()
                        .equalTo("groupId", question.getGroupId())
                        .equalTo("questionTypeCode", "LABEL")
                        .findAll();

                for (Answer labelAnswer : labelAnswers) {

                    LogUtils.d(TAG, "*** FunctionName: verifySkipLogicByQuestionToRulesMapping: label -> " + labelAnswer.getGroupLabelId());

                    // Rules are evaluated with answers narrowed to this label, so each instance
                    // can be shown or hidden on its own.
                    String identifier = labelAnswer.getGroupLabelId();
                    boolean criteriaResult = false;
                    for (Rule rule : rules) {
                        criteriaResult |= checkCriteriaResult(rule, answers, identifier);
                    }
                    LogUtils.d(TAG, "*** FunctionName:  verifySkipLogicByQuestionToRulesMapping() : criteria result : " + criteriaResultSet);
                    // A repeated label id overwrites the earlier result, so the last one wins.
                    criteriaResultSet.put(identifier, criteriaResult);
                }

                // Groups without label answers get no child check.
                if (criteriaResultSet.size() > 0) {

                    checkAnswerByQuestionAndRuleResult(question, answers, criteriaResultSet);
                }
            }

        }
    }

    /**
     * Parent-question form: shown means a mandatory question must have an answer, hidden means no
     * answer may exist. Groups are judged by their children's answers.
     */
    private void checkAnswerByQuestionAndRuleResult(Question question, RealmResults<Answer> answers, boolean ruleResult) {

        LogUtils.d(TAG, "*** FunctionName: checkAnswerByQuestionAndRuleResult: " + "QuestionTitle : " + question.getTitle() + " Parent List questions");

        //section question has no answer hence skipping
        switch (question.getQuestionType().getCode()) {

            // Section questions hold no answer, so nothing is checked.
            case "sec":
                LogUtils.d(TAG, "*** FunctionName: checkAnswerByQuestionAndRuleResult: " + "a section question has no answer");
                break;

            // A group counts as answered when any of its mandatory children has a parent-level
            // answer.
            case "grp": //Group-Question or Question

                RealmList<Question> childQuestions = formDataOperation.getAllMandatoryGroupQuestionsByGroupId(question.getObjectId());

                // A group without mandatory children is not checked.
                if (childQuestions.size() > 0) {

                    String[] childIds = new String[childQuestions.size()];
                    // Child ids collected into an array for the in() query.
                    Observable.fromIterable(childQuestions)
                            .map(Question::getObjectId)
                            .toList()
                            .blockingGet()
                            .toArray(childIds);

                    // Answers either inside the group or for one of its mandatory children,
                    // restricted to parent-level answers.
                    RealmResults<Answer> childAnswers = answers.where()
                            .beginGroup()
                            .equalTo("groupId", question.getObjectId())
                            .or()
                            .in("questionId", childIds)
                            .endGroup()
                            .equalTo("isParent", true)
                            .findAll();
                    LogUtils.d(TAG, "*** FunctionName: checkAnswerByQuestionAndRuleResult: " + "Answers array -> " + childAnswers.size());

                    // Shown: a mandatory group with no child answers is an error. Hidden: any
                    // child answer is an error, whether the group is mandatory or not.
                    if (ruleResult) { //Condition Satisfied

                        if (childAnswers.size() == 0 && question.isMandatory())
                            addError("question is still unanswered by skip logic", question.getObjectId()); //Show but unanswered

                    } else { //Condition Not Satisfied
                        if (childAnswers.size() > 0) {
                            addError("question should be un-answered by skip logic", question.getObjectId());
                        }
                    }

                }

                break;

            default:

                // Parent-level answer for this question in any state.
                Answer answer = answers.where().equalTo("questionId", question.getObjectId()).equalTo("isParent", true).findFirst();

                // A calculation whose own dependency is unmet is not expected to have an answer
                // even when shown.
                boolean calculationFlag = true;
                if (question.getQuestionType().getCode().equalsIgnoreCase("cal")) {

                    CalculationComputation calculationComputation = new CalculationComputation(responseId, question.getObjectId(), question.getGroupId(),
                            "", "", "", responseVersionNumber, true, realm, false, null);
                    calculationFlag = calculationComputation.isDependencySatisfied();
                }
                // A numeric with a dynamic limit is likewise excused when its limit dependency is
                // unmet; the question's own id is passed as the group id, with an empty label.
                boolean dynamicLimitFlag = true;
                if (question.getQuestionType().getCode().equalsIgnoreCase("num")
                        & question.getSettings() != null
                        && question.getSettings().isDynamicLimit()) {

                    dynamicLimitFlag = RuleComputation.isDynamicLimitDependencySatisfied(question, realm, responseId, question.getObjectId(), "");
                }
                if (ruleResult) { //Condition Satisfied

                    // Shown but missing, for a mandatory question not excused above.
                    if (answer == null && question.isMandatory() && calculationFlag && dynamicLimitFlag) {
                        addError("question is still unanswered by skip logic", question.getObjectId()); //Show but unanswered
                    }

                } else { //Condition Not Satisfied

                    // Hidden but answered, which is reported whatever the question's settings.
                    if (answer != null) {
                        addError("question should be un-answered by skip logic", question.getObjectId()); //No show but answered
                    }

                }

                break;
        }
    }

    /**
     * Repeat-child form: the same shown and hidden rules, applied to the answer of each label
     * instance separately.
     */
    private void checkAnswerByQuestionAndRuleResult(Question question, RealmResults<Answer> answers, Map<String, Boolean> ruleResultSet) {

        LogUtils.d(TAG, "*** FunctionName: checkAnswerByQuestionAndRuleResult: " + "QuestionTitle : " + question.getTitle() + " RuleMapSet -> " + ruleResultSet.size());

        // Section questions hold no answer.
        if (question.getQuestionType().getCode().equals("sec")) { //section question has no answer
            LogUtils.d(TAG, "*** FunctionName: checkAnswerByQuestionAndRuleResult: " + "(repeatChild) a section question has no answer");
            return;
        }

        if (ruleResultSet.size() > 0) {

            for (Map.Entry<String, Boolean> entry : ruleResultSet.entrySet()) {

                String identifier = entry.getKey();
                // The child's answer for this label instance: non-parent, in the same group, with
                // this label id.
                Answer answer = answers.where()
                        .equalTo("questionId", question.getObjectId())
                        .equalTo("groupId", question.getGroupId())
                        .equalTo("isParent", false)
                        .equalTo("groupLabelId", identifier)
                        .findFirst();

                // Calculation dependency is evaluated in this label's context.
                boolean calculationFlag = true;
                if (question.getQuestionType().getCode().equalsIgnoreCase("cal")) {

                    CalculationComputation calculationComputation = new CalculationComputation(responseId, question.getObjectId(),
                            question.getGroupId(), identifier, "", "", responseVersionNumber, true, realm, false, null);
                    calculationFlag = calculationComputation.isDependencySatisfied();
                }
                // Dynamic-limit dependency is evaluated with the question's id and this label.
                boolean dynamicLimitFlag = true;
                if (question.getQuestionType().getCode().equalsIgnoreCase("num")
                        & question.getSettings() != null
                        && question.getSettings().isDynamicLimit()) {

                    dynamicLimitFlag = RuleComputation.isDynamicLimitDependencySatisfied(question, realm, responseId, question.getObjectId(), identifier);
                }
                // Shown for this label: a mandatory answer must exist unless excused.
                if (entry.getValue()) { //Condition Satisfied

                    if (answer == null && question.isMandatory()
                            && calculationFlag && dynamicLimitFlag) { //Answer not found
                        addError("question is still unanswered by skip logic", question.getObjectId()); //Show but unanswered
                    }

                } else {  //Condition Not Satisfied

                    // Hidden for this label: any answer is an error.
                    if (answer != null) { //Answer found
                        addError("question should be un-answered by skip logic", question.getObjectId());//No show but answered
                    }

                }
            }
        }
    }

    /**
     * Evaluates one rule's criteria against the stored answers; the rule's operator says whether
     * all criteria must hold or any one is enough. With an identifier, the answers are narrowed to
     * that label instance.
     */
    private boolean checkCriteriaResult(Rule rule, RealmResults<Answer> answers, String identifier) {

        RealmResults<Criteria> criteria = ruleDataOperation.getCriteriaByRuleId(rule.getObjectId());

        // A null or unrecognized operator means AND; only "OR" in any letter case gives OR.
        String operator;
        if(rule.getOperator() == null) {
            operator = "AND";
        } else {
            if(rule.getOperator().equalsIgnoreCase("OR")) {
                operator = "OR";
            } else {
                operator = "AND";
            }
        }

        // Seed value: true for AND and false for OR, so that combining with the first result gives
        // that result.
        boolean criteriaResult = operator.equalsIgnoreCase("AND");

        // A rule with no criteria always holds.
        if (criteria != null && criteria.size() > 0) {

            for (Criteria criterion : criteria) {

                Operand operand = null;
                try {
                    // Only the first operand whose source type is QUESTION, in any case, is used;
                    // a lookup failure is logged and the criterion skipped.
                    operand = criterion.getOperands().where().equalTo("sourceType", "QUESTION", Case.INSENSITIVE).findFirst();
                } catch (Exception e) {
                    LogUtils.e(TAG, "*** FunctionName: checkCriteriaResult: ", e);
                }

                // A criterion without a question operand is ignored and does not change the
                // result.
                if (operand == null)
                    continue;

                String sourceId = operand.getSourceId();

                if (sourceId == null)
                    continue;

                // Answers of the source question; the label narrowing below applies only for a
                // non-empty identifier.
                RealmQuery<Answer> answerRealmQuery = answers.where().equalTo("questionId", sourceId);

                if (identifier != null && !identifier.isEmpty())
                    answerRealmQuery.equalTo("groupLabelId", identifier);

                RealmResults<Answer> answerArray = answerRealmQuery.findAll();

                // More than one answer makes the whole rule false at once, whichever operator it
                // uses; without an identifier, a source answered in several labels hits this.
                if (answerArray.size() > 1) {
                    return false;
                } else if (answerArray.size() != 1) {
                    LogUtils.d(TAG, "*** FunctionName: checkCriteriaResult: " + "no answer");

                    if (operator.equalsIgnoreCase("OR")) {
                        criteriaResult |= false;
                    } else { // AND operator
                        return false;
                    }

                } else {

                    // Exactly one answer: the criterion sees its text, its active option ids and
                    // whether it is active.
                    Answer answer = answerArray.get(0);

                    if (answer == null)
                        continue;

                    boolean criterionResult = RuleComputation.evaluateResultForCriteria(criterion, answer.getText(), getOptionIdArray(answer.getOptions()), "active".equalsIgnoreCase(answer.getState()));

                    // Example: OR over false and true gives true; AND over true and false gives
                    // false.
                    if (operator.equalsIgnoreCase("OR")) {
                        criteriaResult |= criterionResult;
                    } else { // AND operator
                        criteriaResult &= criterionResult;
                    }
                }

            }

            // Result after every usable criterion was combined.
            return criteriaResult;

        } else {
            return true;
        }
    }

    /*****************~~~~Skip Logic by Question & rules Mapping~~~~~~~~******************/

    private void checkAnswerValidation(Question question, Answer answer) {

        // Mandatory presence is checked by the callers, so a null answer is accepted here.
        if (answer == null) {
            //answer can be null if question is not answered
            return;
        }

        // An inactive answer is reported, and its structure is still checked below.
        if ("inactive".equalsIgnoreCase(answer.getState())) {
            addError("answer state is inactive", answer.getQuestionId());
        }

        // Dispatches on the type code from QuestionnaireUtils; codes not listed get no structure
        // check.
        switch (QuestionnaireUtils.getQuestionType(question)) {

            // Types 0, 14 and 15 only need non-empty text.
            case 0:
            case 14:
            case 15:
                subjectiveQuestion(answer);
                break;

            // Types 1, 30 and 36 are checked against the question's option list.
            case 1:
            case 30:
            case 36:
                choiceQuestion(question, answer);
                break;

            // Types 4, 17, 20 and 29 need text matching the number, within limits.
            case 4:
            case 17:
            case 20:
            case 29:
                numericalQuestion(question,answer);
                break;

            case 5:
                dateQuestion(answer);
                break;

            case 6:
                timeQuestion(answer);
                break;

            case 7:
            case 8:
            case 22:
            case 28:
            case 33:
                // These five codes all carry media entries.
                mediaQuestion(answer);
                break;

            // Types 10 and 13 need a complete location.
            case 10:
            case 13:
                locationQuestion(answer);
                break;

            case 16:
                phoneQuestion(answer);
                break;

            case 18:
                emailQuestion(answer);
                break;

            // Type 21 gets both the location and the media checks.
            case 21:
                imageGeoQuestion(answer);
                break;

            case 27:
                monitorQuestion(answer);
                break;

            // Type 31 is recomputed against its calculation rule.
            case 31:
                validateNumericalCalculationQuestion(answer);
                break;

            case 32:
                checkPluginAnswer(question, answer);
                break;

            // Types 34 and 35 need a location plus distance, and area for geopoly.
            case 34:
            case 35:
                geoPolyGeoDistanceQuestion(answer);
                break;

            default:
                break;
        }
    }

    /**
     * Three independent plugin checks: the text is present, the answer's plugin type code equals
     * the question's ignoring case, and a plugin answer payload exists.
     */
    private void checkPluginAnswer(Question question, Answer answer) {

        if (answer.getText() == null) {
            addError("answer text is null", answer.getQuestionId());
        } else if (answer.getText().isEmpty()) {
            addError("answer text is empty", answer.getQuestionId());
        }

        String pluginTypeCode = question.getPluginType().getCode();
        if (answer.getPluginTypeCode() == null || answer.getPluginTypeCode().isEmpty()) {
            addError("Answer does not have pluginTypeCode", question.getObjectId());
        } else if(!answer.getPluginTypeCode().equalsIgnoreCase(pluginTypeCode))
            addError("Answer pluginTypeCode :" + answer.getPluginTypeCode() + " does not match question pluginTypeCode : " + pluginTypeCode, question.getObjectId());

        if (answer.getPluginAnswer() == null || answer.getPluginAnswer().isEmpty()) {
            addError("Answer does not have pluginAnswer Object", question.getObjectId());
        }

    }

    /**
     * Checks a choice answer against the question's options: existence, count, allowed option
     * kinds, option ids, and the exclusivity of the nota and aota special options.
     */
    private void choiceQuestion(Question question, Answer answer) {
        // A question without options cannot be compared, so the answer is not checked.
        if (question.getChoiceOptions() == null || question.getChoiceOptions().isEmpty()) {
            // no options present in question. So ignoring answer validation for no option.
            return;
        }
        if (answer.getOptions() == null) {
            addError("answer options is null", answer.getQuestionId());
        } else if (answer.getOptions().isEmpty()) {
            addError("answer options is empty", answer.getQuestionId());
        } else {
            // Example: 4 selected options against 3 defined options adds this error.
            int answerSize = answer.getOptions().size();
            int questionSize = question.getChoiceOptions().size();
            if (answerSize > questionSize) {
                addError("answer options size is greater than question options", answer.getQuestionId());
            }

            // Selected options matching the grouped type and systemCode conditions; when none
            // match, an error is added.
            RealmResults<MultipleChoiceOptionCode> simpleAnsAndImageAnsOptions = answer.getOptions()
                    .where()
                    .beginGroup()
                    .isNull("type")
                    .or()
                    .equalTo("type", "simple")
                    .or()
                    .equalTo("type", "image")
                    .or()
                    .isNotNull("systemCode")
                    .equalTo("type", "special")
                    .equalTo("systemCode", "nota")
                    .endGroup()
                    .findAll();

            if(simpleAnsAndImageAnsOptions.size() == 0) {
                addError("Answer has no simple option or nota special option as well", question.getObjectId());
            }

            // Each selected option must match an active option of the question by id; each
            // mismatch adds its own message.
            for (MultipleChoiceOptionCode ansOption : answer.getOptions()) {
                if (question.getChoiceOptions().where().equalTo("id", ansOption.getId()).equalTo("isActive", true).findAll().size() == 0) {
                    addError("answer option code has a value with is not present in the question list", answer.getQuestionId());
                }
            }

            // An active nota option together with any other selection is an error.
            MultipleChoiceOptionCode not = answer.getOptions().where().equalTo("isActive", true).isNotNull("type").isNotNull("systemCode").equalTo("type", "special").equalTo("systemCode", "nota").findFirst();
            if (not != null && answerSize > 1) {
                addError("answer cannot have other options along with None of the Above", answer.getQuestionId());
            }

            MultipleChoiceOptionCode aota = answer.getOptions().where().equalTo("isActive", true).isNotNull("type").isNotNull("systemCode").equalTo("type", "special").equalTo("systemCode", "aota").findFirst();
            // Selected options that are untyped, simple or image.
            RealmResults<MultipleChoiceOptionCode> simpleChoices = answer.getOptions().where().beginGroup()
                    .isNull("type")
                    .or()
                    .equalTo("type", "simple")
                    .or()
                    .equalTo("type", "image")
                    .endGroup()
                    .findAll();

            if(aota != null){
                if (not != null) {
                    addError("answer cannot have nota and aota at the same time", answer.getQuestionId());
                }
                // The selection may hold the aota option plus only untyped, simple or image
                // options: 3 such options plus aota gives 4, equal to 3+1, and passes; adding nota
                // makes 5 and fails.
                if(answerSize != simpleChoices.size()+1){
                    addError("answer cannot have aota if it does not have all simple options of this form revision as well", answer.getQuestionId());
                }
            }
        }
    }

    /**
     * Checks the media list and each entry's ids and stored file.
     */
    private void mediaQuestion(Answer answer) {

        if (answer.getMedia() == null) {
            addError("answer media is null", answer.getQuestionId());
        } else if (answer.getMedia().isEmpty()) {
            addError("answer media is empty", answer.getQuestionId());
        } else {
            // Each entry is checked by index, so messages name the failing position.
            for (int i = 0; i < answer.getMedia().size(); i++) {
                if (answer.getMedia().get(i) == null) {
                    addError("answer media [" + i + "] is null", answer.getQuestionId());
                } else {

                    MediaAnswer media = answer.getMedia().get(i);

                    if(null == media) {
                        continue;
                    }

                    // Missing and empty ids produce different messages.
                    if (media.get_id() == null) {
                        addError("answer media [ " + i + "] id is null", answer.getQuestionId());
                    } else if(media.get_id().isEmpty()) {
                        addError("answer media [ " + i + "] id is empty ", answer.getQuestionId());
                    }

                    if (media.getResponseId() == null) {
                        addError("answer media [ " + i + "] response id is null ", answer.getQuestionId());
                    } else if(media.getResponseId().isEmpty()) {
                        addError("answer media [ " + i + "] response id is empty ", answer.getQuestionId());
                    }

                    // The local file is found by media id; it is an error only when that file is
                    // unusable and the entry also has no URL, so entries with a URL pass without a
                    // local file.
                    File file = ImageUtil.loadMediaFromStorage(context, media.get_id());

                    if ((file == null || !file.exists() || file.length() == 0) &&
                            TextUtils.isEmpty(media.getUrl())) {
                        addError("file with id " + media.get_id() + " is null or not exists", answer.getQuestionId());
                    }

                }
            }
        }
    }

    /**
     * Checks that the text parses to the stored number, then that the value (or digit count) lies
     * inside the static or dynamic limits.
     */
    private void numericalQuestion(Question question,Answer answer) {
        if (answer.getText() == null) {
            addError("answer text is null", answer.getQuestionId());
        } else if (answer.getText().isEmpty()) {
            addError("answer text is empty", answer.getQuestionId());
        } else {
            try {
                // Example: text "5.0" and number 5 match; text "abc" throws NumberFormatException,
                // which adds this error and skips the limit check. A null number throws
                // NullPointerException on unboxing and is handled the same way.
                if (Double.parseDouble(answer.getText()) != answer.getNumber()) {
                    addError("answer number is not equal to text", answer.getQuestionId());
                }
            } catch (NullPointerException | NumberFormatException e) {
                addError("answer number is not equal to text", answer.getQuestionId());
                return;
            }

            // Limits apply only when the question has settings.
            if(question.getSettings() != null) {
                Double number = answer.getNumber();
                String maxLimitSetting = "";
                String minLimitSetting = "";
                if(question.getSettings().isDynamicLimit()) {
                    // Dynamic limits come back as name/value pairs computed for this answer's
                    // group and label.
                    List<Pair<String, String>> limitList = RuleComputation.computeDynamicLimitsByActionType(realm, answer.getResponseId(), answer.getQuestionId(), answer.getGroupId(), answer.getGroupLabelId());

                    if(!limitList.isEmpty()) {
                        for (int i = 0; i < limitList.size(); i++) {
                            Pair<String, String> limit = limitList.get(i);
                            // Example: pairs [("maxLimit","10")] give max 10, and the empty min is
                            // replaced by the static minimum. The fallback runs after each pair,
                            // so an empty dynamic value falls back to the static setting.
                            if (limit.first.equalsIgnoreCase("maxLimit")) {
                                maxLimitSetting = limit.second;
                            }
                            if (limit.first.equalsIgnoreCase("minLimit")) {
                                minLimitSetting = limit.second;
                            }

                            if (maxLimitSetting != null && maxLimitSetting.equalsIgnoreCase("")) {
                                maxLimitSetting = question.getSettings().getMaxLimit();
                            }

                            if (minLimitSetting != null && minLimitSetting.equalsIgnoreCase("")) {
                                minLimitSetting = question.getSettings().getMinLimit();
                            }
                        }
                    }
                } else {
                    // Static limits are used directly when limits are not dynamic; an empty
                    // dynamic list leaves both limits empty instead.
                    minLimitSetting = question.getSettings().getMinLimit();
                    maxLimitSetting = question.getSettings().getMaxLimit();
                }
                Double minLimit;
                try {
                    // A null, empty or unparseable minimum means no lower bound.
                    minLimit = Double.parseDouble(minLimitSetting);
                } catch (NullPointerException | NumberFormatException e) {
                    minLimit = Double.NEGATIVE_INFINITY;
                }
                Double maxLimit;
                try {
                    // Likewise, a bad maximum means no upper bound.
                    maxLimit = Double.parseDouble(maxLimitSetting);
                } catch (NullPointerException | NumberFormatException e) {
                    maxLimit = Double.POSITIVE_INFINITY;
                }
                // With digit validation the count of characters is compared, not the value:
                // "00123" counts as 5.
                if(question.getSettings().isDigitValidation()) {
                    number = (double) answer.getText().length();
                }
                // Bounds are inclusive: 12 against 0 and 10 adds "does not lie between 0.0 and
                // 10.0".
                if(!(minLimit <= number && number <= maxLimit)){
                    addError("Number answer does not lie between "+ minLimit+" and "+maxLimit, answer.getQuestionId());
                }
            }
        }
    }

    /**
     * Checks a calculation answer by its data type: numbers must agree with their text, be finite
     * and match a recomputation of the rule; durations need a usable value.
     */
    private void validateNumericalCalculationQuestion(Answer answer) {
        if(answer.getDataType() == null || answer.getDataType().isEmpty()) {
            addError("calculation answer without data type", answer.getQuestionId());
        } else {
            // Only "number" and "duration" data types are checked; other types pass.
            if (answer.getDataType().equals("number")) {
                if (answer.getText() == null) {
                    addError("answer.text is null for number", answer.getQuestionId());
                }else if (answer.getText().isEmpty()) {
                    addError("answer.text is empty for number", answer.getQuestionId());
                } else {
                    double ansNumber = answer.getNumber();
                    // Text that does not parse throws NumberFormatException, which is not caught
                    // here and ends validateResponse through its catch block.
                    if (ansNumber != Double.parseDouble(answer.getText())) {
                        addError("answer.text is not equivalent to answer.number", answer.getQuestionId());
                    }
                    else if (Double.isNaN(ansNumber) || Double.isInfinite(ansNumber)) {
                        // Reached when the text and number agree but the value is infinite, e.g.
                        // text "Infinity".
                        addError("answer.number is " + ansNumber, answer.getQuestionId());
                    } else{
                        // The calculation rule whose action targets this question.
                        Rule calculationRule = ruleDataOperation.findCalculationRuleByAction(answer.getQuestionId());
                        // Built from the answer's own group, label, session and version context so
                        // the recomputation matches where it was answered.
                        CalculationComputation calculationComputation = new CalculationComputation(answer.getResponseId(), answer.getQuestionId(), answer.getGroupId(), answer.getGroupLabelId(),
                                answer.getGroupLabelQuestionId(), answer.getSessionId(), answer.getResponseVersionNumber(), answer.isParent(), realm, false, null);
                        try {
                            // An answer flagged with a math error is not recomputed.
                            if(!answer.hasMathError() && !calculationComputation.validateRule(calculationRule, answer)) {
                                addError("calculation answer is incorrect", answer.getQuestionId());
                            }
                        } catch (CalculationComputation.CalculationException e) {
                            // A CalculationException during recomputation is read as the
                            // calculation not applying, so an answer should not exist.
                            addError("question should be un-answered by calculation", answer.getQuestionId()); //No show but answered
                        }
                    }
                }
            } else if (answer.getDataType().equals("duration")) {
                if (answer.getText() == null) {
                    addError("answer.text is null for duration", answer.getQuestionId());
                } else if (answer.getText().isEmpty()) {
                    addError("answer.text is empty for duration", answer.getQuestionId());
                } else {
                    // A duration is invalid when missing or when years, months and days are all
                    // -1; any one valid part passes.
                    if (answer.getDuration() == null || (answer.getDuration().getMonths() == -1 && answer.getDuration().getDays() == -1 && answer.getDuration().getYears() == -1)) {
                        addError("answer.duration years, months , days all are invalid", answer.getQuestionId());
                    }
                }
            }
        }
    }

    /**
     * Both the display text and the stored time value must be present; each failure adds its own
     * message.
     */
    private void timeQuestion(Answer answer) {
        if (answer.getText() == null) {
            addError("answer time text is null", answer.getQuestionId());
        } else if (answer.getText().isEmpty()) {
            addError("answer time text is empty", answer.getQuestionId());
        }

        if(answer.getTime() == null || answer.getTime().isEmpty()) {
            addError("answer time is null/empty", answer.getQuestionId());
        }
    }

    /**
     * Same rule as for time: display text and stored date are checked separately.
     */
    private void dateQuestion(Answer answer) {
        if (answer.getText() == null) {
            addError("answer date text is null", answer.getQuestionId());
        } else if (answer.getText().isEmpty()) {
            addError("answer date text is empty", answer.getQuestionId());
        }

        if(answer.getDate() == null || answer.getDate().isEmpty()) {
            addError("answer date is null/empty", answer.getQuestionId());
        }
    }


    /**
     * Checks the location object; only the first coordinate is null-checked, then the two device
     * timestamps and the type.
     */
    private void locationQuestion(Answer answer) {
        if (answer.getLocation() == null) {
            addError("answer location is null", answer.getQuestionId());
        } else {
            if (answer.getLocation().getCoordinates() == null) {
                addError("answer location coordinates is null", answer.getQuestionId());
            } else if (answer.getLocation().getCoordinates().isEmpty()) {
                addError("answer location coordinates is empty", answer.getQuestionId());
            } else {
                if (answer.getLocation().getCoordinates().get(0) == null) {
                    addError("answer location coordinates 0 is null", answer.getQuestionId());
                }
            }
            if (answer.getLocation().getCreatedOnDeviceAt() == null || answer.getLocation().getCreatedOnDeviceAt().isEmpty()) {
                addError("answer location created on device at is null/empty", answer.getQuestionId());
            }
            if (answer.getLocation().getLastModifiedOnDeviceAt() == null || answer.getLocation().getLastModifiedOnDeviceAt().isEmpty()) {
                addError("answer location last modified on device at is null/empty", answer.getQuestionId());
            }
            if (answer.getLocation().getType() == null || answer.getLocation().getType().isEmpty()) {
                addError("answer location type is null/empty", answer.getQuestionId());
            }
        }
    }

    /**
     * Shares the location checks, then needs a distance with a non-negative value, unit and unit
     * symbol, plus an area only for the "geopoly" code.
     */
    private void geoPolyGeoDistanceQuestion(Answer answer) {
        if (answer.getLocation() == null) {
            addError("answer location is null", answer.getQuestionId());
        } else {
            if (answer.getLocation().getCoordinates() == null) {
                addError("answer location coordinates is null", answer.getQuestionId());
            } else if (answer.getLocation().getCoordinates().isEmpty()) {
                addError("answer location coordinates is empty", answer.getQuestionId());
            } else {
                if (answer.getLocation().getCoordinates().get(0) == null) {
                    addError("answer location coordinates 0 is null", answer.getQuestionId());
                }
            }
            if (answer.getLocation().getCreatedOnDeviceAt() == null || answer.getLocation().getCreatedOnDeviceAt().isEmpty()) {
                addError("answer location created on device at is null/empty", answer.getQuestionId());
            }
            if (answer.getLocation().getLastModifiedOnDeviceAt() == null || answer.getLocation().getLastModifiedOnDeviceAt().isEmpty()) {
                addError("answer location last modified on device at is null/empty", answer.getQuestionId());
            }
            if (answer.getLocation().getType() == null || answer.getLocation().getType().isEmpty()) {
                addError("answer location type is null/empty", answer.getQuestionId());
            }

            // The code comparison is case-sensitive; a missing area, negative value or empty unit
            // symbol fails.
            if (answer.getQuestionTypeCode().equals("geopoly") &&
                    (answer.getArea() == null || answer.getArea().getValue() < 0 || TextUtils.isEmpty(answer.getArea().getUnitSymbol()))) {
                addError("Answer does not have area object.", answer.getQuestionId());
            }

            // Every answer of these types needs a complete distance.
            if (answer.getDistance() == null || answer.getDistance().getValue() < 0 || TextUtils.isEmpty(answer.getDistance().getUnit()) ||
                    TextUtils.isEmpty(answer.getDistance().getUnitSymbol())) {
                addError("Answer does not have distance object.", answer.getQuestionId());
            }

        }
    }

    /**
     * Both the text and the phone value must be present.
     */
    private void phoneQuestion(Answer answer) {
        if (answer.getText() == null) {
            addError("answer text is null", answer.getQuestionId());
        } else if (answer.getText().isEmpty()) {
            addError("answer text is empty", answer.getQuestionId());
        }

        if(answer.getPhone() == null) {
            addError("phone answer is null", answer.getQuestionId());
        } else if(answer.getPhone().isEmpty()) {
            addError("phone answer is empty", answer.getQuestionId());
        }
    }

    /**
     * Non-empty text must match Android's Patterns.EMAIL_ADDRESS as a whole string.
     */
    private void emailQuestion(Answer answer) {
        if (answer.getText() == null) {
            addError("answer text is null", answer.getQuestionId());
        } else if (answer.getText().isEmpty()) {
            addError("answer text is empty", answer.getQuestionId());
        } else if (!Patterns.EMAIL_ADDRESS.matcher(answer.getText()).matches()) {
            addError("answer text is not email", answer.getQuestionId());
        }
    }

    /**
     * Only presence of text is checked.
     */
    private void subjectiveQuestion(Answer answer) {
        if (answer.getText() == null) {
            addError("answer text is null", answer.getQuestionId());
        } else if (answer.getText().isEmpty()) {
            addError("answer text is empty", answer.getQuestionId());
        }
    }

    /**
     * Text, monitor response id and monitor object id are checked independently.
     */
    private void monitorQuestion(Answer answer) {
        if (answer.getText() == null) {
            addError("answer text is null", answer.getQuestionId());
        } else if (answer.getText().isEmpty()) {
            addError("answer text is empty", answer.getQuestionId());
        }

        if (answer.getMonitorResponseId() == null) {
            addError("monitor responseId is null", answer.getQuestionId());
        } else if (answer.getMonitorResponseId().isEmpty()) {
            addError("monitor responseId is empty", answer.getQuestionId());
        }

        if (answer.getMonitorObjectId() == null) {
            addError("monitor objectId is null", answer.getQuestionId());
        } else if (answer.getMonitorObjectId().isEmpty()) {
            addError("monitor objectId is empty", answer.getQuestionId());
        }
    }

    /**
     * Runs both checks in turn, so errors from each are reported together.
     */
    private void imageGeoQuestion(Answer answer) {
        locationQuestion(answer);
        mediaQuestion(answer);
    }


    /**
     * Field checks common to every answer; each field is checked on its own, so one answer can add
     * several messages.
     */
    private void checkAnswerFieldsForEmptyAndNullValues(Answer answer) {
        if (answer.get_id() == null) {
            addError("answer id is null", answer.getQuestionId());
        } else if (answer.get_id().isEmpty()) {
            addError("answer id is empty", answer.getQuestionId());
        }

        if (answer.getQuestionId() == null) {
            addError("answer question id is null", answer.getQuestionId());
        } else if (answer.getQuestionId().isEmpty()) {
            addError("answer question id is empty", answer.getQuestionId());
        }

        if (answer.getSessionId() == null) {
            addError("answer session id is null", answer.getQuestionId());
        } else if (answer.getSessionId().isEmpty()) {
            addError("answer session id is empty", answer.getQuestionId());
        }

        // The app version object must exist with a non-empty created-in value.
        if (answer.getAppVersion() == null) {
            addError("answer app version object is null", answer.getQuestionId());
        } else if (answer.getAppVersion().getCreatedIn() == null) {
            LogUtils.e(TAG, "*** FunctionName: " + "AnswerTypeID : " + answer.getNumber());
            addError("answer app version created in is null", answer.getQuestionId());
        } else if (answer.getAppVersion().getCreatedIn().isEmpty()) {
            addError("answer app version created in is empty", answer.getQuestionId());
        }

        // The last-modified-in value is checked only when the app version object exists.
        if (answer.getAppVersion() != null && answer.getAppVersion().getLastModifiedIn() == null) {
            addError("answer app version last modified in is null", answer.getQuestionId());
        } else if (answer.getAppVersion() != null && answer.getAppVersion().getLastModifiedIn().isEmpty()) {
            addError("answer app version last modified in is empty", answer.getQuestionId());
        }

        // Only null timestamps are checked; any non-null value passes.
        if (answer.getCreatedOnDeviceAt() == null) {
            addError("answer created timestamp is zero", answer.getQuestionId());
        }

        if (answer.getLastModifiedOnDeviceAt() == null) {
            addError("answer last modified timestamp is zero", answer.getQuestionId());
        }

        if (answer.getResponseId() == null) {
            addError("answer response id is null", answer.getQuestionId());
        } else if (answer.getResponseId().isEmpty()) {
            addError("answer response id is empty", answer.getQuestionId());
        }

        if (answer.getCreatedBy() == null) {
            addError("answer user id is null", answer.getQuestionId());
        } else if (answer.getCreatedBy().isEmpty()) {
            addError("answer user id is empty", answer.getQuestionId());
        }

        if (answer.getState() == null) {
            addError(" answer state is null", answer.getQuestionId());
        } else if (answer.getState().isEmpty()) {
            addError("answer state is empty", answer.getQuestionId());
        }
    }

    /**
     * Field checks on the response; null checks run first, then the empty-string checks, which
     * guard against null so each field is reported once.
     */
    private void checkResponseFieldsForEmptyAndNullValues(Response response) {

        if (response.getResponseId() == null) {
            addError("response id is null");
        }
        if (response.getCreatedBy() == null) {
            addError("response user id is null");
        }
        if (response.getAppVersion() == null) {
            addError("response app version object is null");
        } else {
            if (response.getAppVersion().getCreatedIn() == null) {
                addError("response created app version is null");
            } else if (response.getAppVersion().getCreatedIn().isEmpty()) {
                addError("response created app version is empty");
            }
        }
        if (response.getFormRevision() == null) {
            addError("form revision object is null");
        } else {
            if (response.getFormRevision().getCreatedIn() == null) {
                addError("response creation form revision id is null");
            } else if (response.getFormRevision().getCreatedIn().isEmpty()) {
                addError("response creation form revision id is empty");
            }
            if (response.getFormRevision().getLastModifiedIn() == null) {
                addError("response last modified form revision is null");
            } else if (response.getFormRevision().getLastModifiedIn().isEmpty()) {
                addError("response last modified form revision is empty");
            }
        }
        if (response.getDeviceId() == null) {
            addError("response device id is null");
        }
        if (response.getState() == null) {
            addError("response state is null");
        }

        if (response.getFormId() == null) {
            addError("form id is null");
        }


        if (response.getResponseId() != null && response.getResponseId().isEmpty()) {
            addError("response id is empty");
        }
        if (response.getCreatedBy() == null) {
            addError("response user id is empty");
        }

        // Example: version 1 with last synced version 2 is reported, since a first version has not
        // been synced before.
        if (response.getVersionNumber() == 1 && response.getLastSyncedVersionNumber() > 0) {
            addError("response last synced version number is greater than 0");
        }

        if (response.getDeviceId() != null && response.getDeviceId().isEmpty()) {
            addError("response device id is empty");
        }
        if (response.getState() != null && response.getState().isEmpty()) {
            addError("response state is empty");
        }
        if (response.getFormId() != null && response.getFormId().isEmpty()) {
            addError("form id is empty");
        }

        if (response.getCreatedOnDeviceAt() == null) {
            addError("form id created timestamp is empty");
        }

        if (response.getLastModifiedOnDeviceAt() == null) {
            addError("form id last modified timestamp is empty");
        }
    }

    /**
     * Records the message with its question id for the result, keeps the id, and adds the same
     * line to the Crashlytics log; a null id is written as "null".
     */
    private void addError(String error, String questionId) {
        errors.add(error + " | " + questionId);
        questionIds.add(questionId);
        Crashlytics.log(error + " | " + questionId);
    }

    /**
     * Response-level messages carry no question id.
     */
    private void addError(String error) {
        errors.add(error);
        Crashlytics.log(error);
    }

    /**
     * Ids of the active options only; a null list gives an empty list.
     */
    private ArrayList<String> getOptionIdArray(RealmList<MultipleChoiceOptionCode> optionCodes) {
        ArrayList<String> list = new ArrayList<>();
        if (optionCodes != null) {
            for (MultipleChoiceOptionCode optionCode : optionCodes) {
                if (optionCode.isActive()) {
                    list.add(optionCode.getId());
                }
            }
        }
        return list;
    }


    /**
     * Reads a JSON array of version entries from remote config and asks VersionCheckUtils whether
     * this build number is listed; a missing or empty setting means not deprecated.
     */
    private boolean isResponseValidationDeprecated(Context context) {

        String versionListString = ParseConfigUtils.getString(context, "responseValidationDeprecatedVersions",null);

        LogUtils.d(TAG, "*** FunctionName: " + "isResponseValidationDeprecated: " + versionListString);
        if(versionListString != null && !versionListString.isEmpty()) {
            JsonArray deprecatedVersions = new Gson().fromJson(versionListString, JsonArray.class);
            return VersionCheckUtils.isResponseValidationDeprecated(deprecatedVersions, 20038);
        }
        return false;
    }
}
