package com.evrilix.collect.plus.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's key-value settings. They live in the default shared preferences, the same file the
 * environment settings screen (env_preferences, "base_url") writes to.
 */
public class PreferenceUtils {

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    /**
     * Never null: an unset key reads as "".
     */
    public static String getSharedPreferences(Context context, String key) {
        String value = prefs(context).getString(key, "");
        return value != null ? value : "";
    }

    public static void setSharedPreferences(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean getSharedPreferencesBoolean(Context context, String key) {
        return getSharedPreferencesBoolean(context, key, false);
    }

    public static boolean getSharedPreferencesBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void setSharedPreferencesBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static long getSharedPreferencesLong(Context context, String key) {
        return prefs(context).getLong(key, 0L);
    }

    public static void setSharedPreferencesLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static int getSharedPreferencesInteger(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }

    public static void setSharedPreferencesInteger(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void clearSharedPreferences(Context context) {
        prefs(context).edit().clear().apply();
    }
}
