/*
 * Declares the getters and setters for the key and value strings that ea implements.
 */
package io.realm;

public interface eb {
  public String realmGet$key();
  public void realmSet$key(String value);
  public String realmGet$value();
  public void realmSet$value(String value);
}
