/*
 * Supplies a ChangeReasonsRepository to Dagger by handing RepositoryModule's
 * getChangeReasonsRepository two database access objects: one that reads change reasons and one
 * that reads sync info. get resolves both from their providers and forwards them to the static
 * proxy. The proxy calls the module and throws if the module returns null.
 */
package com.landetro.express.modules;

import com.landetro.express.database.dao.get.ChangeReasonsGetDao;
import com.landetro.express.database.dao.get.SyncInfoGetDao;
import com.landetro.express.usecases.gateways.ChangeReasonsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_GetChangeReasonsRepositoryFactory implements Factory<ChangeReasonsRepository> {
  private final RepositoryModule module;

  private final Provider<ChangeReasonsGetDao> changeReasonsGetDaoProvider;

  /**
   * The sync info reader is the same DAO type that the role repository factory also depends on.
   * Whether both receive one shared instance is decided by the component that supplies these
   * providers.
   */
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
    // The change reasons DAO is obtained before the sync info DAO, because Java evaluates
    // arguments left to right. A failure in either provider leaves the module method uncalled.
    return proxyGetChangeReasonsRepository(module, changeReasonsGetDaoProvider.get(), syncInfoGetDaoProvider.get());
  }

  public static RepositoryModule_GetChangeReasonsRepositoryFactory create(RepositoryModule module,
      Provider<ChangeReasonsGetDao> changeReasonsGetDaoProvider,
      Provider<SyncInfoGetDao> syncInfoGetDaoProvider) {
    return new RepositoryModule_GetChangeReasonsRepositoryFactory(module, changeReasonsGetDaoProvider, syncInfoGetDaoProvider);
  }

  public static ChangeReasonsRepository proxyGetChangeReasonsRepository(RepositoryModule instance,
      ChangeReasonsGetDao changeReasonsGetDao, SyncInfoGetDao syncInfoGetDao) {
    // A null from getChangeReasonsRepository makes checkNotNull throw a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.getChangeReasonsRepository(changeReasonsGetDao, syncInfoGetDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
