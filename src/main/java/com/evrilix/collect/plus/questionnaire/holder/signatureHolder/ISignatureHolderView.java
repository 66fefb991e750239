/*
 * Signature row view type; every method it has comes from the media row view.
 */
package com.evrilix.collect.plus.questionnaire.holder.signatureHolder;

import com.evrilix.collect.plus.questionnaire.holder.mediaHolder.IMediaHolderView;

public interface ISignatureHolderView extends IMediaHolderView {

}
