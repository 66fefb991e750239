/*
 * Wraps Crashlytics reporting and centred short toasts. The console logging methods have empty
 * bodies, so their messages are discarded.
 */
package com.evrilix.collect.plus.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;

public class LogUtils {

    /**
     * Sends caught throwables to Firebase Crashlytics
     */
    public static void sendCrashlyticsLogError(Throwable e) {

        Crashlytics.logException(e);
    }

    /**
     * Sends a tagged message to Firebase Crashlytics
     */
    public static void sendCrashlyticsLog(String tag, String msg) {

        Crashlytics.log(tag + ": " + msg);
    }


    public static void showCenteredToast(Context context, String message) {
        // A null context or message shows nothing.
        if (context == null || message == null)
            return;
        // Any exception from building or showing the toast is swallowed, so the caller never fails
        // because of it.
        try {
            final Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } catch (Exception e) {
        }

    }


    // Console logging is a no-op
    public static void d(String tag, String message) {
    }

    public static void e(String tag, String message) {
    }

    /**
     * The throwable is dropped as well; sendCrashlyticsLogError is what reports it.
     */
    public static void e(String tag, String message, Throwable throwable) {
    }

    public static void v(String tag, String message) {
    }

}
