/*
 * Produces a SettingsRepository from a SettingsGetDao. get() resolves the DAO through the field
 * getSettingsGetDaoProvider and passes it to the static getSettingsRepository. That method calls
 * RepositoryModule and throws a NullPointerException on a null return. create() wraps the
 * constructor.
 */
package com.landetro.express.di.modules;

import com.landetro.express.database.dao.get.SettingsGetDao;
import com.landetro.express.usecases.gateways.SettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_GetSettingsRepositoryFactory implements Factory<SettingsRepository> {
  private final RepositoryModule module;

  private final Provider<SettingsGetDao> getSettingsGetDaoProvider;

  public RepositoryModule_GetSettingsRepositoryFactory(RepositoryModule module,
      Provider<SettingsGetDao> getSettingsGetDaoProvider) {
    this.module = module;
    this.getSettingsGetDaoProvider = getSettingsGetDaoProvider;
  }

  @Override
  public SettingsRepository get() {
    // The DAO is fetched and the module called again on each invocation; this factory keeps no
    // repository between calls.
    return getSettingsRepository(module, getSettingsGetDaoProvider.get());
  }

  public static RepositoryModule_GetSettingsRepositoryFactory create(RepositoryModule module,
      Provider<SettingsGetDao> getSettingsGetDaoProvider) {
    return new RepositoryModule_GetSettingsRepositoryFactory(module, getSettingsGetDaoProvider);
  }

  public static SettingsRepository getSettingsRepository(RepositoryModule module,
      SettingsGetDao settingsGetDao) {
    return Preconditions.checkNotNull(module.getSettingsRepository(settingsGetDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
