/*
 * Stand-in for Realm's Sort (Realm's native core cannot load on this host).
 */
package io.realm;

public enum Sort {
    ASCENDING, DESCENDING
}
