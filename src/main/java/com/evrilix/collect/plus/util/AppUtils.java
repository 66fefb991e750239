/*
 * Static helpers with no state of their own beyond the app's shared preferences, the default Realm
 * and the bundled countries.json asset. The stored user id feeds the pointer builders, which all
 * emit the same three-key shape: __type set to Pointer, a className and an objectId. Phone numbers
 * go through getCountryCodeFromPhone into getCountryFromDialCode, which parses countries.json via
 * loadJSONFromAssetFile. The remaining helpers cover file copying and metadata, number and byte
 * formatting, a dialog builder and config-driven timing checks. Many of them turn failures into
 * null, an empty string or -1 rather than throwing.
 */
package com.evrilix.collect.plus.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.support.v4.util.Pair;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.evrilix.collect.plus.R;
import com.evrilix.collect.plus.configuration.BootstrapApplication;
import com.evrilix.collect.plus.data.dataOperation.UserDataOperation;
import com.evrilix.collect.plus.data.model.Country;
import com.evrilix.collect.plus.data.model.Pointer;
import com.evrilix.collect.plus.data.model.User;
import com.evrilix.collect.plus.util.view.ParseConfigUtils;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.PatternSyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

public class AppUtils {

    /**
     * Log tag passed to LogUtils.e by the error logs in this class.
     */
    private static final String TAG = "AppUtils";

    @Deprecated
    public static String getString(int resourceId){
        return BootstrapApplication.getContext().getString(resourceId);
    }

    /**
     * It returns system time
     * @return
     */
    public static long getSystemTime(){
        return System.currentTimeMillis();
    }

    public static long getDataUpdateTimePeriod(Context context) {
        // The config value is in milliseconds; when the key is absent the fallback is 8 × 3600 ×
        // 1000 = 28,800,000 ms, which is eight hours and still fits in an int.
        return ParseConfigUtils.getInt(context, "formUpdatePeriod", 8 * 3600 * 1000);
    }

    public static String getRandomUniqueId(){
       // Random (version 4) UUID in its 36-character hyphenated text form.
       return UUID.randomUUID().toString();
    }

    public static boolean isGooglePlayServicesAvailable(){
        // Only ConnectionResult.SUCCESS counts; any other status, such as an out-of-date Play
        // services install, yields false.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(BootstrapApplication.getContext()) == ConnectionResult.SUCCESS;
    }

    /*
    Method to read Data from assets.
     */
    public static String loadJSONFromAssetFile(Context context,String filePath) {
        // Reads the whole asset in one read sized from available() and decodes it as UTF-8. Any
        // IOException, including a missing asset, is printed and turned into null, which
        // getCountryFromDialCode checks for.
        String json = null;
        try {
            AssetManager manager=context.getAssets();
            InputStream inputStream = manager.open(filePath);
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * This method is used to return the user's id(Uuid).
     * @param context
     * @return
     */
    public static String getCurrentUserId(Context context){
        // Returns whatever PreferenceUtils stores under userId; getUser, getUserPointer,
        // getUserPhoneNumber and the backup folder lookup in BackupStorageUtils all depend on it.
        return PreferenceUtils.getSharedPreferences(context, "userId");
    }

    /**
     * This method is used to return the user's auth token.
     * @param context
     * @return
     */
    public static String getUserAuthToken(Context context){
        return PreferenceUtils.getSharedPreferences(context, "authToken");
    }

    /**
     * This method is used to check version of the application.
     * @param context
     * @return
     */
    public static String getCurrentAppVersion(Context context){
        // Stays empty if the package lookup throws, so a failed lookup yields an empty string
        // instead of an exception.
        String appVersion = "";
        try {
            PackageInfo packageInfo =  context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appVersion = packageInfo.versionName;
        } catch (Exception e) {
            LogUtils.e(TAG, "*** FunctionName:  getCurrentAppVersion() : \t error " + e.toString());
        }
        return appVersion;
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context){
        // ANDROID_ID from Settings.Secure; the HardwareIds lint suppression covers reading this
        // device identifier.
        return  Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static JsonObject getUser(){
        // Gson pointer to the current _User whose objectId is the stored user id; getUserPointer
        // below builds the same shape as a Pointer model.
        JsonObject user = new JsonObject();
        user.addProperty("__type", "Pointer");
        user.addProperty("className", "_User");
        user.addProperty("objectId", AppUtils.getCurrentUserId(BootstrapApplication.getContext()));
        return user;
    }
    public static Pointer getUserPointer() {
        Pointer user = new Pointer();
        user.set__type("Pointer");
        user.setClassName("_User");
        user.setObjectId(AppUtils.getCurrentUserId(BootstrapApplication.getContext()));
        return user;
    }

    public static Pointer createPointer(String className, String uuid) {
        // General form of the pointer builders: any className and objectId are accepted, with no
        // checks on either.
        Pointer pointer = new Pointer();
        pointer.set__type("Pointer");
        pointer.setClassName(className);
        pointer.setObjectId(uuid);
        return  pointer;
    }

    /**
     * This method is used for sharePreference value on logout client
     * @param context
     */
    public static void setSharedPreferenceOnLogout(Context context){
        // The values are read before the clear, because clearSharedPreferences would wipe them.
        // Language choice, whether the language screen was shown and the server and time server
        // addresses survive logout.
        boolean isLanguageShown =  PreferenceUtils.getSharedPreferencesBoolean(context, "isLanguageShown");
        String language = PreferenceUtils.getSharedPreferences(context,"appLanguage");
        String baseUrl = PreferenceUtils.getSharedPreferences(context,"base_url");
        String ntpHost = PreferenceUtils.getSharedPreferences(context,"ntp_host");
        PreferenceUtils.clearSharedPreferences(context);
        PreferenceUtils.setSharedPreferencesBoolean(context,"isLanguageShown",isLanguageShown);
        PreferenceUtils.setSharedPreferences(context,"appLanguage",language);
        PreferenceUtils.setSharedPreferences(context,"base_url",baseUrl);
        PreferenceUtils.setSharedPreferences(context,"ntp_host",ntpHost);
    }

    /*
    Method to create JSON Object for form.
     */
    public static JsonObject getFormObject(String formUuid){
        // Same pointer shape as getUser, aimed at the Form class; getQuestionObject below does the
        // same for Question.
        JsonObject form = new JsonObject();
        form.addProperty("__type","Pointer");
        form.addProperty("className","Form");
        form.addProperty("objectId",formUuid);
        return form;
    }

    /*
    Method to create JSON Object for Question
     */
    public static JsonObject getQuestionObject(String questionUuid){
        JsonObject question = new JsonObject();
        question.addProperty("__type","Pointer");
        question.addProperty("className","Question");
        question.addProperty("objectId",questionUuid);
        return question;
    }

    public static JsonObject getJsonObject(Pointer pointer) {
        // Copies a Pointer model into a Gson JsonObject field by field, so a Pointer and the Gson
        // builders produce the same JSON.
        JsonObject returnObject = new JsonObject();
        returnObject.addProperty("__type", pointer.get__type());
        returnObject.addProperty("className", pointer.getClassName());
        returnObject.addProperty("objectId", pointer.getObjectId());
        return returnObject;
    }

    public static JSONObject getUserPointerJSONObject(String userId){
        // org.json counterpart of getUser that takes the id explicitly; if a put fails, the stack
        // trace is printed and the partly filled object is still returned.
        JSONObject object = new JSONObject();
        try {
            object.put("__type","Pointer");
            object.put("className","_User");
            object.put("objectId",userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    public static JsonObject getDeviceType(String countryCode) {
        JsonObject deviceType = new JsonObject();
        // Pairs the address reported by NetworkUtils.getIPAddress with the caller's two-letter
        // country code under the iso2 key.
        deviceType.addProperty("ip", NetworkUtils.getIPAddress(true));
        deviceType.addProperty("iso2", countryCode);
        return deviceType;
    }

    public static String toTitleCase(String str) {

        // Upper-cases the first character and each one that follows a space, apostrophe, hyphen,
        // slash, period, exclamation or question mark, and lower-cases the rest. For example,
        // "o'NEIL-smith jr." becomes "O'Neil-Smith Jr.".
        StringBuilder buffer = new StringBuilder();
        boolean capitalizeNext = true;
        for (char ch : str.toCharArray()) {
            buffer.append(capitalizeNext ? Character.toUpperCase(ch) : Character.toLowerCase(ch));
            capitalizeNext = (" '-/.!?".indexOf(ch) >= 0);
        }

        return buffer.toString();

    }

    /**
     * This method is used to check if location permission is granted or not
     *
     * @return
     */
    public static boolean hasLocationPermission(Context context) {
        // Below API 23 permissions are granted at install time, so the check short-circuits to
        // true there; checkSelfPermission is only called from API 23 on.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || context.checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * This method is used to open a SCTheme alertDialog
     *
     * @param context            We are passing context.
     * @param title              We are passing title of message.
     * @param description        We are passing description of alertDialog.
     * @param positiveButtonText We are passing positive button name.
     * @param negativeButtonText We are passing negative button name.
     * @param onClickListener    We are passing onclick Listener.
     * @return This method will return AlertDialog that we need to show.
     */
    @Deprecated
    public static AlertDialog getSCThemeAlertDialog(Context context, String title, String description, final String positiveButtonText, final String negativeButtonText, final DialogInterface.OnClickListener onClickListener) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        LayoutInflater layoutInflater = LayoutInflater.from(context);

        final View view = layoutInflater.inflate(R.layout.dialog_sc_alert, null);

        TextView titleTextView = view.findViewById(R.id.title_textView);
        TextView descriptionTextView = view.findViewById(R.id.description_textView);
        TextView positiveBtnTextView = view.findViewById(R.id.positive_textView);
        CardView positiveButton = view.findViewById(R.id.button_positive);
        TextView negativeBtnTextView = view.findViewById(R.id.negative_textView);
        CardView negativeButton = view.findViewById(R.id.button_negative);

        titleTextView.setText(title);
        descriptionTextView.setText(description);
        positiveBtnTextView.setText(positiveButtonText);
        negativeBtnTextView.setText(negativeButtonText);

        alertDialogBuilder.setView(view);

        // The dialog is created before the click listeners are attached so each lambda can pass
        // this instance to the listener. The card views do not dismiss it, so the listener has to,
        // and the caller still has to call show().
        final AlertDialog alertDialog = alertDialogBuilder.create();

        positiveButton.setOnClickListener(v -> onClickListener.onClick(alertDialog, DialogInterface.BUTTON_POSITIVE));

        negativeButton.setOnClickListener(v -> onClickListener.onClick(alertDialog, DialogInterface.BUTTON_NEGATIVE));

        return alertDialog;

    }

    /**
     * This method is used to get user phone number which is saved.
     * @param context
     * @return
     */
    public static String getUserPhoneNumber(Context context) {
        String phoneNumber = null;
        // Each getDefaultInstance call must be paired with close, which happens only after the
        // phone string has been copied out. Null is returned when no user row matches the stored
        // id.
        Realm realm = Realm.getDefaultInstance();
        User user = new UserDataOperation(realm).fetchCurrentUserData(getCurrentUserId(context));
        if (user != null) {
            phoneNumber = user.getPhone();
        }
        realm.close();
        return phoneNumber;
    }

    /**
     * This method is used to get user country code from phone number with international format
     * @param phone
     * @return
     */
    public static String getCountryCodeFromPhone(Context context, String phone) {
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        int countryCodeDigit;
        try {
            // An empty default region means the number must carry its own + prefix. For example,
            // "+44 20 7946 0000" parses to country code 44, which is then looked up as "+44".
            // Unparseable input and a ConcurrentModificationException are both logged to stderr
            // and yield null.
            countryCodeDigit = phoneUtil.parse(phone, "").getCountryCode();
        } catch (NumberParseException | ConcurrentModificationException e) {
            System.err.println("NumberParseException was thrown: " + e.toString());
            return null;
        }
        Country countryData = getCountryFromDialCode(context, "+" + countryCodeDigit);
        if (countryData != null) {
            return countryData.getCode();
        }
        return null;
    }

    /**
     * This method is used to get country data from phone number
     * @param context
     * @param dialCode
     * @return
     */
    public static Country getCountryFromDialCode(Context context, final String dialCode) {
        try {
            // The full countries.json is read and parsed again on every call, with no caching.
            String jsonData = loadJSONFromAssetFile(context, "countries.json");
            if (jsonData == null) {
                return null;
            }
            Type type = new TypeToken<ArrayList<Country>>() {}.getType();
            ArrayList<Country> countryList = new Gson().fromJson(jsonData, type);
            if (countryList == null || countryList.isEmpty()) {
                return null;
            }
            // Whitespace is stripped from each stored dial code before comparing, so "+ 44"
            // matches "+44". The last match wins. If nothing matches, blockingLast throws and the
            // catch below returns null; it does the same when a stored dial code or the argument
            // is null.
            return Observable.fromIterable(countryList)
                    .filter(country -> dialCode.equals(country.getDialCode().replaceAll("\\s","")))
                    .blockingLast();
        } catch (Exception e) {
            return null;
        }
    }

    @Deprecated
    public static int getResIdByDrawableName(final String resName) {
        try {
            // Looks the name up as a public static field of the generated R.drawable class; a
            // missing name or any reflection failure gives -1.
            Class res = R.drawable.class;
            Field field = res.getField(resName);
            return field.getInt(null);
        } catch (final Exception e) {
            return -1;
        }
    }

    public static int getResIdByDrawableName(Context context, String resName) {
        // Resolves the name through the resource table instead of reflection; getIdentifier
        // returns 0, not -1, when nothing matches.
        return context.getResources().getIdentifier(resName, "drawable", context.getPackageName());
    }

    /**
     * This method is used to save user country code and number in private shared preference.
     * @param context
     * @param countryCode
     * @param countryDialCode
     * @param countryName
     */
    public static void saveUserCountryDetails(Context context, String countryCode, String countryDialCode, String countryName) {
        // These three keys, together with phoneNumber from saveUserPhoneNumber, are what
        // getUserDetails reads back.
        PreferenceUtils.setSharedPreferences(context, "countryCode", countryCode);
        PreferenceUtils.setSharedPreferences(context, "countryDialCode", countryDialCode);
        PreferenceUtils.setSharedPreferences(context, "countryName", countryName);
    }

    /**
     * This method is used to save user country number in private shared preference.
     * @param context
     * @param phoneNumber
     */
    public static void saveUserPhoneNumber(Context context, String phoneNumber) {
        PreferenceUtils.setSharedPreferences(context, "phoneNumber", phoneNumber);
    }

    /**
     * This method is used to get user detail which was before logged in.
     * @param context
     * @return
     */
    public static Bundle getUserDetails(Context context) {
        // An empty stored phone number signals that no earlier login details exist, so null is
        // returned without reading the country keys.
        if (PreferenceUtils.getSharedPreferences(context, "phoneNumber").isEmpty()) {
            return null;
        }
        Bundle bundle = new Bundle();
        bundle.putString("phoneNumber", PreferenceUtils.getSharedPreferences(context, "phoneNumber"));
        bundle.putString("countryCode", PreferenceUtils.getSharedPreferences(context, "countryCode"));
        bundle.putString("countryDialCode", PreferenceUtils.getSharedPreferences(context, "countryDialCode"));
        bundle.putString("countryName", PreferenceUtils.getSharedPreferences(context, "countryName"));
        return bundle;
    }

    /**
     * This method is used to convert InputStream type to File type.
     * @param inputStream
     * @param outFile
     */
    public static Single<Boolean> copyInputStreamToFile(final InputStream inputStream, final File outFile) {
        return Single.create(
                (SingleOnSubscribe<Boolean>) e -> {
                    outFile.getParentFile().mkdirs();
                    FileOutputStream out = null;
                    try {
                        if (!outFile.exists()) {
                            outFile.createNewFile();
                        }
                        out = new FileOutputStream(outFile);
                        int read;
                        byte[] bytes = new byte[1024];

                        while ((read = inputStream.read(bytes)) > 0) {
                            out.write(bytes, 0, read);
                        }
                    } catch (IOException e2) {
                        LogUtils.e(TAG, "*** FunctionName: copyInputStreamToFile: unable to write to file", e2);
                        e.onError(e2);
                    } finally {
                        try {
                            if (out != null) {
                                out.close();
                                e.onSuccess(true);
                            }
                            inputStream.close();
                            e.onSuccess(false);
                        } catch (IOException e3) {
                            LogUtils.e(TAG, "*** FunctionName: copyInputStreamToFile: unable to close inputStream", e3);
                            e.onError(e3);
                        }
                    }
                }
        );
    }

    public static Pair<String, Long> getFileNameSizePairByUri(Context context, Uri fileUri) {
        Cursor returnCursor = null;
        try {
            // Only the first row is read, taking OpenableColumns.DISPLAY_NAME and SIZE. A null
            // cursor or any exception yields null; the cursor is closed on both paths, and the
            // exception is passed to LogUtils.sendCrashlyticsLogError.
            returnCursor = context.getContentResolver().query(fileUri, null, null, null, null);
            if (returnCursor == null) return null;
            int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);
            returnCursor.moveToFirst();
            String name = returnCursor.getString(nameIndex);
            long size = returnCursor.getLong(sizeIndex);
            returnCursor.close();
            return Pair.create(name, size);
        } catch (Exception ex){
            if (returnCursor != null) returnCursor.close();
            LogUtils.sendCrashlyticsLogError(ex);
            return null;
        }
    }
    /**
     * Get file extension from file name
     */
    public static String getExtensionByFileName(final String fileName) {
        // Null or empty names give "". Otherwise the last dot-separated piece is returned with a
        // leading dot, so "report.final.pdf" gives ".pdf" and ".bashrc" gives ".bashrc". Both
        // "notes" and "archive." give "".
        if(TextUtils.isEmpty(fileName)) return "";
        try {
            String[] splitName = fileName.split("\\.");

            if(splitName.length < 2 || fileName.endsWith(".")) return "";

            return "." + splitName[splitName.length - 1];
        } catch (PatternSyntaxException ex) {
            LogUtils.sendCrashlyticsLogError(ex);
            return "";
        }
    }

    public static String humanReadableByteCount(long bytes, boolean si) {
        // si selects powers of 1000 with prefixes k, M, G and so on, or powers of 1024 with Ki,
        // Mi, Gi and so on; values below one unit print as plain bytes. For 1536 with si false,
        // exp = floor(log 1536 / log 1024) = 1, the prefix is "Ki", and 1536 / 1024 prints as "1.5
        // KiB". With si true the same input prints "1.5 kB".
        int unit = si ? 1000 : 1024;
        if (bytes < unit) return bytes + " B";
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp-1) + (si ? "" : "i");
        return String.format(Locale.US, "%.1f %sB", bytes / Math.pow(unit, exp), pre);
    }

    public static void logRealmInstanceCount(){
        // Sends the number of open Realm instances for the default configuration to Answers as a
        // custom event; without a default configuration the count attribute is an empty string.
        String instanceCount = "";
        RealmConfiguration realm = Realm.getDefaultConfiguration();
        if(realm == null){
            instanceCount = "";
        }else{
            instanceCount = String.valueOf(Realm.getGlobalInstanceCount(realm));
        }
        Answers.getInstance().logCustom(new CustomEvent("Realm Instance Count")
                        .putCustomAttribute("count",instanceCount)
        );
    }

    public static boolean shouldCompactRealm(Context context, long lastSyncTime) {
        // The config value is in hours and is multiplied as a long. With the default of 24 the
        // window is 86,400,000 ms, so true means lastSyncTime lies more than a day in the past.
        final long realmCompactPeriodHrs = ParseConfigUtils.getInt(context, "realmCompactPeriod", 24);
        return System.currentTimeMillis() - realmCompactPeriodHrs * 60 * 60 * 1000  > lastSyncTime;
    }


    public static String truncate(String source, int length) {
        // Null yields "". Longer strings keep exactly length characters and then get a single
        // ellipsis character, so truncate("abcdef", 3) returns "abc…"; shorter strings come back
        // unchanged.
        if (source == null) return "";
        if (source.length() > length) {
            source = source.substring(0, length) + "\u2026";
        }
        return source;
    }

    @Deprecated
    public static boolean deleteFolder (String folderPath) {
        // Not implemented; always returns false.
        return false;
    }

    public static String sanitizeNumericalString(String value) {
        // Every comma becomes a period, so "3,5" becomes "3.5"; grouping commas are not
        // recognised, so "1,234,5" becomes "1.234.5".
        return value.replaceAll(",", ".");
    }

    public static String formatDoubleWithComma(double value) {
        // The BigDecimal holds the double's exact binary value; with the pattern below,
        // 1234567.891 formats as "1,234,567.89".
        BigDecimal db = new BigDecimal(value);
        // Grouped thousands with two decimal places, US symbols
        DecimalFormat df = new DecimalFormat("#,##0.00");
        df.setDecimalFormatSymbols(new DecimalFormatSymbols(Locale.US));
        return df.format(db);
    }

    /**
     * This method returns the auth token for the user minus the prefix 'r:'
     * @param authToken Auth token for the user
     * @return auth token minus the prefix
     */
    public static String getAuthTokenWithoutPrefix(String authToken){
        // replaceFirst treats "r:" as a regex, which here matches literally, and removes its first
        // occurrence wherever it appears, so "r:abc123" becomes "abc123".
        return authToken.replaceFirst("r:", "");
    }

    /**
     * Converts byte to megabytes
     * @param bytes
     * @return
     */
    public static float convertBytesToMb(long bytes) {
        // Float division by 1,048,576, so 1,572,864 bytes gives 1.5.
        return bytes/(float)(1024*1024);
    }

    /**
     * Converts megabytes to bytes
     * @param mbs
     * @return
     */
    public static long convertMbToBytes(int mbs) {
        // The long constant forces long arithmetic, so 4096 MB gives 4,294,967,296 instead of
        // overflowing int.
        return mbs * (1024L * 1024);
    }
}
