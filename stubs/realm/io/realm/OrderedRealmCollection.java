/*
 * Stand-in for Realm's OrderedRealmCollection (Realm's native core cannot load on this host): the
 * list type shared by RealmResults, RealmList and their snapshots.
 */
package io.realm;

import java.util.List;

public interface OrderedRealmCollection<E> extends List<E> {

    boolean isValid();
}
