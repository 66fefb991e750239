package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.model.LatLng;

/**
 * Stand-in for the Play services place picker (Google shut it down; its screen is not on this
 * device). Its Intent names the picker, which nothing here opens: the device stand-in answers the
 * request with {@link #resultIntent} as the activity result.
 */
public class PlacePicker {
  public static final String ACTION_PICK_PLACE = "com.google.android.gms.location.places.ui.PICK_PLACE";

  /** Called by the device stand-in: the result data of a picked place. */
  public static Intent resultIntent(LatLng latLng, String name, String address) {
    return new Intent()
        .putExtra("latitude", latLng.latitude)
        .putExtra("longitude", latLng.longitude)
        .putExtra("name", name)
        .putExtra("address", address);
  }

  public static Place getPlace(Context context, Intent data) {
    if (data == null || !data.hasExtra("latitude") || !data.hasExtra("longitude")) {
      return null;
    }
    LatLng latLng = new LatLng(data.getDoubleExtra("latitude", 0), data.getDoubleExtra("longitude", 0));
    String name = data.getStringExtra("name");
    return new Place(latLng.latitude + "," + latLng.longitude + "," + name, name,
        data.getStringExtra("address"), latLng);
  }

  public static class IntentBuilder {
    public Intent build(Activity activity) {
      return new Intent(ACTION_PICK_PLACE);
    }
  }
}
