/*
 * Yields an EnumRepository built from an EnumGetDao. get() resolves the DAO provider and passes
 * the DAO to the static getEnumRepository. That method delegates to RepositoryModule and converts
 * a null return into a NullPointerException. create() wraps the constructor.
 */
package com.landetro.express.di.modules;

import com.landetro.express.database.dao.get.EnumGetDao;
import com.landetro.express.usecases.gateways.EnumRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_GetEnumRepositoryFactory implements Factory<EnumRepository> {
  private final RepositoryModule module;

  private final Provider<EnumGetDao> enumGetDaoProvider;

  public RepositoryModule_GetEnumRepositoryFactory(RepositoryModule module,
      Provider<EnumGetDao> enumGetDaoProvider) {
    this.module = module;
    this.enumGetDaoProvider = enumGetDaoProvider;
  }

  @Override
  public EnumRepository get() {
    // A new DAO lookup and module call happen on every invocation; this factory holds no instance.
    return getEnumRepository(module, enumGetDaoProvider.get());
  }

  public static RepositoryModule_GetEnumRepositoryFactory create(RepositoryModule module,
      Provider<EnumGetDao> enumGetDaoProvider) {
    return new RepositoryModule_GetEnumRepositoryFactory(module, enumGetDaoProvider);
  }

  public static EnumRepository getEnumRepository(RepositoryModule module, EnumGetDao enumGetDao) {
    return Preconditions.checkNotNull(module.getEnumRepository(enumGetDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
