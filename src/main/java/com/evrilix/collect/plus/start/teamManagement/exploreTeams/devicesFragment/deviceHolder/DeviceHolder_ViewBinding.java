/*
 * Connects the DeviceHolder's layout views to its fields and routes their clicks to its handlers.
 * unbind reverses this. The two clickable views are kept in fields so that unbind can detach their
 * listeners.
 */
package com.evrilix.collect.plus.start.teamManagement.exploreTeams.devicesFragment.deviceHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.util.CircleImageView;

public class DeviceHolder_ViewBinding implements Unbinder {
  private DeviceHolder target;

  private View view2131296996;

  private View view2131296507;

  public DeviceHolder_ViewBinding(final DeviceHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception if the layout lacks the id or the view has
    // another type.
    target.fullNameTextView = Utils.findRequiredViewAsType(source, R.id.full_name_textView, "field 'fullNameTextView'", TextView.class);
    target.phoneTextView = Utils.findRequiredViewAsType(source, R.id.phone_textView, "field 'phoneTextView'", TextView.class);
    target.userImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'userImage'", CircleImageView.class);
    // The remove view fills a field and also takes a click handler, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.remove_user, "field 'removeUserTextView' and method 'onRemoveUserClicked'");
    target.removeUserTextView = Utils.castView(view, R.id.remove_user, "field 'removeUserTextView'", TextView.class);
    view2131296996 = view;
    // DebouncingOnClickListener ignores a second click that arrives within the same short burst,
    // which prevents opening two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRemoveUserClicked();
      }
    });
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
    // The row layout only takes a click handler, so it is not stored on the target.
    view = Utils.findRequiredView(source, R.id.device_layout, "method 'navigateToUserActivity'");
    view2131296507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.navigateToUserActivity();
      }
    });
  }

  @Override
  public void unbind() {
    DeviceHolder target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fullNameTextView = null;
    target.phoneTextView = null;
    target.userImage = null;
    target.removeUserTextView = null;
    target.separator = null;

    // Clearing the listeners drops their reference to the holder.
    view2131296996.setOnClickListener(null);
    view2131296996 = null;
    view2131296507.setOnClickListener(null);
    view2131296507 = null;
  }
}
