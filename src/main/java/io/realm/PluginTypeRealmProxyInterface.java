/*
 * Declares a getter and setter pair for each of the ten PluginType fields. PluginTypeRealmProxy's
 * helpers cast objects to this interface to read and write fields, whether those objects are
 * managed proxies or plain PluginType instances.
 */
package io.realm;

public interface PluginTypeRealmProxyInterface {
  public String realmGet$objectId();
  public void realmSet$objectId(String value);
  public String realmGet$title();
  public void realmSet$title(String value);
  public String realmGet$description();
  public void realmSet$description(String value);
  public String realmGet$packageName();
  public void realmSet$packageName(String value);
  public String realmGet$actionName();
  public void realmSet$actionName(String value);
  public String realmGet$versionName();
  public void realmSet$versionName(String value);
  public int realmGet$versionCode();
  public void realmSet$versionCode(int value);
  public String realmGet$url();
  public void realmSet$url(String value);
  public boolean realmGet$isActive();
  public void realmSet$isActive(boolean value);
  public String realmGet$code();
  public void realmSet$code(String value);
}
