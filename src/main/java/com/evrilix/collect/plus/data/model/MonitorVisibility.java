/*
 * Keeps one boolean isInvisible flag per form id as a Realm model. Its public accessors go through
 * realmGet$/realmSet$, so a managed subclass can store the pair in the database.
 */
package com.evrilix.collect.plus.data.model;

import io.realm.RealmObject;
import io.realm.en;
import io.realm.internal.RealmObjectProxy;

public class MonitorVisibility extends RealmObject implements en{

    /**
     * Both constant values equal their field names.
     */
    public static final String FORM_ID = "formId";
    public static final String IS_INVISIBLE = "isInvisible";

    private String formId;
    /**
     * Primitive boolean, so an unmanaged instance starts as false until setInvisible(true) is
     * called.
     */
    private boolean isInvisible;

    public MonitorVisibility(){
        // Managed proxies bind themselves to their Realm context
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getFormId() {
        return realmGet$formId();
    }

    public void setFormId(String formId) {
        realmSet$formId(formId);
    }

    public boolean isInvisible() {
        return realmGet$isInvisible();
    }

    public void setInvisible(boolean invisible) {
        realmSet$isInvisible(invisible);
    }

    @Override
    public String realmGet$formId() {
        return formId;
    }

    @Override
    public boolean realmGet$isInvisible() {
        return isInvisible;
    }

    @Override
    public void realmSet$formId(String formId) {
        this.formId =  formId;
    }

    @Override
    public void realmSet$isInvisible(boolean isInvisible) {
        this.isInvisible =  isInvisible;
    }
}
