/*
 * Drives the application settings screen as the view half of a view-presenter pair. It binds its
 * widgets through ButterKnife, opens a Realm instance and builds the form and response data
 * operations on it for the presenter, then passes clicks on to the presenter or to navigation
 * helpers. The presenter calls back through the IAppSettingsView methods to show dialogs,
 * snackbars, progress and status text. Logout runs as a service whose result comes back as a
 * "logout" broadcast, received from the first onResume until onDestroy. The Realm opened in
 * onCreate is shared by the data operations and getRealm until onDestroy closes it.
 */
package com.evrilix.collect.plus.start.appSettings;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.dataOperation.FormDataOperation;
import com.evrilix.collect.plus.data.dataOperation.ResponseDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IFormDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IResponseDataOperation;
import com.evrilix.collect.plus.start.SuperActivity;
import com.evrilix.collect.plus.util.ActivityUtils;
import com.evrilix.collect.plus.util.CustomTabUtils;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.NetworkUtils;
import com.evrilix.collect.plus.util.PreferenceUtils;
import com.evrilix.collect.plus.util.ProcessPhoenix;
import com.evrilix.collect.plus.util.view.ParseConfigUtils;
import com.evrilix.collect.plus.util.view.SCAlertDialogBuilder;

import io.realm.Realm;

public class AppSettingsActivity extends SuperActivity implements IAppSettingsView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title_toolbar)
    TextView toolbarTitle;
    @BindView(R.id.current_orientation)
    TextView currentOrientation;
    @BindView(R.id.parent_linear_layout)
    LinearLayout parentLinearLayout;
    @BindView(R.id.current_app_version)
    TextView currentAppVersion;
    @BindView(R.id.clear_forms_textView)
    TextView clearFormsTextView;
    @BindView(R.id.current_internet_status)
    TextView currentInternetStatus;
    @BindView(R.id.manage_permissions)
    TextView managePermissionsTextView;
    @BindView(R.id.load_form_response)
    TextView loadDebugFormResponseTextView;
    /**
     * Log tag, used when the version lookup in setCurrentAppVersion fails.
     */
    private final String TAG = AppSettingsActivity.class.getSimpleName();

    /**
     * Holds the progress dialog opened by showProgressDialog; hideProgressDialog dismisses it and
     * resets it to null, so a later hide finds nothing to do.
     */
    private ProgressDialog progressDialog;
    /**
     * Opened in onCreate before initialize, which needs it to build both data operations, and
     * closed in onDestroy; nothing handed this instance may use it after that.
     */
    private Realm realm;
    private IResponseDataOperation mResponseDataOperation;
    private IFormDataOperation mFormDataOperation;
    private IAppSettingsPresenter mAppSettingsPresenter;
    private ActivityUtils mActivityUtils;
    /**
     * Guards the register and unregister calls, so repeated onResume calls register the receiver
     * once and unregister runs only while it is registered.
     */
    private boolean isRegistered;
    /**
     * Set to this in initialize and used as the context for the clear-forms confirmation dialog.
     */
    private Context mContext;

    /******************************************************************************
     * BroadcastReceiver
     * ****************************************************************************
     * <p>
     * It will handle logout broadcasts and leave this activity once logout is done.
     ****************************************************************************************************************/
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Broadcasts without a status extra are ignored entirely, even for the logout action.
            String status = intent.getStringExtra("status");

            if (status != null) {
                // Only the "logout" action, compared case-insensitively, is handled; it matches
                // the filter used in registerBroadcastReceivers.
                if (intent.getAction().equalsIgnoreCase("logout")) {
                    hideProgressDialog();
                    // The progress dialog is dismissed for any status. On "No internet connection"
                    // the user stays on this screen; any other status leaves for the landing
                    // screen.
                    if (!status.equalsIgnoreCase("No internet connection")) {
                        navigateToLandingActivity();
                    }
                }
            }
        }
    };

    /******************************************************************************
     * Methods
     ****************************************************************************************************************/

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, which looks up the bound views inside
        // it.
        setContentView(R.layout.activity_app_settings);

        ButterKnife.bind(this);

        // The Realm must be open before initialize, because both data operations are constructed
        // with it.
        realm = Realm.getDefaultInstance();

        initialize();
    }

    private void initialize() {

        mContext = this;

        mActivityUtils = new ActivityUtils(this);
        mAppSettingsPresenter = new AppSettingsPresenter(this);

        setToolbar();
        setOrientation();
        setCurrentAppVersion();

        mResponseDataOperation = new ResponseDataOperation(realm);
        mFormDataOperation = new FormDataOperation(realm);

        // The presenter reads the saved orientation and writes it into currentOrientation, so the
        // views must already be bound.
        mAppSettingsPresenter.initializeValues();

        // Permission management is shown only on API 23 or later and when the
        // showPermissionManagement flag is not false; if the flag is absent it defaults to true.
        boolean isPermissionVisible = (Build.VERSION.SDK_INT >= 23) && ParseConfigUtils.getBoolean(this, "showPermissionManagement", true);
        managePermissionsTextView.setVisibility(isPermissionVisible ? View.VISIBLE : View.GONE);
    }

    private void setToolbar() {

        setSupportActionBar(toolbar);

        // Hides the built-in action bar title, because the toolbar's own TextView shows the title
        // instead.
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayShowTitleEnabled(false);

        toolbarTitle.setText(R.string.application_settings);

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
        // The back arrow behaves like the system back button.
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    @Override
    public void setOrientation() {
        // Any stored value other than "Landscape" (case-insensitive), including "Portrait", gives
        // portrait. The sensor variants still let the device turn to either end of the chosen
        // orientation.
        String orientationType = PreferenceUtils.getSharedPreferences(this, "orientation");
        if (orientationType.equalsIgnoreCase("Landscape")) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
    }


    @OnClick(R.id.help_textView)
    public void onHelpClicked() {
        CustomTabUtils.openUrl(this, "https://support.example/knowledge/?utm_campaign=product_onboarding&utm_source=app&utm_medium=referral");
    }

    /******************************************************************************
     * Button OnClick Listeners
     ****************************************************************************************************************/

    @OnClick(R.id.orientation_layout)
    public void onOrientationLayoutClicked() {
        openChangeOrientationDialog();
    }

    @OnClick(R.id.logout_textView)
    public void logoutTextView() {
        // The presenter chooses between the unsynced-responses warning, the logout confirmation
        // and a no-internet snackbar.
        mAppSettingsPresenter.logoutClicked();
    }

    @OnClick(R.id.internet_status_layout)
    public void checkInternetStatus() {
        mAppSettingsPresenter.checkInternetStatus();
    }

    @OnClick(R.id.app_version_layout)
    public void onAppVersionClicked() {
        mActivityUtils.navigateToReleaseNotesActivity();
    }

    @OnClick(R.id.backup_textView)
    public void onBackupClicked() {
        mActivityUtils.navigateToResponseBackupActivity();
    }

    @OnClick(R.id.clear_forms_textView)
    public void clearFormsClicked() {

        // Connectivity is checked before the confirmation opens, so the confirmation, and through
        // it clearAllForms, is reached only while connected.
        if (!NetworkUtils.actualConnectionStatus())
            showSnackbar(R.string.internet_connection_unavailable);
        else
            showConfirmationDialog(R.string.clear_form_confirmation);
    }

    @OnClick(R.id.load_form_response)
    public void onLoadFormResClicked() {

        mAppSettingsPresenter.loadFormResponse();
    }

    @OnClick(R.id.manage_permissions)
    public void onManagePermissionsClick() {
        mActivityUtils.navigateToPermissionsActivity();
    }

    /******************************************************************************
     * Dialogs
     ****************************************************************************************************************/

    private void showConfirmationDialog(int title) {

        // Not cancelable, so the dialog closes only through its positive or negative option.
        final AppCompatDialog dialog = new AppCompatDialog(mContext, R.style.AppCompatDialogTheme);
        dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.remove_user_confirmation_dialog);

        // Stretches the dialog to the full screen width, guarded against a null window.
        if (dialog.getWindow() != null)
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView dialogTitle = (TextView) dialog.findViewById(R.id.dialog_title_textView);
        TextView positive = (TextView) dialog.findViewById(R.id.positive_textView);
        TextView negative = (TextView) dialog.findViewById(R.id.negative_textView);

        // Each view lookup is null-checked, so a layout without one of these ids shows the dialog
        // without that text or handler instead of crashing.
        if (dialogTitle != null)
            dialogTitle.setText(title);

        if (positive != null)
            positive.setOnClickListener(view -> {
                // Clearing runs on the main thread before dismiss, and this includes the
                // presenter's blocking collection of form ids.
                mAppSettingsPresenter.clearAllForms();
                dialog.dismiss();
            });

        if (negative != null)
            negative.setOnClickListener(view -> dialog.dismiss());

        dialog.show();
    }

    private void openChangeOrientationDialog() {

        // Unlike the clear-forms confirmation, this dialog stays cancelable, so backing out leaves
        // the orientation unchanged.
        final AppCompatDialog dialog = new AppCompatDialog(this, R.style.AppCompatDialogTheme);
        dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.orientation_chooser_dialog);

        TextView portrait = (TextView) dialog.findViewById(R.id.portrait_textView);
        TextView landscape = (TextView) dialog.findViewById(R.id.landscape_textView);

        if (portrait != null)
            portrait.setOnClickListener(view -> {
                // "Portrait" and "Landscape" are the exact strings setOrientation compares
                // against. The presenter saves the choice and then restarts the process.
                mAppSettingsPresenter.setOrientationPreference("Portrait");
                dialog.dismiss();
            });

        if (landscape != null)
            landscape.setOnClickListener(view -> {
                mAppSettingsPresenter.setOrientationPreference("Landscape");
                dialog.dismiss();
            });

        dialog.show();
    }

    @Override
    public void setCurrentOrientationTextView(String status) {
        currentOrientation.setText(status);
    }

    @Override
    public void setCurrentAppVersion() {

        try {

            String first = "v ";
            // Built from the package's versionName, so 2.3.1 shows as "v 2.3.1". A failed lookup
            // only logs and leaves the text unchanged.
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            String result = first + version;
            currentAppVersion.setText(result);
        } catch (Exception e) {
            LogUtils.e(TAG, "error getting package name: " + e.toString());
        }
    }

    @Override
    public void setTextForInternetStatus(boolean isConnected) {

        // Made visible on every result, then given the connected or not-connected text and its
        // colour.
        currentInternetStatus.setVisibility(View.VISIBLE);

        if (isConnected) {
            currentInternetStatus.setTextColor(getResources().getColor(R.color.answer_button_color));
            currentInternetStatus.setText(R.string.connected_to_internet);
        } else {
            currentInternetStatus.setTextColor(getResources().getColor(R.color.pallet_red));
            currentInternetStatus.setText(R.string.not_connected_to_internet);
        }
    }

    /**
     * Exposes the Realm-backed data operations to the presenter; both are null until initialize
     * has built them.
     */
    @Override
    public IResponseDataOperation getResponseDataOperation() {
        return mResponseDataOperation;
    }

    @Override
    public IFormDataOperation getFormDataOperation() {
        return mFormDataOperation;
    }

    @Override
    public void showOfflineResponsesDialog(int unSyncedResponses) {

        // The quantity string picks the singular or plural wording for the count and also formats
        // the count into it, so 3 unsynced responses give a title containing 3.
        SCAlertDialogBuilder dialogBuilder = new SCAlertDialogBuilder();
        dialogBuilder
            .with(this)
            .setTitle(getResources().getQuantityString(R.plurals.offline_responses, unSyncedResponses, unSyncedResponses))
            .setIcon(R.drawable.ic_error_outline_red)
            .setMessage(getString(R.string.sync_offline_responses_before_logout))
            .setPositiveText(getString(R.string.button_ok))
            .setNegativeText(getString(R.string.cancel))
            .setCancelable(true)
            .setOnClickListener((dialog, which) -> {
                // OK and Cancel both just close the dialog; logout is never started from here.
                dialog.dismiss();
            })
            .build()
            .show();
    }

    @Override
    public void showLogoutDialog() {

        SCAlertDialogBuilder dialogBuilder = new SCAlertDialogBuilder();
        dialogBuilder
            .with(this)
            .setTitle(getString(R.string.logout))
            .setIcon(R.drawable.ic_error_outline_red)
            .setMessage(getString(R.string.logout_warning_title))
            .setPositiveText(getString(R.string.yes))
            .setNegativeText(getString(R.string.no))
            .setCancelable(true)
            .setOnClickListener((dialog, which) -> {
                // Only the positive button starts logout; the negative button and cancelling only
                // close the dialog.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    mAppSettingsPresenter.logoutUser();
                }
                dialog.dismiss();
            })
            .build()
            .show();
    }

    @Override
    public void logout() {
        // The result arrives later as the "logout" broadcast that receiver handles.
        mActivityUtils.startLogoutService();
    }

    @Override
    public void navigateToLandingActivity() {
        // finish also closes this screen after the landing screen is started.
        mActivityUtils.navigateToLandingActivityAndKillPreviousActivities();
        finish();
    }

    @Override
    public void showProgressDialog(int title, int message) {

        // Indeterminate and not cancelable, so it stays until hideProgressDialog runs from the
        // receiver, a presenter callback or onStop.
        progressDialog = ProgressDialog.show(this, getString(title), getString(message), true);
        progressDialog.setCancelable(false);
    }

    @Override
    public void hideProgressDialog() {

        // Does nothing when no dialog is showing, so callers may call it more than once.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /******************************************************************************
     * Utility Functions
     ****************************************************************************************************************/

    private void registerBroadcastReceivers() {

        if (!isRegistered) {
            // Registered for the same "logout" action the receiver checks for.
            registerReceiver(receiver, new IntentFilter("logout"));
            isRegistered = true;
        }
    }

    private void unRegisterBroadcastReceivers() {

        if (isRegistered) {
            unregisterReceiver(receiver);
            isRegistered = false;
        }
    }

    @Override
    public void showSnackbar(int message) {

        // The OK action has an empty handler; tapping it only dismisses the snackbar.
        Snackbar mSnackbar = Snackbar.make(parentLinearLayout, message, Snackbar.LENGTH_LONG)
            .setAction(R.string.button_ok, view -> {
            });
        mSnackbar.setActionTextColor(getResources().getColor(R.color.SC));
        mSnackbar.show();
    }

    @Override
    public void sendBroadcast() {
        // Announces an orientation change with an empty status to any receiver registered for
        // "DeviceOrientationChange".
        Intent intent = new Intent("DeviceOrientationChange");
        intent.setAction("DeviceOrientationChange");
        intent.putExtra("status", "");
        sendBroadcast(intent);
    }

    @Override
    public void triggerRebirth() {
        // Restarts the app process so that setOrientation reads the newly saved preference on the
        // next start.
        ProcessPhoenix.triggerRebirth(this);
    }

    @Override
    public void onDestroy() {
        // The Realm is closed first; after this, getRealm and both data operations refer to a
        // closed instance.
        realm.close();
        unRegisterBroadcastReceivers();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration starts in onResume but removal waits for onDestroy, so a logout result
        // still arrives while the screen is paused or stopped.
        registerBroadcastReceivers();
    }


    @Override
    public void onStop() {
        super.onStop();
        // Dismisses any open progress dialog when the screen stops, while the logout receiver
        // stays registered.
        hideProgressDialog();
    }

    @Override
    public Realm getRealm() {
        return realm;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
