package com.github.pwittchen.networkevents.library;

/** Stand-in for NetworkEvents' connectivity states. This stand-in pings no host, so it never reports the Wi-Fi internet checks. */
public enum ConnectivityStatus {
  UNKNOWN,
  WIFI_CONNECTED,
  WIFI_CONNECTED_HAS_INTERNET,
  MOBILE_CONNECTED,
  OFFLINE
}
