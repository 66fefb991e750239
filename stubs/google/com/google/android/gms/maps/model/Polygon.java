package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for a Play services map polygon, kept in its map's list until removed. */
public final class Polygon {
  private final List<Polygon> owner;
  private final List<LatLng> points;

  public Polygon(List<Polygon> owner, PolygonOptions options) {
    this.owner = owner;
    this.points = new ArrayList<>(options.points);
  }

  public void remove() {
    owner.remove(this);
  }

  public List<LatLng> getPoints() {
    return new ArrayList<>(points);
  }

  @Override
  public String toString() {
    return "Polygon{points=" + points + "}";
  }
}
