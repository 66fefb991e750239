/*
 * Keeps a draft response consistent with the form's rules. getComputedVisibilityStatus runs each
 * stored answer of a question used as a rule operand through RuleComputation to get visibility
 * statuses. Each hidden result starts a cascade that alternately deletes answers targeted by limit
 * rules and by calculation rules, with one visited set per cascade stopping cycles. When a status
 * disagrees with the question's stored active answer, the group's label answer is set inactive.
 * The remaining helpers list rule source or target question ids by rule type, and deactivate
 * repeat-group label answers whose mandatory questions are not all answered.
 */
package com.evrilix.collect.plus.questionnaire;

import android.annotation.SuppressLint;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.evrilix.collect.plus.data.dataOperation.AnswerDataOperation;
import com.evrilix.collect.plus.data.dataOperation.FormDataOperation;
import com.evrilix.collect.plus.data.dataOperation.RuleDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IRuleDataOperation;
import com.evrilix.collect.plus.data.model.Action;
import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.data.model.MultipleChoiceOptionCode;
import com.evrilix.collect.plus.data.model.Operand;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.data.model.Rule;
import com.evrilix.collect.plus.data.model.VisibilityStatus;
import com.evrilix.collect.plus.questionnaire.rules.RuleComputation;

import io.reactivex.SingleOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DraftUtils {
    private static final String TAG = DraftUtils.class.getSimpleName();


    /**
     * Builds the visibility statuses for one response, lazily: nothing is read until the Single is
     * subscribed.
     */
    public static Single<List<VisibilityStatus>> getComputedVisibilityStatus(
            String formId, String responseId, int questionVersionNumber, String sessionId) {
        return Single.create(
                new SingleOnSubscribe<List<VisibilityStatus>>() {
                    @Override
                    public void subscribe(SingleEmitter<List<VisibilityStatus>> emitter) throws Exception {
                        // A Realm instance belongs to the thread that opens it, so it is opened
                        // inside subscribe and closed in finally on that same thread, whether
                        // evaluation returns or throws; a thrown exception reaches the subscriber
                        // as an error through Single.create.
                        Realm realm = Realm.getDefaultInstance();
                        List<VisibilityStatus> visibilityStatuses;
                        try {
                            RuleDataOperation ruleDataOperation = new RuleDataOperation(realm);
                            FormDataOperation formDataOperation = new FormDataOperation(realm);
                            AnswerDataOperation answerDataOperation = new AnswerDataOperation(realm);

                            List<String> questionIds = getSourceQuestionIdsByRule(formId, ruleDataOperation);
                            // The parent questions are detached with copyFromRealm before being
                            // handed to RuleComputation.
                            List<Question> parentQuestions = realm.copyFromRealm(formDataOperation.getParentQuestionsByFormId(formId));

                            visibilityStatuses = evaluateRulesForResponse(realm, responseId, questionVersionNumber, parentQuestions,
                                    questionIds, answerDataOperation, formDataOperation, ruleDataOperation, sessionId);

                            // evaluateRulesForResponse returns null when no rule criterion uses a
                            // question operand; a Single cannot emit null, so that case becomes an
                            // empty list.
                            if (visibilityStatuses == null)
                                visibilityStatuses = new ArrayList<>();
                        } finally {
                            realm.close();
                        }
                        // Emitted only after the Realm is closed.
                        emitter.onSuccess(visibilityStatuses);
                    }
                }
        );
    }


    /**
     * Removes the answers of questions targeted by the limit rules of the given question and
     * recomputes the calculations depending on them.
     */
    @SuppressLint("CheckResult")
    public static void computeNumericalLimitsAndRemoveAnswerEntity(
            Realm realm, String questionId, String groupId, String groupLabelId, String responseId, String sessionId, int questionVersionNumber) {
        computeNumericalLimitsAndRemoveAnswerEntity(realm, questionId, groupId, groupLabelId, responseId, sessionId, questionVersionNumber, new HashSet<>());
    }

    /**
     * Shares the visited set with the calculation cascade, so one chain of removals never
     * processes the same step twice.
     */
    @SuppressLint("CheckResult")
    private static void computeNumericalLimitsAndRemoveAnswerEntity(
            Realm realm, String questionId, String groupId, String groupLabelId, String responseId, String sessionId, int questionVersionNumber, Set<String> visited) {
        // Keys are prefixed so a question is handled once as a limit source and once as a
        // calculation source. Example: calc:Q1 targets Q2, so Q2's answer is removed and limit:Q2
        // is added; if that limit targets Q1, Q1's answer is removed, calc:Q1 is already present,
        // and recursion stops.
        if (!visited.add("limit:" + questionId)) return;
        RuleDataOperation ruleDataOperation = new RuleDataOperation(realm);
        AnswerDataOperation answerDataOperation = new AnswerDataOperation(realm);

        RealmResults<Rule> limitRules = ruleDataOperation.getLimitRulesWithCriteriaType(questionId);
        List<String> targetIdList = new ArrayList<>();

        // Targets from every limit rule are appended without removing duplicates; a repeated
        // target has its answer removed again, but its cascade stops at the visited check.
        for (int i = 0; i < limitRules.size(); i++) {
            targetIdList.addAll(
                    Observable.fromIterable(ruleDataOperation.getActionsByRuleId(limitRules.get(i).getObjectId()))
                            .filter(action -> action.getTargetType().equalsIgnoreCase("QUESTION"))
                            .map(Action::getTargetId).toList().blockingGet());
        }

        // Emission from fromIterable is synchronous, so every removal and nested cascade finishes
        // before this method returns.
        Observable.fromIterable(targetIdList).subscribe(targetId -> {
            // The target's answer is removed before recursing, so the calculation step works on
            // data without it.
            answerDataOperation.removeAnswerEntityDueToConditionality(targetId, responseId, groupId, groupLabelId, sessionId, questionVersionNumber);
            computeCalculationAndRemoveAnswerEntity(realm, targetId, groupId, groupLabelId,
                    responseId, sessionId, questionVersionNumber, visited);
        });

    }

    /**
     * Removes the answers of questions targeted by the calculation rules of the given question and
     * recursively recomputes the limits depending on them.
     */
    @SuppressLint("CheckResult")
    public static void computeCalculationAndRemoveAnswerEntity(
            Realm realm, String questionId, String groupId, String groupLabelId, String responseId, String sessionId, int questionVersionNumber) {
        computeCalculationAndRemoveAnswerEntity(realm, questionId, groupId, groupLabelId, responseId, sessionId, questionVersionNumber, new HashSet<>());
    }

    @SuppressLint("CheckResult")
    private static void computeCalculationAndRemoveAnswerEntity(
            Realm realm, String questionId, String groupId, String groupLabelId, String responseId, String sessionId, int questionVersionNumber, Set<String> visited) {
        // Same cycle guard as the limit cascade, under the calc: prefix.
        if (!visited.add("calc:" + questionId)) return;
        RuleDataOperation ruleDataOperation = new RuleDataOperation(realm);
        AnswerDataOperation answerDataOperation = new AnswerDataOperation(realm);

        RealmResults<Rule> calculationRules = ruleDataOperation.findCalculationRulesByQuestionId(questionId);

        List<String> targetIdList = new ArrayList<>();

        for (int i = 0; i < calculationRules.size(); i++) {
            targetIdList.addAll(
                    Observable.fromIterable(ruleDataOperation.getActionsByRuleId(calculationRules.get(i).getObjectId()))
                            .filter(action -> action.getTargetType().equalsIgnoreCase("QUESTION"))
                            .map(Action::getTargetId).toList().blockingGet());
        }

        // Mirrors the limit cascade with the roles swapped: remove each calculation target's
        // answer, then follow that target's limit rules.
        Observable.fromIterable(targetIdList).subscribe(targetId -> {

            answerDataOperation.removeAnswerEntityDueToConditionality(targetId, responseId, groupId, groupLabelId, sessionId, questionVersionNumber);
            computeNumericalLimitsAndRemoveAnswerEntity(realm, targetId, groupId, groupLabelId,
                    responseId, sessionId, questionVersionNumber, visited);

        });
    }

    /**
     * Returns null when there are no operand question ids, otherwise one status per question id;
     * every hidden status also triggers both removal cascades against the given Realm, which
     * therefore must not already be in a transaction because executeTransaction is called here.
     */
    @SuppressLint("CheckResult")
    private static List<VisibilityStatus> evaluateRulesForResponse(
            Realm realm, String responseId, int questionVersionNumber, List<Question> questionList, List<String> questionSourceIds,
            AnswerDataOperation answerDataOperation, FormDataOperation formDataOperation, RuleDataOperation ruleDataOperation, String sessionId) {

        // Keyed by question id, so a later status for the same question, such as one from another
        // repeat-group instance, replaces the earlier one.
        Map<String, VisibilityStatus> visibilityStatusMap = new ArrayMap<>();

        String[] questionIds = new String[questionSourceIds.size()];
        questionSourceIds.toArray(questionIds);
        if (questionIds.length == 0) return null;

        // Only answers to operand questions are evaluated; they are detached copies, so the live
        // row is looked up separately below.
        for (Answer answer : realm.copyFromRealm(answerDataOperation.getAllAnswersByResponseId(responseId).where().in("questionId", questionIds).findAll())) {
            List<String> options = Observable.fromIterable(answer.getOptions()).map(MultipleChoiceOptionCode::getId).toList().blockingGet();
            Question question = formDataOperation.getQuestionById(answer.getQuestionId());
            // An inactive state on the stored answer overrides the state of the detached copy.
            Answer innerAnswer = answerDataOperation.getAnswerByQuery(answer.getResponseId(), answer.getQuestionId(), answer.getGroupId(), answer.getGroupLabelId());
            String answerState = answer.getState();

            if (innerAnswer != null && innerAnswer.getState().equalsIgnoreCase("inactive")) {
                answerState = "inactive";
            }

            // An inactive answer is evaluated with empty text, so rules see no text value for it;
            // its option ids are still passed.
            boolean active = answerState.equalsIgnoreCase("active");
            String text = active ? answer.getText() : "";
            // Group and label ids are passed only for repeat-group children; other questions use
            // empty strings.
            boolean isRepeatGroup = question.getSettings() != null && question.getSettings().isRepeatChild();

            Observable.fromIterable(
                    new RuleComputation(questionList, answer.getQuestionId(), responseId, text, options, active,
                            questionVersionNumber, isRepeatGroup ? answer.getGroupId() : "", isRepeatGroup ? answer.getGroupLabelId() : "", answer.getSessionId())
                    .evaluateRules(questionList, answer.getQuestionId(), text, options, active, responseId,
                            isRepeatGroup ? answer.getGroupId() : "", isRepeatGroup ? answer.getGroupLabelId() : "",
                            answer.getSessionId(), questionVersionNumber))
                    .subscribe(visibilityStatus -> {

                                // Recorded before side effects, so the status is returned even if
                                // the cascades below remove answers.
                                visibilityStatusMap.put(visibilityStatus.getQuestionId(), visibilityStatus);

                                Answer labelAnswer = answerDataOperation.getLabelAnswerByQuery(responseId, visibilityStatus.getGroupId(), visibilityStatus.getGroupLabelId());
                                Answer activeAnswerByQuery = answerDataOperation.getActiveAnswerByQuery(responseId, visibilityStatus.getQuestionId(), visibilityStatus.getGroupId(), visibilityStatus.getGroupLabelId());

                                boolean visibleFlag;

                                // The question counts as currently shown when it has an answer in
                                // the active state.
                                if (activeAnswerByQuery != null && activeAnswerByQuery.getState().equalsIgnoreCase("active")) {
                                    visibleFlag = true;
                                } else {
                                    visibleFlag = false;
                                }

                                // True exactly when the stored state and the computed visibility
                                // differ, for example an active answer on a now-hidden question,
                                // or none on a now-visible one.
                                if ((!visibleFlag && visibilityStatus.isVisible()) || (visibleFlag && !visibilityStatus.isVisible())) {

                                    realm.executeTransaction(realm1 -> {

                                        //Mark the group's label answer inactive when a question's visibility changes.
                                        if (labelAnswer != null && labelAnswer.getState().equals("active")) {
                                            labelAnswer.setState("inactive");
                                        }
                                    });
                                }

                                // Uses the status's own response id and version number, not the
                                // method's questionVersionNumber.
                                if (!visibilityStatus.isVisible()) {

                                    computeNumericalLimitsAndRemoveAnswerEntity(realm, visibilityStatus.getQuestionId(), visibilityStatus.getGroupId(), visibilityStatus.getGroupLabelId(),
                                            visibilityStatus.getResponseId(), sessionId, visibilityStatus.getResponseVersionNumber());
                                    computeCalculationAndRemoveAnswerEntity(realm, visibilityStatus.getQuestionId(), visibilityStatus.getGroupId(), visibilityStatus.getGroupLabelId(),
                                            visibilityStatus.getResponseId(), sessionId, visibilityStatus.getResponseVersionNumber());

                                }
                            }
                    );
        }


        // Order follows the ArrayMap iteration, not the order in which answers were evaluated.
        return new ArrayList<>(visibilityStatusMap.values());
    }

    /**
     * This function returns the source ids of questions used as operands in the criteria of the form's rules
     */
    private static List<String> getSourceQuestionIdsByRule(String formId, RuleDataOperation ruleDataOperation) {

        // Collects operand source ids from the criteria of every rule on the form, whatever its
        // type; distinct keeps the first occurrence of each id.
        return Observable.fromIterable(ruleDataOperation.getRulesByFormId(formId))
                .map(Rule::getObjectId)
                .flatMap(ruleId -> Observable.fromIterable(ruleDataOperation.getCriteriaByRuleId(ruleId)), 1)
                .flatMap(criteria -> Observable.fromIterable(criteria.getOperands()), 1)
                .filter(operand -> operand != null && !TextUtils.isEmpty(operand.getSourceType()) &&
                        !TextUtils.isEmpty(operand.getSourceId()))
                .filter(operand -> operand.getSourceType().equalsIgnoreCase("QUESTION"))
                .map(Operand::getSourceId).distinct().toList().blockingGet();
    }

    /**
     * Like getSourceQuestionIdsByRule but limited to rules whose type code is "calculate",
     * case-insensitive; rules with no type or code are skipped.
     */
    public static List<String> getSourceQuestionIdsByCalculationRule(String formId, IRuleDataOperation ruleDataOperation) {

        return Observable.fromIterable(ruleDataOperation.getRulesByFormId(formId))
                .filter(rule -> rule.getRuleType() != null && rule.getRuleType().getCode() != null && rule.getRuleType().getCode().equalsIgnoreCase("calculate"))
                .map(Rule::getObjectId)
                .flatMap(ruleId -> Observable.fromIterable(ruleDataOperation.getCriteriaByRuleId(ruleId)), 1)
                .flatMap(criteria -> Observable.fromIterable(criteria.getOperands()), 1)
                .filter(operand -> operand != null && !TextUtils.isEmpty(operand.getSourceType()) &&
                        !TextUtils.isEmpty(operand.getSourceId()))
                .filter(operand -> operand.getSourceType().equalsIgnoreCase("QUESTION"))
                .map(Operand::getSourceId).distinct().toList().blockingGet();
    }

    /**
     * Returns the distinct question ids that maxLimit or minLimit rules act on; actions with a
     * null target type or an empty target id are dropped.
     */
    public static List<String> getTargetQuestionIdsByLimitRule(String formId, IRuleDataOperation ruleDataOperation) {

        return Observable.fromIterable(ruleDataOperation.getRulesByFormId(formId))
                .filter(rule -> rule.getRuleType() != null && rule.getRuleType().getCode() != null && (rule.getRuleType().getCode().equalsIgnoreCase("maxLimit") ||
                        rule.getRuleType().getCode().equalsIgnoreCase("minLimit")))
                .map(Rule::getObjectId)
                .flatMap(ruleId -> Observable.fromIterable(ruleDataOperation.getActionsByRuleId(ruleId)), 1)
                .filter(action -> action.getTargetType() != null && action.getTargetType().equalsIgnoreCase("QUESTION")
                        && !TextUtils.isEmpty(action.getTargetId()))
                .map(Action::getTargetId).distinct().toList().blockingGet();
    }

    /**
     * Returns the distinct question ids that "calculate" rules act on, with the same null and
     * empty filtering as the limit version.
     */
    public static List<String> getTargetQuestionIdsByCalculationRule(String formId, IRuleDataOperation ruleDataOperation) {

        return Observable.fromIterable(ruleDataOperation.getRulesByFormId(formId))
                .filter(rule -> rule.getRuleType() != null && rule.getRuleType().getCode() != null && rule.getRuleType().getCode().equalsIgnoreCase("calculate"))
                .map(Rule::getObjectId)
                .flatMap(ruleId -> Observable.fromIterable(ruleDataOperation.getActionsByRuleId(ruleId)), 1)
                .filter(action -> action.getTargetType() != null && action.getTargetType().equalsIgnoreCase("QUESTION")
                        && !TextUtils.isEmpty(action.getTargetId()))
                .map(Action::getTargetId).distinct().toList().blockingGet();
    }

    /**
     * Deactivates label answers of repeat-group instances that lack an answer for some mandatory
     * question; writes happen in separate transactions, so the Realm must not already be in one.
     */
    public static void removeGroupLabelIfChildQuestionAdded(Realm realm, String responseId) {
        // Each LABEL answer stands for one group instance, identified by its group id and group
        // label id.
        for (Answer answer : realm.where(Answer.class).equalTo("responseId", responseId).equalTo("questionTypeCode", "LABEL").findAll()) {
            FormDataOperation formDataOperation = new FormDataOperation(realm);
            RealmList<Question> mandatoryGroupQuestions = formDataOperation.getMandatoryGroupQuestionsForRepeatGroupByGroupId(answer.getGroupId());

            // Groups without mandatory questions keep their label answer unchanged.
            if (mandatoryGroupQuestions.size() > 0) {
                String[] questionIds = new String[mandatoryGroupQuestions.size()];
                List<String> questionIdList = Observable.fromIterable(mandatoryGroupQuestions).map(Question::getObjectId).toList().blockingGet();
                questionIdList.toArray(questionIds);

                // Answers in any state count here; only the group, instance, response and
                // mandatory question ids are matched.
                RealmResults<Answer> mandatoryQuestionsAnswers = realm.where(Answer.class)
                        .equalTo("groupId", answer.getGroupId()).equalTo("responseId", responseId).equalTo("groupLabelId", answer.getGroupLabelId())
                        .notEqualTo("questionTypeCode", "LABEL")
                        .in("questionId", questionIds)
                        .findAll();

                // Compares row counts: with three mandatory questions and two matching answers, 3
                // != 2, so the label becomes inactive; equal counts leave it as it is.
                if (mandatoryGroupQuestions.size() != mandatoryQuestionsAnswers.size()) {
                    realm.executeTransaction(realm1 -> answer.setState("inactive"));
                }
            }
        }
    }

}
