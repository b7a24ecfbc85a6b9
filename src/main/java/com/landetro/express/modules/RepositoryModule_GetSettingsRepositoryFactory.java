/*
 * Supplies a SettingsRepository by passing a SettingsGetDao from its provider to
 * RepositoryModule.getSettingsRepository. get() fetches the DAO and routes it through the static
 * proxy, which calls the module and refuses a null result. create() builds the factory.
 */
package com.landetro.express.modules;

import com.landetro.express.database.dao.get.SettingsGetDao;
import com.landetro.express.usecases.gateways.SettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_GetSettingsRepositoryFactory implements Factory<SettingsRepository> {
  private final RepositoryModule module;

  /**
   * The only input to the module method; it is asked once on every get().
   */
  private final Provider<SettingsGetDao> getSettingsGetDaoProvider;

  public RepositoryModule_GetSettingsRepositoryFactory(RepositoryModule module,
      Provider<SettingsGetDao> getSettingsGetDaoProvider) {
    this.module = module;
    this.getSettingsGetDaoProvider = getSettingsGetDaoProvider;
  }

  /**
   * Nothing is kept between calls, so every get() repeats the DAO lookup and the module call.
   */
  @Override
  public SettingsRepository get() {
    return proxyGetSettingsRepository(module, getSettingsGetDaoProvider.get());
  }

  public static RepositoryModule_GetSettingsRepositoryFactory create(RepositoryModule module,
      Provider<SettingsGetDao> getSettingsGetDaoProvider) {
    return new RepositoryModule_GetSettingsRepositoryFactory(module, getSettingsGetDaoProvider);
  }

  /**
   * A null from getSettingsRepository becomes a NullPointerException that carries the message
   * below.
   */
  public static SettingsRepository proxyGetSettingsRepository(RepositoryModule instance,
      SettingsGetDao settingsGetDao) {
    return Preconditions.checkNotNull(instance.getSettingsRepository(settingsGetDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
