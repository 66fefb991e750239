package com.evrilix.collect.plus.start.login;

import com.google.gson.o;
import com.evrilix.collect.plus.base.MvpInteractor;
import com.evrilix.collect.plus.data.model.User;

import io.b.y;

public interface ILoginInteractor extends MvpInteractor {

  y<User> rxSave(User user);

  User getCurrentUser();

  /**
   * LoginInteractor forwards the username unchanged as the phone number for the login call.
   */
  y<User> login(String username, String password);

  y<o> forgotPassword(String userName);

  y<o> resendOTP();
}
