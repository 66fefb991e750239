/*
 * Contract through which the presenter reads inputs and drives the device list screen. It supplies
 * the search text, phone number, name, manager flag, team id and current team. It also offers show
 * and hide calls for the progress layout, list, empty-state layout, cancel icon and dialogs, and
 * it exposes the team data operation for local queries and a way to start the refetch service.
 */
package com.evrilix.collect.plus.start.teamManagement.exploreTeams.devicesFragment;

import android.content.Context;

import com.evrilix.collect.plus.data.dataOperation.interfaces.ITeamDataOperation;
import com.evrilix.collect.plus.data.model.Team;
import com.evrilix.collect.plus.data.model.User;

import io.realm.RealmResults;

public interface IDeviceFragmentView {

  String getSearchString();

  void setUsersList(RealmResults<User> user);

  void showProgressDialog(int messageId);

  void hideProgressDialog();

  void showSnackbar(int messageId);

  void showProgressLayout();

  void hideProgressLayout();

  void showRecyclerView();

  void hideRecyclerView();

  void showNoDevicesLayout();

  void hideNoDevicesLayout();

  void showCancelSearchImageView();

  void hideCancelSearchImageView();

  void hideKeyboard();

  void removeUserFromTeam(User user);

  /**
   * The presenter calls this right after setUsersList, so the adapter is built from the list that
   * was just set.
   */
  void setDeviceRecyclerViewAdapter();

  void removeError();

  void navigateToUserDashboard(String userId);

  String getTeamId();

  Context getContext();

  void dismissAddDeviceDialog();

  String getDefaultCountryCode();

  String getPhoneNumber();

  String getUsername();

  boolean isManagerChecked();

  Team getCurrentTeam();

  void startTeamDataFetchService();

  void showPhoneNumberError(int messageResId);

  void showAddDeviceDialog();

  RealmResults<User> getUserList();

  ITeamDataOperation getTeamDataOperation();
}
