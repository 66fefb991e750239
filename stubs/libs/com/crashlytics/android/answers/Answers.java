package com.crashlytics.android.answers;

import android.util.Log;

/**
 * Stand-in for Fabric Answers (not served; the analytics service is shut down). Every event the app
 * reports is written to the Android log under the tag "Answers". It needs no Fabric start.
 */
public class Answers {
  private static final String TAG = "Answers";
  private static final Answers INSTANCE = new Answers();

  public static Answers getInstance() {
    return INSTANCE;
  }

  public void logCustom(CustomEvent event) {
    log(event);
  }

  public void logContentView(ContentViewEvent event) {
    log(event);
  }

  public void logLogin(LoginEvent event) {
    log(event);
  }

  public void logSignUp(SignUpEvent event) {
    log(event);
  }

  private void log(AnswersEvent<?> event) {
    Log.i(TAG, String.valueOf(event));
  }
}
