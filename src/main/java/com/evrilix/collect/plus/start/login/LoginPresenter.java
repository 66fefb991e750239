/*
 * Runs the login, forgot-password and OTP-resend actions for the login screen. Each action reads
 * input from the view, checks what it can locally (password rules, connectivity), then runs the
 * interactor's Rx call on the io scheduler and handles the result on the ui scheduler. Each
 * subscription is added to the composite disposable held by BasePresenter, so they can all be
 * disposed together. Server error messages are turned into string resources by getResIdFromString,
 * which may also show a register prompt.
 */
package com.evrilix.collect.plus.start.login;

import android.text.TextUtils;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.base.BasePresenter;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.NetworkUtils;
import com.evrilix.collect.plus.util.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

public class LoginPresenter<V extends ILoginView, I extends ILoginInteractor> extends BasePresenter<V, I> implements ILoginPresenter<V, I> {

  private static final String TAG = LoginPresenter.class.getSimpleName();

  /**
   * Package-private; the interactor, schedulers and disposable container go to BasePresenter, and
   * the methods below reach them through its getters.
   */
  LoginPresenter(I interactor, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    super(interactor, schedulerProvider, compositeDisposable);
  }

  @Override
  public void loginUser() {
    String username = getMvpView().getUsername();
    String password = getMvpView().getPassword();
    LogUtils.d(TAG,
        "*** FunctionName: login: " + "username" + username);

    // Validation comes before the connectivity check, so a bad password gets its password error
    // even when offline; isValidPassword shows that error itself.
    if (!isValidPassword(password)) {
      return;
    }
    if (!NetworkUtils.actualConnectionStatus()) {
      getMvpView().showLoginError(R.string.no_internet);
      return;
    }

    getMvpView().hideKeyboard();
    getMvpView().showProgressBar(R.string.please_wait_login);
    // flatMap passes the login response to rxSave, so the subscriber receives what rxSave emits,
    // and a failure in either step reaches the error handler.
    getCompositeDisposable().add(getInteractor().login(username, password)
        .flatMap(getInteractor()::rxSave)
        .subscribeOn(getSchedulerProvider().io())
        .observeOn(getSchedulerProvider().ui())
        .subscribe(response -> {
          if (response.isPhoneVerified()) {
            getMvpView().hideProgressBar();
            getMvpView().navigateToMainActivity();
          } else {
            // On this branch the progress bar is left showing and onResetOtp handles the view.
            getMvpView().onResetOtp();
          }
        }, throwable -> {
          // A null message becomes "" because a switch on a null String throws
          // NullPointerException; "" falls to the default internet_error resource.
          String message = (throwable.getMessage() != null) ? throwable.getMessage() : "";
          LogUtils.e(TAG,  "*** FunctionName: onFailure(): " + message);
          getMvpView().postErrorEvent(message);
          getMvpView().hideProgressBar();
          getMvpView().showLoginError(getResIdFromString(message));
        }));
  }

  @Override
  public void forgotPassword() {
    String username = getMvpView().getUsername();

    if (!NetworkUtils.actualConnectionStatus()) {
      getMvpView().showLoginError(R.string.no_internet);
      return;
    }

    getMvpView().hideKeyboard();
    getMvpView().showProgressBar(R.string.requesting_otp);
    getCompositeDisposable().add(getInteractor().forgotPassword(username)
        .subscribeOn(getSchedulerProvider().io())
        .observeOn(getSchedulerProvider().ui())
        .subscribe(response -> {
          getMvpView().hideProgressBar();
          getMvpView().navigateToOTPActivity("forgotPassword");
        }, throwable -> {
          getMvpView().hideProgressBar();
          getMvpView().showLoginError(getResIdFromString(throwable.getMessage() != null ? throwable.getMessage() : ""));
        }));
  }

  /**
   * Example: "abc12" has 5 characters and gives password_character_limit, "abc123" passes, and
   * null or "" gives password_empty_error.
   */
  private boolean isValidPassword(String password) {
    if (TextUtils.isEmpty(password)) {
      getMvpView().showPasswordError(R.string.password_empty_error);
      return false;
    }
    if (password.length() < 6) {
      getMvpView().showPasswordError(R.string.password_character_limit);
      return false;
    }
    return true;
  }

  @Override
  public void resentOTP() {
    if (!NetworkUtils.actualConnectionStatus()) {
      getMvpView().showLoginError(R.string.no_internet);
      return;
    }
    getMvpView().hideKeyboard();
    getMvpView().showProgressBar(R.string.send_otp_message);
    // The success and error handlers both hide the progress bar and open the OTP screen with
    // "updateProfile", so the outcome does not change where the user goes.
    getCompositeDisposable().add(getInteractor().resendOTP()
        .subscribeOn(getSchedulerProvider().io())
        .observeOn(getSchedulerProvider().ui())
        .subscribe(response -> {
          getMvpView().hideProgressBar();
          getMvpView().navigateToOTPActivity("updateProfile");
        }, t -> {
          getMvpView().hideProgressBar();
          getMvpView().navigateToOTPActivity("updateProfile");
        }));
  }

  /**
   * Matching is exact and case-sensitive, so any other text, including "", maps to internet_error.
   * The two no-user messages also call showRegisterPrompt before returning, so that prompt appears
   * alongside the login error.
   */
  private int getResIdFromString(String message) {
    switch (message) {
      case "No User found":
      case "No user exists for the username. Please check your username":
        getMvpView().showRegisterPrompt();
        return R.string.no_user_found;
      case "Invalid username/password.":
        return R.string.incorrect_credentials;
      case "Please check the request":
        return R.string.please_check_phone_number;
      case "Your account is locked due to multiple failed login attempts.":
        return R.string.error_account_locked;
      case "You have already tried more than 10 times. Please write to support@evrilix.com in case you are facing trouble in resetting your phone/email":
        return R.string.otp_tried_ten_error;
      default:
        return R.string.internet_error;
    }
  }
}
