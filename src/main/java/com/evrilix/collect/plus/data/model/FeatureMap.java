package com.evrilix.collect.plus.data.model;

import io.realm.RealmObject;
import io.realm.cr;
import io.realm.internal.RealmObjectProxy;

/**
 * A feature a form uses, by code.
 */
public class FeatureMap extends RealmObject implements cr {

    private String featureCode;
    private boolean isUsed;

    public FeatureMap() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getFeatureCode() {
        return realmGet$featureCode();
    }

    public void setFeatureCode(String featureCode) {
        realmSet$featureCode(featureCode);
    }

    public boolean isUsed() {
        return realmGet$isUsed();
    }

    public void setUsed(boolean isUsed) {
        realmSet$isUsed(isUsed);
    }

    @Override
    public String realmGet$featureCode() {
        return featureCode;
    }

    @Override
    public void realmSet$featureCode(String value) {
        this.featureCode = value;
    }

    @Override
    public boolean realmGet$isUsed() {
        return isUsed;
    }

    @Override
    public void realmSet$isUsed(boolean value) {
        this.isUsed = value;
    }

}
