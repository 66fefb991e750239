/*
 * Declares the two actions a media question row forwards to its presenter: a tap meant to start
 * answering, and clearing the saved answer.
 */
package com.evrilix.collect.plus.questionnaire.holder.mediaHolder;

import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.IQuestionHolderPresenter;

public interface IMediaHolderPresenter extends IQuestionHolderPresenter {

    void onAnswerButtonClick(boolean onParentLayoutClick, Question question);

    public void onClearAnswerClick();
}
