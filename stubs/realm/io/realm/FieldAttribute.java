/*
 * Stand-in for Realm's FieldAttribute (Realm's native core cannot load on this host).
 */
package io.realm;

public enum FieldAttribute {
    PRIMARY_KEY, REQUIRED
}
