/*
 * Supplies the background ExecutionScheduler from an ApplicationModule through the Factory
 * interface; get() routes to the static proxy, which asks the module for the scheduler and fails
 * fast on null.
 */
package com.landetro.express.modules;

import com.landetro.express.usecases.executor.ExecutionScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_GetBackgroundSchedulerFactory implements Factory<ExecutionScheduler> {
  private final ApplicationModule module;

  public ApplicationModule_GetBackgroundSchedulerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ExecutionScheduler get() {
    // Nothing is cached here, so whether repeated calls share one scheduler depends only on what
    // getBackgroundScheduler returns.
    return proxyGetBackgroundScheduler(module);
  }

  public static ApplicationModule_GetBackgroundSchedulerFactory create(ApplicationModule module) {
    return new ApplicationModule_GetBackgroundSchedulerFactory(module);
  }

  public static ExecutionScheduler proxyGetBackgroundScheduler(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.getBackgroundScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
