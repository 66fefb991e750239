/*
 * Forwards sign-up to the network helper DownloadAndUpdateUser and the user storage calls to
 * UserDataOperation, without changing any value. The presenter chains signUp into rxSave, so the
 * user returned by the server is stored locally before the screen reacts.
 */
package com.evrilix.collect.plus.start.signup;

import com.evrilix.collect.plus.base.BaseInteractor;
import com.evrilix.collect.plus.data.dataOperation.UserDataOperation;
import com.evrilix.collect.plus.data.model.User;
import com.evrilix.collect.plus.data.network.DownloadAndUpdateUser;

import io.reactivex.Single;

public class SignUpInteractor extends BaseInteractor implements ISignUpInteractor {

    private UserDataOperation userRepository;
    private DownloadAndUpdateUser downloadAndUpdateUser;

    /**
     * Package-private; SignUpActivity.initialize supplies both collaborators.
     */
    SignUpInteractor(
            UserDataOperation userRepository, DownloadAndUpdateUser downloadAndUpdateUser) {
        this.userRepository = userRepository;
        this.downloadAndUpdateUser = downloadAndUpdateUser;
    }

    @Override
    public Single<User> signUp(String name, String username, String password, String countryCode) {
        return downloadAndUpdateUser.rxSignUp(name, username, password, countryCode);
    }

    @Override
    public void save(User user) {
        userRepository.save(user);
    }

    @Override
    public Single<User> rxSave(User user) {
        return userRepository.rxSave(user);
    }

    @Override
    public User getCurrentUser() {
        return userRepository.getCurrentUser();
    }
}
