package com.google.android.gms.common;

/**
 * Stand-in for Play services' connection result (Play services is a client of Google's on-device
 * service, which no machine here has). The stand-in service is always there, so results are SUCCESS
 * unless a caller builds another code.
 */
public final class ConnectionResult {
  public static final int SUCCESS = 0;

  private final int errorCode;

  public ConnectionResult(int errorCode) {
    this.errorCode = errorCode;
  }

  public boolean isSuccess() {
    return errorCode == SUCCESS;
  }

  /** Obfuscated name of {@link #isSuccess()} used by some callers. */
  public boolean b() {
    return isSuccess();
  }

  public int getErrorCode() {
    return errorCode;
  }

  /** Obfuscated name of {@link #getErrorCode()} used by some callers. */
  public int c() {
    return getErrorCode();
  }

  public String getErrorMessage() {
    return isSuccess() ? null : "Play services error " + errorCode;
  }

  /** Obfuscated name of {@link #getErrorMessage()} used by some callers. */
  public String e() {
    return getErrorMessage();
  }

  @Override
  public String toString() {
    return "ConnectionResult{errorCode=" + errorCode + "}";
  }
}
