package com.evrilix.collect.plus.start.oneTimePassword;

import com.google.gson.o;
import com.evrilix.collect.plus.base.MvpInteractor;
import com.evrilix.collect.plus.data.model.User;
import com.evrilix.collect.plus.data.model.UserResult;

import io.b.y;

/**
 * Network operations return y values, while getCurrentUser and save act on the stored user
 * directly and return no y.
 */
public interface IOtpInteractor extends MvpInteractor {

    y<String> verifyOTPForgotPassword(String otp, String etCountryId);

    y<UserResult> verifyOTP(String otp, String etCountryId);

    y<o> forgotPassword(String etCountryId, String countryCode);

    y<o> resendOTP(String etCountryId, String countryCode);

    y<User> updateUser();

    User getCurrentUser();

    void save(User user);
}
