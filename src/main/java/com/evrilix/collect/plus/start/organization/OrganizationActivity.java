/*
 * Screen that lists organizations held in Realm and filters them from a search box after a pause
 * in typing. onCreate opens the default Realm and builds the presenter with this activity as its
 * view. It then asks the presenter to initialize and fetch. The presenter hands over result sets
 * through setOrganizationList, and the activity listens to the current set and refreshes or
 * creates the adapter on each change. Teardown follows a fixed order: onStop dismisses the dialog
 * and stops the presenter, and onDestroy cancels the timer, drops listeners and closes the Realm.
 */
package com.evrilix.collect.plus.start.organization;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.dataOperation.TeamDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.ITeamDataOperation;
import com.evrilix.collect.plus.data.model.Organization;
import com.evrilix.collect.plus.start.SuperActivity;
import com.evrilix.collect.plus.util.ActivityUtils;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.PreferenceUtils;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.Timer;
import java.util.TimerTask;

public class OrganizationActivity extends SuperActivity implements IOrganizationView, RealmChangeListener {

    @BindView(R.id.title_toolbar_response)
    TextView toolbarTitleTextView;

    @BindView(R.id.no_teams_textView)
    TextView noOrganizationsTextView;

    @BindView(R.id.team_recycler_view_list)
    RecyclerView organizationsRecyclerView;

    @BindView(R.id.teams_count)
    TextView organizationsCountTextView;

    @BindView(R.id.subtitle_toolbar_response)
    TextView lastUpdatedTextView;

    @BindView(R.id.search_editText)
    EditText searchEditText;

    @BindView(R.id.cancel_search_imageView)
    ImageView cancelSearchImageView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.parent_relative_layout)
    RelativeLayout parentRelativeLayout;

    private final String TAG = OrganizationActivity.class.getSimpleName();
    /**
     * Debounce delay in milliseconds, passed to Timer.schedule.
     */
    private final int DELAY = 500;
    private RealmResults<Organization> mOrganizationList;
    private Realm realm;
    private boolean isRegistered;
    private ITeamDataOperation mTeamDataOperation;
    private ActivityUtils mActivityUtils;
    private OrganizationAdapter mOrganizationAdapter;
    private ProgressDialog progressDialog;
    private InputMethodManager mInputMethodManager;
    /**
     * Shared by the text watcher and onDestroy; it is replaced with a new Timer after every edit
     * because a cancelled Timer cannot schedule again.
     */
    IOrganizationPresenter organizationPresenter;
    Timer timer;

    /**
     * Debounce example: typing "a" schedules a search at t+500; typing "b" at t+200 cancels it and
     * schedules one at t+700, so only "ab" is searched.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // User has started typing, so show/hide the cancel search image view
            organizationPresenter.showHideCancelImageView(s);
            // Stop the previously scheduled task
            if (timer != null) {
                // Cancelling here, before afterTextChanged creates the next timer, drops the
                // search queued by the previous keystroke.
                timer.cancel();
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Schedule a search once the user stops typing for 0.5 second
            timer = new Timer();
            // The TimerTask runs on the Timer's own background thread, so the query is posted back
            // to the UI thread, where this Realm was opened.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Get the final string and call the search
                    runOnUiThread(() -> {
                        // The task can fire after onDestroy has closed the Realm; in that case the
                        // search is skipped.
                        if (!realm.isClosed()) {
                            organizationPresenter.fetchOrganizationsFromDatabase(s.toString().trim());
                        }
                    });
                }
            }, DELAY);
        }
    };


    @Override
    public String getSearchString() {
        // Trimmed, so a box holding only spaces yields an empty string.
        return searchEditText.getText().toString().trim();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_team_management);
        ButterKnife.bind(this);
        // Opened before initialize because TeamDataOperation is built on this same instance;
        // onDestroy closes it.
        realm = Realm.getDefaultInstance();

        initialize();
    }

    // initialize values here
    private void initialize() {
        timer = new Timer();
        setToolbar();
        setOrientation();
        mActivityUtils = new ActivityUtils(this);
        mTeamDataOperation = new TeamDataOperation(realm);
        mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The presenter is built only after the fields its view getters return are set. It is then
        // initialized, and the watcher is attached before the first fetch.
        organizationPresenter = new OrganizationPresenter(this);

        // initialize presenter values
        organizationPresenter.initializeValues();

        searchEditText.addTextChangedListener(textWatcher);
        organizationPresenter.fetchOrganizations();
    }

    private void setToolbar() {
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        toolbarTitleTextView.setText(R.string.manage_organizations);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    private void setOrientation() {
        // Lock the orientation according to the saved orientation preference
        String orientation = PreferenceUtils.getSharedPreferences(this, "orientation");
        // Any stored value other than "Landscape", in any case, locks the screen to portrait.
        if (orientation.equalsIgnoreCase("Landscape")) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
    }

    @Override
    public ITeamDataOperation getTeamDataOperation() {
        return mTeamDataOperation;
    }

    @OnClick(R.id.refresh_textView)
    public void onRefreshClicked() {
        organizationPresenter.fetchOrganizations();
    }

    @OnClick(R.id.cancel_search_imageView)
    public void clearSearchEditText() {
        // Setting empty text fires the watcher, which passes the empty text to the presenter and
        // schedules a search for "".
        searchEditText.setText("");
        searchEditText.clearFocus();
        hideKeyboard();
    }

    @Override
    public void hideKeyboard() {
        searchEditText.clearFocus();
        mInputMethodManager.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
    }

    @Override
    public void showCancelSearchImageView() {
        cancelSearchImageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCancelSearchImageView() {
        cancelSearchImageView.setVisibility(View.GONE);
    }

    @Override
    public void showRecyclerViewAndHideNoOrganizations() {
        organizationsRecyclerView.setVisibility(View.VISIBLE);
        noOrganizationsTextView.setVisibility(View.GONE);
    }

    @Override
    public void hideRecyclerViewAndShowNoOrganizations() {
        organizationsRecyclerView.setVisibility(View.GONE);
        noOrganizationsTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showProgressDialog(int progressBarTextResId) {
        hideKeyboard();
        // Creates a new dialog on each call. Being non-cancelable, it stays up until hidden or
        // dismissed in code.
        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(progressBarTextResId));
        progressDialog.show();
    }

    /**
     * Unlike hideProgressDialog, this also clears the field; onStop uses it.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public RealmResults<Organization> getOrganizationList() {
        return mOrganizationList;
    }

    @Override
    public void setOrganizationList(RealmResults<Organization> organizationList) {
        // Detaches from the previous results so that only the current set can trigger onChange.
        if (mOrganizationList != null) {
            mOrganizationList.removeChangeListener(this);
        }
        mOrganizationList = organizationList;
        // Every later change to these results calls onChange on the UI thread that registered the
        // listener.
        mOrganizationList.addChangeListener(this);
    }

    @Override
    public void setOrganizationRecyclerViewAdapter() {
        LinearLayoutManager recyclerViewLinearManager = new LinearLayoutManager(this);
        recyclerViewLinearManager.setOrientation(LinearLayoutManager.VERTICAL);
        organizationsRecyclerView.setLayoutManager(recyclerViewLinearManager);
        mOrganizationAdapter = new OrganizationAdapter(this);
        organizationsRecyclerView.setAdapter(mOrganizationAdapter);
    }

    @Override
    public void onChange(Object element) {

        LogUtils.d(TAG, "*** FunctionName: onChange(): Size : " + mOrganizationList.size());

        // The first change builds the adapter if none exists yet; later changes only redraw it.
        if (mOrganizationAdapter != null) {
            mOrganizationAdapter.notifyDataSetChanged();
        } else {
            setOrganizationRecyclerViewAdapter();
        }
    }

    @Override
    public ActivityUtils getActivityUtils() {
        return mActivityUtils;
    }

    @Override
    public void onDestroy() {
        // The timer is cancelled first so no queued search runs while the Realm is closing.
        if (timer != null) {
            timer.cancel();
        }
        if (mOrganizationList != null) {
            // Listeners are removed before the Realm is closed, so onChange cannot run against a
            // closed instance.
            mOrganizationList.removeAllChangeListeners();
        }
        realm.close();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Nothing is saved and the super implementation is not called
    }

    @Override
    public void onStop() {
        // Dismisses the dialog before the window goes away, then lets the presenter stop its own
        // work.
        dismissProgressDialog();
        organizationPresenter.onStop();
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void showSnackbar(int messageTextResId) {
        // The action has an empty handler, so it only adds an OK button that closes the snackbar.
        Snackbar snackbar = Snackbar.make(parentRelativeLayout, messageTextResId, Snackbar.LENGTH_LONG)
                .setAction(R.string.button_ok, v -> {
                    // no action also closes snackbar
                });
        snackbar.setActionTextColor(getResources().getColor(R.color.SC));
        snackbar.show();
    }

    @Override
    public void setLastUpdatedTime(String organizationsUpdatedText) {
        lastUpdatedTextView.setText(organizationsUpdatedText);
    }

    @Override
    public void updateOrganizationsCountTextView(int totalOrganizations, int limit) {
        // Fills the format string with the total first and the limit second.
        organizationsCountTextView.setText(getString(R.string.showing_x_organizations, totalOrganizations, limit));
    }

    @Override
    public void setPlaceholderText(int organizationsNotFoundTextId) {
        noOrganizationsTextView.setText(organizationsNotFoundTextId);
    }
}
