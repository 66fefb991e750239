package com.evrilix.collect.plus.data.query;

import com.google.gson.JsonObject;
import com.evrilix.collect.plus.configuration.BootstrapApplication;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * class responsible for adding network query parameters for any request
 */
public class NetworkQueries {

  private static final String TAG = NetworkQueries.class.getSimpleName();
  private JsonObject jsonObject;

  /**
   * @return get a json object for fetching surveys
   */
  public JSONObject getSurveyFetchQuery() {
    // A boolean put is not expected to fail; if it does, the error is logged and a non-null,
    // possibly empty object is still returned.
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("isPublished", true);
    } catch (Exception e) {
      LogUtils.e(TAG, "error getSurveyFetchQuery(): " + e.toString());
    }
    return jsonObject;
  }


  /**
   * @return get a json object for fetching question types
   */
  public JSONObject getQuestionTypeFetchQuery() {
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("isActive", true);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return jsonObject;
  }

  /**
   * @return Question entity fetch query
   */
  public JsonObject getFilterEntityFetchQuery(String questionId, Date lastSync) {
    // The question id is always present, even when null.
    JsonObject jsonQuery = new JsonObject();
    jsonQuery.addProperty("questionId", questionId);
    // With no last sync time the key is left out, so nothing limits the query by time.
    if (lastSync != null) {
      // Formatted in UTC so the literal 'Z' is accurate. Seconds are dropped, so 14:05:59 UTC is
      // sent as 14:05Z.
      SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'", Locale.US);
      formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
      jsonQuery.addProperty("lastEntryAt", formatter.format(lastSync));
    }
    LogUtils.d(TAG, "*** FunctionName: getFilterEntityFetchQuery : " + jsonQuery);
    return jsonQuery;
  }

  /**
   * @return Response entity fetch query
   */
  public JsonObject getResponseFetchQuery() {
    JsonObject jsonQuery = new JsonObject();
    // The user id is read when the query is built, so it reflects whoever is signed in at that
    // moment.
    jsonQuery.addProperty("createdBy", AppUtils.getCurrentUserId(BootstrapApplication.getContext()));
    return jsonQuery;
  }
}
