package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for a Firebase Performance trace: times itself and logs its duration and attributes. */
public class Trace {
  private final String name;
  private final Map<String, String> attributes = new LinkedHashMap<>();
  private long startedAt = -1;

  public Trace(String name) {
    this.name = name;
  }

  public void start() {
    startedAt = SystemClock.elapsedRealtime();
  }

  public void stop() {
    if (startedAt < 0) {
      return;
    }
    Log.d("FirebasePerformance", name + " took " + (SystemClock.elapsedRealtime() - startedAt)
        + " ms " + attributes);
    startedAt = -1;
  }

  public void putAttribute(String attribute, String value) {
    attributes.put(attribute, value);
  }
}
