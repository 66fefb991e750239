/*
 * Lists what a settings screen exposes to its presenter: the Android context, form and response
 * data operations, and a Realm instance. It also covers the UI actions: snackbars, progress and
 * logout dialogs, and the orientation and current-version display. The rest are the
 * internet-status text, the offline-response count dialog, broadcasts, an app restart and
 * navigation to the landing activity. Message, title and content arguments are typed as int, so
 * callers pass resource ids rather than text.
 */
package com.evrilix.collect.plus.start.appSettings;

import android.content.Context;

import com.evrilix.collect.plus.data.dataOperation.interfaces.IFormDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IResponseDataOperation;

import io.realm.Realm;

public interface IAppSettingsView {

  Context getContext();

  IFormDataOperation getFormDataOperation();

  IResponseDataOperation getResponseDataOperation();

  Realm getRealm();

  void showSnackbar(int description);

  void setOrientation();

  void setCurrentOrientationTextView(String orientation);

  void logout();

  void showProgressDialog(int title, int content);

  void hideProgressDialog();

  void showLogoutDialog();

  void setCurrentAppVersion();

  void sendBroadcast();

  void triggerRebirth();

  void setTextForInternetStatus(boolean isInternetOn);

  void showOfflineResponsesDialog(int responseCount);

  void navigateToLandingActivity();
}
