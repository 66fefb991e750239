package com.evrilix.collect.plus.questionnaire.geoPoly;

import static com.evrilix.collect.plus.start.StartTests.app;
import static com.evrilix.collect.plus.start.StartTests.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.questionnaire.geoPoly.mapDrawing.DrawingOption;
import com.evrilix.collect.plus.questionnaire.geoPoly.mapDrawing.GeoPolyDataModel;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A line and a polygon tapped on the map, measured and handed back to the question. */
@RunWith(RobolectricTestRunner.class)
public class GeoPolyMapActivityTest {

  /** The screen as a geo polygon or geo distance question opens it, with no stored answer. */
  private static GeoPolyMapActivity open(DrawingOption.PolygonType type) {
    Intent intent = new Intent(app(), GeoPolyMapActivity.class)
        .putExtra(GeoPolyMapActivity.MAP_OPTION, new DrawingOption(type, new ArrayList<>()));
    GeoPolyMapActivity screen = Robolectric.buildActivity(GeoPolyMapActivity.class, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    return screen;
  }

  private static GoogleMap map(GeoPolyMapActivity screen) {
    return ((SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
  }

  private static GeoPolyDataModel result(GeoPolyMapActivity screen) {
    assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    return shadowOf(screen).getResultIntent().getParcelableExtra("geoPolyData");
  }

  @Test
  public void aLineNeedsTwoPointsAndUndoDropsTheLast() {
    GeoPolyMapActivity screen = open(DrawingOption.PolygonType.DISTANCE);
    GoogleMap map = map(screen);
    map.performMapClick(new LatLng(12.0, 77.0));
    click(screen.findViewById(R.id.save_btn));
    assertFalse(screen.isFinishing());
    assertNotNull(ShadowDialog.getLatestDialog());
    ShadowDialog.getLatestDialog().dismiss();

    map.performMapClick(new LatLng(12.0, 77.5));
    click(screen.findViewById(R.id.undo_btn));
    map.performMapClick(new LatLng(12.001, 77.0));
    click(screen.findViewById(R.id.save_btn));

    GeoPolyDataModel line = result(screen);
    assertEquals(2, line.getPoints().length);
    assertEquals(111.2, line.getDistance(), 0.5);
  }

  @Test
  public void aTappedPolygonIsClosedAndMeasured() {
    GeoPolyMapActivity screen = open(DrawingOption.PolygonType.POLYGON);
    GoogleMap map = map(screen);
    map.performMapClick(new LatLng(0.0, 0.0));
    map.performMapClick(new LatLng(0.0, 0.001));
    map.performMapClick(new LatLng(0.001, 0.001));
    map.performMapClick(new LatLng(0.001, 0.0));
    click(screen.findViewById(R.id.save_btn));

    GeoPolyDataModel polygon = result(screen);
    assertEquals(12364, polygon.getArea(), 125);
    LatLng[] points = polygon.getPoints();
    assertEquals(points[0], points[points.length - 1]);
  }
}
