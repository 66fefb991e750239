/*
 * Wraps a RealmList of QuestionType records as results, exposing typed accessors over raw-typed
 * realmGet$results/realmSet$results; on a plain instance the list is null until setResults is
 * called.
 */
package com.evrilix.collect.plus.data.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.gn;
import io.realm.internal.RealmObjectProxy;

public class ResultQuestionTypeArray extends RealmObject implements gn {
    private RealmList<QuestionType> results;

    public ResultQuestionTypeArray() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public RealmList<QuestionType> getResults() {
        return realmGet$results();
    }

    /**
     * Keeps the passed list as is, with no copy.
     */
    public void setResults(RealmList<QuestionType> results) {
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
