package io.realm;

import com.evrilix.collect.plus.data.model.ResurveyQuestions;

/**
 * Field accessors that gq implements; the copy and JSON code in gq reach fields only through this
 * interface.
 */
public interface gr {
    public ac<ResurveyQuestions> realmGet$displayValues();
    public void realmSet$displayValues(ac<ResurveyQuestions> value);
    public ac<ResurveyQuestions> realmGet$resurveyQuestions();
    public void realmSet$resurveyQuestions(ac<ResurveyQuestions> value);
    public String realmGet$flagNote();
    public void realmSet$flagNote(String value);
}
