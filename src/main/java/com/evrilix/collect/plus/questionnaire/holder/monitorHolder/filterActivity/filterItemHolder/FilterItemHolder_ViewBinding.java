/*
 * Connects FilterItemHolder's annotated fields and click handlers to views in the row layout, and
 * undoes those links on unbind. The constructor finds the title and tag views and attaches
 * debouncing listeners: a tap on the tag calls removeTagText, and a tap on the card calls
 * onCardClick. unbind may run only once; it detaches both listeners and nulls every reference it
 * set.
 */
package com.evrilix.collect.plus.questionnaire.holder.monitorHolder.filterActivity.filterItemHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;

public class FilterItemHolder_ViewBinding implements Unbinder {
  private FilterItemHolder target;

  /**
   * Kept only so that unbind can detach this view's click listener.
   */
  private View tagTextViewSource;

  private View cardViewSource;

  public FilterItemHolder_ViewBinding(final FilterItemHolder target, View source) {
    this.target = target;

    View view;
    target.filterTitleTextView = Utils.findRequiredViewAsType(source, R.id.filter_title_textView, "field 'filterTitleTextView'", TextView.class);
    // The tag view is both a bound field and a click source, so it is looked up once and the same
    // view is used for both roles.
    view = Utils.findRequiredView(source, R.id.tag_textView, "field 'tagTextView' and method 'removeTagText'");
    target.tagTextView = Utils.castView(view, R.id.tag_textView, "field 'tagTextView'", TextView.class);
    tagTextViewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removeTagText();
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_item_cardView, "method 'onCardClick'");
    cardViewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardClick();
      }
    });
  }

  @Override
  public void unbind() {
    FilterItemHolder target = this.target;
    // target is nulled on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterTitleTextView = null;
    target.tagTextView = null;

    tagTextViewSource.setOnClickListener(null);
    tagTextViewSource = null;
    cardViewSource.setOnClickListener(null);
    cardViewSource = null;
  }
}
