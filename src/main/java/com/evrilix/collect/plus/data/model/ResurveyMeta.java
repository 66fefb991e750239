/*
 * Realm model holding a flagNote string and two lists of ResurveyQuestions, resurveyQuestions and
 * displayValues, with constants holding each field's name. Both lists share one element type, so
 * nothing in the type keeps an entry of one list out of the other. Accessors delegate to
 * realmGet$/realmSet$ methods that touch only the fields here and that a Realm proxy can override.
 */
package com.evrilix.collect.plus.data.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.gr;
import io.realm.internal.RealmObjectProxy;

public class ResurveyMeta extends RealmObject implements gr {
    public static final String FLAG_NOTE = "flagNote";
    public static final String RESURVEY_QUESTIONS = "resurveyQuestions";
    public static final String DISPLAY_VALUES = "displayValues";

    private RealmList<ResurveyQuestions> resurveyQuestions;
    /**
     * Same element type as resurveyQuestions, but a separate list; setting one never changes the
     * other.
     */
    private RealmList<ResurveyQuestions> displayValues;
    private String flagNote;

    public ResurveyMeta() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public RealmList<ResurveyQuestions> getResurveyQuestions() {
        return realmGet$resurveyQuestions();
    }

    public void setResurveyQuestions(RealmList<ResurveyQuestions> resurveyQuestions) {
        realmSet$resurveyQuestions(resurveyQuestions);
    }

    public RealmList<ResurveyQuestions> getDisplayValues() {
        return realmGet$displayValues();
    }

    public void setDisplayValues(RealmList<ResurveyQuestions> displayValues) {
        realmSet$displayValues(displayValues);
    }

    public String getFlagNote() {
        return realmGet$flagNote();
    }

    public void setFlagNote(String flagNote) {
        realmSet$flagNote(flagNote);
    }

    /**
     * Returns the raw RealmList; the typed getDisplayValues restores the ResurveyQuestions element
     * type.
     */
    @Override
    public RealmList realmGet$displayValues() {
        return displayValues;
    }

    @Override
    public String realmGet$flagNote() {
        return flagNote;
    }

    @Override
    public RealmList realmGet$resurveyQuestions() {
        return resurveyQuestions;
    }

    @Override
    public void realmSet$displayValues(RealmList displayValues) {
        this.displayValues = displayValues;
    }

    @Override
    public void realmSet$flagNote(String flagNote) {
        this.flagNote = flagNote;
    }

    @Override
    public void realmSet$resurveyQuestions(RealmList resurveyQuestions) {
        this.resurveyQuestions = resurveyQuestions;
    }
}
