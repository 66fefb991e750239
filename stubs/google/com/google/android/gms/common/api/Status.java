package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the Play services status. A status that needs the user's help carries the Intent of
 * the screen that gives it (for location, the system's location settings), which
 * startResolutionForResult opens.
 */
public final class Status implements Result, Parcelable {
  private final int statusCode;
  private final String statusMessage;
  private final Intent resolution;

  public Status(int statusCode) {
    this(statusCode, null, null);
  }

  public Status(int statusCode, String statusMessage) {
    this(statusCode, statusMessage, null);
  }

  public Status(int statusCode, String statusMessage, Intent resolution) {
    this.statusCode = statusCode;
    this.statusMessage = statusMessage;
    this.resolution = resolution;
  }

  public int getStatusCode() {
    return statusCode;
  }

  /** Obfuscated name of {@link #getStatusCode()} used by some callers. */
  public int e() {
    return getStatusCode();
  }

  public String getStatusMessage() {
    return statusMessage;
  }

  /** Obfuscated name of {@link #getStatusMessage()} used by some callers. */
  public String a() {
    return getStatusMessage();
  }

  public boolean isSuccess() {
    return statusCode <= 0;
  }

  /** Obfuscated name of {@link #isSuccess()} used by some callers. */
  public boolean d() {
    return isSuccess();
  }

  public void startResolutionForResult(Activity activity, int requestCode)
      throws IntentSender.SendIntentException {
    if (resolution != null) {
      activity.startActivityForResult(resolution, requestCode);
    }
  }

  @Override
  public Status getStatus() {
    return this;
  }

  @Override
  public String toString() {
    return "Status{statusCode=" + statusCode + ", resolution=" + resolution + ", statusMessage="
        + statusMessage + "}";
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(statusCode);
    dest.writeString(statusMessage);
    dest.writeParcelable(resolution, flags);
  }

  public static final Creator<Status> CREATOR = new Creator<Status>() {
    @Override
    public Status createFromParcel(Parcel in) {
      return new Status(in.readInt(), in.readString(), in.readParcelable(Intent.class.getClassLoader()));
    }

    @Override
    public Status[] newArray(int size) {
      return new Status[size];
    }
  };
}
