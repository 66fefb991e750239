package com.evrilix.collect.plus.questionnaire.satelliteData;

import static com.evrilix.collect.plus.start.StartTests.app;
import static com.evrilix.collect.plus.start.StartTests.click;
import static com.evrilix.collect.plus.start.StartTests.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import com.evrilix.collect.device.PhoneLocationManager;
import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.questionnaire.holder.HolderTests;
import com.evrilix.collect.plus.questionnaire.questionAnswer.QuestionAnswerActivity;
import com.evrilix.collect.plus.start.StartTests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** The questionnaire's menu opens the satellite screen, which counts the satellites the phone reports. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhoneLocationManager.class)
public class SatelliteInformationActivityTest {

  private static SatelliteInformationActivity open(Intent intent) {
    SatelliteInformationActivity screen = Robolectric.buildActivity(SatelliteInformationActivity.class, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    return screen;
  }

  private static String shown(Activity screen, int id) {
    return ((TextView) screen.findViewById(id)).getText().toString();
  }

  @Test
  public void theMenuOpensTheScreenWhichCountsVisibleAndUsedSatellites() {
    shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    QuestionAnswerActivity questionnaire = HolderTests.openNewResponse();
    shadowOf(questionnaire).clickMenuItem(R.id.satellite_information);
    Intent intent = nextScreen();
    assertEquals(SatelliteInformationActivity.class.getName(), intent.getComponent().getClassName());
    SatelliteInformationActivity screen = open(intent);

    PhoneLocationManager.report(screen, "9 4");
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("9", shown(screen, R.id.satellite_visible_textView));
    assertEquals("4", shown(screen, R.id.satellite_used_textView));

    click(screen.findViewById(R.id.learn_more_button));
    assertEquals(SatelliteInformationActivity.LOCATION_HELP_URL, nextScreen().getDataString());
  }

  @Test
  public void countsGoOnAfterTheScreenComesBackFromTheBackground() {
    shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    ActivityController<SatelliteInformationActivity> controller = Robolectric.buildActivity(
        SatelliteInformationActivity.class, new Intent(app(), SatelliteInformationActivity.class)).setup();
    shadowOf(Looper.getMainLooper()).idle();
    controller.pause().stop().restart().resume();
    shadowOf(Looper.getMainLooper()).idle();

    PhoneLocationManager.report(controller.get(), "9 4");
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("9", shown(controller.get(), R.id.satellite_visible_textView));
  }

  @Test
  public void theScreenClosesWhenThePermissionOrTheGpsIsRefused() {
    SatelliteInformationActivity asked = open(new Intent(app(), SatelliteInformationActivity.class));
    StartTests.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
    assertEquals(200, shadowOf(asked).getNextStartedActivityForResult().requestCode);
    asked.onRequestPermissionsResult(200, new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
        new int[] {PackageManager.PERMISSION_DENIED});
    assertTrue(asked.isFinishing());

    shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE))
        .setLocationEnabled(false);
    SatelliteInformationActivity gpsOff = open(new Intent(app(), SatelliteInformationActivity.class));
    ShadowActivity.IntentForResult settings = shadowOf(gpsOff).getNextStartedActivityForResult();
    assertEquals(300, settings.requestCode);
    shadowOf(gpsOff).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
    assertTrue(gpsOff.isFinishing());
  }
}
