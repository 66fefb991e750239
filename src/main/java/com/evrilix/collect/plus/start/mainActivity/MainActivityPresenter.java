/*
 * Drives the start screen's routing. It checks for a required or optional update, checks for root
 * access, applies the saved app language, and then decides where a logged-in user goes: time
 * validation, phone verification, or straight into the app. The steps run as a chain of calls.
 * scheduleDeprecatedVersionsCheck and checkIfDeviceIsRooted can each lead to
 * checkIfChangeLanguageIsShown, which applies the locale on a worker thread. Only after that, on
 * the main thread, does it start the device time service and call checkIfUserIsLoggedIn. Decisions
 * come from shared preferences, values read through ParseConfigUtils and the stored user; the
 * presenter itself holds only the view.
 */
package com.evrilix.collect.plus.start.mainActivity;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.util.DisplayMetrics;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.evrilix.collect.plus.configuration.BootstrapApplication;
import com.evrilix.collect.plus.data.dataOperation.UserDataOperation;
import com.evrilix.collect.plus.data.model.User;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.NetworkUtils;
import com.evrilix.collect.plus.util.PreferenceUtils;
import com.evrilix.collect.plus.util.RootUtil;
import com.evrilix.collect.plus.util.VersionCheckUtils;
import com.evrilix.collect.plus.util.event.EventUtils;
import com.evrilix.collect.plus.util.view.ParseConfigUtils;

import io.realm.Realm;

import java.util.Locale;

class MainActivityPresenter implements IMainActivityPresenter {

    private static final String TAG = MainActivityPresenter.class.getSimpleName();

    /**
     * Target of every navigation and dialog call; it also supplies the Context and the Realm
     * instance used for lookups.
     */
    private final IMainView mMainView;

    MainActivityPresenter(IMainView iMainView) {
        mMainView = iMainView;
    }

    // change localization based on the saved app language, English by default
    @Override
    public void checkIfChangeLanguageIsShown() {
        String language =
                PreferenceUtils.getSharedPreferences(BootstrapApplication.getContext(), "appLanguage");

        if (language == null || language.isEmpty()) {
            language = "en";
        }
        // Routing goes on only after the locale task finishes, because changeLocalization calls
        // checkIfUserIsLoggedIn from its onPostExecute.
        changeLocalization(language);
    }

    @Override
    public void checkIfUserIsLoggedIn() {
        // A stored current user and the isLoggedIn flag are both required; if either is missing,
        // the user is sent to the landing screen.
        boolean isLoggedIn = PreferenceUtils.getSharedPreferencesBoolean(mMainView.getContext(), "isLoggedIn");
        User mainUser = new UserDataOperation(mMainView.getRealm()).getCurrentUser();
        if (mainUser != null && isLoggedIn) {
            // Analytics events and crash reports are tagged with the user's object id and full
            // name before any routing happens.
            EventUtils.setIdentifier(mMainView.getContext(), mainUser.getObjectId(),
                    mainUser.getFullName());
            Crashlytics.setUserIdentifier(mainUser.getObjectId());
            Crashlytics.setUserName(mainUser.getFullName());

            // device Time validation
            if (PreferenceUtils.getSharedPreferencesBoolean(mMainView.getContext(), "timeValidation")) {
                mMainView.navigateToTimeCheckActivity();
            } else {
                // Verification can be deferred for an unverified phone only when all of these
                // hold: the local verifyLater flag is set, the remote isVerifyLaterEnabled value
                // is true, and the app is not in the state_otp forgot-password state.
                boolean isVerificationPending = PreferenceUtils.getSharedPreferencesBoolean(mMainView.getContext(), "verifyLater", true);
                boolean isVerifyLaterOnParse = ParseConfigUtils.getBoolean(mMainView.getContext(), "isVerifyLaterEnabled", false);
                boolean isForgotPassword = PreferenceUtils.getSharedPreferencesBoolean(mMainView.getContext(), "state_otp");
                // Example: unverified phone, verifyLater true, isVerifyLaterEnabled true and
                // state_otp false gives true here, so services start. The same values with
                // state_otp true fall to the else branch, and because verifyLater is still true
                // the OTP screen opens in updateProfile mode.
                if (mainUser.isPhoneVerified() || (!mainUser.isPhoneVerified() && isVerificationPending && isVerifyLaterOnParse && !isForgotPassword)) {
                    startServicesAndAskPermissionIfLoggedIn();
                } else {
                    // verifyUser mode is chosen only when deferring is enabled remotely but the
                    // local verifyLater flag is off; every other unverified case uses
                    // updateProfile.
                    if (isVerifyLaterOnParse && !isVerificationPending) {
                        mMainView.navigateToOneTimePassword("verifyUser");
                    } else {
                        mMainView.navigateToOneTimePassword("updateProfile");
                    }
                }
            }
        } else {
            mMainView.navigateToLandingActivity();
        }
    }

    @Override
    public boolean scheduleUpdateCheck() {
        // The update service is started on every call, whether or not the alert is shown.
        mMainView.startCheckUpdateService();
        //display update alert logic
        boolean updateAlert = false;
        long cancelledTimeGap = System.currentTimeMillis() - 18000000L; // epoch time 5 hour diff
        long cancelledAt = PreferenceUtils.getSharedPreferencesLong(mMainView.getContext(), "update_cancelled_at");
        int oldVersion = PreferenceUtils.getSharedPreferencesInteger(mMainView.getContext(), "update_version");
        // The alert shows only when the last cancel is at least five hours old and the stored
        // update_version is greater than 20038. For example, a cancel six hours ago with
        // update_version 20040 shows it; a cancel two hours ago does not.
        if(cancelledAt <= cancelledTimeGap &&
                20038 < oldVersion) {
            LogUtils.d(TAG, "*** FunctionName: scheduleUpdateCheck() version code 20038");
            updateAlert = true;
            mMainView.showUpdateAlert();
        }
        // Callers use a true result to hold back the language and login chain while the alert is
        // up.
        return updateAlert;
    }

    @Override
    @SuppressLint("StaticFieldLeak")
    public void checkIfDeviceIsRooted() {
        // Progress is shown on the main thread before the root check and hidden after it; the
        // check and any data wipe run on the thread pool.
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected void onPreExecute() {
                mMainView.showProgress(true);
            }

            @Override
            protected Boolean doInBackground(Void... voids) {
                Boolean isRooted = RootUtil.isDeviceRooted(mMainView.getContext());
                // On a rooted device, every object in the default Realm is deleted in one
                // transaction before the barrier appears.
                if (isRooted) {
                    Realm realm = Realm.getDefaultInstance();
                    realm.executeTransaction(r -> r.deleteAll());
                    // This Realm instance was opened on the worker thread, so it is closed here on
                    // the same thread.
                    realm.close();
                }
                return isRooted;
            }

            @Override
            protected void onPostExecute(Boolean isRooted) {
                mMainView.showProgress(false);
                if (isRooted) {
                    mMainView.showRootBarrier();
                } else {
                    // Only a device that is not rooted continues into the language and login
                    // chain.
                    checkIfChangeLanguageIsShown();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @SuppressLint("StaticFieldLeak")
    private void changeLocalization(String mLanguage) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                LogUtils.d(TAG, "*** FunctionName: changeLocalization()" + "\t"
                        + "selected language: " + mLanguage);
                // The language code is lowercased first, so a saved value of EN gives the same
                // locale as en.
                Locale locale = new Locale(mLanguage.toLowerCase());
                Resources resources = BootstrapApplication.getContext().getResources();
                DisplayMetrics dm = resources.getDisplayMetrics();
                Configuration conf = resources.getConfiguration();
                conf.locale = locale;
                // The application context's resources are updated, so the new locale applies to
                // resources loaded through that context.
                resources.updateConfiguration(conf, dm);
                return null;
            }

            @Override
            protected void onPostExecute(Void params) {
                super.onPostExecute(params);
                // Runs on the main thread after the locale is set, so the login routing and the
                // screens it opens use the new language.
                mMainView.startCheckDeviceTimeService();
                checkIfUserIsLoggedIn();
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void checkIfDeviceTimeIsRightOrNot() {
    }

    // service will start from here if the user is already logged in and there is NWC
    private void startServicesAndAskPermissionIfLoggedIn()  {
        // The response state and sync services start whether or not a connection exists.
        mMainView.startResponseStateChangeService();
        mMainView.startSyncService();
        // With a connection, the view starts its remaining services; without one, it goes straight
        // to the base activity.
        if (NetworkUtils.actualConnectionStatus()) {
            mMainView.startServices();
        } else {
            mMainView.navigateToBaseActivity();
        }
    }

    @Override
    public void scheduleDeprecatedVersionsCheck() {
        // The update check runs first, and its result decides whether the language and login chain
        // may start here.
        boolean updateCheck = scheduleUpdateCheck();
        String versionRequiredString = ParseConfigUtils.getString(mMainView.getContext(), "requiredVersionsConditionality", null);
        if (versionRequiredString != null) {
            // The config value is parsed as a JSON array and passed to VersionCheckUtils together
            // with the constant 20038.
            JsonArray versionRequiredObject = new Gson().fromJson(versionRequiredString,JsonArray.class);
            boolean versionExists = VersionCheckUtils.checkVersionDeprecated(versionRequiredObject, 20038);
            // If the version is reported deprecated, its dialog shows and the chain stops here,
            // even when no update alert was shown; otherwise the chain starts only if
            // scheduleUpdateCheck showed nothing.
            if (versionExists) {
                mMainView.showDeprecatedVersionDialog();
            } else if(!updateCheck) {
                checkIfChangeLanguageIsShown();
            }
        } else if(!updateCheck){
            checkIfChangeLanguageIsShown();
        }
    }
}
