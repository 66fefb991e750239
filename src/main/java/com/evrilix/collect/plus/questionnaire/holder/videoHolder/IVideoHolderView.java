/*
 * View contract that the video presenter drives. The presenter passes either an answer file or an
 * unanswered-warning flag, toggles the record and gallery buttons, triggers recording, and reads
 * back the question bound to the row.
 */
package com.evrilix.collect.plus.questionnaire.holder.videoHolder;

import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.IQuestionHolderView;

import java.io.File;

/**
 * Interface to represent actions for VideoHolder
 *
 */

public interface IVideoHolderView extends IQuestionHolderView {

    void applyChangesIfAnswered(File answerFile);

    void applyChangesIfAnswerTextIsEmpty(boolean showUnansweredWarning);

    void hideVideoView();

    void hideCameraButton();

    void showCameraButton();

    void hideGalleryButton();

    void showGalleryButton();

    void onGalleryClick();

    void onRecordVideoClick();

    Question getCurrentQuestion();
}
