package io.realm;

/**
 * Field accessors of RuleComputationLog, which the model implements.
 */
public interface ib {

    public String realmGet$groupId();
    public String realmGet$groupLabelId();
    public String realmGet$logId();
    public String realmGet$responseId();
    public String realmGet$sourceId();
    public String realmGet$state();
    public void realmSet$groupId(String value);
    public void realmSet$groupLabelId(String value);
    public void realmSet$logId(String value);
    public void realmSet$responseId(String value);
    public void realmSet$sourceId(String value);
    public void realmSet$state(String value);
}
