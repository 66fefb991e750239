package com.google.android.gms.location;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stand-in for the Play services location settings request: the requests to be satisfied. */
public final class LocationSettingsRequest {
  private final List<LocationRequest> requests;

  LocationSettingsRequest(List<LocationRequest> requests) {
    this.requests = Collections.unmodifiableList(new ArrayList<>(requests));
  }

  public List<LocationRequest> getLocationRequests() {
    return requests;
  }

  public static final class Builder {
    private final List<LocationRequest> requests = new ArrayList<>();

    public Builder addLocationRequest(LocationRequest request) {
      requests.add(request);
      return this;
    }

    /** The settings screen here has no "never" choice to hide, so this changes nothing. */
    public Builder setAlwaysShow(boolean show) {
      return this;
    }

    /** Obfuscated name of {@link #setAlwaysShow(boolean)} used by some callers. */
    public Builder a(boolean show) {
      return setAlwaysShow(show);
    }

    public LocationSettingsRequest build() {
      return new LocationSettingsRequest(requests);
    }

    /** Obfuscated name of {@link #build()} used by some callers. */
    public LocationSettingsRequest a() {
      return build();
    }
  }
}
