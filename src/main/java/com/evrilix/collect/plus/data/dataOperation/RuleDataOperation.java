/*
 * Stores and queries the rule engine's form data in a Realm database: rules, their criteria and
 * actions, and per-response records of how each criterion and action evaluated and whether each
 * question is visible. The write methods follow one pattern. They look a record up by its key of
 * response, group, group label and item, then either insert a new record with a fresh random id or
 * change the found one inside a write transaction. The read methods are Realm queries that return
 * live results, most limited to active rows and often filtered by a rule type code such as show,
 * repeat, calculate, minLimit or maxLimit. Calls go through the Realm given at construction,
 * except the methods that take a transaction Realm and query that one instead.
 */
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

public class RuleDataOperation implements IRuleDataOperation {

    /**
     * Every query and write here runs on this instance, so the results returned are live views
     * bound to it and to the thread that opened it; they stay usable only while it stays open.
     */
    private Realm realm;

    public RuleDataOperation(Realm realm) {
        this.realm = realm;
    }

    /**
     * Upserts one criterion's outcome keyed by response, group, label and criterion object id.
     * Example: a first call for criterion C in response R, group G, label L with true inserts a
     * row holding true; a later call with false finds that row and only flips its result, keeping
     * its id and condition id.
     */
    @Override
    public void updateOrCreateCriteriaEvaluationResult(Criteria criteria, String responseId, String groupId, String groupLabelId, boolean evaluationResult) {
        CriteriaEvaluationResult criteriaEvaluationResult = getCriteriaEvaluationResult(responseId,
                groupId, groupLabelId, criteria.getObjectId());

        if (criteriaEvaluationResult == null) {
            createCriteriaEvaluationResult(criteria, responseId, groupId, groupLabelId, evaluationResult);
        } else {
            updateCriteriaEvaluationResult(criteriaEvaluationResult, evaluationResult);
        }
    }

    /**
     * Builds a standalone record with a new random unique id and copies the criterion's rule id
     * into conditionId, the field getCriteriaEvaluationResultsForRule filters on. It opens its own
     * write transaction, so it must not be called while one is already open on this Realm, as
     * Realm transactions cannot nest.
     */
    private void createCriteriaEvaluationResult(Criteria criteria, String responseId, String groupId,
                                                String groupLabelId, boolean evaluationResult) {
        CriteriaEvaluationResult criteriaEvaluationResult = new CriteriaEvaluationResult();
        criteriaEvaluationResult.setUniqueId(AppUtils.getRandomUniqueId());
        criteriaEvaluationResult.setObjectId(criteria.getObjectId());
        criteriaEvaluationResult.setConditionId(criteria.getRuleId());
        criteriaEvaluationResult.setResponseId(responseId);
        criteriaEvaluationResult.setGroupId(groupId);
        criteriaEvaluationResult.setGroupLabelId(groupLabelId);
        criteriaEvaluationResult.setResult(evaluationResult);
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(criteriaEvaluationResult);
        realm.commitTransaction();
    }

    /**
     * The record comes from a query, so it is managed and its setter must run inside a write
     * transaction, otherwise Realm throws.
     */
    private void updateCriteriaEvaluationResult(CriteriaEvaluationResult criteriaEvaluationResult, boolean evaluationResult) {
        realm.beginTransaction();
        criteriaEvaluationResult.setResult(evaluationResult);
        realm.commitTransaction();
    }

    /**
     * Returns the first match on all four key fields, or null when none exists; the upsert method
     * relies on that null to choose the insert path.
     */
    @Override
    public CriteriaEvaluationResult getCriteriaEvaluationResult(String responseId, String groupId, String groupLabelId,
                                                                String objectId) {
        return realm.where(CriteriaEvaluationResult.class)
                .equalTo("responseId", responseId)
                .equalTo("groupId", groupId)
                .equalTo("groupLabelId", groupLabelId)
                .equalTo("objectId", objectId)
                .findFirst();
    }

    /**
     * Collects every criterion outcome stored for one rule in one group label of a response by
     * matching the conditionId written at creation; empty when none was recorded yet.
     */
    @Override
    public RealmResults<CriteriaEvaluationResult> getCriteriaEvaluationResultsForRule(String ruleId, String groupId, String groupLabelId, String responseId) {
        return realm.where(CriteriaEvaluationResult.class)
                .equalTo("conditionId", ruleId)
                .equalTo("groupId", groupId)
                .equalTo("groupLabelId", groupLabelId)
                .equalTo("responseId", responseId)
                .findAll();
    }

    /**
     * Upserts one action's outcome keyed by action id, target id, group, label and response. The
     * rule type code is written only when the row is created; a later call with a different code
     * changes only the result and leaves the stored actionType as it was.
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

    /**
     * Null when no row matches all five fields, which sends the caller to the create path.
     */
    private ActionEvaluationResult getActionEvaluationResult(String actionId, String targetId, String groupId, String groupLabelId, String responseId) {
        return realm.where(ActionEvaluationResult.class)
                .equalTo("responseId", responseId)
                .equalTo("id", actionId)
                .equalTo("groupId", groupId)
                .equalTo("groupLabelId", groupLabelId)
                .equalTo("targetId", targetId)
                .findFirst();
    }

    private void updateActionEvaluationResult(ActionEvaluationResult actionEvaluationResult, boolean evaluationResult) {
        realm.beginTransaction();
        actionEvaluationResult.setResult(evaluationResult);
        realm.commitTransaction();
    }

    /**
     * Copies the action's id, target id and target type into a new record with a random unique id,
     * and stores ruleTypeCode as actionType, the field the repeat and show queries below filter
     * on.
     */
    private void createActionEvaluationResult(String responseId, Action action, String groupId, String groupLabelId,
                                              String ruleTypeCode, boolean evaluationResult) {
        ActionEvaluationResult actionEvaluationResult = new ActionEvaluationResult();
        actionEvaluationResult.setUniqueId(AppUtils.getRandomUniqueId());
        actionEvaluationResult.setId(action.getObjectId());
        actionEvaluationResult.setResponseId(responseId);
        actionEvaluationResult.setGroupId(groupId);
        actionEvaluationResult.setGroupLabelId(groupLabelId);
        actionEvaluationResult.setTargetId(action.getTargetId());
        actionEvaluationResult.setTargetType(action.getTargetType());
        actionEvaluationResult.setActionType(ruleTypeCode);
        actionEvaluationResult.setResult(evaluationResult);
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(actionEvaluationResult);
        realm.commitTransaction();
    }

    /**
     * Every action outcome aimed at one target within one label, whatever its rule or type, so a
     * caller can combine the results of several rules acting on the same question.
     */
    @Override
    public RealmResults<ActionEvaluationResult> getActionEvaluationResultsForSameQuestion(String targetId, String groupId, String groupLabelId, String responseId) {
        return realm.where(ActionEvaluationResult.class)
                .equalTo("responseId", responseId)
                .equalTo("groupId", groupId)
                .equalTo("groupLabelId", groupLabelId)
                .equalTo("targetId", targetId)
                .findAll();
    }

    /**
     * Returns the first stored repeat outcome that matches, or null when there is none.
     */
    @Override
    public ActionEvaluationResult getActionEvaluationResultForLabelWithRepeatAction(String targetId, String groupId, String groupLabelId, String responseId) {
        return realm.where(ActionEvaluationResult.class)
                .equalTo("responseId", responseId)
                .equalTo("targetId", targetId)
                .equalTo("actionType", "repeat")
                .findFirst();
    }

    /**
     * The id given is compared with the stored groupId, so this gathers the repeat outcomes of
     * every label of that group in the response.
     */
    @Override
    public RealmResults<ActionEvaluationResult> getActionEvaluationResultsForGroupQuestion(String responseId, String targetId) {
        return realm.where(ActionEvaluationResult.class)
                .equalTo("responseId", responseId)
                .equalTo("groupId", targetId)
                .equalTo("actionType", "repeat")
                .findAll();
    }

    /**
     * Only outcomes written with actionType show are returned; the source id is matched against
     * the stored target id.
     */
    @Override
    public RealmResults<ActionEvaluationResult> getActionEvaluationResultForLabelWithShowAction(String sourceId, String groupId, String groupLabelId, String responseId) {
        return realm.where(ActionEvaluationResult.class)
                .equalTo("responseId", responseId)
                .equalTo("groupId", groupId)
                .equalTo("groupLabelId", groupLabelId)
                .equalTo("targetId", sourceId)
                .equalTo("actionType", "show")
                .findAll();
    }

    /**
     * Realm matches a link path against any element of the operands list, so a criterion is
     * returned when at least one of its operands reads from the given question.
     */
    @Override
    public RealmResults<Criteria> getCriteriaByQuestionId(String sourceId) {
        return realm.where(Criteria.class)
                .equalTo("operands.sourceId", sourceId)
                .equalTo("isActive",true)
                .findAll();
    }

    @Override
    public RealmResults<Action> getActionsByQuestionId(String targetId) {
        return realm.where(Action.class)
                .equalTo("targetId", targetId)
                .equalTo("isActive",true)
                .findAll();
    }

    /**
     * Null when the object id is unknown or the rule is inactive.
     */
    @Override
    public Rule getRuleByObjectId(String ruleObjectId) {
        return realm.where(Rule.class)
                .equalTo("objectId", ruleObjectId)
                .equalTo("isActive",true)
                .findFirst();
    }

    /**
     * Upserts a question's visibility in one label of a response and returns the record. Example:
     * a first call for question Q with version 3 and true inserts a row with visible true and
     * version 3; a later call with version 4 and false updates both fields on that row. isParent
     * is set only on insert and is not changed afterwards.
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

    /**
     * The returned object is the standalone instance built here, not the stored row, because
     * insertOrUpdate does not hand back a managed copy; changes made to it later are not saved,
     * unlike the managed row returned by the update path.
     */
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
        realm.beginTransaction();
        realm.insertOrUpdate(visibilityStatus);
        realm.commitTransaction();
        return visibilityStatus;
    }

    /**
     * Expects a row managed by this Realm, since its setters run inside this Realm's transaction.
     * A null status still opens and commits an empty transaction and comes back as null.
     */
    @Override
    public VisibilityStatus updateQuestionVisibilityStatus(VisibilityStatus visibilityStatus, boolean isCriteriaMetOrNot, int questionVersionNumber) {
        realm.beginTransaction();
        if (visibilityStatus != null) {
            visibilityStatus.setVisible(isCriteriaMetOrNot);
            visibilityStatus.setResponseVersionNumber(questionVersionNumber);
        }
        realm.commitTransaction();
        return visibilityStatus;
    }

    /**
     * Looks up by the same four fields the upsert uses; null when absent.
     */
    @Override
    public VisibilityStatus getQuestionVisibilityStatus(String responseId, String questionId,
                                                        String groupId, String groupLabelId) {
        return realm.where(VisibilityStatus.class)
                .equalTo("responseId", responseId)
                .equalTo("questionId", questionId)
                .equalTo("groupId", groupId)
                .equalTo("groupLabelId", groupLabelId)
                .findFirst();
    }

    /**
     * Lists the statuses of one label of a response, restricted to either parent rows or
     * non-parent rows by isParent.
     */
    @Override
    public RealmResults<VisibilityStatus> getQuestionVisibilityStatusByResponseId(String responseId,
                                                                                  String groupId, String groupLabelId, boolean isParent) {
        return realm.where(VisibilityStatus.class)
                .equalTo("responseId", responseId)
                .equalTo("groupId", groupId)
                .equalTo("groupLabelId", groupLabelId)
                .equalTo("isParent", isParent)
                .findAll();
    }

    /**
     * Keeps only parent rows that are currently visible, across every label of the group in that
     * response.
     */
    @Override
    public RealmResults<VisibilityStatus> getQuestionVisibilityStatusByGroupIdWhichAreTrueForParentList(String responseId, String groupId) {
        RealmResults<VisibilityStatus> visibilityStatuses = realm.where(VisibilityStatus.class)
                .equalTo("groupId", groupId)
                .equalTo("responseId", responseId)
                .equalTo("isParent", true)
                .equalTo("isVisible", true)
                .findAll();

        return visibilityStatuses;
    }

    /**
     * Same as the four-argument form but spans all groups and labels of the response.
     */
    @Override
    public RealmResults<VisibilityStatus> getQuestionVisibilityStatusByResponseId(String responseId, boolean isParent) {
        return realm.where(VisibilityStatus.class)
                .equalTo("responseId", responseId)
                .equalTo("isParent", isParent)
                .findAll();
    }

    /**
     * The groupId argument is matched against the stored responseId. Only rows whose
     * responseVersionNumber is after currentGroupVersionNumber are kept.
     */
    @Override
    public RealmList<VisibilityStatus> getUpdatedQuestionVisibilityList(String groupId, int currentGroupVersionNumber, Realm transactionRealm) {
        // Example: with rows at versions 2, 5 and 7 and currentGroupVersionNumber 5, only the row
        // at 7 passes, since greaterThan is strict.
        RealmResults<VisibilityStatus> statusResults = transactionRealm.where(VisibilityStatus.class)
                .equalTo("responseId", groupId)
                .greaterThan("responseVersionNumber", currentGroupVersionNumber)
                .findAll();
        return getQuestionVisibilityRealmList(statusResults);
    }

    /**
     * Takes the Realm to query as a parameter, so it can be used with the Realm handed to an
     * executeTransaction callback as well as with this instance's own.
     */
    @Override
    public RealmResults<VisibilityStatus> getQuestionVisibilityStatusByResponseId(String groupId, Realm transactionRealm) {
        return transactionRealm.where(VisibilityStatus.class)
                .equalTo("responseId", groupId)
                .findAll();
    }

    // Copies the results into a list in reverse order
    private RealmList<VisibilityStatus> getQuestionVisibilityRealmList(RealmResults<VisibilityStatus> statusResults) {
        RealmList<VisibilityStatus> updatedVisibilityStatuses = new RealmList<>();
        int n = statusResults.size();
        // Walks from the last index down to zero. Example: results a, b, c give the list c, b, a;
        // an empty result gives an empty list. The new RealmList is unmanaged but holds the
        // managed rows themselves, so they stay tied to the Realm they were read from.
        for (int i = n - 1; i >= 0; i--) {
            updatedVisibilityStatuses.add(statusResults.get(i));
        }
        return updatedVisibilityStatuses;
    }

    /**
     * Finds active actions that read from the given question through any of their operands.
     */
    @Override
    public RealmResults<Action> getActionsByOperandSourceId(String sourceId) {
        return realm.where(Action.class)
                .equalTo("operands.sourceId", sourceId)
                .equalTo("isActive", true)
                .findAll();
    }

    @Override
    public RealmResults<Criteria> getCriteriaByRuleId(String ruleId) {
        return realm.where(Criteria.class)
                .equalTo("ruleId", ruleId)
                .equalTo("isActive", true)
                .findAll();
    }

    @Override
    public RealmResults<Action> getActiveActionsByRuleId(String ruleId) {
        return realm.where(Action.class)
                .equalTo("ruleId", ruleId)
                .equalTo("isActive", true)
                .findAll();
    }

    /**
     * Unlike getActiveActionsByRuleId, inactive actions are included.
     */
    @Override
    public RealmResults<Action> getActionsByRuleId(String ruleId) {
        return realm.where(Action.class)
                .equalTo("ruleId", ruleId)
                .findAll();
    }

    @Override
    public RealmResults<Rule> getRulesByFormId(String formId) {
        RealmResults<Rule> rules = realm.where(Rule.class)
                .equalTo("isActive", true)
                .equalTo("formId", formId)
                .findAll();

        return rules;
    }


    /**
     * Keeps active rules of the form whose rule type is flagged as a plugin and that have a
     * criterion operand reading from sourceId.
     */
    @Override
    public RealmResults<Rule> getPluginRulesByFormId(String formId , String sourceId) {
        RealmResults<Rule> pluginRules = realm.where(Rule.class)
                .equalTo("isActive",true)
                .equalTo("formId",formId)
                .equalTo("criteria.operands.sourceId",sourceId)
                .equalTo("ruleType.isPlugin",true)
                .findAll();

        return pluginRules;
    }

    /**
     * Works in two steps: collect the rule ids of active actions that target the question, then
     * fetch the active show rules of the form among those ids. Example: two such actions with rule
     * ids r1 and r2 give the array r1, r2, and the rule query keeps only those of the two with
     * code show in formId.
     */
    @Override
    public RealmResults<Rule> getAllShowRulesTargetQuestionId(String formId, String targetId) {

        RealmResults<Action> showActions = realm.where(Action.class)
                .equalTo("targetId",targetId)
                .equalTo("targetType", "QUESTION")
                .equalTo("isActive",true)
                .findAll();

        // Stays null when no active QUESTION action targets targetId. In that case an empty
        // result is returned without running the rule query.
        String[] ruleIds = null;

        if(showActions.size() > 0) {
             // fromIterable with no scheduler runs on the calling thread, so blockingGet returns
             // at once and the Realm objects are read on the thread that owns them.
             List<String> ruleIdList = (Observable.fromIterable(showActions)
                    .map(Action::getRuleId)).toList().blockingGet();

             ruleIds = new String[ruleIdList.size()];
             ruleIdList.toArray(ruleIds);
        }

        if (ruleIds == null) {
            // No rule can be both active and inactive, so this yields an empty live result of the
            // right type instead of null.
            return realm.where(Rule.class).equalTo("isActive", true).equalTo("isActive", false).findAll();
        }

        RealmResults<Rule> results = realm.where(Rule.class)
                .in("objectId",ruleIds).equalTo("isActive",true)
                .equalTo("formId",formId).equalTo("ruleType.code", "show").findAll();


        return results;
    }

    /**
     * Rules with an empty criteria list carry no conditions. This form-wide variant does not
     * filter on isActive, so inactive repeat rules are included.
     */
    @Override
    public RealmResults<Rule> findAllRulesForStaticGroupQuestionByFormId(String formId) {
        RealmResults<Rule> rules = realm.where(Rule.class)
                .equalTo("formId", formId)
                .equalTo("ruleType.code", "repeat")
                .isEmpty("criteria")
                .findAll();
        return rules;
    }

    /**
     * The static and dynamic lookups split the active repeat rules targeting a group by whether
     * their criteria list is empty; together they return the same rules as checkIfGroupHasRules
     * for that group.
     */
    @Override
    public RealmResults<Rule> findRulesForStaticGroupQuestion(String groupId) {
        RealmResults<Rule> rules = realm.where(Rule.class)
                .equalTo("actions.targetId", groupId)
                .equalTo("ruleType.code", "repeat")
                .equalTo("isActive", true)
                .isEmpty("criteria")
                .findAll();
        return rules;
    }

    @Override
    public RealmResults<Rule> findRulesForDynamicGroupQuestion(String groupId) {
        RealmResults<Rule> rules = realm.where(Rule.class)
                .equalTo("actions.targetId", groupId)
                .equalTo("ruleType.code", "repeat")
                .equalTo("isActive", true)
                .isNotEmpty("criteria")
                .findAll();
        return rules;
    }

    @Override
    public RealmResults<Rule> checkIfGroupHasRules(String groupQuestionId) {
        RealmResults<Rule> rules = realm.where(Rule.class)
                .equalTo("isActive", true)
                .equalTo("actions.targetId", groupQuestionId)
                .equalTo("ruleType.code", "repeat").findAll();
        return rules;
    }

    @Override
    public RealmResults<Rule> getRulesWithActionType(String targetId, String ruleTypeCode) {
        RealmResults<Rule> rules = realm.where(Rule.class)
                .equalTo("actions.targetId", targetId)
                .equalTo("ruleType.code", ruleTypeCode)
                .equalTo("isActive", true)
                .findAll();
        return rules;
    }

    /**
     * The bracketed or keeps exactly the two limit codes, while the target and active conditions
     * still apply to every row.
     */
    @Override
    public RealmResults<Rule> getLimitRulesWithActionType(String targetId) {
        RealmResults<Rule> rules = realm.where(Rule.class)
                .equalTo("actions.targetId", targetId).beginGroup()
                .equalTo("ruleType.code", "minLimit")
                .or().equalTo("ruleType.code", "maxLimit").endGroup()
                .equalTo("isActive", true)
                .findAll();
        return rules;
    }

    @Override
    public RealmResults<Rule> getRulesWithCriteriaType(String sourceId, String ruleTypeCode) {
        RealmResults<Rule> rules = realm.where(Rule.class)
                .equalTo("criteria.operands.sourceId", sourceId)
                .equalTo("criteria.isActive", true)
                .equalTo("ruleType.code", ruleTypeCode)
                .equalTo("isActive", true)
                .findAll();

        return rules;
    }

    @Override
    public RealmResults<Rule> getLimitRulesWithCriteriaType(String sourceId) {
        RealmResults<Rule> rules = realm.where(Rule.class)
                .equalTo("criteria.operands.sourceId", sourceId)
                .equalTo("criteria.isActive", true)
                .beginGroup()
                .equalTo("ruleType.code", "minLimit")
                .or().equalTo("ruleType.code", "maxLimit").endGroup()
                .equalTo("isActive", true)
                .findAll();

        return rules;
    }

    /**
     * Inside the group the two notEqualTo conditions are joined by and, so a rule passes only when
     * its code is neither limit code. Example: show and repeat pass, minLimit fails.
     */
    @Override
    public RealmResults<Rule> getRulesWithRuleTypeNotLimitByCriteria(String sourceId) {
        RealmResults<Rule> rules = realm.where(Rule.class)
                .equalTo("criteria.operands.sourceId", sourceId)
                .equalTo("criteria.isActive", true)
                .beginGroup()
                .notEqualTo("ruleType.code", "minLimit")
                .notEqualTo("ruleType.code", "maxLimit").endGroup()
                .equalTo("isActive", true)
                .findAll();

        return rules;
    }

    /**
     * The or inside the group admits a repeat or a show code and nothing else.
     */
    @Override
    public RealmResults<Rule> getRulesWithRuleTypeSkipOrRepeatByCriteria(String sourceId) {
        RealmResults<Rule> rules = realm.where(Rule.class)
                .equalTo("criteria.operands.sourceId", sourceId)
                .equalTo("criteria.isActive", true)
                .beginGroup()
                .equalTo("ruleType.code", "repeat").or()
                .equalTo("ruleType.code", "show").endGroup()
                .equalTo("isActive", true)
                .findAll();

        return rules;
    }

    /**
     * Delegates to the two-argument form using this instance's Realm.
     */
    @Override
    public RealmResults<VisibilityStatus> getQuestionVisibilityStatusByResponseId(String responseId) {
        return getQuestionVisibilityStatusByResponseId(responseId, realm);
    }

    /**
     * Clears stored visibility and action outcomes of the active repeat-child questions of a child
     * group for one label. The groupId argument is matched against the stored responseId. Example:
     * child group C with repeat-child questions q1 and q2 deletes rows for label L whose
     * questionId or targetId is q1 or q2; rows of other labels stay.
     */
    @Override
    public void removeVisibilityAndActionResultsForRepeatChildQuestions(String groupId, String childGroupId,
                                                                        String labelId) {
        RealmResults<Question> repeatChildQuestions = realm.where(Question.class)
                .equalTo("groupId", childGroupId)
                .equalTo("settings.isRepeatChild", true)
                .equalTo("isActive", true)
                .findAll();

        String[] qIds = (Observable.fromIterable(repeatChildQuestions)
                .map(Question::getObjectId))
                .toList().blockingGet().toArray(new String[repeatChildQuestions.size()]);

        // Returns before opening a transaction when the child group has no active repeat-child
        // questions, so nothing is deleted.
        if (qIds.length == 0) return;

        // executeTransaction commits when the lambda finishes and cancels on an exception, so both
        // deletions apply together or not at all.
        realm.executeTransaction(transactionRealm -> {
            transactionRealm.where(VisibilityStatus.class)
                    .equalTo("responseId", groupId)
                    .equalTo("groupId", childGroupId)
                    .equalTo("groupLabelId", labelId)
                    .in("questionId", qIds)
                    .findAll()
                    .deleteAllFromRealm();

            transactionRealm.where(ActionEvaluationResult.class)
                    .equalTo("responseId", groupId)
                    .equalTo("groupId", childGroupId)
                    .equalTo("groupLabelId", labelId)
                    .in("targetId", qIds)
                    .findAll()
                    .deleteAllFromRealm();
        });
    }

    /**
     * Finds active calculate rules that have a criterion operand reading from the given question.
     */
    @Override
    public RealmResults<Rule> findCalculationRulesByQuestionId(String qId) {
        RealmResults<Rule> rule = realm.where(Rule.class)
                .equalTo("ruleType.code", "calculate")
                .equalTo("isActive", true)
                .equalTo("criteria.operands.sourceId", qId)
                .findAll();
        return rule;
    }

    /**
     * Unlike the calculation lookup above, this also requires isPlugin on the rule itself.
     */
    @Override
    public RealmResults<Rule> findPluginRulesByQuestionId(String targetId) {
        RealmResults<Rule> rules = realm.where(Rule.class)
                .equalTo("ruleType.code", "calculate")
                .equalTo("isPlugin", true)
                .equalTo("isActive", true)
                .equalTo("criteria.operands.sourceId",targetId)
                .findAll();
        return  rules;
    }

    /**
     * Returns the first active calculate rule whose actions target the question, or null; when
     * several match, only one of them comes back.
     */
    @Override
    public Rule findCalculationRuleByAction(String targetId) {
        Rule rule = realm.where(Rule.class)
                .equalTo("ruleType.code", "calculate")
                .equalTo("isActive",true)
                .equalTo("actions.targetId",targetId)
                .findFirst();
        return rule;
    }

    /**
     * Both deletes share one transaction, so the response's visibility rows and action outcomes
     * are removed together.
     */
    @Override
    public void removeVisibilityAndEvaluationResultsForResponse(String responseId) {
        realm.executeTransaction(transactionRealm -> {
            transactionRealm.where(VisibilityStatus.class)
                    .equalTo("responseId", responseId)
                    .findAll()
                    .deleteAllFromRealm();
            transactionRealm.where(ActionEvaluationResult.class)
                    .equalTo("responseId", responseId)
                    .findAll()
                    .deleteAllFromRealm();
        });
    }

    /**
     * Only rows with isParent true are considered.
     */
    @Override
    public VisibilityStatus getLabelVisibilityStatus(String responseId, String groupId, String groupLabelId) {

        // Null when no parent row exists for that label.
        return realm.where(VisibilityStatus.class)
                .equalTo("responseId", responseId).equalTo("isParent",true)
                .equalTo("groupId",groupId).equalTo("groupLabelId",groupLabelId)
                .findFirst();
    }

    /**
     * Includes inactive rules, unlike getRulesByFormId.
     */
    @Override
    public RealmResults<Rule> getAllRulesByFormId(String formId) {
        RealmResults<Rule> rules = realm.where(Rule.class)
                .equalTo("formId", formId)
                .findAll();
        return rules;
    }

    /**
     * Finds active repeat rules that have an active criterion and a criterion operand reading from
     * the given id.
     */
    @Override
    public RealmResults<Rule> findRepeatRulesBySourceId(String labelId) {
        RealmResults<Rule> rules = realm.where(Rule.class)
                .equalTo("criteria.operands.sourceId", labelId)
                .equalTo("criteria.isActive", true)
                .equalTo("ruleType.code", "repeat")
                .equalTo("isActive", true)
                .findAll();
        return rules;
    }
}
