/*
 * Callbacks the presenter uses to drive the one-time-password screen. They cover error display by
 * string or int, with an optional int argument, and results for verification, resend, call request
 * and user refresh. They also read back the entered phone number and code.
 */
package com.evrilix.collect.plus.start.oneTimePassword;

import com.evrilix.collect.plus.base.MvpView;
import com.evrilix.collect.plus.data.model.User;

public interface IOtpView extends MvpView {

    void showError(String error);

    void showError(String error, int arg1);

    void showError(int error);

    void showError(int error, int arg1);

    void navigateToLandingActivity();

    void onResendError(Throwable e);

    void onOtpResent();

    void onVerificationError(Throwable e);

    void onVerificationSuccess(User user);

    void updatedUserObject(User user);

    void onResetVerificationSuccess(String userId);

    void requestCallSuccess();

    String getPhoneNumber();

    String getOtp();
}
