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

    // A null or empty phone does not call the view, so the text view keeps its previous text.
    if (invitation.getPhone() != null && !invitation.getPhone().isEmpty()) {
      mInvitationHolderView.showPhoneNumber(invitation.getPhone());
    }

    // Same rule as the phone: a blank sub type leaves the type text unchanged.
    if (invitation.getSubType() != null && !invitation.getSubType().isEmpty()) {
      mInvitationHolderView.showInvitationSubType(invitation.getSubType());
    }
  }
}
