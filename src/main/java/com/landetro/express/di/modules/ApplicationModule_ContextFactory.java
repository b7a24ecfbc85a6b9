/*
 * Supplies the application Context by asking ApplicationModule for it on every get() call, without
 * caching. get() and outside callers share the static context method, which throws
 * NullPointerException with the quoted message if the module returns null.
 */
package com.landetro.express.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ContextFactory implements Factory<Context> {
    private final ApplicationModule module;

    public ApplicationModule_ContextFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return context(module);
    }

    public static ApplicationModule_ContextFactory create(ApplicationModule module) {
        return new ApplicationModule_ContextFactory(module);
    }

    public static Context context(ApplicationModule instance) {
        return Preconditions.checkNotNull(instance.context(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
