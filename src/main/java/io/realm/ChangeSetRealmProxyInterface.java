/*
 * Declares getter and setter pairs for six RealmList properties. newForms, newQuestions and
 * newRules hold Form, Question and Rule elements, while deletedForms, deletedQuestions and
 * deletedRules all hold RealmId elements. Each setter accepts exactly the list type that its
 * matching getter returns.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.Form;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.data.model.RealmId;
import com.evrilix.collect.plus.data.model.Rule;

public interface ChangeSetRealmProxyInterface {
    public RealmList<Form> realmGet$newForms();
    public void realmSet$newForms(RealmList<Form> value);
    public RealmList<RealmId> realmGet$deletedForms();
    public void realmSet$deletedForms(RealmList<RealmId> value);
    public RealmList<Question> realmGet$newQuestions();
    public void realmSet$newQuestions(RealmList<Question> value);
    public RealmList<RealmId> realmGet$deletedQuestions();
    public void realmSet$deletedQuestions(RealmList<RealmId> value);
    public RealmList<Rule> realmGet$newRules();
    public void realmSet$newRules(RealmList<Rule> value);
    public RealmList<RealmId> realmGet$deletedRules();
    public void realmSet$deletedRules(RealmList<RealmId> value);
}
