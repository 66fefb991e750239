/*
 * Restores backed-up responses from the current user's backup directory into Realm. onHandleIntent
 * posts a started event, opens the default Realm and calls checkBackups. checkBackups lists the
 * directory and walks the files from the last index down to zero through restoreResponse.
 * terminate posts a stopped event, closes the Realm and stops the service, either when the list is
 * empty or when the walk ends.
 */
package com.evrilix.collect.plus.data.service;

import android.app.IntentService;
import android.content.Intent;

import com.crashlytics.android.Crashlytics;
import com.evrilix.collect.plus.data.dataOperation.ResponseDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IResponseDataOperation;
import com.evrilix.collect.plus.data.event.ServiceStartedEvent;
import com.evrilix.collect.plus.data.event.ServiceStoppedEvent;
import com.evrilix.collect.plus.util.AppConstantUtils;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.BackupStorageUtils;
import com.evrilix.collect.plus.util.LogUtils;

import io.realm.Realm;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ResponseRestoreService extends IntentService {

    private File[] backupFiles;
    private Realm realm;

    private static final String TAG = "ResponseRestoreService";
    private IResponseDataOperation mResponseDataOperation;

    public ResponseRestoreService() {
        super("ResponseRestoreService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        EventBus.getDefault().post(new ServiceStartedEvent(AppConstantUtils.RESPONSE_RESTORE_SERVICE));
        realm = Realm.getDefaultInstance();
        mResponseDataOperation = new ResponseDataOperation(realm);
        checkBackups();
    }

    public void checkBackups() {
        File baseStorage = new File(BackupStorageUtils.getBaseStoragePath(this));
        File userDirectory = new File(baseStorage, AppUtils.getCurrentUserId(this));
        // The directory is created at the same per-user path the backup writes to. listFiles
        // returns null for a non-directory or an I/O error, which is handled like an empty
        // directory.
        if (!userDirectory.exists())
            userDirectory.mkdirs();
        backupFiles = userDirectory.listFiles();
        if (backupFiles == null || backupFiles.length == 0) {
            terminate();
        } else {
            restoreResponse(backupFiles.length - 1);
        }
    }

    private void restoreResponse(int index) {
        if (index < 0) {
            terminate();
            LogUtils.d(TAG, "*** FunctionName: restore finished");
        } else {
            try {
                String responseStr = new String(BackupStorageUtils.readFromFileB64(backupFiles[index]));
                JSONObject jsonResponse = new JSONObject(responseStr);
                // Every restored record carries isRestored true before it is saved.
                jsonResponse.put("isRestored", true);
                mResponseDataOperation.saveResponseJSONObject(jsonResponse);
            } catch (IOException | JSONException e) {
                // A file that cannot be read or parsed is logged as a corrupt backup and skipped.
                e.printStackTrace();
                Crashlytics.log("Corrupt Backup: " + e.getMessage());
                LogUtils.sendCrashlyticsLogError(e);
            } finally {
                // Runs after success and after a caught error, so one bad file never stops the
                // rest; with 2 files the calls go 1, 0, then -1 terminates.
                restoreResponse(index - 1);
            }
        }
    }

    private void terminate() {
        EventBus.getDefault().post(new ServiceStoppedEvent(AppConstantUtils.RESPONSE_RESTORE_SERVICE));
        realm.close();
        stopSelf();
    }
}
