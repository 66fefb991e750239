/*
 * Describes a team as a Realm record: an object id and Date timestamps, a name and description,
 * several counters, an active flag, a link to its organization, and lists of member users, manager
 * users, invitations and forms. Public methods forward to realmGet$ and realmSet$ accessors, which
 * a managed proxy replaces with database access. Every public accessor is a getter except
 * setResponseCount, so other fields can only be filled through the public realmSet$ methods or by
 * Realm itself. The constants name keys as text, and several of them match no field here.
 */
package com.evrilix.collect.plus.data.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.hj;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class Team extends RealmObject implements hj {

  /**
   * Of these five, only SUBTEAM_COUNT matches a field of this class, subTeamCount below; ORG_NAME,
   * ORG_ID, TEAM_ID and TEAM_NAME name no field here.
   */
  public static final String SUBTEAM_COUNT = "subTeamCount";
  public static final String ORG_NAME = "orgName";
  public static final String ORG_ID = "orgId";
  public static final String TEAM_ID = "teamId";
  public static final String TEAM_NAME = "teamName";

  private String objectId;
  public static final String OBJECT_ID = "objectId";

  /**
   * A java.util.Date, whereas User keeps createdAt and updatedAt as strings, so values from the
   * two classes need conversion before they can be compared.
   */
  private Date createdAt;
  public static final String CREATED_AT = "createdAt";

  private Date updatedAt;
  public static final String UPDATED_AT = "updatedAt";

  private int deviceCount;
  public static final String DEVICE_COUNT = "deviceCount";

  private int formCount;
  public static final String FORM_COUNT = "formCount";

  private String description;
  public static final String DESCRIPTION = "description";

  private String name;
  public static final String NAME = "name";

  private int managerCount;
  public static final String MANAGER_COUNT = "managerCount";

  private int responseCount;
  public static final String RESPONSE_COUNT = "responseCount";

  /**
   * A list of linked User objects. On an unmanaged Team it stays null until realmSet$members is
   * called, so callers of getMembers must handle null.
   */
  private RealmList<User> members;
  /**
   * USERS holds "users", which is not the field name; MEMBERS holds "members" and matches the
   * field above.
   */
  public static final String USERS = "users";
  public static final String MEMBERS = "members";

  /**
   * A single link to an Organization record, null until set.
   */
  private Organization organization;
  public static final String ORGANIZATION = "organization";

  private boolean isActive;
  public static final String IS_ACTIVE = "isActive";

  private int subTeamCount;

  private RealmList<User> managers;
  public static final String MANAGERS = "managers";
  /**
   * A dotted link path. A Realm query on this name follows the managers list into each linked User
   * and tests its objectId, so, for example, equalTo on it with one user's id finds the teams that
   * list that user among their managers.
   */
  public static final String MANAGERS_OBJECTID = "managers.objectId";

  private RealmList<Invitation> invitations;
  /**
   * INVITATION_IDS names no field in this class; the invitations list below is named by
   * INVITATIONS.
   */
  public static final String INVITATION_IDS = "invitationIds";
  public static final String INVITATIONS = "invitations";

  private RealmList<Form> forms;
  public static final String FORMS = "forms";

  /**
   * A single manager id kept as a string beside the managers list; nothing in this class keeps the
   * two in step.
   */
  private String managerId;
  public static final String MANAGER_ID = "managerId";

  /**
   * This check is true only when Realm created the object as a managed proxy; its context is
   * injected then, before any accessor is used.
   */
  public Team() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  public Date getCreatedAt() {
    return realmGet$createdAt();
  }

  public Date getUpdatedAt() {
    return realmGet$updatedAt();
  }

  public int getDeviceCount() {
    return realmGet$deviceCount();
  }

  public int getFormCount() {
    return realmGet$formCount();
  }

  public String getDescription() {
    return realmGet$description();
  }

  public int getManagerCount() {
    return realmGet$managerCount();
  }

  public int getResponseCount() {
    return realmGet$responseCount();
  }

  /**
   * Writes through realmSet$responseCount, so on a managed Team the call must happen inside a
   * Realm write transaction, as with any managed object.
   */
  public void setResponseCount(int responseCount) {
    this.realmSet$responseCount(responseCount);
  }

  public RealmList<User> getMembers() {
    return realmGet$members();
  }

  public RealmList<User> getManagers() {
    return realmGet$managers();
  }

  public Organization getOrganization() {
    return realmGet$organization();
  }

  public String getObjectId() {
    return realmGet$objectId();
  }

  public String getName() {
    return realmGet$name();
  }

  public boolean isActive() {
    return realmGet$isActive();
  }

  public RealmList<Invitation> getInvitations() {
    return realmGet$invitations();
  }

  public RealmList<Form> getForms() {
    return realmGet$forms();
  }

  public int getSubTeamCount() {
    return realmGet$subTeamCount();
  }

  public String getManagerId() {
    return realmGet$managerId();
  }

  @Override public Date realmGet$createdAt() {
    return createdAt;
  }

  @Override public String realmGet$description() {
    return description;
  }

  @Override public int realmGet$deviceCount() {
    return deviceCount;
  }

  @Override public int realmGet$formCount() {
    return formCount;
  }

  /**
   * These accessors and their setters use the raw RealmList type. The typed public getters hand
   * them back as RealmList<Form>, RealmList<User> and so on through an unchecked conversion.
   */
  @Override public RealmList realmGet$forms() {
    return forms;
  }

  @Override public RealmList realmGet$invitations() {
    return invitations;
  }

  @Override public boolean realmGet$isActive() {
    return isActive;
  }

  @Override public int realmGet$managerCount() {
    return managerCount;
  }

  @Override public String realmGet$managerId() {
    return managerId;
  }

  @Override public RealmList realmGet$managers() {
    return managers;
  }

  @Override public RealmList realmGet$members() {
    return members;
  }

  @Override public String realmGet$name() {
    return name;
  }

  @Override public String realmGet$objectId() {
    return objectId;
  }

  @Override public Organization realmGet$organization() {
    return organization;
  }

  @Override public int realmGet$responseCount() {
    return responseCount;
  }

  @Override public int realmGet$subTeamCount() {
    return this.subTeamCount;
  }

  @Override public Date realmGet$updatedAt() {
    return updatedAt;
  }

  @Override public void realmSet$createdAt(Date createdAt) {
    this.createdAt = createdAt;
  }

  @Override public void realmSet$description(String description) {
    this.description = description;
  }

  @Override public void realmSet$deviceCount(int deviceCount) {
    this.deviceCount = deviceCount;
  }

  @Override public void realmSet$formCount(int formCount) {
    this.formCount = formCount;
  }

  @Override public void realmSet$forms(RealmList forms) {
    this.forms = forms;
  }

  @Override public void realmSet$invitations(RealmList invitations) {
    this.invitations = invitations;
  }

  @Override public void realmSet$isActive(boolean isActive) {
    this.isActive = isActive;
  }

  @Override public void realmSet$managerCount(int managerCount) {
    this.managerCount = managerCount;
  }

  @Override public void realmSet$managerId(String managerId) {
    this.managerId = managerId;
  }

  @Override public void realmSet$managers(RealmList managers) {
    this.managers = managers;
  }

  @Override public void realmSet$members(RealmList members) {
    this.members = members;
  }

  @Override public void realmSet$name(String name) {
    this.name = name;
  }

  @Override public void realmSet$objectId(String objectId) {
    this.objectId = objectId;
  }

  @Override public void realmSet$organization(Organization organization) {
    this.organization = organization;
  }

  @Override public void realmSet$responseCount(int responseCount) {
    this.responseCount = responseCount;
  }

  @Override public void realmSet$subTeamCount(int subTeamCount) {
    this.subTeamCount = subTeamCount;
  }

  @Override public void realmSet$updatedAt(Date updatedAt) {
    this.updatedAt = updatedAt;
  }
}
