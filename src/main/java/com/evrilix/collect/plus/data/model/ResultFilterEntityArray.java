/*
 * Holds a RealmList of FilterEntity as results, with typed public accessors over raw-typed
 * realmGet$/realmSet$ methods that a Realm proxy can override.
 */
package com.evrilix.collect.plus.data.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.gf;
import io.realm.internal.RealmObjectProxy;

public class ResultFilterEntityArray extends RealmObject implements gf {
    private RealmList<FilterEntity> results;

    public ResultFilterEntityArray() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public RealmList<FilterEntity> getResults() {
        return realmGet$results();
    }

    /**
     * Stores the list reference itself, so later changes to that list show through getResults.
     */
    public void setResults(RealmList<FilterEntity> results) {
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
