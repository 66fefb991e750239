/*
 * Operations a response filter screen must offer its presenter. These cover date pickers, field
 * setters and resets, check marks, errors, entered text, a Realm and closing the screen. It adds a
 * response-status radio group whose synced and unsynced buttons can be set, reset, read and marked
 * complete.
 */
package com.evrilix.collect.plus.filter.response;

import io.realm.Realm;

import java.util.ArrayList;

public interface IResponseFilterView {
    void showDatePickerDialog(String choice);

    void resetAllViews();

    void resetStartDateTextView();

    void resetEndDateTextView();

    void resetDateRangeRadioGroup();

    void resetSurveyNameTextView();

    void resetResponseStatusRadioGroup();

    void setStartDateTextView(String date);

    void setEndDateTextView(String date);

    void setAutoCompleteTextView(String surveyName);

    void initializeAutoCompleteAdapter(ArrayList<String> surveyTitles);

    void showDateRangeCheckMark();

    void showSurveyNameCheckMark();

    void showResponseStatusCheckMark();

    void hideDateRangeCheckMark();

    void hideSurveyNameCheckMark();

    void hideResponseStatusCheckMark();

    void showDateRangeError();

    void hideDateRangeError();

    void showSurveyNameError();

    void hideSurveyNameError();

    String getStartDate();

    String getEndDate();

    String getSurveyName();

    void hideSoftKeyboard();

    Realm getRealm();

    void finishFilterActivity();

    void setSyncedRadioButton();

    void setUnsyncedRadioButton();

    /**
     * Reports whether the synced radio button is currently selected; the unsynced button has its
     * own getter below.
     */
    boolean getSyncedResponseRadioButtonStatus();

    boolean getUnsyncedResponseRadioButtonStatus();
}
