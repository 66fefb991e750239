/*
 * Writes a debug log line whenever a broadcast reaches this receiver; the intent is never
 * inspected, so which broadcast counts as a low battery depends only on how the receiver is
 * registered.
 */
package com.evrilix.collect.plus.data.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evrilix.collect.plus.util.LogUtils;

/**
 * BroadcastReceiver that logs when the battery is low
 */
public class BatteryLevelReceiver extends BroadcastReceiver {

  private static final String TAG = BatteryLevelReceiver.class.getSimpleName();

  @Override
  public void onReceive(Context context, Intent intent) {
    LogUtils.d(TAG, "*** FunctionName:  onReceive: battery low");
  }
}
