package com.evrilix.collect.plus.start.mainActivity;

import static com.evrilix.collect.plus.start.StartTests.app;
import static com.evrilix.collect.plus.start.StartTests.nextScreen;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.evrilix.collect.plus.configuration.BootstrapApplication;
import com.evrilix.collect.plus.start.landing.LandingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** For a new user: the app starts as Android starts it and routes to the landing screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityNewUserTest {

  @Test
  public void launcherSendsANewUserToLanding() {
    Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
    assertEquals(BootstrapApplication.class, app().getClass());
    assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

    Robolectric.buildActivity(MainActivity.class, launch).setup();

    assertEquals(LandingActivity.class.getName(), nextScreen().getComponent().getClassName());
  }
}
