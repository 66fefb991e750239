/*
 * Declares the accessor pairs for displayValues, resurveyQuestions and flagNote; gq implements
 * them, and its copy and JSON helpers call through this interface.
 */
package io.realm;

import com.evrilix.collect.plus.data.model.ResurveyQuestions;

public interface gr {
    public RealmList<ResurveyQuestions> realmGet$displayValues();
    public void realmSet$displayValues(RealmList<ResurveyQuestions> value);
    public RealmList<ResurveyQuestions> realmGet$resurveyQuestions();
    public void realmSet$resurveyQuestions(RealmList<ResurveyQuestions> value);
    public String realmGet$flagNote();
    public void realmSet$flagNote(String value);
}
