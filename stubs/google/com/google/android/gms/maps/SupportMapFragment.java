package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Play services map fragment: it shows a plain grey view (no map is drawn here) and
 * hands its GoogleMap stand-in to getMapAsync callbacks on the main thread once the view exists.
 * The device stand-in reaches the map through {@link #getMap()}.
 */
public class SupportMapFragment extends Fragment {
  private final List<OnMapReadyCallback> waiting = new ArrayList<>();
  private GoogleMap map;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    FrameLayout view = new FrameLayout(inflater.getContext());
    view.setBackgroundColor(0xffd6d6d6);
    map = new GoogleMap(view);
    for (OnMapReadyCallback callback : waiting) {
      deliver(callback);
    }
    waiting.clear();
    return view;
  }

  @Override
  public void onDestroyView() {
    if (map != null) {
      map.setMyLocationEnabled(false);
    }
    map = null;
    super.onDestroyView();
  }

  public void getMapAsync(OnMapReadyCallback callback) {
    if (map == null) {
      waiting.add(callback);
    } else {
      deliver(callback);
    }
  }

  /** The map, or null while the fragment has no view. */
  public GoogleMap getMap() {
    return map;
  }

  private void deliver(final OnMapReadyCallback callback) {
    final GoogleMap ready = map;
    new Handler(Looper.getMainLooper()).post(() -> {
      if (map == ready) {
        callback.onMapReady(ready);
      }
    });
  }
}
