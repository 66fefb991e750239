package com.evrilix.collect.plus.questionnaire.holder.signatureHolder;

import android.graphics.Bitmap;

import com.evrilix.collect.plus.questionnaire.holder.mediaHolder.IMediaHolderPresenter;

/**
 * Media presenter that can also store a drawn signature as the answer.
 */
public interface ISignatureHolderPresenter extends IMediaHolderPresenter {
  /**
   * save the signature.
   *
   * @param bitmap - contains the bitmap of the signature image.
   */
  void saveSignature(Bitmap bitmap);
}
