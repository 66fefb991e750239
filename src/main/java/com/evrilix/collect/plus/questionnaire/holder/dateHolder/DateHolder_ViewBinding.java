/*
 * Binds and unbinds DateHolder's two @BindView fields, on top of what the superclass binding
 * handles.
 */
package com.evrilix.collect.plus.questionnaire.holder.dateHolder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.QuestionHolder_ViewBinding;

public class DateHolder_ViewBinding extends QuestionHolder_ViewBinding {
  private DateHolder target;

  public DateHolder_ViewBinding(DateHolder target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup requires the view to exist in source with the given type, and the quoted field
    // name appears in the error when it does not.
    target.questionInputTextView =
      Utils.findRequiredViewAsType(source, R.id.textview_date_question_input, "field 'questionInputTextView'", TextView.class);
    target.subjectiveParentLayout =
      Utils.findRequiredViewAsType(source, R.id.question_holder_parent_layout, "field 'subjectiveParentLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DateHolder target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionInputTextView = null;
    target.subjectiveParentLayout = null;

    // This class's own fields are cleared before the superclass unbinds its fields.
    super.unbind();
  }
}
