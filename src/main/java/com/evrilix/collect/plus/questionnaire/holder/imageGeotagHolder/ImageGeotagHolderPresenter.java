/*
 * Presenter for geotag image questions. It passes its view to MediaHolderPresenter and adds no
 * behaviour of its own.
 */
package com.evrilix.collect.plus.questionnaire.holder.imageGeotagHolder;

import com.evrilix.collect.plus.questionnaire.holder.mediaHolder.MediaHolderPresenter;

public class ImageGeotagHolderPresenter extends MediaHolderPresenter
    implements IImageGeotagHolderPresenter {

  public ImageGeotagHolderPresenter(ImageGeotagHolderView view) {
    super(view);
  }
}
