/*
 * Holds one stored form response as a Realm model: its form and revision links, the answers list,
 * on-device timestamps kept as strings, sync, edit, flag and backup flags, and resurvey and team
 * links. The string constants give the stored field names and dotted link paths that queries build
 * on, plus a few plain values such as the state names. Each public getter and setter only forwards
 * to a matching realmGet$ or realmSet$ accessor, and that accessor reads or writes the backing
 * field. No method validates, converts or derives anything, so every rule about these values lives
 * in the callers.
 */
package com.evrilix.collect.plus.data.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.fx;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

/**
 * Because it extends RealmObject, Realm can persist and manage instances. The public accessors are
 * kept separate from the realmGet$/realmSet$ pairs so that all reads and writes pass through
 * methods a Realm proxy subclass can override; reading a field directly from outside would skip
 * that path.
 */
public class Response extends RealmObject implements fx {

    /**
     * Each key below must equal a declared field name or link path character for character,
     * because Realm resolves these strings by name when a query runs. Renaming a field without
     * updating its key breaks queries at run time, not at compile time.
     */
    public static final String ACTIVE = "isActive";
    public static final String ACCESS_BY = "accessBy";
    public static final String AUDIO_AUDIT = "audioAudit";
    public static final String EDITED = "isEdited";
    public static final String TRIED = "isTried";
    /**
     * A dotted path follows the answers list into each linked Answer; in a Realm query over a list
     * link, a Response matches when any one of its answers satisfies the condition.
     */
    public static final String ANSWERS_QUESTIONID = "answers.questionId";
    public static final String ANSWERS = "answers";
    /**
     * Holds the same path as ANSWERS_TEXT further down, so queries built with either constant
     * behave identically.
     */
    public static final String ANSWERS_ANSWERTEXT = "answers.text";
    public static final String UNIQUE_ID = "objectId";
    public static final String QUESTION_VISIBILITY_LIST = "visibilityStatus";
    /**
     * The timestamp keys here and below point at String fields, not Date fields. Realm therefore
     * compares them as text, and ordering or range queries on them only follow time order if every
     * stored value uses one fixed-width format.
     */
    public static final String SUBMITTED_TIMESTAMP = "submittedOnDeviceAt";
    public static final String INTERNET_STATUS = "internetStatus";
    public static final String CREATED_BY = "createdBy";
    public static final String CREATED_BY_OBJECTID = "createdBy.objectId";
    public static final String FORM_TITLE = "formTitle";
    /**
     * Neither of these two keys matches a field declared in this class, so they cannot serve as
     * query paths on Response itself.
     */
    public static final String CREATED_AT_TMP = "createdAtTemp";
    public static final String UPDATED_AT_TMP = "updatedAtTemp";
    public static final String CREATION_TIMESTAMP = "createdOnDeviceAt";
    public static final String LAST_MODIFIED_TIMESTAMP = "lastModifiedOnDeviceAt";
    public static final String FORM_ID = "formId";
    /**
     * The stored field is isSyncState while the Java accessors are getSyncState and setSyncState;
     * queries must use this key, not the accessor name.
     */
    public static final String SYNC_STATE = "isSyncState";
    public static final String TIME_ZONE = "timeZone";
    public static final String ANSWERS_TEXT = "answers.text";
    public static final String EDITING = "isEditing";
    public static final String EDITED_SYNC_STATE = "isEditedSyncState";
    public static final String PREVIOUS_EDITED_STATE = "isPreviousEditedState";
    public static final String PREVIOUS_EDITED_SYNC_STATE = "isPreviousEditedSyncState";
    public static final String NOTE = "note";
    public static final String SESSION_ID = "sessionId";
    public static final String SYNC_TIME_STAMP = "syncedFromDeviceAt";
    public static final String VERSION_NUMBER = "versionNumber";
    public static final String LAST_SYNCED_VERSION_NUMBER = "lastSyncedVersionNumber";
    public static final String DEVICE_ID = "deviceId";
    public static final String FORM_REVISIONS = "formRevision";
    public static final String USERNAME = "username";
    /**
     * RESPONSES through RESPONSE_ID mix keys with no matching field here (responses,
     * existingResponses, totalCount, maxTimestamp) with responseId, which is a real field.
     */
    public static final String RESPONSES = "responses";
    public static final String EXISTING_RESPONSES = "existingResponses";
    public static final String TOTAL_COUNT = "totalCount";
    public static final String MAX_TIMESTAMP = "maxTimestamp";
    public static final String RESPONSE_ID = "responseId";
    public static final String STATE = "state";
    /**
     * These three are values rather than field names; nothing in this class restricts the state
     * field to them, so any string set through setState is stored as given.
     */
    public static final String INCOMPLETED = "INCOMPLETED";
    public static final String COMPLETED = "COMPLETED";
    public static final String RESURVEY = "RESURVEY";
    public static final String APP_VERSION = "appVersion";
    /**
     * Both monitorVisibility paths cross the monitorVisibility list, so as with answers a match on
     * any single linked element selects the whole Response.
     */
    public static final String MONITORVISIBILITY_ISINVISIBLE = "monitorVisibility.isInvisible";
    public static final String MONITORVISIBILITY_FORMID = "monitorVisibility.formId";
    public static final String CLIENT = "client";
    public static final String IP = "ip";
    public static final String RESPONSE_PARENT_ID = "responseParentId";
    public static final String IS_DELETED = "isDeleted";
    public static final String IS_RESPONSE_UPDATED_TO_NEW_VERSION = "isResponseUpdatedToNewVersion";
    public static final String RESPONSE_FAMILY_ID = "responseFamilyId";
    public static final String RESURVEY_META_ID = "resurveyMetaId";
    /**
     * teams.objectId reaches into the teams list even though the class exposes no public getter or
     * setter for teams; only realmGet$teams and realmSet$teams touch that field.
     */
    public static final String TEAMS_OBJECTID = "teams.objectId";
    public static final String MONITOR_VISIBILITY = "monitorVisibility";
    public static final String FLAG_NOTE_TEXT = "flagNote.text";
    /**
     * Plain values rather than field keys; nothing in this class assigns them to any field.
     */
    public static final String NOT_CONNECTED = "not_connected";
    public static final String CONNECTED = "connected";
    public static final String IS_FLAGGED = "isFlagged";
    public static final String IS_BACKED_UP = "isBackedUp";
    public static final String IS_RESTORED = "isRestored";
    public static final String CREATED_AT = "createdAt";
    public static final String UPDATED_AT = "updatedAt";
    /**
     * Unlike the other constants, this one is lower-case, and no field named device is declared
     * here.
     */
    public static final String device = "device";
    public static final String FROM = "from";
    public static final String ORGANIZATION = "organization";
    public static final String IS_SAMPLE_RESPONSE = "isSampleResponse";
    public static final String TEAMS = "teams";
    public static final String BACKUP_SYNCED = "isBackupSynced";
    public static final String FLAG_NOTE = "flagNote";
    public static final String RESURVEY_META = "resurveyMeta";
    public static final String BACKUP_URL = "backupUrl";
    public static final String PHONE = "phone";
    public static final String META = "meta";
    public static final String AUDITS = "audits";
    /**
     * On an unmanaged instance built with new, every object field starts as null, every boolean as
     * false and every int as 0 until a setter runs.
     */
    private AppVersion appVersion;
    private String objectId;
    private Date createdAt;
    private Date updatedAt;
    private String audioAudit;
    /**
     * createdBy and organization are both held as Pointer objects rather than as direct links to
     * their target models.
     */
    private Pointer createdBy;
    private String formTitle;
    private String formId;
    private FormRevision formRevision;
    private String deviceId;
    private String responseId;
    /**
     * These four timestamps are stored as text; nothing here parses or checks their format, so
     * whatever string a caller sets is what queries compare.
     */
    private String createdOnDeviceAt;
    private String lastModifiedOnDeviceAt;
    private String syncedFromDeviceAt;
    private String submittedOnDeviceAt;
    /**
     * Boolean flags like this one are plain fields; setting one never touches another, so callers
     * must keep related flags such as isEdited, isEditing and the edited sync states consistent
     * themselves.
     */
    private boolean isActive;
    private boolean isSyncState;
    /**
     * Null on a fresh unmanaged instance, so a caller must set a RealmList before calling add on
     * what getAnswers returns.
     */
    private RealmList<Answer> answers;
    private TimeZone timeZone;
    /**
     * Both version counters are plain ints with no increment logic here; for example, after
     * setVersionNumber(3) and setLastSyncedVersionNumber(2), the getters return exactly 3 and 2
     * until a setter changes them.
     */
    private int versionNumber;
    private int lastSyncedVersionNumber;
    private String state;
    /**
     * No key constant names this field, unlike the other sync flags, so a query on it must spell
     * out "isSyncing" directly.
     */
    private boolean isSyncing;
    private boolean isEdited;
    private boolean isEditing;
    private boolean isEditedSyncState;
    private boolean isTried;
    private boolean isPreviousEditedState;
    private boolean isPreviousEditedSyncState;
    private String internetStatus;
    private String note;
    private String username;
    /**
     * No public accessor reads or writes this list; it is reached only through realmGet$teams,
     * realmSet$teams and the teams key paths.
     */
    private RealmList<ResponseTeams> teams;
    private RealmList<VisibilityStatus> visibilityStatus;
    private RealmList<MonitorVisibility> monitorVisibility;
    private String ip;
    private String client;
    private String accessBy;
    private boolean isDeleted;
    private String responseParentId;
    private String responseFamilyId;
    private String resurveyMetaId;
    private boolean isFlagged;
    private RealmList<Text> flagNote;
    private boolean isBackedUp;
    private boolean isBackupSynced;
    private boolean isRestored;
    private RealmList<ResurveyMeta> resurveyMeta;
    private Pointer organization;
    private boolean isSampleResponse;
    private RealmList<ResponseMeta> meta;
    private String phone;

    /**
     * Runs both for plain new Response() calls and when Realm builds its own proxy subclass, since
     * the proxy constructor passes through this one.
     */
    public Response() {
        // Only a Realm proxy subclass implements RealmObjectProxy, so a plain instance skips this
        // call and stays unmanaged, while a proxy has its object context injected before any
        // accessor can run.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Public getters and setters from here on add nothing of their own; each makes one call to the
     * matching realmGet$ or realmSet$ method, so a proxy override of that method decides where the
     * value really comes from.
     */
    public String getAudioAudit() {
        return realmGet$audioAudit();
    }

    public void setAudioAudit(String audioAudit) {
        realmSet$audioAudit(audioAudit);
    }

    public String getObjectId() {
        return realmGet$objectId();
    }

    public void setObjectId(String objectId) {
        realmSet$objectId(objectId);
    }

    public Date getCreatedAt() {
        return realmGet$createdAt();
    }

    public void setCreatedAt(Date createdAt) {
        realmSet$createdAt(createdAt);
    }

    public Date getUpdatedAt() {
        return realmGet$updatedAt();
    }

    public void setUpdatedAt(Date updatedAt) {
        realmSet$updatedAt(updatedAt);
    }

    /**
     * realmGet$answers returns a raw RealmList, which is converted here to RealmList<Answer>
     * without a check, so the element type is not enforced at this point.
     */
    public RealmList<Answer> getAnswers() {
        return realmGet$answers();
    }

    /**
     * Passes the caller's list reference straight through, so on an unmanaged instance later
     * changes to that list are visible through getAnswers.
     */
    public void setAnswers(RealmList<Answer> answers) {
        realmSet$answers(answers);
    }

    public Pointer getCreatedBy() {
        return realmGet$createdBy();
    }

    public void setCreatedBy(Pointer createdBy) {
        realmSet$createdBy(createdBy);
    }

    public FormRevision getFormRevision() {
        return realmGet$formRevision();
    }

    public void setFormRevision(FormRevision formRevision) {
        realmSet$formRevision(formRevision);
    }

    public String getDeviceId() {
        return realmGet$deviceId();
    }

    public void setDeviceId(String deviceId) {
        realmSet$deviceId(deviceId);
    }

    /**
     * Reads the isActive field; the ACTIVE key uses that same field name for queries.
     */
    public boolean isActive() {
        return realmGet$isActive();
    }

    /**
     * Writes isActive, so setActive(true) makes a query on ACTIVE equal to true match this
     * response once it is stored.
     */
    public void setActive(boolean active) {
        realmSet$isActive(active);
    }

    public String getState() {
        return realmGet$state();
    }

    public void setState(String state) {
        realmSet$state(state);
    }

    public String getInternetStatus() {
        return realmGet$internetStatus();
    }

    public void setInternetStatus(String internetStatus) {
        realmSet$internetStatus(internetStatus);
    }

    public String getResponseId() {
        return realmGet$responseId();
    }

    public void setResponseId(String responseId) {
        realmSet$responseId(responseId);
    }

    public String getSubmittedOnDeviceAt() {
        return realmGet$submittedOnDeviceAt();
    }

    public void setSubmittedOnDeviceAt(String submittedOnDeviceAt) {
        realmSet$submittedOnDeviceAt(submittedOnDeviceAt);
    }

    public String getLastModifiedOnDeviceAt() {
        return realmGet$lastModifiedOnDeviceAt();
    }

    public void setLastModifiedOnDeviceAt(String lastModifiedOnDeviceAt) {
        realmSet$lastModifiedOnDeviceAt(lastModifiedOnDeviceAt);
    }

    public String getFormTitle() {
        return realmGet$formTitle();
    }

    public void setFormTitle(String formTitle) {
        realmSet$formTitle(formTitle);
    }

    public String getCreatedOnDeviceAt() {
        return realmGet$createdOnDeviceAt();
    }

    public void setCreatedOnDeviceAt(String createdOnDeviceAt) {
        realmSet$createdOnDeviceAt(createdOnDeviceAt);
    }

    public AppVersion getAppVersion() {
        return realmGet$appVersion();
    }

    public void setAppVersion(AppVersion appVersion) {
        realmSet$appVersion(appVersion);
    }

    public String getSyncedFromDeviceAt() {
        return realmGet$syncedFromDeviceAt();
    }

    public void setSyncedFromDeviceAt(String syncedFromDeviceAt) {
        realmSet$syncedFromDeviceAt(syncedFromDeviceAt);
    }

    public int getVersionNumber() {
        return realmGet$versionNumber();
    }

    public void setVersionNumber(int versionNumber) {
        realmSet$versionNumber(versionNumber);
    }

    public String getFormId() {
        return realmGet$formId();
    }

    public void setFormId(String formId) {
        realmSet$formId(formId);
    }

    /**
     * Unlike the is-prefixed getters around it, this one is named getSyncState while reading the
     * isSyncState field.
     */
    public boolean getSyncState() {
        return realmGet$isSyncState();
    }

    public void setSyncState(boolean syncState) {
        realmSet$isSyncState(syncState);
    }

    public int getLastSyncedVersionNumber() {
        return realmGet$lastSyncedVersionNumber();
    }

    public void setLastSyncedVersionNumber(int lastSyncedVersionNumber) {
        realmSet$lastSyncedVersionNumber(lastSyncedVersionNumber);
    }

    /**
     * Reads isSyncing, a flag separate from isSyncState; setting one does not change the other.
     */
    public boolean isSyncing() {
        return realmGet$isSyncing();
    }

    public void setSyncing(boolean syncing) {
        realmSet$isSyncing(syncing);
    }

    public boolean isEditedSyncState() {
        return realmGet$isEditedSyncState();
    }

    public void setEditedSyncState(boolean editedSyncState) {
        realmSet$isEditedSyncState(editedSyncState);
    }

    public boolean isEditing() {
        return realmGet$isEditing();
    }

    public void setEditing(boolean editing) {
        realmSet$isEditing(editing);
    }

    public String getNote() {
        return realmGet$note();
    }

    public void setNote(String note) {
        realmSet$note(note);
    }

    public String getUsername() {
        return realmGet$username();
    }

    public void setUsername(String username) {
        realmSet$username(username);
    }

    public boolean isPreviousEditedState() {
        return realmGet$isPreviousEditedState();
    }

    public void setPreviousEditedState(boolean previousEditedState) {
        realmSet$isPreviousEditedState(previousEditedState);
    }

    public boolean isPreviousEditedSyncState() {
        return realmGet$isPreviousEditedSyncState();
    }

    public void setPreviousEditedSyncState(boolean previousEditedSyncState) {
        realmSet$isPreviousEditedSyncState(previousEditedSyncState);
    }

    /**
     * Same unchecked raw-to-typed list conversion as getAnswers, here for VisibilityStatus
     * elements.
     */
    public RealmList<VisibilityStatus> getVisibilityStatus() {
        return realmGet$visibilityStatus();
    }

    public void setVisibilityStatus(RealmList<VisibilityStatus> visibilityStatus) {
        realmSet$visibilityStatus(visibilityStatus);
    }

    public boolean isEdited() {
        return realmGet$isEdited();
    }

    public void setEdited(boolean edited) {
        realmSet$isEdited(edited);
    }

    public boolean isTried() {
        return realmGet$isTried();
    }

    public void setTried(boolean tried) {
        realmSet$isTried(tried);
    }

    public String getIp() {
        return realmGet$ip();
    }

    public void setIp(String ip) {
        realmSet$ip(ip);
    }

    public TimeZone getTimeZone() {
        return realmGet$timeZone();
    }

    public void setTimeZone(TimeZone timeZone) {
        realmSet$timeZone(timeZone);
    }

    public RealmList<MonitorVisibility> getMonitorVisibility() {
        return realmGet$monitorVisibility();
    }

    public void setMonitorVisibility(RealmList<MonitorVisibility> monitorVisibility) {
        realmSet$monitorVisibility(monitorVisibility);
    }

    public String getClient() {
        return realmGet$client();
    }

    public void setClient(String client) {
        realmSet$client(client);
    }

    public String getAccessBy() {
        return realmGet$accessBy();
    }

    public void setAccessBy(String accessBy) {
        realmSet$accessBy(accessBy);
    }

    /**
     * Reads the stored isDeleted flag only; nothing here removes the object, so a response marked
     * deleted stays in Realm until something deletes it.
     */
    public boolean isDeleted() {
        return realmGet$isDeleted();
    }

    public void setDeleted(boolean deleted) {
        realmSet$isDeleted(deleted);
    }

    public String getResponseFamilyId() {
        return realmGet$responseFamilyId();
    }

    public void setResponseFamilyId(String responseFamilyId) {
        realmSet$responseFamilyId(responseFamilyId);
    }

    public String getResponseParentId() {
        return realmGet$responseParentId();
    }

    /**
     * Although the parameter is named responseFamilyParentId, the value goes to responseParentId;
     * responseFamilyId is a separate field with its own setter.
     */
    public void setResponseParentId(String responseFamilyParentId) {
        realmSet$responseParentId(responseFamilyParentId);
    }

    public String getResurveyMetaId() {
        return realmGet$resurveyMetaId();
    }

    public void setResurveyMetaId(String resurveyMetaId) {
        realmSet$resurveyMetaId(resurveyMetaId);
    }

    /**
     * flagNote is a list of Text entries, and the FLAG_NOTE_TEXT key queries into its text values.
     */
    public RealmList<Text> getFlagNote() {
        return realmGet$flagNote();
    }

    public void setFlagNote(RealmList<Text> flagNote) {
        realmSet$flagNote(flagNote);
    }

    public boolean isFlagged() {
        return realmGet$isFlagged();
    }

    public void setFlagged(boolean flagged) {
        realmSet$isFlagged(flagged);
    }

    public boolean isBackedUp() {
        return realmGet$isBackedUp();
    }

    public void setBackedUp(boolean backedUp) {
        realmSet$isBackedUp(backedUp);
    }

    public boolean isBackupSynced() {
        return realmGet$isBackupSynced();
    }

    public void setBackupSynced(boolean backupSynced) {
        realmSet$isBackupSynced(backupSynced);
    }

    public boolean isRestored() {
        return realmGet$isRestored();
    }

    public void setRestored(boolean restored) {
        realmSet$isRestored(restored);
    }

    /**
     * Returns the resurveyMeta list, which is separate from the single resurveyMetaId string;
     * nothing here keeps the two in step.
     */
    public RealmList<ResurveyMeta> getResurveyMeta() {
        return realmGet$resurveyMeta();
    }

    public void setResurveyMeta(RealmList<ResurveyMeta> resurveyMeta) {
        realmSet$resurveyMeta(resurveyMeta);
    }

    /**
     * Same unchecked conversion pattern, here for ResponseMeta elements.
     */
    public RealmList<ResponseMeta> getMeta() {
        return realmGet$meta();
    }

    public void setMeta(RealmList<ResponseMeta> meta) {
        realmSet$meta(meta);
    }

    public Pointer getOrganization() {
        return realmGet$organization();
    }

    public void setOrganization(Pointer organization) {
        realmSet$organization(organization);
    }

    public boolean isSampleResponse() {
        return realmGet$isSampleResponse();
    }

    public void setSampleResponse(boolean sampleResponse) {
        realmSet$isSampleResponse(sampleResponse);
    }

    public String getPhone() {
        return realmGet$phone();
    }

    public void setPhone(String phone) {
        realmSet$phone(phone);
    }

    /**
     * The realmGet$ methods from here on return the backing field directly. Realm's managed proxy
     * subclass overrides them to read the stored row instead, so these bodies only serve unmanaged
     * instances.
     */
    @Override
    public String realmGet$accessBy() {
        return this.accessBy;
    }

    /**
     * Returns the raw RealmList type; the public getter supplies the element type.
     */
    @Override
    public RealmList realmGet$answers() {
        return this.answers;
    }

    @Override
    public AppVersion realmGet$appVersion() {
        return this.appVersion;
    }

    @Override
    public String realmGet$audioAudit() {
        return this.audioAudit;
    }

    @Override
    public String realmGet$client() {
        return this.client;
    }

    @Override
    public Date realmGet$createdAt() {
        return this.createdAt;
    }

    @Override
    public Pointer realmGet$createdBy() {
        return this.createdBy;
    }

    @Override
    public String realmGet$createdOnDeviceAt() {
        return this.createdOnDeviceAt;
    }

    @Override
    public String realmGet$deviceId() {
        return this.deviceId;
    }

    @Override
    public RealmList realmGet$flagNote() {
        return this.flagNote;
    }

    @Override
    public String realmGet$formId() {
        return this.formId;
    }

    @Override
    public FormRevision realmGet$formRevision() {
        return this.formRevision;
    }

    @Override
    public String realmGet$formTitle() {
        return this.formTitle;
    }

    @Override
    public String realmGet$internetStatus() {
        return this.internetStatus;
    }

    @Override
    public String realmGet$ip() {
        return this.ip;
    }

    /**
     * isActive and the other boolean getters below return false on any unmanaged instance where no
     * setter has run.
     */
    @Override
    public boolean realmGet$isActive() {
        return this.isActive;
    }

    @Override
    public boolean realmGet$isBackedUp() {
        return this.isBackedUp;
    }

    @Override
    public boolean realmGet$isBackupSynced() {
        return this.isBackupSynced;
    }

    @Override
    public boolean realmGet$isDeleted() {
        return this.isDeleted;
    }

    @Override
    public boolean realmGet$isEdited() {
        return this.isEdited;
    }

    @Override
    public boolean realmGet$isEditedSyncState() {
        return this.isEditedSyncState;
    }

    @Override
    public boolean realmGet$isEditing() {
        return this.isEditing;
    }

    @Override
    public boolean realmGet$isFlagged() {
        return this.isFlagged;
    }

    @Override
    public boolean realmGet$isPreviousEditedState() {
        return this.isPreviousEditedState;
    }

    @Override
    public boolean realmGet$isPreviousEditedSyncState() {
        return this.isPreviousEditedSyncState;
    }

    @Override
    public boolean realmGet$isRestored() {
        return this.isRestored;
    }

    @Override
    public boolean realmGet$isSampleResponse() {
        return this.isSampleResponse;
    }

    /**
     * Backs getSyncState, the one boolean getter with a get prefix.
     */
    @Override
    public boolean realmGet$isSyncState() {
        return this.isSyncState;
    }

    @Override
    public boolean realmGet$isSyncing() {
        return this.isSyncing;
    }

    @Override
    public boolean realmGet$isTried() {
        return this.isTried;
    }

    @Override
    public String realmGet$lastModifiedOnDeviceAt() {
        return this.lastModifiedOnDeviceAt;
    }

    /**
     * Returns 0 on a fresh unmanaged instance, the same default as versionNumber.
     */
    @Override
    public int realmGet$lastSyncedVersionNumber() {
        return this.lastSyncedVersionNumber;
    }

    @Override
    public RealmList realmGet$meta() {
        return this.meta;
    }

    @Override
    public RealmList realmGet$monitorVisibility() {
        return this.monitorVisibility;
    }

    @Override
    public String realmGet$note() {
        return this.note;
    }

    @Override
    public String realmGet$objectId() {
        return this.objectId;
    }

    @Override
    public Pointer realmGet$organization() {
        return this.organization;
    }

    @Override
    public String realmGet$phone() {
        return this.phone;
    }

    @Override
    public String realmGet$responseFamilyId() {
        return this.responseFamilyId;
    }

    @Override
    public String realmGet$responseId() {
        return this.responseId;
    }

    @Override
    public String realmGet$responseParentId() {
        return this.responseParentId;
    }

    @Override
    public RealmList realmGet$resurveyMeta() {
        return this.resurveyMeta;
    }

    @Override
    public String realmGet$resurveyMetaId() {
        return this.resurveyMetaId;
    }

    @Override
    public String realmGet$state() {
        return this.state;
    }

    @Override
    public String realmGet$submittedOnDeviceAt() {
        return this.submittedOnDeviceAt;
    }

    @Override
    public String realmGet$syncedFromDeviceAt() {
        return this.syncedFromDeviceAt;
    }

    /**
     * The only read path for teams in this class, since no public getTeams exists.
     */
    @Override
    public RealmList realmGet$teams() {
        return this.teams;
    }

    @Override
    public TimeZone realmGet$timeZone() {
        return this.timeZone;
    }

    @Override
    public Date realmGet$updatedAt() {
        return this.updatedAt;
    }

    @Override
    public String realmGet$username() {
        return this.username;
    }

    @Override
    public int realmGet$versionNumber() {
        return this.versionNumber;
    }

    @Override
    public RealmList realmGet$visibilityStatus() {
        return this.visibilityStatus;
    }

    /**
     * The realmSet$ methods from here on assign the argument as given, with no null check or
     * validation; null is stored as null for object fields.
     */
    @Override
    public void realmSet$accessBy(String accessBy) {
        this.accessBy = accessBy;
    }

    /**
     * Stores the list reference itself, so on an unmanaged instance the field and the caller share
     * one list.
     */
    @Override
    public void realmSet$answers(RealmList answers) {
        this.answers = answers;
    }

    @Override
    public void realmSet$appVersion(AppVersion appVersion) {
        this.appVersion = appVersion;
    }

    @Override
    public void realmSet$audioAudit(String audioAudit) {
        this.audioAudit = audioAudit;
    }

    @Override
    public void realmSet$client(String client) {
        this.client = client;
    }

    @Override
    public void realmSet$createdAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void realmSet$createdBy(Pointer createdBy) {
        this.createdBy = createdBy;
    }

    @Override
    public void realmSet$createdOnDeviceAt(String createdOnDeviceAt) {
        this.createdOnDeviceAt = createdOnDeviceAt;
    }

    @Override
    public void realmSet$deviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Accepts a raw RealmList, so a list of any element type compiles here even though getFlagNote
     * treats the elements as Text.
     */
    @Override
    public void realmSet$flagNote(RealmList flagNote) {
        this.flagNote = flagNote;
    }

    @Override
    public void realmSet$formId(String formId) {
        this.formId = formId;
    }

    @Override
    public void realmSet$formRevision(FormRevision formRevision) {
        this.formRevision = formRevision;
    }

    @Override
    public void realmSet$formTitle(String formTitle) {
        this.formTitle = formTitle;
    }

    @Override
    public void realmSet$internetStatus(String internetStatus) {
        this.internetStatus = internetStatus;
    }

    @Override
    public void realmSet$ip(String ip) {
        this.ip = ip;
    }

    @Override
    public void realmSet$isActive(boolean isActive) {
        this.isActive = isActive;
    }

    @Override
    public void realmSet$isBackedUp(boolean isBackedUp) {
        this.isBackedUp = isBackedUp;
    }

    @Override
    public void realmSet$isBackupSynced(boolean isBackupSynced) {
        this.isBackupSynced = isBackupSynced;
    }

    @Override
    public void realmSet$isDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    @Override
    public void realmSet$isEdited(boolean isEdited) {
        this.isEdited = isEdited;
    }

    @Override
    public void realmSet$isEditedSyncState(boolean isEditedSyncState) {
        this.isEditedSyncState = isEditedSyncState;
    }

    @Override
    public void realmSet$isEditing(boolean isEditing) {
        this.isEditing = isEditing;
    }

    @Override
    public void realmSet$isFlagged(boolean isFlagged) {
        this.isFlagged = isFlagged;
    }

    @Override
    public void realmSet$isPreviousEditedState(boolean isPreviousEditedState) {
        this.isPreviousEditedState = isPreviousEditedState;
    }

    @Override
    public void realmSet$isPreviousEditedSyncState(boolean isPreviousEditedSyncState) {
        this.isPreviousEditedSyncState = isPreviousEditedSyncState;
    }

    @Override
    public void realmSet$isRestored(boolean isRestored) {
        this.isRestored = isRestored;
    }

    @Override
    public void realmSet$isSampleResponse(boolean isSampleResponse) {
        this.isSampleResponse = isSampleResponse;
    }

    @Override
    public void realmSet$isSyncState(boolean isSyncState) {
        this.isSyncState = isSyncState;
    }

    @Override
    public void realmSet$isSyncing(boolean isSyncing) {
        this.isSyncing = isSyncing;
    }

    @Override
    public void realmSet$isTried(boolean isTried) {
        this.isTried = isTried;
    }

    @Override
    public void realmSet$lastModifiedOnDeviceAt(String lastModifiedOnDeviceAt) {
        this.lastModifiedOnDeviceAt = lastModifiedOnDeviceAt;
    }

    /**
     * Stores the int as given; nothing here compares it with versionNumber or stops it from
     * exceeding that value.
     */
    @Override
    public void realmSet$lastSyncedVersionNumber(int lastSyncedVersionNumber) {
        this.lastSyncedVersionNumber = lastSyncedVersionNumber;
    }

    @Override
    public void realmSet$meta(RealmList meta) {
        this.meta = meta;
    }

    @Override
    public void realmSet$monitorVisibility(RealmList monitorVisibility) {
        this.monitorVisibility = monitorVisibility;
    }

    @Override
    public void realmSet$note(String note) {
        this.note = note;
    }

    @Override
    public void realmSet$objectId(String objectId) {
        this.objectId = objectId;
    }

    @Override
    public void realmSet$organization(Pointer organization) {
        this.organization = organization;
    }

    @Override
    public void realmSet$phone(String phone) {
        this.phone = phone;
    }

    @Override
    public void realmSet$responseFamilyId(String responseFamilyId) {
        this.responseFamilyId = responseFamilyId;
    }

    @Override
    public void realmSet$responseId(String responseId) {
        this.responseId = responseId;
    }

    @Override
    public void realmSet$responseParentId(String responseParentId) {
        this.responseParentId = responseParentId;
    }

    @Override
    public void realmSet$resurveyMeta(RealmList resurveyMeta) {
        this.resurveyMeta = resurveyMeta;
    }

    @Override
    public void realmSet$resurveyMetaId(String resurveyMetaId) {
        this.resurveyMetaId = resurveyMetaId;
    }

    /**
     * Any string is accepted, including null or values other than the three state constants.
     */
    @Override
    public void realmSet$state(String state) {
        this.state = state;
    }

    @Override
    public void realmSet$submittedOnDeviceAt(String submittedOnDeviceAt) {
        this.submittedOnDeviceAt = submittedOnDeviceAt;
    }

    @Override
    public void realmSet$syncedFromDeviceAt(String syncedFromDeviceAt) {
        this.syncedFromDeviceAt = syncedFromDeviceAt;
    }

    /**
     * Used both by Realm and by any caller that sets teams, since no public setter exists for this
     * field.
     */
    @Override
    public void realmSet$teams(RealmList teams) {
        this.teams = teams;
    }

    @Override
    public void realmSet$timeZone(TimeZone timeZone) {
        this.timeZone = timeZone;
    }

    @Override
    public void realmSet$updatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public void realmSet$username(String username) {
        this.username = username;
    }

    /**
     * Overwrites versionNumber without touching lastSyncedVersionNumber; callers that bump the
     * version must update the synced counter themselves after a sync.
     */
    @Override
    public void realmSet$versionNumber(int versionNumber) {
        this.versionNumber = versionNumber;
    }

    /**
     * The last raw-list setter; like the others it keeps the caller's reference on an unmanaged
     * instance.
     */
    @Override
    public void realmSet$visibilityStatus(RealmList visibilityStatus) {
        this.visibilityStatus = visibilityStatus;
    }
}
