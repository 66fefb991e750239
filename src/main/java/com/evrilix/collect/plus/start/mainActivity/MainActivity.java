/*
 * Entry screen that implements IMainView. onCreate applies the saved orientation and reads the
 * launch intent. Each onStart opens a Realm, wraps it in a UserDataOperation and creates a new
 * presenter, whose deprecated-version check drives the rest of startup through the view callbacks
 * below. onStop clears the data operation and closes the Realm. Most navigation callbacks hand off
 * to ActivityUtils and then finish this activity. The permission flow asks for phone-state and
 * fine-location access under request code 204, then registers the device and opens the base
 * activity whether or not access was granted.
 */
package com.evrilix.collect.plus.start.mainActivity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.dataOperation.UserDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IUserDataOperation;
import com.evrilix.collect.plus.util.ActivityUtils;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.PreferenceUtils;

import io.realm.Realm;

import java.util.HashMap;
import java.util.Map;

public class MainActivity extends AppCompatActivity implements IMainView {

  private static final String TAG = MainActivity.class.getSimpleName();
  /**
   * Both views are injected by ButterKnife.bind in onCreate, and showSnackbar, showUpdateAlert and
   * showProgress use them, so those methods depend on onCreate having run.
   */
  @BindView(R.id.parent_layout)
  ViewGroup parentLayout;
  @BindView(R.id.splashProgress)
  ProgressBar progressBar;
  /**
   * Holds the intent's "status" extra, or "" when it is absent; it is passed to the
   * register-device service.
   */
  private String status;
  private IMainActivityPresenter mMainActivityPresenter;
  private IUserDataOperation mUserDataOperation;
  private ActivityUtils mActivityUtils;
  /**
   * Opened in onStart and closed in onStop, so getRealm and mUserDataOperation give usable objects
   * only between those two calls.
   */
  private Realm realm;

  /**
   * Set from the "formUpdateAlert" preference only when an intent exists, otherwise it stays
   * false; it chooses the sync mode in startSyncService.
   */
  private boolean isFormUpdateAvailable;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The trace covers the whole of onCreate, including layout inflation, view binding and reading
    // preferences.
    Trace trace = FirebasePerformance.startTrace("main_activity");

    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);

    ButterKnife.bind(this);

    setOrientation();
    setIntentValues();

    trace.stop();
  }

  private void setIntentValues() {
    status = "";
    Intent intent = getIntent();
    if (intent != null) {
      if(intent.getStringExtra("status") != null) {
        status = intent.getStringExtra("status");
      }
      isFormUpdateAvailable = PreferenceUtils.getSharedPreferencesBoolean(this, "formUpdateAlert");
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  @Override
  protected void onStart() {
    super.onStart();

    // Recreated on every start because onStop closes the Realm and nulls the data operation;
    // initialize runs after this so the presenter can reach both objects through the view's
    // getters.
    realm = Realm.getDefaultInstance();
    mUserDataOperation = new UserDataOperation(realm);

    initialize();
  }

  @Override
  protected void onStop() {
    super.onStop();
    mUserDataOperation = null;
    // The isClosed check avoids closing an instance that is already closed.
    if (realm != null && !realm.isClosed()) {
      realm.close();
    }
  }

  private void initialize() {
    // A new presenter is built on every onStart, so the deprecated-version check runs again each
    // time the activity comes back to the foreground.
    mMainActivityPresenter = new MainActivityPresenter(this);
    mActivityUtils = new ActivityUtils(this);
    mMainActivityPresenter.scheduleDeprecatedVersionsCheck();
  }

  @Override
  public void setOrientation() {
    // The match ignores case, so "Landscape" and "landscape" both request sensor landscape; any
    // other stored value requests portrait.
    if(PreferenceUtils.getSharedPreferences(this, "orientation").equalsIgnoreCase("Landscape")) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    } else {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
    }
  }

  @Override
  public void navigateToTimeCheckActivity() {
    mActivityUtils.navigateToDateTimeResetActivity(TAG);
    finish();
  }

  @Override
  public IUserDataOperation getUserDataOperation() {
    return mUserDataOperation;
  }

  @Override
  public void navigateToLandingActivity() {
    mActivityUtils.navigateToLandingActivity();
    finish();
  }

  @Override
  public void showRootBarrier() {
    AlertDialog.Builder alertDialog =
        new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);

    // Exit finishes the activity and then ends the process; because the dialog cannot be
    // cancelled, this button is the only way to close it.
    alertDialog.setPositiveButton(R.string.exit, (dialog, which) -> {
      finish();
      System.exit(0);
    });

    alertDialog.setMessage(R.string.root_warning);
    alertDialog.setCancelable(false);
    alertDialog.create();
    alertDialog.show();
  }

  @Override
  public void showUpdateAlert() {
    AlertDialog.Builder alertDialog =
        new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);

    View titleView = getLayoutInflater().inflate(R.layout.title_subtitle_view, parentLayout, false);
    TextView titleTextView = ButterKnife.findById(titleView, R.id.title_textView);
    TextView subtitleTextView = ButterKnife.findById(titleView, R.id.subtitle_textView);

    titleTextView.setText(getString(R.string.optional_update));
    subtitleTextView.setText(PreferenceUtils.getSharedPreferences(this, "update_name"));
    alertDialog.setCustomTitle(titleView);

    alertDialog.setMessage(getString(R.string.whats_new) + "\n" + PreferenceUtils.getSharedPreferences(this, "update_details"));
    // All three ways out record "update_cancelled_at" in milliseconds. Update opens the store and
    // finishes; Cancel and back both continue startup through checkIfChangeLanguageIsShown.
    alertDialog.setPositiveButton(R.string.update_now, (dialog, which) -> {
          mActivityUtils.navigateToPlayStore();
          finish();
          PreferenceUtils.setSharedPreferencesLong(this, "update_cancelled_at", System
              .currentTimeMillis());
        });
    alertDialog.setNegativeButton(R.string.cancel, (dialog, which) -> {
          mMainActivityPresenter.checkIfChangeLanguageIsShown();
          PreferenceUtils.setSharedPreferencesLong(this, "update_cancelled_at", System
              .currentTimeMillis());
        });
    alertDialog.setOnCancelListener(dialog -> {
          mMainActivityPresenter.checkIfChangeLanguageIsShown();
          PreferenceUtils.setSharedPreferencesLong(this, "update_cancelled_at", System
              .currentTimeMillis());
        });
    alertDialog.create();
    alertDialog.show();
  }

  @Override
  public void askForReadPhoneStatePermission() {
    int phonePermissionCheck = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
    int locationPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
    // The request runs if either permission is missing; when both are granted the else branch goes
    // straight to registration and navigation.
    if (phonePermissionCheck != PackageManager.PERMISSION_GRANTED
        || locationPermission != PackageManager.PERMISSION_GRANTED) {
      // shouldShowRequestPermissionRationale returns false on a first request and after the user
      // chose not to be asked again; in that case an explanation dialog comes before the system
      // request.
      if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)) {
        String message = getString(R.string.read_phone_state_storage);
        showMessageOKCancel(message,
                (dialog, which) -> {
          ActivityCompat.requestPermissions(this, new String[] {
                  Manifest.permission.READ_PHONE_STATE,
                  Manifest.permission.ACCESS_FINE_LOCATION
          }, 204);
        }, (dialog, which) -> {
          startRegisterDeviceService();
          navigateToBaseActivity();
        });
      } else {
        // When a rationale is expected, the system request is made directly with the same request
        // code, 204.
        ActivityCompat.requestPermissions(this, new String[] {
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION
        }, 204);
      }
    } else {
      startRegisterDeviceService();
      navigateToBaseActivity();
    }
  }

  private void showMessageOKCancel(String message, android.content.DialogInterface.OnClickListener okListener, android.content.DialogInterface.OnClickListener noListener) {
    AlertDialog.Builder alertDialog =
        new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);

    alertDialog.setPositiveButton(R.string.text_ok, okListener);
    alertDialog.setNegativeButton(R.string.cancel, noListener);
    alertDialog.setMessage(message);
    alertDialog.create();
    // Dismissing the dialog with back or a tap outside is handled like the negative button: the
    // app registers the device and moves on without requesting permissions.
    alertDialog.setOnCancelListener(dialog -> {
      startRegisterDeviceService();
      navigateToBaseActivity();
    });
    alertDialog.show();
  }

  private void startRegisterDeviceService() {
    LogUtils.d(TAG, "*** FunctionName:  startRegisterDeviceService: " + status);
    mActivityUtils.startRegisterDeviceService(status);
  }

  @Override
  public void startCheckUpdateService() {
    mActivityUtils.startUpdateCheckService();
  }

  @Override
  public void navigateToBaseActivity() {
    mActivityUtils.navigateToBaseActivity();
    finish();
  }

  @Override
  public void startSyncService() {
    // "onDemand" is used when the form-update preference was set at launch, and "autoUpdate"
    // otherwise.
    mActivityUtils.startDownloadAndUploadServices(isFormUpdateAvailable ? "onDemand" : "autoUpdate");
  }

  @Override
  public void navigateToPlayStore() {
    mActivityUtils.navigateToPlayStore();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // Code 203 reports the storage result in a snackbar and then opens the base activity.
    switch (requestCode) {
      case 203: {
        if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
          showSnackbar(R.string.external_storage_permission_granted);
        } else {
          showSnackbar(R.string.external_storage_permission_rejected);
        }
        navigateToBaseActivity();
        break;
      }
      case 204:
        if (grantResults.length > 0) {
          // Pairs each permission with the grant result at the same index, which relies on the two
          // arrays having equal length.
          Map<String, Integer> perms = new HashMap<>();
          int i = 0;
          for (String permission : permissions) {
            perms.put(permission, grantResults[i]);
            i++;
          }
          // Check for permissions
          if (perms.containsKey(Manifest.permission.READ_PHONE_STATE)
                  && perms.get(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            LogUtils.d(TAG, "*** FunctionName:  onRequestPermissionsResult(): read phone state permission granted");
          } else {
            LogUtils.d(TAG, "*** FunctionName:  onRequestPermissionsResult(): read phone state permission denied");
          }
          // The storage branch runs only when WRITE_EXTERNAL_STORAGE appears among the results;
          // only a denial shows a snackbar.
          if (perms.containsKey(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
              LogUtils.d(TAG, "*** FunctionName:  onRequestPermissionsResult(): external storage permission granted");
            } else {
              LogUtils.d(TAG, "*** FunctionName:  onRequestPermissionsResult(): external storage permission denied");
              showSnackbar(R.string.external_storage_permission_rejected);
            }
          }
        }
        // Runs whatever the outcome, and also when grantResults is empty because the request was
        // interrupted.
        startRegisterDeviceService();
        navigateToBaseActivity();
        break;

      // Unknown request codes also open the base activity before calling super.
      default: {
        navigateToBaseActivity();
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        break;
      }
    }
  }

  @Override
  public void showSnackbar(int textResId) {
    // The indefinite snackbar stays until OK is tapped; the empty action just lets the tap dismiss
    // it.
    Snackbar.make(parentLayout, textResId, Snackbar.LENGTH_INDEFINITE)
        .setAction(R.string.button_ok, view -> {

        })
        .show();
  }

  @Override
  public void startResponseStateChangeService() {
    mActivityUtils.startResponseStateChangeService();
  }

  @Override
  public void showProgress(boolean toShow) {
    progressBar.setVisibility(toShow ? View.VISIBLE : View.GONE);
  }

  @Override
  public Context getContext() {
    return this;
  }

  @Override
  public Realm getRealm() {
    return realm;
  }

  @Override
  public void navigateToOneTimePassword(String stateForceOTPUpdateProfile) {
    mActivityUtils.navigateToOTPActivity(stateForceOTPUpdateProfile, "");
    finish();
  }

  @Override
  public void startCheckDeviceTimeService() {
    mActivityUtils.startCheckDeviceTimeService(TAG);
  }

  @Override
  public void startCheckDeviceTokenService() {
    mActivityUtils.startCheckDeviceTokenService(TAG);
  }

  @Override
  public void startUploadTokenService() {
    mActivityUtils.startUploadTokenService(TAG);
  }

  /**
   * Both token services start before the permission prompt, since every path through that prompt
   * ends by opening the base activity and finishing this one.
   */
  @Override
  public void startServices() {
    startCheckDeviceTokenService();
    startUploadTokenService();
    askForReadPhoneStatePermission();
  }

  @Override
  public void navigateToChangeLanguageActivity(String status) {
    mActivityUtils.navigateToChangeLanguageActivity(status);
    finish();
  }

  @Override
  public void showDeprecatedVersionDialog() {
    AlertDialog dialog = new AlertDialog.Builder(this)
        .setTitle(R.string.dialog_main_deprecated_title)
        .setMessage(R.string.dialog_main_deprecated_message)
        .setPositiveButton(R.string.update_now, (dialogInterface, i) -> {
          dialogInterface.dismiss();
          mActivityUtils.navigateToPlayStore();
          finish();
        })
        .setNegativeButton(R.string.cancel, (dialogInterface, i) -> finish())
        .setOnCancelListener(dialog1 -> finish())
        .create();

    // Hides the splash progress bar before showing the dialog; every way out of the dialog
    // finishes the activity, and Update also opens the store first.
    showProgress(false);
    dialog.show();
  }
}
