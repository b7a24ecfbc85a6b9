/*
 * Assembles the list of Enrich objects by handing a GetUserCredentialUserCaseAsync and a
 * DeviceInformation to LoggerModule.getEnrichers. Both inputs come from injected providers read on
 * every get(), and the static proxy checks that the module returned a list, not null. The returned
 * ArrayList is whatever the module built; this class keeps no reference to it.
 */
package com.landetro.express.modules;

import com.landetro.express.abstractions.utils.DeviceInformation;
import com.landetro.express.logger.Enrich;
import com.landetro.express.usecases.interactor.credential.GetUserCredentialUserCaseAsync;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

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
    // Java evaluates arguments left to right, so the credential use case is requested before the
    // device information. A provider that throws stops the call before the module runs.
    return proxyGetEnrichers(module, getUserCredentialUseCaseAsyncProvider.get(), deviceInformationProvider.get());
  }

  public static LoggerModule_GetEnrichersFactory create(LoggerModule module,
      Provider<GetUserCredentialUserCaseAsync> getUserCredentialUseCaseAsyncProvider,
      Provider<DeviceInformation> deviceInformationProvider) {
    return new LoggerModule_GetEnrichersFactory(module, getUserCredentialUseCaseAsyncProvider, deviceInformationProvider);
  }

  public static ArrayList<Enrich> proxyGetEnrichers(LoggerModule instance,
      GetUserCredentialUserCaseAsync getUserCredentialUseCaseAsync,
      DeviceInformation deviceInformation) {
    // Only a null list is rejected; an empty list passes through unchanged.
    return Preconditions.checkNotNull(instance.getEnrichers(getUserCredentialUseCaseAsync, deviceInformation), "Cannot return null from a non-@Nullable @Provides method");
  }
}
