/*
 * Operations a draft filter screen must offer its presenter. These cover opening date pickers,
 * setting and resetting fields, showing check marks and errors, and reading the entered text. The
 * view also supplies a Realm for data access and closes the screen once filtering is done.
 */
package com.evrilix.collect.plus.filter.draft;

import io.realm.Realm;

import java.util.ArrayList;

public interface IDraftFilterView {
    /**
     * The presenter passes "start" or "end" to pick the target field.
     */
    void showDatePickerDialog(String choice);

    void resetAllViews();

    void resetStartDateTextView();

    void resetEndDateTextView();

    void resetDateRangeRadioGroup();

    void resetSurveyNameTextView();

    void setStartDateTextView(String date);

    void setEndDateTextView(String date);

    void setAutoCompleteTextView(String surveyName);

    void initializeAutoCompleteAdapter(ArrayList<String> surveyTitles);

    void showDateRangeCheckMark();

    void showSurveyNameCheckMark();

    void hideDateRangeCheckMark();

    void hideSurveyNameCheckMark();

    void showDateRangeError();

    void hideDateRangeError();

    void showSurveyNameError();

    void hideSurveyNameError();

    String getStartDate();

    String getEndDate();

    String getSurveyName();

    void hideSoftKeyboard();

    /**
     * The presenter's constructor calls this, so it must return a usable Realm by then.
     */
    Realm getRealm();

    void finishFilterActivity();
}
