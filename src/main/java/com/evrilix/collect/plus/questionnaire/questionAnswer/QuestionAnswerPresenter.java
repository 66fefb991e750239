/*
 * Drives the questionnaire screen: it picks the stored form, loads its top-level questions and
 * then, depending on the questionnaire state string (new, draft, completed, resurvey or a tabular
 * group instance), creates or reopens a response, recomputes stored answers when the form revision
 * moved on, and merges rule-driven visibility into the displayed question list. All persistence
 * goes through the data-operation objects the view exposes, and results come back through
 * IListener callbacks, so many flows continue inside those callbacks rather than after the call
 * returns. Submission runs a mandatory-answer check, an optional submission-limit check,
 * audio-audit zipping and a background validation before the view is asked to confirm. Location,
 * geo-polygon, image, video, file and plugin results are each turned into answer records through
 * updateOrCreateAnswerEntity. The view is the only shared state; besides it the presenter keeps
 * just a log tag.
 */
package com.evrilix.collect.plus.questionnaire.questionAnswer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.location.Location;
import android.net.Uri;
import android.support.v4.util.Pair;
import android.text.TextUtils;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.authentication.Authenticator;
import com.evrilix.collect.plus.configuration.BootstrapApplication;
import com.evrilix.collect.plus.data.dataOperation.AnswerDataOperation;
import com.evrilix.collect.plus.data.dataOperation.RuleDataOperation;
import com.evrilix.collect.plus.data.model.Action;
import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.data.model.Area;
import com.evrilix.collect.plus.data.model.Distance;
import com.evrilix.collect.plus.data.model.FileFormat;
import com.evrilix.collect.plus.data.model.Form;
import com.evrilix.collect.plus.data.model.MediaAnswer;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.data.model.Response;
import com.evrilix.collect.plus.data.model.ResponseValidationError;
import com.evrilix.collect.plus.data.model.ResurveyQuestions;
import com.evrilix.collect.plus.data.model.Rule;
import com.evrilix.collect.plus.data.model.Settings;
import com.evrilix.collect.plus.data.model.Value;
import com.evrilix.collect.plus.data.model.VisibilityStatus;
import com.evrilix.collect.plus.data.service.responseUpload.ResponseUploadService;
import com.evrilix.collect.plus.questionnaire.DraftUtils;
import com.evrilix.collect.plus.questionnaire.QuestionnaireUtils;
import com.evrilix.collect.plus.questionnaire.geoPoly.mapDrawing.DrawingOption;
import com.evrilix.collect.plus.questionnaire.geoPoly.mapDrawing.GeoPolyDataModel;
import com.evrilix.collect.plus.questionnaire.rules.CalculationComputation;
import com.evrilix.collect.plus.questionnaire.rules.PluginRuleComputation;
import com.evrilix.collect.plus.questionnaire.rules.RuleComputation;
import com.evrilix.collect.plus.util.ActivityUtils;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.DeflateUtils;
import com.evrilix.collect.plus.util.ImageUtil;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.NetworkUtils;
import com.evrilix.collect.plus.util.PreferenceUtils;
import com.evrilix.collect.plus.util.QuestionComparator;
import com.evrilix.collect.plus.util.listener.IListener;
import com.evrilix.collect.plus.util.location.DeviceLocationManager;
import com.evrilix.collect.plus.util.location.IDeviceLocationCallback;
import com.evrilix.collect.plus.util.view.ParseConfigUtils;
import com.evrilix.collect.plus.validation.FormRevisionHistoryUtils;
import com.evrilix.collect.plus.validation.ResponseValidation;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class QuestionAnswerPresenter implements IQuestionAnswerPresenter {

    private final String TAG = QuestionAnswerPresenter.class.getSimpleName();
    /**
     * The single collaborator: forms, responses, answers, rules, the Realm instance and the
     * session identifiers are fetched from the view on each use rather than cached here, so values
     * such as the response id or group scope are whatever the view holds at the moment of the
     * call.
     */
    final IQuestionAnswerView mQuestionAnswerView;

    QuestionAnswerPresenter(IQuestionAnswerView view) {
        mQuestionAnswerView = view;
    }

    /**
     * Entry point of the screen. Sets the submit caption first, then a fresh session id before any
     * branch, because every later answer write passes the session id along. The state string then
     * picks between a tabular group instance, a completed response that must first go through the
     * edit warning dialog, and the plain form fetch used for draft, resurvey, new and any unknown
     * state.
     */
    @Override
    public void onCreateView() {
        mQuestionAnswerView.initialize();
        showOrHideSubmitButton();
        mQuestionAnswerView.setSessionId(AppUtils.getRandomUniqueId());
        switch (mQuestionAnswerView.getQuestionnaireState()) {
            case "tabular_response":
                setGroupInstance();
                break;
            case "completed_response":
                // For completed responses nothing is loaded until the dialog's listener fires:
                // onSuccess loads the form it hands back, while either failure falls back to the
                // form's latest stored revision via setFormIfFormRevisionChanges.
                mQuestionAnswerView.showEditWarningDialog(editOrResurveyCallback());
                break;
            case "draft_response":
            case "RESURVEY":
                continueToFormFetch();
                break;
            default:
                continueToFormFetch();
                break;
        }
    }

    /**
     * Looks the form up by the revision id the view holds first; when that revision is not stored
     * locally it falls back to lookup by form id, which also moves the view onto that form's
     * current revision before setup continues.
     */
    @Override
    public void continueToFormFetch() {
        Form form = mQuestionAnswerView.getFormDataOperation().getFormById(mQuestionAnswerView.getFormRevisionId());
        if (form != null)
            setQuestionAnswer(form);
        else setFormIfFormRevisionChanges();
    }

    /**
     * Tabular mode shows one instance of a group: the title becomes the group label, the group's
     * questions are merged with stored visibility for this group and label (passing null forces
     * the database read), and answers are then fetched for this group scope only. No response is
     * created or recomputed here.
     */
    private void setGroupInstance() {
        mQuestionAnswerView.setFormTitle(mQuestionAnswerView.getGroupLabel());
        addDependentQuestionToQuestions(mQuestionAnswerView.getFormDataOperation()
                .getGroupQuestionsByGroupId(mQuestionAnswerView.getGroupId()), null);

        fetchAnswersForValidation();
    }

    /**
     * Caption by state: OK for a group instance, Exit for a completed response, Submit for every
     * other non-null state. With a null state the view is not called at all.
     */
    private void showOrHideSubmitButton() {
        if (mQuestionAnswerView.getQuestionnaireState() != null) {
            if (mQuestionAnswerView.getQuestionnaireState().equalsIgnoreCase("tabular_response"))
                mQuestionAnswerView.showSubmitButton(R.string.text_ok);
            else if (mQuestionAnswerView.getQuestionnaireState().equalsIgnoreCase("completed_response"))
                mQuestionAnswerView.showSubmitButton(R.string.exit);
            else
                mQuestionAnswerView.showSubmitButton(R.string.submit);
        }
    }

    /**
     * Listener handed to the completed-response edit dialog. onSuccess continues setup with the
     * form it receives; both failure forms log the message (the int form resolves it as a string
     * resource) and fall back to the latest revision of the form.
     */
    private IListener<Form> editOrResurveyCallback() {
        return new IListener<Form>() {
            @Override
            public void onSuccess(Form form) {
                setQuestionAnswer(form);
            }

            @Override
            public void onFailure(String errorMessage) {
                LogUtils.e(TAG, "*** FunctionName: editOrResurveyCallback(); error message: " + errorMessage);
                setFormIfFormRevisionChanges();
            }

            @Override
            public void onFailure(int errorMessage) {
                LogUtils.e(TAG, "*** FunctionName: editOrResurveyCallback(); error message: " +
                        mQuestionAnswerView.getContext().getString(errorMessage));
                setFormIfFormRevisionChanges();
            }
        };
    }

    /**
     * Used when the wanted revision is not available: fetches the form by form id, stores that
     * form's revision id on the view so later writes such as updateLastModifiedIn and the revision
     * check use it, and continues setup. When no form exists for the id either, setup ends here
     * without any further view call.
     */
    private void setFormIfFormRevisionChanges() {
        Form form = mQuestionAnswerView.getFormDataOperation().getFormByFormId(mQuestionAnswerView.getFormId());
        LogUtils.d(TAG, "*** FunctionName: setFormIfFormRevisionChanges: form id: "
                + mQuestionAnswerView.getFormId());
        if (form != null) {
            LogUtils.d(TAG, "*** FunctionName: setFormIfFormRevisionChanges:  form is not null");
            mQuestionAnswerView.setFormRevisionId(form.getRevisionId());
            setQuestionAnswer(form);
        }
    }

    /**
     * A null form shows the empty-form view and stops. Otherwise the form is stored on the view
     * and question loading is requested through the view's fetchQuestions with a progress message,
     * rather than by calling this class's fetchQuestions directly.
     */
    @Override
    public void setQuestionAnswer(Form form) {
        if (formIsNull(form))
            return;
        setFormInfo(form);

        LogUtils.d(TAG, "*** FunctionName: formCallback(): on success form title: " + form.getTitle() + " form question size: " + form.getQuestionCount());
        mQuestionAnswerView.fetchQuestions(R.string.setting_up_form);
    }

    /**
     * Starts from the form's parent questions copied into a fresh RealmList, so the set-up methods
     * can add visible dependent questions without touching the query result. Only the four listed
     * states are handled; tabular_response and any other value fall through and the list is
     * dropped. The flagged checkbox is shown only in the resurvey state.
     */
    @Override
    public void fetchQuestions() {
        RealmList<Question> questions = new RealmList<>();
        questions.addAll(mQuestionAnswerView.getFormDataOperation().getParentQuestions(mQuestionAnswerView.getForm()));
        LogUtils.d(TAG, "*** FunctionName: fetchQuestions(): survey question size: " + questions.size());
        switch (mQuestionAnswerView.getQuestionnaireState()) {
            case "new_response":
                setUpNewResponse(questions);
                mQuestionAnswerView.setFlaggedCheckBoxVisible(false);
                break;
            case "draft_response":
                setUpDraftResponse(questions);
                mQuestionAnswerView.setFlaggedCheckBoxVisible(false);
                break;
            case "completed_response":
                setUpCompletedResponse(questions);
                mQuestionAnswerView.setFlaggedCheckBoxVisible(false);
                break;
            case "RESURVEY":
                setupFlaggedResponse(questions);
                mQuestionAnswerView.setFlaggedCheckBoxVisible(true);
                break;
        }
    }

    /**
     * Sync is turned off only for completed responses; every other state keeps it on.
     */
    private void setFormInfo(Form form) {
        mQuestionAnswerView.setForm(form);
        mQuestionAnswerView.setFormTitle(mQuestionAnswerView.getForm().getTitle());
        mQuestionAnswerView.setSyncState(!mQuestionAnswerView.getQuestionnaireState().equalsIgnoreCase("completed_response"));
    }

    private boolean formIsNull(Form form) {
        if (form == null) {
            mQuestionAnswerView.showEmptyFormView();
            return true;
        }
        return false;
    }

    /**
     * A response counts as changed unless its lastRecomputedIn equals the revision id the view now
     * holds. A null lastRecomputedIn therefore always counts as changed, so a response never
     * recomputed goes through the restore path once. Example: recomputed in "r1" while the view
     * holds "r2" gives true; "r2" and "r2" gives false.
     */
    private boolean isFormRevisionChanged(Response response) {
        return !(response.getFormRevision().getLastRecomputedIn() != null &&
                response.getFormRevision().getLastRecomputedIn().equals(mQuestionAnswerView.getFormRevisionId()));
    }

    /**
     * Resurvey counterpart of setUpDraftResponse. The response is loaded by the view's response id
     * and dereferenced straight away, so it has to exist; depending on the revision check it is
     * either fully recomputed first or set up directly with stored visibility.
     */
    private void setupFlaggedResponse(RealmList<Question> questions) {
        Response response = mQuestionAnswerView.getResponseDataOperation().getResponseByResponseId(mQuestionAnswerView.getResponseId());

        LogUtils.d(TAG, "*** FunctionName: setupFlaggedResponse: Response family Id  : " + response.getResponseFamilyId());
        boolean isFormRevisionChanged = isFormRevisionChanged(response);

        LogUtils.d(TAG, "setUpFlaggedResponse: current revision: " + mQuestionAnswerView.getFormRevisionId() + "old revision: " + response.getFormRevision().getLastModifiedIn());
        if (isFormRevisionChanged) {

            // The analytics event is only sent when a form id is known; the recompute itself runs
            // either way.
            if (mQuestionAnswerView.getFormId() != null)
                Answers.getInstance().logCustom(new CustomEvent("Recompute Visibility Flagged")
                        .putCustomAttribute("userId", AppUtils.getCurrentUserId(mQuestionAnswerView.getContext()))
                        .putCustomAttribute("state", mQuestionAnswerView.getQuestionnaireState())
                        .putCustomAttribute("formId", mQuestionAnswerView.getFormId()));
            performRestoreOperation(response, questions);
        } else {
            continueResponseSetUp(questions, response, null);
        }

    }

    /**
     * Same flow as setupFlaggedResponse, except the analytics event is logged without a form id
     * check and the flagged checkbox stays hidden (set by the caller).
     */
    private void setUpDraftResponse(RealmList<Question> questions) {

        Response response = mQuestionAnswerView.getResponseDataOperation().getResponseByResponseId(mQuestionAnswerView.getResponseId());
        boolean isFormRevisionChanged = isFormRevisionChanged(response);
        LogUtils.d(TAG, "*** FunctionName: setUpDraftResponse: isFormRevisionChanged : " + isFormRevisionChanged);

        LogUtils.d(TAG, "setUpDraftResponse: current revision: " + mQuestionAnswerView.getFormRevisionId() + "old revision: " + response.getFormRevision().getLastModifiedIn());
        LogUtils.d(TAG, "*** FunctionName: setUpDraftResponse: start " + System.currentTimeMillis());
        if (isFormRevisionChanged) {
            Answers.getInstance().logCustom(new CustomEvent("Recompute Visibility Draft")
                    .putCustomAttribute("userId", AppUtils.getCurrentUserId(mQuestionAnswerView.getContext()))
                    .putCustomAttribute("state", mQuestionAnswerView.getQuestionnaireState())
                    .putCustomAttribute("formId", mQuestionAnswerView.getFormId()));
            performRestoreOperation(response, questions);
        } else {
            continueResponseSetUp(questions, response, null);
        }
    }

    /**
     * Brings a stored response in line with the current form revision before it is shown. Order
     * matters: answers for removed questions or options are deleted first so later steps do not
     * read them; numeric limits, calculations, plugin and phone answers are then recomputed on the
     * calling thread; group labels are cleaned; and old visibility and evaluation results are
     * cleared so the background computation starts from nothing. The performance trace spans all
     * of it and stops only when visibility arrives.
     */
    @SuppressLint("CheckResult")
    private void performRestoreOperation(Response response, RealmList<Question> questions) {
        Trace restore = FirebasePerformance.getInstance().newTrace("Draft Restore");
        restore.start();
        restore.putAttribute("formId", mQuestionAnswerView.getFormId());
        mQuestionAnswerView
                .getAnswerDataOperation()
                .deleteAnswersForRemovedQuestionsOrOptions(response.getResponseId());

        recomputeLimitsForNumericalQuestions(response);
        recomputeCalculations(response);
        recomputePluginAnswers(response);
        recomputePhoneAnswers(response);

        DraftUtils.removeGroupLabelIfChildQuestionAdded(mQuestionAnswerView.getRealm(), response.getResponseId());

        // Clearing stored visibility before recomputing means the view's visibility queries return
        // nothing stale while the background task runs; addDependentQuestionToQuestions later uses
        // the freshly computed list passed in instead.
        mQuestionAnswerView.getRuleDataOperation()
                .removeVisibilityAndEvaluationResultsForResponse(response.getResponseId());

        // visibility is recomputed off the main thread, the response set up continues on the main thread
        DraftUtils.getComputedVisibilityStatus(mQuestionAnswerView.getFormId(),
                response.getResponseId(),
                response.getVersionNumber(),
                mQuestionAnswerView.getSessionId())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((List<VisibilityStatus> visibilityStatusList) -> {
                    // The response is marked as recomputed in the current revision before setup
                    // continues, so the next open takes the direct path unless the revision
                    // changes again.
                    updateLastRecomputedIn(response);
                    // Failures while pruning plugin answers are reported but do not stop the trace
                    // or the screen setup that follows.
                    try {
                        checkPluginAnswersByVisibilityStatus(visibilityStatusList);
                    } catch (Exception e) {
                        LogUtils.sendCrashlyticsLogError(e);
                    }
                    restore.stop();
                    continueResponseSetUp(questions, response, visibilityStatusList);
                });

    }

    /**
     * For each visibility result whose question is the source of plugin rules, collects the
     * distinct question ids those rules' actions target and removes the targets' answers when the
     * source can no longer feed them: the source question is missing or inactive, it has no active
     * answer in the same group and label, or it is now hidden. Example: a hidden source whose rule
     * actions target questions A and B clears the answers of A and B, provided they are still
     * active questions.
     */
    @SuppressLint("CheckResult")
    private void checkPluginAnswersByVisibilityStatus(List<VisibilityStatus> visibilityStatusList) throws Exception {
        Observable.fromIterable(visibilityStatusList)
                .subscribe(visibilityResult -> {
                    // Plugin rules are looked up for the visibility result's own question; results
                    // whose question drives no plugin rule are passed over without any write.
                    RealmResults<Rule> rules = mQuestionAnswerView.getRuleDataOperation().getPluginRulesByFormId(mQuestionAnswerView.getFormId(), visibilityResult.getQuestionId());
                    Question question = mQuestionAnswerView.getFormDataOperation().getQuestionById(visibilityResult.getQuestionId());
                    if (rules.size() > 0) {

                        // Rules without a rule type code are skipped; flatMap with concurrency 1
                        // keeps the action lookups one at a time, only targets of type QUESTION
                        // count, and distinct() keeps a target named by several rules from being
                        // cleared twice. blockingGet returns at once because every source here is
                        // an in-memory iterable.
                        List<String> dependencies = Observable.fromIterable(rules)
                                .filter(rule -> rule.getRuleType() != null && rule.getRuleType().getCode() != null)
                                .map(Rule::getObjectId)
                                .flatMap(ruleId -> Observable.fromIterable(mQuestionAnswerView.getRuleDataOperation().getActionsByRuleId(ruleId)), 1)
                                .filter(action -> action.getTargetType() != null && action.getTargetType().equalsIgnoreCase("QUESTION"))
                                .map(Action::getTargetId)
                                .distinct()
                                .toList()
                                .blockingGet();

                        if (dependencies.size() > 0)
                            Observable.fromIterable(dependencies)
                                    .subscribe(dependentQuestionId -> {
                                        // The decision depends only on the source, not on the
                                        // dependent id; it starts false and each check below can
                                        // only switch it on.
                                        boolean makeItInactive = false;
                                        if (question != null) {
                                            if (question.isValid() && !question.isActive())
                                                makeItInactive = true;
                                        } else {
                                            makeItInactive = true;
                                        }
                                        Answer answer = mQuestionAnswerView.getAnswerDataOperation()
                                                .getActiveAnswerByQuery(visibilityResult.getResponseId(),
                                                        visibilityResult.getQuestionId(),
                                                        visibilityResult.getGroupId(),
                                                        visibilityResult.getGroupLabelId());

                                        // A source with no answer in this group and label, or only
                                        // an inactive one, cannot feed its plugin targets.
                                        if ((answer == null || answer.getState().equalsIgnoreCase("inactive")) && !makeItInactive) {
                                            makeItInactive = true;
                                        }

                                        // A hidden source also clears its targets even when it
                                        // still holds an active answer.
                                        if (!visibilityResult.isVisible() && !makeItInactive) {
                                            makeItInactive = true;
                                        }

                                        if (makeItInactive) {
                                            // Only targets that are still active questions are
                                            // cleared, using the target's own group id together
                                            // with the source's group label id.
                                            Question dependentQuestion = mQuestionAnswerView.getFormDataOperation().getQuestionByIdIfActive(dependentQuestionId);
                                            if (dependentQuestion != null && dependentQuestion.isValid())
                                                mQuestionAnswerView.getAnswerDataOperation().removeAnswerEntityDueToConditionality(dependentQuestionId,
                                                        mQuestionAnswerView.getResponseId(),
                                                        dependentQuestion.getGroupId(),
                                                        visibilityResult.getGroupLabelId(),
                                                        mQuestionAnswerView.getSessionId(),
                                                        mQuestionAnswerView.getVersionNumber());
                                        }
                                    });
                    }
                });
    }

    /**
     * Migrates phone answers that have text but no stored phone value: the text before the first
     * '(' is used as the region for libphonenumber, and the parsed number is written back in E.164
     * form together with the original text. Answers with neither text nor phone value are removed
     * as conditionality leftovers; answers that already have a phone value are left untouched.
     */
    @SuppressLint("CheckResult")
    private void recomputePhoneAnswers(Response response) {
        Observable.fromIterable(mQuestionAnswerView.getAnswerDataOperation()
                .getAllAnswersByResponseId(response.getResponseId())
                .where()
                .equalTo("questionTypeCode", "phn")
                .findAll())
                .subscribe(answer -> {
                    if (TextUtils.isEmpty(answer.getPhone())) {

                        String oldAnswer = answer.getText();
                        if (!TextUtils.isEmpty(oldAnswer)) {
                            String groupId = answer.getGroupId();
                            // Example: for text "AB(x)123" the region passed is "AB"; text without
                            // any '(' passes the whole string as the region, and a text the
                            // library cannot parse lands in the catch below.
                            String countryName = oldAnswer.split("\\(")[0];
                            PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
                            try {
                                String phoneNumber = phoneUtil.format(phoneUtil.parse(oldAnswer, countryName), PhoneNumberUtil.PhoneNumberFormat.E164);
                                // Rewrites the answer keeping its question, type code, state,
                                // group and label ids, with the original text plus the formatted
                                // number; success and both failures are ignored by the listener.
                                mQuestionAnswerView.getAnswerDataOperation().
                                        updateOrCreateAnswerEntity(mQuestionAnswerView.getResponseId(), answer.getQuestionId(),
                                                answer.getQuestionTypeCode(), answer.getState(), mQuestionAnswerView.getGroupLabelQuestionId(), groupId,
                                                answer.getGroupLabelId(), mQuestionAnswerView.getSessionId(), mQuestionAnswerView.getVersionNumber(), answer.isParent(),
                                                null, null, oldAnswer, null, null, null, 0, null, null, null, null, false, null, false, null,
                                                phoneNumber, null, null, null, null, null, new IListener<Answer>() {
                                                    @Override
                                                    public void onSuccess(Answer answer) {

                                                    }

                                                    @Override
                                                    public void onFailure(String errorMessage) {

                                                    }

                                                    @Override
                                                    public void onFailure(int errorMessage) {

                                                    }
                                                });
                            } catch (NumberParseException e) {
                                // A parse failure is only reported, so that answer stays without a
                                // phone value and is tried again on the next restore.
                                LogUtils.sendCrashlyticsLogError(e);
                            }
                        } else {
                            mQuestionAnswerView.getAnswerDataOperation()
                                    .removeAnswerEntityDueToConditionality(answer.getQuestionId(),
                                            mQuestionAnswerView.getResponseId(),
                                            answer.getGroupId(),
                                            answer.getGroupLabelId(),
                                            mQuestionAnswerView.getSessionId(),
                                            mQuestionAnswerView.getVersionNumber());
                        }
                    }
                });
    }

    /**
     * Removes each stored plugin answer whose plugin dependencies are no longer satisfied, checked
     * against the answer's own group, label and plugin type code rather than the view's current
     * scope.
     */
    @SuppressLint("CheckResult")
    private void recomputePluginAnswers(Response response) {
        Observable.fromIterable(mQuestionAnswerView.getAnswerDataOperation()
                .getAllAnswersByResponseId(response.getResponseId())
                .where()
                .equalTo("questionTypeCode", "plugin")
                .findAll())
                .subscribe(answer -> {
                    if (!PluginRuleComputation.isDependencySatisfied(mQuestionAnswerView.getRealm(), mQuestionAnswerView.getResponseId(),
                            answer.getQuestionId(), answer.getGroupId(), answer.getGroupLabelId(), answer.getPluginTypeCode()))
                        mQuestionAnswerView.getAnswerDataOperation()
                                .removeAnswerEntityDueToConditionality(answer.getQuestionId(),
                                        mQuestionAnswerView.getResponseId(),
                                        answer.getGroupId(),
                                        answer.getGroupLabelId(),
                                        mQuestionAnswerView.getSessionId(),
                                        mQuestionAnswerView.getVersionNumber());
                });
    }

    /**
     * Re-validates stored answers to questions that are targets of limit rules. The loop runs over
     * detached copies rather than the live query results, while recomputeNumericalAnswer may write
     * answers during the same pass.
     */
    @SuppressLint("CheckResult")
    private void recomputeLimitsForNumericalQuestions(Response response) {

        Realm realm = mQuestionAnswerView.getRealm();
        List<String> limitQuestionIds = DraftUtils.getTargetQuestionIdsByLimitRule(response
                .getFormId(), mQuestionAnswerView.getRuleDataOperation());
        // No limit-rule targets means nothing to re-check, and returning here avoids building an
        // IN query with no ids.
        if (limitQuestionIds.size() == 0) return;


        String[] ids = new String[limitQuestionIds.size()];
        limitQuestionIds.toArray(ids);
        if (ids.length == 0) return;
        RealmResults<Answer> answers = mQuestionAnswerView.getAnswerDataOperation()
                .getAllAnswersByResponseId(response.getResponseId()).where()
                .in("questionId", ids)
                .findAll();
        Observable.fromIterable(realm
                .copyFromRealm(answers))
                .subscribe(answer -> recomputeNumericalAnswer(realm, answer, response));
    }

    /**
     * Deletes every stored answer to a calculation target in this response so
     * recomputeCalculations can rebuild them from their sources. It builds its own rule and answer
     * data operations on the view's Realm instead of using the view's shared ones.
     */
    @SuppressLint("CheckResult")
    private void removeCalculationAnswers(Response response) {
        Realm realm = mQuestionAnswerView.getRealm();
        RuleDataOperation ruleDataOperation = new RuleDataOperation(realm);
        AnswerDataOperation answerDataOperation = new AnswerDataOperation(realm);
        List<String> calculationTargetIds = DraftUtils.getTargetQuestionIdsByCalculationRule(response
                .getFormId(), ruleDataOperation);
        Observable.fromIterable(calculationTargetIds)
                .subscribe(targetQuestionId -> {
                    // The extra filter uses the view's response id; in the draft and resurvey
                    // flows the passed response was itself loaded by that id, so both match.
                    RealmResults<Answer> answers = answerDataOperation.getAnswersByQuestionId(response.getResponseId(), targetQuestionId)
                            .where()
                            .equalTo("responseId", mQuestionAnswerView.getResponseId()).findAll();
                    Observable.fromIterable(mQuestionAnswerView.getRealm()
                            .copyFromRealm(answers))
                            .subscribe(answer -> {
                                answerDataOperation.removeAnswerEntityDueToConditionality(targetQuestionId, mQuestionAnswerView.getResponseId(),
                                        answer.getGroupId(), answer.getGroupLabelId(), mQuestionAnswerView.getSessionId(), mQuestionAnswerView.getVersionNumber());
                            });
                });
    }

    /**
     * Clears calculated answers first, then reruns the calculation once for each stored answer to
     * a question that feeds a calculation rule, so a result whose inputs are gone is not left
     * behind. The reruns work on detached copies of the source answers.
     */
    @SuppressLint("CheckResult")
    private void recomputeCalculations(Response response) {
        removeCalculationAnswers(response);
        Realm realm = mQuestionAnswerView.getRealm();
        List<String> calculationQuestionIds = DraftUtils.getSourceQuestionIdsByCalculationRule(response
                .getFormId(), mQuestionAnswerView.getRuleDataOperation());
        if (calculationQuestionIds.size() == 0) return;
        String[] ids = new String[calculationQuestionIds.size()];
        calculationQuestionIds.toArray(ids);

        RealmResults<Answer> answers = mQuestionAnswerView.getAnswerDataOperation()
                .getAllAnswersByResponseId(response.getResponseId()).where()
                .in("questionId", ids)
                .findAll();
        Observable.fromIterable(realm
                .copyFromRealm(answers))
                .subscribe(answer -> calculateForAnswer(realm, answer, response));
    }

    /**
     * Decides whether a numeric answer still fits its limits and, if not, rewrites it as an empty
     * inactive answer and hands it on for calculation follow-up. With dynamic limits enabled, rule
     * values named minLimit and maxLimit are used and any side no rule supplied falls back to the
     * static setting; otherwise the static settings apply. With digit validation the text length
     * is checked instead of the value.
     */
    final void recomputeNumericalAnswer(Realm realm, Answer answer, Response response) {
        Question question = mQuestionAnswerView.getFormDataOperation().getQuestionById(answer.getQuestionId());

        List<Pair<String, String>> limitValues = RuleComputation.computeDynamicLimitsByActionType(realm,
                answer.getResponseId(),
                answer.getQuestionId(),
                answer.getGroupId(),
                answer.getGroupLabelId());

        // An empty string stands for "no rule value". A rule pair whose value is null makes min or
        // max null, which below marks a dynamic-limit answer invalid outright.
        String max = "", min = "";
        for (int i = 0; i < limitValues.size(); i++) {
            Pair<String, String> actions = limitValues.get(i);
            if (actions.first.equalsIgnoreCase("minLimit"))
                min = actions.second;
            if (actions.first.equalsIgnoreCase("maxLimit"))
                max = actions.second;
        }
        // With null settings the bounds stay as the rule values or empty strings, and
        // isAnswerNumericalValid treats an empty bound as unbounded.
        Settings settings = question.getSettings();
        boolean isValid = true;
        if (settings != null)
            if (question
                    .getSettings()
                    .isDynamicLimit()) {
                // Example: rules give maxLimit "10" and no minLimit; min stays "" and is replaced
                // by the static minimum, so an answer of 12 fails on the dynamic maximum 10.
                if (min != null && max != null) {
                    if (min.equalsIgnoreCase(""))
                        min = question.getSettings().getMinLimit();
                    if (max.equalsIgnoreCase(""))
                        max = question.getSettings().getMaxLimit();
                } else isValid = false;
            } else {
                min = question.getSettings().getMinLimit();
                max = question.getSettings().getMaxLimit();
            }
        // Example with digit validation: text "12345" checks 5 against the bounds, so min "4" and
        // max "6" accept it while max "4" rejects it.
        if (!isValid ||
                !isAnswerNumericalValid(min,
                        settings != null && settings.isDigitValidation() ?
                                String.valueOf(answer.getText().length()) : answer.getText(),
                        max)
                ) {
            // Rewrites the answer with empty text in state inactive, keyed by the question's id,
            // type code and group and the stored answer's label id, so it stops counting as
            // answered.
            mQuestionAnswerView.getAnswerDataOperation()
                    .updateOrCreateAnswerEntity(response.getResponseId(), question.getObjectId(), question.getQuestionType().getCode(),
                            "inactive", question.getObjectId(), question.getGroupId(), answer.getGroupLabelId(),
                            mQuestionAnswerView.getSessionId(), response.getVersionNumber(), mQuestionAnswerView.isParentList(),
                            null, null, "", null, null, null, 0, null, null, null, null, false,
                            new IListener<Answer>() {
                                @Override
                                public void onSuccess(Answer answerObject) {
                                    // Once the inactive answer is stored, DraftUtils receives its
                                    // question, group and label together with the response id, so
                                    // calculations that read this answer can follow the change.
                                    DraftUtils.computeCalculationAndRemoveAnswerEntity(realm,
                                            answerObject.getQuestionId(),
                                            answerObject.getGroupId(),
                                            answerObject.getGroupLabelId(),
                                            response.getResponseId(),
                                            mQuestionAnswerView.getSessionId(),
                                            mQuestionAnswerView.getVersionNumber());
                                }

                                @Override
                                public void onFailure(int errorMessage) {

                                }

                                @Override
                                public void onFailure(String errorMessage) {
                                    LogUtils.d(TAG, "*** FunctionName: onFailure: failed to update answer");
                                }
                            });
        }
    }

    /**
     * Inclusive range check on doubles. A null or unparsable bound becomes negative or positive
     * infinity, so it never restricts; a null or unparsable answer always fails. Example: min "",
     * answer "7.5", max "7.5" gives -∞ ≤ 7.5 ≤ 7.5, true; answer "abc" gives false.
     */
    private boolean isAnswerNumericalValid(String minimumLimitAnswer, String numericalAnswer, String maximumLimitAnswer) {
        Double min;
        Double max;
        try {
            min = Double.parseDouble(minimumLimitAnswer);
        } catch (NullPointerException | NumberFormatException e) {
            min = Double.NEGATIVE_INFINITY;
        }
        Double answer;
        try {
            answer = Double.parseDouble(numericalAnswer);
        } catch (NullPointerException | NumberFormatException e) {
            return false;
        }
        try {
            max = Double.parseDouble(maximumLimitAnswer);
        } catch (NullPointerException | NumberFormatException e) {
            max = Double.POSITIVE_INFINITY;
        }
        return answer >= min && answer <= max;
    }

    /**
     * Only answers whose type code is num, dte or cal trigger a recomputation; null answers and
     * every other type are ignored. The computation is built from the answer's own keys and run
     * immediately; its listener only logs failures.
     */
    @SuppressLint("CheckResult")
    final void calculateForAnswer(Realm realm, Answer answer, Response response) {
        if (answer != null && answer.getQuestionTypeCode() != null && (answer.getQuestionTypeCode().equals("num") ||
                answer.getQuestionTypeCode().equals("dte") || answer.getQuestionTypeCode().equals("cal"))) {
            new CalculationComputation(answer.getResponseId(),
                    answer.getQuestionId(),
                    answer.getGroupId(),
                    answer.getGroupLabelId(),
                    answer.getGroupLabelQuestionId(),
                    answer.getSessionId(),
                    answer.getVersionNumber(),
                    answer.isParent(),
                    realm,
                    true,
                    new IListener<Answer>() {
                        @Override
                        public void onSuccess(Answer answerObject) {
                        }

                        @Override
                        public void onFailure(String errorMessage) {
                            LogUtils.d(TAG, "calculateForAnswer(); onFailure: " + errorMessage);
                        }

                        @Override
                        public void onFailure(int errorMessage) {
                            LogUtils.d(TAG, "calculateForAnswer(); onFailure: " + AppUtils.getString(errorMessage));
                        }
                    }).performRuleComputation();
        }
    }

    /**
     * Common tail of draft and resurvey set-up. Visible dependent questions are merged first so
     * the list exists before answers are bound; the stored title is updated when the form was
     * renamed; the view takes the response's version number, which later answer writes pass along;
     * and the response records the current revision in lastModifiedIn before answers are fetched.
     */
    private void continueResponseSetUp(RealmList<Question> questions, Response response, List<VisibilityStatus> visibilityStatusList) {
        addDependentQuestionToQuestions(questions, visibilityStatusList);

        if (!response.getFormTitle().equals(mQuestionAnswerView.getForm().getTitle()))
            mQuestionAnswerView.getResponseDataOperation().updateTitle(response.getResponseId(),
                    mQuestionAnswerView.getForm().getTitle());

        mQuestionAnswerView.setVersionNumber(response.getVersionNumber());
        mQuestionAnswerView.getResponseDataOperation().changeResponseLastModifiedTimeStamp(mQuestionAnswerView.getResponseId());

        mQuestionAnswerView.getResponseDataOperation().updateLastModifiedIn(response.getResponseId(), mQuestionAnswerView.getFormRevisionId());
        fetchAnswersForValidation();
    }

    /**
     * Records the revision the response was recomputed against; isFormRevisionChanged compares the
     * view's revision with this value.
     */
    private void updateLastRecomputedIn(Response response) {
        mQuestionAnswerView.getResponseDataOperation().updateLastRecomputedIn(response.getResponseId(),
                mQuestionAnswerView.getFormRevisionId());
    }

    @Override
    public void setUpResponseAlias(String responseId) {
        Response response = mQuestionAnswerView.getResponseDataOperation().getResponseByResponseId(responseId);
        if (response != null) {
            if (response.getNote() != null)
                mQuestionAnswerView.updateMenuItemTitle(R.id.add_alias, R.string.update_alias);
        }
    }

    /**
     * Completed responses skip recomputation and use stored visibility. The response is moved to
     * an edited state after answers are requested; the callback only copies the version number to
     * the view or hides the progress bar on failure.
     */
    private void setUpCompletedResponse(RealmList<Question> questions) {
        addDependentQuestionToQuestions(questions, null);
        fetchAnswersForValidation();

        mQuestionAnswerView.getResponseDataOperation().changeResponseStateToEdited(mQuestionAnswerView.getResponseId(),
                getResponseCallbackListener());
    }

    /**
     * A new response shows only the parent questions, since no answers exist yet that could make
     * dependent ones visible. The response id is generated before createEntity and before answers
     * are fetched, because both are keyed by it; the version number arrives later through the
     * response callback.
     */
    private void setUpNewResponse(RealmList<Question> questions) {
        Collections.sort(questions, new QuestionComparator());
        mQuestionAnswerView.addQuestions(questions);
        mQuestionAnswerView.setQuestionRecyclerView();

        mQuestionAnswerView.setResponseId(AppUtils.getRandomUniqueId());
        mQuestionAnswerView.getResponseDataOperation().createEntity(mQuestionAnswerView.getForm().getRevisionId(), mQuestionAnswerView.getResponseId(),
                getResponseCallbackListener(), mQuestionAnswerView.getContext());

        fetchAnswersForValidation();
    }

    /**
     * Merges visibility results into the question list and hands the sorted list to the view. With
     * no precomputed statuses it reads stored ones, scoped to the group and label in tabular mode
     * and to the whole response otherwise; with statuses from a restore it keeps non-parent ones
     * for tabular mode and parent ones otherwise. Visible questions are added once; hidden ones
     * are removed from the view's current list and their answers cleared.
     */
    private void addDependentQuestionToQuestions(RealmList<Question> questions, List<VisibilityStatus> visibilityStatusList) {
        List<VisibilityStatus> visibilityResults = null;
        if (visibilityStatusList == null || visibilityStatusList.isEmpty()) {
            if (mQuestionAnswerView.getQuestionnaireState().equalsIgnoreCase("tabular_response")) {
                visibilityResults = mQuestionAnswerView.
                        getRuleDataOperation().getQuestionVisibilityStatusByResponseId(mQuestionAnswerView.getResponseId(),
                        mQuestionAnswerView.getGroupId(), mQuestionAnswerView.getGroupLabelId(), false);
            } else {
                visibilityResults = mQuestionAnswerView.getRuleDataOperation()
                        .getQuestionVisibilityStatusByResponseId(mQuestionAnswerView.getResponseId(), true);
            }
        } else {
            if (mQuestionAnswerView.getQuestionnaireState().equalsIgnoreCase("tabular_response")) {
                visibilityResults = Observable.fromIterable(visibilityStatusList)
                        .filter(status -> status != null && !status.isParent())
                        .toList()
                        .blockingGet();

            } else {
                visibilityResults = Observable.fromIterable(visibilityStatusList)
                        .filter(status -> status != null && status.isParent())
                        .toList()
                        .blockingGet();

            }
        }


        if (visibilityResults.size() > 0) {
            for (int i = 0; i < visibilityResults.size(); i++) {
                Question question = mQuestionAnswerView.getFormDataOperation().getQuestionById(visibilityResults.get(i).getQuestionId());
                // A status may carry a question that is not stored locally; it is saved through
                // saveGroupLabelQuestion so the status can still be shown.
                if (question == null && visibilityResults.get(i).getQuestion() != null) {
                    question = mQuestionAnswerView.getFormDataOperation().saveGroupLabelQuestion(visibilityResults.get(i).getQuestion());
                }

                // Dynamic-label questions get their order and sub-order from the status before the
                // final sort, so QuestionComparator places them by the computed position.
                if (question != null && question.isDynamicLabel() && visibilityResults.get(i).getOrder() != null && visibilityResults.get(i).getSubOrder() != null)
                    mQuestionAnswerView.getFormDataOperation().updateQuestionOrderAndSubOrder(question, visibilityResults.get(i).getOrder(),
                            visibilityResults.get(i).getSubOrder());

                if (visibilityResults.get(i).isVisible()) {
                    // contains() keeps a question that is already among the parent questions from
                    // appearing twice.
                    if (question != null && !questions.contains(question))
                        questions.add(question);
                } else {
                    if (question != null) {
                        // Hidden questions are removed from the list the view currently shows, not
                        // from the list being built here, and their answers are cleared in the
                        // view's current group and label scope.
                        if (mQuestionAnswerView.getQuestions() != null)
                            mQuestionAnswerView.getQuestions().remove(question);
                        mQuestionAnswerView.getAnswerDataOperation().removeAnswerEntityDueToConditionality(question.getObjectId(),
                                mQuestionAnswerView.getResponseId(),
                                mQuestionAnswerView.getGroupId(),
                                mQuestionAnswerView.getGroupLabelId(),
                                mQuestionAnswerView.getSessionId(),
                                mQuestionAnswerView.getVersionNumber());
                    }
                }
            }
        }
        // Answer pruning is skipped in tabular mode and whenever no form id is known.
        String formId = mQuestionAnswerView.getFormId();
        if (formId != null && !mQuestionAnswerView.getQuestionnaireState().equals("tabular_response"))
            removeUnusedAnswers(questions, mQuestionAnswerView.getResponseId(), formId);

        // One sort after all additions; the view then receives the list and rebuilds its recycler
        // view.
        Collections.sort(questions, new QuestionComparator());
        mQuestionAnswerView.addQuestions(questions);
        mQuestionAnswerView.setQuestionRecyclerView();

    }

    /**
     * Three cleanup passes over the response's answers: label answers of dynamic groups are
     * checked for each distinct label, answers for static labels no longer on the form are
     * removed, and answers to dependent questions that are not currently visible are marked
     * inactive. The last pass changes state instead of deleting, so the answer is kept but no
     * longer counts as active.
     */
    @SuppressLint("CheckResult")
    private void removeUnusedAnswers(RealmList<Question> questionsToBeDisplayed, String responseId, String formId) {

        // A displayed question counts as a dynamic group parent when it has any dynamic-group
        // rule; for each such parent, the distinct label ids of answers stored under that group
        // are passed once each to removeLabelAnswersIfInvalid.
        Observable.fromIterable(questionsToBeDisplayed)
                .filter(question -> mQuestionAnswerView.getRuleDataOperation().findRulesForDynamicGroupQuestion(question.getObjectId()).size() > 0)
                .subscribe(parentQuestion ->
                        Observable.fromIterable(mQuestionAnswerView.getAnswerDataOperation().getAllAnswersByResponseId(mQuestionAnswerView.getResponseId()))
                                .filter(answer -> TextUtils.equals(answer.getGroupId(), parentQuestion.getObjectId()))
                                .map(Answer::getGroupLabelId)
                                .distinct()
                                .subscribe(groupLabelId -> mQuestionAnswerView.getGroupDataOperation().removeLabelAnswersIfInvalid(mQuestionAnswerView.getResponseId(),
                                        parentQuestion.getObjectId(),
                                        groupLabelId)));

        RealmResults<Rule> staticGroupRules = mQuestionAnswerView.getRuleDataOperation().findAllRulesForStaticGroupQuestionByFormId(formId);
        if (staticGroupRules.size() > 0) {
            for (Rule rule : staticGroupRules) {
                RealmResults<Action> actions = mQuestionAnswerView.getRuleDataOperation().getActionsByRuleId(rule.getObjectId());
                if (actions.size() > 0) {
                    // Only the first action of each static-group rule is used to find the group
                    // question whose static labels are compared.
                    Action action = actions.first();
                    if (action != null && action.getTargetId() != null) {
                        Question parentQuestion = mQuestionAnswerView.getFormDataOperation().getQuestionById(action.getTargetId());
                        if (parentQuestion != null) {
                            RealmResults<Question> staticLabelQuestions = mQuestionAnswerView.getFormDataOperation().getAllStaticLabelsQuestionsFromGroupId(parentQuestion.getObjectId());
                            if (staticLabelQuestions.size() > 0)
                                mQuestionAnswerView.getAnswerDataOperation().removeAnswersForRemovedStaticLabels(parentQuestion.getObjectId(),
                                        responseId,
                                        staticLabelQuestions);
                        }
                    }
                }
            }
        }

        RealmResults<Answer> answerList = mQuestionAnswerView.getAnswerDataOperation().getAnswerByResponseId(responseId);
        LogUtils.d(TAG, "*** FunctionName: removeUnusedAnswers: answerSize -> " + answerList.size());
        Observable.fromIterable(answerList)
                .subscribe(answer -> {
                    String questionID = answer.getQuestionId();
                    Question question = mQuestionAnswerView.getFormDataOperation().getQuestionByIdIfActive(questionID);
                    LogUtils.d(TAG, "*** FunctionName: removeUnusedAnswers: question : " + question);
                    // Non-repeat dependent answers are checked against visibility in the view's
                    // group and label scope; a missing status counts as hidden.
                    if (question != null && question.isDependent() && !question.getSettings().isRepeatChild()) {
                        VisibilityStatus visibilityStatus = mQuestionAnswerView.getRuleDataOperation().getQuestionVisibilityStatus(responseId,
                                question.getObjectId(),
                                mQuestionAnswerView.getGroupId(),
                                mQuestionAnswerView.getGroupLabelId());
                        if (visibilityStatus == null || !visibilityStatus.isVisible())
                            mQuestionAnswerView.getRealm().executeTransaction(realm -> answer.setState("inactive"));

                    }
                    // Repeat-child dependents are only checked in tabular mode, where the view's
                    // group and label ids belong to the open group instance.
                    if (mQuestionAnswerView.getQuestionnaireState().equals("tabular_response") && question != null &&
                            question.isDependent() && question.getSettings().isRepeatChild()) {
                        VisibilityStatus visibilityStatus = mQuestionAnswerView.getRuleDataOperation().getQuestionVisibilityStatus(responseId,
                                question.getObjectId(),
                                mQuestionAnswerView.getGroupId(),
                                mQuestionAnswerView.getGroupLabelId());
                        if (visibilityStatus == null || !visibilityStatus.isVisible())
                            mQuestionAnswerView.getRealm().executeTransaction(realm -> answer.setState("inactive"));
                    }
                });
    }

    /**
     * Shared by response creation and the move to edited state: success copies the response's
     * version number onto the view so later answer writes carry it; both failure forms hide the
     * progress bar and log.
     */
    private IListener<Response> getResponseCallbackListener() {
        return new IListener<Response>() {
            @Override
            public void onSuccess(Response response) {
                mQuestionAnswerView.setVersionNumber(response.getVersionNumber());
                LogUtils.d(TAG, "*** FunctionName:  \t getResponseCallbackListener() \t onSuccess(): " + response.getResponseId());
            }

            @Override
            public void onFailure(String errorMessage) {
                mQuestionAnswerView.hideProgressBar();
                LogUtils.e(TAG, "*** FunctionName:  \t getResponseCallbackListener() \t : onResponseFailure(): error " + errorMessage);
            }

            @Override
            public void onFailure(int errorMessage) {
                mQuestionAnswerView.hideProgressBar();
                LogUtils.e(TAG, "*** FunctionName:  \t onResponseFailure(): error " + AppUtils.getString(errorMessage));
            }
        };
    }

    /**
     * Loads answers for the current response and scope; the listener stores them on the view and
     * draws the answered-count bar for the first time.
     */
    private void fetchAnswersForValidation() {
        mQuestionAnswerView.getAnswerDataOperation()
                .getAnswersByQuery(mQuestionAnswerView.getResponseId(),
                        mQuestionAnswerView.getGroupId(),
                        mQuestionAnswerView.getGroupLabelId(),
                        mQuestionAnswerView.getQuestionnaireState(),
                        mQuestionAnswerView.isFlagged(),
                        getAnswerCallbackListener());
    }

    /**
     * Same query as fetchAnswersForValidation but with a caller-supplied listener; used on back
     * press in tabular mode so the completeness check sees that query's result.
     */
    private void getGroupAnswersAndValidate(IListener<RealmResults<Answer>> listener) {
        mQuestionAnswerView.getAnswerDataOperation()
                .getAnswersByQuery(mQuestionAnswerView.getResponseId(),
                        mQuestionAnswerView.getGroupId(),
                        mQuestionAnswerView.getGroupLabelId(),
                        mQuestionAnswerView.getQuestionnaireState(),
                        mQuestionAnswerView.isFlagged(),
                        listener);
    }

    /**
     * On success the view gets the answer results and the count bar is drawn without refreshing
     * search; failures are only logged, so the view keeps whatever answers it had before.
     */
    private IListener<RealmResults<Answer>> getAnswerCallbackListener() {
        return new IListener<RealmResults<Answer>>() {
            @Override
            public void onSuccess(RealmResults<Answer> answers) {
                mQuestionAnswerView.setAnswers(answers);
                showNotificationBar(true);
            }

            @Override
            public void onFailure(String errorMessage) {
                LogUtils.e(TAG, "*** FunctionName:  \t getAnswerCallbackListenerOnSubmitClick(): error " + errorMessage);
            }

            @Override
            public void onFailure(int errorMessage) {

                // The answer_not_exist code adds an extra log line; the generic error line below
                // is logged for every code.
                if (errorMessage == R.string.answer_not_exist)
                    LogUtils.e(TAG, "*** FunctionName: getAnswerCallbackListenerOnSubmitClick() : \t + No Question is answered");

                LogUtils.e(TAG, "*** FunctionName:  \t getAnswerCallbackListenerOnSubmitClick(): error " +
                        AppUtils.getString(errorMessage));
            }
        };
    }


    /**
     * Types 2, 24 and 25 never count. A mandatory question with no active answer fails the check,
     * except a calculation (31) whose calculation dependencies, or a number (4) whose dynamic-limit
     * dependencies, are not satisfied: those are passed over and the later questions checked.
     */
    @Override
    public boolean checkIfAllQuestionsAreAnswered(RealmList<Question> questions, RealmResults<Answer> answers) {
        // No answers at all means nothing can be complete; a null question list ends the activity
        // instead of checking.
        if (answers == null || answers.size() == 0)
            return false;
        else if (questions == null) {
            mQuestionAnswerView.finishActivity();
            return false;
        } else
            for (int i = 0; i < questions.size(); i++) {
                if (questions.get(i) != null) {
                    int questionType = QuestionnaireUtils.getQuestionType(questions.get(i));
                    // The active-answer lookup runs on the passed results, so on a tabular back
                    // press it only sees that group instance's answers.
                    if (questionType != 2 &&
                            questionType != 24 &&
                            questionType != 25 &&
                            questions.get(i).isMandatory() &&
                            answers.where()
                                    .equalTo("questionId", questions.get(i).getObjectId())
                                    .equalTo("state", "active").findFirst() == null) {
                        if (questionType == 31) {
                            boolean isDependencySatisfied = new CalculationComputation(mQuestionAnswerView.getResponseId(),
                                    questions.get(i).getObjectId(),
                                    mQuestionAnswerView.getGroupId(),
                                    mQuestionAnswerView.getGroupLabelId(),
                                    mQuestionAnswerView.getGroupLabelQuestionId(),
                                    mQuestionAnswerView.getSessionId(),
                                    mQuestionAnswerView.getVersionNumber(),
                                    mQuestionAnswerView.isParentList(),
                                    mQuestionAnswerView.getRealm(),
                                    false,
                                    null)
                                    .isDependencySatisfied();
                            if (isDependencySatisfied)
                                return false;
                            continue;
                        }
                        if (questionType != 4)
                            return false;
                        // True here means the limit inputs are present, so the number with no
                        // active answer is really missing and completion fails.
                        boolean isDependent = RuleComputation.
                                isDynamicLimitDependencySatisfied(questions.get(i),
                                        mQuestionAnswerView.getRealm(),
                                        mQuestionAnswerView.getResponseId(),
                                        questions.get(i).getGroupId(),
                                        mQuestionAnswerView.getGroupLabelId());
                        if (isDependent)
                            return false;
                    }
                }
            }
        // After the loop, any answer still in the inprocess state also blocks completion; zero
        // such answers returns true.
        return (answers.where()
                .equalTo("state", "inprocess")
                .findAll().size() <= 0);
    }

    @Override
    public void getUnansweredMandatoryQuestionList(IListener<RealmList<Question>> listener) {
        RealmList<Question> questions = new RealmList<>();
        for (int i = 0; i < mQuestionAnswerView.getQuestions().size(); i++)
            if (QuestionnaireUtils.getQuestionType(mQuestionAnswerView.getQuestions().get(i)) != 2 &&
                    QuestionnaireUtils.getQuestionType(mQuestionAnswerView.getQuestions().get(i)) != 24 &&
                    QuestionnaireUtils.getQuestionType(mQuestionAnswerView.getQuestions().get(i)) != 25 &&
                    mQuestionAnswerView.getQuestions().get(i).isMandatory()) {
                Answer answer = mQuestionAnswerView.getAnswerDataOperation()
                        .getAnswerByQuery(mQuestionAnswerView.getResponseId(), mQuestionAnswerView.getQuestions()
                                .get(i).getObjectId(), mQuestionAnswerView.getGroupId(), mQuestionAnswerView.getGroupLabelId());


                if (answer == null)
                    questions.add(mQuestionAnswerView.getQuestions().get(i));
                else {
                    if (answer.getState().equalsIgnoreCase("inactive") || answer.getState().equalsIgnoreCase("inprocess"))
                        questions.add(mQuestionAnswerView.getQuestions().get(i));
                }
            }
        if (questions.size() > 0)
            listener.onSuccess(questions);
        else
            listener.onFailure("No Questions");
    }

    @Override
    public RealmList<Question> getVisibleFlaggedQuestionList() {
        RealmList<Question> questions = new RealmList<>();
        questions.addAll(Observable.fromIterable(mQuestionAnswerView.getQuestions())
                .filter(question -> mQuestionAnswerView.getQuestionAnswerAdapter().isResurveyQuestion(question))
                .toList()
                .blockingGet());
        return questions;
    }

    /**
     * Counts displayed questions other than the three excluded types; this is the denominator of
     * the answered-count bar. Example: 10 displayed questions of which 2 are excluded types gives
     * 8.
     */
    private int getVisibleQuestionSizeWithoutSectionAndDropdown() {
        int questionSize = mQuestionAnswerView.getQuestions().size(), notificationQuestionSize = 0;
        LogUtils.d(TAG, "*** FunctionName: getVisibleQuestionSizeWithoutSectionAndDropdown(): Question size" + questionSize);
        for (int position = 0; position < questionSize; position++) {
            if (QuestionnaireUtils.getQuestionType(mQuestionAnswerView.getQuestions().get(position)) != 2 &&
                    QuestionnaireUtils.getQuestionType(mQuestionAnswerView.getQuestions().get(position)) != 24 &&
                    QuestionnaireUtils.getQuestionType(mQuestionAnswerView.getQuestions().get(position)) != 25)
                notificationQuestionSize++;
        }
        return notificationQuestionSize;
    }

    /**
     * Submission starts with the completeness check on the view's current questions and answers.
     * Tabular and resurvey states proceed directly; other states first enforce the N-time
     * submission limit when the form enables it, then go through showAliasDialog, which for this
     * tag calls onSubmitClickAfterValidation without showing a dialog.
     */
    @Override
    public void onSubmitButtonClick() {
        if (checkIfAllQuestionsAreAnswered(mQuestionAnswerView.getQuestions(), mQuestionAnswerView.getAnswers())) {
            if (mQuestionAnswerView.getQuestionnaireState().equalsIgnoreCase("tabular_response") ||
                    mQuestionAnswerView.getQuestionnaireState().equals("RESURVEY"))
                onSubmitClickAfterValidation();
            else {
                if (mQuestionAnswerView.getForm() != null ) {
                    if ( mQuestionAnswerView.getForm().getFormSettings() != null) {
                        if (mQuestionAnswerView.getForm().getFormSettings().isNTimeSubmissionAllowed()
                                && getRemainingSubmissions(mQuestionAnswerView.getForm()) <= 0) {
                            mQuestionAnswerView.showSnackbar(R.string.no_more_submissions_allowed);
                            return;}
                    }
                }
                showAliasDialog("submit_response");
            }
        } else {
            // When the check fails, the count decides between listing unanswered mandatory
            // questions and a generic "nothing answered" snackbar; questions whose dependencies
            // are unsatisfied are left out of the count.
            if (getUnansweredMandatoryQuestionCount() > 0)
                mQuestionAnswerView.showUnansweredQuestions();
            else
                mQuestionAnswerView.showSnackbar(R.string.no_question_answered);
            LogUtils.e(TAG, "*** FunctionName:  \t getAnswerCallbackListenerOnSubmitClick(): error questions not answered ");
        }
    }

    /**
     * Relies on getUnansweredMandatoryQuestionList calling its listener synchronously, so the list
     * is filled before counting. Calculations count only when their inputs are satisfied, numbers
     * with dynamic limits only when every limit rule value is non-null, and all other questions
     * count. Example: a dynamic-limit number whose maxLimit rule yields null is not counted.
     */
    private int getUnansweredMandatoryQuestionCount() {
        RealmList<Question> unansweredQuestions = new RealmList<>();

        getUnansweredMandatoryQuestionList(new IListener<RealmList<Question>>() {
            @Override
            public void onSuccess(RealmList<Question> questionList) {
                unansweredQuestions.addAll(questionList);
            }

            @Override
            public void onFailure(String errorMessage) {

            }

            @Override
            public void onFailure(int errorMessage) {

            }
        });

        return Observable.fromIterable(unansweredQuestions)
                .filter(question -> {
                    if (QuestionnaireUtils.getQuestionType(question) == 31) {
                        return new CalculationComputation(mQuestionAnswerView.getResponseId(),
                                question.getObjectId(),
                                mQuestionAnswerView.getGroupId(),
                                mQuestionAnswerView.getGroupLabelId(),
                                mQuestionAnswerView.getGroupLabelQuestionId(),
                                mQuestionAnswerView.getSessionId(),
                                mQuestionAnswerView.getVersionNumber(),
                                mQuestionAnswerView.isParentList(),
                                mQuestionAnswerView.getRealm(),
                                false,
                                null)
                                .isDependencySatisfied();
                    } else if (QuestionnaireUtils.getQuestionType(question) == 4) {
                        if (question.getSettings() != null && question.getSettings().isDynamicLimit()) {
                            List<Pair<String, String>> limitValues = RuleComputation.computeDynamicLimitsByActionType(mQuestionAnswerView.getRealm(),
                                    mQuestionAnswerView.getResponseId(),
                                    question.getObjectId(),
                                    question.getGroupId(),
                                    mQuestionAnswerView.getGroupLabelId());

                            boolean isDependencySatisfied = true;
                            for (int i = 0; i < limitValues.size(); i++) {
                                if (limitValues.get(i).second == null) {
                                    isDependencySatisfied = false;
                                    break;
                                }
                            }
                            return isDependencySatisfied;
                        } else return true;
                    } else
                        return true;
                })
                .toList()
                .blockingGet()
                .size();

    }

    /**
     * Remaining = allowed submissions − (form.getResponseCount() + the number of local responses
     * the completed, active and offline query returns), clamped at zero; a form without settings
     * returns 0. Example: allowed 5, counted 3, local 1 gives 1; allowed 5, counted 4, local 3
     * gives −2, returned as 0.
     */
    @Override
    public int getRemainingSubmissions(Form form) {
        int remainingCount = 0;
        if (form.getFormSettings() != null) {
            int responseSubmitted = form.getResponseCount();
            int pendingResponse = mQuestionAnswerView.getResponseDataOperation()
                    .getAllCompletedActiveAndOfflineResponsesByFormId(form.getFormId()).size();
            remainingCount = form.getFormSettings().getAllowedSubmissions() - (responseSubmitted + pendingResponse);
            remainingCount = remainingCount >= 0 ? remainingCount : 0;

        }
        return remainingCount;
    }

    /**
     * Final step per state. New and draft responses stop the audit, start the audit zip, store
     * metadata and run validation; resurvey does the same with the flagged validation. A tabular
     * group instead saves its label answer as active and the listener closes the screen; a
     * completed response goes to the view's edit-update path.
     */
    private void onSubmitClickAfterValidation() {
        if (mQuestionAnswerView.getQuestionnaireState().equalsIgnoreCase("new_response") ||
                mQuestionAnswerView.getQuestionnaireState().equalsIgnoreCase("draft_response")) {
            LogUtils.d(TAG, "*** FunctionName:  \t onSubmitClickAfterValidation ");
            // The audit is stopped before the zip reads the audit recordings from storage.
            mQuestionAnswerView.stopAudit();
            createAudioAuditsZip();
            insertResponseMetaData();
            performResponseValidation();
        } else if (mQuestionAnswerView.getQuestionnaireState().equalsIgnoreCase("RESURVEY")) {
            mQuestionAnswerView.stopAudit();
            createAudioAuditsZip();
            insertResponseMetaData();
            performFlaggedResponseValidation();
        } else if (mQuestionAnswerView.getQuestionnaireState().equalsIgnoreCase("tabular_response")) {
            mQuestionAnswerView.getAnswerDataOperation()
                    .updateOrCreateAnswerEntity(mQuestionAnswerView.getResponseId(),
                            mQuestionAnswerView.getGroupLabelQuestionId(),
                            "LABEL",
                            "active",
                            mQuestionAnswerView.getGroupLabelQuestionId(),
                            mQuestionAnswerView.getGroupId(),
                            mQuestionAnswerView.getGroupLabelId(),
                            mQuestionAnswerView.getSessionId(),
                            mQuestionAnswerView.getVersionNumber(),
                            true,
                            null, null, null, null, null, null, 0, null, null, null, null, false, groupLabelSaveListener());
        } else if (mQuestionAnswerView.getQuestionnaireState().equalsIgnoreCase("completed_response")) {
            mQuestionAnswerView.updateResponseOnBackOrUpdateButtonPressInEditCase();
        }

    }

    /**
     * Stores the metadata object the view builds for the current response id.
     */
    private void insertResponseMetaData() {
        mQuestionAnswerView.getResponseDataOperation().insertResponseMetaData(mQuestionAnswerView.getResponseId(), mQuestionAnswerView.createMetaDataObject());
    }

    /**
     * Collects audit recordings from the last stored backwards, merges them with the response's
     * temporary .3gp recording and zips the result into the response's media file in the
     * background. Missing or empty files are skipped without ending the scan; the first file that
     * would reach the size cap ends it and logs an analytics event with the size reached.
     */
    private void createAudioAuditsZip() {

        List<String> auditsFiles = new ArrayList<>();

        RealmResults<MediaAnswer> media = mQuestionAnswerView.getAnswerDataOperation().getAllAudits(mQuestionAnswerView.getResponseId());
        long sizeCheck = 0;
        // newest audits first, stop once the total size would reach 10 MB
        for (int i = media.size() - 1; i >= 0; i--) {
            MediaAnswer mediaAnswer = media.get(i);
            String audioFileName = mediaAnswer.get_id() + Authenticator.getAudioFileExtension();
            File audioFile = ImageUtil.loadMediaFileFromStorage(mQuestionAnswerView.getContext(), audioFileName);
            if (audioFile != null && audioFile.exists() && audioFile.length() != 0L) {
                // Example: from the last stored, files of 4 MB, 5 MB and 3 MB: 4 MB and 5 MB are
                // taken (9 MB), the 3 MB file would bring the total to 12 MB, so the scan stops
                // and the event records 9 MB.
                if (audioFile.length() + sizeCheck < 10485760L) {
                    auditsFiles.add(audioFile.getAbsolutePath());
                    sizeCheck += audioFile.length();
                } else {
                    Answers.getInstance().logCustom(new CustomEvent("Audio Audit Size Exceeded Event")
                            .putCustomAttribute("userId", AppUtils.getCurrentUserId(mQuestionAnswerView.getContext()))
                            .putCustomAttribute("sizeReached", AppUtils.humanReadableByteCount(sizeCheck, true))
                            .putCustomAttribute("formId", mQuestionAnswerView.getFormId()));
                    break;
                }
            }
        }

        // With no usable audit file no zip is started.
        if (auditsFiles.size() == 0) {
            return;
        }

        String responseId = mQuestionAnswerView.getResponseId();
        File mediaFile = ImageUtil.loadMediaFileFromStorage(mQuestionAnswerView.getContext(), responseId);

        File audioFile = ImageUtil.loadMediaFileFromTempStorage(mQuestionAnswerView.getContext(), responseId + ".3gp");
        // The media file target is required; the temporary recording is optional and passed as
        // null when absent.
        if (mediaFile == null)
            return;
        String userId = AppUtils.getCurrentUserId(mQuestionAnswerView.getContext());
        // The zip task is added to the view's composite disposable, so disposing it cancels the
        // work; the outcome is only logged or reported.
        mQuestionAnswerView.getCompositeDisposable()
                .add(DeflateUtils.mergeAudioFilesAndZipAsync(userId,
                        auditsFiles,
                        audioFile == null ? null : audioFile.getAbsolutePath(),
                        mediaFile.getAbsolutePath())
                        .subscribe(saved -> LogUtils.d(TAG, "*** FunctionName: createAudioAuditsZip() saved: " + saved)
                                , LogUtils::sendCrashlyticsLogError));
    }

    /**
     * Records the form's revision in the per-form revision history, then runs ResponseValidation
     * on an IO thread over detached copies of the displayed questions, since managed Realm objects
     * cannot be used on another thread. An empty error list shows the submit confirmation;
     * otherwise the form is flagged for a forced update, the errors are reported with the revision
     * history and saved, and the failure dialog is shown.
     */
    private void performResponseValidation() {
        mQuestionAnswerView.showProgressDialog(R.string.validating_response);
        FormRevisionHistoryUtils.updateRevisionHistory(mQuestionAnswerView.getContext(),
                FormRevisionHistoryUtils.getKeyFromFormId(mQuestionAnswerView.getFormId()),
                mQuestionAnswerView.getForm().getRevisionId());
        Response response = mQuestionAnswerView.getResponseDataOperation().getResponseByResponseId(mQuestionAnswerView.getResponseId());
        List<Question> questionList = mQuestionAnswerView.getRealm().copyFromRealm(mQuestionAnswerView.getQuestions());
        // Remote config flag passed to ResponseValidation, read with true as the fallback value.
        boolean isResponseCleanerEnabled = ParseConfigUtils.getBoolean(mQuestionAnswerView.getContext(), "isResponseCleanerEnabled", true);
        mQuestionAnswerView.getCompositeDisposable()
                .add(Observable.fromCallable(() ->
                        new ResponseValidation(questionList, mQuestionAnswerView.getContext(), isResponseCleanerEnabled)
                                .validateResponse(mQuestionAnswerView.getFormId(), mQuestionAnswerView.getResponseId()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(responseValidationError -> {

                            // Results that arrive after the activity began finishing are dropped;
                            // a context that is not an Activity always proceeds.
                            if (!(mQuestionAnswerView.getContext() instanceof Activity) || !((Activity) mQuestionAnswerView.getContext()).isFinishing()) {
                                if (responseValidationError.getErrors().isEmpty()) {
                                    mQuestionAnswerView.hideProgressDialog();
                                    mQuestionAnswerView.showSubmitConfirmationDialog(R.string.submit_title);
                                } else {
                                    mQuestionAnswerView.getFormDataOperation().setForcedFormUpdateRequired(mQuestionAnswerView.getFormId());
                                    Set<String> formRevisionHistory = FormRevisionHistoryUtils.getFormRevisionHistory(mQuestionAnswerView.getContext(), FormRevisionHistoryUtils.getKeyFromFormId(mQuestionAnswerView.getFormId()));
                                    // Builds a string such as "[ r1 -> r2 ->  ]" for the report;
                                    // the subscription runs synchronously, so every entry is
                                    // appended before the closing bracket.
                                    StringBuilder historyBuilder = new StringBuilder("[ ");
                                    if (formRevisionHistory != null)
                                        mQuestionAnswerView.getCompositeDisposable().add(Observable.fromIterable(formRevisionHistory)
                                                .subscribe(history -> historyBuilder.append(history).append(" -> ")));
                                    historyBuilder.append(" ]");
                                    reportValidationErrorToFabric(responseValidationError, historyBuilder);
                                    saveResponseValidationError(responseValidationError);
                                    mQuestionAnswerView.showResponseValidationError(R.string.response_validation_failed);
                                }
                            }
                        }, e -> {
                            // A crash during validation is turned into a validation error carrying
                            // the exception text, with ids and revision taken from the response
                            // loaded before the background work began, and shown to the user like
                            // a failed check.
                            mQuestionAnswerView.hideProgressDialog();
                            LogUtils.sendCrashlyticsLogError(e);
                            ResponseValidationError responseValidationError = new ResponseValidationError();
                            responseValidationError.setResponseId(response.getResponseId());
                            responseValidationError.setFormId(response.getFormId());
                            responseValidationError.setRevisionId(mQuestionAnswerView.getForm().getRevisionId());
                            responseValidationError.setAppVersion(response.getAppVersion());
                            responseValidationError.setFormRevision(response.getFormRevision());
                            responseValidationError.setErrors(new ArrayList<>());
                            responseValidationError.getErrors().add(e.toString());
                            saveResponseValidationError(responseValidationError);
                            mQuestionAnswerView.showResponseValidationError(R.string.response_validation_failed);
                        }));
    }

    /**
     * Resurvey version of the validation. It does not update the revision history and hides the
     * progress dialog as soon as a result arrives; on success the confirmation text depends on
     * whether any flagged answer was resolved, warning when none were.
     */
    private void performFlaggedResponseValidation() {
        mQuestionAnswerView.showProgressDialog(R.string.validating_response);
        Response response = mQuestionAnswerView.getResponseDataOperation().getResponseByResponseId(mQuestionAnswerView.getResponseId());
        RealmResults<Answer> resolvedAnswers = mQuestionAnswerView.getAnswerDataOperation()
                .getResolvedAnswersByResponseIdWithoutGroupLabels(mQuestionAnswerView.getResponseId(), mQuestionAnswerView.getRealm());
        List<Question> questions = mQuestionAnswerView.getRealm().copyFromRealm(mQuestionAnswerView.getQuestions());
        boolean isResponseCleanerEnabled = ParseConfigUtils.getBoolean(mQuestionAnswerView.getContext(), "isResponseCleanerEnabled", true);

        mQuestionAnswerView.getCompositeDisposable()
                .add(Observable.fromCallable(() ->
                        new ResponseValidation(questions, mQuestionAnswerView.getContext(), isResponseCleanerEnabled)
                                .validateResponse(mQuestionAnswerView.getFormId(), mQuestionAnswerView.getResponseId()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(responseValidationError -> {
                            mQuestionAnswerView.hideProgressDialog();
                            if (responseValidationError.getErrors().isEmpty()) {
                                if (resolvedAnswers.size() > 0)
                                    mQuestionAnswerView.showSubmitConfirmationDialog(R.string.submit_title);
                                else
                                    mQuestionAnswerView.showSubmitConfirmationDialog(R.string.submit_flagged_review_warning);
                            } else {
                                mQuestionAnswerView.getFormDataOperation().setForcedFormUpdateRequired(mQuestionAnswerView.getFormId());
                                Set<String> formRevisionHistory = FormRevisionHistoryUtils.getFormRevisionHistory(mQuestionAnswerView.getContext(), FormRevisionHistoryUtils.getKeyFromFormId(mQuestionAnswerView.getFormId()));
                                StringBuilder historyBuilder = new StringBuilder("[ ");
                                if (formRevisionHistory != null)
                                    mQuestionAnswerView.getCompositeDisposable().add(Observable.fromIterable(formRevisionHistory)
                                            .subscribe(history -> historyBuilder.append(history).append(" -> ")));
                                historyBuilder.append(" ]");
                                reportValidationErrorToFabric(responseValidationError, historyBuilder);
                                saveResponseValidationError(responseValidationError);
                                mQuestionAnswerView.showResponseValidationError(R.string.response_validation_failed);

                            }
                        }, e -> {
                            mQuestionAnswerView.hideProgressDialog();
                            LogUtils.sendCrashlyticsLogError(e);

                            ResponseValidationError responseValidationError = new ResponseValidationError();
                            responseValidationError.setResponseId(response.getResponseId());
                            responseValidationError.setFormId(response.getFormId());
                            responseValidationError.setRevisionId(mQuestionAnswerView.getForm().getRevisionId());
                            responseValidationError.setAppVersion(response.getAppVersion());
                            responseValidationError.setFormRevision(response.getFormRevision());
                            responseValidationError.setErrors(new ArrayList<>());
                            responseValidationError.getErrors().add(e.toString());

                            saveResponseValidationError(responseValidationError);
                            mQuestionAnswerView.showResponseValidationError(R.string.response_validation_failed);
                        }));
    }

    /**
     * Sends the errors with the form id and revision history to Crashlytics as a non-fatal
     * exception and as an analytics event, and logs the error list.
     */
    private void reportValidationErrorToFabric(ResponseValidationError responseValidationError, StringBuilder historyBuilder) {
        LogUtils.e(TAG, "*** FunctionName: performResponseValidation: formRevisionHistory : " + historyBuilder.toString());
        LogUtils.sendCrashlyticsLogError(new ResponseValidationException("Form Id : " + mQuestionAnswerView.getFormId() + "\n"
                + TextUtils.join(",", responseValidationError.getErrors()) + "\nFormRevisionHistory : " + historyBuilder.toString()));
        Answers.getInstance().logCustom(new CustomEvent("Response Validation Failed Event")
                .putCustomAttribute("formId", mQuestionAnswerView.getFormId())
                .putCustomAttribute("userId", AppUtils.getCurrentUserId(mQuestionAnswerView.getContext()))
                .putCustomAttribute("state", mQuestionAnswerView.getQuestionnaireState())
                .putCustomAttribute("appVersion", "2.4.38")
                .putCustomAttribute("revisionHistory", historyBuilder.toString()));
        LogUtils.e(TAG, "*** FunctionName:  updateResponseOnSubmission(): response validation error list: "
                + responseValidationError.getErrors());
    }

    /**
     * Stamps the device, user and current state on the error, wraps each error string in a Value
     * so the list fits a RealmList, and saves it. The fix event, with success false, is logged
     * when responseValidationErrorExist reports an error for this response (checked after the
     * save) or when the view is in auto-submit mode.
     */
    private void saveResponseValidationError(ResponseValidationError validationError) {
        validationError.setDeviceId(AppUtils.getDeviceId(mQuestionAnswerView.getContext()));
        validationError.setUserId(AppUtils.getCurrentUserId(mQuestionAnswerView.getContext()));
        validationError.setState(mQuestionAnswerView.getQuestionnaireState());
        List<Value> responseErrorList = Observable.fromIterable(validationError.getErrors())
                .map(Value::new)
                .toList()
                .blockingGet();
        RealmList<Value> list = new RealmList<>();
        list.addAll(responseErrorList);
        validationError.setMessages(list);
        mQuestionAnswerView.getResponseDataOperation().saveValidationError(validationError);

        if (mQuestionAnswerView.getResponseDataOperation().responseValidationErrorExist(mQuestionAnswerView.getResponseId())
                || mQuestionAnswerView.isAutoSubmit())
            Answers.getInstance().logCustom(new CustomEvent("Response Validation Fix Event")
                    .putCustomAttribute("formId", mQuestionAnswerView.getFormId())
                    .putCustomAttribute("responseId", mQuestionAnswerView.getResponseId())
                    .putCustomAttribute("success", String.valueOf(false))
                    .putCustomAttribute("autoSubmit", String.valueOf(mQuestionAnswerView.isAutoSubmit())));

    }

    @Override
    public void updateResponseOnSubmission() {
        mQuestionAnswerView.getResponseDataOperation()
                .updateResponseOnSubmitClick(
                        mQuestionAnswerView.getFormRevisionId(),
                        mQuestionAnswerView.getResponseId(),
                        getResponseUpdatedCallback()
                );
    }

    @Override
    public void onBackPressed() {
        if (mQuestionAnswerView.getQuestions() == null)
            mQuestionAnswerView.finishActivity();
        else if (mQuestionAnswerView.getResponseId() == null || mQuestionAnswerView.getResponseId().isEmpty())
            mQuestionAnswerView.finishActivity();
        else {
            if (mQuestionAnswerView.getQuestionnaireState().equalsIgnoreCase("new_response")) {
                // Null and empty answer lists are treated alike: the response is deleted and the
                // delete listener closes the screen whatever the outcome.
                if (mQuestionAnswerView.getAnswers() == null)
                    mQuestionAnswerView.getResponseDataOperation()
                            .deleteResponse(mQuestionAnswerView.getResponseId(), getResponseDeleteCallbackListener());//finish activity
                else if (mQuestionAnswerView.getAnswers().isEmpty())
                    mQuestionAnswerView.getResponseDataOperation()
                            .deleteResponse(mQuestionAnswerView.getResponseId(), getResponseDeleteCallbackListener());   // finish activity
                else if (mQuestionAnswerView.getForm() != null && mQuestionAnswerView.getForm().getFormSettings() != null &&
                        mQuestionAnswerView.getForm().getFormSettings().isDraftsDisabled()) {
                    mQuestionAnswerView.showExitResponseConfirmationDialog();

                } else {
                    Response response =
                            mQuestionAnswerView.getResponseDataOperation().getResponseByResponseId(mQuestionAnswerView.getResponseId());

                    if (response != null) {
                        String alias = response.getNote();
                        // A missing alias is shown as an empty string in the back-press dialog.
                        if (alias == null)
                            alias = "";
                        mQuestionAnswerView.showDialogOnBackPressed(alias);
                    } else
                        LogUtils.sendCrashlyticsLogError(new NullPointerException("response is null while pressing back on new response"));
                }
            } else if (mQuestionAnswerView.getQuestionnaireState().equalsIgnoreCase("tabular_response"))
                getGroupAnswersAndValidate(getGroupLabelAnswerCallbackOnBackPressed());           //dismiss the activity
            else if (mQuestionAnswerView.getQuestionnaireState().equalsIgnoreCase("draft_response")) {
                // Existing drafts are saved without asking and logged as an automatic save;
                // resurvey responses below are saved the same way with a different message and no
                // event.
                mQuestionAnswerView.saveDraft(R.string.updating_draft);
                Answers.getInstance().logCustom(new CustomEvent("SaveDraft")
                        .putCustomAttribute("method", "autoSaveExistingDraft"));
            } else if (mQuestionAnswerView.getQuestionnaireState().equalsIgnoreCase("RESURVEY"))
                mQuestionAnswerView.saveDraft(R.string.saving_response);
            else if (mQuestionAnswerView.getQuestionnaireState().equalsIgnoreCase("completed_response")) {

                // Incomplete edits prompt a warning instead of being applied.
                if (!checkIfAllQuestionsAreAnswered(mQuestionAnswerView.getQuestions(), mQuestionAnswerView.getAnswers()))
                    mQuestionAnswerView.showWarningDialogOnBackPressedInEditCase();
                else
                    mQuestionAnswerView.updateResponseOnBackOrUpdateButtonPressInEditCase();
            }
        }
    }

    @Override
    public void deleteResponse() {
        mQuestionAnswerView.getResponseDataOperation()
                .deleteResponse(mQuestionAnswerView.getResponseId(), getResponseCallback(mQuestionAnswerView.getResponseId()));
    }

    @Override
    public void updateResponseOnBackOrUpdateButtonPressInEditCase() {
        RealmList<Answer> answer = mQuestionAnswerView.getAnswerDataOperation().getEditedAnswersWhichDifferByVersionNumber(mQuestionAnswerView.getResponseId(),
                mQuestionAnswerView.getResponseDataOperation().getResponseByResponseId(mQuestionAnswerView.getResponseId()).getLastSyncedVersionNumber());
        if (answer.size() == 0) {
            LogUtils.d(TAG, "*** FunctionName: updateResponseOnBackOrUpdateButtonPressInEditCase(): answer size is zero");
            mQuestionAnswerView.getResponseDataOperation().changeResponseStateToPreviousState(mQuestionAnswerView.getResponseId(), getResponseCallback(""));
        }
        else {
            LogUtils.d(TAG, "*** FunctionName: onBackPressed(): completed response: " + answer.size());
            mQuestionAnswerView.getResponseDataOperation().changeResponseStateToEditingFalse(mQuestionAnswerView.getResponseId());
            if (NetworkUtils.hasConnection() && !ResponseUploadService.IS_RESPONSE_UPLOAD_SERVICE_RUNNING)
                mQuestionAnswerView.startResponseSyncService();
            mQuestionAnswerView.startResponseBackupService();
            mQuestionAnswerView.finishActivity();
        }
    }

    /**
     * In tabular mode the group label answer is saved as inactive when the instance is incomplete
     * and active when it is complete; the save listener closes the screen either way, and a failed
     * answer query closes it directly.
     */
    private IListener<RealmResults<Answer>> getGroupLabelAnswerCallbackOnBackPressed() {
        return new IListener<RealmResults<Answer>>() {
            @Override
            public void onSuccess(RealmResults<Answer> answers) {
                LogUtils.d(TAG, "*** FunctionName: getTabularAnswerCallbackOnBackPressed():: questions size:: " + mQuestionAnswerView.getQuestions().size() + " answer size:: " + answers.size());
                if (!checkIfAllQuestionsAreAnswered(mQuestionAnswerView.getQuestions(), answers)) {
                    mQuestionAnswerView.getAnswerDataOperation()
                            .updateOrCreateAnswerEntity(mQuestionAnswerView.getResponseId(),
                                    mQuestionAnswerView.getGroupLabelQuestionId(),
                                    "LABEL",
                                    "inactive",
                                    mQuestionAnswerView.getGroupLabelQuestionId(),
                                    mQuestionAnswerView.getGroupId(),
                                    mQuestionAnswerView.getGroupLabelId(),
                                    mQuestionAnswerView.getSessionId(),
                                    mQuestionAnswerView.getVersionNumber(),
                                    true,
                                    null, null, null, null, null, null, 0, null, null, null, null, false, groupLabelSaveListener());
                } else {
                    LogUtils.d(TAG, "*** FunctionName: getTabularAnswerCallbackOnBackPressed():: all questions are answered");
                    mQuestionAnswerView.getAnswerDataOperation()
                            .updateOrCreateAnswerEntity(mQuestionAnswerView.getResponseId(),
                                    mQuestionAnswerView.getGroupLabelQuestionId(),
                                    "LABEL",
                                    "active",
                                    mQuestionAnswerView.getGroupLabelQuestionId(),
                                    mQuestionAnswerView.getGroupId(),
                                    mQuestionAnswerView.getGroupLabelId(),
                                    mQuestionAnswerView.getSessionId(),
                                    mQuestionAnswerView.getVersionNumber(),
                                    true,
                                    null, null, null, null, null, null, 0, null, null, null, null, false, groupLabelSaveListener());
                }

            }

            @Override
            public void onFailure(String errorMessage) {
                LogUtils.d(TAG, "*** FunctionName: getTabularAnswerCallbackOnBackPressed():: error message: " + errorMessage);
                mQuestionAnswerView.finishActivity();
            }

            @Override
            public void onFailure(int errorMessage) {
                LogUtils.d(TAG, "*** FunctionName: getTabularAnswerCallbackOnBackPressed():: error message: " + AppUtils.getString(errorMessage));
                mQuestionAnswerView.finishActivity();
            }
        };
    }

    /**
     * Closes the screen on success and on both failure forms, so the tabular instance returns to
     * its parent after every label write attempt.
     */
    private IListener<Answer> groupLabelSaveListener() {
        return new IListener<Answer>() {
            @Override
            public void onSuccess(Answer answerObject) {
                LogUtils.d(TAG, "*** FunctionName: answerSaveListener() : save successful " + answerObject.get_id());
                mQuestionAnswerView.finishActivity();
            }

            @Override
            public void onFailure(String errorMessage) {
                LogUtils.e(TAG, "*** FunctionName: answerSaveListener() : error :  " + errorMessage);
                mQuestionAnswerView.finishActivity();
            }

            @Override
            public void onFailure(int errorMessage) {
                LogUtils.e(TAG, "*** FunctionName: answerSaveListener() : error :  " + AppUtils.getString(errorMessage));
                mQuestionAnswerView.finishActivity();
            }
        };
    }

    /**
     * An empty id means only close the screen; a non-empty id deletes that response's answers
     * first, and closing then waits for that deletion to succeed. Failures of the response
     * operation are only logged.
     */
    private IListener<Response> getResponseCallback(String responseId) {
        return new IListener<Response>() {
            @Override
            public void onSuccess(Response response) {
                if (!responseId.isEmpty())
                    mQuestionAnswerView.getAnswerDataOperation().deleteAllAnswersWithResponseId(responseId, getAnswerDeleteIListener());
                else
                    mQuestionAnswerView.finishActivity();
            }

            @Override
            public void onFailure(String errorMessage) {
                LogUtils.e(TAG, "*** FunctionName: getDeletedResponse() onFailure: " + errorMessage);
            }

            @Override
            public void onFailure(int errorMessage) {
                LogUtils.e(TAG, "*** FunctionName: getDeletedResponse() onFailure: " + AppUtils.getString(errorMessage));
            }
        };
    }

    /**
     * Closes only once the answers were deleted; failures are logged and the screen stays open.
     */
    private IListener<RealmResults<Answer>> getAnswerDeleteIListener() {
        return new IListener<RealmResults<Answer>>() {
            @Override
            public void onSuccess(RealmResults<Answer> answerResult) {
                mQuestionAnswerView.finishActivity();
            }

            @Override
            public void onFailure(String errorMessage) {
                LogUtils.e(TAG, "*** FunctionName: getAnswerDeleteIListener() onFailure: " + errorMessage);
            }

            @Override
            public void onFailure(int errorMessage) {
                LogUtils.e(TAG, "*** FunctionName: getAnswerDeleteIListener() onFailure: " + AppUtils.getString(errorMessage));
            }
        };
    }

    @Override
    public void saveImageAnswerToDatabase(Uri uri, Question question) {
        String groupLabelQuestionId = mQuestionAnswerView.getGroupLabelQuestionId();
        String groupLabelId = mQuestionAnswerView.getGroupLabelId();
        String groupId = mQuestionAnswerView.getGroupId();

        String mediaFileName = AppUtils.getRandomUniqueId();
        boolean isImageLoadedToStorage =
                ImageUtil.saveMediaUri(mQuestionAnswerView.getContext().getContentResolver(), uri, getImageResolution(question), mediaFileName) != null;
        if (isImageLoadedToStorage) {
            mQuestionAnswerView
                    .getAnswerDataOperation()
                    .updateOrCreateAnswerEntity(mQuestionAnswerView.getResponseId(), question.getObjectId(), question.getQuestionType().getCode(),
                            "active", groupLabelQuestionId, groupId, groupLabelId,
                            mQuestionAnswerView.getSessionId(), mQuestionAnswerView.getVersionNumber(), mQuestionAnswerView.isParentList(), mediaFileName,
                            Authenticator.getImageContentType(), null, null, null, null, 0, null, null, null, null, false, answerSaveListener());
        }
    }

    /**
     * Shared by image answers: a successful save refreshes the adapter; failures are logged.
     */
    private IListener<Answer> answerSaveListener() {
        return new IListener<Answer>() {
            @Override
            public void onSuccess(Answer answerObject) {
                LogUtils.d(TAG, "*** FunctionName: answerSaveListener(): Save success");
                mQuestionAnswerView.notifyAdapterDataSetChanged();
            }

            @Override
            public void onFailure(String errorMessage) {
                LogUtils.e(TAG, "*** FunctionName: answerSaveListener(): ERROR : " + errorMessage);
            }

            @Override
            public void onFailure(int errorMessage) {
                LogUtils.e(TAG, "*** FunctionName: answerSaveListener: " + AppUtils.getString(errorMessage));
            }
        };
    }

    @Override
    public void onDeleteDraftClick() {
        mQuestionAnswerView.getResponseDataOperation()
                .deleteResponse(mQuestionAnswerView.getResponseId(), getResponseCallback(mQuestionAnswerView.getResponseId()));
    }

    @Override
    public DeviceLocationManager fetchAndSaveLocation() {
        String accuracy = "high";

        if (mQuestionAnswerView.getQuestionAnswerAdapter().getCurrentLocationQuestion() != null &&
                mQuestionAnswerView.getQuestionAnswerAdapter().getCurrentLocationQuestion().getSettings() != null &&
                mQuestionAnswerView.getQuestionAnswerAdapter().getCurrentLocationQuestion().getSettings().getAccuracy() != null &&
                !mQuestionAnswerView.getQuestionAnswerAdapter().getCurrentLocationQuestion().getSettings().getAccuracy().isEmpty())
            accuracy = mQuestionAnswerView.getQuestionAnswerAdapter().getCurrentLocationQuestion().getSettings().getAccuracy();

        LogUtils.d(TAG, "*** FunctionName: fetchAndSaveLocation() + accuracy: " + accuracy);
        DeviceLocationManager deviceLocationManager = new DeviceLocationManager(accuracy, (Activity) mQuestionAnswerView.getContext(), false);
        deviceLocationManager.getLocation(new IDeviceLocationCallback() {
            @Override
            public void OnLocationPollingDone(Location location) {
                mQuestionAnswerView.locationFetched();
                // The question is read from the adapter when the fix arrives, not when the request
                // started.
                onLocationFetched(location, mQuestionAnswerView.getQuestionAnswerAdapter().getCurrentLocationQuestion());
                checkFetchedLocationAccuracy(location);
            }

            @Override
            public void OnLocationPollingException(Exception exception) {
                LogUtils.e(TAG, exception.getMessage(), exception);
                mQuestionAnswerView.locationFetched();
                Answers.getInstance().logCustom(new CustomEvent("Location Fetch Failed")
                        .putCustomAttribute("hasGps", String.valueOf(deviceLocationManager.hasGpsDevice()))
                        .putCustomAttribute("hasNetworkLocation", String.valueOf(deviceLocationManager.hasNetworkLocationDevice()))
                        .putCustomAttribute("hasTelephony", String.valueOf(deviceLocationManager.hasTelephonyDevice()))
                        .putCustomAttribute("formId", mQuestionAnswerView.getFormId()));
                // A RESOLUTION_REQUIRED message or a null message shows no dialog here.
                if (exception.getMessage() != null && !exception.getMessage().equalsIgnoreCase("RESOLUTION_REQUIRED")) {
                    if (deviceLocationManager.isGPSEnabled()) {
                        if (NetworkUtils.actualConnectionStatus())
                            mQuestionAnswerView.showLocationFailedDialog(R.string.location_fetch_failed,
                                    R.string.location_fail_with_internet, false);
                        else
                            mQuestionAnswerView.showLocationFailedDialog(R.string.location_fetch_failed,
                                    R.string.location_fail_without_internet, false);
                    } else {
                        mQuestionAnswerView.showLocationFailedDialog(R.string.location_fetch_failed, R.string.location_fail_without_gps, false);

                    }
                }
            }
        });

        return deviceLocationManager;
    }

    /**
     * Warns when the fix's accuracy radius exceeds the limit for the question's accuracy setting:
     * 20 m for high (also the default), 100 m for medium and 500 m for any other value. Example: a
     * 35 m fix passes for medium but warns for high. The answer was already saved before this
     * check, so the warning does not undo it.
     */
    private void checkFetchedLocationAccuracy(Location location) {
        String accuracy = "high";

        if (mQuestionAnswerView.getQuestionAnswerAdapter().getCurrentLocationQuestion() != null &&
                mQuestionAnswerView.getQuestionAnswerAdapter().getCurrentLocationQuestion().getSettings() != null &&
                mQuestionAnswerView.getQuestionAnswerAdapter().getCurrentLocationQuestion().getSettings().getAccuracy() != null &&
                !mQuestionAnswerView.getQuestionAnswerAdapter().getCurrentLocationQuestion().getSettings().getAccuracy().isEmpty())
            accuracy = mQuestionAnswerView.getQuestionAnswerAdapter().getCurrentLocationQuestion().getSettings().getAccuracy();

        if (accuracy.equalsIgnoreCase("high")) {
            if (location.getAccuracy() > 20)
                mQuestionAnswerView.showLocationFailedDialog(R.string.location_accuracy, R.string.location_accuracy_fail, true);
        } else if (accuracy.equalsIgnoreCase("medium")) {
            if (location.getAccuracy() > 100)
                mQuestionAnswerView.showLocationFailedDialog(R.string.location_accuracy, R.string.location_accuracy_fail, true);
        } else {
            if (location.getAccuracy() > 500)
                mQuestionAnswerView.showLocationFailedDialog(R.string.location_accuracy, R.string.location_accuracy_fail, true);
        }
    }

    @Override
    public void onLocationFetched(Location location, Question question) {
        String groupLabelQuestionId = mQuestionAnswerView.getGroupLabelQuestionId();
        String groupLabelId = mQuestionAnswerView.getGroupLabelId();
        String groupId = mQuestionAnswerView.getGroupId();

        if (question.isDependent()) {
            VisibilityStatus visibilityStatus = mQuestionAnswerView.getRuleDataOperation().getQuestionVisibilityStatus(mQuestionAnswerView.getResponseId(),
                    question.getObjectId(),
                    groupId,
                    groupLabelId);
            if (visibilityStatus == null || !visibilityStatus.isVisible())
                return;
        }

        String state = "inactive";
        if (location != null)
            state = "active";
        if (!mQuestionAnswerView.getRealm().isClosed())
            mQuestionAnswerView
                    .getAnswerDataOperation()
                    .updateOrCreateAnswerEntity(mQuestionAnswerView.getResponseId(),
                            question.getObjectId(), question.getQuestionType().getCode(),
                            state, groupLabelQuestionId, groupId, groupLabelId,
                            mQuestionAnswerView.getSessionId(), mQuestionAnswerView.getVersionNumber(),
                            mQuestionAnswerView.isParentList(), null, null, null, null, null, null, 0, location,
                            null, null, null, false, locationSaveListener());
    }

    @Override
    public void onLocationFetchWithMaps(Location location, Question question) {
        String groupLabelQuestionId = mQuestionAnswerView.getGroupLabelQuestionId();
        String groupLabelId = mQuestionAnswerView.getGroupLabelId();
        String groupId = mQuestionAnswerView.getGroupId();
        String state = "active";
        mQuestionAnswerView
                .getAnswerDataOperation()
                .updateOrCreateAnswerEntity(mQuestionAnswerView.getResponseId(),
                        question.getObjectId(), question.getQuestionType().getCode(),
                        state, groupLabelQuestionId, groupId, groupLabelId,
                        mQuestionAnswerView.getSessionId(), mQuestionAnswerView.getVersionNumber(),
                        mQuestionAnswerView.isParentList(), null, null, null, null, null, null, 0, location,
                        null, null, null, false,
                        locationSaveListener());
    }

    @Override
    public void onGeoPolyAnswerFetched(GeoPolyDataModel geoPolyDataModel, Question question) {
        String groupLabelQuestionId = mQuestionAnswerView.getGroupLabelQuestionId();
        String groupLabelId = mQuestionAnswerView.getGroupLabelId();
        String groupId = mQuestionAnswerView.getGroupId();
        String state = "active";
        if (geoPolyDataModel.getDrawingOption().getPolygonType() == DrawingOption.PolygonType.DISTANCE) {
            Distance distance = new Distance();
            distance.setValue(geoPolyDataModel.getDistance());
            distance.setUnit("meter");
            distance.setUnitSymbol("m");
            String numericalAnswer = AppUtils.formatDoubleWithComma(distance.getValue()) + " " + distance.getUnitSymbol();
            mQuestionAnswerView
                    .getAnswerDataOperation()
                    .updateOrCreateAnswerEntity(mQuestionAnswerView.getResponseId(),
                            question.getObjectId(), question.getQuestionType().getCode(),
                            state, groupLabelQuestionId, groupId, groupLabelId,
                            mQuestionAnswerView.getSessionId(), mQuestionAnswerView.getVersionNumber(),
                            mQuestionAnswerView.isParentList(), null, null, numericalAnswer, null, null, null, 0, null,
                            null, null, null, false, null, false,
                            null, null, null, null, new Area(),
                            distance, geoPolyDataModel.getPoints(),
                            locationSaveListener());

        } else {
            Area area = new Area();
            area.setValue(geoPolyDataModel.getArea());
            area.setUnit("Squared meter");
            area.setUnitSymbol("m^2");

            Distance distance = new Distance();
            distance.setValue(geoPolyDataModel.getDistance());
            distance.setUnit("meter");
            distance.setUnitSymbol("m");

            String numericalAnswer = AppUtils.formatDoubleWithComma(area.getValue()) + " " + area.getUnitSymbol();
            mQuestionAnswerView
                    .getAnswerDataOperation()
                    .updateOrCreateAnswerEntity(mQuestionAnswerView.getResponseId(),
                            question.getObjectId(), question.getQuestionType().getCode(),
                            state, groupLabelQuestionId, groupId, groupLabelId,
                            mQuestionAnswerView.getSessionId(), mQuestionAnswerView.getVersionNumber(),
                            mQuestionAnswerView.isParentList(), null, null, numericalAnswer, null, null, null, 0, null,
                            null, null, null, false, null, false,
                            null, null, null, null,
                            area,
                            distance, geoPolyDataModel.getPoints(),
                            locationSaveListener());

        }

    }

    @Override
    public void onImageChoiceAnswerFetched(Question question) {
        String groupLabelQuestionId = mQuestionAnswerView.getGroupLabelQuestionId();
        String groupLabelId = mQuestionAnswerView.getGroupLabelId();
        String groupId = question.getGroupId();

        prepareQuestionListAfterConditionalityOperation(null);
    }

    @Override
    public void onDataFetchedWithPlugin(String answerId, String answer, Question question) {

        String groupLabelQuestionId = mQuestionAnswerView.getGroupLabelQuestionId();
        String groupLabelId = mQuestionAnswerView.getGroupLabelId();
        String groupId = mQuestionAnswerView.getGroupId();

        String pluginTypeCode = question.getPluginType().getCode();
        if (answer != null && !answer.isEmpty()) {
            mQuestionAnswerView.getAnswerDataOperation()
                    .updateOrCreateAnswerEntity(mQuestionAnswerView.getResponseId(), question.getObjectId(), question.getQuestionType().getCode(),
                            "active", groupLabelQuestionId, groupId, groupLabelId,
                            mQuestionAnswerView.getSessionId(), mQuestionAnswerView.getVersionNumber(), mQuestionAnswerView.isParentList(), null, null, answer,
                            null, null, null, 0, null, null, null, null, false, null, false,
                            pluginTypeCode, null, pluginTypeCode, answerId, null, null,
                            null, pluginAnswerSaveListener());
        } else {
            mQuestionAnswerView
                    .getAnswerDataOperation()
                    .updateOrCreateAnswerEntity(mQuestionAnswerView.getResponseId(), question.getObjectId(), question.getQuestionType().getCode(),
                            "inactive", groupLabelQuestionId, groupId, groupLabelId,
                            mQuestionAnswerView.getSessionId(), mQuestionAnswerView.getVersionNumber(), mQuestionAnswerView.isParentList(), null, null, "",
                            null, null, null, 0, null, null, null, null, false, null, false,
                            pluginTypeCode, null, pluginTypeCode, "", null, null,
                            null, pluginAnswerSaveListener());
        }

    }

    /**
     * On success hides the progress dialog and refreshes the adapter; failures are ignored.
     */
    private IListener<Answer> pluginAnswerSaveListener() {
        return new IListener<Answer>() {
            @Override
            public void onSuccess(Answer answerObject) {
                mQuestionAnswerView.hideProgressDialog();
                mQuestionAnswerView.notifyAdapterDataSetChanged();
                LogUtils.d(TAG, "*** FunctionName: pluginAnswerSaved(): Save successful");
            }

            @Override
            public void onFailure(String errorMessage) {

            }

            @Override
            public void onFailure(int errorMessage) {

            }
        };
    }

    /**
     * On success hides the progress dialog and notifies the adapter directly; failures are
     * ignored.
     */
    private IListener<Answer> locationSaveListener() {
        return new IListener<Answer>() {
            @Override
            public void onSuccess(Answer answerObject) {
                mQuestionAnswerView.hideProgressDialog();
                mQuestionAnswerView.getQuestionAnswerAdapter().notifyDataSetChanged();
                LogUtils.d(TAG, "*** FunctionName: locationSaveListener(): Save successful");
            }

            @Override
            public void onFailure(String errorMessage) {

            }

            @Override
            public void onFailure(int errorMessage) {

            }
        };
    }

    @Override
    public void fetchLocationAndOpenCameraForImageGeotag() {
        mQuestionAnswerView.showProgressDialog(R.string.fetching_current_location);
        String accuracy = "high";

        if (mQuestionAnswerView.getQuestionAnswerAdapter().getCurrentQuestion() != null &&
                mQuestionAnswerView.getQuestionAnswerAdapter().getCurrentQuestion().getSettings() != null &&
                mQuestionAnswerView.getQuestionAnswerAdapter().getCurrentQuestion().getSettings().getAccuracy() != null &&
                !mQuestionAnswerView.getQuestionAnswerAdapter().getCurrentQuestion().getSettings().getAccuracy().isEmpty())
            accuracy = mQuestionAnswerView.getQuestionAnswerAdapter().getCurrentQuestion().getSettings().getAccuracy();

        DeviceLocationManager deviceLocationManager = new DeviceLocationManager(accuracy, (Activity) mQuestionAnswerView.getContext(), true);
        deviceLocationManager.getLocation(new IDeviceLocationCallback() {
            @Override
            public void OnLocationPollingDone(Location location) {
                navigateToCameraActivity(location);
                mQuestionAnswerView.hideProgressDialog();
            }

            @Override
            public void OnLocationPollingException(Exception exception) {
                mQuestionAnswerView.hideProgressDialog();
                Answers.getInstance().logCustom(new CustomEvent("Image Geotag Location Fetch Failed")
                        .putCustomAttribute("hasGps", String.valueOf(deviceLocationManager.hasGpsDevice()))
                        .putCustomAttribute("hasNetworkLocation", String.valueOf(deviceLocationManager.hasNetworkLocationDevice()))
                        .putCustomAttribute("hasTelephony", String.valueOf(deviceLocationManager.hasTelephonyDevice()))
                        .putCustomAttribute("formId", mQuestionAnswerView.getFormId()));
                if (deviceLocationManager.isGPSEnabled())
                    mQuestionAnswerView.showSnackbar(R.string.location_fetch_failed);
                else
                    mQuestionAnswerView.showSnackbar(R.string.location_fail_without_gps);
            }
        });
    }

    /**
     * Passes the answer keys, response and group scope, version number, resolution (low by
     * default), the fix and the question description to the camera screen under the imageGeotag
     * receiver name. Nothing happens when the view's Realm is already closed.
     */
    private void navigateToCameraActivity(Location location) {
        if (!mQuestionAnswerView.getRealm().isClosed()) {
            String receiverName = "imageGeotag";
            Question question = mQuestionAnswerView.getQuestionAnswerAdapter().getCurrentQuestion();
            String answerId = question.getObjectId();
            String groupLabelQuestionId = mQuestionAnswerView.getGroupLabelQuestionId();
            String groupId = mQuestionAnswerView.getGroupId();
            String groupLabelId = mQuestionAnswerView.getGroupLabelId();
            String qTypeCode = "";
            String resolution = "low";
            if (question != null) {
                qTypeCode = question.getQuestionType().getCode();
                groupId = mQuestionAnswerView.getGroupId();
                if (question.getSettings() != null && question.getSettings().getResolution() != null && !question.getSettings().getResolution().isEmpty()) {
                    resolution = question.getSettings().getResolution();
                }
            }
            new ActivityUtils(mQuestionAnswerView.getContext())
                    .navigateToCameraActivity(receiverName,
                            mQuestionAnswerView.getSessionId(),
                            answerId,
                            mQuestionAnswerView.getResponseId(),
                            groupLabelQuestionId,
                            groupLabelId,
                            groupId,
                            qTypeCode,
                            mQuestionAnswerView.getVersionNumber(),
                            mQuestionAnswerView.isParentList(),
                            resolution,
                            location,
                            question.getDescription());
        }
    }

    @Override
    public void onAnswerChangeListener(RealmResults<Answer> answers) {
        showNotificationBar(false);
    }

    @Override
    public void onSaveDraftClick() {
        if (mQuestionAnswerView.getAnswers().size() > 0)
            showAliasDialog("save_draft");
        else
            mQuestionAnswerView.showSnackbar(R.string.no_question_answered);
    }

    @Override
    public void checkIfDescriptionIsRequired() {
        if (mQuestionAnswerView.getQuestionnaireState().equalsIgnoreCase("new_response")) {
            if (PreferenceUtils.getSharedPreferencesBoolean(BootstrapApplication.getContext(), mQuestionAnswerView.getFormId() + "_description"))
                mQuestionAnswerView.hideFormInformationLayout();
            else
                mQuestionAnswerView.setupFormDescriptionLayout();
        } else
            mQuestionAnswerView.hideFormInformationLayout();
    }

    @Override
    public String getImageResolution(Question question) {
        return question != null &&
                question.getSettings() != null &&
                question.getSettings().getResolution() != null &&
                !question.getSettings().getResolution().isEmpty() ? question.getSettings().getResolution() : "low";
    }

    @Override
    public void saveDraft() {
        mQuestionAnswerView.getResponseDataOperation().changeResponseLastModifiedTimeStamp(mQuestionAnswerView.getResponseId());
        Answers.getInstance().logCustom(new CustomEvent("DraftSaved")
                .putCustomAttribute("formId", mQuestionAnswerView.getFormId()).putCustomAttribute("responseId", mQuestionAnswerView.getResponseId()));
        mQuestionAnswerView.finishActivity();
    }

    @Override
    public void addAliasToResponse(String alias) {
        mQuestionAnswerView.getResponseDataOperation().addAliasToResponse(mQuestionAnswerView.getResponseId(), alias);
    }

    @Override
    public void addAliasToResponse(String tag, String alias) {
        mQuestionAnswerView.getResponseDataOperation().addAliasToResponse(mQuestionAnswerView.getResponseId(), alias);
        LogUtils.d(TAG, "*** FunctionName: addAliasToResponse():: alias " + alias + " tag: " + tag);
        switch (tag) {

            case "submit_response":
                onSubmitClickAfterValidation();
                break;
            case "save_draft":
                mQuestionAnswerView.saveDraft(R.string.saving_draft);
                Answers.getInstance().logCustom(new CustomEvent("SaveDraft")
                        .putCustomAttribute("method", "addAliasToResponse"));
                break;

            case "add_alias":
                mQuestionAnswerView.updateMenuItemTitle(R.id.add_alias, R.string.update_note);
                break;
        }
    }

    @Override
    public void showAliasDialog(String tag) {
        Response response = mQuestionAnswerView.getResponseDataOperation().getResponseByResponseId(mQuestionAnswerView.getResponseId());
        String note = "";

        switch (tag) {

            case "submit_response":
                onSubmitClickAfterValidation();
                break;
            case "save_draft":
                if (response.getNote() != null && !response.getNote().isEmpty()) {
                    mQuestionAnswerView.saveDraft(R.string.saving_draft);
                    Answers.getInstance().logCustom(new CustomEvent("SaveDraft")
                            .putCustomAttribute("method", "onSaveDraftMenuItemClicked"));
                } else
                    mQuestionAnswerView.showAliasDialog(note, tag);
                break;
            case "add_alias":
                if (response.getNote() != null)
                    note = response.getNote();

                mQuestionAnswerView.showAliasDialog(note, tag);
                break;

        }
    }

    /**
     * Builds "<b>answered/counted</b>" followed by the notification text, using the singular text
     * when exactly one question counts. Example: 3 answers among 8 counted questions gives
     * "<b>3/8</b>" and the plural text. Search refresh is skipped on the first draw.
     */
    private void showNotificationBar(boolean isFirstTime) {
        int surveyQuestionSize = getVisibleQuestionSizeWithoutSectionAndDropdown();
        int answerSize = mQuestionAnswerView.getAnswers().size();
        String notificationBarMessage = mQuestionAnswerView.getContext().getString(R.string.text_questions_answered_notification);
        if (surveyQuestionSize == 1)
            notificationBarMessage = mQuestionAnswerView.getContext().getString(R.string.text_question_answered_notification);
        LogUtils.d(TAG, "showNotificationBar(); question size: " + surveyQuestionSize);

        String message = "<b>" + answerSize + "/" + surveyQuestionSize + "</b>" + " " + notificationBarMessage;
        mQuestionAnswerView.showNotificationBar(message);
        if (!isFirstTime) {
            mQuestionAnswerView.setQuestionSearchEditTextHint();
            mQuestionAnswerView.notifyQuestionSearchListChanged();
        }
    }

    /**
     * After a successful submit: one-time monitor links are updated, sync starts only when
     * connected and no upload is running, backup always starts, the success layout is shown and
     * the confirmation dialog dismissed. Failures are logged and sent as an analytics event.
     */
    private IListener<Response> getResponseUpdatedCallback() {
        return new IListener<Response>() {
            @Override
            public void onSuccess(Response response) {
                removeMonitorEntityIfApplicable(response);
                if (NetworkUtils.hasConnection() && !ResponseUploadService.IS_RESPONSE_UPLOAD_SERVICE_RUNNING)
                    mQuestionAnswerView.startResponseSyncService();
                mQuestionAnswerView.startResponseBackupService();
                mQuestionAnswerView.showSuccessfulSubmissionLayout();
                mQuestionAnswerView.dismissSubmitConfirmationDialog();
                Answers.getInstance().logCustom(new CustomEvent("ResponseSubmitted")
                        .putCustomAttribute("formId", mQuestionAnswerView.getFormId())
                        .putCustomAttribute("state", mQuestionAnswerView.getQuestionnaireState()));
            }

            @Override
            public void onFailure(String errorMessage) {
                LogUtils.e(TAG, "*** FunctionName: getResponseUpdatedCallback(); error message: " + errorMessage);
                Answers.getInstance().logCustom(new CustomEvent("ResponseSubmissionError")
                        .putCustomAttribute("formId", mQuestionAnswerView.getFormId())
                        .putCustomAttribute("Error", errorMessage));
            }

            @Override
            public void onFailure(int errorMessage) {
                LogUtils.e(TAG, "*** FunctionName: getResponseUpdatedCallback(); error message: " + AppUtils.getString(errorMessage));
                Answers.getInstance().logCustom(new CustomEvent("ResponseSubmissionError")
                        .putCustomAttribute("formId", mQuestionAnswerView.getFormId())
                        .putCustomAttribute("Error", Integer.valueOf(errorMessage)));
            }
        };
    }

    /**
     * Closes the screen whatever the delete outcome.
     */
    private IListener<Response> getResponseDeleteCallbackListener() {
        return new IListener<Response>() {
            @Override
            public void onSuccess(Response response) {
                mQuestionAnswerView.finishActivity();
            }

            @Override
            public void onFailure(String errorMessage) {
                mQuestionAnswerView.finishActivity();
            }

            @Override
            public void onFailure(int errorMessage) {
                mQuestionAnswerView.finishActivity();
            }
        };
    }

    /**
     * For each monitoring question of the form marked one-time, finds its answer in the current
     * group scope and, when it names a monitored response, hands that response to
     * updateMonitoredResponse with the question's form id and true. Questions without monitor
     * settings, non-one-time monitors and answers without a monitored id are skipped.
     */
    private void removeMonitorEntityIfApplicable(Response response) {
        RealmResults<Question> monitoringQuestions = mQuestionAnswerView.getFormDataOperation().getMonitoringQuestionsFormId(mQuestionAnswerView.getFormId());

        int size = monitoringQuestions.size();
        LogUtils.d(TAG, "*** FunctionName: removeMonitorEntityIfApplicable() : MonitorQuestion size : " + size);

        String groupId = mQuestionAnswerView.getGroupId();
        for (int i = 0; i < size; i++) {
            if (monitoringQuestions.get(i).getMonitor() != null) {
                LogUtils.d(TAG, "*** FunctionName: removeMonitorEntityIfApplicable() : One time : " + monitoringQuestions.get(i).getMonitor().isOneTime());
                if (monitoringQuestions.get(i).getMonitor().isOneTime()) {
                    Answer answer = mQuestionAnswerView.getAnswerDataOperation().getAnswerByQuery(response.getResponseId(),
                            monitoringQuestions.get(i).getObjectId(),
                            groupId,
                            mQuestionAnswerView.getGroupLabelId());
                    LogUtils.d(TAG, "*** FunctionName: removeMonitorEntityIfApplicable(): Answer : " + answer);
                    if (answer == null || answer.getMonitorResponseId() == null || answer.getMonitorResponseId().isEmpty())
                        continue;
                    Response monitored = mQuestionAnswerView.getResponseDataOperation().getResponseForDeactivationOnceMonitored(answer.getMonitorResponseId());
                    mQuestionAnswerView.getResponseDataOperation().updateMonitoredResponse(monitored, monitoringQuestions.get(i).getFormId(), true);
                }
            }
        }
    }

    @Override
    public RealmList<ResurveyQuestions> fetchResurveyQuestions(String parentId) {
        return mQuestionAnswerView.getResponseDataOperation().getResurveyQuestionsByResponseId(parentId);
    }

    @Override
    public void updateVideoAnswer(String answerId, String filePath) {


        File dir = mQuestionAnswerView.getContext().getFilesDir();

        LogUtils.d(TAG, "*** FunctionName: updateVideoAnswer:  filePath :" + filePath);
        LogUtils.d(TAG, "*** FunctionName: updateVideoAnswer:  dir : " + dir.getAbsolutePath());

        // filePath must be a URI string with the file scheme; URI.create throws on malformed input
        // and File rejects other schemes.
        File videoFile = new File(URI.create(filePath));
        if (videoFile.exists() && videoFile.length() > 0) {
            String videoFileName = AppUtils.getRandomUniqueId();
            File renameFile = new File(dir + "/media/", videoFileName);
            renameFile.getParentFile().mkdirs();
            // renameTo returns false instead of throwing when the move fails, which the else
            // branch handles.
            if (videoFile.renameTo(renameFile)) {
                Question question = mQuestionAnswerView.getFormDataOperation().getQuestionById(answerId);
                String groupId = mQuestionAnswerView.getGroupId();
                mQuestionAnswerView
                        .getAnswerDataOperation()
                        .updateOrCreateAnswerEntity(mQuestionAnswerView.getResponseId(), answerId, question.getQuestionType().getCode()
                                , "active", mQuestionAnswerView.getGroupLabelQuestionId(), groupId
                                , mQuestionAnswerView.getGroupLabelId(), mQuestionAnswerView.getSessionId(),
                                mQuestionAnswerView.getVersionNumber(), mQuestionAnswerView.isParentList(), videoFileName, Authenticator.getVideoContentType(),
                                null, null, null, null, 0, null, null, null, null, false, new IListener<Answer>() {
                                    @Override
                                    public void onSuccess(Answer answerObject) {
                                        mQuestionAnswerView.notifyAdapterDataSetChanged();
                                    }

                                    @Override
                                    public void onFailure(String errorMessage) {

                                    }

                                    @Override
                                    public void onFailure(int errorMessage) {

                                    }
                                });
            } else {
                mQuestionAnswerView.showSnackbar(R.string.video_record_error);
                LogUtils.d(TAG, "*** FunctionName: updateVideoAnswer: unable to rename a video file");
            }
        } else {
            try {
                videoFile.delete();
            } catch (Exception e) {

            }
            Answers.getInstance().logCustom(new CustomEvent("Video Capture Failed Event")
                    .putCustomAttribute("Error", "result_ok")
                    .putCustomAttribute("message", "file empty or not exists()")
                    .putCustomAttribute("userId", AppUtils.getCurrentUserId(mQuestionAnswerView.getContext())));
            mQuestionAnswerView.showSnackbar(R.string.video_record_error);
            LogUtils.d(TAG, "*** FunctionName: updateVideoAnswer: video file does not exist");
        }
    }

    /**
     * Stores an active answer for an uploaded file: the stored random name, the MIME type and the
     * user's original file name, with empty text. The progress dialog started in onFileUriReceived
     * is hidden on every outcome.
     */
    private void saveFileAnswer(String videoFileName, String validatedFileName, String mimeType, Question question) {
        String groupId = mQuestionAnswerView.getGroupId();
        mQuestionAnswerView
                .getAnswerDataOperation()
                .updateOrCreateAnswerEntity(mQuestionAnswerView.getResponseId(), question.getObjectId(), question.getQuestionType().getCode()
                        , "active", mQuestionAnswerView.getGroupLabelQuestionId(), groupId
                        , mQuestionAnswerView.getGroupLabelId(), mQuestionAnswerView.getSessionId(),
                        mQuestionAnswerView.getVersionNumber(), mQuestionAnswerView.isParentList(), videoFileName, mimeType,
                        "", null, null, null, 0, null, null, null, null, false, null, false,
                        null, null, null, "", validatedFileName, new IListener<Answer>() {
                            @Override
                            public void onSuccess(Answer answerObject) {
                                mQuestionAnswerView.hideProgressDialog();
                                mQuestionAnswerView.notifyAdapterDataSetChanged();
                            }

                            @Override
                            public void onFailure(String errorMessage) {
                                mQuestionAnswerView.hideProgressDialog();
                            }

                            @Override
                            public void onFailure(int errorMessage) {
                                mQuestionAnswerView.hideProgressDialog();
                            }
                        }, null, null, null);
    }

    @Override
    public void onFileUriReceived(Uri fileUri, Question question) {

        mQuestionAnswerView.showProgressDialog(R.string.please_wait);
        try {
            String mimeType = mQuestionAnswerView.getContext().getContentResolver().getType(fileUri);
            Pair<String, Long> fileNameAndSize = AppUtils.getFileNameSizePairByUri(mQuestionAnswerView.getContext(), fileUri);
            if (fileNameAndSize != null && !TextUtils.isEmpty(mimeType)) {

                // 10 × 1024 × 1024 bytes, used only when the question has no settings. Example: a
                // 12,000,000-byte file is rejected under this default with the limit shown in MB.
                long maxFileSize = 10485760L;
                if (question.getSettings() != null)
                    maxFileSize = AppUtils.convertMbToBytes(question.getSettings().getMaxFileSize());
                if (fileNameAndSize.second > maxFileSize) {
                    mQuestionAnswerView.hideProgressDialog();
                    mQuestionAnswerView.showSnackbar(mQuestionAnswerView.getContext().getString(R.string.file_greater_not_allowed_message, AppUtils.convertBytesToMb(maxFileSize)));
                    return;
                }

                if (question.getSettings() == null || question.getSettings().getSupportedMimeTypes() == null || question.getSettings().getSupportedMimeTypes().isEmpty() ||
                        !FileFormat.isMimeTypeSupported(question.getSettings().getSupportedMimeTypes(), mimeType)) {
                    mQuestionAnswerView.hideProgressDialog();
                    mQuestionAnswerView.showSnackbar(mQuestionAnswerView.getContext().getString(R.string.file_type_not_supported));
                    return;
                }

                InputStream inputStream = mQuestionAnswerView.getContext().getContentResolver().openInputStream(fileUri);
                String videoFileName = AppUtils.getRandomUniqueId();

                File dir = mQuestionAnswerView.getContext().getFilesDir();
                File validateFile = new File(dir + "/media/", videoFileName);

                // Without a live composite disposable the copy could not be tracked, so the opened
                // stream is closed and nothing is copied.
                if (mQuestionAnswerView.getCompositeDisposable() == null || mQuestionAnswerView.getCompositeDisposable().isDisposed()) {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            LogUtils.sendCrashlyticsLogError(e);
                        }
                    }
                    mQuestionAnswerView.showSnackbar(mQuestionAnswerView.getContext().getString(R.string.file_not_loaded));
                    mQuestionAnswerView.hideProgressDialog();
                    return;
                }

                mQuestionAnswerView.getCompositeDisposable().add(AppUtils.copyInputStreamToFile(inputStream, validateFile)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(isLoaded -> {
                            if (isLoaded)
                                saveFileAnswer(videoFileName, fileNameAndSize.first, mimeType, question);
                            else {
                                mQuestionAnswerView.hideProgressDialog();
                                mQuestionAnswerView.showSnackbar(mQuestionAnswerView.getContext().getString(R.string.file_not_loaded));
                            }
                        }, e -> {
                            mQuestionAnswerView.hideProgressDialog();
                            LogUtils.sendCrashlyticsLogError(e);
                            mQuestionAnswerView.showSnackbar(mQuestionAnswerView.getContext().getString(R.string.file_not_loaded));
                        }));
            } else {
                mQuestionAnswerView.hideProgressDialog();
                mQuestionAnswerView.showSnackbar(mQuestionAnswerView.getContext().getString(R.string.file_not_loaded));
            }
        } catch (FileNotFoundException e) {
            mQuestionAnswerView.hideProgressDialog();
            LogUtils.sendCrashlyticsLogError(e);
            mQuestionAnswerView.showSnackbar(mQuestionAnswerView.getContext().getString(R.string.file_not_loaded));
        }
    }

    @Override
    public void prepareQuestionListAfterConditionalityOperation(RealmResults<VisibilityStatus> results) {
        mQuestionAnswerView.disableSubmitButton();
        mQuestionAnswerView.showProgressDialog(R.string.please_wait);
        RealmResults<VisibilityStatus> visibilityResults = null;
        if (mQuestionAnswerView.getQuestionnaireState().equalsIgnoreCase("tabular_response")) {
            visibilityResults = mQuestionAnswerView.
                    getRuleDataOperation().getQuestionVisibilityStatusByResponseId(mQuestionAnswerView.getResponseId(),
                    mQuestionAnswerView.getGroupId(), mQuestionAnswerView.getGroupLabelId(), false);
        } else {
            visibilityResults = mQuestionAnswerView.getRuleDataOperation()
                    .getQuestionVisibilityStatusByResponseId(mQuestionAnswerView.getResponseId(), true);
        }
        int visibilityResultSize = visibilityResults.size();
        LogUtils.d(TAG, "*** FunctionName: visibilityResultSize : " + visibilityResultSize);
        if (visibilityResultSize > 0) {
            for (int i = 0; i < visibilityResultSize; i++) {
                VisibilityStatus visibilityResult = visibilityResults.get(i);
                if (visibilityResult != null) {
                    LogUtils.d(TAG, "*** FunctionName: visibilityResult in question holder presenter: " +
                            "Question Id : " + visibilityResult.getQuestionId() + " : Label Id : " + visibilityResult.getGroupLabelId() +
                            " Is visible : " + visibilityResult.isVisible());


                    // The status's question is saved before the lookup, so a question known only
                    // from the status can then be found by id.
                    if (visibilityResult.getQuestion() != null) {
                        mQuestionAnswerView.getFormDataOperation().saveGroupLabelQuestion(visibilityResult.getQuestion());
                    }
                    Question question = mQuestionAnswerView.getFormDataOperation().getQuestionById(visibilityResult.getQuestionId());
                    LogUtils.d(TAG, "*** FunctionName: prepareQuestionListAfterConditionalityOperation: Question fetched : " + question);
                    if (question != null && question.isDynamicLabel() && visibilityResult.getOrder() != null && visibilityResult.getSubOrder() != null)
                        mQuestionAnswerView.getFormDataOperation().updateQuestionOrderAndSubOrder(question, visibilityResult.getOrder(),
                                visibilityResult.getSubOrder());
                    if (visibilityResult.isVisible()) {
                        if (question != null) {
                            LogUtils.d(TAG, "*** FunctionName: prepareQuestionListAfterConditionalityOperation: Question : " + question.getGroupLabelId());
                            LogUtils.d(TAG, "*** FunctionName: prepareQuestionListAfterConditionalityOperation: List contains question? :"
                                    + mQuestionAnswerView.getQuestions().contains(question));
                            if (!mQuestionAnswerView.getQuestions().contains(question))
                                mQuestionAnswerView.getQuestions().add(question);
                        }
                    } else {
                        // Only questions currently shown are removed and their answers cleared, so
                        // a hidden status for a question that is not shown causes no write.
                        if (question != null && mQuestionAnswerView.getQuestions().contains(question)) {
                            LogUtils.d(TAG, "*** FunctionName: prepareQuestionListAfterConditionalityOperation: Question : " + question.getGroupLabelId());
                            LogUtils.d(TAG, "*** FunctionName: prepareQuestionListAfterConditionalityOperation: List contains question? :"
                                    + mQuestionAnswerView.getQuestions().contains(question));
                            mQuestionAnswerView.getQuestions().remove(question);
                            mQuestionAnswerView.getAnswerDataOperation().removeAnswerEntityDueToConditionality(question.getObjectId(),
                                    mQuestionAnswerView.getResponseId(),
                                    mQuestionAnswerView.getGroupId(),
                                    mQuestionAnswerView.getGroupLabelId(),
                                    mQuestionAnswerView.getSessionId(),
                                    mQuestionAnswerView.getVersionNumber());
                        }
                    }
                }
            }
            // Sorting, notifying and the answer-change signal happen only when there were results;
            // the dialog is hidden and submit re-enabled in every case.
            Collections.sort(mQuestionAnswerView.getQuestions(), new QuestionComparator());
            mQuestionAnswerView.notifyAdapterDataSetChanged();
            mQuestionAnswerView.onAnswerChange();
        }
        mQuestionAnswerView.hideProgressDialog();
        mQuestionAnswerView.enableSubmitButton();
    }
}
