package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

/**
 * Stand-in for Play services' availability check (Google's on-device service is not on any machine
 * here; the stand-ins in this folder do its work), so it reports the service as available.
 */
public class GoogleApiAvailability {
  private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

  public static GoogleApiAvailability getInstance() {
    return INSTANCE;
  }

  /** Obfuscated name of {@link #getInstance()} used by some callers. */
  public static GoogleApiAvailability a() {
    return getInstance();
  }

  public int isGooglePlayServicesAvailable(Context context) {
    return ConnectionResult.SUCCESS;
  }

  /** Obfuscated name of {@link #isGooglePlayServicesAvailable(Context)} used by some callers. */
  public int a(Context context) {
    return isGooglePlayServicesAvailable(context);
  }

  public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode) {
    return new AlertDialog.Builder(activity)
        .setMessage("Google Play services error " + errorCode)
        .setPositiveButton(android.R.string.ok, null)
        .create();
  }

  /** Obfuscated name of {@link #getErrorDialog(Activity, int, int)} used by some callers. */
  public Dialog a(Activity activity, int errorCode, int requestCode) {
    return getErrorDialog(activity, errorCode, requestCode);
  }
}
