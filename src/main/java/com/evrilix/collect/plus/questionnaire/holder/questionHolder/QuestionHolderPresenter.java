package com.evrilix.collect.plus.questionnaire.holder.questionHolder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v4.util.Pair;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.dataOperation.FormDataOperation;
import com.evrilix.collect.plus.data.model.Action;
import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.data.model.MultipleChoiceOptionCode;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.data.model.Rule;
import com.evrilix.collect.plus.data.model.VisibilityStatus;
import com.evrilix.collect.plus.questionnaire.QuestionnaireUtils;
import com.evrilix.collect.plus.questionnaire.rules.CalculationComputation;
import com.evrilix.collect.plus.questionnaire.rules.RuleComputation;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.QuestionComparator;
import com.evrilix.collect.plus.util.listener.IListener;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Abstract presenter for one question row. It also receives the help-image file callbacks through
 * IListener<File>, so every outcome of that load must hide the progress bar.
 */
public abstract class QuestionHolderPresenter implements IQuestionHolderPresenter, IListener<File> {

    private final String TAG = QuestionHolderPresenter.class.getSimpleName();

    private final IQuestionHolderView mQuestionHolderView;

    public QuestionHolderPresenter(IQuestionHolderView iQuestionHolderView) {
        mQuestionHolderView = iQuestionHolderView;
    }

    @Override
    public void bindQuestionDefaultView(Question question) {
        showQuestionValues(question);
        mQuestionHolderView.setQuestion(question);
        mQuestionHolderView.setGroupId(question.getGroupId());
    }

    @Override
    public Answer getAnswerByQuery(Question question) {

        // The lookup uses the question's own group ID but the view's group label ID and response
        // ID. Returns null when the question has no answer yet.
        return mQuestionHolderView.getAnswerDataOperation().getAnswerByQuery(mQuestionHolderView.getResponseId(), question
                .getObjectId(), question.getGroupId(), mQuestionHolderView.getGroupLabelId());
    }

    private void showQuestionValues(Question question) {
        //set the title of each question
        mQuestionHolderView.showQuestionTitle(question.getTitle());

        if (question.getDescription() != null && !question.getDescription().isEmpty()) {
            mQuestionHolderView.showQuestionDescription(question.getDescription());
        } else {
            mQuestionHolderView.hideQuestionDescription();
        }

        if (question.isMandatory()) {
            mQuestionHolderView.showMandatoryIcon();
        } else {
            mQuestionHolderView.hideMandatoryIcon();
        }

        // set the display number of question based on display order
        String questionPosition = String.valueOf(question.getDisplayOrder());
        // The arabic display number is always set first. Group children outside a repeat group
        // then overwrite it with a roman numeral, e.g. display order 3 becomes "iii".
        mQuestionHolderView.showQuestionNumber(questionPosition);

        // Repeat children and questions with null settings keep the arabic number.
        if (question.isGroupChild() && question.getSettings() != null && !question.getSettings().isRepeatChild()) {
            //if this question is part of parent child relationship, 
            // show the question number of type i,ii,iii...
            questionPosition = QuestionnaireUtils.convertIntegerToRomanNumeral(question.getDisplayOrder());
            mQuestionHolderView.showQuestionNumber(questionPosition);
        }

        //hide and show flagged state of question
        checkFlagged(question);

        //for loading question image
        if (question.getHelp_image_url() != null && !question.getHelp_image_url().isEmpty()) {
            downloadAndShowQuestionImage(question);
        } else {
            mQuestionHolderView.hideQuestionHelpImage();
        }
    }

    private void checkFlagged(Question question) {
        Answer answer = getAnswerByQuery(question);

        // The flagged label follows the view's flag, not the answer's. The note appears only when
        // an answer exists, is itself flagged and has a non-empty note.
        mQuestionHolderView.showFlaggedLabel(mQuestionHolderView.isFlagged());

        if (answer != null && answer.isFlagged() && answer.getFlagNote() != null && !answer.getFlagNote().isEmpty()) {
            mQuestionHolderView.showFlagNote(answer.getFlagNote());
        } else {
            mQuestionHolderView.hideFlagNote();
        }

    }

    @Override
    public boolean checkEditable(Question question) {
        // Editable when there is no answer, the view is flagged, the answer state is "inactive"
        // (case-sensitive here), or the response version number is not 0. An active, unflagged
        // answer at version 0 is read-only. The answer state must not be null.
        Answer answer = getAnswerByQuery(question);
        LogUtils.d(TAG, "*** FunctionName: checkEditable: Answer : " + answer + " : Is flagged : " + mQuestionHolderView
                .isFlagged());
        //if answer is null or answer object state is inactive or answer is flagged
        return answer == null || mQuestionHolderView.isFlagged() || answer.getState()
                .equals("inactive") || answer.getResponseVersionNumber() != 0;
    }

    private void downloadAndShowQuestionImage(Question question) {
        //imagePath identified, set the image
        mQuestionHolderView.showQuestionHelpImageByUrl(question.getHelp_image_url());
    }

    @Override
    public void onSuccess(File imagePath) {
        // The progress bar is hidden on success and on both failure paths. A null file hides the
        // help image instead of showing it.
        mQuestionHolderView.hideProgressBar();
        if (imagePath != null) {
            mQuestionHolderView.showQuestionHelpImage(imagePath);
        } else {
            mQuestionHolderView.hideQuestionHelpImage();
        }
    }

    @Override
    public void onFailure(String errorMessage) {
        mQuestionHolderView.hideProgressBar();
        mQuestionHolderView.hideQuestionHelpImage();
    }

    @Override
    public void onFailure(int errorCode) {
        mQuestionHolderView.hideProgressBar();
        mQuestionHolderView.hideQuestionHelpImage();
    }

    /**
     * <ol>
     * <li>It evaluate all the dynamic limit rules for a question whose visibility might have changed after recompute
     * visibility operation. </li>
     * <li>
     * evaluate all possible limit rules for a particular question.
     * </li>
     * </ol>
     *
     * @param responseId      of the session.
     * @param objectId        of the question for which the rescript of dynamic limit rules are evaluated.
     * @param groupId         of the question
     * @param groupLabelObjId of the question
     */
    @SuppressWarnings("WeakerAccess")
    public void evaluateDynamicLimitRules(String responseId, String objectId, String groupId, String groupLabelObjId) {
        // disable submit button once the visibility computer is running.
        mQuestionHolderView.disableSubmitButton();

        // Runs synchronously on the caller's thread with the view's Realm. The submit button
        // disabled above is re-enabled by the follow-up pass.
        List<VisibilityStatus> visibilityStatuses = RuleComputation
                .computeDynamicLimitsByCriteria(mQuestionHolderView.getRealm(), responseId, objectId, groupId,
                        groupLabelObjId, mQuestionHolderView.isParentList(), mQuestionHolderView.getResponseVersionNumber());
        computeDynamicLimitsForUpdatedVisibility(visibilityStatuses);
    }

    /**
     * <ol>
     * <li> Loops for all the questions whose visibility have changed and evaluate the new updated answer with the dynamic
     * limit fetched from the rules and apply it on question label.</li>
     * <li> if any anything goes wrong i.e. the question is not getting answered according to limit, its answer is marked
     * inactive in the local Realm database .</li>
     * <li> later rules are evaluated for the question. No need of recompute visibility here.</li>
     * </ol>
     * <p>
     * Note : This code calls only for setting dynamic label according to dynamic rules.
     *
     * @param visibilityResult of the questions fetched from the realm table whose visibility status has changed after the
     *                         recompute visibility.
     */
    @SuppressLint("CheckResult")
    private void computeDynamicLimitsForUpdatedVisibility(List<VisibilityStatus> visibilityResult) {
        /* List of answers which no longer satisfy their limits and were marked inactive */
        List<Answer> answers = new ArrayList<>();
        for (int i = 0; i < visibilityResult.size(); i++) {
            VisibilityStatus visibilityStatus = visibilityResult.get(i);
            Question question = mQuestionHolderView.getFormDataOperation().getQuestionById(visibilityStatus.getQuestionId());
            if (question != null) {
                Answer answer = mQuestionHolderView.getAnswerDataOperation().getAnswerByQuery(visibilityStatus
                        .getResponseId(), visibilityStatus.getQuestionId(), visibilityStatus.getGroupId(), visibilityStatus
                        .getGroupLabelId());
                // Answers already inactive are skipped, so each pass only deactivates answers that
                // are still active.
                if (answer != null && !answer.getState().equalsIgnoreCase("inactive")) {
                    List<Pair<String, String>> limitPairList = visibilityStatus.getLimitPairs();
                    // An empty string means the rules gave no limit. Dynamic-limit questions then
                    // fall back to the settings value; otherwise the settings limits always win.
                    String minLimit = "";
                    String maxLimit = "";
                    for (int j = 0; j < limitPairList.size(); j++) {
                        Pair<String, String> limitPair = limitPairList.get(j);
                        if (limitPair.first.equalsIgnoreCase("minLimit")) {
                            minLimit = limitPair.second;
                        }
                        if (limitPair.first.equalsIgnoreCase("maxLimit")) {
                            maxLimit = limitPair.second;
                        }
                    }

                    boolean limitAvailable = true;
                    if (question.getSettings() != null) {
                        if (question.getSettings().isDynamicLimit()) {
                            // For a dynamic-limit question, a null limit value from a rule pair
                            // leaves limitAvailable false. The answer then counts as invalid and
                            // is marked inactive.
                            if (minLimit == null || maxLimit == null) {
                                limitAvailable = false;
                            } else {
                                if (minLimit.equalsIgnoreCase("")) {
                                    minLimit = question.getSettings().getMinLimit();
                                }
                                if (maxLimit.equalsIgnoreCase("")) {
                                    maxLimit = question.getSettings().getMaxLimit();
                                }
                            }
                        } else {
                            minLimit = question.getSettings().getMinLimit();
                            maxLimit = question.getSettings().getMaxLimit();
                        }
                    }

                    // Function to check whether answer entered by user is valid or not according to limit imposed on him.
                    boolean isValidAnswer = false;

                    if (limitAvailable) {
                        // With digit validation, the length of the text is checked instead of its
                        // value. For example, "12345" becomes "5", which is valid for min "3" and
                        // max "6".
                        String answerNonempty = question.getSettings() != null && question.getSettings().isDigitValidation()
                                ? String.valueOf(answer.getText().length()) : answer.getText();
                        if (isAnswerNumericalValid(minLimit, answerNonempty, maxLimit)) {
                            isValidAnswer = true;
                        }
                    }

                    if (!isValidAnswer) {
                        // An answer outside its limits is rewritten as "inactive" with empty text
                        // and cleared fields. Only answers saved through this callback are queued
                        // for rule re-evaluation below.
                        mQuestionHolderView.getAnswerDataOperation().updateOrCreateAnswerEntity(mQuestionHolderView.getResponseId(),
                                answer.getQuestionId(), answer.getQuestionTypeCode(), "inactive", answer
                                        .getGroupLabelQuestionId(), answer.getGroupId(), answer.getGroupLabelId(), mQuestionHolderView
                                        .getSessionId(), mQuestionHolderView.getResponseVersionNumber(), mQuestionHolderView
                                        .isParentList(), null, null, "", null, null, null, 0, null, null, null, null, false,
                                new IListener<Answer>() {
                                    @Override
                                    public void onSuccess(Answer answer) {
                                        answers.add(mQuestionHolderView.getRealm().copyFromRealm(answer));
                                    }

                                    @Override
                                    public void onFailure(String message) {

                                    }

                                    @Override
                                    public void onFailure(int error) {

                                    }

                                });
                    }
                }
            }
        }

        // With nothing deactivated, no follow-up runs, so submit is re-enabled here. Otherwise it
        // is re-enabled on completion of the stream below.
        if (answers.isEmpty()) {
            // enable submit button once the visibility has completed.
            mQuestionHolderView.enableSubmitButton();
        }

        final RealmList<VisibilityStatus> visibilityResults = new RealmList<>();
        final List<Question> realmQuestions = mQuestionHolderView.getRealm().copyFromRealm(mQuestionHolderView.getQuestions());

        // For each deactivated answer, the visibility rules are re-run on a background scheduler
        // and their results collected. On completion the work moves to the UI thread, because the
        // question list and buttons belong to the view.
        Observable.fromIterable(answers).doOnComplete(() -> ((Activity) mQuestionHolderView.getContext()).runOnUiThread(() -> {
            List<VisibilityStatus> inVisible = Observable.fromIterable(visibilityResults).filter(x -> !x
                    .isVisible()).toList().blockingGet();

            // The question list is updated before the hidden questions' limits and calculations
            // are re-run, so those passes see the new list.
            prepareQuestionListAfterConditionalityOperation(visibilityResults);

            mQuestionHolderView.enableSubmitButton();
            for (int i = 0; i < inVisible.size(); i++) {
                VisibilityStatus status = inVisible.get(i);
                //evaluate dynamic limit rules for a particular question.
                int dynamicLimitSize = mQuestionHolderView.getRuleDataOperation().getCriteriaByQuestionId(status.getQuestionId())
                        .size();
                // This can re-enter evaluateDynamicLimitRules and so this method again. Only
                // questions with dynamic limit criteria do so.
                if (dynamicLimitSize > 0) {
                    evaluateDynamicLimitRules(status.getResponseId(), status.getQuestionId(), status.getGroupId(), status
                            .getGroupLabelId());
                }
                //evaluate rules for a particular question.
                int calculationSize = mQuestionHolderView.getRuleDataOperation().findCalculationRulesByQuestionId(status
                        .getQuestionId()).size();
                if (calculationSize > 0) {
                    performCalculationComputation(status.getQuestionId());
                }
            }
        })).subscribeOn(Schedulers.io()).subscribe(answer -> {
            List<String> selectedOptionIdArray = Observable.fromIterable(answer.getOptions()).map(
                    MultipleChoiceOptionCode::getId)
                    .toList()
                    .blockingGet();
            // A separate Realm is opened here because this runs on a worker thread and Realm
            // instances are thread-confined. It is closed once the repeat flag has been read.
            Realm realm = Realm.getDefaultInstance();
            Question question = new FormDataOperation(realm).getQuestionById(answer.getQuestionId());
            boolean repeatChild = false;
            if (question.getSettings() != null) {
                repeatChild = question.getSettings().isRepeatChild();
            }
            realm.close();
            // The group and label IDs are passed only for repeat children; other questions are
            // evaluated with empty group IDs.
            RuleComputation ruleComputation = new RuleComputation(realmQuestions, answer.getQuestionId(),
                    mQuestionHolderView.getResponseId(), answer.getText(), selectedOptionIdArray, answer.getState()
                    .equalsIgnoreCase("active"), mQuestionHolderView.getResponseVersionNumber(),
                    repeatChild ? answer.getGroupId() : "", repeatChild ? answer.getGroupLabelId() : "", answer
                    .getSessionId());
            RealmList<VisibilityStatus> result = ruleComputation.evaluateRules(realmQuestions, answer.getQuestionId(), answer
                    .getText(), selectedOptionIdArray, answer.getState().equalsIgnoreCase("active"),
                    mQuestionHolderView.getResponseId(), repeatChild ? answer.getGroupId() : "", repeatChild ? answer
                            .getGroupLabelId() : "", answer.getSessionId(), mQuestionHolderView.getResponseVersionNumber());
            visibilityResults.addAll(result);
        });
    }

    private boolean isAnswerNumericalValid(String minLimit, String answer, String maxLimit) {

        Double min;
        Double max;
        Double value;
        try {
            // A missing or unparseable minimum means no lower bound. An empty string throws
            // NumberFormatException, so "" also becomes negative infinity.
            min = Double.parseDouble(minLimit);
        } catch (NullPointerException | NumberFormatException e) {
            min = Double.NEGATIVE_INFINITY;
        }

        try {
            // An answer that is not numeric is always invalid, whatever the limits.
            value = Double.parseDouble(answer);
        } catch (NullPointerException | NumberFormatException e) {
            return false;
        }

        try {
            max = Double.parseDouble(maxLimit);
        } catch (NullPointerException | NumberFormatException e) {
            max = Double.POSITIVE_INFINITY;
        }

        // Both bounds are inclusive. For example, "10" with min "" and max "10" is valid, and
        // "10.5" is not.
        return value >= min && value <= max;
    }

    /**
     * <ol>
     * <li>When the answer is provided for a question or an option of a question is (un)selected, the method is called
     * to find if that answer is part of one of the calculation rules.</li>
     * <li>If there is, the value of all the dependent question is calculated and displayed accordingly. :</li>
     * </ol>
     *
     * @param questionId    of the question for which all the dependent question which is part of a calculation
     *                      rule should be updated
     */
    public void performCalculationComputation(String questionId) {
        // Group and label IDs come from the view, not from the question passed in.
        CalculationComputation calculationComputation = new CalculationComputation(mQuestionHolderView.getResponseId(),
                questionId, mQuestionHolderView.getGroupId(), mQuestionHolderView.getGroupLabelId(), mQuestionHolderView
                .getGroupLabelQuestionId(), mQuestionHolderView.getSessionId(), mQuestionHolderView.getResponseVersionNumber(),
                mQuestionHolderView.isParentList(), mQuestionHolderView.getRealm(), false, computationCompleted());
        calculationComputation.performRuleComputation();

    }

    /**
     * After a calculated answer is saved, the view is notified, dynamic limits are re-evaluated,
     * then visibility rules (only if the question is still active), and finally dependent
     * calculations again.
     */
    private IListener<Answer> computationCompleted() {
        return new IListener<Answer>() {
            @Override
            public void onSuccess(Answer answer) {

                LogUtils.d(TAG, "*** FunctionName: onSuccess: answer saved");
                mQuestionHolderView.notifyAnswerSaved();

                // evaluate all dynamic limit rules associated with a question whose answer object has changed.
                evaluateDynamicLimitRules(answer.getResponseId(), answer.getQuestionId(), answer.getGroupId(), answer
                        .getGroupLabelId());

                Question question = mQuestionHolderView.getFormDataOperation().getQuestionByIdIfActive(answer.getQuestionId());
                // getQuestionByIdIfActive returns null for inactive questions, which skips rule
                // evaluation for them.
                if (question != null) {
                    String formId = question.getFormId();
                    //check entire rules object, find the questions whose visibility depend on the current question.
                    // evaluate whether to increment visibility and accordingly manipulate values in section label
                    // and update the status of quit button
                    evaluateRule(answer.getQuestionId(), formId, answer);
                }

                //change the value of calculated questions
                performCalculationComputation(answer.getQuestionId());
            }

            @Override
            public void onFailure(String message) {
                LogUtils.e(TAG, "*** FunctionName: answerSaveListener() : error :  " + message);
            }

            @Override
            public void onFailure(int error) {

            }
        };
    }

    /**
     * <ol>
     * <li>When the answer for a question is provided, this method is called to identify if any of the question
     * corresponding to the plugin is depending on the question itself to compute its visibility.</li>
     * <li>In such case, if the question id found in the condition, checks the visibility of the question
     * corresponding to the plugin and according set its value as null in DB.</li>
     * <li>The method is called if a question is dected part of conditionality rule and it's answer it set.</li>
     * </ol>
     *
     * @param formId           of the question for which the visibility of plugin question are evaluated and answer are
     *                         reset
     * @param question         for which all the dependent plugin question are calculated whose visibility depends on the
     *                         question
     */
    @SuppressLint("CheckResult")
    public void clearDependantPluginAnswer(String formId, String question) {

        // Plugin rules of the form that refer to the given question.
        RealmResults<Rule> rules = mQuestionHolderView.getRuleDataOperation().getPluginRulesByFormId(formId, question);

        if (rules.size() > 0) {
            mQuestionHolderView.disableSubmitButton();
            // Keeps rules with a rule type code and collects their actions one rule at a time,
            // because flatMap is capped at a concurrency of 1. Only actions targeting a QUESTION
            // (case-insensitive) are kept. distinct() clears each target's answer once even when
            // several rules point to it.
            List<String> actionTargets = Observable.fromIterable(rules).filter(x -> x.getRuleType() != null
                    && x.getRuleType().getCode() != null).map(Rule
                    ::getObjectId).flatMap(x -> Observable
                    .fromIterable(mQuestionHolderView.getRuleDataOperation().getActionsByRuleId(x)), 1).filter(action ->
                    action.getTargetType() != null && action.getTargetType().equalsIgnoreCase("QUESTION"))
                    .map(
                    Action::getTargetId).distinct().toList().blockingGet();
            if (actionTargets.size() > 0) {
                // The subscription runs on the calling thread. Submit is re-enabled on the UI
                // thread once every target has been handled.
                Observable.fromIterable(actionTargets).doOnComplete(() -> ((Activity) mQuestionHolderView.getContext())
                        .runOnUiThread(mQuestionHolderView::enableSubmitButton)).subscribe((String actionTarget) -> {
                    Question actionTargetQuestion = mQuestionHolderView.getFormDataOperation().getQuestionByIdIfActive(actionTarget);
                    // Only targets that are still active and whose Realm object is valid have
                    // their answers removed.
                    if (actionTargetQuestion != null && actionTargetQuestion.isValid()) {
                        mQuestionHolderView.getAnswerDataOperation().removeAnswerEntityDueToConditionality(actionTarget,
                                mQuestionHolderView.getResponseId(), actionTargetQuestion.getGroupId(), mQuestionHolderView
                                        .getGroupLabelId(), mQuestionHolderView.getSessionId(), mQuestionHolderView
                                        .getResponseVersionNumber());

                    }
                });
            }
        }
    }

    /**
     * This rules method evaluates the event of the control/question, that decide whether to change current section or
     * not. <ul> <li>The event can be triggered when a question is answered, or options are selected from list.</li>
     * <li>According to the rule, match the question id for that rule and according to the condition okay or not okay,
     * action will perform like increment or decrement question visibility count and accordingly add/remove it to/from the
     * visibility questions list. <i>There can be many conditions
     * for same
     * question ,and corresponding actions bases on those evaluation.</i></li>
     * </ul>
     *
     * @param questionId  key for fetching rules and according to it get its conditions.
     * @param questionKey id of the form the question belongs to.
     * @param answer      saved answer of the question whose value effects the corresponding rule.
     */
    public void evaluateRule(final String questionId, final String questionKey, Answer answer) {

        // Optimisation Use redux or ondemand loading, Here loading all question only for handling $self
        List<Question> displayQuestions = mQuestionHolderView.getRealm().copyFromRealm(mQuestionHolderView.getQuestions());
        // An inactive answer is evaluated as if blank: empty text and no selected options.
        boolean answerstate = answer.getState().equalsIgnoreCase("active");

        ArrayList<String> optionIds = new ArrayList<>();
        if (answerstate) {
            optionIds = getOptionIdArray(answer.getOptions());
        }
        String text = answerstate ? answer.getText() : "";

        // The progress dialog and disabled submit button stay until the async rule evaluation
        // succeeds or fails. Both paths undo them.
        mQuestionHolderView.showProgressDialog(R.string.updating_form);
        mQuestionHolderView.disableSubmitButton();

        RuleComputation ruleComputation = new RuleComputation(displayQuestions, questionId, mQuestionHolderView
                .getResponseId(), text, optionIds, answerstate, mQuestionHolderView.getResponseVersionNumber(),
                mQuestionHolderView.getQuestionAnswerAdapter().getGroupId(), mQuestionHolderView.getGroupLabelId(),
                mQuestionHolderView.getSessionId());

        mQuestionHolderView.getQuestionAnswerAdapter().getCompositeDisposable().add(ruleComputation.evaluateRulesAsync().subscribe(
                visibilityResults -> { // visibility of all the original question is returned here.
                    LogUtils.d(TAG, "*** FunctionName: actionsSaved() : Success");
                    // filter & update the list to display/hide all the questions. Checks the visibilityResults object is
                    // empty or not and compares the Questions with the visibilityResults and make
                    // the corresponding likewise action on it. Later, after performing actions, it also removes all the
                    // temporary plugin, whose visibility has changed if it's not score and add their real one on the place.
                    // Finally notify the adapter saying data changed.
                    prepareQuestionListAfterConditionalityOperation(visibilityResults);

                    // For every changed question, dynamic limits are re-run first. Then, if the
                    // question became hidden, the answers of plugin questions depending on it are
                    // cleared. questionKey is passed as the form ID.
                    for (int i = 0; i < visibilityResults.size(); i++) {
                        VisibilityStatus status = visibilityResults.get(i);
                        if (status != null) {
                            //evaluate rules for a particular question.
                            int dynamicLimitSize = mQuestionHolderView.getRuleDataOperation().getCriteriaByQuestionId(status
                                    .getQuestionId()).size();
                            if (dynamicLimitSize > 0) {
                                evaluateDynamicLimitRules(status.getResponseId(), status.getQuestionId(), status.getGroupId(),
                                        status.getGroupLabelId());
                            }
                            // check the visibility of questions corresponding to the $plugin and clear the answers and their
                            // state is set of inprocess if question have any score.
                            Question questionById = mQuestionHolderView.getFormDataOperation().getQuestionById(status
                                    .getQuestionId());
                            // Visible questions and unknown question IDs are skipped here.
                            if (!status.isVisible() && questionById != null) {
                                clearDependantPluginAnswer(questionKey, questionById.getObjectId());
                            }
                        }
                    }

                    // According to the visibility return by rule computation for the main rule. trigger action for the questions
                    // whose rules are evaluated by question type or plugins.
                    calculateAnswersForVisibleQuestions(visibilityResults);
                    // Submit is enabled before the dialog closes. The dialog is hidden 250 ms
                    // later on both the success and the error path.
                    mQuestionHolderView.enableSubmitButton();

                    // hide the progress dialog after a short delay
                    Completable.complete().delay(250L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(mQuestionHolderView::hideProgressDialog);
                }, e -> {
                    LogUtils.e(TAG, "*** FunctionName: Error occurred : " + e.getMessage());
                    LogUtils.sendCrashlyticsLogError(e);
                    mQuestionHolderView.enableSubmitButton();

                    Completable.complete().delay(250L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(mQuestionHolderView::hideProgressDialog);
                }));
    }

    /**
     * This method checks whether the question whose visibility value has been changed must be visible or not according to
     * (true or false) fetched from the visibilityStatuses
     *
     * @param visibilityStatuses contains the visibility value of a question is true or false.
     */
    @SuppressLint ("CheckResult")
    private void calculateAnswersForVisibleQuestions(RealmList<VisibilityStatus> visibilityStatuses) {
        // The subscription runs on the calling thread, one status at a time.
        Observable.fromIterable(visibilityStatuses).subscribe((VisibilityStatus visibilityStatus) -> {
            Question question = mQuestionHolderView.getFormDataOperation().getQuestionById(visibilityStatus.getQuestionId());

            if (question != null) {
                final String formId = question.getFormId();
                CalculationComputation calculationComputation = new CalculationComputation(mQuestionHolderView.getResponseId(),
                        visibilityStatus.getQuestionId(), mQuestionHolderView.getGroupId(), mQuestionHolderView
                        .getGroupLabelId(), mQuestionHolderView.getGroupLabelQuestionId(), mQuestionHolderView
                        .getSessionId(), mQuestionHolderView.getResponseVersionNumber(), mQuestionHolderView.isParentList(),
                        mQuestionHolderView.getRealm(), visibilityStatus.isVisible(), new IListener<Answer>() {
                    @Override
                    public void onSuccess(Answer answer) {
                        // answer might have some values in case of calculation action which is defined by action,
                        // otherwise calculation action is defined by rule for some specific questions like score.
                        evaluateRule(answer.getQuestionId(), formId, answer);
                        //change the value of calculated questions
                        performCalculationComputation(answer.getQuestionId());
                        evaluateDynamicLimitRules(answer.getResponseId(), answer.getQuestionId(), answer.getGroupId(),
                                answer.getGroupLabelId());
                    }

                    @Override
                    public void onFailure(String message) {

                    }

                    @Override
                    public void onFailure(int error) {

                    }
                });

                // Only type code 31 questions that became visible use the action-based
                // computation. Type codes 4, 20 and 5 that became hidden use the rule computation.
                // Every other combination does nothing.
                if (visibilityStatus.isVisible() && QuestionnaireUtils.getQuestionType(question) == 31) {
                    calculationComputation.performRuleComputationByAction(visibilityStatus.getQuestionId());
                } else if (!visibilityStatus.isVisible() && (QuestionnaireUtils.getQuestionType(question) == 4
                        || QuestionnaireUtils.getQuestionType(question) == 20
                        || QuestionnaireUtils.getQuestionType(question) == 5)) {
                    //change the value of calculated questions
                    calculationComputation.performRuleComputation();
                }
            }
        });

    }

    /**
     * @param optionIds option codes of the answer.
     *
     * @return ids of the active options among the option codes passed.
     */
    private ArrayList<String> getOptionIdArray(RealmList<MultipleChoiceOptionCode> optionIds) {
        ArrayList<String> ids = new ArrayList<>();

        if (optionIds != null) {
            for (int i = 0; i < optionIds.size(); i++) {
                // Inactive option codes are left out. A null list gives an empty result, never
                // null.
                if (optionIds.get(i).isActive()) {
                    ids.add(optionIds.get(i).getId());
                }
            }
        }

        return ids;
    }

    /**
     * <ol>
     * <li>Looping all over the updated visibility questions returns by the method,
     * {@link RuleComputation#evaluateRules(List, String, String, List, boolean, String, String, String, String, int)} </li>
     * <li> Further updating their display and hiding order in the top-level question list of Adapter as per plugin's
     * visibility.
     * Finally removing all the temporary question answers of questions which are hidden and adding real plugin answers in
     * it's place. In the end, notifying the adapter that data has arrived.</li>
     * </ol>
     *
     * @param visibilityResult of the questions fetched from the realm table whose visibility status has changed after the
     *                         recompute visibility
     */
    private void prepareQuestionListAfterConditionalityOperation(RealmList<VisibilityStatus> visibilityResult) {
        int size = visibilityResult.size();
        LogUtils.d(TAG, "*** FunctionName: visibilityResultSize : " + size);

        if (size > 0) {
            for (int i = 0; i < size; i++) {
                LogUtils.d(TAG, "*** FunctionName: visibilityResult in question holder presenter: Question Id : "
                        + visibilityResult.get(i).getQuestionId() + " : Label Id : " + visibilityResult.get(i)
                        .getGroupLabelId() + " Is visible : " + visibilityResult.get(i).isVisible());
                // A status can carry its own question, which is saved before the question is
                // looked up by ID.
                if (visibilityResult.get(i).getQuestion() != null) {
                    mQuestionHolderView.getFormDataOperation().saveGroupLabelQuestion(visibilityResult.get(i).getQuestion());
                }
                Question question = mQuestionHolderView.getFormDataOperation().getQuestionById(visibilityResult.get(i)
                        .getQuestionId());
                LogUtils.d(TAG, "*** FunctionName: prepareQuestionListAfterConditionalityOperation: Question fetched : " +
                        question);
                if (question != null && question.isDynamicLabel()) {
                    // Order and sub-order change only for dynamic-label questions, and only when
                    // both values are present.
                    if (visibilityResult.get(i).getOrder() != null && visibilityResult.get(i).getSubOrder() != null) {
                        // change the order and subOrder of dynamic label
                        mQuestionHolderView.getFormDataOperation().updateQuestionOrderAndSubOrder(question,
                                visibilityResult.get(i).getOrder(), visibilityResult.get(i).getSubOrder());
                    }
                }

                if (visibilityResult.get(i).isVisible()) {
                    if (question != null) {
                        LogUtils.d(TAG, "*** FunctionName: prepareQuestionListAfterConditionalityOperation: Question : " +
                                question.getGroupLabelId());
                        LogUtils.d(TAG, "*** FunctionName: prepareQuestionListAfterConditionalityOperation: List contains " +
                                "question? :" + mQuestionHolderView.getQuestions().contains(question));
                        // The contains check keeps a question from being added twice. New
                        // questions are appended, so the list needs the sort below.
                        if (!(mQuestionHolderView.getQuestions().contains(question))) {
                            mQuestionHolderView.getQuestions().add(question);
                        }
                    }
                } else {
                    if (question != null && mQuestionHolderView.getQuestions().contains(question)) {
                        LogUtils.d(TAG, "*** FunctionName: prepareQuestionListAfterConditionalityOperation: Question : " +
                                question.getGroupLabelId());
                        LogUtils.d(TAG, "*** FunctionName: prepareQuestionListAfterConditionalityOperation: List contains " +
                                "question? :" + mQuestionHolderView.getQuestions().contains(question));

                        // Hiding a question removes it from the list and removes its answer, using
                        // the view's group and label IDs.
                        mQuestionHolderView.getQuestions().remove(question);
                        mQuestionHolderView.getAnswerDataOperation().removeAnswerEntityDueToConditionality(question
                                .getObjectId(), mQuestionHolderView.getResponseId(), mQuestionHolderView.getGroupId(),
                                mQuestionHolderView.getGroupLabelId(), mQuestionHolderView.getSessionId(), mQuestionHolderView
                                        .getResponseVersionNumber());
                    }
                }
            }

            // The sort restores display order after appends. The view is notified only when
            // something changed.
            Collections.sort(mQuestionHolderView.getQuestions(), new QuestionComparator());
            mQuestionHolderView.notifyAnswerSaved();
        }
        // Submit is re-enabled even when the result was empty.
        mQuestionHolderView.enableSubmitButton();
    }

    /**
     * <ol>
     * Determines whether to show the un-answered red dot and question not answered toast or not.
     * <li> If the question is mandatory or its answer state is inprocess (for respective question type), show red dot
     * and toast on mandatory questions not answered.</li>
     * <li>Based on the current answer of respective question.</li>
     * <ol/>
     * Note: It is used on recyclerView binding and after the save button is clicked.
     *
     * @param currentQuestion for which this methods checks whether it is mandatory or conditional question &amp; have
     *                        no answer or have answer in invalid inprocess state.
     * @param answer          current answer object corresponding to the question
     *
     * @return true, if it is mandatory or conditional returning flow question with inprocess answer state.
     */
    public boolean showUnansweredWarning(Question currentQuestion, Answer answer) {
        boolean isInProcess = false;
        if (answer != null) {
            // The state comparison ignores case. The answer state must not be null.
            isInProcess = answer.getState().equalsIgnoreCase("inprocess");
        }

        // Returns true for every mandatory question, answered or not. Otherwise it returns true
        // only for an "inprocess" answer.
        return currentQuestion.isMandatory() || isInProcess;
    }
}
