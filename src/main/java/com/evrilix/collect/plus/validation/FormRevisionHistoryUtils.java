/*
 * Keeps a set of revision ids for each form id in a SharedPreferences file named after the app
 * package. updateRevisionHistory reads the current set through getFormRevisionHistory, adds one
 * revision id and commits the set back. Both store methods use the form id itself as the key.
 * getKeyFromFormId builds a separate, prefixed key.
 */
package com.evrilix.collect.plus.validation;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

public class FormRevisionHistoryUtils {

    private static final String FORM_REVISION_HISTORY_BASE_KEY = "formId_";

    /**
     * Prefixes the id, so "abc" gives "formId_abc"; a null id gives null.
     */
    public static String getKeyFromFormId(String formId) {
        String key = null;
        if (formId != null) {
            key = FORM_REVISION_HISTORY_BASE_KEY + formId;
        }

        return key;
    }

    private static String getPrefsFileName(Context context) {
        return context.getPackageName() + "_formRevisionHistory";
    }

    public static boolean updateRevisionHistory(Context context, String formId, String formRevisionId) {
        if (formId != null) {
            SharedPreferences prefs = context.getSharedPreferences(getPrefsFileName(context), Context.MODE_MULTI_PROCESS);
            Set<String> formRevisionHistory = getFormRevisionHistory(context, formId);
            if (formRevisionHistory == null) {
                formRevisionHistory = new TreeSet<>();
            } else {
                // The set returned by SharedPreferences must not be modified in place
                formRevisionHistory = new HashSet<>(formRevisionHistory);
            }

            // Adding an id that is already present leaves the set unchanged, but the set is still
            // written back.
            formRevisionHistory.add(formRevisionId);
            SharedPreferences.Editor prefsEditor = prefs.edit();
            prefsEditor.putStringSet(formId, formRevisionHistory);
            // commit writes synchronously on the calling thread. The method returns true whenever
            // formId is non-null, whatever commit reports.
            prefsEditor.commit();

            return true;
        }

        // A null formId stores nothing.
        return false;
    }

    public static Set<String> getFormRevisionHistory(Context context, String formId) {
        SharedPreferences prefs = context.getSharedPreferences(getPrefsFileName(context), Context.MODE_PRIVATE);
        // Returns null, not an empty set, when the form has no stored history.
        Set<String> formRevisionHistory = prefs.getStringSet(formId, null);

        return formRevisionHistory;
    }
}
