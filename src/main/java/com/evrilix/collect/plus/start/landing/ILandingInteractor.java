package com.evrilix.collect.plus.start.landing;

import com.google.gson.o;
import com.evrilix.collect.plus.base.MvpInteractor;

import io.b.y;

/**
 * Data source for the landing screen; each operation returns its result as y.
 */
public interface ILandingInteractor extends MvpInteractor {

    y<o> downloadParseConfig();

    y<o> postHubspotTicket(o namePhoneNumberJson);

    y<Boolean> validatePhoneAndUser(String countryISOCode, String phoneNumber,
        String username);
}
