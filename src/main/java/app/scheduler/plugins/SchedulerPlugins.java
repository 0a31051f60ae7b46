/*
 * Provides optional hooks around scheduler creation and lookup. initScheduler either calls the
 * default Callable or hands it to initHook, and applySchedulerHook returns its argument unchanged
 * or schedulerHook's result. Creation rejects null results, and any exception is rethrown through
 * Exceptions.propagate, which wraps checked exceptions as unchecked ones.
 */
package app.scheduler.plugins;

import io.reactivex.Scheduler;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;

import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * 调度器钩子
 */
public final class SchedulerPlugins {

  private static volatile Function<Callable<Scheduler>, Scheduler> initHook;

  private static volatile Function<Scheduler, Scheduler>       schedulerHook;


  static <T, R> R applyHook(Function<T, R> func, T value) {
    try {
      return func.apply(value);
    } catch (Throwable ex) {
      throw Exceptions.propagate(ex);
    }
  }

  static Scheduler applyInitHook(Function<Callable<Scheduler>, Scheduler> func, Callable<Scheduler> value) {
    // A null from the hook fails with the same message as a null from the Callable.
    return Objects.requireNonNull(applyHook(func, value), "Scheduler Callable returned null");
  }

  static Scheduler callInitHook(Callable<Scheduler> s) {
    try {
      return Objects.requireNonNull(s.call(), "Scheduler Callable returned null");
    } catch (Throwable ex) {
      throw Exceptions.propagate(ex);
    }
  }

  public static Scheduler initScheduler(Callable<Scheduler> defaultScheduler) {
    Objects.requireNonNull(defaultScheduler, "scheduler == null");

    // The field is read once into a local, so a concurrent change cannot split the null check from
    // the call.
    Function<Callable<Scheduler>, Scheduler> f = initHook;
    if (f == null) {
      return callInitHook(defaultScheduler);
    }
    return applyInitHook(f, defaultScheduler);
  }

  public static Scheduler applySchedulerHook(Scheduler scheduler) {
    Objects.requireNonNull(scheduler, "scheduler == null");
    Function<Scheduler, Scheduler> f = schedulerHook;
    if (f == null) {
      return scheduler;
    }
    return applyHook(f, scheduler);
  }
}
