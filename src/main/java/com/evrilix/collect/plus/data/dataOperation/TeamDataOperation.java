/*
 * Stores and reads teams, their forms, invitations, members and managers, plus organizations,
 * user-device and user-team records in Realm. The save methods first fetch JSON through the
 * download helper, and only its success callback writes to the default Realm instance before
 * notifying the caller's listener. Download failures are passed through unchanged. The read and
 * remove methods run at once on the Realm passed to the constructor, and most of them look up the
 * active team by objectId. Lookup results go to listeners or are returned directly as live Realm
 * objects and results.
 */
package com.evrilix.collect.plus.data.dataOperation;

import com.google.gson.JsonArray;
import com.evrilix.collect.plus.configuration.BootstrapApplication;
import com.evrilix.collect.plus.data.dataOperation.interfaces.ITeamDataOperation;
import com.evrilix.collect.plus.data.model.Form;
import com.evrilix.collect.plus.data.model.Invitation;
import com.evrilix.collect.plus.data.model.Organization;
import com.evrilix.collect.plus.data.model.Team;
import com.evrilix.collect.plus.data.model.User;
import com.evrilix.collect.plus.data.model.UserDevice;
import com.evrilix.collect.plus.data.model.UserTeam;
import com.evrilix.collect.plus.data.network.DownloadAndUpdateUser;
import com.evrilix.collect.plus.data.network.interfaces.IDownloadAndUpdateUser;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.listener.IListener;

import io.realm.Case;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Realm;

import org.json.JSONArray;

public class TeamDataOperation implements ITeamDataOperation {

    /**
     * Shared by every synchronous read and write here; the caller owns it and keeps it open while
     * these methods are used.
     */
    private Realm realm;
    private IDownloadAndUpdateUser mDownloadAndUpdateUser;
    private static final String TAG = TeamDataOperation.class.getSimpleName();

    public TeamDataOperation(Realm realm) {
        this.realm = realm;
        this.mDownloadAndUpdateUser = new DownloadAndUpdateUser();
    }

    @Override
    public void saveTeams(JsonArray jsonObject, final IListener<RealmList<Team>> listener) {
        mDownloadAndUpdateUser.getTeamsForDevice(jsonObject, new IListener<JSONArray>() {
            @Override
            public void onSuccess(JSONArray jsonArray) {
                // The callback opens and closes its own default instance rather than using the
                // field, because Realm instances are confined to the thread that opened them.
                Realm realm = Realm.getDefaultInstance();
                realm.beginTransaction();
                // Upserts by primary key, so teams already stored are overwritten and new ones are
                // inserted.
                realm.createOrUpdateAllFromJson(Team.class, jsonArray);
                realm.commitTransaction();
                realm.close();
                // The listener gets a new empty list, not the saved teams, so callers must
                // re-query the store to see them.
                listener.onSuccess(new RealmList<Team>());
            }

            @Override
            public void onFailure(String errorMsg) {
                listener.onFailure(errorMsg);
            }

            @Override
            public void onFailure(int errorResId) {
                listener.onFailure(errorResId);

            }
        });
    }

    @Override
    public void saveIndividualTeamData(String objectId, final IListener<Team> listener) {
        mDownloadAndUpdateUser.getIndividualTeamData(objectId, new IListener<JSONArray>() {
            @Override
            public void onSuccess(JSONArray jsonArray) {
                Realm realm = Realm.getDefaultInstance();
                realm.beginTransaction();
                realm.createOrUpdateAllFromJson(Team.class, jsonArray);
                realm.commitTransaction();
                realm.close();
                // The caller receives a blank Team; the stored data has to be read back with
                // getTeamByTeamId.
                listener.onSuccess(new Team());
            }

            @Override
            public void onFailure(String errorMessage) {
                listener.onFailure(errorMessage);
            }

            @Override
            public void onFailure(int errorResId) {
                listener.onFailure(errorResId);

            }
        });
    }

    @Override
    public void saveResponseCountForTeam(final String teamId, final IListener<Team> listener) {
        mDownloadAndUpdateUser.getResponseCountForTeam(teamId, new IListener<String>() {
            @Override
            public void onSuccess(String count) {
                Realm realm = Realm.getDefaultInstance();
                // Only an active team gets the count; an inactive or unknown id reports "Team is
                // null".
                Team team = realm.where(Team.class).equalTo("objectId", teamId).equalTo("isActive", true).findFirst();
                if (team != null) {
                    try {
                        // A count string that is not an integer throws here, before the
                        // transaction begins, and the catch reports the exception text through
                        // onFailure.
                        int countInIntegr = Integer.parseInt(count);
                        realm.beginTransaction();
                        team.setResponseCount(countInIntegr);
                        realm.commitTransaction();
                        listener.onSuccess(new Team());
                    } catch (Exception e) {
                        listener.onFailure(e.toString());
                    }
                } else {
                    listener.onFailure("Team is null");
                }
                // Reached on every path, including after a failure, so the per-callback instance
                // is always closed.
                realm.close();

            }

            @Override
            public void onFailure(String errorMessage) {
                listener.onFailure(errorMessage);
            }

            @Override
            public void onFailure(int errorResId) {
                listener.onFailure(errorResId);
            }
        });
    }

    @Override
    public Team getTeamByTeamId(String teamId) {
        // Unlike the other lookups this does not filter on isActive, so it can also return an
        // inactive team.
        return realm.where(Team.class).equalTo("objectId", teamId).findFirst();

    }

    @Override
    public void getFormsByTeam(String query, String teamId, IListener<RealmResults<Form>> listener) {
        Team team = realm.where(Team.class).equalTo("objectId", teamId).equalTo("isActive", true).findFirst();
        if (team != null) {
            // The query must be non-null. An empty query returns every form of the team; otherwise
            // titles are matched case-insensitively by substring, so "sur" matches "Survey".
            listener.onSuccess(query.isEmpty() ? team.getForms().where().findAll() : team.getForms().where().contains("title", query, Case.INSENSITIVE).findAll());
        } else {
            listener.onFailure("Team is null");
        }

    }

    @Override
    public void getInvitationsByTeam(String query, String teamId, IListener<RealmResults<Invitation>> listener) {
        Team team = realm.where(Team.class).equalTo("objectId", teamId).equalTo("isActive", true).findFirst();
        if (team != null) {
            // Only active invitations are listed, and a non-empty query filters them further by a
            // case-insensitive substring of the phone number.
            listener.onSuccess(query.isEmpty() ? team.getInvitations().where().equalTo("isActive", true).findAll() : team.getInvitations().where().equalTo("isActive", true).contains("phone", query, Case.INSENSITIVE).findAll());
        } else {
            listener.onFailure("Team is null");
        }
    }

    @Override
    public void removeUserFromTeam(String teamId, User user, IListener<User> listener) {
        Team team = realm.where(Team.class).equalTo("objectId", teamId).equalTo("isActive", true).findFirst();
        if (team != null) {
            realm.beginTransaction();
            // Only the link in the team's members list is removed; the User row itself stays in
            // the store.
            team.getMembers().remove(user);
            realm.commitTransaction();
            listener.onSuccess(user);
        } else {
            listener.onFailure("Team is null");
        }
    }

    @Override
    public void removeInvitationFromTeam(String teamId, Invitation invitation, IListener<Invitation> listener) {
        Team team = realm.where(Team.class).equalTo("objectId", teamId).equalTo("isActive", true).findFirst();
        if (team != null) {
            realm.beginTransaction();
            // Unlinks the invitation from the team without deleting the Invitation object.
            team.getInvitations().remove(invitation);
            realm.commitTransaction();
            listener.onSuccess(invitation);
        } else {
            listener.onFailure("Team is null");
        }
    }

    @Override
    public void saveUserDevice(UserDevice userDevice) {
        realm.executeTransaction(realm -> {
            // Upserts by primary key inside a synchronous transaction on the shared instance.
            UserDevice userDeviceModel = realm.copyToRealmOrUpdate(userDevice);
        });
    }

    @Override
    public UserDevice getUserDevice(String deviceId) {
        // The given deviceId is compared against the "userId" field.
        return realm.where(UserDevice.class).equalTo("userId", deviceId).findFirst();
    }

    @Override
    public void saveUserTeam(UserTeam userTeam) {
        realm.executeTransaction(realm -> {
            UserTeam userTeamModel = realm.copyToRealmOrUpdate(userTeam);
        });
    }

    @Override
    public UserTeam getUserTeam(String deviceId, String teamId) {
        // Matches on both fields, so one stored record exists per device/team pair.
        return realm.where(UserTeam.class).equalTo("userId", deviceId).equalTo("teamId", teamId).findFirst();
    }

    @Override
    public RealmResults<Organization> getOrganizationsByQuery(String query) {
        // Case-insensitive substring match on title, with no filter on active state.
        return realm.where(Organization.class).contains("title", query, Case.INSENSITIVE).findAll();
    }

    @Override
    public void saveOrganizations(String organizationJson) {
        realm.executeTransaction(realm -> {
            // Parses a JSON array string and upserts every organization in it.
            realm.createOrUpdateAllFromJson(Organization.class, organizationJson);
        });
    }

    @Override
    public void removeOrganizationsAfterLogout() {
        realm.executeTransaction(realm -> {
            // Deletes all organizations regardless of owner.
            realm.where(Organization.class).findAll().deleteAllFromRealm();
        });
    }

    @Override
    public void getMembersByTeam(String query, String teamId, IListener<RealmResults<User>> listener) {
        Team team = realm.where(Team.class).equalTo("objectId", teamId).equalTo("isActive", true).findFirst();
        if (team != null) {
            // A non-empty query matches a member whose fullName or phone contains it, ignoring
            // case; the group keeps the OR from combining with any other condition.
            listener.onSuccess(query.isEmpty() ? team.getMembers().where().findAll() : team.getMembers().where().beginGroup().contains("fullName", query, Case.INSENSITIVE).or().contains("phone", query, Case.INSENSITIVE).endGroup().findAll());
        } else {
            listener.onFailure("Team is null");
        }

    }

    @Override
    public void getManagersByTeam(String query, String teamId, IListener<RealmResults<User>> listener) {
        Team team = realm.where(Team.class).equalTo("objectId", teamId).equalTo("isActive", true).findFirst();
        if (team != null) {
            // Applies the same fullName-or-phone matching as for members, but over the team's
            // managers list.
            listener.onSuccess(query.isEmpty() ? team.getManagers().where().findAll() : team.getManagers().where().beginGroup().contains("fullName", query, Case.INSENSITIVE).or().contains("phone", query, Case.INSENSITIVE).endGroup().findAll());
        } else {
            listener.onFailure("Team is null");
        }

    }

    @Override
    public RealmResults<Team> getTeamsFromLocalStore() {
        // Returns only active teams whose managerId equals the user id stored in preferences for
        // the current session.
        return realm.where(Team.class).equalTo("managerId", AppUtils.getCurrentUserId(BootstrapApplication.getContext())).equalTo("isActive", true).findAll();
    }

    @Override
    public void getTeamsFromLocalStore(String query, IListener<RealmResults<Team>> listener) {
        RealmQuery<Team> teamRealmQuery = realm.where(Team.class).equalTo("managerId", AppUtils.getCurrentUserId(BootstrapApplication.getContext())).equalTo("isActive", true);
        if (!query.isEmpty()) {
            // RealmQuery is mutable, so this call adds the name filter to the same query object;
            // the return value does not need to be reassigned.
            teamRealmQuery.contains("name", query, Case.INSENSITIVE);
        }
        listener.onSuccess(teamRealmQuery.findAll());

    }

    @Override
    public void removeTeamsAfterLogout() {
        realm.beginTransaction();
        // Removes every team, not only the current manager's, inside a manual transaction on the
        // shared instance.
        realm.where(Team.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
    }

    private RealmList<Team> getTeamsRealmList(RealmResults<Team> teams) {
        RealmList<Team> realmList = new RealmList<>();
        for (int i = teams.size() - 1; i >= 0; i--) {
            realmList.add(teams.get(i));
        }
        return realmList;
    }
}
