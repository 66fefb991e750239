/*
 * Declares the presenter for one option row; each call takes the row position and the question.
 */
package com.evrilix.collect.plus.questionnaire.holder.multipleChoiceHolder;

import com.evrilix.collect.plus.data.model.MultipleChoiceOptionCode;
import com.evrilix.collect.plus.data.model.Question;

public interface IMultipleChoiceOptionItemHolderPresenter {

  boolean isSingleSelect(Question question);

  void onOptionClick(int position, Question question);

  void createView(int position, MultipleChoiceOptionCode multipleChoiceOptionCode,
      Question questionSet);
}
