/*
 * Shows the fourth landing slide with the single-message layout, a laptop picture and an
 * accurate-data message. A long press on the picture may open the environment settings screen. It
 * does so only when an activity is attached and the build check allows it. The long-press listener
 * is attached in initialize, which runs after the views are bound.
 */
package com.evrilix.collect.plus.start.landing.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.util.ActivityUtils;

/**
 * Fourth Slide Page on Landing Activity basically for users
 */

public class SlideFragment4 extends Fragment {

  //==============================================================================================
  // VIEWS
  //==============================================================================================

  @BindView(R.id.imageview_fragment_slide)
  ImageView splashImageView;

  @BindView(R.id.splash_message)
  TextView splashMessage;

  //==============================================================================================
  // METHODS
  //==============================================================================================

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    // Uses the same single-message layout as SlideFragment1, with only the image and text ids.
    View view = inflater.inflate(R.layout.fragment_slide, container, false);
    // Fills the fields that initialize and the long-press listener use.
    ButterKnife.bind(this, view);

    setHasOptionsMenu(true);

    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initialize();
  }

  private void initialize() {
    splashImageView.setImageResource(R.drawable.ic_laptop_04);
    splashMessage.setText(R.string.see_accurate_data);

    // The listener is attached on every onViewCreated, replacing any earlier one on this view.
    splashImageView.setOnLongClickListener(v -> {

      // Environment settings open only in "local" or "dev2" builds; this build is "prod"
      boolean showEnvironmentSettings = "prod".equalsIgnoreCase("local")
          || "prod".equalsIgnoreCase("dev2");

      // getActivity is null while the fragment is detached, so a long press then does nothing.
      if (getActivity() != null && showEnvironmentSettings) {

        // A new ActivityUtils is built on the current activity for each long press.
        ActivityUtils activityUtils = new ActivityUtils(getActivity());
        activityUtils.navigateToEnvSettingsActivity();
      }
      // Returns true in every case, so the long press counts as handled even when nothing opens.
      return true;
    });
  }
}
