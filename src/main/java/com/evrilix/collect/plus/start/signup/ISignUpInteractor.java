/*
 * Declares the data operations the sign-up presenter uses: a remote sign-up that returns the
 * created user, plus saving and reading that user locally.
 */
package com.evrilix.collect.plus.start.signup;

import com.evrilix.collect.plus.base.MvpInteractor;
import com.evrilix.collect.plus.data.model.User;

import io.reactivex.Single;

public interface ISignUpInteractor extends MvpInteractor {
    Single<User> signUp(String name, String username, String password, String countryCode);

    void save(User user);

    Single<User> rxSave(User user);

    User getCurrentUser();
}
