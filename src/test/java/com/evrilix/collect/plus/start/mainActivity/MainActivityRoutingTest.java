package com.evrilix.collect.plus.start.mainActivity;

import static com.evrilix.collect.plus.start.StartTests.app;
import static com.evrilix.collect.plus.start.StartTests.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.home.HomeActivity;
import com.evrilix.collect.plus.home.HomeTests;
import com.evrilix.collect.plus.start.StartTests;
import com.evrilix.collect.plus.start.dateTimeReset.DateTimeResetActivity;
import com.evrilix.collect.plus.start.landing.LandingActivity;
import com.evrilix.collect.plus.start.oneTimePassword.OtpActivity;
import com.evrilix.collect.plus.util.PreferenceUtils;
import com.evrilix.collect.plus.util.view.ParseConfigUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Where the launcher sends a user who is logged in (a new user: see MainActivityNewUserTest). */
@RunWith(RobolectricTestRunner.class)
public class MainActivityRoutingTest {

  private static Intent launch() {
    Robolectric.buildActivity(MainActivity.class, new Intent(app(), MainActivity.class)).setup();
    return nextScreen();
  }

  @Test
  public void verifiedUserGoesHome() {
    HomeTests.loggedIn(true);
    shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.ACCESS_FINE_LOCATION);

    Intent next = launch();

    assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
  }

  @Test
  public void unverifiedUserIsAskedForTheCode() {
    HomeTests.loggedIn(false);

    Intent next = launch();

    assertEquals(OtpActivity.class.getName(), next.getComponent().getClassName());
    assertEquals("updateProfile", next.getStringExtra("status"));
  }

  @Test
  public void invalidClockGoesToTheClockScreenFirst() {
    HomeTests.loggedIn(true);
    PreferenceUtils.setSharedPreferencesBoolean(app(), "timeValidation", true);

    Intent next = launch();

    assertEquals(DateTimeResetActivity.class.getName(), next.getComponent().getClassName());
  }

  @Test
  public void deprecatedVersionStopsAtItsDialogAndOptionalUpdateCanBePutOff() {
    JsonObject config = new JsonObject();
    JsonArray required = new JsonArray();
    required.add("<|20039");
    config.add("requiredVersionsConditionality", required);
    ParseConfigUtils.updateAllKeys(app(), config);
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(app().getString(R.string.dialog_main_deprecated_message), dialogMessage());
    assertNull(shadowOf(app()).getNextStartedActivity());
    StartTests.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
    assertEquals(Intent.ACTION_VIEW, nextScreen().getAction());
    assertTrue(main.isFinishing());

    // a newer optional version: its alert, and after "cancel" the routing goes on (logged out)
    ParseConfigUtils.updateAllKeys(app(), new JsonObject());
    PreferenceUtils.setSharedPreferencesInteger(app(), "update_version", 20040);
    Robolectric.buildActivity(MainActivity.class).setup();
    shadowOf(Looper.getMainLooper()).idle();
    StartTests.clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
    assertEquals(LandingActivity.class.getName(), nextScreen().getComponent().getClassName());
  }

  private static String dialogMessage() {
    return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message))
        .getText().toString();
  }
}
