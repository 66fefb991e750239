/*
 * Sends device status, client tickets, a second kind of ticket and probe dumps to the server
 * through a RestClient built with "upload_device". The Single-returning methods wrap a blocking
 * Retrofit execute() in Single.create, so nothing is sent until subscription, each subscription
 * sends a new request, and the work runs on whichever scheduler the caller subscribes on. They
 * share one pattern: a 2xx response emits the body, and any other response emits a RestException
 * carrying the "error" field of the JSON error body. onUploadDevice is the deprecated callback
 * form of the device upload.
 */
package com.evrilix.collect.plus.data.network;

import com.google.gson.JsonObject;
import com.evrilix.collect.plus.data.model.DeviceStatus;
import com.evrilix.collect.plus.data.model.ProbeDump;
import com.evrilix.collect.plus.data.network.Exception.RestException;
import com.evrilix.collect.plus.data.network.interfaces.IDownloadAndUploadDevice;
import com.evrilix.collect.plus.data.request.ClientTicket;
import com.evrilix.collect.plus.data.restService.RestClient;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.listener.IListener;

import io.reactivex.SingleOnSubscribe;
import io.reactivex.Single;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadAndUploadDevice implements IDownloadAndUploadDevice{

    public static final String TAG = DownloadAndUploadDevice.class.getSimpleName();

    @Override
    public Single<DeviceStatus> uploadDeviceStatus(DeviceStatus deviceStatus) {
        // An IOException thrown by execute(), for example when the network is down, escapes the
        // lambda, and Single.create turns it into an onError.
        return Single.create((SingleOnSubscribe<DeviceStatus>) emitter -> {
            Response<DeviceStatus> response = new RestClient("upload_device").get()
                    .uploadDeviceStatus(deviceStatus).execute();
            // isSuccessful accepts any code from 200 to 299, which is wider than the 200/201 check
            // in onUploadDevice, so a 202 succeeds here but fails there.
            if (response.isSuccessful()) {
                emitter.onSuccess(response.body());
            } else {
                try {
                    // The error body must be a JSON object with a string "error" field; otherwise
                    // the constructor or getString throws a JSONException, and that is emitted in
                    // place of a RestException.
                    JSONObject object = new JSONObject(response.errorBody().string());
                    emitter.onError(new RestException(object.getString("error")));
                }catch (JSONException | IOException e){
                    emitter.onError(e);
                }
            }
        });
    }

    @Override
    @Deprecated
    public void onUploadDevice(DeviceStatus deviceStatus, final IListener<DeviceStatus> deviceStatusCallback) {
        // Sends the same request as uploadDeviceStatus but enqueues it asynchronously and delivers
        // the outcome to the listener instead of through a Single.
        Call<DeviceStatus> call = new RestClient("upload_device").get().uploadDeviceStatus(deviceStatus);

        call.enqueue(new Callback<DeviceStatus>() {
            @Override
            public void onResponse(Call<DeviceStatus> call, Response<DeviceStatus> response) {
                LogUtils.d(TAG, "*** FunctionName: onUploadDevice : code : " + response.code());

                if (response.code() != 200 && response.code() != 201) {
                    try {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        deviceStatusCallback.onFailure(jObjError.getString("error"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        deviceStatusCallback.onFailure(e.toString());
                    }
                } else {
                    deviceStatusCallback.onSuccess(response.body());
                }
            }

            @Override
            public void onFailure(Call<DeviceStatus> call, Throwable t) {
                // Transport failures go to the crash log before the listener is told, and to the
                // error log afterwards.
                LogUtils.sendCrashlyticsLogError(t);
                deviceStatusCallback.onFailure(t.toString());

                LogUtils.e(TAG,"*** FunctionName: onUploadDevice() onFailure: "+ t.toString());
            }
        });
    }

    @Override
    public Single<JsonObject> postClientTicket(ClientTicket clientTicket) {
        // Logs the status code and body, then emits the body; the error branch matches the one in
        // uploadDeviceStatus.
        return Single.create((SingleOnSubscribe<JsonObject>) emitter -> {
            Response<JsonObject> response = new RestClient("upload_device").get().postClientTicket(clientTicket).execute();
            if (response.isSuccessful()) {
                LogUtils.d(TAG,"*** FunctionName: Response code : " + response.code() + " \nresponse body "+response.body());
                emitter.onSuccess(response.body());
            } else {
                try {
                    JSONObject object = new JSONObject(response.errorBody().string());
                    emitter.onError(new RestException(object.getString("error")));
                }catch (JSONException | IOException e){
                    emitter.onError(e);
                }
            }
        });
    }

    @Override
    public Single<JsonObject> postHubspotTicket(JsonObject hubTicket) {
        return Single.create((SingleOnSubscribe<JsonObject>) emitter -> {
            Response<JsonObject> response = new RestClient("upload_device").get().postHubspotTicket(hubTicket).execute();
            LogUtils.d(TAG, "*** FunctionName: Response code : " + response.code());
            if (response.isSuccessful()) {
                LogUtils.e(TAG,"*** FunctionName: postHubspotTicket: ResponseBody -> " + response.body());
                emitter.onSuccess(response.body());
            } else {
                try {
                    // The error body can only be read once
                    String errorBody = response.errorBody().string();
                    LogUtils.e(TAG,"*** FunctionName: postHubspotTicket: "+ errorBody);
                    // A 400 always yields the fixed message "invalid" whatever the body holds, and
                    // the body is only logged; other codes go through the usual JSON "error"
                    // field.
                    if (response.code() == 400){
                        emitter.onError(new RestException("invalid"));
                    }else {
                        JSONObject object = new JSONObject(errorBody);
                        emitter.onError(new RestException(object.getString("error")));
                    }
                }catch (JSONException | IOException e){
                    emitter.onError(e);
                }
            }
        });
    }

    @Override
    public Single<ProbeDump> sendProbeDump(ProbeDump probeDump) {
        return Single.create((SingleOnSubscribe<ProbeDump>) emitter -> {
            // Uses the same success and error handling as the other Single methods and emits the
            // ProbeDump returned by the server on success.
            Response<ProbeDump> response = new RestClient("upload_device").get()
                    .uploadProbeDump(probeDump).execute();
            if (response.isSuccessful()) {
                LogUtils.d(TAG,"*** FunctionName: Response code : " + response.code() + " \nresponse body "+response.body());
                emitter.onSuccess(response.body());
            } else {
                try {
                    JSONObject object = new JSONObject(response.errorBody().string());
                    emitter.onError(new RestException(object.getString("error")));
                }catch (JSONException | IOException e){
                    emitter.onError(e);
                }
            }
        });
    }
}
