/*
 * Fetches and stores the response count for one team, named by the "teamId" extra. On success it
 * records the current date in shared preferences as that team's last refresh time. Every outcome
 * is reported on a "FetchTeamResponseCountService" broadcast whose "error" extra is empty on
 * success. Each of those broadcasts also stops the service. This service is started by
 * FetchTeamDataService after a team's data is saved.
 */
package com.evrilix.collect.plus.data.service;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.StringRes;

import com.evrilix.collect.plus.configuration.BootstrapApplication;
import com.evrilix.collect.plus.data.dataOperation.TeamDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.ITeamDataOperation;
import com.evrilix.collect.plus.data.model.Team;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.NetworkUtils;
import com.evrilix.collect.plus.util.PreferenceUtils;
import com.evrilix.collect.plus.util.TimeUtils;
import com.evrilix.collect.plus.util.listener.IListener;

import io.realm.Realm;

public class FetchTeamResponseCountService extends IntentService {

    private static String TAG = FetchTeamResponseCountService.class.getSimpleName();

    private ITeamDataOperation mTeamDataOperation;

    public FetchTeamResponseCountService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String userId = AppUtils.getCurrentUserId(this);
        if (userId.isEmpty()) {
            // Reported before any Realm is opened, so no cleanup is needed on this exit.
            sendBroadcast("No user logged in");
            return;
        }
        if (!NetworkUtils.actualConnectionStatus()) {
            sendBroadcast("No internet");
            return;
        }
        String teamId = "";
        if (intent != null) {
            // A present intent without the extra gives null here, which is passed on as the team
            // id.
            teamId = intent.getStringExtra("teamId");
        }
        Realm realm = Realm.getDefaultInstance();
        mTeamDataOperation = new TeamDataOperation(realm);
        // The Realm is closed as soon as saveResponseCountForTeam returns.
        mTeamDataOperation.saveResponseCountForTeam(teamId, callbackAfterTeamResponseCountIsSaved(teamId));
        realm.close();
    }

    private IListener<Team> callbackAfterTeamResponseCountIsSaved(final String teamId) {
        return new IListener<Team>() {
            @Override
            public void onSuccess(Team team) {
                LogUtils.d(TAG, "*** FunctionName: callbackAfterTeamResponseCountIsSaved : Success : ");
                // The refresh time is stored before the success broadcast, so a receiver reading
                // the preference sees the new value.
                setupLastTeamRefreshTimePreference(teamId);
                sendBroadcast("");
            }

            @Override
            public void onFailure(String errorMessage) {
                LogUtils.e(TAG, "*** FunctionName: callbackAfterTeamResponseCountIsSaved: Failure : " + errorMessage);
                sendBroadcast(errorMessage);
            }

            @Override
            public void onFailure(@StringRes int errorMessageCode) {
                LogUtils.e(TAG, "*** FunctionName: callbackAfterTeamResponseCountIsSaved: Failure : " + AppUtils.getString(errorMessageCode));
                // Sends the text of the resource, so receivers always get a String in "error".
                sendBroadcast(AppUtils.getString(errorMessageCode));
            }
        };
    }

    private void setupLastTeamRefreshTimePreference(String teamId) {
        String lastTeamRefresh = TimeUtils.currentDateString();
        // The key is the fixed prefix plus the team id, so team "abc" is stored under
        // "lastTeamRefreshabc"; a null id gives "lastTeamRefreshnull" through string
        // concatenation.
        PreferenceUtils.setSharedPreferences(BootstrapApplication.getContext().getApplicationContext(), "lastTeamRefresh" + teamId, lastTeamRefresh);
    }

    /**
     * Broadcasting and stopping happen together, so every result path ends the service.
     */
    private void sendBroadcast(String error) {
        Intent intent = new Intent("FetchTeamResponseCountService");
        intent.setAction("FetchTeamResponseCountService");
        intent.putExtra("error", error);
        sendBroadcast(intent);
        stopService();
    }

    private void stopService() {
        stopSelf();
    }
}
