package com.google.android.gms.location;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stand-in for the Play services location settings request: the requests to be satisfied. */
public final class LocationSettingsRequest {
  private final List<LocationRequest> requests;
  private final boolean alwaysShow;

  LocationSettingsRequest(List<LocationRequest> requests, boolean alwaysShow) {
    this.requests = Collections.unmodifiableList(new ArrayList<>(requests));
    this.alwaysShow = alwaysShow;
  }

  public List<LocationRequest> getLocationRequests() {
    return requests;
  }

  public boolean isAlwaysShow() {
    return alwaysShow;
  }

  public static final class Builder {
    private final List<LocationRequest> requests = new ArrayList<>();
    private boolean alwaysShow;

    public Builder addLocationRequest(LocationRequest request) {
      requests.add(request);
      return this;
    }

    public Builder setAlwaysShow(boolean show) {
      alwaysShow = show;
      return this;
    }

    /** Obfuscated name of {@link #setAlwaysShow(boolean)} used by some callers. */
    public Builder a(boolean show) {
      return setAlwaysShow(show);
    }

    public LocationSettingsRequest build() {
      return new LocationSettingsRequest(requests, alwaysShow);
    }

    /** Obfuscated name of {@link #build()} used by some callers. */
    public LocationSettingsRequest a() {
      return build();
    }
  }
}
