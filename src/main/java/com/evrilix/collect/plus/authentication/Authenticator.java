package com.evrilix.collect.plus.authentication;

import android.text.TextUtils;

import com.evrilix.collect.plus.BuildConfig;
import com.evrilix.collect.plus.configuration.BootstrapApplication;
import com.evrilix.collect.plus.util.AppUtils;
import com.evrilix.collect.plus.util.LogUtils;
import com.evrilix.collect.plus.util.PreferenceUtils;

import org.json.JSONObject;

public class Authenticator {

    private static String TAG = "Authenticator";

    public static String getApplicationId(){
        String applicationId = PreferenceUtils.getSharedPreferences(BootstrapApplication.getContext(), "application_id");

        // TextUtils.isEmpty is true for both null and an empty string, so a missing stored id
        // falls back to the build's app id.
        if(TextUtils.isEmpty(applicationId))
            applicationId = BuildConfig.COLLECT_APP_ID;
        return applicationId;
    }

    public static String getUserAgent(){
        String appVersion = AppUtils.getCurrentAppVersion(BootstrapApplication.getContext());
        // For an app version of 2.4.38 this gives "android v2.4.38".
        return "android v"+appVersion;
    }

    public static String getTextContentType(){
        return "text/plain";
    }

    public static String getContentType(){
        return "application/json; charset=utf-8";
    }

    /**
     * Pairs with getImageFileExtension, and both name the JPEG format, so change them together.
     */
    public static String getImageContentType(){
        return "image/jpeg";
    }

    public static String getImageFileExtension(){
        return ".jpeg";
    }

    public static String getMediaContentType(){
        return "application/octet-stream";
    }

    /**
     * Pairs with getAudioFileExtension ".3gpp".
     */
    public static String getAudioContentType(){
        return "audio/3GPP";
    }

    public static String getAudioFileExtension(){
        return ".3gpp";
    }

    public static String getVideoContentType(){
        return "video/mp4";
    }

    public static String getMultiFormContentType(){
        return "multipart/form-data";
    }

    public static String getZipContentType(){
        return "application/zip";
    }

    public static String getZipExtension(){
        return ".zip";
    }

    /**
     * A failing put is only logged, so the caller still gets the object, holding whatever keys
     * were added before the failure.
     */
    public static JSONObject getHelpQuery(String language, String platform) {
        JSONObject params = new JSONObject();
        try{
            params.put("language", language);
            params.put("platform", platform);
        }
        catch (Exception e){
            LogUtils.e(TAG, "Exception occurred : "+e.toString());
        }
        return params;
    }
}
