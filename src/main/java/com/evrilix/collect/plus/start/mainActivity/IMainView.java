package com.evrilix.collect.plus.start.mainActivity;

import android.content.Context;

import com.evrilix.collect.plus.data.dataOperation.interfaces.IUserDataOperation;

import io.realm.Realm;

/**
 * Screen operations the main presenter drives. In MainActivity every navigate method except
 * navigateToPlayStore also finishes the activity. getRealm and getUserDataOperation are only
 * usable between onStart and onStop. After onStop the data operation is null and the realm may be
 * closed. showProgress(false) hides the bar with GONE, so it takes no layout space.
 */
public interface IMainView {

  /**
   * Show deprecated version dialog.
   */
  void showDeprecatedVersionDialog();

  /**
   * Show root barrier.
   */
  void showRootBarrier();

  /**
   * Show update alert.
   */
  void showUpdateAlert();

  /**
   * Navigate to play store.
   */
  void navigateToPlayStore();

  /**
   * Navigate to time check activity.
   */
  void navigateToTimeCheckActivity();

  /**
   * Navigate to landing activity.
   */
  void navigateToLandingActivity();

  /**
   * Navigate to change language activity.
   *
   * @param name the name
   */
  void navigateToChangeLanguageActivity(String name);

  /**
   * Start services.
   */
  void startServices();

  /**
   * Start upload token service.
   */
  void startUploadTokenService();

  /**
   * Start check device token service.
   */
  void startCheckDeviceTokenService();

  /**
   * Start check update service.
   */
  void startCheckUpdateService();

  /**
   * Start response state change service.
   */
  void startResponseStateChangeService();

  /**
   * Navigate to base activity.
   */
  void navigateToBaseActivity();

  /**
   * Start check device time service.
   */
  void startCheckDeviceTimeService();

  /**
   * Ask for read phone state permission.
   */
  void askForReadPhoneStatePermission();

  /**
   * Start sync service.
   */
  void startSyncService();

  /**
   * Navigate to one time password.
   *
   * @param stateForceOTPUpdateProfile the state force otp update profile
   */
  void navigateToOneTimePassword(String stateForceOTPUpdateProfile);

  /**
   * Show snackbar.
   *
   * @param resId the res id
   */
  void showSnackbar(int resId);

  /**
   * Gets realm.
   *
   * @return the realm
   */
  Realm getRealm();

  /**
   * Gets user data operation.
   *
   * @return the user data operation
   */
  IUserDataOperation getUserDataOperation();

  /**
   * Show progress.
   *
   * @param toShow the to show
   */
  void showProgress(boolean toShow);

  /**
   * Gets context.
   *
   * @return the context
   */
  Context getContext();

  /**
   * Sets orientation.
   */
  void setOrientation();
}
