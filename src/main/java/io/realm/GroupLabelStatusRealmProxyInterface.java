/*
 * Accessors the proxy's JSON and copy helpers use to read and write GroupLabelStatus fields.
 */
package io.realm;

public interface GroupLabelStatusRealmProxyInterface {
  public String realmGet$responseId();
  public void realmSet$responseId(String value);
  public String realmGet$questionId();
  public void realmSet$questionId(String value);
  public boolean realmGet$isAnswered();
  public void realmSet$isAnswered(boolean value);
}
