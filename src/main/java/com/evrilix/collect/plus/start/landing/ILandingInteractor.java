package com.evrilix.collect.plus.start.landing;

import com.google.gson.JsonObject;
import com.evrilix.collect.plus.base.MvpInteractor;

import io.reactivex.Single;

/**
 * Data source for the landing screen; each operation returns its result as Single.
 */
public interface ILandingInteractor extends MvpInteractor {

    Single<JsonObject> downloadParseConfig();

    Single<JsonObject> postHubspotTicket(JsonObject namePhoneNumberJson);

    Single<Boolean> validatePhoneAndUser(String countryISOCode, String phoneNumber,
        String username);
}
