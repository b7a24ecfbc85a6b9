package com.landetro.express.gps;

import com.landetro.express.database.LandetroExpressDatabase;
import com.landetro.express.remote.service.LocationService;
import com.landetro.express.usecases.gateways.UserCredentialRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes userCredentialRepository, database and locationService straight into a GPSService, so
 * those fields need package or wider access in com.landetro.express.gps.
 */
public final class GPSService_MembersInjector implements MembersInjector<GPSService> {
  private final Provider<UserCredentialRepository> userCredentialRepositoryProvider;

  private final Provider<LandetroExpressDatabase> databaseProvider;

  private final Provider<LocationService> locationServiceProvider;

  public GPSService_MembersInjector(
      Provider<UserCredentialRepository> userCredentialRepositoryProvider,
      Provider<LandetroExpressDatabase> databaseProvider,
      Provider<LocationService> locationServiceProvider) {
    this.userCredentialRepositoryProvider = userCredentialRepositoryProvider;
    this.databaseProvider = databaseProvider;
    this.locationServiceProvider = locationServiceProvider;
  }

  /**
   * Does the same as the constructor. The providers are kept rather than their values, so nothing
   * is fetched until injectMembers runs.
   */
  public static MembersInjector<GPSService> create(
      Provider<UserCredentialRepository> userCredentialRepositoryProvider,
      Provider<LandetroExpressDatabase> databaseProvider,
      Provider<LocationService> locationServiceProvider) {
    return new GPSService_MembersInjector(userCredentialRepositoryProvider, databaseProvider, locationServiceProvider);
  }

  /**
   * Makes one get() per provider per call. A failing get() leaves the later fields unset.
   */
  @Override
  public void injectMembers(GPSService instance) {
    injectUserCredentialRepository(instance, userCredentialRepositoryProvider.get());
    injectDatabase(instance, databaseProvider.get());
    injectLocationService(instance, locationServiceProvider.get());
  }

  public static void injectUserCredentialRepository(GPSService instance,
      UserCredentialRepository userCredentialRepository) {
    instance.userCredentialRepository = userCredentialRepository;
  }

  public static void injectDatabase(GPSService instance, LandetroExpressDatabase database) {
    instance.database = database;
  }

  public static void injectLocationService(GPSService instance, LocationService locationService) {
    instance.locationService = locationService;
  }
}
