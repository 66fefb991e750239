/*
 * Computes the three counts shown on the backup screen: completed and active responses, and synced
 * backup responses, both read from Realm, plus the files in the current user's backup folder. The
 * constructor opens the default Realm, which the response data operations use until onDestroy
 * closes it. updateCounts must therefore not run after onDestroy.
 */
package com.evrilix.collect.plus.start.backup;

import android.app.Activity;
import android.content.Context;

import com.evrilix.collect.plus.data.dataOperation.ResponseDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IResponseDataOperation;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.BackupStorageUtils;

import io.realm.Realm;

import java.io.File;

public class ResponseBackupPresenter implements IResponseBackupPresenter {

  private static final String TAG = ResponseBackupPresenter.class.getSimpleName();

  private IResponseBackupView mResponseBackupView;

  private IResponseDataOperation mResponseDataOperation;

  private Realm realm;

  public ResponseBackupPresenter(IResponseBackupView mResponseBackupView) {
    this.mResponseBackupView = mResponseBackupView;
    // A Realm instance belongs to the thread that opened it, so counts must be fetched on that
    // thread.
    realm = Realm.getDefaultInstance();
    mResponseDataOperation = new ResponseDataOperation(realm);
  }

  @Override
  public void updateCounts() {
    // Each count is computed synchronously and pushed to the view in order: responses, backups,
    // uploads.
    mResponseBackupView.setResponseCount(fetchResponseCount());
    mResponseBackupView.setBackupCount(fetchBackupCount());
    mResponseBackupView.setUploadCount(fetchUploadCount());
  }

  @Override
  public void onDestroy() {
    realm.close();
  }

  private int fetchUploadCount() {
    return mResponseDataOperation.getAllSyncedBackupResponses(realm).size();
  }

  private int fetchBackupCount() {
    // The view must be an Activity, because it is cast to both Context and Activity. The folder is
    // the base storage path joined with the current user id.
    File directory = new File(BackupStorageUtils.getBaseStoragePath((Context) mResponseBackupView),
        AppUtils.getCurrentUserId((Activity) mResponseBackupView));
    if (!directory.exists()) {
      // Creating the folder makes a first visit count 0 files; a failed mkdirs is covered by the
      // null check below.
      directory.mkdirs();
    }
    File[] backupFiles = directory.listFiles();
    // listFiles() yields null when the directory could not be created or read
    if (backupFiles == null) {
      return 0;
    }
    // Counts every entry in the folder, so any subdirectory counts as a backup too.
    return backupFiles.length;
  }

  private int fetchResponseCount() {
    return mResponseDataOperation.getAllCompletedAndActiveResponse().size();
  }
}
