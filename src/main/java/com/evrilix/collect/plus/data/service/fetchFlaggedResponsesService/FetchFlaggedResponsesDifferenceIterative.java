/*
 * Posts the sticky start event that carries the id of the form whose flagged responses are being
 * fetched.
 */
package com.evrilix.collect.plus.data.service.fetchFlaggedResponsesService;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.authentication.Authenticator;
import com.evrilix.collect.plus.data.dataOperation.AnswerDataOperation;
import com.evrilix.collect.plus.data.dataOperation.FormDataOperation;
import com.evrilix.collect.plus.data.dataOperation.ResponseDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IAnswerDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IFormDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IResponseDataOperation;
import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.data.model.Form;
import com.evrilix.collect.plus.data.model.MultipleChoiceOptionCode;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.data.model.Response;
import com.evrilix.collect.plus.data.network.DownloadAndUploadResponse;
import com.evrilix.collect.plus.data.network.interfaces.IDownloadAndUploadResponse;
import com.evrilix.collect.plus.util.ActivityUtils;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.NetworkUtils;
import com.evrilix.collect.plus.util.TimeUtils;
import com.evrilix.collect.plus.util.view.ParseConfigUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class that retrieves responses those have been flagged for resurvey on web
 * It converts data downloaded from server to style as generated on App
 * Those data are marked as new responses and saved in local
 */

public class FetchFlaggedResponsesDifferenceIterative extends IntentService {
    /**
     * Name given to the IntentService, which also names its worker thread, and used as the log
     * tag.
     */
    public static final String TAG = "FetchFlaggedResp";
    private CompositeDisposable compositeDisposable;
    private IResponseDataOperation mResponseDataOperation;

    /**
     * Opened in onHandleIntent for each intent and closed in dispose; the data operation helpers
     * below are built on it.
     */
    private Realm realm;
    private IDownloadAndUploadResponse mDownloadAndUploadResponse;
    private ActivityUtils mActivityUtils;
    private IAnswerDataOperation mAnswerDataOperation;


    public FetchFlaggedResponsesDifferenceIterative() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Realm is opened before the user and connection checks because even those early exits go
        // through dispose, which closes it.
        realm = Realm.getDefaultInstance();
        mActivityUtils = new ActivityUtils(this);
        mDownloadAndUploadResponse = new DownloadAndUploadResponse();
        mResponseDataOperation = new ResponseDataOperation(realm);
        mAnswerDataOperation = new AnswerDataOperation(realm);

        IFormDataOperation formDataOperation = new FormDataOperation(realm);
        compositeDisposable = new CompositeDisposable();
        // With no signed-in user the run ends with the same connection-unavailable message as the
        // offline check below.
        if (AppUtils.getCurrentUserId(this).isEmpty()) {
            stopService(getString(R.string.internet_connection_unavailable));
            return;
        }
        if (!NetworkUtils.hasConnection()) {
            stopService(getString(R.string.internet_connection_unavailable));
            return;
        }


        // A null intent or a missing extra both leave formId empty, which selects every live form.
        String formId = "";
        if (intent != null && intent.getStringExtra("formId") != null) {
            formId = intent.getStringExtra("formId");
        }

        // One session id per intent, sent with every page request for every form in this run.
        String sessionId = AppUtils.getRandomUniqueId();
        if (formId.isEmpty()) {
            final RealmResults<Form> forms = formDataOperation.getLiveForms();

            // If live forms exist but none has flagged responses available, the list is empty, the
            // loop runs zero times and the run ends with a null error; only having no live forms
            // at all reports an error.
            if (forms.size() > 0) {
                requestFlaggedResponses(getFormIdArrayList(forms), sessionId);
            } else {
                LogUtils.d(TAG, "*** FunctionName:  Live form are empty");
                stopService("Forms are empty");
            }
        } else {
            ArrayList<String> formIdList = new ArrayList<>();
            formIdList.add(formId);
            requestFlaggedResponses(formIdList, sessionId);
        }
    }

    /**
     * Forms are fetched in list order, one after another; within a form, pages are requested until
     * one comes back empty. The first exception on any form ends the whole run with that
     * exception's message, so later forms in the list are not fetched in this run.
     */
    private void requestFlaggedResponses(List<String> formIdList, String sessionId) {
        LogUtils.d(TAG, "*** FunctionName: requestFlaggedResponses() called with: "
                + "formIdList = [" + formIdList + "], sessionId = [" + sessionId + "]");

        for (int i = 0; i < formIdList.size(); i++) {

            // This first build only checks the user and connection before paging. A null result
            // means stopService has already run, and the run ends. The build also posts the
            // start event.
            JsonObject data = createFetchQueryForForm(formIdList.get(i), sessionId);
            if (data == null) {
                return;
            }

            try {
                int downloadedDataLength = 0;
                do {
                    // The query is rebuilt for every page, so the local responses listed in
                    // existingReResponses are read again after the previous page's saves.
                    data = createFetchQueryForForm(formIdList.get(i), sessionId);
                    if (data == null) return;
                    // blockingGet waits on this IntentService's worker thread. The result is cast
                    // to JSONArray, so any other result type throws and is handled by the catch
                    // below like a download error.
                    @SuppressWarnings("ConstantConditions")
                    JSONArray downloadedResponses = (JSONArray) mDownloadAndUploadResponse.getFlaggedResponseDifference(data
                    ).blockingGet();
                    // Example: pages of 20, 5 and then 0 items save 25 responses; the empty third
                    // page ends the loop for this form. Besides an exception or a failed check, an
                    // empty page is the only way out.
                    downloadedDataLength = downloadedResponses.length();
                    LogUtils.d(TAG, "*** FunctionName: requestFlaggedResponses: downloaded responses length: " + downloadedDataLength);
                    replaceResponseIdAndSave(downloadedResponses, realm);
                } while (downloadedDataLength > 0);
            } catch (Exception e) {
                // Network, parsing and cast errors all land here; the exception's message becomes
                // the error carried by the stop event.
                LogUtils.e(TAG, "*** FunctionName: getFlaggedResponseDownloadCallback() : ", e);
                stopService(e.getMessage());
                return;
            }
        }
        stopService();
    }

    /**
     * Rewrites each downloaded item's ids before saving. The server's responseId becomes
     * responseParentId, and also responseFamilyId when the item has no parent; assignResponseId
     * then gives the item a local responseId. A JSONException on one item, such as a missing
     * responseId, skips only that item and the loop goes on.
     */
    private void replaceResponseIdAndSave(JSONArray downloadedResponses, Realm realm) {

        for (int i = 0, length = downloadedResponses.length(); i < length; i++) {
            Response response;
            try {
                JSONObject responseObject = downloadedResponses.getJSONObject(i);
                String responseId = responseObject.getString("responseId");

                // Example: an item with responseId "A" and no parent gets family "A" and parent
                // "A"; an item with parent "P" keeps the family id it came with and also gets
                // parent "A".
                if (!responseObject.has("responseParentId") || responseObject.getString("responseParentId") == null || responseObject.getString("responseParentId").isEmpty()) {
                    responseObject.put("responseFamilyId", responseId);
                }

                responseObject.put("responseParentId", responseId);

                // Looks for a stored response whose parent is this server response, so a download
                // finds the copy saved earlier.
                response = mResponseDataOperation.checkIfResponseExistsWithParentId(responseId, realm);

                // A local copy in RESURVEY state, compared without case, lends its own responseId,
                // so the new data is saved under that id. Otherwise, including when no copy
                // exists, a new random id is used.
                if (response != null && response.getState() != null && response.getState().equalsIgnoreCase("RESURVEY")) {
                    assignResponseId(responseObject, response.getResponseId(), realm);
                } else {
                    assignResponseId(responseObject, AppUtils.getRandomUniqueId(), realm);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stamps device-side metadata on a response and its answers, then saves it. Any JSONException
     * skips saving this whole response.
     */
    private void assignResponseId(JSONObject responseObject, String responseId, Realm realm) {
        try {

            // versionNumber 1 and the current device time are stamped on every save, even when an
            // existing RESURVEY id is reused.
            responseObject.put("responseId", responseId);
            responseObject.put("versionNumber", 1);
            responseObject.put("timeZone", TimeUtils.getTimeZoneJSON());
            responseObject.put("deviceId", AppUtils.getDeviceId(this));
            responseObject.put("createdOnDeviceAt", TimeUtils.getISODate());
            responseObject.put("client", "android");
            responseObject.put("createdBy", AppUtils.getUserPointerJSONObject(AppUtils.getCurrentUserId(this)));

            // appVersion is added only when absent; one that came from the server is left as it
            // is.
            if (!responseObject.has("appVersion")) {
                JSONObject appVersionObject = new JSONObject();
                appVersionObject.put("createdIn", "external");
                appVersionObject.put("lastModifiedIn", "external");
                responseObject.put("appVersion", appVersionObject);
            }

            if (responseObject.has("answers")) {

                JSONArray answerArray = responseObject.getJSONArray("answers");
                if (answerArray != null) {
                    int sizeOfAnswerArray = answerArray.length();
                    LogUtils.d(TAG, "*** FunctionName: assignResponseId : Answer size : " + sizeOfAnswerArray);
                    // Computed once per response, so every answer of this response shares one
                    // sessionId, one timestamp and one creator.
                    final String sessionId = AppUtils.getRandomUniqueId();
                    final String date = TimeUtils.getISODate();
                    final String createdBy = AppUtils.getCurrentUserId(this);
                    for (int i = 0; i < sizeOfAnswerArray; i++) {
                        JSONObject answerObject = answerArray.getJSONObject(i);
                        if (answerObject != null) {
                            final String questionParentId = answerObject.optString("_id");
                            // The server answer's _id is kept as answerParentId. An answer already
                            // stored under this responseId with that parent keeps its local _id;
                            // otherwise the answer gets a new random id.
                            Answer answer = mAnswerDataOperation.getAnswerByParentId(responseId, questionParentId);

                            responseObject.getJSONArray("answers").getJSONObject(i).put("_id", answer == null ? AppUtils.getRandomUniqueId() : answer.get_id());
                            responseObject.getJSONArray("answers").getJSONObject(i).put("responseId", responseId);
                            responseObject.getJSONArray("answers").getJSONObject(i).put("answerParentId", questionParentId);
                            responseObject.getJSONArray("answers").getJSONObject(i).put("sessionId", sessionId);
                            responseObject.getJSONArray("answers").getJSONObject(i).put("createdOnDeviceAt", date);
                            responseObject.getJSONArray("answers").getJSONObject(i).put("lastModifiedOnDeviceAt", date);
                            responseObject.getJSONArray("answers").getJSONObject(i).put("createdBy", createdBy);
                            // Answers start at version 0, while the response itself is stamped 1.
                            responseObject.getJSONArray("answers").getJSONObject(i).put("responseVersionNumber", 0);
                            responseObject.getJSONArray("answers").getJSONObject(i).put("versionNumber", 0);


                            // isParent defaults to true only when appVersion was missing too; an
                            // answer that arrived with appVersion gets no isParent.
                            if (!answerObject.has("appVersion")) {
                                JSONObject appVersionObject = new JSONObject();
                                appVersionObject.put("createdIn", "external");
                                appVersionObject.put("lastModifiedIn", "external");
                                responseObject.getJSONArray("answers").getJSONObject(i).put("appVersion", appVersionObject);

                                if (!answerObject.has("isParent")) {
                                    responseObject.getJSONArray("answers").getJSONObject(i).put("isParent", true);
                                }
                            }

                            if (answerObject.has("questionTypeCode") && answerObject.getString("questionTypeCode") != null) {
                                if (answerObject.getString("questionTypeCode").equalsIgnoreCase("phn")) {
                                    // Normalises only when phone is absent or empty. The text
                                    // before the first "(" is passed as the region for parsing,
                                    // and with no "(" the whole text is. A parse failure is
                                    // logged, phone stays unset and the answer is still saved.
                                    if (!answerObject.has("phone") || TextUtils.isEmpty(answerObject.getString("phone"))) {
                                        String phoneNumber = answerObject.optString("text");
                                        if (!TextUtils.isEmpty(phoneNumber)) {
                                            String[] info = phoneNumber.split("\\(");
                                            String region = info[0];
                                            PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
                                            try {
                                                Phonenumber.PhoneNumber numberProto = phoneNumberUtil.parse(phoneNumber, region);
                                                // E164 writes the number as "+" followed by the
                                                // country code and digits, with no spaces.
                                                String numE164Format = phoneNumberUtil.format(
                                                        numberProto,
                                                        PhoneNumberUtil.PhoneNumberFormat.E164);
                                                responseObject.getJSONArray("answers").getJSONObject(i).put("phone", numE164Format);
                                            } catch (NumberParseException e) {
                                                e.printStackTrace();
                                                LogUtils.sendCrashlyticsLogError(e);
                                            }
                                        }
                                    }
                                }

                                if (answerObject.getString("questionTypeCode").equalsIgnoreCase("mcq")) {
                                    // Options are enriched only when the question is found locally
                                    // with at least one choice option. An option whose id matches
                                    // an active local choice takes isActive, label, type and
                                    // systemCode from it; options with no id or no active match
                                    // stay as downloaded.
                                    if (answerObject.has("options") && answerObject.has("questionId")) {
                                        JSONArray jsonArray = answerObject.getJSONArray("options");
                                        int jsonArrayLength = jsonArray.length();

                                        Question question = new FormDataOperation(realm).getQuestionById(answerObject.getString("questionId"));
                                        if (question != null && question.getChoiceOptions() != null && !question.getChoiceOptions().isEmpty()) {
                                            for (int j = 0; j < jsonArrayLength; j++) {
                                                JSONObject options = jsonArray.getJSONObject(j);
                                                if (options.has("id")) {
                                                    final String optionId = options.getString("id");
                                                    MultipleChoiceOptionCode multipleChoiceOption = question.getChoiceOptions().where().equalTo("isActive", true).equalTo("id", optionId).findFirst();
                                                    if (multipleChoiceOption != null) {
                                                        options.put("isActive", multipleChoiceOption.isActive());
                                                        options.put("label", multipleChoiceOption.getLabel());
                                                        options.put("type", multipleChoiceOption.getType());
                                                        options.put("systemCode", multipleChoiceOption.getSystemCode());
                                                        jsonArray.put(j, options);
                                                    }
                                                }
                                            }
                                            responseObject.getJSONArray("answers").getJSONObject(i).put("options", jsonArray);
                                        }
                                    }
                                }

                                // A loc or geo answer that carries a location object gets a random
                                // location id when the id is missing or empty; an existing id is
                                // kept.
                                if (answerObject.getString("questionTypeCode").equalsIgnoreCase("loc") || answerObject.getString("questionTypeCode").equalsIgnoreCase("geo")) {
                                    if (answerObject.has("location")) {

                                        JSONObject mediaLocationObject = answerObject.getJSONObject("location");
                                        if (mediaLocationObject != null && (!mediaLocationObject.has("id") || mediaLocationObject.getString("id") == null || mediaLocationObject.getString("id").isEmpty())) {
                                            responseObject.getJSONArray("answers").getJSONObject(i).getJSONObject("location").put("id", AppUtils.getRandomUniqueId());
                                        }
                                    }
                                }

                                // isMediaQuestion starts false only for img, sig, geo, aud, vid
                                // and file, and true for every other type. Every case in the
                                // switch below is one of those six, so each media block starts
                                // with it false.
                                boolean isMediaQuestion = !answerObject.getString("questionTypeCode").equalsIgnoreCase("img") &&
                                        !answerObject.getString("questionTypeCode").equalsIgnoreCase("sig") &&
                                        !answerObject.getString("questionTypeCode").equalsIgnoreCase("geo") &&
                                        !answerObject.getString("questionTypeCode").equalsIgnoreCase("aud") &&
                                        !answerObject.getString("questionTypeCode").equalsIgnoreCase("vid") &&
                                        !answerObject.getString("questionTypeCode").equalsIgnoreCase("file");

                                // Only the first media item is tagged, and only when it has no
                                // responseId yet. aud and vid take the audio or video content type
                                // from Authenticator, and file takes the item's own mimeType, or
                                // an empty string when it has none.
                                switch ((answerObject.getString("questionTypeCode").toLowerCase())) {
                                    case "aud":
                                        if (!isMediaQuestion && answerObject.has("media")) {
                                            JSONArray mediaArray = answerObject.getJSONArray("media");
                                            if (mediaArray != null && mediaArray.length() > 0) {
                                                isMediaQuestion = true;
                                                JSONObject mediaObject = mediaArray.getJSONObject(0);
                                                if (mediaObject != null && !mediaObject.has("responseId")) {
                                                    responseObject.getJSONArray("answers").getJSONObject(i).getJSONArray("media").getJSONObject(0).put("responseId", responseId);
                                                    responseObject.getJSONArray("answers").getJSONObject(i).getJSONArray("media").getJSONObject(0).put("mediaType", Authenticator.getAudioContentType());
                                                }
                                            }
                                        }
                                        break;
                                    case "vid":
                                        if (!isMediaQuestion && answerObject.has("media")) {
                                            JSONArray mediaArray = answerObject.getJSONArray("media");
                                            if (mediaArray != null && mediaArray.length() > 0) {
                                                isMediaQuestion = true;
                                                JSONObject mediaObject = mediaArray.getJSONObject(0);
                                                if (mediaObject != null && !mediaObject.has("responseId")) {

                                                    responseObject.getJSONArray("answers").getJSONObject(i).getJSONArray("media").getJSONObject(0).put("responseId", responseId);
                                                    responseObject.getJSONArray("answers").getJSONObject(i).getJSONArray("media").getJSONObject(0).put("mediaType", Authenticator.getVideoContentType());
                                                }
                                            }
                                        }
                                        break;
                                    case "file":
                                        if (!isMediaQuestion && answerObject.has("media")) {
                                         JSONArray mediaArray = answerObject.getJSONArray("media");
                                        if (mediaArray != null && mediaArray.length() > 0) {
                                            // Setting it true stops the sig/img/geo block, reached
                                            // by fall-through, from tagging this media a second
                                            // time with the image content type.
                                            isMediaQuestion = true;
                                            JSONObject mediaObject = mediaArray.getJSONObject(0);
                                            if (mediaObject != null && !mediaObject.has("responseId")) {

                                                String mediaMimeType = responseObject.getJSONArray("answers").getJSONObject(i).getJSONArray("media").getJSONObject(0).has("mimeType") ?
                                                        responseObject.getJSONArray("answers").getJSONObject(i).getJSONArray("media").getJSONObject(0).getString("mimeType") :
                                                        "";

                                                responseObject.getJSONArray("answers").getJSONObject(i).getJSONArray("media").getJSONObject(0).put("responseId", responseId);
                                                responseObject.getJSONArray("answers").getJSONObject(i).getJSONArray("media").getJSONObject(0).put("mediaType", mediaMimeType);
                                            }
                                        }
                                        }
                                        // falls through; the media was already handled above when present
                                    case "sig":
                                    case "img":
                                    case "geo":
                                        // A file answer that falls through always skips this
                                        // block: either its media was found and isMediaQuestion is
                                        // now true, or it has no non-empty media.
                                        if (!isMediaQuestion && answerObject.has("media")) {
                                            JSONArray mediaArray = answerObject.getJSONArray("media");
                                            if (mediaArray != null && mediaArray.length() > 0) {
                                                JSONObject mediaObject = mediaArray.getJSONObject(0);
                                                if (mediaObject != null && !mediaObject.has("responseId")) {
                                                    responseObject.getJSONArray("answers").getJSONObject(i).getJSONArray("media").getJSONObject(0).put("responseId", responseId);
                                                    responseObject.getJSONArray("answers").getJSONObject(i).getJSONArray("media").getJSONObject(0).put("mediaType", Authenticator.getImageContentType());
                                                }
                                            }
                                        }
                                        break;
                                    default:

                                        break;
                                }
                            }
                        }
                    }
                }
            }

            // lastRecomputedIn is dropped from formRevision before saving; its other fields are
            // kept.
            if (responseObject.has("formRevision")) {
                JSONObject formRevision = responseObject.getJSONObject("formRevision");
                formRevision.remove("lastRecomputedIn");
            }

            mResponseDataOperation.save(responseObject, realm);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the request body for fetching flagged responses of a form,
     * listing the flagged responses already stored on the device
     */
    private JsonObject createFetchQueryForForm(String formId, String sessionId) {
        // The same checks as in onHandleIntent, repeated before every page, so a sign-out or a
        // lost connection during the run ends it through stopService. A null return tells the
        // caller the service has already been stopped.
        if (AppUtils.getCurrentUserId(this).isEmpty()) {
            stopService(getString(R.string.internet_connection_unavailable));
            return null;
        }
        if (!NetworkUtils.hasConnection()) {
            stopService(getString(R.string.internet_connection_unavailable));
            return null;
        }

        // Posted sticky on every page, so a subscriber that registers late still gets the form
        // being fetched; dispose removes it when the run ends.
        EventBus.getDefault().postSticky(new FetchFlaggedResponseStartEvent(formId));
        RealmResults<Response> responses = mResponseDataOperation.getAllFlaggedAndActiveResponses(formId);
        JsonObject query = new JsonObject();

        JsonArray existingReResponsesArray = new JsonArray();
        // Each stored flagged, active response is listed by its responseParentId, which is the
        // server-side id, along with its updatedAt as an ISO string.
        for (Response response : responses) {
            JsonObject reObject = new JsonObject();
            reObject.addProperty("responseId", response.getResponseParentId());
            reObject.addProperty("updatedAt", TimeUtils.getISOStringFromDate(response.getUpdatedAt()));
            existingReResponsesArray.add(reObject);

        }
        query.add("existingReResponses", existingReResponsesArray);
        query.addProperty("deviceId", AppUtils.getDeviceId(this));
        query.addProperty("formId", formId);

        query.addProperty("sessionId", sessionId);
        query.addProperty("accessBy", AppUtils.getCurrentUserId(this));
        query.addProperty("sizeLimit", getSizeLimitForRequest());
        // clients comes from remote config as a JSON array string, with the three clients shown as
        // the default. It is parsed and added as a JSON array rather than as a string.
        String flaggedResponseClients = ParseConfigUtils.getString(this, "flaggedResponseClients", "[\"android\",\"baselineUpload\",\"webservice\"]");
        JsonParser parser = new JsonParser();
        JsonArray gsonArray = parser.parse(flaggedResponseClients).getAsJsonArray();
        query.add("clients", gsonArray);

        return query;
    }

    /**
     * Page size depends on the connection type: Wifi or LTE give 150000, HSPA, HSDPA or HSUPA give
     * 100000, and any other value keeps 50000.
     */
    private int getSizeLimitForRequest() {
        int size = 50000;
        switch (NetworkUtils.getNetworkConnectedInfo(this)) {
            case "Wifi":
            case "LTE":
                size = 150000;
                break;
            case "HSPA":
            case "HSDPA":
            case "HSUPA":
                size = 100000;
                break;
        }
        return size;
    }

    /**
     * Method to get the ids of the given forms that have flagged responses available
     */

    private List<String> getFormIdArrayList(RealmResults<Form> forms) {
        ArrayList<String> formIdList = new ArrayList<>();
        int size = forms.size();
        for (int i = 0; i < size; i++) {
            Form form = forms.get(i);
            // Null entries and forms without flagged responses available are skipped, so the list
            // can be empty even when forms is not.
            if (form != null) {
                if (form.isFlaggedAvailable()) {
                    formIdList.add(form.getFormId());
                }
            }
        }
        return formIdList;
    }

    /**
     * Exit for a successful run: the stop event carries a null error. Unlike the start event, the
     * stop event is not sticky.
     */
    private void stopService() {
        EventBus.getDefault().post(new FetchFlaggedResponseStopEvent(null));
        dispose();
    }

    private void stopService(String errorMessage) {
        EventBus.getDefault().post(new FetchFlaggedResponseStopEvent(errorMessage));
        dispose();
    }

    /**
     * Shared by every exit: closes the Realm, starts the flagged count service and clears the sticky
     * start event. The IntentService stops itself once no intent is queued.
     */
    private void dispose() {
        // The fields still point to the closed Realm and helpers until the next intent reassigns
        // them in onHandleIntent.
        realm.close();
        mActivityUtils.startFlaggedResponseCountService();
        disposeCompositeDisposable();
        // Without this removal, a subscriber that registers later would still receive the last
        // start event after the run has ended.
        EventBus.getDefault().removeStickyEvent(FetchFlaggedResponseStartEvent.class);
    }

    /**
     * Does nothing when the container is null or already disposed.
     */
    private void disposeCompositeDisposable() {
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }
}
