/*
 * Declares the local-store contract for teams and for the organizations, members, managers,
 * invitations, user-teams and devices linked to them. Plain lookups return RealmResults or single
 * objects directly. The query-filtered reads, saves and removals report through IListener
 * callbacks. The two logout methods clear stored organizations and teams.
 */
package com.evrilix.collect.plus.data.dataOperation.interfaces;

import com.google.gson.JsonArray;
import com.evrilix.collect.plus.data.model.Form;
import com.evrilix.collect.plus.data.model.Invitation;
import com.evrilix.collect.plus.data.model.Organization;
import com.evrilix.collect.plus.data.model.Team;
import com.evrilix.collect.plus.data.model.User;
import com.evrilix.collect.plus.data.model.UserDevice;
import com.evrilix.collect.plus.data.model.UserTeam;
import com.evrilix.collect.plus.util.listener.IListener;

import io.realm.RealmList;
import io.realm.RealmResults;

public interface ITeamDataOperation {

    UserTeam getUserTeam(String teamId, String userId);

    void saveUserDevice(UserDevice tmpDevice);

    UserDevice getUserDevice(String currentDeviceId);

    /**
     * No-argument form returns the stored teams directly. The overload further down filters them
     * by a query string and delivers the results through a listener.
     */
    RealmResults<Team> getTeamsFromLocalStore();

    void removeOrganizationsAfterLogout();

    Team getTeamByTeamId(String id);

    void removeTeamsAfterLogout();

    void removeUserFromTeam(String teamId, User user, IListener<User> listener);

    void removeInvitationFromTeam(String teamId, Invitation invitation, IListener<Invitation> listener);

    RealmResults<Organization> getOrganizationsByQuery(String findOrganizationQuery);

    void saveUserTeam(UserTeam userTeam);

    void saveResponseCountForTeam(String teamId, IListener<Team> teamIListener);

    void saveIndividualTeamData(String teamId, IListener<Team> teamIListener);

    void getTeamsFromLocalStore(String query, IListener<RealmResults<Team>> iListener);

    /**
     * Takes the organizations as a raw String rather than a parsed JsonArray, unlike saveTeams.
     */
    void saveOrganizations(String result);

    void saveTeams(JsonArray json, IListener<RealmList<Team>> listener);

    void getFormsByTeam(final String teamId, final String query, IListener<RealmResults<Form>> listener);

    void getMembersByTeam(final String teamId, String query, IListener<RealmResults<User>> listener);

    void getManagersByTeam(final String teamId, String query, IListener<RealmResults<User>> listener);

    void getInvitationsByTeam(final String teamId, String query, IListener<RealmResults<Invitation>> listener);
}
