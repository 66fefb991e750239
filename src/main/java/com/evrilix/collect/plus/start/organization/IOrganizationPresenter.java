/*
 * Actions the organization screen asks of its presenter: loading, database search, refresh time,
 * search icon, stopping.
 */
package com.evrilix.collect.plus.start.organization;

interface IOrganizationPresenter {

    void setLastTeamsRefreshTime();

    void initializeValues();

    void fetchOrganizations();

    void showHideCancelImageView(CharSequence charSequence);

    void fetchOrganizationsFromDatabase(String searchString);

    void onStop();

}
