/*
 * Declares the string accessor pairs that gs implements and its copy and JSON helpers call.
 */
package io.realm;

public interface gt {
    public String realmGet$questionId();
    public void realmSet$questionId(String value);
    public String realmGet$groupId();
    public void realmSet$groupId(String value);
    public String realmGet$groupLabelId();
    public void realmSet$groupLabelId(String value);
}
