/*
 * Declares getter and setter pairs for Entity's id, entityType, entityId and queryType strings and
 * its matchValue list, which the proxy methods call through casts.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.DependencyRequiredValue;

public interface EntityRealmProxyInterface {
  public String realmGet$id();
  public void realmSet$id(String value);
  public String realmGet$entityType();
  public void realmSet$entityType(String value);
  public String realmGet$entityId();
  public void realmSet$entityId(String value);
  public String realmGet$queryType();
  public void realmSet$queryType(String value);
  public RealmList<DependencyRequiredValue> realmGet$matchValue();
  public void realmSet$matchValue(RealmList<DependencyRequiredValue> value);
}
