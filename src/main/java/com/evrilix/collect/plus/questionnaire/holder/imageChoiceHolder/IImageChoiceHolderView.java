/*
 * View callbacks for an image choice row: show the answer text, a preview image and a "more"
 * message, or reset to unanswered.
 */
package com.evrilix.collect.plus.questionnaire.holder.imageChoiceHolder;

import com.evrilix.collect.plus.questionnaire.holder.questionHolder.IQuestionHolderView;

public interface IImageChoiceHolderView extends IQuestionHolderView {

  void applyChangesIfAnswered(String answerText, String singleImagePath,
      boolean checkAnswerMessage, String viewMoreMessage);

  void applyChangesIfAnswerTextIsEmpty(boolean shouldAddNotAnsweredLabel);
}
