package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for a Play services map polyline, kept in its map's list until removed. */
public final class Polyline {
  private final List<Polyline> owner;
  private List<LatLng> points;
  private final int color;
  private final float width;

  public Polyline(List<Polyline> owner, PolylineOptions options) {
    this.owner = owner;
    this.points = new ArrayList<>(options.points);
    this.color = options.color;
    this.width = options.width;
  }

  public void remove() {
    owner.remove(this);
  }

  /** Obfuscated name of {@link #remove()} used by some callers. */
  public void a() {
    remove();
  }

  public void setPoints(List<LatLng> points) {
    this.points = new ArrayList<>(points);
  }

  /** Obfuscated name of {@link #setPoints(List)} used by some callers. */
  public void a(List<LatLng> points) {
    setPoints(points);
  }

  public List<LatLng> getPoints() {
    return new ArrayList<>(points);
  }

  public int getColor() {
    return color;
  }

  public float getWidth() {
    return width;
  }

  @Override
  public String toString() {
    return "Polyline{points=" + points + "}";
  }
}
