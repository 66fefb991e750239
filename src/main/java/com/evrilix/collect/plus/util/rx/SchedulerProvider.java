package com.evrilix.collect.plus.util.rx;

import io.reactivex.Scheduler;

/**
 * Allow providing different types of schedulers to be used in app.
 */
public interface SchedulerProvider {

  /**
   * Callers depend on this interface, so another provider can be swapped in for
   * AppSchedulerProvider.
   */
  Scheduler ui();

  Scheduler computation();

  Scheduler io();

}
