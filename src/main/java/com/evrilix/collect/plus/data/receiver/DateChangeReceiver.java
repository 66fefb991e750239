/*
 * On any broadcast delivered here, logs the call and has a new ActivityUtils, bound to the
 * incoming context, start the device time check service, passing this class's tag as the caller
 * name.
 */
package com.evrilix.collect.plus.data.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evrilix.collect.plus.util.ActivityUtils;
import com.evrilix.collect.plus.util.LogUtils;

/**
 * BroadcastReceiver that starts the device time check when the date changes
 */
public class DateChangeReceiver extends BroadcastReceiver {

  private static final String TAG = DateChangeReceiver.class.getSimpleName();

  @Override
  public void onReceive(Context context, Intent intent) {
    LogUtils.d(TAG, "*** FunctionName:  onReceive: ");
    ActivityUtils activityUtils = new ActivityUtils(context);
    activityUtils.startCheckDeviceTimeService(TAG);
  }
}
