/*
 * Builds a DeviceStatus snapshot from the application context through DeviceUtils, then stamps it
 * with the current user's pointer as creator and with the given status string before returning it
 * to the caller.
 */
package com.evrilix.collect.plus.data.dataOperation;

import com.evrilix.collect.plus.configuration.BootstrapApplication;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IDeviceDataOperation;
import com.evrilix.collect.plus.data.model.DeviceStatus;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.DeviceUtils;

public class DeviceDataOperation implements IDeviceDataOperation {

  @Override
  public DeviceStatus createDevice(String status) {
    DeviceStatus deviceStatus = new DeviceUtils().getDeviceStatus(
        BootstrapApplication.getContext());
    deviceStatus.setCreatedBy(AppUtils.getUserPointer());
    deviceStatus.setStatus(status);
    return deviceStatus;
  }
}
