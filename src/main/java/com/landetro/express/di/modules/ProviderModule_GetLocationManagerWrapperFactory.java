/*
 * Supplies a LocationManagerWrapper through Dagger's Factory interface. get() takes a Context from
 * the stored provider and passes it, with the stored ProviderModule, to the static
 * getLocationManagerWrapper. That method calls the module and throws a NullPointerException with
 * the fixed message if the module returns null.
 */
package com.landetro.express.di.modules;

import android.content.Context;

import com.landetro.express.wrappers.LocationManagerWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProviderModule_GetLocationManagerWrapperFactory implements Factory<LocationManagerWrapper> {
  private final ProviderModule module;

  private final Provider<Context> contextProvider;

  public ProviderModule_GetLocationManagerWrapperFactory(ProviderModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationManagerWrapper get() {
    // Nothing is cached here, so each call fetches a Context again and runs the module method
    // again.
    return getLocationManagerWrapper(module, contextProvider.get());
  }

  public static ProviderModule_GetLocationManagerWrapperFactory create(ProviderModule module,
      Provider<Context> contextProvider) {
    return new ProviderModule_GetLocationManagerWrapperFactory(module, contextProvider);
  }

  public static LocationManagerWrapper getLocationManagerWrapper(ProviderModule module,
      Context context) {
    return Preconditions.checkNotNull(module.getLocationManagerWrapper(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
