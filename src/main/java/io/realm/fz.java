/*
 * Accessor pair for the objectId key, implemented by the fy proxy.
 */
package io.realm;

public interface fz {
    String realmGet$objectId();

    void realmSet$objectId(String str);
}
