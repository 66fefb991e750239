/*
 * Declares what the sign-in screen supplies to the presenter, such as phone number, tokens,
 * response string and country details, and the callbacks it gets for auth result and setup
 * progress.
 */
package com.evrilix.collect.plus.webSignIn;

import com.evrilix.collect.plus.base.MvpView;
import com.evrilix.collect.plus.webSignIn.model.SetupEvent;

import kotlin.Pair;

public interface IWebSignInView extends MvpView {

    Pair<String, String> getCountryDetailsFromPhoneNumber(String phoneNumber);

    String getPhoneNumber();

    String getMobileAuthToken();

    String getResponseString();

    void setCallbackData(String responseString, String mobileAuthToken);

    void onSetupComplete();

    /**
     * WebSignInPresenter passes true when token authentication fails.
     */
    void onAuthComplete(boolean error);

    void onFlowStateChange(SetupEvent setupEvent);
}
