/*
 * Presenter contract for the response filter screen. It has the same survey-name and date-range
 * operations as the draft filter, plus a synced or unsynced status choice that can be checked and
 * cleared.
 */
package com.evrilix.collect.plus.filter.response;

public interface IResponseFilterPresenter {
    void startDateTextViewClicked();

    void endDateTextViewClicked();

    void lastSevenRadioButtonChecked();

    void lastMonthRadioButtonClicked();

    void confirmFilterCheckMark(String startDate, String endDate);

    void fetchSurveyTitlesFromLocalStore();

    boolean checkSurveyNameIsFilled();

    boolean checkDateRangeIsFilled();

    void validateFilters(boolean surveyNameIsFilled, boolean dateRangeIsFilled);

    void resetValues();

    void fillExistingValues();

    void resetPreferences();

    void syncedResponseRadioButtonChecked();

    void unsyncedResponseRadioButtonClicked();

    /**
     * Unlike the other check methods, this returns nothing, so any result must reach the view
     * through its methods.
     */
    void checkResponseStatusIsFilled();

    void clearResponseStatusPreference();

    void clearSurveyNamePreference();

    void clearDateRangePreference();
}
