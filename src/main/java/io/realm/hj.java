/*
 * Declares getter and setter pairs for a model with int counters, a boolean flag, string fields,
 * two Date values, a link to one Organization and RealmList collections of User, Form and
 * Invitation. Each pair is named realmGet$ or realmSet$ plus the property name, the pattern hh, hl
 * and hn also follow.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.Form;
import com.evrilix.collect.plus.data.model.Invitation;
import com.evrilix.collect.plus.data.model.Organization;
import com.evrilix.collect.plus.data.model.User;

import java.util.Date;

public interface hj {
  public int realmGet$formCount();
  public void realmSet$formCount(int value);
  public int realmGet$responseCount();
  public void realmSet$responseCount(int value);
  /**
   * members and managers are separate RealmList<User> properties with the same element type.
   */
  public RealmList<User> realmGet$members();
  public void realmSet$members(RealmList<User> value);
  public RealmList<User> realmGet$managers();
  public void realmSet$managers(RealmList<User> value);
  public boolean realmGet$isActive();
  public void realmSet$isActive(boolean value);
  public Organization realmGet$organization();
  public void realmSet$organization(Organization value);
  public int realmGet$managerCount();
  public void realmSet$managerCount(int value);
  public String realmGet$managerId();
  public void realmSet$managerId(String value);
  public int realmGet$deviceCount();
  public void realmSet$deviceCount(int value);
  public int realmGet$subTeamCount();
  public void realmSet$subTeamCount(int value);
  public String realmGet$description();
  public void realmSet$description(String value);
  public String realmGet$objectId();
  public void realmSet$objectId(String value);
  /**
   * The Date and String getters return reference types that may hold null, unlike the primitive
   * int and boolean getters.
   */
  public Date realmGet$updatedAt();
  public void realmSet$updatedAt(Date value);
  public Date realmGet$createdAt();
  public void realmSet$createdAt(Date value);
  public RealmList<Form> realmGet$forms();
  public void realmSet$forms(RealmList<Form> value);
  public String realmGet$name();
  public void realmSet$name(String value);
  public RealmList<Invitation> realmGet$invitations();
  public void realmSet$invitations(RealmList<Invitation> value);
}
