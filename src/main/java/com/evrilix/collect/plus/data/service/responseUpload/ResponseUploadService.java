package com.evrilix.collect.plus.data.service.responseUpload;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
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

import io.reactivex.disposables.CompositeDisposable;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The service that is used to upload the response.
 */
public class ResponseUploadService extends IntentService {
  /**
   * Being static, the flag is shared by every instance in the process. It is set when an intent is
   * handled and cleared when the service stops.
   */
  public static boolean IS_RESPONSE_UPLOAD_SERVICE_RUNNING = false;

  static final String TAG = ResponseUploadService.class.getSimpleName();

  // id for notification
  Integer notificationID = 100;
  private static final String RESPONSE_SYNC_CHANNEL_ID = "com.evrilix.collect.plus.notification.responseSync";

  // Contains all the utility functions related to activity
  private ActivityUtils mActivityUtils;

  private NotificationManager mNotificationManager;

  // Response Data Operation class used to operate on response details on database
  IResponseDataOperation mResponseDataOperation;

  //Answer Data Operation class used to operate answers on database
  private IAnswerDataOperation mAnswerDataOperation;

  //Rule Data Operation class used to operate questions on database
  private IRuleDataOperation mRuleDataOperation;

  private CompositeDisposable compositeDisposable;

  // Past time is used for the notification for past JAVA system time
  private long pastTime = System.currentTimeMillis() - 1000;

  // True if response is uploaded else false.
  private boolean isResponseUploaded = false;

  /**
   * this interface is used to download and upload response
   */
  private IDownloadAndUploadResponse mDownloadAndUploadResponse = new DownloadAndUploadResponse();

  /**
   * This interface is similar to {@link IDownloadAndUploadResponse} but just for media
   */
  private IDownloadAndUpdateMedia mDownloadAndUploadMedia = new DownloadAndUploadMedia();

  /**
   * Contructor for {@link ResponseUploadService}
   */
  public ResponseUploadService() {
    // The name is given to the IntentService worker thread.
    super("Response Upload Service");
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    // The manager must be set before buildNotification, which needs it to create the channel on
    // Android 8 and later.
    mNotificationManager = (NotificationManager) getBaseContext().getSystemService(
        Context.NOTIFICATION_SERVICE);
    // The service enters the foreground before the intent is handled, with an empty notification
    // that has no progress bar. The same id is used later, so sendNotification replaces this
    // notification and hideNotification removes it.
    startForeground(notificationID, buildNotification(0, 0, false));
    return super.onStartCommand(intent, flags, startId);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  protected void onHandleIntent(Intent intent) {
    // This runs on the IntentService worker thread. The static flag is cleared again by both
    // stopService variants.
    IS_RESPONSE_UPLOAD_SERVICE_RUNNING = true;
    mActivityUtils = new ActivityUtils(ResponseUploadService.this);
    Realm realmAsync = Realm.getDefaultInstance();
    // All three data operations share this realm instance.
    mResponseDataOperation = new ResponseDataOperation(realmAsync);
    mAnswerDataOperation = new AnswerDataOperation(realmAsync);
    mRuleDataOperation = new RuleDataOperation(realmAsync);

    User user = new UserDataOperation(realmAsync).getCurrentUser();
    // Uploads run only for a phone-verified user. A missing user also stops the service at once.
    if (user != null && user.isPhoneVerified()) {
      sendBroadcast("ResponseUploadServiceStart");
      mNotificationManager = (NotificationManager) getSystemService(
          Context.NOTIFICATION_SERVICE);
      restartService(realmAsync);
    } else {
      LogUtils.e(TAG, "*** FunctionName: onHandleIntent: phone not verified " + user);
      stopService(realmAsync);
    }
  }

  /**
   * Function to restart the service
   *
   * @param realm to get data from realm
   */
  private void restartService(Realm realm) {

    // Contains the all subscriptions till now.
    compositeDisposable = new CompositeDisposable();

    // Checks the internet connection
    if (!NetworkUtils.hasConnection()) {
      // Without a connection the service stops at once. Nothing is marked tried or failed.
      stopService(realm);
      return;
    }

    // Get the list of un synced responses.
    RealmResults<Response> responses = mResponseDataOperation
        .getCompletedAndUnSyncedResponseAndSortDescendingOrder(realm);
    // With no completed and unsynced responses, there is nothing to do, so the service stops.
    if (responses.size() == 0) {
      stopService(realm);
    } else {
      LogUtils.d(TAG, "*** FunctionName: getResponseListener(): onSuccess: responses size:: "
          + responses.size());

      // Uploads and saves the responses to realm
      uploadResponse(0, getResponseIdListState(responses), realm);
    }
  }

  /**
   * Uploads the response at the given index.
   *
   * @param i chooses the current index of the responses array.
   * @param responses are the unsynced responses to upload
   * @param realm to get data from realm
   */
  void uploadResponse(int i, ArrayList<String> responses, Realm realm) {

    // If current user not found / not logged in
    if (AppUtils.getCurrentUserId(this).isEmpty()) {
      // The user is checked again at every response, because a logout during a long run must end
      // the chain before more data is sent.
      stopService(realm);
      return;
    }

    // Checks the internet connection
    if (!NetworkUtils.hasConnection()) {
      stopService(realm);
      return;
    }
    // Each response goes through audits, zip, media, a server check of the media, and then the
    // response data. Every step ends by calling the next step or uploadResponse with i + 1, so the
    // chain is carried on by callbacks instead of by a loop.
    if (i < responses.size()) {
      // The notification counts from one. With 3 responses, the first one shows 1 out of 3.
      sendNotification(responses.size(), i + 1);
      uploadAudits(realm, responses, i);
    } else {
      // No response left to upload, check tried true for previous responses.
      if (checkTriedResponses(realm)) {
        return;
      }
      stopService(realm);
    }
  }

  /**
   * This function uploads the audio audit file for the current response
   *
   * @param realm to get data from realm
   * @param responses are the unsynced responses to upload
   * @param i chooses the current index of the responses array.
   */
  private void uploadAudits(Realm realm, ArrayList<String> responses, int i) {
    LogUtils.d(TAG,
        "*** FunctionName: uploadAudits() called with: realm = [" + realm + "], responses = ["
            + responses + "], i = [" + i + "]");

    // gets the unsynced audits.
    RealmResults<MediaAnswer> unsyncedAudits = mAnswerDataOperation.getUnsyncedAudits(realm, responses.get(i));

    // With no unsynced audits there is no zip to send, so the response goes straight to its media.
    if (unsyncedAudits.isEmpty()) {
      // there are no audits to upload for this response, so upload its media
      uploadMedia(realm, responses, i);
      return;
    } else {

      // get zipfile for current response.
      File zipfile = ImageUtil.loadMediaFileFromStorage(this, responses.get(i));

      LogUtils.d(TAG, "*** FunctionName: uploadAudits() called with: zipfile = [" + (zipfile
          != null
          && zipfile.exists()) + "]");
      boolean hasZipFile;

      // checks whether the zip file exist or not.
      if (zipfile != null && zipfile.exists()) {
        hasZipFile = true;
        // zip files of 10 MB or more are rebuilt
        if (zipfile.length() > AppConstantUtils.MAX_FILE_SIZE_10_MB) {
          hasZipFile = fixZip(zipfile, responses.get(i));
        }
      } else {
        hasZipFile = false;
      }

      // Without a usable zip the audit step is skipped and the response goes on with its media.
      if (hasZipFile) {
        uploadZip(realm, responses, i);
      } else {
        uploadMedia(realm, responses, i);
      }
    }
  }

  /**
   * Recreates the audit audio zip file. Since the total size of the zip is greater than 10MB, only the
   * files which fit in the 10MB limit are taken and the other files are left out
   *
   * @param zipFile the existing zip file of the response
   * @param responseId id of the response
   * @return true if the zip can be uploaded else false
   */
  private boolean fixZip(File zipFile, String responseId) {
    // The size is read before the delete, so the analytics event can report the size the zip had
    // before the rebuild.
    long existingZipSize = zipFile.length();
    File rebuiltZip = null;
    // The old zip is deleted first and a new file is then looked up for the same response id to
    // hold the rebuilt zip. If the delete fails, the existing file itself is given to the zip step
    // as the target.
    if (zipFile.delete()) {
      rebuiltZip = ImageUtil.loadMediaFileFromStorage(this, responseId);
    } else {
      rebuiltZip = zipFile;
    }
    if (rebuiltZip == null) {
      return false;
    }

    ArrayList<String> files = new ArrayList<>();
    long totalSize = 0;
    RealmResults<MediaAnswer> allAudits = mAnswerDataOperation.getAllAudits(responseId);
    for (int i = allAudits.size() - 1; i >= 0; i--) {
      File audioFile = ImageUtil
          .loadMediaFileFromStorage(this, allAudits.get(i).get_id() + Authenticator.getAudioFileExtension());
      if (audioFile != null && audioFile.exists() && audioFile.length() != 0) {
        // Files are taken from the end of the audit list until the next one would bring the total
        // to 10485760 bytes (10 * 1024 * 1024) or more. The loop then stops, so earlier audits are
        // left out even if they are smaller. Example: 4194304 + 5242880 = 9437184 is kept, and
        // adding 2097152 gives 11534336, which stops the loop.
        if (totalSize + audioFile.length() >= AppConstantUtils.MAX_FILE_SIZE_10_MB) {
          break;
        } else {
          files.add(audioFile.getAbsolutePath());
          totalSize = totalSize + audioFile.length();
        }
      }
    }

    // No audio file of nonzero size fits. The old zip may already be deleted by now, so the
    // response goes on without an audit zip.
    if (files.size() == 0) {
      return false;
    }

    DeflateUtils.zip(files, rebuiltZip.getAbsolutePath());
    Answers.getInstance().logCustom(
        new CustomEvent("Audio Audit Size Exceeded Fix Event").putCustomAttribute("userId", AppUtils.getCurrentUserId(this))
            .putCustomAttribute("sizeReached", AppUtils.humanReadableByteCount(totalSize, true))
            .
                putCustomAttribute("originalSize", AppUtils.humanReadableByteCount(existingZipSize, true))
            .putCustomAttribute("responseId", responseId));

    return true;
  }

  /**
   * This function upload the ziped audio audit files for the current response.
   *
   * @param realm to get data from realm
   * @param responses are the unsynced responses to upload
   * @param i chooses the current index of the responses array.
   */
  private void uploadZip(Realm realm, ArrayList<String> responses, int i) {
    // get the required response from the responses
    Response response = mResponseDataOperation.getResponseByResponseId(responses.get(i), realm);
    // A missing response skips its media and its data as well, and goes straight to the next
    // response.
    if (response == null) {
      uploadResponse(i + 1, responses, realm);
      return;
    }

    // if the current response is edited then get the next response and upload it.
    if (response.isEditing()) {
      uploadResponse(i + 1, responses, realm);
      return;
    }

    // audit already uploaded, go on with the media
    if (!TextUtils.isEmpty(response.getAudioAudit())) {
      uploadMedia(realm, responses, i);
      return;
    }

    // get current zip for the response
    File zipFile = ImageUtil.loadMediaFileFromStorage(this, responses.get(i));
    // A response without a zip file goes straight to its media.
    if (zipFile == null) {
      // there is no zip for this response, go on with the media
      uploadMedia(realm, responses, i);
      return;
    }

    FileMetaData fileMetaData = new FileMetaData();
    fileMetaData.setFilename(responses.get(i));
    fileMetaData.setSize(zipFile.length());
    fileMetaData.setResponseId(response.getResponseId());
    fileMetaData.setForm(AppUtils.getFormObject(response.getFormId()));
    fileMetaData.setCreatedBy(AppUtils.getJsonObject(response.getCreatedBy()));
    fileMetaData.setDeviceId(response.getDeviceId());
    // The type audit marks this upload as the audit zip of the response, not as an answer's media.
    fileMetaData.setType("audit");

    String zipContentType = Authenticator.getZipContentType();
    // Zip uploads get the same value for content type and MIME type, and the file name is the
    // response id itself.
    fileMetaData.setContentType(zipContentType);
    fileMetaData.setMimeType(zipContentType);
    fileMetaData.setExtension(Authenticator.getZipExtension());
    String fileMeta = convertToJsonString(fileMetaData);
    realm.close();

    // The callback goes on to media after success and after failure alike, so a failed audit never
    // blocks the media of the same response.
    mDownloadAndUploadMedia.uploadZip(zipFile, responses.get(i), fileMeta, getAuditUploadCallback(responses, i));
  }

  /**
   * Callback used to get back response for the zip file upload and then upload the media of the response
   * @param responses are the unsynced responses to upload
   * @param i chooses the current index of the responses array.
   * @return response of the zip upload.
   */
  private IListener<JsonObject> getAuditUploadCallback(ArrayList<String> responses, int i) {
    return new IListener<JsonObject>() {
      @Override public void onSuccess(JsonObject jsonObject) {

        // Stops if no user is logged in
        if (AppUtils.getCurrentUserId(ResponseUploadService.this).isEmpty()) {
          stopService();
          return;
        }

        Realm realm = Realm.getDefaultInstance();
        // Save the url of the uploaded audit
        mResponseDataOperation.updateResponseAuditUrl(responses.get(i), jsonObject.get("url").getAsString(), realm);
        LogUtils.d(TAG, "*** FunctionName: getAuditUploadCallback() on Success: " + responses.get(i) + " json url "
            + jsonObject);

        uploadMedia(realm, responses, i);
      }

      @Override public void onFailure(String error) {
        Realm realm = Realm.getDefaultInstance();
        LogUtils.e(TAG, "*** FunctionName:  on Failure: " + error);
        uploadMedia(realm, responses, i);
      }

      @Override public void onFailure(int responseCode) {
        Realm realm = Realm.getDefaultInstance();
        LogUtils.e(TAG, "*** FunctionName:  on Failure: " + getString(responseCode));
        uploadMedia(realm, responses, i);
      }
    };
  }

  /**
   * Uploads the media images of the current response
   *
   * @param realm to get data from realm
   * @param responses are the unsynced responses to upload
   * @param i chooses the current index of the responses array.
   */
  private void uploadMedia(Realm realm, ArrayList<String> responses, int i) {
    // filter all the media Answers for current response
    RealmResults<Answer> media = mAnswerDataOperation.getUnsyncedMediaAnswerByResponseId(realm, responses.get(i));

    // if the media is empty, no media to upload, upload the response
    if (media.isEmpty()) {
      uploadResponse(realm, responses, i);
      return;
    } else {

      ArrayList<String> imageList = new ArrayList<>();

      // upload all the media images
      for (int j = media.size() - 1; j >= 0; j--) {
        imageList.add(media.get(j).get_id());
      }
      // Media images already checked and are found to be unsynced
      uploadMedia(0, imageList, realm, responses, i);
    }
  }

  /**
   * Uploads the media images of the current response one by one
   *
   * @param j chooses the current index of the images array.
   * @param images is a list of images that needed to be uploaded
   * @param realm to get data from realm
   * @param responses is list of response
   * @param i is the index of current response
   */
  void uploadMedia(int j, ArrayList<String> images, Realm realm, ArrayList<String> responses, int i) {

    //Checks the internet connection
    if (!NetworkUtils.hasConnection()) {
      stopService(realm);
      return;
    }
    // When j passes the end of the list, every image has been tried once, and the server is asked
    // which of them it actually holds.
    if (j < images.size()) {
      Answer answer = mAnswerDataOperation.getAnswerByAnswerId(images.get(j), realm);
      // Only the first media entry of an answer is uploaded. Answers without a media id, or
      // without a stored file, are skipped.
      if (answer != null && answer.getMedia() != null
          && answer.getMedia().size() > 0 && answer.getMedia().get(0).get_id() != null) {
        File imageFile = ImageUtil.loadMediaFromStorage(BootstrapApplication.getContext(),
            answer.getMedia().get(0).get_id());
        if (imageFile != null) {
          uploadFile(answer.getResponseId(), imageFile, answer.getMedia().get(0).get_id(), j, images, realm, responses,
              i);
        } else {
          uploadMedia(j + 1, images, realm, responses, i);
        }
      } else {
        uploadMedia(j + 1, images, realm, responses, i);
      }
    } else {
      // all images are uploaded, next step is to check whether all the images are uploaded properly
      checkUploadedImages(realm, responses, i);
    }
  }

  /**
   * Uploads the file for the current response one by one
   *
   * @param responseId id of the response that needs to be uploaded
   * @param file file needs to uploaded
   * @param fileName File name
   * @param j Index of the file currently being uploaded
   * @param images hold the list of answer Ids whose url needs to be changed
   * @param realm to fetch the responses
   * @param responses list of response
   * @param i is the index of current response
   */
  private void uploadFile(String responseId, File file, String fileName, int j, ArrayList<String> images, Realm realm,
      ArrayList<String> responses, int i) {
    Response response = mResponseDataOperation.getResponseByResponseId(responseId, realm);
    // A missing or edited response skips only this file. The rest of the image list is still
    // walked.
    if (response == null) {
      uploadMedia(j + 1, images, realm, responses, i);
      return;
    }

    // if the current response is edited then skip this file.
    if (response.isEditing()) {
      uploadMedia(j + 1, images, realm, responses, i);
      return;
    }

    // set file meta data
    FileMetaData fileMetaData = new FileMetaData();
    fileMetaData.setFilename(fileName);
    fileMetaData.setSize(file.length());
    fileMetaData.setResponseId(responseId);
    fileMetaData.setAnswerId(images.get(j));
    fileMetaData.setForm(AppUtils.getFormObject(response.getFormId()));
    fileMetaData.setCreatedBy(AppUtils.getJsonObject(response.getCreatedBy()));
    fileMetaData.setDeviceId(response.getDeviceId());
    // The type answer, together with the answer id, ties this file to the answer it belongs to.
    fileMetaData.setType("answer");

    Answer answer = mAnswerDataOperation.getAnswerByAnswerId(images.get(j), realm);
    final String contentType = answer.getMedia().get(0).getMediaType();
    if (!TextUtils.isEmpty(answer.getMedia().get(0).getSourceFileName())) {
      fileMetaData.setSourceFileName(answer.getMedia().get(0).getSourceFileName());
    }
    fileMetaData.setContentType(contentType);
    fileMetaData.setMimeType(contentType);
    fileMetaData.setQuestion(AppUtils.getQuestionObject(answer.getQuestionId()));
    // The answer is marked as syncing before the upload starts. Every callback clears that flag,
    // both on success and on failure.
    mAnswerDataOperation.changeMediaAnswerToSyncing(answer, realm);
    // This realm is closed before the upload is started. The callbacks continue from the ids in
    // images and responses only.
    realm.close();

    String jsonData;
    // The content type picks both the upload endpoint and the extension sent in the metadata.
    if (contentType.equalsIgnoreCase(Authenticator.getAudioContentType())) {
      // audio file
      fileMetaData.setExtension(".3gpp");
      jsonData = convertToJsonString(fileMetaData);
      mDownloadAndUploadMedia
          .uploadAudioData(file, fileName, jsonData, getMediaUploadCallback(j, images, responses, i));
    } else if (contentType.equalsIgnoreCase(Authenticator.getVideoContentType())) {
      fileMetaData.setExtension(".mp4");
      jsonData = convertToJsonString(fileMetaData);
      mDownloadAndUploadMedia
          .uploadVideoData(file, fileName, jsonData, getMediaUploadCallback(j, images, responses, i));
    } else if (contentType.equalsIgnoreCase(Authenticator.getImageContentType())) {
      fileMetaData.setExtension(".jpeg");
      jsonData = convertToJsonString(fileMetaData);
      mDownloadAndUploadMedia
          .uploadImageData(file, fileName, jsonData, getMediaUploadCallback(j, images, responses, i));
    } else {
      // Other file type
      fileMetaData.setExtension(AppUtils.getExtensionByFileName(fileMetaData.getSourceFileName()));
      jsonData = convertToJsonString(fileMetaData);
      // Only this upload path returns a disposable. It is kept in compositeDisposable so that
      // stopService(realm) can dispose it while it is still pending. Its result and its error are
      // both routed into the same listener used by the other media types.
      compositeDisposable.add(mDownloadAndUploadMedia
          .uploadFileData(file, fileName, jsonData, contentType)
          .subscribe(result -> getMediaUploadCallback(j, images, responses, i).onSuccess(result),
              error -> getMediaUploadCallback(j, images, responses, i).onFailure(error.getMessage())));
    }
  }

  /**
   * This function just converts FileMetaData to JSON
   *
   * @param fileMetaData containing the file meta data
   * @return json string containing the file meta data
   */
  private String convertToJsonString(FileMetaData fileMetaData) {
    Gson gson = new Gson();
    return gson.toJson(fileMetaData);
  }

  /**
   * Get the result of the media upload
   *
   * @param j index of array images
   * @param images image array
   * @param responses are the unsynced responses to upload
   * @param i chooses the current index of the responses array.
   * @return result of the media upload
   */
  private IListener<JsonObject> getMediaUploadCallback(int j, ArrayList<String> images, ArrayList<String> responses, int i) {
    return new IListener<JsonObject>() {
      @Override public void onSuccess(JsonObject jsonObject) {

        // Stops if no user is logged in
        if (AppUtils.getCurrentUserId(BootstrapApplication.getContext()).isEmpty()) {
          stopService();
          return;
        }

        Realm realm = Realm.getDefaultInstance();
        // Save the url of the uploaded media and mark it as synced
        mAnswerDataOperation.changeMediaAnswerToSynced(images.get(j), jsonObject.get("url").getAsString(), realm);
        LogUtils.d(TAG, "*** FunctionName: getFileUploadCallback() on Success: " + images.get(j)
            + " json url " + jsonObject);
        mAnswerDataOperation.changeMediaSyncingState(images.get(j), false, realm);
        uploadMedia(j + 1, images, realm, responses, i);
      }

      @Override public void onFailure(String error) {
        Realm realm = Realm.getDefaultInstance();
        // On failure the answer stays unsynced and the next image is tried, so one failed file
        // does not stop the rest. The later server check still sees this answer as unsynced.
        mAnswerDataOperation.changeMediaSyncingState(images.get(j), false, realm);
        LogUtils.e(TAG, "*** FunctionName:  on Failure: " + error);
        uploadMedia(j + 1, images, realm, responses, i);
      }

      @Override public void onFailure(int responseCode) {
        Realm realm = Realm.getDefaultInstance();
        mAnswerDataOperation.changeMediaSyncingState(images.get(j), false, realm);
        LogUtils.e(TAG, "*** FunctionName:  on Failure: " + AppUtils.getString(responseCode));
        uploadMedia(j + 1, images, realm, responses, i);
      }
    };
  }

  /**
   * Check if all the images uploaded or not
   *
   * @param realm to get data from realm
   * @param responses Set of all the response that need to be uploaded
   * @param index Index of the current response
   */
  private void checkUploadedImages(Realm realm, ArrayList<String> responses, int index) {
    JsonArray filesJsonArray = new JsonArray();
    RealmResults<Answer> unsyncedAnswers =
        mAnswerDataOperation.getUnsyncedMediaAnswerByResponseId(realm, responses.get(index));
    int resultSize = unsyncedAnswers.size();
    LogUtils.d(TAG, "*** FunctionName: checkUploadedImages: "
        + "Unsynced media answers size : " + resultSize);
    if (resultSize > 0) {
      for (Answer answer : unsyncedAnswers) {
        // Only answers with a non-empty first media id are sent for the server check.
        if (answer != null && answer.getMedia() != null
            && answer.getMedia().size() > 0 && answer.getMedia().get(0).get_id() != null
            && !answer.getMedia().get(0).get_id().isEmpty()) {
          JsonObject file = new JsonObject();
          file.addProperty("filename", answer.getMedia().get(0).get_id());
          file.addProperty("answerId", answer.get_id());
          filesJsonArray.add(file);
        }
      }
    }
    if (filesJsonArray.size() > 0) {
      JsonObject fileList = new JsonObject();
      fileList.add("files", filesJsonArray);
      // Check at server side whether the media images are already uploaded or not
      // Update db if needed and mark those as not uploaded which are not present at server and
      // re-upload those again
      mDownloadAndUploadMedia.checkUploadedImages(fileList).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(
          result -> {
            Realm realmBack = Realm.getDefaultInstance();
            updateImageAnswersIfSynced(result, realmBack);
            uploadResponse(realmBack, responses, index);
          },
          error -> {
            Realm realmBack = Realm.getDefaultInstance();
            LogUtils.e(TAG, "*** FunctionName: checkUploadedImages: Error : ", error);
            uploadResponse(realmBack, responses, index);
          }
      );
      realm.close();
    } else {
      uploadResponse(realm, responses, index);
    }
  }

  /**
   * Update images answers on the basis of the response from the server.
   *
   * @param jsonObject JSON data sent in response for images uploaded
   * @param realm to fetch the responses
   */
  private void updateImageAnswersIfSynced(JsonObject jsonObject, Realm realm) {
    JSONArray jsonArrayToProcess;
    JSONObject jo;

    try {
      jsonArrayToProcess = new JSONArray(jsonObject.getAsJsonArray("result").toString());
      int lengthJson = jsonArrayToProcess.length();
      if (lengthJson > 0) {
        for (int i = 0; i < lengthJson; i++) {
          jo = jsonArrayToProcess.getJSONObject(i);
          // Entries with a missing or empty url or answerId are ignored. Only entries that carry
          // both are marked synced with the url the server returned.
          if (jo.has("url") && !jo.getString("url").isEmpty() &&
              jo.has("answerId") && !jo.getString("answerId").isEmpty()) {
            mAnswerDataOperation
                .changeMediaAnswerToSynced(jo.getString("answerId"), jo.getString("url"), realm);
          }
        }
      }
    } catch (JSONException e) {
      // A JSON error is only printed. Answers already marked synced before the error stay marked.
      e.printStackTrace();
    }
  }

  /**
   * Uploads the last checked response
   *
   * @param realm to get the data from realm.
   * @param i chooses the current index of the responses array.
   * @param responses are the unsynced responses to upload
   */
  private void uploadResponse(Realm realm, ArrayList<String> responses, int i) {
    Response response = mResponseDataOperation.getResponseByResponseId(responses.get(i), realm);
    RealmResults<Answer> media = mAnswerDataOperation.getUnsyncedMediaAnswerByResponseId(realm, responses.get(i));
    LogUtils.d(TAG, "*** FunctionName: uploadResponse() called with: media = [" + media.size()
        + "], i = [" + i + "]");
    // The response data is sent only when the response exists and none of its media is left
    // unsynced. Otherwise the chain moves on to the next response.
    if (response != null) {
      if (media.isEmpty()) {
        // sync data to cloud
        uploadData(i, responses, response, realm);
        return;
      }
    }
    uploadResponse(i + 1, responses, realm);
  }

  /**
   * Check whether the unsynced responses are already synced or not
   *
   * @param realm to get the data from realm.
   * @return whether there are any responses that are tried true in past
   */
  private boolean checkTriedResponses(Realm realm) {
    RealmResults<Response> needToCheckResponses =
        mResponseDataOperation.getCompletedAndUnSyncedResponseAndTriedAndSortDescendingOrder(
            realm);
    LogUtils.d(TAG, "*** FunctionName: checkTriedResponses: " + needToCheckResponses.size());
    if (needToCheckResponses.size() > 0) {
      ArrayList<String> responses = new ArrayList<>();
      // The tried responses are reversed in the same way as the main list, giving ascending order.
      for (int i = needToCheckResponses.size() - 1; i >= 0; i--) {
        responses.add(needToCheckResponses.get(i).getResponseId());
      }
      LogUtils.d(TAG, "*** FunctionName: checkTriedResponses: " + responses);
      checkTriedResponses(realm, responses);
      return true;
    }
    return false;
  }

  /**
   * Check whether the list of responses are already uploades or not.
   *
   * @param realm to get the data from realm.
   * @param responseIdList list of responses to check.
   */
  private void checkTriedResponses(Realm realm, ArrayList<String> responseIdList) {
    mDownloadAndUploadResponse.checkWhetherResponseIdsAreUploadedOrNot(responseIdList,
        callbackAfterResponseCheckDone());
    // The realm is closed right after the request starts. The callback opens its own realm before
    // it changes any response.
    realm.close();
  }

  /**
   * The callback after checking whether the responses are already uploeded or not
   *
   * @return callback after checking
   */
  private IListener<StringList> callbackAfterResponseCheckDone() {
    return new IListener<StringList>() {
      @Override public void onSuccess(StringList array) {
        checkResponseIds(array);
      }

      @Override public void onFailure(String errorMessage) {
        stopService();
        LogUtils.e(TAG, "*** FunctionName: callbackAfterResponseCheckDone() error: " + errorMessage);
      }

      @Override public void onFailure(int responseCode) {
        stopService();
        LogUtils.e(TAG, "*** FunctionName: callbackAfterResponseCheckDone() error: " +
            AppUtils.getString(responseCode));
      }
    };
  }

  /**
   * Check for each response in the stringList is already uploaded or not
   *
   * @param stringList Wrapper to hold the list of responses
   */
  private void checkResponseIds(StringList stringList) {
    // Object is null or it has list of responses.
    if (stringList == null) {
      LogUtils.d(TAG, "*** FunctionName:  checkResponseIds: null");
      stopService();
    } else {
      RealmList<RealmId> lists = stringList.getResult();
      if (lists == null) {
        LogUtils.d(TAG, "*** FunctionName:  checkResponseIds: results null");
        stopService();
      } else {
        if (lists.isEmpty()) {
          LogUtils.d(TAG, "*** FunctionName:  checkResponseIds: results is empty");
          stopService();
        } else {
          int length = lists.size();

          LogUtils.d(TAG, "*** FunctionName:  checkResponseIds: results size: " + length);
          Realm realm = Realm.getDefaultInstance();
          for (int i = 0; i < length; i++) {
            RealmId listItem = lists.get(i);
            if (listItem == null) {
              LogUtils.d(TAG, "*** FunctionName:  checkResponseIds: realm id null ");
              continue;
            }
            if (listItem.get_id() == null) {
              LogUtils.d(TAG, "*** FunctionName:  checkResponseIds: realm id id null ");
              continue;
            }
            Response responseData =
                mResponseDataOperation.getResponseByResponseId(listItem.get_id(), realm);
            if (responseData == null) continue;
            LogUtils.d(TAG, "*** FunctionName:  checkResponseIds: " + listItem.get_id()
                + " value: " + listItem.isValue());
            // A true value means the server already holds the response. It is marked synced, with
            // the server's object id and its createdAt used for both the created and the updated
            // date. A false value clears tried, so the next run uploads the response again.
            if (listItem.isValue()) {
              // Response already uploaded hence set synced state to true and
              // tried to false
              mResponseDataOperation
                  .updateResponseAfterSync(listItem.getObjectId(), listItem.getCreatedAt(),
                      listItem.getCreatedAt(), listItem.get_id(), realm);
            } else {
              mResponseDataOperation.setTriedFalseForResponse(listItem.get_id(), realm);
            }
          }
          // After every returned id is handled, the service stops. This is where the run ends when
          // tried responses were found.
          realm.close();
          stopService();
        }
      }
    }
  }

  /**
   * Synchronizes the response details to the server
   *
   * @param i position of the responses in the responseArray
   * @param responses contains all the unsynced responses
   * @param response current response
   * @param realm to fetch the responses
   */
  private void uploadData(int i, ArrayList<String> responses, Response response, Realm realm) {
    LogUtils.d(TAG, "*** FunctionName: uploadData(): responses syncing state:: "
        + response.getSyncState());
    // Checks whether the response is being edited or has already been tried.
    if (!response.isEditing() && !response.isTried()) {
      updateResponseBeforeSyncing(i, responses, response, realm);
    } else {
      uploadResponse(i + 1, responses, realm);
    }
  }

  /**
   * Update the response before synching to server
   *
   * @param i position of the responses in the responseArray
   * @param responses contains all the unsynced responses
   * @param currentResponse current response
   * @param realm to fetch the responses
   */
  private void updateResponseBeforeSyncing(int i, ArrayList<String> responses, Response currentResponse, Realm realm) {
    // get the realm objects from the response id
    RealmResults<Answer> realmAnswers = mAnswerDataOperation.getAnswerByResponseIdWithoutGroupLabels(currentResponse.getResponseId(), realm);

    // get the realm objects of visibility of all questions.
    RealmResults<VisibilityStatus> realmVisibility = mRuleDataOperation.getQuestionVisibilityStatusByResponseId(currentResponse.getResponseId(), realm);

    // update response before synching
    Response updatedResponse = mResponseDataOperation.updateResponseBeforeSync(
        realmVisibility, realmAnswers, currentResponse, realm);

    // response is deleted need to upload others
    if (updatedResponse == null) {
      // A null result means the response was deleted, so the chain moves on to the next one.
      uploadResponse(i + 1, responses, realm);
    } else {
      File currentZipFile = ImageUtil.loadMediaFileFromStorage(this, responses.get(i));

      // This check decides whether the response waits for its audit zip before the response itself
      // is sent.
      if (currentZipFile != null && currentZipFile.exists() && currentZipFile.length() != 0
          && (!currentZipFile.exists() || TextUtils.isEmpty(currentResponse.getAudioAudit()))) {
        // The audit zip is not uploaded yet, upload the others
        uploadResponse(i + 1, responses, realm);
      } else {
        syncResponse(i, responses, updatedResponse, realm);
      }
    }
  }

  /**
   * Synchronize the response to the server
   *
   * @param i position of the responses in the responseArray
   * @param responses contains all the unsynced responses
   * @param currentResponse current response
   * @param realm to fetch the responses
   */
  private void syncResponse(int i, ArrayList<String> responses, Response currentResponse, Realm realm) {
    // Check if the response was edited or not
    if (currentResponse.isEdited()) {
      LogUtils.d(TAG, "*** FunctionName:  sync response : response is edited: response id:: "
          + currentResponse.getResponseId());
      // Checks and uploads only changed values in a response instead of uploading entire copy
      uploadChangedValuesInAResponse(currentResponse, responses, i, realm);
    } else if (currentResponse.isFlagged()) {
      RequestResponse response = new RequestResponse(
          realm.copyFromRealm(currentResponse));
      mDownloadAndUploadResponse
          .uploadFlaggedResponse(response, getResponseCallbackAfterUpload(i, responses));
      realm.close();
    } else {
      // Checks whether the responses are regular response or sample responses
      if (currentResponse.isSampleResponse()) {
        mDownloadAndUploadResponse
            .uploadPendingResponse(realm.copyFromRealm(currentResponse),
                getResponseCallbackAfterUpload(i, responses));
      } else {
        mDownloadAndUploadResponse
            .uploadResponse(realm.copyFromRealm(currentResponse),
                getResponseCallbackAfterUpload(i, responses));
      }
      // The realm is closed here once the upload starts. The callbacks go on from the
      // id list.
      realm.close();
    }
  }

  /**
   * Get differenet values in a edit cloudResponse and upload only them
   *
   * @param currentResponse is the response that has been edited
   * @param responses list of all the response to be uploaded
   * @param i is the index of the response that is edited
   * @param realm to fetch the responses
   */
  private void uploadChangedValuesInAResponse(Response currentResponse, ArrayList<String> responses, int i, Realm realm) {
    // Get edited answers which differ from the last synced version
    RealmList<Answer> editedAnswers =
        mAnswerDataOperation.getEditedAnswersWhichDifferByVersionNumber(
            currentResponse.getResponseId(), currentResponse.getLastSyncedVersionNumber(), realm);

    // Retrieves the changes in question visibility since the last synced version
    RealmList<VisibilityStatus> updatedQuestionsVisibility =
        mRuleDataOperation.getUpdatedQuestionVisibilityList(currentResponse.getResponseId(),
            currentResponse.getLastSyncedVersionNumber(), realm);

    // When no answer differs from the last synced version, the response is marked not edited and
    // synced without any network call.
    if (editedAnswers.size() > 0) {
      // Consolidated data of the response that are to be changed.
      JsonObject updatedCloudResponse = mResponseDataOperation
          .getUpdatedResponse(currentResponse, editedAnswers, updatedQuestionsVisibility, realm);
      mDownloadAndUploadResponse.uploadUpdatedResponse(updatedCloudResponse,
          getResponseCallbackAfterUpdatedUpload(responses, i));
      realm.close();
    } else {
      // nothing changed, state change to not edited and synced
      mResponseDataOperation
          .changeResponseStateToNotEditedAndSynced(currentResponse.getResponseId(), realm);
      uploadResponse(i + 1, responses, realm);
    }
  }

  /**
   * Callback after a response is uploaded
   *
   * @param i is the index of the uploaded response
   * @param responses list of all the response to be uploaded
   * @return returns the callback after response is uploaded from client side.
   */
  private IListener<Response> getResponseCallbackAfterUpload(int i, ArrayList<String> responses) {
    return new IListener<Response>() {
      // The server's object id and dates are written to the local response before the next one
      // starts.
      @Override public void onSuccess(Response response) {
        Realm realmAsync = Realm.getDefaultInstance();

        // The flag makes either stopService start the response count service, but only when at
        // least one response was uploaded in this run.
        isResponseUploaded = true;
        LogUtils.d(TAG,
            "*** FunctionName: getResponseCallbackAfterUpload(): on success:: " + response
                .getObjectId() + " \nCreated at : " +
                response.getCreatedAt());
        responseSubmitted(response.getObjectId(), response.getCreatedAt(), response.getUpdatedAt(),
            i, responses, realmAsync);
      }

      @Override public void onFailure(String error) {
        Realm realmAsync = Realm.getDefaultInstance();
        // set sync state to false and tried to true.
        mResponseDataOperation.changeResponseStateToSyncingFalseAndTriedTrue(responses.get(i),
            realmAsync);

        // Need to upload other responses.
        uploadResponse(i + 1, responses, realmAsync);

        LogUtils.e(TAG,
            "*** FunctionName: getResponseCallbackAfterUpload(): error submission: " + error);
      }

      @Override public void onFailure(int responseCode) {
        Realm realmAsync = Realm.getDefaultInstance();
        // set sync state to false and tried to true.
        mResponseDataOperation.changeResponseStateToSyncingFalseAndTriedTrue(responses.get(i),
            realmAsync);

        // Need to upload other responses.
        uploadResponse(i + 1, responses, realmAsync);

        LogUtils.e(TAG,
            "*** FunctionName: getResponseCallbackAfterUpload(): error submission: " + AppUtils.getString(
                responseCode));
      }
    };
  }

  /**
   * Gets callback when the response is synced or submiited
   *
   * @param responseIdFromCloud Id of the response returned from the server
   * @param createdDate Date at which is response is created
   * @param updateDate Date at which is response is updated
   * @param i Index of current response
   * @param responses is list of response
   * @param realm to fetch the responses
   */
  void responseSubmitted(String responseIdFromCloud, Date createdDate, Date updateDate, int i, ArrayList<String> responses, Realm realm) {
    // Only update the response if a user is logged in
    if (AppUtils.getCurrentUserId(ResponseUploadService.this).isEmpty()) {
      stopService(realm);
    } else {
      // Sets required state to response row in local db
      mResponseDataOperation.updateResponseAfterSync(responseIdFromCloud, createdDate,
          updateDate, responses.get(i), realm);

      // Upload the next responses
      uploadResponse(i + 1, responses, realm);
    }
  }

  /**
   * Get the callback function after the update is done
   *
   * @param responses Set of all responses
   * @param i Index of the current response
   * @return callback for updated response
   */
  private IListener<Response> getResponseCallbackAfterUpdatedUpload(ArrayList<String> responses, int i) {
    return new IListener<Response>() {

      // On success the response is marked as edited and synced before the next response starts.
      @Override public void onSuccess(Response response) {
        Realm realm = Realm.getDefaultInstance();
        mResponseDataOperation.changeResponseStateToEditedSynced(responses.get(i), realm);
        uploadResponse(i + 1, responses, realm);
        LogUtils.d(TAG,
            "*** FunctionName:  getResponseCallbackAfterUpdatedUpload() updated response: "
                + response.getResponseId());
      }

      @Override public void onFailure(String error) {
        Realm realm = Realm.getDefaultInstance();
        // A failed edit upload only clears the syncing state and does not mark the response tried,
        // so the edit is sent again on a later run.
        mResponseDataOperation.changeResponseStateToSyncingFalse(responses.get(i), realm);
        uploadResponse(i + 1, responses, realm);
        LogUtils.e(TAG,
            "*** FunctionName:  getResponseCallbackAfterUpdatedUpload(): on failure: " + error);
      }

      @Override public void onFailure(int responseCode) {
        Realm realm = Realm.getDefaultInstance();
        mResponseDataOperation.changeResponseStateToSyncingFalse(responses.get(i), realm);
        uploadResponse(i + 1, responses, realm);
        LogUtils.e(TAG,
            "*** FunctionName:  getResponseCallbackAfterUpdatedUpload(): on failure: "
                + AppUtils.getString(responseCode));
      }
    };
  }

  /**
   * Shows the upload progress notification
   *
   * @param maxProgress total number of responses
   * @param curProgress number of the response being uploaded
   */
  public void sendNotification(int maxProgress, int curProgress) {
    // Progress notifications are only posted on API 16 and later.
    if (android.os.Build.VERSION.SDK_INT >= 16) {
      Notification notification = buildNotification(maxProgress, curProgress, true);
      mNotificationManager.notify(notificationID, notification);
    }
  }

  public Notification buildNotification(int maxProgress, int curProgress, boolean showProgress) {
    LogUtils.d(TAG,
        "*** FunctionName:  sendNotification: " + maxProgress + " current value: " + curProgress);
    Intent intent = new Intent(this, HomeActivity.class);
    // Clears all the activity earlier with it and get this activity on the top of the stack
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    // Request code 0 and no flags, so every build maps to the same pending intent for
    // HomeActivity.
    PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, 0);

    NotificationCompat.Builder builder;

    // Create notification channel for >=android 8
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        CharSequence name = getString(R.string.sync_responses);
        NotificationChannel mChannel =
                new NotificationChannel(RESPONSE_SYNC_CHANNEL_ID, name,
                        NotificationManager.IMPORTANCE_DEFAULT);
        // Register the channel with the system. You can't change the importance
        // or other notification behaviors after this.
        if (mNotificationManager != null) {
            mNotificationManager.createNotificationChannel(mChannel);
        }
    }
    builder = new NotificationCompat.Builder(getApplicationContext(), RESPONSE_SYNC_CHANNEL_ID);

    builder.setOngoing(true)
            .setContentIntent(contentIntent)
            .setContentTitle(getText(R.string.response_upload))
            .setContentText(getString(R.string.x_out_of_y_responses, curProgress, maxProgress))
            .setWhen(pastTime)
            .setColor(ContextCompat.getColor(ResponseUploadService.this, R.color.sc_black));
    // Only the progress notifications carry a progress bar. The first foreground notification is
    // built without one.
    if (showProgress) {
      builder.setProgress(maxProgress, curProgress, false);
    }
    // Below API 21 a different drawable is used for the notification icon.
    if (Build.VERSION.SDK_INT < 21) {
      builder.setSmallIcon(R.drawable.collect);
    } else {
      builder.setSmallIcon(R.drawable.c_logo_white);
    }
    return builder.build();
  }

  /**
   * Hide the notification when the service ends
   *
   * @param notificationId contains the id of the progress notification.
   */
  private void hideNotification(int notificationId) {
    if (mNotificationManager != null) {
      mNotificationManager.cancel(notificationId);
    }
  }

  /**
   * Stop service after a condition is met
   *
   * @param realm to fetch the responses
   */
  private void stopService(Realm realm) {
    // Notify app about the state
    sendBroadcast("ResponseUploadServiceStop");
    // hide the previous notification
    hideNotification(notificationID);

    startDeleteResponseService();

    // close realm object
    realm.close();

    // The count service is started only if a response upload succeeded during this run.
    if (isResponseUploaded) {
      startResponseCountService();
    }

    startBackupCleanupService();

    // A static variable to denote that service is stopping
    IS_RESPONSE_UPLOAD_SERVICE_RUNNING = false;
    // Disposing cancels any file upload still pending, so none of its callbacks restarts the chain
    // after the service has stopped.
    if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
      compositeDisposable.dispose();
    }
    // stop service
    stopSelf();
  }

  /**
   * Function to send broadcast to activities with the service state
   *
   * @param status contains the status of the response upload service. Particularly whether the service has
   * started or stopped
   */
  private void sendBroadcast(String status) {
    final Intent intent = new Intent(AppConstantUtils.RESPONSE_UPLOAD_SERVICE);
    intent.setAction(AppConstantUtils.RESPONSE_UPLOAD_SERVICE);
    // The status extra is either ResponseUploadServiceStart or ResponseUploadServiceStop.
    intent.putExtra("status", status);
    // A failure to broadcast is only logged and does not interrupt starting or stopping the
    // service.
    try {
      sendBroadcast(intent);
    } catch (Exception e) {
      LogUtils.sendCrashlyticsLogError(e);
    }
  }

  /**
   * Stop service after a condition is met
   */
  private void stopService() {
    // Notify app about the state
    sendBroadcast("ResponseUploadServiceStop");
    // hide the previous notification
    hideNotification(notificationID);
    startDeleteResponseService();
    // The count service is started only if a response upload succeeded during this run.
    if (isResponseUploaded) {
      startResponseCountService();
    }
    startBackupCleanupService();
    // A static variable to denote that service is stopping
    IS_RESPONSE_UPLOAD_SERVICE_RUNNING = false;
    // stop service
    stopSelf();
  }

  /**
   * Starts the service that updates the details related to count of the responses
   */
  private void startResponseCountService() {
    mActivityUtils.startResponseCountService();
  }

  /**
   * Convetes the responses to their response ids List
   *
   * @param responses The pending response Realm Array
   * @return A List of response Ids
   */
  private ArrayList<String> getResponseIdListState(RealmResults<Response> responses) {
    ArrayList<String> responseIds = new ArrayList<>();
    // Walking from the last result to the first reverses the query's descending order. Plain id
    // strings are kept so that later steps can look responses up again by id.
    for (int i = responses.size() - 1; i >= 0; i--) {
      responseIds.add(responses.get(i).getResponseId());
    }
    return responseIds;
  }

  private void startBackupCleanupService() {
  }

  private void startDeleteResponseService() {
    startService(new Intent(this, com.evrilix.collect.plus.data.service.DeleteSyncedResponseService.class));
  }

}
