/*
 * Presenter contract for geopoly and distance rows: handle a tap on the answer area and clear the
 * saved answer.
 */
package com.evrilix.collect.plus.questionnaire.holder.geopolyHolder;

import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.IQuestionHolderPresenter;

public interface IGeoPolyHolderPresenter extends IQuestionHolderPresenter {

    void onAnswerButtonClick(boolean emptyButton, Question question);

    void onClearAnswerClick();

}
