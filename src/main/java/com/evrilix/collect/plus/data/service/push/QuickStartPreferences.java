/*
 * String keys naming the token-sent and registration-complete states, kept as shared constants.
 */
package com.evrilix.collect.plus.data.service.push;

public class QuickStartPreferences {

    public static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";
    public static final String REGISTRATION_COMPLETE = "registrationComplete";
}
