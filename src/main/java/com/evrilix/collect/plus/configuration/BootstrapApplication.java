package com.evrilix.collect.plus.configuration;

import android.app.Application;
import android.content.Context;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * The application: keeps the application context for the classes that have none, sets the default
 * Realm configuration (schema version 51, migrated by {@link Migration}).
 */
public class BootstrapApplication extends Application {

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
  }
}
