/*
 * Assigns SlideFragment4's image and message fields from a root view and clears them in unbind.
 * Either lookup throws if its view is missing or has the wrong type. A second unbind throws
 * because the target is already null.
 */
package com.evrilix.collect.plus.start.landing.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;

public class SlideFragment4_ViewBinding implements Unbinder {
  private SlideFragment4 target;

  public SlideFragment4_ViewBinding(SlideFragment4 target, View source) {
    this.target = target;

    // Requires the ids from the single-message layout that SlideFragment4 inflates.
    target.splashImageView = Utils.findRequiredViewAsType(source, R.id.imageview_fragment_slide, "field 'splashImageView'", ImageView.class);
    target.splashMessage = Utils.findRequiredViewAsType(source, R.id.splash_message, "field 'splashMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    SlideFragment4 target = this.target;
    // Stops a second unbind on an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splashImageView = null;
    target.splashMessage = null;
  }
}
