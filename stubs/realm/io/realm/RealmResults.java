/*
 * Stand-in for Realm's RealmResults (Realm's native core cannot load on this host): a live view of
 * a query, run again whenever the store has changed since it was last read; iteration runs over a
 * snapshot, so objects may be deleted while looping.
 */
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> implements OrderedRealmCollection<E> {

    private final RealmQuery<E> query;
    private List<E> rows;
    private long seen = -1;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
    }

    private List<E> rows() {
        long now = RealmStore.version;
        if (rows == null || seen != now) {
            rows = query.evaluate();
            seen = now;
        }
        return rows;
    }

    @Override
    public E get(int index) {
        return rows().get(index);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(rows()).iterator();
    }

    @Override
    public boolean isValid() {
        return true;
    }

    public RealmQuery<E> where() {
        return RealmQuery.of(this, query.type);
    }

    /** These results in another order, as new live results. */
    public RealmResults<E> sort(String field, Sort sort) {
        return where().sort(field, sort).findAll();
    }

    public E first() {
        List<E> now = rows();
        if (now.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return now.get(0);
    }

    public boolean deleteAllFromRealm() {
        for (E e : new ArrayList<>(rows())) {
            RealmStore.deleteObject(e);
        }
        return true;
    }

    public OrderedRealmCollectionSnapshot<E> createSnapshot() {
        return new OrderedRealmCollectionSnapshot<>(new ArrayList<>(rows()));
    }

    /** Called after each commit that changes these results. */
    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        RealmStore.addListener(this, listener);
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        RealmStore.removeListener(this, listener);
    }

    public void removeAllChangeListeners() {
        RealmStore.removeListener(this, null);
    }
}
