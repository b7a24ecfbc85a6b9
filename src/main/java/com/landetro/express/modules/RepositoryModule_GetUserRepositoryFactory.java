/*
 * Supplies a UserRepository by passing a UserGetDao from its provider to
 * RepositoryModule.getUserRepository. get() fetches the DAO and routes it through the static
 * proxy, which calls the module and rejects a null result. create() builds the factory.
 */
package com.landetro.express.modules;

import com.landetro.express.database.dao.get.UserGetDao;
import com.landetro.express.usecases.gateways.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_GetUserRepositoryFactory implements Factory<UserRepository> {
  private final RepositoryModule module;

  private final Provider<UserGetDao> userGetDaoProvider;

  public RepositoryModule_GetUserRepositoryFactory(RepositoryModule module,
      Provider<UserGetDao> userGetDaoProvider) {
    this.module = module;
    this.userGetDaoProvider = userGetDaoProvider;
  }

  /**
   * Every call asks for the DAO again and calls the module again, because this class stores no
   * result.
   */
  @Override
  public UserRepository get() {
    return proxyGetUserRepository(module, userGetDaoProvider.get());
  }

  public static RepositoryModule_GetUserRepositoryFactory create(RepositoryModule module,
      Provider<UserGetDao> userGetDaoProvider) {
    return new RepositoryModule_GetUserRepositoryFactory(module, userGetDaoProvider);
  }

  /**
   * checkNotNull turns a null from getUserRepository into a NullPointerException carrying the
   * message below.
   */
  public static UserRepository proxyGetUserRepository(RepositoryModule instance,
      UserGetDao userGetDao) {
    return Preconditions.checkNotNull(instance.getUserRepository(userGetDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
