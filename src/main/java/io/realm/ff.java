/*
 * Accessor contract for Push's four string fields; fe implements it and its copy code casts to it.
 */
package io.realm;

public interface ff {
  String realmGet$objectId();
  void realmSet$objectId(String value);
  String realmGet$installationId();
  void realmSet$installationId(String value);
  String realmGet$token();
  void realmSet$token(String value);
  String realmGet$userId();
  void realmSet$userId(String value);
}
