/*
 * Supplies DeviceInformation by passing a Context from the injected provider to
 * InformationModule.getDeviceInformation. get() reads the provider each time and delegates to the
 * static proxy, which throws a NullPointerException with its message if the module returns null.
 */
package com.landetro.express.modules;

import android.content.Context;

import com.landetro.express.abstractions.utils.DeviceInformation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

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
    // No instance is kept here, so two get() calls run the module method twice. Any sharing of one
    // DeviceInformation has to come from the holder of this factory.
    return proxyGetDeviceInformation(module, contextProvider.get());
  }

  public static InformationModule_GetDeviceInformationFactory create(InformationModule module,
      Provider<Context> contextProvider) {
    return new InformationModule_GetDeviceInformationFactory(module, contextProvider);
  }

  public static DeviceInformation proxyGetDeviceInformation(InformationModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.getDeviceInformation(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
