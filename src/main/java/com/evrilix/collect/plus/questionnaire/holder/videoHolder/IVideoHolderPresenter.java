/*
 * Presenter contract for a video question row: start a capture for a chosen media source, clear
 * the stored answer, and report the configured resolution.
 */
package com.evrilix.collect.plus.questionnaire.holder.videoHolder;

import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.IQuestionHolderPresenter;

/**
 * Interface to represent actions for VideoHolderPresenter
 *
 */

public interface IVideoHolderPresenter extends IQuestionHolderPresenter {
    void chooseMediaSource(String mediaSource);

    void onClearAnswerClick();

    String getResolution(Question question);
}
