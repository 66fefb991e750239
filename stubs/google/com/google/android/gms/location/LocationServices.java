package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;

/**
 * Stand-in for the Play services location entry point (Google's on-device service is not on any
 * machine here): the fused provider and the settings check hand on to Android's LocationManager.
 */
public class LocationServices {
  public static final Api API = new Api("LocationServices.API");
  /** Obfuscated name of {@link #API} used by some callers. */
  public static final Api a = API;

  public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();

  public static final SettingsApi SettingsApi = new SettingsApi();
  /** Obfuscated name of {@link #SettingsApi} used by some callers. */
  public static final SettingsApi d = SettingsApi;

  private LocationServices() {
  }
}
