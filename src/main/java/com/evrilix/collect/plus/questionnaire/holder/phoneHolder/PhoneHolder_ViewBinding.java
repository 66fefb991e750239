/*
 * Binds the phone holder's parent layout on top of the date holder bindings, and on unbind clears
 * that field before the parent unbind clears its own.
 */
package com.evrilix.collect.plus.questionnaire.holder.phoneHolder;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.questionnaire.holder.dateHolder.DateHolder_ViewBinding;

public class PhoneHolder_ViewBinding extends DateHolder_ViewBinding {
  private PhoneHolder target;

  public PhoneHolder_ViewBinding(PhoneHolder target, View source) {
    super(target, source);

    this.target = target;

    target.subjectiveParentLayout = Utils.findRequiredViewAsType(source, R.id.question_holder_parent_layout, "field 'subjectiveParentLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PhoneHolder target = this.target;
    // Unbind is single use: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subjectiveParentLayout = null;

    super.unbind();
  }
}
