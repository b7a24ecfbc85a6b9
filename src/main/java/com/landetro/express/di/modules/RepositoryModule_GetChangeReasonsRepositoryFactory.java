/*
 * Produces a ChangeReasonsRepository from two DAOs, one for change reasons and one for sync info.
 * Each get() resolves both DAO providers, then hands them with the module to the static
 * getChangeReasonsRepository. That method calls RepositoryModule and turns a null return into a
 * NullPointerException. create() is a static alias for the constructor.
 */
package com.landetro.express.di.modules;

import com.landetro.express.database.dao.get.ChangeReasonsGetDao;
import com.landetro.express.database.dao.get.SyncInfoGetDao;
import com.landetro.express.usecases.gateways.ChangeReasonsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_GetChangeReasonsRepositoryFactory implements Factory<ChangeReasonsRepository> {
  private final RepositoryModule module;

  private final Provider<ChangeReasonsGetDao> changeReasonsGetDaoProvider;

  private final Provider<SyncInfoGetDao> syncInfoGetDaoProvider;

  public RepositoryModule_GetChangeReasonsRepositoryFactory(RepositoryModule module,
      Provider<ChangeReasonsGetDao> changeReasonsGetDaoProvider,
      Provider<SyncInfoGetDao> syncInfoGetDaoProvider) {
    this.module = module;
    this.changeReasonsGetDaoProvider = changeReasonsGetDaoProvider;
    this.syncInfoGetDaoProvider = syncInfoGetDaoProvider;
  }

  @Override
  public ChangeReasonsRepository get() {
    // The change reasons DAO is fetched before the sync info DAO, matching the module method's
    // parameter order. Both are requested again on every call.
    return getChangeReasonsRepository(module, changeReasonsGetDaoProvider.get(), syncInfoGetDaoProvider.get());
  }

  public static RepositoryModule_GetChangeReasonsRepositoryFactory create(RepositoryModule module,
      Provider<ChangeReasonsGetDao> changeReasonsGetDaoProvider,
      Provider<SyncInfoGetDao> syncInfoGetDaoProvider) {
    return new RepositoryModule_GetChangeReasonsRepositoryFactory(module, changeReasonsGetDaoProvider, syncInfoGetDaoProvider);
  }

  public static ChangeReasonsRepository getChangeReasonsRepository(RepositoryModule module,
      ChangeReasonsGetDao changeReasonsGetDao, SyncInfoGetDao syncInfoGetDao) {
    // The two DAOs reach the module method unchecked. Only the repository it returns is tested for
    // null.
    return Preconditions.checkNotNull(module.getChangeReasonsRepository(changeReasonsGetDao, syncInfoGetDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
