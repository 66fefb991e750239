package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

/** Stand-in for a Play services place: an id, name, address and point. */
public class Place {
  private final String id;
  private final CharSequence name;
  private final CharSequence address;
  private final LatLng latLng;

  public Place(String id, CharSequence name, CharSequence address, LatLng latLng) {
    this.id = id;
    this.name = name;
    this.address = address;
    this.latLng = latLng;
  }

  public String getId() {
    return id;
  }

  public CharSequence getName() {
    return name;
  }

  public CharSequence getAddress() {
    return address;
  }

  /** Obfuscated name of {@link #getAddress()} used by some callers. */
  public CharSequence b() {
    return getAddress();
  }

  public LatLng getLatLng() {
    return latLng;
  }

  /** Obfuscated name of {@link #getLatLng()} used by some callers. */
  public LatLng c() {
    return getLatLng();
  }

  @Override
  public String toString() {
    return "Place{" + name + ", " + address + ", " + latLng + "}";
  }
}
