/*
 * Adapts two repositories to ILoginInteractor. Saving and reading the current user go to the local
 * user data operation, while login, password reset and OTP resend go to the network user service.
 * Each method returns the delegate's result unchanged and adds no scheduling, retries or error
 * handling of its own.
 */
package com.evrilix.collect.plus.start.login;

import com.google.gson.JsonObject;
import com.evrilix.collect.plus.base.BaseInteractor;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IUserDataOperation;
import com.evrilix.collect.plus.data.model.User;
import com.evrilix.collect.plus.data.network.interfaces.IDownloadAndUpdateUser;

import io.reactivex.Single;

public class LoginInteractor extends BaseInteractor implements ILoginInteractor {

    private IUserDataOperation userRepository;
    private IDownloadAndUpdateUser updateUserRepository;

    /**
     * Package-private; LoginActivity builds it with a Realm-backed UserDataOperation and a
     * DownloadAndUpdateUser.
     */
    LoginInteractor(IUserDataOperation userRepository,
            IDownloadAndUpdateUser updateUserRepository) {
        this.userRepository = userRepository;
        this.updateUserRepository = updateUserRepository;
    }

    @Override
    public Single<User> rxSave(User user) {
        return userRepository.rxSave(user);
    }

    @Override
    public User getCurrentUser() {
        return userRepository.getCurrentUser();
    }

    @Override
    public Single<User> login(String phoneNumber, String password) {
        return updateUserRepository.login(phoneNumber, password);
    }

    @Override
    public Single<JsonObject> forgotPassword(String userName) {
        return updateUserRepository.forgotPasswordObservable(userName, null);
    }

    @Override
    public Single<JsonObject> resendOTP() {
        return updateUserRepository.resendOTP();
    }

}
