/*
 * Connects a TextHolder to its row layout by sending debounced clicks on the question parent
 * layout to onCardClick. The parent binding's views are bound first and released last.
 */
package com.evrilix.collect.plus.questionnaire.holder.textHolder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.questionnaire.holder.subjectiveHolder.SubjectiveHolder_ViewBinding;

public class TextHolder_ViewBinding extends SubjectiveHolder_ViewBinding {

  private TextHolder target;
  private View cardClickView;

  public TextHolder_ViewBinding(TextHolder target, View source) {
    super(target, source);
    this.target = target;
    View cardClickView;
    // Fails fast if the layout has no view with this id; the string names the target for the error
    // message.
    cardClickView = Utils.findRequiredView(source, R.id.question_holder_parent_layout, "method 'onCardClick'");
    this.cardClickView = cardClickView;
    cardClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCardClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws instead of clearing the listener twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;

    // Removing the listener stops later clicks from reaching a holder that has been unbound.
    cardClickView.setOnClickListener(null);
    cardClickView = null;

    super.unbind();
  }
}
