/*
 * Declares getter and setter pairs for an int level, a RealmList of Question named levels, and a
 * String filterQuestionId.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.Question;

public interface FilterRealmProxyInterface {
    public int realmGet$level();
    public void realmSet$level(int value);
    public RealmList<Question> realmGet$levels();
    public void realmSet$levels(RealmList<Question> value);
    public String realmGet$filterQuestionId();
    public void realmSet$filterQuestionId(String value);
}
