package com.github.pwittchen.networkevents.library.event;

import com.github.pwittchen.networkevents.library.ConnectivityStatus;
import com.github.pwittchen.networkevents.library.MobileNetworkType;

/** Stand-in for NetworkEvents' event: the new connectivity state, posted on the app's bus. */
public final class ConnectivityChanged {
  private final ConnectivityStatus connectivityStatus;
  private final MobileNetworkType mobileNetworkType;

  public ConnectivityChanged(ConnectivityStatus connectivityStatus, MobileNetworkType mobileNetworkType) {
    this.connectivityStatus = connectivityStatus;
    this.mobileNetworkType = mobileNetworkType;
  }

  public ConnectivityStatus getConnectivityStatus() {
    return connectivityStatus;
  }

  public MobileNetworkType getMobileNetworkType() {
    return mobileNetworkType;
  }

  @Override
  public String toString() {
    return "ConnectivityChanged{" + connectivityStatus + ", " + mobileNetworkType + "}";
  }
}
