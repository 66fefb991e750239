/*
 * Declares the getter and setter pairs for the four QuestionDependency fields; fk implements them,
 * and the copy and JSON helpers cast objects to this type to reach the fields.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.DependencyRequiredValue;

public interface fl {
  public String realmGet$parentQuestionId();
  public void realmSet$parentQuestionId(String value);
  public String realmGet$queryType();
  public void realmSet$queryType(String value);
  public RealmList<DependencyRequiredValue> realmGet$matchValue();
  public void realmSet$matchValue(RealmList<DependencyRequiredValue> value);
  public boolean realmGet$result();
  public void realmSet$result(boolean value);
}
