/*
 * One pass on the worker thread loads the responses in the editing state and copies their ids in
 * reverse order. It then checks them one at a time by recursion on an increasing index. For each
 * id, the edited answers whose version differs from the response's last synced version decide the
 * new state. The Realm opened in onHandleIntent is passed down and closed by stopService, either
 * when there are no responses or when the list is exhausted.
 */
package com.evrilix.collect.plus.data.service;

import android.app.IntentService;
import android.content.Intent;

import com.evrilix.collect.plus.data.dataOperation.AnswerDataOperation;
import com.evrilix.collect.plus.data.dataOperation.ResponseDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IAnswerDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IResponseDataOperation;
import com.evrilix.collect.plus.data.model.Response;
import com.evrilix.collect.plus.util.LogUtils;

import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Realm;

import java.util.ArrayList;

// Moves responses that are in the editing state back out of it, depending on their edited answers.
public class ResponseStateChangeService extends IntentService {

    private static final String TAG = ResponseStateChangeService.class.getSimpleName();
    private IAnswerDataOperation mAnswerDataOperation;
    private IResponseDataOperation mResponseDataOperation;

    public ResponseStateChangeService() {
        super("ResponseStateChangeService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Realm realm = Realm.getDefaultInstance();
        mAnswerDataOperation = new AnswerDataOperation(realm);
        mResponseDataOperation = new ResponseDataOperation(realm);
        RealmResults<Response> responses = mResponseDataOperation.getResponseWhichAreInEditingState(realm);
        responseChange(responses, realm);
    }

    private void responseChange(RealmResults<Response> responses, Realm realm) {
        LogUtils.d(TAG, "*** FunctionName:  getResponseCallback(): " + responses.size());
        ArrayList<String> responseIds = new ArrayList<>();
        if (responses.size() > 0) {
            // Reversed copy: results A, B, C become the list C, B, A, so the last result is
            // checked first. The plain list also stays fixed while state changes are written.
            for (int i = responses.size() - 1; i >= 0; i--) {
                responseIds.add(responses.get(i).getResponseId());
            }
            checkStateOfResponseOnAnswerLevel(0, responseIds, realm);
        } else {
            stopService(realm);
        }
    }

    private void checkStateOfResponseOnAnswerLevel(int index, ArrayList<String> responseIds, Realm realm) {
        if (index < responseIds.size()) {
            Response response = mResponseDataOperation.getResponseByResponseId(responseIds.get(index), realm);
            if (response != null) {
                // This query counts in-process edits as well, so an empty list means no answer
                // differs from the last synced version at all.
                RealmList answerList = mAnswerDataOperation.getEditedAnswersWhichDifferByVersionNumberWithInProcessIncluded(
                        responseIds.get(index), response.getLastSyncedVersionNumber(), realm);
                LogUtils.d(TAG, "*** FunctionName:  check state of response on answer level: answers size: " + answerList.size());
                if (answerList.size() == 0) {
                    // With nothing edited, the response goes back to its previous state.
                    mResponseDataOperation.changeResponseStateToPreviousState(responseIds.get(index), realm);
                    checkStateOfResponseOnAnswerLevel(index + 1, responseIds, realm);
                } else if ((mAnswerDataOperation.getEditedAnswersWhichDifferByVersionNumberInProcess(
                        responseIds.get(index), response.getLastSyncedVersionNumber(), realm)).size() == 0) {
                    // Edits exist but none are in process, so only the editing flag is cleared.
                    mResponseDataOperation.changeResponseStateToEditingFalse(responseIds.get(index), realm);
                    checkStateOfResponseOnAnswerLevel(index + 1, responseIds, realm);
                } else {
                    // Edits still in process leave the response as it is.
                    checkStateOfResponseOnAnswerLevel(index + 1, responseIds, realm);
                }
            } else {
                // An id with no stored response is skipped.
                checkStateOfResponseOnAnswerLevel(index + 1, responseIds, realm);
            }
        } else {
            stopService(realm);
        }
    }

    private void stopService(Realm realm) {
        realm.close();
        stopSelf();
    }
}
