/*
 * Handles the Play services SMS Retriever broadcast. On a success status it logs an analytics
 * event, takes the first four-digit run from the message, and posts it as an OtpEvent on the
 * default EventBus for any subscriber. A timeout status is only logged, and other statuses or
 * actions are ignored.
 */
package com.evrilix.collect.plus.data.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.android.gms.common.api.Status;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.LogUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * OTP SMS Receiver
 */
public final class SmsRetrieverBroadcastReceiver extends BroadcastReceiver {

  public static final String TAG = "SmsRetrieverReceiver";

  public static final Companion Companion = new Companion();
  /**
   * Sends an Answers custom event with the status, the current user id and a fixed app version
   * string. Exceptions are reported to Crashlytics instead of being thrown, so an analytics
   * failure does not stop OTP handling.
   */
  private void logEvent(String status, Context context) {
    try {
      Answers.getInstance().logCustom(new CustomEvent("SMS Retrieved Event")
              .putCustomAttribute("status", status)
              .putCustomAttribute("userId", AppUtils.getCurrentUserId(context))
              .putCustomAttribute("appVersion", "2.4.38"));
    } catch (Exception e) {
      LogUtils.sendCrashlyticsLogError(e);
    }
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    LogUtils.d(TAG, "*** FunctionName:  onReceive called");
    if ("com.google.android.gms.auth.api.phone.SMS_RETRIEVED".equals(
        intent != null ? intent.getAction() : null)) {
      Bundle extras = intent.getExtras();
      Status status = (Status)extras.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS");
      Integer statusCode = status != null ? Integer.valueOf(status.getStatusCode()) : null;
      // Status code 0 is the Play services success code. When the status extra is missing,
      // statusCode stays null and neither branch runs.
      if ((statusCode != null && statusCode == 0)) {
        logEvent("success", context);
        String message = (String)extras.get("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
        if (message == null) {
          message = "";
        }
        // A null message is turned into an empty string first so the matcher can run on it. find()
        // takes the first four consecutive digits anywhere in the text, so "Code 4839 expires
        // soon" posts 4839, and text with no four-digit run posts nothing.
        Matcher matcher =
            Pattern.compile("(|^)\\d{4}").matcher(message);
        if (matcher.find()) {
          String otp = matcher.group(0);
          EventBus.getDefault().post(new OtpEvent(otp));
        }
      } else if (statusCode != null && statusCode == 15) {
        // Waiting for SMS timed out
        logEvent("timeout", context);
        LogUtils.d(TAG, "*** FunctionName:  TIMEOUT OCCURRED");
      }
    }
  }
  public static final class Companion {
    private Companion() {
    }
  }
}
