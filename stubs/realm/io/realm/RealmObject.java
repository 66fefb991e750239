/*
 * Stand-in for Realm's RealmObject (Realm's native core cannot load on this host): the base of the
 * app's models. The store holds the model instances themselves, so a stored object is managed
 * until it is deleted, after which it is no longer valid.
 */
package io.realm;

public abstract class RealmObject implements RealmModel {

    /** True unless the object was stored and has since been deleted. */
    public final boolean isValid() {
        return RealmStore.isValid(this);
    }

    public final void deleteFromRealm() {
        RealmStore.deleteObject(this);
    }

    /** Called after each commit that changes this object. */
    public final <E extends RealmModel> void addChangeListener(RealmChangeListener<E> listener) {
        if (!RealmStore.isManaged(this)) {
            throw new IllegalArgumentException("Cannot add listener from this unmanaged RealmObject (created outside of Realm)");
        }
        RealmStore.addListener(this, listener);
    }

    public final void removeAllChangeListeners() {
        RealmStore.removeListener(this, null);
    }
}
