package com.landetro.express.gps;

import com.landetro.express.database.LandetroExpressDatabase;
import com.landetro.express.remote.service.LocationService;
import com.landetro.express.usecases.gateways.UserCredentialRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the userCredentialRepository, database and locationService fields of a
 * GPSCoroutineService. The fields are assigned directly, so they must stay non-private and inside
 * this package.
 */
public final class GPSCoroutineService_MembersInjector implements MembersInjector<GPSCoroutineService> {
  private final Provider<UserCredentialRepository> userCredentialRepositoryProvider;

  private final Provider<LandetroExpressDatabase> databaseProvider;

  private final Provider<LocationService> locationServiceProvider;

  public GPSCoroutineService_MembersInjector(
      Provider<UserCredentialRepository> userCredentialRepositoryProvider,
      Provider<LandetroExpressDatabase> databaseProvider,
      Provider<LocationService> locationServiceProvider) {
    this.userCredentialRepositoryProvider = userCredentialRepositoryProvider;
    this.databaseProvider = databaseProvider;
    this.locationServiceProvider = locationServiceProvider;
  }

  public static MembersInjector<GPSCoroutineService> create(
      Provider<UserCredentialRepository> userCredentialRepositoryProvider,
      Provider<LandetroExpressDatabase> databaseProvider,
      Provider<LocationService> locationServiceProvider) {
    return new GPSCoroutineService_MembersInjector(userCredentialRepositoryProvider, databaseProvider, locationServiceProvider);
  }

  /**
   * Calls each provider's get() afresh on every injection, in this order. If one throws, the
   * fields before it are already set and the rest stay untouched.
   */
  @Override
  public void injectMembers(GPSCoroutineService instance) {
    injectUserCredentialRepository(instance, userCredentialRepositoryProvider.get());
    injectDatabase(instance, databaseProvider.get());
    injectLocationService(instance, locationServiceProvider.get());
  }

  /**
   * Stores the value as passed, null included, without going through a provider.
   */
  public static void injectUserCredentialRepository(GPSCoroutineService instance,
      UserCredentialRepository userCredentialRepository) {
    instance.userCredentialRepository = userCredentialRepository;
  }

  public static void injectDatabase(GPSCoroutineService instance, LandetroExpressDatabase database) {
    instance.database = database;
  }

  public static void injectLocationService(GPSCoroutineService instance,
      LocationService locationService) {
    instance.locationService = locationService;
  }
}
