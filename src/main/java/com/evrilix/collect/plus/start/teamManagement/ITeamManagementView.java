/*
 * Contract the presenter uses to drive the team screen: the progress dialog, the keyboard, the
 * clear-search icon, the choice between the list and the placeholder, the count and last-updated
 * text, and the snackbar. It also exposes the context, the team data operation, ActivityUtils and
 * the current RealmResults list, which TeamAdapter reads back through getTeamList.
 */
package com.evrilix.collect.plus.start.teamManagement;

import android.content.Context;

import com.evrilix.collect.plus.data.dataOperation.interfaces.ITeamDataOperation;
import com.evrilix.collect.plus.data.model.Team;
import com.evrilix.collect.plus.util.ActivityUtils;

import io.realm.RealmResults;

public interface ITeamManagementView {

    void showProgressDialog(int messageId);

    void hideKeyboard();

    void showCancelSearchImageView();

    void hideCancelSearchImageView();

    String getSearchString();

    void showRecyclerViewAndHideNoTeams();

    void hideRecyclerViewAndShowNoTeams();

    void hideProgressDialog();

    Context getContext();

    ITeamDataOperation getTeamDataOperation();

    void setTeamList(RealmResults<Team> teams);

    RealmResults<Team> getTeamList();

    void setTeamRecyclerViewAdapter();

    ActivityUtils getActivityUtils();

    void showSnackbar(int serviceError);

    void startTeamsFetchService();

    void addDeviceToTeam(String response,
                         String teamId,
                         String teamName,
                         boolean addedNow);

    void setLastUpdatedTime(String lastTeamsRefreshTime);

    /**
     * The implementation passes both values as the two format arguments of one count string.
     */
    void updateTeamsCountTextView(int teamsToShow,
                                  int totalTeams);

    void setPlaceholderText(int messageId);
}
