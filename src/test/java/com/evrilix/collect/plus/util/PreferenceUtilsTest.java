package com.evrilix.collect.plus.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PreferenceUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Callers call isEmpty() on the result without a null check. */
    @Test
    public void unsetStringReadsAsEmpty() {
        assertEquals("", PreferenceUtils.getSharedPreferences(context, "userId"));
    }

    /** The server address the environment settings screen stores is the one RestClient reads. */
    @Test
    public void readsTheEnvironmentSettingsServerAddress() {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("base_url", "http://127.0.0.1:1337/").commit();
        assertEquals("http://127.0.0.1:1337/", PreferenceUtils.getSharedPreferences(context, "base_url"));
    }

    /** Logout clears everything, so the next user starts without the last one's session. */
    @Test
    public void clearRemovesTheSession() {
        PreferenceUtils.setSharedPreferences(context, "authToken", "r:token");
        PreferenceUtils.setSharedPreferencesBoolean(context, "isLoggedIn", true);
        PreferenceUtils.clearSharedPreferences(context);
        assertEquals("", PreferenceUtils.getSharedPreferences(context, "authToken"));
        assertEquals(false, PreferenceUtils.getSharedPreferencesBoolean(context, "isLoggedIn"));
    }
}
