/*
 * Getter and setter pairs for UserDevice's six string fields; ho implements them, and its copy
 * methods read and write every field through them.
 */
package io.realm;

public interface hp {

  String realmGet$userId();
  void realmSet$userId(String value);

  String realmGet$brand();
  void realmSet$brand(String value);

  String realmGet$model();
  void realmSet$model(String value);

  String realmGet$sdkVersion();
  void realmSet$sdkVersion(String value);

  String realmGet$androidVersion();
  void realmSet$androidVersion(String value);

  String realmGet$appVersion();
  void realmSet$appVersion(String value);
}
