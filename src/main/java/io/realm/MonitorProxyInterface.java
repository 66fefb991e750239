/*
 * Declares the realmGet$/realmSet$ accessor pairs for the nine persisted Monitor fields. The JSON,
 * copy and detached-copy helpers cast objects to this interface so that they can read and write
 * fields on any object that implements it.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.KeyValuePair;
import com.evrilix.collect.plus.data.model.MonitorValue;

import java.util.Date;

/**
 * MonitorProxy implements every method here; a new persisted field needs a getter and setter pair
 * added.
 */
public interface MonitorProxyInterface {
    public RealmList<MonitorValue> realmGet$displayValues();
    public void realmSet$displayValues(RealmList<MonitorValue> value);
    public String realmGet$keyword();
    public void realmSet$keyword(String value);
    public String realmGet$formId();
    public void realmSet$formId(String value);
    public boolean realmGet$isOneTime();
    public void realmSet$isOneTime(boolean value);
    public boolean realmGet$isOfflineSupport();
    public void realmSet$isOfflineSupport(boolean value);
    public String realmGet$monitoringMode();
    public void realmSet$monitoringMode(String value);
    public boolean realmGet$isShowAllData();
    public void realmSet$isShowAllData(boolean value);
    public Date realmGet$lastResponseTimeStamp();
    public void realmSet$lastResponseTimeStamp(Date value);
    public RealmList<KeyValuePair> realmGet$monitoringFilters();
    public void realmSet$monitoringFilters(RealmList<KeyValuePair> value);
}
