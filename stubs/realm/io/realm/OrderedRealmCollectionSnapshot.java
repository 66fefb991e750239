/*
 * Stand-in for Realm's OrderedRealmCollectionSnapshot (Realm's native core cannot load on this
 * host): the objects of a list or results at one moment; it does not change after later commits.
 */
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class OrderedRealmCollectionSnapshot<E> extends AbstractList<E> implements OrderedRealmCollection<E> {

    private final List<E> items;

    OrderedRealmCollectionSnapshot(List<E> items) {
        this.items = items;
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public E first() {
        return items.get(0);
    }

    @Override
    public E last() {
        return items.get(items.size() - 1);
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public boolean isManaged() {
        return true;
    }

    @Override
    public boolean deleteAllFromRealm() {
        for (E e : items) {
            RealmObject.deleteFromRealm((RealmModel) e);
        }
        return true;
    }

    @Override
    public OrderedRealmCollectionSnapshot<E> createSnapshot() {
        return new OrderedRealmCollectionSnapshot<>(new ArrayList<>(items));
    }
}
