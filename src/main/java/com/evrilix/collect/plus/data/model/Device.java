/*
 * Describes one device as a Realm object: its id and user, app version name and code, a previous
 * version code, a rooted flag, hardware and system details, memory, battery and network readings,
 * and when form differences were last updated. Most readings, including RAM sizes, battery level,
 * SDK version and network state, are kept as Strings rather than numbers, and no parsing or unit
 * handling happens here. Every public getter and setter forwards to a realmGet$ or realmSet$
 * accessor, and only those accessors touch the fields, letting a Realm proxy subclass redirect
 * reads and writes to the stored row. A string constant names each field for queries.
 */
package com.evrilix.collect.plus.data.model;

import io.realm.RealmObject;
import io.realm.cf;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class Device extends RealmObject implements cf {

    /**
     * deviceId and userId are plain strings with no primary-key annotation in this class, so
     * nothing here stops two records from sharing a deviceId.
     */
    public static final String DEVICE_ID = "deviceId";
    private String deviceId;

    public static final String USER_ID = "userId";
    private String userId;

    public static final String APP_VERSION = "appVersion";
    private String appVersion;

    /**
     * versionCode and lastVersionCode are separate ints, both 0 on a new unmanaged object; this
     * class never copies one into the other, and each changes only through its own setter.
     */
    public static final String VERSION_CODE = "versionCode";
    private int versionCode;

    public static final String LAST_VERSION_CODE = "lastVersionCode";
    private int lastVersionCode;

    public static final String IS_ROOTED = "isRooted";
    /**
     * The field is isRooted but the public pair is isRooted and setRooted, while the realm
     * accessors keep the full field name.
     */
    private boolean isRooted;

    /**
     * Stored as text; totalRam, batteryLevel, sdkVersion, networkConnected, internetSpeed and
     * carrierAvailable are Strings too, so this class enforces no numeric range or unit.
     */
    public static final String FREE_RAM = "freeRam";
    private String freeRam;

    public static final String BATTERY_LEVEL = "batteryLevel";
    private String batteryLevel;

    /**
     * The constant's name drops the word Diff, but its value matches the lastFormDiffUpdatedAt
     * field, which is what queries need.
     */
    public static final String LAST_FORM_UPDATED_AT = "lastFormDiffUpdatedAt";
    /**
     * A java.util.Date reference; on an unmanaged instance the accessors pass it through
     * unchanged, so a caller holding the same Date shares any later mutation.
     */
    private Date lastFormDiffUpdatedAt;

    /**
     * product, brand, hardware and model are separate free-text fields; this class keeps no
     * relation between them.
     */
    public static final String PRODUCT = "product";
    private String product;

    public static final String SERIAL_ID = "serialId";
    private String serialId;

    /**
     * Stored exactly as given; this class applies no format rule.
     */
    public static final String DEVICE_EMAIL = "deviceEmail";
    private String deviceEmail;

    public static final String BRAND = "brand";
    private String brand;

    public static final String HARDWARE = "hardware";
    private String hardware;

    public static final String MODEL = "model";
    private String model;

    public static final String TOTAL_RAM = "totalRam";
    private String totalRam;

    /**
     * sdkVersion and androidVersion are two separate Strings; neither is derived from the other
     * here.
     */
    public static final String SDK_VERSION = "sdkVersion";
    private String sdkVersion;

    public static final String ANDROID_VERSION = "androidVersion";
    private String androidVersion;

    public static final String NETWORK_CONNECTED = "networkConnected";
    private String networkConnected;

    public static final String INTERNET_SPEED = "internetSpeed";
    private String internetSpeed;

    public static final String CARRIER_AVAILABLE = "carrierAvailable";
    private String carrierAvailable;

    public static final String LOCATION = "location";

    public Device() {
        // Proxy instances get their object context here, before any accessor below can run against
        // stored data; plain instances skip it and use the fields.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads through realmGet$isRooted, so for a stored device a proxy override answers rather than
     * the field.
     */
    public boolean isRooted() {
        return realmGet$isRooted();
    }

    public void setRooted(boolean rooted) {
        realmSet$isRooted(rooted);
    }

    public int getLastVersionCode() {
        return realmGet$lastVersionCode();
    }

    public void setLastVersionCode(int lastVersionCode) {
        realmSet$lastVersionCode(lastVersionCode);
    }

    public int getVersionCode() {
        return realmGet$versionCode();
    }

    public void setVersionCode(int versionCode) {
        realmSet$versionCode(versionCode);
    }

    /**
     * Returns the Date from realmGet$lastFormDiffUpdatedAt; null until a value is set on an
     * unmanaged instance.
     */
    public Date getLastFormDiffUpdatedAt() {
        return realmGet$lastFormDiffUpdatedAt();
    }

    public void setLastFormDiffUpdatedAt(Date lastFormDiffUpdatedAt) {
        realmSet$lastFormDiffUpdatedAt(lastFormDiffUpdatedAt);
    }

    public String getDeviceId() {
        return realmGet$deviceId();
    }

    public void setDeviceId(String deviceId) {
        realmSet$deviceId(deviceId);
    }

    public String getUserId() {
        return realmGet$userId();
    }

    public void setUserId(String userId) {
        realmSet$userId(userId);
    }

    public String getProduct() {
        return realmGet$product();
    }

    public void setProduct(String product) {
        realmSet$product(product);
    }

    public String getBrand() {
        return realmGet$brand();
    }

    public void setBrand(String brand) {
        realmSet$brand(brand);
    }

    public String getHardware() {
        return realmGet$hardware();
    }

    public void setHardware(String hardware) {
        realmSet$hardware(hardware);
    }

    public String getModel() {
        return realmGet$model();
    }

    public void setModel(String model) {
        realmSet$model(model);
    }

    public String getTotalRam() {
        return realmGet$totalRam();
    }

    public void setTotalRam(String totalRam) {
        realmSet$totalRam(totalRam);
    }

    public String getSdkVersion() {
        return realmGet$sdkVersion();
    }

    public void setSdkVersion(String sdkVersion) {
        realmSet$sdkVersion(sdkVersion);
    }

    public String getAndroidVersion() {
        return realmGet$androidVersion();
    }

    public void setAndroidVersion(String androidVersion) {
        realmSet$androidVersion(androidVersion);
    }

    public String getNetworkConnected() {
        return realmGet$networkConnected();
    }

    public void setNetworkConnected(String networkConnected) {
        realmSet$networkConnected(networkConnected);
    }

    public String getInternetSpeed() {
        return realmGet$internetSpeed();
    }

    public void setInternetSpeed(String internetSpeed) {
        realmSet$internetSpeed(internetSpeed);
    }

    public String getCarrierAvailable() {
        return realmGet$carrierAvailable();
    }

    public void setCarrierAvailable(String carrierAvailable) {
        realmSet$carrierAvailable(carrierAvailable);
    }

    public String getDeviceEmail() {
        return realmGet$deviceEmail();
    }

    public void setDeviceEmail(String deviceEmail) {
        realmSet$deviceEmail(deviceEmail);
    }

    public String getFreeRam() {
        return realmGet$freeRam();
    }

    public void setFreeRam(String freeRam) {
        realmSet$freeRam(freeRam);
    }

    public String getSerialId() {
        return realmGet$serialId();
    }

    public void setSerialId(String serialId) {
        realmSet$serialId(serialId);
    }

    public String getAppVersion() {
        return realmGet$appVersion();
    }

    public void setAppVersion(String appVersion) {
        realmSet$appVersion(appVersion);
    }

    public String getBatteryLevel() {
        return realmGet$batteryLevel();
    }

    public void setBatteryLevel(String batteryLevel) {
        realmSet$batteryLevel(batteryLevel);
    }

    /**
     * The realmGet$ and realmSet$ methods below are the only code that touches the fields, and a
     * managed proxy subclass overrides them, so adding a field means adding both accessors and a
     * public wrapper that calls them.
     */
    @Override
    public String realmGet$androidVersion() {
        return androidVersion;
    }

    @Override
    public String realmGet$appVersion() {
        return appVersion;
    }

    @Override
    public String realmGet$batteryLevel() {
        return batteryLevel;
    }

    @Override
    public String realmGet$brand() {
        return brand;
    }

    @Override
    public String realmGet$carrierAvailable() {
        return carrierAvailable;
    }

    @Override
    public String realmGet$deviceEmail() {
        return deviceEmail;
    }

    @Override
    public String realmGet$deviceId() {
        return deviceId;
    }

    @Override
    public String realmGet$freeRam() {
        return freeRam;
    }

    @Override
    public String realmGet$hardware() {
        return hardware;
    }

    @Override
    public String realmGet$internetSpeed() {
        return internetSpeed;
    }

    @Override
    public boolean realmGet$isRooted() {
        return isRooted;
    }

    @Override
    public Date realmGet$lastFormDiffUpdatedAt() {
        return lastFormDiffUpdatedAt;
    }

    @Override
    public int realmGet$lastVersionCode() {
        return lastVersionCode;
    }

    @Override
    public String realmGet$model() {
        return model;
    }

    @Override
    public String realmGet$networkConnected() {
        return networkConnected;
    }

    @Override
    public String realmGet$product() {
        return product;
    }

    @Override
    public String realmGet$sdkVersion() {
        return sdkVersion;
    }

    @Override
    public String realmGet$serialId() {
        return serialId;
    }

    @Override
    public String realmGet$totalRam() {
        return totalRam;
    }

    @Override
    public String realmGet$userId() {
        return userId;
    }

    @Override
    public int realmGet$versionCode() {
        return versionCode;
    }

    /**
     * Some setter parameters here use shortened names such as androidVer and lastV, but each still
     * assigns exactly the one field its accessor name gives.
     */
    @Override
    public void realmSet$androidVersion(String androidVer) {
        androidVersion = androidVer;
    }

    @Override
    public void realmSet$appVersion(String appVer) {
        appVersion = appVer;
    }

    @Override
    public void realmSet$batteryLevel(String batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    @Override
    public void realmSet$brand(String brand) {
        this.brand = brand;
    }

    @Override
    public void realmSet$carrierAvailable(String carrierAvailable) {
        this.carrierAvailable = carrierAvailable;
    }

    @Override
    public void realmSet$deviceEmail(String deviceEmail) {
        this.deviceEmail = deviceEmail;
    }

    @Override
    public void realmSet$deviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public void realmSet$freeRam(String freeRam) {
        this.freeRam = freeRam;
    }

    @Override
    public void realmSet$hardware(String hardware) {
        this.hardware = hardware;
    }

    @Override
    public void realmSet$internetSpeed(String internetSpeed) {
        this.internetSpeed = internetSpeed;
    }

    @Override
    public void realmSet$isRooted(boolean isRooted) {
        this.isRooted = isRooted;
    }

    /**
     * The parameter spells lastFormdiffUpdatedAt with a lowercase d; the assignment goes to
     * lastFormDiffUpdatedAt, the field the getter reads.
     */
    @Override
    public void realmSet$lastFormDiffUpdatedAt(Date lastFormdiffUpdatedAt) {
        this.lastFormDiffUpdatedAt = lastFormdiffUpdatedAt;
    }

    @Override
    public void realmSet$lastVersionCode(int lastV) {
        this.lastVersionCode = lastV;
    }

    @Override
    public void realmSet$model(String model) {
        this.model = model;
    }

    @Override
    public void realmSet$networkConnected(String networkConnected) {
        this.networkConnected = networkConnected;
    }

    @Override
    public void realmSet$product(String product) {
        this.product = product;
    }

    @Override
    public void realmSet$sdkVersion(String sdkVer) {
        sdkVersion = sdkVer;
    }

    @Override
    public void realmSet$serialId(String serialId) {
        this.serialId = serialId;
    }

    @Override
    public void realmSet$totalRam(String totalRam) {
        this.totalRam = totalRam;
    }

    @Override
    public void realmSet$userId(String userId) {
        this.userId = userId;
    }

    @Override
    public void realmSet$versionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}
