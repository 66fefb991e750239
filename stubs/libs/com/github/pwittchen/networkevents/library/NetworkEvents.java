package com.github.pwittchen.networkevents.library;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.github.pwittchen.networkevents.library.event.ConnectivityChanged;

/**
 * Stand-in for NetworkEvents (com.github.pwittchen.networkevents, not served), on Android's
 * connectivity broadcasts: while registered, each CONNECTIVITY_ACTION broadcast is turned into a
 * ConnectivityChanged event (from ConnectivityManager's active network) and posted on the bus when
 * the state differs from the last one posted. The device stand-in changes connectivity by setting
 * the active network and sending that broadcast.
 */
public final class NetworkEvents {
  private final Context context;
  private final BusWrapper bus;
  private ConnectivityChanged last;
  private final BroadcastReceiver receiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      ConnectivityChanged event = current();
      if (last == null || last.getConnectivityStatus() != event.getConnectivityStatus()
          || last.getMobileNetworkType() != event.getMobileNetworkType()) {
        last = event;
        bus.post(event);
      }
    }
  };

  public NetworkEvents(Context context, BusWrapper bus) {
    this.context = context;
    this.bus = bus;
  }

  public void register() {
    context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
  }

  public void unregister() {
    context.unregisterReceiver(receiver);
  }

  private ConnectivityChanged current() {
    ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
    if (info == null || !info.isConnected()) {
      return new ConnectivityChanged(ConnectivityStatus.OFFLINE, MobileNetworkType.UNKNOWN);
    }
    if (info.getType() == ConnectivityManager.TYPE_WIFI) {
      return new ConnectivityChanged(ConnectivityStatus.WIFI_CONNECTED, MobileNetworkType.UNKNOWN);
    }
    if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
      MobileNetworkType type;
      switch (info.getSubtype()) {
        case TelephonyManager.NETWORK_TYPE_GPRS: type = MobileNetworkType.GPRS; break;
        case TelephonyManager.NETWORK_TYPE_EDGE: type = MobileNetworkType.EDGE; break;
        case TelephonyManager.NETWORK_TYPE_HSPAP: type = MobileNetworkType.HSPAP; break;
        case TelephonyManager.NETWORK_TYPE_LTE: type = MobileNetworkType.LTE; break;
        default: type = MobileNetworkType.UNKNOWN; break;
      }
      return new ConnectivityChanged(ConnectivityStatus.MOBILE_CONNECTED, type);
    }
    return new ConnectivityChanged(ConnectivityStatus.UNKNOWN, MobileNetworkType.UNKNOWN);
  }
}
