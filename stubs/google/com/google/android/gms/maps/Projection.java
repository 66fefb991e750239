package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/**
 * Stand-in for the Play services map projection: the Web Mercator projection of a map seen from
 * straight above and north up (tilt and bearing are not applied), with the camera target at the
 * centre of the map view and 256 density-independent pixels for the world at zoom 0.
 */
public final class Projection {
  private final CameraPosition camera;
  private final int width;
  private final int height;
  private final float density;

  Projection(CameraPosition camera, int width, int height, float density) {
    this.camera = camera;
    this.width = width;
    this.height = height;
    this.density = density;
  }

  static double worldSize(float zoom, float density) {
    return 256.0 * density * Math.pow(2.0, zoom);
  }

  static double mercatorX(double longitude) {
    return (longitude + 180.0) / 360.0;
  }

  static double mercatorY(double latitude) {
    double sin = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, latitude))));
    return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
  }

  public LatLng fromScreenLocation(Point point) {
    double world = worldSize(camera.zoom, density);
    double x = mercatorX(camera.target.longitude) * world + (point.x - width / 2.0);
    double y = mercatorY(camera.target.latitude) * world + (point.y - height / 2.0);
    double longitude = x / world * 360.0 - 180.0;
    double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / world))));
    return new LatLng(latitude, longitude);
  }

}
