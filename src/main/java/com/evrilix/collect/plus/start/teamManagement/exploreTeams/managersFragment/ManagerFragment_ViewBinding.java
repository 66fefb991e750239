/*
 * Binds ManagerFragment's view fields to views found by id in the inflated layout, and routes
 * cancel-icon clicks to onCancelSearchClicked. unbind reverses this by clearing the fields and the
 * click listener, and it can run only once per binding.
 */
package com.evrilix.collect.plus.start.teamManagement.exploreTeams.managersFragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;

public class ManagerFragment_ViewBinding implements Unbinder {
  private ManagerFragment target;

  /**
   * Kept so unbind can detach the click listener after the fragment's own field has been cleared.
   */
  private View cancelSearchView;

  public ManagerFragment_ViewBinding(final ManagerFragment target, View source) {
    this.target = target;

    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.search_editText, "field 'searchEditText'", EditText.class);
    target.deviceRecyclerView = Utils.findRequiredViewAsType(source, R.id.device_recycler_view_list, "field 'deviceRecyclerView'", RecyclerView.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progressLayout'", LinearLayout.class);
    target.noDevicesLayout = Utils.findRequiredViewAsType(source, R.id.no_devices_layout, "field 'noDevicesLayout'", LinearLayout.class);
    // Required lookups throw if the id is absent or the view has the wrong type, with a message
    // built from the given description.
    View cancelSearchImageView = Utils.findRequiredView(source, R.id.cancel_search_imageView, "field 'cancelSearchImageView' and method 'onCancelSearchClicked'");
    target.cancelSearchImageView = Utils.castView(cancelSearchImageView, R.id.cancel_search_imageView, "field 'cancelSearchImageView'", ImageView.class);
    cancelSearchView = cancelSearchImageView;
    // The debouncing listener ignores further clicks that arrive before the current click has been
    // handled.
    cancelSearchImageView.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onCancelSearchClicked();
      }
    });
  }

  @Override public void unbind() {
    ManagerFragment target = this.target;
    // A second unbind finds the target already cleared and throws, so callers must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEditText = null;
    target.deviceRecyclerView = null;
    target.progressLayout = null;
    target.noDevicesLayout = null;
    target.cancelSearchImageView = null;

    cancelSearchView.setOnClickListener(null);
    cancelSearchView = null;
  }
}
