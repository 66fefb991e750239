/*
 * Sets the holder's three view fields to views found by id in the row, and routes taps on the
 * option layout to onOptionClick through ButterKnife's debouncing listener, which drops rapid
 * repeat clicks; unbind undoes all of this.
 */
package com.evrilix.collect.plus.questionnaire.holder.filterHolder.filterEntitiesItemHolder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;

public class FilterEntitiesItemHolder_ViewBinding implements Unbinder {
  private FilterEntitiesItemHolder target;

  private View optionItemLayoutView;

  public FilterEntitiesItemHolder_ViewBinding(final FilterEntitiesItemHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the description names both
    // the field and the click method, so the error says which binding failed.
    view = Utils.findRequiredView(source, R.id.option_item_layout, "field 'optionCardView' and method 'onOptionClick'");
    target.optionCardView = Utils.castView(view, R.id.option_item_layout, "field 'optionCardView'", LinearLayout.class);
    // Kept so that unbind can detach the click listener from this same view.
    optionItemLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOptionClick();
      }
    });
    target.optionOrderTextView = Utils.findRequiredViewAsType(source, R.id.option_item_order_textview, "field 'optionOrderTextView'", TextView.class);
    target.optionTextView = Utils.findRequiredViewAsType(source, R.id.option_item_textview, "field 'optionTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    FilterEntitiesItemHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.optionCardView = null;
    target.optionOrderTextView = null;
    target.optionTextView = null;

    optionItemLayoutView.setOnClickListener(null);
    optionItemLayoutView = null;
  }
}
