/*
 * Copies five views from an inflated layout into SCAlertDialogBuilder's @BindView fields and
 * clears them again on unbind(). SCAlertDialogBuilder.build() triggers the constructor through
 * ButterKnife.bind.
 */
package com.evrilix.collect.plus.util.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;

public class SCAlertDialogBuilder_ViewBinding implements Unbinder {
  private SCAlertDialogBuilder target;

  public SCAlertDialogBuilder_ViewBinding(final SCAlertDialogBuilder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or has another view type. Both sc_dialog
    // and sc_dialog_neutral therefore need all five ids.
    target.titleTextView =
        Utils.findRequiredViewAsType(source, R.id.title_textView, "field 'titleTextView'", TextView.class);
    target.messageTextView =
        Utils.findRequiredViewAsType(source, R.id.description_textView, "field 'messageTextView'", TextView.class);
    target.positiveButton =
        Utils.findRequiredViewAsType(source, R.id.button_positive, "field 'positiveButton'", Button.class);
    target.negativeButton =
        Utils.findRequiredViewAsType(source, R.id.button_negative, "field 'negativeButton'", Button.class);
    target.secondaryTextView =
        Utils.findRequiredViewAsType(source, R.id.secondary_textView, "field 'secondaryTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SCAlertDialogBuilder target = this.target;
    // A second unbind() throws. The target reference is dropped before its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.messageTextView = null;
    target.positiveButton = null;
    target.negativeButton = null;
    target.secondaryTextView = null;
  }
}
