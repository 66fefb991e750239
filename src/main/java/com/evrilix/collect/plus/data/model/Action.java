/*
 * Defines a Realm-persisted action record: string ids and type tags, an operator, a list of
 * Operand objects, a link to one ActionSettings, and an active flag. The public string constants
 * hold the persisted field names, so queries can refer to fields without repeating literals. Each
 * getter and setter pairs with one private field. toString joins every field into one line and
 * uses the linked objects' own toString for the operand list and settings.
 */
package com.evrilix.collect.plus.data.model;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Action Realm Model
 */
public class Action extends RealmObject {

    /**
     * Field Names
     */
    public static final String IS_ACTIVE = "isActive";
    /**
     * Each constant must match its field name exactly, because Realm looks up these strings when a
     * query runs; renaming a field without its constant breaks every query that uses it.
     */
    public static final String OBJECT_ID = "objectId";
    public static final String OPERANDS = "operands";
    /**
     * This dotted path reaches through the operands list into each linked Operand's sourceId, so
     * actions can be filtered by their operands.
     */
    public static final String OPERANDS_SOURCEID = "operands.sourceId";
    public static final String OPERATOR = "operator";
    public static final String RULE_ID = "ruleId";
    public static final String SETTINGS = "settings";
    public static final String TARGET_ID = "targetId";
    public static final String TARGET_TYPE = "targetType";
    public static final String TYPE_ID = "typeId";

    private String objectId;

    private String typeId;

    private String targetType;

    private String targetId;
    private String operator;
    private RealmList<Operand> operands;
    private String ruleId;
    /**
     * The field is named isActive while the accessors are isActive() and setActive, so queries
     * must use IS_ACTIVE and not a name derived from the accessors.
     */
    private boolean isActive;
    private ActionSettings settings;

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public RealmList<Operand> getOperands() {
        return operands;
    }

    public void setOperands(RealmList<Operand> operands) {
        this.operands = operands;
    }

    public String getRuleId() {
        return ruleId;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public ActionSettings getSettings() {
        return settings;
    }

    public void setSettings(ActionSettings settings) {
        this.settings = settings;
    }

    /**
     * The string is built by repeated concatenation, and null fields print as "null". Operands and
     * settings print through their own toString, so an ActionSettings shows up nested inside these
     * braces.
     */
    @Override public String toString() {
        String toString = "";

        toString += "Action{";
        toString += "objectId='" + objectId + '\'';
        toString += ", typeId='" + typeId + '\'';
        toString += ", ruleId='" + ruleId + '\'';
        toString += ", targetType='" + targetType + '\'';
        toString += ", targetId='" + targetId + '\'';
        toString += ", operator='" + operator + '\'';
        toString += ", operands=" + operands;
        toString += ", isActive=" + isActive;
        toString += ", settings=" + settings;
        toString += "}";

        return toString;
    }
}
