/*
 * Defines a Realm-persisted record of one boolean outcome for an action. It stores which response
 * the outcome belongs to, the target and group it concerns, and the action and target types as
 * strings. It holds only plain values, with no links to other Realm objects, and its constants
 * give the persisted field names for queries. Getters and setters map one to one onto the private
 * fields.
 */
package com.evrilix.collect.plus.data.model;

import io.realm.RealmObject;

/**
 * ActionEvaluationResult Realm Model
 */
public class ActionEvaluationResult extends RealmObject {

    /**
     * Field Names
     */
    public static final String ACTION_TYPE = "actionType";
    public static final String GROUP_ID = "groupId";
    public static final String GROUP_LABEL_ID = "groupLabelId";
    public static final String ID = "id";
    public static final String RESPONSE_ID = "responseId";
    public static final String RESULT = "result";
    public static final String TARGET_ID = "targetId";
    public static final String TARGET_TYPE = "targetType";
    /**
     * The id and uniqueId values are kept in separate fields, and neither carries a primary-key
     * annotation, so this class does not enforce uniqueness for either one.
     */
    public static final String UNIQUE_ID = "uniqueId";

    private String id;

    private String responseId;

    private String uniqueId;

    private String targetId;

    private String groupId;
    private String groupLabelId;

    private String actionType;
    private String targetType;
    /**
     * A boolean field defaults to false, so a record saved without calling setResult reads as
     * false.
     */
    private boolean result;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getResponseId() {
        return responseId;
    }

    public void setResponseId(String responseId) {
        this.responseId = responseId;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupLabelId() {
        return groupLabelId;
    }

    public void setGroupLabelId(String groupLabelId) {
        this.groupLabelId = groupLabelId;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
