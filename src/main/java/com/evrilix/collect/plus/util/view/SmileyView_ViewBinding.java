/*
 * Binds SmileyView's image and text fields to views in a given source and nulls them on unbind().
 */
package com.evrilix.collect.plus.util.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;

public class SmileyView_ViewBinding implements Unbinder {
  private SmileyView target;

  /**
   * The view itself is the source, because init() inflates the layout straight into the
   * SmileyView.
   */
  public SmileyView_ViewBinding(SmileyView target) {
    this(target, target);
  }

  public SmileyView_ViewBinding(SmileyView target, View source) {
    this.target = target;

    target.smileyImageView = Utils.findRequiredViewAsType(source, R.id.smiley_imageView, "field 'smileyImageView'", ImageView.class);
    target.smileyTextView = Utils.findRequiredViewAsType(source, R.id.smiley_textView, "field 'smileyTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SmileyView target = this.target;
    // A second unbind() throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smileyImageView = null;
    target.smileyTextView = null;
  }
}
