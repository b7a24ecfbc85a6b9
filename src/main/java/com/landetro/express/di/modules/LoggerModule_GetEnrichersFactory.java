/*
 * Supplies the list of Enrich objects by resolving the async credential use case and device
 * information on each get and passing them to LoggerModule.getEnrichers. The result has exactly
 * the ArrayList<Enrich> type that the LoggerContext factory's enrichers provider expects.
 */
package com.landetro.express.di.modules;

import com.landetro.express.abstractions.DeviceInformation;
import com.landetro.express.logger.Enrich;
import com.landetro.express.usecases.interactor.credential.GetUserCredentialUserCaseAsync;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoggerModule_GetEnrichersFactory implements Factory<ArrayList<Enrich>> {
  private final LoggerModule module;

  private final Provider<GetUserCredentialUserCaseAsync> getUserCredentialUseCaseAsyncProvider;

  private final Provider<DeviceInformation> deviceInformationProvider;

  public LoggerModule_GetEnrichersFactory(LoggerModule module,
      Provider<GetUserCredentialUserCaseAsync> getUserCredentialUseCaseAsyncProvider,
      Provider<DeviceInformation> deviceInformationProvider) {
    this.module = module;
    this.getUserCredentialUseCaseAsyncProvider = getUserCredentialUseCaseAsyncProvider;
    this.deviceInformationProvider = deviceInformationProvider;
  }

  @Override
  public ArrayList<Enrich> get() {
    // Each call resolves both dependencies anew and returns whatever list the module builds. This
    // class keeps no reference to the list, so callers share a list only if the module or an outer
    // scope shares it.
    return getEnrichers(module, getUserCredentialUseCaseAsyncProvider.get(), deviceInformationProvider.get());
  }

  public static LoggerModule_GetEnrichersFactory create(LoggerModule module,
      Provider<GetUserCredentialUserCaseAsync> getUserCredentialUseCaseAsyncProvider,
      Provider<DeviceInformation> deviceInformationProvider) {
    return new LoggerModule_GetEnrichersFactory(module, getUserCredentialUseCaseAsyncProvider, deviceInformationProvider);
  }

  // A null list is rejected with NullPointerException. An empty list passes, since only null is
  // checked.
  public static ArrayList<Enrich> getEnrichers(LoggerModule instance,
      GetUserCredentialUserCaseAsync getUserCredentialUseCaseAsync,
      DeviceInformation deviceInformation) {
    return Preconditions.checkNotNull(instance.getEnrichers(getUserCredentialUseCaseAsync, deviceInformation), "Cannot return null from a non-@Nullable @Provides method");
  }
}
