package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Api;

/** Stand-in for the Play services Places entry point (see GeoDataApi for how places are found). */
public final class Places {
  public static final Api GEO_DATA_API = new Api("Places.GEO_DATA_API");
  /** Obfuscated name of {@link #GEO_DATA_API} used by some callers. */
  public static final Api a = GEO_DATA_API;
  public static final Api PLACE_DETECTION_API = new Api("Places.PLACE_DETECTION_API");
  /** Obfuscated name of {@link #PLACE_DETECTION_API} used by some callers. */
  public static final Api b = PLACE_DETECTION_API;
  public static final GeoDataApi GeoDataApi = new GeoDataApi();
  /** Obfuscated name of {@link #GeoDataApi} used by some callers. */
  public static final GeoDataApi c = GeoDataApi;

  private Places() {
  }
}
