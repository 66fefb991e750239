/*
 * Presenter for barcode rows that keeps the date-holder presenter's behaviour but sends
 * answer-button clicks straight to the view's scanner launcher.
 */
package com.evrilix.collect.plus.questionnaire.holder.barcodeHolder;

import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.questionnaire.holder.dateHolder.DateHolderPresenter;

public class BarcodeHolderPresenter extends DateHolderPresenter implements IBarcodeHolderPresenter {

  IBarcodeHolderView mBarcodeHolderView;

  public BarcodeHolderPresenter(IBarcodeHolderView iBarcodeHolderView) {
    super(iBarcodeHolderView);
    mBarcodeHolderView = iBarcodeHolderView;
  }

  /**
   * Both arguments are ignored, so every click opens the capture flow.
   */
  @Override public void onAnswerButtonClicked(boolean isParent, Question question) {
    mBarcodeHolderView.showBarcodeCaptureActivity();
  }
}
