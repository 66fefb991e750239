/*
 * Getter and setter pairs for the source and trigger strings, implemented by au.
 */
package io.realm;

public interface av {
    public String realmGet$source();
    public void realmSet$source(String value);
    public String realmGet$trigger();
    public void realmSet$trigger(String value);
}
