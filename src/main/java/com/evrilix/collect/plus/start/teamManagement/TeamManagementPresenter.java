/*
 * Drives the team-management screen by reading teams from the local store through the view's team
 * data operation, filtered by a search string, and pushing the results, counts and empty-state
 * text back into the view. The placeholder text is chosen from the query before the callback-based
 * lookup, so the callback only has to switch between the list and the placeholder. Refreshing
 * teams and adding a device to a team both open a progress dialog first; the outcome is reported
 * through a callback or through a later showServiceConfirmationSnackbar call. The last refresh
 * time is read from shared preferences and shown in the toolbar as a relative time.
 */
package com.evrilix.collect.plus.start.teamManagement;

import android.text.TextUtils;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.gson.JsonObject;
import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.configuration.BootstrapApplication;
import com.evrilix.collect.plus.data.model.Team;
import com.evrilix.collect.plus.data.network.DownloadAndUpdateUser;
import com.evrilix.collect.plus.data.network.interfaces.IDownloadAndUpdateUser;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.NetworkUtils;
import com.evrilix.collect.plus.util.PreferenceUtils;
import com.evrilix.collect.plus.util.TimeUtils;
import com.evrilix.collect.plus.util.listener.IListener;

import io.realm.RealmResults;

public class TeamManagementPresenter implements ITeamManagementPresenter {

    private final String TAG                   = TeamManagementPresenter.class.getSimpleName();
    private       ITeamManagementView mTeamManagementView;
    /**
     * Created in the constructor rather than passed in, so each presenter uses its own
     * DownloadAndUpdateUser instance.
     */
    private       IDownloadAndUpdateUser mDownloadAndUpdateUser;

    public TeamManagementPresenter(ITeamManagementView teamManagementView) {
        this.mTeamManagementView = teamManagementView;
        mDownloadAndUpdateUser = new DownloadAndUpdateUser();
    }

    @Override
    public void initializeValues() {
        //set teams in adapter from offline database
        fetchTeamsFromDatabase("");
        //set last updated time in toolbar
        setLastTeamsRefreshTime();
    }

    @Override
    public void fetchTeamsFromDatabase(String s) {
        // TextUtils.isEmpty is true for both null and "", and either case counts as "not
        // searching". An empty result then means the user manages no teams, while any other text
        // means the search matched nothing.
        if (TextUtils.isEmpty(s)) {
            mTeamManagementView.setPlaceholderText(R.string.you_are_not_manager_in_any_team);
        } else {
            mTeamManagementView.setPlaceholderText(R.string.no_teams_match_your_query);
        }
        // Results come back through getTeamsCallback, which updates the list, the visibility and
        // the counts.
        mTeamManagementView.getTeamDataOperation().getTeamsFromLocalStore(s, getTeamsCallback());
    }

    @Override
    public int fetchTotalTeamCountFromDatabase() {
        // Uses the overload without a query to count every team, so the callback can show the
        // filtered size next to the total. For example, 3 matches would be shown out of 10 teams.
        return mTeamManagementView.getTeamDataOperation().getTeamsFromLocalStore().size();
    }

    /**
     * Builds a new listener for each lookup. Both failure overloads only show the empty
     * placeholder and leave the current list and counter as they were.
     */
    private IListener<RealmResults<Team>> getTeamsCallback() {
        return new IListener<RealmResults<Team>>() {
            @Override
            public void onSuccess(RealmResults<Team> teams) {
                LogUtils.d(TAG, "*** FunctionName: getTeamsCallback() : Size : " + teams.size());
                // An empty result still reaches setTeamList below, so the adapter is cleared and
                // the counter shows 0 against the total.
                if (teams.size() > 0) {
                    mTeamManagementView.showRecyclerViewAndHideNoTeams();
                } else {
                    mTeamManagementView.hideRecyclerViewAndShowNoTeams();
                }
                mTeamManagementView.setTeamList(teams);
                mTeamManagementView.setTeamRecyclerViewAdapter();
                // Each successful lookup makes a second, unfiltered store read to get the total.
                mTeamManagementView.updateTeamsCountTextView(teams.size(), fetchTotalTeamCountFromDatabase());
            }

            @Override
            public void onFailure(String message) {
                LogUtils.e(TAG, "*** FunctionName: getTeamsCallback() : Failure : ");
                mTeamManagementView.hideRecyclerViewAndShowNoTeams();
            }

            @Override
            public void onFailure(int message) {
                LogUtils.e(TAG, "*** FunctionName: getTeamsCallback() : Failure : ");
                mTeamManagementView.hideRecyclerViewAndShowNoTeams();
            }
        };
    }

    @Override
    public void showHideCancelImageView(CharSequence charSequence) {
        // The clear-search icon is visible only while the field holds at least one character.
        if (charSequence.length() > 0) {
            mTeamManagementView.showCancelSearchImageView();
        } else {
            mTeamManagementView.hideCancelSearchImageView();
        }
    }

    @Override
    public void startTeamsFetchService() {
        // Without a connection the method returns after the snackbar, so no dialog is opened and
        // no service is started.
        if (NetworkUtils.hasConnection()) {
            mTeamManagementView.showProgressDialog(R.string.updating_teams_please_wait);
        } else {
            mTeamManagementView.showSnackbar(R.string.no_internet);
            return;
        }
        mTeamManagementView.startTeamsFetchService();
    }

    @Override
    public void addDeviceToTeam(String manager, String teamId, String device, boolean isManager) {
        // No connectivity check is made here. A failed request ends in one of
        // callbackAfterDeviceAdded's failure branches, and each of them dismisses this dialog.
        mTeamManagementView.showProgressDialog(R.string.adding_device_please_wait);
        mDownloadAndUpdateUser.addDevicesToTeams(manager, teamId, device, isManager,
                callbackAfterDeviceAdded());
        // The event is logged as soon as the request is issued, before its result is known.
        // isManager is stored as the text "true" or "false".
        Answers.getInstance()
                .logCustom(new CustomEvent("DeviceAddedToTeam").
                        putCustomAttribute("teamId", teamId).
                        putCustomAttribute("asManager", String.valueOf(isManager)));
    }

    /**
     * Every branch hides the dialog opened by addDeviceToTeam. The two failure overloads show the
     * same retry message and differ only in how the log text is obtained: the int form resolves a
     * string resource.
     */
    private IListener<JsonObject> callbackAfterDeviceAdded() {
        return new IListener<JsonObject>() {
            @Override
            public void onSuccess(JsonObject jsonObject) {
                LogUtils.d(TAG, "*** FunctionName: callbackAfterDeviceAdded:  " + jsonObject);
                mTeamManagementView.hideProgressDialog();
                mTeamManagementView.showSnackbar(R.string.device_addded);
            }

            @Override
            public void onFailure(String message) {
                LogUtils.e(TAG, "*** FunctionName: callbackAfterDeviceAdded:  " + message);
                mTeamManagementView.hideProgressDialog();
                mTeamManagementView.showSnackbar(R.string.device_not_added_try_again);
            }

            @Override
            public void onFailure(int messageResourceId) {
                LogUtils.e(TAG,
                        "*** FunctionName: callbackAfterDeviceAdded:  " + AppUtils.getString(messageResourceId));
                mTeamManagementView.hideProgressDialog();
                mTeamManagementView.showSnackbar(R.string.device_not_added_try_again);
            }
        };
    }

    @Override public void showServiceConfirmationSnackbar(String errorString) {
        // A null or empty error string counts as success. Any other string shows the generic
        // not-updated message and never the error text itself.
        if (errorString == null || errorString.isEmpty()) {
            mTeamManagementView.showSnackbar(R.string.team_data_updated);
        } else {
            mTeamManagementView.showSnackbar(R.string.team_data_not_updated);
        }
    }

    @Override public void setLastTeamsRefreshTime() {
        String lastRefreshTime = PreferenceUtils
                .getSharedPreferences(BootstrapApplication.getContext().getApplicationContext(),
                        "lastTeamsRefresh");
        // When no refresh time has been stored, the toolbar label is left unchanged.
        if (lastRefreshTime == null || lastRefreshTime.isEmpty()) {
            //do nothing
        } else {
            // The stored string is parsed to a date and turned into relative text, which is then
            // placed into the refreshed_ago template. A null result clears the label instead.
            String time = TimeUtils.getTimeAgo(TimeUtils.convertStringToDate(lastRefreshTime),
                    BootstrapApplication.getContext().getApplicationContext());
            if (time != null) {
                mTeamManagementView.setLastUpdatedTime(
                        BootstrapApplication.getContext().getString(R.string.refreshed_ago, time));
            } else {
                mTeamManagementView.setLastUpdatedTime("");
            }
        }
    }
}
