/*
 * Holds one stored query as a Realm row: its id, the form and monitoring form it applies to, an
 * active flag, an operator kept as text, a list of QueryCondition entries, and creation and update
 * times. The string constants give the persisted field names used to build Realm queries, and
 * setters on a managed instance must run inside a write transaction.
 */
package com.evrilix.collect.plus.data.model;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.Date;

public class Query extends RealmObject {

    /**
     * Field names for Realm queries; for example, where(Query.class).equalTo(FORM_ID, id) filters
     * on the formId field.
     */
    public static final String OBJECT_ID = "objectId";
    public static final String FORM_ID = "formId";
    public static final String BASELINE_FORM_ID = "baselineFormId";
    public static final String MONITORING_FORM_ID = "monitoringFormId";
    public static final String IS_ACTIVE = "isActive";
    public static final String OPERATOR = "operator";
    public static final String QUERY_CONDITIONS = "queryConditions";
    public static final String CREATED_AT = "createdAt";
    public static final String UPDATED_AT = "updatedAt";

    private String objectId;

    private String formId;

    private String monitoringFormId;

    private boolean isActive;

    /**
     * Kept as free text; this class never checks it against a fixed set of values.
     */
    private String operator;

    /**
     * To-many link to QueryCondition rows; it is null on a new unmanaged instance until it is set.
     */
    private RealmList<QueryCondition> queryConditions;

    private Date createdAt;

    private Date updatedAt;

    /**
     * Realm needs a public no-argument constructor to build instances when reading results.
     */
    public Query() {

    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public String getFormId() {
        return formId;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public String getMonitoringFormId() {
        return monitoringFormId;
    }

    public void setMonitoringFormId(String monitoringFormId) {
        this.monitoringFormId = monitoringFormId;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public RealmList<QueryCondition> getQueryConditions() {
        return queryConditions;
    }

    public void setQueryConditions(RealmList<QueryCondition> queryConditions) {
        this.queryConditions = queryConditions;
    }
}
