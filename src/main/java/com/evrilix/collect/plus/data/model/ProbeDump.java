package com.evrilix.collect.plus.data.model;

import io.realm.RealmObject;
import io.realm.fd;
import io.realm.internal.RealmObjectProxy;

/**
 * A dump of forms or responses the server asked for by push (classes/ProbeDump).
 */
public class ProbeDump extends RealmObject implements fd {

    private Pointer createdBy;
    private String content;
    private DeviceStatus deviceInfo;
    private String query;

    public ProbeDump() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public Pointer getCreatedBy() {
        return realmGet$createdBy();
    }

    public void setCreatedBy(Pointer createdBy) {
        realmSet$createdBy(createdBy);
    }

    public String getContent() {
        return realmGet$content();
    }

    public void setContent(String content) {
        realmSet$content(content);
    }

    public DeviceStatus getDeviceInfo() {
        return realmGet$deviceInfo();
    }

    public void setDeviceInfo(DeviceStatus deviceInfo) {
        realmSet$deviceInfo(deviceInfo);
    }

    public String getQuery() {
        return realmGet$query();
    }

    public void setQuery(String query) {
        realmSet$query(query);
    }

    @Override
    public Pointer realmGet$createdBy() {
        return createdBy;
    }

    @Override
    public void realmSet$createdBy(Pointer value) {
        this.createdBy = value;
    }

    @Override
    public String realmGet$content() {
        return content;
    }

    @Override
    public void realmSet$content(String value) {
        this.content = value;
    }

    @Override
    public DeviceStatus realmGet$deviceInfo() {
        return deviceInfo;
    }

    @Override
    public void realmSet$deviceInfo(DeviceStatus value) {
        this.deviceInfo = value;
    }

    @Override
    public String realmGet$query() {
        return query;
    }

    @Override
    public void realmSet$query(String value) {
        this.query = value;
    }

}
