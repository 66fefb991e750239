/*
 * Links a user to a team as a Realm record, storing the user and team ids, an id for the pairing
 * itself, the time of the last submission as a string and a response count. The accessors forward
 * to realmGet$ and realmSet$ so a managed proxy can use the database. Each field has a matching
 * name constant.
 */
package com.evrilix.collect.plus.data.model;

import io.realm.RealmObject;
import io.realm.hv;
import io.realm.internal.RealmObjectProxy;

public class UserTeam extends RealmObject implements hv {

  private String teamId;
  private String userTeamId;
  /**
   * Kept as a string, so sorting or comparing on this field orders the text, which follows time
   * only if the stored format happens to sort that way.
   */
  private String lastSubmittedTimestamp;
  /**
   * Defaults to 0 on a new instance. This class never increments it; callers store the whole value
   * through setResponseCount.
   */
  private int responseCount;
  private String userId;

  public static final String TEAM_ID = "teamId";
  public static final String USER_TEAM_ID = "userTeamId";
  public static final String LAST_SUBMITTED_TIMESTAMP = "lastSubmittedTimestamp";
  public static final String RESPONSE_COUNT = "responseCount";
  public static final String USER_ID = "userId";

  /**
   * True only for a Realm-managed proxy, whose context must be injected before its overridden
   * accessors run.
   */
  public UserTeam() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  public String getUserTeamId() {
    return realmGet$userTeamId();
  }

  public void setUserTeamId(String userTeamId) {
    this.realmSet$userTeamId(userTeamId);
  }

  public String getUserId() {
    return realmGet$userId();
  }

  public void setUserId(String userId) {
    this.realmSet$userId(userId);
  }

  public String getTeamId() {
    return realmGet$teamId();
  }

  public void setTeamId(String teamId) {
    this.realmSet$teamId(teamId);
  }

  public String getLastSubmittedTimestamp() {
    return realmGet$lastSubmittedTimestamp();
  }

  public void setLastSubmittedTimestamp(String lastSubmittedTimestamp) {
    this.realmSet$lastSubmittedTimestamp(lastSubmittedTimestamp);
  }

  public int getResponseCount() {
    return realmGet$responseCount();
  }

  public void setResponseCount(int responseCount) {
    this.realmSet$responseCount(responseCount);
  }

  /**
   * These back the public accessors; a proxy overrides them to read and write the stored pairing
   * instead of these fields.
   */
  @Override public String realmGet$lastSubmittedTimestamp() {
    return lastSubmittedTimestamp;
  }

  @Override public int realmGet$responseCount() {
    return responseCount;
  }

  @Override public String realmGet$teamId() {
    return teamId;
  }

  @Override public String realmGet$userId() {
    return userId;
  }

  @Override public String realmGet$userTeamId() {
    return userTeamId;
  }

  @Override public void realmSet$lastSubmittedTimestamp(String lastSubmittedTimestamp) {
    this.lastSubmittedTimestamp = lastSubmittedTimestamp;
  }

  @Override public void realmSet$responseCount(int responseCount) {
    this.responseCount = responseCount;
  }

  @Override public void realmSet$teamId(String teamId) {
    this.teamId = teamId;
  }

  @Override public void realmSet$userId(String userId) {
    this.userId = userId;
  }

  @Override public void realmSet$userTeamId(String userTeamId) {
    this.userTeamId = userTeamId;
  }
}
