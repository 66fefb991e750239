/*
 * Runs as a foreground service that builds, for each resurvey-enabled form of the current user, an
 * entry with the form's ids, the latest local response update time and a count. When a "formId"
 * extra is given, only that form is included. The entries go to the server together with a
 * configurable client list, and the JSON array that comes back is written into Form records. Every
 * exit goes through stopService, which disposes the subscriptions, posts a non-sticky
 * FlaggedResponseCountStopEvent with an empty error on success, and stops the service. The Realm
 * opened in getFlaggedResponseCounts is closed inside whichever subscribe callback runs.
 */
package com.evrilix.collect.plus.data.service.flaggedResponseCountService;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.dataOperation.FormDataOperation;
import com.evrilix.collect.plus.data.dataOperation.ResponseDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IFormDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IResponseDataOperation;
import com.evrilix.collect.plus.data.model.Form;
import com.evrilix.collect.plus.data.network.DownloadAndUploadResponse;
import com.evrilix.collect.plus.data.network.interfaces.IDownloadAndUploadResponse;
import com.evrilix.collect.plus.util.AppConstantUtils;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.NetworkUtils;
import com.evrilix.collect.plus.util.NotificationUtils;
import com.evrilix.collect.plus.util.TimeUtils;
import com.evrilix.collect.plus.util.view.ParseConfigUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.realm.RealmResults;
import io.realm.Realm;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class FlaggedResponseCountService
        extends IntentService {

    public static final String TAG = FlaggedResponseCountService.class.getSimpleName();
    /**
     * Assigned only when an intent carries the extra, so a value from an earlier intent stays in
     * place for later intents handled by the same instance.
     */
    private String mFormId;
    /**
     * Created on each run of getFlaggedResponseCounts and disposed in stopService.
     */
    private CompositeDisposable mDisposable;

    public FlaggedResponseCountService() {
        super(TAG);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationManager notificationManager =
                (NotificationManager) getBaseContext().getSystemService(NOTIFICATION_SERVICE);
        // Moves the service to the foreground on every start command, before the intent is queued
        // for the worker thread.
        startForeground(AppConstantUtils.PLACEHOLDER_NOTIFICATION_ID,
                        NotificationUtils.getNotification(getBaseContext(), notificationManager));
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Both early checks stop the service with the same message before any Realm is opened.
        if (AppUtils.getCurrentUserId(FlaggedResponseCountService.this).isEmpty()) {
            stopService(getString(R.string.internet_connection_unavailable));
            return;
        }

        if (!NetworkUtils.hasConnection()) {
            stopService(getString(R.string.internet_connection_unavailable));
            return;
        }

        // The intent may be null, in which case the filter field is left as it was.
        if (intent != null) {
            if (intent.hasExtra("formId")) {
                mFormId = intent.getStringExtra("formId");
            }
        }

        getFlaggedResponseCounts();
    }

    private void getFlaggedResponseCounts() {
        Realm realm = Realm.getDefaultInstance();
        IFormDataOperation formDataOperation = new FormDataOperation(realm);
        IResponseDataOperation responseDataOperation = new ResponseDataOperation(realm);
        IDownloadAndUploadResponse downloadResponse = new DownloadAndUploadResponse();

        mDisposable = new CompositeDisposable();
        RealmResults<Form> resurveyEnabledForms = formDataOperation.getResurveyEnabledForms(realm,
                                                                                            AppUtils.getCurrentUserId(this));

        // A null or empty id keeps every resurvey-enabled form; otherwise the results are narrowed
        // to the matching form.
        if (null != mFormId && !mFormId.isEmpty()) {
            resurveyEnabledForms = resurveyEnabledForms.where()
                    .equalTo("formId", mFormId)
                    .findAll();
        }
        JsonObject formCountJsonObject;
        // Taken after filtering; invalid forms skipped below mean formDataArray can hold fewer
        // entries than this count.
        int formCount = resurveyEnabledForms.size();
        Date lastUpdatedResponseTimestamp;

        // Array to hold the form data
        JsonArray formDataArray = new JsonArray();
        for (int i = 0; i < formCount; i++) {
            formCountJsonObject = new JsonObject();
            Form form = resurveyEnabledForms.get(i);
            // A null or no longer valid form adds no entry, and the JsonObject made for it is
            // dropped.
            if (form == null || !form.isValid()) {
                continue;
            }

            String formId = form.getFormId();

            formCountJsonObject.addProperty("objectId", form.getObjectId());
            formCountJsonObject.addProperty("formId", formId);
            lastUpdatedResponseTimestamp = responseDataOperation.getLastUpdatedResponseTimestamp(formId);
            // A form with no stored responses is sent with the epoch start and a count of 0, so
            // every form entry carries both keys.
            if (lastUpdatedResponseTimestamp != null) {
                formCountJsonObject.addProperty("maximumUpdatedAt",
                                                TimeUtils.getISOStringFromDate(lastUpdatedResponseTimestamp));
                formCountJsonObject.addProperty("maximumUpdatedAtCount",
                                                responseDataOperation.getSkipCountWithMaximumUpdatedAt(formId,
                                                                                                       lastUpdatedResponseTimestamp, realm));
            } else {
                formCountJsonObject.addProperty("maximumUpdatedAt", "1970-01-01T00:00:00Z");
                formCountJsonObject.addProperty("maximumUpdatedAtCount", 0);
            }

            formDataArray.add(formCountJsonObject);
        }

        // Get the json object of the list
        JsonObject jsonBody = new JsonObject();
        jsonBody.add("formData", formDataArray);
        // The config value must be JSON array text; any other text makes the parse or
        // getAsJsonArray throw before a request is made.
        String flaggedResponseClients = ParseConfigUtils.getString(this, "flaggedResponseClients",
                                                                   "[\"android\",\"baselineUpload\",\"webservice\"]");
        jsonBody.add("clients", new JsonParser().parse(flaggedResponseClients).getAsJsonArray());
        // For example
        // {"formData":[{"objectId":"a","formId":"f","maximumUpdatedAt":"1970-01-01T00:00:00Z","maximumUpdatedAtCount":0}],"clients":["android","baselineUpload","webservice"]}.
        LogUtils.d(TAG, "*** FunctionName:  getResponseCountsForForm() :Form response count object : " + jsonBody);

        // Download response counts
        mDisposable.add(downloadResponse.getFlaggedResponseCountForForms(jsonBody)
                                .subscribe(jsonArray -> {
                                               LogUtils.d(TAG, "*** FunctionName:  getFlaggedResponseCountForForms() :Success : " + jsonArray);
                                               // Each element of the returned array creates a Form
                                               // record or updates an existing one, in a single
                                               // transaction.
                                               realm.executeTransaction(r -> r.createOrUpdateAllFromJson(Form.class, jsonArray));
                                               // The Realm is closed on success before stopping and
                                               // on failure after stopping, so each run closes it
                                               // once.
                                               realm.close();
                                               stopService("");
                                           }, throwable -> {
                                               LogUtils.e(TAG, "*** FunctionName:  getFlaggedResponseCountForForms() :Failure : ",
                                                          throwable);
                                               stopService(throwable.toString());
                                               realm.close();
                                           }));
    }

    /**
     * Posted without sticky, so only subscribers registered at that moment receive it; an empty
     * error means success.
     */
    private void stopService(String error) {
        disposeCompositeDisposable();
        EventBus.getDefault().post(new FlaggedResponseCountStopEvent(error));
        stopSelf();
    }

    private void disposeCompositeDisposable() {
        // The null check covers the stops in onHandleIntent, which happen before any disposable
        // exists.
        if (null != mDisposable && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }
}
