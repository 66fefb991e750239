/*
 * Logs the current user out, and only starts when there is a connection. It deletes the user's
 * push record and the Firebase instance id. It then uploads a "logout" device status and asks the
 * server to log out. Each of those two requests moves on to the next step whether it succeeds or
 * fails. The last step clears teams, organizations, user data, preferences and dynamic shortcuts,
 * then broadcasts "logout". Without a connection it broadcasts "No internet connection" and clears
 * nothing.
 */
package com.evrilix.collect.plus.data.service;

import android.app.IntentService;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.os.Build;

import com.google.firebase.iid.FirebaseInstanceId;
import com.evrilix.collect.plus.data.dataOperation.DeviceDataOperation;
import com.evrilix.collect.plus.data.dataOperation.PushDataOperation;
import com.evrilix.collect.plus.data.dataOperation.TeamDataOperation;
import com.evrilix.collect.plus.data.dataOperation.UserDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IPushDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.ITeamDataOperation;
import com.evrilix.collect.plus.data.model.DeviceStatus;
import com.evrilix.collect.plus.data.network.DownloadAndUpdateUser;
import com.evrilix.collect.plus.data.network.DownloadAndUploadDevice;
import com.evrilix.collect.plus.data.network.interfaces.IDownloadAndUpdateUser;
import com.evrilix.collect.plus.data.network.interfaces.IDownloadAndUploadDevice;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.NetworkUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.realm.Realm;

import java.io.IOException;

public class LogoutService extends IntentService {
    public static final String TAG = LogoutService.class.getSimpleName();
    private CompositeDisposable compositeDisposable;
    /**
     * Set in onHandleIntent before the chain starts; logoutUser depends on it being non-null.
     */
    private IDownloadAndUpdateUser downloadAndUploadUser;

    public LogoutService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (!NetworkUtils.actualConnectionStatus()) {
            stopService("No internet connection");
            return;
        }
        compositeDisposable = new CompositeDisposable();
        IPushDataOperation pushDataOperation = new PushDataOperation();
        downloadAndUploadUser = new DownloadAndUpdateUser();

        // The user id is read here, before onLogoutSuccessFull removes the user's local data.
        pushDataOperation.deletePush(AppUtils.getCurrentUserId(this));
        removePushInstanceId();
        unRegisterDevice();
    }

    private void unRegisterDevice() {
        DeviceStatus deviceStatus = new DeviceDataOperation().createDevice("logout");
        IDownloadAndUploadDevice downloadAndUploadDevice = new DownloadAndUploadDevice();
        compositeDisposable.add(downloadAndUploadDevice.uploadDeviceStatus(deviceStatus)
                .subscribe(status -> {
                    // Both branches continue to the server logout, so a failed device upload does
                    // not block logging out.
                    logoutUser();
                    LogUtils.d(TAG, "*** FunctionName:  getDeviceCallback onSuccess: " + status.getDeviceId());

                }, throwable -> {
                    logoutUser();
                    LogUtils.e(TAG, "*** FunctionName: getDeviceCallback onFailure: " + throwable.getMessage());
                }));
    }

    private void logoutUser() {
        // Success and error both run the local cleanup, so the device is cleared even if the
        // server logout fails.
        compositeDisposable.add(downloadAndUploadUser.logout()
                .subscribe(response -> LogoutService.this.onLogoutSuccessFull(),throwable -> LogoutService.this.onLogoutSuccessFull()));
    }


    private void removePushInstanceId() {
        try {
            // This call blocks on the network; onHandleIntent runs on the IntentService worker
            // thread. A failure is only printed and the logout goes on.
            FirebaseInstanceId.getInstance().deleteInstanceId();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Receivers listen for the "logout" action; the "status" extra is "logout" after cleanup or an
     * error text otherwise.
     */
    public void sendBroadcast(String status) {
        Intent intent = new Intent("logout");
        intent.setAction("logout");
        intent.putExtra("status", status);
        sendBroadcast(intent);
    }

    private void onLogoutSuccessFull() {
        Realm realm = Realm.getDefaultInstance();

        ITeamDataOperation teamDataOperation = new TeamDataOperation(realm);
        UserDataOperation userDataOperation = new UserDataOperation(realm);

        // Teams and organizations are removed before the user data, all through the one Realm
        // opened above.
        teamDataOperation.removeTeamsAfterLogout();
        teamDataOperation.removeOrganizationsAfterLogout();

        userDataOperation.removeCurrentUserData(realm);

        // The Realm is closed before preferences are reset, so no database work follows the
        // cleared session.
        realm.close();
        AppUtils.setSharedPreferenceOnLogout(this);

        removeAppShortcuts();

        stopService("logout");
    }

    private void removeAppShortcuts() {
        // ShortcutManager exists only from API 25, so older devices skip this.
        if (Build.VERSION.SDK_INT >= 25) {
            ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);
            if (shortcutManager != null) {
                shortcutManager.removeAllDynamicShortcuts();
            }
        }
    }

    private void stopService(String status) {
        sendBroadcast(status);
        // Disposing here also ends the subscription whose callback led to this call.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) compositeDisposable.dispose();
        stopSelf();
    }
}
