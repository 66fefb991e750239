/*
 * Sends survey responses, updates, flagged responses and validation errors to the server, and
 * fetches response lists, filter suggestions, flagged-response data and baseline data. Each method
 * builds a RestClient with a fixed string and calls one endpoint method on it. The callback
 * methods enqueue the call and report through an IListener with onSuccess or onFailure(String).
 * The Single-returning methods defer a blocking execute() until subscription. The baseline
 * download blocks the calling thread directly and throws on error. No state is shared between
 * calls beyond the TAG constant, so the methods can be called in any order.
 */
package com.evrilix.collect.plus.data.network;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.evrilix.collect.plus.data.model.KeyValuePair;
import com.evrilix.collect.plus.data.model.RequestResponse;
import com.evrilix.collect.plus.data.model.Response;
import com.evrilix.collect.plus.data.model.StringList;
import com.evrilix.collect.plus.data.network.Exception.DuplicateResponseException;
import com.evrilix.collect.plus.data.network.Exception.RestException;
import com.evrilix.collect.plus.data.network.interfaces.IDownloadAndUploadResponse;
import com.evrilix.collect.plus.data.restService.RestClient;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.listener.IListener;

import io.reactivex.SingleOnSubscribe;
import io.reactivex.Single;
import io.realm.RealmList;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * This class is responsible for handling network calls for uploading and downloading responses
 */
public class DownloadAndUploadResponse implements IDownloadAndUploadResponse {

  /**
   * Log tag used by every LogUtils.d and LogUtils.e call in this class.
   */
  public final static String TAG = DownloadAndUploadResponse.class.getSimpleName();

  /**
   * Makes call to end point to upload one pending response to the server
   */
  @Override public void uploadPendingResponse(Response pendingResponse,
      final IListener<Response> responseUploadCallback) {
    // enqueue() runs the call asynchronously, so this method returns before any callback fires;
    // the listener hears the outcome later from onResponse or onFailure.
    new RestClient("submit_answer").get()
        .submitPendingResponse(pendingResponse)
        .enqueue(new Callback<Response>() {
          @Override
          public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
            // Both 200 and 201 count as success; any other HTTP status, including other 2xx codes,
            // goes to the error branch.
            if (response.code() == 201 ||
                response.code() == 200) {
              // A success status with an empty body calls neither onSuccess nor onFailure, so a
              // caller waiting on the listener gets no answer in that case.
              if (response.body() != null) {
                LogUtils.d(TAG,
                    "*** FunctionName: uploadData(): success submission: response code: " +
                        response.code());
                responseUploadCallback.onSuccess(response.body());
              }
            } else {
              // If reading the error body throws IOException, the catch below still reports a
              // failure, so every non-success status ends in exactly one onFailure call.
              try {
                // the error body can only be read once
                String errorBody = response.errorBody().string();
                // The error text must match this whole server body exactly, ignoring case only;
                // any extra field or different spacing skips the duplicate report. A match is
                // reported twice: once as DuplicateResponseException here and once more as
                // RestException below.
                if (errorBody
                    .equalsIgnoreCase("{\"code\":137,\"error\":\"A duplicate value for a field with unique values was provided\"}")) {
                  LogUtils.sendCrashlyticsLogError(
                      new DuplicateResponseException(
                          "Upload Response Failure: " +
                              response.code() + ":" +
                              errorBody));
                }
                // Every non-success status is sent to Crashlytics with the status code and raw
                // body, for example "Upload Response Failure: 400:{...}".
                LogUtils.sendCrashlyticsLogError(
                    new RestException("Upload Response Failure: " +
                        response.code() + ":" +
                        errorBody));
                // The raw error body string is handed to the listener unparsed, so callers receive
                // server JSON as plain text.
                responseUploadCallback.onFailure(errorBody);
                LogUtils.e(TAG,
                    "*** FunctionName: uploadData(): error submission: " + response.code() +
                        " error: " +
                        errorBody);
              } catch (IOException e) {
                // The Crashlytics breadcrumb is logged before the exception is sent so it is
                // attached to that report.
                Crashlytics.log("Upload Response Failure");
                LogUtils.sendCrashlyticsLogError(e);
                responseUploadCallback.onFailure(e.toString());
                LogUtils.e(TAG,
                    "*** FunctionName: uploadData(): error submission: " + response.code() +
                        " error: " +
                        e.toString());
                e.printStackTrace();
              }
            }
          }

          // Called for transport failures such as no connection or timeout, where there is no HTTP
          // status; the listener gets the Throwable's toString() text.
          @Override public void onFailure(Call<Response> call, Throwable t) {
            LogUtils.sendCrashlyticsLogError(
                new RestException(
                    "Upload Response Failure: " + t.toString()));
            LogUtils.e(TAG, "*** FunctionName: uploadData(): error submission: " + t.toString());
            responseUploadCallback.onFailure(t.toString());
          }
        });
  }

  /**
   * end point for uploading a response
   *
   * @param currentResponse response to upload
   * @param responseUploadCallback callback to give response to repository or use case
   */
  @Override public void uploadResponse(Response currentResponse,
      final IListener<Response> responseUploadCallback) {
    // Same handling as uploadPendingResponse, but the endpoint method is submitAnswerEndPoint;
    // results and errors follow the same 200/201 and duplicate-body rules.
    new RestClient("submit_answer").get()
        .submitAnswerEndPoint(currentResponse)
        .enqueue(new Callback<Response>() {
          @Override
          public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
            // Only 200 and 201 are treated as success; a null body on success leaves the listener
            // without any callback.
            if (response.code() == 201 ||
                response.code() == 200) {
              if (response.body() != null) {
                LogUtils.d(TAG,
                    "*** FunctionName: uploadData(): success submission: response code: " +
                        response.code());
                responseUploadCallback.onSuccess(response.body());
              }
            } else {
              try {
                // the error body can only be read once
                String errorBody = response.errorBody().string();
                // An exact, case-insensitive match on the full body sends an extra
                // DuplicateResponseException report ahead of the general RestException one.
                if (errorBody
                    .equalsIgnoreCase("{\"code\":137,\"error\":\"A duplicate value for a field with unique values was provided\"}")) {
                  LogUtils.sendCrashlyticsLogError(
                      new DuplicateResponseException(
                          "Upload Response Failure: " +
                              response.code() + ":" +
                              errorBody));
                }
                LogUtils.sendCrashlyticsLogError(
                    new RestException("Upload Response Failure: " +
                        response.code() + ":" +
                        errorBody));
                // The listener receives the unparsed error body text.
                responseUploadCallback.onFailure(errorBody);
                LogUtils.e(TAG,
                    "*** FunctionName: uploadData(): error submission: " + response.code() +
                        " error: " +
                        errorBody);
              } catch (IOException e) {
                Crashlytics.log("Upload Response Failure");
                LogUtils.sendCrashlyticsLogError(e);
                responseUploadCallback.onFailure(e.toString());
                LogUtils.e(TAG,
                    "*** FunctionName: uploadData(): error submission: " + response.code() +
                        " error: " +
                        e.toString());
                e.printStackTrace();
              }
            }
          }

          // Network-level failure: wrapped in a RestException for Crashlytics, then passed to the
          // listener as text.
          @Override public void onFailure(Call<Response> call, Throwable t) {
            LogUtils.sendCrashlyticsLogError(
                new RestException(
                    "Upload Response Failure: " + t.toString()));
            LogUtils.e(TAG, "*** FunctionName: uploadData(): error submission: " + t.toString());
            responseUploadCallback.onFailure(t.toString());
          }
        });
  }

  /**
   * end point for uploading updated responses
   */
  @Override
  public void uploadUpdatedResponse(JsonObject updatedCurrentResponse,
      final IListener<Response> responseCallbackAfterUpdatedUpload) {
    // The body is a Gson JsonObject sent as-is to updateAnswerEndPoint; this method does not build
    // or check it.
    new RestClient("survey").get()
        .updateAnswerEndPoint(updatedCurrentResponse)
        .enqueue(new Callback<Response>() {
          @Override
          public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
            if (response.code() == 201 ||
                response.code() == 200) {
              // On success the log includes the returned response id; a null body on 200/201 calls
              // neither callback.
              if (response.body() != null) {
                LogUtils.d(TAG,
                    "*** FunctionName: uploadData(): success submission: response code: " +
                        response.code() + " response_id: " + response.body().getResponseId());
                responseCallbackAfterUpdatedUpload.onSuccess(response.body());
              }
            } else {
              // Unlike the two submit methods, an error status here is not sent to Crashlytics;
              // only an IOException while reading the body is.
              try {
                // the error body can only be read once
                String errorBody = response.errorBody().string();
                responseCallbackAfterUpdatedUpload.onFailure(errorBody);
                LogUtils.e(TAG,
                    "*** FunctionName: uploadData(): error submission: " + response.code() +
                        " error: " +
                        errorBody);
              } catch (IOException e) {
                LogUtils.sendCrashlyticsLogError(e);
                responseCallbackAfterUpdatedUpload.onFailure(e.toString());
                LogUtils.e(TAG,
                    "*** FunctionName: uploadData(): error submission: " + response.code() +
                        " error: " +
                        e.toString());
                e.printStackTrace();
              }
            }
          }

          // The raw Throwable is reported to Crashlytics, not a RestException wrapper.
          @Override public void onFailure(Call<Response> call, Throwable t) {
            LogUtils.sendCrashlyticsLogError(t);
            LogUtils.e(TAG, "*** FunctionName: uploadData(): error submission: " + t.toString());
            responseCallbackAfterUpdatedUpload.onFailure(t.toString());
          }
        });
  }

  /**
   * Uploads a RequestResponse to the flagged-response endpoint and reports the saved Response;
   * success and error handling follow the same 200/201 rules as the other uploads.
   */
  @Override public void uploadFlaggedResponse(RequestResponse requestResponse,
      final IListener<Response> responseCallbackAfterUpdatedUpload) {

    // Serializes the whole request with a new Gson instance just for the debug log; it is
    // serialized again separately when the call is sent.
    LogUtils.d(TAG, "*** FunctionName: uploadFlaggedResponse: Response upload : " + new Gson()
        .toJson(requestResponse));

    new RestClient("flaggedResponse").get()
        .uploadFlaggedResponse(requestResponse)
        .enqueue(new Callback<Response>() {
          @Override public void onResponse(Call<Response> call, retrofit2.Response<Response> res) {
            LogUtils.d(TAG, "*** FunctionName: uploadFlaggedResponse : response code: " + res.code());
            LogUtils.d(TAG, "*** FunctionName: uploadFlaggedResponse : response body: " + res.body());
            // A null body on 200/201 produces no callback, though the two lines above still log
            // the code and body.
            if (res.code() == 201 ||
                res.code() == 200) {
              if (res.body() != null) {
                LogUtils.d(TAG, "*** FunctionName: uploadFlaggedResponse : response body : " + res.body());
                responseCallbackAfterUpdatedUpload.onSuccess(res.body());
              }
            } else {
              // Error statuses are logged and passed to the listener, but not sent to Crashlytics.
              try {
                // the error body can only be read once
                String errorBody = res.errorBody().string();
                responseCallbackAfterUpdatedUpload.onFailure(errorBody);
                LogUtils.e(TAG,
                    "*** FunctionName: uploadData(): error submission: " + res.code() +
                        " error: " +
                        errorBody);
              } catch (IOException e) {
                LogUtils.sendCrashlyticsLogError(e);
                responseCallbackAfterUpdatedUpload.onFailure(e.toString());
                LogUtils.e(TAG,
                    "*** FunctionName: uploadData(): error submission: " + res.code() +
                        " error: " +
                        e.toString());
                e.printStackTrace();
              }
            }
          }

          // Network failure: the Throwable goes to Crashlytics and its toString() text to the
          // listener.
          @Override public void onFailure(Call<Response> call, Throwable t) {
          LogUtils.sendCrashlyticsLogError(t);
            LogUtils.e(TAG, "*** FunctionName: uploadData(): error submission: " + t.toString());
          responseCallbackAfterUpdatedUpload.onFailure(t.toString());
          }
        });
  }

  /**
   * Recognize whether list of responses id presents inside the server or not
   *
   * @param listOfResponseIds list of response id
   * @param stringListIListener check whether list is present inside the server or not
   */
  @Override public void checkWhetherResponseIdsAreUploadedOrNot(ArrayList<String> listOfResponseIds,
      final IListener<StringList> stringListIListener) {
    // Builds a body of the form {"ids":[...]}; for example, ids "a1" and "b2" give
    // {"ids":["a1","b2"]}.
    JsonObject responseIdArray = new JsonObject();
    // toJsonTree on an ArrayList yields a JsonArray, so getAsJsonArray does not fail here; an
    // empty list sends "ids":[].
    responseIdArray.add("ids", new Gson().toJsonTree(listOfResponseIds).getAsJsonArray());
    LogUtils.d(TAG,
        "*** FunctionName:  checkWhetherResponseIdsAreUploadedOrNot: " + responseIdArray);
    new RestClient("check_response").get()
        .checkResponseSubmission(responseIdArray)
        .enqueue(new Callback<StringList>() {
          @Override
          public void onResponse(Call<StringList> call, retrofit2.Response<StringList> response) {
            // Only 200 is success here (201 goes to the error branch); the body is passed on even
            // when it is null.
            if (response.code() == 200) {
              stringListIListener.onSuccess(response.body());
            } else {
              try {
                // The unparsed error body text is the failure message.
                stringListIListener.onFailure(response.errorBody().string());
              } catch (IOException e) {
                e.printStackTrace();
                stringListIListener.onFailure(e.toString());
              }
            }
          }

          // Transport failures report toString() text, unlike the search methods below, which pass
          // getMessage().
          @Override public void onFailure(Call<StringList> call, Throwable t) {
            stringListIListener.onFailure(t.toString());
          }
        });
  }

  @Override
  public void getMonitoringResponseFromServer(String formId, String searchPhrase, RealmList<KeyValuePair> filters,
      final IListener<JSONArray> responseDownloadCallback) {
    // Request body: {"formId":..., "searchPhrase":...,
    // "filters":[{"questionId":k,"searchPhrase":v},...]}. The per-filter key searchPhrase reuses
    // the top-level name.
    JsonObject searchObject = new JsonObject();
    searchObject.addProperty("formId", formId);
    searchObject.addProperty("searchPhrase", searchPhrase);
    JsonArray arrayOfFilters = new JsonArray();
    // Each KeyValuePair becomes one filter object with key as questionId and value as
    // searchPhrase; for example, one pair ("q7","north") gives
    // "filters":[{"questionId":"q7","searchPhrase":"north"}]. An empty list sends "filters":[].
    for (int index = 0; index < filters.size(); index++) {
      JsonObject currentFilterObject = new JsonObject();
      currentFilterObject.addProperty("questionId", filters.get(index).getKey());
      currentFilterObject.addProperty("searchPhrase", filters.get(index).getValue());
      arrayOfFilters.add(currentFilterObject);
    }
    // "filters" is always present, even when empty.
    searchObject.add("filters", arrayOfFilters);
    LogUtils.d(TAG, "*** FunctionName: getMonitoringResponseFromServer() : search json object body : " + searchObject);
    new RestClient("monitor_response").get()
        .searchResponsesOnline(searchObject)
        .enqueue(new Callback<JsonObject>() {
          @Override public void onResponse(Call<JsonObject> call, retrofit2.Response<JsonObject> response) {
            LogUtils.d(TAG, "*** FunctionName: getMonitoringResponseFromServer() : response code : " + response.code());
            if (response.code() == 200) {
              LogUtils.d(TAG, "*** FunctionName: getMonitoringResponseFromServer() : response body : " + response.body());
              try {
                // Converts the Gson "result" array to an org.json JSONArray by serializing and
                // reparsing, because the listener expects org.json types. A missing or non-array
                // "result" throws and becomes onFailure through the catch below.
                JSONArray json = new JSONArray(response.body().getAsJsonArray("result").toString());
                responseDownloadCallback.onSuccess(json);
              } catch (Exception e) {
                e.printStackTrace();
                responseDownloadCallback.onFailure(e.toString());
              }
            } else {
              try {
                responseDownloadCallback.onFailure(response.errorBody().string());
              } catch (Exception e) {
                e.printStackTrace();
                responseDownloadCallback.onFailure(e.toString());
              }
            }
          }

          @Override public void onFailure(Call<JsonObject> call, Throwable t) {
            // getMessage() may be null for some Throwables, so the listener can receive a null
            // message here.
            responseDownloadCallback.onFailure(t.getMessage());
          }
        });
  }

  @Override public void getFilterSuggestions(String formId, String questionId, String searchPhrase,
      final IListener<JSONArray> suggestionResultsCallback) {
    // Request body: {"formId":..., "questionId":..., "searchPhrase":...}; a null argument is added
    // as a JSON null by Gson.
    JsonObject searchObject = new JsonObject();
    searchObject.addProperty("formId", formId);
    searchObject.addProperty("questionId", questionId);
    searchObject.addProperty("searchPhrase", searchPhrase);

    LogUtils.d(TAG, "*** FunctionName: getFilterSuggestions() : filter suggestion json object body : " + searchObject);
    new RestClient("filter_suggestions").get()
        .getFilterSuggestions(searchObject)
        .enqueue(new Callback<JsonObject>() {
          @Override public void onResponse(Call<JsonObject> call, retrofit2.Response<JsonObject> response) {
            LogUtils.d(TAG, "*** FunctionName: getFilterSuggestions() : response code : " + response.code());
            if (response.code() == 200) {
              LogUtils.d(TAG, "*** FunctionName: getFilterSuggestions() : response body : " + response.body());
              try {
                // Expects a body shaped {"result":{"suggestions":[...]}}; any other shape throws
                // inside the try and is reported through onFailure.
                JsonObject result = ((JsonObject) (response.body())).getAsJsonObject("result");
                JSONArray json = new JSONArray(result.getAsJsonArray("suggestions").toString());
                suggestionResultsCallback.onSuccess(json);
              } catch (Exception e) {
                e.printStackTrace();
                suggestionResultsCallback.onFailure(e.toString());
              }
            } else {
              try {
                suggestionResultsCallback.onFailure(response.errorBody().string());
              } catch (Exception e) {
                e.printStackTrace();
                suggestionResultsCallback.onFailure(e.toString());
              }
            }
          }

          @Override public void onFailure(Call<JsonObject> call, Throwable t) {
            suggestionResultsCallback.onFailure(t.getMessage());
          }
        });
  }

  /**
   * Method is responsible to get flagged responses that need to be downloaded
   *
   * @param flaggedResponseCheckList request object to get the flagged response of server for 1 or many forms
   * @return an observable object that returns the network response as a JSONArray, if success or else emits an onError
   */
  @Override public Single<JSONArray> getFlaggedResponseDifference(final JsonObject flaggedResponseCheckList) {
    // This log runs when the method is called, but the request itself only runs when the Single is
    // subscribed.
    LogUtils.d(TAG, "*** FunctionName: getFlaggedResponses() : flagged response request json object : " +
        flaggedResponseCheckList
    );
    // The lambda runs once per subscription on the subscriber's thread, and execute() blocks that
    // thread, so subscribe on a background scheduler. Exceptions thrown inside, such as an
    // IOException from execute() or a JSONException from parsing, are routed by Single.create to
    // onError.
    return Single.create((SingleOnSubscribe<JSONArray>) emitter -> {
      retrofit2.Response<JsonObject> response =
          new RestClient("flaggedResponse").get()
              .fetchFlaggedResponsesDifference(flaggedResponseCheckList)
              .execute();

      LogUtils.d(TAG, "*** FunctionName: getFlaggedResponseDifference: Response body : " + response.body());

      // isSuccessful() accepts any 2xx status, unlike the callback methods above, which check only
      // 200 and 201.
      if (response.isSuccessful()) {
        if (!emitter.isDisposed()) {
          // Reads the "responses" array from the body; if the subscriber has already disposed, the
          // result is dropped silently.
          emitter.onSuccess(new JSONArray(response.body().getAsJsonArray("responses").toString()));
        }
      } else {
        try {
          // the error body can only be read once
          String errorBody = response.errorBody().string();
          LogUtils.d(TAG, "*** FunctionName: getFlaggedResponseDifference: Response error body : " + errorBody);
          // The error body must be a JSON object with a string "error" field; for example,
          // {"error":"bad form"} yields RestException("bad form"). Non-JSON bodies go to the catch
          // and are emitted as the parse exception.
          JSONObject errorObject = new JSONObject(errorBody);
          emitter.onError(new RestException(errorObject.getString("error")));
        } catch (JSONException | IOException e) {
          emitter.onError(e);
        }
      }
    });
  }

  /**
   * Function to get flagged response count for 1 or many forms from server
   *
   * @param flaggedResponseCountList - request object to get count for 1 or many forms
   * @return an observable object that returns the network response as a JSONArray, if success or else emits an onError
   */
  @Override public Single<JSONArray> getFlaggedResponseCountForForms(final JsonObject flaggedResponseCountList) {
    // Same blocking-on-subscribe pattern as getFlaggedResponseDifference, but against
    // getFlaggedResponseCount.
    return Single.create((SingleOnSubscribe<JSONArray>) emitter -> {
      retrofit2.Response<JsonObject> response =
          new RestClient("flaggedResponse").get()
              .getFlaggedResponseCount(flaggedResponseCountList)
              .execute();
      if (response.isSuccessful()) {
        if (!emitter.isDisposed()) {
          // Reads the array under the singular key "response", not "responses" as in
          // getFlaggedResponseDifference.
          emitter.onSuccess(new JSONArray(response.body().getAsJsonArray("response").toString()));
        }
      } else {
        try {
          // Error bodies are parsed for the "error" field; parse or read failures are emitted as
          // they are.
          JSONObject errorObject = new JSONObject(response.errorBody().string());
          emitter.onError(new RestException(errorObject.getString("error")));
        } catch (JSONException | IOException e) {
          emitter.onError(e);
        }
      }
    });
  }

  /**
   * Method to download baseline responses. This is a blocking function and should not be called
   * from the MainThread.
   *
   * @param baselineDataRequest request object sent to the server
   * @return JSONObject which would be the object downloaded from server
   */
  @Override public JsonObject downloadBaselineResponsesBlocking(final JsonObject baselineDataRequest)
      throws Exception {
    LogUtils.d(TAG, "*** FunctionName: downloadBaselineResponses: Request Json object : " + baselineDataRequest);
    // execute() runs synchronously on the calling thread and may throw IOException directly out of
    // this method.
    retrofit2.Response<JsonObject> baselineResponseArray =
        new RestClient("baselineData").get()
            .downloadBaselineData(baselineDataRequest)
            .execute();
    LogUtils.d(TAG, "*** FunctionName: downloadBaselineResponses: Response code : " + baselineResponseArray.code());
    // Any 2xx returns the body unchanged, which may be null.
    if (baselineResponseArray.isSuccessful()) {
      LogUtils.d(TAG, "*** FunctionName: downloadBaselineResponses: Response body : " + baselineResponseArray.body());
      return baselineResponseArray.body();
    } else {
      try {
        // A RestException built from the "error" field is thrown inside the try and caught by the
        // catch below, so that it is logged before it is rethrown. A JSON or IO failure is logged
        // and rethrown the same way.
        JSONObject errorObject = new JSONObject(baselineResponseArray.errorBody().string());
        throw new RestException(errorObject.getString("error"));
      } catch (Exception e) {
        LogUtils.e(TAG, "*** FunctionName: downloadBaselineResponses:  error", e);
        throw e;
      }
    }
  }

  /**
   * Method uploads response validation errors to the server and emits the server's reply.
   *
   * @param validationErrorObject JSONObject
   * @return JSONObject containing responses from server
   */
  @Override public Single<JsonObject> saveResponseValidationErrors(final JsonObject validationErrorObject) {

    LogUtils.d(TAG, "*** FunctionName: uploadResponseValidationErrors: Request Json object : "
        + validationErrorObject);

    // Runs on subscription: the blocking upload happens on the subscribing thread.
    return Single.create((SingleOnSubscribe<JsonObject>) emitter -> {
      retrofit2.Response<JsonObject> response =
          new RestClient("uploadResponseValidationErrors").get()
              .uploadResponseValidationErrors(validationErrorObject)
              .execute();

      // On 2xx the body is emitted as is. There is no disposal check, unlike the flagged-response
      // methods.
      if (response.isSuccessful()) {
        emitter.onSuccess(response.body());
      } else {
        // If the error body is not JSON or has no "error" string, the JSONException thrown here
        // reaches the subscriber through Single.create's onError routing.
        JSONObject errorObject = new JSONObject(response.errorBody().string());
        emitter.onError(new RestException(errorObject.getString("error")));
      }
    });
  }
}
