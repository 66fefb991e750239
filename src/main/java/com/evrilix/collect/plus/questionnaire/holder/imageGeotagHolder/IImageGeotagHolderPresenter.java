/*
 * Marker presenter interface for geotag image questions; it adds nothing to IMediaHolderPresenter.
 */
package com.evrilix.collect.plus.questionnaire.holder.imageGeotagHolder;

import com.evrilix.collect.plus.questionnaire.holder.mediaHolder.IMediaHolderPresenter;

public interface IImageGeotagHolderPresenter extends IMediaHolderPresenter {

}
