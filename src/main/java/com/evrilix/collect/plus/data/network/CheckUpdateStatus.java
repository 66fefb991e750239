/*
 * Requests the update status from the "Updates" REST client with an asynchronous Retrofit call and
 * reports the outcome to the listener exactly once. A 200 or 201 with a body passes the JSON
 * object to onSuccess. A 200 or 201 with no body, any other status code, or a transport failure
 * goes to onFailure with a message. Every failure is logged, and thrown errors are also sent to
 * the crash log.
 */
package com.evrilix.collect.plus.data.network;

import com.google.gson.JsonObject;
import com.evrilix.collect.plus.data.network.interfaces.ICheckUpdateStatus;
import com.evrilix.collect.plus.data.restService.RestClient;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.listener.IListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckUpdateStatus implements ICheckUpdateStatus {
    private static final String TAG = CheckUpdateStatus.class.getSimpleName();

    public static final String UPDATE_NAME = "update_name";
    public static final String UPDATE_DETAILS = "update_details";
    public static final String UPDATE_VERSION = "update_version";
    public static final String UPDATE_MANDATORY = "update_mandatory";
    public static final String CANCELLED_AT = "update_cancelled_at";

    @Override
    public void checkForUpdates(final IListener<JsonObject> callback) {

        Call<JsonObject> call = new RestClient("Updates").get().getUpdateStatus();
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                LogUtils.d(TAG,"*** FunctionName: Update Check response code : " + response.code());
                // Only these two codes count as success; a 204, for example, falls through and
                // fails with the message "204".
                if (response.code() == 200 || response.code() == 201) {
                    if (response.body() != null) {
                        callback.onSuccess(response.body());
                        return;
                    } else {
                        callback.onFailure("Response is null");
                        LogUtils.e(TAG,"*** FunctionName: Error occurred while checking update : Something is null ");
                        return;
                    }
                }
                // For any other code the failure message is just the numeric code as text, such as
                // "404".
                callback.onFailure(""+response.code());
                LogUtils.e(TAG,"*** FunctionName: Error occurred while downloading. Response code : " + response.code());
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                LogUtils.e(TAG,"*** FunctionName: Error occurred while checking update : "+ t.toString());
                LogUtils.sendCrashlyticsLogError(t);
                callback.onFailure(t.toString());
            }
        });
    }

}
