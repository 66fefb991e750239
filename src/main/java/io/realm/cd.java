/*
 * Getter and setter for "text"; cc implements them, and its static helpers copy values through
 * this type.
 */
package io.realm;

public interface cd {
    public String realmGet$text();
    public void realmSet$text(String value);
}
