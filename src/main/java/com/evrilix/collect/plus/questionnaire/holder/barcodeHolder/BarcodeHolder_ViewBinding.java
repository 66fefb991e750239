/*
 * Binds the barcode row's parent layout on top of the date-holder bindings and clears it on
 * unbind.
 */
package com.evrilix.collect.plus.questionnaire.holder.barcodeHolder;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.questionnaire.holder.dateHolder.DateHolder_ViewBinding;

public class BarcodeHolder_ViewBinding extends DateHolder_ViewBinding {
  private BarcodeHolder target;

  public BarcodeHolder_ViewBinding(BarcodeHolder target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the row layout has no view with this id, or if that view is not a LinearLayout.
    target.subjectiveParentLayout = Utils.findRequiredViewAsType(source, R.id.question_holder_parent_layout, "field 'subjectiveParentLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BarcodeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subjectiveParentLayout = null;

    // Called last, so the date-holder fields are released after this class's field.
    super.unbind();
  }
}
