/*
 * Declares the get/set pairs for RuleType's four fields, which gw uses to copy between managed and
 * unmanaged objects.
 */
package io.realm;

public interface gx {
    String realmGet$objectId();
    void realmSet$objectId(String value);

    String realmGet$code();
    void realmSet$code(String value);

    boolean realmGet$isActive();
    void realmSet$isActive(boolean value);

    boolean realmGet$isPlugin();
    void realmSet$isPlugin(boolean value);
}
