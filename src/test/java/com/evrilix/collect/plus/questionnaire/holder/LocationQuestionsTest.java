package com.evrilix.collect.plus.questionnaire.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.dataOperation.AnswerDataOperation;
import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.questionnaire.QuestionnaireTests;
import com.evrilix.collect.plus.questionnaire.geoPoly.mapDrawing.DrawingOption;
import com.evrilix.collect.plus.questionnaire.geoPoly.mapDrawing.GeoPolyDataModel;
import com.evrilix.collect.plus.questionnaire.geoPoly.GeoPolyMapActivity;
import com.evrilix.collect.plus.questionnaire.holder.locationHolder.locationOnMap.LocationOnMapActivity;
import com.evrilix.collect.plus.questionnaire.questionAnswer.QuestionAnswerActivity;
import com.evrilix.collect.plus.start.StartTests;
import com.evrilix.collect.plus.util.camera.CameraActivity;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.google.android.gms.maps.model.LatLng;

import io.realm.Realm;
import io.realm.RealmList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The phone's location, stored with its coordinates; a photo taken where the phone is; a place
 * picked on the map; a polygon's area and a line's length from the drawing map, shown in the
 * question's unit; each shown again.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationQuestionsTest {

  @Test
  public void locationIsStoredAndShownAgain() {
    QuestionAnswerActivity first = HolderTests.openNewResponse();
    shadowOf(first.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION);
    LocationManager manager = (LocationManager) first.getSystemService(Context.LOCATION_SERVICE);
    shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    HolderTests.tap(HolderTests.row(first, "all-loc").itemView
        .findViewById(R.id.question_holder_parent_layout));
    Location fix = new Location(LocationManager.GPS_PROVIDER);
    fix.setLatitude(18.5204);
    fix.setLongitude(73.8567);
    fix.setAccuracy(6);
    fix.setTime(System.currentTimeMillis());
    StartTests.waitFor(() -> {
      shadowOf(manager).simulateLocation(fix);
      Answer answer = HolderTests.answer(first, "all-loc");
      return answer != null && "active".equals(answer.getState()) && answer.getLocation() != null;
    });

    QuestionAnswerActivity screen = HolderTests.reopen(first);
    String shown = HolderTests.shown(HolderTests.row(screen, "all-loc"),
        R.id.textview_location_question_input);
    assertTrue(shown, shown.contains("18.52") && shown.contains("73.85"));
  }

  @Test
  public void aLocationWithNoCoordinatesShowsUnansweredAndItsMapOpens() {
    QuestionAnswerActivity screen = HolderTests.openNewResponse();
    String responseId = screen.getResponseId();
    QuestionnaireTests.answer(responseId, "all-loc", "", null);
    Realm realm = Realm.getDefaultInstance();
    realm.executeTransaction(r -> {
      com.evrilix.collect.plus.data.model.Location location =
          new com.evrilix.collect.plus.data.model.Location();
      location.setCoordinates(new RealmList<>());
      new AnswerDataOperation(r).getAnswerByQuery(responseId, "all-loc", "", "").setLocation(location);
    });
    realm.close();

    screen = HolderTests.reopen(screen);
    assertEquals("", HolderTests.shown(HolderTests.row(screen, "all-loc"),
        R.id.textview_location_question_input));
    // its map screen opens and plots nothing
    Robolectric.buildActivity(LocationOnMapActivity.class,
        new Intent(screen, LocationOnMapActivity.class).putExtra("responseId", responseId)
            .putExtra("questionId", "all-loc").putExtra("groupId", "")
            .putExtra("groupLabelId", "")).setup();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Opens the drawing map of the question and hands back the shape drawn on it. */
  private static void drawAndReopen(String questionId, DrawingOption.PolygonType type,
      double area, double distance, String stored, String shown) {
    QuestionAnswerActivity screen = HolderTests.openNewResponse();
    shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    HolderTests.tap(HolderTests.row(screen, questionId).itemView
        .findViewById(R.id.question_holder_parent_layout));
    Intent map = shadowOf(screen).getNextStartedActivity();
    assertEquals(GeoPolyMapActivity.class.getName(), map.getComponent().getClassName());
    DrawingOption option = map.getParcelableExtra(GeoPolyMapActivity.MAP_OPTION);
    assertEquals(type, option.getPolygonType());

    GeoPolyDataModel drawn = new GeoPolyDataModel();
    drawn.setDrawingType(option);
    drawn.setPoints(new LatLng[] {new LatLng(18.5204, 73.8567), new LatLng(18.5210, 73.8567),
        new LatLng(18.5210, 73.8575)});
    drawn.setCount(3);
    drawn.setArea(area);
    drawn.setDistance(distance);
    shadowOf(screen).receiveResult(map, Activity.RESULT_OK,
        new Intent().putExtra("geoPolyData", drawn));
    HolderTests.waitForAnswer(screen, questionId, stored);

    screen = HolderTests.reopen(screen);
    assertEquals(shown, HolderTests.shown(HolderTests.row(screen, questionId),
        R.id.textview_location_question_input));
  }

  @Test
  public void polygonAreaIsStoredAndShownAgain() {
    drawAndReopen("all-geopoly", DrawingOption.PolygonType.POLYGON, 4200.5, 260, "4,200.50 m^2",
        "4,200.50 m²");
  }

  @Test
  public void lineDistanceIsStoredAndShownAgain() {
    drawAndReopen("all-geodist", DrawingOption.PolygonType.DISTANCE, 0, 153.25, "153.25 m", "153.25 m");
  }

  @Test
  public void placePickedOnTheMapIsStoredAndShownAgain() {
    QuestionAnswerActivity screen = HolderTests.openNewResponse();
    shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    HolderTests.tap(HolderTests.row(screen, "all-loc-map").itemView
        .findViewById(R.id.question_holder_parent_layout));
    Intent picker = shadowOf(screen).getNextStartedActivity();
    assertEquals(PlacePicker.ACTION_PICK_PLACE, picker.getAction());
    shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
        PlacePicker.resultIntent(new LatLng(12.2958, 76.6394), "Mysuru", "Mysuru, Karnataka"));
    StartTests.waitFor(() -> {
      Answer answer = HolderTests.answer(screen, "all-loc-map");
      return answer != null && "active".equals(answer.getState()) && answer.getLocation() != null;
    });

    QuestionAnswerActivity again = HolderTests.reopen(screen);
    String shown = HolderTests.shown(HolderTests.row(again, "all-loc-map"),
        R.id.textview_location_question_input);
    assertTrue(shown, shown.contains("12.29") && shown.contains("76.63"));
  }

  @Test
  public void geotaggedPhotoIsTakenWhereThePhoneIs() {
    QuestionAnswerActivity screen = HolderTests.openNewResponse();
    shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
    LocationManager manager = (LocationManager) screen.getSystemService(Context.LOCATION_SERVICE);
    shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    HolderTests.tap(HolderTests.row(screen, "all-geo").itemView
        .findViewById(R.id.question_holder_parent_layout));
    Location fix = new Location(LocationManager.GPS_PROVIDER);
    fix.setLatitude(18.5204);
    fix.setLongitude(73.8567);
    fix.setAccuracy(6);
    Intent[] camera = new Intent[1];
    StartTests.waitFor(() -> {
      fix.setTime(System.currentTimeMillis());
      shadowOf(manager).simulateLocation(fix);
      camera[0] = shadowOf(screen).getNextStartedActivity();
      return camera[0] != null;
    });
    assertEquals(CameraActivity.class.getName(), camera[0].getComponent().getClassName());
    assertEquals("imageGeotag", camera[0].getStringExtra("cameraStatus"));
    assertEquals("all-geo", camera[0].getStringExtra("objectId"));
    assertEquals("low", camera[0].getStringExtra("resolution"));
    assertEquals(18.5204, camera[0].getDoubleExtra("latitude", 0), 1e-6);
    assertEquals(73.8567, camera[0].getDoubleExtra("longitude", 0), 1e-6);
  }
}
