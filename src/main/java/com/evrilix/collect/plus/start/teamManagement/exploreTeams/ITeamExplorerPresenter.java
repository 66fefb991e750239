/*
 * Presenter contract for the team explorer: load the team when the screen starts, and open
 * messaging.
 */
package com.evrilix.collect.plus.start.teamManagement.exploreTeams;

public interface ITeamExplorerPresenter {

    void initializeValues();

    void startMessengerActivity();
}
