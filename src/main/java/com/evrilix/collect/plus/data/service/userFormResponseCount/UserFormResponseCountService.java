/*
 * Foreground IntentService that sends the id pair of every live local form to the server in one
 * request and merges the returned response counts into the stored Form records. Each run ends
 * through stopService, which releases the Realm and subscriptions and posts a
 * UserFormResponseCountStopEvent, with an empty error string on success.
 */
package com.evrilix.collect.plus.data.service.userFormResponseCount;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.dataOperation.FormDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IFormDataOperation;
import com.evrilix.collect.plus.data.model.Form;
import com.evrilix.collect.plus.data.network.DownloadForms;
import com.evrilix.collect.plus.data.network.interfaces.IDownloadForms;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.NetworkUtils;
import com.evrilix.collect.plus.util.NotificationUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.realm.RealmResults;
import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;

public class UserFormResponseCountService extends IntentService {

    public static final String TAG = UserFormResponseCountService.class.getSimpleName();
    /**
     * Opened in onHandleIntent and shared with the response callback; stopService closes it.
     */
    private Realm realm;
    private CompositeDisposable compositeDisposable;

    public UserFormResponseCountService() {
        super(TAG);
    }

    /**
     * Promotes the service to the foreground with its notification on every start, before the
     * intent is queued for onHandleIntent.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationManager notificationManager;
        notificationManager = (NotificationManager) getBaseContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // 2019 is the id of the foreground notification; reusing it elsewhere would replace that
        // notification.
        startForeground(2019, NotificationUtils.getNotification(getBaseContext(), notificationManager));
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        realm = Realm.getDefaultInstance();
        compositeDisposable = new CompositeDisposable();
        // A missing user and missing connectivity both end the run with the same
        // internet-unavailable message.
        if (AppUtils.getCurrentUserId(this).isEmpty()) {
            stopService(getString(R.string.internet_connection_unavailable));
            return;
        }
        if (!NetworkUtils.hasConnection()) {
            stopService(getString(R.string.internet_connection_unavailable));
            return;
        }
        getResponseCountsForForm();
    }

    private void getResponseCountsForForm() {
        IFormDataOperation formRealm = new FormDataOperation(realm);
        IDownloadForms downloadForms = new DownloadForms();
        // Only live forms are counted; an empty result ends the run with "No forms available" and
        // no network call.
        RealmResults<Form> userAllForms = formRealm.getLiveForms(realm);
        int formsLength = userAllForms.size();
        if (formsLength <= 0) {
            stopService("No forms available");
            return;
        }
        JsonArray formsResponseCountArray = new JsonArray();
        for (int i = 0; i < formsLength; i++) {
            Form userForm = userAllForms.get(i);
            // Invalid or null entries are skipped, so three live forms with one deleted give a
            // "forms" array of two objects.
            if (userForm != null && userForm.isValid()) {
                // get responseCountObject
                JsonObject formResponseCountObject = new JsonObject();
                formResponseCountObject.addProperty("objectId", userForm.getObjectId());
                formResponseCountObject.addProperty("formId", userForm.getFormId());
                formsResponseCountArray.add(formResponseCountObject);
            }
        }

        JsonObject formResponseObject = new JsonObject();
        formResponseObject.add("forms", formsResponseCountArray);
        LogUtils.d(TAG, "*** FunctionName:  getResponseCountsForForm() :Form response count object : " + formResponseObject);
        // The subscription is held in the composite so stopService can dispose it; each branch
        // ends with stopService.
        compositeDisposable.add(downloadForms.getFormsResponseCount(formResponseObject)
                .subscribe(formsResponseCounts -> {
                    // createOrUpdateAllFromJson merges the returned array into existing Form rows
                    // by primary key rather than adding duplicates.
                    realm.executeTransaction(r -> r.createOrUpdateAllFromJson(Form.class, formsResponseCounts));
                    // An empty error string signals success to event subscribers.
                    stopService("");
                }, e -> {
                    LogUtils.e(TAG, "*** FunctionName: getResponseCountsForForm: ", e);
                    stopService(e.toString());
                }));
    }

    /**
     * Safe to call more than once: the Realm and disposables are released only if still open, and
     * the stop event is posted before stopSelf.
     */
    private void stopService(String error) {
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
        // stop service
        EventBus.getDefault()
                .post(new UserFormResponseCountStopEvent(error));
        stopSelf();
    }
}
