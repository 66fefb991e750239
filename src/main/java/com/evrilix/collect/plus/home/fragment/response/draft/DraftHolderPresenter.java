/*
 * Fills one row of the draft-response list through IDraftHolderView and deletes a draft when
 * asked. createResponseView reads the answer count, a timestamp, at most one monitoring answer and
 * the note, then pushes each to the view. Deletion is a chain of two asynchronous steps: the
 * response is deleted first, and only its success callback starts deleting the answers with the
 * same id. The progress bar shown at the start is hidden by the failure callbacks or by the final
 * answer-delete callback. Both data operations are built on the one Realm passed to the
 * constructor.
 */
package com.evrilix.collect.plus.home.fragment.response.draft;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.dataOperation.AnswerDataOperation;
import com.evrilix.collect.plus.data.dataOperation.ResponseDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IAnswerDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IResponseDataOperation;
import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.data.model.Response;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.TimeUtils;
import com.evrilix.collect.plus.util.listener.IListener;

import io.realm.Realm;
import io.realm.RealmResults;

class DraftHolderPresenter implements IDraftHolderPresenter {

    /**
     * Tag used in every log line written by the two delete callbacks.
     */
    private final String TAG = DraftHolderPresenter.class.getSimpleName();

    /**
     * Receives all output of this presenter, both row contents and delete feedback.
     */
    private final IDraftHolderView mDraftResponseHolderView;

    /**
     * Built on the caller's Realm; this class never closes that Realm.
     */
    private IResponseDataOperation mResponseDataOperation;

    private IAnswerDataOperation mAnswerDataOperation;

    /**
     * The same Realm backs both data operations, so answer counts and deletes see the same store
     * as the response delete.
     */
    DraftHolderPresenter(IDraftHolderView draftResponseHolderView, Realm realm) {
        this.mDraftResponseHolderView = draftResponseHolderView;
        mResponseDataOperation = new ResponseDataOperation(realm);
        mAnswerDataOperation = new AnswerDataOperation(realm);
    }

    @Override
    public void createResponseView(Response draftResponse,int position) {
        //Add number of questions answered
        int questionAnswered = mAnswerDataOperation
                .getAnswersByResponseIdWithoutGroup(draftResponse.getResponseId()).size();

        // The count is simply the size of the answer list returned for this response id, for
        // example 7 rows give 7.
        mDraftResponseHolderView.setNumberOfQuestionAnswered(questionAnswered);

        //Add time created or modified
        if (draftResponse.getLastModifiedOnDeviceAt() != null) {    //If have modified once
            // Only one of the two timestamp setters runs per call: a non-null modified time always
            // wins, and the creation time is shown only when it is null.
            mDraftResponseHolderView.setLastModifiedTimeStamp(
                    TimeUtils.showDateFormat(draftResponse.getLastModifiedOnDeviceAt()));
        } else {                                                    //If not modified yet
            mDraftResponseHolderView.setDateCreated(
                    TimeUtils.showDateFormat(draftResponse.getCreatedOnDeviceAt()));
        }

        //Add monitor entity, only when exactly one monitoring answer exists
        RealmResults<Answer> monitoringAnswers = mAnswerDataOperation.getMonitoringAnswers(draftResponse.getResponseId());
        // With zero or several monitoring answers, the entity view is hidden.
        if (monitoringAnswers.size() == 1) {   //If answer is present
            // Guards against a null answer and null or empty text, so text "" hides the entity;
            // text made only of spaces still counts as present.
            if (monitoringAnswers.get(0) != null && monitoringAnswers.get(0).getText() != null && !monitoringAnswers.get(0).getText().isEmpty()) {
                mDraftResponseHolderView.showMonitoringEntity(monitoringAnswers.get(0).getText());
            } else {
                mDraftResponseHolderView.hideMonitoringEntity();
            }
        } else {
            mDraftResponseHolderView.hideMonitoringEntity();
        }
        //Add note for response
        if (draftResponse.getNote() != null && !draftResponse.getNote().isEmpty()) {
            // As with the entity text, a note of only spaces is not empty and is shown.
            mDraftResponseHolderView.showNote(draftResponse.getNote());
        } else {
            mDraftResponseHolderView.hideNote();
        }
    }

    /**
     * The progress bar goes up before the asynchronous delete, and the callback captures the id as
     * it is now.
     */
    @Override
    public void onDeleteDraftClick(Response response) {
        mDraftResponseHolderView.showProgressBar();
        mResponseDataOperation.deleteResponse(
                response.getResponseId(), getResponseCallback(response.getResponseId()));
    }

    /**
     * Uses the captured responseId rather than the Response given to onSuccess, so the answer
     * delete targets the id the user clicked. Both failure overloads do the same three things and
     * differ only in how the log text is built.
     */
    private IListener<Response> getResponseCallback(final String responseId) {
        return new IListener<Response>() {
            @Override
            public void onSuccess(Response response) {
                // Answers are deleted only after the response delete succeeds and only for a
                // non-empty id; the success snackbar comes from the answer listener, not from
                // here.
                if (!responseId.isEmpty()) {
                    mAnswerDataOperation.deleteAllAnswersWithResponseId(responseId,getAnswerDeleteIListener());
                }
            }

            @Override
            public void onFailure(String message) {
                mDraftResponseHolderView.hideProgressBar();
                mDraftResponseHolderView.showSnackbar(R.string.unable_to_delete_draft);
                LogUtils.e(TAG, "*** FunctionName: getDeletedResponse() onFailure: " + message);
            }

            @Override
            public void onFailure(int errorString) {
                mDraftResponseHolderView.hideProgressBar();
                mDraftResponseHolderView.showSnackbar(R.string.unable_to_delete_draft);
                // The int is resolved as a string resource id through AppUtils before logging.
                LogUtils.e(TAG, "*** FunctionName: getDeletedResponse() onFailure: " + AppUtils.getString(errorString));
            }
        };
    }

    /**
     * Ends the delete chain; a failure reported here comes after the response itself has already
     * been deleted.
     */
    private IListener<RealmResults<Answer>> getAnswerDeleteIListener() {
        return new IListener<RealmResults<Answer>>() {
            @Override
            public void onSuccess(RealmResults<Answer> answers) {
                // Success is reported only here, after the answers are gone as well.
                mDraftResponseHolderView.hideProgressBar();
                mDraftResponseHolderView.showSnackbar(R.string.draft_successfully_deleted);
            }

            @Override
            public void onFailure(String message) {
                // Logs first, then restores the UI the same way the response-delete failure does.
                LogUtils.e(TAG, "*** FunctionName: getAnswerDeleteIListener() onFailure: " + message);
                mDraftResponseHolderView.hideProgressBar();
                mDraftResponseHolderView.showSnackbar(R.string.unable_to_delete_draft);
            }

            @Override
            public void onFailure(int errorString) {
                LogUtils.e(TAG, "*** FunctionName: getAnswerDeleteIListener() onFailure: " + AppUtils.getString(errorString));
                mDraftResponseHolderView.hideProgressBar();
                mDraftResponseHolderView.showSnackbar(R.string.unable_to_delete_draft);
            }
        };
    }
}
