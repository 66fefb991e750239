/*
 * Operations the draft filter screen calls on its presenter: date selection and presets, loading
 * titles, checking and validating filters, and resetting or clearing the stored values.
 */
package com.evrilix.collect.plus.filter.draft;

public interface IDraftFilterPresenter {
    void startDateTextViewClicked();

    void endDateTextViewClicked();

    void lastSevenRadioButtonChecked();

    void lastMonthRadioButtonClicked();

    void confirmFilterCheckMark(String startDate, String endDate);

    void fetchSurveyTitlesFromLocalStore();

    boolean checkSurveyNameIsFilled();

    boolean checkDateRangeIsFilled();

    /**
     * The two flags are expected to come from checkSurveyNameIsFilled and checkDateRangeIsFilled.
     */
    void validateFilters(boolean surveyNameIsFilled, boolean dateRangeIsFilled);

    void resetValues();

    void fillExistingValues();

    void resetPreferences();

    void clearSurveyNamePreference();

    void clearDateRangePreference();
}
