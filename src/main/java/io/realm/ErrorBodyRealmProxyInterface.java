/*
 * Declares accessor pairs for ErrorBody's error string and int code.
 */
package io.realm;

public interface ErrorBodyRealmProxyInterface {
  public String realmGet$error();
  public void realmSet$error(String value);
  public int realmGet$code();
  public void realmSet$code(int value);
}
