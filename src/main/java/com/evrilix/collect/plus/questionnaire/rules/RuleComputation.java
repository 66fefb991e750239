/*
 * Re-evaluates skip and repeat rules after one question's answer changes and collects the
 * visibility updates that result. Static helpers derive dynamic min and max limits from other
 * answers. evaluateRules loads the criteria that test the changed question and scores each one
 * with evaluateResultForCriteria. It stores that score, combines it with the stored scores of the
 * rule's other criteria using AND or OR, and then applies the rule's actions. Show actions write
 * visibility records and cascade to linked levels and group labels; when a target ends up hidden,
 * rules that depend on it are re-evaluated recursively. Repeat actions are handed to the group
 * data operation, and the instance methods append every visibility change they produce to one list
 * held by the instance.
 */
package com.evrilix.collect.plus.questionnaire.rules;

import android.annotation.SuppressLint;
import android.support.v4.util.Pair;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.evrilix.collect.plus.data.dataOperation.AnswerDataOperation;
import com.evrilix.collect.plus.data.dataOperation.FormDataOperation;
import com.evrilix.collect.plus.data.dataOperation.GroupDataOperation;
import com.evrilix.collect.plus.data.dataOperation.RuleDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IAnswerDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IFormDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IGroupDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IRuleDataOperation;
import com.evrilix.collect.plus.data.model.Action;
import com.evrilix.collect.plus.data.model.ActionEvaluationResult;
import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.data.model.Criteria;
import com.evrilix.collect.plus.data.model.CriteriaEvaluationResult;
import com.evrilix.collect.plus.data.model.Operand;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.data.model.Rule;
import com.evrilix.collect.plus.data.model.VisibilityStatus;
import com.evrilix.collect.plus.questionnaire.QuestionnaireUtils;
import com.evrilix.collect.plus.questionnaire.rules.dao.IRuleComputationDao;
import com.evrilix.collect.plus.questionnaire.rules.dao.RuleComputationDao;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.LogUtils;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.Case;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one answer change as constructor state. The private helpers only work after evaluateRules
 * has opened a Realm and built the data operations, because they use those fields directly.
 */
public class RuleComputation {

    private static final String TAG = "RuleComputation";
    /**
     * The constructor fills these answer fields, and only evaluateRulesAsync and the no-argument
     * evaluateRules read them. The ten-argument evaluateRules and the helpers below use their own
     * parameters instead.
     */
    private String mAnswerText;
    private List<String> mOptionCodeIdArray;
    private boolean mIsAnswered;
    private String mQuestionId;
    private List<Question> mVisibleQuestionList;
    /**
     * These data operations are replaced on every evaluateRules call, including the recursive one
     * in saveActionEvaluationResultAndVisibilityResult. The helpers always use the set bound to
     * the Realm that the latest call opened.
     */
    private IRuleDataOperation mRuleDataOperation;
    /**
     * Created once in the constructor and returned as the same object by every evaluateRules call.
     * A second call on the same instance therefore appends to the entries left by the first.
     */
    private RealmList<VisibilityStatus> visibilityStatusList;
    private String mResponseId;
    private IFormDataOperation mFormDataOperation;
    private IGroupDataOperation mGroupDataOperation;
    private String mGroupId;
    private String mGroupLabelId;
    private String mSessionId;
    private int mResponseVersionNumber;

    /**
     * Only stores the arguments; no database work happens until one of the evaluate methods runs.
     */
    public RuleComputation(List<Question> visibleQuestionList, String questionId, String responseId, String answerText, List<String> optionCodeIdArray, boolean isAnswered, int responseVersionNumber, String groupId, String groupLabelId, String sessionId) {
        mQuestionId = questionId;
        mResponseId = responseId;
        mAnswerText = answerText;
        mOptionCodeIdArray = optionCodeIdArray;
        mIsAnswered = isAnswered;
        mResponseVersionNumber = responseVersionNumber;
        mGroupId = groupId;
        mGroupLabelId = groupLabelId;
        mSessionId = sessionId;
        mVisibleQuestionList = visibleQuestionList;
        visibilityStatusList = new RealmList<>();
    }

    /**
     * Runs the stored evaluation on the io scheduler and delivers the list on the Android main
     * thread. A log entry marked INIT is written before evaluation and one marked DONE after it,
     * both keyed by response, question, group and group label. A performance trace wraps the work
     * and is stopped on both emit paths. A null list is turned into an error instead of a success.
     */
    public Single<RealmList<VisibilityStatus>> evaluateRulesAsync(){
        return Single.create((SingleOnSubscribe<RealmList<VisibilityStatus>>) emitter -> {
            Trace evaluateRuleAsyncTrace = FirebasePerformance.getInstance().newTrace("evaluate_rule_async");
            evaluateRuleAsyncTrace.start();
            IRuleComputationDao ruleComputationDao = new RuleComputationDao();
            ruleComputationDao.createOrUpdateLog(mResponseId, mQuestionId, mGroupId, mGroupLabelId, "INIT");
            RealmList<VisibilityStatus> visibilityStatuses =  evaluateRules(mVisibleQuestionList, mQuestionId, mAnswerText, mOptionCodeIdArray, mIsAnswered, mResponseId, mGroupId, mGroupLabelId, mSessionId, mResponseVersionNumber);
            ruleComputationDao.createOrUpdateLog(mResponseId, mQuestionId, mGroupId, mGroupLabelId, "DONE");
            if (visibilityStatuses == null) {
                evaluateRuleAsyncTrace.stop();
                emitter.onError(new NullPointerException("Visibility Status list empty"));
            } else {
                evaluateRuleAsyncTrace.stop();
                emitter.onSuccess(visibilityStatuses);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Evaluates with the values captured by the constructor, on the calling thread and without
     * scheduling.
     */
    public RealmList<VisibilityStatus> evaluateRules() {
        return evaluateRules(mVisibleQuestionList, mQuestionId, mAnswerText, mOptionCodeIdArray, mIsAnswered, mResponseId, mGroupId, mGroupLabelId, mSessionId, mResponseVersionNumber);
    }

    /**
     * Core pass for one changed question, run on the calling thread with its own default Realm.
     * For each criterion on the question it scores, persists, combines and then acts, in that
     * order. The combine step reads results back from storage, so it must follow the write. The
     * Realm is closed on both return paths, and the shared list is returned in both cases.
     */
    public RealmList<VisibilityStatus> evaluateRules(List<Question> visibleQuestionList, String questionID, String answerText, List<String> optionCodeIdArray, boolean isAnswered, String responseID, String groupId, String groupLabelId, String sessionID, int responseVersionNumber) {

        Realm realm = Realm.getDefaultInstance();
        mRuleDataOperation = new RuleDataOperation(realm);
        mFormDataOperation = new FormDataOperation(realm);
        mGroupDataOperation = new GroupDataOperation(realm);
        boolean answerResult = false;

        // Criteria whose source is this question; each one points to its rule through getRuleId.
        RealmResults<Criteria> criteriaList = mRuleDataOperation.getCriteriaByQuestionId(questionID);
        LogUtils.d(TAG, "*** FunctionName: evaluateRules(): Question Id : " + questionID);
        LogUtils.d(TAG, "*** FunctionName: evaluateRules(): Criteria list size : " + criteriaList.size());
        // Used only as an existence check; the loop below iterates the criteria, not these rules.
        RealmResults<Rule> ruleArrayList = mRuleDataOperation.getRulesWithRuleTypeSkipOrRepeatByCriteria(questionID);
        // An empty rule set ends the pass before any criterion result is written, so results
        // stored earlier for this question stay unchanged.
        if (ruleArrayList.isEmpty()) {
            realm.close();
            return visibilityStatusList;
        }

        // When a rule has several criteria on this question, it is combined and its actions are
        // applied once per such criterion. Criteria of the same rule on other questions contribute
        // their last stored results.
        for (Criteria criteria : criteriaList) {
            answerResult = evaluateResultForCriteria(criteria, answerText, optionCodeIdArray, isAnswered);
            LogUtils.d(TAG, "*** FunctionName: evaluateRules(): Criteria result : " + answerResult);
            //create or update in here
            mRuleDataOperation.updateOrCreateCriteriaEvaluationResult(criteria, responseID, groupId, groupLabelId, answerResult);
            // Must run after the update above, because it reads this criterion's fresh result back
            // from storage together with the rule's other criteria.
            boolean result = evaluateConditionResult(criteria, groupId, groupLabelId, responseID);
            LogUtils.d(TAG , "*** FunctionName: evaluateRules(): Rule result : " + result);
            // Example: with result false under a show rule, the target becomes hidden unless
            // another stored show result for it is true.
            evaluateActionResults(visibleQuestionList, criteria, responseID, groupId, groupLabelId, sessionID, result, responseVersionNumber);
        }
        realm.close();
        return visibilityStatusList;
    }


    /**
     * Applies a target question's final visibility to questions that depend on it structurally.
     * For type code 23 with a filter, every filter level gets the target's visibility. For type
     * code 25, the target's object id is used as a group id to load its labels and non-repeat
     * questions. Each change is written to storage and mirrored into the shared list. The lint
     * suppression covers the Disposable returned by subscribe, which is not kept; the Observable
     * there runs synchronously on this thread.
     */
    @SuppressLint("CheckResult")
    private void addOrRemoveDropdownAndLabels(String responseID, String targetID, String groupID, String groupLabelId, boolean isParent, boolean result, int responseVersionNumber) {

        // A target that is not found in the form produces no cascade.
        Question question = mFormDataOperation.getQuestionById(targetID);
        if(question != null) {
            if(QuestionnaireUtils.getQuestionType(question) == 23 && question.getFilter() != null) {

                RealmList<Question> questions = question.getFilter().getLevels();
                if(questions != null && questions.size() > 0) {
                    // Each level receives the target's own result and parent flag, so showing the
                    // target shows every level and hiding it hides them all.
                    for(int i=0; i < questions.size(); i++ ) {
                        //update or creating the visibility status of the linked dropdown base on the result of the question
                        mRuleDataOperation.updateOrCreateQuestionVisibilityStatus(responseID, questions.get(i).getObjectId(), groupID, groupLabelId, isParent, responseVersionNumber, result);
                        // Adds the visibility status of the linked dropdown to be updated
                        visibilityStatusList.add(createQuestionVisibilityStatus(responseID, questions.get(i).getObjectId(), groupID, groupLabelId, isParent, result, responseVersionNumber));
                    }

                }
            }
            // Not an else-if, but getQuestionType returns one int, so at most one of the two
            // branches applies.
            if(QuestionnaireUtils.getQuestionType(question) == 25) {
                RealmResults<Question> groupLabelQuestions = mFormDataOperation.getGroupLabelsAndNoRepeatQuestionsByGroupId(question.getObjectId());
                // Cleanup runs only when hiding, before the entries below are rewritten. For each
                // LABEL entry it passes that entry's group id and its own id, so stored visibility
                // and action results of the children under it are removed.
                if(!result)
                    Observable.fromIterable(groupLabelQuestions.where().equalTo("type", "LABEL").findAll()).subscribe(question1 -> { mRuleDataOperation.removeVisibilityAndActionResultsForRepeatChildQuestions(responseID, question1.getGroupId(), question1.getObjectId()); });
                // When labels or non-repeat questions exist, their visibility is set directly.
                // Otherwise it is derived from the action results stored for the group.
                if(groupLabelQuestions.size() > 0) {
                    //processing group labels
                    for (Question subQuestion : groupLabelQuestions) {
                        LogUtils.d(TAG, "*** FunctionName: addOrRemoveDropdownAndLabels(): Label result : " + result);
                        // When showing, an entry that has actions keyed to it is skipped, so its
                        // visibility stays under its own rules. When hiding, every entry is
                        // written as hidden. Example: with result true, an entry with 2 actions is
                        // skipped; with result false, it is hidden.
                        if(mRuleDataOperation.getActionsByQuestionId(subQuestion.getObjectId()).size() > 0 && result) continue;
                        mRuleDataOperation.updateOrCreateQuestionVisibilityStatus(responseID, subQuestion.getObjectId(), groupID, groupLabelId, isParent, responseVersionNumber, result);
                        visibilityStatusList.add(createQuestionVisibilityStatus(responseID, subQuestion.getObjectId(), groupID, groupLabelId, isParent, result, responseVersionNumber));
                    }
                }else {
                    //processing group questions
                    RealmResults<ActionEvaluationResult> actionEvaluationResults = mRuleDataOperation.getActionEvaluationResultsForGroupQuestion(responseID, question.getObjectId());
                    if (actionEvaluationResults.size() > 0) {
                        for (ActionEvaluationResult actionEvaluationResult : actionEvaluationResults) {
                            LogUtils.d(TAG, "*** FunctionName: addOrRemoveDropdownAndLabels(): AER result : " + result);
                            // An entry is visible only if the group is being shown and its own
                            // stored action result is true. Example: true with true gives visible,
                            // true with false gives hidden, and false hides all.
                            boolean finalResult = false;
                            if(result && actionEvaluationResult.isResult())
                                finalResult = true;
                            LogUtils.d(TAG, "*** FunctionName: addOrRemoveDropdownAndLabels(): Label result : " + finalResult);
                            // Uses the group and label ids stored on each action result rather
                            // than the ones passed in, so each record keeps the scope it was
                            // stored under.
                            mRuleDataOperation.updateOrCreateQuestionVisibilityStatus(responseID, actionEvaluationResult.getTargetId(), actionEvaluationResult.getGroupId(), actionEvaluationResult.getGroupLabelId(), isParent, responseVersionNumber, finalResult);
                            visibilityStatusList.add(createQuestionVisibilityStatus(responseID, actionEvaluationResult.getTargetId(), actionEvaluationResult.getGroupId(), actionEvaluationResult.getGroupLabelId(), isParent, finalResult, responseVersionNumber));

                        }
                    }
                }
            }
        }

    }

    /**
     * Applies the outcome of one criterion's rule to each active action of that rule. An action is
     * skipped when it is null, when its target type or id is null or empty, when the type is not
     * QUESTION in any case, or when the target question is not active. A show code, in any case,
     * goes through saveActionEvaluationResultAndVisibilityResult; a repeat code is delegated to
     * the group data operation. Any other code does nothing here.
     */
    private void evaluateActionResults(List<Question> visibleQuestionList, Criteria criteria, String responseID, String groupID, String groupLabelId, String sessionID, boolean result, int responseVersionNumber) {

        Rule rule = mRuleDataOperation.getRuleByObjectId(criteria.getRuleId());
        // A criterion whose rule is missing keeps its stored result but triggers no action.
        if (rule == null)
            return;
        List<Action> actionArrayList = mRuleDataOperation.getActiveActionsByRuleId(rule.getObjectId());
        for (Action action : actionArrayList) {
            // The null checks come before the isEmpty and equalsIgnoreCase calls on the same
            // field, so short-circuit evaluation never calls a method on a null target type or id.
            if (action == null || action.getTargetType() == null || action.getTargetId() == null || action.getTargetType().isEmpty() || action.getTargetId().isEmpty() || !action.getTargetType().equalsIgnoreCase("QUESTION") || mFormDataOperation.getQuestionByIdIfActive(action.getTargetId()) == null)
                continue;
            // These checks depend only on the rule, so a rule without a type code skips every one
            // of its actions.
            if (rule.getRuleType() == null)
                continue;
            if (rule.getRuleType().getCode() == null || rule.getRuleType().getCode().isEmpty())
                continue;
            if (rule.getRuleType().getCode().equalsIgnoreCase("show")) {
                saveActionEvaluationResultAndVisibilityResult(visibleQuestionList, responseID, groupID, groupLabelId, action, result, sessionID, responseVersionNumber);
            } else if (rule.getRuleType().getCode().equalsIgnoreCase("repeat")) {
                // Statuses returned by the group data operation are appended as they are; this
                // method writes no visibility itself for repeat rules.
                visibilityStatusList.addAll(mGroupDataOperation.updateGroupLabelsInActionEvaluationResult(visibleQuestionList,responseID, action, rule, sessionID, result, responseVersionNumber));
            }


        }
    }

    /**
     * Records this rule's show outcome for the target and then ORs it with every stored show
     * outcome for the same target, response, group and label. The target is therefore visible when
     * any rule says show. The combined value is stored, added to the shared list and cascaded to
     * linked questions. The recursive pass that can follow uses an empty answer, no options and
     * isAnswered false, so every criterion on the hidden target scores false in it.
     */
    private void saveActionEvaluationResultAndVisibilityResult(List<Question> visibleQuestionList, String responseID, String groupID, String groupLabelId, Action action, boolean result, String sessionID, int responseVersionNumber) {

        //create an actionEvaluationObject
        mRuleDataOperation.updateOrCreateActionEvaluationResult(responseID, groupID, groupLabelId, action, "show", result);

        // This list includes the record just written, so OR-ing it in again does not change the
        // outcome. Example: this rule false and another rule true give visible; both false give
        // hidden.
        RealmResults<ActionEvaluationResult> actionEvaluationResultList = mRuleDataOperation.getActionEvaluationResultsForSameQuestion(action.getTargetId(), groupID, groupLabelId, responseID);
        if (actionEvaluationResultList.size() > 0) {
            for (ActionEvaluationResult actionEvaluationResult : actionEvaluationResultList) {
                result |= actionEvaluationResult.isResult();
            }
        }

        // A record counts as a parent exactly when there is no group label id, whether that id is
        // null or empty.
        boolean isParent = groupLabelId == null || groupLabelId.isEmpty();

        LogUtils.d(TAG, "*** FunctionName: saveActionEvaluationResultAndVisibilityResult() : Final result " + result);
        //create or update in here
        mRuleDataOperation.updateOrCreateQuestionVisibilityStatus(responseID, action.getTargetId(), groupID, groupLabelId, isParent, responseVersionNumber, result);
        visibilityStatusList.add(createQuestionVisibilityStatus(responseID, action.getTargetId(), groupID, groupLabelId, isParent, result, responseVersionNumber));

        // Passes the combined result, not this rule's own, so linked questions follow the target's
        // final visibility.
        addOrRemoveDropdownAndLabels(responseID, action.getTargetId(), groupID, groupLabelId, isParent, result, responseVersionNumber);

        //Re-Evaluate the visibility and action's of other question's which matches the source question here
        if(!result && mRuleDataOperation.getCriteriaByQuestionId(action.getTargetId()).size() > 0)
            //Call recursively for re-evaluation
            evaluateRules(visibleQuestionList, action.getTargetId(), "", new ArrayList<>(), false, responseID, groupID, groupLabelId, sessionID, responseVersionNumber);

    }


    /**
     * Combines the stored results of every criterion of the criterion's rule, for the given
     * response, group and label. The operator is OR only when the rule's operator equals OR in any
     * case; null or any other value means AND. Under AND a missing stored result makes the rule
     * false, while under OR it counts as false. An empty criteria list gives true under AND and
     * false under OR.
     */
    private boolean evaluateConditionResult(Criteria criteria, String groupID, String groupLabelId, String responseID) {

        Rule rule = mRuleDataOperation.getRuleByObjectId(criteria.getRuleId());
        if (rule == null)
            return false;
        RealmResults<Criteria> criteriaList = mRuleDataOperation.getCriteriaByRuleId(rule.getObjectId());

        String operator = "AND";
        if (rule.getOperator() != null) {
            if (rule.getOperator().equalsIgnoreCase("OR"))
                operator = "OR";
            else
                operator = "AND";
        }

        boolean criteriaResult = true;
        switch (operator) {
            case "AND":

                criteriaResult = true;
                for (Criteria ruleCriteria : criteriaList) {

                    // Example: stored results true, true and false give false; true and true give
                    // true; a missing record returns false at once.
                    CriteriaEvaluationResult criteriaEvaluationResult = mRuleDataOperation.getCriteriaEvaluationResult(responseID, groupID, groupLabelId, ruleCriteria.getObjectId());
                    if (criteriaEvaluationResult == null)
                        return false;
                    criteriaResult &= criteriaEvaluationResult.isResult();

                }

                return criteriaResult;
            case "OR":
                criteriaResult = false;
                for (Criteria ruleCriteria : criteriaList) {

                    CriteriaEvaluationResult criteriaEvaluationResult = mRuleDataOperation.getCriteriaEvaluationResult(responseID, groupID, groupLabelId, ruleCriteria.getObjectId());
                    // Example: stored results missing, false and true give true, because a missing
                    // record only contributes false.
                    criteriaResult |= criteriaEvaluationResult != null && criteriaEvaluationResult.isResult();

                }

                return criteriaResult;
            default:
                return false;
        }

    }




    /**
     * Scores one criterion against an answer; only case 11 touches the database, and it does so
     * just to read question ids. Numeric cases parse the answer and operand values as doubles. A
     * missing, empty or unparsable value stays null and makes the case false, and parse failures
     * are logged and reported. Option cases compare operand sourceIds with the selected option ids
     * by string equality.
     */
    public static boolean evaluateResultForCriteria(Criteria criteria, String answerText, List<String> optionCodeIdArray, boolean isAnswered) {

        // A criterion with no operator never matches.
        if (criteria.getOperator() == null)
            return false;

        // Maps the operator string to the case numbers below; any code not listed falls to default
        // and yields false.
        int operatorCode = RuleUtils.getOperatorType(criteria.getOperator());
        // Only operands whose sourceType equals QUESTION in any case remain, so operand index 0
        // and 1 below refer to positions in this filtered list, in query order.
        RealmResults<Operand> operandList = criteria.getOperands().where().equalTo("sourceType", "QUESTION", Case.INSENSITIVE).findAll();
        LogUtils.d(TAG, "*** FunctionName: Operands size in criteria : " + operandList.size());
        LogUtils.d(TAG, "*** FunctionName: Operator code : " + operatorCode);

        // Fresh nulls on every call; each case fills only what it needs, and only the two range
        // cases use lowerLimit.
        Double answerValue = null;
        Double operandValue = null;
        Double lowerLimit = null;
        switch (operatorCode) {
            case 0:
                // answer greater than operand
                if (answerText != null && !answerText.isEmpty()) {
                    try {
                        // Example: "12.5" parses to 12.5, while "abc" throws, is logged, and
                        // leaves answerValue null, so the case returns false.
                        answerValue = Double.parseDouble(answerText);
                    } catch (Exception e) {
                        LogUtils.e(TAG, "*** FunctionName: evaluateResultForCriteria:" + e.toString());
                        LogUtils.sendCrashlyticsLogError(e);
                    }
                }
                if (operandList != null && operandList.size() > 0 && operandList.get(0).getValue() != null && !operandList.get(0).getValue().isEmpty()) {
                    try {
                        operandValue = Double.parseDouble(operandList.get(0).getValue());
                    } catch (Exception e) {
                        LogUtils.e(TAG, "*** FunctionName: calculateSingleRowResultBoolean():" + e.toString());
                        LogUtils.sendCrashlyticsLogError(e);
                    }
                }
                // Example: answer 7 against operand 5 gives a positive compareTo, so true; 5
                // against 5 gives false.
                return answerValue != null && operandValue != null && answerValue.compareTo(operandValue) > 0;
            case 1:
                // answer less than operand
                if (answerText != null && !answerText.isEmpty()) {
                    try {
                        answerValue = Double.parseDouble(answerText);
                    } catch (Exception e) {
                        LogUtils.e(TAG, "*** FunctionName: evaluateResultForCriteria():" + e.toString());
                        LogUtils.sendCrashlyticsLogError(e);
                    }
                }
                if (operandList != null && operandList.size() > 0 && operandList.get(0).getValue() != null && !operandList.get(0).getValue().isEmpty()) {
                    try {
                        operandValue = Double.parseDouble(operandList.get(0).getValue());
                    } catch (Exception e) {
                        LogUtils.e(TAG, "*** FunctionName: calculateSingleRowResultBoolean():" + e.toString());
                        LogUtils.sendCrashlyticsLogError(e);
                    }
                }
                // Example: answer 3 against operand 5 gives true; a missing answer gives false.
                return answerValue != null && operandValue != null && answerValue.compareTo(operandValue) < 0;
            case 3:
                // answer equal to operand
                if (answerText != null && !answerText.isEmpty()) {
                    try {
                        answerValue = Double.parseDouble(answerText);
                    } catch (Exception e) {
                        LogUtils.e(TAG, "*** FunctionName: calculateSingleRowResultBoolean():" + e.toString());
                        LogUtils.sendCrashlyticsLogError(e);
                    }
                }
                // Unlike the two cases above, the operand value is not checked for null or empty
                // first. A null value or an empty string both throw inside the try, so
                // operandValue stays null and the case is false.
                if (operandList != null && operandList.size() > 0) {
                    try {
                        operandValue = Double.parseDouble(operandList.get(0).getValue());
                    } catch (Exception e) {
                        LogUtils.e(TAG, "*** FunctionName: calculateSingleRowResultBoolean():" + e.toString());
                        LogUtils.sendCrashlyticsLogError(e);
                    }
                }
                // The comparison is on parsed doubles, so "5" and "5.0" are equal.
                return answerValue != null && operandValue != null && answerValue.compareTo(operandValue) == 0;
            case 4:
                // answer not equal to operand
                if (answerText != null && !answerText.isEmpty()) {
                    try {
                        answerValue = Double.parseDouble(answerText);
                    } catch (Exception e) {
                        LogUtils.e(TAG, "*** FunctionName: calculateSingleRowResultBoolean():" + e.toString());
                        LogUtils.sendCrashlyticsLogError(e);
                    }
                }
                if (operandList != null && operandList.size() > 0) {
                    try {
                        operandValue = Double.parseDouble(operandList.get(0).getValue());
                    } catch (Exception e) {
                        LogUtils.e(TAG, "*** FunctionName: calculateSingleRowResultBoolean():" + e.toString());
                        LogUtils.sendCrashlyticsLogError(e);
                    }
                }
                // Returns false, not true, when either value is missing, so an unanswered question
                // does not count as not equal.
                return answerValue != null && operandValue != null && answerValue.compareTo(operandValue) != 0;
            case 9:
                // any selected option matches an operand
                LogUtils.d(TAG, "*** FunctionName: singleRow(): Reaching at matches one");
                // Returns on the first selected id that equals any operand sourceId. Example: with
                // selected [a, c] and operands [b, c], the result is true once c is reached.
                if (optionCodeIdArray != null && optionCodeIdArray.size() > 0 && operandList != null && operandList.size() > 0) {
                    for (int i = 0; i < optionCodeIdArray.size(); i++) {
                        for (int j = 0; j < operandList.size(); j++) {
                            if (operandList.get(j).getSourceId() != null && !operandList.get(j).getSourceId().isEmpty() && operandList.get(j).getSourceId().equals(optionCodeIdArray.get(i)))
                                return true;
                        }
                    }
                }
                return false;
            case 10:
                // no selected option matches any operand
                LogUtils.d(TAG, "singleRowEvaluation(): Does not match either option");
                // With no selections the result is false, so an unanswered question does not
                // satisfy this case; with selections but no operands it is true. Example: selected
                // [a] against operands [b] gives true, and selected [b] gives false.
                if (optionCodeIdArray != null && optionCodeIdArray.size() > 0) {
                    if (operandList != null && operandList.size() > 0) {
                        for (int i = 0; i < optionCodeIdArray.size(); i++) {
                            for (int j = 0; j < operandList.size(); j++) {
                                if (operandList.get(j).getSourceId() != null && !operandList.get(j).getSourceId().isEmpty() && operandList.get(j).getSourceId().equals(optionCodeIdArray.get(i)))
                                    return false;
                            }
                        }
                    }
                    return true;
                }
                return false;
            case 11:
                // selected options are exactly the operands
                if (optionCodeIdArray != null && optionCodeIdArray.size() > 0 && operandList != null && operandList.size() > 0) {
                    // Duplicates matter only through the size check. Example: selected [a, a] and
                    // operands [a, b] have equal sizes, but [a, a] does not contain b, so the
                    // result is false.
                    List<String> operandSourceIds = new ArrayList<>();
                    // Opens a default Realm only to test whether each sourceId is a question id;
                    // it is closed before the lists are compared.
                    Realm realm = Realm.getDefaultInstance();
                    for (int i = 0; i < operandList.size(); i++) {
                        if (operandList.get(i).getSourceId() != null && !operandList.get(i).getSourceId().isEmpty()
                                && realm.where(Question.class).equalTo("objectId", operandList.get(i).getSourceId()).findFirst() == null)
                            operandSourceIds.add(operandList.get(i).getSourceId());
                    }
                    realm.close();
                    // Only option operands count: the question's own operand and operands without
                    // a sourceId are dropped before the sizes are compared. Order is ignored, so
                    // selected a and b match operands b and a.
                    if (optionCodeIdArray.size() == operandSourceIds.size())
                        return optionCodeIdArray.containsAll(operandSourceIds) && operandSourceIds.containsAll(optionCodeIdArray);
                }
                return false;
            case 12:
                // answer between the two operands, inclusive
                if (answerText != null && !answerText.isEmpty()) {
                    try {
                        answerValue = Double.parseDouble(answerText);
                    } catch (Exception e) {
                        LogUtils.e(TAG, "*** FunctionName: calculateSingleRowResultBoolean():" + e.toString());
                        LogUtils.sendCrashlyticsLogError(e);
                    }
                }
                // With fewer than two operands both limits stay null and the case is false.
                // Operand 0 is the lower limit and operand 1 the upper.
                if (operandList != null && operandList.size() > 1) {
                    if (operandList.get(0).getValue() != null && !operandList.get(0).getValue().isEmpty()) {
                        try {
                            lowerLimit = Double.parseDouble(operandList.get(0).getValue());
                        } catch (Exception e) {
                            LogUtils.e(TAG, "*** FunctionName: calculateSingleRowResultBoolean():" + e.toString());
                            LogUtils.sendCrashlyticsLogError(e);
                        }
                    }
                    if (operandList.get(1).getValue() != null && !operandList.get(1).getValue().isEmpty()) {
                        try {
                            operandValue = Double.parseDouble(operandList.get(1).getValue());
                        } catch (Exception e) {
                            LogUtils.e(TAG, "*** FunctionName: calculateSingleRowResultBoolean():" + e.toString());
                            LogUtils.sendCrashlyticsLogError(e);
                        }
                    }
                }
                // Example: limits 10 and 20 give true for 10, 15 and 20 and false for 21. Limits
                // stored as 20 and 10 make every answer false.
                return lowerLimit != null && operandValue != null && answerValue != null && lowerLimit <= answerValue && answerValue <= operandValue;
            case 13:
                // answer not strictly between the two operands
                if (answerText != null && !answerText.isEmpty()) {
                    try {
                        answerValue = Double.parseDouble(answerText);
                    } catch (Exception e) {
                        LogUtils.e(TAG, "*** FunctionName: calculateSingleRowResultBoolean():" + e.toString());
                        LogUtils.sendCrashlyticsLogError(e);
                    }
                }
                if (operandList != null && operandList.size() > 1) {
                    if (operandList.get(0).getValue() != null && !operandList.get(0).getValue().isEmpty()) {
                        try {
                            lowerLimit = Double.parseDouble(operandList.get(0).getValue());
                        } catch (Exception e) {
                            LogUtils.e(TAG, "*** FunctionName: calculateSingleRowResultBoolean():" + e.toString());
                            LogUtils.sendCrashlyticsLogError(e);
                        }
                    }
                    if (operandList.get(1).getValue() != null && !operandList.get(1).getValue().isEmpty()) {
                        try {
                            operandValue = Double.parseDouble(operandList.get(1).getValue());
                        } catch (Exception e) {
                            LogUtils.e(TAG, "*** FunctionName: calculateSingleRowResultBoolean():" + e.toString());
                            LogUtils.sendCrashlyticsLogError(e);
                        }
                    }
                }
                // True when the answer is at or below the lower limit or at or above the upper
                // one. Example: limits 10 and 20 give true for 10, 20 and 25 and false for 15; any
                // missing value gives false.
                return lowerLimit != null && operandValue != null && answerValue != null && (!(lowerLimit < answerValue) || !(answerValue < operandValue));
            case 14:
            case 15:
            case 16:
            case 17:
                // result depends only on whether the question is answered
                return isAnswered;
            default:
                return false;
        }

    }

    /**
     * Builds the VisibilityStatus that goes into the returned list. A new random id is assigned
     * each time, so two records for the same question and scope differ by id. Nothing here writes
     * to storage; each caller runs updateOrCreateQuestionVisibilityStatus first.
     */
    private VisibilityStatus createQuestionVisibilityStatus(String responseID, String QuestionId, String groupID, String groupLabelId,
                                                            boolean isParent, boolean result, int responseVersionNumber) {
        VisibilityStatus questionVisibilityStatusObj = new VisibilityStatus();

        questionVisibilityStatusObj.setId(AppUtils.getRandomUniqueId());
        questionVisibilityStatusObj.setResponseId(responseID);
        questionVisibilityStatusObj.setQuestionId(QuestionId);
        questionVisibilityStatusObj.setGroupId(groupID);
        questionVisibilityStatusObj.setGroupLabelId(groupLabelId);
        questionVisibilityStatusObj.setParent(isParent);
        questionVisibilityStatusObj.setVisible(result);
        questionVisibilityStatusObj.setResponseVersionNumber(responseVersionNumber);

        return questionVisibilityStatusObj;
    }


    /**
     * Finds the limit rules tied to a criterion and, for the first QUESTION target of each rule,
     * builds a status that carries the target's recomputed limit pairs. The visible flag on these
     * records is fixed at false and carries no rule outcome. The target question's own group id is
     * used for the lookup and on the record, while the label id and parent flag come from the
     * caller.
     */
    public static RealmList<VisibilityStatus> computeDynamicLimitsByCriteria(Realm realm, String responseID, String criteriaID, String groupID, String groupLabelId, boolean isParent, int responseVersionNumber) {

        IAnswerDataOperation answerDataOperation = new AnswerDataOperation(realm);
        IRuleDataOperation ruleDataOperation = new RuleDataOperation(realm);
        IFormDataOperation formDataOperation = new FormDataOperation(realm);

        RealmResults<Rule> rules = ruleDataOperation.getLimitRulesWithCriteriaType(criteriaID);
        RealmList<VisibilityStatus> allLimitNeededUpdateVisibilityStatusList = new RealmList<>();

        for(Rule rule : rules) {

            // Keeps only actions whose target type is QUESTION in any case. fromIterable emits
            // synchronously, so blockingGet returns right away, and only the first id is used
            // below.
            List<String> questionIds = Observable.fromIterable(ruleDataOperation.getActionsByRuleId(rule.getObjectId()))
                    .filter(action -> action.getTargetType().equalsIgnoreCase("QUESTION"))
                    .map(Action::getTargetId)
                    .toList()
                    .blockingGet();
            // A rule with no QUESTION action, or whose first target is not found in the form,
            // contributes no record.
            if(questionIds.size() > 0){
                Question question = formDataOperation.getQuestionById(questionIds.get(0));
                if(question != null) {
                    List<Pair<String, String >> minMaxPairs = RuleComputation.computeDynamicLimitsByActionType(realm, responseID, question.getObjectId(), question.getGroupId(), groupLabelId);
                    VisibilityStatus questionVisibilityStatusObj = new VisibilityStatus();
                    questionVisibilityStatusObj .setId(AppUtils.getRandomUniqueId());
                    questionVisibilityStatusObj.setResponseId(responseID);
                    questionVisibilityStatusObj.setQuestionId(question.getObjectId());
                    questionVisibilityStatusObj.setGroupId(question.getGroupId());
                    questionVisibilityStatusObj.setGroupLabelId(groupLabelId);
                    questionVisibilityStatusObj.setParent(isParent);
                    questionVisibilityStatusObj.setVisible(false);
                    questionVisibilityStatusObj.setResponseVersionNumber(responseVersionNumber);
                    questionVisibilityStatusObj.setLimitPairs(minMaxPairs);
                    allLimitNeededUpdateVisibilityStatusList.add(questionVisibilityStatusObj);
                }
            }
        }
        return allLimitNeededUpdateVisibilityStatusList;
    }


    /**
     * Reports whether every dynamic limit of a question has a value. A question without
     * dynamic-limit settings always passes. With one or two pairs each value must be non-null, and
     * zero pairs passes. Three or more pairs match no case and also return true. An empty string
     * value, stored when the source question is missing or is not num or cal, counts as present.
     */
    public static boolean isDynamicLimitDependencySatisfied(Question question, Realm realm, String responseID, String questionId, String groupLabelId) {

        if(question.getSettings() != null && question.getSettings().isDynamicLimit()) {
            List<Pair<String, String >> minMaxPairs = RuleComputation.computeDynamicLimitsByActionType(realm, responseID, question.getObjectId(), question.getGroupId(), groupLabelId);
            switch (minMaxPairs.size()) {
                case 1:
                    return minMaxPairs.get(0).second != null;
                case 2:
                    return minMaxPairs.get(0).second != null && minMaxPairs.get(1).second != null;
                case 0:
                    return true;
            }
        }

        return true;
    }

    /**
     * Loads the limit rules for the target id and turns each into a (limit type, value) pair
     * through computeDynamicLimitsByRule, keeping rule order.
     */
    public static List<Pair<String, String>> computeDynamicLimitsByActionType(Realm realm, String responseId, String targetId, String groupID, String groupLabelId) {

        IAnswerDataOperation answerDataOperation = new AnswerDataOperation(realm);
        IRuleDataOperation ruleDataOperation = new RuleDataOperation(realm);
        IFormDataOperation formDataOperation = new FormDataOperation(realm);

        RealmResults<Rule> rules = ruleDataOperation.getLimitRulesWithActionType(targetId);

        return  computeDynamicLimitsByRule(rules, answerDataOperation, ruleDataOperation, formDataOperation, responseId, targetId, groupID, groupLabelId);
    }

    /**
     * Turns each rule into one pair. The first element is "minLimit" or "maxLimit", matched in any
     * case, or empty otherwise; the second is the source answer's number as a string, or null. The
     * source is the first operand of the rule's first criterion, and a rule with no criteria or no
     * operand adds no pair. A missing source question, or one whose type code is neither num nor
     * cal, adds the pair with an empty string.
     */
    private static List<Pair<String, String>> computeDynamicLimitsByRule(RealmResults<Rule> rules, IAnswerDataOperation answerDataOperation, IRuleDataOperation ruleDataOperation, IFormDataOperation formDataOperation, String responseId, String targetId, String groupID, String groupLabelId) {

        List<Pair<String, String>> minMaxList = new ArrayList<>();
        for(Rule rule : rules) {
            String limitType = "";
            if(rule.getRuleType().getCode().equalsIgnoreCase("minLimit"))
                limitType = "minLimit";
            if(rule.getRuleType().getCode().equalsIgnoreCase("maxLimit"))
                limitType = "maxLimit";

            RealmResults<Criteria> criteriaList = ruleDataOperation.getCriteriaByRuleId(rule.getObjectId());
            if(criteriaList.size() > 0) {
                // findFirst on an unfiltered query takes the first operand in list order; any
                // later operands are ignored.
                Operand operand = criteriaList.get(0).getOperands().where().findFirst();
                if(operand != null) {
                    Question question = formDataOperation.getQuestionById(operand.getSourceId());
                    if(question != null && (question.getQuestionType().getCode().equalsIgnoreCase("num") || question.getQuestionType().getCode().equalsIgnoreCase("cal") )) { // fetch the answer value from the question
                        // Looked up under the source question's own group id together with the
                        // caller's label id.
                        Answer answer = answerDataOperation.getAnswerByQuery(responseId, question.getObjectId(), question.getGroupId(), groupLabelId);
                        Pair<String, String > dynamicLimitPair;
                        // A dependent source also needs a stored visibility status that is
                        // visible; a hidden or unrecorded one yields null even when an answer
                        // exists.
                        if(question.isDependent()) {
                            // An answer whose state equals inactive in any case is treated as
                            // absent and yields null.
                            if (answer != null && !answer.getState().equalsIgnoreCase("inactive")) {
                                VisibilityStatus visibilityStatus = ruleDataOperation.getQuestionVisibilityStatus(answer.getResponseId(), answer.getQuestionId(), answer.getGroupId(), answer.getGroupLabelId());
                                if (visibilityStatus != null && visibilityStatus.isVisible()) {
                                    if (question.getQuestionType().getCode().equalsIgnoreCase("cal")) {
                                        // For cal sources only a number data type counts; any
                                        // other data type yields null.
                                        if (answer.getDataType().equalsIgnoreCase("number")) {
                                            Double answerValue = answer.getNumber();
                                            // String.valueOf turns 5.0 into "5.0"; a null number
                                            // gives a null value, so the limit is not met.
                                            dynamicLimitPair = new Pair<>(limitType, answerValue == null ? null : String.valueOf(answerValue));
                                        }else {
                                            dynamicLimitPair = new Pair<>(limitType, null);
                                        }

                                    } else {
                                        Double answerValue = answer.getNumber();
                                        dynamicLimitPair = new Pair<>(limitType, answerValue == null ? null : String.valueOf(answerValue));
                                    }
                                }else {
                                    dynamicLimitPair = new Pair<>(limitType, null);
                                }
                            }
                            else {
                                dynamicLimitPair = new Pair<>(limitType, null);
                            }

                        } else {

                            if (answer != null && !answer.getState().equalsIgnoreCase("inactive")) {
                                if (question.getQuestionType().getCode().equalsIgnoreCase("cal")) {
                                    if (answer.getDataType().equalsIgnoreCase("number")) {
                                        Double answerValue = answer.getNumber();
                                        dynamicLimitPair = new Pair<>(limitType, answerValue == null ? null : String.valueOf(answerValue));
                                    }else  {
                                        dynamicLimitPair = new Pair<>(limitType, null);
                                    }

                                } else {
                                    Double answerValue = answer.getNumber();
                                    dynamicLimitPair = new Pair<>(limitType, answerValue == null ? null : String.valueOf(answerValue));
                                }

                            }else {
                                dynamicLimitPair = new Pair<>(limitType, null);
                            }
                        }
                        // Adds exactly one pair for each num or cal source, whether its value is
                        // present or null.
                        minMaxList.add(dynamicLimitPair);

                    }else // either the question has been deleted from the form or the question is not an numeric or calculated question
                        minMaxList.add(new Pair(limitType, ""));

                }

            }

        }
        // Example: a minLimit rule whose source answer is 5 and a maxLimit rule whose source is
        // unanswered give [(minLimit, "5.0"), (maxLimit, null)]. isDynamicLimitDependencySatisfied
        // rejects that list because the second value is null.
        return minMaxList;

    }

}
