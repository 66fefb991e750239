/*
 * Realm wrapper for a list of Help objects named results. The typed getResults/setResults call
 * raw-typed realmGet$/realmSet$ methods that read and write the field, or that a Realm proxy
 * overrides.
 */
package com.evrilix.collect.plus.data.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.gl;
import io.realm.internal.RealmObjectProxy;

public class ResultHelpArray extends RealmObject implements gl {
    private RealmList<Help> results;

    public ResultHelpArray() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public RealmList<Help> getResults() {
        return realmGet$results();
    }

    public void setResults(RealmList<Help> results) {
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
