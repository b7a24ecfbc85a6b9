/*
 * Supplies an EnumRepository to Dagger by passing an EnumGetDao from its provider into
 * RepositoryModule's getEnumRepository. get resolves the DAO and defers to the static proxy, which
 * makes the module call.
 */
package com.landetro.express.modules;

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
    // The DAO is requested from its provider on every call and no repository is cached, so each
    // call reaches the module method again.
    return proxyGetEnumRepository(module, enumGetDaoProvider.get());
  }

  public static RepositoryModule_GetEnumRepositoryFactory create(RepositoryModule module,
      Provider<EnumGetDao> enumGetDaoProvider) {
    return new RepositoryModule_GetEnumRepositoryFactory(module, enumGetDaoProvider);
  }

  public static EnumRepository proxyGetEnumRepository(RepositoryModule instance,
      EnumGetDao enumGetDao) {
    // checkNotNull throws a NullPointerException with this message when getEnumRepository returns
    // null.
    return Preconditions.checkNotNull(instance.getEnumRepository(enumGetDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
