package com.evrilix.collect.plus.start.teamManagement.exploreTeams;

import static com.evrilix.collect.plus.start.StartTests.app;
import static com.evrilix.collect.plus.start.StartTests.click;
import static com.evrilix.collect.plus.start.StartTests.nextScreen;
import static com.evrilix.collect.plus.start.StartTests.runStartedServices;
import static com.evrilix.collect.plus.start.StartTests.text;
import static com.evrilix.collect.plus.start.StartTests.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.start.StartTests;
import com.evrilix.collect.plus.start.teamManagement.TeamManagementActivityTest;
import com.evrilix.collect.plus.start.teamManagement.exploreUsers.UserDashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A team's dashboard counts, its members, and a member's dashboard opened from them. */
@RunWith(RobolectricTestRunner.class)
public class TeamExplorerActivityTest {

  @Test
  public void dashboardCountsTheTeamAndListsItsMembers() {
    Intent intent = TeamManagementActivityTest.openFirstTeam();
    TeamExplorerActivity screen =
        Robolectric.buildActivity(TeamExplorerActivity.class, intent).setup().get();
    // the team's data comes in, then its response count, which refreshes the dashboard
    String updated = app().getString(R.string.team_data_updated);
    waitFor(() -> {
      runStartedServices();
      return updated.equals(StartTests.snackbar(screen));
    });
    assertEquals("5", text(screen, R.id.forms_count_textView));
    assertEquals("1", text(screen, R.id.manager_count_textView));

    click(screen.findViewById(R.id.members_item_clickable));
    RecyclerView members = screen.findViewById(R.id.device_recycler_view_list);
    waitFor(() -> members.getChildCount() >= 2);
    int ravi = -1;
    for (int i = 0; i < members.getChildCount(); i++) {
      TextView name = members.getChildAt(i).findViewById(R.id.full_name_textView);
      if ("Ravi Member".equals(name.getText().toString())) {
        ravi = i;
      }
    }
    click(members.getChildAt(ravi).findViewById(R.id.device_layout));

    Intent dashboard = nextScreen();
    assertEquals(UserDashboardActivity.class.getName(), dashboard.getComponent().getClassName());
    assertEquals(intent.getStringExtra("teamId"), dashboard.getStringExtra("teamId"));
  }
}
