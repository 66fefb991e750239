/*
 * Actions DateHolder asks its presenter to perform: handle a tap on the answer field, save a
 * chosen date and clear the answer.
 */
package com.evrilix.collect.plus.questionnaire.holder.dateHolder;

import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.IQuestionHolderPresenter;

public interface IDateHolderPresenter extends IQuestionHolderPresenter {

  void onAnswerButtonClick(boolean hasInternet, Question question);

  void saveDateTextToDatabase(String date, Question question);

  void onClearAnswerClick();

}
