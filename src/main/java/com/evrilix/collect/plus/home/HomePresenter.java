/*
 * Drives the home screen. It reads response, form and user data through Realm-backed data
 * operations, checks network and device state, and tells IHomeView what to display or where to
 * navigate. Most methods decide synchronously and call the view once or twice. Profile loading and
 * the Play Services check answer through IListener callbacks. Refreshing the user object runs a
 * network call on the io scheduler and delivers the result on the main thread. That subscription
 * lives in a CompositeDisposable, which onDestroy disposes so results stop reaching the view.
 */
package com.evrilix.collect.plus.home;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.gson.Gson;
import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.configuration.BootstrapApplication;
import com.evrilix.collect.plus.data.dataOperation.FormDataOperation;
import com.evrilix.collect.plus.data.dataOperation.ResponseDataOperation;
import com.evrilix.collect.plus.data.dataOperation.UserDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IFormDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IResponseDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IUserDataOperation;
import com.evrilix.collect.plus.data.model.Question;
import com.evrilix.collect.plus.data.model.Response;
import com.evrilix.collect.plus.data.model.User;
import com.evrilix.collect.plus.data.network.DownloadAndUpdateUser;
import com.evrilix.collect.plus.data.network.interfaces.IDownloadAndUpdateUser;
import com.evrilix.collect.plus.data.service.responseUpload.ResponseUploadService;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.NetworkUtils;
import com.evrilix.collect.plus.util.PreferenceUtils;
import com.evrilix.collect.plus.util.listener.IListener;

import io.reactivex.disposables.CompositeDisposable;
import io.realm.RealmResults;
import io.realm.Realm;

public class HomePresenter implements IHomePresenter {

  private final String TAG = HomePresenter.class.getSimpleName();
  /**
   * Every UI outcome in this class goes through this view; the presenter never touches widgets
   * directly.
   */
  private final IHomeView mBaseView;
  private IUserDataOperation mUserDataOperation;
  private IFormDataOperation mFormDataOperation;
  private IResponseDataOperation responseDataOperation;
  /**
   * Once onDestroy has disposed it, adding a new subscription disposes that subscription at once,
   * so a later getUpdatedUserObject never delivers its result.
   */
  private CompositeDisposable mCompositeDisposable;
  private Context mContext;
  private IDownloadAndUpdateUser mDownloadAndUpdateUser;

  /**
   * The same Realm instance backs all three data operations. Realm instances are bound to the
   * thread that opened them, so these operations must run on that thread.
   */
  HomePresenter(Context context, Realm realm, IHomeView baseView) {
    mBaseView = baseView;
    mContext = context;
    mUserDataOperation = new UserDataOperation(realm);
    mFormDataOperation = new FormDataOperation(realm);
    responseDataOperation = new ResponseDataOperation(realm);
    mCompositeDisposable = new CompositeDisposable();
    mDownloadAndUpdateUser = new DownloadAndUpdateUser();
  }

  @Override public void createBaseActivity() {
    mBaseView.initializeBaseActivity();
  }

  /**
   * Hands the view two query results: all completed or active responses, and those completed but
   * not yet synced.
   */
  @Override public void setSizeForDifferentItemInNavigationBar() {
    mBaseView.setmResponse(responseDataOperation.getAllCompletedAndActiveResponse());
    mBaseView.setmOfflineResponses(responseDataOperation.getCompletedAndUnSyncedResponse());
  }

  /**
   * The result set must be non-null. For example, three unsynced responses show a count of 3 in
   * the bar; zero shows the all-online state.
   */
  @Override public void setNotificationBar(RealmResults<Response> completedAndUnSyncedResponses) {
    LogUtils.d(TAG, "*** FunctionName: setNotificationBar(): called");
    if (completedAndUnSyncedResponses.size() > 0) {
      mBaseView.setMultipleOfflineResponsesInNotificationBar(completedAndUnSyncedResponses.size());
    } else {
      mBaseView.setAllDataOnlineInNotificationBar();
    }
  }

  /**
   * Matches by the fully qualified class name string, so moving or renaming the upload service
   * would make this always return false. Integer.MAX_VALUE asks for every running service rather
   * than a capped list.
   */
  @Override public boolean isResponseSyncServiceRunning() {

    ActivityManager manager = (ActivityManager) BootstrapApplication.getContext()
        .getSystemService(Context.ACTIVITY_SERVICE);
    for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
      if ("com.evrilix.collect.plus.data.service.responseUpload.ResponseUploadService".equals(
          service.service.getClassName())) {
        return true;
      }
    }
    return false;
  }

  /**
   * Only a false result from actualConnectionStatus shows the snackbar; a connected device gets no
   * feedback at all.
   */
  @Override public void seeIfSnackBarShouldBeShown() {
    if (!NetworkUtils.actualConnectionStatus()) {
      mBaseView.showSnackbar(R.string.internet_connection_unavailable);
    }
  }

  @Override public void getInternalMemoryFreeSpace() {

    StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
    long internalMemoryInNumber;

    // API 18 and later report available bytes directly; older versions multiply two longs. For
    // example, 5,000 free blocks of 4,096 bytes give 20,480,000, which is below the 20,971,520
    // threshold (20 × 1024 × 1024), so the dialog appears.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
      internalMemoryInNumber = stat.getAvailableBytes();
    } else {
      long blockSize = stat.getBlockSize();
      long availableBlocks = stat.getAvailableBlocks();
      internalMemoryInNumber = availableBlocks * blockSize;
    }

    LogUtils.d(TAG, "*** FunctionName: internalMemoryInNumber(): " + internalMemoryInNumber);

    // if internal memory is less then 20 mb, will give alert
    if (internalMemoryInNumber < 20971520) {
      mBaseView.showFreeSpaceDialog();
    }
  }

  /**
   * Builds the callback for fetchCurrentUserData. A null or empty full name hides the name instead
   * of showing a blank. The country flag appears only when a code can be derived from the phone
   * number. The picture loads only while connected and with a non-empty link. Both failure
   * branches do nothing, so the drawer keeps whatever it showed before.
   */
  private IListener<User> fetchUserProfile() {
    return new IListener<User>() {
      @Override public void onSuccess(User user) {
        LogUtils.d(TAG,
            "*** FunctionName: fetchUserProfile: + onSuccess: "
                + user.getObjectId());
        if ((user.getFullName() == null) || user.getFullName().isEmpty()) {
          mBaseView.hideProfileName();
        } else {
          mBaseView.setProfileName(user.getFullName());
        }

        mBaseView.setProfileUsername(user.getPhone());
        String countryCode = AppUtils.getCountryCodeFromPhone(mContext, user.getPhone());
        if (countryCode != null) {
          mBaseView.showCountry(countryCode);
        }
        if (NetworkUtils.actualConnectionStatus()) {
          if ((user.getImageLink() != null) && !user.getImageLink().isEmpty()) {
            mBaseView.setProfilePicture(user.getImageLink());
          }
        }
      }

      @Override public void onFailure(int message) {

      }

      @Override public void onFailure(String errorMessage) {

      }
    };
  }

  @Override public void profileLayoutClicked() {
    mBaseView.navigateToProfileActivity();
  }

  @Override public void changeLanguageClicked() {
    mBaseView.navigateToChangeLanguageActivity("showBack");
  }

  @Override public void updateApplicationClicked() {
    mBaseView.navigateToPlayStore();
  }

  @Override public void appVersionLayoutClicked() {
    mBaseView.navigateToReleaseNotesActivity();
  }

  @Override public void shareClicked() {
    mBaseView.shareApp();
  }

  /**
   * Rating uses the same Play Store navigation as updateApplicationClicked; the view cannot tell
   * the two apart.
   */
  @Override public void rateClicked() {
    mBaseView.navigateToPlayStore();
  }

  /**
   * The result arrives asynchronously through the listener from fetchUserProfile, not as a return
   * value.
   */
  @Override public void setupUserProfile() {
    String userId = AppUtils.getCurrentUserId(mContext);
    mUserDataOperation.fetchCurrentUserData(userId, fetchUserProfile());
  }

  @Override public void updateNotificationBar() {
    setNotificationBar(responseDataOperation.getCompletedAndUnSyncedResponse());
  }

  /**
   * When Play Services are missing, the answer is deferred: the form data operation checks whether
   * any question needs them, and playServicesRequiredCallback sets the flag.
   */
  @Override public void checkIfGooglePlayServicesAvailable() {
    if (AppUtils.isGooglePlayServicesAvailable()) {
      LogUtils.d(TAG, "*** FunctionName: checkIfGooglePlayServicesAvailable() : Play services available");
      mBaseView.setGooglePlayServicesAvailable(true);
    } else {
      LogUtils.d(TAG, "*** FunctionName: checkIfGooglePlayServicesAvailable() : Play services not available");
      mFormDataOperation.checkIfQuestionsNeedGooglePlayServices(playServicesRequiredCallback());
    }
  }

  /**
   * Success means some questions need Play Services, so the flag becomes false and a dialog is
   * shown. Either failure is treated as "not required", and the flag is set to true so the app
   * carries on.
   */
  private IListener<RealmResults<Question>> playServicesRequiredCallback() {
    return new IListener<RealmResults<Question>>() {
      @Override public void onSuccess(RealmResults<Question> s) {
        LogUtils.d(TAG,
            "*** FunctionName: checkIfGooglePlayServicesAvailable() : Play services are required by app");
        mBaseView.setGooglePlayServicesAvailable(false);
        mBaseView.showGooglePlayServicesUnavailableDialog();
      }

      @Override public void onFailure(String errorMessage) {
        LogUtils.d(TAG,
            "*** FunctionName: checkIfGooglePlayServicesAvailable() : Play services are not required by app");
        mBaseView.setGooglePlayServicesAvailable(true);
      }

      @Override public void onFailure(int message) {
        LogUtils.d(TAG,
            "*** FunctionName: checkIfGooglePlayServicesAvailable() : Play services are not required by app");
        mBaseView.setGooglePlayServicesAvailable(true);
      }
    };
  }

  @Override public void startResponseUploadService() {

    // Two independent guards, the view's status string compared case-insensitively and the static
    // running flag. Either one blocks a second start.
    if (!mBaseView.getUploadServicesStatus().equalsIgnoreCase("ResponseUploadServiceStart")
        && !ResponseUploadService.IS_RESPONSE_UPLOAD_SERVICE_RUNNING) {
      // The checks run in a fixed order. With no unsynced responses, the "no local responses"
      // message wins even when offline. When hasConnection is false but actualConnectionStatus is
      // true, the user gets the offline-mode message; when both are false, the no-internet
      // message. The ResponseSyncStarted event is logged only on a real start.
      if (responseDataOperation.getCompletedAndUnSyncedResponse().size() == 0) {
        mBaseView.showSnackbar(R.string.there_are_no_local_responses);
      } else if (NetworkUtils.hasConnection()) {
        mBaseView.startResponseUploadService();
        Answers.getInstance().logCustom(new CustomEvent("ResponseSyncStarted"));
        mBaseView.showSnackbar(R.string.response_syncing_started);
      } else if (NetworkUtils.actualConnectionStatus()) {
        mBaseView.showSnackbar(R.string.currently_in_offline_mode);
      } else {
        mBaseView.showSnackbar(R.string.no_internet);
      }
    } else {
      mBaseView.showSnackbar(R.string.responses_are_already_syncing);
    }
  }

  @Override public void setupCurrentLanguageInDrawer() {
    String currentLanguage = PreferenceUtils.getSharedPreferences(BootstrapApplication.getContext(), "appLanguage");
    // A null or empty preference falls back to "en". Unknown codes such as "de" also reach the
    // default branch and show English.
    if (currentLanguage == null || currentLanguage.isEmpty())
      currentLanguage = "en";

    switch (currentLanguage) {
      case "en":
        currentLanguage = mContext.getString(R.string.english);
        break;
      case "es":
        currentLanguage = mContext.getString(R.string.spanish);
        break;
      case "fr":
        currentLanguage = mContext.getString(R.string.french);
        break;
      case "hi":
        currentLanguage = mContext.getString(R.string.hindi);
        break;
      case "gu":
        currentLanguage = mContext.getString(R.string.gujarati);
        break;
      case "ta":
        currentLanguage = mContext.getString(R.string.tamil);
        break;
      case "or":
        currentLanguage = mContext.getString(R.string.oriya);
        break;
      case "mr":
        currentLanguage = mContext.getString(R.string.marathi);
        break;
      case "th":
        currentLanguage = mContext.getString(R.string.thai);
        break;
      default:
        currentLanguage = mContext.getString(R.string.english);
    }

    // The view receives the localized display name, such as the tamil string for "ta", never the
    // raw code.
    mBaseView.setCurrentLanguageTextView(currentLanguage);
  }

  /**
   * The progress dialog shown first is hidden on all three exits: no connection, success and
   * error. On success the result is parsed with Gson only to check objectId. An empty id returns
   * without saving. Otherwise the raw result is passed to updateUser, and the current user is
   * re-read from storage so the dialog reflects the saved phone-verified flag.
   */
  @Override public void getUpdatedUserObject() {
    mBaseView.showProgressDialog(R.string.update_user_object_title, R.string.update_user_object_message);

    if (!NetworkUtils.hasConnection()) {
      mBaseView.hideProgressDialog();
      mBaseView.showSnackbar(R.string.internet_connection_unavailable);
      return;
    }

    mCompositeDisposable.add(
        mDownloadAndUpdateUser.updateUser()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(user -> {
              User updatedUserObject = new Gson().fromJson(user, User.class);
              LogUtils.d(TAG, "*** FunctionName: getUpdatedUserObject() :user:  " + updatedUserObject.getObjectId());
              mBaseView.hideProgressDialog();
              if (TextUtils.isEmpty(updatedUserObject.getObjectId())) {
                return;
              }
              mUserDataOperation.updateUser(user);
              User savedUser = mUserDataOperation.getCurrentUser();
              mBaseView.showUserUpdatedAlertDialog(savedUser.isPhoneVerified());
            }, throwable -> {
              mBaseView.hideProgressDialog();
              mBaseView.showSnackbar(R.string.internet_error);
              LogUtils.sendCrashlyticsLogError(throwable);
              LogUtils.e(TAG, "*** FunctionName: getUpdatedUserObject: ", throwable);
            }));
  }

  /**
   * Disposing stops any pending user refresh from calling the view after destruction; the null
   * check covers a presenter whose constructor did not complete.
   */
  @Override public void onDestroy() {
    if (null != mCompositeDisposable) {
      mCompositeDisposable.dispose();
    }
  }
}
