package com.evrilix.collect.plus.data.dataOperation.interfaces;

import com.evrilix.collect.plus.data.model.Action;
import com.evrilix.collect.plus.data.model.ActionEvaluationResult;
import com.evrilix.collect.plus.data.model.Criteria;
import com.evrilix.collect.plus.data.model.CriteriaEvaluationResult;
import com.evrilix.collect.plus.data.model.Rule;
import com.evrilix.collect.plus.data.model.VisibilityStatus;

import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Realm;

/**
 * Rule, criteria, action and visibility lookups for forms. Most methods return live RealmResults,
 * which follow later writes and stay bound to the thread of the Realm that produced them.
 */
public interface IRuleDataOperation {
  RealmResults<Rule> getRulesWithCriteriaType(String formServerId, String criteriaType);

  RealmResults<Rule> getRulesByFormId(String formId);

  RealmResults<Criteria> getCriteriaByRuleId(String ruleServerId);

  RealmResults<Action> getActionsByQuestionId(String targetQuestionId);

  RealmResults<VisibilityStatus> getQuestionVisibilityStatusByResponseId(final String responseId);

  /**
   * Same lookup as the overload above, run through the caller's Realm so the results belong to
   * that instance.
   */
  RealmResults<VisibilityStatus> getQuestionVisibilityStatusByResponseId(final String responseId, final Realm realm);

  RealmResults<Rule> getLimitRulesWithCriteriaType(String formId);

  RealmResults<Rule> getLimitRulesWithActionType(String formId);

  RealmResults<Rule> getRulesWithRuleTypeNotLimitByCriteria(String formId);

  RealmResults<Rule> getRulesWithRuleTypeSkipOrRepeatByCriteria(String formId);

  RealmResults<Rule> getRulesWithActionType(String formServerId, String actionType);

  Rule getRuleByObjectId(String ruleId);

  RealmResults<Criteria> getCriteriaByQuestionId(String questionId);

  /**
   * getCriteriaEvaluationResult reads a result back by criteria, response, question and repeat
   * index. The parent question id, response id and repeatIndex passed here must match the values
   * later used for that read.
   */
  void updateOrCreateCriteriaEvaluationResult(Criteria criteria, String parentQuestionId, String responseId, String repeatIndex, final boolean isMet);

  /**
   * The parameter named actionType is an Action object, not a type string. repeatIndex must be in
   * the same form used by the action result lookups below.
   */
  void updateOrCreateActionEvaluationResult(String actionActionLabelId, String getParentQuestionId, String responseId, Action actionType, String repeatIndex, boolean allCriteriaMet);

  CriteriaEvaluationResult getCriteriaEvaluationResult(String criteriaServerId, String responseId, String questionId, String repeatIndex);

  VisibilityStatus updateQuestionVisibilityStatus(VisibilityStatus visibilityStatus, boolean isVisible, int attempts);

  /**
   * Takes the caller's Realm so the returned RealmList is read within that instance.
   */
  RealmList<VisibilityStatus> getUpdatedQuestionVisibilityList(String parentQuestionId, int attempts, Realm realm);


  /**
   * This method returns all the rules of the particular form
   *
   * @param formId {@link String} the form id
   * @return {@link RealmResults <Rule>}  all the rules of the form
   */
  RealmResults<Rule> getAllRulesByFormId(String formId);

  /**
   * This method returns the all the repeat rules of the particular source question id
   *
   * @param sourceId {@link String} the operand 1 source question ID of rule
   * @return {@link RealmResults <Rule>}  the all the repeat rules of the form
   */
  RealmResults<Rule> findRepeatRulesBySourceId(String sourceId);

  /**
   * This method returns the calc rules for a particular question id
   *
   * @param questionId {@link String}  The question Id
   * @return RealmResults of {@link Rule} the calculation rules for the selected question id
   */
  RealmResults<Rule> findCalculationRulesByQuestionId(String questionId);

  /**
   * This method returns the calc rule for a particular action
   *
   * @param actionId {@link String}, the unique id of the Action
   * @return the {@link Rule}, the particular rule
   */
  Rule findCalculationRuleByAction(String actionId);

  RealmResults<Rule> findRulesForDynamicGroupQuestion(String goalQuestionId);

  RealmResults<Rule> findRulesForStaticGroupQuestion(String groupQuestionId);

  RealmResults<Rule> findAllRulesForStaticGroupQuestionByFormId(String formId);

  RealmResults<Rule> findPluginRulesByQuestionId(String questionId);

  RealmResults<Rule> getPluginRulesByFormId(String formId, String pluginId);

  RealmResults<Rule> checkIfGroupHasRules(String groupId);

  ActionEvaluationResult getActionEvaluationResultForLabelWithRepeatAction(String repeatQuestionId, String responseId, String labelId, String onwardQuestionId);

  RealmResults<ActionEvaluationResult> getActionEvaluationResultsForSameQuestion(String questionId, String responseId, String userQueryLabelId, String onwardQuestionId);

  RealmResults<ActionEvaluationResult> getActionEvaluationResultsForGroupQuestion(String questionId, String responseId);

  RealmResults<ActionEvaluationResult> getActionEvaluationResultForLabelWithShowAction(String labelId, String responseId, String questionId, String repeatIndex);

  VisibilityStatus getQuestionVisibilityStatus(String questionId, String responseId, String parentId, String repeatIndex);

  VisibilityStatus getLabelVisibilityStatus(String responseId, String groupId, String groupLabelId);

  /**
   * repeatIndex is a String throughout this interface, so each repeat must be passed in the same
   * textual form wherever it is stored and matched.
   */
  void removeVisibilityAndActionResultsForRepeatChildQuestions(String responseId, String parentQuestionId, String repeatIndex);

  void removeVisibilityAndEvaluationResultsForResponse(String responseId);

  RealmResults<Rule> getAllShowRulesTargetQuestionId(String formId, String targetId);

  VisibilityStatus updateOrCreateQuestionVisibilityStatus(String questionId, String responseId, String parentQuestionId, String repeatIndex, boolean visibility, int attempts, boolean isSynced);

  RealmResults<VisibilityStatus> getQuestionVisibilityStatusByResponseId(String responseId, String questionId, String parentQuestionId, boolean visibility);

  RealmResults<Action> getActionsByOperandSourceId(String sourceId);

  RealmResults<Action> getActiveActionsByRuleId(String ruleServerId);

  RealmResults<CriteriaEvaluationResult> getCriteriaEvaluationResultsForRule(String ruleId, String questionId, String responseId, String repeatIndex);

  RealmResults<Action> getActionsByRuleId(String ruleServerId);

  RealmResults<VisibilityStatus> getQuestionVisibilityStatusByResponseId(String responseId, boolean visibility);

  RealmResults<VisibilityStatus> getQuestionVisibilityStatusByGroupIdWhichAreTrueForParentList(String requiredGroupId, String questionId);
}
