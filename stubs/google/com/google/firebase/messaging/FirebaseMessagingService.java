package com.google.firebase.messaging;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.IBinder;

import com.google.firebase.iid.FirebaseInstanceId;

/**
 * Stand-in for Firebase Cloud Messaging's service base class (FCM is a client of Google's
 * on-device service, which no machine here has). The device stand-in delivers a push message by
 * starting the app's service with the action {@link #ACTION_MESSAGING_EVENT} and the message's
 * entries as string extras ("from" and the data payload, e.g. "data"); a new token comes with
 * {@link #ACTION_NEW_TOKEN} and the extra "token" ({@link #handNewToken}, at the app's start). Both are
 * handled on the calling thread.
 */
public class FirebaseMessagingService extends Service {
  public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
  public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

  /**
   * What Firebase does as the app starts on a phone that has no token for it yet: it starts the
   * app's messaging service (the one that handles MESSAGING_EVENT) with a new registration token.
   */
  public static void handNewToken(Context context) {
    ResolveInfo service = context.getPackageManager().resolveService(
        new Intent(ACTION_MESSAGING_EVENT).setPackage(context.getPackageName()), 0);
    if (service != null) {
      context.startService(new Intent(ACTION_NEW_TOKEN).setClassName(context, service.serviceInfo.name)
          .putExtra("token", FirebaseInstanceId.getInstance().getToken()));
    }
  }

  public void onMessageReceived(RemoteMessage remoteMessage) {
  }

  public void onNewToken(String token) {
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    if (intent != null && ACTION_MESSAGING_EVENT.equals(intent.getAction())) {
      Bundle extras = intent.getExtras();
      onMessageReceived(new RemoteMessage(extras != null ? extras : new Bundle()));
    } else if (intent != null && ACTION_NEW_TOKEN.equals(intent.getAction())) {
      onNewToken(intent.getStringExtra("token"));
    }
    stopSelf(startId);
    return START_NOT_STICKY;
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
