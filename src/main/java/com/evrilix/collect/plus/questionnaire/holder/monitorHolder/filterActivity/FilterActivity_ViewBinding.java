/*
 * Attaches FilterActivity's toolbar, title, list, empty-state layout and apply button by view id,
 * and wires the button's click to onApplyFilterClicked; unbind reverses this.
 */
package com.evrilix.collect.plus.questionnaire.holder.monitorHolder.filterActivity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;

public class FilterActivity_ViewBinding implements Unbinder {
  private FilterActivity target;

  private View view2131296335;

  public FilterActivity_ViewBinding(FilterActivity target) {
    // Without an explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FilterActivity_ViewBinding(final FilterActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, so layout mismatches
    // fail at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitleTextView = Utils.findRequiredViewAsType(source, R.id.title_toolbar_response, "field 'toolbarTitleTextView'", TextView.class);
    target.filterRecyclerView = Utils.findRequiredViewAsType(source, R.id.filter_recycler_view, "field 'filterRecyclerView'", RecyclerView.class);
    target.noFilterLayout = Utils.findRequiredViewAsType(source, R.id.no_filter_layout, "field 'noFilterLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.apply_filters, "field 'applyFiltersButton' and method 'onApplyFilterClicked'");
    target.applyFiltersButton = Utils.castView(view, R.id.apply_filters, "field 'applyFiltersButton'", Button.class);
    // Kept so unbind can remove the click listener from the same view.
    view2131296335 = view;
    // ButterKnife's DebouncingOnClickListener drops a further click that arrives before the
    // previous one has been handled, limiting double submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onApplyFilterClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FilterActivity target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitleTextView = null;
    target.filterRecyclerView = null;
    target.noFilterLayout = null;
    target.applyFiltersButton = null;

    // Detaching the listener stops a late click from calling into the released activity.
    view2131296335.setOnClickListener(null);
    view2131296335 = null;
  }
}
