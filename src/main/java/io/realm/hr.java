package io.realm;

/**
 * Field accessors of User, which the model implements.
 */
public interface hr {

    public String realmGet$createdAt();
    public String realmGet$email();
    public String realmGet$fullName();
    public String realmGet$imageLink();
    public boolean realmGet$isLoggedIn();
    public boolean realmGet$isPhoneVerified();
    public int realmGet$managerCount();
    public String realmGet$objectId();
    public String realmGet$password();
    public String realmGet$phone();
    public String realmGet$sessionToken();
    public String realmGet$updatedAt();
    public String realmGet$username();
    public void realmSet$createdAt(String value);
    public void realmSet$email(String value);
    public void realmSet$fullName(String value);
    public void realmSet$imageLink(String value);
    public void realmSet$isLoggedIn(boolean value);
    public void realmSet$isPhoneVerified(boolean value);
    public void realmSet$managerCount(int value);
    public void realmSet$objectId(String value);
    public void realmSet$password(String value);
    public void realmSet$phone(String value);
    public void realmSet$sessionToken(String value);
    public void realmSet$updatedAt(String value);
    public void realmSet$username(String value);
}
