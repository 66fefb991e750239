package io.realm;

/**
 * Field accessors of MonitorValue, which the model implements.
 */
public interface el {

    public boolean realmGet$isFilter();
    public String realmGet$label();
    public String realmGet$questionId();
    public void realmSet$isFilter(boolean value);
    public void realmSet$label(String value);
    public void realmSet$questionId(String value);
}
