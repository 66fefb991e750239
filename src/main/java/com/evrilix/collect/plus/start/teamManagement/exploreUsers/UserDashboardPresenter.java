/*
 * Fetches one user's dashboard data and hands it to the screen. The three get methods read stored
 * records through the team and user data operations, which are built on the Realm the activity
 * passes in, and push them to the view right away. fetchOnline checks connectivity and, if that
 * succeeds, starts two downloads in parallel: device info and response count. Each result is saved
 * locally and then shown. Every subscription goes into one CompositeDisposable, which onDestroy
 * disposes.
 */
package com.evrilix.collect.plus.start.teamManagement.exploreUsers;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.dataOperation.TeamDataOperation;
import com.evrilix.collect.plus.data.dataOperation.UserDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.ITeamDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IUserDataOperation;
import com.evrilix.collect.plus.data.model.Form;
import com.evrilix.collect.plus.data.model.Team;
import com.evrilix.collect.plus.data.model.User;
import com.evrilix.collect.plus.data.model.UserDevice;
import com.evrilix.collect.plus.data.model.UserTeam;
import com.evrilix.collect.plus.data.network.DownloadAndUpdateUser;
import com.evrilix.collect.plus.data.network.Exception.RestException;
import com.evrilix.collect.plus.data.network.interfaces.IDownloadAndUpdateUser;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.NetworkUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Observable;
import io.realm.Realm;

import java.util.List;

public class UserDashboardPresenter implements IUserDashboardPresenter {

    private static final String TAG = "UserDashboardPresenter";

    private ITeamDataOperation mTeamDataOperation;
    private IUserDataOperation mUserDataOperation;
    private IDownloadAndUpdateUser mDownloadAndUpdateUser;

    private IUserDashboardView mUserDashboardView;

    /**
     * Holds every running subscription so onDestroy can cancel them all at once.
     */
    private CompositeDisposable compositeDisposable;

    UserDashboardPresenter(IUserDashboardView userDashboardView, Realm realm) {
        mUserDashboardView = userDashboardView;
        mTeamDataOperation = new TeamDataOperation(realm);
        mUserDataOperation = new UserDataOperation(realm);
        mDownloadAndUpdateUser = new DownloadAndUpdateUser();
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void getUserFromUserId(String userId) {
        // A null result is passed on as is; the view then leaves its fields unchanged.
        User user = mUserDataOperation.fetchCurrentUserData(userId);
        mUserDashboardView.setUser(user);
    }

    @Override
    public void getDeviceInfo(String userId) {
        UserDevice userDevice = mTeamDataOperation.getUserDevice(userId);
        mUserDashboardView.setDeviceInfo(userDevice);
    }

    @Override
    public void getResponseCount(String userId, String teamId) {
        UserTeam userTeam = mTeamDataOperation.getUserTeam(userId, teamId);
        mUserDashboardView.setResponseCount(userTeam);
    }

    @Override
    public void fetchOnline(String userId, String teamId) {

        // The bar stays up when the check succeeds; the two requests started next are what hide
        // it.
        mUserDashboardView.showProgressBar(true);

        // The check runs on an io thread and its outcome is observed on the main thread, where the
        // activity opened the Realm given to the data operations. Realm instances work only on the
        // thread that opened them.
        compositeDisposable.add(NetworkUtils.checkInternet()
                                          .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                          .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                          .subscribe(()->{
                                                         LogUtils.d(TAG, "*** FunctionName: fetchOnline() success");
                                                         saveDeviceInfo(userId);
                                                         saveResponseCount(userId, teamId);
                                             },
                                                 throwable -> {
                                          mUserDashboardView.showSnackbar(R.string
                                                              .internet_connection_unavailable);
                                                    mUserDashboardView.showProgressBar(false);
                                             }));
    }

    private void saveDeviceInfo(String userId) {
        // Each request hides the bar when it ends, so the bar goes away as soon as the first of
        // the two finishes.
        mUserDashboardView.showProgressBar(true);

        compositeDisposable.add(mDownloadAndUpdateUser.getDeviceInfoReactive(userId)
                                                               .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                                               .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                                               .subscribe(userDevice -> {
                    mUserDashboardView.showProgressBar(false);
                    // The record is stored locally, then shown with the same setter used for
                    // stored data.
                    mTeamDataOperation.saveUserDevice(userDevice);
                    mUserDashboardView.setDeviceInfo(userDevice);
                },throwable -> {
                    mUserDashboardView.showProgressBar(false);
                    // Failures only log and show a not-updated message; the screen keeps its
                    // stored values.
                    LogUtils.e(TAG, "*** FunctionName: saveUserDevice: ", throwable);

                    if (throwable instanceof RestException) {
                        mUserDashboardView.showSnackbar(R.string.user_data_not_updated);
                    } else {
                        mUserDashboardView.showSnackbar(R.string.user_data_not_updated);
                    }
                }));
    }

    @Override
    public void onDestroy() {
        // Once disposed, the container cannot be reused: any later add disposes the new
        // subscription at once, so this presenter cannot start online work after onDestroy.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    private void saveResponseCount(String userId, String teamId) {
        mUserDashboardView.showProgressBar(true);

        // Form ids come from the locally stored team; with no such team a message is shown and no
        // request is made.
        Team team = mTeamDataOperation.getTeamByTeamId(teamId);
        if (team == null) {
            mUserDashboardView.showSnackbar(R.string.user_data_not_updated);
            return;
        }

        // Forms without an id are dropped, so forms with ids a, null and b give [a, b].
        // blockingGet returns at once here because the source is an in-memory list.
        List<String> formIds = Observable.fromIterable(team.getForms())
                                        .filter(form -> form.getFormId() != null)
                                        .map(Form::getFormId).toList().blockingGet();

        compositeDisposable.add(mDownloadAndUpdateUser.getUserTeamResponseCountReactive(userId, teamId, formIds)
                                       .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                       .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                       .subscribe(userTeam -> {
                    mUserDashboardView.showProgressBar(false);
                    mTeamDataOperation.saveUserTeam(userTeam);
                    mUserDashboardView.setResponseCount(userTeam);
                    mUserDashboardView.showSnackbar(R.string.user_data_updated);
                }, throwable -> {
                    mUserDashboardView.showProgressBar(false);
                    LogUtils.e(TAG, "*** FunctionName: saveResponseCount: ", throwable);

                    if (throwable instanceof RestException) {
                        mUserDashboardView.showSnackbar(R.string.user_data_not_updated);
                    } else {
                        mUserDashboardView.showSnackbar(R.string.user_data_not_updated);
                    }
                }));
    }
}
