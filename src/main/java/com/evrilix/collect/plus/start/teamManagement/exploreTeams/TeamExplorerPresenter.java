/*
 * Loads the current team for the explorer screen and builds an SMS recipient string from its
 * members' phones. initializeValues looks the team up by the view's id and stores it on the view,
 * then starts a data refresh when a connection exists.
 */
package com.evrilix.collect.plus.start.teamManagement.exploreTeams;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.dataOperation.interfaces.ITeamDataOperation;
import com.evrilix.collect.plus.data.model.User;
import com.evrilix.collect.plus.util.NetworkUtils;

import io.realm.RealmList;

public class TeamExplorerPresenter implements ITeamExplorerPresenter {

    private ITeamExplorerView  mTeamExplorerView;
    private ITeamDataOperation iTeamDataOperation;

    public TeamExplorerPresenter(ITeamExplorerView teamExplorerView) {
        this.mTeamExplorerView = teamExplorerView;
        // Read in the constructor, so the view's data operation must already exist when the
        // presenter is created.
        iTeamDataOperation = this.mTeamExplorerView.getTeamDataOperation();
    }

    @Override
    public void initializeValues() {
        mTeamExplorerView.setCurrentTeam(iTeamDataOperation.getTeamByTeamId(mTeamExplorerView.getTeamId()));
        if(NetworkUtils.hasConnection()){
            mTeamExplorerView.startTeamDataFetchService();
        } else {
            mTeamExplorerView.showSnackbar(R.string.no_internet);   //Show Message when no internet connection
        }
    }

    @Override
    public void startMessengerActivity() {
        RealmList<User> deviceInATeam = mTeamExplorerView.getCurrentTeam().getMembers();
        if (deviceInATeam != null && deviceInATeam.size() > 0) {
            int count = deviceInATeam.size();
            String numbers = "smsto:";
            for (int i = 0; i < count; i++) {
                // Members with a null or empty phone are skipped, and the rest are each followed
                // by ";". For example, two members give "smsto:111;222;" before the trailing
                // separator is removed.
                if (deviceInATeam.get(i).getPhone() != null && !deviceInATeam.get(i).getPhone().isEmpty()) {
                    numbers = numbers + deviceInATeam.get(i).getPhone() + ";";
                }
            }
            try {
                // drop the trailing separator
                if (numbers.endsWith(";")) {
                    numbers = numbers.substring(0, numbers.length() - 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // If no member has a phone, the string passed on is just "smsto:" with no recipients.
            mTeamExplorerView.navigateToMessengerActivity(numbers);
        } else {
            mTeamExplorerView.showSnackbar(R.string.no_devices_in_team);    //Show Message when no devices in team
        }
    }


}
