package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for a Play services map polyline, kept in its map's list until removed. */
public final class Polyline {
  private final List<Polyline> owner;
  private List<LatLng> points;

  public Polyline(List<Polyline> owner, PolylineOptions options) {
    this.owner = owner;
    this.points = new ArrayList<>(options.points);
  }

  public void remove() {
    owner.remove(this);
  }

  public void setPoints(List<LatLng> points) {
    this.points = new ArrayList<>(points);
  }

  public List<LatLng> getPoints() {
    return new ArrayList<>(points);
  }

  @Override
  public String toString() {
    return "Polyline{points=" + points + "}";
  }
}
