package com.google.android.gms.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Play services map (Google's map service is not on any machine here). It draws
 * nothing: it keeps the markers, circles, polylines and polygons the app adds, the camera position
 * and the listeners, and answers the projection for its plain view. The my-location layer hands on
 * to Android's LocationManager. The device stand-in reads what the map holds through the getters
 * and acts as the user through the perform... methods.
 */
public class GoogleMap {
  public static final int MAP_TYPE_NORMAL = 1;
  public static final int MAP_TYPE_SATELLITE = 2;

  private final View view;
  private final List<Marker> markers = new ArrayList<>();
  private final List<Circle> circles = new ArrayList<>();
  private final List<Polyline> polylines = new ArrayList<>();
  private final List<Polygon> polygons = new ArrayList<>();
  private final UiSettings uiSettings = new UiSettings();
  private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), CameraUpdateFactory.MIN_ZOOM, 0f, 0f);
  private int mapType = MAP_TYPE_NORMAL;
  private android.location.LocationListener myLocationUpdates;
  private Location myLocation;
  private OnMapClickListener onMapClickListener;
  private OnMarkerClickListener onMarkerClickListener;
  private OnMarkerDragListener onMarkerDragListener;
  private OnMyLocationButtonClickListener onMyLocationButtonClickListener;
  private OnMyLocationChangeListener onMyLocationChangeListener;

  public GoogleMap(View view) {
    this.view = view;
  }

  public void clear() {
    markers.clear();
    circles.clear();
    polylines.clear();
    polygons.clear();
  }

  /** Obfuscated name of {@link #clear()} used by some callers. */
  public void a() {
    clear();
  }

  public int getMapType() {
    return mapType;
  }

  public void setMapType(int type) {
    mapType = type;
  }

  public Marker addMarker(MarkerOptions options) {
    Marker marker = new Marker(markers, options);
    markers.add(marker);
    return marker;
  }

  public Circle addCircle(CircleOptions options) {
    Circle circle = new Circle(options);
    circles.add(circle);
    return circle;
  }

  public Polyline addPolyline(PolylineOptions options) {
    Polyline polyline = new Polyline(polylines, options);
    polylines.add(polyline);
    return polyline;
  }

  public Polygon addPolygon(PolygonOptions options) {
    Polygon polygon = new Polygon(polygons, options);
    polygons.add(polygon);
    return polygon;
  }

  public CameraPosition getCameraPosition() {
    return cameraPosition;
  }

  public void moveCamera(CameraUpdate update) {
    DisplayMetrics metrics = view.getResources().getDisplayMetrics();
    int width = view.getWidth() > 0 ? view.getWidth() : metrics.widthPixels;
    int height = view.getHeight() > 0 ? view.getHeight() : metrics.heightPixels;
    cameraPosition = update.move.apply(cameraPosition, width, height, metrics.density);
  }

  /** Nothing is drawn, so the camera moves at once. */
  public void animateCamera(CameraUpdate update) {
    moveCamera(update);
  }

  /** Obfuscated name of {@link #animateCamera(CameraUpdate)} used by some callers. */
  public void b(CameraUpdate update) {
    animateCamera(update);
  }

  public UiSettings getUiSettings() {
    return uiSettings;
  }

  public Projection getProjection() {
    DisplayMetrics metrics = view.getResources().getDisplayMetrics();
    int width = view.getWidth() > 0 ? view.getWidth() : metrics.widthPixels;
    int height = view.getHeight() > 0 ? view.getHeight() : metrics.heightPixels;
    return new Projection(cameraPosition, width, height, metrics.density);
  }

  /**
   * The my-location layer: while on, fixes from this device's enabled providers (the last known
   * one first) go to the OnMyLocationChangeListener on the main thread.
   */
  public void setMyLocationEnabled(boolean enabled) {
    final LocationManager manager =
        (LocationManager) view.getContext().getSystemService(Context.LOCATION_SERVICE);
    if (!enabled) {
      if (myLocationUpdates != null) {
        manager.removeUpdates(myLocationUpdates);
        myLocationUpdates = null;
      }
      return;
    }
    if (myLocationUpdates != null) {
      return;
    }
    myLocationUpdates = new android.location.LocationListener() {
      @Override
      public void onLocationChanged(Location location) {
        myLocation = location;
        if (onMyLocationChangeListener != null) {
          onMyLocationChangeListener.onMyLocationChange(location);
        }
      }

      @Override
      public void onStatusChanged(String provider, int status, Bundle extras) {
      }

      @Override
      public void onProviderEnabled(String provider) {
      }

      @Override
      public void onProviderDisabled(String provider) {
      }
    };
    Location last = null;
    for (String provider : manager.getProviders(true)) {
      if (!LocationManager.PASSIVE_PROVIDER.equals(provider)) {
        manager.requestLocationUpdates(provider, 1000L, 0f, myLocationUpdates, Looper.getMainLooper());
        Location known = manager.getLastKnownLocation(provider);
        if (known != null && (last == null || known.getTime() > last.getTime())) {
          last = known;
        }
      }
    }
    if (last != null) {
      final Location first = last;
      final android.location.LocationListener layer = myLocationUpdates;
      new Handler(Looper.getMainLooper()).post(() -> {
        if (myLocationUpdates == layer && myLocation == null) {
          layer.onLocationChanged(first);
        }
      });
    }
  }

  /** Obfuscated name of {@link #setMyLocationEnabled(boolean)} used by some callers. */
  public void a(boolean enabled) {
    setMyLocationEnabled(enabled);
  }

  public void setOnMapClickListener(OnMapClickListener listener) {
    onMapClickListener = listener;
  }

  public void setOnMarkerClickListener(OnMarkerClickListener listener) {
    onMarkerClickListener = listener;
  }

  public void setOnMarkerDragListener(OnMarkerDragListener listener) {
    onMarkerDragListener = listener;
  }

  public void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener listener) {
    onMyLocationButtonClickListener = listener;
  }

  public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
    onMyLocationChangeListener = listener;
  }

  // What the device stand-in reads and does.

  public List<Marker> getMarkers() {
    return new ArrayList<>(markers);
  }

  public List<Circle> getCircles() {
    return new ArrayList<>(circles);
  }

  public List<Polyline> getPolylines() {
    return new ArrayList<>(polylines);
  }

  public List<Polygon> getPolygons() {
    return new ArrayList<>(polygons);
  }

  /** A tap on the map at a point that is no marker. */
  public void performMapClick(LatLng point) {
    if (onMapClickListener != null) {
      onMapClickListener.onMapClick(point);
    }
  }

  /** A tap on a marker: unless the listener consumes it, the info window opens and the camera centres on it. */
  public void performMarkerClick(Marker marker) {
    if (onMarkerClickListener == null || !onMarkerClickListener.onMarkerClick(marker)) {
      marker.showInfoWindow();
      moveCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
    }
  }

  /** A long press on a draggable marker, moved to a new point and let go. */
  public void performMarkerDrag(Marker marker, LatLng to) {
    if (!marker.isDraggable()) {
      return;
    }
    if (onMarkerDragListener != null) {
      onMarkerDragListener.onMarkerDragStart(marker);
    }
    marker.setPosition(to);
    if (onMarkerDragListener != null) {
      onMarkerDragListener.onMarkerDrag(marker);
      onMarkerDragListener.onMarkerDragEnd(marker);
    }
  }

  /** A tap on the my-location button: unless the listener consumes it, the camera goes to the last fix. */
  public void performMyLocationButtonClick() {
    if ((onMyLocationButtonClickListener == null || !onMyLocationButtonClickListener.onMyLocationButtonClick())
        && myLocation != null) {
      moveCamera(CameraUpdateFactory.newLatLng(
          new LatLng(myLocation.getLatitude(), myLocation.getLongitude())));
    }
  }

  public interface OnMapClickListener {
    void onMapClick(LatLng point);
  }

  public interface OnMarkerClickListener {
    boolean onMarkerClick(Marker marker);
  }

  public interface OnMarkerDragListener {
    void onMarkerDragStart(Marker marker);

    void onMarkerDrag(Marker marker);

    void onMarkerDragEnd(Marker marker);
  }

  public interface OnMyLocationButtonClickListener {
    boolean onMyLocationButtonClick();
  }

  public interface OnMyLocationChangeListener {
    void onMyLocationChange(Location location);
  }
}
