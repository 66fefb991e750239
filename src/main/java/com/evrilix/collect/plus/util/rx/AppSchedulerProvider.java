package com.evrilix.collect.plus.util.rx;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * Implementation of the {@link SchedulerProvider} getting the schedulers
 * from the Schedulers class.
 */
public class AppSchedulerProvider implements SchedulerProvider {

  /**
   * Marked non-null, so ui() callers can use the result without a null check.
   */
  @android.support.annotation.NonNull
  @Override
  public Scheduler ui() {
    return AndroidSchedulers.mainThread();
  }

  @Override
  public Scheduler computation() {
    return Schedulers.computation();
  }

  @Override
  public Scheduler io() {
    return Schedulers.io();
  }

}
