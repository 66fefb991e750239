package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.List;

/** Stand-in for the Play services place buffer: the places a look-up found, with its status. */
public class PlaceBuffer implements Result {
  private final Status status;
  private final List<Place> places;

  PlaceBuffer(Status status, List<Place> places) {
    this.status = status;
    this.places = places;
  }

  @Override
  public Status getStatus() {
    return status;
  }

  /** Obfuscated name of {@link #getStatus()} used by some callers. */
  public Status b() {
    return getStatus();
  }

  public Place get(int position) {
    return places.get(position);
  }

  /** Nothing is held outside the heap, so there is nothing to free. */
  public void release() {
  }

  /** Obfuscated name of {@link #release()} used by some callers. */
  public void a() {
    release();
  }
}
