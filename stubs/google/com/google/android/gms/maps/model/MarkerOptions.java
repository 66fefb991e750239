package com.google.android.gms.maps.model;

/** Stand-in for the Play services marker options: position, title and whether it can be dragged. */
public final class MarkerOptions {
  LatLng position;
  String title;
  boolean draggable;

  public MarkerOptions position(LatLng position) {
    this.position = position;
    return this;
  }

  public MarkerOptions title(String title) {
    this.title = title;
    return this;
  }

  /** Obfuscated name of {@link #title(String)} used by some callers. */
  public MarkerOptions a(String title) {
    return title(title);
  }

  public MarkerOptions draggable(boolean draggable) {
    this.draggable = draggable;
    return this;
  }

}
