/*
 * Contract for a presenter that fills the team dashboard with the current team's figures.
 */
package com.evrilix.collect.plus.start.teamManagement.exploreTeams.dashboardFragment;

public interface ITeamDashboardPresenter {
  void initialiseValues();
}
