/*
 * Supplies a SyncInfoRepository to Dagger: get() pulls a SyncInfoGetDao from its provider, hands
 * it to RepositoryModule.getSyncInfoRepository, and fails with a NullPointerException if that
 * method returns null. The static create and getSyncInfoRepository methods let callers build the
 * factory, or run the module call directly with a DAO they already hold.
 */
package com.landetro.express.di.modules;

import com.landetro.express.database.dao.get.SyncInfoGetDao;
import com.landetro.express.usecases.gateways.SyncInfoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_GetSyncInfoRepositoryFactory implements Factory<SyncInfoRepository> {
  private final RepositoryModule module;

  private final Provider<SyncInfoGetDao> syncInfoGetDaoProvider;

  public RepositoryModule_GetSyncInfoRepositoryFactory(
      RepositoryModule module, Provider<SyncInfoGetDao> syncInfoGetDaoProvider) {
    this.module = module;
    this.syncInfoGetDaoProvider = syncInfoGetDaoProvider;
  }

  @Override
  public SyncInfoRepository get() {
    // No instance is cached here, so each call asks the DAO provider again and invokes the module
    // method anew.
    return getSyncInfoRepository(module, syncInfoGetDaoProvider.get());
  }

  public static RepositoryModule_GetSyncInfoRepositoryFactory create(
      RepositoryModule module, Provider<SyncInfoGetDao> syncInfoGetDaoProvider) {
    return new RepositoryModule_GetSyncInfoRepositoryFactory(module, syncInfoGetDaoProvider);
  }

  public static SyncInfoRepository getSyncInfoRepository(
      RepositoryModule instance, SyncInfoGetDao syncInfoGetDao) {
    return Preconditions.checkNotNull(
        instance.getSyncInfoRepository(syncInfoGetDao),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
