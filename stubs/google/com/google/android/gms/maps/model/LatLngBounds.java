package com.google.android.gms.maps.model;

/**
 * Stand-in for the Play services maps bounds: a south-west and a north-east corner. A box may cross
 * the 180th meridian (then its west edge is greater than its east edge).
 */
public final class LatLngBounds {
  public final LatLng southwest;
  public final LatLng northeast;

  public LatLngBounds(LatLng southwest, LatLng northeast) {
    if (northeast.latitude < southwest.latitude) {
      throw new IllegalArgumentException("southern latitude exceeds northern latitude");
    }
    this.southwest = southwest;
    this.northeast = northeast;
  }

  public static Builder builder() {
    return new Builder();
  }

  public LatLng getCenter() {
    double latitude = (southwest.latitude + northeast.latitude) / 2.0;
    double west = southwest.longitude;
    double east = northeast.longitude;
    double longitude = west <= east ? (west + east) / 2.0 : (west + east + 360.0) / 2.0;
    return new LatLng(latitude, longitude);
  }

  @Override
  public String toString() {
    return "LatLngBounds{southwest=" + southwest + ", northeast=" + northeast + "}";
  }

  public static final class Builder {
    private double south = Double.POSITIVE_INFINITY;
    private double north = Double.NEGATIVE_INFINITY;
    private double west = Double.NaN;
    private double east = Double.NaN;

    public Builder include(LatLng point) {
      south = Math.min(south, point.latitude);
      north = Math.max(north, point.latitude);
      double longitude = point.longitude;
      if (Double.isNaN(west)) {
        west = longitude;
        east = longitude;
      } else if (!(west <= east ? west <= longitude && longitude <= east
          : west <= longitude || longitude <= east)) {
        if (((west - longitude) + 360.0) % 360.0 < ((longitude - east) + 360.0) % 360.0) {
          west = longitude;
        } else {
          east = longitude;
        }
      }
      return this;
    }

    public LatLngBounds build() {
      if (Double.isNaN(west)) {
        throw new IllegalStateException("no included points");
      }
      return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
    }
  }
}
