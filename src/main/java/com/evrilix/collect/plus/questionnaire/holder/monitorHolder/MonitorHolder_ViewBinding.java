/*
 * Binds MonitorHolder's parent layout field after the date-holder bindings and clears it on
 * unbind. Unbinding twice throws IllegalStateException because the first call nulls the target
 * reference.
 */
package com.evrilix.collect.plus.questionnaire.holder.monitorHolder;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.questionnaire.holder.dateHolder.DateHolder_ViewBinding;

public class MonitorHolder_ViewBinding extends DateHolder_ViewBinding {
  private MonitorHolder target;

  public MonitorHolder_ViewBinding(MonitorHolder target, View source) {
    super(target, source);

    this.target = target;

    // Fails at bind time if the layout lacks this id or the view is not a LinearLayout.
    target.subjectiveParentLayout = Utils.findRequiredViewAsType(source, R.id.question_holder_parent_layout, "field 'subjectiveParentLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MonitorHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subjectiveParentLayout = null;

    super.unbind();
  }
}
