package io.realm;

import java.util.Date;

/**
 * Field accessors of Monitor, which the model implements.
 */
public interface ej {

    public RealmList realmGet$displayValues();
    public String realmGet$formId();
    public boolean realmGet$isOfflineSupport();
    public boolean realmGet$isOneTime();
    public boolean realmGet$isShowAllData();
    public String realmGet$keyword();
    public Date realmGet$lastResponseTimeStamp();
    public RealmList realmGet$monitoringFilters();
    public String realmGet$monitoringMode();
    public void realmSet$displayValues(RealmList value);
    public void realmSet$formId(String value);
    public void realmSet$isOfflineSupport(boolean value);
    public void realmSet$isOneTime(boolean value);
    public void realmSet$isShowAllData(boolean value);
    public void realmSet$keyword(String value);
    public void realmSet$lastResponseTimeStamp(Date value);
    public void realmSet$monitoringFilters(RealmList value);
    public void realmSet$monitoringMode(String value);
}
