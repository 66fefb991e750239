/*
 * Stores one rule as a Realm object: ids tying it to a form and revision, an operator string,
 * optional and active flags, one linked RuleType, and lists of operands, actions and criteria.
 * Every public getter and setter forwards to a realmGet$ or realmSet$ method. On a plain instance
 * those methods use the private fields. A Realm proxy subclass overrides them to read and write
 * the stored row instead. The string constants name the fields, and the dotted ones are link paths
 * for queries that reach into related objects.
 */
package com.evrilix.collect.plus.data.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.gv;
import io.realm.internal.RealmObjectProxy;

public class Rule extends RealmObject implements gv {

    /**
     * Each constant's value must equal its field's name exactly, because queries look fields up by
     * these strings. Renaming a field without changing its constant breaks every query that uses
     * it.
     */
    public static final String OBJECT_ID = "objectId";
    public static final String FORM_ID = "formId";
    public static final String REVISION_ID = "revisionId";
    public static final String IS_ACTIVE = "isActive";
    public static final String IS_OPTIONAL = "isOptional";
    public static final String ACTIONS = "actions";
    /**
     * A dotted path follows a link into the related objects, so "actions.targetId" filters rules
     * by the targetId of the actions in their list.
     */
    public static final String ACTIONS_TARGETID = ACTIONS + ".targetId";
    public static final String OPERANDS = "operands";
    public static final String OPERANDS_SOURCE_ID = OPERANDS + ".sourceId";
    public static final String RULE_TYPE = "ruleType";
    public static final String OPERATOR = "operator";
    public static final String CRITERIA = "criteria";
    /**
     * This path takes two hops, through criteria and then each criterion's operands, and gives
     * "criteria.operands.sourceId".
     */
    public static final String CRITERIA_OPERANDS_SOURCE_ID = CRITERIA + "."
            + OPERANDS_SOURCE_ID;
    public static final String CRITERIA_OPERATOR = CRITERIA + "." + OPERATOR;
    /**
     * This resolves to "actions.settings.source", which goes one level deeper, into a settings
     * object held by each action.
     */
    public static final String ACTION_SETTINGS_SOURCE = ACTIONS + ".settings.source";
    /**
     * These paths, "ruleType.isPlugin" and "ruleType.code", reach through the single RuleType link
     * rather than a list.
     */
    public static final String RULETYPE_IS_PLUGIN = RULE_TYPE + ".isPlugin";
    public static final String RULETYPE_CODE = RULE_TYPE + ".code";

    private String objectId;
    private String formId;
    private String revisionId;
    private String operator;
    private boolean isOptional;
    /**
     * On an instance built with new, this stays null until setRuleType is called.
     */
    private RuleType ruleType;
    /**
     * The list fields stay null on an instance built with new until a setter runs, so callers must
     * check them before iterating.
     */
    private RealmList<Operand> operands;
    private RealmList<Action> actions;
    private boolean isActive;
    private RealmList<Criteria> criteria;

    public Rule() {
        // Managed proxies need their Realm context set up on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The field is named isOptional but the setter is setOptional, which is why the IS_OPTIONAL
     * constant follows the field and not the accessor.
     */
    public boolean isOptional() {
        return realmGet$isOptional();
    }

    public void setOptional(boolean optional) {
        realmSet$isOptional(optional);
    }

    public String getObjectId() {
        return realmGet$objectId();
    }

    public void setObjectId(String objectId) {
        realmSet$objectId(objectId);
    }

    public String getFormId() {
        return realmGet$formId();
    }

    public void setFormId(String formId) {
        realmSet$formId(formId);
    }

    public String getRevisionId() {
        return realmGet$revisionId();
    }

    public void setRevisionId(String revisionId) {
        realmSet$revisionId(revisionId);
    }

    public String getOperator() {
        return realmGet$operator();
    }

    public void setOperator(String operator) {
        realmSet$operator(operator);
    }

    public RealmList<Criteria> getCriteria() {
        return realmGet$criteria();
    }

    public void setCriteria(RealmList<Criteria> criteria) {
        realmSet$criteria(criteria);
    }

    public RuleType getRuleType() {
        return realmGet$ruleType();
    }

    public void setRuleType(RuleType ruleType) {
        realmSet$ruleType(ruleType);
    }

    public RealmList<Operand> getOperands() {
        return realmGet$operands();
    }

    public void setOperands(RealmList<Operand> operands) {
        realmSet$operands(operands);
    }

    public RealmList<Action> getActions() {
        return realmGet$actions();
    }

    public void setActions(RealmList<Action> actions) {
        realmSet$actions(actions);
    }

    public boolean isActive() {
        return realmGet$isActive();
    }

    public void setActive(boolean active) {
        realmSet$isActive(active);
    }

    /**
     * The public getters call these methods rather than the fields, so the same code works whether
     * a proxy overrides them or not.
     */
    @Override
    public RealmList realmGet$actions() {
        return actions;
    }

    @Override
    public RealmList realmGet$criteria() {
        return criteria;
    }

    @Override
    public String realmGet$formId() {
        return formId;
    }

    @Override
    public boolean realmGet$isActive() {
        return isActive;
    }

    @Override
    public boolean realmGet$isOptional() {
        return isOptional;
    }

    @Override
    public String realmGet$objectId() {
        return objectId;
    }

    @Override
    public RealmList realmGet$operands() {
        return operands;
    }

    @Override
    public String realmGet$operator() {
        return operator;
    }

    @Override
    public String realmGet$revisionId() {
        return revisionId;
    }

    @Override
    public RuleType realmGet$ruleType() {
        return ruleType;
    }

    /**
     * The setters here only swap references; on a plain instance nothing reaches the database
     * until the object is copied into a Realm.
     */
    @Override
    public void realmSet$actions(RealmList actions) {
        this.actions = actions;
    }

    @Override
    public void realmSet$criteria(RealmList criteria) {
        this.criteria = criteria;
    }

    @Override
    public void realmSet$formId(String formId) {
        this.formId = formId;
    }

    @Override
    public void realmSet$isActive(boolean isActive) {
        this.isActive = isActive;
    }

    @Override
    public void realmSet$isOptional(boolean isOptional) {
        this.isOptional = isOptional;
    }

    @Override
    public void realmSet$objectId(String objectId) {
        this.objectId = objectId;
    }

    @Override
    public void realmSet$operands(RealmList operands) {
        this.operands = operands;
    }

    @Override
    public void realmSet$operator(String operator) {
        this.operator = operator;
    }

    @Override
    public void realmSet$revisionId(String revisionId) {
        this.revisionId = revisionId;
    }

    @Override
    public void realmSet$ruleType(RuleType ruleType) {
        this.ruleType = ruleType;
    }
}
