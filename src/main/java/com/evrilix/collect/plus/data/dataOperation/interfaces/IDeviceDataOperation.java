/*
 * Declares one factory that builds a DeviceStatus from a device id.
 */
package com.evrilix.collect.plus.data.dataOperation.interfaces;

import com.evrilix.collect.plus.data.model.DeviceStatus;

public interface IDeviceDataOperation {

    DeviceStatus createDevice(String deviceId);

}
