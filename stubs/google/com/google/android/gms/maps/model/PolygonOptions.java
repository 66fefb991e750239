package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Play services polygon options: points, stroke and fill. */
public final class PolygonOptions {
  final List<LatLng> points = new ArrayList<>();
  int strokeColor = 0xff000000;
  int fillColor = 0;
  float strokeWidth = 10f;

  public PolygonOptions strokeColor(int color) {
    strokeColor = color;
    return this;
  }

  /** Obfuscated name of {@link #strokeColor(int)} used by some callers. */
  public PolygonOptions a(int color) {
    return strokeColor(color);
  }

  public PolygonOptions fillColor(int color) {
    fillColor = color;
    return this;
  }

  /** Obfuscated name of {@link #fillColor(int)} used by some callers. */
  public PolygonOptions b(int color) {
    return fillColor(color);
  }

  public PolygonOptions strokeWidth(float width) {
    strokeWidth = width;
    return this;
  }

  /** Obfuscated name of {@link #strokeWidth(float)} used by some callers. */
  public PolygonOptions a(float width) {
    return strokeWidth(width);
  }

  public PolygonOptions addAll(Iterable<LatLng> points) {
    for (LatLng point : points) {
      this.points.add(point);
    }
    return this;
  }

  /** Obfuscated name of {@link #addAll(Iterable)} used by some callers. */
  public PolygonOptions a(Iterable<LatLng> points) {
    return addAll(points);
  }
}
