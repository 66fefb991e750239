package com.evrilix.collect.plus.data.model;

import io.realm.RealmObject;
import io.realm.cp;
import io.realm.internal.RealmObjectProxy;

/**
 * Whether this app version supports a feature a form uses (functions/getAppFeatureMap).
 * Primary key: featureCode.
 */
public class FeatureCompatibility extends RealmObject implements cp {

    private String featureCode;
    private boolean featureSupported;

    public FeatureCompatibility() {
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

    public boolean isFeatureSupported() {
        return realmGet$featureSupported();
    }

    public void setFeatureSupported(boolean featureSupported) {
        realmSet$featureSupported(featureSupported);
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
    public boolean realmGet$featureSupported() {
        return featureSupported;
    }

    @Override
    public void realmSet$featureSupported(boolean value) {
        this.featureSupported = value;
    }

}
