package com.evrilix.collect.plus.data.service;

import static com.evrilix.collect.plus.data.service.ServiceTests.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.evrilix.collect.plus.data.model.Team;
import com.evrilix.collect.plus.data.service.fetchTeamsService.FetchTeamsService;
import com.evrilix.collect.plus.data.service.fetchTeamsService.FetchTeamsStopEvent;
import com.evrilix.collect.plus.util.ActivityUtils;
import com.evrilix.collect.plus.util.PreferenceUtils;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A manager's teams, one team's members and forms, and its response count. */
@RunWith(RobolectricTestRunner.class)
public class TeamServicesTest {

  private Realm realm;

  @Before
  public void setUp() {
    ServiceTests.fresh();
    realm = Realm.getDefaultInstance();
  }

  @After
  public void tearDown() {
    realm.close();
  }

  @Test
  public void teamsThenATeamsDataThenItsResponseCountComeDown() throws Exception {
    String managerId = ServiceTests.logIn(ServiceTests.MANAGER_PHONE, "manager123").getObjectId();

    new ActivityUtils(app()).startFetchTeamService();
    ServiceTests.run(() -> EventBus.getDefault().getStickyEvent(FetchTeamsStopEvent.class) != null,
        FetchTeamsService.class);
    assertEquals("", EventBus.getDefault().getStickyEvent(FetchTeamsStopEvent.class).error);
    Team team = realm.where(Team.class).equalTo("name", "Field Team North").findFirst();
    assertEquals(managerId, team.getManagerId());
    assertFalse(PreferenceUtils.getSharedPreferences(app(), "lastTeamsRefresh").isEmpty());

    new ActivityUtils(app()).startTeamDataFetchService(team.getObjectId());
    ServiceTests.run(() -> ServiceTests.broadcast("FetchTeamResponseCountService") != null,
        FetchTeamDataService.class, FetchTeamResponseCountService.class);

    assertEquals("", ServiceTests.broadcast("TeamDataDownloadService").getStringExtra("error"));
    assertEquals("", ServiceTests.broadcast("FetchTeamResponseCountService").getStringExtra("error"));
    assertTrue(team.getMembers().size() >= 2);
    assertTrue(team.getForms().size() >= 4);
    int count = (Integer) ServiceTests.function("getResponseCountForTeam",
        "{\"teamId\":\"" + team.getObjectId() + "\"}");
    assertEquals(count, team.getResponseCount());
  }

  @Test
  public void withNoUserNothingIsAskedFor() {
    new ActivityUtils(app()).startFetchTeamService();
    new ActivityUtils(app()).startTeamDataFetchService("t1");
    ServiceTests.run(() -> EventBus.getDefault().getStickyEvent(FetchTeamsStopEvent.class) != null
            && ServiceTests.broadcast("TeamDataDownloadService") != null,
        FetchTeamsService.class, FetchTeamDataService.class);

    assertEquals("No user logged in",
        EventBus.getDefault().getStickyEvent(FetchTeamsStopEvent.class).error);
    assertEquals("User not logged in",
        ServiceTests.broadcast("TeamDataDownloadService").getStringExtra("error"));
    assertEquals(0, realm.where(Team.class).count());
  }
}
