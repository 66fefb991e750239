/*
 * Shows one team member in a list row and lets the user remove them or open their dashboard. The
 * adapter creates a DeviceHolder and calls createDeviceView on each bind. The holder stores the
 * user and hands it to DeviceHolderPresenter, which calls back the show methods to fill the row.
 * Clicks are bound to onRemoveUserClicked and navigateToUserActivity. Removal goes through a
 * confirmation dialog to DeviceAdapter.removeUser. Navigation and the team lookups are delegated
 * to the hosting fragment view.
 */
package com.evrilix.collect.plus.start.teamManagement.exploreTeams.devicesFragment.deviceHolder;

import android.content.Context;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.dataOperation.interfaces.ITeamDataOperation;
import com.evrilix.collect.plus.data.model.Team;
import com.evrilix.collect.plus.data.model.User;
import com.evrilix.collect.plus.start.teamManagement.exploreTeams.devicesFragment.DeviceAdapter;
import com.evrilix.collect.plus.start.teamManagement.exploreTeams.devicesFragment.IDeviceFragmentView;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.CircleImageView;

public class DeviceHolder extends RecyclerView.ViewHolder implements IDeviceHolderView {

  private IDeviceHolderPresenter mDeviceHolderPresenter;
  private IDeviceFragmentView    mDeviceFragmentView;
  /**
   * The user shown in this row. Both click handlers read it, so createDeviceView must have run
   * before any click.
   */
  private User                   mUser;

  private Context       mContext;
  private DeviceAdapter mDeviceAdapter;

  @BindView(R.id.full_name_textView) TextView         fullNameTextView;
  @BindView(R.id.phone_textView)     TextView         phoneTextView;
  @BindView(R.id.user_image)         CircleImageView  userImage;
  @BindView(R.id.remove_user)        TextView         removeUserTextView;
  @BindView(R.id.separator)          View             separator;

  public DeviceHolder(View itemView, Context context, IDeviceFragmentView view,
    DeviceAdapter deviceAdapter) {
    super(itemView);
    // Binding must come first, because every show method below dereferences the bound views.
    ButterKnife.bind(this, itemView);
    mContext = context;
    mDeviceAdapter = deviceAdapter;
    mDeviceFragmentView = view;
    // The presenter only keeps this holder as its view and drives it through the IDeviceHolderView
    // callbacks.
    mDeviceHolderPresenter = new DeviceHolderPresenter(this);
  }

  /**
   * Runs on every bind. Holders are recycled, so mUser is replaced each time and later clicks act
   * on the user now shown in this row.
   */
  public void createDeviceView(User user, int position) {
    mUser = user;
    mDeviceHolderPresenter.createDeviceItem(user);
  }

  @Override public void showFullName(String fullName) {
    fullNameTextView.setVisibility(View.VISIBLE);
    // The name is passed through AppUtils.toTitleCase before display.
    fullNameTextView.setText(AppUtils.toTitleCase(fullName));
  }

  @Override public void showPhoneNumber(String s) {
    phoneTextView.setVisibility(View.VISIBLE);
    phoneTextView.setText(s);
  }

  @Override public void showUserImage(String imageUrl) {
    userImage.setVisibility(View.VISIBLE);
    // fit() and centerCrop() scale the image to the view's bounds. The placeholder drawable stays
    // visible until the load finishes.
    Picasso.with(mContext)
      .load(imageUrl)
      .fit()
      .centerCrop()
      .placeholder(R.drawable.ic_user_profile)
      .into(userImage);
  }

  @Override public void hideRemoveUser() {
    removeUserTextView.setVisibility(View.GONE);
    separator.setVisibility(View.GONE);
  }

  @Override public void showRemoveUser() {
    removeUserTextView.setVisibility(View.VISIBLE);
    separator.setVisibility(View.VISIBLE);
  }

  /**
   * Both team lookups are forwarded to the fragment, so they reflect whatever the fragment holds
   * at call time.
   */
  @Override public ITeamDataOperation getTeamDataOperation() {
    return mDeviceFragmentView.getTeamDataOperation();
  }

  @Override public Team getTeam() {
    return mDeviceFragmentView.getCurrentTeam();
  }

  @OnClick(R.id.remove_user) public void onRemoveUserClicked() {
    showRemoveUserConfirmationDialog();
  }

  /**
   * Builds a fresh dialog on each click. Nothing is reused between clicks.
   */
  private void showRemoveUserConfirmationDialog() {
    final AppCompatDialog removeUserConfirmationDialog =
      new AppCompatDialog(mContext, R.style.AppCompatDialogTheme);
    removeUserConfirmationDialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    // The dialog cannot be cancelled by back press or an outside touch, so only the yes or no
    // views close it.
    removeUserConfirmationDialog.setCancelable(false);
    removeUserConfirmationDialog.setContentView(R.layout.remove_user_confirmation_dialog);
    // Full width and wrap-content height must be set after setContentView, so the layout is
    // already attached to the window.
    removeUserConfirmationDialog.getWindow()
      .setLayout(WindowManager.LayoutParams.MATCH_PARENT,
        WindowManager.LayoutParams.WRAP_CONTENT);

    TextView dialogTitleTextView =
      (TextView) removeUserConfirmationDialog.findViewById(R.id.dialog_title_textView);
    TextView yesTextView = (TextView) removeUserConfirmationDialog.findViewById(R.id.positive_textView);
    TextView noTextView = (TextView) removeUserConfirmationDialog.findViewById(R.id.negative_textView);

    // Each view is null-checked, so a layout without one of these ids still shows, just without
    // that text or handler.
    if (dialogTitleTextView != null) {
      dialogTitleTextView.setText(R.string.remove_device_confirmation);
    }
    if (yesTextView != null) {
      yesTextView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View view) {
          // mUser is read when yes is pressed, not when the dialog opens. The adapter removes the
          // user, then the dialog closes.
          mDeviceAdapter.removeUser(mUser);
          removeUserConfirmationDialog.dismiss();
        }
      });
    }

    if (noTextView != null) {
      noTextView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View view) {
          removeUserConfirmationDialog.dismiss();
        }
      });
    }

    removeUserConfirmationDialog.show();
  }

  @OnClick(R.id.device_layout) public void navigateToUserActivity() {
    // The user's object id is passed to the fragment. This throws if no user has been bound yet.
    mDeviceFragmentView.navigateToUserDashboard(mUser.getObjectId());
  }
}
