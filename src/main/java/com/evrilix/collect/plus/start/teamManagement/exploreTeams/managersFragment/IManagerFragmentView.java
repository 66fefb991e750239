package com.evrilix.collect.plus.start.teamManagement.exploreTeams.managersFragment;

import android.content.Context;

import com.evrilix.collect.plus.data.dataOperation.interfaces.ITeamDataOperation;
import com.evrilix.collect.plus.data.model.Team;
import com.evrilix.collect.plus.data.model.User;

import io.realm.RealmResults;

/**
 * View contract that the presenter drives. The progress layout, recycler view and no-devices
 * layout are toggled separately, so each result path must set all three itself. The presenter
 * reads the team ID, search text and data operation back from here. In ManagerFragment,
 * getUserList returns whatever setUsersList last stored, so setUsersList has to run before
 * setDeviceRecyclerViewAdapter builds the adapter.
 */
public interface IManagerFragmentView {

    /**
     * Shows the progress layout in the view.
     */
    void showProgressLayout();

    /**
     * Hide the progress layout.
     */
    void  hideProgressLayout();

    /**
     * Shows the recycler view in the view.
     */
    void showRecyclerView();

    /**
     * Hide the recycler view.
     */
    void hideRecyclerView();

    /**
     * Shows the no devices layout in the view.
     */
    void showNoDevicesLayout();

    /**
     * Hide the no devices layout.
     */
    void  hideNoDevicesLayout();

    /**
     * Shows the cancel search image view.
     */
    void showCancelSearchImageView();

    /**
     * Hide the cancel search image view.
     */
    void hideCancelSearchImageView();

    /**
     * Gets the context for the view.
     *
     * @return the context of the  view.
     */
    Context getContext();

    /**
     * Gets the current team.
     *
     * @return the team.
     */
    Team getCurrentTeam();

    /**
     * Gets the team ID of the view.
     *
     * @return the team ID.
     */
    String getTeamId();

    /**
     * Gets the search string in the view.
     *
     * @return the search string.
     */
    String getSearchString();

    /**
     * Gets the instance of the ITeamDataOperation.
     *
     * @return iTeamDataOperation
     */
    ITeamDataOperation getTeamDataOperation();

    /**
     * Sets the users list for the view.
     */
    void setUsersList(RealmResults<User> users);

    /**
     * Sets the device recycler view adapter.
     */
    void setDeviceRecyclerViewAdapter();

    /**
     * Hide the keyboard in the view.
     */
    void hideKeyboard();

    /**
     * Navigate to the user's dashboard.
     */
    void navigateToUserDashboard(String uid);

    /**
     * Gets the user list.
     *
     * @return the list of users.
     */
    RealmResults<User> getUserList();
}
