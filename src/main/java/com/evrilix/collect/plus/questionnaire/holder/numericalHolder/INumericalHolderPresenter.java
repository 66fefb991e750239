/*
 * Presenter contract for a numerical question row: it checks and saves typed answers, checks the
 * question's limits and builds their text, and handles repeat-group checks after a warning is
 * overridden.
 */
package com.evrilix.collect.plus.questionnaire.holder.numericalHolder;

import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.IQuestionHolderPresenter;

public interface INumericalHolderPresenter extends IQuestionHolderPresenter {
  boolean onOKButtonClick(Question question, String answerValue);
  void saveNumericalAnswer(String answerValue, Question question);

  void validateRepeatGroup(String value, Question question);
  boolean isQuestionLimitValid(Question question);
  String getQuestionLimitString(Question question);
  void onAnswerButtonClick();
}
