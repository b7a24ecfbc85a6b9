/*
 * Supplies DeviceInformation for injection. Each get call pulls a Context from its provider and
 * hands it to InformationModule.getDeviceInformation. The class keeps no instance of its own, so
 * every call asks the module again.
 */
package com.landetro.express.di.modules;

import android.content.Context;

import com.landetro.express.abstractions.DeviceInformation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InformationModule_GetDeviceInformationFactory implements Factory<DeviceInformation> {
  private final InformationModule module;

  private final Provider<Context> contextProvider;

  public InformationModule_GetDeviceInformationFactory(InformationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceInformation get() {
    // The Context is fetched per call rather than at construction, so building the factory never
    // forces the Context to be resolved.
    return getDeviceInformation(module, contextProvider.get());
  }

  public static InformationModule_GetDeviceInformationFactory create(InformationModule module,
      Provider<Context> contextProvider) {
    return new InformationModule_GetDeviceInformationFactory(module, contextProvider);
  }

  // Static form that needs no factory instance. A null result from the module fails with
  // NullPointerException.
  public static DeviceInformation getDeviceInformation(InformationModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.getDeviceInformation(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
