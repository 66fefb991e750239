package com.google.android.gms.maps;

/** Stand-in for the Play services map UI settings: the plain map view shows no controls to switch. */
public final class UiSettings {
  public void setMyLocationButtonEnabled(boolean enabled) {
  }

  public void setMapToolbarEnabled(boolean enabled) {
  }
}
