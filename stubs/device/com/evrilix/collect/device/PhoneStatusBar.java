package com.evrilix.collect.device;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import static org.robolectric.Shadows.shadowOf;

/**
 * The phone's notification shade and alarm clock (part of the device stand-in): the notifications
 * the app posted since the last look, as a user pulling the shade down reads them, and the alarms
 * the app has set, fired as if their time had come ("alarms").
 */
final class PhoneStatusBar {
  private final Set<Notification> seen = Collections.newSetFromMap(new IdentityHashMap<>());

  /** A line for each notification posted (or posted again) since the last call: its title and any text. */
  String posted(Context context) {
    StringBuilder out = new StringBuilder();
    NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    for (Notification notification : shadowOf(manager).getAllNotifications()) {
      CharSequence text = notification.extras.getCharSequence(Notification.EXTRA_TEXT);
      if (seen.add(notification)) {
        out.append("notification: ").append(notification.extras.getCharSequence(Notification.EXTRA_TITLE))
            .append(text != null ? " | " + text : "").append('\n');
      }
    }
    return out.toString();
  }

  /** Fires each alarm the app has set; a repeating one is set again for its next time. */
  static void fireAlarms(Context context) {
    ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
    System.out.println("alarms: " + alarms.getScheduledAlarms().size() + " set");
    for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
      alarms.fireAlarm(alarm);
    }
  }
}
