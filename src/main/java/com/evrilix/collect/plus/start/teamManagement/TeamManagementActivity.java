/*
 * Screen that lists teams stored in Realm, filters them through a search box, and refreshes them
 * by starting a background fetch service. It is the passive view of a TeamManagementPresenter:
 * user input and the fetch result are passed to the presenter, which calls the view methods back
 * to update widgets. The team RealmResults is watched through RealmChangeListener, so each change
 * either refreshes the RecyclerView or builds its adapter on the first change. The end of a fetch
 * arrives as a sticky EventBus event. The Realm opened in onCreate is shared with
 * TeamDataOperation and closed in onDestroy.
 */
package com.evrilix.collect.plus.start.teamManagement;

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
import com.evrilix.collect.plus.data.model.Team;
import com.evrilix.collect.plus.data.service.fetchTeamsService.FetchTeamsStopEvent;
import com.evrilix.collect.plus.start.SuperActivity;
import com.evrilix.collect.plus.util.ActivityUtils;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.PreferenceUtils;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeamManagementActivity extends SuperActivity implements ITeamManagementView, RealmChangeListener {

    /**
     * Idle time in milliseconds before a search runs; if typing stops at time t, the query fires
     * at t+500 ms.
     */
    private final int DELAY = 500;
    private final String TAG = TeamManagementActivity.class.getSimpleName();
    private boolean isRegistered = false;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.team_recycler_view_list)
    RecyclerView teamRecyclerView;
    @BindView(R.id.no_teams_textView)
    TextView noTeamsTextView;
    @BindView(R.id.search_editText)
    EditText searchEditText;
    @BindView(R.id.cancel_search_imageView)
    ImageView cancelSearchImageView;
    @BindView(R.id.parent_relative_layout)
    RelativeLayout parentRelativeLayout;
    @BindView(R.id.teams_count)
    TextView teamsCountTextView;
    @BindView(R.id.subtitle_toolbar_response)
    TextView lastUpdatedTextView;
    @BindView(R.id.title_toolbar_response)
    TextView toolbarTitleTextView;

    /**
     * Built in initialize; the text watcher and onEvent both call it, so they must not fire before
     * then.
     */
    ITeamManagementPresenter mTeamManagementPresenter;
    /**
     * Shared by onTextChanged, which cancels the pending search, and afterTextChanged, which
     * schedules a new one; onDestroy cancels the last one.
     */
    Timer timer;
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence,
                                      int i,
                                      int i1,
                                      int i2) {

        }

        @Override
        public void onTextChanged(final CharSequence s,
                                  int start,
                                  int before,
                                  int count) {
            // The presenter decides from the current text whether the clear icon shows.
            mTeamManagementPresenter.showHideCancelImageView(s);
            // Each keystroke cancels the search scheduled by the previous one, so only the last
            // edit in a burst reaches the database.
            if (timer != null) timer.cancel();
        }

        @Override
        public void afterTextChanged(final Editable editable) {
            // Debounce the search so the database is queried only after typing pauses
            timer = new Timer();
            // A new Timer is needed because a cancelled Timer can no longer schedule tasks.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // TimerTask runs on the timer's own thread, so the query is posted to the main
                    // thread, where this screen's Realm and views live; trimming makes "  abc "
                    // search "abc".
                    runOnUiThread(() ->
                            mTeamManagementPresenter.fetchTeamsFromDatabase(editable.toString().trim()));
                }
            }, DELAY);
        }
    };
    private ProgressDialog progressDialog;
    private Context mContext;
    private RealmResults<Team> mTeamList;
    private TeamAdapter mTeamAdapter;
    private ITeamDataOperation mTeamDataOperation;
    private InputMethodManager mInputMethodManager;
    private ActivityUtils mActivityUtils;
    private Realm realm;


    /**
     * Sticky, so a stop event posted while the bus was unregistered (between onStop and onStart)
     * still arrives on the next registration. It runs on the main thread. It re-queries with the
     * current search text, updates the refresh time, hides the dialog, and then lets the presenter
     * choose a snackbar from event.error.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(FetchTeamsStopEvent event) {
        mTeamManagementPresenter.fetchTeamsFromDatabase(getSearchString());
        mTeamManagementPresenter.setLastTeamsRefreshTime();
        hideProgressDialog();
        mTeamManagementPresenter.showServiceConfirmationSnackbar(event.error);
        // Removing the sticky event stops it from being delivered again on the next onStart.
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    public String getSearchString() {
        // Returns the raw text without trimming.
        return searchEditText.getText().toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard closed on entry even though the search field is on screen.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_team_management);
        // Binding must come before initialize, which uses the toolbar and search field.
        ButterKnife.bind(TeamManagementActivity.this);
        // Opened before initialize because TeamDataOperation is built on it; closed in onDestroy.
        realm = Realm.getDefaultInstance();
        initialize();
    }

    private void initialize() {
        mContext = this;
        timer = new Timer();
        setToolbar();
        setOrientation();
        mActivityUtils = new ActivityUtils(this);
        mTeamDataOperation = new TeamDataOperation(realm);
        mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The utilities, data operation and input manager are assigned first, so the view getters
        // the presenter may call already return them.
        mTeamManagementPresenter = new TeamManagementPresenter(this);
        mTeamManagementPresenter.initializeValues();
        // The watcher is added after initialization, so only later edits start debounced searches.
        searchEditText.addTextChangedListener(textWatcher);
        // A fetch starts on every creation; its end is handled in onEvent.
        mTeamManagementPresenter.startTeamsFetchService();
    }

    private void setToolbar() {
        setSupportActionBar(toolbar);
        // The built-in title is turned off because toolbarTitleTextView shows the title.
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitleTextView.setText(R.string.manage_teams);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
        toolbar.setNavigationOnClickListener(view -> TeamManagementActivity.this.onBackPressed());
    }

    private void setOrientation() {
        // Any stored value other than "Landscape" (case ignored) gives sensor portrait.
        if (PreferenceUtils.getSharedPreferences(this, "orientation").equalsIgnoreCase("Landscape"))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        else setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public ITeamDataOperation getTeamDataOperation() {
        return mTeamDataOperation;
    }

    @OnClick(R.id.refresh_textView)
    public void onRefreshClicked() {
        // Starts the same fetch again; onEvent handles its end too.
        mTeamManagementPresenter.startTeamsFetchService();
    }

    @OnClick(R.id.cancel_search_imageView)
    public void clearSearchEditText() {
        // Setting empty text fires the watcher, so a debounced search runs with an empty query.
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
    public void showRecyclerViewAndHideNoTeams() {
        teamRecyclerView.setVisibility(View.VISIBLE);
        noTeamsTextView.setVisibility(View.GONE);
    }

    @Override
    public void hideRecyclerViewAndShowNoTeams() {
        teamRecyclerView.setVisibility(View.GONE);
        noTeamsTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressDialog() {
        // Unlike dismissProgressDialog, keeps the reference.
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }

    @Override
    public void showProgressDialog(int messageId) {
        // The keyboard is closed before the modal dialog; the dialog can't be cancelled, so it
        // stays until hideProgressDialog or onStop.
        hideKeyboard();
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(messageId));
        progressDialog.show();
    }

    /**
     * Used from onStop; it also drops the dialog reference.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void setTeamList(RealmResults<Team> mTeamList) {
        // Detaches the old results so that only the current list triggers onChange.
        if (this.mTeamList != null) this.mTeamList.removeChangeListener(this);
        this.mTeamList = mTeamList;
        // Requires a non-null list.
        this.mTeamList.addChangeListener(this);
    }

    @Override
    public RealmResults<Team> getTeamList() {
        return mTeamList;
    }

    @Override
    public void setTeamRecyclerViewAdapter() {
        // TeamAdapter reads getTeamList in its constructor, so setTeamList must run first.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        teamRecyclerView.setLayoutManager(linearLayoutManager);
        mTeamAdapter = new TeamAdapter(this);
        teamRecyclerView.setAdapter(mTeamAdapter);
    }

    @Override
    public void onChange(Object o) {
        // mTeamList is non-null here because the listener is only registered on it.
        LogUtils.d(TAG, "*** FunctionName: onChange(): Size : " + mTeamList.size());
        if (mTeamAdapter != null) mTeamAdapter.notifyDataSetChanged();
        else setTeamRecyclerViewAdapter();
    }

    @Override
    public ActivityUtils getActivityUtils() {
        return mActivityUtils;
    }

    // Intentionally does not call super
    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {}

    @Override
    public void onDestroy() {
        // Listeners are removed and the timer cancelled before the Realm that owns the results is
        // closed.
        if (mTeamList != null) mTeamList.removeAllChangeListeners();
        if (timer != null) timer.cancel();
        realm.close();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        // The bus is registered only between onStart and onStop, so onEvent runs only while the
        // screen is visible; the checks prevent double registration or unregistration.
        unregisterEventBus();
        dismissProgressDialog();
        super.onStop();
    }

    @Override
    public void onStart() {
        registerEventBus();
        super.onStart();
    }

    private void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    private void unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    @Override
    public void showSnackbar(int serviceError) {
        // The OK action has an empty handler; tapping it only dismisses the snackbar.
        Snackbar snackbar = Snackbar.make(parentRelativeLayout, serviceError, Snackbar.LENGTH_LONG).setAction(R.string.button_ok, view -> {
        });
        snackbar.setActionTextColor(getResources().getColor(R.color.SC));
        snackbar.show();
    }

    @Override
    public void startTeamsFetchService() {
        mActivityUtils.startFetchTeamService();
    }

    @Override
    public void addDeviceToTeam(String userEmail,
                                String teamId,
                                String teamName,
                                boolean addedNow) {
        // Passes a row's join request on to the presenter.
        mTeamManagementPresenter.addDeviceToTeam(userEmail, teamId, teamName, addedNow);
    }

    @Override
    public void setLastUpdatedTime(String lastUpdatedTime) {
        lastUpdatedTextView.setText(lastUpdatedTime);
    }

    @Override
    public void updateTeamsCountTextView(int teamsToShow,
                                         int totalTeams) {
        // teamsToShow fills the first format argument and totalTeams the second.
        teamsCountTextView.setText(getString(R.string.showing_x_teams, teamsToShow, totalTeams));
    }

    @Override
    public void setPlaceholderText(int messageId) {
        // Sets the placeholder text, which is shown when hideRecyclerViewAndShowNoTeams makes it
        // visible.
        noTeamsTextView.setText(messageId);
    }
}
