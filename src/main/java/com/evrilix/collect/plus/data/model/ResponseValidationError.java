/*
 * Realm model gathering identifiers for a response, form, user, device and revision, plus state
 * and source strings, the response and form as strings, linked AppVersion and FormRevision
 * objects, and lists of Value messages and RuleComputationLog entries. Every persisted field is
 * reached through a realmGet$/realmSet$ pair so a Realm proxy can serve it, while errors is a
 * plain ArrayList with no such pair. The constructor sets source to "android", getErrors never
 * returns null, and toString prints every field.
 */
package com.evrilix.collect.plus.data.model;

import com.evrilix.collect.plus.questionnaire.rules.dao.RuleComputationLog;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.gb;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;

public class ResponseValidationError extends RealmObject implements gb {
    /**
     * String names of the fields, matching their declared names, for code that looks fields up by
     * name; errors has no constant.
     */
    public static final String RESPONSE_ID = "responseId";
    public static final String OBJECT_ID = "objectId";
    public static final String FORM_ID = "formId";
    public static final String STATE = "state";
    public static final String USER_ID = "userId";
    public static final String DEVICE_ID = "deviceId";
    public static final String REVISION_ID = "revisionId";
    public static final String MESSAGES = "messages";
    public static final String APP_VERSION = "appVersion";
    public static final String FORM_REVISION = "formRevision";
    public static final String SOURCE = "source";
    public static final String RESPONSE = "response";
    public static final String FORM = "form";
    public static final String RULE_COMPUTATION_LOGS = "ruleComputationLogs";

    private String responseId;

    private String objectId;

    private String formId;
    private String state;
    private String userId;
    private String deviceId;
    private String revisionId;
    /**
     * Typed RealmList here, though the realmGet$/realmSet$ pair below uses the raw RealmList type;
     * the public getter and setter restore the element type.
     */
    private RealmList<Value> messages;
    private AppVersion appVersion;
    private FormRevision formRevision;
    private String source;
    private String response;
    private String form;
    private RealmList<RuleComputationLog> ruleComputationLogs;
    /**
     * A plain java.util.ArrayList with no realmGet$/realmSet$ pair, so getErrors, setErrors and
     * toString read and write it directly rather than through the accessors a Realm proxy
     * overrides.
     */
    private ArrayList<String> errors;

    public ResponseValidationError() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Runs after context injection, so a proxy already has its context when the default is
        // written through realmSet$source. Every new instance therefore starts with source equal
        // to "android" until setSource replaces it.
        realmSet$source("android");
    }

    /**
     * On null, a new empty list is returned and not stored: after setErrors(null),
     * getErrors().add("x") leaves the next getErrors() empty. Once a list is set, that same list
     * object is returned, so changes to it are seen by this object.
     */
    public ArrayList<String> getErrors() {
        if (this.errors == null) {
            return new ArrayList<>();
        } else {
            return errors;
        }
    }

    public String getObjectId() {
        return realmGet$objectId();
    }

    public void setObjectId(String objectId) {
        realmSet$objectId(objectId);
    }

    /**
     * Keeps the caller's list itself, not a copy, and accepts null, which getErrors turns into an
     * empty list.
     */
    public void setErrors(ArrayList<String> errors) {
        this.errors = errors;
    }

    /**
     * Returns whatever realmGet$messages gives: the field on a plain instance, which is null until
     * set, or a proxy's value.
     */
    public RealmList<Value> getMessages() {
        return realmGet$messages();
    }

    public void setMessages(RealmList<Value> messages) {
        realmSet$messages(messages);
    }

    public String getResponseId() {
        return realmGet$responseId();
    }

    public void setResponseId(String responseId) {
        realmSet$responseId(responseId);
    }

    public String getFormId() {
        return realmGet$formId();
    }

    public void setFormId(String formId) {
        realmSet$formId(formId);
    }

    public String getState() {
        return realmGet$state();
    }

    public void setState(String state) {
        realmSet$state(state);
    }

    public String getUserId() {
        return realmGet$userId();
    }

    public void setUserId(String userId) {
        realmSet$userId(userId);
    }

    public String getDeviceId() {
        return realmGet$deviceId();
    }

    public void setDeviceId(String deviceId) {
        realmSet$deviceId(deviceId);
    }

    public String getRevisionId() {
        return realmGet$revisionId();
    }

    public void setRevisionId(String revisionId) {
        realmSet$revisionId(revisionId);
    }

    public AppVersion getAppVersion() {
        return realmGet$appVersion();
    }

    public void setAppVersion(AppVersion appVersion) {
        realmSet$appVersion(appVersion);
    }

    public FormRevision getFormRevision() {
        return realmGet$formRevision();
    }

    public void setFormRevision(FormRevision formRevision) {
        realmSet$formRevision(formRevision);
    }

    public String getSource() {
        return realmGet$source();
    }

    public void setSource(String source) {
        realmSet$source(source);
    }

    /**
     * response and form are stored as strings, not as linked objects, unlike appVersion and
     * formRevision.
     */
    public String getResponse() {
        return realmGet$response();
    }

    public void setResponse(String response) {
        realmSet$response(response);
    }

    public String getForm() {
        return realmGet$form();
    }

    public void setForm(String form) {
        realmSet$form(form);
    }

    public RealmList<RuleComputationLog> getRuleComputationLogs() {
        return realmGet$ruleComputationLogs();
    }

    public void setRuleComputationLogs(RealmList<RuleComputationLog> ruleComputationLogs) {
        realmSet$ruleComputationLogs(ruleComputationLogs);
    }

    @Override
    public String toString() {
        // Reads every persisted field through its realmGet$ method so a proxy reports stored
        // values, but reads errors straight from the field. A null errors prints as "null" here,
        // while getErrors would give an empty list. Lists print using their own toString.
        return "ResponseValidationError{" +
                "responseId='" + realmGet$responseId() + '\'' +
                ", objectId='" + realmGet$objectId() + '\'' +
                ", formId='" + realmGet$formId() + '\'' +
                ", state='" + realmGet$state() + '\'' +
                ", userId='" + realmGet$userId() + '\'' +
                ", deviceId='" + realmGet$deviceId() + '\'' +
                ", revisionId='" + realmGet$revisionId() + '\'' +
                ", messages=" + realmGet$messages() +
                ", appVersion=" + realmGet$appVersion() +
                ", formRevision=" + realmGet$formRevision() +
                ", source='" + realmGet$source() + '\'' +
                ", response='" + realmGet$response() + '\'' +
                ", form='" + realmGet$form() + '\'' +
                ", ruleComputationLogs=" + realmGet$ruleComputationLogs() +
                ", errors=" + errors +
                '}';
    }

    @Override
    public AppVersion realmGet$appVersion() {
        return appVersion;
    }

    @Override
    public String realmGet$deviceId() {
        return deviceId;
    }

    @Override
    public String realmGet$form() {
        return form;
    }

    @Override
    public String realmGet$formId() {
        return formId;
    }

    @Override
    public FormRevision realmGet$formRevision() {
        return formRevision;
    }

    /**
     * Raw RealmList return, matching the raw setter below; the element type is known only to the
     * typed getMessages/setMessages.
     */
    @Override
    public RealmList realmGet$messages() {
        return messages;
    }

    @Override
    public String realmGet$objectId() {
        return objectId;
    }

    @Override
    public String realmGet$response() {
        return response;
    }

    @Override
    public String realmGet$responseId() {
        return responseId;
    }

    @Override
    public String realmGet$revisionId() {
        return revisionId;
    }

    /**
     * Same raw-type pattern as messages, for the RuleComputationLog list.
     */
    @Override
    public RealmList realmGet$ruleComputationLogs() {
        return ruleComputationLogs;
    }

    @Override
    public String realmGet$source() {
        return source;
    }

    @Override
    public String realmGet$state() {
        return state;
    }

    @Override
    public String realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$appVersion(AppVersion appVersion) {
        this.appVersion = appVersion;
    }

    @Override
    public void realmSet$deviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public void realmSet$form(String form) {
        this.form = form;
    }

    @Override
    public void realmSet$formId(String formId) {
        this.formId = formId;
    }

    @Override
    public void realmSet$formRevision(FormRevision formRevision) {
        this.formRevision = formRevision;
    }

    /**
     * Stores the given list reference as is; an empty list and null stay distinct.
     */
    @Override
    public void realmSet$messages(RealmList messages) {
        this.messages = messages;
    }

    @Override
    public void realmSet$objectId(String objectId) {
        this.objectId = objectId;
    }

    @Override
    public void realmSet$response(String response) {
        this.response = response;
    }

    @Override
    public void realmSet$responseId(String responseId) {
        this.responseId = responseId;
    }

    @Override
    public void realmSet$revisionId(String revisionId) {
        this.revisionId = revisionId;
    }

    @Override
    public void realmSet$ruleComputationLogs(RealmList ruleComputationLogs) {
        this.ruleComputationLogs = ruleComputationLogs;
    }

    /**
     * Also called by the constructor to write the default source.
     */
    @Override
    public void realmSet$source(String source) {
        this.source = source;
    }

    @Override
    public void realmSet$state(String state) {
        this.state = state;
    }

    @Override
    public void realmSet$userId(String userId) {
        this.userId = userId;
    }
}
