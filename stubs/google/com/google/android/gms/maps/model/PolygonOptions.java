package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Play services polygon options: the points are kept; nothing is drawn, so the style is not. */
public final class PolygonOptions {
  final List<LatLng> points = new ArrayList<>();

  public PolygonOptions strokeColor(int color) {
    return this;
  }

  public PolygonOptions fillColor(int color) {
    return this;
  }

  public PolygonOptions strokeWidth(float width) {
    return this;
  }

  public PolygonOptions addAll(Iterable<LatLng> points) {
    for (LatLng point : points) {
      this.points.add(point);
    }
    return this;
  }

}
