/*
 * Presenter contract for the team forms screen: initial load, debounced search, and the
 * cancel-icon toggle.
 */
package com.evrilix.collect.plus.start.teamManagement.exploreTeams.formsFragment;

public interface ITeamFormsPresenter {

  void showHideCancelImageView(CharSequence text);

  void initializeValues();

  void fetchFormsFromLocalDatabase(String query, boolean shouldNoFormsLayoutBeApplied);
}
