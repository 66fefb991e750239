/*
 * Drives the response filter screen. It fills a survey-name autocomplete from forms in the local
 * store, presets and checks date ranges, and writes accepted filter values to shared preferences.
 * The keys are "surveyNameFilter", "startDateFilter", "endDateFilter" and "responseStatusFilter".
 * Three flags record which filters were set or cleared through this instance, and every set or
 * clear recounts them into "completedResponseFilterCount". fillExistingValues reads the same keys
 * back into the view but does not touch the flags. Survey-name validation needs
 * fetchSurveyTitlesFromLocalStore to have delivered titles first.
 */
package com.evrilix.collect.plus.filter.response;

import android.content.Context;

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
import java.util.List;

public class ResponseFilterPresenter implements IResponseFilterPresenter {

    private String                            TAG                     = ResponseFilterPresenter.class.getSimpleName();
    private Context                           mContext;

    /**
     * Titles from the last successful fetch. It stays null until then, and while null
     * validateSurveyName always returns false.
     */
    ArrayList<String>                         surveyTitles;

    IResponseFilterView                       mIResponseFilterView;
    IFormDataOperation                        mSurveyDataOperation;

    /**
     * These flags start false and are the only input to calculateNumberOfFilters, so the stored
     * count covers only filters set in this presenter's lifetime.
     */
    private boolean                           responseStatusSetFlag   = false;
    private boolean                           dateRangeSetFlag        = false;
    private boolean                           surveyNameSetFlag       = false;

    public ResponseFilterPresenter(IResponseFilterView iResponseFilterView) {
        mIResponseFilterView = iResponseFilterView;
        // Store reads go through the Realm the view returns at construction time.
        mSurveyDataOperation = new FormDataOperation(iResponseFilterView.getRealm());
    }

    @Override
    public void startDateTextViewClicked() {
        // The literal is how showDatePickerDialog tells the start picker from the end picker.
        mIResponseFilterView.showDatePickerDialog("start");
    }

    @Override
    public void endDateTextViewClicked() {
        mIResponseFilterView.showDatePickerDialog("end");
    }

    @Override
    public void lastSevenRadioButtonChecked() {
        // Presets only fill the two text fields. Nothing is saved until validateDateRange
        // succeeds.
        mIResponseFilterView.setStartDateTextView(TimeUtils.lastWeekDateInLocalFormat());
        mIResponseFilterView.setEndDateTextView(TimeUtils.currentDateInLocalFormat());
    }

    @Override
    public void lastMonthRadioButtonClicked() {
        mIResponseFilterView.setStartDateTextView(TimeUtils.lastMonthDateInLocalFormat());
        mIResponseFilterView.setEndDateTextView(TimeUtils.currentDateInLocalFormat());
    }

    @Override
    public void confirmFilterCheckMark(String startDate, String endDate) {
        // Only checks that both fields are non-empty. Date order is checked later in
        // validateDateRange.
        if (!startDate.isEmpty() && !endDate.isEmpty())
            mIResponseFilterView.showDateRangeCheckMark();
        else
            mIResponseFilterView.hideDateRangeCheckMark();
    }

    @Override
    public void resetValues() {
        mIResponseFilterView.resetAllViews();
    }

    @Override
    public void resetPreferences() {
        // Each clear writes an empty string and recounts, so after these three calls the stored
        // count is "0".
        clearSurveyNamePreference();
        clearDateRangePreference();
        clearResponseStatusPreference();
    }

    @Override
    public void fetchSurveyTitlesFromLocalStore() {
        // Titles arrive through the listener. A failure is only logged and leaves surveyTitles
        // unchanged.
        mSurveyDataOperation.getFormsFromLocalStore(getSurveysIListener());
    }

    private IListener<RealmResults<Form>> getSurveysIListener() {
        return new IListener<RealmResults<Form>>() {
            @Override
            public void onSuccess(RealmResults<Form> objects) {
                onSurveysReceived(objects);
            }

            @Override
            public void onFailure(String errorMessage) {
                LogUtils.e(TAG, "*** FunctionName: getSurveysFromLocalStoreIListener() \t error: " + errorMessage);
            }

            @Override
            public void onFailure(int errorMessageRes) {
                LogUtils.e(TAG, "*** FunctionName: getSurveysFromLocalStoreIListener() \t error: " + AppUtils.getString(errorMessageRes));
            }
        };
    }

    /**
     * Rebuilds the title list in store order, so three forms give three titles. With no forms the
     * autocomplete adapter is not initialised.
     */
    private void onSurveysReceived(List<Form> surveyList) {
        surveyTitles = new ArrayList<>();

        for (int i = 0; i < surveyList.size(); i++) {
            surveyTitles.add(surveyList.get(i).getTitle());
        }

        if (surveyTitles != null && surveyTitles.size() > 0) {
            mIResponseFilterView.initializeAutoCompleteAdapter(surveyTitles);
        }
    }

    @Override
    public void syncedResponseRadioButtonChecked() {
        // Stores "true" for synced. fillExistingValues maps this value back to the synced radio
        // button.
        PreferenceUtils.setSharedPreferences(BootstrapApplication.getContext().getApplicationContext(), "responseStatusFilter", "true");
        responseStatusSetFlag = true;
        calculateNumberOfFilters();
        mIResponseFilterView.showResponseStatusCheckMark();
    }

    @Override
    public void unsyncedResponseRadioButtonClicked() {
        PreferenceUtils.setSharedPreferences(BootstrapApplication.getContext().getApplicationContext(), "responseStatusFilter", "false");
        responseStatusSetFlag = true;
        calculateNumberOfFilters();
        mIResponseFilterView.showResponseStatusCheckMark();
    }

    /**
     * The two flags say which fields the user filled. Only filled fields are validated, and the
     * activity finishes only when every filled field passes.
     */
    @Override
    public void validateFilters(boolean surveyNameStatus, boolean dateRangeStatus) {
        if (surveyNameStatus && dateRangeStatus) {
            // Both validations run before they are combined, so a bad name and a bad range show
            // both errors together.
            boolean isSurveyNameValid = validateSurveyName();
            boolean isDateRangeValid = validateDateRange();

            if (isSurveyNameValid && isDateRangeValid)
                mIResponseFilterView.finishFilterActivity();

        } else if (!surveyNameStatus && dateRangeStatus) {
            // For example, a date range with no survey name validates only the dates.
            if (validateDateRange()) mIResponseFilterView.finishFilterActivity();

        } else if (surveyNameStatus && !dateRangeStatus) {
            if (validateSurveyName()) mIResponseFilterView.finishFilterActivity();

        } else if (!surveyNameStatus && !dateRangeStatus) {
            // With nothing filled the screen closes without writing anything, so earlier saved
            // filters stay in place.
            mIResponseFilterView.finishFilterActivity();
        }
    }

    @Override
    public boolean checkSurveyNameIsFilled() {
        String surveyName = mIResponseFilterView.getSurveyName();

        // Only the empty string counts as unfilled, so a name made only of spaces is treated as
        // filled.
        if (!surveyName.isEmpty()) return true;
        else return false;
    }

    @Override
    public boolean checkDateRangeIsFilled() {
        String startDate = mIResponseFilterView.getStartDate();
        String endDate = mIResponseFilterView.getEndDate();

        if (!startDate.isEmpty() && !endDate.isEmpty()) return true;
        else return false;
    }


    @Override
    public void fillExistingValues() {
        String savedSurveyName = PreferenceUtils.getSharedPreferences(BootstrapApplication.getContext().getApplicationContext(), "surveyNameFilter");
        // An empty value means no saved name, because the clear methods write empty strings.
        if (!savedSurveyName.isEmpty()) {
            mIResponseFilterView.setAutoCompleteTextView(savedSurveyName);
            mIResponseFilterView.showSurveyNameCheckMark();
        }

        String savedStartDate = PreferenceUtils.getSharedPreferences(BootstrapApplication.getContext().getApplicationContext(), "startDateFilter");
        String savedEndDate = PreferenceUtils.getSharedPreferences(BootstrapApplication.getContext().getApplicationContext(), "endDateFilter");
        // Dates are restored only as a pair. A lone saved start or end date is ignored.
        if (!savedStartDate.isEmpty() && !savedEndDate.isEmpty()) {
            mIResponseFilterView.setStartDateTextView(savedStartDate);
            mIResponseFilterView.setEndDateTextView(savedEndDate);
        }

        String savedResponseStatus = PreferenceUtils.getSharedPreferences(BootstrapApplication.getContext().getApplicationContext(), "responseStatusFilter");
        // The match is case-insensitive. Any stored value other than "true" or "false" leaves both
        // radio buttons as they are.
        if (!savedResponseStatus.isEmpty()) {
            if (savedResponseStatus.equalsIgnoreCase("true")) {
                mIResponseFilterView.setSyncedRadioButton();
                mIResponseFilterView.showResponseStatusCheckMark();
            } else if (savedResponseStatus.equalsIgnoreCase("false")) {
                mIResponseFilterView.setUnsyncedRadioButton();
                mIResponseFilterView.showResponseStatusCheckMark();
            }
        }
    }

    @Override
    public void clearSurveyNamePreference() {
        PreferenceUtils.setSharedPreferences(BootstrapApplication.getContext().getApplicationContext(), "surveyNameFilter", "");
        surveyNameSetFlag = false;
        calculateNumberOfFilters();
    }

    @Override
    public void clearDateRangePreference() {
        PreferenceUtils.setSharedPreferences(BootstrapApplication.getContext().getApplicationContext(), "startDateFilter", "");
        PreferenceUtils.setSharedPreferences(BootstrapApplication.getContext().getApplicationContext(), "endDateFilter", "");

        dateRangeSetFlag = false;
        calculateNumberOfFilters();
    }

    @Override
    public void clearResponseStatusPreference() {
        PreferenceUtils.setSharedPreferences(BootstrapApplication.getContext().getApplicationContext(), "responseStatusFilter", "");

        responseStatusSetFlag = false;
        calculateNumberOfFilters();
    }

    @Override
    public void checkResponseStatusIsFilled() {
        // If both buttons report checked, the unsynced call runs second and its "false" is what
        // stays stored.
        if (mIResponseFilterView.getSyncedResponseRadioButtonStatus()) syncedResponseRadioButtonChecked();

        if (mIResponseFilterView.getUnsyncedResponseRadioButtonStatus()) unsyncedResponseRadioButtonClicked();

        // With neither button checked, the status preference is cleared and the count drops by one
        // if it was set.
        if (!mIResponseFilterView.getSyncedResponseRadioButtonStatus() && !mIResponseFilterView.getUnsyncedResponseRadioButtonStatus()) {
            clearResponseStatusPreference();
        }
    }

    private boolean validateSurveyName() {

        String surveyNameEntered = mIResponseFilterView.getSurveyName();

        if (surveyTitles != null) {
            // List.contains uses equals, so the match is exact and case-sensitive: "survey a" does
            // not match "Survey A".
            if (surveyTitles.contains(surveyNameEntered)) {
                PreferenceUtils.setSharedPreferences(BootstrapApplication.getContext().getApplicationContext(), "surveyNameFilter", surveyNameEntered);
                surveyNameSetFlag = true;
                calculateNumberOfFilters();
                return true;

            } else {
                mIResponseFilterView.showSurveyNameError();
                mIResponseFilterView.hideSurveyNameCheckMark();
                return false;
            }

        } else {
            // Without loaded titles this returns false and shows no error, so the screen simply
            // stays open.
            return false;
        }
    }

    private boolean validateDateRange() {
        String startDate = mIResponseFilterView.getStartDate();
        String endDate = mIResponseFilterView.getEndDate();

        // When TimeUtils.compareDates accepts the pair, both dates are stored exactly as the view
        // shows them.
        if (TimeUtils.compareDates(startDate, endDate)) {
            PreferenceUtils.setSharedPreferences(BootstrapApplication.getContext().getApplicationContext(), "startDateFilter", startDate);
            PreferenceUtils.setSharedPreferences(BootstrapApplication.getContext().getApplicationContext(), "endDateFilter", endDate);

            dateRangeSetFlag = true;
            calculateNumberOfFilters();
            return true;

        } else {
            mIResponseFilterView.showDateRangeError();
            mIResponseFilterView.hideDateRangeCheckMark();
            return false;
        }
    }

    /**
     * Worked example: survey name and response status set but no date range gives a stored value
     * of "2".
     */
    private void calculateNumberOfFilters() {
        int numberOfFilters = 0;

        if (surveyNameSetFlag) numberOfFilters++;

        if (dateRangeSetFlag) numberOfFilters++;

        if (responseStatusSetFlag) numberOfFilters++;

        String fNos = String.valueOf(numberOfFilters);

        PreferenceUtils.setSharedPreferences(BootstrapApplication.getContext().getApplicationContext(), "completedResponseFilterCount", fNos);
    }
}
