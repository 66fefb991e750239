/*
 * Binds UserDashboardActivity to its layout. The constructor fills every view field by id, makes a
 * tap on the refresh text call refreshData, and converts the dp80 dimension to pixels. unbind
 * clears the fields and the listener.
 */
package com.evrilix.collect.plus.start.teamManagement.exploreUsers;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrilix.collect.plus.R;

public class UserDashboardActivity_ViewBinding implements Unbinder {

  private UserDashboardActivity target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View refreshTextView;

  public UserDashboardActivity_ViewBinding(UserDashboardActivity activity) {
    // The activity's decor view is the root searched for every id below.
    this(activity, activity.getWindow().getDecorView());
  }

  public UserDashboardActivity_ViewBinding(UserDashboardActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type; the quoted text
    // names the field in that message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.userImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'userImage'", ImageView.class);
    target.fullNameTextView = Utils.findRequiredViewAsType(source, R.id.full_name_textView, "field 'fullNameTextView'", TextView.class);
    target.phoneNumberTextView = Utils.findRequiredViewAsType(source, R.id.phone_textView, "field 'phoneNumberTextView'", TextView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", ViewGroup.class);
    target.androidCard = Utils.findRequiredViewAsType(source, R.id.android_card, "field 'androidCard'", CardView.class);
    target.androidText = Utils.findRequiredViewAsType(source, R.id.android_text, "field 'androidText'", TextView.class);
    target.deviceCard = Utils.findRequiredViewAsType(source, R.id.device_card, "field 'deviceCard'", CardView.class);
    target.deviceText = Utils.findRequiredViewAsType(source, R.id.device_text, "field 'deviceText'", TextView.class);
    target.appVersionCard = Utils.findRequiredViewAsType(source, R.id.app_version_card, "field 'appVersionCard'", CardView.class);
    target.appVersionText = Utils.findRequiredViewAsType(source, R.id.app_version_text, "field 'appVersionText'", TextView.class);
    target.responsesCard = Utils.findRequiredViewAsType(source, R.id.responses_card, "field 'responsesCard'", CardView.class);
    target.responsesText = Utils.findRequiredViewAsType(source, R.id.responses_text, "field 'responsesText'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    View view = Utils.findRequiredView(source, R.id.refresh_textView, "method 'refreshData'");
    refreshTextView = view;
    // The debouncing listener drops repeat clicks in quick succession, so a double tap starts one
    // refresh, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.refreshData();
      }
    });

    // getDimensionPixelSize gives whole pixels; for example, a dimension of 80dp at density 1.5
    // gives 120.
    Context context = source.getContext();
    target.dp80 = context.getResources().getDimensionPixelSize(
        R.dimen.dp80);
  }

  @Override
  public void unbind() {
    UserDashboardActivity target = this.target;
    // Unbinding twice fails here instead of clearing an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree.
    target.toolbar = null;
    target.userImage = null;
    target.fullNameTextView = null;
    target.phoneNumberTextView = null;
    target.parentLayout = null;
    target.androidCard = null;
    target.androidText = null;
    target.deviceCard = null;
    target.deviceText = null;
    target.appVersionCard = null;
    target.appVersionText = null;
    target.responsesCard = null;
    target.responsesText = null;
    target.progressBar = null;

    // The listener is removed so the refresh view no longer calls into the released activity.
    refreshTextView.setOnClickListener(null);
    refreshTextView = null;
  }
}
