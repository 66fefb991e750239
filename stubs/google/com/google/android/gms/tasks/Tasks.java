package com.google.android.gms.tasks;

/** Stand-in for the Play services task factory: tasks that are already done. */
public final class Tasks {
  private Tasks() {
  }

  public static <TResult> Task<TResult> forResult(TResult result) {
    return new Task<>(result, null);
  }

  public static <TResult> Task<TResult> forException(Exception e) {
    return new Task<>(null, e);
  }
}
