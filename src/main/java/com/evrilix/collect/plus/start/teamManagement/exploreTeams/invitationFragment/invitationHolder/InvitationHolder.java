/*
 * Holds one row of the invitation list. It shows the invitation's phone and sub type through its
 * own presenter, which calls back into showPhoneNumber and showInvitationSubType. A tap on the
 * remove control opens a confirmation dialog, and confirming hands the stored invitation to the
 * adapter for removal. createInvitationView must run before a remove tap, because the confirm
 * handler uses the invitation saved there.
 */
package com.evrilix.collect.plus.start.teamManagement.exploreTeams.invitationFragment.invitationHolder;

import android.content.Context;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.model.Invitation;
import com.evrilix.collect.plus.start.teamManagement.exploreTeams.invitationFragment.InvitationAdapter;

public class InvitationHolder extends RecyclerView.ViewHolder implements IInvitationHolderView {

  @BindView(R.id.phone_textView)
  TextView phoneTextView;
  @BindView(R.id.type_textView)
  TextView typeTextView;

  /**
   * The adapter receives confirmed removals, the context builds the dialog, and the invitation is
   * whatever this row currently shows.
   */
  private InvitationAdapter mInvitationAdapter;
  private Context mContext;
  private Invitation mInvitation;
  private IInvitationHolderPresenter mInvitationHolderPresenter;

  public InvitationHolder(View view, Context context, InvitationAdapter invitationAdapter) {
    super(view);
    // Bind ButterKnife library
    ButterKnife.bind(this, view);
    mInvitationAdapter = invitationAdapter;
    mContext = context;

    // Data Flow of Invitation Holder Presenter
    mInvitationHolderPresenter = new InvitationHolderPresenter(this);
  }

  /**
   * Shows details about the invitation in a RecyclerView item
   */
  public void createInvitationView(Invitation invitation, int position) {
    // Stored on each bind because holders are reused, so a later confirm removes the invitation
    // now shown, not an earlier one.
    mInvitation = invitation;
    mInvitationHolderPresenter.createInvitationItemView(mInvitation);
  }

  /**
   * Shows phone number
   */
  @Override
  public void showPhoneNumber(String phone) {
    phoneTextView.setText(phone);
  }

  /**
   * Shows the invitation's sub type
   */
  @Override
  public void showInvitationSubType(String subType) {
    typeTextView.setText(subType);
  }

  /**
   * To request removal of the invitation
   */
  @OnClick(R.id.remove_invitation)
  public void removeInvitation() {
    // A tap only asks for confirmation; nothing is removed until the positive button is pressed.
    showRemoveInvitationDialog();
  }

  /**
   * Shows a dialog asking the user to confirm removing the invitation
   */
  private void showRemoveInvitationDialog() {
    final AppCompatDialog appCompatDialog = new AppCompatDialog(mContext,
        R.style.AppCompatDialogTheme);
    appCompatDialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    // Not cancelable, so back and outside touches do nothing; only the two buttons close it.
    appCompatDialog.setCancelable(false);
    appCompatDialog.setContentView(R.layout.remove_user_confirmation_dialog);
    // Full width and content height, set after setContentView so the window exists.
    appCompatDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
    TextView titleTextView = appCompatDialog.findViewById(R.id.dialog_title_textView);
    TextView positiveButton = appCompatDialog.findViewById(R.id.positive_textView);
    TextView negativeButton = appCompatDialog.findViewById(R.id.negative_textView);

    // If the layout lacks a view, that part is skipped; a missing positive button leaves only the
    // negative button to close the dialog.
    if (titleTextView != null) {
      titleTextView.setText(R.string.remove_invitation_confirmation);
    }
    if (positiveButton != null) {
      positiveButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The adapter handles the removal; the dialog closes right after the call returns.
          mInvitationAdapter.removeInvitation(mInvitation);
          appCompatDialog.dismiss();
        }
      });
    }
    if (negativeButton != null) {
      negativeButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          appCompatDialog.dismiss();
        }
      });
    }
    appCompatDialog.show();
  }
}
