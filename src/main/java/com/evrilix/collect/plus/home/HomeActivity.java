/*
 * Runs the signed-in home screen: it checks for a stored user and a login flag, then builds the
 * form list fragment, toolbar, end-side drawer and status views, and hands most decisions to an
 * IHomePresenter that calls back through the IHomeView methods here. Drawer clicks first close the
 * drawer and then run the chosen action by name after 250 ms. Broadcasts from the upload,
 * date-time and token checks, and connectivity events posted through EventBus, update the sync
 * label, the notification bar and the network status text. One Realm instance opened in onCreate
 * is shared with the presenter and the user data operation, and is closed in onDestroy. The field
 * responseUploadServiceStatus is the shared state that decides which notification bar text
 * appears.
 */
package com.evrilix.collect.plus.home;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.squareup.picasso.Picasso;
import com.github.pwittchen.networkevents.library.BusWrapper;
import com.github.pwittchen.networkevents.library.NetworkEvents;
import com.github.pwittchen.networkevents.library.event.ConnectivityChanged;
import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.dataOperation.UserDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IUserDataOperation;
import com.evrilix.collect.plus.data.model.Response;
import com.evrilix.collect.plus.data.model.User;
import com.evrilix.collect.plus.data.service.baselineDownloadService.BaselineDownloadServiceIterative;
import com.evrilix.collect.plus.data.service.formFetchService.FormFetchService;
import com.evrilix.collect.plus.home.fragment.form.FormFragment;
import com.evrilix.collect.plus.start.SuperActivity;
import com.evrilix.collect.plus.util.ActivityUtils;
import com.evrilix.collect.plus.util.AppConstantUtils;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.CircleImageView;
import com.evrilix.collect.plus.util.CustomTabUtils;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.NetworkUtils;
import com.evrilix.collect.plus.util.PreferenceUtils;
import com.evrilix.collect.plus.util.event.EventUtils;
import com.evrilix.collect.plus.util.view.ParseConfigUtils;

import io.realm.RealmResults;
import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import android.support.v4.content.ContextCompat;

public class HomeActivity extends SuperActivity implements NavigationView.OnNavigationItemSelectedListener, IHomeView {
    /**
     * ButterKnife fills these view fields in onCreate through ButterKnife.bind(this). They are
     * null before that call, so no method that touches a view may run earlier.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.nav_view) NavigationView navigationView;
    @BindView(R.id.drawer_layout) DrawerLayout drawer;
    @BindView(R.id.sync_responses) TextView syncResponses;
    @BindView(R.id.profile_image) CircleImageView profilePicture;
    @BindView(R.id.name_textView) TextView nameTextView;
    @BindView(R.id.username_textView) TextView usernameTextView;
    @BindView(R.id.base_frame_layout) FrameLayout fragment;
    @BindView(R.id.appVersion) TextView appVersion;
    @BindView(R.id.app_update_badge) TextView appUpdateBadge;
    @BindView(R.id.organization_textView) TextView organizationTextView;
    @BindView(R.id.language) TextView changeLanguage;
    @BindView(R.id.current_language) TextView currentLanguage;
    @BindView(R.id.offline_response_count_textView) TextView offlineResponseCountTextView;
    @BindView(R.id.notification_bar_textView) TextView notificationBarTextView;
    @BindView(R.id.rate) TextView rate;
    @BindView(R.id.manage_teams_textView) TextView manageTeams;
    @BindView(R.id.verify_phone_number_text_view) TextView verifyPhoneNumber;
    @BindView(R.id.current_app_version) TextView version;
    @BindView(R.id.holder_linear_layout) LinearLayout holderLinearLayout;
    @BindView(R.id.parent_relative_layout) RelativeLayout parentRelativeLayout;
    @BindView(R.id.country_icon) ImageView countryIcon;
    @BindView(R.id.network_status_textView) TextView networkStatusTextView;
    @BindView(R.id.small_icon) ImageView smallIcon;
    @BindView(R.id.settings_menu) TextView settingsMenu;

    private String TAG = HomeActivity.class.getSimpleName();
    /**
     * Created in initialize only after both the user lookup and the login flag check pass. Most
     * view callbacks and lifecycle methods call through it.
     */
    private IHomePresenter mBasePresenter;
    private String serviceStatus = "";
    private IUserDataOperation mUserDataOperation;
    /**
     * Guards the single receiver so it is registered once per resume and unregistered only when
     * registered. unregisterReceiver throws IllegalArgumentException for a receiver that is not
     * registered.
     */
    private boolean isRegistered;
    /**
     * Collects the internet-check subscriptions from initializeNetworkStatus and
     * onConnectionEvent. It is disposed in onDestroy so that late results stop reaching the views.
     */
    private CompositeDisposable disposable;
    private ActionBarDrawerToggle toggle;
    private FormFragment mFormFragment;
    private FragmentManager mFragmentManager;
    private Context context;
    private Activity activity;
    /**
     * Read by the notification bar methods and the bar click. This class itself only ever sets it
     * to true, in onResume; any false value comes from the field default or from the presenter
     * through setGooglePlayServicesAvailable.
     */
    private boolean isGooglePlayServicesAvailable;
    /**
     * Non-null only between showProgressDialog and hideProgressDialog, which dismisses the dialog
     * and clears this reference.
     */
    private ProgressDialog progressDialog;
    private User mUser;
    /**
     * mResponse only decides whether the "all synced" text may show. mOfflineResponses carries a
     * change listener that keeps the offline count and the bar current; that listener is removed
     * in onPause.
     */
    private RealmResults<Response> mResponse, mOfflineResponses;
    private ActivityUtils mActivityUtils;
    /**
     * Only the value "ResponseUploadServiceStart", compared ignoring case, counts as running in
     * updateResponseUploadStatus and setMultipleOfflineResponsesInNotificationBar. Any other
     * value, including an unknown one, reads as stopped.
     */
    private String responseUploadServiceStatus = "ResponseUploadServiceStop";
    /**
     * One receiver handles all four actions. serviceStatus is overwritten by every broadcast;
     * getUploadServicesStatus returns the upload service's own status.
     * A broadcast without a "status" extra is ignored, including an orientation change.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context1, Intent intent) {
            serviceStatus = intent.getStringExtra("status");
            if (serviceStatus != null && intent.getAction() != null) {
                // The status is stored before updateNotificationBar runs, because the bar methods
                // the presenter calls back read responseUploadServiceStatus. Calling them in the
                // other order would show the previous state.
                if (intent.getAction().equalsIgnoreCase(AppConstantUtils.RESPONSE_UPLOAD_SERVICE)) {
                    responseUploadServiceStatus = intent.getStringExtra("status");
                    updateResponseUploadStatus(responseUploadServiceStatus);
                    mBasePresenter.updateNotificationBar();
                }
                if (intent.getAction().equalsIgnoreCase(AppConstantUtils.CHECK_DATE_TIME)) {
                    checkDeviceReceiver(serviceStatus);
                }
                if (intent.getAction().equalsIgnoreCase(AppConstantUtils.CHECK_DEVICE_TOKEN)) {
                    LogUtils.d(TAG, "*** FunctionName: "
                            + " onReceive: navigateToLandingActivity");
                    // Only "sessionTokenNotValid", compared ignoring case, leads away.
                    // navigateToLandingActivity also finishes this activity. Any other token
                    // status is only logged.
                    if (serviceStatus.equalsIgnoreCase("sessionTokenNotValid")) {
                        LogUtils.d(TAG, "*** FunctionName: " + " onReceive: navigateToLandingActivity");
                        navigateToLandingActivity();
                    }
                }
                // Re-reads the saved "orientation" preference, so a change made on another screen
                // takes effect here without recreating the activity.
                if (intent.getAction().equalsIgnoreCase("DeviceOrientationChange")) {
                    LogUtils.d(TAG, "*** FunctionName: " + " onReceive: DEVICE_ORIENTATION_CHANGE");
                    setOrientation();
                }
            }
        }
    };
    private BusWrapper busWrapper;
    private NetworkEvents networkEvents;
    private Realm realm;

    /**
     * Only a "timeNotValid" status, compared ignoring case, acts; any other date-time status is
     * ignored.
     */
    private void checkDeviceReceiver(String serviceStatus) {
        if (serviceStatus.equalsIgnoreCase("timeNotValid")) {
            LogUtils.d(TAG, "*** FunctionName: checkDeviceReceiver: navigateToDateTimeResetActivity: " +
                    serviceStatus);
            navigateToDateTimeResetActivity();
        }
    }

    /**
     * Finishes this activity after opening the reset screen, so pressing back cannot return to the
     * home screen.
     */
    private void navigateToDateTimeResetActivity() {
        mActivityUtils.navigateToDateTimeResetActivity(TAG);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_base);
        ButterKnife.bind(this);
        context = this;
        activity = this;
        // The Realm instance is opened here and closed in onDestroy. UserDataOperation and
        // HomePresenter are both given this instance, so neither may use it after onDestroy.
        realm = Realm.getDefaultInstance();
        // NetworkEvents posts ConnectivityChanged through this wrapper onto the default EventBus,
        // and onConnectionEvent receives it. Registration happens in onStart, not here.
        busWrapper = getEventBusWrapper();
        networkEvents = new NetworkEvents(getApplicationContext(), busWrapper);
        disposable = new CompositeDisposable();
        EventUtils.logEvent(this, 0, "Forms Screen");

        // initialize may send the user to another screen and finish before any UI is built.
        initialize();
    }

    /**
     * Adapts NetworkEvents to the default EventBus. register and unregister check isRegistered
     * first because EventBus throws when the same subscriber is registered twice, so repeated
     * onStart/onStop calls stay harmless.
     */
    private BusWrapper getEventBusWrapper() {
        return new BusWrapper() {
            @Override
            public void register(Object obj) {
                if (!EventBus.getDefault().isRegistered(obj)) {
                    EventBus.getDefault().register(obj);
                }
            }

            @Override
            public void unregister(Object obj) {
                if (EventBus.getDefault().isRegistered(obj)) {
                    EventBus.getDefault().unregister(obj);
                }
            }

            @Override
            public void post(Object o) {
                EventBus.getDefault().post(o);
            }
        };
    }

    /**
     * The order matters. A missing user or a false "isLoggedIn" flag each send the user to landing
     * and return, leaving the presenter and all later setup undone. The presenter is created
     * before checkDeviceTime because initializeBaseActivity, which that method may call, uses it
     * throughout.
     */
    private void initialize() {
        mUserDataOperation = new UserDataOperation(realm);
        mActivityUtils = new ActivityUtils(context);
        // Read before the user lookup but checked after it, so a stored user with the flag unset
        // still goes to landing.
        boolean isLoggedIn = PreferenceUtils.getSharedPreferencesBoolean(this, "isLoggedIn");
        mUser = mUserDataOperation.getCurrentUser();
        if (mUser == null) {
            navigateToLandingActivity();
            return;
        }
        if (!isLoggedIn) {
            navigateToLandingActivity();
            return;
        }
        checkUserVerifiedStatus();
        setUserChangeListener();

        mBasePresenter = new HomePresenter(this, realm, this);
        checkDeviceTime();
        showSmallIcon();
        showUpdateBadge();
        showOrganizations();
        initializeNetworkStatus();
    }

    private void showOrganizations() {
        // Remote config value, default false, so the organizations row stays hidden unless the
        // config turns it on.
        boolean shouldShowOrg = ParseConfigUtils.getBoolean(this,"showOrganizationsOnMobile",false);
        organizationTextView.setVisibility(shouldShowOrg == true ? View.VISIBLE : View.GONE);
    }

    @SuppressWarnings("ConstantConditions")
    private void initializeNetworkStatus() {
        disposable.add(NetworkUtils.checkInternet()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> {
                            networkStatusTextView.setVisibility(View.VISIBLE);
                            networkStatusTextView.setText(R.string.connected_to_network);
                            networkStatusTextView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.ic_circle_green_14dp), null, null, null);
                        },
                        throwable -> {
                            networkStatusTextView.setVisibility(View.VISIBLE);
                            networkStatusTextView.setText(R.string.not_connected);
                            networkStatusTextView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.ic_circle_red_14dp), null, null, null);
                        }
                ));
    }

    private void showUpdateBadge() {
        // Compared with the stored "update_version". The badge shows only when the stored value is
        // strictly greater: for example, a stored 20039 shows it, while 20038 or lower hides it.
        // INVISIBLE keeps the badge's space in the layout, unlike the GONE used elsewhere.
        int appVersionCode = 20038;
        int toUpdateAppVersion = PreferenceUtils.getSharedPreferencesInteger(this, "update_version");
        if (appVersionCode < toUpdateAppVersion) {
            LogUtils.d(TAG, "*** FunctionName: scheduleUpdateCheck() version code "
                    + appVersionCode);
            appUpdateBadge.setVisibility(View.VISIBLE);
        } else {
            appUpdateBadge.setVisibility(View.INVISIBLE);
        }
    }

    private void checkUserVerifiedStatus() {
        // isValid is checked first because reading a field of an invalid Realm object throws. An
        // invalid user therefore shows the verify-phone row, just as an unverified one does.
        if (mUser.isValid() && mUser.isPhoneVerified()) {
            verifyPhoneNumber.setVisibility(View.GONE);
        } else {
            verifyPhoneNumber.setVisibility(View.VISIBLE);
        }
    }

    private void setUserChangeListener() {
        if (null != mUser && mUser.isValid()) {
            // Re-runs the verification check whenever the stored user changes, so the verify row
            // hides as soon as the user is saved as verified. onStop and onResume remove these
            // listeners; onStart and onResume add them again.
            mUser.addChangeListener(model -> checkUserVerifiedStatus());
        }
    }

    private void showSmallIcon() {
        // Both values come from remote config, with defaults false and empty. The image is loaded
        // whenever the URL is non-empty, whether or not the icon is visible.
        boolean showSmallIcon = ParseConfigUtils.getBoolean(this,"showSmallIcon",false);
        String smallIconUrl = ParseConfigUtils.getString(this,"smallIconUrl","");
        smallIcon.setVisibility(showSmallIcon == true ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(smallIconUrl)) {
            Picasso.with(this).load(smallIconUrl).fit().into(smallIcon);
        }
    }

    private void checkDeviceTime() {
        // A true "timeValidation" preference sends the user to the reset screen and finishes the
        // activity without building the home UI. Otherwise the full setup runs.
        boolean timeValidation = PreferenceUtils.getSharedPreferencesBoolean(context, "timeValidation");
        if (timeValidation) {
            navigateToDateTimeResetActivity();
        } else {
            initializeBaseActivity();
        }
    }

    private void setNavigationDrawer() {
        // The toggle is registered as a drawer listener and syncState aligns its indicator with
        // the drawer's current state. onDestroy removes it again.
        toggle =
                new ActionBarDrawerToggle(this, drawer, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);
    }

    private void setToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

    private void updateResponseUploadStatus(String responseUploadServiceStatus) {
        // Any status other than a start, whether stop or unknown, shows the plain "sync responses"
        // label.
        if (responseUploadServiceStatus.equalsIgnoreCase("ResponseUploadServiceStart")) {
            syncResponses.setText(getResources().getString(R.string.syncing_responses));
        } else {
            syncResponses.setText(getResources().getString(R.string.sync_responses));
        }
    }

    @Override
    public void initializeBaseActivity() {
        initializeFragments();
        showSurveyFragment();
        setToolbar();
        setNavigationDrawer();
        setOrientation();
        initializeAppVersion();
        mBasePresenter.seeIfSnackBarShouldBeShown();
        setupUserProfile();
        mBasePresenter.setupCurrentLanguageInDrawer();
        checkIfResponseUploadServiceIsRunning();
        mBasePresenter.getInternalMemoryFreeSpace();
        mBasePresenter.checkIfGooglePlayServicesAvailable();
    }

    private void checkIfResponseUploadServiceIsRunning() {
        // Right after startup no upload broadcast may have arrived yet, so the status is taken
        // from the presenter's running check. The label and bar are then drawn from that value.
        boolean isServiceRunning = mBasePresenter.isResponseSyncServiceRunning();
        if (isServiceRunning) {
            responseUploadServiceStatus = "ResponseUploadServiceStart";
        } else {
            responseUploadServiceStatus = "ResponseUploadServiceStop";
        }
        LogUtils.d(TAG, "*** FunctionName: checkIfResponseUploadServiceIsRunning() : " +
                "Service status : " + responseUploadServiceStatus);
        updateResponseUploadStatus(responseUploadServiceStatus);
        mBasePresenter.updateNotificationBar();
    }

    @Override
    protected void onDestroy() {
        // Each cleanup is guarded because initialize can return early, leaving toggle and the
        // presenter null. The Realm is closed here, after the presenter's own onDestroy, since the
        // presenter shares it.
        super.onDestroy();
        if (drawer != null && toggle != null) {
            drawer.removeDrawerListener(toggle);
        }
        if (mBasePresenter != null) {
            mBasePresenter.onDestroy();
        }
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        // Starts the backup cleanup service every time this activity is destroyed.
        new ActivityUtils(this).startBackupCleanupService();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.d(TAG, "BaseActivity onResume() : " +
                AppUtils.isGooglePlayServicesAvailable());
        // When AppUtils reports Play Services present, the flag is set before
        // updateNotificationBar so the bar methods pick the response texts instead of the download
        // prompt.
        mBasePresenter.setSizeForDifferentItemInNavigationBar();
        if (AppUtils.isGooglePlayServicesAvailable()) {
            setGooglePlayServicesAvailable(true);
            mBasePresenter.updateNotificationBar();
        }

        // A visible verify row means the user was unverified at the last check. The user is
        // re-read from Realm, since verification may have happened on another screen, and
        // listeners on the old object are removed first so they do not pile up.
        if (verifyPhoneNumber.getVisibility() == View.VISIBLE && mUserDataOperation != null) {
            if (null != mUser && mUser.isValid()) {
                mUser.removeAllChangeListeners();
            }
            mUser = mUserDataOperation.getCurrentUser();
            setUserChangeListener();
            checkUserVerifiedStatus();
        }

        // Paired with the unregister in onPause, so broadcasts only update this screen while it is
        // in the foreground.
        registerBroadcastReceivers();
        // One-shot request flag: it is cleared before refreshData runs, so each request triggers
        // exactly one refresh.
        if (PreferenceUtils.getSharedPreferencesBoolean(this, "refresh_forms_on_demand", false)) {
            PreferenceUtils.setSharedPreferencesBoolean(this, "refresh_forms_on_demand", false);
            refreshData();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Receivers stop with the pause. The offline results listener is removed here and is added
        // again only when the presenter next calls setmOfflineResponses.
        unRegisterBroadcastReceivers();

        if (null != realm && !realm.isClosed()) {
            if (null != mOfflineResponses)
                mOfflineResponses.removeAllChangeListeners();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Starts connectivity events and EventBus delivery for onConnectionEvent; onStop undoes
        // both.
        busWrapper.register(this);
        networkEvents.register();
        setUserChangeListener();
        mBasePresenter.setupUserProfile();
    }

    @Override
    protected void onStop() {
        // Any open progress dialog is dismissed before the activity stops, then event delivery and
        // the user listeners are taken down.
        hideProgressDialog();
        busWrapper.unregister(this);
        networkEvents.unregister();
        if (null != mUser && mUser.isValid()) {
            mUser.removeAllChangeListeners();
        }
        super.onStop();
    }

    /**
     * The same receiver object is registered once for each of four actions. A single
     * unregisterReceiver call removes all of its filters, which is why
     * unRegisterBroadcastReceivers calls it only once.
     */
    private void registerBroadcastReceivers() {
        if (!isRegistered) {
            registerReceiver(receiver, new IntentFilter(AppConstantUtils.RESPONSE_UPLOAD_SERVICE));
            registerReceiver(receiver, new IntentFilter(AppConstantUtils.CHECK_DATE_TIME));
            registerReceiver(receiver, new IntentFilter(AppConstantUtils.CHECK_DEVICE_TOKEN));
            registerReceiver(receiver, new IntentFilter("DeviceOrientationChange"));
            isRegistered = true;
        }
    }

    private void unRegisterBroadcastReceivers() {
        if (isRegistered) {
            unregisterReceiver(receiver);
            isRegistered = false;
        }
    }

    private void setupUserProfile() {
        mBasePresenter.setupUserProfile();
    }

    @Override
    public void navigateToLandingActivity() {
        mActivityUtils.navigateToLandingActivity();
        finish();
    }

    @Override
    public void navigateToProfileActivity() {
        mActivityUtils.navigateToProfileActivity("normal");
    }

    @Override
    public void navigateToChangeLanguageActivity(String activityType) {
        mActivityUtils.navigateToChangeLanguageActivity(activityType);
        finish();
    }

    @Override
    public void showProgressDialog(int title, int message) {
        // Showing a dialog on a finishing activity is skipped silently. The dialog is
        // indeterminate and cannot be dismissed by the user; it stays until hideProgressDialog
        // runs.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        progressDialog = ProgressDialog.show(this, getString(title), getString(message), true);
        progressDialog.setCancelable(false);
    }

    @Override
    public void hideProgressDialog() {
        if (null != progressDialog) {
            // The log call is in its own try so a failure there cannot block the dismiss. A
            // dismiss failure is sent to Crashlytics instead of being thrown. The reference is
            // cleared in both cases.
            try {
                LogUtils.sendCrashlyticsLog(TAG, "progressDialog.isShowing() = " + progressDialog.isShowing());
            } catch (Exception ignored) {
            }
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                LogUtils.sendCrashlyticsLogError(e);
            }
            progressDialog = null;
        }
    }

    @Override
    public void setProfileName(String name) {
        // The name is shown converted to title case by AppUtils.toTitleCase.
        nameTextView.setText(AppUtils.toTitleCase(name));
    }

    @Override
    public void hideProfileName() {
        nameTextView.setVisibility(View.GONE);
    }

    @Override
    public void setProfileUsername(String username) {
        usernameTextView.setText(username);
    }

    @Override
    public void setProfilePicture(String url) {
        // The placeholder shows while the image loads; fit and centerCrop scale the image to fill
        // the circular view.
        Picasso.with(context).load(url).fit().centerCrop().placeholder(R.drawable.ic_user_profile).into(profilePicture);
    }

    @Override
    public void navigateToReleaseNotesActivity() {
        mActivityUtils.navigateToReleaseNotesActivity();
    }

    @Override
    public void navigateToPlayStore() {
        mActivityUtils.navigateToPlayStore();
    }

    @Override
    public void startResponseUploadService() {
        mActivityUtils.startResponseSyncService();
    }

    @Override
    public void showFreeSpaceDialog() {
        // The dialog cannot be cancelled, so the user must pick a button, and both buttons finish
        // this activity. The positive button first opens the system internal storage settings.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
        builder.setTitle(context.getResources().getString(R.string.low_storage));
        builder.setIcon(context.getResources().getDrawable(R.drawable.ic_error_black));

        builder.setMessage(context.getResources().getString(R.string.low_storage_warning));
        builder.setPositiveButton(
                context.getResources().getString(R.string.free_space_uppercase), (dialog, which) -> {
                    startActivity(new Intent(android.provider.Settings.ACTION_INTERNAL_STORAGE_SETTINGS));
                    finish();
                });

        builder.setNegativeButton(
                context.getResources().getString(R.string.cancel), (dialog, which) -> {
                    dialog.cancel();
                    finish();
                });

        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Adds the fragment only when it is not already added. The add happens 250 ms later, in
     * addFragment.
     */
    @Override
    public void showSurveyFragment() {
        closeEndDrawer();
        if (!mFormFragment.isAdded())
            addFragment(mFormFragment);

    }

    @Override
    public void setCurrentLanguageTextView(String languageTextView) {
        currentLanguage.setText(languageTextView);
    }

    @Override
    public void initializeFragments() {
        mFragmentManager = getSupportFragmentManager();
        // Looks up the fragment by the tag "FormFragment", which addFragment also uses, so that
        // after the activity is recreated the restored instance is reused instead of a second one
        // being made.
        Fragment restored = mFragmentManager.findFragmentByTag("FormFragment");
        mFormFragment = restored instanceof FormFragment ? (FormFragment) restored : new FormFragment();
    }

    private void addFragment(Fragment fragment) {
        // The add runs 250 ms later. The state is checked again at that point because committing a
        // transaction on a finishing or destroyed activity fails. isDestroyed exists only from API
        // 17, hence the version guard.
        new Handler().postDelayed(() -> {
            if (activity == null || isFinishing() || (Build.VERSION.SDK_INT >= 17 && isDestroyed()))
                return;

            mFragmentManager.beginTransaction().setCustomAnimations(
                    android.R.anim.fade_in, android.R.anim.fade_out)
                    .add(R.id.base_frame_layout, fragment, "FormFragment").commit();
        }, 250);
    }

    @Override
    public void onBackPressed() {
        // The drawer opens from the END side, so back closes it before it leaves the screen.
        if (drawer.isDrawerOpen(GravityCompat.END)) {
            drawer.closeDrawer(GravityCompat.END);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        //No Use
        return false;
    }

    private void initializeAppVersion() {
        try {
            // Shows "v " followed by the package versionName. If the lookup fails, the error is
            // logged and the text is left unchanged.
            String versionName = "v " + context.getPackageManager().getPackageInfo(context.getPackageName(),
                    0).versionName;
            version.setText(versionName);
        } catch (Exception e) {
            LogUtils.e(TAG, "error getting package name: " + e.toString());
        }
    }

    @Override
    public void setOrientation() {
        // Only a stored "Landscape", compared ignoring case, selects sensor landscape. Any other
        // stored value selects sensor portrait.
        if (PreferenceUtils.getSharedPreferences(context, "orientation").equalsIgnoreCase("Landscape"))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        else
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
    }

    @OnClick(R.id.settings_menu)
    public void onToolbarTitleClicked() {
        // Clicking the settings view opens the END drawer.
        drawer.openDrawer(GravityCompat.END);
    }

    @OnClick(R.id.sync_responses_layout)
    public void onSyncResponsesClick() {
        closeDrawerWithDelay("syncResponses");
    }

    @OnClick(R.id.offline_response_count_textView)
    public void offlineCountClicked() {
        onSyncResponsesClick();
    }

    @OnClick(R.id.profile_layout)
    public void onProfileLayoutClick() {
        closeDrawerWithDelay("profile");
    }

    @OnClick(R.id.language_layout)
    public void onChangeLanguageClick() {
        closeDrawerWithDelay("language");
    }

    @OnClick(R.id.update_application)
    public void onUpdateApplicationClick() {
        closeDrawerWithDelay("update");
    }

    @OnClick(R.id.app_version_layout)
    public void onAppVersionLayoutClick() {
        closeDrawerWithDelay("version");
    }

    @OnClick(R.id.share)
    public void onShareClick() {
        closeDrawerWithDelay("share");
    }

    @OnClick(R.id.rate)
    public void onRateClick() {
        closeDrawerWithDelay("rate");
    }

    @OnClick(R.id.manage_teams_textView)
    public void onAddDeviceClick() {
        closeDrawerWithDelay("manageTeams");
    }

    @OnClick(R.id.refresh_data_textView)
    public void onRefreshDataClicked() {
        closeDrawerWithDelay("updateForms");
    }

    @OnClick(R.id.app_settings_textView)
    public void onAppSettingsClicked() {
        closeDrawerWithDelay("settings");
    }

    @OnClick(R.id.feedback_textView)
    public void onFeedbackClicked() {
        closeDrawerWithDelay("feedback");
    }

    @OnClick(R.id.help_textView)
    public void onHelpClicked() {
        closeDrawerWithDelay("help");
    }

    @OnClick(R.id.organization_textView)
    public void onOrgClicked() {
        closeDrawerWithDelay("organizations");
    }

    @OnClick(R.id.verify_phone_number_text_view)
    public void onVerifyPhoneNumberClicked() {
        // The presenter answers through showUserUpdatedAlertDialog, which either confirms
        // verification or opens the OTP screen.
        mBasePresenter.getUpdatedUserObject();
    }

    private void refreshData() {
        LogUtils.d(TAG, "*** FunctionName: " +
                " onRefreshFormButtonClicked():" +
                "IS_FORM_FETCH_SERVICE_RUNNING : " + FormFetchService.IS_FORM_FETCH_SERVICE_RUNNING +
                "" + "IS_BASELINE_DOWNLOAD_SERVICE_RUNNING : " + BaselineDownloadServiceIterative.IS_BASELINE_DOWNLOAD_SERVICE_RUNNING);
        // Both running flags are static fields of their services. While either is true, only a
        // snackbar appears; otherwise the refresh is passed to the form fragment, and only when
        // that fragment is visible.
        if (FormFetchService.IS_FORM_FETCH_SERVICE_RUNNING || BaselineDownloadServiceIterative.IS_BASELINE_DOWNLOAD_SERVICE_RUNNING) {
            showSnackbar(R.string.please_wait_downloading_data);
        } else {
            if (null != mFormFragment && mFormFragment.isVisible()) {
                mFormFragment.onRefreshButtonClick();
            }
        }
    }

    @OnClick(R.id.notification_bar_textView)
    public void onNotificationBarClicked() {
        // The bar only acts when Play Services are marked unavailable; then it opens Play Services
        // in the Play Store.
        if (!isGooglePlayServicesAvailable()) {
            mActivityUtils.navigateToGooglePlayServicesInPlayStore();
        }
    }

    /**
     * Closes the drawer right away, then runs the named action after 250 ms. A name that matches
     * no case does nothing. syncResponses, manageTeams and organizations require a verified phone:
     * an unverified user gets the warning dialog and the runnable returns without acting.
     */
    public void closeDrawerWithDelay(String itemName) {
        closeEndDrawer();

        new Handler().postDelayed(() -> {
            switch (itemName) {
                case "profile":
                    mBasePresenter.profileLayoutClicked();
                    break;
                case "language":
                    mBasePresenter.changeLanguageClicked();
                    break;
                case "update":
                    mBasePresenter.updateApplicationClicked();
                    break;
                case "version":
                    mBasePresenter.appVersionLayoutClicked();
                    break;
                case "share":
                    mBasePresenter.shareClicked();
                    break;
                case "rate":
                    mBasePresenter.rateClicked();
                    break;
                case "syncResponses":
                    // The user is read from Realm again at click time rather than taken from
                    // mUser, so a verification saved since startup is seen.
                    User user = mUserDataOperation.getCurrentUser();
                    if (!user.isPhoneVerified()) {
                        showPhoneNumberNotVerifiedDialog();
                        return;
                    }
                    mBasePresenter.startResponseUploadService();
                    break;
                case "manageTeams":
                    User user1 = mUserDataOperation.getCurrentUser();
                    if (!user1.isPhoneVerified()) {
                        showPhoneNumberNotVerifiedDialog();
                        return;
                    }

                    mActivityUtils.navigateToTeamManagementActivity();
                    break;

                case "organizations":
                    User user2 = mUserDataOperation.getCurrentUser();
                    if (!user2.isPhoneVerified()) {
                        showPhoneNumberNotVerifiedDialog();
                        return;
                    }

                    mActivityUtils.navigateToOrganizationActivity();
                    break;

                case "settings":
                    mActivityUtils.navigateToAppSettingsActivity();
                    break;

                case "help":
                    // The help page address comes from remote config, with a built-in fallback
                    // used when the config has no value.
                    CustomTabUtils.openUrl(this, ParseConfigUtils.getString(this,"helpPageUrl",
                            "https://support.example/knowledge/?utm_campaign=product_onboarding&utm_source=app&utm_medium=referral"));
                    break;

                case "feedback":
                    navigateToFeedbackActivity();
                    break;

                case "updateForms":
                    refreshData();
                    break;
            }
        }, 250);
    }

    @Override
    public void navigateToFeedbackActivity() {
        // Feedback needs a connection. Without one, only an internet error snackbar is shown.
        if (NetworkUtils.hasConnection()) {
            mActivityUtils.navigateToFeedbackActivity();
        } else {
            showSnackbar(R.string.internet_error);
        }
    }

    private void closeEndDrawer() {
        if (drawer.isDrawerOpen(GravityCompat.END)) {
            drawer.closeDrawer(GravityCompat.END);
        }
    }

    @Override
    public void setmResponse(RealmResults<Response> mResponse) {
        // Only stored here; setAllDataOnlineInNotificationBar reads it to decide between the "all
        // synced" text and hiding the bar.
        this.mResponse = mResponse;
    }

    @Override
    public void setmOfflineResponses(RealmResults<Response> mOfflineResponses) {
        // The bar and count are drawn once right away, and then again on every change to the live
        // results through the listener. That listener is removed in onPause.
        this.mOfflineResponses = mOfflineResponses;
        mBasePresenter.setNotificationBar(mOfflineResponses);
        setOfflineResponseCount(String.valueOf(this.mOfflineResponses.size()));
        this.mOfflineResponses.addChangeListener(responses -> {
            mBasePresenter.setNotificationBar(responses);
            setOfflineResponseCount(String.valueOf(this.mOfflineResponses.size()));
        });
    }

    @Override
    public void setMultipleOfflineResponsesInNotificationBar(int count) {
        // Three outcomes. Without Play Services, the red download prompt shows. While uploading, a
        // plural "syncing" text shows on the light background, for example count 3 selects the
        // plural form for 3 and inserts 3. Otherwise a red plural "offline responses" text shows.
        // The bar is always made visible.
        if (isGooglePlayServicesAvailable()) {
            if (responseUploadServiceStatus.equalsIgnoreCase("ResponseUploadServiceStart")) {
                notificationBarTextView.setText(getResources().getQuantityString(R.plurals.syncing_x_responses, count, count));
                notificationBarTextView.setBackgroundColor(ContextCompat.getColor(this, R.color.SC_LIGHT));
            } else {
                notificationBarTextView.setText(getResources().getQuantityString(R.plurals.offline_responses, count, count));
                notificationBarTextView.setBackgroundColor(ContextCompat.getColor(this, R.color.AlphaRed));
            }
        } else {
            notificationBarTextView.setText(getString(R.string.google_play_services_download_notification));
            notificationBarTextView.setBackgroundColor(ContextCompat.getColor(this, R.color.AlphaRed));
        }
        notificationBarTextView.setVisibility(View.VISIBLE);

    }

    @Override
    public void setAllDataOnlineInNotificationBar() {
        // With Play Services present, the green "all synced" text needs at least one stored
        // response. A null or empty mResponse hides the bar instead.
        if (isGooglePlayServicesAvailable()) {
            if (mResponse != null && mResponse.size() > 0) {
                notificationBarTextView.setBackgroundColor(ContextCompat.getColor(this, R.color.LightGreen));
                notificationBarTextView.setText(getString(R.string.all_responses_synced));
                notificationBarTextView.setVisibility(View.VISIBLE);
            } else {
                hideNotificationBar();
            }
        } else {
            notificationBarTextView.setText(getString(R.string.google_play_services_download_notification));
            notificationBarTextView.setBackgroundColor(getResources().getColor(R.color.AlphaRed));
            notificationBarTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideNotificationBar() {
        notificationBarTextView.setVisibility(View.GONE);
    }

    private void setOfflineResponseCount(String offlineResponseCount) {
        // The count arrives as text. "0" hides the view, and any other value, for example "5",
        // shows that value.
        if (offlineResponseCount.equalsIgnoreCase("0")) {
            offlineResponseCountTextView.setVisibility(View.GONE);
        } else {
            offlineResponseCountTextView.setVisibility(View.VISIBLE);
            offlineResponseCountTextView.setText(offlineResponseCount);
        }
    }

    @Override
    public void showSnackbar(int message) {
        showSnackbar(getString(message));
    }

    /**
     * The OK action has an empty listener; tapping it only dismisses the snackbar, since a
     * Snackbar closes itself after its action runs.
     */
    @Override
    public void showSnackbar(String message) {
        //noinspection ConstantConditions
        Snackbar snackbar = Snackbar
                .make(parentRelativeLayout, message, Snackbar.LENGTH_LONG)
                .setAction(R.string.button_ok, view -> {

                });
        snackbar.setActionTextColor(getResources().getColor(R.color.SC));
        snackbar.show();
    }

    @Override
    public void showSnackBarWithActionListener(String message, View.OnClickListener listener) {
        // Same as showSnackbar, except the caller's listener runs when OK is tapped.
        Snackbar snackbar = Snackbar.make(parentRelativeLayout, message, Snackbar.LENGTH_LONG).setAction(R.string.button_ok, listener);
        snackbar.setActionTextColor(getResources().getColor(R.color.SC));
        snackbar.show();
    }

    @Override
    public boolean checkIfExternalStoragePermissionIsThere() {
        // Only checks WRITE_EXTERNAL_STORAGE; this class never requests it.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    @SuppressWarnings("unused")
    @Override
    public boolean isGooglePlayServicesAvailable() {
        return isGooglePlayServicesAvailable;
    }

    @Override
    public void setGooglePlayServicesAvailable(boolean isGooglePlayServicesAvailable) {
        this.isGooglePlayServicesAvailable = isGooglePlayServicesAvailable;
    }

    @Override
    public void showGooglePlayServicesUnavailableDialog() {
        // The dialog cannot be cancelled. Download opens Play Services in the Play Store; Cancel
        // leaves the red download notice in the bar.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);

        builder.setTitle(context.getResources().getString(R.string.google_play_services));
        builder.setIcon(context.getResources().getDrawable(R.drawable.ic_error_black));

        builder.setMessage(context.getResources().getString(R.string.google_play_services_required));
        builder.setPositiveButton(
                context.getResources().getString(R.string.download_now_uppercase), (dialog, which) -> {
                    mActivityUtils.navigateToGooglePlayServicesInPlayStore();
                    dialog.dismiss();
                });

        builder.setNegativeButton(
                context.getResources().getString(R.string.cancel), (dialog, which) -> {
                    dialog.dismiss();
                    setGooglePlayServicesNotification();
                });

        builder.setCancelable(false);
        builder.show();
    }

    @Override
    public void showAppUpdateDialog(String version) {
        // Shows the offered version with a "v " prefix. Update opens the Play Store listing
        // through navigateToPlayStore.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);

        builder.setTitle(getResources().getString(R.string.new_version_available));
        builder.setIcon(ContextCompat.getDrawable(this, R.drawable.ic_action_update_black));
        builder.setMessage("v " + version);

        builder.setPositiveButton(
                getResources().getString(R.string.update), (dialog, which) -> {
                    navigateToPlayStore();
                    dialog.dismiss();
                });

        builder.setNegativeButton(getResources().getString(R.string.cancel), (dialog, which) -> dialog.dismiss());

        builder.show();
    }

    private void setGooglePlayServicesNotification() {
        // Shows the same red download notice that the bar methods use when Play Services are
        // missing.
        notificationBarTextView.setVisibility(View.VISIBLE);
        notificationBarTextView.setBackgroundColor(getResources().getColor(R.color.AlphaRed));
        notificationBarTextView.setText(getString(R.string.google_play_services_download_notification));
    }

    @Override
    public String getUploadServicesStatus() {
        // Returns the upload service's last known status, seeded in
        // checkIfResponseUploadServiceIsRunning and updated only by upload broadcasts.
        return responseUploadServiceStatus;
    }

    private void navigateToOtpActivity() {
        // Logs an Answers event with the user's object id and username, then opens OTP
        // verification in "verifyUser" mode and finishes this activity.
        Answers.getInstance().logCustom(new CustomEvent("Verify User Event")
                .putCustomAttribute("userId", mUserDataOperation.getCurrentUser().getObjectId())
                .putCustomAttribute("phone", mUserDataOperation.getCurrentUser().getUsername()));
        mActivityUtils.navigateToOTPActivity("verifyUser", mUserDataOperation.getCurrentUser().getUsername());
        finish();
    }

    private void showPhoneNumberNotVerifiedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
        builder.setIcon(ContextCompat.getDrawable(this, R.drawable.ic_error_alert_red));
        builder.setTitle(R.string.number_not_verified_title);
        builder.setMessage(R.string.verify_phone_number_warning);
        builder.setCancelable(true);
        // OK asks the presenter for a fresh user object, which leads to
        // showUserUpdatedAlertDialog.
        builder.setPositiveButton(R.string.text_ok, (dialog, which) -> {
            mBasePresenter.getUpdatedUserObject();
            dialog.dismiss();
        });
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss());
        builder.show();
    }

    @SuppressWarnings({"unused", "ConstantConditions"})
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnectionEvent(ConnectivityChanged event) {
        disposable.add(NetworkUtils.checkInternet()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> {
                            networkStatusTextView.setVisibility(View.VISIBLE);
                            networkStatusTextView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.ic_circle_green_14dp), null, null, null);
                            switch (event.getConnectivityStatus()) {
                                case MOBILE_CONNECTED:
                                    switch (event.getMobileNetworkType()) {
                                        case EDGE:
                                        case GPRS:
                                            networkStatusTextView.setText(R.string.connected_to_2g);
                                            break;
                                        case HSPAP:
                                            networkStatusTextView.setText(R.string.connected_to_3g);
                                            break;
                                        case LTE:
                                            networkStatusTextView.setText(R.string.connected_to_4g);
                                            break;
                                        default:
                                            networkStatusTextView.setText(R.string.connected_to_network);
                                            break;
                                    }
                                    break;
                                case WIFI_CONNECTED:
                                case WIFI_CONNECTED_HAS_INTERNET:
                                    networkStatusTextView.setText(R.string.connected_to_wifi);
                                    break;
                                default:
                                    networkStatusTextView.setText(R.string.connected_to_network);
                                    break;
                            }
                        },
                        throwable -> {
                            networkStatusTextView.setVisibility(View.VISIBLE);
                            networkStatusTextView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.ic_circle_red_14dp), null, null, null);
                            networkStatusTextView.setText(R.string.not_connected);
                        }
                ));
    }

    @Override
    public void showUserUpdatedAlertDialog(boolean success) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
        // Success hides the verify row and confirms with a dialog. Failure sets "verifyLater" to
        // false and opens the OTP screen, which finishes this activity.
        if (success) {
            verifyPhoneNumber.setVisibility(View.GONE);
            builder.setIcon(ContextCompat.getDrawable(this, R.drawable.ic_check_circle_green));
            builder.setTitle(R.string.success);
            builder.setMessage(R.string.otp_verification_success);
            builder.setCancelable(true);
            builder.setPositiveButton(R.string.text_ok, (dialog, which) -> dialog.dismiss());
            builder.show();
        } else {
            PreferenceUtils.setSharedPreferencesBoolean(this, "verifyLater", false);
            navigateToOtpActivity();
        }
    }

    @Override
    public void showCountry(String country) {
        if (country == null)
            return;
        // Builds the drawable name from "flag_" plus the lowercased country, so "IN" looks up
        // "flag_in". A null country leaves the icon unchanged.
        int resourceId = AppUtils.getResIdByDrawableName(this, "flag_" + country.toLowerCase());
        countryIcon.setImageResource(resourceId);
    }

    @Override
    public void shareApp() {
        // Any exception from the share chooser is turned into an error snackbar instead of being
        // thrown.
        try {
            mActivityUtils.navigateToShareCollectChooser();
        } catch (Exception e) {
            showSnackbar(R.string.error_occurred);
        }
    }
}
