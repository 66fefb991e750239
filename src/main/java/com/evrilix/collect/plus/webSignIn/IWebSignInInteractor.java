/*
 * Declares the backend steps of web sign-in: verifying a Google ID token, creating or updating the
 * web user, and setting up the account. Token verification is a separate call. WebSignInPresenter
 * starts setupAccount only after createOrUpdateWebUser succeeds, and passes it the emitted
 * JsonObject.
 */
package com.evrilix.collect.plus.webSignIn;

import com.google.gson.JsonObject;
import com.evrilix.collect.plus.base.MvpInteractor;
import com.evrilix.collect.plus.util.rx.SchedulerProvider;
import com.evrilix.collect.plus.webSignIn.model.SetupEvent;

import io.reactivex.Observable;
import io.reactivex.Single;

import kotlin.Pair;

public interface IWebSignInInteractor extends MvpInteractor {

    /**
     * WebSignInPresenter uses only whether this succeeds or fails, not the emitted JsonObject.
     */
    Single<JsonObject> authenticateGoogleSignInToken(String userId, String idToken,
                                       String email);

    /**
     * The JsonObject it emits is passed on to setupAccount as the team member.
     */
    Single<JsonObject> createOrUpdateWebUser(boolean isNewUser,
                               String userId,
                               String authToken,
                               String email,
                               String phoneNumber,
                               String userName,
                               JsonObject industry,
                               JsonObject job,
                               String organizationName,
                               String imageLink, SchedulerProvider schedulerProvider);

    /**
     * Emits a stream of progress events. The presenter supplies the phone number, its country
     * details, the response string and the mobile auth token from the view.
     */
    Observable<SetupEvent> setupAccount(JsonObject teamMember,
                               String formId,
                               String responseId,
                               String phoneNumber,
                               Pair<String, String> countryDetail,
                               String responseUri,
                               String firebaseJWTToken);
}
