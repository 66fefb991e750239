package com.evrilix.collect.plus.configuration;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.evrilix.collect.plus.data.receiver.AlarmManagerReceiver;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * The application: keeps the application context for the classes that have none, sets the default
 * Realm configuration (schema version 51, migrated by {@link Migration}), starts WorkManager (on a
 * phone the work library's manifest entry starts it with the app) and schedules the unsent-responses
 * alarm.
 */
public class BootstrapApplication extends Application implements Configuration.Provider {

  private static final long SCHEMA_VERSION = 51;

  private static Context context;

  public static Context getContext() {
    return context;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    context = this;
    Realm.init(this);
    Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
        .schemaVersion(SCHEMA_VERSION)
        .migration(new Migration())
        .build());
    WorkManager.getInstance(this);
    // the daily check of responses left unsent (AlarmManagerReceiver), which nothing else schedules
    Intent alarmIntent = new Intent(this, AlarmManagerReceiver.class);
    if (PendingIntent.getBroadcast(this, 0, alarmIntent,
        PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE) == null) {
      ((AlarmManager) getSystemService(ALARM_SERVICE)).setInexactRepeating(AlarmManager.RTC,
          System.currentTimeMillis() + AlarmManager.INTERVAL_DAY, AlarmManager.INTERVAL_DAY,
          PendingIntent.getBroadcast(this, 0, alarmIntent,
              PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    }
  }

  @Override
  public Configuration getWorkManagerConfiguration() {
    return new Configuration.Builder().build();
  }
}
