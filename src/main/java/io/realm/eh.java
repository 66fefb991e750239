package io.realm;

/**
 * Field accessors of MetaData, which the model implements.
 */
public interface eh {

    public String realmGet$authtoken();
    public String realmGet$ect();
    public String realmGet$lmt();
    public void realmSet$authtoken(String value);
    public void realmSet$ect(String value);
    public void realmSet$lmt(String value);
}
