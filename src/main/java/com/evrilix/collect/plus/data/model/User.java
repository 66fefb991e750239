/*
 * Holds a user account as a Realm record: the object id, username and full name, email and phone,
 * password and session token, a profile image link, phone-verified and logged-in flags, and a
 * manager count. Each public accessor forwards to a realmGet$ or realmSet$ method, which a managed
 * proxy replaces with database access while a plain instance keeps the values in its fields. The
 * constants name keys as text; some match fields, while USER_ID, OTP, IS_SETUP and DEVICE have no
 * field in this class.
 */
package com.evrilix.collect.plus.data.model;

import io.realm.RealmObject;
import io.realm.hr;
import io.realm.internal.RealmObjectProxy;

public class User extends RealmObject implements hr {

  private String objectId;
  private String username;
  private String fullName;
  private String email;
  private String password;
  /**
   * Both timestamps are kept as unparsed strings, unlike Team, which uses Date for fields with the
   * same names.
   */
  private String updatedAt;
  private String createdAt;
  private String sessionToken;
  private String imageLink;
  private boolean isPhoneVerified;
  private String phone;
  private int managerCount;
  /**
   * Defaults to false on a new instance, like isPhoneVerified; setLoggedIn and isLoggedIn reach it
   * through realmSet$isLoggedIn and realmGet$isLoggedIn.
   */
  private boolean isLoggedIn;

  public static final String USERNAME = "username";
  public static final String USER_ID = "userId";
  public static final String EMAIL = "email";
  public static final String PASSWORD = "password";
  public static final String OTP = "otp";
  public static final String IS_SETUP = "isSetup";
  /**
   * The constant is named PROFILE_PICTURE, but its value is "imageLink", the name of the imageLink
   * field.
   */
  public static final String PROFILE_PICTURE = "imageLink";
  /**
   * Matches the isPhoneVerified field, which the public pair isPhoneVerified and setPhoneVerified
   * reach through the realm accessors.
   */
  public static final String PHONE_VERIFIED = "isPhoneVerified";
  public static final String MANAGER_COUNT = "managerCount";
  public static final String IS_LOGGED_IN = "isLoggedIn";
  public static final String OBJECTID = "objectId";
  public static final String PHONE = "phone";
  public static final String FULLNAME = "fullName";
  public static final String DEVICE = "device";

  /**
   * True only for a proxy that Realm created; injecting the context here makes the overridden
   * accessors usable. A user built with new skips it.
   */
  public User() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  /**
   * Reads through realmGet$objectId so that a managed proxy returns the stored value; a direct
   * field read would miss it.
   */
  public String getObjectId() {
    return realmGet$objectId();
  }

  public void setObjectId(String objectId) {
    this.realmSet$objectId(objectId);
  }

  public String getUsername() {
    return realmGet$username();
  }

  public void setUsername(String username) {
    this.realmSet$username(username);
  }

  public String getEmail() {
    return realmGet$email();
  }

  public void setEmail(String email) {
    this.realmSet$email(email);
  }

  public String getPassword() {
    return realmGet$password();
  }

  public void setPassword(String password) {
    this.realmSet$password(password);
  }

  public String getUpdatedAt() {
    return realmGet$updatedAt();
  }

  public void setUpdatedAt(String updatedAt) {
    this.realmSet$updatedAt(updatedAt);
  }

  public String getCreatedAt() {
    return realmGet$createdAt();
  }

  public void setCreatedAt(String createdAt) {
    this.realmSet$createdAt(createdAt);
  }

  public String getFullName() {
    return realmGet$fullName();
  }

  public void setFullName(String fullName) {
    this.realmSet$fullName(fullName);
  }

  public String getSessionToken() {
    return realmGet$sessionToken();
  }

  public void setSessionToken(String sessionToken) {
    this.realmSet$sessionToken(sessionToken);
  }

  public String getImageLink() {
    return realmGet$imageLink();
  }

  public void setImageLink(String imageLink) {
    this.realmSet$imageLink(imageLink);
  }

  public boolean isPhoneVerified() {
    return realmGet$isPhoneVerified();
  }

  /**
   * The setter drops the is prefix, but the field and realm accessor keep it, so this call writes
   * isPhoneVerified.
   */
  public void setPhoneVerified(boolean phoneVerified) {
    this.realmSet$isPhoneVerified(phoneVerified);
  }

  public String getPhone() {
    return realmGet$phone();
  }

  public void setPhone(String phone) {
    this.realmSet$phone(phone);
  }

  public boolean isLoggedIn() {
    return realmGet$isLoggedIn();
  }

  public void setLoggedIn(boolean loggedIn) {
    this.realmSet$isLoggedIn(loggedIn);
  }

  public int getManagerCount() {
    return realmGet$managerCount();
  }

  public void setManagerCount(int managerCount) {
    this.realmSet$managerCount(managerCount);
  }

  /**
   * Plain field accessors for an unmanaged user. A Realm proxy overrides every one of them, so
   * code must use these or the public wrappers, never the fields.
   */
  @Override public String realmGet$createdAt() {
    return createdAt;
  }

  @Override public String realmGet$email() {
    return email;
  }

  @Override public String realmGet$fullName() {
    return fullName;
  }

  @Override public String realmGet$imageLink() {
    return imageLink;
  }

  @Override public boolean realmGet$isLoggedIn() {
    return isLoggedIn;
  }

  @Override public boolean realmGet$isPhoneVerified() {
    return isPhoneVerified;
  }

  @Override public int realmGet$managerCount() {
    return managerCount;
  }

  @Override public String realmGet$objectId() {
    return objectId;
  }

  @Override public String realmGet$password() {
    return password;
  }

  @Override public String realmGet$phone() {
    return phone;
  }

  @Override public String realmGet$sessionToken() {
    return sessionToken;
  }

  @Override public String realmGet$updatedAt() {
    return updatedAt;
  }

  @Override public String realmGet$username() {
    return username;
  }

  @Override public void realmSet$createdAt(String createdAt) {
    this.createdAt = createdAt;
  }

  @Override public void realmSet$email(String email) {
    this.email = email;
  }

  @Override public void realmSet$fullName(String fullName) {
    this.fullName = fullName;
  }

  @Override public void realmSet$imageLink(String imageLink) {
    this.imageLink = imageLink;
  }

  @Override public void realmSet$isLoggedIn(boolean isLoggedIn) {
    this.isLoggedIn = isLoggedIn;
  }

  @Override public void realmSet$isPhoneVerified(boolean isPhoneVerified) {
    this.isPhoneVerified = isPhoneVerified;
  }

  @Override public void realmSet$managerCount(int managerCount) {
    this.managerCount = managerCount;
  }

  @Override public void realmSet$objectId(String objectId) {
    this.objectId = objectId;
  }

  @Override public void realmSet$password(String password) {
    this.password = password;
  }

  @Override public void realmSet$phone(String phone) {
    this.phone = phone;
  }

  @Override public void realmSet$sessionToken(String sessionToken) {
    this.sessionToken = sessionToken;
  }

  @Override public void realmSet$updatedAt(String updatedAt) {
    this.updatedAt = updatedAt;
  }

  @Override public void realmSet$username(String username) {
    this.username = username;
  }
}
