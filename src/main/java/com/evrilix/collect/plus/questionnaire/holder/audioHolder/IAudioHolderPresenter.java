package com.evrilix.collect.plus.questionnaire.holder.audioHolder;

import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.IQuestionHolderPresenter;

/**
 * Presenter for audio questions, adding answer clearing and saving to the shared question
 * presenter.
 */
public interface IAudioHolderPresenter extends IQuestionHolderPresenter {

  /**
   * Clears the saved audio answer.
   */
  void onClearAnswerClick();

  /**
   * Saves the given audio file as the answer of the question.
   */
  void saveAudioFileInDatabase(Question question, final String audioFileName);
}
