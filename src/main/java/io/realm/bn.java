package io.realm;

/**
 * Field accessors of Condition, which the model implements.
 */
public interface bn {

    public String realmGet$operator();
    public String realmGet$questionId();
    public RealmList realmGet$text();
    public void realmSet$operator(String value);
    public void realmSet$questionId(String value);
    public void realmSet$text(RealmList value);
}
