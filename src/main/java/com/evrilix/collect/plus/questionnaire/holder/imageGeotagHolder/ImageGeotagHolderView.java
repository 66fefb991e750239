/*
 * Marker view interface for geotag image holders; it adds no members to IMediaHolderView.
 */
package com.evrilix.collect.plus.questionnaire.holder.imageGeotagHolder;

import com.evrilix.collect.plus.questionnaire.holder.mediaHolder.IMediaHolderView;

public interface ImageGeotagHolderView extends IMediaHolderView {

}
