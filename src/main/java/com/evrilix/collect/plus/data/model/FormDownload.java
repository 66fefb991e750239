/*
 * Holds a download result for forms as a Realm object: the forms received in full and the RealmId
 * values for forms deleted. Its getters and setters forward to realmGet$/realmSet$ accessors, so a
 * managed Realm proxy can route them to the database.
 */
package com.evrilix.collect.plus.data.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.dd;
import io.realm.internal.RealmObjectProxy;

public class FormDownload extends RealmObject implements dd {

    /**
     * The snake_case field names are the names Realm stores and queries, so getNew_forms and
     * setNew_forms mirror them as they are.
     */
    private RealmList<Form> new_forms;
    private RealmList<RealmId> deleted_forms;

    public FormDownload() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public RealmList<Form> getNew_forms() {
        return realmGet$new_forms();
    }

    public void setNew_forms(RealmList<Form> new_forms) {
        realmSet$new_forms(new_forms);
    }

    public RealmList<RealmId> getDeleted_forms() {
        return realmGet$deleted_forms();
    }

    public void setDeleted_forms(RealmList<RealmId> deleted_forms) {
        realmSet$deleted_forms(deleted_forms);
    }

    @Override
    public RealmList realmGet$deleted_forms() {
        return deleted_forms;
    }

    @Override
    public RealmList realmGet$new_forms() {
        return new_forms;
    }

    @Override
    public void realmSet$deleted_forms(RealmList deleted_forms) {
        this.deleted_forms = deleted_forms;
    }

    @Override
    public void realmSet$new_forms(RealmList new_forms) {
        this.new_forms = new_forms;
    }
}
