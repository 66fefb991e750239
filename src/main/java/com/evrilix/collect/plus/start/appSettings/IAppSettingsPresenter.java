/*
 * Lists the actions a settings presenter offers: loading responses, clearing forms, internet
 * status, orientation, logout and initialisation.
 */
package com.evrilix.collect.plus.start.appSettings;

public interface IAppSettingsPresenter {

  void loadFormResponse();

  void clearAllForms();

  void checkInternetStatus();

  void setOrientationPreference(String orientation);

  void logoutUser();

  void logoutClicked();

  void initializeValues();
}
