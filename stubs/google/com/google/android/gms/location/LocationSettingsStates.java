package com.google.android.gms.location;

/** Stand-in for the Play services location settings states: which providers are there and on. */
public final class LocationSettingsStates {
  private final boolean gpsPresent;
  private final boolean gpsUsable;
  private final boolean networkLocationPresent;
  private final boolean networkLocationUsable;

  public LocationSettingsStates(boolean gpsUsable, boolean networkLocationUsable,
      boolean gpsPresent, boolean networkLocationPresent) {
    this.gpsUsable = gpsUsable;
    this.networkLocationUsable = networkLocationUsable;
    this.gpsPresent = gpsPresent;
    this.networkLocationPresent = networkLocationPresent;
  }

  @Override
  public String toString() {
    return "LocationSettingsStates{gpsUsable=" + gpsUsable + ", networkLocationUsable="
        + networkLocationUsable + ", gpsPresent=" + gpsPresent + ", networkLocationPresent="
        + networkLocationPresent + "}";
  }
}
