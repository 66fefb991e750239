/*
 * Sends a device's push token to the server together with device, app and user details, and
 * records the outcome locally through an IPushDataOperation. registerToken is asynchronous: the
 * request is queued with Retrofit, and the callback either creates a local push record or updates
 * the stored token, depending on whether the reply has an objectId. Failed calls are only logged
 * and change nothing locally. deletePush only hands the token to the data operation and makes no
 * request from this class.
 */
package com.evrilix.collect.plus.data.network;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.configuration.BootstrapApplication;
import com.evrilix.collect.plus.data.dataOperation.PushDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IPushDataOperation;
import com.evrilix.collect.plus.data.network.interfaces.IUploadPushRegistrationToken;
import com.evrilix.collect.plus.data.restService.RestClient;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.TimeUtils;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadPushRegistrationToken implements IUploadPushRegistrationToken {
    private static final String TAG = UploadPushRegistrationToken.class.getSimpleName();
    /**
     * Created once per instance in the constructor. Both the registerToken callback and deletePush
     * go through it.
     */
    private IPushDataOperation mPushDataOperation;


    public UploadPushRegistrationToken() {
        mPushDataOperation = new PushDataOperation();
    }

    @Override
    public void registerToken(String token, String installationId) {
        LogUtils.d(TAG, "*** FunctionName:  registerToken: " + token);
        // TextUtils.isEmpty also covers null, so a missing or empty token returns here before any
        // request and nothing is stored.
        if (TextUtils.isEmpty(token)) {
            return;
        }
        // The channels array holds the current app version followed by the platform string
        // "android".
        JsonArray channels = new JsonArray();
        channels.add(AppUtils.getCurrentAppVersion(BootstrapApplication.getContext()));
        channels.add("android");

        LogUtils.d(TAG, "*** FunctionName:  push notification: " + installationId);
        JsonObject params = new JsonObject();
        // The user object from AppUtils is sent as it is under the "user" key.
        JsonObject user = AppUtils.getUser();
        params.addProperty("deviceType", "android");
        params.add("deviceTimeZone", TimeUtils.getTimeZoneJson());
        params.addProperty("pushType", "gcm");
        params.addProperty("deviceToken", token);
        params.addProperty("appVersion", AppUtils.getCurrentAppVersion(BootstrapApplication.getContext()));
        params.addProperty("appName", AppUtils.getString(R.string.app_name));
        params.addProperty("deviceId", AppUtils.getDeviceId(BootstrapApplication.getContext()));
        params.add("channels", channels);
        params.add("user", user);
        params.addProperty("installationId", installationId);
        // enqueue returns at once and the outcome is handled later in the callback, so
        // registerToken gives its caller no success or failure signal.
        new RestClient("upload_token")
                .get()
                .registerPush(params)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, final Response<JsonObject> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d(TAG, "*** FunctionName:  onResponse(): response code: " + response.code());
                            JsonObject body = response.body();
                            // A successful response with an empty body stores nothing.
                            if (body != null) {
                                // If the body carries an objectId, a local entry is created from
                                // that id, the installation id and the token. Without one, only
                                // the stored token is updated.
                                if (body.get("objectId") != null) {
                                    String pushObjectId = body.get("objectId").getAsString();
                                    mPushDataOperation.create(pushObjectId, installationId, token);
                                } else {
                                    mPushDataOperation.updatePush(token);
                                }
                            }
                        } else {
                            // The error body is read only for the log. If reading it throws, that
                            // IOException is reported to the crash log instead.
                            try {
                                LogUtils.e(TAG, "*** FunctionName:  onResponse(): response code: " + response.code() + " error message:  " + response.errorBody().string());
                            } catch (IOException e) {
                                LogUtils.sendCrashlyticsLogError(e);
                                e.printStackTrace();
                                LogUtils.e(TAG, "*** FunctionName:  onResponse():  response code: " + response.code() + " error message:  " + e.toString());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        LogUtils.sendCrashlyticsLogError(t);
                    }
                });
    }


    @Override
    public void deletePush(final String deviceToken) {
        mPushDataOperation.deletePush(deviceToken);
    }

}
