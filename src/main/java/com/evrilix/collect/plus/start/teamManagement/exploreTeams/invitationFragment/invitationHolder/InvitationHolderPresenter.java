package com.evrilix.collect.plus.start.teamManagement.exploreTeams.invitationFragment.invitationHolder;

import com.evrilix.collect.plus.data.model.Invitation;

public class InvitationHolderPresenter implements IInvitationHolderPresenter {

  private IInvitationHolderView mInvitationHolderView;

  public InvitationHolderPresenter(IInvitationHolderView invitationHolderView) {
    this.mInvitationHolderView = invitationHolderView;
  }

  /**
   * Initializing UI with appropriate values
   */
  @Override
  public void createInvitationItemView(Invitation invitation) {

    // A null or empty phone clears the text view, so a recycled row shows no previous text.
    if (invitation.getPhone() != null && !invitation.getPhone().isEmpty()) {
      mInvitationHolderView.showPhoneNumber(invitation.getPhone());
    } else {
      mInvitationHolderView.showPhoneNumber("");
    }

    // Same rule as the phone: a blank sub type clears the type text.
    if (invitation.getSubType() != null && !invitation.getSubType().isEmpty()) {
      mInvitationHolderView.showInvitationSubType(invitation.getSubType());
    } else {
      mInvitationHolderView.showInvitationSubType("");
    }
  }
}
