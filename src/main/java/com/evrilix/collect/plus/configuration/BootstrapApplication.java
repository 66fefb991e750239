package com.evrilix.collect.plus.configuration;

import android.app.Application;
import android.content.Context;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * The application: keeps the application context for the classes that have none, sets the default
 * Realm configuration (schema version 51, migrated by {@link Migration}), starts WorkManager (on a
 * phone the work library's manifest entry starts it with the app).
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
  }

  @Override
  public Configuration getWorkManagerConfiguration() {
    return new Configuration.Builder().build();
  }
}
