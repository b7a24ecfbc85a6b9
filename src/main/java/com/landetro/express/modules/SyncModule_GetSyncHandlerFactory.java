/*
 * Supplies a Callable<SyncHandler> by passing seven dependencies to SyncModule.getSyncHandler: an
 * OkHttpClient, the LandetroExpressDatabase, DeviceInformation, Gson, NetworkStatus, a
 * SyncDataSaver and a UserCredentialRepository. get() draws one value from each provider and hands
 * them in that order to the static proxy, which calls the module and rejects a null result.
 * create() builds the factory from the same providers. The product is the type that
 * SyncModule_GetSynchronizationFactory takes from its handler provider.
 */
package com.landetro.express.modules;

import com.google.gson.Gson;
import com.landetro.express.abstractions.sync.SyncDataSaver;
import com.landetro.express.abstractions.sync.SyncHandler;
import com.landetro.express.abstractions.utils.DeviceInformation;
import com.landetro.express.abstractions.utils.NetworkStatus;
import com.landetro.express.database.LandetroExpressDatabase;
import com.landetro.express.usecases.gateways.UserCredentialRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Callable;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * The bound type is a Callable rather than a SyncHandler, so consumers receive something to call
 * later. What call() does depends entirely on the module method.
 */
public final class SyncModule_GetSyncHandlerFactory implements Factory<Callable<SyncHandler>> {
  private final SyncModule module;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<LandetroExpressDatabase> dbProvider;

  private final Provider<DeviceInformation> deviceInformationProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<NetworkStatus> networkStatusProvider;

  private final Provider<SyncDataSaver> syncDataSaverProvider;

  private final Provider<UserCredentialRepository> userCredentialRepositoryProvider;

  /**
   * get() passes values by position in this order. Every parameter type is different, so a
   * mismatched order fails to compile instead of sending a value to the wrong parameter.
   */
  public SyncModule_GetSyncHandlerFactory(SyncModule module,
      Provider<OkHttpClient> httpClientProvider, Provider<LandetroExpressDatabase> dbProvider,
      Provider<DeviceInformation> deviceInformationProvider, Provider<Gson> gsonProvider,
      Provider<NetworkStatus> networkStatusProvider,
      Provider<SyncDataSaver> syncDataSaverProvider,
      Provider<UserCredentialRepository> userCredentialRepositoryProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.dbProvider = dbProvider;
    this.deviceInformationProvider = deviceInformationProvider;
    this.gsonProvider = gsonProvider;
    this.networkStatusProvider = networkStatusProvider;
    this.syncDataSaverProvider = syncDataSaverProvider;
    this.userCredentialRepositoryProvider = userCredentialRepositoryProvider;
  }

  /**
   * The providers are asked left to right, from the HTTP client to the credential repository. If
   * one of them throws, the remaining providers are not asked and the module is not called. Each
   * call to get() repeats all seven lookups and the module call.
   */
  @Override
  public Callable<SyncHandler> get() {
    return proxyGetSyncHandler(module, httpClientProvider.get(), dbProvider.get(), deviceInformationProvider.get(), gsonProvider.get(), networkStatusProvider.get(), syncDataSaverProvider.get(), userCredentialRepositoryProvider.get());
  }

  public static SyncModule_GetSyncHandlerFactory create(SyncModule module,
      Provider<OkHttpClient> httpClientProvider, Provider<LandetroExpressDatabase> dbProvider,
      Provider<DeviceInformation> deviceInformationProvider, Provider<Gson> gsonProvider,
      Provider<NetworkStatus> networkStatusProvider,
      Provider<SyncDataSaver> syncDataSaverProvider,
      Provider<UserCredentialRepository> userCredentialRepositoryProvider) {
    return new SyncModule_GetSyncHandlerFactory(module, httpClientProvider, dbProvider, deviceInformationProvider, gsonProvider, networkStatusProvider, syncDataSaverProvider, userCredentialRepositoryProvider);
  }

  /**
   * Static so that the module method can be called with ready arguments without a factory
   * instance. A null Callable from getSyncHandler makes checkNotNull throw a NullPointerException
   * with the message below.
   */
  public static Callable<SyncHandler> proxyGetSyncHandler(SyncModule instance,
      OkHttpClient httpClient, LandetroExpressDatabase db, DeviceInformation deviceInformation,
      Gson gson, NetworkStatus networkStatus, SyncDataSaver syncDataSaver,
      UserCredentialRepository userCredentialRepository) {
    return Preconditions.checkNotNull(instance.getSyncHandler(httpClient, db, deviceInformation, gson, networkStatus, syncDataSaver, userCredentialRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
