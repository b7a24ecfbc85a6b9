/*
 * Builds a RemoteReceiptTransport for injection by asking NetworkModule.getRemoteImpl for it. The
 * BackendService and FiscalService it passes are pulled from the two stored providers only when
 * get() runs. Both get() and the static getRemoteImpl reject a null result.
 */
package com.landetro.express.di.modules;

import com.landetro.express.remote.abstractions.RemoteReceiptTransport;
import com.landetro.express.remote.service.BackendService;
import com.landetro.express.remote.service.FiscalService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_GetRemoteImplFactory implements Factory<RemoteReceiptTransport> {
  private final NetworkModule module;

  /**
   * Yields the BackendService that is passed as the first argument to getRemoteImpl.
   */
  private final Provider<BackendService> remoteRegistratorServiceProvider;

  private final Provider<FiscalService> fiscalServiceProvider;

  public NetworkModule_GetRemoteImplFactory(NetworkModule module,
      Provider<BackendService> remoteRegistratorServiceProvider, Provider<FiscalService> fiscalServiceProvider) {
    this.module = module;
    this.remoteRegistratorServiceProvider = remoteRegistratorServiceProvider;
    this.fiscalServiceProvider = fiscalServiceProvider;
  }

  @Override
  public RemoteReceiptTransport get() {
    // Each call queries both providers again, backend service first, and calls the module anew;
    // nothing is cached here.
    return getRemoteImpl(module, remoteRegistratorServiceProvider.get(), fiscalServiceProvider.get());
  }

  public static NetworkModule_GetRemoteImplFactory create(NetworkModule module,
      Provider<BackendService> remoteRegistratorServiceProvider, Provider<FiscalService> fiscalServiceProvider) {
    return new NetworkModule_GetRemoteImplFactory(module, remoteRegistratorServiceProvider, fiscalServiceProvider);
  }

  public static RemoteReceiptTransport getRemoteImpl(NetworkModule module,
      BackendService remoteRegistratorService, FiscalService fiscalService) {
    // A null from the module turns into a NullPointerException carrying this message, so null is
    // never injected.
    return Preconditions.checkNotNull(module.getRemoteImpl(remoteRegistratorService, fiscalService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
