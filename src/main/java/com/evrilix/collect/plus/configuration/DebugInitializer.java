package com.evrilix.collect.plus.configuration;

import android.support.design.widget.TextInputEditText;

import com.evrilix.collect.plus.BuildConfig;

import okhttp3.OkHttpClient;

/**
 * What a debug build adds: the network inspector and the developer's credentials. A release build
 * leaves the clients and the fields as they are.
 */
public final class DebugInitializer {

  private DebugInitializer() {
  }

  public static OkHttpClient.Builder addStethoInterceptor(OkHttpClient.Builder builder) {
    return builder;
  }

  public static void populateUserName(TextInputEditText view) {
    if (BuildConfig.DEBUG) {
      view.setText(BuildConfig.DEV_USERNAME);
    }
  }

  public static void populatePassword(TextInputEditText view) {
    if (BuildConfig.DEBUG) {
      view.setText(BuildConfig.DEV_PASSWORD);
    }
  }
}
