/*
 * Records, as a Realm object, four form revision ids as strings: the revision something was
 * created in, submitted in, last modified in and last recomputed in. The constants give the
 * matching field names for Realm queries. Accessors forward to realmGet$/realmSet$ methods, which
 * a managed Realm proxy overrides.
 */
package com.evrilix.collect.plus.data.model;

import io.realm.RealmObject;
import io.realm.dh;
import io.realm.internal.RealmObjectProxy;

public class FormRevision extends RealmObject implements dh {

    /**
     * Each constant's value is the field name itself, not the constant's own name:
     * LAST_RECOMPUTED_FORM_REVISION_ID filters on lastRecomputedIn, SUBMISSION_FORM_REVISION_ID on
     * submittedIn, and so on. Renaming a field therefore needs the constant changed too.
     */
    public static final String LAST_RECOMPUTED_FORM_REVISION_ID = "lastRecomputedIn";
    public static final String LAST_MODIFIED_FORM_REVISION_ID = "lastModifiedIn";
    public final static String SUBMISSION_FORM_REVISION_ID = "submittedIn";
    public final static String CREATION_FORM_REVISION_ID = "createdIn";

    /**
     * All four are independent nullable strings; setting one never changes another, and nothing
     * here checks that a value names an existing revision.
     */
    private String createdIn;
    private String submittedIn;
    private String lastModifiedIn;
    private String lastRecomputedIn;

    public FormRevision() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getCreatedIn() {
        return realmGet$createdIn();
    }

    public void setCreatedIn(String createdIn) {
        realmSet$createdIn(createdIn);
    }

    public String getSubmittedIn() {
        return realmGet$submittedIn();
    }

    public void setSubmittedIn(String submittedIn) {
        realmSet$submittedIn(submittedIn);
    }

    public String getLastModifiedIn() {
        return realmGet$lastModifiedIn();
    }

    public void setLastModifiedIn(String lastModifiedIn) {
        realmSet$lastModifiedIn(lastModifiedIn);
    }

    public String getLastRecomputedIn() {
        return realmGet$lastRecomputedIn();
    }

    public void setLastRecomputedIn(String lastRecomputedIn) {
        realmSet$lastRecomputedIn(lastRecomputedIn);
    }

    @Override
    public String realmGet$createdIn() {
        return createdIn;
    }

    @Override
    public String realmGet$lastModifiedIn() {
        return lastModifiedIn;
    }

    @Override
    public String realmGet$lastRecomputedIn() {
        return lastRecomputedIn;
    }

    @Override
    public String realmGet$submittedIn() {
        return submittedIn;
    }

    /**
     * Plain assignment with no validation; passing null clears the stored id on an unmanaged
     * instance.
     */
    @Override
    public void realmSet$createdIn(String createdIn) {
        this.createdIn = createdIn;

    }

    @Override
    public void realmSet$lastModifiedIn(String lastModifiedIn) {
        this.lastModifiedIn = lastModifiedIn;

    }

    @Override
    public void realmSet$lastRecomputedIn(String lastRecomputedIn) {
        this.lastRecomputedIn = lastRecomputedIn;

    }

    @Override
    public void realmSet$submittedIn(String submittedIn) {
        this.submittedIn = submittedIn;

    }
}
