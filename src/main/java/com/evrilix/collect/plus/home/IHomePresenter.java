/*
 * Declares the home screen presenter's operations: handling drawer and menu clicks, loading the
 * user profile, updating the notification bar from Realm response results, checking Google Play
 * Services and the upload service, and lifecycle and setup hooks.
 */
package com.evrilix.collect.plus.home;

import com.evrilix.collect.plus.data.model.Response;

import io.realm.RealmResults;

public interface IHomePresenter {

  void getUpdatedUserObject();

  void changeLanguageClicked();

  void shareClicked();

  void rateClicked();

  void appVersionLayoutClicked();

  void updateApplicationClicked();

  void setupUserProfile();

  void profileLayoutClicked();

  void updateNotificationBar();

  void seeIfSnackBarShouldBeShown();

  /**
   * Receives a live Realm result set of responses and decides the notification bar's state from
   * it.
   */
  void setNotificationBar(RealmResults<Response> response);

  void checkIfGooglePlayServicesAvailable();

  boolean isResponseSyncServiceRunning();

  void setupCurrentLanguageInDrawer();

  void setSizeForDifferentItemInNavigationBar();

  void startResponseUploadService();

  void onDestroy();

  void getInternalMemoryFreeSpace();

  void createBaseActivity();
}
