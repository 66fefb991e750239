/*
 * Contract through which the organization presenter and the list adapter drive the screen. It
 * toggles the list, placeholder, search-clear icon and progress dialog, reads the search text, and
 * swaps the Realm results the list shows.
 */
package com.evrilix.collect.plus.start.organization;

import com.evrilix.collect.plus.data.dataOperation.interfaces.ITeamDataOperation;
import com.evrilix.collect.plus.data.model.Organization;
import com.evrilix.collect.plus.util.ActivityUtils;

import io.realm.RealmResults;

interface IOrganizationView {

    void hideKeyboard();

    void showCancelSearchImageView();

    void hideCancelSearchImageView();

    void showRecyclerViewAndHideNoOrganizations();

    void hideRecyclerViewAndShowNoOrganizations();

    void hideProgressDialog();

    void showProgressDialog(int progressBarTextResId);

    String getSearchString();

    /**
     * The adapter reads the count and every row from this on each call, so it must return the
     * results last given to setOrganizationList.
     */
    RealmResults<Organization> getOrganizationList();

    void setOrganizationList(RealmResults<Organization> organizationList);

    void setOrganizationRecyclerViewAdapter();

    ActivityUtils getActivityUtils();

    ITeamDataOperation getTeamDataOperation();

    void showSnackbar(int messageTextResId);

    /**
     * Both numbers fill the placeholders of one formatted count string.
     */
    void updateOrganizationsCountTextView(int totalCount, int limit);

    void setLastUpdatedTime(String updateOrganizationText);

    void setPlaceholderText(int organizationsNotFoundTextId);

}
