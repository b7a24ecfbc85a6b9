/*
 * Supplies a RouteRepository by passing a RouteGetDao and a RouteSetDao, each taken from its own
 * provider, to RepositoryModule.getRouteRepository. get() collects both DAOs and hands them to the
 * static proxy, which makes the module call and rejects a null result. create() is the static way
 * to build the factory from the module and the two providers.
 */
package com.landetro.express.modules;

import com.landetro.express.database.dao.get.RouteGetDao;
import com.landetro.express.database.dao.set.RouteSetDao;
import com.landetro.express.usecases.gateways.RouteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_GetRouteRepositoryFactory implements Factory<RouteRepository> {
  /**
   * The module whose getRouteRepository builds the repository; it is fixed when the factory is
   * built and reused on every get().
   */
  private final RepositoryModule module;

  private final Provider<RouteGetDao> routeGetDaoProvider;

  private final Provider<RouteSetDao> routeSetDaoProvider;

  public RepositoryModule_GetRouteRepositoryFactory(RepositoryModule module,
      Provider<RouteGetDao> routeGetDaoProvider, Provider<RouteSetDao> routeSetDaoProvider) {
    this.module = module;
    this.routeGetDaoProvider = routeGetDaoProvider;
    this.routeSetDaoProvider = routeSetDaoProvider;
  }

  /**
   * The get-DAO provider is asked before the set-DAO provider, following Java's left-to-right
   * argument order. Each call asks both providers and the module again, and nothing is stored
   * here.
   */
  @Override
  public RouteRepository get() {
    return proxyGetRouteRepository(module, routeGetDaoProvider.get(), routeSetDaoProvider.get());
  }

  public static RepositoryModule_GetRouteRepositoryFactory create(RepositoryModule module,
      Provider<RouteGetDao> routeGetDaoProvider, Provider<RouteSetDao> routeSetDaoProvider) {
    return new RepositoryModule_GetRouteRepositoryFactory(module, routeGetDaoProvider, routeSetDaoProvider);
  }

  /**
   * If getRouteRepository returns null, checkNotNull throws a NullPointerException with this
   * message instead of passing null to the consumer.
   */
  public static RouteRepository proxyGetRouteRepository(RepositoryModule instance,
      RouteGetDao routeGetDao, RouteSetDao routeSetDao) {
    return Preconditions.checkNotNull(instance.getRouteRepository(routeGetDao, routeSetDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
