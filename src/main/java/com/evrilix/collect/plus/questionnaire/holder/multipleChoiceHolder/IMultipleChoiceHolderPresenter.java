/*
 * Declares the presenter contract for a multiple-choice question holder. It extends the general
 * question-holder presenter with click handlers for four option slots, a save action, lookups of
 * the active options, and ways to replace or clear the current answer.
 */
package com.evrilix.collect.plus.questionnaire.holder.multipleChoiceHolder;

import com.evrilix.collect.plus.data.model.MultipleChoiceOptionCode;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.IQuestionHolderPresenter;

import io.realm.RealmList;

import java.util.ArrayList;

public interface IMultipleChoiceHolderPresenter extends IQuestionHolderPresenter {

  void onOptionFirstClick(Question question);

  void onOptionSecondClick(Question question);

  void onOptionThirdClick(Question question);

  void onOptionFourthClick(Question question);

  /**
   * Takes the selected codes, the free text for the other tag, and the question in one call.
   */
  void onSaveButtonClick(ArrayList<MultipleChoiceOptionCode> currentlySelectedOptionCodes,
      String otherTagText, Question question);

  /**
   * Returns options as a RealmList, while getArray returns a plain ArrayList.
   */
  RealmList<MultipleChoiceOptionCode> getActiveOptions(Question question);

  void addOptionCodeAndRemoveOther(Question qu, MultipleChoiceOptionCode multipleChoiceOptionCode,
      String otherTagId);

  void clearCurrentAnswer();

  ArrayList<MultipleChoiceOptionCode> getArray();
}
