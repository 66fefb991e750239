/*
 * The screen contract that the sign-up presenter drives. The presenter reads the entered name and
 * password, the phone-based username and the country code through it. It then sends back progress,
 * error messages and analytics events, and finally moves to either the main screen or the OTP
 * screen.
 */
package com.evrilix.collect.plus.start.signup;

import com.evrilix.collect.plus.base.MvpView;

interface ISignUpView extends MvpView {

    void showProgressDialog(int message);

    void hideProgressDialog();

    void setOrientation();

    String getPassword();

    String getName();

    void setErrorMessage(int message);

    void setErrorMessage(String message);

    void hideErrorTextView();

    void navigateToMainActivity();

    void navigateToOTPActivity();

    void showNameError(int message);

    void showPasswordError(int message);

    @Override
    void hideKeyboard();

    String getCountryCode();

    String getPhoneNumber();

    String getUsername();

    void showSnackbar(int s);

    void postSignUpFailureEvent(String error);

    void postSignUpSuccessEvents();
}
