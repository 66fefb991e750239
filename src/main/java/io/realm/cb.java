package io.realm;

/**
 * Field accessors of Dependency, which the model implements.
 */
public interface cb {

    public String realmGet$_id();
    public String realmGet$columnId();
    public RealmList realmGet$questionDependency();
    public String realmGet$questionId();
    public String realmGet$responseId();
    public int realmGet$responseVersionNumber();
    public boolean realmGet$visibilityResult();
    public void realmSet$_id(String value);
    public void realmSet$columnId(String value);
    public void realmSet$questionDependency(RealmList value);
    public void realmSet$questionId(String value);
    public void realmSet$responseId(String value);
    public void realmSet$responseVersionNumber(int value);
    public void realmSet$visibilityResult(boolean value);
}
