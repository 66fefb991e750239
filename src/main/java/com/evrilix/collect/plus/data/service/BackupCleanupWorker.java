/*
 * Deletes the backup storage file of each response that the data layer reports as completed and
 * synced, and logs whether the delete happened. doWork opens a Realm and subscribes to that stream
 * of responses. The Realm is closed from the error or completion callback through terminateWorker.
 */
package com.evrilix.collect.plus.data.service;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.evrilix.collect.plus.data.dataOperation.ResponseDataOperation;
import com.evrilix.collect.plus.util.BackupStorageUtils;
import com.evrilix.collect.plus.util.LogUtils;

import io.realm.Realm;

import java.io.File;

public class BackupCleanupWorker extends Worker {

  private static final String TAG = "BackupCleanupWorker";
  private Context context;

  public BackupCleanupWorker(Context context,
      WorkerParameters params) {
    super(context, params);
    this.context = context;
  }

  @Override
  public Result doWork() {
    Realm realm = Realm.getDefaultInstance();
    LogUtils.d(TAG, "*** FunctionName: doWork() called");

    ResponseDataOperation responseDataOperation = new ResponseDataOperation(realm);

    responseDataOperation.getAllCompletedSyncedResponses()
        .subscribe(response -> {

          String responseId = response.getResponseId();
          File responseFile = BackupStorageUtils
              .loadResponseFileFromBackup(context, responseId);

          boolean isDeleted = false;

          // If the sync flag is false or the backup file is absent, isDeleted stays false, and the
          // log line still records the response.
          if (response.getSyncState() && responseFile.exists()) {
            isDeleted = responseFile.delete();
          }

          LogUtils
              .d(TAG, "*** FunctionName: performCleanup Deleted " + responseId + " " + isDeleted);
        }, e -> {
          LogUtils.e(TAG, "*** FunctionName:  performCleanup: ", e);
          terminateWorker(realm);

        }, () -> {
          terminateWorker(realm);
        });

    // Success is returned right after subscribing, whatever the stream reports afterwards.
    return Result.success();
  }

  private void terminateWorker(Realm realm) {
    if (realm != null && !realm.isClosed()) {
      realm.close();
    }
  }
}
