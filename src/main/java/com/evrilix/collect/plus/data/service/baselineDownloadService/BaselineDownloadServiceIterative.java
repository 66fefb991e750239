/*
 * Downloads baseline responses and queries from the server into Realm for baseline and monitoring
 * form pairs, as a foreground IntentService that handles one queued start at a time on its worker
 * thread. onHandleIntent opens a Realm, gives it to the data operations and builds the list of
 * pairs. For each pair, downloadBaselineData asks for a count and then fetches pages until that
 * count is reached, a page comes back empty or a call fails. Each payload is rebuilt from local
 * state by buildRequestPayload, and progress goes out as BaselineDownloadServiceEvent on EventBus.
 * Handling a start ends in stopService, which closes the shared Realm.
 */
package com.evrilix.collect.plus.data.service.baselineDownloadService;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.evrilix.collect.plus.data.dataOperation.FormDataOperation;
import com.evrilix.collect.plus.data.dataOperation.QueryDataOperation;
import com.evrilix.collect.plus.data.dataOperation.ResponseDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IFormDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IQueryDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IResponseDataOperation;
import com.evrilix.collect.plus.data.model.MonitorValue;
import com.evrilix.collect.plus.data.model.Query;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.data.network.DownloadAndUploadResponse;
import com.evrilix.collect.plus.data.network.interfaces.IDownloadAndUploadResponse;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.NetworkUtils;
import com.evrilix.collect.plus.util.NotificationUtils;
import com.evrilix.collect.plus.util.TimeUtils;

import io.realm.RealmResults;
import io.realm.Realm;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

/**
 * Download baseline service
 * 1. This service can be called to download baseline data from server in two ways. i.e
 * (a) Pass an intent with questionId -> In this case it will download data for that particular question
 * (b) No questionId -> In this case it will search through the monitoring question list and download data for each of those questions iteratively
 */
public class BaselineDownloadServiceIterative extends IntentService {
    /**
     * Keys of the form ids in each request object and in every payload rebuilt from it.
     */
    public static final String BASELINE_FORM_ID = "baselineFormId";
    public static final String MONITORING_FORM_ID = "monitoringFormId";
    /**
     * Set true when an intent begins to be handled and cleared in stopService, so other code can
     * tell whether a download is under way.
     */
    public static boolean IS_BASELINE_DOWNLOAD_SERVICE_RUNNING = false;
    private static final String TAG = "BaselineDownloadServiceIterative";
    private static final String DISPLAY_VALUES = "displayValues";
    private static final String IS_COUNT_REQUIRED = "isCountRequired";
    private static final String MAX_RESPONSE_TIMESTAMP = "maxResponseTimeStamp";
    private static final String MAX_RESPONSE_TIMESTAMP_COUNT = "maxResponseTimeStampCount";
    private static final String QUERIES = "queries";
    private static final String RESPONSE_PAGE_LENGTH = "responsePageLength";
    private IFormDataOperation mFormDataOperation;
    private IQueryDataOperation mQueryDataOperation;
    private IResponseDataOperation mResponseDataOperation;
    private IDownloadAndUploadResponse mDownloadAndUploadResponse;
    /**
     * Opened for each handled intent in onHandleIntent and closed in stopService; the three data
     * operations built there hold it, so none of them may be used after the stop.
     */
    private Realm realm;
    /**
     * Start id of the intent being handled, or -1 for a null intent; stopSelf with -1 stops the
     * service regardless of later starts, as the no-argument form does.
     */
    private int handledStartId;

    public BaselineDownloadServiceIterative() {
        super("BaselineDownloadServiceIterative");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start puts the service in the foreground with a fixed notification id before the
        // intent is queued.
        NotificationManager notificationManager = (NotificationManager) getBaseContext().getSystemService(NOTIFICATION_SERVICE);
        int NOTIFICATION_ID = 2019;
        startForeground(NOTIFICATION_ID, NotificationUtils.getNotification(getBaseContext(), notificationManager)); // Starting Service as foreground Service
        // The start id rides on the intent, so that stopService stops the service only when no
        // later start is queued.
        if (intent != null) intent.putExtra("startId", startId);
        // IntentService queues the intent, which now carries its start id, for onHandleIntent on
        // its single worker thread.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onHandleIntent(final Intent intent) {
        // Realm instances are bound to their thread, so one is opened here on the worker thread
        // for each handled intent.
        realm = Realm.getDefaultInstance();
        handledStartId = intent != null ? intent.getIntExtra("startId", -1) : -1;
        mFormDataOperation = new FormDataOperation(realm);
        mResponseDataOperation = new ResponseDataOperation(realm);
        mQueryDataOperation = new QueryDataOperation(realm);
        mDownloadAndUploadResponse = new DownloadAndUploadResponse();
        IS_BASELINE_DOWNLOAD_SERVICE_RUNNING = true;

        // With no signed-in user or no network, the start ends at once, and stopService still
        // closes the Realm that was just opened.
        if (AppUtils.getCurrentUserId(this).isEmpty()) {
            stopService();
            return;
        }

        if (!NetworkUtils.hasConnection()) {
            stopService();
            return;
        }

        // A null intent gives an empty id and a missing extra gives null; both make
        // getMonitoringRequestList use every monitoring question.
        String questionId = intent != null ? intent.getStringExtra("questionId") : "";
        JsonArray requestsArray = getMonitoringRequestList(questionId); // Get monitoring request list either for one question or for all monitoring question
        downloadBaselineData(requestsArray);

    }

    /**
     * For each baseline/monitoring request, fetch the response count and then
     * call the api for fetching data iteratively
     */
    private void downloadBaselineData(JsonArray requestsArray) {
        // If user is not logged in , then stop the service
        if (TextUtils.isEmpty(AppUtils.getCurrentUserId(this))) {
            stopService();
            return;
        }
        int size = requestsArray.size();
        for (int i = 0; i < size; i++) {
            // The first build asks only for the count; buildRequestPayload fills and returns the
            // same object, so request and payload are one JsonObject whose members are overwritten
            // on each rebuild.
            JsonObject request = buildRequestPayload(requestsArray.get(i).getAsJsonObject(), 0, 0, true);
            // A count of -1 covers zero responses, a failed call or no user, and the pair is then
            // skipped.
            int count = getCount(request);
            if (count != -1) {
                JsonObject payload = buildRequestPayload(request, 0, count, false);
                // getResponsesAndQueries returns the next offset or -1. With a count of 1200 and
                // pages of 500, the calls return 500, then 1000, then -1 after the last 200.
                int offset = getResponsesAndQueries(payload, 0, count);
                do {
                    if (offset != -1) {
                        // The offset is not written into the payload; the rebuild re-reads the
                        // stored last response timestamp and the count of local responses at it,
                        // and the offset feeds only the progress event and the stop check.
                        payload = buildRequestPayload(payload, offset, count, false);
                        offset = getResponsesAndQueries(payload, offset, count);
                    }
                } while (offset != -1);
            }
        }
        // Reached after all pairs, or at once for an empty list, so the Realm is closed only after
        // the loop no longer needs it.
        stopService();
    }

    /**
     * Build request payload
     */
    private JsonObject buildRequestPayload(JsonObject request, int currentOffset, int totalCount, boolean isCountRequired) {
        // Without a user an empty object is returned; the callers' own user checks then give -1
        // before it is sent.
        if (TextUtils.isEmpty(AppUtils.getCurrentUserId(this))) {
            return new JsonObject();
        }

        // A start event is posted on every build, so listeners get one notice for the count
        // request, with a total of zero, and one for each page.
        postEvent("BaselineDownloadServiceStart", request.get(BASELINE_FORM_ID).getAsString(), request.get(MONITORING_FORM_ID).getAsString(), currentOffset, totalCount);
        Date maxResponseTimeStamp = getResponseDateTimestampForRequest(request.get(BASELINE_FORM_ID).getAsString(), request.get(MONITORING_FORM_ID).getAsString());
        // Active queries stored for the pair are sent as objectId and updatedAt entries; the array
        // is empty when there are none.
        RealmResults<Query> activeQueryList = mQueryDataOperation.getActiveQueries(request.get(BASELINE_FORM_ID).getAsString(), request.get(MONITORING_FORM_ID).getAsString());
        JsonArray activeQueryListJsonArray = new JsonArray();
        if (activeQueryList.size() > 0) {
            for (Query query : activeQueryList) {
                JsonObject obj = new JsonObject();
                obj.addProperty("objectId", query.getObjectId());
                obj.addProperty("updatedAt", TimeUtils.getISOStringFromDate(query.getUpdatedAt()));
                activeQueryListJsonArray.add(obj);
            }
        }
        request.add(QUERIES, activeQueryListJsonArray);
        // addProperty replaces an existing member, so a rebuilt object carries this call's page
        // length, device id and count flag.
        request.addProperty(RESPONSE_PAGE_LENGTH, getSizeLimitForRequest());
        request.addProperty("deviceId", AppUtils.getDeviceId(this));
        request.addProperty(IS_COUNT_REQUIRED, isCountRequired);
        // With a stored timestamp, the payload also carries how many local responses of the
        // baseline form have that timestamp; otherwise it carries the Unix epoch with a count of
        // zero.
        if (maxResponseTimeStamp != null) {
            request.addProperty(MAX_RESPONSE_TIMESTAMP, TimeUtils.getISOStringFromDate(maxResponseTimeStamp));
            int count = mResponseDataOperation.getResponsesForLastUpdatedResponseTimestampForBaselineDownload(request.get(BASELINE_FORM_ID).getAsString(), maxResponseTimeStamp).size();
            request.addProperty(MAX_RESPONSE_TIMESTAMP_COUNT, count);
        } else {
            request.addProperty(MAX_RESPONSE_TIMESTAMP, "1970-01-01T00:00:00.000+0000");
            request.addProperty(MAX_RESPONSE_TIMESTAMP_COUNT, 0);
        }
        return request;
    }

    /**
     * Get count of responses
     */
    private int getCount(JsonObject request) {
        if (TextUtils.isEmpty(AppUtils.getCurrentUserId(this))) {
            return -1;
        }
        try {
            // A blocking call on the worker thread; a result or count member that is missing
            // throws, and the catch gives -1.
            JsonObject response = mDownloadAndUploadResponse.downloadBaselineResponsesBlocking(request).getAsJsonObject("result");
            if (response.has(QUERIES)) {
                // The Gson array is parsed again from its JSON text into an org.json JSONArray,
                // the type that the query save takes.
                JSONArray queries = new JSONArray(response.get(QUERIES).toString());
                if (queries.length() > 0) {
                    mQueryDataOperation.saveQueryJSONArray(queries);
                    mQueryDataOperation.resetUpdatedAtIfThereAreNewQueries(request.get(BASELINE_FORM_ID).getAsString(), request.get(MONITORING_FORM_ID).getAsString());
                }
            }
            int count = response.get("count").getAsInt();
            // A count of zero or below also maps to -1, so the caller skips a pair that has
            // nothing to fetch.
            if (count > 0) {
                return count;
            } else {
                return -1;
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "*** FunctionName: buildRequestPayload: Error occurred : ", e);
        }
        return -1;
    }

    /**
     * Download the responses and queries and saves into the realm
     */
    private int getResponsesAndQueries(JsonObject request, int currentOffset, int totalCount) {
        if (TextUtils.isEmpty(AppUtils.getCurrentUserId(this))) {
            return -1;
        }
        try {
            // Unlike getCount, this needs both the queries and the responses members; a result
            // without them throws, and the catch ends paging for the pair with -1.
            JsonObject uploadResult = mDownloadAndUploadResponse.downloadBaselineResponsesBlocking(request).getAsJsonObject("result");
            JSONArray queries = new JSONArray(uploadResult.get(QUERIES).toString());
            if (queries.length() > 0) {
                mQueryDataOperation.saveQueryJSONArray(queries);
                mQueryDataOperation.resetUpdatedAtIfThereAreNewQueries(request.get(BASELINE_FORM_ID).getAsString(), request.get(MONITORING_FORM_ID).getAsString());
            }
            // The server's batch timestamp, when present and non-empty, is stored on the questions
            // of this form pair.
            if (uploadResult.has("maxBatchTimeStamp")) {
                String maxBatchTimestampFromServer = uploadResult.get("maxBatchTimeStamp").getAsString();
                if (maxBatchTimestampFromServer != null && !maxBatchTimestampFromServer.isEmpty()) {
                    mQueryDataOperation.updateMaximumBatchTimestampInQuestions(maxBatchTimestampFromServer, request.get(BASELINE_FORM_ID).getAsString(), request.get(MONITORING_FORM_ID).getAsString());
                }
            }
            JSONArray responses = new JSONArray(uploadResult.get("responses").toString());
            if (responses.length() > 0) {
                mResponseDataOperation.saveResponseJSONArray(responses);
                // Paging goes on while the responses saved so far stay below the count: offset 500
                // plus 500 gives 1000, and offset 1000 plus 200 against 1200 gives -1.
                if (responses.length() + currentOffset < totalCount) {
                    return currentOffset + responses.length();
                } else {
                    return -1;
                }
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "*** FunctionName: buildRequestPayload: Error occurred : ", e);
            return -1;
        }
        // An empty page of responses also ends paging, even when the count has not been reached.
        return -1;
    }

    /**
     * Builds the list of baseline and monitoring form id requests with their display values,
     * either for the given question or for all monitoring questions
     */
    private JsonArray getMonitoringRequestList(String questionId) {
        /* Batch request format. */
        JsonArray monitoringRequestList = new JsonArray();
        // A given question id yields at most one request; an unknown question, or one whose
        // monitor has no form id, yields an empty list, and downloadBaselineData then just stops.
        if (questionId != null && !questionId.isEmpty()) {
            Question question = mFormDataOperation.getQuestionById(questionId);
            if (question != null && question.getMonitor() != null && question.getMonitor().getFormId() != null && !question.getMonitor().getFormId().isEmpty()) {
                JsonObject request = new JsonObject();
                request.addProperty(BASELINE_FORM_ID, question.getMonitor().getFormId());
                request.addProperty(MONITORING_FORM_ID, question.getFormId());

                // Display values keep only the non-empty question ids of the monitor's display
                // values.
                JsonArray displayValues = new JsonArray();
                if (question.getMonitor().getDisplayValues() != null && !question.getMonitor().getDisplayValues().isEmpty()) {
                    for (MonitorValue value : question.getMonitor().getDisplayValues()) {
                        if (value.getQuestionId() != null && !value.getQuestionId().isEmpty()) {
                            displayValues.add(value.getQuestionId());
                        }
                    }
                }
                request.add(DISPLAY_VALUES, displayValues);
                monitoringRequestList.add(request);
            }
        } else {
            RealmResults<Question> monitoringQuestionList = mFormDataOperation.getMonitoringQuestions();
            LogUtils.d(TAG, "*** FunctionName: getMonitoringRequests() Monitoring question size: " + monitoringQuestionList.size());
            for (Question question : monitoringQuestionList) {
                if (question != null && question.getMonitor() != null && question.getMonitor().getFormId() != null && !question.getMonitor().getFormId().isEmpty()) {
                    JsonObject request = new JsonObject();
                    request.addProperty(BASELINE_FORM_ID, question.getMonitor().getFormId());
                    request.addProperty(MONITORING_FORM_ID, question.getFormId());

                    JsonArray displayValues = new JsonArray();
                    if (question.getMonitor().getDisplayValues() != null && !question.getMonitor().getDisplayValues().isEmpty()) {
                        for (MonitorValue value : question.getMonitor().getDisplayValues()) {
                            if (value.getQuestionId() != null && !value.getQuestionId().isEmpty()) {
                                displayValues.add(value.getQuestionId());
                            }
                        }
                    }
                    request.add(DISPLAY_VALUES, displayValues);
                    // JsonArray.contains compares with equals and JsonObject compares members, so
                    // questions with the same pair and display values add one request, while
                    // different display values still add separate ones.
                    if (!monitoringRequestList.contains(request)) {
                        monitoringRequestList.add(request);
                    }
                }
            }
        }
        return monitoringRequestList;
    }

    /**
     * Gets response date timestamp for each request
     */
    private Date getResponseDateTimestampForRequest(String baselineId, String monitoringId) {
        // Only the first question found for the pair is read; the result is null when there is
        // none, when it has no monitor, or when its timestamp is unset.
        RealmResults<Question> monitoringQuestionList = mQueryDataOperation.getQuestionsWithBaselineAndMonitoringFormId(baselineId, monitoringId);
        LogUtils.d(TAG, "*** FunctionName: getResponseDateTimestampForRequest: Monitoring question size : " + monitoringQuestionList.size());
        Date date;
        if (monitoringQuestionList.size() > 0) {
            Question question = monitoringQuestionList.first();
            LogUtils.d(TAG, "*** FunctionName: getResponseDateTimestampForRequest: Monitoring question : " + question);
            if (question.getMonitor() != null) {
                date = question.getMonitor().getLastResponseTimeStamp();
                return date;
            }
        }
        return null;
    }

    /**
     * Get response limit of page length on the basis of network connection
     */
    private int getSizeLimitForRequest() {
        int sizeLimitForRequest;
        // Page length follows the network type name; for example, HSPAP gives 200 and any name not
        // listed gives 100.
        switch (NetworkUtils.getNetworkConnectedInfo(this)) {
            case "Wifi":
                sizeLimitForRequest = 500;
                break;
            case "LTE":
                sizeLimitForRequest = 400;
                break;
            case "HSPA":
            case "HSDPA":
            case "HSUPA":
            case "HSPAP":
                sizeLimitForRequest = 200;
                break;
            case "EDGE":
            case "GPRS":
            case "CDMA":
                sizeLimitForRequest = 50;
                break;
            default:
                sizeLimitForRequest = 100;
                break;
        }
        return sizeLimitForRequest;
    }

    private void postEvent(String status, String baselineFormId, String monitoringFormId, int currentDownloadCount, int totalDownloadCount) {
        // Each event goes to the default EventBus with the status, the form ids and the current
        // and total counts.
        EventBus.getDefault().post(new BaselineDownloadServiceEvent(status, baselineFormId, monitoringFormId, currentDownloadCount, totalDownloadCount));
    }

    private void stopService() {
        // The flag is cleared and the Realm closed before the stop event is posted. That event
        // carries empty form ids and zero counts. Stopping with the handled start's id leaves the
        // service running for a start queued meanwhile, e.g. one for a single question.
        IS_BASELINE_DOWNLOAD_SERVICE_RUNNING = false;
        realm.close();
        postEvent("BaselineDownloadServiceStop", "", "", 0, 0);
        stopSelf(handledStartId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
