package com.evrilix.collect.plus.data.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * The device and app state sent to the server (classes/DeviceStatus) and inside probe dumps.
 */
public class DeviceStatus extends RealmObject {

    private String deviceId;
    private Pointer createdBy;
    private String appVersion;
    private String status;
    private Coordinate lastKnownLocation;
    private Device deviceInfo;
    private int offlineResponseCount;
    private int draftResponseCount;
    private String currentLanguage;

    public DeviceStatus() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public Pointer getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(Pointer createdBy) {
        this.createdBy = createdBy;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Coordinate getLastKnownLocation() {
        return lastKnownLocation;
    }

    public void setLastKnownLocation(Coordinate lastKnownLocation) {
        this.lastKnownLocation = lastKnownLocation;
    }

    public Device getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(Device deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public int getOfflineResponseCount() {
        return offlineResponseCount;
    }

    public void setOfflineResponseCount(int offlineResponseCount) {
        this.offlineResponseCount = offlineResponseCount;
    }

    public int getDraftResponseCount() {
        return draftResponseCount;
    }

    public void setDraftResponseCount(int draftResponseCount) {
        this.draftResponseCount = draftResponseCount;
    }

    public String getCurrentLanguage() {
        return currentLanguage;
    }

    public void setCurrentLanguage(String currentLanguage) {
        this.currentLanguage = currentLanguage;
    }

}
