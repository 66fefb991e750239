/*
 * Declares the data operations a login presenter needs: saving and reading the local user, plus
 * network login, password reset and OTP resend, each returned as a single-result stream.
 */
package com.evrilix.collect.plus.start.login;

import com.google.gson.JsonObject;
import com.evrilix.collect.plus.base.MvpInteractor;
import com.evrilix.collect.plus.data.model.User;

import io.reactivex.Single;

public interface ILoginInteractor extends MvpInteractor {

  Single<User> rxSave(User user);

  User getCurrentUser();

  Single<User> login(String username, String password);

  Single<JsonObject> forgotPassword(String userName);

  Single<JsonObject> resendOTP();
}
