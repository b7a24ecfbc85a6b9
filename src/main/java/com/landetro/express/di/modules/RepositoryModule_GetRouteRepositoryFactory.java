/*
 * Assembles a RouteRepository from a route read DAO, a route write DAO and a settings read DAO.
 * get() resolves the three providers and passes them to the static getRouteRepository. That method
 * calls RepositoryModule and turns a null result into a NullPointerException. create() simply
 * constructs the factory.
 */
package com.landetro.express.di.modules;

import com.landetro.express.database.dao.get.RouteGetDao;
import com.landetro.express.database.dao.get.SettingsGetDao;
import com.landetro.express.database.dao.set.RouteSetDao;
import com.landetro.express.usecases.gateways.RouteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_GetRouteRepositoryFactory implements Factory<RouteRepository> {
  private final RepositoryModule module;

  private final Provider<RouteGetDao> routeGetDaoProvider;

  private final Provider<RouteSetDao> routeSetDaoProvider;

  private final Provider<SettingsGetDao> settingsGetDaoProvider;

  public RepositoryModule_GetRouteRepositoryFactory(RepositoryModule module,
      Provider<RouteGetDao> routeGetDaoProvider, Provider<RouteSetDao> routeSetDaoProvider,
      Provider<SettingsGetDao> settingsGetDaoProvider) {
    this.module = module;
    this.routeGetDaoProvider = routeGetDaoProvider;
    this.routeSetDaoProvider = routeSetDaoProvider;
    this.settingsGetDaoProvider = settingsGetDaoProvider;
  }

  @Override
  public RouteRepository get() {
    // The providers are queried as route reads, route writes, then settings reads, matching the
    // module method's parameters. Nothing is cached, so every call repeats the three lookups.
    return getRouteRepository(module, routeGetDaoProvider.get(), routeSetDaoProvider.get(), settingsGetDaoProvider.get());
  }

  public static RepositoryModule_GetRouteRepositoryFactory create(RepositoryModule module,
      Provider<RouteGetDao> routeGetDaoProvider, Provider<RouteSetDao> routeSetDaoProvider,
      Provider<SettingsGetDao> settingsGetDaoProvider) {
    return new RepositoryModule_GetRouteRepositoryFactory(module, routeGetDaoProvider, routeSetDaoProvider, settingsGetDaoProvider);
  }

  public static RouteRepository getRouteRepository(RepositoryModule module, RouteGetDao routeGetDao,
      RouteSetDao routeSetDao, SettingsGetDao settingsGetDao) {
    // The settings DAO goes to the route repository alongside the route DAOs. None of the three is
    // null-checked here; only the repository the module returns is.
    return Preconditions.checkNotNull(module.getRouteRepository(routeGetDao, routeSetDao, settingsGetDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
