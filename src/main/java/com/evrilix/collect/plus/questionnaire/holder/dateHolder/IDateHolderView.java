/*
 * Callbacks DateHolderPresenter uses to update the date field and question number, pick or take a
 * date, and read the display text when saving.
 */
package com.evrilix.collect.plus.questionnaire.holder.dateHolder;

import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.IQuestionHolderView;

public interface IDateHolderView extends IQuestionHolderView {

  void setQuestionTextViewHint(int resourceName);

  void setQuestionTextViewHint(String text);

  Question getCurrentQuestion();

  void applyChangesIfAnswered();

  void setTextToAnswerTextView(String s);

  void applyChangesIfAnswerTextIsEmpty(boolean showError);

  void clearAnswerTextView();

  void showCalendar();

  /**
   * Takes the ISO form of the date, while the display form is read separately through
   * getmAnswerText.
   */
  void addAnswerToDatabase(String answerInIsoDate);

  String getmAnswerText();

  void setCurrentDate();

  void setDateFormat(String dateFormat);
}
