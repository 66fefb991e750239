package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Play services fused location provider, handing on to this device's
 * LocationManager: updates are requested from every enabled provider but the passive one, so a fix
 * that the device sets (Robolectric's ShadowLocationManager) reaches the app's listener on the
 * requesting thread's looper (the main one if it has none).
 */
public class FusedLocationProviderApi {
  private final Map<LocationListener, android.location.LocationListener> listeners = new HashMap<>();

  public Location getLastLocation(GoogleApiClient client) {
    LocationManager manager = manager(client);
    Location best = null;
    for (String provider : manager.getProviders(true)) {
      Location location = manager.getLastKnownLocation(provider);
      if (location != null && (best == null || location.getTime() > best.getTime())) {
        best = location;
      }
    }
    return best;
  }

  public PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request,
      final LocationListener listener) {
    removeLocationUpdates(client, listener);
    LocationManager manager = manager(client);
    android.location.LocationListener platformListener = new android.location.LocationListener() {
      @Override
      public void onLocationChanged(Location location) {
        listener.onLocationChanged(location);
      }

      @Override
      public void onStatusChanged(String provider, int status, Bundle extras) {
      }

      @Override
      public void onProviderEnabled(String provider) {
      }

      @Override
      public void onProviderDisabled(String provider) {
      }
    };
    Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
    for (String provider : manager.getProviders(true)) {
      if (!LocationManager.PASSIVE_PROVIDER.equals(provider)) {
        manager.requestLocationUpdates(provider, request.getFastestInterval(), 0f, platformListener,
            looper);
      }
    }
    synchronized (listeners) {
      listeners.put(listener, platformListener);
    }
    return new PendingResult<>(new Status(0));
  }

  public PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
    android.location.LocationListener platformListener;
    synchronized (listeners) {
      platformListener = listeners.remove(listener);
    }
    if (platformListener != null) {
      manager(client).removeUpdates(platformListener);
    }
    return new PendingResult<>(new Status(0));
  }

  private static LocationManager manager(GoogleApiClient client) {
    return (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
  }
}
