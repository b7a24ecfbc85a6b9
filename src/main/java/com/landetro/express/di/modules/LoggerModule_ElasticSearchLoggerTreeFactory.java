/*
 * Builds the TimberElasticSearchTree logging tree. get resolves six dependencies from their
 * providers and passes them, with the module, to LoggerModule.elasticSearchLoggerTree: context,
 * device information, transport, async credential use case, logging-level flow and credential
 * flow. Providers are held instead of values, so nothing is resolved until get runs, and each get
 * resolves all six again. The static create and elasticSearchLoggerTree methods let callers build
 * the factory or call the module directly. A null tree from the module is rejected.
 */
package com.landetro.express.di.modules;

import android.content.Context;

import com.landetro.express.abstractions.DeviceInformation;
import com.landetro.express.remote.abstractions.ElkTransport;
import com.landetro.express.usecases.interactor.credential.GetUserCredentialUseCaseFlow;
import com.landetro.express.usecases.interactor.credential.GetUserCredentialUserCaseAsync;
import com.landetro.express.usecases.interactor.settings.GetLoggingLevelUseCaseFlow;
import com.landetro.express.utils.TimberElasticSearchTree;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoggerModule_ElasticSearchLoggerTreeFactory implements Factory<TimberElasticSearchTree> {
  // Module instance whose elasticSearchLoggerTree method does the actual construction.
  private final LoggerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DeviceInformation> deviceInformationProvider;

  private final Provider<ElkTransport> transportProvider;

  private final Provider<GetUserCredentialUserCaseAsync> getUserCredentialUseCaseAsyncProvider;

  private final Provider<GetLoggingLevelUseCaseFlow> loggingLevelUseCaseFlowProvider;

  private final Provider<GetUserCredentialUseCaseFlow> getUserCredentialUseCaseFlowProvider;

  // Only stores the providers. No provider is called here, so constructing this factory cannot
  // trigger dependency creation.
  public LoggerModule_ElasticSearchLoggerTreeFactory(LoggerModule module,
      Provider<Context> contextProvider, Provider<DeviceInformation> deviceInformationProvider,
      Provider<ElkTransport> transportProvider,
      Provider<GetUserCredentialUserCaseAsync> getUserCredentialUseCaseAsyncProvider,
      Provider<GetLoggingLevelUseCaseFlow> loggingLevelUseCaseFlowProvider,
      Provider<GetUserCredentialUseCaseFlow> getUserCredentialUseCaseFlowProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.deviceInformationProvider = deviceInformationProvider;
    this.transportProvider = transportProvider;
    this.getUserCredentialUseCaseAsyncProvider = getUserCredentialUseCaseAsyncProvider;
    this.loggingLevelUseCaseFlowProvider = loggingLevelUseCaseFlowProvider;
    this.getUserCredentialUseCaseFlowProvider = getUserCredentialUseCaseFlowProvider;
  }

  @Override
  public TimberElasticSearchTree get() {
    // Providers are called left to right in parameter order, so if one throws, the later ones are
    // never resolved.
    return elasticSearchLoggerTree(module, contextProvider.get(), deviceInformationProvider.get(), transportProvider.get(), getUserCredentialUseCaseAsyncProvider.get(), loggingLevelUseCaseFlowProvider.get(), getUserCredentialUseCaseFlowProvider.get());
  }

  public static LoggerModule_ElasticSearchLoggerTreeFactory create(LoggerModule module,
      Provider<Context> contextProvider, Provider<DeviceInformation> deviceInformationProvider,
      Provider<ElkTransport> transportProvider,
      Provider<GetUserCredentialUserCaseAsync> getUserCredentialUseCaseAsyncProvider,
      Provider<GetLoggingLevelUseCaseFlow> loggingLevelUseCaseFlowProvider,
      Provider<GetUserCredentialUseCaseFlow> getUserCredentialUseCaseFlowProvider) {
    return new LoggerModule_ElasticSearchLoggerTreeFactory(module, contextProvider, deviceInformationProvider, transportProvider, getUserCredentialUseCaseAsyncProvider, loggingLevelUseCaseFlowProvider, getUserCredentialUseCaseFlowProvider);
  }

  // Argument order must match the module's method: context, device information, transport, async
  // credential use case, logging-level flow, credential flow. A null result throws
  // NullPointerException with the shown message.
  public static TimberElasticSearchTree elasticSearchLoggerTree(LoggerModule instance,
      Context context, DeviceInformation deviceInformation, ElkTransport transport,
      GetUserCredentialUserCaseAsync getUserCredentialUseCaseAsync,
      GetLoggingLevelUseCaseFlow loggingLevelUseCaseFlow,
      GetUserCredentialUseCaseFlow getUserCredentialUseCaseFlow) {
    return Preconditions.checkNotNull(instance.elasticSearchLoggerTree(context, deviceInformation, transport, getUserCredentialUseCaseAsync, loggingLevelUseCaseFlow, getUserCredentialUseCaseFlow), "Cannot return null from a non-@Nullable @Provides method");
  }
}
