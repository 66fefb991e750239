/*
 * Presenter contract for barcode rows: the date-holder presenter operations plus an answer-button
 * callback.
 */
package com.evrilix.collect.plus.questionnaire.holder.barcodeHolder;

import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.holder.dateHolder.IDateHolderPresenter;

public interface IBarcodeHolderPresenter extends IDateHolderPresenter {

  void onAnswerButtonClicked(boolean isParentList, Question question);
}
