/*
 * Get and set question_id; hg implements it and casts to it.
 */
package io.realm;

public interface hh {
  public String realmGet$question_id();
  public void realmSet$question_id(String value);
}
