/*
 * Help is a Realm-stored help document identified by objectId and tagged with a language and a
 * platform. Its entries live in a list of HelpContent objects. The constants name the stored
 * fields.
 */
package com.evrilix.collect.plus.data.model;

import io.realm.RealmList;
import io.realm.RealmObject;

public class Help extends RealmObject {

  /**
   * The constant is called UNIQUE_ID but its value is "objectId", so it must track the objectId
   * field below.
   */
  public static final String UNIQUE_ID = "objectId";
  public static final String LANGUAGE = "language";
  public static final String PLATFORM = "platform";
  public static final String HELP_CONTENT = "helpContent";

  private String objectId;
  private String language;
  private String platform;
  /**
   * This list is null on a new instance until setHelpContent supplies one.
   */
  private RealmList<HelpContent> helpContent;

  public Help() {
  }

  public String getObjectId() {
    return objectId;
  }

  public void setObjectId(String objectId) {
    this.objectId = objectId;
  }

  public String getLanguage() {
    return language;
  }

  public void setLanguage(String language) {
    this.language = language;
  }

  public String getPlatform() {
    return platform;
  }

  public void setPlatform(String platform) {
    this.platform = platform;
  }

  public RealmList<HelpContent> getHelpContent() {
    return helpContent;
  }

  public void setHelpContent(
      RealmList<HelpContent> helpContent) {
    this.helpContent = helpContent;
  }
}
