/*
 * FormSettings is a Realm-stored record of per-form switches and limits: draft, submit, edit,
 * delete and resurvey flags, a submission count, audio-audit options, and organization and
 * sample-form flags. Each private field has a plain getter and setter with no checks or
 * cross-field logic. The string constants next to the fields spell field names out, so queries can
 * refer to a field without the name being retyped. toString prints every field for logging.
 */
package com.evrilix.collect.plus.data.model;

import io.realm.RealmObject;

public class FormSettings extends RealmObject {

    /**
     * Unlike the bare names below, this one is a dotted path ending in isResponseDeleteEnabled,
     * which in a Realm query reaches that field through a parent object's link named formSettings.
     */
    public static final String FORM_IS_RESPONSE_DELETE_ALLOWED = "formSettings.isResponseDeleteEnabled";

    /**
     * Each of these strings must stay equal to the field it names, character for character.
     * Renaming a field without changing its constant leaves queries pointing at a name that no
     * longer exists.
     */
    public static final String IS_DRAFTS_DISABLED = "isDraftsDisabled";
    public static final String IS_ONE_TIME_SUBMIT = "isOneTimeSubmit";
    public static final String IS_RESPONSE_EDITABLE = "isResponseEditable";
    public static final String IS_N_TIME_SUBMISSION_ALLOWED = "isNTimeSubmissionAllowed";
    public static final String IS_RESPONSE_DELETE_ALLOWED = "isResponseDeleteAllowed";
    public static final String ALLOWED_SUBMISSIONS = "allowedSubmissions";
    public static final String IS_RESPONSE_DELETE_ENABLED = "isResponseDeleteEnabled";
    public static final String IS_RESURVEY_ENABLED = "isResurveyEnabled";
    public static final String IS_AUDIO_AUDIT_ENABLED = "isAudioAuditEnabled";
    public static final String AUDIO_AUDIT_LENGTH = "audioAuditLength";
    public static final String AUDIO_AUDIT_INTERVAL = "audioAuditInterval";
    public static final String AUDIO_AUDIT_TYPE = "audioAuditType";
    public static final String MAX_AUDITS = "maxAudits";
    public static final String IS_AUDIO_AUDIT_MANDATORY = "isAudioAuditMandatory";
    /**
     * These two match no field here. They sit beside AUDIO_AUDIT_TYPE, the only String setting,
     * and are plain text values rather than field names.
     */
    public static final String AUDIO_AUDIT_CUSTOM = "custom";
    public static final String AUDIO_AUDIT_RANDOM = "random";
    public static final String SHOW_ORGANIZATION_DETAILS = "showOrganizationDetails";
    public static final String IS_SAMPLE_FORM = "isSampleForm";

    /**
     * The constructor sets nothing, so on a new object every boolean starts false and every int
     * starts at zero. A fresh instance therefore allows drafts, allows editing and has
     * allowedSubmissions of 0.
     */
    private boolean isDraftsDisabled;
    private boolean isOneTimeSubmit;
    private boolean isResponseEditable;
    private boolean isResponseDeleteEnabled;
    private boolean isNTimeSubmissionAllowed;
    private boolean isResurveyEnabled;
    private boolean isAudioAuditEnabled;
    private boolean showOrganizationDetails;
    private int allowedSubmissions;
    private int audioAuditLength;
    private int maxAudits;
    private boolean isAudioAuditMandatory;
    /**
     * This is the only reference-typed field, so it is the only one that is null until set, and
     * the setter accepts any string without checking it.
     */
    private String audioAuditType;
    private int audioAuditInterval;
    private boolean isSampleForm;


    /**
     * Realm builds instances through this public no-argument constructor, so it must remain even
     * though it does nothing.
     */
    public FormSettings() {
    }

    public boolean isDraftsDisabled() {
        return isDraftsDisabled;
    }

    public void setDraftsDisabled(boolean draftsDisabled) {
        isDraftsDisabled = draftsDisabled;
    }

    public boolean isOneTimeSubmit() {
        return isOneTimeSubmit;
    }

    public void setOneTimeSubmit(boolean oneTimeSubmit) {
        isOneTimeSubmit = oneTimeSubmit;
    }

    public boolean isResponseEditable() {
        return isResponseEditable;
    }

    public void setResponseEditable(boolean responseEditable) {
        isResponseEditable = responseEditable;
    }

    public boolean isResponseDeleteEnabled() {
        return isResponseDeleteEnabled;
    }

    public void setResponseDeleteEnabled(boolean responseDeleteEnabled) {
        isResponseDeleteEnabled = responseDeleteEnabled;
    }

    public boolean isNTimeSubmissionAllowed() {
        return isNTimeSubmissionAllowed;
    }

    public void setNTimeSubmissionAllowed(boolean NTimeSubmissionAllowed) {
        isNTimeSubmissionAllowed = NTimeSubmissionAllowed;
    }

    public int getAllowedSubmissions() {
        return allowedSubmissions;
    }

    public void setAllowedSubmissions(int allowedSubmissions) {
        this.allowedSubmissions = allowedSubmissions;
    }

    public boolean isResurveyEnabled() {
        return isResurveyEnabled;
    }

    public void setResurveyEnabled(boolean resurveyEnabled) {
        isResurveyEnabled = resurveyEnabled;
    }

    public boolean isAudioAuditEnabled() {
        return isAudioAuditEnabled;
    }

    public void setAudioAuditEnabled(boolean audioAuditEnabled) {
        isAudioAuditEnabled = audioAuditEnabled;
    }

    public int getAudioAuditLength() {
        return audioAuditLength;
    }

    public void setAudioAuditLength(int audioAuditLength) {
        this.audioAuditLength = audioAuditLength;
    }

    public int getAudioAuditInterval() {
        return audioAuditInterval;
    }

    public void setAudioAuditInterval(int audioAuditInterval) {
        this.audioAuditInterval = audioAuditInterval;
    }

    public int getMaxAudits() {
        return maxAudits;
    }

    public void setMaxAudits(int maxAudits) {
        this.maxAudits = maxAudits;
    }

    public boolean isAudioAuditMandatory() {
        return isAudioAuditMandatory;
    }

    public void setAudioAuditMandatory(boolean audioAuditMandatory) {
        isAudioAuditMandatory = audioAuditMandatory;
    }

    public String getAudioAuditType() {
        return audioAuditType;
    }

    public void setAudioAuditType(String audioAuditType) {
        this.audioAuditType = audioAuditType;
    }

    /**
     * Unlike the other flag getters, this one has no "is" prefix, while its setter keeps the usual
     * set prefix.
     */
    public boolean showOrganizationDetails() {
        return showOrganizationDetails;
    }

    public void setShowOrganizationDetails(boolean showOrganizationDetails) {
        this.showOrganizationDetails = showOrganizationDetails;
    }

    public boolean isSampleForm() {
        return isSampleForm;
    }

    public void setSampleForm(boolean sampleForm) {
        isSampleForm = sampleForm;
    }

    @Override
    public String toString() {
        // The order of fields here differs from their declaration order: isAudioAuditMandatory is
        // printed seventh. audioAuditType is wrapped in single quotes, so a null value prints as
        // 'null'.
        return "FormSettings{" +
                "isDraftsDisabled=" + isDraftsDisabled +
                ", isOneTimeSubmit=" + isOneTimeSubmit +
                ", isResponseEditable=" + isResponseEditable +
                ", isResponseDeleteEnabled=" + isResponseDeleteEnabled +
                ", isNTimeSubmissionAllowed=" + isNTimeSubmissionAllowed +
                ", isResurveyEnabled=" + isResurveyEnabled +
                ", isAudioAuditMandatory=" + isAudioAuditMandatory +
                ", allowedSubmissions=" + allowedSubmissions +
                ", isAudioAuditEnabled=" + isAudioAuditEnabled +
                ", audioAuditLength=" + audioAuditLength +
                ", maxAudits=" + maxAudits +
                ", audioAuditType='" + audioAuditType + '\'' +
                ", audioAuditInterval=" + audioAuditInterval +
                ", showOrganizationDetails=" + showOrganizationDetails +
                ", isSampleForm=" + isSampleForm +
                '}';
    }
}
