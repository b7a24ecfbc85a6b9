/*
 * Creates a FilesystemRepository from a Context and a PhotoDao. get() pulls both from their
 * providers and passes them to the static getFilesystemRepository. That method calls
 * RepositoryModule and throws a NullPointerException on a null result. create() only forwards to
 * the constructor.
 */
package com.landetro.express.di.modules;

import android.content.Context;

import com.landetro.express.database.dao.PhotoDao;
import com.landetro.express.usecases.gateways.FilesystemRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_GetFilesystemRepositoryFactory implements Factory<FilesystemRepository> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PhotoDao> photoDaoProvider;

  public RepositoryModule_GetFilesystemRepositoryFactory(RepositoryModule module,
      Provider<Context> contextProvider, Provider<PhotoDao> photoDaoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.photoDaoProvider = photoDaoProvider;
  }

  @Override
  public FilesystemRepository get() {
    // The Context is fetched before the PhotoDao, the same order as the module method's
    // parameters. Both providers are asked again each time, so the factory caches nothing.
    return getFilesystemRepository(module, contextProvider.get(), photoDaoProvider.get());
  }

  public static RepositoryModule_GetFilesystemRepositoryFactory create(RepositoryModule module,
      Provider<Context> contextProvider, Provider<PhotoDao> photoDaoProvider) {
    return new RepositoryModule_GetFilesystemRepositoryFactory(module, contextProvider, photoDaoProvider);
  }

  public static FilesystemRepository getFilesystemRepository(RepositoryModule module,
      Context context, PhotoDao photoDao) {
    return Preconditions.checkNotNull(module.getFilesystemRepository(context, photoDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
