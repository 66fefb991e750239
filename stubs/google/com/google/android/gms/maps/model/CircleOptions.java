package com.google.android.gms.maps.model;

/** Stand-in for the Play services circle options: centre and radius in metres are kept; nothing is drawn, so the stroke is not. */
public final class CircleOptions {
  LatLng center;
  double radius;

  public CircleOptions center(LatLng center) {
    this.center = center;
    return this;
  }

  public CircleOptions radius(double radius) {
    this.radius = radius;
    return this;
  }

  public CircleOptions strokeColor(int color) {
    return this;
  }

  /** Obfuscated name of {@link #strokeColor(int)} used by some callers. */
  public CircleOptions a(int color) {
    return strokeColor(color);
  }

  public CircleOptions strokeWidth(float width) {
    return this;
  }

  /** Obfuscated name of {@link #strokeWidth(float)} used by some callers. */
  public CircleOptions a(float width) {
    return strokeWidth(width);
  }
}
