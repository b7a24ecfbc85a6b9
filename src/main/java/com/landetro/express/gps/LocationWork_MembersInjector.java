package com.landetro.express.gps;

import com.landetro.express.database.LandetroExpressDatabase;
import com.landetro.express.usecases.gateways.UserCredentialRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets userCredentialRepository and database on a LocationWork. Both fields are assigned from this
 * class directly, so they must stay non-private within com.landetro.express.gps.
 */
public final class LocationWork_MembersInjector implements MembersInjector<LocationWork> {
  private final Provider<UserCredentialRepository> userCredentialRepositoryProvider;

  private final Provider<LandetroExpressDatabase> databaseProvider;

  public LocationWork_MembersInjector(
      Provider<UserCredentialRepository> userCredentialRepositoryProvider,
      Provider<LandetroExpressDatabase> databaseProvider) {
    this.userCredentialRepositoryProvider = userCredentialRepositoryProvider;
    this.databaseProvider = databaseProvider;
  }

  public static MembersInjector<LocationWork> create(
      Provider<UserCredentialRepository> userCredentialRepositoryProvider,
      Provider<LandetroExpressDatabase> databaseProvider) {
    return new LocationWork_MembersInjector(userCredentialRepositoryProvider, databaseProvider);
  }

  /**
   * Providers are read on each call in field order. A throwing get() for the database leaves only
   * the repository set.
   */
  @Override
  public void injectMembers(LocationWork instance) {
    injectUserCredentialRepository(instance, userCredentialRepositoryProvider.get());
    injectDatabase(instance, databaseProvider.get());
  }

  public static void injectUserCredentialRepository(LocationWork instance,
      UserCredentialRepository userCredentialRepository) {
    instance.userCredentialRepository = userCredentialRepository;
  }

  public static void injectDatabase(LocationWork instance, LandetroExpressDatabase database) {
    instance.database = database;
  }
}
