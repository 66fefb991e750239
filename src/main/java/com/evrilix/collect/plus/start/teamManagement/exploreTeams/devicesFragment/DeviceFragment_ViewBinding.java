/*
 * Connects DeviceFragment's view fields and two click handlers to its layout, and undoes that on
 * unbind. The constructor looks up each view by id. The findRequired lookups fail when a view is
 * missing, and castView fails when a view has the wrong type. Clicks go through
 * DebouncingOnClickListener, so rapid repeated taps are collapsed before onCancelSearchClicked or
 * onAddNewDeviceButtonClicked runs. unbind() nulls every bound field and detaches both listeners;
 * a second call throws instead of running twice.
 */
package com.evrilix.collect.plus.start.teamManagement.exploreTeams.devicesFragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;

public class DeviceFragment_ViewBinding implements Unbinder {
  private DeviceFragment target;

  /**
   * Kept so unbind() can detach the cancel-search click listener.
   */
  private View cancelSearchView;

  /**
   * Kept so unbind() can detach the add-button listener; the button itself is not stored on the
   * fragment.
   */
  private View addNewDeviceView;

  public DeviceFragment_ViewBinding(final DeviceFragment target, View source) {
    this.target = target;

    View view;
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.search_editText, "field 'searchEditText'", EditText.class);
    target.deviceRecyclerView = Utils.findRequiredViewAsType(source, R.id.device_recycler_view_list, "field 'deviceRecyclerView'", RecyclerView.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progressLayout'", LinearLayout.class);
    target.noDevicesLayout = Utils.findRequiredViewAsType(source, R.id.no_devices_layout, "field 'noDevicesLayout'", LinearLayout.class);
    // One lookup serves both the field and its click handler.
    view = Utils.findRequiredView(source, R.id.cancel_search_imageView, "field 'cancelSearchImageView' and method 'onCancelSearchClicked'");
    target.cancelSearchImageView = Utils.castView(view, R.id.cancel_search_imageView, "field 'cancelSearchImageView'", ImageView.class);
    cancelSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelSearchClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_new_device_button, "method 'onAddNewDeviceButtonClicked'");
    addNewDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddNewDeviceButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DeviceFragment target = this.target;
    // A null target means unbind() already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEditText = null;
    target.deviceRecyclerView = null;
    target.progressLayout = null;
    target.noDevicesLayout = null;
    target.cancelSearchImageView = null;

    cancelSearchView.setOnClickListener(null);
    cancelSearchView = null;
    addNewDeviceView.setOnClickListener(null);
    addNewDeviceView = null;
  }
}
