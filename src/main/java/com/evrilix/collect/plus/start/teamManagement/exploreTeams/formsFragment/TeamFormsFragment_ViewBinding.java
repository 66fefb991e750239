/*
 * Connects the TeamFormsFragment's search, list, progress, empty and cancel views to its fields
 * and routes cancel clicks to onCancelSearchClicked. unbind clears them again.
 */
package com.evrilix.collect.plus.start.teamManagement.exploreTeams.formsFragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;

public class TeamFormsFragment_ViewBinding implements Unbinder {
  private TeamFormsFragment target;

  private View view2131296399;

  public TeamFormsFragment_ViewBinding(final TeamFormsFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception if the layout lacks the id or the view has a different
    // type.
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.search_editText, "field 'searchEditText'", EditText.class);
    target.formsRecyclerView = Utils.findRequiredViewAsType(source, R.id.forms_recycler_view_list, "field 'formsRecyclerView'", RecyclerView.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progressLayout'", LinearLayout.class);
    target.noFormsLayout = Utils.findRequiredViewAsType(source, R.id.no_forms_layout, "field 'noFormsLayout'", LinearLayout.class);
    // The cancel icon is both stored and clickable, so it is found once, cast, and kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.cancel_search_imageView, "field 'cancelSearchImageView' and method 'onCancelSearchClicked'");
    target.cancelSearchImageView = Utils.castView(view, R.id.cancel_search_imageView, "field 'cancelSearchImageView'", ImageView.class);
    view2131296399 = view;
    // Debouncing drops a repeated tap that arrives within the same burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelSearchClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TeamFormsFragment target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEditText = null;
    target.formsRecyclerView = null;
    target.progressLayout = null;
    target.noFormsLayout = null;
    target.cancelSearchImageView = null;

    // Detaching the listener releases its hold on the fragment.
    view2131296399.setOnClickListener(null);
    view2131296399 = null;
  }
}
