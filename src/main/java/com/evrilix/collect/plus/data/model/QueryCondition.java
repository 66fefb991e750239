/*
 * Stores one condition group of a Query as a Realm list of Condition entries, which queries reach
 * through the ANSWERS field name.
 */
package com.evrilix.collect.plus.data.model;

import io.realm.RealmList;
import io.realm.RealmObject;

public class QueryCondition extends RealmObject {

    public static final String ANSWERS = "answers";

    private RealmList<Condition> answers;

    public RealmList<Condition> getAnswers() {
        return answers;
    }

    public void setAnswers(RealmList<Condition> answers) {
        this.answers = answers;
    }
}
