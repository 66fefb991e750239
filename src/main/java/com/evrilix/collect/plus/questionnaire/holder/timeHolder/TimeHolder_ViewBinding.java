/*
 * Attaches a TimeHolder to its row layout by filling its input text view and parent layout, each
 * looked up by id and type-checked. Unbinding clears both fields and then releases the parent
 * binding.
 */
package com.evrilix.collect.plus.questionnaire.holder.timeHolder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.QuestionHolder_ViewBinding;

public class TimeHolder_ViewBinding extends QuestionHolder_ViewBinding {

  private TimeHolder target;

  public TimeHolder_ViewBinding(TimeHolder target, View source) {
    super(target, source);
    this.target = target;
    // Fails fast if the view with this id is missing or is not of the expected class; the string
    // names the field for the error message.
    target.questionInputTextView = Utils.findRequiredViewAsType(source, R.id.textview_time_question_input, "field 'questionInputTextView'", TextView.class);
    target.subjectiveParentLayout = Utils.findRequiredViewAsType(source, R.id.question_holder_parent_layout, "field 'subjectiveParentLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TimeHolder target = this.target;
    // Clearing twice throws, and this.target is nulled before the fields so the error comes before
    // any work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionInputTextView = null;
    target.subjectiveParentLayout = null;
    super.unbind();
  }
}
