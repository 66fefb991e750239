/*
 * View contract the numerical presenter calls back into to read the bound question, switch the row
 * between answer and message, update the answer text and raise toasts or warning dialogs.
 */
package com.evrilix.collect.plus.questionnaire.holder.numericalHolder;

import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.IQuestionHolderView;

public interface INumericalHolderView extends IQuestionHolderView {
  Question getCurrentQuestion();
  void hideInputView(boolean isDisable);
  void showToastMessage(int resId);
  void showGroupLabelWarningDialog(String value);
  void showWarningMessage(String title, String message, String enteredValue);
  void applyChangesIfAnswered(String answerValue);
  void applyChangesIfAnswerTextIsEmpty(boolean isFlagged);
  void setTextToTextView(String answerValue);

}
