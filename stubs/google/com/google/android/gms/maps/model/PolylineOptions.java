package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Play services polyline options: points, colour, width, geodesic. */
public final class PolylineOptions {
  final List<LatLng> points = new ArrayList<>();
  int color = 0xff000000;
  float width = 10f;
  boolean geodesic;

  public PolylineOptions color(int color) {
    this.color = color;
    return this;
  }

  /** Obfuscated name of {@link #color(int)} used by some callers. */
  public PolylineOptions a(int color) {
    return color(color);
  }

  public PolylineOptions width(float width) {
    this.width = width;
    return this;
  }

  /** Obfuscated name of {@link #width(float)} used by some callers. */
  public PolylineOptions a(float width) {
    return width(width);
  }

  public PolylineOptions addAll(Iterable<LatLng> points) {
    for (LatLng point : points) {
      this.points.add(point);
    }
    return this;
  }

  /** Obfuscated name of {@link #addAll(Iterable)} used by some callers. */
  public PolylineOptions a(Iterable<LatLng> points) {
    return addAll(points);
  }

  public PolylineOptions geodesic(boolean geodesic) {
    this.geodesic = geodesic;
    return this;
  }

  /** Obfuscated name of {@link #geodesic(boolean)} used by some callers. */
  public PolylineOptions a(boolean geodesic) {
    return geodesic(geodesic);
  }
}
