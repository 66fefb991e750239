package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/** Stand-in for a Play services camera move: it works out the new position from the map's state. */
public final class CameraUpdate {
  interface Move {
    CameraPosition apply(CameraPosition current, int width, int height, float density);
  }

  final Move move;

  CameraUpdate(Move move) {
    this.move = move;
  }
}
