/*
 * Get and set name and offset; hm implements it and casts to it.
 */
package io.realm;

public interface hn {
  public String realmGet$name();
  public void realmSet$name(String value);
  public String realmGet$offset();
  public void realmSet$offset(String value);
}
