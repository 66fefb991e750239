package com.evrilix.collect.plus.data.model;

import io.realm.RealmObject;
import io.realm.ff;
import io.realm.internal.RealmObjectProxy;

/**
 * This device's push registration (installations). Primary key: objectId.
 */
public class Push extends RealmObject implements ff {

    private String objectId;
    private String installationId;
    private String token;
    private String userId;

    public Push() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getObjectId() {
        return realmGet$objectId();
    }

    public void setObjectId(String objectId) {
        realmSet$objectId(objectId);
    }

    public String getInstallationId() {
        return realmGet$installationId();
    }

    public void setInstallationId(String installationId) {
        realmSet$installationId(installationId);
    }

    public String getToken() {
        return realmGet$token();
    }

    public void setToken(String token) {
        realmSet$token(token);
    }

    public String getUserId() {
        return realmGet$userId();
    }

    public void setUserId(String userId) {
        realmSet$userId(userId);
    }

    @Override
    public String realmGet$objectId() {
        return objectId;
    }

    @Override
    public void realmSet$objectId(String value) {
        this.objectId = value;
    }

    @Override
    public String realmGet$installationId() {
        return installationId;
    }

    @Override
    public void realmSet$installationId(String value) {
        this.installationId = value;
    }

    @Override
    public String realmGet$token() {
        return token;
    }

    @Override
    public void realmSet$token(String value) {
        this.token = value;
    }

    @Override
    public String realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$userId(String value) {
        this.userId = value;
    }

}
