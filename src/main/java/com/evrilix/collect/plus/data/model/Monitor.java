/*
 * Stores a monitoring configuration for one form id: a keyword, a mode string, three boolean
 * switches, the time of the last response, an ordered list of MonitorValue entries to display and
 * a list of KeyValuePair filters. Every public accessor goes through realmGet$/realmSet$, so a
 * Realm-managed subclass can redirect all reads and writes to the database, while an unmanaged
 * instance keeps plain field values. The two lists link this model to MonitorValue and
 * KeyValuePair, and both must stay Realm models for those links to persist.
 */
package com.evrilix.collect.plus.data.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.ej;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class Monitor extends RealmObject implements ej{

    /**
     * Most values here equal a field name. IF_OFFLINE_SUPPORT holds "isOfflineSupport" and
     * MONITOR_FILTERS holds "monitoringFilters", so use the string values, not the constant names,
     * as field names.
     */
    public static final String KEYWORD = "keyword";
    public static final String FORM_ID = "formId";
    public static final String IS_ONE_TIME = "isOneTime";
    public static final String DISPLAY_VALUES = "displayValues";
    public static final String MONITORING_MODE = "monitoringMode";
    public static final String IS_SHOW_ALL_DATA = "isShowAllData";
    public static final String IF_OFFLINE_SUPPORT = "isOfflineSupport";
    /**
     * IS_ONLINE_MODE, FILTERS, SEARCH_PHRASE and QUESTION_ID have no field in this class. FILTERS
     * is "filters", which is distinct from the "monitoringFilters" field.
     */
    public static final String IS_ONLINE_MODE = "isOnlineMode";
    public static final String FILTERS = "filters";
    public static final String LAST_RESPONSE_TIME_STAMP = "lastResponseTimeStamp";
    public static final String MONITOR_FILTERS = "monitoringFilters";
    public static final String SEARCH_PHRASE = "searchPhrase";
    public static final String QUESTION_ID = "questionId";

    private String keyword;
    private String formId;
    /**
     * The three booleans are primitives and read false on a fresh unmanaged instance. Their
     * setters drop the is prefix (setOneTime, setShowAllData, setOfflineSupport), while the realm
     * accessors keep it.
     */
    private boolean isOneTime;
    private String monitoringMode;
    private boolean isShowAllData;
    private boolean isOfflineSupport;
    /**
     * Uses java.util.Date, unlike the String timestamps in Location and MediaAnswer, so it can be
     * compared directly with other Dates.
     */
    private java.util.Date lastResponseTimeStamp;
    /**
     * Both lists are null on an unmanaged instance until they are set, so code that iterates them
     * has to allow for null.
     */
    private RealmList<MonitorValue> displayValues;
    private RealmList<KeyValuePair> monitoringFilters;

    public Monitor(){
        // Managed proxies bind themselves to their Realm context
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public RealmList<MonitorValue> getDisplayValues() {
        return realmGet$displayValues();
    }

    public void setDisplayValues(RealmList<MonitorValue> displayValues) {
        realmSet$displayValues(displayValues);
    }

    public String getKeyword() {
        return realmGet$keyword();
    }

    public void setKeyword(String keyword) {
        realmSet$keyword(keyword);
    }

    public String getFormId() {
        return realmGet$formId();
    }

    public void setFormId(String formId) {
        realmSet$formId(formId);
    }

    public boolean isOneTime() {
        return realmGet$isOneTime();
    }

    public void setOneTime(boolean oneTime) {
        realmSet$isOneTime(oneTime);
    }

    public boolean isOfflineSupport() {
        return realmGet$isOfflineSupport();
    }

    public void setOfflineSupport(boolean offlineSupport) {
        realmSet$isOfflineSupport(offlineSupport);
    }

    public String getMonitoringMode() {
        return realmGet$monitoringMode();
    }

    public void setMonitoringMode(String monitoringMode) {
        realmSet$monitoringMode(monitoringMode);
    }

    public boolean isShowAllData() {
        return realmGet$isShowAllData();
    }

    public void setShowAllData(boolean showAllData) {
        realmSet$isShowAllData(showAllData);
    }

    /**
     * On an unmanaged instance this returns the Date object held in the field, so mutating it
     * changes this Monitor's stored value.
     */
    public java.util.Date getLastResponseTimeStamp() {
        return realmGet$lastResponseTimeStamp();
    }

    public void setLastResponseTimeStamp(java.util.Date lastResponseTimeStamp) {
        realmSet$lastResponseTimeStamp(lastResponseTimeStamp);
    }

    public RealmList<KeyValuePair> getMonitoringFilters() {
        return realmGet$monitoringFilters();
    }

    public void setMonitoringFilters(RealmList<KeyValuePair> monitoringFilters) {
        realmSet$monitoringFilters(monitoringFilters);
    }

    /**
     * Raw RealmList return types satisfy the accessor signatures; getDisplayValues and
     * getMonitoringFilters narrow them to typed lists through unchecked conversions.
     */
    @Override
    public RealmList realmGet$displayValues() {
        return displayValues;
    }

    @Override
    public String realmGet$formId() {
        return formId;
    }

    @Override
    public boolean realmGet$isOfflineSupport() {
        return isOfflineSupport;
    }

    @Override
    public boolean realmGet$isOneTime() {
        return isOneTime;
    }

    @Override
    public boolean realmGet$isShowAllData() {
        return isShowAllData;
    }

    @Override
    public String realmGet$keyword() {
        return keyword;
    }

    @Override
    public Date realmGet$lastResponseTimeStamp() {
        return lastResponseTimeStamp;
    }

    @Override
    public RealmList realmGet$monitoringFilters() {
        return monitoringFilters;
    }

    @Override
    public String realmGet$monitoringMode() {
        return monitoringMode;
    }

    @Override
    public void realmSet$displayValues(RealmList displayValues) {
        this.displayValues = displayValues;
    }

    @Override
    public void realmSet$formId(String formId) {
        this.formId = formId;
    }

    @Override
    public void realmSet$isOfflineSupport(boolean isOfflineSupport) {
        this.isOfflineSupport = isOfflineSupport;
    }

    @Override
    public void realmSet$isOneTime(boolean isOneTime) {
        this.isOneTime = isOneTime;
    }

    @Override
    public void realmSet$isShowAllData(boolean isShowAllData) {
        this.isShowAllData = isShowAllData;
    }

    @Override
    public void realmSet$keyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void realmSet$lastResponseTimeStamp(Date lastResponseTimeStamp) {
        this.lastResponseTimeStamp = lastResponseTimeStamp;
    }

    @Override
    public void realmSet$monitoringFilters(RealmList monitoringFilters) {
        this.monitoringFilters = monitoringFilters;
    }

    @Override
    public void realmSet$monitoringMode(String monitoringMode) {
        this.monitoringMode = monitoringMode;
    }
}
