/*
 * Calls the calculation holder makes on its presenter: saving a value, validating it on confirm,
 * and asking for the answer state and the limit hint.
 */
package com.evrilix.collect.plus.questionnaire.holder.calculationHolder;

import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.IQuestionHolderPresenter;

public interface ICalculationHolderPresenter extends IQuestionHolderPresenter {
  void saveNumericalAnswer(String value, Question question);

  boolean onOKButtonClick(Question question, String answer);

  void onAnswerButtonClick();

  boolean isAnswerActive();

  String getQuestionLimitString(Question question);
}
