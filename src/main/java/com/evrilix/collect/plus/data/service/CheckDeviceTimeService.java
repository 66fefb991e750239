/*
 * Compares the device clock with the time from an NTP server and reports the result as a
 * CHECK_DATE_TIME broadcast with a status extra, also storing it in the timeValidation preference.
 * When there is no connection, nothing is checked, stored or sent.
 */
package com.evrilix.collect.plus.data.service;

import android.app.IntentService;
import android.content.Intent;

import com.evrilix.collect.plus.util.AppConstantUtils;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.NetworkUtils;
import com.evrilix.collect.plus.util.PreferenceUtils;
import com.evrilix.collect.plus.util.SntpClient;

public class CheckDeviceTimeService extends IntentService {

  public static final String TAG = CheckDeviceTimeService.class.getSimpleName();
  /**
   * One day in milliseconds: 24 * 60 * 60 * 1000 = 86,400,000.
   */
  private final long ONE_DAY = 24 * 60 * 60 * 1000;

  public CheckDeviceTimeService() {
    super(TAG);
  }

  @Override
  protected void onHandleIntent(Intent workIntent) {
    // status is used only for logging; a null intent logs an empty status.
    String status = workIntent != null ? workIntent.getStringExtra("status") : "";

    LogUtils.d(TAG, "*** FunctionName:  onHandleIntent: status: " + status);

    if (!NetworkUtils.actualConnectionStatus()) {
      stopService();
      return;
    }

    if (!checkIfDeviceTimeIsRightOrNot()) {
      sendBroadcast("timeNotValid");
      // timeValidation is stored as true when the clock is off and false when it is within range.
      PreferenceUtils.setSharedPreferencesBoolean(this, "timeValidation", true);

      stopService();
      return;
    }

    sendBroadcast("timeValid");
    PreferenceUtils.setSharedPreferencesBoolean(this, "timeValidation", false);
    stopService();
  }

  private boolean checkIfDeviceTimeIsRightOrNot() {
    SntpClient sntpClient = new SntpClient();
    // Waits up to 5 * 60 * 1000 = 300,000 ms for the server.
    // The ntp_host setting points the check at another server, as base_url does for the API.
    String host = PreferenceUtils.getSharedPreferences(this, "ntp_host");
    if (sntpClient.requestTime(host.isEmpty() ? "pool.ntp.org" : host, 5 * 60 * 1000)) {
      long systemTime = System.currentTimeMillis();
      long ntpTime = sntpClient.getNtpTime();

      long timeDifference = Math.abs(ntpTime - systemTime);
      // A gap of one full day or more counts as wrong. For example, a clock 23 hours behind
      // passes, and one 25 hours behind fails.
      if (timeDifference >= ONE_DAY) {

        LogUtils.d(TAG,
            "*** FunctionName: checkIfDeviceTimeIsRightOrNot: system time is not ok ");

        return false;
      } else {
        LogUtils
            .d(TAG, "*** FunctionName: checkIfDeviceTimeIsRightOrNot: system time is ok ");
        return true;
      }
    } else {
      LogUtils.d(TAG,
          "*** FunctionName: checkIfDeviceTimeIsRightOrNot: system time is not ok can't get server");
      // When the server cannot be reached, the clock is treated as right and the timeValid
      // broadcast goes out.
      return true;
    }
  }

  private void stopService() {
    stopSelf();
  }

  private void sendBroadcast(String status) {
    Intent intent = new Intent(AppConstantUtils.CHECK_DATE_TIME);
    intent.setAction(AppConstantUtils.CHECK_DATE_TIME);
    intent.putExtra("status", status);
    sendBroadcast(intent);
  }
}
