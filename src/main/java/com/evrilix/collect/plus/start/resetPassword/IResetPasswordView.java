/*
 * Operations the presenter calls on the screen: it reads the entered passwords and intent values,
 * shows field, banner, snackbar and toast messages, toggles the progress dialog and the
 * current-password field, and navigates away. The int overloads take string resource ids. The
 * String overloads take literal message text.
 */
package com.evrilix.collect.plus.start.resetPassword;

/**
 * IResetPasswordView interface
 */
public interface IResetPasswordView {

  void hideKeyboard();

  void hidePasswordResetLayoutAndShowProgressBar();

  void showPasswordResetLayoutAndHideProgressBar();

  void showError(int resourceId);

  void showError(String resourceId);

  String getNewPassword();

  void setCurrentPasswordError(int resourceId);

  void setNewPasswordError(int resourceId);

  void showSnackbar(int resourceId);

  void showToast(int resource);

  void showSnackbar(String resourceId);

  void navigateToBaseActivity();

  String getCurrentPassword();

  String getStatus();

  String getId();

  void hideCurrentPassword();

  void showCurrentPassword();

  void hideErrorTextView();

  void navigateToLandingActivity();

  String getUsername();

  void setTitleBarText(int resourceId);

  void setButtonLabel(int resourceId);
}
