/*
 * Declares a getter and setter for each of the seven CriteriaEvaluationResult columns. bs
 * implements them, and the copy methods in bs cast both managed and plain model objects to this
 * type.
 */
package io.realm;

public interface bt {
    public String realmGet$uniqueId();
    public void realmSet$uniqueId(String value);
    public String realmGet$objectId();
    public void realmSet$objectId(String value);
    public String realmGet$responseId();
    public void realmSet$responseId(String value);
    public String realmGet$conditionId();
    public void realmSet$conditionId(String value);
    public String realmGet$groupId();
    public void realmSet$groupId(String value);
    public String realmGet$groupLabelId();
    public void realmSet$groupLabelId(String value);
    public boolean realmGet$result();
    public void realmSet$result(boolean value);
}
