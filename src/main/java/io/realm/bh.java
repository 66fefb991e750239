package io.realm;

/**
 * Field accessors of ChildCondition, which the model implements.
 */
public interface bh {

    public String realmGet$childQuestionId();
    public void realmSet$childQuestionId(String value);
}
