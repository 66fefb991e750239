/*
 * Groups one set of form changes as a Realm object: new forms, questions and rules as whole
 * records, and deleted forms, questions and rules as RealmId lists. The six lists are independent.
 * Nothing here checks that an id in a deleted list is absent from the matching new list, or that
 * new questions belong to a new form. Public accessors forward to realmGet$/realmSet$ methods,
 * which a managed Realm proxy overrides to use the database.
 */
package com.evrilix.collect.plus.data.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.db;
import io.realm.internal.RealmObjectProxy;

public class FormDiff extends RealmObject implements db {

    /**
     * New items are full Form, Question and Rule objects, while each deleted list holds only
     * RealmId values.
     */
    private RealmList<Form> newForms;
    private RealmList<Question> newQuestions;
    private RealmList<RealmId> deletedForms;
    private RealmList<RealmId> deletedQuestions;
    private RealmList<RealmId> deletedRules;
    private RealmList<Rule> newRules;

    /**
     * Injects the Realm object context only when this instance is a generated proxy; a plain new
     * FormDiff() stays unmanaged with all six lists null.
     */
    public FormDiff() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public RealmList<Form> getNewForms() {
        return realmGet$newForms();
    }

    public void setNewForms(RealmList<Form> newForms) {
        realmSet$newForms(newForms);
    }

    public RealmList<Question> getNewQuestions() {
        return realmGet$newQuestions();
    }

    public void setNewQuestions(RealmList<Question> newQuestions) {
        realmSet$newQuestions(newQuestions);
    }

    public RealmList<RealmId> getDeletedForms() {
        return realmGet$deletedForms();
    }

    public void setDeletedForms(RealmList<RealmId> deletedForms) {
        realmSet$deletedForms(deletedForms);
    }

    public RealmList<RealmId> getDeletedQuestions() {
        return realmGet$deletedQuestions();
    }

    public void setDeletedQuestions(RealmList<RealmId> deletedQuestions) {
        realmSet$deletedQuestions(deletedQuestions);
    }

    public RealmList<RealmId> getDeletedRules() {
        return realmGet$deletedRules();
    }

    public void setDeletedRules(RealmList<RealmId> deletedRules) {
        realmSet$deletedRules(deletedRules);
    }

    public RealmList<Rule> getNewRules() {
        return realmGet$newRules();
    }

    public void setNewRules(RealmList<Rule> newRules) {
        realmSet$newRules(newRules);
    }

    @Override
    public RealmList realmGet$deletedForms() {
        return deletedForms;
    }

    @Override
    public RealmList realmGet$deletedQuestions() {
        return deletedQuestions;
    }

    @Override
    public RealmList realmGet$deletedRules() {
        return deletedRules;
    }

    @Override
    public RealmList realmGet$newForms() {
        return newForms;
    }

    @Override
    public RealmList realmGet$newQuestions() {
        return newQuestions;
    }

    @Override
    public RealmList realmGet$newRules() {
        return newRules;
    }

    /**
     * Assigns the reference directly; like the other setters, it accepts null and does not touch
     * the other lists.
     */
    @Override
    public void realmSet$deletedForms(RealmList deletedForms) {

        this.deletedForms = deletedForms;
    }

    @Override
    public void realmSet$deletedQuestions(RealmList deletedQuestions) {
        this.deletedQuestions = deletedQuestions;
    }

    @Override
    public void realmSet$deletedRules(RealmList deletedRules) {
        this.deletedRules = deletedRules;
    }

    @Override
    public void realmSet$newForms(RealmList newForms) {
        this.newForms = newForms;
    }

    @Override
    public void realmSet$newQuestions(RealmList newQuestions) {
        this.newQuestions = newQuestions;
    }

    @Override
    public void realmSet$newRules(RealmList newRules) {
        this.newRules = newRules;
    }
}
