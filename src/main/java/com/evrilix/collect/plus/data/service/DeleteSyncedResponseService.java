/*
 * Deletes on-device data for responses that are complete and already synced. It only runs when a
 * user id is stored and the network reports a connection. It opens the default Realm and collects
 * ids from the form query. For each form it collects the ids of its completed, synced responses.
 * For each response it deletes the files of its synced media answers, then deletes its answers and
 * marks it deleted in one transaction. Ids are copied into plain lists first, because RealmResults
 * are live and may change as those transactions run. Every exit after the Realm opens closes it
 * before calling stopSelf.
 */
package com.evrilix.collect.plus.data.service;

import android.app.IntentService;
import android.content.Intent;

import com.evrilix.collect.plus.data.dataOperation.AnswerDataOperation;
import com.evrilix.collect.plus.data.dataOperation.FormDataOperation;
import com.evrilix.collect.plus.data.dataOperation.ResponseDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IAnswerDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IFormDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IResponseDataOperation;
import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.data.model.Form;
import com.evrilix.collect.plus.data.model.Response;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.ImageUtil;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.NetworkUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

public class DeleteSyncedResponseService extends IntentService {
    private static final String TAG = DeleteSyncedResponseService.class.getSimpleName();

    /**
     * Created fresh on each intent around the one Realm opened in onHandleIntent, so they are only
     * valid until that Realm is closed.
     */
    private IResponseDataOperation mResponseDataOperation;
    private IFormDataOperation mFormDataOperation;
    private IAnswerDataOperation mAnswerDataOperation;

    public DeleteSyncedResponseService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String currentUserId = AppUtils.getCurrentUserId(this);
        // An empty id means no logged-in user; nothing has been opened yet, so the variant that
        // does not close a Realm is used.
        if (currentUserId.isEmpty()) {
            stopService();
            return;
        }
        if (!NetworkUtils.hasConnection()) {
            stopService();
            return;
        }

        // From here on, every exit must go through stopService(realm), or this Realm stays open on
        // the worker thread.
        Realm realm = Realm.getDefaultInstance();
        mAnswerDataOperation = new AnswerDataOperation(realm);
        mResponseDataOperation = new ResponseDataOperation(realm);
        mFormDataOperation = new FormDataOperation(realm);

        RealmResults<Form> forms = mFormDataOperation.getLiveFormsWhereDeleteDataIsTrue();
        LogUtils.d(TAG, "*** FunctionName:  on start: forms size: " + forms.size());

        final ArrayList<String> formsIds = new ArrayList<>();
        // Walks the results from the end, so the ids are stored in reverse order; the later loops
        // do not depend on that order.
        for (int i = forms.size() - 1; i >= 0; i--) {
            formsIds.add(forms.get(i).getFormId());
        }

        for (int i = formsIds.size() - 1; i >= 0; i--) {
            RealmResults<Response> responses = mResponseDataOperation.getAllCompletedOnlineAndSyncedResponse(formsIds.get(i));
            LogUtils.d(TAG, "*** FunctionName:  response size:  " + responses.size());

            final ArrayList<String> responseIds = new ArrayList<>();
            for (int j = responses.size() - 1; j >= 0; j--) {
                responseIds.add(responses.get(j).getResponseId());
            }
            LogUtils.d(TAG, "*** FunctionName:  response ids size:  " + responseIds.size());

            for (int j = 0; j < responseIds.size(); j++) {
                // The response is fetched again by id because only ids were kept, not the live
                // result objects.
                Response response = mResponseDataOperation.getResponseByResponseId(responseIds.get(j));
                LogUtils.d(TAG, "*** FunctionName:  response id:  " + responseIds.get(j));
                // A missing response ends the whole run, so the remaining responses of this form
                // and of later forms wait for the next start.
                if (response == null) {
                    LogUtils.d(TAG, "*** FunctionName: response is null" + responseIds.get(j));
                    stopService(realm);
                    return;
                }
                RealmResults<Answer> syncedMediaAnswers = mAnswerDataOperation.getSyncedMediaAnswer(responseIds.get(j));
                for (int k = 0; k < syncedMediaAnswers.size(); k++) {
                    // Only the id of the first media entry of each answer is passed for deletion;
                    // files go before the database rows that refer to them.
                    ImageUtil.deleteMediaFromStorage(this, syncedMediaAnswers.get(k).getMedia().get(0).get_id());
                }
                RealmResults<Answer> answers = mAnswerDataOperation.getAnswerByResponseId(response.getResponseId());

                // Deleting the answers and setting the deleted flag commit together, so a response
                // is never marked deleted while its answers remain, or the reverse.
                realm.beginTransaction();
                answers.deleteAllFromRealm();
                response.setDeleted(true);
                realm.commitTransaction();
            }

        }
        stopService(realm);
    }

    private void stopService() {
        stopSelf();
    }

    private void stopService(Realm realm) {
        realm.close();
        stopSelf();
    }
}
