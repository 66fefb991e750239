package com.evrilix.collect.plus.questionnaire.holder.scaleHolder;

import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.IQuestionHolderPresenter;

/**
 * Interface for ScalePresenter
 */
public interface IScaleHolderPresenter extends IQuestionHolderPresenter {
  /**
   * Called when Answer button is clicked in numerical view
   */
  void onAnswerButtonClick();

  /**
   * Checks if numeric limit specified in questionjson is not violated
   *
   * @param answerText is the numeric value
   * @return true if numeric value is satisfied the question param, else false.
   */
  boolean onOKButtonClick(Question question, String answerText);

  /**
   * Saves the numerical answer
   */
  void saveNumericalAnswer(String answer, Question question);

  /**
   * In ScaleHolderPresenter this also pushes the min/max labels and scale constraints to the view,
   * so calling it changes the seek bar range, not just the returned text.
   */
  String getQuestionLimitString(Question question);
}
