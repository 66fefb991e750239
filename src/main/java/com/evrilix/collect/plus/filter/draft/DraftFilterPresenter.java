/*
 * Coordinates the draft filter screen with Realm-stored forms and shared preferences. Form titles
 * are loaded through FormDataOperation, and a listener copies them into surveyTitles.
 * validateFilters then checks the entered survey name against those titles and the date range with
 * TimeUtils.compareDates. Accepted values go into the "surveyNameDraftFilter",
 * "startDateDraftFilter" and "endDateDraftFilter" preferences, and fillExistingValues reads them
 * back into the view. Two per-instance flags record which filters this presenter has set or
 * cleared, and each change rewrites the active-filter count stored under
 * "draftResponseFilterCount".
 */
package com.evrilix.collect.plus.filter.draft;

import com.evrilix.collect.plus.configuration.BootstrapApplication;
import com.evrilix.collect.plus.data.dataOperation.FormDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IFormDataOperation;
import com.evrilix.collect.plus.data.model.Form;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.PreferenceUtils;
import com.evrilix.collect.plus.util.TimeUtils;
import com.evrilix.collect.plus.util.listener.IListener;

import io.realm.RealmResults;

import java.util.ArrayList;

public class DraftFilterPresenter implements IDraftFilterPresenter {

    /**
     * Log tag for the failure callbacks of the form-loading listener.
     */
    String TAG = DraftFilterPresenter.class.getSimpleName();
    IDraftFilterView mIDraftFilterView;
    IFormDataOperation mSurveyDataOperation;
    /**
     * Stays null until onSurveysReceived runs, and while it is null survey-name validation always
     * fails.
     */
    ArrayList<String> surveyTitles;

    /**
     * Both flags start false for every new presenter; only the validate and clear methods change
     * them, and calculateNumberOfFilters counts them.
     */
    private boolean dateRangeSetFlag = false;
    private boolean surveyNameSetFlag = false;


    /**
     * The view must already be able to return its Realm here, because the data operation is built
     * from it.
     */
    public DraftFilterPresenter(IDraftFilterView mIDraftFilterView) {
        this.mIDraftFilterView = mIDraftFilterView;
        mSurveyDataOperation = new FormDataOperation(mIDraftFilterView.getRealm());
    }

    @Override
    public void startDateTextViewClicked() {
        // The literal "start" or "end" tells the view which date field the picker fills.
        mIDraftFilterView.showDatePickerDialog("start");
    }

    @Override
    public void endDateTextViewClicked() {
        mIDraftFilterView.showDatePickerDialog("end");
    }

    @Override
    public void lastSevenRadioButtonChecked() {
        // The preset fills both text views directly, so no picker is shown.
        mIDraftFilterView.setStartDateTextView(TimeUtils.lastWeekDateInLocalFormat());
        mIDraftFilterView.setEndDateTextView(TimeUtils.currentDateInLocalFormat());
    }

    @Override
    public void lastMonthRadioButtonClicked() {
        mIDraftFilterView.setStartDateTextView(TimeUtils.lastMonthDateInLocalFormat());
        mIDraftFilterView.setEndDateTextView(TimeUtils.currentDateInLocalFormat());
    }

    @Override
    public void confirmFilterCheckMark(String startDateText, String endDateText) {
        // Both strings must be non-null; the check mark appears only when neither is empty.
        if (!startDateText.isEmpty() && !endDateText.isEmpty())
            mIDraftFilterView.showDateRangeCheckMark();
        else
            mIDraftFilterView.hideDateRangeCheckMark();
    }

    @Override
    public void fetchSurveyTitlesFromLocalStore() {
        // Results arrive through the listener below, which stores titles and sets up the
        // autocomplete.
        mSurveyDataOperation.getFormsFromLocalStore(getSurveysIListener());
    }

    private IListener<RealmResults<Form>> getSurveysIListener() {
        return new IListener<RealmResults<Form>>() {
            @Override
            public void onSuccess(RealmResults<Form> surveyList) {
                onSurveysReceived(surveyList);
            }

            @Override
            public void onFailure(String error) {
                // A failure is only logged, so surveyTitles keeps its previous value, which is
                // null if no load has succeeded.
                LogUtils.e(TAG, "*** FunctionName: getSurveysFromLocalStoreIListener() \t error: " + error);
            }

            @Override
            public void onFailure(int stringId) {
                LogUtils.e(TAG, "*** FunctionName: getSurveysFromLocalStoreIListener() \t error: " + AppUtils.getString(stringId));
            }
        };
    }

    private void onSurveysReceived(RealmResults<Form> surveyList) {
        // A new list replaces any earlier one on each successful load. An empty result leaves it
        // empty, so every entered name then fails validation.
        surveyTitles = new ArrayList<>();
        for (int i = 0; i < surveyList.size(); i++) {
            surveyTitles.add(surveyList.get(i).getTitle());
        }
        // The list is never null at this point, so in effect the adapter is set up only when at
        // least one title was loaded.
        if (surveyTitles != null && surveyTitles.size() > 0) {
            mIDraftFilterView.initializeAutoCompleteAdapter(surveyTitles);
        }
    }

    @Override
    public boolean checkSurveyNameIsFilled() {
        String currentSurveyName = mIDraftFilterView.getSurveyName();
        // getSurveyName must not return null; a blank field counts as not filled.
        return !currentSurveyName.isEmpty();
    }

    @Override
    public boolean checkDateRangeIsFilled() {
        String currentStartDate = mIDraftFilterView.getStartDate();
        String currentEndDate = mIDraftFilterView.getEndDate();
        return !currentStartDate.isEmpty() && !currentEndDate.isEmpty();
    }

    @Override
    public void validateFilters(boolean surveyNameFilled, boolean dateRangeFilled) {
        if (surveyNameFilled && dateRangeFilled) {
            // Both validations are evaluated before the && so that each one can show its own error
            // and save its own preferences, even when the other fails.
            boolean surveyNameValidated = validateSurveyName();
            boolean dateRangeValidated = validateDateRange();
            if (surveyNameValidated && dateRangeValidated) {
                mIDraftFilterView.finishFilterActivity();
            }
        } else if (!surveyNameFilled && dateRangeFilled) {
            boolean validated = validateDateRange();
            if (validated) {
                mIDraftFilterView.finishFilterActivity();
            }
        } else if (surveyNameFilled && !dateRangeFilled) {
            boolean validated = validateSurveyName();
            if (validated) {
                mIDraftFilterView.finishFilterActivity();
            }
        } else if (!surveyNameFilled && !dateRangeFilled) {
            // With nothing filled, the screen closes without writing or clearing any preference.
            mIDraftFilterView.finishFilterActivity();
        }
    }

    private boolean validateSurveyName() {
        String enteredSurveyName = mIDraftFilterView.getSurveyName();
        if (surveyTitles != null) {
            // ArrayList.contains uses equals, so the name must match a loaded title exactly,
            // including case.
            if (surveyTitles.contains(enteredSurveyName)) {
                PreferenceUtils.setSharedPreferences(BootstrapApplication.getContext().getApplicationContext(), "surveyNameDraftFilter", enteredSurveyName);
                surveyNameSetFlag = true;
                calculateNumberOfFilters();
                return true;
            } else {
                mIDraftFilterView.showSurveyNameError();
                mIDraftFilterView.hideSurveyNameCheckMark();
                return false;
            }
        }
        // Titles were never loaded, so validation fails without showing an error or a check-mark
        // change.
        return false;
    }

    private boolean validateDateRange() {
        String enteredStartDate = mIDraftFilterView.getStartDate();
        String enteredEndDate = mIDraftFilterView.getEndDate();
        // The range is accepted exactly when TimeUtils.compareDates returns true for start then
        // end, in that argument order.
        if (TimeUtils.compareDates(enteredStartDate, enteredEndDate)) {
            PreferenceUtils.setSharedPreferences(BootstrapApplication.getContext().getApplicationContext(), "startDateDraftFilter", enteredStartDate);
            PreferenceUtils.setSharedPreferences(BootstrapApplication.getContext().getApplicationContext(), "endDateDraftFilter", enteredEndDate);
            dateRangeSetFlag = true;
            // Both date keys are written before the count is recomputed, so the stored count
            // matches the stored range.
            calculateNumberOfFilters();
            return true;
        } else {
            mIDraftFilterView.showDateRangeError();
            mIDraftFilterView.hideDateRangeCheckMark();
            return false;
        }
    }

    @Override
    public void resetValues() {
        // Only the views are reset here, and the stored preferences stay unchanged.
        mIDraftFilterView.resetAllViews();
    }

    @Override
    public void resetPreferences() {
        // Each clear recomputes the count, so after both the stored count is "0".
        clearSurveyNamePreference();
        clearDateRangePreference();
    }

    @Override
    public void clearSurveyNamePreference() {
        // The empty string marks "no filter", which fillExistingValues treats as unset.
        PreferenceUtils.setSharedPreferences(BootstrapApplication.getContext().getApplicationContext(), "surveyNameDraftFilter", "");
        surveyNameSetFlag = false;
        calculateNumberOfFilters();
    }

    @Override
    public void clearDateRangePreference() {
        PreferenceUtils.setSharedPreferences(BootstrapApplication.getContext().getApplicationContext(), "startDateDraftFilter", "");
        PreferenceUtils.setSharedPreferences(BootstrapApplication.getContext().getApplicationContext(), "endDateDraftFilter", "");
        dateRangeSetFlag = false;
        calculateNumberOfFilters();
    }

    @Override
    public void fillExistingValues() {
        // The stored value is assumed non-null, since isEmpty is called on it directly.
        String existingSurveyName = PreferenceUtils.getSharedPreferences(BootstrapApplication.getContext().getApplicationContext(), "surveyNameDraftFilter");
        if (!existingSurveyName.isEmpty()) {
            mIDraftFilterView.setAutoCompleteTextView(existingSurveyName);
            mIDraftFilterView.showSurveyNameCheckMark();
        }
        String startDate = PreferenceUtils.getSharedPreferences(BootstrapApplication.getContext().getApplicationContext(), "startDateDraftFilter");
        String endDate = PreferenceUtils.getSharedPreferences(BootstrapApplication.getContext().getApplicationContext(), "endDateDraftFilter");
        // Dates are restored only as a pair; a single stored date is ignored.
        if (!startDate.isEmpty() && !endDate.isEmpty()) {
            mIDraftFilterView.setStartDateTextView(startDate);
            mIDraftFilterView.setEndDateTextView(endDate);
        }
    }

    /**
     * The count is derived only from this instance's flags; for example, a validated name plus a
     * cleared range stores "1".
     */
    private void calculateNumberOfFilters() {
        int filtersCount = 0;
        if (surveyNameSetFlag)
            filtersCount++;
        if (dateRangeSetFlag)
            filtersCount++;

        String filterCount = String.valueOf(filtersCount);
        PreferenceUtils.setSharedPreferences(BootstrapApplication.getContext().getApplicationContext(), "draftResponseFilterCount", filterCount);
    }
}
