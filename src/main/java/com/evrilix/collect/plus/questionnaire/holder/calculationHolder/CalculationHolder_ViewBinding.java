/*
 * Connects CalculationHolder to its layout. After the parent binding runs, it looks up the input
 * text view and the row's parent layout by id, failing if either is absent. It then sends clicks
 * on that layout to onSubjectiveButtonClick through a debouncing listener that ignores rapid
 * repeat taps. unbind clears these in turn before calling the parent, and a second call throws.
 */
package com.evrilix.collect.plus.questionnaire.holder.calculationHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.questionnaire.holder.questionHolder.QuestionHolder_ViewBinding;

public class CalculationHolder_ViewBinding extends QuestionHolder_ViewBinding {
  /**
   * Set to null by unbind; the null check there depends on it.
   */
  private CalculationHolder target;

  private View viewQuestionHolderParentLayout;

  public CalculationHolder_ViewBinding(final CalculationHolder target, View source) {
    super(target, source);

    this.target = target;

    target.questionInputTextView = Utils.findRequiredViewAsType(source, R.id.textview_numerical_question_input, "field 'questionInputTextView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.question_holder_parent_layout, "method 'onSubjectiveButtonClick'");
    viewQuestionHolderParentLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSubjectiveButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    CalculationHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionInputTextView = null;

    viewQuestionHolderParentLayout.setOnClickListener(null);
    viewQuestionHolderParentLayout = null;

    super.unbind();
  }
}
