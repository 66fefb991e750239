/*
 * Wraps blocking Retrofit calls made through RestClient into RxJava Singles, and each request runs
 * only when its Single is subscribed. Every method follows one path: take or build a Gson request
 * body, call execute() on the endpoint, and on success unwrap the "result" member into an org.json
 * or model value. On failure the error body is parsed as JSON and a RestException carrying its
 * "error" string is emitted. If that body is not JSON or lacks the key, the JSONException or
 * IOException itself is emitted instead. No state is shared between calls, so the methods can be
 * used in any order.
 */
package com.evrilix.collect.plus.data.network;

import com.google.gson.JsonObject;
import com.evrilix.collect.plus.configuration.BootstrapApplication;
import com.evrilix.collect.plus.data.model.FilterEntityDownload;
import com.evrilix.collect.plus.data.model.ResultFilterEntityDownloadArray;
import com.evrilix.collect.plus.data.network.Exception.RestException;
import com.evrilix.collect.plus.data.network.interfaces.IDownloadForms;
import com.evrilix.collect.plus.data.restService.RestClient;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.LogUtils;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class DownloadForms implements IDownloadForms {

    /**
     * Used only as the log tag in getFormsResponseCount.
     */
    final String TAG = DownloadForms.class.getSimpleName();

    @Override
    public Single<JSONArray> downloadFormDiffFromServer(JsonObject formDiffMap) {
        // The request runs synchronously inside the subscribe callback, so the subscribing thread
        // blocks unless the caller picks a scheduler. An IOException from execute() is not caught
        // here; Single.create routes it to the subscriber as an error.
        return Single.create((SingleEmitter<JSONArray> emitter) -> {
            Response<JsonObject> response = new RestClient("form_diff")
                    .get()
                    .fetchFormDiff(formDiffMap)
                    .execute();

            if (response.isSuccessful()) {
                // The Gson array is serialized to text and parsed again so callers get an org.json
                // JSONArray; a body such as {"result":[{...},{...}]} yields that two-element
                // array.
                emitter.onSuccess(new JSONArray(response.body().getAsJsonArray("result").toString()));
            } else {
                try {
                    // A response body can be read only once, so the error text goes straight into
                    // the parser; {"error":"msg"} becomes a RestException whose message is "msg".
                    JSONObject jsonObject = new JSONObject(response.errorBody().string());
                    emitter.onError(new RestException(jsonObject.getString("error")));
                } catch (JSONException | IOException e) {
                    emitter.onError(e);
                }
            }
        });
    }

    @Override
    public Single<JSONArray> getFormsResponseCount(JsonObject userResponseCountRequest) {
        return Single.create(emitter -> {
            // The raw Response type means the body is typed as Object and has to be cast to
            // JsonObject before "result" can be read.
            Response response = new RestClient("FormResponseCount")
                    .get()
                    .getFormsResponseCount(userResponseCountRequest)
                    .execute();
            // The status code is logged before branching, so failed calls appear in the log as
            // well.
            LogUtils.d(TAG, "*** FunctionName: getFormsResponseCount: Response code : " + response.code());
            if (response.isSuccessful()) {
                LogUtils.d(TAG, "*** FunctionName: getFormsResponseCount: Response body : " + response.body());
                emitter.onSuccess(new JSONArray(((JsonObject) response.body()).getAsJsonArray("result").toString()));
            } else {
                try {
                    JSONObject jsonObject = new JSONObject(response.errorBody().string());
                    emitter.onError(new RestException(jsonObject.getString("error")));
                } catch (JSONException | IOException e) {
                    emitter.onError(e);
                }
            }
        });
    }

    @Override
    public Single<JSONArray> getAppFeatureMap(String appVersion) {
        return Single.create(emitter -> {
            // The request body has one field, built here as {"appVersion": appVersion}.
            JsonObject featureMapRequest = new JsonObject();
            featureMapRequest.addProperty("appVersion", appVersion);
            Response<JsonObject> response = new RestClient("FeatureMap").get().getAppFeatureMap(featureMapRequest).execute();
            if (response.isSuccessful()) {
                // Unlike the other calls, the emitted list sits one level deeper, under
                // result.featureMaps.
                emitter.onSuccess(new JSONArray(response.body().getAsJsonObject("result").getAsJsonArray("featureMaps").toString()));
            } else {
                try {
                    JSONObject jsonObject = new JSONObject(response.errorBody().string());
                    emitter.onError(new RestException(jsonObject.getString("error")));
                } catch (JSONException | IOException e) {
                    emitter.onError(e);
                }
            }
        });
    }

    @Override
    public Single<JSONObject> getOnboardingForm() {
        return Single.create(emitter -> {
            // The request carries an empty JSON body. A failed call, such as one cut off because its
            // subscriber was disposed, goes to tryOnError, which drops it once nobody listens.
            Response<JsonObject> response;
            try {
                response = new RestClient("onboarding_form")
                        .get()
                        .getOnboardingForm(new JsonObject())
                        .execute();
            } catch (IOException e) {
                emitter.tryOnError(e);
                return;
            }
            if (response.isSuccessful()) {
                // The form is taken from result.form. It is then changed in place before
                // conversion, so the emitted JSONObject carries both additions.
                JsonObject onboardingForm = response.body().get("result").getAsJsonObject()
                        .get("form").getAsJsonObject();
                // formSettings has to be present as a JSON object for this step, and the form is
                // marked as a sample by setting isSampleForm to true.
                onboardingForm.get("formSettings").getAsJsonObject().addProperty("isSampleForm", true);
                onboardingForm.addProperty("userId", AppUtils.getCurrentUserId(BootstrapApplication.getContext()));
                emitter.onSuccess(new JSONObject(onboardingForm.toString()));
            } else {
                try {
                    JSONObject jsonObject = new JSONObject(response.errorBody().string());
                    emitter.onError(new RestException(jsonObject.getString("error")));
                } catch (JSONException | IOException e) {
                    emitter.onError(e);
                }
            }
        });
    }

    @Override
    public Single<FilterEntityDownload> downloadFilterEntities(JsonObject filterEntityQuery) {
        return Single.create(emitter -> {
            // Retrofit converts this body into a typed model, so no JSON re-parsing is needed and
            // getResult() is emitted as it is.
            Response<ResultFilterEntityDownloadArray> response = new RestClient("FilterEntity")
                    .get()
                    .downloadFilterEntities(filterEntityQuery)
                    .execute();
            if (response.isSuccessful()) {
                emitter.onSuccess(response.body().getResult());
            } else {
                try {
                    JSONObject jsonObject = new JSONObject(response.errorBody().string());
                    emitter.onError(new RestException(jsonObject.getString("error")));
                } catch (JSONException | IOException e) {
                    emitter.onError(e);
                }
            }
        });
    }
}
