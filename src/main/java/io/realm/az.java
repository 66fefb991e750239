/*
 * Getter and setter pairs for AppVersion's three strings, implemented by ay and used by its copy
 * helpers.
 */
package io.realm;

public interface az {
    public String realmGet$createdIn();
    public void realmSet$createdIn(String value);
    public String realmGet$submittedIn();
    public void realmSet$submittedIn(String value);
    public String realmGet$lastModifiedIn();
    public void realmSet$lastModifiedIn(String value);
}
