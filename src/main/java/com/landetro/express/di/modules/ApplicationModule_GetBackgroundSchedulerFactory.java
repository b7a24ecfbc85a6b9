/*
 * Supplies an ExecutionScheduler by handing each get() call to
 * ApplicationModule.getBackgroundScheduler; nothing is cached here, so every call reaches the
 * module again.
 */
package com.landetro.express.di.modules;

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
        return getBackgroundScheduler(module);
    }

    public static ApplicationModule_GetBackgroundSchedulerFactory create(ApplicationModule module) {
        return new ApplicationModule_GetBackgroundSchedulerFactory(module);
    }

    /**
     * Static path used by get(). A null from the module becomes a NullPointerException with the
     * message below instead of reaching the code that asked for the scheduler.
     */
    public static ExecutionScheduler getBackgroundScheduler(ApplicationModule instance) {
        return Preconditions.checkNotNull(instance.getBackgroundScheduler(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
