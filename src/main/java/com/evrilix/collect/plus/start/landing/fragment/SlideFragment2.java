/*
 * Shows the second landing slide with a main and a secondary message and image. onCreateView
 * inflates the two-message layout, binds the four views and sets the phone image right away.
 * onViewCreated then fills both texts and both images, setting the phone image again. Binding must
 * come before either step, since the fields stay null until ButterKnife.bind runs.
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

/**
 * Second Slide Page on Landing Activity basically for users
 */

public class SlideFragment2 extends Fragment {

  //==============================================================================================
  // VIEWS
  //==============================================================================================

  @BindView(R.id.imageview_fragment_slide)
  ImageView splashImageView;

  @BindView(R.id.splash_message)
  TextView splashMessage;

  @BindView(R.id.secondary_splash_message)
  TextView secondarySplashMessage;

  @BindView(R.id.secondary_image)
  ImageView secondaryImage;

  //==============================================================================================
  // METHODS
  //==============================================================================================

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    // Uses the two-message layout, which also holds secondary_splash_message and secondary_image.
    View view = inflater.inflate(R.layout.fragment_slide_two, container, false);
    // Fills all four bound fields; both the next line's image call and initialize depend on this.
    ButterKnife.bind(this, view);

    setHasOptionsMenu(true);

    // Sets the main image as soon as the views are bound; initialize later sets the same drawable.
    splashImageView.setImageResource(R.drawable.ic_phone_02);

    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Called after the view exists, so all four bound fields are set.
    initialize();
  }

  private void initialize() {
    // Pairs the offline-use message with the no-wifi icon below the main phone image.
    secondarySplashMessage.setText(R.string.you_dont_even_need_internet);
    splashMessage.setText(R.string.collect_survey_data_on_app);
    splashImageView.setImageResource(R.drawable.ic_phone_02);
    secondaryImage.setImageResource(R.drawable.ic_no_wifi);
  }
}
