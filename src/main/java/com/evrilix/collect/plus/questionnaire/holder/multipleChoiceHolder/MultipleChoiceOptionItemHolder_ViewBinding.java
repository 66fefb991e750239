/*
 * Connects a MultipleChoiceOptionItemHolder to its layout. The constructor finds the option layout
 * and two text views in the root view, stores them in the holder's fields, and routes debounced
 * taps on the layout to the holder's onOptionClick; unbind reverses all of this.
 */
package com.evrilix.collect.plus.questionnaire.holder.multipleChoiceHolder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;

public class MultipleChoiceOptionItemHolder_ViewBinding implements Unbinder {
  private MultipleChoiceOptionItemHolder target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was set on.
   */
  private View optionItemLayoutView;

  public MultipleChoiceOptionItemHolder_ViewBinding(final MultipleChoiceOptionItemHolder target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is absent, rather than leaving the holder field null.
    view = Utils.findRequiredView(source, R.id.option_item_layout, "field 'optionCardView' and method 'onOptionClick'");
    target.optionCardView = Utils.castView(view, R.id.option_item_layout, "field 'optionCardView'", LinearLayout.class);
    optionItemLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOptionClick();
      }
    });
    target.optionOrderTextView = Utils.findRequiredViewAsType(source, R.id.option_item_order_textview, "field 'optionOrderTextView'", TextView.class);
    target.optionTextView = Utils.findRequiredViewAsType(source, R.id.option_item_textview, "field 'optionTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    MultipleChoiceOptionItemHolder target = this.target;
    // unbind may run only once; a second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.optionCardView = null;
    target.optionOrderTextView = null;
    target.optionTextView = null;

    // Removing the listener stops taps from reaching a holder whose view fields are now null.
    optionItemLayoutView.setOnClickListener(null);
    optionItemLayoutView = null;
  }
}
