/*
 * Contract for exchanging form responses with the server. It covers uploading new, pending,
 * updated and flagged responses, downloading baseline and monitoring responses, checking which
 * response ids are already uploaded, filter suggestions, flagged-response counts and differences,
 * and saving validation errors. Uploads and lookups report through listeners and the flagged-count
 * queries return Singles.
 */
package com.evrilix.collect.plus.data.network.interfaces;

import com.google.gson.JsonObject;
import com.evrilix.collect.plus.data.model.KeyValuePair;
import com.evrilix.collect.plus.data.model.RequestResponse;
import com.evrilix.collect.plus.data.model.Response;
import com.evrilix.collect.plus.data.model.StringList;
import com.evrilix.collect.plus.util.listener.IListener;

import io.reactivex.Single;
import io.realm.RealmList;

import java.util.ArrayList;

import org.json.JSONArray;

public interface IDownloadAndUploadResponse {

    void uploadResponse(Response response, IListener<Response> listener);

    void getFilterSuggestions(String formId, String questionId, String startingWith, IListener<JSONArray> listener);

    /**
     * Blocking call: it returns the baseline JSON directly or throws, and has no listener or
     * Single.
     */
    JsonObject downloadBaselineResponsesBlocking(JsonObject baselineResponseRequest) throws Exception;

    void checkWhetherResponseIdsAreUploadedOrNot(ArrayList<String> responseIdToCheckStatusOnServer, IListener<StringList> listener);

    void uploadUpdatedResponse(JsonObject updatedResponseRequestToServer, IListener<Response> listener);

    void uploadPendingResponse(Response responseToUpload, IListener<Response> iListener);

    void getMonitoringResponseFromServer(String formID, String teamId, RealmList<KeyValuePair> keyValuePairArray, IListener<JSONArray> mResponseListener);

    Single<JSONArray> getFlaggedResponseCountForForms(JsonObject formRequestMap);

    Single<JSONArray> getFlaggedResponseDifference(JsonObject flaggedResponseCountRequest);

    Single<JsonObject> saveResponseValidationErrors(JsonObject requestMap);

    void uploadFlaggedResponse(RequestResponse requestResponse, IListener<Response> flaggedResponseIListener);
}
