/*
 * Screen that lets the user narrow the response list by survey name, date range and sync status.
 * It acts as a passive view: its listeners and click handlers pass each user action to a
 * ResponseFilterPresenter, which calls back through the IResponseFilterView methods to fill,
 * check-mark, reset or close the form. onCreate binds the views and opens a Realm instance before
 * running initialize. There the presenter is created before survey titles are fetched and stored
 * filters are restored, and the radio-group listeners are attached only after that restoration.
 * The Realm is shared with the presenter through getRealm and closed in onDestroy.
 */
package com.evrilix.collect.plus.filter.response;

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
import com.evrilix.collect.plus.start.SuperActivity;
import com.evrilix.collect.plus.util.PreferenceUtils;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Its fields are filled by ButterKnife.bind in onCreate, so none of the bound views may be touched
 * before that call.
 */
public class ResponseFilterActivity extends SuperActivity implements IResponseFilterView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title_toolbar)
    TextView titleToolbar;
    @BindView(R.id.survey_name_filter_textView)
    TextView surveyNameFilterTextView;
    @BindView(R.id.survey_name_autocomplete_view)
    AutoCompleteTextView surveyAutoCompleteTextView;
    @BindView(R.id.date_filter_textView)
    TextView dateFilterTextView;
    @BindView(R.id.start_date_textView)
    TextView startDate;
    @BindView(R.id.end_date_textView)
    TextView endDate;
    @BindView(R.id.divider_textView)
    TextView dividerTextView;
    @BindView(R.id.last_seven_radioButton)
    RadioButton lastSevenRadioButton;
    @BindView(R.id.last_month_radioButton)
    RadioButton lastMonthRadioButton;
    @BindView(R.id.response_status_filter_textView)
    TextView responseStatusFilterTextView;
    @BindView(R.id.unsynced_response_radioButton)
    RadioButton unsyncedRadioButton;
    @BindView(R.id.synced_response_radioButton)
    RadioButton syncedRadioButton;

    /**
     * These are the imageViews to show a checkMark on the completion of a filter.
     */
    @BindView(R.id.survey_name_selected_imageView)
    ImageView surveyNameSelectedImageView;
    @BindView(R.id.date_range_selected_imageView)
    ImageView dateRangeSelectedImageView;
    @BindView(R.id.response_status_selected_imageView)
    ImageView responseStatusSelectedImageView;

    @BindView(R.id.date_range_radioGroup)
    RadioGroup dateRangeRadioGroup;
    @BindView(R.id.response_status_radioGroup)
    RadioGroup responseStatusRadioGroup;

    /**
     * Error message textView to show when no value is filled.
     */
    @BindView(R.id.survey_name_error_textView)
    TextView surveyNameErrorTextView;
    @BindView(R.id.date_range_error_textView)
    TextView dateRangeErrorTextView;

    /**
     * These are the clearFilter(TextViews) to clear the filter selection and the check mark.
     */
    @BindView(R.id.clear_survey_name_textView)
    TextView clearSurveyNameFilter;
    @BindView(R.id.clear_date_range_textView)
    TextView clearDateRangeFilter;
    @BindView(R.id.clear_response_status_textView)
    TextView clearResponseStatusFilter;

    /**
     * Day, month and four-digit year; the text that getStartDate and getEndDate return has this
     * form whenever it came from the date picker.
     */
    private final String dateFormat = "dd/MM/yyyy";
    private ArrayList<String> surveyTitles = new ArrayList<>();
    private IResponseFilterPresenter iResponseFilterPresenter;
    private Context context;
    /**
     * One calendar is shared by both date pickers. It sets each dialog's first shown day and keeps
     * the last picked day, so a later dialog for either end opens on that day.
     */
    private Calendar mCalendar;
    private SimpleDateFormat simpleDateFormat;
    /**
     * Opened in onCreate and closed in onDestroy; the presenter reaches it through getRealm, so it
     * must not be used once the activity is destroyed.
     */
    private Realm realm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_response_filter);
        ButterKnife.bind(this);
        // Opened before initialize so the presenter created there can already reach it through
        // getRealm.
        realm = Realm.getDefaultInstance();
        // Keeps the keyboard closed on entry even though the survey name field is editable.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        initialize();
    }

    private void initialize() {
        // Set first because initializeAutoCompleteAdapter, which the presenter can call during the
        // title fetch below, builds its adapter with this context.
        context = ResponseFilterActivity.this;

        setupToolbar();
        setOrientation();
        iResponseFilterPresenter = new ResponseFilterPresenter(ResponseFilterActivity.this);
        iResponseFilterPresenter.fetchSurveyTitlesFromLocalStore();
        // Both are read only inside showDatePickerDialog, so they need to exist before the first
        // date view is tapped.
        mCalendar = Calendar.getInstance();
        simpleDateFormat = new SimpleDateFormat(dateFormat, Locale.getDefault());
        fillValuesForExistingFilters();
        // Attached after restoring stored filters, so radio buttons checked during restoration do
        // not fire these listeners.
        initializeRadioGroupsAndListeners();
    }

    private void fillValuesForExistingFilters() {
        iResponseFilterPresenter.fillExistingValues();
    }


    private void setupToolbar() {
        setSupportActionBar(toolbar);
        // The built-in title is hidden because the title is shown in the custom titleToolbar text
        // view.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        titleToolbar.setText(getResources().getString(R.string.filter_responses_toolbar_title));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
        // The back arrow behaves exactly like the device back key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void initializeRadioGroupsAndListeners() {
        // clearCheck reports an id of -1, which matches neither branch, so clearing the group
        // never calls the presenter or hides the error.
        dateRangeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.last_seven_radioButton) {
                    hideDateRangeError();
                    iResponseFilterPresenter.lastSevenRadioButtonChecked();
                }
                else if (checkedId == R.id.last_month_radioButton) {
                    hideDateRangeError();
                    iResponseFilterPresenter.lastMonthRadioButtonClicked();
                }
            }
        });
        // Both options only show the check mark; which option is chosen is read later through the
        // two radio-button status getters.
        responseStatusRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.unsynced_response_radioButton) {
                    showResponseStatusCheckMark();
                }
                else if (checkedId == R.id.synced_response_radioButton) {
                    showResponseStatusCheckMark();
                }
            }
        });
        // Touching the field always opens the full suggestion list; returning false lets the field
        // still take the touch normally for cursor placement.
        surveyAutoCompleteTextView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                surveyAutoCompleteTextView.showDropDown();
                surveyAutoCompleteTextView.requestFocus();
                return false;
            }
        });
        // Choosing a suggestion closes the keyboard, clears the survey error and shows the check
        // mark if it is not already visible.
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

    @Override
    public void initializeAutoCompleteAdapter(ArrayList<String> surveyTitles) {
        SurveyNameAutoCompleteAdapter adapter = new SurveyNameAutoCompleteAdapter(context,
                R.layout.filter_autocomplete_item, surveyTitles);
        surveyAutoCompleteTextView.setAdapter(adapter);
        // AutoCompleteTextView raises a threshold below 1 to 1, so typed filtering starts after
        // one character; the touch listener shows the list before any typing.
        surveyAutoCompleteTextView.setThreshold(0);
    }

    private void setOrientation() {
        // Any stored value other than "Landscape", in any letter case, gives sensor portrait.
        if (PreferenceUtils.getSharedPreferences(this, "orientation")
                .equalsIgnoreCase("Landscape")) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
    }

    @Override
    public boolean getSyncedResponseRadioButtonStatus() {
        return syncedRadioButton.isChecked();
    }

    @Override
    public boolean getUnsyncedResponseRadioButtonStatus() {
        return unsyncedRadioButton.isChecked();
    }

    @Override
    public Realm getRealm() {
        return realm;
    }

    @Override
    public void showSurveyNameCheckMark() {
        surveyNameSelectedImageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSurveyNameCheckMark() {
        surveyNameSelectedImageView.setVisibility(View.GONE);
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
    public void showResponseStatusCheckMark() {
        responseStatusSelectedImageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideResponseStatusCheckMark() {
        responseStatusSelectedImageView.setVisibility(View.GONE);
    }

    @Override
    public void showDatePickerDialog(final String editTextView) {
        // The picked day is written into the shared calendar and then formatted with dateFormat.
        // An editTextView of "start", in any letter case, fills the start view; every other value,
        // such as "end", fills the end view.
        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                mCalendar.set(Calendar.YEAR, year);
                mCalendar.set(Calendar.MONTH, monthOfYear);
                mCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                if (editTextView.equalsIgnoreCase("start")) {
                    setStartDateTextView(simpleDateFormat.format(mCalendar.getTime()));
                }
                else {
                    setEndDateTextView(simpleDateFormat.format(mCalendar.getTime()));
                }
            }
        };
        // Month values pass straight between Calendar and DatePickerDialog because both count
        // months from 0.
        new DatePickerDialog(ResponseFilterActivity.this, dateSetListener, mCalendar
                .get(Calendar.YEAR), mCalendar.get(Calendar.MONTH),
                mCalendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public void setStartDateTextView(String date) {
        startDate.setText(date);
        // Each new date makes the presenter re-check the check mark against both texts, and the
        // other end may still be empty.
        iResponseFilterPresenter.confirmFilterCheckMark(startDate.getText().toString(), endDate.getText().toString());
    }

    @Override
    protected void onDestroy() {
        // Closed before super.onDestroy, after which the presenter must not call getRealm.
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
    public void setEndDateTextView(String date) {
        endDate.setText(date);
        // Same re-check as for the start date, so whichever end is set last decides the mark.
        iResponseFilterPresenter.confirmFilterCheckMark(startDate.getText().toString(), endDate.getText().toString());
    }

    @Override
    public void setAutoCompleteTextView(String title) {
        surveyAutoCompleteTextView.setText(title);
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
    public void resetDateRangeRadioGroup() {
        // No presenter call follows, since the listener ignores the -1 id.
        dateRangeRadioGroup.clearCheck();
    }

    @Override
    public void resetResponseStatusRadioGroup() {
        responseStatusRadioGroup.clearCheck();
    }

    @Override
    public void resetSurveyNameTextView() {
        surveyAutoCompleteTextView.setText("");
    }

    /**
     * Returns every section to its blank look on screen only; stored filter preferences are left
     * unchanged.
     */
    @Override
    public void resetAllViews() {
        resetDateRangeRadioGroup();
        resetResponseStatusRadioGroup();
        resetStartDateTextView();
        resetEndDateTextView();
        resetSurveyNameTextView();
        hideDateRangeCheckMark();
        hideResponseStatusCheckMark();
        hideSurveyNameCheckMark();
        hideSurveyNameError();
        hideDateRangeError();
    }

    @Override
    public void hideSoftKeyboard() {
        // With no focused view there is no window token to pass, so the keyboard is left as it is.
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public void showDateRangeError() {
        dateRangeErrorTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideDateRangeError() {
        dateRangeErrorTextView.setVisibility(View.GONE);
    }

    @Override
    public void showSurveyNameError() {
        surveyNameErrorTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSurveyNameError() {
        surveyNameErrorTextView.setVisibility(View.GONE);
    }

    @Override
    public String getSurveyName() {
        return surveyAutoCompleteTextView.getText().toString();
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
    public void finishFilterActivity() {
        // Closed before finish so the keyboard does not stay open after this screen closes.
        hideSoftKeyboard();
        finish();
    }

    @Override
    public void setSyncedRadioButton() {
        syncedRadioButton.setChecked(true);
    }

    @Override
    public void setUnsyncedRadioButton() {
        unsyncedRadioButton.setChecked(true);
    }

    @OnClick(R.id.start_date_textView)
    public void onStartDateTextViewClick() {
        // A custom date replaces any preset range, so the preset radio is cleared and the range
        // error hidden.
        iResponseFilterPresenter.startDateTextViewClicked();
        dateRangeRadioGroup.clearCheck();
        hideDateRangeError();
    }

    @OnClick(R.id.end_date_textView)
    public void onEndDateTextViewClicked() {
        // Same as the start date: a custom end date cancels the preset range.
        iResponseFilterPresenter.endDateTextViewClicked();
        dateRangeRadioGroup.clearCheck();
        hideDateRangeError();
    }

    @OnClick(R.id.clear_survey_name_textView)
    public void clearSurveyNameFilterClicked() {
        // The stored survey name preference is cleared first, then the field, check mark and
        // error.
        iResponseFilterPresenter.clearSurveyNamePreference();
        resetSurveyNameTextView();
        hideSurveyNameCheckMark();
        hideSurveyNameError();
    }

    @OnClick(R.id.clear_date_range_textView)
    public void clearDateRangeFilterClicked() {
        // Clears both the preset radio and the custom dates, because either can make up the stored
        // date range.
        iResponseFilterPresenter.clearDateRangePreference();
        resetDateRangeRadioGroup();
        resetStartDateTextView();
        resetEndDateTextView();
        hideDateRangeCheckMark();
        hideDateRangeError();
    }

    @OnClick(R.id.clear_response_status_textView)
    public void clearResponseStatusFilterClicked() {
        // The view is reset before the stored response status preference is cleared.
        resetResponseStatusRadioGroup();
        hideResponseStatusCheckMark();
        iResponseFilterPresenter.clearResponseStatusPreference();
    }

    @OnClick(R.id.apply_filters)
    public void onApplyFiltersClicked() {
        // Called only for its own effect; only the survey name and date range results are passed
        // to validateFilters, which decides the outcome.
        iResponseFilterPresenter.checkResponseStatusIsFilled();
        boolean isSurveyNameFilled = iResponseFilterPresenter.checkSurveyNameIsFilled();
        boolean isDateRangeSelected = iResponseFilterPresenter.checkDateRangeIsFilled();
        iResponseFilterPresenter.validateFilters(isSurveyNameFilled, isDateRangeSelected);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_activity_filter, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The delete item clears both the on-screen values and the stored preferences through the
        // presenter, and the result still comes from super.
        if (item.getItemId() == R.id.action_delete) {
            iResponseFilterPresenter.resetValues();
            iResponseFilterPresenter.resetPreferences();
        }

        return super.onOptionsItemSelected(item);
    }
}
