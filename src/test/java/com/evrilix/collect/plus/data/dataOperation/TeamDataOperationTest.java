package com.evrilix.collect.plus.data.dataOperation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.evrilix.collect.plus.data.model.Organization;
import com.evrilix.collect.plus.data.model.Team;
import com.evrilix.collect.plus.data.model.User;
import com.evrilix.collect.plus.util.listener.IListener;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A manager's organisations and teams as the store keeps them. */
@RunWith(RobolectricTestRunner.class)
public class TeamDataOperationTest {

  private Realm realm;
  private TeamDataOperation teams;

  @Before
  public void open() throws Exception {
    JSONArray json = new JSONArray("[{objectId:'t1', name:'North', isActive:true, members:["
        + "{objectId:'u1', fullName:'Asha Rao', phone:'+911'}, {objectId:'u2', fullName:'Ravi', phone:'+91 ASHA'},"
        + " {objectId:'u3', fullName:'Meena', phone:'+912'}]},"
        + " {objectId:'t2', name:'Old', isActive:false, members:[{objectId:'u1'}]}]");
    realm = Realm.getDefaultInstance();
    realm.executeTransaction(r -> {
      r.deleteAll();
      r.createOrUpdateAllFromJson(Team.class, json);
    });
    teams = new TeamDataOperation(realm);
  }

  @After
  public void close() {
    realm.close();
  }

  /** The ids of the members a search hands to its listener, or its failure message. */
  private List<String> members(String query, String teamId) {
    List<String> out = new ArrayList<>();
    teams.getMembersByTeam(query, teamId, new IListener<RealmResults<User>>() {
      @Override public void onSuccess(RealmResults<User> users) {
        for (User user : users) {
          out.add(user.getObjectId());
        }
      }
      @Override public void onFailure(String errorMessage) { out.add(errorMessage); }
      @Override public void onFailure(int errorType) { out.add("error " + errorType); }
    });
    return out;
  }

  @Test
  public void organisationsAreUpdatedByIdAndTheSearchFollowsLaterSaves() {
    teams.saveOrganizations("[{objectId:'o1', title:'Acme Health'}, {objectId:'o2', title:'Blue Farms'}]");
    RealmResults<Organization> acme = teams.getOrganizationsByQuery("acme");
    List<Integer> seen = new ArrayList<>();
    acme.addChangeListener(results -> seen.add(results.size()));

    teams.saveOrganizations("[{objectId:'o2', title:'ACME Farms'}]");

    assertEquals(2, acme.size());
    assertEquals(Collections.singletonList(2), seen);
    assertEquals(2, realm.where(Organization.class).count());

    teams.removeOrganizationsAfterLogout();
    assertEquals(0, acme.size());
  }

  @Test
  public void membersAreFoundByNameOrPhoneInActiveTeamsOnly() {
    assertEquals(Arrays.asList("u1", "u2"), members("asha", "t1"));
    assertEquals(Arrays.asList("u1", "u2", "u3"), members("", "t1"));
    assertEquals(Collections.singletonList("Team is null"), members("", "t2"));
  }

  @Test
  public void removingAMemberKeepsTheUserAndLogoutRemovesTheTeams() {
    User asha = realm.where(User.class).equalTo("objectId", "u1").findFirst();

    teams.removeUserFromTeam("t1", asha, new IListener<User>() {
      @Override public void onSuccess(User response) { }
      @Override public void onFailure(String errorMessage) { throw new AssertionError(errorMessage); }
      @Override public void onFailure(int errorType) { throw new AssertionError(errorType); }
    });

    assertEquals(Arrays.asList("u2", "u3"), members("", "t1"));
    assertEquals(1, teams.getTeamByTeamId("t2").getMembers().size());

    teams.removeTeamsAfterLogout();
    assertNull(teams.getTeamByTeamId("t1"));
    assertNotNull(realm.where(User.class).equalTo("objectId", "u1").findFirst());
  }
}
