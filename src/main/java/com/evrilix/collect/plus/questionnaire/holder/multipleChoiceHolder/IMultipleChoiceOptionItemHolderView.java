/*
 * Declares the view for one option row: its text, a switch between two backgrounds, a
 * selection-limit error, and adapter redraws.
 */
package com.evrilix.collect.plus.questionnaire.holder.multipleChoiceHolder;

import com.evrilix.collect.plus.data.model.MultipleChoiceOptionCode;

import io.realm.RealmList;

public interface IMultipleChoiceOptionItemHolderView {

  MultipleChoiceOptionAdapter getMultipleOptionAdapter();

  RealmList<MultipleChoiceOptionCode> getOptions();

  void setOptionText(String opitonTextString);

  void changeBackgroundColorToSC();

  void changeBackgroundColorToWhite();

  void showErrorLimitReachedForQuestion();

  /**
   * Both notify methods take an adapter position, one for a range and one for a single item.
   */
  void notifyItemRangeChanged(int adapterPosition);

  void notifyChange(int adapterPosition);

  void createView(int position, MultipleChoiceOptionCode multipleChoiceOptionCode);
}
