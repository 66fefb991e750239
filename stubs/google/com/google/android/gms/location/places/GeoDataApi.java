package com.google.android.gms.location.places;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the Play services Places look-up (Google's Places service is shut down and not
 * reachable here). It searches the places this device knows, which the device stand-in sets with
 * {@link #setDevicePlaces}: a place matches when its name or address contains the typed text,
 * ignoring case. The bounds only bias Google's ranking, so they filter nothing here.
 */
public class GeoDataApi {
  private static final int ERROR = 13;
  private static final List<Place> DEVICE_PLACES = new ArrayList<>();

  /** Called by the device stand-in: the places that searches on this device can find. */
  public static void setDevicePlaces(List<Place> places) {
    synchronized (DEVICE_PLACES) {
      DEVICE_PLACES.clear();
      DEVICE_PLACES.addAll(places);
    }
  }

  public PendingResult<AutocompletePredictionBuffer> getAutocompletePredictions(GoogleApiClient client,
      String query, LatLngBounds bounds, AutocompleteFilter filter) {
    String wanted = query.trim().toLowerCase(Locale.ROOT);
    List<AutocompletePrediction> predictions = new ArrayList<>();
    synchronized (DEVICE_PLACES) {
      for (Place place : DEVICE_PLACES) {
        String name = String.valueOf(place.getName());
        String address = place.getAddress() != null ? place.getAddress().toString() : "";
        if (!wanted.isEmpty() && (name.toLowerCase(Locale.ROOT).contains(wanted)
            || address.toLowerCase(Locale.ROOT).contains(wanted))) {
          predictions.add(new AutocompletePrediction(place.getId(), name, address));
        }
      }
    }
    return new PendingResult<>(new AutocompletePredictionBuffer(new Status(0), predictions));
  }

  public PendingResult<PlaceBuffer> getPlaceById(GoogleApiClient client, String... placeIds) {
    List<Place> places = new ArrayList<>();
    synchronized (DEVICE_PLACES) {
      for (String placeId : placeIds) {
        for (Place place : DEVICE_PLACES) {
          if (place.getId().equals(placeId)) {
            places.add(place);
          }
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
}
