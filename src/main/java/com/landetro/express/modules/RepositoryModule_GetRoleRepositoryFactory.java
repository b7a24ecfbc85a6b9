/*
 * Supplies a RoleRepository to Dagger by giving RepositoryModule's getRoleRepository a role
 * reading DAO and a sync info reading DAO. get resolves both from their providers and passes them
 * to the static proxy, which makes the module call and rejects a null result.
 */
package com.landetro.express.modules;

import com.landetro.express.database.dao.get.RoleGetDao;
import com.landetro.express.database.dao.get.SyncInfoGetDao;
import com.landetro.express.usecases.gateways.RoleRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_GetRoleRepositoryFactory implements Factory<RoleRepository> {
  private final RepositoryModule module;

  private final Provider<RoleGetDao> roleGetDaoProvider;

  /**
   * This is the same SyncInfoGetDao dependency type that the change reasons repository factory
   * uses.
   */
  private final Provider<SyncInfoGetDao> syncInfoGetDaoProvider;

  public RepositoryModule_GetRoleRepositoryFactory(RepositoryModule module,
      Provider<RoleGetDao> roleGetDaoProvider, Provider<SyncInfoGetDao> syncInfoGetDaoProvider) {
    this.module = module;
    this.roleGetDaoProvider = roleGetDaoProvider;
    this.syncInfoGetDaoProvider = syncInfoGetDaoProvider;
  }

  @Override
  public RoleRepository get() {
    // The role DAO is obtained before the sync info DAO. Each call reaches the module method
    // again, because nothing is cached here.
    return proxyGetRoleRepository(module, roleGetDaoProvider.get(), syncInfoGetDaoProvider.get());
  }

  public static RepositoryModule_GetRoleRepositoryFactory create(RepositoryModule module,
      Provider<RoleGetDao> roleGetDaoProvider, Provider<SyncInfoGetDao> syncInfoGetDaoProvider) {
    return new RepositoryModule_GetRoleRepositoryFactory(module, roleGetDaoProvider, syncInfoGetDaoProvider);
  }

  public static RoleRepository proxyGetRoleRepository(RepositoryModule instance,
      RoleGetDao roleGetDao, SyncInfoGetDao syncInfoGetDao) {
    // A null from getRoleRepository makes checkNotNull throw a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.getRoleRepository(roleGetDao, syncInfoGetDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
