/*
 * Reports whether the location settings check passed or failed with an exception.
 */
package com.evrilix.collect.plus.util.location;

public interface LocationSettingsCallback {
  void OnLocationEnabled();

  void OnLocationSettingsError(Exception exception);
}
