/*
 * Invitation is a Realm-stored invitation holding objectId, phone, subType and an isActive flag,
 * each with a plain getter and setter. The constants spell out these four field names.
 */
package com.evrilix.collect.plus.data.model;

import io.realm.RealmObject;

public class Invitation extends RealmObject {

  public static final String OBJECT_ID = "objectId";
  public static final String PHONE = "phone";
  public static final String SUB_TYPE = "subType";
  public static final String IS_ACTIVE = "isActive";

  private String objectId;
  private String phone;
  private String subType;
  private boolean isActive;

  /**
   * The strings stay null and isActive stays false until set, so a new invitation starts out
   * inactive.
   */
  public Invitation() {
  }

  public String getObjectId() {
    return objectId;
  }

  public void setObjectId(String objectId) {
    this.objectId = objectId;
  }

  public String getPhone() {
    return phone;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  public String getSubType() {
    return subType;
  }

  public void setSubType(String subType) {
    this.subType = subType;
  }

  public boolean isActive() {
    return isActive;
  }

  public void setActive(boolean active) {
    isActive = active;
  }
}
