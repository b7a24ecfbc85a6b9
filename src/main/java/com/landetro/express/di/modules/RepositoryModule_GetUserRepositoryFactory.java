/*
 * Supplies a UserRepository by feeding a UserGetDao from its provider into
 * RepositoryModule.getUserRepository. The static create method wires the module and DAO provider
 * into a new factory, and the static getUserRepository performs the module call with a null check,
 * so get() and direct callers share one path.
 */
package com.landetro.express.di.modules;

import com.landetro.express.database.dao.get.UserGetDao;
import com.landetro.express.usecases.gateways.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_GetUserRepositoryFactory implements Factory<UserRepository> {
  private final RepositoryModule module;

  private final Provider<UserGetDao> userGetDaoProvider;

  public RepositoryModule_GetUserRepositoryFactory(
      RepositoryModule module, Provider<UserGetDao> userGetDaoProvider) {
    this.module = module;
    this.userGetDaoProvider = userGetDaoProvider;
  }

  @Override
  public UserRepository get() {
    // The DAO provider is asked on every call; whether it returns a shared DAO depends on how that
    // provider was built.
    return getUserRepository(module, userGetDaoProvider.get());
  }

  public static RepositoryModule_GetUserRepositoryFactory create(
      RepositoryModule module, Provider<UserGetDao> userGetDaoProvider) {
    return new RepositoryModule_GetUserRepositoryFactory(module, userGetDaoProvider);
  }

  public static UserRepository getUserRepository(
      RepositoryModule instance, UserGetDao userGetDao) {
    return Preconditions.checkNotNull(
        instance.getUserRepository(userGetDao),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
