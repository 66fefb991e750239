/*
 * Records the boolean outcome of evaluating a condition, keyed by a unique id and tied to a
 * response, condition, group and group label through their id strings. The public getters and
 * setters only forward to realmGet$ and realmSet$ accessors, which alone read or write the fields,
 * so a Realm proxy that overrides them can serve stored values instead. The string constants spell
 * each field's name for building queries; isResult and setResult map to the field named by RESULT.
 */
package com.evrilix.collect.plus.data.model;

import io.realm.RealmObject;
import io.realm.bt;
import io.realm.internal.RealmObjectProxy;

public class CriteriaEvaluationResult extends RealmObject implements bt {

    public static final String OBJECT_ID ="objectId";
    private String objectId;

    public static final String GROUP_LABEL_ID = "groupLabelId";
    private String groupLabelId;

    /**
     * uniqueId and objectId are separate fields with separate setters; nothing here derives one
     * from the other, so each one a query relies on must be set on its own.
     */
    public static final String UNIQUE_ID ="uniqueId";
    private String uniqueId;

    public static final String RESPONSE_ID = "responseId";
    private String responseId;

    public static final String CONDITION_ID ="conditionId";
    private String conditionId;

    public static final String GROUP_ID = "groupId";
    private String groupId;

    /**
     * Defaults to false on an unmanaged instance until setResult is called, so a fresh object
     * reads as false.
     */
    public static final String RESULT = "result";
    private boolean result;

    public CriteriaEvaluationResult() {
        // Runs only for proxy instances, attaching the object context before any accessor call;
        // plain instances keep their data in the fields below.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getUniqueId() {
        return realmGet$uniqueId();
    }

    public void setUniqueId(String uniqueId) {
        realmSet$uniqueId(uniqueId);
    }

    public String getObjectId() {
        return realmGet$objectId();
    }

    public void setObjectId(String objectId) {
        realmSet$objectId(objectId);
    }

    public String getResponseId() {
        return realmGet$responseId();
    }

    public void setResponseId(String responseId) {
        realmSet$responseId(responseId);
    }

    public String getConditionId() {
        return realmGet$conditionId();
    }

    public void setConditionId(String conditionId) {
        realmSet$conditionId(conditionId);
    }

    public boolean isResult() {
        return realmGet$result();
    }

    public void setResult(boolean result) {
        realmSet$result(result);
    }

    public String getGroupId() {
        return realmGet$groupId();
    }

    public void setGroupId(String groupId) {
        realmSet$groupId(groupId);
    }

    public String getGroupLabelId() {
        return realmGet$groupLabelId();
    }

    public void setGroupLabelId(String groupLabelId) {
        realmSet$groupLabelId(groupLabelId);
    }

    @Override
    public String realmGet$conditionId() {
        return conditionId;
    }

    @Override
    public String realmGet$groupId() {
        return groupId;
    }

    @Override
    public String realmGet$groupLabelId() {
        return groupLabelId;
    }

    @Override
    public String realmGet$objectId() {
        return objectId;
    }

    @Override
    public String realmGet$responseId() {
        return responseId;
    }

    @Override
    public boolean realmGet$result() {
        return result;
    }

    @Override
    public String realmGet$uniqueId() {
        return uniqueId;
    }

    @Override
    public void realmSet$conditionId(String conditionId) {
        this.conditionId = conditionId;
    }

    @Override
    public void realmSet$groupId(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public void realmSet$groupLabelId(String groupLabelId) {
        this.groupLabelId = groupLabelId;
    }

    @Override
    public void realmSet$objectId(String objectId) {
        this.objectId = objectId;
    }

    @Override
    public void realmSet$responseId(String responseId) {
        this.responseId = responseId;
    }

    @Override
    public void realmSet$result(boolean result) {
        this.result = result;
    }

    @Override
    public void realmSet$uniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }
}
