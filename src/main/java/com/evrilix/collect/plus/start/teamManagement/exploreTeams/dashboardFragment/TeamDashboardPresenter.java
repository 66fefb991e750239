/*
 * Fills the dashboard view from the current team: the sizes of its members, forms, managers and
 * invitations as strings, its response count, and a relative time of its last refresh read from
 * shared preferences. It holds only the view and reads fresh team data on every initialiseValues
 * call, so calling it again after a team update redraws the figures.
 */
package com.evrilix.collect.plus.start.teamManagement.exploreTeams.dashboardFragment;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.configuration.BootstrapApplication;
import com.evrilix.collect.plus.data.model.Team;
import com.evrilix.collect.plus.util.PreferenceUtils;
import com.evrilix.collect.plus.util.TimeUtils;

import java.util.Date;

public class TeamDashboardPresenter implements ITeamDashboardPresenter {

  private ITeamDashboardView mTeamDashboardView;

  public TeamDashboardPresenter(ITeamDashboardView dashboardView) {
    this.mTeamDashboardView = dashboardView;
  }

  @Override
  public void initialiseValues() {
    // get current team
    Team mCurrentTeam = mTeamDashboardView.getCurrentTeam();

    // Without a team nothing is touched, leaving earlier values on screen.
    if(mCurrentTeam != null) {
      // device count
      if (mCurrentTeam.getMembers() != null) {
        // A null list skips only its own figure; the others still update.
        mTeamDashboardView.setDeviceCount(String.valueOf(mCurrentTeam.getMembers().size()));
      }
      // form count
      if (mCurrentTeam.getForms() != null) {
        mTeamDashboardView.setFormCount(String.valueOf(mCurrentTeam.getForms().size()));
      }

      // manager count
      if (mCurrentTeam.getManagers() != null) {
        mTeamDashboardView.setManagerCount(String.valueOf(mCurrentTeam.getManagers().size()));
      }

      // invitation count
      if (mCurrentTeam.getInvitations() != null) {
        mTeamDashboardView.setInvitationCount(String.valueOf(mCurrentTeam.getInvitations().size()));
      }

      // Always sent when a team exists, which starts the count animation in the view.
      mTeamDashboardView.setResponseCount(mCurrentTeam.getResponseCount());

      // set update time
      setLastTeamRefreshTime(mCurrentTeam);
    }
  }

  public void setLastTeamRefreshTime(Team mCurrentTeam) {
    // The refresh time is stored per team under "lastTeamRefresh" followed by the team's object
    // id.
    String updateTimeLastString = PreferenceUtils.getSharedPreferences(BootstrapApplication.getContext().getApplicationContext(),
      "lastTeamRefresh" + mCurrentTeam.getObjectId());
    // With no stored time the label is left as it was.
    if (updateTimeLastString != null && !updateTimeLastString.isEmpty()) {
      Date updatedTime = TimeUtils.convertStringToDate(updateTimeLastString);
      String timeAgo = TimeUtils.getTimeAgo(updatedTime, BootstrapApplication.getContext().getApplicationContext());
      // If no relative text can be produced, the label is cleared rather than left showing an
      // older value.
      if (timeAgo != null) {
        mTeamDashboardView.setLastUpdatedTime(BootstrapApplication.getContext().getString(R.string.refreshed_ago, timeAgo));
      } else {
        mTeamDashboardView.setLastUpdatedTime("");
      }
    }
  }
}
