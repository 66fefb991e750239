/*
 * View contract that the team explorer presenter calls back into. It supplies the team id and data
 * access, holds the current team, and exposes progress, snackbar, keyboard and navigation actions.
 */
package com.evrilix.collect.plus.start.teamManagement.exploreTeams;

import com.evrilix.collect.plus.data.dataOperation.interfaces.ITeamDataOperation;
import com.evrilix.collect.plus.data.model.Team;

public interface ITeamExplorerView {

    String getTeamId();

    Team getCurrentTeam();

    void startTeamDataFetchService();

    void setCurrentTeam(Team team);

    ITeamDataOperation getTeamDataOperation();

    void showProgressDialog(int progressDialogMessageResId);

    void hideProgressDialog();

    void showSnackbar(int messageResourceId);

    void navigateToMessengerActivity(String intentType);

    void hideKeyboard();
}
