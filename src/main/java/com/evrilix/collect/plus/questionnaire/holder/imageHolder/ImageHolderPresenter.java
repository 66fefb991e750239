/*
 * Decides how an image question row looks and carries out its media and clear actions for
 * ImageHolder. On bind it reads the stored answer and sets gallery and camera button visibility
 * from the question settings and the device's camera count. It shows a resolution label for
 * question type 7, then shows the answer image from a remote URL, else from a local media file,
 * else the unanswered state. It also turns a source string into the camera or gallery callback,
 * supplies the resolution setting, and clears the answer through the view's data operation.
 */
package com.evrilix.collect.plus.questionnaire.holder.imageHolder;

import android.graphics.Bitmap;
import android.hardware.Camera;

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

public class ImageHolderPresenter extends QuestionHolderPresenter implements IImageHolderPresenter {

    private IImageHolderView mImageHolderView;
    private final String TAG = ImageHolderPresenter.class.getSimpleName();

    ImageHolderPresenter(IImageHolderView imageHolderView) {
        super(imageHolderView);
        mImageHolderView = imageHolderView;
    }

    /**
     * The superclass bind runs first, so the visibility choices made here are applied after
     * whatever the base presenter sets.
     */
    @Override
    public void bindQuestionDefaultView(Question question) {

        super.bindQuestionDefaultView(question);
        showAllViewsDependingUponViewState(question);
    }

    /**
     * The answer is fetched once and shared by the URL check and the local-file check.
     */
    private void showAllViewsDependingUponViewState(Question question) {
        Answer answer = getAnswer(question);
        // With no settings, the gallery button keeps whatever visibility it had from an earlier
        // bind of this holder.
        if (question.getSettings() != null) {
            if (!question.getSettings().isGalleryAllowed()) {
                mImageHolderView.hideGalleryButton();
            } else {
                mImageHolderView.showGalleryButton();

            }
        }

        // This only hides; when a camera exists, the camera button is left as it was.
        if (Camera.getNumberOfCameras() <= 0) {
            mImageHolderView.hideCameraButton();
        }

        if (QuestionnaireUtils.getQuestionType(question) == 7) {

            mImageHolderView.showQuestionLimit(getQuestionLimitString(question));
        }

        // True only when the first media item has a non-empty URL, and later media entries are not
        // examined; for example, media [ {url: ""} ] gives false and falls through to the
        // local-file check.
        boolean isAnswerUpdated = answer != null && answer.getMedia() != null && !answer.getMedia().isEmpty()
                && answer.getMedia().get(0) != null && answer.getMedia().get(0).getUrl() != null && !answer.getMedia().get(0).getUrl().isEmpty();

        if (isAnswerUpdated) {
            mImageHolderView.applyChangesIfAnswered(answer.getMedia().get(0).getUrl());
        } else {

            // Used only when no URL is available; null means no local file qualifies either.
            File answerState = getAnswerState(question, answer);
            if (answerState != null) {
                mImageHolderView.applyChangesIfAnswered(answerState);
            } else {
                mImageHolderView.applyChangesIfAnswerTextIsEmpty(showUnansweredWarning(question, answer));
            }
        }
    }

    /**
     * Example: resolution "high" gives "HIGH " followed by the R.string.resolution text, while a
     * missing or empty setting uses the uppercased R.string.low text instead.
     */
    private String getQuestionLimitString(Question question) {
        if (question.getSettings() != null && question.getSettings().getResolution() != null
                && !question.getSettings().getResolution().isEmpty()) {
            return question.getSettings().getResolution().toUpperCase().concat(" " + AppUtils.getString(R.string.resolution));
        } else {
            return AppUtils.getString(R.string.low).toUpperCase().concat(" " + AppUtils.getString(R.string.resolution));
        }
    }

    /**
     * Returns the setting unchanged, or lowercase "low" when it is absent or empty; this value
     * goes to the camera screen, while getQuestionLimitString builds the uppercased label.
     */
    @Override
    public String getResolution(Question question) {
        if (question.getSettings() != null && question.getSettings().getResolution() != null
                && !question.getSettings().getResolution().isEmpty()) {
            return question.getSettings().getResolution();
        } else {
            return "low";
        }
    }

    private Bitmap getAnswerState(Question question) {
        Answer answer = getAnswerByQuery(question);

        if (answer != null) {
            if (answer.getMedia() != null && answer.getMedia() != null && answer.getMedia().size() > 0
                    && answer.getMedia().get(0) != null && answer.getMedia().get(0).get_id() != null) {
                return ImageUtil.loadImageFromStorage(BootstrapApplication.getContext(), answer.getMedia().get(0).get_id());
            }
        }
        return null;
    }

    /**
     * Skips answers whose state is "inactive" in any case and those without a first media _id;
     * getState() must be non-null whenever the answer is non-null, since equalsIgnoreCase is
     * called on it. The returned File may not exist, which ImageHolder handles by hiding the
     * image.
     */
    private File getAnswerState(Question question, Answer answer) {

        if (answer != null) {
            if (!answer.getState().equalsIgnoreCase("inactive") && answer.getMedia() != null && answer.getMedia() != null && answer.getMedia().size() > 0
                    && answer.getMedia().get(0) != null && answer.getMedia().get(0).get_id() != null) {
                return ImageUtil.loadMediaFileFromStorage(BootstrapApplication.getContext(), answer.getMedia().get(0).get_id());
            }
        }
        return null;
    }

    private Answer getAnswer(Question question) {
        return getAnswerByQuery(question);
    }

    /**
     * Matches exactly "cameraClick" or "galleryClick", case-sensitive; any other string does
     * nothing.
     */
    @Override
    public void chooseMediaSource(String sourceType) {
        if (sourceType.equals("cameraClick"))
            mImageHolderView.onCameraClick();
        else if (sourceType.equals("galleryClick"))
            mImageHolderView.onGalleryClick();
    }

    /**
     * Reads the question from the view, so ImageHolder must have been bound first; the outcome
     * arrives through getClearAnswerCallback.
     */
    @Override
    public void onClearAnswerClick() {
        mImageHolderView.getAnswerDataOperation().clearAnswer(mImageHolderView.getCurrentQuestion().getObjectId(),
                mImageHolderView.getResponseId(), mImageHolderView.getGroupId(), mImageHolderView.getGroupLabelId(), getClearAnswerCallback());
    }

    /**
     * On success the view is told the answer was saved; both failure variants only log, leaving
     * the row unchanged.
     */
    private IListener<Answer> getClearAnswerCallback() {

        return new IListener<Answer>() {

            @Override
            public void onSuccess(Answer answer) {
                LogUtils.d(TAG, "*** FunctionName:  getClearAnswerCallback():: onSuccess(): answer id: " + answer.get_id());
                mImageHolderView.notifyAnswerSaved();

            }

            @Override
            public void onFailure(String errorMessage) {
                LogUtils.e(TAG, "*** FunctionName:  getClearAnswerCallback():: onFailure(): error message: " + errorMessage);
            }

            @Override
            public void onFailure(int errorRes) {
                LogUtils.e(TAG, "*** FunctionName:  getClearAnswerCallback():: onFailure(): error message: " + AppUtils.getString(errorRes));
            }
        };
    }

}
