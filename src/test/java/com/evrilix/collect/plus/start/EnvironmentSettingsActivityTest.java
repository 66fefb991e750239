package com.evrilix.collect.plus.start;

import static org.junit.Assert.assertEquals;

import android.preference.EditTextPreference;
import android.preference.PreferenceFragment;

import com.evrilix.collect.plus.data.restService.RestClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The screen's base_url setting is the server address the app calls. */
@RunWith(RobolectricTestRunner.class)
public class EnvironmentSettingsActivityTest {

  @Test
  public void serverAddressSetOnTheScreenIsTheOneTheAppCalls() {
    EnvironmentSettingsActivity screen =
        Robolectric.buildActivity(EnvironmentSettingsActivity.class).setup().get();
    PreferenceFragment settings =
        (PreferenceFragment) screen.getFragmentManager().findFragmentByTag("env_settings");

    ((EditTextPreference) settings.findPreference("base_url")).setText(StartTests.SERVER);

    assertEquals(StartTests.SERVER, RestClient.getBaseUrl());
  }
}
