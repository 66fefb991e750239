package com.evrilix.collect.device;

import android.content.Context;
import android.location.GnssStatus;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the phone's location manager (part of the device stand-in), for its GpsStatus
 * calls. Android refuses them only to apps that target an SDK above 30 (compat change
 * BLOCK_GPS_STATUS_USAGE); Robolectric's ShadowLocationManager refuses them on any SDK above 30.
 * As Android does, a GpsStatus listener is kept as a GnssStatus callback: each satellite status
 * reported (simulateGnssStatus, or the script's "satellites <visible> <used>") reaches it, and
 * getGpsStatus then answers with that status. As on Android, where every LocationManager is a
 * client of the one location service, a fix reaches the manager of each context (the app's, each
 * screen's): see {@link #locate}.
 */
@Implements(LocationManager.class)
public class PhoneLocationManager extends ShadowLocationManager {

  private final Map<GpsStatus.Listener, GnssStatus.Callback> gpsStatusCallbacks = new HashMap<>();
  private GnssStatus lastStatus = new GnssStatus.Builder().build();
  /** The location managers of all contexts that asked for one. */
  private static final Set<PhoneLocationManager> MANAGERS = Collections.newSetFromMap(new WeakHashMap<>());

  {
    synchronized (MANAGERS) {
      MANAGERS.add(this);
    }
  }

  /** A fix from the location's provider, reported to every location manager of the phone. */
  public static void locate(Location fix) {
    List<PhoneLocationManager> managers;
    synchronized (MANAGERS) {
      managers = new ArrayList<>(MANAGERS);
    }
    for (PhoneLocationManager manager : managers) {
      manager.setProviderEnabled(fix.getProvider(), true);
      manager.simulateLocation(fix);
    }
  }

  /**
   * The sky the script describes, reported to the location manager of this context (the screen
   * shown): GPS satellites 1 to visible, the first used of them in the fix.
   */
  public static void report(Context context, String visibleAndUsed) {
    String[] counts = visibleAndUsed.trim().split("\\s+");
    int visible = Integer.parseInt(counts[0]);
    int used = counts.length > 1 ? Integer.parseInt(counts[1]) : 0;
    GnssStatus.Builder sky = new GnssStatus.Builder();
    for (int svid = 1; svid <= visible; svid++) {
      sky.addSatellite(GnssStatus.CONSTELLATION_GPS, svid, 30f, 45f, 90f, true, true, svid <= used, false, 0f, false, 0f);
    }
    shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateGnssStatus(sky.build());
  }

  @Override
  @Implementation
  protected boolean addGpsStatusListener(final GpsStatus.Listener listener) {
    refuseAboveTargetSdk30();
    GnssStatus.Callback callback = new GnssStatus.Callback() {
      @Override
      public void onSatelliteStatusChanged(GnssStatus status) {
        lastStatus = status;
        listener.onGpsStatusChanged(GpsStatus.GPS_EVENT_SATELLITE_STATUS);
      }
    };
    gpsStatusCallbacks.put(listener, callback);
    return registerGnssStatusCallback(callback, null);
  }

  @Override
  @Implementation
  protected void removeGpsStatusListener(GpsStatus.Listener listener) {
    refuseAboveTargetSdk30();
    GnssStatus.Callback callback = gpsStatusCallbacks.remove(listener);
    if (callback != null) {
      unregisterGnssStatusCallback(callback);
    }
  }

  @Implementation
  protected GpsStatus getGpsStatus(GpsStatus status) {
    refuseAboveTargetSdk30();
    return GpsStatus.create(lastStatus, 0);
  }

  private static void refuseAboveTargetSdk30() {
    if (RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion > Build.VERSION_CODES.R) {
      throw new UnsupportedOperationException("GpsStatus APIs not supported, please use GnssStatus APIs instead");
    }
  }
}
