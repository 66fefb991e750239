/*
 * Declares a getter and setter for each of the nine MediaAnswer fields. ee implements them over a
 * table row, and its static copy methods cast MediaAnswer values to this type to read and write
 * every field through these accessors.
 */
package io.realm;

public interface ef {
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$responseId();
    public void realmSet$responseId(String value);
    public String realmGet$sessionId();
    public void realmSet$sessionId(String value);
    public String realmGet$mediaType();
    public void realmSet$mediaType(String value);
    public String realmGet$createdOnDeviceAt();
    public void realmSet$createdOnDeviceAt(String value);
    public String realmGet$state();
    public void realmSet$state(String value);
    public boolean realmGet$isSynced();
    public void realmSet$isSynced(boolean value);
    public String realmGet$sourceFileName();
    public void realmSet$sourceFileName(String value);
}
