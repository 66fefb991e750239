/*
 * Hosts one team's detail screen. It reads the team id from the launching intent, opens a Realm
 * instance that backs its TeamDataOperation, and builds a TeamExplorerPresenter that loads the
 * team and may start a data fetch service. initialize() runs these steps in the order the
 * presenter needs, then puts the team name in the toolbar and adds the dashboard fragment. The
 * activity implements ITeamExplorerView, so the presenter can drive snackbars, progress dialogs,
 * keyboard hiding and navigation to messaging. The Realm instance opened in onCreate is closed in
 * onDestroy.
 */
package com.evrilix.collect.plus.start.teamManagement.exploreTeams;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.dataOperation.TeamDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.ITeamDataOperation;
import com.evrilix.collect.plus.data.model.Team;
import com.evrilix.collect.plus.start.SuperActivity;
import com.evrilix.collect.plus.start.teamManagement.exploreTeams.dashboardFragment.TeamDashboardFragment;
import com.evrilix.collect.plus.util.ActivityUtils;
import com.evrilix.collect.plus.util.PreferenceUtils;

import io.realm.Realm;

public class TeamExplorerActivity extends SuperActivity implements ITeamExplorerView {

    private static final String TAG = "TeamExplorerActivity";

    private ProgressDialog progressDialog;

    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title_toolbar_response)
    TextView toolbarTitleTextView;
    @BindView(R.id.parent_layout)
    ViewGroup parentLayout;
    /**
     * Opened in onCreate and closed in onDestroy. mTeamDataOperation is built on it, so it must
     * stay open for as long as the presenter reads team data.
     */
    private Realm                 realm;
    private String                mTeamId;
    /**
     * Set by the presenter during initializeValues. It can be null when no team matches the id,
     * and setupToolbarTitle checks for that.
     */
    private Team                  mTeam;
    private ActivityUtils         mActivityUtils;
    private InputMethodManager    mInputMethodManager;
    private ITeamDataOperation    mTeamDataOperation;
    private ITeamExplorerPresenter mTeamExplorerPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_explorer);
        // Must run before initialize(), because setToolbar uses the bound toolbar and title views.
        ButterKnife.bind(this);

        // Must be opened before initialize(), since TeamDataOperation is built from it.
        realm = Realm.getDefaultInstance();
        initialize();
    }


    private void addDashboardFragment() {
        // The four animation arguments are the enter, exit, pop-enter and pop-exit transitions.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.push_right_in, R.anim.push_right_out,
                        R.anim.push_left_in, R.anim.push_left_out)
                .add(R.id.fragment_container, new TeamDashboardFragment(), "Dashboard")
                .commit();
    }

    /**
     * The order matters here. setIntentValues must run before the presenter is built, because
     * initializeValues reads getTeamId. mTeamDataOperation must exist before the presenter
     * constructor asks for it. mActivityUtils must be set before initializeValues may start the
     * fetch service. setupToolbarTitle runs after initializeValues so that mTeam is already set.
     */
    private void initialize() {
        setToolbar();
        setOrientation();
        setIntentValues();
        mActivityUtils = new ActivityUtils(this);
        mTeamDataOperation = new TeamDataOperation(realm);
        mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        mTeamExplorerPresenter = new TeamExplorerPresenter(this);
        mTeamExplorerPresenter.initializeValues();
        setupToolbarTitle();
        addDashboardFragment();
    }

    private void setToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        // Generic title, shown until setupToolbarTitle replaces it with the team name.
        toolbarTitleTextView.setText(R.string.manage_teams);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
        // Back navigation goes through this icon and listener, since the action bar's home-as-up
        // is turned off above.
        toolbar.setNavigationOnClickListener(view -> this.onBackPressed());
    }

    private void setupToolbarTitle() {
        // The generic title stays if the team was not found or has no name.
        if (mTeam != null && mTeam.getName() != null && !mTeam.getName().isEmpty()) {
            toolbarTitleTextView.setText(mTeam.getName());
        }
    }

    private void setOrientation() {
        String orientation = PreferenceUtils.getSharedPreferences(this, "orientation");
        // Any stored value other than "Landscape" (compared ignoring case) locks the screen to
        // portrait. With the sensor variants, the device can still flip between the two landscape
        // or the two portrait directions.
        if (orientation.equalsIgnoreCase("Landscape")) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    private void setIntentValues() {
        Intent intent = getIntent();
        // If the extra is absent, mTeamId stays null, and getTeamId then hands null to the
        // presenter.
        if (intent != null) {
            mTeamId = intent.getStringExtra("teamId");
        }
    }

    @Override
    public String getTeamId() {
        return mTeamId;
    }

    @Override
    public void startTeamDataFetchService() {
        mActivityUtils.startTeamDataFetchService(mTeamId);
    }

    @Override
    public ITeamDataOperation getTeamDataOperation() {
        return mTeamDataOperation;
    }

    @Override
    public void showSnackbar(int messageResId) {
        final Snackbar snackbar = Snackbar.make(parentLayout, messageResId, Snackbar.LENGTH_LONG);
        snackbar.setAction(R.string.button_ok, view -> {
            // nothing to do; the snackbar dismisses itself
        });
        snackbar.setActionTextColor(getResources().getColor(R.color.SC));
        snackbar.show();
        // The message resource is resolved only for this debug log line.
        Log.d(TAG, "showSnackbar() called with: message = [" + getString(messageResId) + "]");

    }

    @Override
    public void setCurrentTeam(Team team) {
        mTeam = team;
    }

    @Override
    public Team getCurrentTeam() {
        return mTeam;
    }

    @Override
    public void navigateToMessengerActivity(String intentType) {
        mActivityUtils.navigateToMessengerActivity(intentType);
    }

    @Override
    public void hideProgressDialog() {
        // Dismisses the dialog but keeps the reference. dismissProgressDialog, called from onStop,
        // also clears it.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showProgressDialog(int progressDialogMessageResId) {
        hideKeyboard();
        // Each call creates a new dialog and overwrites the reference. Because it can't be
        // cancelled, it stays until hideProgressDialog or onStop dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(progressDialogMessageResId));
        progressDialog.show();
    }

    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void hideKeyboard() {
        View view = this.getCurrentFocus();
        // getCurrentFocus returns null when no view has focus; there is then no window token and
        // nothing to hide.
        if (view != null) {
            mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy(). After this, neither the data operation nor the presenter
        // can use Realm.
        realm.close();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Every time the activity stops, any visible progress dialog is dismissed and its
        // reference dropped.
        dismissProgressDialog();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_message:
                // The presenter builds the smsto: recipient list from the current team's members.
                mTeamExplorerPresenter.startMessengerActivity();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
