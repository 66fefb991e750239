/*
 * Shows a live count of the satellites the device sees and the satellites used in its position
 * fix, after making sure fine location permission is held and device location settings are on.
 * onCreate binds views, sets the toolbar and orientation, then checks permission. Once permission
 * is confirmed, either at once or through onRequestPermissionsResult, setupLocationServices starts
 * the Play services settings check, registers location and GPS status listeners, and starts the
 * satellite animation. Each GPS status event recounts the satellites and writes both counts to the
 * text views. onStop detaches the client and listeners and onRestart reattaches them; declining
 * the permission or the settings dialog finishes the activity.
 */
package com.evrilix.collect.plus.questionnaire.satelliteData;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.start.SuperActivity;
import com.evrilix.collect.plus.util.CustomTabUtils;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.PreferenceUtils;

/**
 * The Class SatelliteInformationActivity.
 */
public class SatelliteInformationActivity extends SuperActivity implements GpsStatus.Listener,
                                                                           GoogleApiClient.ConnectionCallbacks,
                                                                           GoogleApiClient.OnConnectionFailedListener {

  /**
   * Help page opened in a custom tab by the learn-more button.
   */
  public static final String LOCATION_HELP_URL = "https://support.example/knowledge/collecting-responses/troubleshooting" +
                                                 "-answering-questions-on-collect-app/collect-cant-detect-my-location-what-should-i-do/" +
                                                 "?utm_campaign=product_onboarding&utm_source=app&utm_medium=referral";

  /**
   * The bound view fields are filled by ButterKnife.bind in onCreate, so they are null before that
   * call and after the binder's unbind.
   */
  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @BindView(R.id.title_toolbar)
  TextView toolbarTitleTextView;

  @BindView(R.id.satellite_used_textView)
  TextView satelliteUsedTextView;

  @BindView(R.id.satellite_visible_textView)
  TextView satelliteVisibleTextView;

  @BindView(R.id.satellite_imageView)
  ImageView satelliteImageView;

  /**
   * Built and connected only in setGoogleApiClient, so it stays null until permission is
   * confirmed; onRestart and onStop check for that null.
   */
  protected GoogleApiClient mGoogleApiClient;

  /**
   * Taken from the image view in animateSatellite; stays null if permission is never granted.
   */
  private AnimationDrawable satelliteAnimation;

  /**
   * Both this field and activity point at this activity; they are set in initialize and read where
   * an inner listener or dialog needs the activity.
   */
  private Context mContext;

  private Activity activity;

  /**
   * Set by initializeLocationManager; stays null until permission is confirmed, and the lifecycle
   * methods use that null to skip listener work.
   */
  LocationManager locationManager = null;

  /**
   * Its callbacks do nothing; it exists so requestLocationUpdates has a listener, which keeps the
   * providers active while GPS status events are counted, and onStop removes it by this same
   * reference.
   */
  private LocationListener locationListener = new LocationListener() {
    @Override
    public void onLocationChanged(Location location) {
    }

    @Override
    public void onStatusChanged(String provider,
                                int status,
                                Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }
  };

  /**
   * Log tag passed to LogUtils.
   */
  private String TAG = SatelliteInformationActivity.class.getSimpleName();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_satellite_information);
    // Views must be bound before initialize, because setToolbar and the later steps write to the
    // bound fields.
    ButterKnife.bind(this);
    initialize();
  }

  //----------------------------------------------------------------------------------------------------------------------------------------//
  // init
  //----------------------------------------------------------------------------------------------------------------------------------------//

  private void initialize() {
    // Assigned before requestLocationPermission, which reads mContext when it checks permission
    // and builds the dialog.
    activity = this;
    mContext = this;
    setToolbar();
    setOrientation();
    requestLocationPermission();
  }

  private void setToolbar() {
    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    toolbarTitleTextView.setText(R.string.satellite_link);
    toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        onBackPressed();
      }
    });
  }

  private void setOrientation() {
    // Any value other than Landscape, compared without case, gives sensor portrait; for example
    // Portrait or an unknown value both lock to portrait.
    String orientationPreference = PreferenceUtils.getSharedPreferences(this,
                                                                        "orientation");
    if (orientationPreference.equalsIgnoreCase("Landscape")) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    } else {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
    }
  }

  //----------------------------------------------------------------------------------------------------------------------------------------//
  // Location permission
  //----------------------------------------------------------------------------------------------------------------------------------------//

  private void requestLocationPermission() {
    // Without the permission, both branches end in onRequestPermissionsResult with code 200, which
    // is then the only place that starts location services.
    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION)
        != PackageManager.PERMISSION_GRANTED) {

      // Should we show an explanation?
      if (!ActivityCompat.shouldShowRequestPermissionRationale((Activity) mContext, Manifest.permission.ACCESS_FINE_LOCATION)) {
        // Show an explanation to the user *asynchronously* -- don't block
        // this thread waiting for the user's response! After the user
        // sees the explanation, try again to request the permission.
        showMessageOKCancel(mContext.getString(R.string.rationale_geopolygon_location_permission),
                            new DialogInterface.OnClickListener() {
                              @Override
                              public void onClick(DialogInterface dialog,
                                                  int which) {
                                ActivityCompat.requestPermissions((Activity) mContext, new String[] {
                                    Manifest.permission.ACCESS_FINE_LOCATION },
                                      200);
                              }
                            },
                            new DialogInterface.OnClickListener() {
                              @Override
                              public void onClick(DialogInterface dialog,
                                                  int which) {
                                finish();
                              }
                            });

        // Returns so the direct request below is not also made while the dialog is open.
        return;
      }

      // Reached when the rationale check returns true; requests the permission without a dialog.
      ActivityCompat.requestPermissions((Activity) mContext,
                                              new String[] { Manifest.permission.ACCESS_FINE_LOCATION },
                                              200);
   } else {
      // Permission is already held, so services start at once and no permission callback follows.
      setupLocationServices();
    }
  }

  private void showMessageOKCancel(String message,
                                    DialogInterface.OnClickListener okListener,
                                    DialogInterface.OnClickListener cancelListener) {
    AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AppCompatAlertDialogStyle);
    builder.setPositiveButton(R.string.text_ok, okListener);
    builder.setNegativeButton(R.string.cancel, cancelListener);
    builder.setMessage(message);
    builder.create();
    builder.show();
  }

  /**
   * Runs once per confirmed grant, from requestLocationPermission or from
   * onRequestPermissionsResult. It starts the settings check and client first, then the listeners,
   * then the animation.
   */
  private void setupLocationServices() {
    setGoogleApiClient();
    initializeLocationManager();
    animateSatellite();
  }

  //----------------------------------------------------------------------------------------------------------------------------------------//
  // Satellite Animation
  //----------------------------------------------------------------------------------------------------------------------------------------//

  private void animateSatellite() {
    // Setting the resource and reading it back gives the AnimationDrawable the view actually
    // holds; the cast assumes the resource is a frame animation.
    satelliteImageView.setImageResource(R.drawable.animate_satellite_image_view);
    satelliteAnimation = (AnimationDrawable) satelliteImageView.getDrawable();

    if (satelliteAnimation != null) {
      satelliteAnimation.start();
    }
  }

  //----------------------------------------------------------------------------------------------------------------------------------------//
  // textViews
  //----------------------------------------------------------------------------------------------------------------------------------------//

  private void setSatelliteVisibleTextView(String satelliteCount) {
    satelliteVisibleTextView.setText(satelliteCount);
  }

  private void setSatelliteUsedTextView(String satelliteCount) {
    satelliteUsedTextView.setText(satelliteCount);
  }

  //----------------------------------------------------------------------------------------------------------------------------------------//
  // Location manager
  //----------------------------------------------------------------------------------------------------------------------------------------//

  private void initializeLocationManager() {
    LogUtils.d(TAG, "*** FunctionName: initializeLocationManager()");
    // Registers for each provider the device reports, with 0 ms and 0 m so updates are not
    // throttled. A device with neither provider still gets the status listener. onRestart calls
    // this again after onStop removed both listeners.
    locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

    if (locationManager.getAllProviders().contains(LocationManager.NETWORK_PROVIDER)) {
      LogUtils.d(TAG, "*** FunctionName: initializeLocationManager() : usingNetworkProvider");
      locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                                             0,
                                             0,
                                             locationListener);
    }
    // Use GPS or Network Provider for device locations
    if (locationManager.getAllProviders().contains(LocationManager.GPS_PROVIDER)) {
      LogUtils.d(TAG, "*** FunctionName: initializeLocationManager() : using GPS provider");
      locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locationListener);
    }

    // From here, onGpsStatusChanged runs on each GPS status event.
    locationManager.addGpsStatusListener(this);
  }

  @Override
  public void onGpsStatusChanged(int event) {
    // Passing null makes the manager allocate a new GpsStatus object instead of refilling an
    // existing one.
    GpsStatus gpsStatus = locationManager.getGpsStatus(null);
    LogUtils.d(TAG, "*** FunctionName: onGPSStatusChanged() : " + gpsStatus);

    int firstTTF = gpsStatus.getTimeToFirstFix();
    int satelliteUsed = 0;
    int satelliteVisibleCount = 0;

    // Every reported satellite counts as visible and those with usedInFix also count as used, so
    // used never exceeds visible; for example 9 reported with 5 in the fix shows 9 and 5.
    Iterable<GpsSatellite> satellites = gpsStatus.getSatellites();
    for (GpsSatellite satellite : satellites) {
      if (satellite.usedInFix()) {
       satelliteUsed += 1;
      }
      satelliteVisibleCount += 1;


    }

    // Both views are rewritten on every event, so they show 0 and 0 while no satellites are
    // reported.
    setSatelliteVisibleTextView(String.valueOf(satelliteVisibleCount));
    setSatelliteUsedTextView(String.valueOf(satelliteUsed));
  }

  //----------------------------------------------------------------------------------------------------------------------------------------//
  // Api client
  //----------------------------------------------------------------------------------------------------------------------------------------//

  /**
   * Initialize.
   */
  private void setGoogleApiClient() {
    // The settings check below is issued right after connect() without waiting for onConnected;
    // its answer arrives later through the result callback.
    mGoogleApiClient = new GoogleApiClient.Builder(this).addApi(LocationServices.API)
        .addConnectionCallbacks((GoogleApiClient.ConnectionCallbacks) this)
        .addOnConnectionFailedListener((GoogleApiClient.OnConnectionFailedListener) this).build();
    mGoogleApiClient.connect();
    final LocationRequest locationRequest = LocationRequest.create();
    // High accuracy with a 30 s interval and a 5 s fastest interval. The request only asks whether
    // current settings can satisfy it; this client requests no location updates.
    locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    locationRequest.setInterval(30 * 1000L);
    locationRequest.setFastestInterval(5 * 1000L);

    final LocationSettingsRequest.Builder locationSettingsRequestBuilder =
        new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
    // Asks Play services to show the enable-location dialog whenever a resolution is needed.
    locationSettingsRequestBuilder.setAlwaysShow(true);

    final PendingResult<LocationSettingsResult> result =
        LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, locationSettingsRequestBuilder.build());
    result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
      @Override
      public void onResult(LocationSettingsResult locationSettingsResult) {
        final Status status = locationSettingsResult.getStatus();
        final LocationSettingsStates states = locationSettingsResult.getLocationSettingsStates();

        // SUCCESS does nothing. RESOLUTION_REQUIRED opens the system dialog with request code 300,
        // whose answer comes back in onActivityResult. Any other status code matches no case, so
        // no action is taken.
        switch (status.getStatusCode()) {
          case LocationSettingsStatusCodes.SUCCESS:
            break;
          case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
            try {
              status.startResolutionForResult(activity, 300);
            } catch (IntentSender.SendIntentException e) {
            }
            break;
        }
      }
    });
  }

  /**
   * The connection callbacks are empty; the activity reacts only to the settings result.
   */
  @Override
  public void onConnected(Bundle bundle) {

  }

  @Override
  public void onConnectionSuspended(int i) {

  }

  @Override
  public void onConnectionFailed(ConnectionResult connectionResult) {

  }

  @Override
  protected void onActivityResult(int requestCode,
                                  int resultCode,
                                  Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a non-OK result for request 300, the location settings dialog, finishes the activity,
    // for example when the user declines to turn location on. OK results, and non-OK results for
    // other codes, keep the screen open.
    switch (resultCode) {
      case Activity.RESULT_OK:
        break;
      default: {
        if (requestCode == 300) {
          finish();
        }
      }
      break;
    }
  }

  //----------------------------------------------------------------------------------------------------------------------------------------//
  // Permission result
  //----------------------------------------------------------------------------------------------------------------------------------------//

  /**
   * Called when the request for permissions is completed
   */
  @Override
  public void onRequestPermissionsResult(int requestCode,
                                         String[] permissions,
                                         int[] grantResults) {
    // Only request code 200 is handled; other codes are ignored.
    switch (requestCode) {
      // If request is cancelled, the result arrays are empty.
      case 200: {
        // Permission granted.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          setupLocationServices();
        } else {
          finish();
        }
      }
    }
  }

  //----------------------------------------------------------------------------------------------------------------------------------------//
  // Activity callbacks
  //----------------------------------------------------------------------------------------------------------------------------------------//

  /**
   * Called when the activity will start interacting with the user. At this point your activity is
   * at the top of the activity stack, with user input going to it.
   */
  @Override
  public void onResume() {
    super.onResume();
  }

  /**
   * Called after onStop when the activity comes back to the foreground. Restores what onStop
   * removed.
   */
  @Override
  protected void onRestart() {
    super.onRestart();
    // Reconnects a client that onStop disconnected; the null check skips this when permission was
    // never confirmed.
    if (mGoogleApiClient != null && !mGoogleApiClient.isConnected()) {
      mGoogleApiClient.connect();
    }
    // Re-registers the providers and the status listener removed in onStop; the settings check and
    // the animation are not rerun.
    if (locationManager != null) {
      initializeLocationManager();
    }
  }

  /**
   * Called before the activity is destroyed. This is the last call that the activity will receive.
   * It could be called either because the activity is finishing (someone called finish() on it), or
   * because the system is temporarily destroying this instance of the activity to save space. You
   * can distinguish between these two scenarios with the isFinishing() method.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  /**
   * Called when the system is about to start resuming a previous activity. This is typically used
   * to commit unsaved changes to persistent data, stop animations and other things that may be
   * consuming CPU, and so on.
   */
  @Override
  public void onPause() {
    super.onPause();
  }

  /**
   * Called when the activity is no longer visible to the user. This may happen because it is being
   * destroyed, or because another activity (either an existing one or a new one) has been resumed
   * and is covering it.
   */
  @Override
  public void onStop() {
    super.onStop();
    // Drops the connection while the screen is hidden; onRestart reconnects.
    if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
      mGoogleApiClient.disconnect();
    }

    // Removing both listeners stops GPS updates and status events while hidden; the null check
    // covers a screen where permission was never confirmed.
    if (locationManager != null) {
      locationManager.removeGpsStatusListener(this);
      locationManager.removeUpdates(locationListener);
    }
  }

  //----------------------------------------------------------------------------------------------------------------------------------------//
  // Action listeners
  //----------------------------------------------------------------------------------------------------------------------------------------//

  @OnClick(R.id.learn_more_button)
  public void onLearnMoreClick() {
    // Opens the help page in a custom tab from this activity.
    CustomTabUtils.openUrl(this, LOCATION_HELP_URL);
  }
}
