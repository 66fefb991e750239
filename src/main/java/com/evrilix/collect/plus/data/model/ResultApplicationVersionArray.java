/*
 * Realm wrapper holding one RealmList of ApplicationVersion under the name results. getResults and
 * setResults pass through the raw-typed realmGet$results/realmSet$results, which a Realm proxy can
 * override, and the list is null until set on a plain instance.
 */
package com.evrilix.collect.plus.data.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.gd;
import io.realm.internal.RealmObjectProxy;

public class ResultApplicationVersionArray extends RealmObject implements gd {
    private RealmList<ApplicationVersion> results;

    public ResultApplicationVersionArray() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public RealmList<ApplicationVersion> getResults() {
        return realmGet$results();
    }

    public void setResults(RealmList<ApplicationVersion> results) {
        realmSet$results(results);
    }

    @Override
    public RealmList realmGet$results() {
        return results;
    }

    @Override
    public void realmSet$results(RealmList results) {
        this.results = results;
    }
}
