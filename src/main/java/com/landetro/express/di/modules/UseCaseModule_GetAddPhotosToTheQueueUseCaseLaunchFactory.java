/*
 * Supplies the AddPhotosToTheQueueUseCaseLaunch use case by passing a FilesystemRepository from
 * its provider to UseCaseModule.getAddPhotosToTheQueueUseCaseLaunch. The static method of that
 * name holds the module call and the null check, and get() only resolves the repository before
 * delegating to it. create builds a factory around the module and provider without resolving
 * anything.
 */
package com.landetro.express.di.modules;

import com.landetro.express.usecases.gateways.FilesystemRepository;
import com.landetro.express.usecases.interactor.filesystem.AddPhotosToTheQueueUseCaseLaunch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_GetAddPhotosToTheQueueUseCaseLaunchFactory
    implements Factory<AddPhotosToTheQueueUseCaseLaunch> {
  private final UseCaseModule module;

  private final Provider<FilesystemRepository> filesystemRepositoryProvider;

  public UseCaseModule_GetAddPhotosToTheQueueUseCaseLaunchFactory(
      UseCaseModule module,
      Provider<FilesystemRepository> filesystemRepositoryProvider) {
    this.module = module;
    this.filesystemRepositoryProvider = filesystemRepositoryProvider;
  }

  @Override
  public AddPhotosToTheQueueUseCaseLaunch get() {
    return getAddPhotosToTheQueueUseCaseLaunch(module, filesystemRepositoryProvider.get());
  }

  public static UseCaseModule_GetAddPhotosToTheQueueUseCaseLaunchFactory create(
      UseCaseModule module,
      Provider<FilesystemRepository> filesystemRepositoryProvider) {
    return new UseCaseModule_GetAddPhotosToTheQueueUseCaseLaunchFactory(module, filesystemRepositoryProvider);
  }

  public static AddPhotosToTheQueueUseCaseLaunch getAddPhotosToTheQueueUseCaseLaunch(
      UseCaseModule instance, FilesystemRepository filesystemRepository) {
    // A null from the module is turned into a NullPointerException carrying this message instead
    // of being injected.
    return Preconditions.checkNotNull(
        instance.getAddPhotosToTheQueueUseCaseLaunch(filesystemRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
