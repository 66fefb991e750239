/*
 * Binds an AudioHolder's input text view and parent layout from the row view, and routes debounced
 * clicks on that layout to onParentLayoutClicked. The constructor calls super first so the
 * question-holder bindings exist, then throws if either id is missing. unbind reverses the work
 * once; a second call throws because target is already null.
 */
package com.evrilix.collect.plus.questionnaire.holder.audioHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.QuestionHolder_ViewBinding;

public class AudioHolder_ViewBinding extends QuestionHolder_ViewBinding {
  private AudioHolder target;

  private View questionHolderParentLayout;

  public AudioHolder_ViewBinding(final AudioHolder target, View source) {
    super(target, source);

    this.target = target;

    target.questionInputTextView = Utils.findRequiredViewAsType(source, R.id.textview_audio_question_input, "field 'questionInputTextView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.question_holder_parent_layout, "method 'onParentLayoutClicked'");
    // Kept in a field so unbind can detach the click listener from the same view.
    questionHolderParentLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onParentLayoutClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AudioHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionInputTextView = null;

    questionHolderParentLayout.setOnClickListener(null);
    questionHolderParentLayout = null;

    // Parent bindings are cleared only after this class has released its own fields.
    super.unbind();
  }
}
