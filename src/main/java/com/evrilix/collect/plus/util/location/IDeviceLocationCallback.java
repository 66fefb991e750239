/*
 * Receives the polled location, or the exception when polling or the settings check fails.
 */
package com.evrilix.collect.plus.util.location;

import android.location.Location;

public interface IDeviceLocationCallback {
  void OnLocationPollingDone(Location location);

  void OnLocationPollingException(Exception exception);
}
