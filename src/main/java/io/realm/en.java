package io.realm;

/**
 * Field accessors of MonitorVisibility, which the model implements.
 */
public interface en {

    public String realmGet$formId();
    public boolean realmGet$isInvisible();
    public void realmSet$formId(String value);
    public void realmSet$isInvisible(boolean value);
}
