/*
 * Assigns SlideFragment3's four view fields from a root view and clears them in unbind. A missing
 * or wrongly typed view makes construction throw with the field name in the message. unbind clears
 * the target before the fields, so a second call throws IllegalStateException.
 */
package com.evrilix.collect.plus.start.landing.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;

public class SlideFragment3_ViewBinding implements Unbinder {
  private SlideFragment3 target;

  public SlideFragment3_ViewBinding(SlideFragment3 target, View source) {
    this.target = target;

    // Requires the ids from the two-message layout that SlideFragment3 inflates.
    target.splashImageView = Utils.findRequiredViewAsType(source, R.id.imageview_fragment_slide, "field 'splashImageView'", ImageView.class);
    target.splashMessage = Utils.findRequiredViewAsType(source, R.id.splash_message, "field 'splashMessage'", TextView.class);
    target.secondarySplashMessage = Utils.findRequiredViewAsType(source, R.id.secondary_splash_message, "field 'secondarySplashMessage'", TextView.class);
    target.secondaryImage = Utils.findRequiredViewAsType(source, R.id.secondary_image, "field 'secondaryImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    SlideFragment3 target = this.target;
    // Prevents unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splashImageView = null;
    target.splashMessage = null;
    target.secondarySplashMessage = null;
    target.secondaryImage = null;
  }
}
