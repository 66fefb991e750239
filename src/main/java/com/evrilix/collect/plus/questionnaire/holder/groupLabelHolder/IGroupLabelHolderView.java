/*
 * Callbacks GroupLabelHolderPresenter uses to toggle the row's arrow and to style the question
 * number as answered or unanswered.
 */
package com.evrilix.collect.plus.questionnaire.holder.groupLabelHolder;

import com.evrilix.collect.plus.questionnaire.holder.questionHolder.IQuestionHolderView;

public interface IGroupLabelHolderView extends IQuestionHolderView {

  void hideGoToImageView();

  void showGoToImageView();

  void applyChangesIfAnswered();

  void applyChangesIfUnanswered(boolean shouldAddNotAnsweredLabel);
}
