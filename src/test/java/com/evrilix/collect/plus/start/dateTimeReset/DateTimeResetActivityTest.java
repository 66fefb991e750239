package com.evrilix.collect.plus.start.dateTimeReset;

import static com.evrilix.collect.plus.start.StartTests.app;
import static com.evrilix.collect.plus.start.StartTests.click;
import static com.evrilix.collect.plus.start.StartTests.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.data.service.CheckDeviceTimeService;
import com.evrilix.collect.plus.start.mainActivity.MainActivity;
import com.evrilix.collect.plus.util.AppConstantUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The clock screen rechecks the time and lets the user go on once it is valid. */
@RunWith(RobolectricTestRunner.class)
public class DateTimeResetActivityTest {

  private static void timeChecked(String status) {
    app().sendBroadcast(new Intent(AppConstantUtils.CHECK_DATE_TIME).putExtra("status", status));
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void screenWaitsForAValidClockThenReturnsToMain() {
    DateTimeResetActivity screen = Robolectric.buildActivity(DateTimeResetActivity.class,
        new Intent(app(), DateTimeResetActivity.class).putExtra("status", "MainActivity"))
        .setup().get();
    assertEquals(CheckDeviceTimeService.class.getName(),
        shadowOf(app()).getNextStartedService().getComponent().getClassName());

    click(screen.findViewById(R.id.date_time_settings_button));
    assertEquals(Settings.ACTION_DATE_SETTINGS, nextScreen().getAction());

    timeChecked("timeNotValid");
    assertNull(shadowOf(app()).getNextStartedActivity());

    timeChecked("timeValid");
    assertEquals(MainActivity.class.getName(), nextScreen().getComponent().getClassName());
  }
}
