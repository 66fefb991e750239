/*
 * Wires a ManagerHolder to its row layout. The constructor looks up each view by id into the
 * holder's fields and makes a tap on the device layout call navigateToUserActivity; unbind
 * reverses both.
 */
package com.evrilix.collect.plus.start.teamManagement.exploreTeams.managersFragment.managerHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.util.CircleImageView;

public class ManagerHolder_ViewBinding implements Unbinder {

  private ManagerHolder target;

  private View deviceLayout;

  public ManagerHolder_ViewBinding(ManagerHolder target, View source) {
    this.target = target;

    // A missing view, or one of another type, makes the lookup throw; the quoted text names the
    // field in that message.
    target.fullNameTextView = Utils.findRequiredViewAsType(source, R.id.full_name_textView, "field 'fullNameTextView'", TextView.class);
    target.phoneTextView = Utils.findRequiredViewAsType(source, R.id.phone_textView, "field 'phoneTextView'", TextView.class);
    target.userImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'userImage'", CircleImageView.class);
    target.removeUserTextView = Utils.findRequiredViewAsType(source, R.id.remove_user, "field 'removeUserTextView'", TextView.class);
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
    View view = Utils.findRequiredView(source, R.id.device_layout, "method 'navigateToUserActivity'");
    deviceLayout = view;
    // The debouncing listener drops clicks that arrive in quick succession, so one tap opens one
    // dashboard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.navigateToUserActivity();
      }
    });
  }

  @Override
  public void unbind() {
    ManagerHolder target = this.target;
    // A second unbind fails here rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fullNameTextView = null;
    target.phoneTextView = null;
    target.userImage = null;
    target.removeUserTextView = null;
    target.separator = null;

    // Detaching the listener keeps the view from calling back into the released holder.
    deviceLayout.setOnClickListener(null);
    deviceLayout = null;
  }
}
