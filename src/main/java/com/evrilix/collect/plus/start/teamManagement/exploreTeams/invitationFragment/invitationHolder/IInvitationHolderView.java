package com.evrilix.collect.plus.start.teamManagement.exploreTeams.invitationFragment.invitationHolder;

/**
 * Row-level view operations called by the holder presenter. Each one sets one text field.
 */
public interface IInvitationHolderView {

  /**
   * To show phone number view in recyclerView
   */
  void showPhoneNumber(String phone);

  /**
   * To show the invitation's sub type
   */
  void showInvitationSubType(String subType);
}
