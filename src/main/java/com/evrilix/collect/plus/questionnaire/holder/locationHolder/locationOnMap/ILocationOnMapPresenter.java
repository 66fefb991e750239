package com.evrilix.collect.plus.questionnaire.holder.locationHolder.locationOnMap;

/**
 * Presenter for the screen that shows one stored location answer on a map.
 */
public interface ILocationOnMapPresenter {

  /**
   * Load the location answered for the question identified by the corresponding parameters
   *
   * @param responseId responseId of the particular response
   * @param questionId questionId of the particular question
   * @param groupId groupId of the particular group
   * @param groupLabelId groupLabelId of the particular group label
   */
  void loadLocation(String responseId, String questionId, String groupId, String groupLabelId);

  /**
   * Zoom level used whenever the camera is centred on the answered location.
   */
  int getZoomLevel();
}
