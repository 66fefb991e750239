/*
 * View operations the time presenter calls to show a saved or picked time, open the picker, fill
 * in the current time and expose the current question and display text.
 */
package com.evrilix.collect.plus.questionnaire.holder.timeHolder;

import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.IQuestionHolderView;

public interface ITimeHolderView extends IQuestionHolderView {

  void setQuestionTextViewHint(int string);

  void applyChangesIfAnswered();

  void setTextToAnswerTextView(String answerText);

  void applyChangesIfAnswerTextIsEmpty(boolean shouldShowUnansweredWarning);

  void clearAnswerTextView();

  void showTimePicker(boolean is24HourView);

  void setmAnswerText(String s);

  void setCurrentTime();

  Question getCurrentQuestion();

  String getAnswerText();

}
