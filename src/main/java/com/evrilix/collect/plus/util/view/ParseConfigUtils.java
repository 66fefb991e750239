/*
 * Caches a remote JSON configuration object in a private SharedPreferences file and reads typed
 * values back from it. updateAllKeys wipes the file, then writes each top-level entry: booleans as
 * booleans, numbers as ints, other primitives as strings, and arrays and objects as their JSON
 * text. The getters read that same file and fall back to the caller's default when a key is
 * absent, and getStringArray parses stored array text back into a list. verifyCountryAvailability
 * reads a config object passed in, not the stored copy.
 */
package com.evrilix.collect.plus.util.view;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.evrilix.collect.plus.util.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ParseConfigUtils {

    private static final String TAG = "ParseConfigUtils";
    /**
     * Name of the preferences file that updateAllKeys writes and every getter reads.
     */
    private static final String PARSE_CONFIG = "collect_parse_config";

    /**
     * A plain numeric value that callers can use as a default; unlike most constants here, it is
     * not a preference key.
     */
    public static final int QUERY_PROCESSING_DEFAULT_LIMIT = 50;

    /**
     * Private key that is only read by verifyCountryAvailability, from the JSON object it is
     * given.
     */
    private static final String SMS_COUNTRY_CODES = "smsCountryCodes";

    public static final String MISS_CALL_NUMBER = "missCallNumber";

    public static final String CAMERA_1_DEVICES = "camera1Devices";
    public static final String FORCE_CAMERA_1 = "globalCamera1";

    public static final String RESPONSE_PROCESSING_LIMIT = "responseProcessingLimit";
    public static final String RESPONSE_FILTER_PROCESSING_LIMIT = "responseFilterProcessingLimit";
    public static final String QUERY_PROCESSING_LIMIT = "queryProcessingLimit";
    public static final String FORM_UPDATE_PERIOD = "formUpdatePeriod";
    public static final String REALM_COMPACT_PERIOD = "realmCompactPeriod";
    public static final String RESPONSE_UPLOAD_BATCH_SIZE = "responseUploadBatchSize";
    public static final String RESPONSE_UPLOAD_SERVICE = "responseUploadService";

    public static final String IS_SAMPLE_FORM_FLOW_ENABLED = "isSampleFormFlowEnabled";

    public static final String MONITOR_VIEW = "monitorEntityScreen";
    /**
     * MONITOR_VIEW_DEFAULT and MONITOR_VIEW_SEARCH are the string values compared against the
     * MONITOR_VIEW setting.
     */
    public static final String MONITOR_VIEW_DEFAULT = "default";
    public static final String MONITOR_VIEW_SEARCH = "searchOptimized";
    public static final String MONITORING_DEPENDENT_FILTERS_ENABLED = "monitorDependentFiltersEnabled";
    public static final String FLAGGED_RESPONSE_CLIENTS = "flaggedResponseClients";

    public static final String SHOW_PERMISSION_MANAGEMENT = "showPermissionManagement";

    public static final String REPEAT_GROUP_WARNING_LIMIT = "repeatGroupWarningLimit";
    public static final String AUDIO_AUDIT_LENGTH = "audioAuditLength";

    public static final String AUDIO_AUDIT_INTERVAL = "audioAuditInterval";
    public static final String AUDIO_AUDIT_LIMIT = "maxAudits";
    public static final String MAX_AUDIT_FILE_SIZE = "maxAuditFileSize";
    public static final String SCOPING_BLACKLIST = "scopingBlacklist";

    public static final String RESPONSE_VALIDATION_DEPRECATED_VERSIONS = "responseValidationDeprecatedVersions";

    public static final String HIDE_REQUEST_CALL_ACTION = "hideRequestCall";
    public static final String SHOW_COLLECT_URL = "showCollectUrl";

    public static final String BATCH_RECURSION = "batchRecursion";
    public static final String RECURSION = "recursion";

    public static final String SHOW_ORGANIZATIONS = "showOrganizationsOnMobile";

    public static final String DISABLED_LINK_COUNTRIES = "disabledMobileLinkCountries";
    /**
     * Default values for list settings are JSON array text, so getStringArray parses them the same
     * way as stored arrays.
     */
    public static final String DEFAULT_DISABLED_LINK_COUNTRIES = "[\"IN\"]";

    public static final String SHOW_SMALL_ICON = "showSmallIcon";
    public static final String SMALL_ICON_URL = "smallIconUrl";

    public static final String ENABLED_WEB_ONBOARDING_APP_IDS = "enabledWebOnboardingAppIds";
    public static final String IS_WEB_ONBOARDING_ENABLED = "isWebOnboardingEnabled";
    public static final String DEFAULT_ENABLED_WEB_ONBOARDING_APP_IDS = "[\"com.evrilix.collect.plus\"]";
    public static final String DISABLED_WEB_ONBOARDING_COUNTRIES = "disabledWebOnboardingCountries";
    public static final String DEFAULT_DISABLED_WEB_ONBOARDING_COUNTRIES = "[]";

    public static final String IS_VERIFY_LATER_ENABLED = "isVerifyLaterEnabled";

    public static final String VOICE_CALL_ENABLED_COUNTRY_CODES = "voiceCallEnabledCountryCodes";
    public static final String DEFAULT_VOICE_CALL_ENABLED_COUNTRY_CODES = "[\"91\"]";

    public static final String DOWNLOAD_BASELINE_DATA = "downloadBaselineData";

    public static final String FETCH_FLAGGED_RESPONSE_SERVICE = "fetchFlaggedResponseService";

    public static final String HELP_PAGE_URL = "helpPageUrl";

    public static final String IS_RESPONSE_CLEANER_ENABLED = "isResponseCleanerEnabled";

    public static final String RESPONSE_VALIDATION_AUTO_FIX = "responseValidationAutoFix";

    public static final String FORCE_ONE_TIME_MONITORING_DATA_DOWNLOAD = "forceOneTimeMonitoringDataDownload";

    public static final String REQUIRED_VERSIONS_CONDITIONALITY = "requiredVersionsConditionality";
    public static final String ITERATION = "iteration";

    public static void updateAllKeys(final Context context, final JsonObject jsonObject) {
        SharedPreferences.Editor editor = getEditor(context);
        // Clearing and committing first means keys that are missing from the new config do not
        // survive from an earlier one.
        editor.clear().commit();
        for(Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
            JsonElement jsonElement = entry.getValue();
            // A JSON null is a JsonNull object, not a Java null, so it passes this check but
            // matches none of the branches below and is skipped.
            if(jsonElement != null) {
                try {
                    if (jsonElement.isJsonPrimitive()) {
                        if (jsonElement.getAsJsonPrimitive().isBoolean()) {
                            editor.putBoolean(entry.getKey(), jsonElement.getAsBoolean());
                        } else if (jsonElement.getAsJsonPrimitive().isNumber()) {
                            // Numbers are saved as ints, so fractions are truncated (for example
                            // 2.5 is stored as 2), and they must be read with getInt.
                            editor.putInt(entry.getKey(), jsonElement.getAsInt());
                        } else {
                            // Any primitive that is neither boolean nor number is stored as its
                            // string value.
                            editor.putString(entry.getKey(), jsonElement.getAsString());
                        }
                    } else if(jsonElement.isJsonArray()) {
                        // Arrays are kept as compact JSON text, for example ["IN"], which
                        // getStringArray can parse back.
                        String arr = jsonElement.getAsJsonArray().toString();
                        editor.putString(entry.getKey(), arr);
                    } else if(jsonElement.isJsonObject()) {
                        String obj = jsonElement.getAsJsonObject().toString();
                        editor.putString(entry.getKey(), obj);
                    }
                } catch (Exception ex) {
                    // A failing entry is logged and skipped, and the remaining entries are still
                    // written.
                    LogUtils.e(TAG, "*** FunctionName: updateAllKeys: " + ex.getMessage(), ex);
                }
            }
        }
        // A second commit is needed to write the puts to disk synchronously.
        editor.commit();
    }

    /**
     * Returns true only when the object holds an smsCountryCodes array with an element equal to
     * country, ignoring case. For example, ["in","US"] with "IN" gives true. A missing key or a
     * non-array value gives false.
     */
    public static boolean verifyCountryAvailability(JsonObject configObject, String country) {
        boolean isCountryAvailable = false;
        if(configObject.has(ParseConfigUtils.SMS_COUNTRY_CODES)
                && configObject.get(ParseConfigUtils.SMS_COUNTRY_CODES).isJsonArray()) {
            // Get the array of the countries
            JsonArray countryArray = configObject.getAsJsonArray(ParseConfigUtils.SMS_COUNTRY_CODES);
            if(countryArray != null) {
                for (int i = 0, l = countryArray.size() ; i < l; i++) {
                    if(countryArray.get(i).getAsString().equalsIgnoreCase(country)) {
                        isCountryAvailable = true;
                        // Stops at the first match.
                        break;
                    }
                }
            }
        }
        return isCountryAvailable;
    }

    /*
     * Helper Methods
     */

    private static SharedPreferences.Editor getEditor(final Context context) {
        return getSharedPreferences(context).edit();
    }

    private static SharedPreferences getSharedPreferences(final Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        return context.getSharedPreferences(PARSE_CONFIG, Context.MODE_PRIVATE);
    }

    /*
     * Get value of given key
     */

    public static boolean getBoolean(final Context context, final String key, final boolean defaultValue) {
        // The default is used only when the key is absent. A key stored with a different type
        // causes SharedPreferences to throw ClassCastException.
        return getSharedPreferences(context).getBoolean(key, defaultValue);
    }

    public static int getInt(final Context context, final String key, final int defaultValue) {
        return getSharedPreferences(context).getInt(key, defaultValue);
    }

    /**
     * Arrays and objects are also stored as strings, so they can be read here as raw JSON text.
     */
    public static String getString(final Context context, final String key, final String defaultValue) {
        return getSharedPreferences(context).getString(key, defaultValue);
    }

    /**
     * defaultValue is JSON text, and it is parsed only when the key is missing. If both the stored
     * value and the default are null, Gson returns null rather than an empty list.
     */
    public static List<String> getStringArray(final Context context, final String key, final String defaultValue) {
        String string = getString(context, key, defaultValue);
        try {
            return new Gson().fromJson(string, new TypeToken<List<String>>(){}.getType());
        } catch (Exception e) {
            // Malformed JSON, or text that is not an array of strings, yields an empty list
            // instead of an exception.
            return new ArrayList<>();
        }
    }

}
