package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for a Play services task. The stand-ins finish their work at once, so a task is complete
 * when made (see {@link Tasks}); listeners are called on the main thread, as Play services does.
 */
public class Task<TResult> {
  private final TResult result;
  private final Exception exception;

  Task(TResult result, Exception exception) {
    this.result = result;
    this.exception = exception;
  }

  public TResult getResult() {
    if (exception != null) {
      throw new RuntimeExecutionException(exception);
    }
    return result;
  }

  public <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X {
    if (exception != null && exceptionType.isInstance(exception)) {
      throw exceptionType.cast(exception);
    }
    return getResult();
  }

  public Task<TResult> addOnSuccessListener(final OnSuccessListener<? super TResult> listener) {
    if (exception == null) {
      new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(result));
    }
    return this;
  }

  public Task<TResult> addOnFailureListener(final OnFailureListener listener) {
    if (exception != null) {
      new Handler(Looper.getMainLooper()).post(() -> listener.onFailure(exception));
    }
    return this;
  }

  /** Thrown by getResult() when the task failed. */
  public static class RuntimeExecutionException extends RuntimeException {
    RuntimeExecutionException(Throwable cause) {
      super(cause);
    }
  }
}
