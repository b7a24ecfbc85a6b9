/*
 * Supplies the app's ResourceProvider wrapper from ResourceProviderModule, given an Android
 * Context taken from a provider. get() resolves the Context each time and delegates to the static
 * resourceProvider method, which calls the module and throws NullPointerException with the fixed
 * message if the module returns null.
 */
package com.landetro.express.di.modules;

import android.content.Context;

import com.landetro.express.wrappers.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResourceProviderModule_ResourceProviderFactory
    implements Factory<ResourceProvider> {
  private final ResourceProviderModule module;

  private final Provider<Context> contextProvider;

  public ResourceProviderModule_ResourceProviderFactory(
      ResourceProviderModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourceProvider get() {
    return resourceProvider(module, contextProvider.get());
  }

  public static ResourceProviderModule_ResourceProviderFactory create(
      ResourceProviderModule module, Provider<Context> contextProvider) {
    return new ResourceProviderModule_ResourceProviderFactory(module, contextProvider);
  }

  /**
   * Usable without a factory instance when the Context is already at hand; the null check is the
   * same as on the get() path.
   */
  public static ResourceProvider resourceProvider(
      ResourceProviderModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.resourceProvider(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
