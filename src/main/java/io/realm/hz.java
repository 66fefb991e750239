/*
 * Declares a getter and setter pair for each of the eleven VisibilityStatus properties. hy
 * implements it, and hy's static JSON and copy methods cast both stored and plain objects to hz,
 * so every field they touch goes through these methods.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.Question;

public interface hz {

  public String realmGet$id();

  public void realmSet$id(String value);

  public String realmGet$responseId();

  public void realmSet$responseId(String value);

  public String realmGet$questionId();

  public void realmSet$questionId(String value);

  public String realmGet$groupId();

  public void realmSet$groupId(String value);

  public String realmGet$groupLabelId();

  public void realmSet$groupLabelId(String value);

  public boolean realmGet$isParent();

  public void realmSet$isParent(boolean value);

  public boolean realmGet$isVisible();

  public void realmSet$isVisible(boolean value);

  public int realmGet$responseVersionNumber();

  public void realmSet$responseVersionNumber(int value);

  public Question realmGet$question();

  public void realmSet$question(Question value);

  public Integer realmGet$order();

  public void realmSet$order(Integer value);

  public Integer realmGet$subOrder();

  public void realmSet$subOrder(Integer value);
}
