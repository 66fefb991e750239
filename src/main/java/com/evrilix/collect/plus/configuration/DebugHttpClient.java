package com.evrilix.collect.plus.configuration;

import com.evrilix.collect.plus.util.listener.IListener;

import org.json.JSONObject;

import kotlin.Pair;

/**
 * Fetches a logged form and response pair for debugging. Only debug builds reach a debug server; a
 * release build answers that it has none.
 */
public final class DebugHttpClient {

  private DebugHttpClient() {
  }

  public static void getFormResponsePairByLogId(String userId, String logId, IListener<Pair<JSONObject, JSONObject>> listener) {
    listener.onFailure("No debug server in a " + com.evrilix.collect.plus.BuildConfig.BUILD_TYPE + " build");
  }
}
