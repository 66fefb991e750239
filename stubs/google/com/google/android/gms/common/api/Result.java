package com.google.android.gms.common.api;

/** Stand-in for the Play services result interface: a result carries a Status. */
public interface Result {
  Status getStatus();
}
