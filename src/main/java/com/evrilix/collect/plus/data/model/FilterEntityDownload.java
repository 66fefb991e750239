/*
 * Carries one set of filter-entity changes as a Realm object: the FilterEntity records that were
 * added and the RealmId values for those deleted. The public getters and setters go through the
 * realmGet$/realmSet$ accessors, so a managed Realm proxy can redirect them to the database.
 */
package com.evrilix.collect.plus.data.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.cv;
import io.realm.internal.RealmObjectProxy;

public class FilterEntityDownload extends RealmObject implements cv {
    
    /**
     * Added entries hold whole records, while deletions carry only ids; on an unmanaged instance
     * either list is null until it is set.
     */
    private RealmList<FilterEntity> added;
    private RealmList<RealmId> deleted;

    public FilterEntityDownload() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public RealmList<FilterEntity> getAdded() {
        return realmGet$added();
    }

    public void setAdded(RealmList<FilterEntity> added) {
        realmSet$added(added);
    }

    public RealmList<RealmId> getDeleted() {
        return realmGet$deleted();
    }

    public void setDeleted(RealmList<RealmId> deleted) {
        realmSet$deleted(deleted);
    }

    @Override
    public RealmList realmGet$added() {
        return added;
    }

    @Override
    public RealmList realmGet$deleted() {
        return deleted;
    }

    @Override
    public void realmSet$added(RealmList added) {
        this.added = added;
    }

    @Override
    public void realmSet$deleted(RealmList deleted) {
        this.deleted = deleted;
    }
}
