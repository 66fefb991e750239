/*
 * Base for this app's activities. It applies the saved language to each subclass's context and
 * listens for a logout broadcast while the activity is in the foreground. The receiver is
 * registered in onResume and removed in onPause, and isRegistered keeps either step from happening
 * twice. A logout intent with status "No internet connection" goes to onLogoutNoInternet; any
 * other non-null status sends the user to the landing screen and closes earlier activities.
 */
package com.evrilix.collect.plus.start;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.app.AppCompatActivity;

import com.evrilix.collect.plus.util.ActivityUtils;
import com.evrilix.collect.plus.util.LocaleContextWrapper;
import com.evrilix.collect.plus.util.PreferenceUtils;

import java.util.Locale;

/**
 * The Super activity
 */
public abstract class SuperActivity extends AppCompatActivity {

  /**
   * Tracks registration, because unregisterReceiver throws for a receiver that is not registered.
   */
  private boolean isRegistered;
  private BroadcastReceiver receiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context,
                          Intent intent) {
      String status = intent.getStringExtra("status");

      // Intents without a status extra are ignored, and the action is compared without case.
      if (status != null && intent.getAction()
          .equalsIgnoreCase("logout")) {
        if (status.equalsIgnoreCase("No internet connection")) {
          onLogoutNoInternet();
          return;
        }
        ActivityUtils activityUtils = new ActivityUtils(SuperActivity.this);
        activityUtils.navigateToLandingActivityAndKillPreviousActivities();
      }
    }
  };

  /**
   * Does nothing by default; a subclass overrides it to handle a no-internet logout instead of
   * leaving the screen.
   */
  public void onLogoutNoInternet(){}

  private void registerBroadcastReceiver() {
    if (!isRegistered) {
      registerReceiver(receiver, new IntentFilter("logout"));
      isRegistered = true;
    }
  }

  private void unRegisterBroadcastReceiver() {
    if (isRegistered) {
      unregisterReceiver(receiver);
      isRegistered = false;
    }
  }

  @Override
  protected void attachBaseContext(Context newBase) {
    // Runs before onCreate, so the language is read straight from preferences. A missing or empty
    // value falls back to English, and a value such as "FR" becomes locale "fr".
    String lang = PreferenceUtils.getSharedPreferences(newBase, "appLanguage");
    if (lang == null || lang.isEmpty()) {
      lang = "en"; // default
    }

    super.attachBaseContext(LocaleContextWrapper.wrap(newBase, new Locale(lang.toLowerCase())));
  }

  @Override
  protected void onResume() {
    super.onResume();
    registerBroadcastReceiver();
  }

  @Override
  protected void onPause() {
    super.onPause();
    unRegisterBroadcastReceiver();
  }
}
