/*
 * Asks the server for the current user and stores the returned data. When the session is missing
 * or rejected, it instead clears the local user, team and organization data and the login
 * preferences, then broadcasts sessionTokenNotValid. onHandleIntent opens the Realm kept in a
 * field, and the subscriber callbacks and onLogoutSuccessFul use that Realm. stopService closes
 * it.
 */
package com.evrilix.collect.plus.data.service;

import android.app.IntentService;
import android.content.Intent;

import com.google.gson.Gson;
import com.evrilix.collect.plus.data.dataOperation.TeamDataOperation;
import com.evrilix.collect.plus.data.dataOperation.UserDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.ITeamDataOperation;
import com.evrilix.collect.plus.data.model.User;
import com.evrilix.collect.plus.data.network.DownloadAndUpdateUser;
import com.evrilix.collect.plus.data.network.Exception.RestException;
import com.evrilix.collect.plus.data.network.interfaces.IDownloadAndUpdateUser;
import com.evrilix.collect.plus.util.AppConstantUtils;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.NetworkUtils;

import io.reactivex.disposables.Disposable;
import io.realm.Realm;

public class CheckDeviceTokenService extends IntentService {

  private static final String TAG = CheckDeviceTokenService.class.getSimpleName();
  private Realm realm;
  private IDownloadAndUpdateUser mDownloadAndUpdateUser;
  private UserDataOperation mUserDataOperation;
  private Disposable mDisposable;

  public CheckDeviceTokenService() {
    super(TAG);
    mDownloadAndUpdateUser = new DownloadAndUpdateUser();
  }

  @Override
  protected void onHandleIntent(Intent intent) {
    if (!NetworkUtils.actualConnectionStatus()) {
      stopService();
      return;
    }
    realm = Realm.getDefaultInstance();
    mUserDataOperation = new UserDataOperation(realm);
    // The Realm stays open after this call returns; the subscriber callbacks close it through
    // stopService.
    checkSessionTokenAndUpdateUser();
  }

  private void checkSessionTokenAndUpdateUser() {
    mDisposable = mDownloadAndUpdateUser
        .updateUser()
        .subscribe(jsonObject -> {
              User user = new Gson().fromJson(jsonObject, User.class);
              if (user.getObjectId() == null) {
                // This condition indicates that no user has been logged in or no session token is present;
                onLogoutSuccessFul();
              } else {
                mUserDataOperation.updateUser(jsonObject);
                stopService();
              }
            },
            throwable -> {
              // Only a RestException whose message equals invalid session token, ignoring case,
              // logs the user out. Any other error is sent to crash reporting and the local data
              // is kept.
              if (throwable instanceof RestException &&
                  throwable.getMessage().equalsIgnoreCase("invalid session token")) {
                // This condition indicates that session token is invalid;
                onLogoutSuccessFul();
              } else {
                LogUtils.sendCrashlyticsLogError(throwable);
                stopService();
              }
            });
  }

  private void onLogoutSuccessFul() {
    LogUtils.d(TAG, "*** FunctionName: onLogoutSuccessFul");
    // Teams and organizations are removed before the user record, using the same Realm as the user
    // operation.
    ITeamDataOperation mTeamDataOperation = new TeamDataOperation(realm);
    mTeamDataOperation.removeTeamsAfterLogout();
    mTeamDataOperation.removeOrganizationsAfterLogout();
    mUserDataOperation.removeCurrentUserData(realm);
    AppUtils.setSharedPreferenceOnLogout(this);
    // sendBroadcast already calls stopService, so the stopService call after it finds the Realm
    // closed and only repeats stopSelf.
    sendBroadcast("sessionTokenNotValid");
    stopService();
  }

  private void stopService() {
    // The closed check lets stopService run more than once, as onLogoutSuccessFul does. The null
    // check covers the no-network path, where realm was never opened.
    if(realm != null && !realm.isClosed()){
      realm.close();
    }
    stopSelf();
  }

  private void sendBroadcast(String status) {
    Intent intent = new Intent(AppConstantUtils.CHECK_DEVICE_TOKEN);
    intent.setAction(AppConstantUtils.CHECK_DEVICE_TOKEN);
    intent.putExtra("status", status);
    sendBroadcast(intent);
    stopService();
  }
}
