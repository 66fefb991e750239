/*
 * Contract for checking for app updates, with the result passed to a listener as a JSON object.
 */
package com.evrilix.collect.plus.data.network.interfaces;

import com.google.gson.JsonObject;
import com.evrilix.collect.plus.util.listener.IListener;

public interface ICheckUpdateStatus {
    void checkForUpdates(IListener<JsonObject> listener);
}
