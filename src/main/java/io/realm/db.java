package io.realm;

/**
 * Field accessors of FormDiff, which the model implements.
 */
public interface db {

    public RealmList realmGet$deletedForms();
    public RealmList realmGet$deletedQuestions();
    public RealmList realmGet$deletedRules();
    public RealmList realmGet$newForms();
    public RealmList realmGet$newQuestions();
    public RealmList realmGet$newRules();
    public void realmSet$deletedForms(RealmList value);
    public void realmSet$deletedQuestions(RealmList value);
    public void realmSet$deletedRules(RealmList value);
    public void realmSet$newForms(RealmList value);
    public void realmSet$newQuestions(RealmList value);
    public void realmSet$newRules(RealmList value);
}
