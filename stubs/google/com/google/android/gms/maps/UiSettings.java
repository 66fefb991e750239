package com.google.android.gms.maps;

/** Stand-in for the Play services map UI settings; the plain map view shows no controls. */
public final class UiSettings {
  private boolean myLocationButtonEnabled = true;
  private boolean mapToolbarEnabled = true;

  public void setMyLocationButtonEnabled(boolean enabled) {
    myLocationButtonEnabled = enabled;
  }

  /** Obfuscated name of {@link #setMyLocationButtonEnabled(boolean)} used by some callers. */
  public void a(boolean enabled) {
    setMyLocationButtonEnabled(enabled);
  }

  public boolean isMyLocationButtonEnabled() {
    return myLocationButtonEnabled;
  }

  public void setMapToolbarEnabled(boolean enabled) {
    mapToolbarEnabled = enabled;
  }

  /** Obfuscated name of {@link #setMapToolbarEnabled(boolean)} used by some callers. */
  public void b(boolean enabled) {
    setMapToolbarEnabled(enabled);
  }

  public boolean isMapToolbarEnabled() {
    return mapToolbarEnabled;
  }
}
