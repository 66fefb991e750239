/*
 * Wires the activity's views and close-button click by finding them in a source view and assigning
 * them to the activity's fields, then undoes all of it in unbind. The close button view is kept so
 * unbind can remove its listener.
 */
package com.evrilix.collect.plus.util.fullScreenImage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;

/**
 * Binds the views and the close button click of {@link FullScreenImageViewActivity}
 * and clears them again in unbind().
 */

public class FullScreenImageViewActivity_ViewBinding implements Unbinder {
  private FullScreenImageViewActivity target;

  private View closeImageViewButton;

  public FullScreenImageViewActivity_ViewBinding(FullScreenImageViewActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FullScreenImageViewActivity_ViewBinding(final FullScreenImageViewActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming this field and method if the layout lacks the close view.
    view = Utils.findRequiredView(source, R.id.close_image_view, "field 'closeImageView' and method 'onCloseButtonClicked'");
    target.closeImageView = Utils.castView(view, R.id.close_image_view, "field 'closeImageView'", ImageView.class);
    closeImageViewButton = view;
    // The debouncing listener drops rapid repeat clicks before calling the activity's close
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseButtonClicked();
      }
    });
    target.fullScreenImageView = Utils.findRequiredViewAsType(source, R.id.full_screen_image_view, "field 'fullScreenImageView'", ImageView.class);
    target.imagePreviewUnavailable = Utils.findRequiredViewAsType(source, R.id.image_preview_unavailable_textView, "field 'imagePreviewUnavailable'", TextView.class);
  }

  @Override
  public void unbind() {
    FullScreenImageViewActivity target = this.target;
    // The target is set to null on the first unbind, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeImageView = null;
    target.fullScreenImageView = null;
    target.imagePreviewUnavailable = null;

    closeImageViewButton.setOnClickListener(null);
    closeImageViewButton = null;
  }
}
