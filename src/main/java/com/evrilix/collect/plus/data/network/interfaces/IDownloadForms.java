/*
 * Contract implemented by DownloadForms. Each method returns an RxJava Single that emits the
 * server result or fails with the server's error, so callers choose the thread by subscribing on a
 * scheduler.
 */
package com.evrilix.collect.plus.data.network.interfaces;

import com.google.gson.JsonObject;
import com.evrilix.collect.plus.data.model.FilterEntityDownload;

import io.reactivex.Single;

import org.json.JSONArray;
import org.json.JSONObject;

public interface IDownloadForms {

    Single<JSONArray> downloadFormDiffFromServer(JsonObject formDiffMap);

    Single<JSONArray> getFormsResponseCount(JsonObject userResponseCountRequest);

    Single<JSONArray> getAppFeatureMap(String appVersion);

    Single<JSONObject> getOnboardingForm();

    Single<FilterEntityDownload> downloadFilterEntities(JsonObject filterEntityQuery);

}
