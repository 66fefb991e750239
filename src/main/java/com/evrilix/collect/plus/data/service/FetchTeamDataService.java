/*
 * Downloads and stores the data of one team, named by the "teamId" extra. It reports the outcome
 * on a "TeamDataDownloadService" broadcast whose "error" extra is empty on success. A missing
 * user, no connection and a failed save each broadcast a message instead. After a successful save
 * it starts the response-count fetch for the same team. Every outcome goes through sendBroadcast,
 * which also stops the service.
 */
package com.evrilix.collect.plus.data.service;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.StringRes;

import com.evrilix.collect.plus.data.dataOperation.TeamDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.ITeamDataOperation;
import com.evrilix.collect.plus.data.model.Team;
import com.evrilix.collect.plus.util.ActivityUtils;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.NetworkUtils;
import com.evrilix.collect.plus.util.listener.IListener;

import io.realm.Realm;

public class FetchTeamDataService extends IntentService {

    private static String TAG = FetchTeamDataService.class.getSimpleName();

    private ITeamDataOperation mTeamDataOperation;
    private ActivityUtils mActivityUtils;

    public FetchTeamDataService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(final Intent intent) {
        String userId = AppUtils.getCurrentUserId(this);
        if (userId.isEmpty()) {
            // No Realm has been opened yet, so returning right after the broadcast leaves nothing
            // to close.
            sendBroadcast("User not logged in");
            return;
        }
        if (!NetworkUtils.actualConnectionStatus()) {
            sendBroadcast("No internet");
            return;
        }
        // Stays empty only when the intent is null; a present intent without the extra gives null.
        String teamId = "";
        if (intent != null) {
            teamId = intent.getStringExtra("teamId");
        }
        Realm realm = Realm.getDefaultInstance();
        mActivityUtils = new ActivityUtils(this);
        mTeamDataOperation = new TeamDataOperation(realm);
        // The listener is built per call so it keeps the team id. The Realm is closed as soon as
        // saveIndividualTeamData returns.
        mTeamDataOperation.saveIndividualTeamData(teamId, callbackAfterTeamDataIsSaved(teamId));
        realm.close();
    }

    private IListener<Team> callbackAfterTeamDataIsSaved(final String teamId) {
        return new IListener<Team>() {
            @Override
            public void onSuccess(Team team) {
                LogUtils.d(TAG, "*** FunctionName: callbackAfterTeamDataIsSaved : Success : ");
                // The response count is only fetched after the team data was saved, so it runs
                // against a stored team.
                mActivityUtils.startTeamResponseCountFetchService(teamId);
                // An empty string is how receivers tell success from failure.
                sendBroadcast("");
            }

            @Override
            public void onFailure(String errorMessage) {
                LogUtils.e(TAG, "*** FunctionName: callbackAfterTeamDataIsSaved: Failure : " + errorMessage);
                sendBroadcast(errorMessage);
            }

            @Override
            public void onFailure(@StringRes int errorMessageCode) {
                LogUtils.e(TAG, "*** FunctionName: callbackAfterTeamDataIsSaved: Failure : " + AppUtils.getString(errorMessageCode));
                // The resource id is turned into text so receivers get the same kind of "error"
                // extra as the String overload sends.
                sendBroadcast(AppUtils.getString(errorMessageCode));
            }
        };
    }

    /**
     * Sends the result and then stops the service, so each call here ends the run.
     */
    private void sendBroadcast(String error) {
        Intent intent = new Intent("TeamDataDownloadService");
        intent.setAction("TeamDataDownloadService");
        intent.putExtra("error", error);
        sendBroadcast(intent);
        stopService();
    }

    private void stopService() {
        stopSelf();
    }
}
