package io.realm;

import java.util.Date;

/**
 * Field accessors of RealmId, which the model implements.
 */
public interface ft {

    public String realmGet$_id();
    public Date realmGet$createdAt();
    public boolean realmGet$isValue();
    public String realmGet$objectId();
    public void realmSet$_id(String value);
    public void realmSet$createdAt(Date value);
    public void realmSet$isValue(boolean value);
    public void realmSet$objectId(String value);
}
