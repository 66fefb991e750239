/*
 * Lets the user mark an area as a polygon or a distance as a polyline on a Google map, and returns
 * the shape to the caller as a GeoPolyDataModel extra. Points are added by tapping (each tap adds
 * a draggable marker) or, for polygons, by one free-hand finger stroke over the map frame. Map
 * taps, marker drags and touches all write into the shared `points` list. The
 * drawPolygon/drawPolyline, setArea and setLength methods then redraw the shape, recompute its
 * size and update the message text. The DrawingOption extra must be present, because initialize
 * dereferences it at once. `mMap` is only set in onMapReady, which runs asynchronously after
 * getMapAsync, so map work before that point finds it null.
 */
package com.evrilix.collect.plus.questionnaire.geoPoly;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocompleteFragment;
import com.google.android.gms.location.places.ui.PlaceSelectionListener;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.base.BaseActivity;
import com.evrilix.collect.plus.data.dataOperation.AnswerDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IAnswerDataOperation;
import com.evrilix.collect.plus.questionnaire.geoPoly.Utils.CalUtils;
import com.evrilix.collect.plus.questionnaire.geoPoly.Utils.PolyUtil;
import com.evrilix.collect.plus.questionnaire.geoPoly.mapDrawing.DrawingOption;
import com.evrilix.collect.plus.questionnaire.geoPoly.mapDrawing.GeoPolyDataModel;
import com.evrilix.collect.plus.questionnaire.geoPoly.state.MapActivityState;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.UnitConversionUtils;
import com.evrilix.collect.plus.util.event.EventUtils;
import com.evrilix.collect.plus.util.rx.AppSchedulerProvider;
import com.evrilix.collect.plus.util.view.SCAlertDialogBuilder;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class GeoPolyMapActivity extends BaseActivity implements View.OnTouchListener, OnMapReadyCallback, IMapsView {
  /**
   * Intent extra key for the DrawingOption parcelable; initialize reads it and uses it without a
   * null check, so callers must supply it.
   */
  public static final String MAP_OPTION = "map_option";
  public static final int REQUEST_CHECK_SETTINGS = 0;
  /**
   * Result of CalUtils.getArea; setArea passes it to parseResult as "m^2", so it is treated as
   * square metres.
   */
  double area;
  @BindView(R.id.back_arrow_iv) ImageView backArrowIv;
  private Location currentLocation;
  private MapActivityState currentState;
  private DrawingOption drawingOption;
  @BindView(R.id.gps_button) FloatingActionButton gpsButton;
  /**
   * Result of CalUtils.getLength; setLength treats it as metres ("m").
   */
  double length;
  IAnswerDataOperation mAnswerDataOperation;
  private GoogleMap mMap;
  MapsPresenter<IMapsView, IGeoPolyMapInteractor> mMapsPresenter;
  SupportMapFragment mapFragment;
  @BindView(R.id.map_frame_layout) FrameLayout mapFrameLayout;
  @BindView(R.id.message_tv) TextView messageTv;
  @BindView(R.id.parent_linear_layout) LinearLayout parentLinearLayout;
  private Polygon polygon;
  private Polyline polyline;
  Realm realm;
  @BindView(R.id.reset_btn) FloatingActionButton resetBtn;
  @BindView(R.id.satellite_btn) FloatingActionButton satelliteBtn;
  @BindView(R.id.save_btn) FloatingActionButton saveBtn;
  private LatLng start;
  private Marker startMarker;
  @BindView(R.id.undo_btn) FloatingActionButton undoBtn;
  /**
   * Vertices of the shape being drawn. In tap mode, entry i belongs to markerList entry i, which
   * lets undo remove the last of each together. Free-draw points have no entries in markerList.
   */
  private List<LatLng> points = new ArrayList();
  private List<Marker> markerList = new ArrayList<>();
  public final String TAG = GeoPolyMapActivity.class.getSimpleName();
  /**
   * Returned by onTouch, so while true the touch stream is consumed and the map does not pan. It
   * turns false once a free-draw stroke ends.
   */
  Boolean isMapDrawable = true;
  /**
   * Lets onTouch tell a real ACTION_UP apart from DOWN/MOVE events that fall through into the UP
   * branch; see onTouch.
   */
  private boolean screenLeave = false;
  /**
   * The mode values 1, 2 and 3 are also written as literals in the MapActivityState constructors
   * and switch cases below; they must stay equal.
   */
  private final int STATE_TAP = 1;
  private final int STATE_FREEDRAW = 2;
  private final int STATE_NONE = 3;
  private int drawModeState = 1;
  /**
   * Set false by setUpFABs only for the DISTANCE polygon type, which switches drawing, undo and
   * messages to polyline behaviour.
   */
  boolean isPolyQuestion = true;
  /**
   * Holds the permission and location subscriptions so onDestroy can dispose them.
   */
  CompositeDisposable compositeDisposable = new CompositeDisposable();

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_geo_poly_map);
    // Views must be bound before initialize, because setUpFABs and setupBottomNavigation use the
    // bound buttons and text view.
    setUnbinder(ButterKnife.bind(this));
    EventUtils.logEvent(this, 0, "Maps Activity");
    initialize();
  }

  /**
   * Order matters. The presenter is attached before setState, and drawingOption is read before the
   * initial state is built, because that state takes its drawing type.
   */
  private void initialize() {
    MapsInteractor interactor = new MapsInteractor();
    AppSchedulerProvider provider = new AppSchedulerProvider();
    mMapsPresenter = new MapsPresenter(interactor, provider, new CompositeDisposable());
    mMapsPresenter.onAttach(this);
    realm = Realm.getDefaultInstance();
    mAnswerDataOperation = new AnswerDataOperation(realm);
    mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
    // onMapReady will later set mMap; until it runs, mMap stays null.
    mapFragment.getMapAsync(this);
    drawingOption = getIntent().getParcelableExtra(MAP_OPTION);
    mMapsPresenter.setDrawingOption(drawingOption);
    mMapsPresenter.setState(
    new MapActivityState(getString(R.string.start_tap), drawingOption.getDrawingType(),
        STATE_TAP, isMapDrawable));
    setUpFABs();
    setupBottomNavigation();
    initGooglePlaceSearch();
    // Runtime location permission exists only from API 23; on older versions this method does not
    // call checkLocationPermission.
    if (android.os.Build.VERSION.SDK_INT >= 23) {
      checkLocationPermission();
    }
  }

  /**
   * The bottom bar switches between tap, free-draw and no-draw modes. It is hidden for distance
   * questions and for preview, where no listener is installed.
   */
  private void setupBottomNavigation() {
    BottomNavigationView navigation = (BottomNavigationView) findViewById(R.id.bn_draw_mode);
    if (drawingOption.getPolygonType() == DrawingOption.PolygonType.DISTANCE) {
      navigation.setVisibility(View.GONE);
      setMessage(getString(R.string.start_tap));
    } else {
      if (drawingOption.isOnlyPreview()) {
        navigation.setVisibility(View.GONE);
        return;
      } else {
        navigation.setVisibility(View.VISIBLE);
      }
      // The return value decides whether the tapped item shows as selected: it is true only when
      // currentState, read after the switch, is already in that item's mode. When a confirmation
      // dialog opens instead, the positive button calls setSelectedItemId, which runs this
      // listener again.
      navigation.setOnNavigationItemSelectedListener(item -> {
        switch (item.getItemId()) {
          case R.id.item_tap:
            // The cases are the current mode: 1 tap, 2 free draw, 3 none.
            switch (currentState.getDrawModeState()) {
              case 1:
                break;
              // Leaving free draw for tap mode discards any free-drawn polygon, so the user is
              // asked before resetMapP.
              case 2: {
                MapActivityState newState = new MapActivityState(getString(R.string.start_tap),
                    DrawingOption.PolygonType.DrawingType.TAPFORAREA, 1, isMapDrawable);
                if (polygon != null) {
                  showDialog("", "", "", "", false, new DialogButtonsClickListener() {
                    @Override public void onPositiveClicked() {
                      mMapsPresenter.resetMapP();
                      mMapsPresenter.setState(newState);
                      navigation.setSelectedItemId(item.getItemId());
                    }

                    @Override public void onNegativeClicked() {
                      toggleUndoVisibility();
                    }
                  });
                } else {
                  mMapsPresenter.setState(
                  newState);
                }
              }
              break;
              // From no-draw mode, only a free-drawn polygon is discarded. A tapped polygon is
              // kept, and setArea(points) restores the area text that the move-around message had
              // replaced.
              case 3: {
                MapActivityState newState = new MapActivityState(getString(R.string.start_tap),
                    DrawingOption.PolygonType.DrawingType.TAPFORAREA, 1, isMapDrawable);
                if (polygon != null
                    && (currentState.getDrawingType()
                    == DrawingOption.PolygonType.DrawingType.FREEDRAW)) {
                  showDialog("", "", "", "", false, new DialogButtonsClickListener() {
                    @Override public void onPositiveClicked() {
                      mMapsPresenter.resetMapP();
                      mMapsPresenter.setState(newState);
                      navigation.setSelectedItemId(item.getItemId());
                    }

                    @Override public void onNegativeClicked() {
                      toggleUndoVisibility();
                    }
                  });
                } else {
                  mMapsPresenter.setState(
                      newState);
                  setArea(points);
                }
              }
              break;
            }
            return currentState.getDrawModeState() == STATE_TAP;
          case R.id.item_free_draw:
            switch (currentState.getDrawModeState()) {
              case 1: {
                final MapActivityState newState =
                    new MapActivityState(getString(R.string.start_free_draw),
                        DrawingOption.PolygonType.DrawingType.FREEDRAW, 2, true);
                if (polygon != null) {
                  showDialog("", "", "", "", false, new DialogButtonsClickListener() {
                    @Override public void onPositiveClicked() {
                      mMapsPresenter.resetMapP();
                      mMapsPresenter.setState(newState);
                      navigation.setSelectedItemId(item.getItemId());
                    }

                    @Override public void onNegativeClicked() {
                      toggleUndoVisibility();
                    }
                  });
                } else {
                  mMapsPresenter.setState(
                      newState);
                }
              }
              break;
              case 2:
                break;
              // From no-draw mode, a tapped polygon needs a confirmed reset. A free-drawn one is
              // already closed, so the new state stays non-drawable and only its area is shown
              // again, instead of starting a new stroke.
              case 3: {
                final MapActivityState newState =
                    new MapActivityState(getString(R.string.start_free_draw),
                        DrawingOption.PolygonType.DrawingType.FREEDRAW, 2, true);
                if (polygon != null) {
                  if (currentState.getDrawingType()
                      == DrawingOption.PolygonType.DrawingType.TAPFORAREA) {

                    showDialog("", "", "", "", false, new DialogButtonsClickListener() {
                      @Override public void onPositiveClicked() {
                        mMapsPresenter.resetMapP();
                        mMapsPresenter.setState(newState);
                        navigation.setSelectedItemId(item.getItemId());
                      }

                      @Override public void onNegativeClicked() {
                        toggleUndoVisibility();
                      }
                    });
                  } else {
                    newState.setMapDrawable(false);
                    mMapsPresenter.setState(
                        newState);
                    setArea(points);
                  }
                } else {
                  // With no shape drawn, the presenter chooses between a confirmation and a plain
                  // state change.
                  mMapsPresenter.showResetConfDialogOrUpdateState(new SCAlertDialogBuilder().with(
                      GeoPolyMapActivity.this), newState, null);
                }
              }
              break;
            }
            return currentState.getDrawModeState() == STATE_FREEDRAW;
          case R.id.item_no_draw:
            // No-draw keeps the current drawing type but makes the map non-drawable, so touches
            // pan and zoom the map normally.
            MapActivityState newState =
                new MapActivityState(getString(R.string.message_move_around),
                    drawingOption.getDrawingType(), 3, false);
            mMapsPresenter.setState(
            newState);
            return currentState.getDrawModeState() == STATE_NONE;
        }

        return true;
      });
    }
  }

  /**
   * Hides the search icon, assumed to be the first child of the fragment's root LinearLayout.
   * Picking a place animates the camera there at the current zoom. Errors from the search are
   * ignored.
   */
  private void initGooglePlaceSearch() {
    PlaceAutocompleteFragment autocompleteFragment =
        (PlaceAutocompleteFragment) getFragmentManager().findFragmentById(
            R.id.place_autocomplete_fragment);
    ImageView searchIcon =
        (ImageView) ((LinearLayout) autocompleteFragment.getView()).getChildAt(0);
    searchIcon.setVisibility(View.GONE);
    final PlaceAutocompleteFragment fragment = (PlaceAutocompleteFragment) getFragmentManager().
        findFragmentById(R.id.place_autocomplete_fragment);
    fragment.setOnPlaceSelectedListener(new PlaceSelectionListener() {
      @Override public void onPlaceSelected(Place place) {
        mMap.animateCamera(CameraUpdateFactory.newLatLng(place.getLatLng()));
      }

      @Override public void onError(Status status) {
      }
    });
  }

  /**
   * If the user denies, a toast appears only when a rationale should be shown, so nothing appears
   * after "don't ask again".
   */
  private void checkLocationPermission() {
    compositeDisposable.add(new com.tbruyelle.rxpermissions2.RxPermissions(this).request(new String[]{"android.permission.ACCESS_FINE_LOCATION"})
        .subscribe(isGranted -> {
          if (isGranted) {
            onLocationPermissionGranted();
          } else {
            if (shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION")) {
              Toast.makeText(this, "No Location Permission Granted", Toast.LENGTH_SHORT).show();
            }
          }
        }));
  }

  /**
   * mMap may still be null here; setCurrentLocationEnabled allows for that, and onMapReady calls
   * it again.
   */
  private void onLocationPermissionGranted() {
    setCurrentLocationEnabled(mMap);
    mMapsPresenter.requestGPS();
  }

  /**
   * Enables the blue my-location layer only when permission is held and the map exists. Otherwise
   * it does nothing.
   */
  private void setCurrentLocationEnabled(GoogleMap map) {
    if (ActivityCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION")
        == PackageManager.PERMISSION_GRANTED
        && map != null) {
      map.setMyLocationEnabled(true);
    }
  }

  /**
   * Sets the default mode and wires every floating button. toggleActions(false) calls it again,
   * which reassigns the same listeners.
   */
  @SuppressLint("NewApi") private void setUpFABs() {
    if (drawingOption.getPolygonType() == DrawingOption.PolygonType.DISTANCE) {
      isPolyQuestion = false;
      drawModeState = STATE_TAP;
    } else {
      drawModeState = STATE_NONE;
    }
    satelliteBtn.setOnClickListener(v -> {
      // Toggles between GoogleMap.MAP_TYPE_SATELLITE (2) and MAP_TYPE_NORMAL (1).
      mMap.setMapType(mMap.getMapType() == 2 ? 1 : 2);
    });
    satelliteBtn.setVisibility(drawingOption.getEnableSatelliteView() ? View.VISIBLE : View.GONE);
    // A free-drawn polygon cannot be undone point by point, so undo clears it completely. In tap
    // mode, the last marker and point are removed: for example, 3 points become 2 and the shape is
    // redrawn, while 1 point becomes 0 and the map is reset.
    undoBtn.setOnClickListener(v -> {
      if (isPolyQuestion
          && drawingOption.getDrawingType() == DrawingOption.PolygonType.DrawingType.FREEDRAW) {
        mMapsPresenter.resetMapP();
      } else {
        if (points.size() > 0) {
          Marker marker = markerList.get(markerList.size() - 1);
          marker.remove();
          markerList.remove(marker);
          points.remove(points.size() - 1);
          if (points.size() > 0) {
            if (isPolyQuestion) {
              drawPolygon(points);
            } else {
              drawPolyline(points);
            }
          } else {
            mMapsPresenter.resetMapP();
          }
        } else {
          showSnackbar(getString(
              isPolyQuestion ? R.string.snack_no_area : R.string.snack_no_marker));
        }
      }
    });
    saveBtn.setOnClickListener(v -> setActivityResult());
    // Without permission this asks for it. Otherwise it recentres at zoom 17, but only once a
    // location fix has arrived.
    gpsButton.setOnClickListener(v -> {
      if (ContextCompat.checkSelfPermission(GeoPolyMapActivity.this,
          "android.permission.ACCESS_FINE_LOCATION")
          != PackageManager.PERMISSION_GRANTED) {
        checkLocationPermission();
      } else {
        if (currentLocation != null) {
          moveMapToCenter(currentLocation, true);
        }
      }
    });
    resetBtn.setOnClickListener(resetClickListener);
  }

  /**
   * Default reset handler. With nothing drawn it shows a snackbar; otherwise it asks for
   * confirmation before the presenter resets the map.
   */
  private View.OnClickListener resetClickListener = new View.OnClickListener() {
    @Override public void onClick(View v) {
      if (polygon == null && polyline == null) {
        showSnackbar(
            getString(isPolyQuestion ? R.string.snack_no_area : R.string.snack_no_marker));
      } else {
        showDialog(getString(
            isPolyQuestion ? R.string.reset_confirmation_area : R.string.reset_confirmation_distance),
            getString(R.string.reset_dialog_title), getString(R.string.yes),
            getString(R.string.no), false, new DialogButtonsClickListener() {
              @Override public void onPositiveClicked() {
                mMapsPresenter.resetMapP();
              }

              @Override public void onNegativeClicked() {

              }
            });
      }
    }
  };

  /**
   * Undo is shown only in tap mode. Distance questions stay in tap mode, so undo stays visible for
   * them.
   */
  public void toggleUndoVisibility() {
    if (drawModeState == STATE_FREEDRAW || drawModeState == STATE_NONE) {
      undoBtn.setVisibility(View.GONE);
    } else {
      undoBtn.setVisibility(View.VISIBLE);
    }
  }

  /**
   * mMap.clear removes markers and shapes from the map. The polyline and polygon fields are still
   * removed and nulled, because the reset button and mode switches test them for null to decide
   * whether a shape exists. Calling setArea and setLength with the emptied list puts back the
   * mode's prompt message.
   */
  @Override public void resetMap() {
    mMap.clear();
    points.clear();
    markerList.clear();
    if (polyline != null) {
      polyline.remove();
      polyline = null;
    }
    if (polygon != null) {
      polygon.remove();
      polygon = null;
    }
    isMapDrawable = true;
    screenLeave = false;
    setArea(points);
    setLength(points);
  }

  /**
   * Preview of a stored answer: hides the editing controls, draws the stored coordinates as
   * polygon or polyline, and fits the camera to them.
   */
  @Override public void alreadyAnsweredDrawShapeV(DrawingOption.PolygonType polygonType) {
    toggleActions(true);
    if (polygonType == DrawingOption.PolygonType.POLYGON) {
      drawPolygon(drawingOption.getCoordinates());
    } else {
      drawPolyline(drawingOption.getCoordinates());
    }
    moveToPoly(drawingOption.getCoordinates());
  }

  /**
   * Copies the state into the local mode fields. An empty message leaves the current text, such as
   * the area label, in place.
   */
  @Override public void updateState(MapActivityState state) {
    currentState = state;
    drawingOption.setDrawingType(state.getDrawingType());
    drawModeState = state.getDrawModeState();
    isMapDrawable = state.isMapDrawable();
    if (!state.getMessage().isEmpty()) {
      setMessage(state.getMessage());
    }
    toggleUndoVisibility();
  }

  /**
   * Fits the camera to the coordinates with 100 px padding. LatLngBounds.Builder.build needs at
   * least one point, so the list must not be empty.
   */
  public void moveToPoly(List<LatLng> coordinates) {
    LatLngBounds bounds = getPolygonLatLngBounds(coordinates);
    mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
  }

  private LatLngBounds getPolygonLatLngBounds(List<LatLng> coordinates) {
    LatLngBounds.Builder builder = LatLngBounds.builder();
    for (LatLng latLng : coordinates) {
      builder.include(latLng);
    }
    return builder.build();
  }

  /**
   * true enters preview: editing controls are hidden, and reset asks whether to edit, calling
   * toggleActions(false) on yes. false leaves preview, clears the shape, and re-runs map, button
   * and navigation setup.
   */
  final void toggleActions(boolean areaAdded) {
    saveBtn.setVisibility(areaAdded ? View.GONE : View.VISIBLE);
    gpsButton.setVisibility(areaAdded ? View.GONE : View.VISIBLE);
    satelliteBtn.setVisibility(areaAdded ? View.GONE : View.VISIBLE);
    undoBtn.setVisibility(areaAdded ? View.GONE : View.VISIBLE);
    messageTv.setVisibility(!areaAdded ? View.VISIBLE : View.GONE);
    resetBtn.removeCallbacks(null);
    if (areaAdded) {
      resetBtn.setOnClickListener(v -> showDialog(getString(isPolyQuestion
              ? R.string.reset_confirmation_area : R.string.reset_confirmation_distance),
          getString(R.string.reset_dialog_title), getString(R.string.yes),
          getString(R.string.no), false, new DialogButtonsClickListener() {
            @Override public void onPositiveClicked() {
              toggleActions(false);
            }

            @Override public void onNegativeClicked() {

            }
          }));
    } else {
      drawingOption.setOnlyPreview(false);
      mMapsPresenter.resetMapP();
      // Requesting the map again makes onMapReady run with isOnlyPreview now false, so it installs
      // the tap, drag and touch listeners that preview skipped.
      mapFragment.getMapAsync(this);
      if (currentLocation != null) {
        moveMapToCenter(currentLocation, true);
      }
      resetBtn.setOnClickListener(resetClickListener);
      setUpFABs();
      setupBottomNavigation();
    }
  }

  /**
   * Replaces the previous polyline rather than updating it. The length is taken from `points`,
   * which is the list every tap-mode caller passes.
   */
  private void drawPolyline(List<LatLng> polyList) {
    if (polyline != null) {
      polyline.remove();
    }
    PolylineOptions options = new PolylineOptions();
    options.color(drawingOption.getStrokeColor());
    options.width((float) drawingOption.getStrokeWidth());
    options.addAll(polyList);
    polyline = mMap.addPolyline(options);
    setLength(points);
  }

  /**
   * Replaces the previous polygon. The vertex list does not need the first point repeated, because
   * the map closes the outline itself.
   */
  private void drawPolygon(List<LatLng> polyList) {
    if (polygon != null) {
      polygon.remove();
    }
    PolygonOptions options = new PolygonOptions();
    options.fillColor(drawingOption.getFillColor());
    options.strokeColor(drawingOption.getStrokeColor());
    options.strokeWidth((float) drawingOption.getStrokeWidth());
    options.addAll(polyList);
    polygon = mMap.addPolygon(options);
    setArea(points);
    setLength(points);
  }

  /**
   * Saving needs at least 3 points for an area or 2 for a distance. For example, a distance with 2
   * points saves, an area with 2 shows a dialog, and no points cancels.
   */
  private void setActivityResult() {
    if (points.size() > 2 || (!isPolyQuestion && points.size() > 1)) {
      // Tap-mode polygons are closed here by repeating the first point; free-drawn ones were
      // already closed in drawFinalPolygon.
      if (drawingOption.getDrawingType() == DrawingOption.PolygonType.DrawingType.TAPFORAREA && isPolyQuestion) {
        points.add(points.get(0));
      }
          Answers.getInstance()
              .logCustom(new CustomEvent("GeoPoly Points Event")
                  .putCustomAttribute("points", String.valueOf(points.size()))
                  .putCustomAttribute("draw mode", currentState.getDrawingType().toString())
                  .putCustomAttribute("userId", AppUtils.getCurrentUserId(this)));
      // Simplification runs after area and length were computed, so the saved area and distance
      // describe the unsimplified shape while the saved points are the simplified ones.
      points = PolyUtil.simplify(points, 10.0);
      Intent intent = new Intent();
      LatLng[] latLngs = new LatLng[points.size()];
      points.toArray(latLngs);

      GeoPolyDataModel geoPolyDataModel = new GeoPolyDataModel();
      geoPolyDataModel.setCount(points.size());
      geoPolyDataModel.setPoints(latLngs);
      geoPolyDataModel.setArea(area);
      geoPolyDataModel.setDistance(length);
      geoPolyDataModel.setDrawingType(drawingOption);

      intent.putExtra("geoPolyData", geoPolyDataModel);
      PolyUtil.encode(points);
      setResult(Activity.RESULT_OK, intent);
    } else if (points.size() > 0) {
      showDialog(getString(R.string.mark_more_points), getString(R.string.error_less_points),
          getString(R.string.text_ok), getString(R.string.no), true, null);
      return;
    } else {
      setResult(Activity.RESULT_CANCELED);
    }
    GeoPolyMapActivity.this.finish();
  }

  @Override public void onError(String message) {
    showSnackbar(message);
  }

  /**
   * Every location event updates currentLocation, which the GPS button uses. Only the "init" event
   * recentres the map, and never in preview, so a stored shape stays framed.
   */
  @Override public void requestActivatingGPS() {
    LocationApiService.getLocation(GeoPolyMapActivity.this)
        .subscribe(new Observer<LocationApiService.LocationObservableOnSubscribe.Event>() {
          @Override public void onSubscribe(Disposable d) {
            compositeDisposable.add(d);
          }

          @Override public void onNext(LocationApiService.LocationObservableOnSubscribe.Event event) {
            currentLocation = event.getValue();
            if (currentLocation != null && event.getEventType().equals("init")
                && !drawingOption.isOnlyPreview()) {
              moveMapToCenter(currentLocation, true);
            }
          }

          @Override public void onError(Throwable e) {
            e.printStackTrace();
            Log.d(TAG, String.valueOf(e.getMessage()));
          }

          @Override public void onComplete() {

          }
        });
  }

  /**
   * Both branches animate. anim true also zooms to 17, while false keeps the current zoom. Nothing
   * happens before the map is ready.
   */
  public void moveMapToCenter(Location location, boolean anim) {
    LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
    if (mMap != null) {
      if (!anim) {
        mMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));
      } else {
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17.0f));
      }
    }
  }

  @SuppressLint("ClickableViewAccessibility") @Override public void onMapReady(GoogleMap googleMap) {
    mMap = googleMap;
    setCurrentLocationEnabled(mMap);
    mMap.getUiSettings().setMyLocationButtonEnabled(false);
    mMap.getUiSettings().setMapToolbarEnabled(false);
    // Returning true consumes marker clicks, so only the hint toast appears instead of the default
    // marker behaviour.
    mMap.setOnMarkerClickListener(marker -> {
      Toast.makeText(GeoPolyMapActivity.this, R.string.marker_long_press_message,
          Toast.LENGTH_SHORT).show();
      return true;
    });
    // Preview draws the stored shape and returns before any editing listener is installed.
    if (drawingOption.isOnlyPreview()) {
      mMapsPresenter.alreadyAnsweredDrawShapeP(drawingOption);
      return;
    }
    // Taps count only in tap mode. Each marker's tag holds its position so a drag can find the
    // matching entry in points.
    mMap.setOnMapClickListener((GoogleMap.OnMapClickListener) latlng -> {
      if (currentState.getDrawModeState() != 1) return;
      Marker marker = mMap.addMarker(new MarkerOptions().position(latlng).draggable(true));
      marker.setTag(latlng);
      markerList.add(marker);
      points.add(latlng);
      if (isPolyQuestion) {
        drawPolygon(points);
      } else {
        drawPolyline(points);
      }
    });
    // Both drag and drag end update the vertex, so the shape follows the marker continuously.
    mMap.setOnMarkerDragListener(new GoogleMap.OnMarkerDragListener() {
      @Override public void onMarkerDragStart(Marker marker) {
      }

      @Override public void onMarkerDrag(Marker marker) {
        updateMarkerLocation(marker);
      }

      @Override public void onMarkerDragEnd(Marker marker) {
        updateMarkerLocation(marker);
      }
    });
    mapFrameLayout.setOnTouchListener(this);
  }

  /**
   * Finds the vertex by equality with the marker's previous position, then stores the new position
   * as the tag for the next drag event. If two points are equal, indexOf returns the first one.
   */
  private void updateMarkerLocation(Marker marker) {
    LatLng oldLatLng = (LatLng) marker.getTag();
    int index = points.indexOf(oldLatLng);

    points.set(index, marker.getPosition());
    marker.setTag(marker.getPosition());
    if (isPolyQuestion) {
      drawPolygon(points);
    } else {
      drawPolyline(points);
    }
  }

  /**
   * The area is computed even for distance questions, but only polygon questions show it. With no
   * points, the message falls back to the current mode's prompt. Otherwise the square-metre value
   * is converted to the option's unit symbol.
   */
  private void setArea(List<LatLng> pointList) {
    area = CalUtils.getArea(pointList);
    if (!isPolyQuestion) {
      return;
    }
    if (pointList.size() < 1) {
      if (currentState.getDrawModeState() == STATE_TAP) {
        setMessage(getString(R.string.start_tap));
      } else if (currentState.getDrawModeState() == STATE_FREEDRAW) {
        setMessage(getString(R.string.start_free_draw));
      } else {
        setMessage(getString(R.string.move_around));
      }
    } else {
      Double res = UnitConversionUtils.parseResult(area, "m^2", drawingOption.getUnitSymbol());
      setMessage(getString(R.string.area_label) + AppUtils.formatDoubleWithComma(res) + " "
          + drawingOption.getUnitSymbol());
    }
  }

  /**
   * Only distance questions show the length, so area questions keep their area message.
   */
  private void setLength(List<LatLng> pointList) {
    length = CalUtils.getLength(pointList);
    if (drawingOption.getPolygonType() == DrawingOption.PolygonType.DISTANCE) {
      Double res = UnitConversionUtils.parseResult(length, "m", drawingOption.getUnitSymbol());
      setMessage(getString(R.string.distance_label) + AppUtils.formatDoubleWithComma(res) + " "
          + drawingOption.getUnitSymbol());
    }
  }

  /**
   * Disposes the subscriptions, detaches the presenter and closes the Realm instance opened in
   * initialize.
   */
  @Override protected void onDestroy() {
    super.onDestroy();
    if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
      compositeDisposable.dispose();
    }
    mMapsPresenter.onDetach();
    if (realm != null && !realm.isClosed()) {
      realm.close();
    }
  }

  @SuppressLint("ClickableViewAccessibility") @Override public boolean onTouch(View view,
      MotionEvent event) {
    // Free-hand drawing applies only to polygon questions in free-draw mode while the map is still
    // drawable. In every other case the event passes through to the map.
    if (!isPolyQuestion || drawModeState != STATE_FREEDRAW) return false;
    if (!isMapDrawable) return false;
    float eventX = event.getX();
    float eventY = event.getY();
    int touchX = Math.round(eventX);
    int touchY = Math.round(eventY);
    android.graphics.Point point = new android.graphics.Point(touchX, touchY);
    // Converts the touch position in pixels to map coordinates with the current projection.
    LatLng touchLatLng = mMap.getProjection().fromScreenLocation(point);
    double lat = touchLatLng.latitude;
    double lng = touchLatLng.longitude;
    switch (event.getAction()) {
      // DOWN starts a new stroke: a fixed marker at the first point and a new red geodesic
      // polyline. It then falls through so the first point is recorded too.
      case MotionEvent.ACTION_DOWN:
        screenLeave = false;
        start = new LatLng(lat, lng);
        mMap.addMarker(new MarkerOptions().position(start).draggable(false));
        polyline = mMap.addPolyline(
            new PolylineOptions().color(ContextCompat.getColor(this, android.R.color.holo_red_light)).width(8.0f).geodesic(true));
        // falls through
      case MotionEvent.ACTION_MOVE:
        start = new LatLng(lat, lng);
        points.add(new LatLng(lat, lng));
        screenLeave = false;
        drawMap();
        // falls through
      case MotionEvent.ACTION_UP:
        // Every DOWN and MOVE sets screenLeave to false and then falls into this branch, which
        // flips it to true and breaks. A real ACTION_UP therefore arrives with screenLeave already
        // true and finishes the polygon. For example, DOWN goes false then true, MOVE goes false
        // then true, and UP goes on to finish. The UP position itself is not added.
        if (!screenLeave) {
          screenLeave = true;
          break;
        }
        isMapDrawable = false;
        drawFinalPolygon();
        break;
    }
    // After the stroke finishes this returns false, so later touches reach the map.
    return isMapDrawable;
  }

  /**
   * A line needs two points. The start marker is moved to the latest touch, because MOVE reassigns
   * `start`.
   */
  private void drawMap() {
    if (points.size() > 1) {
      if (startMarker != null) {
        startMarker.remove();
      }
      polyline.setPoints(points);
      startMarker = mMap.addMarker(new MarkerOptions().position(start).draggable(false));
    }
  }

  /**
   * Clears the stroke and all markers, then closes the ring by appending the first point: a
   * 50-point stroke becomes 51 points. The result is drawn as a filled polygon with the option's
   * colours.
   */
  private void drawFinalPolygon() {
    polyline.remove();
    mMap.clear();
    points.add(points.get(0));
    PolygonOptions options = new PolygonOptions();
    options.addAll(points);
    options.strokeColor(drawingOption.getStrokeColor());
    options.strokeWidth((float) drawingOption.getStrokeWidth());
    options.fillColor(drawingOption.getFillColor());
    polygon = mMap.addPolygon(options);
    setArea(points);
    setLength(points);
  }

  public void setMessage(String message) {
    messageTv.setText(message);
  }

  @OnClick(R.id.back_arrow_iv) public void onBackArrowClicked(View view) {
    onBackPressed();
  }

  /**
   * Callback for showDialog: any button other than positive counts as negative.
   */
  interface DialogButtonsClickListener {
    void onPositiveClicked();

    void onNegativeClicked();
  }

  /**
   * If both message and title are empty, the standard reset confirmation text and yes/no buttons
   * are used; the mode switches rely on this by passing empty strings. The listener may be null,
   * and the dialog is dismissed after any button.
   */
  private void showDialog(String message, String title, String positiveText, String negativeText,
      boolean hideNegative, DialogButtonsClickListener listener) {
    SCAlertDialogBuilder builder = new SCAlertDialogBuilder().with(this);

    if (message.isEmpty() && title.isEmpty()) {
      builder.setMessage(getString(isPolyQuestion ? R.string.reset_confirmation_area
          : R.string.reset_confirmation_distance));
      builder.setTitle(getString(R.string.reset_dialog_title));
      builder.setPositiveText(getString(R.string.yes)).setNegativeText(getString(R.string.no));
    } else {
      builder.setTitle(title)
          .setMessage(message)
          .setNegativeText(negativeText)
          .setPositiveText(positiveText);
    }
    builder.setOnClickListener((dialog, which) -> {
      if (which == DialogInterface.BUTTON_POSITIVE) {
        if (listener != null) {
          listener.onPositiveClicked();
        }
      } else {
        if (listener != null) {
          listener.onNegativeClicked();
        }
      }
      dialog.dismiss();
    });
    if (hideNegative) {
      builder.hideNegative();
    }
    builder.build().show();
  }

  /**
   * Long snackbar whose OK action does nothing beyond dismissing it.
   */
  private void showSnackbar(String message) {
    Snackbar snackbar = Snackbar.make(parentLinearLayout, message, Snackbar.LENGTH_LONG).setAction(R.string.button_ok, view -> {
    });
    snackbar.setActionTextColor(getResources().getColor(R.color.SC));
    snackbar.show();
  }
}
