/*
 * Getter and setter pairs for the four string fields; ha implements them, and its copy and JSON
 * helpers call fields through this type.
 */
package io.realm;

public interface hb {
    public String realmGet$minLimit();
    public void realmSet$minLimit(String value);
    public String realmGet$maxLimit();
    public void realmSet$maxLimit(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$message();
    public void realmSet$message(String value);
}
