package com.google.android.gms.auth.api.phone;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Status;

/**
 * Stand-in for the Play services SMS retriever (a client of Google's on-device service, which no
 * machine here has). The SMS comes from the device stand-in: {@link #deliverSms} broadcasts it to
 * the app as Play services does, with a success status, once a retriever has been started.
 */
public final class SmsRetriever {
  public static final String SMS_RETRIEVED_ACTION = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED";
  public static final String EXTRA_STATUS = "com.google.android.gms.auth.api.phone.EXTRA_STATUS";
  public static final String EXTRA_SMS_MESSAGE = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE";

  private static String startedFor;

  private SmsRetriever() {
  }

  public static SmsRetrieverClient getClient(Context context) {
    return new SmsRetrieverClient(context.getApplicationContext());
  }

  static synchronized void start(Context context) {
    startedFor = context.getPackageName();
  }

  /**
   * Called by the device stand-in when an SMS arrives. Returns false (and delivers nothing) when no
   * retriever is waiting; each start takes one SMS.
   */
  public static boolean deliverSms(Context context, String message) {
    String packageName;
    synchronized (SmsRetriever.class) {
      packageName = startedFor;
      startedFor = null;
    }
    if (packageName == null) {
      return false;
    }
    context.sendBroadcast(new Intent(SMS_RETRIEVED_ACTION)
        .setPackage(packageName)
        .putExtra(EXTRA_STATUS, new Status(0))
        .putExtra(EXTRA_SMS_MESSAGE, message));
    return true;
  }
}
