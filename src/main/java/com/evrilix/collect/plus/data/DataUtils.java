/*
 * Static null, emptiness and NaN checks that the data layer runs before reading fields, lists and
 * strings from model objects. Nearly every method comes down to one of three tests: a null test, a
 * null-or-empty test on a String, or a null-or-empty test on a RealmList. Each typed wrapper
 * returns exactly what its underlying test returns. None of them holds state or touches Realm
 * beyond calling isEmpty on a list.
 */
package com.evrilix.collect.plus.data;

import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.data.model.AppVersion;
import com.evrilix.collect.plus.data.model.Coordinate;
import com.evrilix.collect.plus.data.model.DateDifference;
import com.evrilix.collect.plus.data.model.Device;
import com.evrilix.collect.plus.data.model.FilterEntity;
import com.evrilix.collect.plus.data.model.FormRevision;
import com.evrilix.collect.plus.data.model.InvitationCode;
import com.evrilix.collect.plus.data.model.Location;
import com.evrilix.collect.plus.data.model.MediaAnswer;
import com.evrilix.collect.plus.data.model.Pointer;
import com.evrilix.collect.plus.data.model.PolygonCoordinate;
import com.evrilix.collect.plus.data.model.Value;
import com.evrilix.collect.plus.data.model.VisibilityStatus;

import io.realm.RealmList;
import io.realm.RealmObject;

public class DataUtils {

  /**
   * This method is used for checking the existence of the given string.
   *
   * @param key STRING value to be checked
   * @return true:includes a value, false:does not includes a value
   */
  public static boolean checkIfKeyHasValue(String key) {
    // Whitespace counts as a value: " " returns true, while null and "" return false.
    return key != null && !key.isEmpty();
  }

  public static boolean checkIfKeyHasValue(Double key) {
    // Checks both null and NaN, so a boxed NaN read from storage counts as missing, just like
    // null.
    return key != null && !key.isNaN();
  }

  public static boolean checkIfCoordinatesHasValue(
      RealmList<Coordinate> coordinates) {
    return coordinates != null && !coordinates.isEmpty();
  }

  public static boolean checkIfKeyHasValue(float key) {
    // A primitive float cannot be null, so NaN is the only value treated as absent; 0.0f returns
    // true.
    return !Float.isNaN(key);
  }

  public static boolean checkIfKeyHasValue(RealmList realmList) {
    return realmList != null && !realmList.isEmpty();
  }

  /**
   * The typed list wrappers below all delegate here, so changing this test changes every one of
   * them.
   */
  public static boolean checkIfRealmListHasValue(RealmList realmList) {
    return realmList != null && !realmList.isEmpty();
  }

  public static boolean checkIfFilterEntityListHasValue(RealmList<FilterEntity> filterEntities) {
    return checkIfRealmListHasValue(filterEntities);
  }

  public static boolean checkIfMediaHasValue(RealmList<MediaAnswer> mediaAnswers) {
    return checkIfRealmListHasValue(mediaAnswers);
  }

  public static boolean checkIfValueArrayHasValue(RealmList<Value> values) {
    return checkIfRealmListHasValue(values);
  }

  public static boolean checkIfGeoPolygonHasValue(
      RealmList<PolygonCoordinate> polygonCoordinates) {
    return checkIfRealmListHasValue(polygonCoordinates);
  }

  public static boolean checkIfAnswerListHasValue(RealmList<Answer> answers) {
    return checkIfRealmListHasValue(answers);
  }

  public static boolean checkIfQuestionVisbilityListHasValue(
      RealmList<VisibilityStatus> visibilityStatuses) {
    return checkIfRealmListHasValue(visibilityStatuses);
  }

  public static boolean checkIfTimeHasValue(String time) {
    return checkIfKeyHasValue(time);
  }

  public static boolean checkIfDateHasValue(String date) {
    return checkIfKeyHasValue(date);
  }

  public static boolean checkIfOrganisationHasValue(RealmList<InvitationCode> invitationCodeList) {
    return checkIfRealmListHasValue(invitationCodeList);
  }

  public static boolean nonNull(Object object) {
    return object != null;
  }

  public static boolean isEmpty(String text) {
    // Exact inverse of checkIfKeyHasValue(String): null and "" give true, and any other string,
    // even " ", gives false.
    return text == null || text.isEmpty();
  }

  public static boolean checkIfDeviceInfoHasValue(Device deviceDetails) {
    return deviceDetails != null;
  }

  public static boolean checkIfAppVersionHasValue(AppVersion appVersionDetails) {
    return appVersionDetails != null;
  }

  public static boolean checkIfObjectHasValue(RealmObject formDetails) {
    return formDetails != null;
  }

  /**
   * This overload is chosen when the static type is not a RealmObject; both overloads return the
   * same null test.
   */
  public static boolean checkIfObjectHasValue(Object formDetails) {
    return formDetails != null;
  }

  public static boolean checkIfPointerHasValue(Pointer pointer) {
    return pointer != null;
  }

  public static boolean checkIfFormRevisionHasValue(FormRevision currentVersion) {
    return currentVersion != null;
  }

  public static boolean checkIfLocationHasValue(Location location) {
    return location != null;
  }

  public static boolean checkIfKeyHasValue(int sortOrder) {
    // Zero is read as unset, so a sortOrder of 0 returns false and cannot be told apart from a
    // missing value; negative numbers return true.
    return sortOrder != 0;
  }

  public static boolean checkIfDurationHasValue(DateDifference duration) {
    return duration != null;
  }

  public static boolean checkIfCoordinateHasValue(Coordinate coordinate) {
    return coordinate != null;
  }
}
