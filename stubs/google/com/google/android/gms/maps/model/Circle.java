package com.google.android.gms.maps.model;

import java.util.List;

/** Stand-in for a Play services map circle, kept in its map's list until removed. */
public final class Circle {
  private final List<Circle> owner;
  private final LatLng center;
  private final double radius;
  private final int strokeColor;
  private final float strokeWidth;

  public Circle(List<Circle> owner, CircleOptions options) {
    this.owner = owner;
    this.center = options.center;
    this.radius = options.radius;
    this.strokeColor = options.strokeColor;
    this.strokeWidth = options.strokeWidth;
  }

  public void remove() {
    owner.remove(this);
  }

  public LatLng getCenter() {
    return center;
  }

  public double getRadius() {
    return radius;
  }

  public int getStrokeColor() {
    return strokeColor;
  }

  public float getStrokeWidth() {
    return strokeWidth;
  }

  @Override
  public String toString() {
    return "Circle{center=" + center + ", radius=" + radius + "}";
  }
}
