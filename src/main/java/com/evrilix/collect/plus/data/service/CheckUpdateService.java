/*
 * Runs as a foreground service and does several server tasks in one pass once a connection is
 * confirmed. When the last recorded update check is a day old or more, it fetches the latest
 * update record into preferences and asks the server for the user with the stored token. On every
 * online pass it also refreshes config keys, uploads pending response validation errors and stores
 * feature compatibility records. Network subscriptions are held in mCompositeDisposable, which
 * onDestroy disposes.
 */
package com.evrilix.collect.plus.data.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.evrilix.collect.plus.data.dataOperation.ResponseDataOperation;
import com.evrilix.collect.plus.data.model.FeatureCompatibility;
import com.evrilix.collect.plus.data.model.ResponseValidationError;
import com.evrilix.collect.plus.data.network.CheckUpdateStatus;
import com.evrilix.collect.plus.data.network.DownloadAndUpdateUser;
import com.evrilix.collect.plus.data.network.DownloadAndUploadResponse;
import com.evrilix.collect.plus.data.network.DownloadForms;
import com.evrilix.collect.plus.data.network.Exception.RestException;
import com.evrilix.collect.plus.data.network.interfaces.IDownloadAndUploadResponse;
import com.evrilix.collect.plus.data.network.interfaces.IDownloadForms;
import com.evrilix.collect.plus.util.AppConstantUtils;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.NetworkUtils;
import com.evrilix.collect.plus.util.NotificationUtils;
import com.evrilix.collect.plus.util.ParseUtils;
import com.evrilix.collect.plus.util.PreferenceUtils;
import com.evrilix.collect.plus.util.listener.IListener;
import com.evrilix.collect.plus.util.view.ParseConfigUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.realm.Realm;

import java.util.List;

public class CheckUpdateService extends IntentService {

  public static final String UPDATE_LAST_CHECKED = "update_last_checked";
  public static final String VERSION_CODE = "versionCode";
  public static final String IS_MANDATORY = "isMandatory";
  private static final String TAG = "CheckUpdateService";

  IDownloadAndUploadResponse downloadAndUploadResponse = new DownloadAndUploadResponse();
  IDownloadForms downloadForms = new DownloadForms();

  public CheckUpdateService() {
    super(CheckUpdateService.class.getSimpleName());
  }

  /**
   * Handles the update query reply by reading the first entry of results and saving its fields in
   * preferences. A field missing from the entry is saved as 0, false or empty.
   */
  private IListener<JsonObject> listener = new IListener<JsonObject>() {
    @Override
    public void onSuccess(JsonObject jsonObject) {
      // A null reply, a missing results array or an empty one changes no preference, including
      // UPDATE_LAST_CHECKED, so the next pass asks again.
      if (jsonObject == null || jsonObject.getAsJsonArray("results") == null
          || jsonObject.getAsJsonArray("results").size() == 0) {
        LogUtils.d(TAG, "No updates found");
      } else {
        JsonArray resultsJsonArray = jsonObject.getAsJsonArray("results");
        // Results beyond index 0 are ignored.
        JsonObject jsonUpdate = resultsJsonArray.get(0).getAsJsonObject();

        if (jsonUpdate == null) {
          LogUtils.d(TAG, "*** FunctionName: onSuccess(): No updates found");
          return;
        }

        String updateDetails = "";
        int updateVersion = 0;
        boolean isMandatory = false;
        String updateName = "";

        if (jsonUpdate.get("versionCode") != null) {
          updateVersion = jsonUpdate.get("versionCode").getAsInt();
        }

        if (jsonUpdate.get("isMandatory") != null) {
          isMandatory = jsonUpdate.get("isMandatory").getAsBoolean();
        }

        if (jsonUpdate.get("details") != null) {
          updateDetails = jsonUpdate.get("details").getAsString();
        }

        if (jsonUpdate.get("versionName") != null) {
          updateName = jsonUpdate.get("versionName").getAsString();
        }

        // store values in SP
        PreferenceUtils
            .setSharedPreferences(CheckUpdateService.this, "update_details",
                updateDetails);

        PreferenceUtils
            .setSharedPreferencesInteger(CheckUpdateService.this, "update_version",
                updateVersion);

        PreferenceUtils
            .setSharedPreferencesBoolean(CheckUpdateService.this, "update_mandatory",
                isMandatory);

        PreferenceUtils
            .setSharedPreferences(CheckUpdateService.this, "update_name", updateName);

        // Saving the time only after a usable reply is what lets onHandleIntent skip the update
        // check for the next 24 hours.
        PreferenceUtils
            .setSharedPreferencesLong(CheckUpdateService.this, UPDATE_LAST_CHECKED,
                System.currentTimeMillis());
      }
    }

    @Override
    public void onFailure(String error) {
      LogUtils.d(TAG, error);
    }

    @Override
    public void onFailure(int errorId) {
      LogUtils.d(TAG, getString(errorId));
    }
  };
  CompositeDisposable mCompositeDisposable = new CompositeDisposable();
  DownloadAndUpdateUser mDownloadAndUpdateUser = new DownloadAndUpdateUser();

  /**
   * Calls startForeground with the placeholder notification on each start command, before handing
   * the intent to the IntentService queue.
   */
  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    NotificationManager notificationManager =
        (NotificationManager) getBaseContext()
            .getSystemService(Context.NOTIFICATION_SERVICE);

    Notification notification = NotificationUtils
        .getNotification(getBaseContext(), notificationManager);

    startForeground(AppConstantUtils.PLACEHOLDER_NOTIFICATION_ID, notification);

    return super.onStartCommand(intent, flags, startId);
  }

  @Override
  protected void onHandleIntent(final Intent workIntent) {
    // A connection and a reachable network are both required. stopService here only disposes
    // subscriptions; it does not call stopSelf.
    if (!NetworkUtils.hasConnection()) {
      stopService();
      return;
    }
    if (!NetworkUtils.isOnline()) {
      stopService();
      return;
    }

    // Get current time
    long currentTime = System.currentTimeMillis();
    // Subtract 24 hours (in milliseconds) from current time
    long yesterdayTime = currentTime - (24 * 60 * 60 * 1000);
    // If last checked time before yesterday
    long lastChecked = PreferenceUtils
        .getSharedPreferencesLong(this, UPDATE_LAST_CHECKED);
    // For example, a last check at 10:00 yesterday and a current time of 11:00 today give a
    // yesterdayTime of 11:00 yesterday, so 10:00 <= 11:00 and the check runs.
    if (lastChecked <= yesterdayTime) {
      CheckUpdateStatus checkUpdateStatus = new CheckUpdateStatus();
      checkUpdateStatus.checkForUpdates(listener);
      checkIfValidSessionTokenFromServer();
    }

    // These three run on every online pass regardless of the daily gate. The two that depend on
    // the account return early when no auth token is stored.
    fetchParseConfig();
    sendErrorReports();
    getFeatureCompatibility();

  }

  /**
   * Downloads the feature map for a fixed app version string and writes it with
   * createOrUpdateAllFromJson, so records with an existing primary key are replaced rather than
   * duplicated.
   */
  private void getFeatureCompatibility() {
    if (isSessionTokenInvalid()) {
      return;
    }

    Realm realm = Realm.getDefaultInstance();

    mCompositeDisposable.add(downloadForms.getAppFeatureMap("2.4.38")
        .subscribe(jsonArray -> {
          realm.executeTransaction(realm1 -> realm1.createOrUpdateAllFromJson(FeatureCompatibility.class, jsonArray));

          // The Realm opened in this method is closed by whichever callback runs, success or
          // error; the isClosed check prevents a second close.
          if (!realm.isClosed()) {
            realm.close();
          }
        }, throwable -> {
          if (throwable instanceof RestException) {
            LogUtils.sendCrashlyticsLogError(throwable);
          }
          if (!realm.isClosed()) {
            realm.close();
          }
        }));

  }

  /**
   * Needs no session check; ParseConfigUtils applies the returned keys, and failures go to crash
   * reporting.
   */
  private void fetchParseConfig() {
    mCompositeDisposable.add(mDownloadAndUpdateUser
        .downloadParseConfig()
        .subscribe(jsonObject -> {
              ParseConfigUtils.updateAllKeys(this, jsonObject);
            },
            LogUtils::sendCrashlyticsLogError));
  }

  private void sendErrorReports() {
    if (isSessionTokenInvalid()) {
      return;
    }
    Realm realm = Realm.getDefaultInstance();
    LogUtils.d(TAG, "*** FunctionName: sendErrorReports() called");

    ResponseDataOperation responseDataOperation = new ResponseDataOperation(realm);

    // The errors are copied out of Realm so Gson can serialise them and the callback can read them
    // without a live query.
    List<ResponseValidationError> scopedValidationErrors = realm
        .copyFromRealm(responseDataOperation.getUnSyncedResponseValidationErrors());

    if (!scopedValidationErrors.isEmpty()) {

      JsonObject body = new JsonObject();
      body.add("logs",
          ParseUtils.gsonRealm().toJsonTree(scopedValidationErrors.toArray(), ResponseValidationError[].class));

      mCompositeDisposable.add(downloadAndUploadResponse.saveResponseValidationErrors(body)
          .subscribe(responseValidationErrorsOfServer -> {
            LogUtils.d(TAG, "*** FunctionName: sendErrorReports() success");

            // Collects the response ids of the uploaded errors into an array for the in query.
            // blockingGet does no waiting on I/O here, because the source is an in-memory list.
            String[] errorIds = new String[scopedValidationErrors.size()];

            Observable.fromIterable(scopedValidationErrors)
                .map(ResponseValidationError::getResponseId)
                .toList()
                .blockingGet()
                .toArray(errorIds);

            // Deletion matches on responseId, so every stored error with an uploaded response id
            // is removed, not only the rows that were copied.
            realm.executeTransaction(realm1 -> realm1.where(ResponseValidationError.class)
                .in("responseId", errorIds)
                .findAll()
                .deleteAllFromRealm());

            if (!realm.isClosed()) {
              realm.close();
            }
          }, throwable -> {
            // Failures that are not RestException close the Realm without being reported.
            if (throwable instanceof RestException) {
              LogUtils.sendCrashlyticsLogError(throwable);
            }

            if (!realm.isClosed()) {
              realm.close();
            }
          }));
    } else {
      // With nothing to send, the Realm is closed here, because no callback will run.
      realm.close();
    }
  }

  /**
   * A missing or empty stored auth token counts as invalid; no server call is made to decide this.
   */
  private boolean isSessionTokenInvalid() {
    return TextUtils.isEmpty(AppUtils.getUserAuthToken(CheckUpdateService.this));
  }

  /**
   * Disposing cancels any pending subscription held in mCompositeDisposable.
   */
  private void stopService() {
    if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
      mCompositeDisposable.dispose();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
      mCompositeDisposable.dispose();
    }
  }

  /**
   * The user reply is ignored; only a failure is logged, through crash reporting.
   */
  private void checkIfValidSessionTokenFromServer() {
    if (isSessionTokenInvalid()) {
      return;
    }
    mCompositeDisposable.add(mDownloadAndUpdateUser
        .getUser(AppUtils.getUserAuthToken(CheckUpdateService.this))
        .subscribe(jsonObject -> {
        }, LogUtils::sendCrashlyticsLogError));
  }
}
