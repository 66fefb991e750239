package com.google.android.gms.location.places;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Play services Places look-up (Google's Places service is shut down and not
 * reachable here): names are looked up with this device's android.location.Geocoder (on Robolectric
 * the device stand-in sets its answers), and each found place is kept under an id for getPlaceById.
 */
public class GeoDataApi {
  private static final int ERROR = 13;
  private static final Map<String, Place> FOUND = new HashMap<>();

  public PendingResult<AutocompletePredictionBuffer> getAutocompletePredictions(GoogleApiClient client,
      String query, LatLngBounds bounds, AutocompleteFilter filter) {
    List<AutocompletePrediction> predictions = new ArrayList<>();
    Status status = new Status(0);
    try {
      for (Place place : lookUp(client.getContext(), query, bounds)) {
        String address = place.getAddress() != null ? place.getAddress().toString() : "";
        predictions.add(new AutocompletePrediction(place.getId(), place.getName().toString(), address));
      }
    } catch (IOException e) {
      status = new Status(ERROR, e.getMessage());
    }
    return new PendingResult<>(new AutocompletePredictionBuffer(status, predictions));
  }

  public PendingResult<PlaceBuffer> getPlaceById(GoogleApiClient client, String... placeIds) {
    List<Place> places = new ArrayList<>();
    synchronized (FOUND) {
      for (String placeId : placeIds) {
        Place place = FOUND.get(placeId);
        if (place != null) {
          places.add(place);
        }
      }
    }
    Status status = places.isEmpty() ? new Status(ERROR, "Unknown place id") : new Status(0);
    return new PendingResult<>(new PlaceBuffer(status, places));
  }

  /** Obfuscated name of {@link #getPlaceById(GoogleApiClient, String...)} used by some callers. */
  public PendingResult<PlaceBuffer> a(GoogleApiClient client, String... placeIds) {
    return getPlaceById(client, placeIds);
  }

  private static List<Place> lookUp(Context context, String query, LatLngBounds bounds) throws IOException {
    List<Address> addresses = bounds == null
        ? new Geocoder(context).getFromLocationName(query, 5)
        : new Geocoder(context).getFromLocationName(query, 5, bounds.southwest.latitude,
            bounds.southwest.longitude, bounds.northeast.latitude, bounds.northeast.longitude);
    List<Place> places = new ArrayList<>();
    if (addresses == null) {
      return places;
    }
    for (Address address : addresses) {
      if (!address.hasLatitude() || !address.hasLongitude()) {
        continue;
      }
      StringBuilder lines = new StringBuilder();
      for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
        lines.append(i > 0 ? ", " : "").append(address.getAddressLine(i));
      }
      String name = address.getFeatureName() != null ? address.getFeatureName() : lines.toString();
      LatLng latLng = new LatLng(address.getLatitude(), address.getLongitude());
      Place place = new Place(latLng.latitude + "," + latLng.longitude + "," + name, name, lines, latLng);
      synchronized (FOUND) {
        FOUND.put(place.getId(), place);
      }
      places.add(place);
    }
    return places;
  }
}
