/*
 * Stand-in for Realm's Case (Realm's native core cannot load on this host): whether string
 * conditions tell upper and lower case apart.
 */
package io.realm;

public enum Case {
    SENSITIVE, INSENSITIVE
}
