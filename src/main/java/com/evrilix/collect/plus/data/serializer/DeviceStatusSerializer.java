/*
 * Builds the JSON object for a DeviceStatus report. Plain fields such as deviceId, appVersion,
 * status and currentLanguage are copied only when DataUtils.checkIfKeyHasValue accepts them. The
 * creator, last known location and device info are handed to the JsonSerializationContext as
 * Pointer, Coordinate and Device. The context then nests whatever the serializers registered for
 * those types produce.
 */
package com.evrilix.collect.plus.data.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.evrilix.collect.plus.data.DataUtils;
import com.evrilix.collect.plus.data.model.Coordinate;
import com.evrilix.collect.plus.data.model.Device;
import com.evrilix.collect.plus.data.model.DeviceStatus;
import com.evrilix.collect.plus.data.model.Pointer;

import java.lang.reflect.Type;

public class DeviceStatusSerializer implements JsonSerializer<DeviceStatus> {

  @Override
  public JsonElement serialize(DeviceStatus src, Type typeOfSrc, JsonSerializationContext context) {
    JsonObject mDeviceStatusResult = new JsonObject();

    if (DataUtils.checkIfKeyHasValue(src.getDeviceId())) {
      mDeviceStatusResult.addProperty("deviceId", src.getDeviceId());
    }
    // createdBy has no presence check and is always passed to the context as a Pointer, so the key
    // is present on every call.
    mDeviceStatusResult.add("createdBy", context.serialize(src.getCreatedBy(), Pointer.class));
    if (DataUtils.checkIfKeyHasValue(src.getAppVersion())) {
      mDeviceStatusResult.addProperty("appVersion", src.getAppVersion());
    }
    if (DataUtils.checkIfKeyHasValue(src.getStatus())) {
      mDeviceStatusResult.addProperty("status", src.getStatus());
    }
    if (DataUtils.checkIfCoordinateHasValue(src.getLastKnownLocation())) {
      mDeviceStatusResult.add("lastKnownLocation", context.serialize(src.getLastKnownLocation(), Coordinate.class));
    }
    // deviceInfo is nested only when DataUtils.checkIfDeviceInfoHasValue accepts it, so the whole
    // device block is left out rather than sent as an empty object.
    if (DataUtils.checkIfDeviceInfoHasValue(src.getDeviceInfo())) {
      mDeviceStatusResult.add("deviceInfo", context.serialize(src.getDeviceInfo(), Device.class));
    }
    // Both counts are always written, so a device with nothing pending still sends 0 for each.
    mDeviceStatusResult.addProperty("offlineResponseCount", src.getOfflineResponseCount());
    mDeviceStatusResult.addProperty("draftResponseCount", src.getDraftResponseCount());
    if (DataUtils.checkIfKeyHasValue(src.getCurrentLanguage())) {
      mDeviceStatusResult.addProperty("currentLanguage", src.getCurrentLanguage());
    }
    return mDeviceStatusResult;
  }

}
