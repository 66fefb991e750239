package com.evrilix.collect.plus.start.signup;

import com.evrilix.collect.plus.base.MvpInteractor;
import com.evrilix.collect.plus.data.model.User;

import io.b.y;

/**
 * Sign-up data access: remote account creation plus local storage of the resulting user.
 */
public interface ISignUpInteractor extends MvpInteractor {
    y<User> signUp(String name, String username, String password, String countryCode);

    void save(User user);

    y<User> rxSave(User user);

    User getCurrentUser();
}
