package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

/**
 * Stand-in for Firebase Performance Monitoring (a client of Google's servers, which no machine here
 * reaches): traces only time themselves and write their result to the Android log.
 */
public class FirebasePerformance {
  private static final FirebasePerformance INSTANCE = new FirebasePerformance();

  public static FirebasePerformance getInstance() {
    return INSTANCE;
  }

  public static Trace startTrace(String name) {
    Trace trace = getInstance().newTrace(name);
    trace.start();
    return trace;
  }

  public Trace newTrace(String name) {
    return new Trace(name);
  }

}
