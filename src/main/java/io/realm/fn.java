/*
 * Declares the accessor pairs for the two QuestionFilterEntityStatus fields, which fm implements.
 */
package io.realm;

public interface fn {
  public String realmGet$questionId();
  public void realmSet$questionId(String value);
  public boolean realmGet$isFilterEntityDownloaded();
  public void realmSet$isFilterEntityDownloaded(boolean value);
}
