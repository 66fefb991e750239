/*
 * Stand-in for Realm's RealmList (Realm's native core cannot load on this host): a plain list of
 * objects or values. A stored object's list fields hold managed RealmLists; list.where() queries
 * the list's objects.
 */
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmList<E> extends AbstractList<E> implements OrderedRealmCollection<E> {

    private final List<E> items = new ArrayList<>();
    boolean managed;

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public void add(int index, E element) {
        items.add(index, element);
        RealmStore.version++;
    }

    @Override
    public E set(int index, E element) {
        RealmStore.version++;
        return items.set(index, element);
    }

    @Override
    public E remove(int index) {
        RealmStore.version++;
        return items.remove(index);
    }

    @Override
    public boolean isValid() {
        return true;
    }

    public boolean isManaged() {
        return managed;
    }

    @SuppressWarnings("unchecked")
    public RealmQuery<E> where() {
        return RealmQuery.of(this, items.isEmpty() ? null : (Class<E>) items.get(0).getClass());
    }

    /** The list's objects in another order, as live results. */
    public RealmResults<E> sort(String field, Sort sort) {
        return where().sort(field, sort).findAll();
    }

    /** The first element, or the default when the list is empty. */
    public E first(E defaultValue) {
        return items.isEmpty() ? defaultValue : items.get(0);
    }

    public E last() {
        if (items.isEmpty()) {
            throw new IndexOutOfBoundsException("The list is empty.");
        }
        return items.get(items.size() - 1);
    }
}
