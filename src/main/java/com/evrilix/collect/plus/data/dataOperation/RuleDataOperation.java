package com.evrilix.collect.plus.data.dataOperation;

import com.evrilix.collect.plus.data.dataOperation.interfaces.IRuleDataOperation;
import com.evrilix.collect.plus.data.model.Action;
import com.evrilix.collect.plus.data.model.ActionEvaluationResult;
import com.evrilix.collect.plus.data.model.Criteria;
import com.evrilix.collect.plus.data.model.CriteriaEvaluationResult;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.data.model.Rule;
import com.evrilix.collect.plus.data.model.VisibilityStatus;
import com.evrilix.collect.plus.util.AppUtils;

import io.reactivex.Observable;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Realm;

import java.util.List;

/**
 * Reads and writes for rule evaluation results and question visibility. Every method uses the
 * Realm given to the constructor, except the ones that take a transactionRealm argument.
 */
public class RuleDataOperation implements IRuleDataOperation {

    private Realm realm;

    public RuleDataOperation(Realm realm) {
        this.realm = realm;
    }

    /**
     * Upsert keyed on (responseId, groupId, groupLabelId, criteria objectId). A later call with
     * the same four values changes only the stored result. conditionId keeps the rule id from the
     * first write. criteria must be non-null because it is dereferenced before the lookup.
     */
    @Override
    public void updateOrCreateCriteriaEvaluationResult(Criteria criteria, String responseId, String groupId, String groupLabelId, boolean evaluationResult) {
        CriteriaEvaluationResult criteriaEvaluationResult = getCriteriaEvaluationResult(responseId,
                groupId, groupLabelId, criteria.getObjectId());

        // There is no result for this key yet, so a new row is built. Any later call with the same
        // key takes the update branch.
        if (criteriaEvaluationResult == null) {
            createCriteriaEvaluationResult(criteria, responseId, groupId, groupLabelId, evaluationResult);
        } else {
            updateCriteriaEvaluationResult(criteriaEvaluationResult, evaluationResult);
        }
    }

    private void createCriteriaEvaluationResult(Criteria criteria, String responseId, String groupId,
                                                String groupLabelId, boolean evaluationResult) {
        CriteriaEvaluationResult criteriaEvaluationResult = new CriteriaEvaluationResult();
        // The random uniqueId is never part of a lookup. Rows are found again only through the key
        // fields, so the lookup in the caller is the only thing that prevents a second row for the
        // same key.
        criteriaEvaluationResult.setUniqueId(AppUtils.getRandomUniqueId());
        criteriaEvaluationResult.setObjectId(criteria.getObjectId());
        // The rule id is stored as conditionId. That is why getCriteriaEvaluationResultsForRule
        // filters "conditionId" with its ruleId argument.
        criteriaEvaluationResult.setConditionId(criteria.getRuleId());
        criteriaEvaluationResult.setResponseId(responseId);
        criteriaEvaluationResult.setGroupId(groupId);
        criteriaEvaluationResult.setGroupLabelId(groupLabelId);
        criteriaEvaluationResult.setResult(evaluationResult);
        realm.c();
        realm.b(criteriaEvaluationResult);
        realm.d();
    }

    private void updateCriteriaEvaluationResult(CriteriaEvaluationResult criteriaEvaluationResult, boolean evaluationResult) {
        realm.c();
        criteriaEvaluationResult.setResult(evaluationResult);
        realm.d();
    }

    @Override
    public CriteriaEvaluationResult getCriteriaEvaluationResult(String responseId, String groupId, String groupLabelId,
                                                                String objectId) {
        return realm.b(CriteriaEvaluationResult.class)
                .a("responseId", responseId)
                .a("groupId", groupId)
                .a("groupLabelId", groupLabelId)
                .a("objectId", objectId)
                .h();
    }

    /**
     * Returns the stored result of every criteria of one rule for one response and group label. A
     * criteria that has not been evaluated yet has no row, so the count can be lower than the
     * rule's criteria count.
     */
    @Override
    public RealmResults<CriteriaEvaluationResult> getCriteriaEvaluationResultsForRule(String ruleId, String groupId, String groupLabelId, String responseId) {
        return realm.b(CriteriaEvaluationResult.class)
                .a("conditionId", ruleId)
                .a("groupId", groupId)
                .a("groupLabelId", groupLabelId)
                .a("responseId", responseId)
                .f();
    }

    /**
     * Upsert keyed on (action objectId, targetId, groupId, groupLabelId, responseId). An update
     * writes only the result. targetType and actionType keep the values from creation, even if
     * ruleTypeCode differs on a later call.
     */
    @Override
    public void updateOrCreateActionEvaluationResult(String responseId, String groupId, String groupLabelId, Action action,
                                                     String ruleTypeCode, boolean evaluationResult) {
        ActionEvaluationResult actionResult = getActionEvaluationResult(action.getObjectId(), action.getTargetId(), groupId, groupLabelId, responseId);

        if (actionResult == null) {
            createActionEvaluationResult(responseId, action, groupId, groupLabelId, ruleTypeCode, evaluationResult);
        } else {
            updateActionEvaluationResult(actionResult, evaluationResult);
        }
    }

    private ActionEvaluationResult getActionEvaluationResult(String actionId, String targetId, String groupId, String groupLabelId, String responseId) {
        return realm.b(ActionEvaluationResult.class)
                .a("responseId", responseId)
                .a("id", actionId)
                .a("groupId", groupId)
                .a("groupLabelId", groupLabelId)
                .a("targetId", targetId)
                .h();
    }

    private void updateActionEvaluationResult(ActionEvaluationResult actionEvaluationResult, boolean evaluationResult) {
        realm.c();
        actionEvaluationResult.setResult(evaluationResult);
        realm.d();
    }

    private void createActionEvaluationResult(String responseId, Action action, String groupId, String groupLabelId,
                                              String ruleTypeCode, boolean evaluationResult) {
        ActionEvaluationResult actionEvaluationResult = new ActionEvaluationResult();
        actionEvaluationResult.setUniqueId(AppUtils.getRandomUniqueId());
        // The action's objectId goes into "id", which is the field getActionEvaluationResult
        // matches actionId against.
        actionEvaluationResult.setId(action.getObjectId());
        actionEvaluationResult.setResponseId(responseId);
        actionEvaluationResult.setGroupId(groupId);
        actionEvaluationResult.setGroupLabelId(groupLabelId);
        actionEvaluationResult.setTargetId(action.getTargetId());
        actionEvaluationResult.setTargetType(action.getTargetType());
        // actionType holds the rule type code, not a property of the action. The "repeat" and
        // "show" filters in the queries below depend on this.
        actionEvaluationResult.setActionType(ruleTypeCode);
        actionEvaluationResult.setResult(evaluationResult);
        realm.c();
        realm.b(actionEvaluationResult);
        realm.d();
    }

    /**
     * All action results that point at one target within a response and group label, across all
     * actions and rule types.
     */
    @Override
    public RealmResults<ActionEvaluationResult> getActionEvaluationResultsForSameQuestion(String targetId, String groupId, String groupLabelId, String responseId) {
        return realm.b(ActionEvaluationResult.class)
                .a("responseId", responseId)
                .a("groupId", groupId)
                .a("groupLabelId", groupLabelId)
                .a("targetId", targetId)
                .f();
    }

    /**
     * Matches only on responseId, targetId and actionType "repeat". groupId and groupLabelId are
     * not part of the query. When several rows match, one of them is returned.
     */
    @Override
    public ActionEvaluationResult getActionEvaluationResultForLabelWithRepeatAction(String targetId, String groupId, String groupLabelId, String responseId) {
        return realm.b(ActionEvaluationResult.class)
                .a("responseId", responseId)
                .a("targetId", targetId)
                .a("actionType", "repeat")
                .h();
    }

    /**
     * The targetId argument is matched against the stored groupId field, not against targetId.
     */
    @Override
    public RealmResults<ActionEvaluationResult> getActionEvaluationResultsForGroupQuestion(String responseId, String targetId) {
        return realm.b(ActionEvaluationResult.class)
                .a("responseId", responseId)
                .a("groupId", targetId)
                .a("actionType", "repeat")
                .f();
    }

    /**
     * The sourceId argument is matched against the stored targetId.
     */
    @Override
    public RealmResults<ActionEvaluationResult> getActionEvaluationResultForLabelWithShowAction(String sourceId, String groupId, String groupLabelId, String responseId) {
        return realm.b(ActionEvaluationResult.class)
                .a("responseId", responseId)
                .a("groupId", groupId)
                .a("groupLabelId", groupLabelId)
                .a("targetId", sourceId)
                .a("actionType", "show")
                .f();
    }

    @Override
    public RealmResults<Criteria> getCriteriaByQuestionId(String sourceId) {
        return realm.b(Criteria.class)
                .a("operands.sourceId", sourceId)
                .a("isActive",true)
                .f();
    }

    @Override
    public RealmResults<Action> getActionsByQuestionId(String targetId) {
        return realm.b(Action.class)
                .a("targetId", targetId)
                .a("isActive",true)
                .f();
    }

    @Override
    public Rule getRuleByObjectId(String ruleObjectId) {
        return realm.b(Rule.class)
                .a("objectId", ruleObjectId)
                .a("isActive",true)
                .h();
    }

    /**
     * isParent is written only when the row is created. An update changes only the visible flag
     * and the version number, so a status created with isParent false stays false.
     */
    @Override
    public VisibilityStatus updateOrCreateQuestionVisibilityStatus(String responseId, String questionId,
                                                                   String groupId, String groupLabelId, boolean isParent, int questionVersionNumber, boolean isCriteriaMetOrNot) {
        VisibilityStatus visibilityStatus = getQuestionVisibilityStatus(responseId, questionId,
                groupId, groupLabelId);

        if (visibilityStatus == null) {
            return createQuestionVisibilityStatus(responseId, questionId, groupId, groupLabelId, isParent,
                    isCriteriaMetOrNot, questionVersionNumber);
        } else {
            return updateQuestionVisibilityStatus(visibilityStatus, isCriteriaMetOrNot, questionVersionNumber);
        }
    }

    private VisibilityStatus createQuestionVisibilityStatus(String responseId, String questionId,
                                                            String groupId, String groupLabelId, boolean isParent, boolean isCriteriaMetOrNot,
                                                            int questionVersionNumber) {
        VisibilityStatus visibilityStatus = new VisibilityStatus();
        visibilityStatus.setId(AppUtils.getRandomUniqueId());
        visibilityStatus.setResponseId(responseId);
        visibilityStatus.setQuestionId(questionId);
        visibilityStatus.setGroupId(groupId);
        visibilityStatus.setGroupLabelId(groupLabelId);
        visibilityStatus.setParent(isParent);
        visibilityStatus.setVisible(isCriteriaMetOrNot);
        // The question version is stored as responseVersionNumber.
        // getUpdatedQuestionVisibilityList selects on this field, so only statuses written or
        // updated with a number after the one it is given are returned there.
        visibilityStatus.setResponseVersionNumber(questionVersionNumber);
        realm.c();
        realm.a(visibilityStatus);
        realm.d();
        return visibilityStatus;
    }

    @Override
    public VisibilityStatus updateQuestionVisibilityStatus(VisibilityStatus visibilityStatus, boolean isCriteriaMetOrNot, int questionVersionNumber) {
        // The null check sits inside the c()/d() pair, so the pair still runs when
        // visibilityStatus is null, and null is returned unchanged.
        realm.c();
        if (visibilityStatus != null) {
            visibilityStatus.setVisible(isCriteriaMetOrNot);
            visibilityStatus.setResponseVersionNumber(questionVersionNumber);
        }
        realm.d();
        return visibilityStatus;
    }

    @Override
    public VisibilityStatus getQuestionVisibilityStatus(String responseId, String questionId,
                                                        String groupId, String groupLabelId) {
        return realm.b(VisibilityStatus.class)
                .a("responseId", responseId)
                .a("questionId", questionId)
                .a("groupId", groupId)
                .a("groupLabelId", groupLabelId)
                .h();
    }

    @Override
    public RealmResults<VisibilityStatus> getQuestionVisibilityStatusByResponseId(String responseId,
                                                                                  String groupId, String groupLabelId, boolean isParent) {
        return realm.b(VisibilityStatus.class)
                .a("responseId", responseId)
                .a("groupId", groupId)
                .a("groupLabelId", groupLabelId)
                .a("isParent", isParent)
                .f();
    }

    @Override
    public RealmResults<VisibilityStatus> getQuestionVisibilityStatusByGroupIdWhichAreTrueForParentList(String responseId, String groupId) {
        RealmResults<VisibilityStatus> visibilityStatuses = realm.b(VisibilityStatus.class)
                .a("groupId", groupId)
                .a("responseId", responseId)
                .a("isParent", true)
                .a("isVisible", true)
                .f();

        return visibilityStatuses;
    }

    @Override
    public RealmResults<VisibilityStatus> getQuestionVisibilityStatusByResponseId(String responseId, boolean isParent) {
        return realm.b(VisibilityStatus.class)
                .a("responseId", responseId)
                .a("isParent", isParent)
                .f();
    }

    /**
     * The groupId argument is matched against the stored responseId. Only rows whose
     * responseVersionNumber is after currentGroupVersionNumber are kept.
     */
    @Override
    public RealmList<VisibilityStatus> getUpdatedQuestionVisibilityList(String groupId, int currentGroupVersionNumber, Realm transactionRealm) {
        RealmResults<VisibilityStatus> statusResults = transactionRealm.b(VisibilityStatus.class)
                .a("responseId", groupId)
                .greaterThan("responseVersionNumber", currentGroupVersionNumber)
                .f();
        return getQuestionVisibilityRealmList(statusResults);
    }

    @Override
    public RealmResults<VisibilityStatus> getQuestionVisibilityStatusByResponseId(String groupId, Realm transactionRealm) {
        return transactionRealm.b(VisibilityStatus.class)
                .a("responseId", groupId)
                .f();
    }

    // Copies the results into a list in reverse order
    private RealmList<VisibilityStatus> getQuestionVisibilityRealmList(RealmResults<VisibilityStatus> statusResults) {
        RealmList<VisibilityStatus> updatedVisibilityStatuses = new RealmList<>();
        int n = statusResults.size();
        // For example, 3 results come out as indices 2, 1, 0. An empty result gives an empty list.
        for (int i = n - 1; i >= 0; i--) {
            updatedVisibilityStatuses.add(statusResults.get(i));
        }
        return updatedVisibilityStatuses;
    }

    @Override
    public RealmResults<Action> getActionsByOperandSourceId(String sourceId) {
        return realm.b(Action.class)
                .a("operands.sourceId", sourceId)
                .a("isActive", true)
                .f();
    }

    @Override
    public RealmResults<Criteria> getCriteriaByRuleId(String ruleId) {
        return realm.b(Criteria.class)
                .a("ruleId", ruleId)
                .a("isActive", true)
                .f();
    }

    @Override
    public RealmResults<Action> getActiveActionsByRuleId(String ruleId) {
        return realm.b(Action.class)
                .a("ruleId", ruleId)
                .a("isActive", true)
                .f();
    }

    @Override
    public RealmResults<Action> getActionsByRuleId(String ruleId) {
        return realm.b(Action.class)
                .a("ruleId", ruleId)
                .f();
    }

    @Override
    public RealmResults<Rule> getRulesByFormId(String formId) {
        RealmResults<Rule> rules = realm.b(Rule.class)
                .a("isActive", true)
                .a("formId", formId)
                .f();

        return rules;
    }


    @Override
    public RealmResults<Rule> getPluginRulesByFormId(String formId , String sourceId) {
        RealmResults<Rule> pluginRules = realm.b(Rule.class)
                .a("isActive",true)
                .a("formId",formId)
                .a("criteria.operands.sourceId",sourceId)
                .a("ruleType.isPlugin",true)
                .f();

        return pluginRules;
    }

    @Override
    public RealmResults<Rule> getAllShowRulesTargetQuestionId(String formId, String targetId) {

        // This query does not filter on action type. The "show" restriction comes only from the
        // rule query below, so these actions can belong to any rule type.
        RealmResults<Action> showActions = realm.b(Action.class)
                .a("targetId",targetId)
                .a("targetType", "QUESTION")
                .a("isActive",true)
                .f();

        // Stays null when no active QUESTION action targets targetId. In that case an empty
        // result is returned without running the rule query.
        String[] ruleIds = null;

        if(showActions.size() > 0) {
             // One rule id per action, so a rule with several matching actions appears more than
             // once in the array.
             List<String> ruleIdList = (Observable.fromIterable(showActions)
                    .map(Action::getRuleId)).toList().blockingGet();

             ruleIds = new String[ruleIdList.size()];
             ruleIdList.toArray(ruleIds);
        }

        if (ruleIds == null) {
            return realm.b(Rule.class).a("isActive", true).a("isActive", false).f();
        }

        // The same rule id listed twice still names one rule, so duplicate ids in ruleIds do not
        // duplicate rules.
        RealmResults<Rule> results = realm.b(Rule.class)
                .a("objectId",ruleIds).a("isActive",true)
                .a("formId",formId).a("ruleType.code", "show").f();


        return results;
    }

    @Override
    public RealmResults<Rule> findAllRulesForStaticGroupQuestionByFormId(String formId) {
        RealmResults<Rule> rules = realm.b(Rule.class)
                .a("formId", formId)
                .a("ruleType.code", "repeat")
                .c("criteria")
                .f();
        return rules;
    }

    @Override
    public RealmResults<Rule> findRulesForStaticGroupQuestion(String groupId) {
        RealmResults<Rule> rules = realm.b(Rule.class)
                .a("actions.targetId", groupId)
                .a("ruleType.code", "repeat")
                .a("isActive", true)
                .c("criteria")
                .f();
        return rules;
    }

    @Override
    public RealmResults<Rule> findRulesForDynamicGroupQuestion(String groupId) {
        RealmResults<Rule> rules = realm.b(Rule.class)
                .a("actions.targetId", groupId)
                .a("ruleType.code", "repeat")
                .a("isActive", true)
                .d("criteria")
                .f();
        return rules;
    }

    @Override
    public RealmResults<Rule> checkIfGroupHasRules(String groupQuestionId) {
        RealmResults<Rule> rules = realm.b(Rule.class)
                .a("isActive", true)
                .a("actions.targetId", groupQuestionId)
                .a("ruleType.code", "repeat").f();
        return rules;
    }

    @Override
    public RealmResults<Rule> getRulesWithActionType(String targetId, String ruleTypeCode) {
        RealmResults<Rule> rules = realm.b(Rule.class)
                .a("actions.targetId", targetId)
                .a("ruleType.code", ruleTypeCode)
                .a("isActive", true)
                .f();
        return rules;
    }

    @Override
    public RealmResults<Rule> getLimitRulesWithActionType(String targetId) {
        RealmResults<Rule> rules = realm.b(Rule.class)
                .a("actions.targetId", targetId).a()
                .a("ruleType.code", "minLimit")
                .c().a("ruleType.code", "maxLimit").b()
                .a("isActive", true)
                .f();
        return rules;
    }

    @Override
    public RealmResults<Rule> getRulesWithCriteriaType(String sourceId, String ruleTypeCode) {
        RealmResults<Rule> rules = realm.b(Rule.class)
                .a("criteria.operands.sourceId", sourceId)
                .a("criteria.isActive", true)
                .a("ruleType.code", ruleTypeCode)
                .a("isActive", true)
                .f();

        return rules;
    }

    @Override
    public RealmResults<Rule> getLimitRulesWithCriteriaType(String sourceId) {
        RealmResults<Rule> rules = realm.b(Rule.class)
                .a("criteria.operands.sourceId", sourceId)
                .a("criteria.isActive", true)
                .a()
                .a("ruleType.code", "minLimit")
                .c().a("ruleType.code", "maxLimit").b()
                .a("isActive", true)
                .f();

        return rules;
    }

    @Override
    public RealmResults<Rule> getRulesWithRuleTypeNotLimitByCriteria(String sourceId) {
        RealmResults<Rule> rules = realm.b(Rule.class)
                .a("criteria.operands.sourceId", sourceId)
                .a("criteria.isActive", true)
                .a()
                .b("ruleType.code", "minLimit")
                .b("ruleType.code", "maxLimit").b()
                .a("isActive", true)
                .f();

        return rules;
    }

    @Override
    public RealmResults<Rule> getRulesWithRuleTypeSkipOrRepeatByCriteria(String sourceId) {
        RealmResults<Rule> rules = realm.b(Rule.class)
                .a("criteria.operands.sourceId", sourceId)
                .a("criteria.isActive", true)
                .a()
                .a("ruleType.code", "repeat").c()
                .a("ruleType.code", "show").b()
                .a("isActive", true)
                .f();

        return rules;
    }

    /**
     * Same query as the two-argument overload, run on this object's own Realm.
     */
    @Override
    public RealmResults<VisibilityStatus> getQuestionVisibilityStatusByResponseId(String responseId) {
        return getQuestionVisibilityStatusByResponseId(responseId, realm);
    }

    /**
     * Clears the entries of one repeated label: visibility rows matched by questionId, and action
     * results matched by targetId. A question's id is stored as targetId when it is the target of
     * an action. Rows are scoped by responseId equal to groupId and by groupId equal to
     * childGroupId.
     */
    @Override
    public void removeVisibilityAndActionResultsForRepeatChildQuestions(String groupId, String childGroupId,
                                                                        String labelId) {
        // Only active questions flagged as repeat children in childGroupId are included. Rows for
        // other questions in the label are left in place.
        RealmResults<Question> repeatChildQuestions = realm.b(Question.class)
                .a("groupId", childGroupId)
                .a("settings.isRepeatChild", true)
                .a("isActive", true)
                .f();

        String[] qIds = (Observable.fromIterable(repeatChildQuestions)
                .map(Question::getObjectId))
                .toList().blockingGet().toArray(new String[repeatChildQuestions.size()]);

        // With no repeat-child questions there is nothing to match, so the a(...) call below is
        // never reached.
        if (qIds.length == 0) return;

        // Both queries run inside the same lambda on transactionRealm, with identical filters
        // apart from the id field.
        realm.a(transactionRealm -> {
            transactionRealm.b(VisibilityStatus.class)
                    .a("responseId", groupId)
                    .a("groupId", childGroupId)
                    .a("groupLabelId", labelId)
                    .a("questionId", qIds)
                    .f()
                    .f();

            transactionRealm.b(ActionEvaluationResult.class)
                    .a("responseId", groupId)
                    .a("groupId", childGroupId)
                    .a("groupLabelId", labelId)
                    .a("targetId", qIds)
                    .f()
                    .f();
        });
    }

    @Override
    public RealmResults<Rule> findCalculationRulesByQuestionId(String qId) {
        RealmResults<Rule> rule = realm.b(Rule.class)
                .a("ruleType.code", "calculate")
                .a("isActive", true)
                .a("criteria.operands.sourceId", qId)
                .f();
        return rule;
    }

    @Override
    public RealmResults<Rule> findPluginRulesByQuestionId(String targetId) {
        // Here isPlugin is read from the rule itself. getPluginRulesByFormId reads
        // ruleType.isPlugin instead.
        RealmResults<Rule> rules = realm.b(Rule.class)
                .a("ruleType.code", "calculate")
                .a("isPlugin", true)
                .a("isActive", true)
                .a("criteria.operands.sourceId",targetId)
                .f();
        return  rules;
    }

    @Override
    public Rule findCalculationRuleByAction(String targetId) {
        Rule rule = realm.b(Rule.class)
                .a("ruleType.code", "calculate")
                .a("isActive",true)
                .a("actions.targetId",targetId)
                .h();
        return rule;
    }

    /**
     * Clears visibility rows and action results for one response. CriteriaEvaluationResult rows
     * with this responseId are not matched here.
     */
    @Override
    public void removeVisibilityAndEvaluationResultsForResponse(String responseId) {
        realm.a(transactionRealm -> {
            transactionRealm.b(VisibilityStatus.class)
                    .a("responseId", responseId)
                    .f()
                    .f();
            transactionRealm.b(ActionEvaluationResult.class)
                    .a("responseId", responseId)
                    .f()
                    .f();
        });
    }

    /**
     * Only rows with isParent true are considered.
     */
    @Override
    public VisibilityStatus getLabelVisibilityStatus(String responseId, String groupId, String groupLabelId) {

        return realm.b(VisibilityStatus.class)
                .a("responseId", responseId).a("isParent",true)
                .a("groupId",groupId).a("groupLabelId",groupLabelId)
                .h();
    }

    /**
     * Unlike getRulesByFormId, this query has no isActive filter.
     */
    @Override
    public RealmResults<Rule> getAllRulesByFormId(String formId) {
        RealmResults<Rule> rules = realm.b(Rule.class)
                .a("formId", formId)
                .f();
        return rules;
    }

    @Override
    public RealmResults<Rule> findRepeatRulesBySourceId(String labelId) {
        RealmResults<Rule> rules = realm.b(Rule.class)
                .a("criteria.operands.sourceId", labelId)
                .a("criteria.isActive", true)
                .a("ruleType.code", "repeat")
                .a("isActive", true)
                .f();
        return rules;
    }
}
