package io.realm;

/**
 * Field accessors of ApplicationVersion, which the model implements.
 */
public interface bb {

    public String realmGet$objectId();
    public void realmSet$objectId(String value);
    public int realmGet$versionCode();
    public void realmSet$versionCode(int value);
    public String realmGet$versionName();
    public void realmSet$versionName(String value);
    public String realmGet$updateDetails();
    public void realmSet$updateDetails(String value);
    public boolean realmGet$isMandatory();
    public void realmSet$isMandatory(boolean value);
}
