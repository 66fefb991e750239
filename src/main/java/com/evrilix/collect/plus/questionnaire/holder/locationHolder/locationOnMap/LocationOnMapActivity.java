/*
 * Shows one stored location answer on a map. onCreate opens a Realm, builds the presenter on it
 * and requests the map. Once onMapReady supplies the map, getIntentValues reads the response,
 * question, group and group-label ids from the intent and asks the presenter to load the answer,
 * which calls back into plotLocationOnMap. That method draws a marker and an accuracy circle for
 * the first coordinate and fills the address text from a reverse geocode or from the raw
 * coordinates. The Realm stays open until onDestroy.
 */
package com.evrilix.collect.plus.questionnaire.holder.locationHolder.locationOnMap;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.model.Location;
import com.evrilix.collect.plus.util.PreferenceUtils;

import io.realm.Realm;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class LocationOnMapActivity extends FragmentActivity implements OnMapReadyCallback, LocationOnMapView {

  ///////////////////////////////////////////////////////////////////////////
  // Views
  ///////////////////////////////////////////////////////////////////////////

  @BindView(R.id.back_image_view) ImageView backImageView;
  @BindView(R.id.title_textView) TextView titleTextView;
  @BindView(R.id.address_textView) TextView addressTextView;
  @BindView(R.id.satellite_toggle) CheckBox sateliteToggle;
  @BindView(R.id.my_location) View myLocation;

  ///////////////////////////////////////////////////////////////////////////
  // Variables
  ///////////////////////////////////////////////////////////////////////////

  private String responseId, questionId, groupId, groupLabelId;
  /**
   * Set only by plotLocationOnMap and read by the my-location button, so it stays null until a
   * location has been plotted.
   */
  LatLng here;
  private GoogleMap mMap;
  private SupportMapFragment mapFragment;
  private Realm realm;
  private ILocationOnMapPresenter mLocationOnMapPresenter;

  ///////////////////////////////////////////////////////////////////////////
  // Override Methods
  ///////////////////////////////////////////////////////////////////////////

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_location_on_map);

    ButterKnife.bind(this);

    // The activity owns this Realm: the presenter's data access runs on it, and it is closed in
    // onDestroy.
    realm = Realm.getDefaultInstance();
    initializeActivity();
  }

  private void initializeActivity() {
    mLocationOnMapPresenter = new LocationOnMapPresenter(this, realm);
    setOrientation();

    mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
    mapFragment.getMapAsync(this);
  }

  @Override protected void onResume() {
    super.onResume();
  }

  @Override protected void onPause() {
    super.onPause();
  }

  @Override protected void onStop() {
    super.onStop();
  }

  @Override protected void onDestroy() {
    realm.close();
    super.onDestroy();
  }

  private void setOrientation() {
    // A stored value of "Landscape" in any letter case locks the sensor to landscape, and any
    // other value gives sensor portrait.
    if (PreferenceUtils.getSharedPreferences(this, "orientation")
        .equalsIgnoreCase("Landscape")) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    } else {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
    }
  }

  ///////////////////////////////////////////////////////////////////////////
  // Event Giver Methods
  ///////////////////////////////////////////////////////////////////////////

  @OnClick(R.id.back_image_view) public void onBackClicked() {
    finish();
  }

  ///////////////////////////////////////////////////////////////////////////
  // View Interface Methods.
  ///////////////////////////////////////////////////////////////////////////

  @Override public void getIntentValues() {
    Intent intent = getIntent();
    // With no intent the ids stay null and are still passed to the presenter.
    if (intent != null) {
      responseId = intent.getStringExtra("responseId");
      questionId = intent.getStringExtra("questionId");
      groupId = intent.getStringExtra("groupId");
      groupLabelId = intent.getStringExtra("groupLabelId");
    }

    mLocationOnMapPresenter.loadLocation(responseId, questionId, groupId, groupLabelId);
  }

  @Override public void plotLocationOnMap(Location rawData) {
    // Nothing is drawn when there is no location, or when its coordinate list is null, empty or
    // starts with null; only the first coordinate is used after this.
    if (rawData == null) return;
    if (rawData.getCoordinates() == null || rawData.getCoordinates().isEmpty()
        || rawData.getCoordinates().get(0) == null) return;

    here = new LatLng(rawData.getCoordinates().get(0).getLatitude(),
        rawData.getCoordinates().get(0).getLongitude());

    final MarkerOptions markerOptions = new MarkerOptions().position(here).a(
        "Accuracy: " + rawData.getCoordinates().get(0).getAccuracy());

    // Circle from here with radius
    final CircleOptions accuracyCircle = new CircleOptions();
    accuracyCircle.center(here);
    // The circle's radius is the first coordinate's accuracy as a float, so an accuracy of 12.5
    // gives a circle of radius 12.5 around the point.
    accuracyCircle.radius(rawData.getCoordinates().get(0).getAccuracy().floatValue());
    accuracyCircle.a(getResources().getColor(R.color.blue));
    accuracyCircle.a(4.0F);
    // mMap is non-null here because this method is reached only through getIntentValues, which
    // onMapReady calls after assigning mMap.
    mMap.addMarker(markerOptions);
    mMap.addCircle(accuracyCircle);
    // The camera update is built at the presenter's zoom level, which getZoomLevel works out as
    // 16.
    mMap.b(CameraUpdateFactory.newLatLngZoom(here, mLocationOnMapPresenter.getZoomLevel()));
    setAddress(rawData);
  }

  private void setAddress(Location location) {
    Geocoder geocoder = new Geocoder(this, Locale.getDefault());
    List<Address> addressList;
    try {
      addressList = geocoder.getFromLocation(location.getCoordinates().get(0).getLatitude(),
          location.getCoordinates().get(0).getLongitude(), 1);
      if (addressList != null && addressList.size() > 0) {
        String finalAddress = "";
        StringBuilder addressStringBuilder = new StringBuilder();
        // Lines from index 0 through the highest line index are joined with ", "; with no address
        // lines the index is -1 and the loop adds nothing.
        int size = addressList.get(0).getMaxAddressLineIndex();
        for (int i = 0; i <= size; i++) {
          if (i == 0) {
            addressStringBuilder.append(addressList.get(0).getAddressLine(i));
          } else {
            addressStringBuilder.append(", ").append(addressList.get(0).getAddressLine(i));
          }
        }

        String city = addressList.get(0).getLocality();
        // The admin area is appended after the locality.
        String adminArea = addressList.get(0).getAdminArea();

        if (addressStringBuilder.length() > 0) {
          finalAddress = addressStringBuilder.toString();
        }

        // Example: one address line "10 High St", locality "Town" and admin area "Region" give "10
        // High St, Town, Region"; with no lines and only a locality the result is just "Town",
        // with no leading comma.
        if (city != null && !city.isEmpty()) {
          finalAddress += (finalAddress.isEmpty() ? "" : ", ") + city;
        }

        if (adminArea != null && !adminArea.isEmpty()) {
          finalAddress += (finalAddress.isEmpty() ? "" : ", ") + adminArea;
        }

        // An empty result after all three parts falls back to the coordinates, as do an empty
        // geocoder result and an IOException.
        if (!finalAddress.isEmpty()) {
          addressTextView.setText(finalAddress);

        } else {
          setAddressTextViewWithLatitudeAndLongitude(location);
        }

      } else {
        setAddressTextViewWithLatitudeAndLongitude(location);
      }

    } catch (IOException e) {
      e.printStackTrace();
      setAddressTextViewWithLatitudeAndLongitude(location);
    }
  }

  private void setAddressTextViewWithLatitudeAndLongitude(Location location) {
    // Formats the first coordinate's latitude and longitude into the latitude_longitude string
    // resource; both callers reach this only after that coordinate was checked to exist.
    addressTextView.setText(
        getString(R.string.latitude_longitude, location.getCoordinates().get(0).getLatitude(),
            location.getCoordinates().get(0).getLongitude()));
  }

  ///////////////////////////////////////////////////////////////////////////
  // Google Maps Callback
  ///////////////////////////////////////////////////////////////////////////

  @Override public void onMapReady(GoogleMap googleMap) {
    mMap = googleMap;

    mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);

    getIntentValues();
    // The button is shown as soon as the map exists, even if no location was plotted; in that case
    // clicking it does nothing.
    myLocation.setVisibility(View.VISIBLE);
  }

  @OnClick(R.id.my_location) public void onMyLocationClicked() {
    // here is set only after mMap is assigned, so a non-null here also means the map is ready.
    if (here == null) return;
    mMap.b(CameraUpdateFactory.newLatLngZoom(here, mLocationOnMapPresenter.getZoomLevel()));
  }

  @OnCheckedChanged(R.id.satellite_toggle) public void onSatelliteToggleChanged(
      CompoundButton button) {
    // The toggle can fire before the map is ready, and such a change is ignored; checked means
    // satellite, unchecked means normal.
    if (mMap == null) return;
    if (button.isChecked()) {
      mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
    } else {
      mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
    }
  }
}
