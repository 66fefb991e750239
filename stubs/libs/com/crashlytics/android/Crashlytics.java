package com.crashlytics.android;

import android.util.Log;

/**
 * Stand-in for Fabric Crashlytics (not served; its reporting service is shut down). It writes what
 * the app reports to the Android log under the tag "Crashlytics".
 */
public class Crashlytics {
  private static final String TAG = "Crashlytics";

  public static void log(String message) {
    Log.i(TAG, String.valueOf(message));
  }

  public static void logException(Throwable throwable) {
    Log.w(TAG, "logException", throwable);
  }

  public static void setUserIdentifier(String identifier) {
    Log.i(TAG, "userIdentifier=" + identifier);
  }

  public static void setUserName(String name) {
    Log.i(TAG, "userName=" + name);
  }
}
