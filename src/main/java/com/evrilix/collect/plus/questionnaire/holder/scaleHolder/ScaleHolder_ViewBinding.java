/*
 * Looks up the five views ScaleHolder displays by id in the given root view and assigns them to
 * its fields, then sets those fields back to null on unbind. The constructor must run first, and
 * unbind can be called only once.
 */
package com.evrilix.collect.plus.questionnaire.holder.scaleHolder;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.QuestionHolder_ViewBinding;

public class ScaleHolder_ViewBinding extends QuestionHolder_ViewBinding {
  private ScaleHolder target;

  public ScaleHolder_ViewBinding(ScaleHolder target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails at once if the id is absent or the view is of another type, and the quoted
    // field name goes into that error.
    target.questionInputTextView = Utils.findRequiredViewAsType(source, R.id.textview_numerical_question_input, "field 'questionInputTextView'", TextView.class);
    target.mSeekBarView = Utils.findRequiredViewAsType(source, R.id.question_input_seekbar, "field 'mSeekBarView'", SeekBar.class);
    target.minLimitSeekBarTextView = Utils.findRequiredViewAsType(source, R.id.scale_question_min_limit_textView, "field 'minLimitSeekBarTextView'", TextView.class);
    target.maxLimitSeekBarTextView = Utils.findRequiredViewAsType(source, R.id.scale_question_max_limit_textView, "field 'maxLimitSeekBarTextView'", TextView.class);
    target.mSeekBarThumbTextView = Utils.findRequiredViewAsType(source, R.id.scale_question_thumb_textView, "field 'mSeekBarThumbTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ScaleHolder target = this.target;
    // Setting target to null marks the binding as used, so a second unbind throws instead of
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionInputTextView = null;
    target.mSeekBarView = null;
    target.minLimitSeekBarTextView = null;
    target.maxLimitSeekBarTextView = null;
    target.mSeekBarThumbTextView = null;

    super.unbind();
  }
}
