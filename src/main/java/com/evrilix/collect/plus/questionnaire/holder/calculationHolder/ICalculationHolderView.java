/*
 * Callbacks the presenter uses to drive a calculation row: setting or clearing the answer text,
 * reading the bound question and showing toasts.
 */
package com.evrilix.collect.plus.questionnaire.holder.calculationHolder;

import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.IQuestionHolderView;

public interface ICalculationHolderView extends IQuestionHolderView {
  void setTextToTextView(String answer);

  void applyChangesIfAnswered(String text);

  void applyChangesIfAnswerTextIsEmpty(boolean showUnansweredWarning);

  Question getCurrentQuestion();

  void showToastMessage(int message);
}
