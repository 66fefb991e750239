/*
 * Accessor contract for the nine fields of ActionEvaluationResult: eight String and one boolean.
 * aq implements it, and aq's JSON, copy and detach routines cast both source and target objects to
 * this type and move each value through these getter and setter pairs.
 */
package io.realm;

public interface ar {

    public String realmGet$uniqueId();
    public void realmSet$uniqueId(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$responseId();
    public void realmSet$responseId(String value);
    public String realmGet$targetId();
    public void realmSet$targetId(String value);
    public String realmGet$targetType();
    public void realmSet$targetType(String value);
    public String realmGet$groupId();
    public void realmSet$groupId(String value);
    public String realmGet$groupLabelId();
    public void realmSet$groupLabelId(String value);
    public String realmGet$actionType();
    public void realmSet$actionType(String value);
    public boolean realmGet$result();
    public void realmSet$result(boolean value);
}
