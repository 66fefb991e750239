/*
 * Looks up the stored answer for a response, question, group and group label through
 * AnswerDataOperation on the Realm passed in, and hands its location to the view only if one
 * exists. It also supplies the fixed map zoom level.
 */
package com.evrilix.collect.plus.questionnaire.holder.locationHolder.locationOnMap;

import com.evrilix.collect.plus.data.dataOperation.AnswerDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IAnswerDataOperation;
import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.data.model.Location;

import io.realm.Realm;

public class LocationOnMapPresenter implements ILocationOnMapPresenter {

  ///////////////////////////////////////////////////////////////////////////
  // Variables
  ///////////////////////////////////////////////////////////////////////////

  LocationOnMapView mLocationOnMapView;
  IAnswerDataOperation mAnswerDataOperation;

  ///////////////////////////////////////////////////////////////////////////
  // Constructors
  ///////////////////////////////////////////////////////////////////////////

  public LocationOnMapPresenter(LocationOnMapView locationOnMapView, Realm realm) {
    mLocationOnMapView = locationOnMapView;
    // The Realm is not opened here; it belongs to the caller, which must keep it open while
    // loadLocation runs.
    mAnswerDataOperation = new AnswerDataOperation(realm);
  }

  ///////////////////////////////////////////////////////////////////////////
  // Util Methods
  ///////////////////////////////////////////////////////////////////////////

  @Override public void loadLocation(String responseId, String questionId, String groupId,
      String groupLabelId) {
    Location rawData = getAnswerState(responseId, questionId, groupId, groupLabelId);
    // A missing answer or location leaves the view untouched, so the map stays empty.
    if (rawData != null) mLocationOnMapView.plotLocationOnMap(rawData);
  }

  // Gets zoom level by using base of Math's log.
  @Override public int getZoomLevel() {
    // Math.log(1) is 0, so this is 16 - 0 / log 2 = 16, and the cast keeps 16.
    int zoomLevel = (int) (16 - Math.log(1) / Math.log(2));
    return zoomLevel;
  }

  ///////////////////////////////////////////////////////////////////////////
  // DB Related Methods
  ///////////////////////////////////////////////////////////////////////////

  private Location getAnswerState(String responseId, String questionId, String groupId,
      String groupLabelId) {
    Answer databaseResponse =
        mAnswerDataOperation.getAnswerByQuery(responseId, questionId, groupId, groupLabelId);
    // Null is returned both when no answer matches and when the matching answer has no location.
    if (databaseResponse != null && databaseResponse.getLocation() != null) {
      return databaseResponse.getLocation();
    }
    return null;
  }
}
