package com.google.android.gms.maps.model;

/** Stand-in for a Play services map circle, kept by its map. */
public final class Circle {
  private final LatLng center;
  private final double radius;

  public Circle(CircleOptions options) {
    this.center = options.center;
    this.radius = options.radius;
  }

  public LatLng getCenter() {
    return center;
  }

  public double getRadius() {
    return radius;
  }

  @Override
  public String toString() {
    return "Circle{center=" + center + ", radius=" + radius + "}";
  }
}
