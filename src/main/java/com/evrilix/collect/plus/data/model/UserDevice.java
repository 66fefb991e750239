/*
 * Records the device a user runs on as a Realm record: the user id, brand and model, and the app,
 * Android and SDK versions, all as strings. The accessors forward to realmGet$ and realmSet$ so a
 * managed proxy can serve the stored values. There is one name constant per field, each matching
 * its field.
 */
package com.evrilix.collect.plus.data.model;

import io.realm.RealmObject;
import io.realm.hp;
import io.realm.internal.RealmObjectProxy;

public class UserDevice extends RealmObject implements hp {

  private String userId;
  private String brand;
  private String appVersion;
  private String androidVersion;
  private String model;
  /**
   * The SDK version is a string too, so numeric comparisons need parsing first. Like every field
   * here, it is null until set.
   */
  private String sdkVersion;

  public static final String USER_ID = "userId";
  public static final String BRAND = "brand";
  public static final String APP_VERSION = "appVersion";
  public static final String ANDROID_VERSION = "androidVersion";
  public static final String MODEL = "model";
  public static final String SDK_VERSION = "sdkVersion";

  /**
   * Injects the Realm context only when the object is a managed proxy; a plain instance keeps its
   * values in its own fields.
   */
  public UserDevice() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  public String getUserId() {
    return realmGet$userId();
  }

  public void setUserId(String userId) {
    this.realmSet$userId(userId);
  }

  public String getBrand() {
    return realmGet$brand();
  }

  public void setBrand(String brand) {
    this.realmSet$brand(brand);
  }

  public String getModel() {
    return realmGet$model();
  }

  public void setModel(String model) {
    this.realmSet$model(model);
  }

  public String getSdkVersion() {
    return realmGet$sdkVersion();
  }

  public void setSdkVersion(String sdkVersion) {
    this.realmSet$sdkVersion(sdkVersion);
  }

  public String getAndroidVersion() {
    return realmGet$androidVersion();
  }

  public void setAndroidVersion(String androidVersion) {
    this.realmSet$androidVersion(androidVersion);
  }

  public String getAppVersion() {
    return realmGet$appVersion();
  }

  public void setAppVersion(String appVersion) {
    this.realmSet$appVersion(appVersion);
  }

  /**
   * A proxy overrides these backing accessors to use the database, which is why the public getters
   * and setters above call them.
   */
  @Override public String realmGet$androidVersion() {
    return androidVersion;
  }

  @Override public String realmGet$appVersion() {
    return appVersion;
  }

  @Override public String realmGet$brand() {
    return brand;
  }

  @Override public String realmGet$model() {
    return model;
  }

  @Override public String realmGet$sdkVersion() {
    return sdkVersion;
  }

  @Override public String realmGet$userId() {
    return userId;
  }

  @Override public void realmSet$androidVersion(String androidVersion) {
    this.androidVersion = androidVersion;
  }

  @Override public void realmSet$appVersion(String appVersion) {
    this.appVersion = appVersion;
  }

  @Override public void realmSet$brand(String brand) {
    this.brand = brand;
  }

  @Override public void realmSet$model(String model) {
    this.model = model;
  }

  @Override public void realmSet$sdkVersion(String sdkVersion) {
    this.sdkVersion = sdkVersion;
  }

  @Override public void realmSet$userId(String userId) {
    this.userId = userId;
  }
}
