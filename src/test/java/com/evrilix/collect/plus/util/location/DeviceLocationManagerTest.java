package com.evrilix.collect.plus.util.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.questionnaire.questionAnswer.QuestionAnswerActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The questionnaire's location fetch, by accuracy, after the settings check. */
@RunWith(RobolectricTestRunner.class)
public class DeviceLocationManagerTest {

  private QuestionAnswerActivity screen;
  private Location done;
  private Exception failed;

  private final IDeviceLocationCallback callback = new IDeviceLocationCallback() {
    @Override public void OnLocationPollingDone(Location location) {
      done = location;
    }

    @Override public void OnLocationPollingException(Exception exception) {
      failed = exception;
    }
  };

  /** The questionnaire screen, whose presenter hands itself to the manager. */
  @Before
  public void questionnaire() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionAnswerActivity.class)
        .putExtra("state", "new_response").putExtra("formId", "none").putExtra("isFlagged", false);
    screen = Robolectric.buildActivity(QuestionAnswerActivity.class, intent).setup().get();
  }

  private void phone(boolean gpsHardware, boolean gpsOn, boolean networkOn) {
    shadowOf(screen.getPackageManager()).setSystemFeature(PackageManager.FEATURE_LOCATION_GPS, gpsHardware);
    LocationManager manager = (LocationManager) screen.getSystemService(Context.LOCATION_SERVICE);
    shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, gpsOn);
    shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, networkOn);
  }

  /** Waits for the settings check that runs in the background. */
  private DeviceLocationManager fetch(String accuracy, boolean firstLocation) throws InterruptedException {
    DeviceLocationManager manager = new DeviceLocationManager(accuracy, screen, firstLocation);
    manager.getLocation(callback);
    LocationManager locations = (LocationManager) screen.getSystemService(Context.LOCATION_SERVICE);
    for (int i = 0; i < 250 && failed == null && shadowOf(locations).getLocationUpdateListeners().isEmpty(); i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }
    return manager;
  }

  private Location fix(float accuracy) {
    Location fix = new Location(LocationManager.GPS_PROVIDER);
    fix.setLatitude(12.97);
    fix.setLongitude(77.59);
    fix.setAccuracy(accuracy);
    fix.setTime(System.currentTimeMillis());
    fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
    shadowOf((LocationManager) screen.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    shadowOf(Looper.getMainLooper()).idle();
    return fix;
  }

  private void seconds(int seconds) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
  }

  @Test
  public void theFirstFixIsHandedOnAndUpdatesStop() throws Exception {
    phone(true, true, true);
    fetch("high", true);
    fix(30f);
    assertEquals(30f, done.getAccuracy(), 0f);

    done = null;
    fix(5f);
    assertNull(done);
    assertNull(failed);
  }

  @Test
  public void pollingShowsProgressAndReturnsTheBestFixOnceAccurateEnough() throws Exception {
    phone(true, true, true);
    DeviceLocationManager manager = fetch("medium", false);
    assertTrue(manager.isFetching());
    fix(250f);
    seconds(1);
    fix(50f);
    seconds(1);
    fix(400f);
    seconds(1);
    assertEquals(View.VISIBLE, screen.findViewById(R.id.notification_textview).getVisibility());
    String progress = ((TextView) screen.findViewById(R.id.notification_textview)).getText().toString();
    assertTrue(progress, progress.contains("Current Accuracy: 50.0"));
    assertNull(done);

    seconds(10);
    assertEquals(50f, done.getAccuracy(), 0f);
    assertEquals(View.GONE, screen.findViewById(R.id.bottom_notification).getVisibility());
  }

  @Test
  public void noFixBeforeTheTimeoutFailsAndHighAccuracyWithoutGpsHardwareUsesTheNetwork() throws Exception {
    phone(false, false, true);
    fetch("high", false);
    assertNull(failed);
    seconds(19);
    assertNull(failed);
    seconds(2);
    assertNotNull(failed);
    assertTrue(failed.getMessage().startsWith("Location Could Not Be Received"));
  }

  @Test
  public void locationOffAsksForTheSettingsAndFails() throws Exception {
    phone(true, false, false);
    fetch("low", false);
    assertEquals("Location settings are not satisfied", failed.getMessage());
    ShadowActivity.IntentForResult settings = shadowOf(screen).getNextStartedActivityForResult();
    assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
    assertEquals(300, settings.requestCode);
  }
}
