/*
 * Decides what a video question row shows from its stored answer. On bind, after the shared
 * default binding, it looks up the answer, shows a resolution label for the video question type,
 * and resolves the first media id to a local file. A file goes to the view's answered path, and no
 * file goes to the unanswered path. Recording requests return to the view's onRecordVideoClick,
 * and clearing an answer goes through the view's data operation with a callback that tells the
 * view to refresh on success.
 */
package com.evrilix.collect.plus.questionnaire.holder.videoHolder;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.configuration.BootstrapApplication;
import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.QuestionnaireUtils;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.QuestionHolderPresenter;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.ImageUtil;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.listener.IListener;

import java.io.File;

/**
 * VideoHolderPresenter Extends QuestionHolderPresenter To Take Control Of QuestionHolderView
 *
 */

public class VideoHolderPresenter extends QuestionHolderPresenter implements IVideoHolderPresenter {
    private final String TAG = VideoHolderPresenter.class.getSimpleName();
    IVideoHolderView mVideoHolderView;

    public VideoHolderPresenter(IVideoHolderView videoHolderView) {
        super(videoHolderView);
        mVideoHolderView = videoHolderView;
    }

    /**
     * Below method is used bind default view stuff
     *
     * @param question question detail to be bind
     */
    @Override
    public void bindQuestionDefaultView(Question question) {
        // The shared binding runs first, so the video-specific state below is applied on top of
        // it.
        super.bindQuestionDefaultView(question);
        showAllViewsDependingUponViewState(question);
    }

    //Below method is used to handle if answer is present or not of question
    private void showAllViewsDependingUponViewState(Question question) {
        Answer answer = getAnswer(question);
        int questionType = QuestionnaireUtils.getQuestionType(question);

        // 28 is the video question type
        if (questionType == 28) {
            // The limit label is shown only when the type check above matches.
            mVideoHolderView.showQuestionLimit(getQuestionLimitString(question));
        }

        File answerFile = getAnswerState(answer);
        if (answerFile != null) {
            mVideoHolderView.applyChangesIfAnswered(answerFile);
        } else {
            // The warning flag is computed from both the question and its possibly-null answer.
            mVideoHolderView.applyChangesIfAnswerTextIsEmpty(showUnansweredWarning(question, answer));
        }
    }

    /**
     * Below method is used to generate question limit string
     *
     * @param question details of question
     * @return question limit.
     */
    private String getQuestionLimitString(Question question) {
        String questionLimit;

        // For example, a resolution of "medium" gives "MEDIUM" followed by a space and the
        // resolution string; a missing or empty value falls back to the uppercased low label.
        if ((question.getSettings() != null) && (question.getSettings().getResolution() != null) && !(question.getSettings().getResolution().isEmpty())) {
            questionLimit = question.getSettings().getResolution().toUpperCase().concat(" " + AppUtils.getString(R.string.resolution));
        } else {
            questionLimit = AppUtils.getString(R.string.low).toUpperCase().concat(" " + AppUtils.getString(R.string.resolution));
        }

        return questionLimit;
    }

    @Override
    public String getResolution(Question question) {

        // Returns the stored value with its case unchanged; callers that compare it must normalise
        // it themselves, and "low" is the fallback.
        if ((question.getSettings() != null) && (question.getSettings().getResolution() != null) && !(question.getSettings().getResolution().isEmpty())) {
            return question.getSettings().getResolution();
        } else {
            return "low";
        }
    }

    private File getAnswerState(Answer answer) {
        // An answer whose state is "inactive" (in any case) counts as unanswered, even if it has
        // media.
        if ((answer != null) && !(answer.getState().equalsIgnoreCase("inactive"))) {
            if (answer != null && ((answer.getMedia() != null) && (answer.getMedia() != null
                    && answer.getMedia().size() > 0) && (answer.getMedia().get(0) != null && answer.getMedia().get(0)
                    .get_id() != null))) {
                // Only the first media entry is used. The returned file may not exist, and the
                // view checks that before showing it.
                return ImageUtil.loadMediaFileFromStorage(BootstrapApplication.getContext(), answer.getMedia().get(0).get_id());
            }
        }
        return null;
    }

    private Answer getAnswer(Question question) {
        return getAnswerByQuery(question);
    }

    @Override
    public void chooseMediaSource(String mediaStatus) {
        // Only "videoClick" starts an action; any other status is ignored.
        if (mediaStatus.equals("videoClick")) {
            mVideoHolderView.onRecordVideoClick();
        }
    }

    @Override
    public void onClearAnswerClick() {
        // The question comes from the view at click time, so it is whatever the row is bound to
        // then; the result arrives asynchronously through the callback below.
        mVideoHolderView.getAnswerDataOperation().clearAnswer(mVideoHolderView.getCurrentQuestion().getObjectId(),
                mVideoHolderView.getResponseId(), mVideoHolderView.getGroupId(), mVideoHolderView.getGroupLabelId(), getClearAnswerCallback());
    }

    /**
     * @return IListener interface
     */
    private IListener<Answer> getClearAnswerCallback() {
        return new IListener<Answer>() {
            @Override
            public void onSuccess(Answer answer) {
                LogUtils.d(TAG, "*** FunctionName:  getClearAnswerCallback():: onSuccess(): answer id: " + answer.get_id());
                // On success the view is told the answer was saved, which lets it refresh.
                mVideoHolderView.notifyAnswerSaved();
            }

            @Override
            public void onFailure(String errorMessage) {
                // Failures are only logged, and the row keeps its current display.
                LogUtils.e(TAG, "*** FunctionName:  getClearAnswerCallback():: onFailure(): error message: " + errorMessage);
            }

            @Override
            public void onFailure(int errorResource) {
                LogUtils.e(TAG, "*** FunctionName:  getClearAnswerCallback():: onFailure(): error message: " + AppUtils.getString(errorResource));
            }
        };
    }
}
