/*
 * Lets the user edit the filter values of a monitor question and return them to the calling
 * screen. onCreate opens a Realm instance that backs both data operations. FilterPresenter then
 * loads the question, its baseline form id and its saved monitoring filters into an in-memory map,
 * and chooses between the filter list and an empty-state layout. Each FilterAdapter row reads that
 * shared map, and activity results with request code 111 store a question-id/value pair in it.
 * Apply persists the non-empty entries to the question and returns them as JSON, while back and
 * the delete menu leave the stored filters untouched.
 */
package com.evrilix.collect.plus.questionnaire.holder.monitorHolder.filterActivity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.dataOperation.AnswerDataOperation;
import com.evrilix.collect.plus.data.dataOperation.FormDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IAnswerDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IFormDataOperation;
import com.evrilix.collect.plus.data.model.MonitorValue;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.start.SuperActivity;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.PreferenceUtils;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.HashMap;

public class FilterActivity extends SuperActivity implements IFilterView
{
    private final String TAG = FilterActivity.class.getSimpleName();

    @BindView(R.id.filter_recycler_view) RecyclerView filterRecyclerView;
    @BindView(R.id.no_filter_layout)     LinearLayout noFilterLayout;
    @BindView(R.id.apply_filters)        Button       applyFiltersButton;
    @BindView(R.id.toolbar)              Toolbar      toolbar;
    @BindView(R.id.title_toolbar_response)
    TextView toolbarTitleTextView;
    /**
     * Read from the isOnlineMode extra and false when absent; exposed to the adapter through
     * isOnlineMode().
     */
    private boolean isOnlineMode;
    /**
     * Object id of the monitor question, from the objectId extra; the presenter loads the question
     * by this id.
     */
    private String mQuestionId;

    private Context             mContext;
    private Realm               realm;
    private IAnswerDataOperation mAnswerDataOperation;
    private IFormDataOperation  mFormDataOperation;

    private IFilterPresenter mFilterPresenter;

    /**
     * Working copy of filter values keyed by question id. Edits land here and reach the database
     * only when Apply is pressed.
     */
    private HashMap<String, String> filterValuesHashMap;
    private FilterAdapter           mFilterAdapter;

    /**
     * Monitor form id of the question, or an empty string when none is set; stored by the
     * presenter.
     */
    private String mBaselineFormId;
    private Question mQuestion;

    @Override protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_monitor_filter);
        ButterKnife.bind(this);

        // The Realm instance must exist before initialize, because both data operations are built
        // on it.
        realm = Realm.getDefaultInstance();
        initialize();
    }

    @Override protected void onDestroy()
    {
        super.onDestroy();
        // Closes the Realm opened in onCreate. The data operations share it, so they must not be
        // used after this point.
        if (realm != null && !realm.isClosed()) realm.close();
    }

    private void initialize()
    {
        mContext = FilterActivity.this;

        // Intent values come first because the presenter later looks the question up by
        // mQuestionId.
        setIntentValues();
        setOrientation();
        setToolbar();

        // Starts with an empty map so Apply and getFilterValuesHashMap have a map even when the
        // presenter finds no valid question or monitor and never replaces it.
        filterValuesHashMap = new HashMap<>();

        // Created before the presenter, whose initializeValues immediately calls
        // getFormDataOperation.
        mAnswerDataOperation = new AnswerDataOperation(realm);
        mFormDataOperation = new FormDataOperation(realm);

        mFilterPresenter = new FilterPresenter(this);
        mFilterPresenter.initializeValues();
    }

    /**
     * Reads the intent extras.
     */
    private void setIntentValues()
    {
        Intent intent = getIntent();
        // Without an intent, every field keeps its default: mQuestionId stays null and
        // isOnlineMode stays false.
        if (intent != null)
        {
            mQuestionId = intent.getStringExtra("objectId");
            String responseId = intent.getStringExtra("responseId");
            String sessionId = intent.getStringExtra("sessionId");
            String questionType = intent.getStringExtra("questionType");
            String groupId = intent.getStringExtra("groupId");
            String groupLabelId = intent.getStringExtra("groupLabelId");
            String groupQuestionObjectId = intent.getStringExtra("groupLabelQuestionId");
            boolean isParentReponse = intent.getBooleanExtra("isParent", true);
            int versionNumber = intent.getIntExtra("versionNumber", 1);
            isOnlineMode = intent.getBooleanExtra("isOnlineMode", false);
        }
    }

    /**
     * This method sets the custom toolbar.
     */
    private void setToolbar()
    {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Placeholder title until setToolbarTitle replaces it once the question is loaded.
        toolbarTitleTextView.setText(R.string.filter_entity);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
        // The back arrow goes through onBackPressed, so it returns the same unsaved result as the
        // device back button.
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    @Override
    public void setToolbarTitle()
    {
        // Example: the keyword Village gives the filter string plus " Village". No question, no
        // monitor, or a null or empty keyword keeps filter_entity.
        if (mQuestion != null && mQuestion.getMonitor() != null && mQuestion.getMonitor().getKeyword() != null &&
                !mQuestion.getMonitor().getKeyword().isEmpty())
            toolbarTitleTextView.setText(getString(R.string.filter).concat(" " + mQuestion.getMonitor().getKeyword()));
        else toolbarTitleTextView.setText(R.string.filter_entity);
    }

    /**
     * This method checks the orientation preference of the user and sets the orientation accordingly.
     */
    private void setOrientation()
    {
        // Any stored value other than Landscape, in any letter case, selects portrait.
        if (PreferenceUtils.getSharedPreferences(this, "orientation").equalsIgnoreCase("Landscape"))
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        else setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
    }

    /**
     * Shows the filter recycler view and hides the no filter layout.
     */
    @Override
    public void showRecyclerViewAndHideNoFilter() {
        filterRecyclerView.setVisibility(View.VISIBLE);
        noFilterLayout.setVisibility(View.GONE);
    }

    /**
     * Hides the filter recycler view and shows the no filter layout.
     */
    @Override
    public void hideRecyclerViewAndShowNoFilter() {
        filterRecyclerView.setVisibility(View.GONE);
        noFilterLayout.setVisibility(View.VISIBLE);
    }

    /**
     * If there are filters then apply filter button is VISIBLE.
     */
    @Override
    public void showApplyFiltersButton() {
        applyFiltersButton.setVisibility(View.VISIBLE);
    }

    /**
     * If there are no filters then the button is gone.
     */
    @Override
    public void hideApplyFiltersButton() {
        applyFiltersButton.setVisibility(View.GONE);
    }

    /**
     * This method called when the apply filter button is clicked.
     */
    @OnClick(R.id.apply_filters)
    public void onApplyFilterClicked()
    {
        // Persists first, and both the saved list and the JSON below come from the same map
        // through getFilterValuesArray.
        mFilterPresenter.saveFilterValues(filterValuesHashMap);
        Intent intent = new Intent();
        intent.putExtra("isSaveSuccessful", true);
        // Entries with null or empty values are dropped, e.g. {q1=A, q2=} is sent as the single
        // pair q1/A.
        intent.putExtra("filtersArrayString", new Gson().toJson(mFilterPresenter.getFilterValuesArray(filterValuesHashMap)));
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Sets the filter values hashmap. This is the temporary hashmap; on Apply filters it is saved.
     */
    @Override public void setFilterValuesHashMap(HashMap<String, String> filterValuesHashMap)
    {
        // Stores the reference rather than copying it, so later edits go into the map the
        // presenter passed in.
        this.filterValuesHashMap = filterValuesHashMap;
    }

    /**
     * Sets the adapter in the recycler view holding the filters.
     */
    @Override
    public void setFilterRecyclerViewAdapter()
    {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        filterRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter captures the filter list when created, so this must run after the current
        // question is set.
        mFilterAdapter = new FilterAdapter(this);
        filterRecyclerView.setAdapter(mFilterAdapter);
    }

    @Override
    public String getmQuestionId()
    {
        return mQuestionId;
    }

    @Override
    public boolean isOnlineMode()
    {
        return isOnlineMode;
    }

    @Override
    public void onBackPressed()
    {
        Intent intent = new Intent();
        intent.putExtra("isSaveSuccessful", false);
        // The result code is still RESULT_OK, so callers tell cancel from save only by
        // isSaveSuccessful. Unsaved map edits are discarded.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override public Context getContext()
    {
        return mContext;
    }

    @Override public IFormDataOperation getFormDataOperation()
    {
        return mFormDataOperation;
    }

    @Override public IAnswerDataOperation getAnswerDataOperation()
    {
        return mAnswerDataOperation;
    }

    @Override public void setBaselineFormId(String baselineFormId)
    {
        mBaselineFormId = baselineFormId;
    }

    @Override public String getBaselineFormId()
    {
        return mBaselineFormId;
    }

    @Override
    public void setCurrentQuestion(Question question)
    {
        mQuestion = question;
    }

    @Override public Question getQuestion()
    {
        return mQuestion;
    }

    /**
     * This method gets the values to be set in the FILTER.
     *
     * @return the display values of the monitor that are marked as filters
     */
    @Override
    public RealmList<MonitorValue> getFilterQuestionIds()
    {
        // Builds a fresh list on each call. For example, display values A (filter), B (not
        // filter), null and C (filter) yield A and C.
        RealmList<MonitorValue> filterValues = new RealmList<>();
        if(mQuestion != null && mQuestion.getMonitor() != null && mQuestion.getMonitor().getDisplayValues() != null) {
            LogUtils.d(TAG, "*** FunctionName: getFilterQuestionIds() : " + mQuestion.getMonitor().getDisplayValues().size());
            for (int i = 0; i < mQuestion.getMonitor().getDisplayValues().size(); i++) {
                MonitorValue monitorValue = mQuestion.getMonitor().getDisplayValues().get(i);
                if (monitorValue != null && monitorValue.isFilter())
                    filterValues.add(mQuestion.getMonitor().getDisplayValues().get(i));
            }
        }
        return filterValues;
    }

    @Override
    public HashMap<String, String> getFilterValuesHashMap()
    {
        // When the field is null, returns a new empty map that is not stored in the field.
        if(filterValuesHashMap != null) return filterValuesHashMap;
        return new HashMap<>();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode)
        {
            // Request code 111 carries questionId and value extras. A non-OK result, or one
            // without questionId, changes nothing.
            case 111:
                if (resultCode == RESULT_OK)
                {
                    if (intent != null && intent.hasExtra("questionId"))
                    {
                        getFilterValuesHashMap().put(intent.getStringExtra("questionId"),
                                intent.getStringExtra("value"));
                        // Rebinds every row so the newly stored value shows in its item.
                        mFilterAdapter.notifyDataSetChanged();
                    }
                }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_activity_filter, menu);
        return true;
    }

    /**
     * This method clears all the filters.
     * Called when delete button is clicked.
     */
    private void clearAllFilters()
    {
        // Only clears and refreshes when the map has entries. The filters saved in the database
        // stay as they were until Apply.
        if(filterValuesHashMap != null && !filterValuesHashMap.isEmpty())
        {
            filterValuesHashMap.clear();
            if(mFilterAdapter != null) mFilterAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case R.id.action_delete:
                clearAllFilters();
                break;
        }

        // The superclass result is returned for every item, including delete.
        return super.onOptionsItemSelected(item);
    }
}
