package com.evrilix.collect.plus.util.location;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.questionnaire.questionAnswer.QuestionAnswerActivity;
import com.evrilix.collect.plus.util.LogUtils;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

/**
 * Fetches a device location through the fused provider at one of three accuracy levels. In
 * first-location mode the first update is returned, or a failure after twenty seconds. Otherwise
 * it polls once a second with a progress display and returns the best location seen.
 */
public class DeviceLocationManager implements LocationListener {
  private static final String TAG = "com.evrilix.collect.plus.util.location.DeviceLocationManager";
  /**
   * These levels are only ever compared with ==, so the values just need to stay distinct.
   */
  public static final int LOCATION_LOW_ACCURACY = 12;
  public static final int LOCATION_MED_ACCURACY = 11;
  public static final int LOCATION_HIGH_ACCURACY = 10;
  private GoogleApiClient mGoogleApiClient;
  private Location mLastLocation;
  private static final int TWO_MINUTES = 1000 * 60 * 2;
  private static final int ONE_MINUTE = 1000 * 60;
  private static final int THIRTY_SECONDS = 1000 * 30;
  private static final int FIFTEEN_SECONDS = 1000 * 15;
  private static final int TEN_SECONDS = 1000 * 10;
  private static final int TWENTY_SECONDS = 1000 * 20;
  private static final int FIVE_SECONDS = 1000 * 5;
  private static final int ONE_SECOND = 1000;
  private static final int HALF_SECOND = 1000 / 2;
  private int mLocationAccuracy;
  private static final int DELAY = 10 * 2000;
  /**
   * 10 * 2000 is 20,000 ms. It bounds both the blocking connect and the settings await, so the
   * background check can take about forty seconds.
   */
  private static final int TIMEOUT = 10 * 2000;
  private Activity mActivity;
  private Handler mHandler;
  private boolean isFirstLocation;
  private IDeviceLocationCallback firstLocationCallback;
  private Timer timer;
  private boolean isFetching = false;

  @Override
  public void onLocationChanged(final Location location) {
    // In first-location mode the first update is handed on and cancels the request; a later one
    // finds the timer gone and is dropped. It is still compared below so mLastLocation stays
    // current.
    if (isFirstLocation) {
      sendLocationWithCallback(location);
    }
    if (isBetterLocation(location, mLastLocation)) {
      mLastLocation = location;
    }
  }

  /**
   * Constructor with requested accuracy level
   *
   * @param locationAccuracy
   *     accuracy requested e.g. low, medium, high
   * @param activity
   *     caller activity
   * @param isFirstLocation
   *     flag for getting first Location
   */
  public DeviceLocationManager(final String locationAccuracy, final Activity activity, final boolean isFirstLocation) {
    this.mActivity = activity;
    this.isFirstLocation = isFirstLocation;
    LogUtils.d(TAG, "*** FunctionName: DeviceLocationManager: hasGps " + hasGpsDevice());
    LogUtils.d(TAG, "*** FunctionName: DeviceLocationManager: hasNetworkLocation " + hasNetworkLocationDevice());
    LogUtils.d(TAG, "*** FunctionName: DeviceLocationManager: hasTelephony " + hasTelephonyDevice());
    // Any value other than "low" or "medium" (case-insensitive) selects high accuracy. A null
    // value throws.
    if (locationAccuracy.equalsIgnoreCase("low")) {
      mLocationAccuracy = LOCATION_LOW_ACCURACY;
      // Low falls back to medium without a telephony feature, and high falls back to medium
      // without GPS. Each fallback is logged with all three feature flags.
      if (!hasTelephonyDevice()) {
        mLocationAccuracy = LOCATION_MED_ACCURACY;
        Answers.getInstance().logCustom(new CustomEvent("Location Fallback Occurred").putCustomAttribute("hasGps",
            String.valueOf(hasGpsDevice())).putCustomAttribute("hasNetworkLocation",
            String.valueOf(hasNetworkLocationDevice())).putCustomAttribute("hasTelephony",
            String.valueOf(hasTelephonyDevice())));
      }
    } else if (locationAccuracy.equalsIgnoreCase("medium")) {
      mLocationAccuracy = LOCATION_MED_ACCURACY;
    } else {
      mLocationAccuracy = LOCATION_HIGH_ACCURACY;
      if (!hasGpsDevice()) {
        mLocationAccuracy = LOCATION_MED_ACCURACY;
        Answers.getInstance().logCustom(new CustomEvent("Location Fallback Occurred").putCustomAttribute("hasGps",
            String.valueOf(hasGpsDevice())).putCustomAttribute("hasNetworkLocation",
            String.valueOf(hasNetworkLocationDevice())).putCustomAttribute("hasTelephony",
            String.valueOf(hasTelephonyDevice())));
      }
    }

    // Main-looper handler, so the poll runnable can touch the activity's views.
    mHandler = new Handler(Looper.getMainLooper());

    if (mGoogleApiClient == null) {
      mGoogleApiClient = new GoogleApiClient.Builder(mActivity).addApi(LocationServices.API).b();
    }
  }

  /**
   * Start polling location
   *
   * @param locationRequest
   *     request updates
   * @param callback
   *     callback
   */
  private void startPolling(final LocationRequest locationRequest, final IDeviceLocationCallback callback) {
    showNotification(mActivity.getString(R.string.finding_location), 0);
    int minAccuracy;
    int timeout;
    // minAccuracy is the accuracy threshold in metres. Low needs 500 m within 15 s, medium 100 m
    // within 20 s, and high 10 m within 30 s.
    if (mLocationAccuracy == LOCATION_LOW_ACCURACY) {
      minAccuracy = HALF_SECOND;
      timeout = FIFTEEN_SECONDS;
    } else if (mLocationAccuracy == LOCATION_MED_ACCURACY) {
      minAccuracy = 100;
      timeout = TWENTY_SECONDS;
    } else {
      minAccuracy = 10;
      timeout = THIRTY_SECONDS;
    }
    try {
      LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, locationRequest, this);
      startTimer(minAccuracy, timeout, callback);
      // Only reached if the request did not throw. On SecurityException no timer starts and the
      // failure is reported to the caller.
      isFetching = true;
    } catch (SecurityException ex) {
      Log.e(TAG, ex.getMessage(), ex);
      Toast.makeText(mActivity, ex.getMessage(), Toast.LENGTH_SHORT).show();
      cancel(true);
      callback.OnLocationPollingException(ex);
    }
  }

  /**
   * Start polling location
   *
   * @param locationRequest
   *     request updates
   * @param callback
   *     callback
   */
  private void startPollingForFirstLocation(final LocationRequest locationRequest, final IDeviceLocationCallback callback) {
    // No progress display in this mode; the twenty-second Timer started beforehand ends the wait
    // if no update comes.
    try {
      LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, locationRequest, this);
      isFetching = true;
    } catch (SecurityException ex) {
      Log.e(TAG, ex.getMessage(), ex);
      Toast.makeText(mActivity, ex.getMessage(), Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Shows location update notification
   *
   * @param message
   *     Message to display
   * @param progress
   *     Progress out of 100
   */
  private void showNotification(final String message, int progress) {
    // mActivity must be a QuestionAnswerActivity, or these casts throw ClassCastException.
    LogUtils.d(TAG, "*** FunctionName: showNotification:" + progress);
    ((QuestionAnswerActivity) mActivity).showProgressTextView(message);
    ((QuestionAnswerActivity) mActivity).showProgressBar(progress);
  }

  /**
   * Ticks once a second on the main looper. It stops when the best fix is within minAccuracy and
   * more than ten ticks have passed, or once timeout is exceeded. With timeout 15,000, tick 5
   * shows 10 s left and 33% (500 / 15). The last tick is 16, because 16,000 > 15,000.
   */
  private void startTimer(final int minAccuracy, final int timeout, final IDeviceLocationCallback callback) {
    final Runnable pollRunnable = new Runnable() {
      // Displays 0.0 until the first location arrives.
      private float accuracy;
      private int timer = 0;

      @Override
      public void run() {
        if (mLastLocation != null) {
          accuracy = mLastLocation.getAccuracy();
        }

        timer++;
        String message = "Fetching location - Current Accuracy: " + accuracy + "\n" + (timeout / ONE_SECOND - timer) + " s";
        showNotification(message, (timer * 100) / (timeout / ONE_SECOND));
        if ((mLastLocation != null && mLastLocation.getAccuracy() <= minAccuracy && timer > 10) || timeout < timer * ONE_SECOND) {
          stopTimerDialog(callback);
        } else {
          mHandler.postDelayed(this, ONE_SECOND);
        }
      }
    };
    mHandler.post(pollRunnable);
  }

  /**
   * Stops timer and returns result of last location
   *
   * @param callback
   *     callback to return result
   */
  private void stopTimerDialog(final IDeviceLocationCallback callback) {
    // Returns the best location seen, which on the timeout path may not meet the threshold.
    hideNotification();
    if (mLastLocation != null) {
      callback.OnLocationPollingDone(mLastLocation);
    } else {
      callback.OnLocationPollingException(
          new Exception("Location Could Not Be Received, Please Check Location Settings and Try Again"));
    }
    cancel(true);
  }

  /**
   * Cancels timer and send first location with callback
   *
   * @param location
   *     result Location
   */
  private void sendLocationWithCallback(final Location location) {
    // Reached with an update from onLocationChanged, or with null via the main handler after
    // twenty seconds.
    if (timer == null) {
      return;
    }
    cancelTimer();
    if (location != null) {
      firstLocationCallback.OnLocationPollingDone(location);
    } else {
      firstLocationCallback.OnLocationPollingException(
          new Exception("Location Could Not Be Received, Please Check Location Settings and Try Again"));
    }
    // false because first-location mode never showed a progress display.
    cancel(false);
  }

  /**
   * Cancel timer for getting first Location
   */
  private void cancelTimer() {
    if (timer != null) {
      timer.cancel();
      timer = null;
    }
  }

  /**
   * Start timer for getting first Location
   */
  private void startTimer() {
    timer = new Timer();
    // Fires once after 20 s and posts a failure report to the main looper, which is dropped if
    // cancelTimer ran first.
    timer.schedule(new TimerTask() {
      @Override
      public void run() {
        mHandler.post(new Runnable() {
          @Override
          public void run() {
            sendLocationWithCallback(null);
          }
        });
      }
    }, TWENTY_SECONDS);
  }

  /**
   * Hide bottom notification UI in activity
   */
  private void hideNotification() {
    ((QuestionAnswerActivity) mActivity).hideBottomNotification();
  }

  /**
   * Check GPS Location Status
   *
   * @return status of GPS Location enable/disable
   */
  public boolean isGPSEnabled() {
    LocationManager lm = (LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE);
    return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
  }

  /**
   * Check whether location is currently being fetched
   *
   * @return flag for fetching status
   */
  public boolean isFetching() {
    return isFetching;
  }

  /**
   * Cancel polling for location
   *
   * @param hideProgress
   *     hide location Update notification's progress bar
   */
  public void cancel(boolean hideProgress) {
    if (mGoogleApiClient.j()) {
      LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
      mGoogleApiClient.g();
    }
    if (hideProgress) {
      hideNotification();
    }
    isFetching = false;
    // Clearing the handler also stops a pending poll runnable, so no further ticks or callbacks
    // run.
    mHandler.removeCallbacksAndMessages(null);
  }

  /**
   * Poll for one location
   *
   * @param callback
   *     callback
   */
  public void getLocation(final IDeviceLocationCallback callback) {
    final LocationRequest locationRequest = new LocationRequest();
    // Stored on every call, but only used in first-location mode.
    firstLocationCallback = callback;
    if (mLocationAccuracy == LOCATION_LOW_ACCURACY) {
      locationRequest.a((long) FIVE_SECONDS);
      locationRequest.b((long) ONE_SECOND);
      locationRequest.a(LocationRequest.PRIORITY_LOW_POWER);
    } else if (mLocationAccuracy == LOCATION_MED_ACCURACY) {
      locationRequest.a((long) FIVE_SECONDS);
      locationRequest.b((long) ONE_SECOND);
      locationRequest.a(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
    } else {
      locationRequest.a((long) ONE_SECOND);
      locationRequest.b((long) HALF_SECOND);
      locationRequest.a(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    // Polling starts only after the background settings check passes, and then on the main thread.
    new CheckSettingsTask(new LocationSettingsCallback() {
      @Override
      public void OnLocationEnabled() {
        if (isFirstLocation) {
          // The timer starts before the request so that a failing request still ends with the
          // timeout failure.
          startTimer();
          startPollingForFirstLocation(locationRequest, callback);
        } else {
          startPolling(locationRequest, callback);
        }
      }

      @Override
      public void OnLocationSettingsError(final Exception exception) {
        // Settings failures go straight to the caller; no polling or progress display starts.
        cancel(false);
        callback.OnLocationPollingException(exception);
      }
    }).execute(locationRequest);
  }

  /**
   * A fix more than two minutes (120,000 ms) newer always wins, and one more than two minutes
   * older always loses. Otherwise the smaller accuracy radius wins, and a tie keeps the current
   * one. For example, a fix 90 s newer with 30 m loses to the current 20 m.
   */
  private boolean isBetterLocation(Location location, Location currentBestLocation) {
    if (currentBestLocation == null) {
      return true;
    }
    long timeDelta = location.getTime() - currentBestLocation.getTime();
    boolean isSignificantlyNewer = timeDelta > TWO_MINUTES;
    boolean isSignificantlyOlder = timeDelta < -TWO_MINUTES;
    if (isSignificantlyNewer) {
      return true;
    } else if (isSignificantlyOlder) {
      return false;
    }
    return location.getAccuracy() - currentBestLocation.getAccuracy() < 0;
  }

  /**
   * Connects the API client and checks the location settings in the background
   */
  private class CheckSettingsTask extends AsyncTask<LocationRequest, Location, Exception> {
    LocationSettingsCallback mCallback;

    /**
     * Instantiates a new check settings task.
     *
     * @param callback
     *     the callback
     */
    CheckSettingsTask(final LocationSettingsCallback callback) {
      mCallback = callback;
    }

    @Override
    protected Exception doInBackground(final LocationRequest... params) {
      mGoogleApiClient.e();
      // Runs off the main thread because both this connect and the later await block, each for up
      // to 20,000 ms.
      final ConnectionResult connectionResult = mGoogleApiClient.blockingConnect(TIMEOUT, TimeUnit.MILLISECONDS);
      // If the connection fails, the settings check is skipped and the error is built from the
      // connection result.
      if (!connectionResult.b()) {
        return new LocationSetupException(connectionResult.e());
      }
      try {
        checkLocationSettings(params[0]);
        return null;
      } catch (final LocationSetupException x) {
        return x;
      } catch (final IntentSender.SendIntentException x) {
        return x;
      }
    }

    @Override
    protected void onPostExecute(final Exception exception) {
      if (exception != null) {
        mCallback.OnLocationSettingsError(exception);
      } else {
        mCallback.OnLocationEnabled();
      }
    }

    /**
     * Check location settings.
     *
     * @param request
     *     the request
     *
     * @return the boolean
     *
     * @throws com.evrilix.collect.plus.util.location.LocationSetupException
     *     if the location settings are not satisfied
     */
    private Boolean checkLocationSettings(final LocationRequest request) throws LocationSetupException, IntentSender.SendIntentException {
      // Without a GPS feature the high-accuracy request fails here, before the settings API is
      // called.
      if (request.b() == LocationRequest.PRIORITY_HIGH_ACCURACY) {
        if (!mActivity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LOCATION_GPS)) {
          throw new LocationSetupException("UserStatus Does Not Have GPS");
        }
      }
      boolean enabled = false;
      final LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(request);
      builder.a(true);
      final LocationSettingsResult result = LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.a())
          .await(TIMEOUT, TimeUnit.MILLISECONDS);
      final com.google.android.gms.common.api.Status status = result.b();
      switch (status.e()) {
        case LocationSettingsStatusCodes.SUCCESS:
          enabled = true;
          break;
        // The system dialog is started with request code 300, and its answer goes to the activity.
        // This check still fails below.
        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
          final int REQUEST_CHECK_SETTINGS = 300;
          status.startResolutionForResult(mActivity, REQUEST_CHECK_SETTINGS);
          break;
      }
      // Every status other than SUCCESS, RESOLUTION_REQUIRED included, ends in
      // LocationSetupException.
      if (!enabled) {
        throw new LocationSetupException(status.a());
      }
      return true;
    }
  }

  /**
   * Check Given Device has GPS location or not
   *
   * @return Status of GPS device feature
   */
  public boolean hasGpsDevice() {
    final PackageManager packageManager = mActivity.getPackageManager();
    // A missing PackageManager counts as the feature being absent, which triggers the
    // constructor's fallback.
    if (packageManager == null) {
      return false;
    }
    return packageManager.hasSystemFeature(PackageManager.FEATURE_LOCATION_GPS);
  }

  /**
   * Check Given Device has Network location or not
   *
   * @return Status of Network Location device feature
   */
  public boolean hasNetworkLocationDevice() {
    final PackageManager packageManager = mActivity.getPackageManager();
    if (packageManager == null) {
      return false;
    }
    return packageManager.hasSystemFeature("android.hardware.location.network");
  }

  /**
   * Check Given Device has Telephony Location or not
   *
   * @return Status of Telephony Location device feature
   */
  public boolean hasTelephonyDevice() {
    final PackageManager packageManager = mActivity.getPackageManager();
    if (packageManager == null) {
      return false;
    }
    return packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
  }
}
