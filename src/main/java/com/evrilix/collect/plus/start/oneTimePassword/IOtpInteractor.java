package com.evrilix.collect.plus.start.oneTimePassword;

import com.google.gson.JsonObject;
import com.evrilix.collect.plus.base.MvpInteractor;
import com.evrilix.collect.plus.data.model.User;
import com.evrilix.collect.plus.data.model.UserResult;

import io.reactivex.Single;

/**
 * Network operations return Single values, while getCurrentUser and save act on the stored user
 * directly and return no Single.
 */
public interface IOtpInteractor extends MvpInteractor {

    Single<String> verifyOTPForgotPassword(String otp, String etCountryId);

    Single<UserResult> verifyOTP(String otp, String etCountryId);

    Single<JsonObject> forgotPassword(String etCountryId, String countryCode);

    Single<JsonObject> resendOTP(String etCountryId, String countryCode);

    Single<User> updateUser();

    User getCurrentUser();

    void save(User user);
}
