/*
 * Declares getter and setter pairs for four String fields, through which dg's static methods read
 * and write FormRevision values by casting to this interface.
 */
package io.realm;

public interface dh {
    public String realmGet$createdIn();

    public void realmSet$createdIn(String value);

    public String realmGet$submittedIn();

    public void realmSet$submittedIn(String value);

    public String realmGet$lastModifiedIn();

    public void realmSet$lastModifiedIn(String value);

    public String realmGet$lastRecomputedIn();

    public void realmSet$lastRecomputedIn(String value);
}
