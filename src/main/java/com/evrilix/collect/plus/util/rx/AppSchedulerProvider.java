package com.evrilix.collect.plus.util.rx;

import io.b.a.b.a_2;
import io.b.x;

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
  public x ui() {
    return a_2.a();
  }

  @Override
  public x computation() {
    return io.b.i.a_2.a();
  }

  @Override
  public x io() {
    return io.b.i.a_2.b();
  }

}
