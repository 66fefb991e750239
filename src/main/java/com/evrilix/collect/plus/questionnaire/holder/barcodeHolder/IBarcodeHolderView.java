/*
 * View contract for barcode rows: the date-holder view plus a way to open the scanner.
 */
package com.evrilix.collect.plus.questionnaire.holder.barcodeHolder;

import com.evrilix.collect.plus.questionnaire.holder.dateHolder.IDateHolderView;

public interface IBarcodeHolderView extends IDateHolderView {

  void showBarcodeCaptureActivity();
}
