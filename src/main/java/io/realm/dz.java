/*
 * Accessors for the Invitation fields objectId, phone, subType and isActive, implemented by dy;
 * isActive is a primitive boolean.
 */
package io.realm;

public interface dz {
  public String realmGet$objectId();

  public void realmSet$objectId(String value);

  public String realmGet$phone();

  public void realmSet$phone(String value);

  public String realmGet$subType();

  public void realmSet$subType(String value);

  public boolean realmGet$isActive();

  public void realmSet$isActive(boolean value);
}
