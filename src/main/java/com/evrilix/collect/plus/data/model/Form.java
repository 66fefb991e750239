/*
 * Stores one form definition as a Realm object: identity and ownership ids, descriptive text,
 * numeric type and sector codes, linked settings, organization and feature maps, the question and
 * rule lists, timestamps kept as strings, counters and status flags. The string constants give the
 * field names that Realm queries must use, so a query can filter on objectId or isPublished
 * without spelling the name by hand. Every public getter and setter forwards to a realmGet$ or
 * realmSet$ accessor. On a plain instance that accessor reads or writes the private field, and on
 * a managed Realm proxy subclass it is overridden to go to the database. No method here derives
 * one value from another, so related values such as questionCount and questionObjects stay in step
 * only if callers set both.
 */
package com.evrilix.collect.plus.data.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.df;
import io.realm.internal.RealmObjectProxy;

public class Form extends RealmObject implements df {
    /**
     * Field name for versionNumber in Realm queries. These constants are matched against the
     * schema by string, so renaming a field without changing its constant still compiles and only
     * fails when a query that uses it runs.
     */
    public static final String VERSION_NUMBER = "versionNumber";

    /**
     * Writes the version number straight into the field. It sits apart from the other realmSet$
     * accessors at the end of the class but behaves the same way, and setVersionNumber reaches the
     * field only through it.
     */
    @Override
    public void realmSet$versionNumber(int versionNumber) {
        this.versionNumber = versionNumber;
    }

    /**
     * The constant's name and its value differ: querying by UNIQUE_ID filters on the objectId
     * field, while FORM_ID names the separate formId field.
     */
    final public static String UNIQUE_ID = "objectId";
    final public static String USER_ID = "userId";
    final public static String TITLE = "title";
    final public static String DESCRIPTION = "description";
    final public static String TYPE = "type";
    final public static String SECTOR = "sector";
    /**
     * Names the plain string id field organization_id, whereas ORGANIZATION names the linked
     * Organization object; a query on one does not look at the other.
     */
    final public static String ORGANISATION_ID = "organization_id";
    final public static String ORGANIZATION = "organization";
    final public static String FORM_ID = "formId";
    final public static String FORM_SETTINGS = "formSettings";
    /**
     * Dotted path through the linked formSettings object to its isResurveyEnabled field, so a Form
     * query can filter on a value held by FormSettings rather than by Form.
     */
    final public static String FORM_SETTINGS_RESURVEY_ENABLED = "formSettings.isResurveyEnabled";
    final public static String FEATURE_MAPS = "featureMaps";
    final public static String EVENTS = "events";
    final public static String UPDATEDAT = "updatedAt";
    final public static String CREATEDAT = "createdAt";
    /**
     * The stored field is isActive even though the accessors are isActive() and setActive(), so a
     * query must use this constant and not a name built from the setter, such as active.
     */
    final public static String ISACTIVE = "isActive";
    final public static String IS_ONE_TIME_SUBMIT = "isOneTimeSubmit";
    final public static String IS_RESPONSE_EDITABLE = "isResponseEditable";
    final public static String IS_RESPONSE_UPGRADABLE = "isResponseUpgradable";
    final public static String RESPONSE_COUNT = "responseCount";
    final public static String IS_FLAGGED_AVAILABLE = "isFlaggedAvailable";
    final public static String TOTAL_FLAGGED_COUNT = "totalFlaggedCount";
    final public static String IS_FORCED_UPDATE_REQUIRED = "isForcedFormUpdateRequired";
    final public static String IS_FILTER_ENTITY_DOWNLOADING = "isFilterEntityDownloading";
    final public static String REVISIONID = "revisionId";
    /**
     * Both point at the list fields ruleObjects and questionObjects, not at names like rules or
     * questions.
     */
    final public static String RULES = "ruleObjects";
    final public static String QUESTIONS = "questionObjects";
    final public static String DOWNLOAD_PROGRESS = "downloadProgress";
    final public static String IS_MONITOR_ENTITY_DOWNLOADING = "isMonitorEntityDownloading";
    final public static String IS_MONITOR_ENTITY_CHECKING = "isMonitorEntityChecking";
    final public static String IS_PUBLISHED = "isPublished";
    final public static String IS_BASELINE_FORM = "isBaselineForm";
    final public static String PUBLISHED_FORM_IDS = "publishedFormIds";
    private String objectId;
    /**
     * Type and sector are kept as bare int codes whose meanings are not defined in this class; an
     * unset value reads as 0.
     */
    private int type;
    private int sector;
    private String title;
    private String description;
    private String organization_id;
    /**
     * The linked Organization and the organization_id string are separate fields. Setting one
     * leaves the other unchanged, so code that relies on both must set both.
     */
    private Organization organization;
    private String formId;
    private String userId;
    private FormSettings formSettings;
    /**
     * Timestamps are held exactly as the strings given; nothing here parses, checks or orders
     * them.
     */
    private String updatedAt;
    private String createdAt;
    private int versionNumber;
    private boolean isActive;
    /**
     * Status flags are stored on the form record itself, so they persist with it once it is saved
     * to Realm; each starts as false on a new unmanaged instance.
     */
    private boolean isFilterEntityDownloading;

    private RealmList<Question> questionObjects;
    private RealmList<Rule> ruleObjects;
    private String revisionId;
    /**
     * questionCount is its own stored value and is not computed from questionObjects; after the
     * list changes, setQuestionCount must also be called for the two to agree.
     */
    private int questionCount;
    private RealmList<FeatureMap> featureMaps;
    /**
     * Download progress is kept as a String rather than a number, so callers store and read it as
     * text.
     */
    private String downloadProgress;
    private boolean isPublished;
    private boolean isMonitorEntityDownloading;
    private boolean isMonitorEntityChecking;
    private int responseCount;
    private boolean isForcedFormUpdateRequired;
    /**
     * The flag and the flagged count are set independently; nothing here ties isFlaggedAvailable
     * to totalFlaggedCount being above 0.
     */
    private boolean isFlaggedAvailable;
    private int totalFlaggedCount;

    /**
     * A Realm-generated proxy subclass implements RealmObjectProxy, and for that subclass the
     * object context is injected as soon as construction starts. A plain new Form() fails the
     * instanceof test and stays an unmanaged object backed only by its fields.
     */
    public Form() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Like every public accessor in this class, this delegates to the realmGet$ or realmSet$
     * method instead of touching the field, which lets a managed proxy's overrides take effect;
     * reading the field directly would bypass the database.
     */
    public RealmList<FeatureMap> getFeatureMaps() {
        return realmGet$featureMaps();
    }

    public void setFeatureMaps(RealmList<FeatureMap> featureMaps) {
        realmSet$featureMaps(featureMaps);
    }

    public Organization getOrganization() {
        return realmGet$organization();
    }

    public void setOrganization(Organization organization) {
        realmSet$organization(organization);
    }

    public String getObjectId() {
        return realmGet$objectId();
    }

    public void setObjectId(String objectId) {
        realmSet$objectId(objectId);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public RealmList<Question> getQuestionObjects() {
        return realmGet$questionObjects();
    }

    public void setQuestionObjects(RealmList<Question> questionObjects) {
        realmSet$questionObjects(questionObjects);
    }

    public int getType() {
        return realmGet$type();
    }

    public void setType(int type) {
        realmSet$type(type);
    }

    public int getSector() {
        return realmGet$sector();
    }

    public void setSector(int sector) {
        realmSet$sector(sector);
    }

    public String getOrganization_id() {
        return realmGet$organization_id();
    }

    public void setOrganization_id(String organization_id) {
        realmSet$organization_id(organization_id);
    }

    public String getFormId() {
        return realmGet$formId();
    }

    public void setFormId(String formId) {
        realmSet$formId(formId);
    }

    public String getUserId() {
        return realmGet$userId();
    }

    public void setUserId(String userId) {
        realmSet$userId(userId);
    }

    public String getUpdatedAt() {
        return realmGet$updatedAt();
    }

    public void setUpdatedAt(String updatedAt) {
        realmSet$updatedAt(updatedAt);
    }

    public String getCreatedAt() {
        return realmGet$createdAt();
    }

    public void setCreatedAt(String createdAt) {
        realmSet$createdAt(createdAt);
    }

    /**
     * Returns the isActive field; the matching setter is setActive, not setIsActive.
     */
    public boolean isActive() {
        return realmGet$isActive();
    }

    public void setActive(boolean active) {
        realmSet$isActive(active);
    }

    public boolean isFilterEntityDownloading() {
        return realmGet$isFilterEntityDownloading();
    }

    public void setFilterEntityDownloading(boolean filterEntityDownloading) {
        realmSet$isFilterEntityDownloading(filterEntityDownloading);
    }

    public RealmList<Rule> getRuleObjects() {
        return realmGet$ruleObjects();
    }

    public void setRuleObjects(RealmList<Rule> ruleObjects) {
        realmSet$ruleObjects(ruleObjects);
    }

    /**
     * Returns the stored count, which can differ from getQuestionObjects().size() when only one of
     * them was updated.
     */
    public int getQuestionCount() {
        return realmGet$questionCount();
    }

    public void setQuestionCount(int questionCount) {
        realmSet$questionCount(questionCount);
    }

    public String getRevisionId() {
        return realmGet$revisionId();
    }

    public void setRevisionId(String revisionId) {
        realmSet$revisionId(revisionId);
    }

    public FormSettings getFormSettings() {
        return realmGet$formSettings();
    }

    public void setFormSettings(FormSettings formSettings) {
        realmSet$formSettings(formSettings);
    }

    public boolean isMonitorEntityDownloading() {
        return realmGet$isMonitorEntityDownloading();
    }

    public void setMonitorEntityDownloading(boolean monitorEntityDownloading) {
        realmSet$isMonitorEntityDownloading(monitorEntityDownloading);
    }

    public boolean isPublished() {
        return realmGet$isPublished();
    }

    public void setPublished(boolean published) {
        realmSet$isPublished(published);
    }

    public boolean isMonitorEntityChecking() {
        return realmGet$isMonitorEntityChecking();
    }

    public void setMonitorEntityChecking(boolean monitorEntityChecking) {
        realmSet$isMonitorEntityChecking(monitorEntityChecking);
    }

    public String getDownloadProgress() {
        return realmGet$downloadProgress();
    }

    public void setDownloadProgress(String downloadProgress) {
        realmSet$downloadProgress(downloadProgress);
    }

    public int getResponseCount() {
        return realmGet$responseCount();
    }

    public void setResponseCount(int responseCount) {
        realmSet$responseCount(responseCount);
    }

    public boolean isFlaggedAvailable() {
        return realmGet$isFlaggedAvailable();
    }

    public void setFlaggedAvailable(boolean flaggedAvailable) {
        realmSet$isFlaggedAvailable(flaggedAvailable);
    }

    public int getTotalFlaggedCount() {
        return realmGet$totalFlaggedCount();
    }

    public void setTotalFlaggedCount(int totalFlaggedCount) {
        realmSet$totalFlaggedCount(totalFlaggedCount);
    }

    public boolean isForcedFormUpdateRequired() {
        return realmGet$isForcedFormUpdateRequired();
    }

    public void setForcedFormUpdateRequired(boolean forcedFormUpdateRequired) {
        realmSet$isForcedFormUpdateRequired(forcedFormUpdateRequired);
    }

    /**
     * Reads versionNumber through realmGet$versionNumber, the accessor declared near the top of
     * the class.
     */
    public int getVersionNumber() {
        return realmGet$versionNumber();
    }

    public void setVersionNumber(int versionNumber) {
        realmSet$versionNumber(versionNumber);
    }

    /**
     * The realmGet$ methods that follow return the backing fields as they are, including null for
     * unset strings, links and lists on an unmanaged instance; a managed proxy subclass replaces
     * them with database reads.
     */
    @Override
    public String realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public String realmGet$downloadProgress() {
        return downloadProgress;
    }

    /**
     * On an unmanaged instance this returns the field's own list, so changes a caller makes
     * through getFeatureMaps land in this form.
     */
    @Override
    public RealmList realmGet$featureMaps() {
        return featureMaps;
    }

    @Override
    public String realmGet$formId() {
        return formId;
    }

    @Override
    public FormSettings realmGet$formSettings() {
        return formSettings;
    }

    @Override
    public boolean realmGet$isActive() {
        return isActive;
    }

    @Override
    public boolean realmGet$isFilterEntityDownloading() {
        return isFilterEntityDownloading;
    }

    @Override
    public boolean realmGet$isFlaggedAvailable() {
        return isFlaggedAvailable;
    }

    @Override
    public boolean realmGet$isForcedFormUpdateRequired() {
        return isForcedFormUpdateRequired;
    }

    @Override
    public boolean realmGet$isMonitorEntityChecking() {
        return isMonitorEntityChecking;
    }

    @Override
    public boolean realmGet$isMonitorEntityDownloading() {
        return isMonitorEntityDownloading;
    }

    @Override
    public boolean realmGet$isPublished() {
        return isPublished;
    }

    @Override
    public String realmGet$objectId() {
        return objectId;
    }

    @Override
    public Organization realmGet$organization() {
        return organization;
    }

    @Override
    public String realmGet$organization_id() {
        return organization_id;
    }

    @Override
    public int realmGet$questionCount() {
        return questionCount;
    }

    @Override
    public RealmList realmGet$questionObjects() {
        return questionObjects;
    }

    @Override
    public int realmGet$responseCount() {
        return responseCount;
    }

    @Override
    public String realmGet$revisionId() {
        return revisionId;
    }

    @Override
    public RealmList realmGet$ruleObjects() {
        return ruleObjects;
    }

    @Override
    public int realmGet$sector() {
        return sector;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public int realmGet$totalFlaggedCount() {
        return totalFlaggedCount;
    }

    @Override
    public int realmGet$type() {
        return type;
    }

    @Override
    public String realmGet$updatedAt() {
        return updatedAt;
    }

    @Override
    public String realmGet$userId() {
        return userId;
    }

    @Override
    public int realmGet$versionNumber() {
        return versionNumber;
    }

    /**
     * The realmSet$ methods that follow assign the argument directly, with no null check, no
     * validation and no change to any other field; a managed proxy subclass overrides them to
     * write to the database instead.
     */
    @Override
    public void realmSet$createdAt(String createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$downloadProgress(String downloadProgress) {
        this.downloadProgress = downloadProgress;
    }

    @Override
    public void realmSet$featureMaps(RealmList featureMaps) {
        this.featureMaps = featureMaps;
    }

    @Override
    public void realmSet$formId(String formId) {
        this.formId = formId;
    }

    @Override
    public void realmSet$formSettings(FormSettings formSettings) {
        this.formSettings = formSettings;
    }

    @Override
    public void realmSet$isActive(boolean isActive) {
        this.isActive = isActive;
    }

    @Override
    public void realmSet$isFilterEntityDownloading(boolean isFilterEntityDownloading) {
        this.isFilterEntityDownloading = isFilterEntityDownloading;
    }

    @Override
    public void realmSet$isFlaggedAvailable(boolean isFlaggedAvailable) {
        this.isFlaggedAvailable = isFlaggedAvailable;
    }

    @Override
    public void realmSet$isForcedFormUpdateRequired(boolean isForcedFormUpdateRequired) {
        this.isForcedFormUpdateRequired = isForcedFormUpdateRequired;
    }

    @Override
    public void realmSet$isMonitorEntityChecking(boolean isMonitorEntityChecking) {
        this.isMonitorEntityChecking = isMonitorEntityChecking;
    }

    @Override
    public void realmSet$isMonitorEntityDownloading(boolean isMonitorEntityDownloading) {
        this.isMonitorEntityDownloading = isMonitorEntityDownloading;
    }

    @Override
    public void realmSet$isPublished(boolean isPublished) {
        this.isPublished = isPublished;
    }

    @Override
    public void realmSet$objectId(String objectId) {
        this.objectId = objectId;
    }

    /**
     * Replaces only the link; organization_id keeps its previous value.
     */
    @Override
    public void realmSet$organization(Organization organization) {
        this.organization = organization;
    }

    @Override
    public void realmSet$organization_id(String organization_id) {
        this.organization_id = organization_id;
    }

    @Override
    public void realmSet$questionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    /**
     * Replaces only the list reference; questionCount is not updated here.
     */
    @Override
    public void realmSet$questionObjects(RealmList questionObjects) {
        this.questionObjects = questionObjects;
    }

    @Override
    public void realmSet$responseCount(int responseCount) {
        this.responseCount = responseCount;
    }

    @Override
    public void realmSet$revisionId(String revisionId) {
        this.revisionId = revisionId;
    }

    @Override
    public void realmSet$ruleObjects(RealmList ruleObjects) {
        this.ruleObjects = ruleObjects;
    }

    @Override
    public void realmSet$sector(int sector) {
        this.sector = sector;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$totalFlaggedCount(int totalFlaggedCount) {
        this.totalFlaggedCount = totalFlaggedCount;
    }

    @Override
    public void realmSet$type(int type) {
        this.type = type;
    }

    @Override
    public void realmSet$updatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public void realmSet$userId(String userId) {
        this.userId = userId;
    }
}
