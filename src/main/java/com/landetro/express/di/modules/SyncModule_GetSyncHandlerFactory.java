/*
 * Builds the general Callable<BaseSyncHandler> through SyncModule.getSyncHandler, using the same
 * seven dependencies as the BitMobile handler factory plus a SynchronizationService. get()
 * resolves all eight providers and forwards the values to the static getSyncHandler, which calls
 * the module and throws NullPointerException if it returns null. create only wraps the module and
 * providers; nothing is resolved until get() is called, and no result is cached between calls.
 */
package com.landetro.express.di.modules;

import com.google.gson.Gson;
import com.landetro.express.abstractions.DeviceInformation;
import com.landetro.express.abstractions.NetworkStatus;
import com.landetro.express.abstractions.SyncDataSaver;
import com.landetro.express.base.BaseSyncHandler;
import com.landetro.express.database.LandetroExpressDatabase;
import com.landetro.express.remote.service.SynchronizationService;
import com.landetro.express.usecases.gateways.UserCredentialRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Callable;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Its result has the same type as the BitMobile handler factory's, so a consumer taking both, as
 * SyncModule_GetSynchronizationFactory does, tells them apart only by which provider is wired to
 * which parameter.
 */
public final class SyncModule_GetSyncHandlerFactory implements Factory<Callable<BaseSyncHandler>> {
  private final SyncModule module;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<LandetroExpressDatabase> dbProvider;

  private final Provider<DeviceInformation> deviceInformationProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<NetworkStatus> networkStatusProvider;

  private final Provider<SyncDataSaver> syncDataSaverProvider;

  private final Provider<UserCredentialRepository> userCredentialRepositoryProvider;

  /**
   * This is the one dependency this factory has beyond the BitMobile variant; it is resolved last
   * in get().
   */
  private final Provider<SynchronizationService> synchronizationServiceProvider;

  public SyncModule_GetSyncHandlerFactory(
      SyncModule module,
      Provider<OkHttpClient> httpClientProvider,
      Provider<LandetroExpressDatabase> dbProvider,
      Provider<DeviceInformation> deviceInformationProvider,
      Provider<Gson> gsonProvider,
      Provider<NetworkStatus> networkStatusProvider,
      Provider<SyncDataSaver> syncDataSaverProvider,
      Provider<UserCredentialRepository> userCredentialRepositoryProvider,
      Provider<SynchronizationService> synchronizationServiceProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.dbProvider = dbProvider;
    this.deviceInformationProvider = deviceInformationProvider;
    this.gsonProvider = gsonProvider;
    this.networkStatusProvider = networkStatusProvider;
    this.syncDataSaverProvider = syncDataSaverProvider;
    this.userCredentialRepositoryProvider = userCredentialRepositoryProvider;
    this.synchronizationServiceProvider = synchronizationServiceProvider;
  }

  @Override
  public Callable<BaseSyncHandler> get() {
    // Each provider is asked once per call, in argument order from the HTTP client to the
    // synchronization service, so any side effects of those providers happen in that order.
    return getSyncHandler(
        module,
        httpClientProvider.get(),
        dbProvider.get(),
        deviceInformationProvider.get(),
        gsonProvider.get(),
        networkStatusProvider.get(),
        syncDataSaverProvider.get(),
        userCredentialRepositoryProvider.get(),
        synchronizationServiceProvider.get());
  }

  public static SyncModule_GetSyncHandlerFactory create(
      SyncModule module,
      Provider<OkHttpClient> httpClientProvider,
      Provider<LandetroExpressDatabase> dbProvider,
      Provider<DeviceInformation> deviceInformationProvider,
      Provider<Gson> gsonProvider,
      Provider<NetworkStatus> networkStatusProvider,
      Provider<SyncDataSaver> syncDataSaverProvider,
      Provider<UserCredentialRepository> userCredentialRepositoryProvider,
      Provider<SynchronizationService> synchronizationServiceProvider) {
    // Mirrors the constructor's parameter order; the distinct provider types make a reordering
    // fail to compile.
    return new SyncModule_GetSyncHandlerFactory(
        module,
        httpClientProvider,
        dbProvider,
        deviceInformationProvider,
        gsonProvider,
        networkStatusProvider,
        syncDataSaverProvider,
        userCredentialRepositoryProvider,
        synchronizationServiceProvider);
  }

  /**
   * Lets a caller that already holds all eight values run the module call and null check without
   * building the factory; a null from the module becomes a NullPointerException with the fixed
   * message.
   */
  public static Callable<BaseSyncHandler> getSyncHandler(
      SyncModule instance,
      OkHttpClient httpClient,
      LandetroExpressDatabase db,
      DeviceInformation deviceInformation,
      Gson gson,
      NetworkStatus networkStatus,
      SyncDataSaver syncDataSaver,
      UserCredentialRepository userCredentialRepository,
      SynchronizationService synchronizationService) {
    return Preconditions.checkNotNull(
        instance.getSyncHandler(
            httpClient,
            db,
            deviceInformation,
            gson,
            networkStatus,
            syncDataSaver,
            userCredentialRepository,
            synchronizationService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
