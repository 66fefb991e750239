/*
 * Declares the getter and setter for the results list that gm implements.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.QuestionType;

public interface gn {
    RealmList<QuestionType> realmGet$results();

    void realmSet$results(RealmList<QuestionType> list);
}
