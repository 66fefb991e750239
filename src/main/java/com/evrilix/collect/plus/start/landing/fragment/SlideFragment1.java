/*
 * Shows the first landing slide. onCreateView inflates the shared single-message layout and binds
 * its image and text views. onViewCreated then sets the laptop picture and the message about
 * building surveys, which works only after binding has filled the fields.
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
 * First Slide Page on Landing Activity basically for users
 */

public class SlideFragment1 extends Fragment {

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

    // attachToRoot is false because the pager's container attaches the returned view itself.
    View view = inflater.inflate(R.layout.fragment_slide, container, false);
    // Binding fills splashImageView and splashMessage; initialize would hit null fields without
    // this step.
    ButterKnife.bind(this, view);

    // Registers this fragment to take part in the host's options-menu callbacks.
    setHasOptionsMenu(true);

    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Runs after onCreateView has returned, so the bound views exist when their content is set.
    initialize();
  }

  private void initialize() {
    splashImageView.setImageResource(R.drawable.ic_laptop_01);
    splashMessage.setText(R.string.build_survey_on_collect_website);
  }
}
