package com.google.android.gms.location;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

/**
 * Stand-in for the Play services location settings check, answered from this device's
 * LocationManager: a high-accuracy request needs the GPS provider on, the others GPS or network.
 * When a needed provider is there but off, the status asks for the system's location settings;
 * when none is there, the settings cannot be changed.
 */
public class SettingsApi {
  public PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client,
      LocationSettingsRequest request) {
    return new PendingResult<>(check(client.getContext(), request));
  }

  static LocationSettingsResult check(Context context, LocationSettingsRequest request) {
    LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    boolean gpsPresent = manager.getAllProviders().contains(LocationManager.GPS_PROVIDER);
    boolean networkPresent = manager.getAllProviders().contains(LocationManager.NETWORK_PROVIDER);
    boolean gpsOn = gpsPresent && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    boolean networkOn = networkPresent && manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    boolean satisfied = true;
    boolean changeable = true;
    for (LocationRequest locationRequest : request.getLocationRequests()) {
      int priority = locationRequest.getPriority();
      if (priority == LocationRequest.PRIORITY_HIGH_ACCURACY) {
        satisfied &= gpsOn;
        changeable &= gpsPresent;
      } else if (priority != LocationRequest.PRIORITY_NO_POWER) {
        satisfied &= gpsOn || networkOn;
        changeable &= gpsPresent || networkPresent;
      }
    }
    Status status;
    if (satisfied) {
      status = new Status(LocationSettingsStatusCodes.SUCCESS);
    } else if (changeable) {
      status = new Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED,
          "Location settings are not satisfied",
          new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    } else {
      status = new Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE,
          "Location settings cannot be changed");
    }
    return new LocationSettingsResult(status,
        new LocationSettingsStates(gpsOn, networkOn, gpsPresent, networkPresent));
  }
}
