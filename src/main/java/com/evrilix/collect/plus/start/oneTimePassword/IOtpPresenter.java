/*
 * Presenter contract for the one-time-password screen, typed by its view and interactor: verify or
 * resend a code, request a call, and fetch the current or refreshed user.
 */
package com.evrilix.collect.plus.start.oneTimePassword;

import com.evrilix.collect.plus.base.MvpInteractor;
import com.evrilix.collect.plus.base.MvpPresenter;
import com.evrilix.collect.plus.base.MvpView;
import com.evrilix.collect.plus.data.model.User;

public interface IOtpPresenter<V extends MvpView, I extends MvpInteractor>
        extends MvpPresenter<V, I> {

    void requestCall(String otp);

    void verifyOtp(String otp);

    void resendOtp(String phoneNumber);

    User getCurrentUser();

    void getUpdatedUserObject();
}
