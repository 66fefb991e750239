/*
 * Operations the landing presenter calls on its screen. They cover dialogs, progress and messages,
 * and reading the country code, phone number and username inputs. They also open the language,
 * login and sign-up screens and apply a downloaded config. onHubSpotTicketCallback reports whether
 * a ticket was posted and whether it matched.
 */
package com.evrilix.collect.plus.start.landing;

import com.google.gson.JsonObject;
import com.evrilix.collect.plus.base.MvpView;

public interface ILandingView extends MvpView {

    void showAlertDialog(int titleRes, int messageRes);

    String getCountryCode();

    String getPhoneNumber();

    String getStringById(int stringId);

    void navigateToChangeLanguageActivity(String userOrientation);

    void setErrorEvent(String error);

    void setOrientation();

    void setLoginEvent();

    void setSignUpEvent();

    void navigateToLoginActivity();

    void navigateToSignUpActivity();

    void showProgressBar(int messageRes);

    void displayMessage(int res);

    void hideProgressBar();

    void updateParseConfig(JsonObject config);

    void showUnsupportedCountryDialog();

    void displayMessage(String message);

    void hideMessageView();

    String getUsername();

    void showLoginError(int stringRes);

    void onHubSpotTicketCallback(boolean ticketPosted, boolean ticketMatched);
}
