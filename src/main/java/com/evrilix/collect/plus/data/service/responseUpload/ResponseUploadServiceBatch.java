/*
 * Uploads completed but unsynced survey responses from the local Realm database to the server in
 * capped batches, running as a foreground IntentService with a progress notification. For each
 * response id in turn it sends the audit zip if there is one, then each unsynced media answer one
 * at a time, then asks the server which media it already holds, and then posts the response
 * itself. Each step hands on to the next by a direct call or a network callback, and finishing or
 * skipping a response moves on to index i + 1 through uploadResponse(int, ...). A Realm is passed
 * along the chain, closed before each network call and reopened as a fresh default instance inside
 * the callback. After the last index, responses marked tried are checked with the server, and a
 * run ends in a stopService overload that may start the service again for the next batch.
 */
package com.evrilix.collect.plus.data.service.responseUpload;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.authentication.Authenticator;
import com.evrilix.collect.plus.configuration.BootstrapApplication;
import com.evrilix.collect.plus.data.dataOperation.AnswerDataOperation;
import com.evrilix.collect.plus.data.dataOperation.ResponseDataOperation;
import com.evrilix.collect.plus.data.dataOperation.RuleDataOperation;
import com.evrilix.collect.plus.data.dataOperation.UserDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IAnswerDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IResponseDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IRuleDataOperation;
import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.data.model.FileMetaData;
import com.evrilix.collect.plus.data.model.MediaAnswer;
import com.evrilix.collect.plus.data.model.RealmId;
import com.evrilix.collect.plus.data.model.RequestResponse;
import com.evrilix.collect.plus.data.model.Response;
import com.evrilix.collect.plus.data.model.StringList;
import com.evrilix.collect.plus.data.model.User;
import com.evrilix.collect.plus.data.model.VisibilityStatus;
import com.evrilix.collect.plus.data.network.DownloadAndUploadMedia;
import com.evrilix.collect.plus.data.network.DownloadAndUploadResponse;
import com.evrilix.collect.plus.data.network.interfaces.IDownloadAndUpdateMedia;
import com.evrilix.collect.plus.data.network.interfaces.IDownloadAndUploadResponse;
import com.evrilix.collect.plus.home.HomeActivity;
import com.evrilix.collect.plus.util.ActivityUtils;
import com.evrilix.collect.plus.util.AppConstantUtils;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.DeflateUtils;
import com.evrilix.collect.plus.util.ImageUtil;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.NetworkUtils;
import com.evrilix.collect.plus.util.listener.IListener;
import com.evrilix.collect.plus.util.view.ParseConfigUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Observable;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * onHandleIntent runs on the IntentService worker thread, but most of the chain continues inside
 * network callbacks after it returns, so the fields below hold the state of one run across
 * threads.
 */
public class ResponseUploadServiceBatch extends IntentService {
  static final String TAG = "ResponseUploadServiceBatch";
  private static final String RESPONSE_SYNC_CHANNEL_ID =
      "com.evrilix.collect.plus.notification.responseSync";

  /**
   * Static so other code can ask whether an upload run is active; it is set true at the start of
   * onHandleIntent and set false in both stopService overloads.
   */
  public static boolean IS_RESPONSE_UPLOAD_SERVICE_RUNNING = false;

  /**
   * The same id is used by startForeground, every progress update and hideNotification, so all
   * three act on one notification.
   */
  Integer notificationID = 100;
  /**
   * Default batch size, used when the remote config key "responseUploadBatchSize" gives no value.
   */
  public static int RESPONSE_UPLOAD_BATCH_SIZE = 10;
  /**
   * Read in restartService(Realm) before getResponseIdListState trims the id list to this length.
   */
  private int batchSize;
  /**
   * Set only in the success callback of a full response upload and never reset, so once one
   * response is posted in this instance, every later stop starts the response count service.
   */
  private boolean isResponseUploaded = false;
  /**
   * Reset to false at the start of each run; getResponseIdListState sets it when more responses
   * are pending than batchSize, and stopService(Realm) then starts another run instead of
   * stopping.
   */
  private boolean hasMoreResponses;

  /**
   * Holds the subscription of the generic file upload; a new one is created per run in
   * restartService(Realm), and only stopService(Realm) disposes it.
   */
  private CompositeDisposable compositeDisposable;
  private NotificationManager mNotificationManager;
  private ActivityUtils mActivityUtils;

  IResponseDataOperation mResponseDataOperation;
  private IAnswerDataOperation mAnswerDataOperation;
  private IRuleDataOperation mRuleDataOperation;
  /**
   * Both network clients are created with the service instance and reused for every response and
   * media file in a run.
   */
  private IDownloadAndUploadResponse mDownloadAndUploadResponse = new DownloadAndUploadResponse();
  private IDownloadAndUpdateMedia mDownloadAndUploadMedia = new DownloadAndUploadMedia();

  public ResponseUploadServiceBatch() {
    super("Response Upload Service");
  }

  /**
   * Promotes the service to the foreground with a notification that has no progress bar before the
   * intent is queued for onHandleIntent. An AbstractMethodError from startForeground is logged to
   * Crashlytics and swallowed so the start still goes on.
   */
  @Override public int onStartCommand(final Intent intent, final int flags, final int startId) {
    // Fetched before buildNotification so that on Android O and later the channel can be created
    // before the first notification is shown.
    mNotificationManager = (NotificationManager) getBaseContext().getSystemService(Context.NOTIFICATION_SERVICE);
    final Notification notification = buildNotification(0, 0, false);
    try {
      startForeground(notificationID, notification);
    } catch (final AbstractMethodError ex) {
      LogUtils.sendCrashlyticsLogError(ex);
    }
    return super.onStartCommand(intent, flags, startId);
  }

  @Override public void onDestroy() {
    super.onDestroy();
  }

  /**
   * Opens the one Realm the run starts with and binds the response, answer and rule data
   * operations to it. Only a current user with a verified phone gets an upload; a null user or an
   * unverified phone is logged and the run stops at once.
   */
  @Override protected void onHandleIntent(final Intent intent) {
    IS_RESPONSE_UPLOAD_SERVICE_RUNNING = true;
    mActivityUtils = new ActivityUtils(this);
    final Realm realm = Realm.getDefaultInstance();
    mResponseDataOperation = new ResponseDataOperation(realm);
    mAnswerDataOperation = new AnswerDataOperation(realm);
    mRuleDataOperation = new RuleDataOperation(realm);
    final User currentUser =
        new UserDataOperation(realm).getCurrentUser();
    if (currentUser != null && currentUser.isPhoneVerified()){
      // Tells listeners a run has begun; the matching stop broadcast comes from stopService.
      sendBroadcast("ResponseUploadServiceStart");
      mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
      restartService(realm);
    } else {
      LogUtils.e(TAG, "*** FunctionName: onHandleIntent: phone not verified " + currentUser);
      stopService(realm);
    }
  }

  /**
   * Starts one batch. With no connection, or with no completed unsynced response, it stops
   * straight away. Otherwise it builds the capped id list and starts the per-response loop at
   * index 0.
   */
  private void restartService(final Realm realm){
    compositeDisposable = new CompositeDisposable();
    if (!NetworkUtils.hasConnection()) {
        stopService(realm);
    } else {
      final RealmResults<Response> responses = mResponseDataOperation.getCompletedAndUnSyncedResponseAndSortDescendingOrder(realm);
      if (responses.size() == 0) {
        stopService(realm);
      } else {
        LogUtils.d(TAG, "*** FunctionName: getResponseListener(): onSuccess: responses size:: " + responses.size());
         // Cleared before getResponseIdListState, which may set it again for this batch.
         hasMoreResponses = false;
        // Example: with 25 pending valid responses and a batch size of 10, the list holds the
        // first 10 ids, hasMoreResponses becomes true, and stopService(Realm) starts a new run for
        // the rest.
        batchSize = ParseConfigUtils.getInt(this, "responseUploadBatchSize", RESPONSE_UPLOAD_BATCH_SIZE);
        uploadResponse(0, getResponseIdListState(responses), realm);
      }
    }
  }

  /**
   * Drives the outer loop over response ids. An empty current user id (logged out) or a lost
   * connection stops the run. An index inside the list updates the notification and starts the
   * audit step. An index past the end triggers the tried-response check, and the run stops here
   * only when that check had nothing to send.
   */
  void uploadResponse(final int i, final ArrayList<String> responses, final Realm realm) {
    if (AppUtils.getCurrentUserId(this).isEmpty()) {
      stopService(realm);
    }else if(NetworkUtils.hasConnection()) {
      if (i < responses.size()) {
        // Shown 1-based: for 10 responses and i = 0 the notification reads 1 of 10, while the
        // progress bar is at value - 1 = 0.
        sendNotification(responses.size(),i+1);
        uploadAudits(realm, responses, i);
      } else {
        // checkTriedResponses returns true when it has started an asynchronous server check whose
        // callback stops the service, so stopping here would end the run twice.
        if (!checkTriedResponses(realm)) {
          stopService(realm);
        }
      }
    }else{
      stopService(realm);


    }
  }

  /**
   * First step for a response. If it has no unsynced audits, it goes straight to media. Otherwise
   * a zip named after the response id is looked up in storage. A missing zip, or an oversized one
   * that fixZip cannot rebuild, skips the audit and goes on to media, so the audit stays unsynced
   * for a later run.
   */
  private void uploadAudits(final Realm realm, final ArrayList<String> responses, final int i) {
    LogUtils.d(TAG, "*** FunctionName: uploadAudits() called with: realm = ["
        + realm
        + "], responses = ["
        + responses
        + "], i = ["
        + i
        + "]");
    final RealmResults<MediaAnswer> audits =
        mAnswerDataOperation.getUnsyncedAudits(realm, responses.get(i));
    if (audits.isEmpty()) {
      uploadMedia(realm, responses, i);
    } else {
      File zipFile = ImageUtil.loadMediaFileFromStorage(this, responses.get(i));
      LogUtils.d(TAG, "*** FunctionName: uploadAudits() called with: zipfile = ["
          + (zipFile != null && zipFile.exists())
          + "]");
      boolean isFileValid = false;
      if(zipFile != null && zipFile.exists()){
        isFileValid = true;
        // Zips above 10 MB are rebuilt from the newest audits
        if(zipFile.length() > AppConstantUtils.MAX_FILE_SIZE_10_MB){
          isFileValid = fixZip(zipFile, responses.get(i));
        }
      }
      if(isFileValid){
        uploadZip(realm, responses, i);
      }else{
        uploadMedia(realm, responses, i);
      }
    }
  }

  /**
   * Rebuilds an oversized audit zip. The old file is deleted and the path for the same response id
   * is looked up again, and false is returned if none is found. Audio files are then taken from
   * the end of getAllAudits backwards, each non-empty one added while the running total stays
   * under 10 MB. Example: sizes 4, 5 and 3 MB give totals of 4, then 9, and the 3 MB file would
   * reach 12, so the walk stops and the zip holds 9 MB.
   */
  private boolean fixZip(File zipFile, String responseId){
    long originalSize = zipFile.length();
    // If deletion fails, the original File object is kept and reused as the target path for the
    // new zip.
    boolean isDeleted = zipFile.delete();
    if(isDeleted){
      zipFile = ImageUtil.loadMediaFileFromStorage(this, responseId);
    }
    if(zipFile == null){
      return false;
    }
    ArrayList<String> files = new ArrayList<>();
    RealmResults<MediaAnswer> allAudits = mAnswerDataOperation.getAllAudits(responseId);
    long size = 0;
    for (int i = allAudits.size() - 1; i >= 0; i--) {
      File audioFile = ImageUtil.loadMediaFileFromStorage(this, allAudits.get(i).get_id() + Authenticator.getAudioFileExtension());
      // Audits whose audio file is missing or empty are skipped without ending the walk.
      if(audioFile != null && audioFile.exists() && audioFile.length() != 0){
        if(size+audioFile.length() < AppConstantUtils.MAX_FILE_SIZE_10_MB) {
          files.add(audioFile.getAbsolutePath());
          size += audioFile.length();
        }else{
          // The first file that does not fit ends the walk, so files after it are dropped even if
          // they are smaller.
          break;
        }
      }
    }
    // No usable audio file means no zip, and the caller then goes on to media upload without an
    // audit.
    if(files.size() == 0){
      return false;
    }
    // Records the user, the response and both sizes in readable form as an Answers custom event
    // before re-zipping.
    Answers.getInstance().logCustom(new CustomEvent("Audio Audit Size Exceeded Fix Event")
    .putCustomAttribute("userId", AppUtils.getCurrentUserId(this))
    .putCustomAttribute("sizeReached", AppUtils.humanReadableByteCount(size,true))
    .putCustomAttribute("originalSize", AppUtils.humanReadableByteCount(originalSize,true))
    .putCustomAttribute("responseId", responseId));
    // The result of the zip becomes isFileValid in uploadAudits, so a failed zip also falls back
    // to media upload.
    return DeflateUtils.zip(files, zipFile.getAbsolutePath());
  }

  /**
   * A missing response, or one being edited, is skipped entirely by moving to the next index,
   * including its media and the response itself. A response that already has an audit URL, or a
   * zip that cannot be found, goes on to media. Otherwise it sends the zip with "audit" metadata
   * built from the response.
   */
  private void uploadZip(final Realm realm, final ArrayList<String> responses, final int i) {
    final Response response =
        mResponseDataOperation.getResponseByResponseId(responses.get(i), realm);
    if (response == null) {
      uploadResponse(i + 1, responses, realm);
      return;
    }
    if (response.isEditing()) {
      uploadResponse(i + 1, responses, realm);
      return;
    }
    if (!TextUtils.isEmpty(response.getAudioAudit())) {
      uploadMedia(realm, responses, i);
      return;
    }

    final File audioFile = ImageUtil.loadMediaFileFromStorage(this, responses.get(i));
    if (audioFile == null) {
      uploadMedia(realm, responses, i);
      return;
    }
    final FileMetaData fileMetaData = new FileMetaData();
    fileMetaData.setFilename(responses.get(i));
    fileMetaData.setSize(audioFile.length());
    fileMetaData.setResponseId(response.getResponseId());
    fileMetaData.setForm(AppUtils.getFormObject(response.getFormId()));
    fileMetaData.setCreatedBy(AppUtils.getJsonObject(response.getCreatedBy()));
    fileMetaData.setDeviceId(response.getDeviceId());
    fileMetaData.setType("audit");
    String contentType = Authenticator.getZipContentType();
    fileMetaData.setContentType(contentType);
    fileMetaData.setMimeType(contentType);
    fileMetaData.setExtension(Authenticator.getZipExtension());

    final String jsonData = convertToJsonString(fileMetaData);
    // Closed before the network call because the callback runs later and opens its own Realm; the
    // response read from this Realm must not be used after this point.
    realm.close();
    mDownloadAndUploadMedia.uploadZip(audioFile, responses.get(i), jsonData,
        getAuditUploadCallback(responses, i));
  }

  /**
   * Success stores the returned "url" as the audit URL of the response and goes on to media. Both
   * failure kinds log the error and still go on to media, so a failed audit does not hold back the
   * media or the response. A user who logged out during the upload stops the run through the
   * overload that takes no Realm.
   */
  private IListener<JsonObject> getAuditUploadCallback(final ArrayList<String> responses, final int i) {
    return new IListener<JsonObject>() {
      @Override public void onSuccess(final JsonObject jsonObject) {
        if (AppUtils.getCurrentUserId(ResponseUploadServiceBatch.this).isEmpty()) {
          stopService();
        } else {
          final Realm realm = Realm.getDefaultInstance();
          mResponseDataOperation.updateResponseAuditUrl(responses.get(i), jsonObject.get("url").getAsString(), realm);
          LogUtils.d(TAG, "*** FunctionName: getAuditUploadCallback() on Success: " + responses.get(i) + " json url " + jsonObject);
          uploadMedia(realm, responses, i);
        }
      }

      @Override public void onFailure(final String error) {
        final Realm realm = Realm.getDefaultInstance();
        LogUtils.e(TAG, "*** FunctionName:  on Failure: " + error);
        uploadMedia(realm, responses, i);
      }

      @Override public void onFailure(final int error) {
        final Realm realm = Realm.getDefaultInstance();
        LogUtils.e(TAG, "*** FunctionName:  on Failure: " + getString(error));
        uploadMedia(realm, responses, i);
      }
    };
  }

  /**
   * Gathers the ids of the unsynced media answers of the response, reversed from the query order,
   * and starts the inner loop at 0. With none, it goes straight to the response upload gate.
   */
  private void uploadMedia(final Realm realm, final ArrayList<String> responses, final int i) {
    final RealmResults<Answer> mediaAnswer =
        mAnswerDataOperation.getUnsyncedMediaAnswerByResponseId(realm, responses.get(i));
    if (mediaAnswer.isEmpty()) {
      uploadResponse(realm, responses, i);
    } else {
      final ArrayList<String> answerIds = new ArrayList<>();
      // The ids are copied into plain strings because the Realm is closed before each upload, and
      // objects from a closed Realm cannot be read.
      for (int j = mediaAnswer.size() - 1; j >= 0; j--) {
        answerIds.add(mediaAnswer.get(j).get_id());
      }
      uploadMedia(0, answerIds, realm, responses, i);
    }
  }

  /**
   * Inner loop over the media answers of the response at position. A lost connection stops the
   * whole run. An answer that no longer exists, has no media, or has a null first media id is
   * skipped, as is one whose file cannot be loaded. Only the first media item of an answer is
   * uploaded. After the last id, the server is asked which files it already has.
   */
  void uploadMedia(final int i, final ArrayList<String> answerIds, final Realm realm,
      final ArrayList<String> responses, final int position) {
    if (!NetworkUtils.hasConnection()){
      stopService(realm);
    }else {
      if (i < answerIds.size()) {
        final Answer answer = mAnswerDataOperation.getAnswerByAnswerId(answerIds.get(i), realm);
        if (answer == null
            || answer.getMedia() == null
            || answer.getMedia().size() <= 0
            || answer.getMedia().get(0).get_id() == null) {
          uploadMedia(i + 1, answerIds, realm, responses, position);
        } else {
          final File file =
              ImageUtil.loadMediaFromStorage(BootstrapApplication.getContext(),
                  answer.getMedia().get(0).get_id());
          if (file == null) {
            uploadMedia(i + 1, answerIds, realm, responses, position);
          } else {
            uploadFile(answer.getResponseId(), file, answer.getMedia().get(0).get_id(),
                i, answerIds, realm, responses, position);
          }
        }
      } else {
        checkUploadedImages(realm, responses, position);
      }
    }
  }

  /**
   * Repeats the missing or editing check, because the response may have changed since the outer
   * loop looked at it. It builds "answer" metadata, including the answer and question objects, and
   * adds a source file name only when one is set. It then marks the answer as syncing and closes
   * the Realm before sending; every callback clears that syncing flag again.
   */
  private void uploadFile(final String responseId, final File file, final String fileName, final int i,
      final ArrayList<String> answerIdList, final Realm realm, final ArrayList<String> responses, final int responsePosition) {
    final Response response = mResponseDataOperation.getResponseByResponseId(responseId, realm);
    if (response == null) {
      uploadMedia(i + 1, answerIdList, realm, responses, responsePosition);
      return;
    }
    if (response.isEditing()) {
      uploadMedia(i + 1, answerIdList, realm, responses, responsePosition);
      return;
    }
    final FileMetaData fileMetaData = new FileMetaData();
    fileMetaData.setFilename(fileName);
    fileMetaData.setSize(file.length());
    fileMetaData.setResponseId(responseId);
    fileMetaData.setAnswerId(answerIdList.get(i));
    fileMetaData.setForm(AppUtils.getFormObject(response.getFormId()));
    fileMetaData.setCreatedBy(AppUtils.getJsonObject(response.getCreatedBy()));
    fileMetaData.setDeviceId(response.getDeviceId());
    fileMetaData.setType("answer");

    final Answer answer =
        mAnswerDataOperation.getAnswerByAnswerId(answerIdList.get(i), realm);
    if (!TextUtils.isEmpty(answer.getMedia().get(0).getSourceFileName())) {
      fileMetaData.setSourceFileName(answer.getMedia().get(0).getSourceFileName());
    }
    final String contentType = answer.getMedia().get(0).getMediaType();
    fileMetaData.setContentType(contentType);
    fileMetaData.setMimeType(contentType);
    fileMetaData.setQuestion(AppUtils.getQuestionObject(answer.getQuestionId()));

    mAnswerDataOperation.changeMediaAnswerToSyncing(answer, realm);
    realm.close();

    // The media type picks the endpoint and extension, compared without case: audio gives .3gpp,
    // video .mp4 and image .jpeg. Any other type goes through the generic Rx upload, with the
    // extension taken from the source file name.
    if (contentType.equalsIgnoreCase(Authenticator.getAudioContentType())) {
      fileMetaData.setExtension(".3gpp");
      final String jsonData = convertToJsonString(fileMetaData);
      mDownloadAndUploadMedia.uploadAudioData(file, fileName, jsonData,
          getMediaUploadCallback(i, answerIdList, responses, responsePosition));
    } else if (contentType.equalsIgnoreCase(Authenticator.getVideoContentType())) {
      fileMetaData.setExtension(".mp4");
      final String jsonData = convertToJsonString(fileMetaData);
      mDownloadAndUploadMedia.uploadVideoData(file, fileName, jsonData,
          getMediaUploadCallback(i, answerIdList, responses, responsePosition));
    } else if (contentType.equalsIgnoreCase(Authenticator.getImageContentType())) {
      fileMetaData.setExtension(".jpeg");
      final String jsonData = convertToJsonString(fileMetaData);
      mDownloadAndUploadMedia.uploadImageData(file, fileName, jsonData,
          getMediaUploadCallback(i, answerIdList, responses, responsePosition));
    } else {
      fileMetaData.setExtension(AppUtils.getExtensionByFileName(fileMetaData.getSourceFileName()));
      final String jsonData = convertToJsonString(fileMetaData);
      // Added to compositeDisposable so stopService(Realm) can cancel it. Both outcomes are routed
      // into the same listener the other branches use, so the loop continues the same way.
      compositeDisposable.add(
          mDownloadAndUploadMedia.uploadFileData(file, fileName, jsonData, contentType)
              .subscribe((JsonObject result) -> {
                getMediaUploadCallback(i, answerIdList, responses,
                    responsePosition).onSuccess(result);
              },
                  error -> {
                    getMediaUploadCallback(i, answerIdList, responses, responsePosition).onFailure(error.getMessage());
                  }
              )
      );
    }
  }

  /**
   * A new Gson instance per call turns the metadata fields into the JSON string sent with each
   * upload.
   */
  private String convertToJsonString(final FileMetaData fileMetaData) {
    final Gson gson = new Gson();
    return gson.toJson(fileMetaData);
  }

  /**
   * Success marks the answer synced with the returned "url", clears its syncing flag and moves to
   * the next answer. Failure only clears the syncing flag, leaving the answer unsynced, and still
   * moves on, so checkUploadedImages later includes it in the server query. A user who logged out
   * stops the run.
   */
  private IListener<JsonObject> getMediaUploadCallback(final int i, final ArrayList<String> answerIds,
      final ArrayList<String> responses, final int position) {
    return new IListener<JsonObject>() {
      @Override public void onSuccess(final JsonObject jsonObject) {
        if (AppUtils.getCurrentUserId(BootstrapApplication.getContext()).isEmpty()) {
          stopService();
        } else {
          final Realm realm = Realm.getDefaultInstance();
          mAnswerDataOperation.changeMediaAnswerToSynced(answerIds.get(i), jsonObject.get("url").getAsString(),
              realm);
          LogUtils.d(TAG, "*** FunctionName: getFileUploadCallback() on Success: "
              + answerIds.get(i)
              + " json url "
              + jsonObject);
          mAnswerDataOperation.changeMediaSyncingState(answerIds.get(i), false, realm);
          uploadMedia(i + 1, answerIds, realm, responses, position);
        }
      }

      @Override public void onFailure(final String error) {
        final Realm realm = Realm.getDefaultInstance();
        mAnswerDataOperation.changeMediaSyncingState(answerIds.get(i), false, realm);
        LogUtils.e(TAG, "*** FunctionName:  on Failure: " + error);
        uploadMedia(i + 1, answerIds, realm, responses, position);
      }

      @Override public void onFailure(final int error) {
        final Realm realm = Realm.getDefaultInstance();
        mAnswerDataOperation.changeMediaSyncingState(answerIds.get(i), false, realm);
        LogUtils.e(TAG, "*** FunctionName:  on Failure: " + AppUtils.getString(error));
        uploadMedia(i + 1, answerIds, realm, responses, position);
      }
    };
  }

  /**
   * Runs after the media loop. It queries again for answers of the response that are still
   * unsynced (failed or skipped uploads) and asks the server about them with a body of the form
   * {"files":[{"filename","answerId"}]}. Answers without a usable first media id are left out. If
   * none remain, it goes straight to the response gate; otherwise it closes the Realm, and both
   * the success and error paths open a new one and continue to the gate.
   */
  private void checkUploadedImages(final Realm realm, final ArrayList<String> responses, final int i) {
    final JsonArray imageArray = new JsonArray();
    final RealmResults<Answer> unsyncedAnswers =
        mAnswerDataOperation.getUnsyncedMediaAnswerByResponseId(realm, responses.get(i));
    int mediaFileSize = unsyncedAnswers.size();
    LogUtils.d(TAG, "*** FunctionName: checkUploadedImages: Unsynced media answers size : " + mediaFileSize);
    if (mediaFileSize > 0) {
      for (final Answer answer : unsyncedAnswers) {
        if (answer != null && answer.getMedia() != null && answer.getMedia().size() > 0) {
          if (answer.getMedia().get(0).get_id() != null && !answer.getMedia().get(0).get_id()
              .isEmpty()) {
            final JsonObject object = new JsonObject();
            object.addProperty("filename", answer.getMedia().get(0).get_id());
            object.addProperty("answerId", answer.get_id());
            imageArray.add(object);
          }
        }
      }
    }
    if (imageArray.size() > 0) {
      final JsonObject allAnswersJsonObject = new JsonObject();
      allAnswersJsonObject.add("files", imageArray);
      realm.close();
      // Subscribed on the io scheduler and not added to compositeDisposable, so stopService(Realm)
      // does not cancel this request.
      mDownloadAndUploadMedia.checkUploadedImages(allAnswersJsonObject)
          .subscribeOn(io.reactivex.schedulers.Schedulers.io())
          .subscribe(result ->     {
            final Realm newRealm = Realm.getDefaultInstance();
            updateImageAnswersIfSynced(result, newRealm);
            uploadResponse(newRealm, responses, i);
          },
              error     -> {
                final Realm newRealm = Realm.getDefaultInstance();
                LogUtils.e(TAG, "*** FunctionName: checkUploadedImages: Error : ", error);
                uploadResponse(newRealm, responses, i);
              });
    } else {
      uploadResponse(realm, responses, i);
    }
  }

  /**
   * Reads the "result" array of the server reply. Each entry with a non-empty "url" and a
   * non-empty "answerId" marks that answer as synced with the URL, and other entries are ignored.
   * The Gson array is converted to org.json through its string form, and a parse error is printed
   * and swallowed, so the flow continues with no answers changed.
   */
  private void updateImageAnswersIfSynced(final JsonObject result, final Realm realm) {
    try {
      final JSONArray jsonArray = new JSONArray(result.getAsJsonArray("result").toString());
      final int length = jsonArray.length();
      if (length > 0) {
        for (int index = 0; index < length; index++) {
          final JSONObject jsonObject = jsonArray.getJSONObject(index);
          if (jsonObject.has("url") && !jsonObject.getString("url").isEmpty()) {
            if (jsonObject.has("answerId") && !jsonObject.getString("answerId").isEmpty()) {
              mAnswerDataOperation.changeMediaAnswerToSynced(
                  jsonObject.getString("answerId"), jsonObject.getString("url"), realm);
            }
          }
        }
      }
    } catch (final JSONException e) {
      e.printStackTrace();
    }
  }

  /**
   * Gate before posting: a response is sent only if it still exists and has no unsynced media
   * after the server check. Any media still missing holds the response back until a later run, and
   * the loop moves to the next index.
   */
  private void uploadResponse(final Realm realm, final ArrayList<String> responses, final int i) {
    final Response response =
        mResponseDataOperation.getResponseByResponseId(responses.get(i), realm);
    final RealmResults<Answer> media =
        mAnswerDataOperation.getUnsyncedMediaAnswerByResponseId(realm, responses.get(i));
    LogUtils.d(TAG,
        "*** FunctionName: uploadResponse() called with: media = ["
            + media.size()
            + "], i = ["
            + i
            + "]");
    if (response != null && media.isEmpty()) {
      uploadData(i, responses, response, realm);
    } else {
      uploadResponse(i + 1, responses, realm);
    }
  }

  /**
   * Called once the index passes the end of the batch. It collects the ids of completed unsynced
   * responses marked tried, reversed from the query order, and starts an asynchronous server
   * check. It returns true then, because the callback ends the run, and false when there are none,
   * so the caller stops.
   */
  private boolean checkTriedResponses(final Realm realm) {
    final RealmResults<Response> triedResponses =
        mResponseDataOperation.getCompletedAndUnSyncedResponseAndTriedAndSortDescendingOrder(realm);
    LogUtils.d(TAG, "*** FunctionName: checkTriedResponses: " + triedResponses.size());
    if (triedResponses.size() > 0) {
      final ArrayList<String> responseIds = new ArrayList<>();
      for (int i = triedResponses.size() - 1; i >= 0; i--) {
        responseIds.add(triedResponses.get(i).getResponseId());
      }
      LogUtils.d(TAG, "*** FunctionName: checkTriedResponses: " + responseIds);
      checkTriedResponses(realm, responseIds);
      return true;
    }
    return false;
  }

  /**
   * The check is started first and the Realm closed afterwards; the callback opens its own Realm
   * and uses nothing from this one.
   */
  private void checkTriedResponses(final Realm realm, final ArrayList<String> responses) {
    mDownloadAndUploadResponse.checkWhetherResponseIdsAreUploadedOrNot(responses,
        callbackAfterResponseCheckDone());
    realm.close();
  }

  /**
   * Both failure kinds end the run through the overload that takes no Realm, leaving the tried
   * flags as they are.
   */
  private IListener<StringList> callbackAfterResponseCheckDone() {
    return new IListener<StringList>() {
      @Override public void onSuccess(final StringList object) {
        checkResponseIds(object);
      }

      @Override public void onFailure(final String error) {
        stopService();
        LogUtils.e(TAG, "*** FunctionName: callbackAfterResponseCheckDone() error: " + error);
      }

      @Override public void onFailure(final int error) {
        stopService();
        LogUtils.e(TAG,
            "*** FunctionName: callbackAfterResponseCheckDone() error: " + AppUtils.getString(
                error));
      }
    };
  }

  /**
   * Reconciles tried responses with the server reply. A null reply, a null list or an empty list
   * each stop the run. For each entry with a non-null id that matches a local response, value true
   * means the server already has it, so it is marked synced using the server object id, with
   * createdAt used as both its created and updated dates. Value false clears the tried flag so a
   * later run uploads it again. Entries that are null, have no id or have no local match are
   * skipped.
   */
  private void checkResponseIds(final StringList stringList) {
    if (stringList == null) {
      LogUtils.d(TAG, "*** FunctionName:  checkResponseIds: null");
      stopService();
    } else {
      final RealmList<RealmId> responses = stringList.getResult();
      if (responses == null) {
        LogUtils.d(TAG, "*** FunctionName:  checkResponseIds: results null");
        stopService();
      } else {
        if (responses.isEmpty()) {
          LogUtils.d(TAG, "*** FunctionName:  checkResponseIds: results is empty");
          stopService();
        } else {
          final int count = stringList.getResult().size();
          LogUtils.d(TAG, "*** FunctionName:  checkResponseIds: results size: " + count);
          final Realm realm = Realm.getDefaultInstance();
          for (int i = 0; i < count; i++) {
            final RealmId realmId = responses.get(i);
            if (realmId == null) {
              LogUtils.d(TAG, "*** FunctionName:  checkResponseIds: realm id null ");
              continue;
            } else {
              if (realmId.get_id() == null) {
                LogUtils.d(TAG, "*** FunctionName:  checkResponseIds: realm id id null ");
                continue;
              } else {
                final Response response =
                    mResponseDataOperation.getResponseByResponseId(realmId.get_id(), realm);
                if (response == null) {
                  continue;
                } else {
                  LogUtils.d(TAG, "*** FunctionName:  checkResponseIds: "
                      + realmId.get_id()
                      + " value: "
                      + realmId.isValue());
                  if (realmId.isValue()) {
                    mResponseDataOperation.updateResponseAfterSync(realmId.getObjectId(),
                        realmId.getCreatedAt(), realmId.getCreatedAt(), realmId.get_id(), realm);
                  } else {
                    mResponseDataOperation.setTriedFalseForResponse(realmId.get_id(), realm);
                  }
                }
              }
            }
          }
          // Closes the Realm opened in this method and ends the run.
          realm.close();
          stopService();
        }
      }
    }
  }

  /**
   * Skips responses being edited or already tried; tried ones are handled at the end of the batch
   * by checkTriedResponses instead of being posted again here.
   */
  private void uploadData(final int i, final ArrayList<String> responses, final Response response,
      final Realm realm) {
    LogUtils.d(TAG, "*** FunctionName: uploadData(): responses syncing state:: " + response.getSyncState());
    if (response.isEditing() || response.isTried()) {
      uploadResponse(i + 1, responses, realm);
    } else {
      updateResponseBeforeSyncing(i, responses, response, realm);
    }
  }

  /**
   * Passes the answers (without group labels) and visibility statuses of the response to
   * updateResponseBeforeSync, and a null result skips the response. The zip condition reduces to:
   * a non-empty zip exists and the response has no audit URL. Example: a 2 MB zip with an empty
   * audit URL skips the response, while with no zip or with an audit URL set the response is
   * synced.
   */
  private void updateResponseBeforeSyncing(final int i, final ArrayList<String> responses,
      final Response response, final Realm realm) {
    final RealmResults<Answer> answers = mAnswerDataOperation.getAnswerByResponseIdWithoutGroupLabels(response.getResponseId(), realm);
    final RealmResults<VisibilityStatus> visibilityStatuses = mRuleDataOperation.getQuestionVisibilityStatusByResponseId(response.getResponseId(), realm);
    final Response updatedResponse = mResponseDataOperation.updateResponseBeforeSync(visibilityStatuses, answers, response, realm);
    if (updatedResponse == null) {
      uploadResponse(i + 1, responses, realm);
    } else {
      final File zipFile = ImageUtil.loadMediaFileFromStorage(this, responses.get(i));
      if ((zipFile != null && zipFile.exists() &&
              zipFile.length() != 0)
              && (!zipFile.exists() || TextUtils.isEmpty(response.getAudioAudit()))) {
        uploadResponse(i + 1, responses, realm);
      } else {
        syncResponse(i, responses, updatedResponse, realm);
      }
    }
  }

  /**
   * Picks one of three uploads. An edited response sends only the changed values; a flagged one is
   * wrapped in a RequestResponse and sent as flagged; any other is sent as a pending response if
   * it is a sample, otherwise as a normal response. copyFromRealm gives a detached copy, so the
   * data stays readable after the Realm is closed.
   */
  private void syncResponse(final int i, final ArrayList<String> responses, final Response response, final Realm realm) {
    if (response.isEdited()) {
      LogUtils.d(TAG, "*** FunctionName:  sync response : response is edited: response id:: " + response.getResponseId());
      uploadChangedValuesInAResponse(response, responses, i, realm);
    } else if (response.isFlagged()) {
      final RequestResponse requestResponse = new RequestResponse(realm.copyFromRealm(response));
      mDownloadAndUploadResponse.uploadFlaggedResponse(requestResponse, getResponseCallbackAfterUpload(i, responses));
      realm.close();
    } else {
      if(response.isSampleResponse()){
        mDownloadAndUploadResponse.uploadPendingResponse(realm.copyFromRealm(response), getResponseCallbackAfterUpload(i, responses));
      }else{
        mDownloadAndUploadResponse.uploadResponse(realm.copyFromRealm(response), getResponseCallbackAfterUpload(i, responses));
      }
      realm.close();
    }
  }

  /**
   * Loads the answers and visibility statuses changed since the last synced version number. If any
   * answers changed, it posts an update JSON built from them. If none did, it marks the response
   * not edited and synced locally without a network call, even if visibility statuses changed, and
   * moves on.
   */
  private void uploadChangedValuesInAResponse(final Response response, final ArrayList<String> responses, final int i, final Realm realm) {
    final RealmList<Answer> answers = mAnswerDataOperation.getEditedAnswersWhichDifferByVersionNumber(response.getResponseId(), response.getLastSyncedVersionNumber(), realm);
    final RealmList<VisibilityStatus> visibilityStatuses = mRuleDataOperation.getUpdatedQuestionVisibilityList(response.getResponseId(), response.getLastSyncedVersionNumber(), realm);
    if (answers.size() > 0) {
      final JsonObject jsonObject = mResponseDataOperation.getUpdatedResponse(response, answers, visibilityStatuses, realm);
      mDownloadAndUploadResponse.uploadUpdatedResponse(jsonObject, getResponseCallbackAfterUpdatedUpload(responses, i));
      realm.close();
    } else {
      mResponseDataOperation.changeResponseStateToNotEditedAndSynced(response.getResponseId(), realm);
      uploadResponse(i + 1, responses, realm);
    }
  }

  /**
   * Success sets isResponseUploaded and records the cloud id and dates through responseSubmitted.
   * Both failure kinds clear the syncing flag and set tried, so later runs skip the response in
   * uploadData and ask the server about it through checkTriedResponses.
   */
  private IListener<Response> getResponseCallbackAfterUpload(final int i,
      final ArrayList<String> responses) {
    return new IListener<Response>() {
      @Override public void onSuccess(final Response object) {
        final Realm realm = Realm.getDefaultInstance();
        // Makes either stopService start the response count service.
        isResponseUploaded = true;
        LogUtils.d(TAG, "*** FunctionName: getResponseCallbackAfterUpload(): on success:: " + object.getObjectId() + " \nCreated at : " + object.getCreatedAt());
        responseSubmitted(object.getObjectId(), object.getCreatedAt(),
            object.getUpdatedAt(), i, responses, realm);
      }

      @Override public void onFailure(final String error) {
        final Realm realm = Realm.getDefaultInstance();
        mResponseDataOperation.changeResponseStateToSyncingFalseAndTriedTrue(responses.get(i), realm);
        uploadResponse(i + 1, responses, realm);
        LogUtils.e(TAG, "*** FunctionName: getResponseCallbackAfterUpload(): error submission: " + error);
      }

      @Override public void onFailure(final int error) {
        final Realm realm = Realm.getDefaultInstance();
        mResponseDataOperation.changeResponseStateToSyncingFalseAndTriedTrue(responses.get(i), realm);
        uploadResponse(i + 1, responses, realm);
        LogUtils.e(TAG, "*** FunctionName: getResponseCallbackAfterUpload(): error submission: " + AppUtils.getString(error));
      }
    };
  }

  /**
   * Stores the server object id and dates against the local response id, then continues with the
   * next index; a user who logged out in the meantime stops the run with the given Realm.
   */
  void responseSubmitted(final String responseIdFromCloud, final Date createdAt,
      final Date updatedAt, final int i, final ArrayList<String> responses, final Realm realm) {
    if (AppUtils.getCurrentUserId(this).isEmpty()) {
      stopService(realm);
    } else {
      mResponseDataOperation.updateResponseAfterSync(responseIdFromCloud, createdAt, updatedAt, responses.get(i), realm);
      uploadResponse(i + 1, responses, realm);
    }
  }

  /**
   * Success marks the edited response as synced. Failure clears only the syncing flag and does not
   * set tried, so the edited response is sent again through the normal path in a later run.
   */
  private IListener<Response> getResponseCallbackAfterUpdatedUpload(final ArrayList<String> responses,
      final int i) {
    return new IListener<Response>() {
      @Override public void onSuccess(final Response object) {
        final Realm realm = Realm.getDefaultInstance();
        mResponseDataOperation.changeResponseStateToEditedSynced(responses.get(i), realm);
        uploadResponse(i + 1, responses, realm);
        LogUtils.d(TAG, "*** FunctionName:  getResponseCallbackAfterUpdatedUpload() updated response: " + object.getResponseId());
      }

      @Override public void onFailure(final String error) {
        final Realm realm = Realm.getDefaultInstance();
        mResponseDataOperation.changeResponseStateToSyncingFalse(responses.get(i), realm);
        uploadResponse(i + 1, responses, realm);
        LogUtils.e(TAG, "*** FunctionName:  getResponseCallbackAfterUpdatedUpload(): on failure: " + error);
      }

      @Override public void onFailure(final int error) {
        final Realm realm = Realm.getDefaultInstance();
        mResponseDataOperation.changeResponseStateToSyncingFalse(responses.get(i), realm);
        uploadResponse(i + 1, responses, realm);
        LogUtils.e(TAG, "*** FunctionName:  getResponseCallbackAfterUpdatedUpload(): on failure: " + AppUtils.getString(error));
      }
    };
  }

  /**
   * Updates the foreground notification in place, because it reuses notificationID. Nothing is
   * shown below Jelly Bean.
   */
  public void sendNotification(final int total, final int value) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      final Notification notification = buildNotification(total, value, true);
      mNotificationManager.notify(notificationID, notification);
    }
  }

  /**
   * Tapping the notification opens HomeActivity with FLAG_ACTIVITY_CLEAR_TOP. On O and later the
   * channel is created on each call before the builder uses its id. The bar shows value - 1 so the
   * current response counts as unfinished; for example, total 10 and value 3 give text built from
   * 3 and 10 and a bar at 2 of 10.
   */
  private Notification buildNotification(final int total, final int value, final boolean isProgressRequired){
    LogUtils.d(TAG, "*** FunctionName:  sendNotification: "+ total +" current value: "+value);
    final Intent notificationIntent = new Intent(this, HomeActivity.class);
    notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    final PendingIntent intent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      CharSequence name = getString(R.string.sync_responses);
      NotificationChannel channel = new NotificationChannel(RESPONSE_SYNC_CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT);
      if (mNotificationManager != null){
        mNotificationManager.createNotificationChannel(channel);
      }
    }
    final android.support.v4.app.NotificationCompat.Builder notification = new android.support.v4.app.NotificationCompat.Builder(getApplicationContext(), RESPONSE_SYNC_CHANNEL_ID)
        .setOngoing(true)
        .setContentIntent(intent)
        .setContentTitle(getText(R.string.response_upload))
        .setContentText(getString(R.string.x_out_of_y_responses, value, total))
        .setColor(ContextCompat.getColor(this, R.color.sc_black));
    if (isProgressRequired) {
      notification.setProgress(total, value - 1, false);
    }
    // The small icon depends on the API level: one drawable below Lollipop and another from
    // Lollipop on.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
      notification.setSmallIcon(R.drawable.collect);
    } else {
      notification.setSmallIcon(R.drawable.c_logo_white);
    }

    return notification.build();
  }

  /**
   * Safe to call before onStartCommand has set the manager; in that case nothing is cancelled.
   */
  private void hideNotification(final int id) {
    if (mNotificationManager != null) {
      mNotificationManager.cancel(id);
    }
  }

  /**
   * Ends a run in this order: broadcast, hide the notification, start the cleanup services, close
   * the Realm. A new start is requested instead of stopSelf when the batch cap left responses behind.
   */
  private void stopService(final Realm realm){
    sendBroadcast("ResponseUploadServiceStop");
    hideNotification(notificationID);
    startDeleteResponseService();
    realm.close();
    if(isResponseUploaded){
      startResponseCountService();
    }
    startBackupCleanupService();
    IS_RESPONSE_UPLOAD_SERVICE_RUNNING = false;
    // Disposing cancels a generic file upload that is still running, so its callback does not
    // continue a run that has already stopped.
    if(compositeDisposable != null && !compositeDisposable.isDisposed()){
      compositeDisposable.dispose();
    }
    if (hasMoreResponses) {
      restartService();
    } else {
      stopSelf();
    }
  }

  /**
   * startForegroundService lets the service start again from the background on newer Android
   * versions; onStartCommand then calls startForeground for the new start.
   */
  private void restartService() {
    ContextCompat.startForegroundService(this, new Intent(this, ResponseUploadServiceBatch.class));
    LogUtils.d(TAG, "*** FunctionName: restartService: starting service again for next batch of responses upload");
  }

  /**
   * Sends the RESPONSE_UPLOAD_SERVICE action with a "status" extra naming start or stop. Any
   * exception is logged to Crashlytics rather than thrown, so the stop steps after it still run.
   */
  private void sendBroadcast(String intentExtra) {
    final Intent intent = new Intent(AppConstantUtils.RESPONSE_UPLOAD_SERVICE);
    intent.setAction(AppConstantUtils.RESPONSE_UPLOAD_SERVICE);
    intent.putExtra("status", intentExtra);
    try {
      sendBroadcast(intent);
    } catch (Exception e) {
      LogUtils.sendCrashlyticsLogError(e);
    }
  }

  /**
   * Used by callbacks that hold no Realm of this run. Unlike the Realm overload, it does not
   * dispose compositeDisposable or restart for a further batch.
   */
  private void stopService(){
    sendBroadcast("ResponseUploadServiceStop");
    hideNotification(notificationID);
    startDeleteResponseService();
    if(isResponseUploaded){
      startResponseCountService();
    }
    startBackupCleanupService();
    IS_RESPONSE_UPLOAD_SERVICE_RUNNING = false;
    stopSelf();
  }

  private void startDeleteResponseService() {
    // Intentionally does nothing.
  }

  /**
   * Relies on mActivityUtils set in onHandleIntent; every path that stops the service runs after
   * that point.
   */
  private void startResponseCountService() {
      mActivityUtils.startResponseCountService();
  }

  private void startBackupCleanupService() {
      new ActivityUtils(this).startBackupCleanupService();
  }

  /**
   * Turns the live RealmResults into plain id strings, dropping null or no-longer-valid objects,
   * and blocks the current thread until the list is built. If there are more ids than batchSize,
   * it keeps the first batchSize and sets hasMoreResponses. Example: 12 ids with batchSize 10
   * return ids 0 to 9 and set the flag; 8 ids return all 8.
   */
  private ArrayList<String> getResponseIdListState(final RealmResults<Response> responses) {
      List<String> resultList = Observable
              .fromIterable(responses)
              .filter(response -> response != null && response.isValid())
              .map(Response::getResponseId)
              .toList()
              .blockingGet();  // blocking terminal operation
      int size = resultList.size();
      if (size > batchSize) {
          hasMoreResponses = true;
          // The sublist is copied into a new ArrayList, so later changes to the returned list do
          // not go back into resultList.
          return new ArrayList<>(resultList.subList(0, batchSize));
      } else {
          return new ArrayList<>(resultList);
      }
  }
}
