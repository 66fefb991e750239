/*
 * Decides how an audio question row looks from its stored answer and writes or clears that answer
 * for AudioHolder. On bind, the base presenter's default view runs first, then the answer from
 * getAnswerByQuery is checked: a usable first media entry leads to applyChangesIfAnswered with the
 * loaded file, anything else to applyChangesIfAnswerTextIsEmpty. Saves and clears go through the
 * holder's answer data operation with callbacks that call notifyAnswerSaved on success and only
 * log failures.
 */
package com.evrilix.collect.plus.questionnaire.holder.audioHolder;

import com.evrilix.collect.plus.authentication.Authenticator;
import com.evrilix.collect.plus.configuration.BootstrapApplication;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IAnswerDataOperation;
import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.data.model.MediaAnswer;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.QuestionHolderPresenter;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.ImageUtil;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.listener.IListener;

import java.io.File;

/**
 * Knows the holder only as IAudioHolderView; response, group and session ids are read from it at
 * call time.
 */
public class AudioHolderPresenter extends QuestionHolderPresenter implements IAudioHolderPresenter {

    private final String TAG = AudioHolderPresenter.class.getSimpleName();
    IAudioHolderView mAudioHolderView;
    IAnswerDataOperation mAnswerDataOperation;

    public AudioHolderPresenter(IAudioHolderView audioHolderView) {
        super(audioHolderView);
        mAudioHolderView = audioHolderView;
        // Taken once here, whereas onClearAnswerClick asks the view again on each call.
        mAnswerDataOperation = mAudioHolderView.getAnswerDataOperation();
    }

    @Override
    public void bindQuestionDefaultView(Question question) {
        super.bindQuestionDefaultView(question);
        showAllViewsDependingUponViewState(question);
    }

    private void showAllViewsDependingUponViewState(Question question) {
        // check for answer in database
        Answer answer = getAnswer(question);
        // The stored audio file, or null when there is nothing to play.
        File audioFile = getAnswerState(question, answer);
        if (audioFile != null) {
            // show answer availability
            mAudioHolderView.applyChangesIfAnswered(audioFile);
        } else {
            // no answer in db, show default view
            boolean isEditable = showUnansweredWarning(question, answer);
            mAudioHolderView.applyChangesIfAnswerTextIsEmpty(isEditable);
        }
    }

    private File getAnswerState(Question question, Answer answer) {
        // Null for no answer, a state equal to inactive in any letter case, or a media list that
        // is missing, empty, or whose first entry or its id is null. Only the first media entry
        // counts, cast to MediaAnswer.
        if (answer == null || answer.getState().equalsIgnoreCase("inactive") || answer.getMedia() == null ||
                answer.getMedia() == null || answer.getMedia().size() <= 0 || answer.getMedia().get(0) == null || ((MediaAnswer) answer.getMedia().get(0)).get_id() == null) {
            return null;
        }

        // Looked up by the first entry's id; a null result makes the caller treat the question as
        // unanswered.
        return ImageUtil.loadMediaFileFromStorage(BootstrapApplication.getContext(),
                ((MediaAnswer) answer.getMedia().get(0)).get_id());
    }

    private Answer getAnswer(Question question) {
        return getAnswerByQuery(question);
    }

    @Override
    public void saveAudioFileInDatabase(Question question, String fileName) {
        // Writes the answer as active with the audio content type and fileName; the remaining
        // answer fields are passed as empty, null, 0 or false.
        mAnswerDataOperation.updateOrCreateAnswerEntity(mAudioHolderView.getResponseId(),
                question.getObjectId(), question.getQuestionType().getCode(), "active",
                mAudioHolderView.getGroupLabelQuestionId(), mAudioHolderView.getGroupId(),
                mAudioHolderView.getGroupLabelId(), mAudioHolderView.getSessionId(),
                mAudioHolderView.getResponseVersionNumber(), mAudioHolderView.isParentList(), fileName,
                Authenticator.getAudioContentType(), "", null, null,
                null, 0, null, null, null, null, false, answerCallback());
    }

    private IListener<Answer> answerCallback() {
        return new IListener<Answer>() {
            @Override
            public void onSuccess(Answer answer) {
                LogUtils.d(TAG, "audioAnswerCallback(): Answer save successful : " + answer.get_id());
                // Success tells the view the answer changed; both failure overloads, one for a
                // message and one for a string resource, only log.
                mAudioHolderView.notifyAnswerSaved();
            }

            @Override
            public void onFailure(String errorMessage) {
                LogUtils.e(TAG, "audioAnswerCallback(): Error during save " + errorMessage);
            }

            @Override
            public void onFailure(int errorStringRes) {
                LogUtils.e(TAG, "audioAnswerCallback(): Error during save " + AppUtils.getString(errorStringRes));
            }
        };
    }

    @Override
    public void onClearAnswerClick() {
        // Clears by question object id, response id, group id and group label id; AudioHolder
        // calls this from its reset after deleting the file.
        mAudioHolderView.getAnswerDataOperation().clearAnswer(mAudioHolderView.getCurrentQuestion().getObjectId(),
                mAudioHolderView.getResponseId(),
                mAudioHolderView.getGroupId(),
                mAudioHolderView.getGroupLabelId(),
                getClearAnswerCallback());
    }

    private IListener<Answer> getClearAnswerCallback() {
        return new IListener<Answer>() {
            @Override
            public void onSuccess(Answer item) {
                LogUtils.d(TAG, "*** FunctionName:  getClearAnswerCallback():: onSuccess(): answer id: " + item.get_id());
                mAudioHolderView.notifyAnswerSaved();
            }

            @Override
            public void onFailure(String message) {
                LogUtils.e(TAG, "*** FunctionName:  getClearAnswerCallback():: onFailure(): error message: " + message);
            }

            @Override
            public void onFailure(int errorCode) {
                LogUtils.e(TAG, "*** FunctionName:  getClearAnswerCallback():: onFailure(): error message: " + AppUtils.getString(errorCode));
            }
        };
    }

}
