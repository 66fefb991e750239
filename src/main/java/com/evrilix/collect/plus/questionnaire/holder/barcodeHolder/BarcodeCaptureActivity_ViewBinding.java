/*
 * Binds the capture button of a BarcodeCaptureActivity and releases it again on unbind.
 */
package com.evrilix.collect.plus.questionnaire.holder.barcodeHolder;

import android.support.design.widget.FloatingActionButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;

public final class BarcodeCaptureActivity_ViewBinding implements Unbinder {
  private BarcodeCaptureActivity target;

  public BarcodeCaptureActivity_ViewBinding(BarcodeCaptureActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BarcodeCaptureActivity_ViewBinding(BarcodeCaptureActivity target, View source) {
    this.target = target;

    target.capture = Utils.findRequiredViewAsType(source, R.id.capture, "field 'capture'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    BarcodeCaptureActivity target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.capture = null;
  }
}
