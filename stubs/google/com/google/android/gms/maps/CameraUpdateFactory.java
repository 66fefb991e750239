package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/** Stand-in for the Play services camera update factory. */
public final class CameraUpdateFactory {
  static final float MIN_ZOOM = 2f;
  static final float MAX_ZOOM = 21f;

  private CameraUpdateFactory() {
  }

  public static CameraUpdate newLatLng(final LatLng target) {
    return new CameraUpdate((current, width, height, density) ->
        new CameraPosition(target, current.zoom, current.tilt, current.bearing));
  }

  public static CameraUpdate newLatLngZoom(final LatLng target, final float zoom) {
    return new CameraUpdate((current, width, height, density) ->
        new CameraPosition(target, clampZoom(zoom), current.tilt, current.bearing));
  }

  public static CameraUpdate newCameraPosition(final CameraPosition position) {
    return new CameraUpdate((current, width, height, density) ->
        new CameraPosition(position.target, clampZoom(position.zoom), position.tilt, position.bearing));
  }

  /** The greatest zoom at which the bounds fit inside the map view less the padding on each side. */
  public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
    return new CameraUpdate((current, width, height, density) -> {
      double spanX = Projection.mercatorX(bounds.northeast.longitude)
          - Projection.mercatorX(bounds.southwest.longitude);
      if (spanX < 0) {
        spanX += 1.0;
      }
      double spanY = Projection.mercatorY(bounds.southwest.latitude)
          - Projection.mercatorY(bounds.northeast.latitude);
      double availableX = Math.max(1, width - 2 * padding);
      double availableY = Math.max(1, height - 2 * padding);
      double world = Projection.worldSize(0, density);
      double scale = Math.min(spanX > 0 ? availableX / (spanX * world) : Double.MAX_VALUE,
          spanY > 0 ? availableY / (spanY * world) : Double.MAX_VALUE);
      float zoom = scale == Double.MAX_VALUE ? MAX_ZOOM : (float) (Math.log(scale) / Math.log(2));
      return new CameraPosition(bounds.getCenter(), clampZoom(zoom), 0f, 0f);
    });
  }

  static float clampZoom(float zoom) {
    return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
  }
}
