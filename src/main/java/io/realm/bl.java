package io.realm;

/**
 * Field accessors of CommunicationEventSettings, which the model implements.
 */
public interface bl {

    public String realmGet$content();
    public String realmGet$destinationAddress();
    public void realmSet$content(String value);
    public void realmSet$destinationAddress(String value);
}
