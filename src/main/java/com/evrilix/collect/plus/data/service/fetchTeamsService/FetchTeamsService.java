/*
 * Checks for a logged-in user and a live connection, collects the object ids of the teams already
 * stored on the device, and passes them to the team data operation to save the teams. The outcome
 * is reported as a sticky FetchTeamsStopEvent whose error is empty on success. A success also
 * stores the refresh time under "lastTeamsRefresh". Every exit goes through sendStickyEvent, which
 * posts the event and then stops the service. mTeamDataOperation must be assigned before
 * getCurrentTeamIdArray runs, because that method reads the local store through it.
 */
package com.evrilix.collect.plus.data.service.fetchTeamsService;

import android.app.IntentService;
import android.content.Intent;

import com.google.gson.JsonArray;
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

import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;

public class FetchTeamsService
        extends IntentService {

    /**
     * Used both as the worker thread name passed to IntentService and as the log tag.
     */
    private static final String TAG = FetchTeamsService.class.getSimpleName();

    /**
     * Replaced on each handled intent with one bound to that intent's Realm, and read by
     * getCurrentTeamIdArray.
     */
    private ITeamDataOperation mTeamDataOperation;

    public FetchTeamsService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // An empty id counts as no user, so the service stops before any Realm is opened; this
        // check runs first, so with no user and no network the event reports the missing user.
        if (AppUtils.getCurrentUserId(FetchTeamsService.this).isEmpty()) {
            sendStickyEvent("No user logged in");
            return;
        }

        if (!NetworkUtils.actualConnectionStatus()) {
            sendStickyEvent("No internet");
            return;
        }

        // The Realm belongs to the worker thread and is closed once saveTeams returns; the id
        // array is built before the callback, using the operation assigned on the next line.
        Realm realm = Realm.getDefaultInstance();
        mTeamDataOperation = new TeamDataOperation(realm);
        mTeamDataOperation.saveTeams(getCurrentTeamIdArray(), callbackAfterTeamsAreSaved());
        realm.close();
    }

    private IListener<RealmList<Team>> callbackAfterTeamsAreSaved() {
        return new IListener<RealmList<Team>>() {
            @Override
            public void onSuccess(RealmList<Team> objects) {
                LogUtils.d(TAG, "*** FunctionName: callbackAfterTeamsAreSaved: " + "Success ");
                // The time is stored before the event is posted, so a subscriber that reads the
                // preference on receiving the event already sees the new value.
                setLastTeamsRefreshTimePreference();
                // An empty error marks success; this service always leaves the status empty.
                sendStickyEvent("");
            }

            @Override
            public void onFailure(String errorMessage) {
                LogUtils.e(TAG, "*** FunctionName: callbackAfterTeamsAreSaved: " + errorMessage);
                sendStickyEvent(errorMessage);
            }

            @Override
            public void onFailure(int errorId) {
                // The resource id is turned into text, so subscribers always get a message string
                // whatever the failure kind.
                LogUtils.e(TAG, "*** FunctionName: callbackAfterTeamsAreSaved: " + AppUtils.getString(errorId));
                sendStickyEvent(AppUtils.getString(errorId));
            }
        };
    }

    private void setLastTeamsRefreshTimePreference() {
        String currentTime = TimeUtils.currentDateString();
        PreferenceUtils.setSharedPreferences(BootstrapApplication.getContext()
                .getApplicationContext(), "lastTeamsRefresh", currentTime);
    }

    // Get array of team ids to be sent in request
    private JsonArray getCurrentTeamIdArray() {
        // Ids follow the order of the results; with no teams stored the array is empty and is
        // still sent.
        RealmResults<Team> teamsInDevice = mTeamDataOperation.getTeamsFromLocalStore();
        JsonArray teamIdArray = new JsonArray();
        for (int i = 0, size = teamsInDevice.size(); i < size; i++) {
            teamIdArray.add(teamsInDevice.get(i).getObjectId());
        }
        return teamIdArray;
    }

    /**
     * Posted sticky, so a subscriber that registers after the service has stopped still receives
     * the last result.
     */
    private void sendStickyEvent(String error) {
        EventBus.getDefault()
                .postSticky(new FetchTeamsStopEvent("", error));
        stopService();
    }

    private void stopService() {
        stopSelf();
    }
}
