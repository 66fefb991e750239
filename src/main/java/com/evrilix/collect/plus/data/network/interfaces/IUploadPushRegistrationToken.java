/*
 * Contract for sending a device push token with its installation id, and for removing a token.
 */
package com.evrilix.collect.plus.data.network.interfaces;

public interface IUploadPushRegistrationToken {
    void registerToken(String deviceToken, String installationId);

    void deletePush(final String deviceToken);

}
