/*
 * Yields a RoleRepository from a role read DAO and a sync info read DAO. get() pulls both from
 * their providers and forwards them to the static getRoleRepository. That method delegates to
 * RepositoryModule and rejects a null return with a NullPointerException. create() is a thin
 * wrapper over the constructor.
 */
package com.landetro.express.di.modules;

import com.landetro.express.database.dao.get.RoleGetDao;
import com.landetro.express.database.dao.get.SyncInfoGetDao;
import com.landetro.express.usecases.gateways.RoleRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_GetRoleRepositoryFactory implements Factory<RoleRepository> {
  private final RepositoryModule module;

  private final Provider<RoleGetDao> roleGetDaoProvider;

  private final Provider<SyncInfoGetDao> syncInfoGetDaoProvider;

  public RepositoryModule_GetRoleRepositoryFactory(RepositoryModule module,
      Provider<RoleGetDao> roleGetDaoProvider, Provider<SyncInfoGetDao> syncInfoGetDaoProvider) {
    this.module = module;
    this.roleGetDaoProvider = roleGetDaoProvider;
    this.syncInfoGetDaoProvider = syncInfoGetDaoProvider;
  }

  @Override
  public RoleRepository get() {
    // The role DAO is fetched before the sync info DAO, following the module method's parameter
    // order. Both lookups and the module call run again on each invocation.
    return getRoleRepository(module, roleGetDaoProvider.get(), syncInfoGetDaoProvider.get());
  }

  public static RepositoryModule_GetRoleRepositoryFactory create(RepositoryModule module,
      Provider<RoleGetDao> roleGetDaoProvider, Provider<SyncInfoGetDao> syncInfoGetDaoProvider) {
    return new RepositoryModule_GetRoleRepositoryFactory(module, roleGetDaoProvider, syncInfoGetDaoProvider);
  }

  public static RoleRepository getRoleRepository(RepositoryModule module, RoleGetDao roleGetDao,
      SyncInfoGetDao syncInfoGetDao) {
    // Callers holding both DAOs can build the repository here without a provider. A null from the
    // module throws rather than being returned.
    return Preconditions.checkNotNull(module.getRoleRepository(roleGetDao, syncInfoGetDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
