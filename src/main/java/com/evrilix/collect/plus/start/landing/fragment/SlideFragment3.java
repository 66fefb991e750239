/*
 * Shows the third landing slide using the same two-message layout as the second slide.
 * onCreateView inflates it and binds the four views, and sets no content. onViewCreated then sets
 * the cloud picture, the sync message, the data-safety message and the lock icon. Because content
 * is set only in initialize, the views appear empty until onViewCreated runs.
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
 * Third Slide Page on Landing Activity basically for users
 */

public class SlideFragment3 extends Fragment {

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

    // Reuses the two-message layout, so this slide needs the same four ids as SlideFragment2.
    View view = inflater.inflate(R.layout.fragment_slide_two, container, false);
    // Fills the four fields that initialize writes to.
    ButterKnife.bind(this, view);

    setHasOptionsMenu(true);

    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Runs once the view exists, so the bound fields are set.
    initialize();
  }

  private void initialize() {
    // Pairs the data-safety message with the lock icon as the secondary line.
    secondarySplashMessage.setText(R.string.your_data_is_safe);
    splashMessage.setText(R.string.sync_your_data_whenever_you_go_online);
    splashImageView.setImageResource(R.drawable.ic_cloud_03);
    secondaryImage.setImageResource(R.drawable.ic_lock);
  }
}
