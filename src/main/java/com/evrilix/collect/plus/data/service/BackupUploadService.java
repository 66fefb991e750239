/*
 * Uploads the current user's local backup files, and the media their answers point to, to the
 * server one at a time, posting start, progress and stop events on the event bus. onHandleIntent
 * counts the unsynced backups, then checkBackups lists the user's backup folder and starts
 * syncBackup at the last file. Each step ends by calling the next one: syncBackup walks the file
 * list backward by index, and syncMedia walks a response's answers backward and hands media to
 * uploadMediaFile. uploadBackupFile's callback then moves syncBackup to the previous file. The
 * fields backupFiles, unsyncedBackups and progress carry state across these calls.
 */
package com.evrilix.collect.plus.data.service;

import android.app.IntentService;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.evrilix.collect.plus.authentication.Authenticator;
import com.evrilix.collect.plus.data.dataOperation.ResponseDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IResponseDataOperation;
import com.evrilix.collect.plus.data.event.ServiceProgressUpdateEvent;
import com.evrilix.collect.plus.data.event.ServiceStartedEvent;
import com.evrilix.collect.plus.data.event.ServiceStoppedEvent;
import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.data.model.FileMetaData;
import com.evrilix.collect.plus.data.model.MediaAnswer;
import com.evrilix.collect.plus.data.model.Response;
import com.evrilix.collect.plus.data.network.DownloadAndUploadMedia;
import com.evrilix.collect.plus.data.network.interfaces.IDownloadAndUpdateMedia;
import com.evrilix.collect.plus.util.AppConstantUtils;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.BackupStorageUtils;
import com.evrilix.collect.plus.util.ImageUtil;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.NetworkUtils;
import com.evrilix.collect.plus.util.listener.IListener;

import io.realm.RealmList;
import io.realm.Realm;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BackupUploadService extends IntentService {

  private static final String TAG = "BackupUploadService";
  private IResponseDataOperation mResponseDataOperation;
  private IDownloadAndUpdateMedia mDownloadAndUploadMedia;
  /**
   * Filled by checkBackups and indexed by syncBackup and the callbacks; each file name is looked
   * up as a response id.
   */
  private File[] backupFiles;
  /**
   * The total shown in progress events, read once per intent.
   */
  private int unsyncedBackups;
  /**
   * Counts backups uploaded with success; a failed upload moves on without raising it.
   */
  private int progress;

  public BackupUploadService() {
    super(BackupUploadService.class.getSimpleName());
  }

  @Override
  protected void onHandleIntent(Intent workIntent) {
    EventBus.getDefault().post(new ServiceStartedEvent(AppConstantUtils.BACKUP_UPLOAD_SERVICE));
    Realm realm = Realm.getDefaultInstance();
    mResponseDataOperation = new ResponseDataOperation(realm);
    mDownloadAndUploadMedia = new DownloadAndUploadMedia();

    // The total is taken before any upload starts, and every progress event reports progress
    // against it.
    unsyncedBackups = mResponseDataOperation.getAllUnsyncedBackupResponses(realm).size();
    progress = 0;

    checkBackups();
    // syncBackup and the success callback open and close their own Realm instances and pass them
    // into the data operation.
    realm.close();
  }

  public void checkBackups() {
    File backupFolder = new File(BackupStorageUtils.getBaseStoragePath(this),
        AppUtils.getCurrentUserId(this));

    // Creating the folder on first use gives a new user an empty listing; a null or empty listing
    // ends the service at once.
    if (!backupFolder.exists()) {
      backupFolder.mkdirs();
    }

    backupFiles = backupFolder.listFiles();

    if (backupFiles == null || backupFiles.length == 0) {
      terminate();
      return;
    }

    // Files are visited from the last index down to 0, in whatever order listFiles returned them,
    // since File.listFiles guarantees no ordering.
    syncBackup(backupFiles.length - 1);
  }

  private void syncBackup(final int i) {

    // Each step rechecks the user id and the network, so logging out or losing connection mid-run
    // stops the chain at the next file. An i below 0 means every file has been visited.
    if (i < 0 || AppUtils.getCurrentUserId(this).isEmpty() || !NetworkUtils.hasConnection()
        || !NetworkUtils.isOnline()) {
      terminate();
      return;
    }

    File backupFile = backupFiles[i];
    Realm realm = Realm.getDefaultInstance();
    // The response is detached with copyFromRealm so it stays usable in the upload callbacks after
    // this Realm is closed below.
    Response response = realm.copyFromRealm(
        mResponseDataOperation.getResponseByResponseId(backupFile.getName(), realm));

    // A file whose name matches no response, or whose response is already backup-synced, is
    // skipped and the walk moves on to i - 1.
    if (response != null && !response.isBackupSynced()) {

      // The event is posted before this file's uploads, so it reports how many backups had
      // succeeded before this one.
      EventBus.getDefault()
          .post(new ServiceProgressUpdateEvent(AppConstantUtils.BACKUP_UPLOAD_SERVICE,
              unsyncedBackups, progress));

      RealmList<Answer> answers = response.getAnswers();

      // With no answers there is no media to send, so the backup file goes up directly.
      if (answers == null || answers.size() == 0) {
        uploadBackupFile(i, backupFile, response);
        realm.close();
      } else {
        // Answers are walked from the last index. Closing the Realm here leaves response usable,
        // since it is a detached copy.
        syncMedia(answers.size() - 1, answers, response, backupFile, i);
        realm.close();

      }
    } else {
      realm.close();
      syncBackup(i - 1);
    }
  }

  private void syncMedia(int i, List<Answer> answers, Response response,
      File backupFile, int position) {

    // Only the first media item of each answer is looked at. An answer with no media, or whose
    // first media has no id, is passed over for the previous answer; the backup file is uploaded
    // once every answer has been visited.
    if (i >= 0 && answers.get(i) != null && answers.get(i).getMedia() != null
        && answers.get(i).getMedia().size() != 0 && answers.get(i).getMedia().get(0) != null) {

      // The first media entry is read as a MediaAnswer, and its id names the stored media file.
      MediaAnswer mediaAnswer = (MediaAnswer) (answers.get(i)).getMedia().get(0);

      if (mediaAnswer.get_id() != null) {
        uploadMediaFile(i, mediaAnswer, answers, response, backupFile, position);
      } else {
        syncMedia(i - 1, answers, response, backupFile, position);
      }

    } else if (i >= 0) {
      syncMedia(i - 1, answers, response, backupFile, position);
    } else {
      // An index below 0 means every answer has been visited, so this response's backup file is
      // sent next, with position carried as the outer file index.
      uploadBackupFile(position, backupFile, response);
    }
  }

  /**
   * Builds metadata for one media file and uploads it. i is the answer index and position the
   * backup file index; both are handed on so the walk can resume.
   */
  private void uploadMediaFile(int i, MediaAnswer mediaAnswer, List<Answer> answers,
      Response response, File backupFile, int position) {

    if (i < 0) {
      uploadBackupFile(position, backupFile, response);
    } else {
      LogUtils.d(TAG,
          "*** FunctionName: uploadMediaFile(): " + "j = [" + i + "], "
              + "media = [" + mediaAnswer + "], answers = [" + answers + "], response = ["
              + response + "], backupFile = [" + backupFile + "], position = [" + position
              + "]");

      FileMetaData fileMetaData = new FileMetaData();
      // The media file is looked up by the media id, which is also used as the upload file name.
      File mediaFile = ImageUtil.loadMediaFileFromStorage(this, mediaAnswer.get_id());

      String responseId = response.getResponseId();
      fileMetaData.setFilename(mediaAnswer.get_id());
      fileMetaData.setSize(mediaFile.length());
      fileMetaData.setResponseId(responseId);
      fileMetaData.setForm(AppUtils.getFormObject(response.getFormId()));
      fileMetaData.setCreatedBy(AppUtils.getJsonObject(response.getCreatedBy()));
      fileMetaData.setDeviceId(response.getDeviceId());
      // backup_media marks a media upload, as opposed to backup in uploadBackupFile. Content type
      // comes from the answer's media type, while mime type is the fixed text type.
      fileMetaData.setType("backup_media");
      fileMetaData.setContentType(mediaAnswer.getMediaType());
      fileMetaData.setMimeType(Authenticator.getTextContentType());

      String filemeta = new Gson().toJson(fileMetaData);

      mDownloadAndUploadMedia
          .uploadBackupData(mediaFile, mediaAnswer.get_id(), filemeta,
              new IListener<JsonObject>() {
                @Override
                public void onSuccess(JsonObject result) {
                  // Success and both failure paths go on to the previous answer, so a failed media
                  // upload does not keep the backup file from being sent.
                  syncMedia(i - 1, answers, response, backupFile, position);
                }

                @Override
                public void onFailure(String error) {
                  LogUtils.d(TAG, "*** FunctionName: " + error);
                  syncMedia(i - 1, answers, response, backupFile, position);
                }

                @Override
                public void onFailure(int errorId) {
                  LogUtils.d(TAG, "*** FunctionName: " + getString(errorId));
                  syncMedia(i - 1, answers, response, backupFile, position);
                }
              });
    }
  }


  /**
   * Sends the backup file under its own name, which is the response id, with type backup. The
   * callback from getBackupCallback continues the outer walk at i - 1.
   */
  private void uploadBackupFile(int i, File backupFile, Response response) {
    FileMetaData fileMetaData = new FileMetaData();

    String responseId = response.getResponseId();
    fileMetaData.setFilename(backupFile.getName());
    fileMetaData.setSize(backupFile.length());
    fileMetaData.setResponseId(responseId);
    fileMetaData.setForm(AppUtils.getFormObject(response.getFormId()));
    fileMetaData.setCreatedBy(AppUtils.getJsonObject(response.getCreatedBy()));
    fileMetaData.setDeviceId(response.getDeviceId());
    fileMetaData.setType("backup");
    fileMetaData.setContentType(Authenticator.getTextContentType());
    fileMetaData.setMimeType(Authenticator.getTextContentType());

    String filemeta = new Gson().toJson(fileMetaData);

    mDownloadAndUploadMedia
        .uploadBackupData(backupFile, backupFile.getName(), filemeta,
            getBackupCallback(i, responseId));
  }

  private IListener<JsonObject> getBackupCallback(int i, String responseId) {

    return new IListener<JsonObject>() {
      @Override
      public void onSuccess(JsonObject result) {
        // Opens and closes its own Realm to mark the response backup-synced, rather than using the
        // instance syncBackup closes once uploadBackupFile returns.
        Realm backgroundThreadRealm = Realm.getDefaultInstance();
        mResponseDataOperation.updateResponseAfterBackupSync(responseId, true,
            backgroundThreadRealm);
        backgroundThreadRealm.close();
        // Only a successful upload raises progress; the failure paths below go to the previous
        // file without marking the response.
        progress++;
        syncBackup(i - 1);
      }

      @Override
      public void onFailure(String error) {
        LogUtils.d(TAG, "*** FunctionName:  Backup upload onFailure: " + error);
        syncBackup(i - 1);
      }

      @Override
      public void onFailure(int errorId) {
        LogUtils
            .d(TAG, "*** FunctionName:  Backup upload onFailure: " + getString(errorId));
        syncBackup(i - 1);
      }
    };
  }

  /**
   * Posts the stop event that pairs with the start event from onHandleIntent, then stops the
   * service.
   */
  private void terminate() {
    EventBus.getDefault().post(new ServiceStoppedEvent(AppConstantUtils.BACKUP_UPLOAD_SERVICE));
    this.stopSelf();
  }
}
