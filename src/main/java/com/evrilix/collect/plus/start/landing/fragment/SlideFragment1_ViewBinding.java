/*
 * Assigns SlideFragment1's two view fields from a given root view, and clears them in unbind. Each
 * lookup throws if its id is missing or has the wrong type. A second unbind throws because target
 * is already null.
 */
package com.evrilix.collect.plus.start.landing.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;

public class SlideFragment1_ViewBinding implements Unbinder {
  private SlideFragment1 target;

  public SlideFragment1_ViewBinding(SlideFragment1 target, View source) {
    this.target = target;

    target.splashImageView = Utils.findRequiredViewAsType(source, R.id.imageview_fragment_slide, "field 'splashImageView'", ImageView.class);
    target.splashMessage = Utils.findRequiredViewAsType(source, R.id.splash_message, "field 'splashMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    SlideFragment1 target = this.target;
    // Guards against a second unbind after the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splashImageView = null;
    target.splashMessage = null;
  }
}
