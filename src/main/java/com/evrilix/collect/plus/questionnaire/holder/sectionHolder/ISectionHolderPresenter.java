/*
 * Lets a section row hand a question to its presenter for display.
 */
package com.evrilix.collect.plus.questionnaire.holder.sectionHolder;

import com.evrilix.collect.plus.data.model.Question;

public interface ISectionHolderPresenter {
  void populateSectionViews(Question question);
}
