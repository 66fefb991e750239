package com.google.android.gms.auth.api.signin;

import android.content.Intent;

/**
 * Stand-in for the Google sign-in client. Its sign-in Intent names Google's sign-in screen, which
 * this device does not have: the device stand-in answers it (see GoogleSignIn).
 */
public final class GoogleSignInClient {
  public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

  private final GoogleSignInOptions options;

  GoogleSignInClient(GoogleSignInOptions options) {
    this.options = options;
  }

  public Intent getSignInIntent() {
    return new Intent(ACTION_SIGN_IN).putExtra("serverClientId", options.serverClientId);
  }
}
