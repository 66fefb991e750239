/*
 * Declares get and set pairs for name, iso2, dialCode, priority and areaCodes; by implements it,
 * and its copy methods cast objects to it.
 */
package io.realm;

public interface bz {
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$iso2();
    public void realmSet$iso2(String value);
    public String realmGet$dialCode();
    public void realmSet$dialCode(String value);
    public int realmGet$priority();
    public void realmSet$priority(int value);
    public String realmGet$areaCodes();
    public void realmSet$areaCodes(String value);
}
