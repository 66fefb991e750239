package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for Firebase Analytics (a client of Google's servers, which no machine here reaches):
 * what the app reports is written to the Android log under the tag "FirebaseAnalytics".
 */
public class FirebaseAnalytics {
  private static final String TAG = "FirebaseAnalytics";
  private static FirebaseAnalytics instance;

  public static synchronized FirebaseAnalytics getInstance(Context context) {
    if (instance == null) {
      instance = new FirebaseAnalytics();
    }
    return instance;
  }

  public void logEvent(String name, Bundle params) {
    Log.i(TAG, name + " " + params);
  }

  public void setUserId(String id) {
    Log.i(TAG, "userId=" + id);
  }

  public void setUserProperty(String name, String value) {
    Log.i(TAG, "userProperty " + name + "=" + value);
  }
}
