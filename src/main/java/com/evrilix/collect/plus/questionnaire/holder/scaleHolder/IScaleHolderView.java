package com.evrilix.collect.plus.questionnaire.holder.scaleHolder;

import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.IQuestionHolderView;

public interface IScaleHolderView extends IQuestionHolderView {

  /**
   * The presenter's save callback reads the question from here, so it always gets the question
   * bound at callback time.
   */
  Question getCurrentQuestion();

  /**
   * Change the background color of question text view if the question is answered
   */
  void applyChangesIfAnswered(String answerText);

  /**
   * Set the background color of question text view if the question is not answered
   *
   * @param showUnansweredWarning whether the unanswered warning is shown
   */
  void applyChangesIfAnswerTextIsEmpty(boolean showUnansweredWarning);

  /**
   * Shows a centered toast message to the user
   */
  void showToastMessage(int messageId);

  /**
   * Baseline of the last saved answer; typed text equal to it is not saved again.
   */
  void setAnswerText(String answerText);

  String getAnswerText();

  void setTextToTextView(String text);

  void setMinLimitSeekBarTextView(String minLimit);

  void setMaxLimitSeekBarTextView(String maxLimit);

  void showErrorMessage(int messageId);

  void showErrorMessageOnTextView(int messageId);

  /**
   * Only the span matters to the seek bar: its range is maxValue - minValue, e.g. 10..60 gives
   * 0..50.
   */
  void setScaleConstraints(int minValue, int maxValue, int stepSize);
}
