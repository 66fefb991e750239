package com.evrilix.collect.plus.configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;

import com.evrilix.collect.plus.data.receiver.AlarmManagerReceiver;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** The app's Realm runs at schema version 51, migrated by the app's Migration. */
@RunWith(RobolectricTestRunner.class)
public class BootstrapApplicationTest {

  private static Object field(RealmConfiguration configuration, String name) throws Exception {
    Field field = RealmConfiguration.class.getDeclaredField(name);
    field.setAccessible(true);
    return field.get(configuration);
  }

  @Test
  public void theDefaultRealmIsAtSchema51WithTheAppsMigration() throws Exception {
    RealmConfiguration configuration = Realm.getDefaultConfiguration();

    assertEquals(51L, field(configuration, "schemaVersion"));
    assertTrue(field(configuration, "migration") instanceof Migration);
  }

  @Test
  public void theAppSchedulesTheDailyUnsentResponsesCheck() {
    Context app = RuntimeEnvironment.getApplication();
    ShadowAlarmManager.ScheduledAlarm alarm =
        shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();

    assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
    assertEquals(AlarmManagerReceiver.class.getName(),
        shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
  }
}
