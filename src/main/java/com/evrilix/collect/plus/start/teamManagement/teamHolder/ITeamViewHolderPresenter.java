/*
 * Row actions: fill the row from a team, or validate and add a device.
 */
package com.evrilix.collect.plus.start.teamManagement.teamHolder;

import com.evrilix.collect.plus.data.model.Team;

public interface ITeamViewHolderPresenter {

  void createTeamItemView(Team team);

  void addDevice();
}
