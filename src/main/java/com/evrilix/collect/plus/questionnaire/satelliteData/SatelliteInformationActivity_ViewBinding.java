/*
 * ButterKnife binder that connects the satellite activity's bound fields and its learn-more click
 * handler to views found under a root view, and later clears them. The one-argument constructor
 * uses the window's decor view as that root. Each field lookup throws if its view is missing or
 * has the wrong type. The click listener forwards to onLearnMoreClick. unbind nulls every bound
 * field, detaches the listener, and may run only once per binder.
 */
package com.evrilix.collect.plus.questionnaire.satelliteData;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;

public class SatelliteInformationActivity_ViewBinding implements Unbinder {
  private SatelliteInformationActivity target;

  /**
   * Holds the learn-more button so unbind can remove its click listener.
   */
  private View view2131296722;

  public SatelliteInformationActivity_ViewBinding(SatelliteInformationActivity target) {
    // The decor view is the window's top view, so every id in the content layout can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  public SatelliteInformationActivity_ViewBinding(final SatelliteInformationActivity target,
                                                  View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the exception thrown when the id is missing or the view
    // is not a Toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitleTextView = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field "
                                                                                      + "'toolbarTitleTextView'",
                                                                        TextView.class);
    target.satelliteUsedTextView =
        Utils.findRequiredViewAsType(source, R.id.satellite_used_textView, "field 'satelliteUsedTextView'",
            TextView.class);
    target.satelliteVisibleTextView =
        Utils.findRequiredViewAsType(source, R.id.satellite_visible_textView, "field "
                                                                             + "'satelliteVisibleTextView'",
                                                               TextView.class);
    target.satelliteImageView = Utils.findRequiredViewAsType(source, R.id.satellite_imageView, "field 'satelliteImageView'",
                                    ImageView.class);
    view = Utils.findRequiredView(source, R.id.learn_more_button, "method 'onLearnMoreClick'");
    view2131296722 = view;
    // The debouncing listener drops repeat clicks that come before the next frame, so a burst of
    // taps opens the help page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLearnMoreClick();
      }
    });
  }

  @Override
  public void unbind() {
    SatelliteInformationActivity target = this.target;
    // A second unbind fails fast instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call hits the check above.
    this.target = null;

    target.toolbar = null;
    target.toolbarTitleTextView = null;
    target.satelliteUsedTextView = null;
    target.satelliteVisibleTextView = null;
    target.satelliteImageView = null;

    view2131296722.setOnClickListener(null);
    view2131296722 = null;
  }
}
