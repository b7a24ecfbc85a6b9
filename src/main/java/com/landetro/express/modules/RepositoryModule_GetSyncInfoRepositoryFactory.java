/*
 * Supplies a SyncInfoRepository by passing a SyncInfoGetDao from its provider to
 * RepositoryModule.getSyncInfoRepository. get() fetches the DAO and routes it through the static
 * proxy, which calls the module and rejects a null result. create() builds the factory.
 */
package com.landetro.express.modules;

import com.landetro.express.database.dao.get.SyncInfoGetDao;
import com.landetro.express.usecases.gateways.SyncInfoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_GetSyncInfoRepositoryFactory implements Factory<SyncInfoRepository> {
  private final RepositoryModule module;

  private final Provider<SyncInfoGetDao> syncInfoGetDaoProvider;

  public RepositoryModule_GetSyncInfoRepositoryFactory(RepositoryModule module,
      Provider<SyncInfoGetDao> syncInfoGetDaoProvider) {
    this.module = module;
    this.syncInfoGetDaoProvider = syncInfoGetDaoProvider;
  }

  /**
   * Nothing is cached here. Whether repeated calls share a repository or a DAO depends only on the
   * module and the provider.
   */
  @Override
  public SyncInfoRepository get() {
    return proxyGetSyncInfoRepository(module, syncInfoGetDaoProvider.get());
  }

  public static RepositoryModule_GetSyncInfoRepositoryFactory create(RepositoryModule module,
      Provider<SyncInfoGetDao> syncInfoGetDaoProvider) {
    return new RepositoryModule_GetSyncInfoRepositoryFactory(module, syncInfoGetDaoProvider);
  }

  /**
   * The module call is checked for null, so a null from getSyncInfoRepository throws a
   * NullPointerException instead of being returned.
   */
  public static SyncInfoRepository proxyGetSyncInfoRepository(RepositoryModule instance,
      SyncInfoGetDao syncInfoGetDao) {
    return Preconditions.checkNotNull(instance.getSyncInfoRepository(syncInfoGetDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
