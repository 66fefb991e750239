/*
 * Starts OfflineResponseNotificationService each time a broadcast reaches this receiver, without
 * looking at the intent's action or extras.
 */
package com.evrilix.collect.plus.data.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evrilix.collect.plus.data.service.OfflineResponseNotificationService;

public class AlarmManagerReceiver extends BroadcastReceiver{

    @Override
    public void onReceive(Context context, Intent intent) {
        context.startService(new Intent(context,
                OfflineResponseNotificationService.class));
    }

}
