/*
 * Decides how a media question row looks from its stored answer and sends clear requests to the
 * answer data operation. On bind it runs the shared QuestionHolderPresenter setup, looks up the
 * answer, then picks one of three displays: a remote image when the first media item has a
 * non-empty URL, a local file when the answer is not inactive and its first media item has an id,
 * or the empty prompt with an unanswered warning flag. For question type 21 without a URL it also
 * shows a resolution and accuracy limit text. A successful clear is reported back through the view
 * so the row can refresh.
 */
package com.evrilix.collect.plus.questionnaire.holder.mediaHolder;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.configuration.BootstrapApplication;
import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.data.model.MediaAnswer;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.QuestionnaireUtils;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.QuestionHolderPresenter;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.ImageUtil;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.listener.IListener;

import java.io.File;

public class MediaHolderPresenter extends QuestionHolderPresenter implements IMediaHolderPresenter {
    IMediaHolderView mMediaHolderView;
    private final String TAG = MediaHolderPresenter.class.getSimpleName();

    public MediaHolderPresenter(IMediaHolderView mMediaHolderView) {
        super(mMediaHolderView);
        this.mMediaHolderView = mMediaHolderView;
    }

    @Override
    public void bindQuestionDefaultView(Question question) {
        super.bindQuestionDefaultView(question);
        showAllViewsDependingUponViewState(question);
    }

    /**
     * getAnswerState runs before the URL check, so the local file lookup happens even when the URL
     * is chosen. The order of precedence is URL, then local file, then the empty state.
     */
    private void showAllViewsDependingUponViewState(Question question) {
        Answer answer = getAnswer(question);
        File file = getAnswerState(answer);
        if (answer != null && answer.getMedia() != null && !answer.getMedia().isEmpty()
                && answer.getMedia().get(0) != null &&
                ((MediaAnswer) answer.getMedia().get(0)).getUrl() != null
                && !((MediaAnswer) answer.getMedia().get(0)).getUrl().isEmpty()) {
            // The first media element must be a MediaAnswer, or the cast throws; only element 0 is
            // ever shown.
            mMediaHolderView.applyChangesIfAnswered(((MediaAnswer) answer.getMedia().get(0)).getUrl());
        } else {
            if (file != null) {
                mMediaHolderView.applyChangesIfAnswered(file);
            } else {
                mMediaHolderView.applyChangesIfAnswerTextIsEmpty(showUnansweredWarning(question, answer));
            }
            // This is only reached when no URL exists, so a row that shows a remote image never
            // shows the limit text.
            if (QuestionnaireUtils.getQuestionType(question) == 21) {
                mMediaHolderView.showQuestionLimit(getQuestionLimitString(question));
            }
        }
    }

    /**
     * Example: resolution "medium" with no accuracy gives "MEDIUM" plus the resolution label, a
     * line break, then the upper-cased high string plus the accuracy label.
     */
    private String getQuestionLimitString(Question question) {
        return getImageResolution(question) + "\n" + getLocationAccuracy(question);
    }

    /**
     * Null settings and a null or empty resolution all fall back to the low string; the value is
     * upper-cased in the default locale before the label is appended.
     */
    private String getImageResolution(Question question) {
        if (question.getSettings() == null || question.getSettings().getResolution() == null
                || question.getSettings().getResolution().isEmpty()) {
            return AppUtils.getString(R.string.low).toUpperCase().concat(" " + AppUtils.getString(R.string.resolution));
        }
        return question.getSettings().getResolution().toUpperCase().concat(" " + AppUtils.getString(R.string.resolution));
    }

    /**
     * Same pattern as getImageResolution, but the default is the high string.
     */
    private String getLocationAccuracy(Question question) {
        if (question.getSettings() == null || question.getSettings().getAccuracy() == null
                || question.getSettings().getAccuracy().isEmpty()) {
            return AppUtils.getString(R.string.high).toUpperCase().concat(" " + AppUtils.getString(R.string.accuracy));
        }
        return question.getSettings().getAccuracy().toUpperCase().concat(" " + AppUtils.getString(R.string.accuracy));
    }

    /**
     * getting file from storage.
     */
    private File getAnswerState(Answer answer) {
        // Returns null when there is no answer, when its state equals "inactive" ignoring case, or
        // when the media list is empty or the first media item or its id is absent. Otherwise the
        // file is resolved by that id.
        File file = null;
        if (answer != null && !answer.getState().equalsIgnoreCase("inactive") &&
                answer.getMedia() != null && !answer.getMedia().isEmpty() && answer.getMedia().get(0) != null
                && ((MediaAnswer) answer.getMedia().get(0)).get_id() != null) {
            file = ImageUtil.loadMediaFileFromStorage(BootstrapApplication.getContext(),
                    ((MediaAnswer) answer.getMedia().get(0)).get_id());
        }
        return file;
    }

    private Answer getAnswer(Question question) {
        return getAnswerByQuery(question);
    }

    /**
     * Either value of onParentLayoutClick leads to the same showMediaActivity call, and the
     * question argument is not read.
     */
    @Override
    public void onAnswerButtonClick(boolean onParentLayoutClick, Question question) {
        if (onParentLayoutClick) {
            mMediaHolderView.showMediaActivity();
        } else {
            mMediaHolderView.showMediaActivity();
        }
    }

    /**
     * The ids are read from the view at call time, so a question must already be bound before a
     * clear. The outcome arrives through getClearAnswerCallback.
     */
    @Override
    public void onClearAnswerClick() {
        mMediaHolderView.getAnswerDataOperation()
                .clearAnswer(mMediaHolderView.getCurrentQuestion().getObjectId(),
                        mMediaHolderView.getResponseId(), mMediaHolderView.getGroupId(),
                        mMediaHolderView.getGroupLabelId(), getClearAnswerCallback());
    }

    /**
     * On success the view is told the answer was saved so the row can redraw. Both failure
     * variants only log, so the row stays as it was.
     */
    private IListener<Answer> getClearAnswerCallback() {
        return new IListener<Answer>() {
            @Override
            public void onSuccess(Answer answer) {
                LogUtils.d(TAG, "*** FunctionName:  getClearAnswerCallback():: onSuccess(): answer id: "
                        + answer.get_id());
                mMediaHolderView.notifyAnswerSaved();
            }

            @Override
            public void onFailure(String message) {
                LogUtils.e(TAG, "*** FunctionName:  getClearAnswerCallback():: onFailure(): error message: "
                        + message);
            }

            @Override
            public void onFailure(int errorResId) {
                LogUtils.e(TAG, "*** FunctionName:  getClearAnswerCallback():: onFailure(): error message: "
                        + AppUtils.getString(errorResId));
            }
        };
    }
}
