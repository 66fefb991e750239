package com.evrilix.collect.plus.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;

import com.evrilix.collect.plus.BuildConfig;
import com.evrilix.collect.plus.data.model.Device;
import com.evrilix.collect.plus.data.model.DeviceStatus;
import com.evrilix.collect.plus.data.model.Response;

import io.realm.Realm;

/**
 * Collects the device's and the app's state for the server: the DeviceStatus of the current user
 * and the Device details, the latter from what needs no runtime permission.
 */
public class DeviceUtils {

    public DeviceStatus getDeviceStatus(Context context) {
        Realm realm = Realm.getDefaultInstance();
        try {
            return getDeviceStatus(context, realm);
        } finally {
            realm.close();
        }
    }

    /**
     * The current user's status, with the counts of their unsent completed responses and drafts.
     */
    public DeviceStatus getDeviceStatus(Context context, Realm realm) {
        String userId = AppUtils.getCurrentUserId(context);
        DeviceStatus status = new DeviceStatus();
        status.setCreatedBy(AppUtils.getUserPointer());
        status.setDeviceId(AppUtils.getDeviceId(context));
        status.setAppVersion(AppUtils.getCurrentAppVersion(context));
        String language = PreferenceUtils.getSharedPreferences(context, "appLanguage");
        status.setCurrentLanguage(language.isEmpty() ? java.util.Locale.getDefault().getLanguage() : language);
        status.setOfflineResponseCount((int) realm.where(Response.class)
                .equalTo(Response.STATE, "COMPLETED")
                .equalTo(Response.SYNC_STATE, false)
                .equalTo(Response.CREATED_BY_OBJECTID, userId)
                .count());
        status.setDraftResponseCount((int) realm.where(Response.class)
                .equalTo(Response.STATE, "INCOMPLETED")
                .equalTo(Response.CREATED_BY_OBJECTID, userId)
                .count());
        return status;
    }

    public Device getDeviceInfoIgnoringPermissions(Context context) {
        Device device = new Device();
        device.setDeviceId(AppUtils.getDeviceId(context));
        device.setUserId(AppUtils.getCurrentUserId(context));
        device.setAppVersion(AppUtils.getCurrentAppVersion(context));
        device.setVersionCode(BuildConfig.VERSION_CODE);
        device.setLastVersionCode(PreferenceUtils.getSharedPreferencesInteger(context, "lastVersionCode"));
        device.setRooted(RootUtil.isDeviceRooted(context));
        device.setProduct(Build.PRODUCT);
        device.setBrand(Build.BRAND);
        device.setHardware(Build.HARDWARE);
        device.setModel(Build.MODEL);
        device.setSdkVersion(String.valueOf(Build.VERSION.SDK_INT));
        device.setAndroidVersion(Build.VERSION.RELEASE);
        device.setNetworkConnected(NetworkUtils.getNetworkConnectedInfo(context));
        device.setCarrierAvailable(NetworkUtils.getNetworkOperator(context));

        ActivityManager activityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            device.setFreeRam(AppUtils.humanReadableByteCount(memoryInfo.availMem, true));
            device.setTotalRam(AppUtils.humanReadableByteCount(memoryInfo.totalMem, true));
        }
        Intent battery = context.getApplicationContext()
                .registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery != null) {
            int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            if (level >= 0 && scale > 0) {
                device.setBatteryLevel((level * 100 / scale) + "%");
            }
        }
        return device;
    }
}
