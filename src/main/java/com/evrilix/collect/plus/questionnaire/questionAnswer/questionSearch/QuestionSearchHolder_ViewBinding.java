/*
 * Connects a QuestionSearchHolder to its row views and later releases them. The constructor finds
 * each required view by id and casts it, failing if a view is missing or has the wrong type. It
 * also attaches a debounced click listener to the row layout, which calls onQuestionLayoutClicked.
 * unbind clears the holder's view fields and removes the listener.
 */
package com.evrilix.collect.plus.questionnaire.questionAnswer.questionSearch;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;

public class QuestionSearchHolder_ViewBinding implements Unbinder {
  private QuestionSearchHolder target;

  /**
   * Kept so unbind can still reach the row layout and detach its click listener after the holder's
   * field is nulled.
   */
  private View questionLayoutView;

  public QuestionSearchHolder_ViewBinding(final QuestionSearchHolder target, View source) {
    this.target = target;

    View view;
    target.questionNumberTextView = Utils.findRequiredViewAsType(source, R.id.question_number_textView, "field 'questionNumberTextView'", TextView.class);
    target.questionTitleTextView = Utils.findRequiredViewAsType(source, R.id.question_title_textView, "field 'questionTitleTextView'", TextView.class);
    target.questionTypeTextView = Utils.findRequiredViewAsType(source, R.id.question_type_textView, "field 'questionTypeTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.question_layout, "field 'questionLayout' and method 'onQuestionLayoutClicked'");
    target.questionLayout = Utils.castView(view, R.id.question_layout, "field 'questionLayout'", RelativeLayout.class);
    questionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQuestionLayoutClicked();
      }
    });
  }

  @Override
  public void unbind() {
    QuestionSearchHolder target = this.target;
    // The target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionNumberTextView = null;
    target.questionTitleTextView = null;
    target.questionTypeTextView = null;
    target.questionLayout = null;

    questionLayoutView.setOnClickListener(null);
    questionLayoutView = null;
  }
}
