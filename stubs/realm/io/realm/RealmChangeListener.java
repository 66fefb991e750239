/*
 * Stand-in for Realm's RealmChangeListener (Realm's native core cannot load on this host): called
 * after a commit that changed the results or object it was added to.
 */
package io.realm;

public interface RealmChangeListener<T> {

    void onChange(T t);
}
