/*
 * Supplies a SearchPhotosInFilesystemUseCase from
 * UseCaseModule.getSearchPhotosInFilesystemUseCase, given a FilesystemRepository. The factory
 * keeps the module and a Provider, and get() resolves the repository on each call. The repository
 * is passed through the static helper, which calls the module and throws NullPointerException with
 * a fixed message if the result is null.
 */
package com.landetro.express.di.modules;

import com.landetro.express.usecases.gateways.FilesystemRepository;
import com.landetro.express.usecases.interactor.filesystem.SearchPhotosInFilesystemUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_GetSearchPhotosInFilesystemUseCaseFactory implements Factory<SearchPhotosInFilesystemUseCase> {
  private final UseCaseModule module;

  private final Provider<FilesystemRepository> filesystemRepositoryProvider;

  public UseCaseModule_GetSearchPhotosInFilesystemUseCaseFactory(
      UseCaseModule module, Provider<FilesystemRepository> filesystemRepositoryProvider) {
    this.module = module;
    this.filesystemRepositoryProvider = filesystemRepositoryProvider;
  }

  /**
   * No caching: each call asks both the Provider and the module again.
   */
  @Override
  public SearchPhotosInFilesystemUseCase get() {
    return getSearchPhotosInFilesystemUseCase(module, filesystemRepositoryProvider.get());
  }

  public static UseCaseModule_GetSearchPhotosInFilesystemUseCaseFactory create(
      UseCaseModule module, Provider<FilesystemRepository> filesystemRepositoryProvider) {
    return new UseCaseModule_GetSearchPhotosInFilesystemUseCaseFactory(
        module, filesystemRepositoryProvider);
  }

  /**
   * Can be used without a factory instance when a repository is already available.
   */
  public static SearchPhotosInFilesystemUseCase getSearchPhotosInFilesystemUseCase(
      UseCaseModule instance, FilesystemRepository filesystemRepository) {
    return Preconditions.checkNotNull(
        instance.getSearchPhotosInFilesystemUseCase(filesystemRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
