/*
 * Sends analytics events through FirebaseAnalytics. Each logEvent overload passes into pushEvent,
 * which removes spaces from the name and prefixes it with the event class before logging.
 * setIdentifier separately attaches a user id and a name property to the same analytics instance.
 */
package com.evrilix.collect.plus.util.event;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Util class used to generate and push firebase analytics events to firebase.
 */
public class EventUtils {

    /**
     * These are the event classes passed as type; pushEvent treats any value other than VIEW as an
     * action.
     */
    public static final int VIEW = 0;
    public static final int ACTION = 1;

    public static void logEvent(Context context, int type, String eventName) {
        pushEvent(context, type, eventName, null);
    }

    public static void logEvent(Context context, int type, String eventName, Bundle bundle) {
        pushEvent(context, type, eventName, bundle);
    }

    /**
     * Wraps one string attribute in a new Bundle, so the event carries exactly one parameter.
     */
    public static void logEvent(Context context, int type, String eventName, String attribute, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(attribute, value);
        pushEvent(context, type, eventName, bundle);
    }

    private static void pushEvent(Context context, int type, String eventName, Bundle bundle) {
        // Removes every space character; trim then strips any other leading or trailing
        // whitespace, such as tabs or newlines.
        String event = eventName.replaceAll(" ", "").trim();
        String eventClassString;

        if (type == VIEW)
            eventClassString = "view_";
        else
            eventClassString = "action_";

        // For example, type VIEW with "Open Survey" is logged as "view_OpenSurvey", while type 5
        // gives "action_OpenSurvey".
        event = eventClassString + event;

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);

        mFirebaseAnalytics.logEvent(event, bundle);
    }

    public static void setIdentifier(Context context, String username, String fullName){
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        mFirebaseAnalytics.setUserId(username);
        mFirebaseAnalytics.setUserProperty("name", fullName);
    }

}
