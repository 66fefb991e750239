/*
 * Everything the invitation presenter may do to its screen: read the search text and team id,
 * reach the team data operation, toggle the progress, list and empty layouts, show messages and
 * dialogs, and swap the RealmResults the list shows.
 */
package com.evrilix.collect.plus.start.teamManagement.exploreTeams.invitationFragment;

import android.content.Context;

import com.evrilix.collect.plus.data.dataOperation.interfaces.ITeamDataOperation;
import com.evrilix.collect.plus.data.model.Invitation;

import io.realm.RealmResults;

public interface IInvitationFragmentView {

  Context getContext();

  String getSearchString();

  void hideProgressLayout();

  void hideNoDevicesLayout();

  void setInvitationRecyclerViewAdapter();

  void showCancelSearchImageView();

  void hideCancelSearchImageView();

  void hideRecyclerView();

  void showSnackbar(int messageId);

  RealmResults<Invitation> getInvitationsList();

  /**
   * The implementation moves its change listener to the new results, so the list refreshes when
   * they change.
   */
  void setInvitationsList(RealmResults<Invitation> invitations);

  void showProgressLayout();

  void showRecyclerView();

  void showNoDevicesLayout();

  String getTeamId();

  ITeamDataOperation getTeamDataOperation();

  void removeInvitationFromTeam(Invitation invitation);

  void hideKeyboard();

  void showProgressDialog(int resourceId);

  void hideProgressDialog();
}
