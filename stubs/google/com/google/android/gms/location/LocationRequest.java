package com.google.android.gms.location;

/** Stand-in for the Play services location request: the priority and intervals the app asks for. */
public final class LocationRequest {
  public static final int PRIORITY_HIGH_ACCURACY = 100;
  public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;
  public static final int PRIORITY_LOW_POWER = 104;
  public static final int PRIORITY_NO_POWER = 105;

  private int priority = PRIORITY_BALANCED_POWER_ACCURACY;
  private long fastestInterval = 600000L;

  public static LocationRequest create() {
    return new LocationRequest();
  }

  /** Obfuscated name of {@link #create()} used by some callers. */
  public static LocationRequest a() {
    return create();
  }

  public LocationRequest setPriority(int priority) {
    this.priority = priority;
    return this;
  }

  /** Obfuscated name of {@link #setPriority(int)} used by some callers. */
  public LocationRequest a(int priority) {
    return setPriority(priority);
  }

  public int getPriority() {
    return priority;
  }

  /** Obfuscated name of {@link #getPriority()} used by some callers. */
  public int b() {
    return getPriority();
  }

  /** Updates come as the device gives them, at most as often as the fastest interval. */
  public LocationRequest setInterval(long millis) {
    return this;
  }

  /** Obfuscated name of {@link #setInterval(long)} used by some callers. */
  public LocationRequest a(long millis) {
    return setInterval(millis);
  }

  public LocationRequest setFastestInterval(long millis) {
    fastestInterval = millis;
    return this;
  }

  /** Obfuscated name of {@link #setFastestInterval(long)} used by some callers. */
  public LocationRequest b(long millis) {
    return setFastestInterval(millis);
  }

  public long getFastestInterval() {
    return fastestInterval;
  }
}
