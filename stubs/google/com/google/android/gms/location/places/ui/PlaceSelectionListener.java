package com.google.android.gms.location.places.ui;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.Place;

/** Stand-in for the Play services place selection listener. */
public interface PlaceSelectionListener {
  void onPlaceSelected(Place place);

  void onError(Status status);
}
