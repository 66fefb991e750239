/*
 * Actions the invitation list screen asks of its presenter: set up, search the local database,
 * toggle the clear-search icon and remove an invitation.
 */
package com.evrilix.collect.plus.start.teamManagement.exploreTeams.invitationFragment;

import com.evrilix.collect.plus.data.model.Invitation;

public interface IInvitationFragmentPresenter {

  void initializeValues();

  void fetchDevicesFromLocalDatabase(String query, boolean fetchExtraInformation);

  void showHideCancelImageView(CharSequence searchString);

  void removeInvitation(Invitation invitation);
}
