package com.google.android.gms.location.places.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.AutocompletePredictionBuffer;
import com.google.android.gms.location.places.PlaceBuffer;
import com.google.android.gms.location.places.Places;

/**
 * Stand-in for the Play services place search box: a search icon and a text field in a
 * LinearLayout. On the search key the typed text is looked up among the places this device knows (see
 * GeoDataApi), and the first place found goes to the listener.
 */
public class PlaceAutocompleteFragment extends Fragment {
  private PlaceSelectionListener listener;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    LinearLayout layout = new LinearLayout(inflater.getContext());
    layout.setOrientation(LinearLayout.HORIZONTAL);
    ImageView icon = new ImageView(inflater.getContext());
    icon.setImageResource(android.R.drawable.ic_menu_search);
    layout.addView(icon);
    final EditText input = new EditText(inflater.getContext());
    input.setHint("Search");
    input.setSingleLine(true);
    input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    input.setOnEditorActionListener((view, actionId, event) -> {
      if (actionId == EditorInfo.IME_ACTION_SEARCH
          || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
        search(input.getText().toString());
        return true;
      }
      return false;
    });
    layout.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    return layout;
  }

  public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
    this.listener = listener;
  }

  private void search(String query) {
    if (listener == null || query.trim().isEmpty()) {
      return;
    }
    GoogleApiClient client = new GoogleApiClient.Builder(getActivity()).addApi(Places.GEO_DATA_API).build();
    AutocompletePredictionBuffer predictions =
        Places.GeoDataApi.getAutocompletePredictions(client, query, null, null).await();
    if (!predictions.getStatus().isSuccess() || predictions.getCount() == 0) {
      listener.onError(predictions.getStatus().isSuccess() ? new Status(13, "No place found") : predictions.getStatus());
      return;
    }
    PlaceBuffer places = Places.GeoDataApi.getPlaceById(client, predictions.get(0).getPlaceId()).await();
    listener.onPlaceSelected(places.get(0));
  }
}
