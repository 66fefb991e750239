package com.google.android.gms.maps;

/** Stand-in for the Play services map-ready callback. */
public interface OnMapReadyCallback {
  void onMapReady(GoogleMap googleMap);
}
