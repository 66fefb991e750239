package com.evrilix.collect.plus.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.evrilix.collect.plus.R;

/**
 * The quiet notification a background job shows while it runs in the foreground (id 2019).
 */
public class NotificationUtils {

    public static Notification getNotification(Context context, NotificationManager notificationManager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager != null
                && notificationManager.getNotificationChannel(AppConstantUtils.PLACEHOLDER_NOTIFICATION_CHANNEL_ID) == null) {
            notificationManager.createNotificationChannel(new NotificationChannel(AppConstantUtils.PLACEHOLDER_NOTIFICATION_CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_MIN));
        }
        return new NotificationCompat.Builder(context, AppConstantUtils.PLACEHOLDER_NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(context.getString(R.string.app_name))
                .setPriority(NotificationCompat.PRIORITY_MIN)
                .setOngoing(true)
                .build();
    }
}
