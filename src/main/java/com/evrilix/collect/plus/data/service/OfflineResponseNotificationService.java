/*
 * A started service that, on each start, counts completed responses that are not yet synced. When
 * there are more than nine, it posts a notification with the count and a hint to turn on internet.
 * Tapping the notification opens HomeActivity. On Android O and later, the notification is posted
 * on the alerts channel. The Realm is opened and closed within each start.
 */
package com.evrilix.collect.plus.data.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.dataOperation.ResponseDataOperation;
import com.evrilix.collect.plus.data.dataOperation.interfaces.IResponseDataOperation;
import com.evrilix.collect.plus.data.service.push.CollectFcmListenerService;
import com.evrilix.collect.plus.home.HomeActivity;

import io.realm.Realm;

public class OfflineResponseNotificationService extends Service {
    private NotificationManager mNotificationManager;
    /**
     * One fixed id is used, so each new notification replaces the previous one instead of
     * stacking.
     */
    private Integer notificationID = 200;
    private IResponseDataOperation mResponseDataOperation;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        Realm realm = Realm.getDefaultInstance();
        mResponseDataOperation = new ResponseDataOperation(realm);

        super.onStart(intent, startId);
        // Below API 16 nothing is posted, but the Realm is still closed at the end.
        if (Build.VERSION.SDK_INT >= 16) {
            int size = mResponseDataOperation.getCompletedAndUnSyncedResponse().size();

            // The notification starts at ten pending responses. Example: 12 gives a title of the
            // "you_have" text, then " 12 ", then the "local_responses" text.
            if (size > 9) {
                mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                Intent intentNotification = new Intent(this, HomeActivity.class);
                // These flags bring an open HomeActivity to the front instead of stacking a new
                // copy.
                intentNotification.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

                PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intentNotification, 0);

                Notification.Builder builder = new Notification.Builder(getApplicationContext());
                // From Android O on, a notification without a channel is dropped: it goes on the
                // alerts channel, as the push alerts do.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Creating a channel whose id already exists does not make a duplicate, so
                    // this can run on every start.
                    mNotificationManager.createNotificationChannel(new NotificationChannel(
                            CollectFcmListenerService.ALERTS_CHANNEL_ID, getString(R.string.alerts),
                            NotificationManager.IMPORTANCE_HIGH));
                    builder.setChannelId(CollectFcmListenerService.ALERTS_CHANNEL_ID);
                }
                // Not ongoing, so the user can dismiss it.
                builder.setOngoing(false)
                        .setContentIntent(contentIntent)
                        .setContentTitle(getString(R.string.you_have).concat(" " + size + " " + getString(R.string.local_responses)))
                        .setContentText(getText(R.string.turn_internet_on_to_sync))
                        .setSmallIcon(R.drawable.collect);
                Notification notification = builder.build();

                mNotificationManager.notify(notificationID, notification);
            }
        }
        // Closed after the count is used, so the query results are not touched after this.
        realm.close();
    }
}
