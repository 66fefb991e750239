/*
 * Lets the user pick a location on a satellite map and saves it as the answer to one questionnaire
 * question. A marker can be set in three ways: the first device location fix, a tap on the map, or
 * a place chosen from the autocomplete search box. Each of these ends in setMarker, which stores
 * the point in currentLocation and latLng and its display text in currentAddress. The done button
 * passes currentLocation to iAnswerDataOperation, along with the question identifiers read from
 * the launching intent. The Realm instance opened in init is closed in onDestroy, and the save
 * listener reports the outcome to the caller through the isSaveSuccessful extra.
 */
package com.evrilix.collect.plus.questionnaire.holder.locationHolderWithMap;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.PlaceBuffer;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.dataOperation.AnswerDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IAnswerDataOperation;
import com.evrilix.collect.plus.data.model.Answer;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.PlaceAutocompleteAdapter;
import com.evrilix.collect.plus.util.PreferenceUtils;
import com.evrilix.collect.plus.util.listener.IListener;

import io.realm.Realm;

public class LocationWithMapsActivity extends FragmentActivity
    implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, OnMapReadyCallback {

  /**
   * Spans the full latitude range of -90 to 90 and the full longitude range of -180 to 180, and is
   * passed to the autocomplete adapter as its bounds.
   */
  private static final LatLngBounds BOUNDS_WHOLE_WORLD = new LatLngBounds(new LatLng(-90, -180), new LatLng(90, 180));
  @BindView(R.id.search)
  AutoCompleteTextView autoCompleteTextView;
  @BindView(R.id.selected_place)
  TextView selectedPlace;
  @BindView(R.id.back_image_view)
  ImageView backImageView;
  @BindView(R.id.clear_image_view)
  ImageView clearImageView;
  @BindView(R.id.done)
  FloatingActionButton done;
  private String TAG = LocationWithMapsActivity.class.getSimpleName();
  private Realm realm;
  private Activity activity;
  private Context context;
  private PlaceAutocompleteAdapter mAdapter;
  private Location currentLocation;
  private SupportMapFragment mapFragment;
  private String currentAddress;
  private GoogleMap googleMap;
  /**
   * When true, the next device location change moves the marker to the device position. It is set
   * in init and when the my-location button is tapped, and cleared after every location change.
   */
  private boolean buttonClick;
  /**
   * Holds the marker placed by the delayed runnable in setMarker, so that the next setMarker call
   * can act on it before adding a new one.
   */
  private Marker previousSearchMarker;
  private LatLng latLng;
  private ProgressDialog progressDialog;

  protected GoogleApiClient mGoogleApiClient;
  private String mQuestionId;
  private String mResponseId;
  private String mGroupId;
  private String mGroupLabelId;
  private String mSessionId;
  private String mQuestionType;
  private String mGroupLabelQuestionId;
  private boolean isParentList;
  private int mVersionNumber;
  private IAnswerDataOperation iAnswerDataOperation;

  /**
   * Saves only after setMarker has produced an address and a device location has arrived;
   * otherwise the click does nothing. The answer is written with status "active" and
   * currentLocation, and every other optional answer field is null, 0 or false.
   */
  private void done() {
    if (currentAddress != null && currentLocation != null) {
      iAnswerDataOperation
          .updateOrCreateAnswerEntity(mResponseId, mQuestionId, mQuestionType, "active",
              mGroupLabelQuestionId, mGroupId, mGroupLabelId, mSessionId, mVersionNumber, isParentList, null, null,
              null, null, null, null, 0, currentLocation,
              null, null, null, false, locationSaveListener());
    }
  }

  /**
   * On success the activity returns RESULT_OK with isSaveSuccessful true. A failure with a message
   * goes through onBackPressed, which also returns RESULT_OK but with the flag false. A failure
   * with a status code does nothing, so the activity stays open.
   */
  private IListener<Answer> locationSaveListener() {
    return new IListener<Answer>() {
      @Override
      public void onSuccess(Answer answer) {
        LogUtils.d(TAG, "*** FunctionName: locationSaveListener(): Save successful ");
        Intent intent = new Intent();
        intent.putExtra("isSaveSuccessful", true);
        setResult(RESULT_OK, intent);
        finish();
      }

      @Override
      public void onFailure(String message) {
        LogUtils.e(TAG, "*** FunctionName: locationSaveListener(): Save error : " + message);
        LocationWithMapsActivity.this.onBackPressed();
      }

      @Override
      public void onFailure(int statusCode) {

      }
    };
  }
  // On clicking a point on a map
  GoogleMap.OnMapClickListener mapClickListener = (point) -> {
    // The dialog opened here is cancelled by callback once the marker is set.
    progressDialog.setMessage(getString(R.string.set_map));
    progressDialog.show();
    LogUtils.d(TAG, "map listener activated");
    callback(point);
  };

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Keeps the soft keyboard hidden at launch, even though the screen contains a search field.
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    setContentView(R.layout.activity_location_with_maps);
    ButterKnife.bind(this);
    init();
  }

  /**
   * Order matters here. The views must already be bound, and setGoogleApiClient must run before
   * the adapter is built, because the adapter receives mGoogleApiClient. The progress dialog
   * opened here stays up until onMapReady either positions the marker or cancels it.
   */
  private void init() {
    context = getApplicationContext();
    activity = this;
    setGoogleApiClient();
    setIntentValues();
    realm = Realm.getDefaultInstance();
    iAnswerDataOperation = new AnswerDataOperation(realm);
    autoCompleteTextView.setOnItemClickListener(mAutocompleteClickListener);
    mAdapter = new PlaceAutocompleteAdapter(this, mGoogleApiClient, BOUNDS_WHOLE_WORLD, null);
    autoCompleteTextView.setAdapter(mAdapter);
    progressDialog = new ProgressDialog(activity);
    progressDialog.setMessage(getString(R.string.fetch_location));
    progressDialog.show();
    // Starts as true, so the first location fix after launch places the marker.
    buttonClick = true;
    mapFragment =
        (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
    mapFragment.getMapAsync(this);
    clickListener();
    setOrientation();
  }

  /**
   * A missing string extra leaves its field null. A missing isParent defaults to true, and a
   * missing versionNumber defaults to 1.
   */
  private void setIntentValues() {
    Intent intent = getIntent();
    if (intent != null) {
      mQuestionId = intent.getStringExtra("objectId");
      mResponseId = intent.getStringExtra("responseId");
      mSessionId = intent.getStringExtra("sessionId");
      mQuestionType = intent.getStringExtra("questionType");
      mGroupId = intent.getStringExtra("groupId");
      mGroupLabelId = intent.getStringExtra("groupLabelId");
      mGroupLabelQuestionId = intent.getStringExtra("groupLabelQuestionId");
      isParentList = intent.getBooleanExtra("isParent", true);
      mVersionNumber = intent.getIntExtra("versionNumber", 1);
    }
  }

  /**
   * A stored "orientation" value equal to "Landscape" in any case gives sensor landscape; any
   * other value gives sensor portrait.
   */
  private void setOrientation() {
    if (PreferenceUtils.getSharedPreferences(context, "orientation").equalsIgnoreCase("Landscape")) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    } else {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
    }
  }

  // setting marker on a map
  private void setMarker(LatLng latLngInsideHandler, String address) {
    // An empty address, as passed by callback, is replaced by the latitude and longitude string
    // labels, each followed by one field of the point, on two lines.
    if (address.isEmpty()) {
      address = getString(R.string.latitude) + " " + latLngInsideHandler.a + "\n" + getString(R.string.longitude)
          + " " + latLngInsideHandler.b;
    }
    // These assignments run before the currentLocation check, so currentAddress and latLng are
    // updated even before any device fix.
    currentAddress = address;
    latLng = latLngInsideHandler;

    // currentLocation is assigned only in the location-change listener. Until the first fix, map
    // taps and place picks update no label, camera or marker. After that fix, the same Location
    // object is changed in place.
    if (currentLocation != null) {
      currentLocation.setLatitude(latLngInsideHandler.a);
      currentLocation.setLongitude(latLngInsideHandler.b);
      selectedPlace.setText(address);

      if (googleMap != null) {
        if (previousSearchMarker != null) {
          previousSearchMarker.a();
        }

        CameraPosition cameraPosition = new CameraPosition.Builder().target(latLngInsideHandler).a(17.0F).c(0.0F).b(30.0F).a();
        googleMap.b(CameraUpdateFactory.newCameraPosition(cameraPosition));
        final String description = address;
        // The marker is added one second later on the main thread. googleMap is checked again
        // because the runnable may run after the camera update.
        new Handler().postDelayed(new Runnable() {
          @Override
          public void run() {
            if (googleMap != null) {
              googleMap.a();
              previousSearchMarker = googleMap.addMarker(
                  new MarkerOptions().position(latLngInsideHandler).a(description));
              previousSearchMarker.c();
            }
          }
        }, 1000);
      }
    }
  }

  /**
   * The back icon finishes the activity without setting a result, unlike onBackPressed, which sets
   * isSaveSuccessful false.
   */
  private void clickListener() {
    clearImageView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (autoCompleteTextView != null) {
          autoCompleteTextView.setText("");
        }
      }
    });

    backImageView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });

    done.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        done();
      }
    });
  }

  /**
   * Receives the details of the place chosen in the search box. If the query status check fails,
   * it logs and returns without moving the marker. Otherwise it sets the marker from the first
   * place and hides the keyboard.
   */
  private ResultCallback<PlaceBuffer> mUpdatePlaceDetailsCallback
      = new ResultCallback<PlaceBuffer>() {
    @Override
    public void onResult(PlaceBuffer places) {
      if (!places.b().d()) {
        Log.e(TAG, "Place query did not complete. Error: " + places.b().toString());
        places.a();
        return;
      }

      final Place place = places.get(0);
      setMarker(place.c(), place.b().toString());

      View view = LocationWithMapsActivity.this.getCurrentFocus();
      if (view != null) {
        InputMethodManager inputMethodManager =
            (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager
            .hideSoftInputFromWindow(view.getWindowToken(), 0);
      }
      Log.d(TAG, "Place details received: " + place.b());
      places.a();
    }
  };

  /**
   * Looks up the clicked suggestion by position and requests that place's details by id through
   * mGoogleApiClient. The result arrives in mUpdatePlaceDetailsCallback.
   */
  private AdapterView.OnItemClickListener mAutocompleteClickListener = new AdapterView.OnItemClickListener() {
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

      final AutocompletePrediction item = mAdapter.getItem(position);
      final String placeId = item.b();
      final CharSequence primaryText = item.b(null);

      Log.i(TAG, "Autocomplete item selected: " + primaryText);

      Places.c.a(mGoogleApiClient, placeId)
          .setResultCallback(mUpdatePlaceDetailsCallback);
      Log.i(TAG, "Called getPlaceById to getSoftLimits Place details for " + placeId);
    }
  };

  /**
   * Stores the map so setMarker can use it. googleMap.a(true) is called only when fine location
   * permission is granted.
   */
  @Override
  public void onMapReady(GoogleMap googleMap) {
    LogUtils.d(TAG, "map is ready");
    this.googleMap = googleMap;
    if (ActivityCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION")
        == PackageManager.PERMISSION_GRANTED) {
      googleMap.a(true);
    }

    googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
    googleMap.setOnMapClickListener(mapClickListener);
    googleMap.setOnMyLocationButtonClickListener(() -> {
      // Return false so that we don't consume the event and the default behavior still occurs
      // (the camera animates to the user's current position)
      buttonClick = true;
      return false;
    });

    googleMap.setOnMyLocationChangeListener(new GoogleMap.OnMyLocationChangeListener() {
      @Override
      public void onMyLocationChange(Location location) {
        // Acts only while buttonClick is set. The flag is cleared on every change, so later
        // updates are ignored until the my-location button is tapped again.
        if (buttonClick) {
          progressDialog.setMessage(getString(R.string.fetch_location));
          progressDialog.show();
          currentLocation = location;
          latLng = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
          callback(latLng);
        }
        buttonClick = false;
      }
    });

    // setting current location if location is not null
    if (currentLocation != null) {
      LogUtils.d(TAG, "location is not empty");
      latLng = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
      progressDialog.setMessage(getString(R.string.fetch_location));
      progressDialog.show();
      callback(latLng);
    } else {
      progressDialog.cancel();
    }
  }

  /**
   * The body runs only when mapFragment is null; init assigns it before any onResume.
   */
  private void setUpMapIfNeeded() {
    if (mapFragment == null) {
      mapFragment = ((SupportMapFragment) getSupportFragmentManager()
          .findFragmentById(R.id.map));
      mapFragment.getMapAsync(LocationWithMapsActivity.this);
      if (mapFragment != null) {
        mapFragment.getMapAsync(LocationWithMapsActivity.this);
      }
    }
  }

  @Override
  public void onConnectionFailed(ConnectionResult connectionResult) {
    LogUtils.e(TAG, "Google Places API connection failed with error code: " + connectionResult.c());
  }

  @Override
  public void onConnected(Bundle bundle) {
    LogUtils.d(TAG, "googleApiClient has established a connection");
  }

  @Override
  public void onConnectionSuspended(int i) {
    LogUtils.d(TAG, "googleApiClient has suspended the connection");
  }

  /**
   * Builds the client with the location API and two Places APIs, with this activity as its
   * connection callbacks. It then checks the device location settings for a high-accuracy request.
   */
  private void setGoogleApiClient() {
    mGoogleApiClient = new GoogleApiClient.Builder(this)
        .addApi(LocationServices.a)
        .addApi(Places.a)
        .addApi(Places.b)
        .addConnectionCallbacks((GoogleApiClient.ConnectionCallbacks) this)
        .addOnConnectionFailedListener((GoogleApiClient.OnConnectionFailedListener) this)
        .b();

    mGoogleApiClient.e();

    LocationRequest locationRequest = LocationRequest.a();
    locationRequest.a(LocationRequest.PRIORITY_HIGH_ACCURACY);
    locationRequest.a(30 * 1000L);
    locationRequest.b(5 * 1000L);

    LocationSettingsRequest.Builder builder
        = new LocationSettingsRequest.Builder()
        .addLocationRequest(locationRequest);

    builder.a(true);

    PendingResult<LocationSettingsResult> result =
        LocationServices.d
            .checkLocationSettings(mGoogleApiClient, builder.a());
    result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
      @Override
      public void onResult(LocationSettingsResult result) {
        final Status status = result.b();
        result.a();
        // Only RESOLUTION_REQUIRED is handled: it shows the system dialog with request code 300,
        // which onActivityResult watches. All other statuses are ignored.
        switch (status.e()) {
          case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
            // Location Settings are not satisfied. But could be fixed by showing the user
            // a dialog.
            try {
              // Show the dialog and check the result in onActivityResult().
              status.startResolutionForResult(activity, 300);
            } catch (IntentSender.SendIntentException e) {
              // Ignore the error.
            }
            break;
        }
      }
    });
  }

  /**
   * If the user declines the settings dialog started with request code 300, the activity finishes
   * without setting any result.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode != Activity.RESULT_OK) {
      if (requestCode == 300) {
        LocationWithMapsActivity.this.finish();
      }
    }
  }

  /**
   * Passes an empty address so that setMarker builds the coordinate text. It then closes the
   * dialog that its caller opened.
   */
  private void callback(LatLng point) {
    setMarker(point, "");
    progressDialog.cancel();
  }

  /**
   * Always reports RESULT_OK, so the caller must read isSaveSuccessful rather than the result code
   * to tell a save from a cancel.
   */
  @Override
  public void onBackPressed() {
    Intent intent = new Intent();
    intent.putExtra("isSaveSuccessful", false);
    setResult(RESULT_OK, intent);
    finish();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The client is reconnected on every resume, because onStop disconnects it when it is
    // connected.
    mGoogleApiClient.e();
    setUpMapIfNeeded();
  }

  @Override
  protected void onPause() {
    super.onPause();
  }

  @Override
  protected void onStop() {
    super.onStop();
    if (mGoogleApiClient != null && mGoogleApiClient.j()) {
      mGoogleApiClient.g();
    }
  }

  @Override
  protected void onDestroy() {
    // Closes the Realm instance that iAnswerDataOperation was built with in init, so no save can
    // run after this.
    realm.close();
    super.onDestroy();
  }
}
