package com.google.android.gms.maps.model;

import java.util.List;

/** Stand-in for a Play services map marker, kept in its map's list until removed. */
public final class Marker {
  private final List<Marker> owner;
  private LatLng position;
  private final String title;
  private final boolean draggable;
  private Object tag;
  private boolean infoWindowShown;

  public Marker(List<Marker> owner, MarkerOptions options) {
    this.owner = owner;
    this.position = options.position;
    this.title = options.title;
    this.draggable = options.draggable;
  }

  public void remove() {
    owner.remove(this);
  }

  /** Obfuscated name of {@link #remove()} used by some callers. */
  public void a() {
    remove();
  }

  public LatLng getPosition() {
    return position;
  }

  /** Obfuscated name of {@link #getPosition()} used by some callers. */
  public LatLng b() {
    return getPosition();
  }

  public void setPosition(LatLng position) {
    this.position = position;
  }

  public String getTitle() {
    return title;
  }

  public boolean isDraggable() {
    return draggable;
  }

  public void showInfoWindow() {
    infoWindowShown = true;
  }

  /** Obfuscated name of {@link #showInfoWindow()} used by some callers. */
  public void c() {
    showInfoWindow();
  }

  public boolean isInfoWindowShown() {
    return infoWindowShown;
  }

  public void setTag(Object tag) {
    this.tag = tag;
  }

  /** Obfuscated name of {@link #setTag(Object)} used by some callers. */
  public void a(Object tag) {
    setTag(tag);
  }

  public Object getTag() {
    return tag;
  }

  /** Obfuscated name of {@link #getTag()} used by some callers. */
  public Object d() {
    return getTag();
  }

  @Override
  public String toString() {
    return "Marker{position=" + position + ", title=" + title + "}";
  }
}
