/*
 * Defines one stored answer record for the Realm database, holding the value a respondent gave to
 * a question together with the identifiers that tie it to its response, parent, group, session and
 * monitor records. A value can sit in the text, number, date, time, phone or plugin fields, or in
 * links to location, area, distance, duration and version objects, or in lists of options, media,
 * coordinates, tabular columns and filters. Public string constants give the stored field names
 * for building queries, and plain accessor pairs read and write each field. The class has no logic
 * beyond field access and a toString that prints every field.
 */
package com.evrilix.collect.plus.data.model;

import io.realm.RealmList;
import io.realm.RealmObject;

public class Answer extends RealmObject {

    /**
     * Each constant holds the stored field name as a string. Realm queries take field names rather
     * than accessor names, so these names must stay equal to the declared field names for the
     * queries to match. Renaming a field without updating its constant makes such a query fail at
     * run time, not at compile time.
     */
    public static final String UNIQUE_ID = "_id";
    public static final String ANSWER_ID = "answerId";
    public static final String ANSWER_PARENT_ID = "answerParentId";
    public static final String QUESTION_ID = "questionId";
    public static final String RESPONSE_ID = "responseId";
    public static final String VERSION_NUMBER = "versionNumber";
    public static final String SYNC_STATE = "syncState";
    public static final String SESSION_ID = "sessionId";
    public static final String QUESTION_TYPE_CODE = "questionTypeCode";
    public static final String MEDIA_SYNC_STATE = "isMediaSynced";
    public static final String GROUP_ID = "groupId";
    public static final String GROUP_LABEL = "groupLabel";
    public static final String RESPONSE_VERSION_NUMBER = "responseVersionNumber";
    public static final String IS_PARENT_LIST = "isParent";
    public static final String CREATED_BY = "createdBy";
    public static final String STATE = "state";
    public static final String FILTER_ENTITY = "filterEntity";
    public static final String MONITOR_RESPONSE_ID = "monitorResponseId";
    public static final String IS_FLAGGED = "isFlagged";
    /**
     * ACTIVE, IN_PROCESS and IN_ACTIVE do not name any field declared in this class. They are
     * string values of their own, not field keys.
     */
    public static final String ACTIVE = "active";
    public static final String IN_PROCESS = "inprocess";
    public static final String IN_ACTIVE = "inactive";
    public static final String CREATION_TIMESTAMP = "createdOnDeviceAt";
    public static final String LAST_MODIFIED_TIMESTAMP = "lastModifiedOnDeviceAt";
    public static final String TEXT = "text";
    /**
     * ANSWERS_TEXT is a dotted key path. Realm resolves such a path by following a link field
     * named answers and then reading its text field. No answers field is declared here, so the
     * path only works in a query on a class that has such a link.
     */
    public static final String ANSWERS_TEXT = "answers.text";
    public static final String NUMBER = "number";
    public static final String TIME = "time";
    public static final String DATE = "date";
    public static final String LOCATION = "location";
    public static final String POLYGON_COORDINATES = "polygonCoordinates";
    public static final String MEDIA = "media";
    public static final String OPTIONS = "options";
    public static final String DISTANCE = "distance";
    public static final String AREA = "area";
    public static final String APP_VERSION = "appVersion";
    public static final String TABULAR_COLUMNS = "tabularColumns";
    public static final String IS_IDENTIFIER = "isIdentifier";
    public static final String FULL_TEXT = "fullText";
    public static final String FLAG_NOTE = "flagNote";
    public static final String MONITOR_OBJECT_ID = "monitorObjectId";
    public static final String DATA_TYPE = "dataType";
    public static final String PLUGIN_ANSWER = "pluginAnswer";
    /**
     * The constant IS_DIVIDED_BY_ZERO holds "hasMathError", and DATE_DIFFERENCE holds "duration".
     * The constant names differ from the stored names, so a query has to use the string value, not
     * the constant's name.
     */
    public static final String IS_DIVIDED_BY_ZERO = "hasMathError";
    public static final String DATE_DIFFERENCE = "duration";
    public static final String GROUP_LABEL_QUESTION_ID = "groupLabelQuestionId";
    public static final String PLUGIN_TYPE_CODE = "pluginTypeCode";
    public static final String COLUMN_NUMBER = "columnNumber";
    public static final String MEDIA_SYNCING = "mediaSyncing";
    public static final String GROUP_LABEL_ID = "groupLabelId";
    public static final String PHONE = "phone";

    /**
     * Holds the record's string key, read and written through get_id and set_id. On an object
     * created with new it stays null until set_id is called.
     */
    private String _id;

    private String answerParentId;

    private String monitorResponseId;

    private String questionId;

    private String responseId;

    private String questionTypeCode;

    private String sessionId;

    private String groupId;

    /**
     * Plain int counters such as versionNumber and responseVersionNumber start at 0 and cannot
     * hold null. A record that was never versioned therefore reads as version 0.
     */
    private int versionNumber;

    private String createdBy;

    private String monitorObjectId;

    private String state;

    /**
     * Primitive boolean flags start as false and cannot be null. The stored name keeps the is
     * prefix (isMediaSynced, isParent, isFlagged, isIdentifier), while the setters drop it, for
     * example setMediaSynced.
     */
    private boolean isMediaSynced;

    private boolean hasMathError;

    private boolean isParent;

    private String groupLabelQuestionId;

    private int responseVersionNumber;

    /**
     * RealmList fields hold to-many links or values stored with the record. On an object built
     * with new, each list is null until its setter assigns one, so callers must check for null
     * before adding to it.
     */
    private RealmList<KeyValuePair> monitoringFilters;

    private boolean isFlagged;

    private String groupLabelId;

    /**
     * The boxed Double lets an absent numeric answer stay null instead of defaulting to 0.0.
     * Unboxing it without a null check throws a NullPointerException.
     */
    private Double number;

    private String text;

    private String flagNote;

    private boolean isIdentifier;

    private String time;

    /**
     * Both device timestamps are stored as plain strings. Any sorting or comparison Realm does on
     * them is by characters, not by time.
     */
    private String createdOnDeviceAt;

    private String lastModifiedOnDeviceAt;

    private String date;

    /**
     * Single object fields are to-one links to other stored records and stay null until assigned.
     */
    private Location location;

    private Area area;

    private Distance distance;

    private RealmList<PolygonCoordinate> polygonCoordinates;

    private RealmList<MediaAnswer> media;

    private RealmList<MultipleChoiceOptionCode> options;

    private RealmList<TabularColumn> tabularColumns;

    private AppVersion appVersion;

    private RealmList<FilterEntity> filterEntity;

    private DateDifference duration;

    private String dataType;

    private String pluginAnswer;

    private String pluginTypeCode;

    private boolean mediaSyncing;

    private String phone;

    /**
     * Realm needs a public no-argument constructor to create instances when it reads records back.
     */
    public Answer() {
    }

    /**
     * The accessors only read or assign fields. On an object managed by Realm, setters must run
     * inside a write transaction, and all access must happen on the thread that owns that Realm
     * instance.
     */
    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getAnswerParentId() {
        return answerParentId;
    }

    public void setAnswerParentId(String answerParentId) {
        this.answerParentId = answerParentId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Double getNumber() {
        return number;
    }

    public void setNumber(Double number) {
        this.number = number;
    }

    public String getCreatedOnDeviceAt() {
        return createdOnDeviceAt;
    }

    public void setCreatedOnDeviceAt(String createdOnDeviceAt) {
        this.createdOnDeviceAt = createdOnDeviceAt;
    }

    public String getLastModifiedOnDeviceAt() {
        return lastModifiedOnDeviceAt;
    }

    public void setLastModifiedOnDeviceAt(String lastModifiedOnDeviceAt) {
        this.lastModifiedOnDeviceAt = lastModifiedOnDeviceAt;
    }

    public RealmList<MultipleChoiceOptionCode> getOptions() {
        return options;
    }

    public void setOptions(RealmList<MultipleChoiceOptionCode> options) {
        this.options = options;
    }

    public RealmList<PolygonCoordinate> getPolygonCoordinates() {
        return polygonCoordinates;
    }

    public void setPolygonCoordinates(RealmList<PolygonCoordinate> polygonCoordinates) {
        this.polygonCoordinates = polygonCoordinates;
    }

    public String getResponseId() {
        return responseId;
    }

    public void setResponseId(String responseId) {
        this.responseId = responseId;
    }

    public String getGroupLabelQuestionId() {
        return groupLabelQuestionId;
    }

    public void setGroupLabelQuestionId(String groupLabelQuestionId) {
        this.groupLabelQuestionId = groupLabelQuestionId;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public RealmList<TabularColumn> getTabularColumns() {
        return tabularColumns;
    }

    public void setTabularColumns(RealmList<TabularColumn> tabularColumns) {
        this.tabularColumns = tabularColumns;
    }

    public String getQuestionTypeCode() {
        return questionTypeCode;
    }

    public void setQuestionTypeCode(String questionTypeCode) {
        this.questionTypeCode = questionTypeCode;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public AppVersion getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(AppVersion appVersion) {
        this.appVersion = appVersion;
    }

    public boolean isMediaSynced() {
        return isMediaSynced;
    }

    /**
     * The setter takes mediaSynced but assigns the isMediaSynced field. A query for this flag uses
     * MEDIA_SYNC_STATE, which holds "isMediaSynced".
     */
    public void setMediaSynced(boolean mediaSynced) {
        isMediaSynced = mediaSynced;
    }

    public int getResponseVersionNumber() {
        return responseVersionNumber;
    }

    public void setResponseVersionNumber(int responseVersionNumber) {
        this.responseVersionNumber = responseVersionNumber;
    }

    public int getVersionNumber() {
        return versionNumber;
    }

    public void setVersionNumber(int versionNumber) {
        this.versionNumber = versionNumber;
    }

    public RealmList<MediaAnswer> getMedia() {
        return media;
    }

    public void setMedia(RealmList<MediaAnswer> media) {
        this.media = media;
    }

    public boolean isMediaSyncing() {
        return mediaSyncing;
    }

    public void setMediaSyncing(boolean mediaSyncing) {
        this.mediaSyncing = mediaSyncing;
    }

    public RealmList<FilterEntity> getFilterEntity() {
        return filterEntity;
    }

    public void setFilterEntity(RealmList<FilterEntity> filterEntity) {
        this.filterEntity = filterEntity;
    }

    public String getMonitorResponseId() {
        return monitorResponseId;
    }

    public void setMonitorResponseId(String monitorResponseId) {
        this.monitorResponseId = monitorResponseId;
    }

    public RealmList<KeyValuePair> getMonitoringFilters() {
        return monitoringFilters;
    }

    public void setMonitoringFilters(RealmList<KeyValuePair> monitoringFilters) {
        this.monitoringFilters = monitoringFilters;
    }

    public String getGroupLabelId() {
        return groupLabelId;
    }

    public void setGroupLabelId(String groupLabelId) {
        this.groupLabelId = groupLabelId;
    }

    public boolean isParent() {
        return isParent;
    }

    public void setParent(boolean parent) {
        isParent = parent;
    }

    public String getMonitorObjectId() {
        return monitorObjectId;
    }

    public void setMonitorObjectId(String monitorObjectId) {
        this.monitorObjectId = monitorObjectId;
    }

    public boolean isIdentifier() {
        return isIdentifier;
    }

    public void setIdentifier(boolean identifier) {
        isIdentifier = identifier;
    }

    public String getFlagNote() {
        return flagNote;
    }

    public void setFlagNote(String flagNote) {
        this.flagNote = flagNote;
    }

    public boolean isFlagged() {
        return isFlagged;
    }

    public void setFlagged(boolean flagged) {
        isFlagged = flagged;
    }

    public DateDifference getDuration() {
        return duration;
    }

    public void setDuration(DateDifference duration) {
        this.duration = duration;
    }

    /**
     * The getter is named hasMathError rather than getHasMathError or isHasMathError, so code that
     * looks up bean-style property names will not find it under those names.
     */
    public boolean hasMathError() {
        return hasMathError;
    }

    public void setHasMathError(boolean hasMathError) {
        this.hasMathError = hasMathError;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getPluginAnswer() {
        return pluginAnswer;
    }

    public void setPluginAnswer(String pluginAnswer) {
        this.pluginAnswer = pluginAnswer;
    }

    public String getPluginTypeCode() {
        return pluginTypeCode;
    }

    public void setPluginTypeCode(String pluginTypeCode) {
        this.pluginTypeCode = pluginTypeCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Area getArea() {
        return area;
    }

    public void setArea(Area area) {
        this.area = area;
    }

    public Distance getDistance() {
        return distance;
    }

    public void setDistance(Distance distance) {
        this.distance = distance;
    }

    /**
     * Builds a debug string that prints each field by direct field access.
     */
    @Override
    public String toString() {
        // String fields are wrapped in single quotes, while numbers, booleans, links and lists
        // print through string concatenation, so a null prints as the word null. For example, text
        // "abc" with number unset yields "text='abc', number=null", and a null text yields
        // "text='null'". Linked objects and lists add their own toString output inline.
        return "Answer{" +
                "_id='" + _id + '\'' +
                ", answerParentId='" + answerParentId + '\'' +
                ", questionId='" + questionId + '\'' +
                ", sessionId='" + sessionId + '\'' +
                ", text='" + text + '\'' +
                ", number=" + number +
                ", mediaSyncing=" + mediaSyncing +
                ", responseVersionNumber=" + responseVersionNumber +
                ", versionNumber=" + versionNumber +
                ", questionTypeCode='" + questionTypeCode + '\'' +
                ", location=" + location +
                ", area=" + area +
                ", distance=" + distance +
                ", date='" + date + '\'' +
                ", time='" + time + '\'' +
                ", appVersion=" + appVersion +
                ", media=" + media +
                ", createdOnDeviceAt='" + createdOnDeviceAt + '\'' +
                ", lastModifiedOnDeviceAt='" + lastModifiedOnDeviceAt + '\'' +
                ", options=" + options +
                ", polygonCoordinates=" + polygonCoordinates +
                ", tabularColumns=" + tabularColumns +
                ", filterEntity=" + filterEntity +
                ", monitoringFilters=" + monitoringFilters +
                ", monitorResponseId='" + monitorResponseId + '\'' +
                ", monitorObjectId='" + monitorObjectId + '\'' +
                ", flagNote='" + flagNote + '\'' +
                ", responseId='" + responseId + '\'' +
                ", groupId='" + groupId + '\'' +
                ", groupLabelQuestionId='" + groupLabelQuestionId + '\'' +
                ", groupLabelId='" + groupLabelId + '\'' +
                ", createdBy='" + createdBy + '\'' +
                ", state='" + state + '\'' +
                ", isMediaSynced=" + isMediaSynced +
                ", isParent=" + isParent +
                ", isIdentifier=" + isIdentifier +
                ", isFlagged=" + isFlagged +
                ", hasMathError=" + hasMathError +
                ", duration=" + duration +
                ", dataType='" + dataType + '\'' +
                ", pluginAnswer='" + pluginAnswer + '\'' +
                ", pluginTypeCode='" + pluginTypeCode + '\'' +
                ", phone='" + phone + '\'' +
                '}';
    }
}
