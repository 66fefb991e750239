/*
 * Holds a soft limit as a Realm model: a minimum and maximum kept as strings, plus a title and a
 * message. Settings links to it through its softLimit field. Public accessors go through
 * realmGet$/realmSet$ pairs that touch the fields directly on a plain instance. The constructor
 * only injects the context when the instance is a proxy, so all four values start null.
 */
package com.evrilix.collect.plus.data.model;

import io.realm.RealmObject;
import io.realm.hb;
import io.realm.internal.RealmObjectProxy;

public class SoftLimitSettings extends RealmObject implements hb {

  /**
   * Key strings equal to the four field names below.
   */
  public static final String MIN_LIMIT = "minLimit";
  public static final String MAX_LIMIT = "maxLimit";
  public static final String TITLE = "title";
  public static final String MESSAGE = "message";

  /**
   * Limits are strings, as in Settings; any parsing is left to callers.
   */
  private String minLimit;
  private String maxLimit;
  private String title;
  private String message;

  public SoftLimitSettings() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  public String getMinLimit() {
    return realmGet$minLimit();
  }

  public void setMinLimit(String minLimit) {
    realmSet$minLimit(minLimit);
  }

  public String getMaxLimit() {
    return realmGet$maxLimit();
  }

  public void setMaxLimit(String maxLimit) {
    realmSet$maxLimit(maxLimit);
  }

  public String getTitle() {
    return realmGet$title();
  }

  public void setTitle(String title) {
    realmSet$title(title);
  }

  public String getMessage() {
    return realmGet$message();
  }

  public void setMessage(String message) {
    realmSet$message(message);
  }

  /**
   * Plain field reads and writes; there are no checks on null or on the order of minimum and
   * maximum.
   */
  @Override public String realmGet$maxLimit() {
    return maxLimit;
  }

  @Override public String realmGet$message() {
    return message;
  }

  @Override public String realmGet$minLimit() {
    return minLimit;
  }

  @Override public String realmGet$title() {
    return title;
  }

  @Override public void realmSet$maxLimit(String maxLimit) {
    this.maxLimit = maxLimit;
  }

  @Override public void realmSet$message(String message) {
    this.message = message;
  }

  @Override public void realmSet$minLimit(String minLimit) {
    this.minLimit = minLimit;
  }

  @Override public void realmSet$title(String title) {
    this.title = title;
  }
}
