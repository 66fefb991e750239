/*
 * Stores one criterion as a Realm object: an operator string, a list of Operand objects, the rule
 * it belongs to and an active flag, with a string constant naming each stored field for queries.
 * Each public getter and setter forwards to a realmGet$ or realmSet$ accessor, and only those
 * accessors touch the fields, so a Realm proxy subclass that overrides them can redirect reads and
 * writes to the stored row.
 */
package com.evrilix.collect.plus.data.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.bv;
import io.realm.internal.RealmObjectProxy;

public class Criteria extends RealmObject implements bv {

    public static final String OBJECT_ID ="objectId";
    private String objectId;


    public static final String RULE_ID ="ruleId";
    private String ruleId;

    /**
     * A dotted path, not a field of this class: it reaches isActive through a field called
     * criteria on whatever model is being queried.
     */
    public static final String CRITERIA_IS_ACTIVE = "criteria.isActive";

    public static final String OPERATOR ="operator";
    private String operator;


    public static final String OPERANDS = "operands";
    private RealmList<Operand> operands;

    public static final String IS_ACTIVE ="isActive";
    private boolean isActive;

    public Criteria() {
        // Only a proxy instance gets its object context injected; a plain instance built with new
        // skips this and keeps its values in the Java fields.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getObjectId() {
        return realmGet$objectId();
    }

    public void setObjectId(String objectId) {
        realmSet$objectId(objectId);
    }

    public String getOperator() {
        return realmGet$operator();
    }

    public String getRuleId() {
        return realmGet$ruleId();
    }

    public void setRuleId(String ruleId) {
        realmSet$ruleId(ruleId);
    }

    public void setOperator(String operator) {
        realmSet$operator(operator);
    }

    /**
     * Returns the list object itself, so adding to or removing from it changes this criterion's
     * operands; null until a list is set on an unmanaged instance.
     */
    public RealmList<Operand> getOperands() {
        return realmGet$operands();
    }

    public void setOperands(RealmList<Operand> operands) {
        realmSet$operands(operands);
    }

    public boolean isActive() {
        return realmGet$isActive();
    }

    public void setActive(boolean active) {
        realmSet$isActive(active);
    }

    @Override
    public boolean realmGet$isActive() {
        return isActive;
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
    public String realmGet$ruleId() {
        return ruleId;
    }

    @Override
    public void realmSet$isActive(boolean isActive) {
        this.isActive = isActive;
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
    public void realmSet$ruleId(String ruleId) {
        this.ruleId = ruleId;
    }
}
