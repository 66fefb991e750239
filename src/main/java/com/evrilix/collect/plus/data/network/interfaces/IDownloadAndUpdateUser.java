/*
 * Contract for user account operations against the server. Its download section covers login, user
 * and session lookups, OTP verification and resending, team and device queries, and config and
 * organization fetches. Its update section covers profile updates, sign-up, password changes and
 * team membership changes. Most operations return RxJava Singles. Some deprecated listener methods
 * sit beside Single versions, such as login and logout.
 */
package com.evrilix.collect.plus.data.network.interfaces;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.evrilix.collect.plus.data.model.User;
import com.evrilix.collect.plus.data.model.UserDevice;
import com.evrilix.collect.plus.data.model.UserResult;
import com.evrilix.collect.plus.data.model.UserTeam;
import com.evrilix.collect.plus.util.listener.IListener;

import io.reactivex.Single;

import java.util.List;

import org.json.JSONArray;

public interface IDownloadAndUpdateUser {

    /********************************************************************************
     *                             Download User
     **********************************************************************************/

    @Deprecated
    void login(String phoneNumber, String password, IListener<User> listener);

    Single<User> login(String phoneNumber, String password);

    Single<User> getUser(String userId);

    Single<User> updateAndGetUser(String oldUserId, String newUserId);

    /**
     * Deprecated listener method; this interface declares no Single version of it.
     */
    @Deprecated
    void checkIfSessionTokenIsValid(IListener<User> listener);

    /**
     * The Single emits a Boolean built from the phone, email and country code passed in.
     */
    Single<Boolean> validatePhoneAndUser(String phone, String email, String countryCode);

    Single<UserTeam> getUserTeamResponseCountReactive(String userId, String teamId, List<String> responseIds);

    Single<String> verifyOTPForgotPasswordObservable(String phoneNumber, String otpToken);

    Single<UserResult> verifyOTPObservable(String phoneNumber, String otpToken);

    Single<JsonObject> resendOTPObservable(String phoneNumber, String message);

    Single<JsonObject> logout();

    Single<Boolean> checkUserInvitationExists(String phoneNumber);

    Single<JsonObject> downloadParseConfig();

    Single<JsonObject> forgotPasswordObservable(String phoneNumber, String email);


    Single<UserDevice> getDeviceInfoReactive(String deviceId);

    void getIndividualTeamData(String deviceId, IListener<JSONArray> listener);

    void getResponseCountForTeam(String teamId, IListener<String> listener);

    void getTeamsForDevice(JsonArray deviceIdList, IListener<JSONArray> listener);

    Single<String> fetchOrganizations();

    /********************************************************************************
     *                             Update User
     **********************************************************************************/

    Single<JsonObject> updateUser(JsonObject params);

    /**
     * Deprecated listener overload of the Single logout() declared above.
     */
    @Deprecated
    void logout(IListener<JsonObject> listener);

    /**
     * The Single resendOTP takes no arguments, while the deprecated listener overload below takes
     * a phone number.
     */
    Single<JsonObject> resendOTP();

    @Deprecated
    void resendOTP(String phoneNumber, IListener<JsonObject> listener);

    /**
     * signUp and rxSignUp take the same four arguments; one reports to a listener and the other
     * returns a Single.
     */
    void signUp(String userEmail, String userPhone, String userName, String fbAccessToken, IListener<User> listener);

    Single<User> rxSignUp(String userEmail, String userPhone, String userName, String fbAccessToken);

    void resetPassword(String oldPassword, String newPassword, String phoneNumber, IListener<JsonObject> listener);

    void resetForgotPassword(String oldPassword, String newPassword, String phoneNumber, IListener<String> listener);

    void forgotPassword(String emailId, IListener<String> listener);

    void removeInvitationsFromTeam(JsonObject jsonObject, IListener<JsonObject> listener);

    void removeMembersFromTeam(JsonObject jsonObject, IListener<JsonObject> listener);

    void addDevicesToTeams(String deviceId, String teamIdFirebase, String email, boolean isAdd, IListener<JsonObject> listener);


    /**
     * Overload of updateUser(JsonObject) that takes no caller-built parameters.
     */
    Single<JsonObject> updateUser();
}
