/*
 * Runs the screen where the user filters drafts by survey name and by date range, acting as the
 * view for a DraftFilterPresenter. onCreate binds the layout views, opens a Realm instance that
 * the presenter can reach through getRealm, and then builds the presenter and asks it to fetch
 * survey titles and refill any saved filter values. User actions are forwarded to the presenter:
 * date taps, radio choices, the clear links, apply and the delete menu item. The presenter answers
 * through the show, hide, reset and set methods below, which toggle check marks, error labels and
 * text. The Realm is closed in onDestroy, so getRealm is only usable between those two callbacks.
 */
package com.evrilix.collect.plus.filter.draft;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.filter.response.SurveyNameAutoCompleteAdapter;
import com.evrilix.collect.plus.start.SuperActivity;
import com.evrilix.collect.plus.util.PreferenceUtils;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Implements IDraftFilterView so the presenter can read the entered values and change the screen
 * without touching the widgets directly.
 */
public class DraftFilterActivity extends SuperActivity implements IDraftFilterView {
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.title_toolbar) TextView toolbarTitle;
    @BindView(R.id.survey_name_filter_textView) TextView surveyNameFilterTextView;
    @BindView(R.id.survey_name_autocomplete_view) AutoCompleteTextView surveyAutoCompleteTextView;
    @BindView(R.id.date_filter_textView) TextView dateFilterTextView;
    @BindView(R.id.start_date_textView) TextView startDate;
    @BindView(R.id.end_date_textView) TextView endDate;
    @BindView(R.id.divider_textView) TextView dividerTextView;
    @BindView(R.id.last_seven_radioButton) RadioButton lastSevenRadioButton;
    @BindView(R.id.last_month_radioButton) RadioButton lastMonthRadioButton;
    @BindView(R.id.survey_name_selected_imageView) ImageView surveyNameSelectedImageView;
    @BindView(R.id.date_range_selected_imageView) ImageView dateRangeSelectedImageView;
    @BindView(R.id.date_range_radioGroup) RadioGroup dateRangeRadioGroup;
    @BindView(R.id.survey_name_error_textView) TextView surveyNameErrorTextView;
    @BindView(R.id.date_range_error_textView) TextView dateRangeErrorTextView;
    @BindView(R.id.clear_survey_name_textView) TextView clearSurveyNameFilter;
    @BindView(R.id.clear_date_range_textView) TextView clearDateRangeFilter;

    /**
     * Opened in onCreate and closed in onDestroy, and shared with the presenter through getRealm.
     */
    private Realm realm;
    private Context context;
    /**
     * Day, month and four-digit year separated by slashes; every date written by the picker below
     * uses this form.
     */
    private final String dateFormat = "dd/MM/yyyy";
    /**
     * One calendar serves both the start and the end picker, so each dialog opens on whichever
     * date was picked last rather than on today.
     */
    private Calendar mCalendar;
    private SimpleDateFormat simpleDateFormat;
    private IDraftFilterPresenter iDraftFilterPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draft_filter);
        ButterKnife.bind(this);

        // Opened before initialize so that any getRealm call the presenter makes during initialize
        // gets an open instance.
        realm = Realm.getDefaultInstance();
        initialize();
    }

    private void initialize() {
        // Keeps the keyboard closed on entry even though the survey name field can take focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setSupportActionBar(toolbar);
        context = this;
        // Created before any presenter call below, since initialize drives the presenter straight
        // away.
        iDraftFilterPresenter = new DraftFilterPresenter(this);
        setupToolbar();
        setOrientation();
        iDraftFilterPresenter.fetchSurveyTitlesFromLocalStore();
        mCalendar = Calendar.getInstance();
        simpleDateFormat = new SimpleDateFormat(dateFormat, Locale.getDefault());
        // Saved values are restored before initializeRadioGroupsAndListeners runs, so radio
        // changes made during the restore do not reach the change listener.
        fillValuesForExistingFilters();
        initializeRadioGroupsAndListeners();
    }

    private void fillValuesForExistingFilters() {
        iDraftFilterPresenter.fillExistingValues();
    }

    private void setupToolbar() {
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText(getResources().getString(R.string.filter_drafts_toolbar_title));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * clearCheck fires this listener with an id of -1, which matches neither branch, so clearing
     * the group only unchecks it.
     */
    private void initializeRadioGroupsAndListeners() {
        dateRangeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.last_seven_radioButton) {
                    hideDateRangeError();
                    iDraftFilterPresenter.lastSevenRadioButtonChecked();
                } else if (checkedId == R.id.last_month_radioButton) {
                    hideDateRangeError();
                    iDraftFilterPresenter.lastMonthRadioButtonClicked();
                }
            }
        });

        // Opens the drop-down on every touch so the title list appears without typing; returning
        // false lets the normal touch handling still place the cursor.
        surveyAutoCompleteTextView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                surveyAutoCompleteTextView.showDropDown();
                surveyAutoCompleteTextView.requestFocus();
                return false;
            }
        });
        // Picking a title counts as a valid survey name, so the error is hidden and the check mark
        // is shown if it is not already visible.
        surveyAutoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                hideSoftKeyboard();
                hideSurveyNameError();
                if (surveyNameSelectedImageView.getVisibility() != View.VISIBLE) {
                    showSurveyNameCheckMark();
                }
            }
        });
    }

    private void setOrientation() {
        // The stored value is compared without regard to case; any value other than Landscape
        // locks the screen to portrait.
        if (PreferenceUtils.getSharedPreferences(this, "orientation").equalsIgnoreCase("Landscape")) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
    }

    @Override
    public void hideSoftKeyboard() {
        // With nothing focused there is no window token to use and nothing to hide.
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public void finishFilterActivity() {
        // The keyboard is dismissed before the window goes away.
        hideSoftKeyboard();
        finish();
    }

    @Override
    public void initializeAutoCompleteAdapter(ArrayList<String> surveyTitles) {
        SurveyNameAutoCompleteAdapter surveyNameAutoCompleteAdapter = new SurveyNameAutoCompleteAdapter(context,
                R.layout.filter_autocomplete_item, surveyTitles);
        surveyAutoCompleteTextView.setAdapter(surveyNameAutoCompleteAdapter);
        surveyAutoCompleteTextView.setThreshold(0);
    }

    @Override
    public void hideDateRangeError() {
        dateRangeErrorTextView.setVisibility(View.GONE);
    }

    @Override
    public void hideSurveyNameError() {
        surveyNameErrorTextView.setVisibility(View.GONE);
    }

    @Override
    public void showSurveyNameError() {
        surveyNameErrorTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDateRangeError() {
        dateRangeErrorTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public String getStartDate() {
        return startDate.getText().toString();
    }

    @Override
    public String getEndDate() {
        return endDate.getText().toString();
    }

    @Override
    public String getSurveyName() {
        return surveyAutoCompleteTextView.getText().toString();
    }

    @Override
    public void resetEndDateTextView() {
        endDate.setText("");
    }

    @Override
    public void resetStartDateTextView() {
        startDate.setText("");
    }

    @Override
    public void resetSurveyNameTextView() {
        surveyAutoCompleteTextView.setText("");
    }

    @Override
    public void resetDateRangeRadioGroup() {
        dateRangeRadioGroup.clearCheck();
    }

    @Override
    public Realm getRealm() {
        return realm;
    }


    /**
     * Returns both filter sections to their empty state: no radio checked, no dates or survey
     * name, and no check marks or error labels.
     */
    @Override
    public void resetAllViews() {
        resetDateRangeRadioGroup();
        resetStartDateTextView();
        resetEndDateTextView();
        resetSurveyNameTextView();
        hideDateRangeCheckMark();
        hideSurveyNameCheckMark();
        hideSurveyNameError();
        hideDateRangeError();
    }

    @Override
    protected void onDestroy() {
        // Closed before super.onDestroy, after which the presenter must not use getRealm.
        realm.close();
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void showDatePickerDialog(final String editTextView) {
        DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                mCalendar.set(Calendar.YEAR, year);
                mCalendar.set(Calendar.MONTH, monthOfYear);
                mCalendar.set(Calendar.DATE, dayOfMonth);
                if (editTextView.equalsIgnoreCase("start")) {
                    setStartDateTextView(simpleDateFormat.format(mCalendar.getTime()));
                } else {
                    setEndDateTextView(simpleDateFormat.format(mCalendar.getTime()));
                }
            }
        };

        // The dialog opens on the date held in mCalendar, which is today on the first call.
        new DatePickerDialog(this, listener, mCalendar
                .get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DATE)).show();
    }

    @Override
    public void setStartDateTextView(String date) {
        startDate.setText(date);
        iDraftFilterPresenter.confirmFilterCheckMark(startDate.getText().toString(), endDate.getText().toString());
    }

    @Override
    public void setEndDateTextView(String date) {
        endDate.setText(date);
        iDraftFilterPresenter.confirmFilterCheckMark(startDate.getText().toString(), endDate.getText().toString());
    }

    @Override
    public void setAutoCompleteTextView(String surveyName) {
        surveyAutoCompleteTextView.setText(surveyName);
    }

    @Override
    public void showDateRangeCheckMark() {
        dateRangeSelectedImageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideDateRangeCheckMark() {
        dateRangeSelectedImageView.setVisibility(View.GONE);
    }

    @Override
    public void showSurveyNameCheckMark() {
        surveyNameSelectedImageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSurveyNameCheckMark() {
        surveyNameSelectedImageView.setVisibility(View.GONE);
    }


    @OnClick(R.id.start_date_textView)
    public void onStartDateTextViewClick() {
        iDraftFilterPresenter.startDateTextViewClicked();
        dateRangeRadioGroup.clearCheck();
        hideDateRangeError();
    }

    @OnClick(R.id.end_date_textView)
    public void onEndDateTextViewClicked() {
        iDraftFilterPresenter.endDateTextViewClicked();
        dateRangeRadioGroup.clearCheck();
        hideDateRangeError();
    }

    @OnClick(R.id.clear_survey_name_textView)
    public void clearSurveyNameFilterClicked() {
        iDraftFilterPresenter.clearSurveyNamePreference();
        resetSurveyNameTextView();
        hideSurveyNameCheckMark();
        hideSurveyNameError();
    }

    @OnClick(R.id.clear_date_range_textView)
    public void clearDateRangeFilterClicked() {
        iDraftFilterPresenter.clearDateRangePreference();
        resetDateRangeRadioGroup();
        resetStartDateTextView();
        resetEndDateTextView();
        hideDateRangeCheckMark();
        hideDateRangeError();
    }

    /**
     * Both checks are computed first and passed together, so the presenter can flag each missing
     * part at once.
     */
    @OnClick(R.id.apply_filters) public void onApplyFiltersClicked() {
        boolean isSurveyNameFilled = iDraftFilterPresenter.checkSurveyNameIsFilled();
        boolean isDateRangeFilled = iDraftFilterPresenter.checkDateRangeIsFilled();
        iDraftFilterPresenter.validateFilters(isSurveyNameFilled, isDateRangeFilled);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_activity_filter, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The delete item resets the views first and then the stored preferences; the result of
        // super is still returned, so the item is not reported as handled here.
        if (id == R.id.action_delete) {
            iDraftFilterPresenter.resetValues();
            iDraftFilterPresenter.resetPreferences();
        }
        return super.onOptionsItemSelected(item);
    }
}
