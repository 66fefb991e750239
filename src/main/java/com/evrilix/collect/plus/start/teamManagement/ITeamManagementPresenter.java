/*
 * Contract for the calls the team screen makes into its presenter: setting up values, filtering
 * stored teams by a search query, counting teams, joining a team, and starting the team fetch
 * service and reporting its result.
 */
package com.evrilix.collect.plus.start.teamManagement;

public interface ITeamManagementPresenter {

    void initializeValues();

    void showHideCancelImageView(CharSequence text);

    void fetchTeamsFromDatabase(String query);

    int fetchTotalTeamCountFromDatabase();

    void addDeviceToTeam(String email,
                         String teamId,
                         String teamName,
                         boolean addNow);

    void startTeamsFetchService();

    void showServiceConfirmationSnackbar(String error);

    void setLastTeamsRefreshTime();
}
