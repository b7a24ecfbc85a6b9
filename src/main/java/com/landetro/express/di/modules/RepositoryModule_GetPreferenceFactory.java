/*
 * Supplies a Preference object built from a Context. get() resolves the Context provider and
 * passes the Context through the static getPreference. That method calls
 * RepositoryModule.getPreference and throws a NullPointerException if the module returns null.
 */
package com.landetro.express.di.modules;

import android.content.Context;

import com.landetro.express.abstractions.Preference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_GetPreferenceFactory implements Factory<Preference> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  public RepositoryModule_GetPreferenceFactory(RepositoryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Preference get() {
    // The Context is looked up and the module is called afresh on each invocation.
    return getPreference(module, contextProvider.get());
  }

  public static RepositoryModule_GetPreferenceFactory create(RepositoryModule module,
      Provider<Context> contextProvider) {
    return new RepositoryModule_GetPreferenceFactory(module, contextProvider);
  }

  public static Preference getPreference(RepositoryModule module, Context context) {
    return Preconditions.checkNotNull(module.getPreference(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
