package com.github.pwittchen.networkevents.library;

/** Stand-in for NetworkEvents' mobile network types (from the active network's subtype). */
public enum MobileNetworkType {
  GPRS,
  EDGE,
  HSPAP,
  LTE,
  UNKNOWN
}
