/*
 * Wires a FilterSuggestionViewHolder to its row view: it finds the text view, routes its clicks to
 * onItemClick and loads the background drawable. unbind drops these links so the holder no longer
 * refers to the view.
 */
package com.evrilix.collect.plus.questionnaire.filter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;

public class FilterSuggestionViewHolder_ViewBinding implements Unbinder {
  private FilterSuggestionViewHolder target;

  /**
   * Kept so unbind can remove the click listener after target.text1 has been cleared.
   */
  private View text1View;

  public FilterSuggestionViewHolder_ViewBinding(final FilterSuggestionViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, android.R.id.text1, "field 'text1' and method 'onItemClick'");
    target.text1 = Utils.castView(view, android.R.id.text1, "field 'text1'", TextView.class);
    text1View = view;
    // ButterKnife's debouncing listener drops repeat clicks that come too close together, so a
    // quick double tap selects only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onItemClick();
      }
    });
    Context context = source.getContext();
    // The drawable is resolved from the row view's context, not from the holder.
    target.background = ContextCompat.getDrawable(context, R.drawable.button_pressed_drawable);
  }

  @Override
  public void unbind() {
    FilterSuggestionViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.text1 = null;

    // Removing the listener stops a later click from reaching a holder whose binding has been
    // cleared.
    text1View.setOnClickListener(null);
    text1View = null;
  }
}
