/*
 * Declares paired getters and setters for a device record, following the same realmGet$/realmSet$
 * naming that cd uses for its single field. Most fields are strings, including identifiers,
 * hardware and product details, network state, memory and battery readings, versions and an email.
 * The exceptions are the int version codes, a Date for lastFormDiffUpdatedAt and a boolean for
 * isRooted. Each setter takes the same type its getter returns, so a copy helper can move every
 * field by pairing realmGet$ with realmSet$ of the same name.
 */
package io.realm;

import java.util.Date;

public interface cf {
    public String realmGet$deviceId();
    public String realmGet$brand();
    public String realmGet$model();
    public String realmGet$product();
    public String realmGet$hardware();
    public String realmGet$userId();
    public String realmGet$carrierAvailable();
    public String realmGet$networkConnected();
    public String realmGet$serialId();
    public String realmGet$appVersion();
    public String realmGet$totalRam();
    public String realmGet$freeRam();
    public String realmGet$batteryLevel();
    public String realmGet$internetSpeed();
    public String realmGet$androidVersion();
    public String realmGet$deviceEmail();
    public String realmGet$sdkVersion();
    /**
     * Primitive int, so this field cannot hold null, unlike the String fields above.
     */
    public int realmGet$versionCode();
    /**
     * The only Date field; it is a reference type, so it can be null.
     */
    public Date realmGet$lastFormDiffUpdatedAt();
    /**
     * Primitive boolean; it can be only true or false.
     */
    public boolean realmGet$isRooted();
    public int realmGet$lastVersionCode();
    public void realmSet$deviceId(String value);
    public void realmSet$brand(String value);
    public void realmSet$model(String value);
    public void realmSet$product(String value);
    public void realmSet$hardware(String value);
    public void realmSet$userId(String value);
    public void realmSet$carrierAvailable(String value);
    public void realmSet$networkConnected(String value);
    public void realmSet$serialId(String value);
    public void realmSet$appVersion(String value);
    public void realmSet$totalRam(String value);
    public void realmSet$freeRam(String value);
    public void realmSet$batteryLevel(String value);
    public void realmSet$internetSpeed(String value);
    public void realmSet$androidVersion(String value);
    public void realmSet$deviceEmail(String value);
    public void realmSet$sdkVersion(String value);
    public void realmSet$versionCode(int value);
    public void realmSet$lastFormDiffUpdatedAt(Date value);
    public void realmSet$isRooted(boolean value);
    public void realmSet$lastVersionCode(int value);
}
