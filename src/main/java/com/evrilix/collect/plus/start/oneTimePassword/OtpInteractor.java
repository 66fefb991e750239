/*
 * Supplies the one-time-password presenter with data. The OTP, forgot-password and resend calls
 * pass straight through to the network repository as Single values. updateUser turns the
 * repository's response into a User and validates it. getCurrentUser and save go to the local user
 * data operation. Besides the two repositories given at construction, the interactor keeps no
 * state.
 */
package com.evrilix.collect.plus.start.oneTimePassword;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.evrilix.collect.plus.base.BaseInteractor;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IUserDataOperation;
import com.evrilix.collect.plus.data.model.User;
import com.evrilix.collect.plus.data.model.UserResult;
import com.evrilix.collect.plus.data.network.Exception.RestException;
import com.evrilix.collect.plus.data.network.interfaces.IDownloadAndUpdateUser;

import io.reactivex.SingleOnSubscribe;
import io.reactivex.Single;

public class OtpInteractor extends BaseInteractor implements IOtpInteractor {

    /**
     * Local store that getCurrentUser and save work against.
     */
    private IUserDataOperation userDataRepository;
    /**
     * Network source for the OTP checks, resend, forgot-password request and user download.
     */
    private IDownloadAndUpdateUser downloadAndUpdateUserRepository;

    OtpInteractor(IUserDataOperation iUserDataOperation, IDownloadAndUpdateUser iDownloadAndUpdateUser) {
        userDataRepository = iUserDataOperation;
        downloadAndUpdateUserRepository = iDownloadAndUpdateUser;
    }

    @Override
    public Single<String> verifyOTPForgotPassword(String otp, String etCountryId) {
        return downloadAndUpdateUserRepository.verifyOTPForgotPasswordObservable(otp, etCountryId);
    }

    @Override
    public Single<UserResult> verifyOTP(String otp, String etCountryId) {
        return downloadAndUpdateUserRepository.verifyOTPObservable(otp, etCountryId);
    }

    @Override
    public Single<JsonObject> forgotPassword(String etCountryId, String countryCode) {
        return downloadAndUpdateUserRepository.forgotPasswordObservable(etCountryId, countryCode);
    }

    @Override
    public Single<JsonObject> resendOTP(String etCountryId, String countryCode) {
        return downloadAndUpdateUserRepository.resendOTPObservable(etCountryId, countryCode);
    }

    @Override
    public Single<User> updateUser() {
        // The repository call starts on each subscription, not when updateUser is called.
        return Single.create((SingleOnSubscribe<User>) emitter -> {
            // Failures of the repository call itself are passed to emitter::onError unchanged, without
            // the RestException wrapping.
            downloadAndUpdateUserRepository.updateUser().subscribe(response -> {
                User user = new Gson().fromJson(response, User.class);
                // A parsed user is accepted only with a non-empty object id; for example, a
                // response whose object id is missing or is an empty string ends in a
                // RestException instead of a half-filled user.
                if (user != null && user.getObjectId() != null && !user.getObjectId().isEmpty()) {
                    emitter.onSuccess(user);
                } else {
                    Exception exception = new RestException("could not convert json to user by gson");
                    emitter.onError(exception);
                }
            }, emitter::onError);
        });
    }

    @Override
    public User getCurrentUser() {
        return userDataRepository.getCurrentUser();
    }

    @Override
    public void save(User updatedUser) {
        userDataRepository.save(updatedUser);
    }
}
