/*
 * Builds the Callable<BaseSyncHandler> for the BitMobile sync path from seven dependencies: HTTP
 * client, database, device information, Gson, network status, sync data saver and credential
 * repository. These are passed to SyncModule.getBitMobileSyncHandler. get() resolves each provider
 * in turn and hands the values to the static method of the same name, which performs the module
 * call and the null check. The factory stores only providers, so nothing is resolved until get()
 * runs.
 */
package com.landetro.express.di.modules;

import com.google.gson.Gson;
import com.landetro.express.abstractions.DeviceInformation;
import com.landetro.express.abstractions.NetworkStatus;
import com.landetro.express.abstractions.SyncDataSaver;
import com.landetro.express.base.BaseSyncHandler;
import com.landetro.express.database.LandetroExpressDatabase;
import com.landetro.express.usecases.gateways.UserCredentialRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Callable;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * The product is a Callable rather than a handler, so this factory only guarantees that the
 * Callable is non-null; what calling it produces is decided by the module's code.
 */
public final class SyncModule_GetBitMobileSyncHandlerFactory implements Factory<Callable<BaseSyncHandler>> {
  private final SyncModule module;

  /**
   * There is one provider per module parameter, each kept unresolved so that dependency lookup
   * waits until get().
   */
  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<LandetroExpressDatabase> dbProvider;

  private final Provider<DeviceInformation> deviceInformationProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<NetworkStatus> networkStatusProvider;

  private final Provider<SyncDataSaver> syncDataSaverProvider;

  private final Provider<UserCredentialRepository> userCredentialRepositoryProvider;

  public SyncModule_GetBitMobileSyncHandlerFactory(
      SyncModule module,
      Provider<OkHttpClient> httpClientProvider,
      Provider<LandetroExpressDatabase> dbProvider,
      Provider<DeviceInformation> deviceInformationProvider,
      Provider<Gson> gsonProvider,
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

  @Override
  public Callable<BaseSyncHandler> get() {
    // Providers are invoked left to right in argument order, so the HTTP client is resolved before
    // the database and the credential repository last; a provider that throws stops the remaining
    // ones from being asked.
    return getBitMobileSyncHandler(
        module,
        httpClientProvider.get(),
        dbProvider.get(),
        deviceInformationProvider.get(),
        gsonProvider.get(),
        networkStatusProvider.get(),
        syncDataSaverProvider.get(),
        userCredentialRepositoryProvider.get());
  }

  /**
   * Arguments are passed through in the same order as the constructor; because every provider has
   * a distinct type, a reordering here would not compile.
   */
  public static SyncModule_GetBitMobileSyncHandlerFactory create(
      SyncModule module,
      Provider<OkHttpClient> httpClientProvider,
      Provider<LandetroExpressDatabase> dbProvider,
      Provider<DeviceInformation> deviceInformationProvider,
      Provider<Gson> gsonProvider,
      Provider<NetworkStatus> networkStatusProvider,
      Provider<SyncDataSaver> syncDataSaverProvider,
      Provider<UserCredentialRepository> userCredentialRepositoryProvider) {
    return new SyncModule_GetBitMobileSyncHandlerFactory(
        module,
        httpClientProvider,
        dbProvider,
        deviceInformationProvider,
        gsonProvider,
        networkStatusProvider,
        syncDataSaverProvider,
        userCredentialRepositoryProvider);
  }

  public static Callable<BaseSyncHandler> getBitMobileSyncHandler(
      SyncModule instance,
      OkHttpClient httpClient,
      LandetroExpressDatabase db,
      DeviceInformation deviceInformation,
      Gson gson,
      NetworkStatus networkStatus,
      SyncDataSaver syncDataSaver,
      UserCredentialRepository userCredentialRepository) {
    return Preconditions.checkNotNull(
        instance.getBitMobileSyncHandler(
            httpClient,
            db,
            deviceInformation,
            gson,
            networkStatus,
            syncDataSaver,
            userCredentialRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
