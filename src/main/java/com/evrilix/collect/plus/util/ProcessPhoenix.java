package com.evrilix.collect.plus.util;

import android.content.Context;
import android.content.Intent;

/**
 * Restarts the app from its launcher screen, as after a change of language or server, so every
 * screen and setting is built again.
 */
public class ProcessPhoenix {

    public static void triggerRebirth(Context context) {
        Intent intent = context.getPackageManager()
                .getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
