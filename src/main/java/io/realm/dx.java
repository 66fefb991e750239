/*
 * Getter and setter pairs for the three InvitationCode string fields, implemented by dw.
 */
package io.realm;

public interface dx {
  public String realmGet$objectId();

  public void realmSet$objectId(String value);

  public String realmGet$name();

  public void realmSet$name(String value);

  public String realmGet$code();

  public void realmSet$code(String value);
}
