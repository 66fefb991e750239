/*
 * Loads the image for one answer identified by four ids.
 */
package com.evrilix.collect.plus.util.fullScreenImage;

public interface IFullScreenImagePresenter {

    void loadImageView(String responseId, String questionId, String groupId, String groupLabelId);
}
