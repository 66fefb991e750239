/*
 * Writes each completed response that is pending backup to a per-user file and records the outcome
 * on the response. onHandleIntent posts a started event, opens the Realm if needed, builds the
 * data-operation helpers and calls checkPermissions, which snapshots the pending response ids.
 * updateResponseBeforeBackup and backupResponse then call each other with a decreasing index,
 * walking the ids from last to first. terminate closes the Realm, posts a stopped event and stops
 * the service, either when nothing is pending or when the index drops below zero.
 */
package com.evrilix.collect.plus.data.service;

import android.app.IntentService;
import android.content.Intent;

import com.google.gson.Gson;
import com.evrilix.collect.plus.data.dataOperation.AnswerDataOperation;
import com.evrilix.collect.plus.data.dataOperation.ResponseDataOperation;
import com.evrilix.collect.plus.data.dataOperation.RuleDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IAnswerDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IResponseDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IRuleDataOperation;
import com.evrilix.collect.plus.data.event.ServiceStartedEvent;
import com.evrilix.collect.plus.data.event.ServiceStoppedEvent;
import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.data.model.Response;
import com.evrilix.collect.plus.data.model.VisibilityStatus;
import com.evrilix.collect.plus.util.AppConstantUtils;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.BackupStorageUtils;
import com.evrilix.collect.plus.util.LogUtils;

import io.realm.RealmResults;
import io.realm.Realm;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ResponseBackupService extends IntentService {

    private Gson gson;
    private Realm realm;
    private static final String TAG = "ResponseBackupService";
    /**
     * Snapshot of ids taken before any response is updated, so the walk does not depend on the
     * live query results as records change.
     */
    private ArrayList<String> responseIds;
    private IResponseDataOperation mResponseDataOperation;
    private IAnswerDataOperation mAnswerDataOperation;
    private IRuleDataOperation mRuleDataOperation;

    public ResponseBackupService() {
        super("ResponseBackupService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            EventBus.getDefault().post(new ServiceStartedEvent(AppConstantUtils.RESPONSE_BACKUP_SERVICE));
            if (realm == null || realm.isClosed())
                realm = Realm.getDefaultInstance();
            mResponseDataOperation = new ResponseDataOperation(realm);
            mAnswerDataOperation = new AnswerDataOperation(realm);
            mRuleDataOperation = new RuleDataOperation(realm);
            gson = new Gson();
            responseIds = new ArrayList<>();
            checkPermissions();
        }
    }

    /**
     * Despite its name, this only collects the pending response ids and starts the backup walk.
     */
    public void checkPermissions() {
        RealmResults<Response> completedResponses = mResponseDataOperation.getCompletedResponsePendingBackupAndSortDescendingOrder(realm);
        if (completedResponses.size() == 0) {
            LogUtils.d(TAG, "*** FunctionName: checkPermissions() : No pending backups. Stop.");
            terminate();
        } else {
            for (Response response : completedResponses) {
                responseIds.add(response.getResponseId());
            }
            // The walk starts at the last id: with 3 ids the calls run on indexes 2, 1 and 0, and
            // the call with -1 terminates.
            updateResponseBeforeBackup(responseIds.size() - 1);
        }
    }

    private void updateResponseBeforeBackup(int index) {
        if (index < 0) {
            LogUtils.d(TAG, "*** FunctionName: updateResponseBeforeBackup() : backups finished. Stop.");
            terminate();
        } else {
            Response response = mResponseDataOperation.getResponseByResponseId(responseIds.get(index));
            RealmResults<Answer> answers = mAnswerDataOperation.getAnswerByResponseIdWithoutGroupLabels(response.getResponseId(), realm);
            mAnswerDataOperation.getAllAudits(realm, response.getResponseId());
            RealmResults<VisibilityStatus> visibilityStatusRealmList = mRuleDataOperation.getQuestionVisibilityStatusByResponseId(response.getResponseId(), realm);
            response = mResponseDataOperation.updateResponseBeforeSync(visibilityStatusRealmList, answers, response, realm);
            // The detached copy lets Gson read plain field values instead of the Realm-managed
            // object.
            response = realm.copyFromRealm(response);
            backupResponse(index, response);
        }
    }

    private void backupResponse(int index, Response response) {
        if (index < 0) {
            terminate();
        } else {
            // handedOn marks that this response's result was recorded and the next index started.
            // The next call runs inside this try, so an exception from a later response also lands
            // in the catch below.
            boolean handedOn = false;
            try {
                String jsonResponse = gson.toJson(response);
                boolean response_saved = false;
                File baseStorage = new File(BackupStorageUtils.getBaseStoragePath(this));
                File userDirectory = new File(baseStorage, AppUtils.getCurrentUserId(this));
                // Files sit at base storage / current user id / response id, so a later backup of
                // the same response reuses the same path.
                if (!userDirectory.exists()) userDirectory.mkdirs();
                File responsePath = new File(userDirectory, response.getResponseId());
                LogUtils.d(TAG, "*** FunctionName: backupResponse() : Path" + responsePath.getAbsolutePath());
                try {
                    // A write failure is only printed, and the response is still recorded below
                    // with response_saved false.
                    BackupStorageUtils.writeToFileB64(jsonResponse.getBytes(), responsePath);
                    response_saved = true;
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mResponseDataOperation.updateResponseAfterBackup(responseIds.get(index), response_saved, realm);
                handedOn = true;
                updateResponseBeforeBackup(index - 1);
            } catch (Exception e) {
                LogUtils.e(TAG, "*** FunctionName: backupResponse: ", e);
                LogUtils.sendCrashlyticsLogError(e);
                // If the failure came after hand-off, lower indexes were already being walked, so
                // the service stops instead of repeating them. Otherwise this response is skipped
                // and the walk goes on with the next lower index.
                if (handedOn) terminate();
                else updateResponseBeforeBackup(index - 1);
            }
        }
    }

    /**
     * Does the same record-and-advance step that backupResponse performs inline, for an index into
     * responseIds.
     */
    public void updateResponseAfterBackup(int index, boolean response_saved) {
        mResponseDataOperation.updateResponseAfterBackup(responseIds.get(index), response_saved, realm);
        updateResponseBeforeBackup(index - 1);
    }

    /**
     * The guarded close lets terminate run whether or not the Realm is still open.
     */
    private void terminate() {
        if (realm != null && !realm.isClosed())
            realm.close();
        EventBus.getDefault().post(new ServiceStoppedEvent(AppConstantUtils.RESPONSE_BACKUP_SERVICE));
        stopSelf();
    }
}
