/*
 * Declares what a login presenter may ask of its screen. It can read the password and phone
 * details, show or hide progress, messages and errors, and open dialogs. It can also navigate
 * onward, restart the SMS retriever before an OTP resend, and record login analytics events.
 */
package com.evrilix.collect.plus.start.login;

import android.annotation.SuppressLint;

import com.evrilix.collect.plus.base.MvpView;

import io.realm.Realm;

public interface ILoginView extends MvpView {

  void displayMessage(int messageResourceId);

  void displayMessage(String message);

  void hideMessageView();

  String getUsername();

  String getPassword();

  void showPasswordError(int resourceId);

  void navigateToMainActivity();

  void showProgressBar(int messageResourceId);

  void hideProgressBar();

  void showLoginError(String message);

  void showLoginError(int resourceId);

  @Override
  void hideKeyboard();

  Realm getRealm();

  String getPhoneNumber();

  String getFormattedPhoneNumber();

  String getDefaultCountryCode();

  @SuppressLint("CheckResult")
  void onResetOtp();

  void navigateToOTPActivity(String from);

  void showSnackbar(int messageResourceId);

  void showRegisterPrompt();

  void showForgotPasswordDialog();

  void postErrorEvent(String errorMessage);
}
