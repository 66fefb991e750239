package com.evrilix.collect.plus.questionnaire.holder.audioHolder;

import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.IQuestionHolderView;

import java.io.File;

/**
 * View for audio questions. The presenter uses it to read the current question and update the hint
 * and answer display.
 */
public interface IAudioHolderView extends IQuestionHolderView {

  Question getCurrentQuestion();

  /**
   * Takes an Android string resource id, not literal text.
   */
  void setQuestionTextViewHint(int stringResourceId);

  /**
   * Updates the UI when there is no audio answer.
   *
   * @param noCurrentAnswer whether the question currently has no answer
   */
  void applyChangesIfAnswerTextIsEmpty(boolean noCurrentAnswer);

  /**
   * Updates the UI for an answered question.
   *
   * @param audioFile the current audio file answer of the question
   */
  void applyChangesIfAnswered(final File audioFile);
}
