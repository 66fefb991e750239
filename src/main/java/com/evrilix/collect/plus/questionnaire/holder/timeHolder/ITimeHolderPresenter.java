/*
 * Time-question actions: open the picker or fill in the current time, format a picked hour and
 * minute, save the result and clear the stored answer.
 */
package com.evrilix.collect.plus.questionnaire.holder.timeHolder;

import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.IQuestionHolderPresenter;

public interface ITimeHolderPresenter extends IQuestionHolderPresenter {

  void onAnswerButtonClick(boolean shouldShowDialogFragment, Question currentQuestion);

  void getTimeInRequiredFormat(int hourOfDay, int minute, Question question);

  void saveTimeTextToDatabase(String time, Question question);

  void onClearAnswerClick();

}
