/*
 * Reads and writes the locally stored survey data held in Realm: forms, their questions, rules
 * with their criteria and actions, filter entities, filter-entity download status and app feature
 * compatibility records. Nearly every query goes through the Realm instance given to the
 * constructor. A few methods take a Realm argument, so callers can run them on another instance or
 * inside a transaction they already hold. Form lookups are limited to the user id from
 * AppUtils.getCurrentUserId, and most question queries keep only active records. The delete
 * methods cascade from forms to questions, rules, criteria and actions, then clear
 * lastRecomputedIn on the form revisions of incomplete and resurvey responses; IListener callbacks
 * fire synchronously before each method returns.
 */
package com.evrilix.collect.plus.data.dataOperation;

import android.Manifest;
import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.configuration.BootstrapApplication;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IFormDataOperation;
import com.evrilix.collect.plus.data.model.Action;
import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.data.model.Criteria;
import com.evrilix.collect.plus.data.model.FeatureCompatibility;
import com.evrilix.collect.plus.data.model.FilterEntity;
import com.evrilix.collect.plus.data.model.Form;
import com.evrilix.collect.plus.data.model.KeyValuePair;
import com.evrilix.collect.plus.data.model.Monitor;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.data.model.QuestionFilterEntityStatus;
import com.evrilix.collect.plus.data.model.Response;
import com.evrilix.collect.plus.data.model.ResurveyQuestions;
import com.evrilix.collect.plus.data.model.Rule;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.listener.IListener;

import io.reactivex.Observable;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no state besides the Realm it was built with, so it is bound to that instance's thread and
 * lifetime. Returned RealmResults and managed objects are usable only while that Realm stays open.
 */
public class FormDataOperation implements IFormDataOperation {

    /**
     * Log tag passed to every LogUtils call in this class.
     */
    private final String TAG = FormDataOperation.class.getSimpleName();
    /**
     * Shared by every method without a Realm parameter. Methods that open their own transaction on
     * it, through executeTransaction or beginTransaction, cannot be called while a transaction is
     * already open on this instance, because Realm transactions do not nest.
     */
    private final Realm realm;

    /**
     * The caller owns the Realm and its closing; this class never closes it.
     */
    public FormDataOperation(Realm realm) {
        this.realm = realm;
    }

    /**
     * deleteInActiveFormsAndQuestions() : Deletes all inactive forms together with their questions,
     * then deletes all remaining inactive questions.
     *
     * @param realm : realm instance used for the deletion
     */
    @SuppressLint("CheckResult")
    @Override
    public void deleteInActiveFormsAndQuestions(Realm realm) {
        //Fetching all inactive forms
        RealmResults<Form> results;
        // Opens no transaction itself, so the caller must already be inside a write transaction on
        // the passed realm, which Realm requires for deleteAllFromRealm. The inactive forms are
        // deleted only after the loop, so the results being iterated keep their size while each
        // form's questions are removed.
        results = realm.where(Form.class).equalTo("isActive", false).findAll();
        for (Form inActiveForm : results) {
            String inActiveFormId = inActiveForm.getFormId();
            //Checking if we have any questions for the deleted/inactive form.
            RealmResults<Question> questionsInActiveForm = realm.where(Question.class).equalTo("formId", inActiveFormId).findAll();
            // An empty result has nothing to delete, so the size check only skips a no-op call.
            if (questionsInActiveForm.size() != 0) {
                //Deleting questions of the inactive form
                questionsInActiveForm.deleteAllFromRealm();
            }
        }
        //Deleting the inactive forms
        results.deleteAllFromRealm();

        //Deleting all inActive questions.
        RealmResults<Question> inActiveQuestions = realm.where(Question.class).equalTo("isActive", false).findAll();
        // Second pass for questions that are individually inactive but belong to forms still
        // active. Questions of the inactive forms above were removed whatever their own flag was.
        if (inActiveQuestions.size() > 0) {
            inActiveQuestions.deleteAllFromRealm();
        }
    }

    /**
     * Older cascade that also removes the answers of inactive questions. Like the method above, it
     * opens no transaction and relies on the caller holding one on the passed realm.
     */
    @Deprecated
    @Override
    public void deleteInActiveForms(Realm realm) {
        RealmResults<Form> results;
        results = realm.where(Form.class).equalTo("isActive", false).findAll();
        // Walks the forms backward by index. Only each form's questions are deleted inside the
        // loop, so the form results keep their size until the deleteAllFromRealm after it.
        for (int i = results.size() - 1; i >= 0; i--) {
            String formId = results.get(i).getFormId();
            RealmResults<Question> questionResults = realm.where(Question.class).equalTo("formId", formId).findAll();
            // Logs how many questions of this form are about to be removed.
            LogUtils.d(TAG, "*** FunctionName:  deleteInActiveForms: questions " + questionResults.size());
            //Deleting questions of the inactive form
            questionResults.deleteAllFromRealm();
        }
        LogUtils.d(TAG, "*** FunctionName:  deleteInActiveForms: forms " + results.size());

        //Deleting the inactive forms
        results.deleteAllFromRealm();

        //Deleting all inActive questions
        RealmResults<Question> inActiveQuestions = realm.where(Question.class).equalTo("isActive", false).findAll();
        if (inActiveQuestions.size() > 0) {
            // Collects the object ids of the inactive questions. fromIterable emits on the calling
            // thread, so blockingGet returns at once with the full list.
            List<String> questionIds = Observable.fromIterable(inActiveQuestions).map(Question::getObjectId).toList().blockingGet();
            // Realm's in() takes an array, so the id list is copied into a String array of the
            // same size.
            String[] questionIdArr = new String[questionIds.size()];
            questionIds.toArray(questionIdArr);

            //deleting answers of the inactive questions
            RealmResults<Answer> answerResults = realm.where(Answer.class).in("questionId", questionIdArr).findAll();
            // Skipping the block when no answers match avoids the per-answer label lookup and an
            // empty delete.
            if (answerResults.size() > 0) {

                //soft deleting label answers
                for (Answer answer : answerResults) {
                    // Only answers inside a group instance, with both groupId and groupLabelId
                    // set, can have a matching LABEL answer in the same response. That label
                    // answer is set to "inactive" instead of being deleted, and only when it is
                    // currently "active".
                    if (!TextUtils.isEmpty(answer.getGroupId()) && !TextUtils.isEmpty(answer.getGroupLabelId())) {

                        Answer labelAnswer = realm.where(Answer.class)
                                .equalTo("responseId", answer.getResponseId())
                                .equalTo("questionTypeCode", "LABEL")
                                .equalTo("groupId", answer.getGroupId())
                                .equalTo("groupLabelId", answer.getGroupLabelId()).findFirst();
                        //soft deleting label answer
                        if (labelAnswer != null && labelAnswer.getState().equals("active")) {
                            labelAnswer.setState("inactive");
                        }

                    }
                }

                // Answers are hard-deleted only after the loop, because each answer's responseId,
                // groupId and groupLabelId must still be readable while its label answer is looked
                // up.
                answerResults.deleteAllFromRealm();
            }

            //deleting answers inside groups if inactive questions are of group type
            RealmResults<Question> groupQuestions = inActiveQuestions.where().equalTo("questionType.code", "grp").findAll();
            // Narrows the inactive questions to those of group type, questionType.code "grp",
            // before answers stored inside those groups are removed.
            if (groupQuestions.size() > 0) {
                List<String> groupIds = Observable.fromIterable(groupQuestions).map(Question::getObjectId).toList().blockingGet();
                if(groupIds.size() > 0) {
                    String[] groupIdArr = new String[groupIds.size()];
                    groupIds.toArray(groupIdArr);

                    //deleting group answers for inactive questions
                    RealmResults<Answer> groupAnswerResults = realm.where(Answer.class).in("groupId", questionIdArr).findAll();
                    if (groupAnswerResults.size() > 0) {
                        groupAnswerResults.deleteAllFromRealm();
                    }
                }
            }

            //deleting inactive questions
            inActiveQuestions.deleteAllFromRealm();
        }
    }

    /**
     * Wipes every form, question, rule, criteria and action for all users in one transaction;
     * executeTransaction cancels the transaction if the body throws, so either all of it is
     * removed or none of it. Responses are kept.
     */
    @Override
    public void deleteAllFormsFromDevice() {
        realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // The callback's realm parameter is used for the deletes, while the
                        // response query below goes through the field; both run inside the same
                        // transaction.
                        RealmResults<Form> allForms = realm.where(Form.class).findAll();
                        allForms.deleteAllFromRealm();

                        //deleting all questions
                        RealmResults<Question> allQuestions = realm.where(Question.class).findAll();
                        allQuestions.deleteAllFromRealm();

                        //delete rule
                        RealmResults<Rule> allRules = realm.where(Rule.class).findAll();
                        allRules.deleteAllFromRealm();

                        //delete rule criteria
                        RealmResults<Criteria> allCriterias = realm.where(Criteria.class).findAll();
                        allCriterias.deleteAllFromRealm();

                        //delete rule action
                        RealmResults<Action> allActions = realm.where(Action.class).findAll();
                        allActions.deleteAllFromRealm();

                        //clearing recompute state of all incomplete and resurvey responses
                        RealmResults<Response> forceSyncResponses = FormDataOperation.this.realm.where(Response.class)
                                .beginGroup()
                                .equalTo("state", "INCOMPLETED")
                                .or()
                                .equalTo("state", "RESURVEY")
                                .endGroup()
                                .findAll();

                        // Only INCOMPLETED and RESURVEY responses are touched, and only their
                        // formRevision's lastRecomputedIn is reset to null. The filter drops
                        // responses without a form revision, which the subscriber would otherwise
                        // dereference.
                        if (forceSyncResponses.size() > 0) {
                            // With no scheduler, fromIterable runs the subscriber on this thread,
                            // so each write lands inside the surrounding transaction.
                            Observable.fromIterable(forceSyncResponses)
                                    .filter(r -> r != null && r.getFormRevision() != null)
                                    .subscribe(response -> response.getFormRevision().setLastRecomputedIn(null));
                        }
                    }
                }
        );
    }

    /**
     * Removes active forms that setForcedFormUpdateRequired has flagged, along with their
     * questions, rules, criteria and actions. The affected forms are first reported to Answers as
     * a custom event.
     */
    @Override
    public void deleteFormsWithForcedUpdateRequired() {
        realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        RealmResults<Form> allForms = realm.where(Form.class)
                                .equalTo("isActive", true)
                                .equalTo("isForcedFormUpdateRequired", true).findAll();
                        // With no flagged forms the whole body is skipped, so neither the event
                        // nor any delete happens.
                        if (allForms.size() > 0) {
                            List<String> formIdList = Observable.fromIterable(allForms).map(Form::getFormId).toList().blockingGet();
                            if (formIdList.size() > 0) {
                                String[] formIdArr = new String[formIdList.size()];
                                formIdList.toArray(formIdArr);
                                // Ids are joined with commas for the event attribute; for ids f1
                                // and f2 the event carries formIds "f1,f2" and formCount "2".
                                String formids = TextUtils.join(",", formIdArr);
                                Answers.getInstance().logCustom(new CustomEvent("Forced Form Update Event")
                                        .putCustomAttribute("userId", AppUtils.getCurrentUserId(BootstrapApplication.getContext()))
                                        .putCustomAttribute("formCount", String.valueOf(allForms.size()))
                                        .putCustomAttribute("formIds", formids));

                                //deleting questions of these forms
                                RealmResults<Question> allQuestions = realm.where(Question.class).in("formId", formIdArr).findAll();
                                // Questions are matched by formId string rather than by a link, so
                                // they can be removed independently of the form rows.
                                allQuestions.deleteAllFromRealm();

                                //delete all rules , their criteria and actions
                                RealmResults<Rule> allRules = realm.where(Rule.class).in("formId", formIdArr).findAll();
                                // Criteria and actions are found through their ruleId, so the rule
                                // ids are gathered before the rules are deleted; removing the
                                // rules first would leave nothing to collect the ids from.
                                if (allRules.size() > 0) {
                                    List<String> ruleIdList = Observable.fromIterable(allRules).map(Rule::getObjectId).toList().blockingGet();
                                    if (ruleIdList.size() > 0) {
                                        String[] ruleIdArr = new String[ruleIdList.size()];
                                        ruleIdList.toArray(ruleIdArr);

                                        //delete rule criterias
                                        RealmResults<Criteria> criteriaList = realm.where(Criteria.class).in("ruleId", ruleIdArr).findAll();
                                        criteriaList.deleteAllFromRealm();

                                        //delete rule actions
                                        RealmResults<Action> actionList = realm.where(Action.class).in("ruleId", ruleIdArr).findAll();
                                        actionList.deleteAllFromRealm();

                                        // Rules go last, after the criteria and actions that
                                        // reference their ids.
                                        allRules.deleteAllFromRealm();
                                    }
                                }
                                // incomplete and resurvey responses of these forms
                                RealmResults<Response> forceSyncResponses = FormDataOperation.this.realm.where(Response.class)
                                        .in("formId", formIdArr)
                                        .beginGroup()
                                        .equalTo("state", "INCOMPLETED")
                                        .or()
                                        .equalTo("state", "RESURVEY")
                                        .endGroup()
                                        .findAll();

                                // delete the forms that need a forced update
                                allForms.deleteAllFromRealm();

                                // The response query matches on the collected id strings, not on
                                // the form objects, so it still selects the right responses after
                                // the forms are deleted just above it.
                                if (forceSyncResponses.size() > 0) {
                                    Observable.fromIterable(forceSyncResponses)
                                            .filter(r -> r != null && r.getFormRevision() != null)
                                            .subscribe(response -> response.getFormRevision().setLastRecomputedIn(null));
                                }
                            }
                        }
                    }
                }

        );
    }

    /**
     * Same cascade as deleteFormsWithForcedUpdateRequired but for one formId and without the
     * analytics event. Forms are matched by formId alone, so rows of every user with that id are
     * removed; an id with no stored data changes nothing.
     */
    @Override
    public void deleteFormWithFormId(String formId) {
        realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        //delete forms
                        RealmResults<Form> allForms = realm.where(Form.class).equalTo("formId", formId).findAll();
                        allForms.deleteAllFromRealm();

                        //deleting all questions
                        RealmResults<Question> allQuestions = realm.where(Question.class).equalTo("formId", formId).findAll();
                        allQuestions.deleteAllFromRealm();

                        //delete rules with their criterias and actions
                        RealmResults<Rule> ruleList = realm.where(Rule.class).equalTo("formId", formId).findAll();
                        // Rule ids are collected first for the same reason as in the forced-update
                        // cascade: criteria and actions can only be found by ruleId.
                        if (ruleList.size() > 0) {
                            List<String> ruleIdList = Observable.fromIterable(ruleList).map(Rule::getObjectId).toList().blockingGet();
                            if (ruleIdList.size() > 0) {
                                String[] ruleIdArr = new String[ruleIdList.size()];
                                ruleIdList.toArray(ruleIdArr);

                                //delete rule criterias
                                RealmResults<Criteria> criteriaList = realm.where(Criteria.class).in("ruleId", ruleIdArr).findAll();
                                criteriaList.deleteAllFromRealm();

                                //delete rule actions
                                RealmResults<Action> actionList = realm.where(Action.class).in("ruleId", ruleIdArr).findAll();
                                actionList.deleteAllFromRealm();

                                ruleList.deleteAllFromRealm();
                            }
                        }

                        // clearing recompute state of incomplete and resurvey responses
                        RealmResults<Response> forceSyncResponses = FormDataOperation.this.realm.where(Response.class)
                                .equalTo("formId", formId)
                                .beginGroup()
                                .equalTo("state", "INCOMPLETED")
                                .or()
                                .equalTo("state", "RESURVEY")
                                .endGroup()
                                .findAll();
                        // Incomplete and resurvey responses of this form keep their data; only
                        // their revision's recompute marker is cleared.
                        if (forceSyncResponses.size() > 0) {
                            Observable.fromIterable(forceSyncResponses)
                                    .filter(r -> r != null && r.getFormRevision() != null)
                                    .subscribe(response -> response.getFormRevision().setLastRecomputedIn(null));

                        }
                    }
                }
        );
    }

    /**
     * A live form is active, published and owned by the current user. Results are ordered by
     * updatedAt, newest first, and remain a Realm view over the stored data rather than a copy.
     */
    @Override
    public RealmResults<Form> getLiveForms() {
        return realm.where(Form.class)
                .equalTo("isActive", true)
                .equalTo("isPublished", true).equalTo("userId", AppUtils.getCurrentUserId(BootstrapApplication.getContext())).sort("updatedAt", Sort.DESCENDING).findAll();
    }

    /**
     * Same filter as getLiveForms, narrowed to forms whose settings enable response deletion.
     */
    @Override
    public RealmResults<Form> getLiveFormsWhereDeleteDataIsTrue() {
        return realm.where(Form.class)
                .equalTo("isActive", true)
                .equalTo("isPublished", true)
                .equalTo("formSettings.isResponseDeleteEnabled", true)
                .equalTo("userId", AppUtils.getCurrentUserId(BootstrapApplication.getContext())).sort("updatedAt", Sort.DESCENDING).findAll();
    }

    /**
     * Same query as getLiveForms, run on the caller's realm instead of the shared one.
     */
    @Override
    public RealmResults<Form> getLiveForms(Realm realm) {
        return realm.where(Form.class)
                .equalTo("isActive", true)
                .equalTo("isPublished", true)
                .equalTo("userId", AppUtils.getCurrentUserId(BootstrapApplication.getContext()))
                .sort("updatedAt", Sort.DESCENDING)
                .findAll();
    }

    /**
     * Takes the user id from the caller instead of AppUtils, and keeps only forms whose settings
     * enable resurvey.
     */
    @Override
    public RealmResults<Form> getResurveyEnabledForms(Realm realm, String userId) {
        return realm.where(Form.class)
                .equalTo("isActive", true)
                .equalTo("isPublished", true)
                .equalTo("userId", userId)
                .equalTo("formSettings.isResurveyEnabled", true)
                .sort("updatedAt", Sort.DESCENDING)
                .findAll();
    }

    @Override
    public void save(Form entity, IListener<Form> listener) {

    }

    /**
     * Always reports success, even when the result is empty, so callers must check the size
     * themselves.
     */
    @Override
    public void getFormsFromLocalStore(IListener<RealmResults<Form>> listener) {
        RealmResults<Form> results = getLiveForms();
        LogUtils.d(TAG, "*** FunctionName:  \t getFormsFromLocalStore() : Retrieved " + results.size());
        listener.onSuccess(results);
    }

    /**
     * Reads only the first resurvey meta entry. Keeps the form's parent questions (active, not
     * dependent, not repeat children) whose objectId appears among the flagged question ids. The
     * flagged list is rescanned for each question, so cost grows with questions times flags.
     * Example: flags {q2, q5} and parent questions q1, q2, q3 give [q2]; q5 is left out if it is
     * not a parent question.
     */
    @Override
    public RealmList<Question> getFlaggedQuestions(Response response, Form form) {
        // Unmanaged list that is returned empty when the response has no usable resurvey metadata.
        RealmList<Question> flaggedQuestions = new RealmList<>();

        // Each step of the chain is checked, because any level of the resurvey metadata may be
        // null or empty.
        if (response.getResurveyMeta() != null &&
                !response.getResurveyMeta().isEmpty() &&
                response.getResurveyMeta().get(0) != null &&
                response.getResurveyMeta().get(0).getResurveyQuestions() != null) {

            RealmResults<Question> questionsOfForm = getParentQuestions(form);
            RealmList<ResurveyQuestions> flaggedQuestionsFromFirebase = response.getResurveyMeta().get(0).getResurveyQuestions();

            flaggedQuestions.addAll(
                    Observable.fromIterable(questionsOfForm)
                            .filter(question -> Observable.fromIterable(flaggedQuestionsFromFirebase)
                                    .map(ResurveyQuestions::getQuestionId)
                                    .contains(question.getObjectId())
                                    .blockingGet())
                            .toList()
                            .blockingGet()
            );
        }

        return flaggedQuestions;
    }

    @Override
    public RealmList<Question> getGroupChildFlaggedQuestions(Response response, String sectionId, String groupId, String groupLabelId) {
        // Returns an empty list unless the first resurvey meta entry flags questions under exactly
        // this groupId and groupLabelId.
        RealmList<Question> flaggedChildQuestions = new RealmList<>();

        if (response.getResurveyMeta() != null &&
                !response.getResurveyMeta().isEmpty() &&
                response.getResurveyMeta().get(0) != null &&
                response.getResurveyMeta().get(0).getResurveyQuestions() != null) {

            // Both ids must match, so flags recorded under the same groupId but another
            // groupLabelId are excluded. Entries missing either id are dropped before equals is
            // called on them.
            List<String> flaggedQuestionIds = Observable.fromIterable(response.getResurveyMeta().get(0).getResurveyQuestions())
                    .filter(fq -> fq.getGroupId() != null && fq.getGroupLabelId() != null && fq.getGroupId().equals(groupId) && fq.getGroupLabelId().equals(groupLabelId))
                    .map(ResurveyQuestions::getQuestionId)
                    .toList()
                    .blockingGet();

            // Returns early when nothing matched, so no Question query is built.
            if (flaggedQuestionIds.isEmpty()) {
                return flaggedChildQuestions;
            }

            String[] flaggedQuestionIdArray = new String[flaggedQuestionIds.size()];
            flaggedQuestionIds.toArray(flaggedQuestionIdArray);

            // Flagged ids are kept only if they belong to active repeat-child questions of this
            // group; ids pointing elsewhere are silently dropped.
            flaggedChildQuestions = convertQuestionRealmResultsToRealmList(realm.where(Question.class)
                    .equalTo("isActive", true)
                    .equalTo("groupId", groupId)
                    .equalTo("settings.isRepeatChild", true)
                    .in("objectId", flaggedQuestionIdArray)
                    .findAll());
        }

        return flaggedChildQuestions;
    }

    /**
     * Parent questions here are active, not dependent and not repeat children. The listener always
     * gets onSuccess, possibly with an empty list.
     */
    @Override
    public void getParentQuestions(Form form, IListener<RealmList<Question>> listener) {
        RealmResults<Question> results = realm.where(Question.class).equalTo("formId", form.getFormId()).equalTo("isActive", true)
                .equalTo("isDependent", false)
                .equalTo("settings.isRepeatChild", false).findAll();
        listener.onSuccess(convertQuestionRealmResultsToRealmList(results));
    }

    /**
     * Same filter as the listener variant, but returns the RealmResults directly instead of
     * copying them into a RealmList.
     */
    @Override
    public RealmResults<Question> getParentQuestions(Form form) {
        RealmResults<Question> results = realm.where(Question.class).equalTo("formId", form.getFormId()).equalTo("isActive", true)
                .equalTo("isDependent", false)
                .equalTo("settings.isRepeatChild", false).findAll();
        return results;
    }

    /**
     * Same parent-question filter, keyed by formId when no Form object is at hand.
     */
    @Override
    public RealmResults<Question> getParentQuestionsByFormId(String formId) {
        RealmResults<Question> results = realm.where(Question.class).equalTo("formId", formId).equalTo("isActive", true)
                .equalTo("isDependent", false)
                .equalTo("settings.isRepeatChild", false).findAll();
        return results;
    }

    /**
     * Unlike getParentQuestions, this keeps dependent questions and drops those whose type is
     * "LABEL".
     */
    @Override
    public RealmResults<Question> getAllParentListQuestionsWithoutLabelQuestion(String formId) {
        return realm.where(Question.class).equalTo("formId", formId).notEqualTo("type", "LABEL").equalTo("settings.isRepeatChild", false).equalTo("isActive", true).findAll();
    }

    /**
     * Keeps dependent and label questions; only repeat children and inactive questions are
     * excluded.
     */
    @Override
    public RealmResults<Question> getAllQuestions(Form form) {
        return realm.where(Question.class).equalTo("formId", form.getFormId()).equalTo("settings.isRepeatChild", false).equalTo("isActive", true).findAll();
    }

    /**
     * Also excludes group children. count() returns the number without loading the objects.
     */
    @Override
    public long getQuestionCount(Form form) {
        return realm.where(Question.class).equalTo("formId", form.getFormId()).equalTo("settings.isRepeatChild", false)
                .equalTo("isActive", true)
                .equalTo("isGroupChild", false)
                .count();
    }

    /**
     * Wraps query results into a RealmList for methods whose interface returns that type.
     */
    private RealmList<Question> convertQuestionRealmResultsToRealmList(RealmResults<Question> results) {
        RealmList<Question> listQuestionRealmList = new RealmList<>();
        // subList(0, size) covers the whole result, so an empty result yields an empty list. The
        // list's membership is fixed at this moment and does not follow later changes to the
        // results.
        listQuestionRealmList.addAll(results.subList(0, results.size()));
        return listQuestionRealmList;
    }

    /**
     * Active, non-dependent repeat children of one group, in stored order.
     */
    @Override
    public RealmList<Question> getGroupQuestionsByGroupId(final String groupId) {
        RealmResults<Question> showGroupQuestions = realm.where(Question.class)
                .equalTo("isDependent", false)
                .equalTo("groupId", groupId)
                .equalTo("isActive", true)
                .equalTo("settings.isRepeatChild", true)
                .findAll();
        return convertQuestionRealmResultsToRealmList(showGroupQuestions);
    }

    /**
     * Mandatory repeat children of the group, leaving out "LABEL" types and section questions
     * (questionType.code "sec"), which take no answer to enforce.
     */
    @Override
    public RealmList<Question> getMandatoryGroupQuestionsForRepeatGroupByGroupId(final String groupId) {
        RealmResults<Question> showRepeatGroupMandatoryQuestions = realm.where(Question.class)
                .equalTo("isDependent", false)
                .equalTo("isMandatory", true)
                .equalTo("groupId", groupId)
                .equalTo("isActive", true)
                .equalTo("settings.isRepeatChild", true)
                .notEqualTo("type", "LABEL")
                .notEqualTo("questionType.code", "sec")
                .findAll();
        return convertQuestionRealmResultsToRealmList(showRepeatGroupMandatoryQuestions);
    }

    /**
     * Mirrors the mandatory variant, with isMandatory false instead of true.
     */
    @Override
    public RealmList<Question> getNotMandatoryGroupQuestionsForRepeatGroupByGroupId(final String groupId) {
        RealmResults<Question> showRepeatGroupNonMandatoryQuestions = realm.where(Question.class)
                .equalTo("isDependent", false)
                .equalTo("groupId", groupId)
                .equalTo("isActive", true)
                .equalTo("isMandatory", false)
                .equalTo("settings.isRepeatChild", true)
                .notEqualTo("type", "LABEL")
                .notEqualTo("questionType.code", "sec")
                .findAll();
        return convertQuestionRealmResultsToRealmList(showRepeatGroupNonMandatoryQuestions);
    }

    /**
     * Unlike the repeat-group variants, this keeps dependent questions and looks only at
     * non-repeat children of the group.
     */
    @Override
    public RealmList<Question> getAllMandatoryGroupQuestionsByGroupId(final String groupId) {
        RealmResults<Question> showNonRepeatGroupMandatoryQuestions = realm.where(Question.class)
                .equalTo("groupId", groupId)
                .equalTo("isActive", true)
                .equalTo("isMandatory", true)
                .equalTo("settings.isRepeatChild", false)
                .notEqualTo("type", "LABEL")
                .notEqualTo("questionType.code", "sec")
                .findAll();
        return convertQuestionRealmResultsToRealmList(showNonRepeatGroupMandatoryQuestions);
    }

    /**
     * Dependent questions outside repeat groups, excluding "LABEL" types.
     */
    @Override
    public RealmResults<Question> getAllIsDependantParentListQuestions(String formId) {
        RealmResults<Question> showLabelQuestion = realm.where(Question.class)
                .equalTo("formId", formId)
                .equalTo("settings.isRepeatChild", false)
                .notEqualTo("type", "LABEL")
                .equalTo("isActive", true)
                .equalTo("isDependent", true)
                .findAll();
        return showLabelQuestion;
    }

    /**
     * Repeat-child questions of the form that are dependent and active.
     */
    @Override
    public RealmResults<Question> getAllDependentRepeatChildQuestions(String formId) {
        return realm.where(Question.class)
                .equalTo("formId", formId)
                .equalTo("isDependent", true)
                .equalTo("settings.isRepeatChild", true)
                .equalTo("isActive", true)
                .findAll();
    }

    /**
     * Every active repeat-child question of the form, dependent or not.
     */
    @Override
    public RealmResults<Question> getAllRepeatChildQuestionsByFormId(String formId) {
        return realm.where(Question.class)
                .equalTo("formId", formId)
                .equalTo("settings.isRepeatChild", true)
                .equalTo("isActive", true)
                .findAll();
    }

    /**
     * Same as the form-level query, scoped to one group.
     */
    @Override
    public RealmResults<Question> getAllRepeatChildQuestionsByGroupId(String groupId) {
        return realm.where(Question.class).equalTo("groupId", groupId).equalTo("settings.isRepeatChild", true).equalTo("isActive", true).findAll();
    }

    /**
     * The first argument is matched against groupLabelId, not objectId. Inactive questions are
     * included, and findFirst returns null when nothing matches.
     */
    @Override
    public Question getGroupLabelQuestion(final String groupLabelId, final String groupId) {
        return realm.where(Question.class).equalTo("groupId", groupId).equalTo("groupLabelId", groupLabelId).findFirst();
    }

    /**
     * When isObjectId is true, the id is matched against objectId within the group; otherwise it
     * is treated as a groupLabelId and passed to the two-argument overload.
     */
    @Override
    public Question getGroupLabelQuestion(final String questionId, final String groupId, boolean isObjectId) {
        if (isObjectId) {
            return realm.where(Question.class).equalTo("groupId", groupId).equalTo("objectId", questionId).findFirst();
        }

        return getGroupLabelQuestion(questionId, groupId);
    }

    /**
     * Matches the id as either groupLabelId or objectId within the group, so one call covers both
     * kinds of label reference; the first match wins.
     */
    @Override
    public Question getStaticOrDynamicGroupLabelQuestion(final String groupId, final String questionId) {
        return realm.where(Question.class).equalTo("groupId", groupId).beginGroup().equalTo("groupLabelId", questionId).or().equalTo("objectId", questionId).endGroup().findFirst();
    }

    /**
     * Keeps non-repeat, non-dynamic-label active questions of the group. isNotEmpty("formId")
     * drops entries with an empty or missing formId.
     */
    @Override
    public RealmResults<Question> getGroupLabelsAndNoRepeatQuestionsByGroupId(String groupId) {
        RealmResults<Question> showLabelAndNoRepetitiveQuestions = realm.where(Question.class)
                .equalTo("groupId", groupId)
                .equalTo("settings.isRepeatChild", false)
                .equalTo("isActive", true)
                .equalTo("isDynamicLabel", false)
                .isNotEmpty("formId")
                .findAll();
        return showLabelAndNoRepetitiveQuestions;
    }

    /**
     * Opens its own transaction with beginTransaction, so it cannot be called while one is already
     * open on the shared realm. copyToRealmOrUpdate inserts the question or overwrites the row
     * with the same primary key.
     */
    @Override
    public Question saveGroupLabelQuestion(Question labelQuestion) {
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(labelQuestion);
        realm.commitTransaction();
        // Returns the managed stored instance found by objectId, not the object that was passed
        // in.
        return getQuestionById(labelQuestion.getObjectId());
    }

    /**
     * Reports survey_not_exist as the failure message when no form matches.
     */
    @Override
    public void getFormById(String formId, IListener<Form> listener) {
        Form fetchedForm = getFormById(formId);
        if (fetchedForm != null) {
            listener.onSuccess(fetchedForm);
        } else {
            listener.onFailure(R.string.survey_not_exist);
        }
    }

    /**
     * Unlike getFormByFormId, this matches the id against revisionId and does not require the form
     * to be active or published; only the current-user filter applies.
     */
    @Override
    public Form getFormById(String formId) {
        return realm.where(Form.class).equalTo("userId", AppUtils.getCurrentUserId(BootstrapApplication.getContext())).equalTo("revisionId", formId).findFirst();
    }

    @Override
    public Question getQuestionById(String questionId) {
        // No isActive filter, so inactive questions are returned too; null when absent.
        return realm.where(Question.class).equalTo("objectId", questionId).findFirst();
    }

    /**
     * Same lookup, returning null for inactive questions as well.
     */
    @Override
    public Question getQuestionByIdIfActive(String questionId) {
        return realm.where(Question.class).equalTo("objectId", questionId).equalTo("isActive", true).findFirst();
    }

    @Override
    public Question getQuestionById(String questionId, Realm realmTemp) {
        // Same lookup on a caller-supplied realm, for callers working with an instance other than
        // the shared one.
        return realmTemp.where(Question.class).equalTo("objectId", questionId).findFirst();
    }

    /**
     * Logs and reports question_not_exist when the lookup returns null.
     */
    @Override
    public void getQuestionById(String questionId, IListener<Question> listener) {
        Question fetchedQuestion = getQuestionById(questionId);
        if (fetchedQuestion != null) {
            LogUtils.d(TAG, "*** FunctionName:  getQuestionById question id:: " + fetchedQuestion.getObjectId());
            listener.onSuccess(fetchedQuestion);
        } else {
            listener.onFailure(R.string.question_not_exist);
            LogUtils.e(TAG, "*** FunctionName:  getQuestionById(): error: " + questionId);
        }
    }

    @Override
    public Form getFormByFormId(String formId, Realm realm) {
        return realm.where(Form.class)
                .equalTo("formId", formId)
                .equalTo("userId", AppUtils.getCurrentUserId(BootstrapApplication.getContext()))
                .equalTo("isActive", true)
                .equalTo("isPublished", true).findFirst();
    }

    /**
     * Matches formId for the current user, requiring the form to be active and published; returns
     * null otherwise.
     */
    @Override
    public Form getFormByFormId(String formId) {
        return realm.where(Form.class)
                .equalTo("formId", formId)
                .equalTo("userId", AppUtils.getCurrentUserId(BootstrapApplication.getContext()))
                .equalTo("isActive", true)
                .equalTo("isPublished", true).findFirst();
    }

    /**
     * Looks for questions of type "loc" or "bar" in any form and in any state, active or not.
     * onSuccess fires only when at least one exists.
     */
    @Override
    public void checkIfQuestionsNeedGooglePlayServices(IListener<RealmResults<Question>> listener) {
        RealmResults<Question> locationQuestions = realm.where(Question.class).equalTo("questionType.code", "loc").or().equalTo("questionType.code", "bar").findAll();
        if (locationQuestions.size() > 0) {
            listener.onSuccess(locationQuestions);
        } else {
            listener.onFailure("No questions");
        }
    }

    /**
     * A form is incompatible if any feature it uses has a compatibility record saying the app does
     * not support it. A form with no feature maps is accepted at once.
     */
    @Override
    public boolean isFormFeatureCompatible(Form form) {
        if (form.getFeatureMaps().isEmpty()) {
            return true;
        }

        // Features with no stored record, and features the form lists but does not use, are not
        // counted. Example: A used and unsupported, B unused and unsupported, C used with no
        // record gives a count of 1, so the form is rejected.
        Long featureIncompatibleCount = Observable.fromIterable(form.getFeatureMaps())
                .filter(formFeatureMap -> {
                    FeatureCompatibility appFeatureCompatibility = getAppFeatureCompatibility(formFeatureMap.getFeatureCode());
                    return appFeatureCompatibility != null &&
                            formFeatureMap.isUsed() &&
                            !appFeatureCompatibility.isFeatureSupported();
                })
                .count()
                .blockingGet();

        return featureIncompatibleCount == 0;
    }

    /**
     * Loads filter entities of one level for one filter question; the listener always gets
     * onSuccess, possibly with an empty list.
     */
    @Override
    public void getEntityList(int level, String parentId, String questionId, IListener<RealmList<FilterEntity>> listener) {
        LogUtils.d(TAG, "*** FunctionName: getEntityList() : Filter question id : " + questionId);
        LogUtils.d(TAG, "*** FunctionName: getEntityList() : Level : " + level);
        LogUtils.d(TAG, "*** FunctionName: getEntityList() : Entity parent id : " + parentId);

        // Level 0 entities are the roots, so parentId is ignored there. Deeper levels must list
        // parentId among their parentIds.
        RealmResults<FilterEntity> entityResults = level == 0 ?
                realm.where(FilterEntity.class).equalTo("level", level).equalTo("questionId", questionId).findAll() :
                realm.where(FilterEntity.class).equalTo("parentIds.id", parentId).equalTo("level", level).equalTo("questionId", questionId).findAll();

        listener.onSuccess(convertFilterEntitiesRealmResultsToRealmList(entityResults));
    }

    /**
     * Same whole-range copy into a RealmList as the question helper above, for filter entities.
     */
    private RealmList<FilterEntity> convertFilterEntitiesRealmResultsToRealmList(RealmResults<FilterEntity> results) {
        RealmList<FilterEntity> filterEntityRealmList = new RealmList<>();
        filterEntityRealmList.addAll(results.subList(0, results.size()));
        return filterEntityRealmList;
    }

    @Override
    public RealmResults<Question> getFilterQuestionsByFormId(String formId) {
        // Filter questions have questionType.code "fil". Inactive ones are included.
        RealmResults<Question> filterQuestionResults = realm.where(Question.class).equalTo("formId", formId).equalTo("questionType.code", "fil").findAll();
        return filterQuestionResults;
    }

    /**
     * Looks the form up through getFormByFormId, so only an active, published form of the current
     * user is updated; otherwise the call does nothing.
     */
    @Override
    public void updateFormStatusDuringMonitorEntityDownload(String formId, boolean isDownloading, boolean isChecking, String progress) {

        Form form = getFormByFormId(formId);
        // isValid rejects a form object whose row has already been deleted, before it is written
        // to.
        if (form != null && form.isValid()) {
            // The lambda writes to the form found on the shared realm, inside that realm's
            // transaction.
            realm.executeTransaction(realmLocal -> {
                form.setMonitorEntityDownloading(isDownloading);
                form.setMonitorEntityChecking(isChecking);
                form.setDownloadProgress(progress);
            });
        }
    }

    /**
     * Builds an unmanaged status record and upserts it with copyToRealmOrUpdate, which replaces
     * any stored record with the same primary key. The boolean argument is stored as the
     * filterEntityDownloaded flag.
     */
    @Override
    public void updateQuestionFilterEntityStatus(String questionId, boolean canDownloadFilterEntityForQuestion) {
        QuestionFilterEntityStatus questionFilterEntityStatus = new QuestionFilterEntityStatus();
        questionFilterEntityStatus.setQuestionId(questionId);
        questionFilterEntityStatus.setFilterEntityDownloaded(canDownloadFilterEntityForQuestion);
        // Opens its own transaction, so it must not be called while one is open on the shared
        // realm.
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(questionFilterEntityStatus);
        realm.commitTransaction();
    }

    @Override
    public QuestionFilterEntityStatus getQuestionFilterEntityStatus(String questionId) {
        // Returns null when no status has been saved for this question.
        QuestionFilterEntityStatus filterEntityStatus = realm.where(QuestionFilterEntityStatus.class)
                .equalTo("questionId", questionId)
                .findFirst();
        return filterEntityStatus;
    }

    @Override
    public RealmResults<Question> getMonitoringQuestions() {
        // Monitoring questions are those with questionType.code "mon", across all forms.
        return realm.where(Question.class)
                .equalTo("isActive", true)
                .equalTo("questionType.code", "mon").findAll();
    }

    /**
     * The question must be managed by the shared realm, since it is changed directly between
     * beginTransaction and commitTransaction.
     */
    @Override
    public void updateQuestionOrderAndSubOrder(Question monitoringQuestion, Integer order, Integer subOrder) {
        realm.beginTransaction();
        monitoringQuestion.setOrder(order);
        monitoringQuestion.setSubOrder(subOrder);
        // displayOrder takes subOrder, not order. Example: order 3 and subOrder 2 store order 3,
        // subOrder 2, displayOrder 2.
        monitoringQuestion.setDisplayOrder(subOrder);
        realm.commitTransaction();
    }

    @Override
    public RealmResults<Question> getMonitoringQuestionsUsingBaselineForm(String baselineFormId) {
        // Monitoring questions whose monitor points at the given baseline form.
        return realm.where(Question.class)
                .equalTo("isActive", true)
                .equalTo("questionType.code", "mon")
                .equalTo("monitor.formId", baselineFormId)
                .findAll();
    }

    @Override
    public RealmResults<Question> getMonitoringQuestionsFormId(String formId) {
        // Monitoring questions that belong to the given form itself.
        return realm.where(Question.class)
                .equalTo("isActive", true)
                .equalTo("questionType.code", "mon")
                .equalTo("formId", formId)
                .findAll();
    }

    @Override
    public FilterEntity getNotApplicableFilterEntity() {

        // Finds the filter entity whose type is "Not Applicable"; null if none has been stored.
        return realm.where(FilterEntity.class).equalTo("type", "Not Applicable").findFirst();
    }

    @Override
    public RealmResults<Form> getPublishedFormsByFormIds(String[] formIds) {
        // Same filter and ordering as getLiveForms, limited to the given formIds.
        RealmResults<Form> results = realm.where(Form.class)
                .in("formId", formIds)
                .equalTo("isActive", true)
                .equalTo("isPublished", true)
                .equalTo("userId", AppUtils.getCurrentUserId(BootstrapApplication.getContext()))
                .sort("updatedAt", Sort.DESCENDING)
                .findAll();
        return results;
    }

    @Override
    public Form getUnManagedFormForDump(Form form) {
        // copyFromRealm returns a detached copy that can be read after the realm closes and edited
        // without a transaction; changes to it are not saved unless copied back.
        Form data = realm.copyFromRealm(form);
        return data;
    }

    /**
     * Static labels of a group are its active questions whose type is "LABEL".
     */
    @Override
    public RealmResults<Question> getAllStaticLabelsQuestionsFromGroupId(String groupId) {
        return realm.where(Question.class)
                .equalTo("type", "LABEL")
                .equalTo("isActive", true)
                .equalTo("groupId", groupId)
                .findAll();
    }

    /**
     * Marks an active, published form of the current user. A later
     * deleteFormsWithForcedUpdateRequired call removes every form carrying this flag. Unknown or
     * deleted forms are ignored.
     */
    @Override
    public void setForcedFormUpdateRequired(String formId) {
        Form managedForm = getFormByFormId(formId);
        if (managedForm != null && managedForm.isValid()) {
            LogUtils.d(TAG, "*** FunctionName: setForcedFormUpdateRequired: Force Form Update for formId : " + formId);
            realm.executeTransaction(realmLocal -> managedForm.setForcedFormUpdateRequired(true));
        }
    }

    @Override
    public RealmResults<FeatureCompatibility> getAppFeatureMaps() {
        // Every stored feature compatibility record, unfiltered.
        return realm.where(FeatureCompatibility.class).findAll();
    }

    @Override
    public FeatureCompatibility getAppFeatureCompatibility(String featureCode) {
        // Returns null for an unknown featureCode, which isFormFeatureCompatible treats as not
        // blocking.
        FeatureCompatibility featureCompatibilityItem = realm.where(FeatureCompatibility.class).equalTo("featureCode", featureCode).findFirst();
        return featureCompatibilityItem;
    }

    @Override
    public void deleteFeatureCompatibilityMaps() {
        // The results are fetched through the shared realm inside the transaction, so the delete
        // runs inside it.
        realm.executeTransaction(realm1 -> {
            RealmResults<FeatureCompatibility> results = getAppFeatureMaps();
            results.deleteAllFromRealm();
        });
    }

    @Override
    public RealmResults<Question> getAllOneTimeMonitoringQuestions() {
        // Selects on monitor.isOneTime alone, without checking questionType.code.
        return realm.where(Question.class)
                .equalTo("isActive", true)
                .equalTo("monitor.isOneTime", true).findAll();
    }

    @Override
    public RealmResults<Question> getAllFormQuestions(String formId) {
        // All questions of the form, including inactive ones.
        return realm.where(Question.class)
                .equalTo("formId", formId)
                .findAll();
    }

    @Override
    public RealmResults<Question> getAllActiveQuestionsByFormId(String formId) {
        // isNotNull("questionType") drops active questions that lack a question type link.
        return realm.where(Question.class)
                .equalTo("formId", formId)
                .equalTo("isActive", true)
                .isNotNull("questionType").findAll();
    }

    /**
     * Returns an empty array when the form is missing, has no settings or has audio audit
     * disabled. Example: a form with audio audit enabled yields a single RECORD_AUDIO entry.
     */
    @Override
    public String[] getRequiredPermissions(String formId) {

        Form managedFormFromCurrentSession = getFormByFormId(formId);

        ArrayList<String> permissions = new ArrayList<>();

        if (managedFormFromCurrentSession != null &&
                managedFormFromCurrentSession.getFormSettings() != null &&
                managedFormFromCurrentSession.getFormSettings().isAudioAuditEnabled()) {
            permissions.add(Manifest.permission.RECORD_AUDIO);
        }

        return permissions.toArray(new String[permissions.size()]);
    }

    /**
     * Replaces the question's monitoring filters. question must have a monitor, which the
     * transaction dereferences without a null check.
     */
    @Override
    public void updateQuestionMonitoringFilters(Question question, RealmList<KeyValuePair> filters) {

        Realm.Transaction transaction = realm1 -> {
            Monitor monitor = question.getMonitor();
            // A managed list can be assigned as it is. An unmanaged one is rebuilt from new
            // managed objects, which must be created inside this transaction.
            if (filters.isManaged()) {
                monitor.setMonitoringFilters(filters);
            } else {
                monitor.setMonitoringFilters(getManagedRealmList(filters));
            }
        };

        // An IllegalStateException from the transaction is reported to crash logging instead of
        // propagating; executeTransaction cancels the transaction first, so no partial filters are
        // saved.
        try {
            realm.executeTransaction(transaction);
        } catch (IllegalStateException ex) {
            LogUtils.sendCrashlyticsLogError(ex);
        }
    }

    /**
     * Must run inside a write transaction on the shared realm, because createObject requires one.
     */
    private RealmList<KeyValuePair> getManagedRealmList(RealmList<KeyValuePair> filters) {
        RealmList<KeyValuePair> realmList = new RealmList<>();
        // A null or empty input yields an empty list, which clears the monitor's filters.
        if (filters != null) {
            int filterSize = filters.size();
            if (filterSize > 0) {
                for (int i = 0; i < filterSize; i++) {
                    KeyValuePair keyValuePair = filters.get(i);
                    // Entries that are null, or whose key or value is empty, are skipped. Example:
                    // ("a","1"), ("","2"), null produces one managed pair, a=1.
                    if (keyValuePair != null &&
                            !TextUtils.isEmpty(keyValuePair.getKey()) &&
                            !TextUtils.isEmpty(keyValuePair.getValue())) {

                        // A new managed object is created for each pair, even if an equal pair is
                        // already stored.
                        KeyValuePair managedKeyValue = realm.createObject(KeyValuePair.class);
                        managedKeyValue.setKey(keyValuePair.getKey());
                        managedKeyValue.setValue(keyValuePair.getValue());
                        realmList.add(managedKeyValue);
                    }
                }
            }
        }
        // Returns an unmanaged RealmList whose elements are managed objects, ready to be set on
        // the monitor.
        return realmList;
    }
}
