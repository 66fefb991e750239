/*
 * Declares a callback-style login that takes a country code and phone number and reports the user
 * through a listener.
 */
package com.evrilix.collect.plus.start.login;

import com.evrilix.collect.plus.data.model.User;
import com.evrilix.collect.plus.util.listener.IListener;

public interface ILoginService {

  void login(String countryCode, String phoneNumber, IListener<User> iListener);
}
