/*
 * Declares what a multiple-choice holder view exposes to its presenter. It covers showing zero to
 * four option slots, each with an activate flag. It also covers dialog feedback, the hint, the
 * option list and its seed, and turning the whole holder on or off.
 */
package com.evrilix.collect.plus.questionnaire.holder.multipleChoiceHolder;

import android.view.LayoutInflater;

import com.evrilix.collect.plus.data.model.MultipleChoiceOptionCode;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.IQuestionHolderView;

import io.realm.RealmList;

public interface IMultipleChoiceHolderView extends IQuestionHolderView {

  LayoutInflater getLayoutInflater();

  IMultipleChoiceHolderPresenter getPresenter();

  void showNoOptionAvailableAndHideAllOptionTextView();

  /**
   * Each show variant takes one code and one activate flag per visible slot, in slot order; codes
   * come first, then flags.
   */
  void showFirstOption(String optionTextViewCode, boolean activate);

  void showTwoOptions(String optionTextViewCodeFirst, String optionTextViewCodeSecond,
      boolean activateFirst, boolean activateSecond);

  void showThreeOptions(String optionTextViewCodeFirst, String optionTextViewCodeSecond,
      String optionTextViewCodeThird, boolean activateFirst, boolean activateSecond,
      boolean activateThird);

  void showAllOptionTextView(String optionTextViewCodeFirst, String optionTextViewCodeSecond,
      String optionTextViewCodeThird, String optionTextViewCodeForth, boolean activateFirst,
      boolean activateSecond, boolean activateThird, boolean activateFourth);

  void showErrorInTheDialog();

  void updateOkButtonTextInMCQDialog();

  /**
   * Gets a flag for the select-option entry together with the option list.
   */
  void showSelectOptionAndHideAllOtherOption(boolean activateSelectOption,
      RealmList<MultipleChoiceOptionCode> multipleChoiceOptionCodes);

  void setMultipleChoiceHint(String questionHint);

  /**
   * Paired with getMultipleChoiceOptionCodes; both use the RealmList type.
   */
  void setMultipleChoiceOptionCodes(RealmList<MultipleChoiceOptionCode> multipleChoiceOptionCodes);

  RealmList<MultipleChoiceOptionCode> getMultipleChoiceOptionCodes();

  int getRandomOptionsSeed();

  Question getCurrentQuestion();

  void cancelDialog();

  /**
   * Paired with enableHolder to switch the holder between off and on.
   */
  void disableHolder();

  void enableHolder();
}
