package com.google.android.gms.location;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/** Stand-in for the Play services location settings result. */
public final class LocationSettingsResult implements Result {
  private final Status status;
  private final LocationSettingsStates states;

  public LocationSettingsResult(Status status, LocationSettingsStates states) {
    this.status = status;
    this.states = states;
  }

  @Override
  public Status getStatus() {
    return status;
  }

  /** Obfuscated name of {@link #getStatus()} used by some callers. */
  public Status b() {
    return getStatus();
  }

  public LocationSettingsStates getLocationSettingsStates() {
    return states;
  }

  /** Obfuscated name of {@link #getLocationSettingsStates()} used by some callers. */
  public LocationSettingsStates a() {
    return getLocationSettingsStates();
  }
}
