/*
 * Contract for sending device data to the server: device status, tickets as a typed ClientTicket
 * or as raw JSON, and probe dumps, each through an RxJava Single. The listener-based device upload
 * is deprecated next to uploadDeviceStatus.
 */
package com.evrilix.collect.plus.data.network.interfaces;

import com.google.gson.JsonObject;
import com.evrilix.collect.plus.data.model.DeviceStatus;
import com.evrilix.collect.plus.data.model.ProbeDump;
import com.evrilix.collect.plus.data.request.ClientTicket;
import com.evrilix.collect.plus.util.listener.IListener;

import io.reactivex.Single;

public interface IDownloadAndUploadDevice {

    Single<DeviceStatus> uploadDeviceStatus(DeviceStatus deviceStatus);

    Single<JsonObject> postClientTicket(ClientTicket ticket);

    Single<JsonObject> postHubspotTicket(JsonObject ticket);

    Single<ProbeDump> sendProbeDump(ProbeDump probeDump);

    @Deprecated
    void onUploadDevice(DeviceStatus deviceStatus, IListener<DeviceStatus> listener);


}
