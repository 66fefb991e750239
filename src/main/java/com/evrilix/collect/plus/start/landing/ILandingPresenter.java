/*
 * Presenter contract for the landing screen: formatting and checking the phone number input, and
 * sending a ticket built from JSON data.
 */
package com.evrilix.collect.plus.start.landing;

import com.google.gson.JsonObject;
import com.evrilix.collect.plus.base.MvpPresenter;

public interface ILandingPresenter<V extends ILandingView, I extends ILandingInteractor> extends MvpPresenter<V, I> {

    String getFormattedPhoneNumber();

    void checkPhoneNumberInput();

    void sendHubSpotTicket(JsonObject hubspotJsonData);
}
