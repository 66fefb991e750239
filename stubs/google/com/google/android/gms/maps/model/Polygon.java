package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for a Play services map polygon, kept in its map's list until removed. */
public final class Polygon {
  private final List<Polygon> owner;
  private final List<LatLng> points;
  private final int strokeColor;
  private final int fillColor;
  private final float strokeWidth;

  public Polygon(List<Polygon> owner, PolygonOptions options) {
    this.owner = owner;
    this.points = new ArrayList<>(options.points);
    this.strokeColor = options.strokeColor;
    this.fillColor = options.fillColor;
    this.strokeWidth = options.strokeWidth;
  }

  public void remove() {
    owner.remove(this);
  }

  /** Obfuscated name of {@link #remove()} used by some callers. */
  public void a() {
    remove();
  }

  public List<LatLng> getPoints() {
    return new ArrayList<>(points);
  }

  public int getStrokeColor() {
    return strokeColor;
  }

  public int getFillColor() {
    return fillColor;
  }

  public float getStrokeWidth() {
    return strokeWidth;
  }

  @Override
  public String toString() {
    return "Polygon{points=" + points + "}";
  }
}
