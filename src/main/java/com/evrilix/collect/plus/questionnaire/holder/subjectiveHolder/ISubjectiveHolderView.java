/*
 * Contract the free-text presenter drives. It binds a free-text question and picks one of three
 * render paths from the stored answer state. It caps input length through the exposed EditText. It
 * also caches the last saved text so that a save which leaves the text unchanged skips rule
 * evaluation.
 */
package com.evrilix.collect.plus.questionnaire.holder.subjectiveHolder;

import android.view.View;
import android.widget.EditText;

import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.IQuestionHolderView;

public interface ISubjectiveHolderView extends IQuestionHolderView {

  void applyChangesIfInProcess(boolean isFlagged, String answerText, boolean showUnansweredWarning);

  void applyChangesIfAnswerTextIsEmpty(boolean showUnansweredWarning);

  void applyChangesIfAnswered(String answerText);

  void setQuestionEditTextHint(int hintId);

  EditText getSubjectiveEdittext();

  Question getCurrentQuestion();

  void requestFocusOnAnswerEditText();

  void attachDoneAction();

  void showKeyboard();

  void hideKeyboard();

  void showErrorMessage(String errorMessage);

  String getAnswerTextFromEditText();

  void clearAnswerEditText();

  void setTextToAnswerEditText(String answerText);

  void showErrorMessage(int errorMessageIdResId);

  /**
   * Returns the cached saved text, not the live field contents.
   */
  String getAnswerText();

  void setAnswerText(String answerText);

  void attachFocusChangeListener(View.OnFocusChangeListener focusChangeListener);

  void hideKeyboard(View currentFocus);
}
