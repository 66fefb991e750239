/*
 * Contract for the image question presenter: routing a picked media source, clearing the stored
 * answer and giving the question's resolution setting.
 */
package com.evrilix.collect.plus.questionnaire.holder.imageHolder;

import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.IQuestionHolderPresenter;

public interface IImageHolderPresenter extends IQuestionHolderPresenter {

    void chooseMediaSource(String sourceType);

    void onClearAnswerClick();

    String getResolution(Question question);
}
