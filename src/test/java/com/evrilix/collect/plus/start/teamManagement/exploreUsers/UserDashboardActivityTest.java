package com.evrilix.collect.plus.start.teamManagement.exploreUsers;

import static com.evrilix.collect.plus.start.StartTests.click;
import static com.evrilix.collect.plus.start.StartTests.runStartedServices;
import static com.evrilix.collect.plus.start.StartTests.text;
import static com.evrilix.collect.plus.start.StartTests.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.start.StartTests;
import com.evrilix.collect.plus.start.teamManagement.TeamManagementActivityTest;
import com.evrilix.collect.plus.start.teamManagement.exploreTeams.TeamExplorerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A member's details and response count in the team, refreshed from the server. */
@RunWith(RobolectricTestRunner.class)
public class UserDashboardActivityTest {

  @Test
  public void memberDetailsAndResponseCountAreShown() {
    Intent team = TeamManagementActivityTest.openFirstTeam();
    TeamExplorerActivity explorer =
        Robolectric.buildActivity(TeamExplorerActivity.class, team).setup().get();
    runStartedServices();
    click(explorer.findViewById(R.id.members_item_clickable));
    RecyclerView members = explorer.findViewById(R.id.device_recycler_view_list);
    waitFor(() -> members.getChildCount() >= 1);
    click(members.getChildAt(0).findViewById(R.id.device_layout));

    UserDashboardActivity screen = Robolectric.buildActivity(UserDashboardActivity.class,
        StartTests.nextScreen()).setup().get();

    String name = text(screen, R.id.full_name_textView);
    assertEquals(true, name.equals("Asha Manager") || name.equals("Ravi Member"));
    waitFor(() -> text(screen, R.id.responses_text).matches("\\d+"));
  }
}
