package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Google sign-in (a sign-in service, not rebuilt here). The account comes from the
 * device stand-in: it calls {@link #setDeviceAccount} with the account the user picks (or null when
 * the user cancels), then hands the sign-in request's activity result back with any data Intent.
 */
public final class GoogleSignIn {
  /** The status code Play services gives a sign-in the user cancelled. */
  public static final int SIGN_IN_CANCELLED = 12501;

  private static GoogleSignInAccount deviceAccount;

  private GoogleSignIn() {
  }

  /** Set by the device stand-in: the account the next sign-in ends with, or null to cancel. */
  public static synchronized void setDeviceAccount(GoogleSignInAccount account) {
    deviceAccount = account;
  }

  public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
    return new GoogleSignInClient(options);
  }

  public static synchronized Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
    if (data == null || deviceAccount == null) {
      return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED, "Sign in cancelled")));
    }
    return Tasks.forResult(deviceAccount);
  }
}
