/*
 * Callbacks the row presenter uses to show each user field and to reach the team context through
 * the fragment.
 */
package com.evrilix.collect.plus.start.teamManagement.exploreTeams.devicesFragment.deviceHolder;

import com.evrilix.collect.plus.data.dataOperation.interfaces.ITeamDataOperation;
import com.evrilix.collect.plus.data.model.Team;

public interface IDeviceHolderView {

  void showFullName(String fullName);

  void showPhoneNumber(String phoneNumber);

  void showUserImage(String imageUrl);

  void hideRemoveUser();

  void showRemoveUser();

  /**
   * Gives access to the fragment's team data and current team.
   */
  ITeamDataOperation getTeamDataOperation();

  Team getTeam();
}
