package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Play services polyline options: the points are kept; nothing is drawn, so the style is not. */
public final class PolylineOptions {
  final List<LatLng> points = new ArrayList<>();

  public PolylineOptions color(int color) {
    return this;
  }

  public PolylineOptions width(float width) {
    return this;
  }

  public PolylineOptions addAll(Iterable<LatLng> points) {
    for (LatLng point : points) {
      this.points.add(point);
    }
    return this;
  }

  public PolylineOptions geodesic(boolean geodesic) {
    return this;
  }

}
