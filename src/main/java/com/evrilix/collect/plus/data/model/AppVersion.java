/*
 * Stores three version strings on a Realm record: one each for when it was created, submitted and
 * last modified.
 */
package com.evrilix.collect.plus.data.model;

import io.realm.RealmObject;

public class AppVersion extends RealmObject {

    /**
     * These constants hold the stored field names, which Realm queries need. They must stay equal
     * to the declared fields below.
     */
    public static final String CREATED_IN = "createdIn";
    public static final String SUBMITTED_IN = "submittedIn";
    public static final String LAST_MODIFIED_IN = "lastModifiedIn";

    private String createdIn;

    private String submittedIn;

    private String lastModifiedIn;

    public AppVersion() {
    }

    public String getCreatedIn() {
        return createdIn;
    }

    public void setCreatedIn(String createdIn) {
        this.createdIn = createdIn;
    }

    public String getLastModifiedIn() {
        return lastModifiedIn;
    }

    public void setLastModifiedIn(String lastModifiedIn) {
        this.lastModifiedIn = lastModifiedIn;
    }

    public String getSubmittedIn() {
        return submittedIn;
    }

    public void setSubmittedIn(String submittedIn) {
        this.submittedIn = submittedIn;
    }
}
