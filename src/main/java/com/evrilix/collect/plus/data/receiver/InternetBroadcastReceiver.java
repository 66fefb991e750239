/*
 * On every delivered broadcast, starts the response sync service through ActivityUtils unless the
 * static ResponseUploadService.IS_RESPONSE_UPLOAD_SERVICE_RUNNING flag is already set. The intent
 * is not read, so a connect and a disconnect both lead to the same check.
 */
package com.evrilix.collect.plus.data.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evrilix.collect.plus.data.service.responseUpload.ResponseUploadService;
import com.evrilix.collect.plus.util.ActivityUtils;
import com.evrilix.collect.plus.util.LogUtils;

/**
 * BroadcastReceiver that starts the response sync when the internet state changes
 */
public class InternetBroadcastReceiver extends BroadcastReceiver {

  private static final String TAG = InternetBroadcastReceiver.class.getSimpleName();

  @Override
  public void onReceive(Context context, Intent intent) {
    LogUtils.d(TAG, "*** FunctionName: onReceive():: internet state changed: ");
    ActivityUtils activityUtils = new ActivityUtils(context);
    if (!ResponseUploadService.IS_RESPONSE_UPLOAD_SERVICE_RUNNING) {
      activityUtils.startResponseSyncService();
    }
  }
}
