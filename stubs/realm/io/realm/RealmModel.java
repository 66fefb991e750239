/*
 * Stand-in for Realm's RealmModel (Realm's native core cannot load on this host): the mark of a
 * class the store can hold.
 */
package io.realm;

public interface RealmModel {
}
