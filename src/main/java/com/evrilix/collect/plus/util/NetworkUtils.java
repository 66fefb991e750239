package com.evrilix.collect.plus.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.evrilix.collect.plus.configuration.BootstrapApplication;
import com.evrilix.collect.plus.data.restService.RestClient;

import java.net.HttpURLConnection;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URL;
import java.util.Collections;

import io.reactivex.Completable;

/**
 * Connectivity checks. hasConnection and actualConnectionStatus only ask Android (main thread
 * safe); isOnline and checkInternet also reach the app's server, so they run off the main thread.
 */
public class NetworkUtils {

    private static final int PROBE_TIMEOUT_MS = 5000;

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm != null ? cm.getActiveNetworkInfo() : null;
    }

    /** A network is up or coming up. */
    public static boolean hasConnection() {
        NetworkInfo info = activeNetwork(BootstrapApplication.getContext());
        return info != null && info.isConnectedOrConnecting();
    }

    /** A network is up now. */
    public static boolean actualConnectionStatus() {
        NetworkInfo info = activeNetwork(BootstrapApplication.getContext());
        return info != null && info.isConnected();
    }

    /**
     * Whether the app's server answers over the current network. Blocks, so never on the main
     * thread.
     */
    public static boolean isOnline() {
        if (!actualConnectionStatus()) {
            return false;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(RestClient.getBaseUrl()).openConnection();
            connection.setConnectTimeout(PROBE_TIMEOUT_MS);
            connection.setReadTimeout(PROBE_TIMEOUT_MS);
            connection.setRequestMethod("HEAD");
            connection.getResponseCode();
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** Completes when online, fails otherwise. */
    public static Completable checkInternet() {
        return Completable.fromAction(() -> {
            if (!isOnline()) {
                throw new IllegalStateException("No internet connection");
            }
        });
    }

    /**
     * The first address of a network interface that is up, other than loopback; "" when none.
     */
    public static String getIPAddress(boolean useIPv4) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!nif.isUp() || nif.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (address.isLoopbackAddress()) {
                        continue;
                    }
                    boolean isIPv4 = address instanceof Inet4Address;
                    if (useIPv4 == isIPv4) {
                        String host = address.getHostAddress();
                        int zone = host.indexOf('%');
                        return zone < 0 ? host : host.substring(0, zone);
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.sendCrashlyticsLogError(e);
        }
        return "";
    }

    /**
     * "Wifi", the mobile generation's name ("LTE", "HSPA", "EDGE", ...), another type's name, or
     * "No connection".
     */
    public static String getNetworkConnectedInfo(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return "No connection";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "Wifi";
        }
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return nonEmpty(info.getTypeName());
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "LTE";
            case TelephonyManager.NETWORK_TYPE_HSPA:
                return "HSPA";
            case TelephonyManager.NETWORK_TYPE_HSDPA:
                return "HSDPA";
            case TelephonyManager.NETWORK_TYPE_HSUPA:
                return "HSUPA";
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "HSPAP";
            case TelephonyManager.NETWORK_TYPE_EDGE:
                return "EDGE";
            case TelephonyManager.NETWORK_TYPE_GPRS:
                return "GPRS";
            case TelephonyManager.NETWORK_TYPE_CDMA:
                return "CDMA";
            case TelephonyManager.NETWORK_TYPE_UMTS:
                return "UMTS";
            default:
                String subtype = info.getSubtypeName();
                return subtype != null && !subtype.isEmpty() ? subtype : nonEmpty(info.getTypeName());
        }
    }

    /** The value goes into a request header, so it is never null or empty. */
    private static String nonEmpty(String name) {
        return name != null && !name.isEmpty() ? name : "Unknown";
    }

    /** The carrier's name, "" without telephony. */
    public static String getNetworkOperator(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String name = tm != null ? tm.getNetworkOperatorName() : null;
        return name != null ? name : "";
    }
}
