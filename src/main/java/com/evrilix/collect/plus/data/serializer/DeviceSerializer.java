/*
 * Builds the JSON object describing a Device for sending. Each identity, hardware, memory, network
 * and version field is copied under its own key only when DataUtils.checkIfKeyHasValue accepts it,
 * so unset fields are left out. The date of the last form diff update is turned into an ISO string
 * by TimeUtils. The rooted flag is the one value written on every call.
 */
package com.evrilix.collect.plus.data.serializer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.evrilix.collect.plus.data.DataUtils;
import com.evrilix.collect.plus.data.model.Device;
import com.evrilix.collect.plus.util.TimeUtils;

import java.lang.reflect.Type;

public class DeviceSerializer implements JsonSerializer<Device> {

  @Override
  public JsonElement serialize(Device src, Type typeOfSrc, JsonSerializationContext context) {
    JsonObject mDeviceResult = new JsonObject();

    if (DataUtils.checkIfKeyHasValue(src.getDeviceId())) {
      mDeviceResult.addProperty("deviceId", src.getDeviceId());
    }
    if (DataUtils.checkIfKeyHasValue(src.getUserId())) {
      mDeviceResult.addProperty("userId", src.getUserId());
    }
    if (DataUtils.checkIfKeyHasValue(src.getProduct())) {
      mDeviceResult.addProperty("product", src.getProduct());
    }
    if (DataUtils.checkIfKeyHasValue(src.getBrand())) {
      mDeviceResult.addProperty("brand", src.getBrand());
    }
    if (DataUtils.checkIfKeyHasValue(src.getHardware())) {
      mDeviceResult.addProperty("hardware", src.getHardware());
    }
    if (DataUtils.checkIfKeyHasValue(src.getModel())) {
      mDeviceResult.addProperty("model", src.getModel());
    }
    if (DataUtils.checkIfKeyHasValue(src.getTotalRam())) {
      mDeviceResult.addProperty("totalRam", src.getTotalRam());
    }
    if (DataUtils.checkIfKeyHasValue(src.getSdkVersion())) {
      mDeviceResult.addProperty("sdkVersion", src.getSdkVersion());
    }
    if (DataUtils.checkIfKeyHasValue(src.getAndroidVersion())) {
      mDeviceResult.addProperty("androidVersion", src.getAndroidVersion());
    }
    if (DataUtils.checkIfKeyHasValue(src.getNetworkConnected())) {
      mDeviceResult.addProperty("networkConnected", src.getNetworkConnected());
    }
    if (DataUtils.checkIfKeyHasValue(src.getInternetSpeed())) {
      mDeviceResult.addProperty("internetSpeed", src.getInternetSpeed());
    }
    if (DataUtils.checkIfKeyHasValue(src.getCarrierAvailable())) {
      mDeviceResult.addProperty("carrierAvailable", src.getCarrierAvailable());
    }
    if (DataUtils.checkIfKeyHasValue(src.getDeviceEmail())) {
      mDeviceResult.addProperty("deviceEmail", src.getDeviceEmail());
    }
    if (DataUtils.checkIfKeyHasValue(src.getFreeRam())) {
      mDeviceResult.addProperty("freeRam", src.getFreeRam());
    }
    if (DataUtils.checkIfKeyHasValue(src.getAppVersion())) {
      mDeviceResult.addProperty("appVersion", src.getAppVersion());
    }
    if (DataUtils.checkIfKeyHasValue(src.getLastVersionCode())) {
      mDeviceResult.addProperty("lastVersionCode", src.getLastVersionCode());
    }
    if (DataUtils.checkIfKeyHasValue(src.getVersionCode())) {
      mDeviceResult.addProperty("versionCode", src.getVersionCode());
    }
    if(src.getLastFormDiffUpdatedAt() != null){
     // The Date is converted with TimeUtils.getISOStringFromDate so the JSON carries a string
     // rather than Gson's own date form. A null date skips the key entirely.
     mDeviceResult.addProperty("lastFormDiffUpdatedAt", TimeUtils.getISOStringFromDate(src.getLastFormDiffUpdatedAt()));
    }
    // isRooted is always written, so false is sent explicitly.
    mDeviceResult.addProperty("isRooted", src.isRooted());
    return mDeviceResult;
  }

}
