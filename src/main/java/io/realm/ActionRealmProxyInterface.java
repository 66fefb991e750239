/*
 * Declares getter and setter pairs for Action's nine fields. ActionRealmProxy implements them over
 * columns, and its static copy and JSON helpers cast both proxies and plain Action instances to
 * this type.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.ActionSettings;
import com.evrilix.collect.plus.data.model.Operand;

/**
 * Adding a field here needs a matching column index, schema entry and copy steps in
 * ActionRealmProxy.
 */
public interface ActionRealmProxyInterface {
  public String realmGet$objectId();
  public void realmSet$objectId(String value);
  public String realmGet$typeId();
  public void realmSet$typeId(String value);
  public String realmGet$ruleId();
  public void realmSet$ruleId(String value);
  public String realmGet$targetType();
  public void realmSet$targetType(String value);
  public String realmGet$targetId();
  public void realmSet$targetId(String value);
  public String realmGet$operator();
  public void realmSet$operator(String value);
  public RealmList<Operand> realmGet$operands();
  public void realmSet$operands(RealmList<Operand> value);
  public boolean realmGet$isActive();
  public void realmSet$isActive(boolean value);
  public ActionSettings realmGet$settings();
  public void realmSet$settings(ActionSettings value);
}
