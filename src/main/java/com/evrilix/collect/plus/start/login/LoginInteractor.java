package com.evrilix.collect.plus.start.login;

import com.google.gson.o;
import com.evrilix.collect.plus.base.BaseInteractor;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IUserDataOperation;
import com.evrilix.collect.plus.data.model.User;
import com.evrilix.collect.plus.data.network.interfaces.IDownloadAndUpdateUser;

import io.b.y;

/**
 * Pass-through layer. User reads and saves go to the local user store; login, reset and resend go
 * to updateUserRepository.
 */
public class LoginInteractor extends BaseInteractor implements ILoginInteractor {

    private IUserDataOperation userRepository;
    private IDownloadAndUpdateUser updateUserRepository;

    LoginInteractor(IUserDataOperation userRepository,
            IDownloadAndUpdateUser updateUserRepository) {
        this.userRepository = userRepository;
        this.updateUserRepository = updateUserRepository;
    }

    @Override
    public y<User> rxSave(User user) {
        return userRepository.rxSave(user);
    }

    @Override
    public User getCurrentUser() {
        return userRepository.getCurrentUser();
    }

    @Override
    public y<User> login(String phoneNumber, String password) {
        // The phone number is forwarded unchanged as the login identifier.
        return updateUserRepository.login(phoneNumber, password);
    }

    @Override
    public y<o> forgotPassword(String userName) {
        // From this path the second argument is always null.
        return updateUserRepository.forgotPasswordObservable(userName, null);
    }

    @Override
    public y<o> resendOTP() {
        return updateUserRepository.resendOTP();
    }

}
