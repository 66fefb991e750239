/*
 * Contract for the presenter that fills one invitation row from an Invitation.
 */
package com.evrilix.collect.plus.start.teamManagement.exploreTeams.invitationFragment.invitationHolder;

import com.evrilix.collect.plus.data.model.Invitation;

public interface IInvitationHolderPresenter {

  /**
   * Initialize RecyclerView UI items
   */
  void createInvitationItemView(Invitation invitation);
}
