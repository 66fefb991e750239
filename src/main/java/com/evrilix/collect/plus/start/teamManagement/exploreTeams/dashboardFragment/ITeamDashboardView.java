/*
 * Display contract for the team dashboard: the presenter reads the current team from it and writes
 * each figure back. The response count is passed as an int and the rest as ready-made strings.
 */
package com.evrilix.collect.plus.start.teamManagement.exploreTeams.dashboardFragment;

import com.evrilix.collect.plus.data.model.Team;

public interface ITeamDashboardView {

  Team getCurrentTeam();

  void setResponseCount(int responseCount);

  void setFormCount(String formCount);

  void setDeviceCount(String deviceCount);

  void setManagerCount(String managerCount);

  void setLastUpdatedTime(String lastUpdatedTime);

  void setInvitationCount(String invitationCount);
}
