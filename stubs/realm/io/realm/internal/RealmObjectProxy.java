/*
 * Stand-in for Realm's RealmObjectProxy (Realm's native core cannot load on this host): the type
 * the models test for in their constructors. The stand-in's objects never implement it; they are
 * the models themselves.
 */
package io.realm.internal;

public interface RealmObjectProxy {

    void realm$injectObjectContext();
}
