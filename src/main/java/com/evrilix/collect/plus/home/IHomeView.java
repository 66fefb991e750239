/*
 * Declares what the home screen view must provide to its presenter: dialogs and snackbars, profile
 * fields in the drawer, notification bar states, navigation to other screens, and queries the
 * presenter can make. These queries cover the storage permission, Google Play Services
 * availability and upload service status. The view holds the Google Play Services flag itself,
 * through a getter and setter pair, so the presenter can read it back later.
 */
package com.evrilix.collect.plus.home;

import android.view.View;

import com.evrilix.collect.plus.data.model.Response;

import io.realm.RealmResults;

public interface IHomeView {

  void showAppUpdateDialog(String message);

  void showCountry(String country);

  void showUserUpdatedAlertDialog(boolean showScreen);

  void showFreeSpaceDialog();

  void setProfileName(String name);

  void setProfileUsername(String userName);

  void setProfilePicture(String avatarUrl);

  void hideProfileName();

  void navigateToLandingActivity();

  void navigateToProfileActivity();

  void navigateToFeedbackActivity();

  /**
   * Hands the view Realm result sets of responses, so it can hold them instead of querying them
   * itself.
   */
  void setmOfflineResponses(RealmResults<Response> offlineResponses);

  void setmResponse(RealmResults<Response> response);

  void hideNotificationBar();

  void setAllDataOnlineInNotificationBar();

  /**
   * Takes the number of offline responses to show, as opposed to the all-online state set by the
   * method above.
   */
  void setMultipleOfflineResponsesInNotificationBar(int responseCount);

  boolean checkIfExternalStoragePermissionIsThere();

  void hideProgressDialog();

  void setCurrentLanguageTextView(String name);

  void navigateToReleaseNotesActivity();

  void navigateToChangeLanguageActivity(String language);

  void initializeFragments();

  void shareApp();

  void navigateToPlayStore();

  void setOrientation();

  boolean isGooglePlayServicesAvailable();

  void setGooglePlayServicesAvailable(boolean b);

  void showGooglePlayServicesUnavailableDialog();

  String getUploadServicesStatus();

  void startResponseUploadService();

  void initializeBaseActivity();

  /**
   * One overload takes a string resource id and the other takes literal text.
   */
  void showSnackbar(int text);

  void showSnackbar(String text);

  void showProgressDialog(int titleId, int messageId);

  /**
   * The snackbar's action runs the given listener when tapped.
   */
  void showSnackBarWithActionListener(String message, View.OnClickListener listener);

  void showSurveyFragment();
}
