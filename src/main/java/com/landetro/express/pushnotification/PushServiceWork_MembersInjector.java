package com.landetro.express.pushnotification;

import com.landetro.express.abstractions.DeviceInformation;
import com.landetro.express.remote.service.PushService;
import com.landetro.express.usecases.gateways.UserCredentialRepository;
import com.landetro.express.usecases.gateways.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills pushService, userCredentialRepository, userRepository and deviceInfo on a PushServiceWork.
 * PushService here is the type from com.landetro.express.remote.service, not the one in
 * com.landetro.express.pushnotification.
 */
public final class PushServiceWork_MembersInjector implements MembersInjector<PushServiceWork> {
  private final Provider<PushService> pushServiceProvider;

  private final Provider<UserCredentialRepository> userCredentialRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DeviceInformation> deviceInfoProvider;

  public PushServiceWork_MembersInjector(Provider<PushService> pushServiceProvider,
      Provider<UserCredentialRepository> userCredentialRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DeviceInformation> deviceInfoProvider) {
    this.pushServiceProvider = pushServiceProvider;
    this.userCredentialRepositoryProvider = userCredentialRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  public static MembersInjector<PushServiceWork> create(Provider<PushService> pushServiceProvider,
      Provider<UserCredentialRepository> userCredentialRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DeviceInformation> deviceInfoProvider) {
    return new PushServiceWork_MembersInjector(pushServiceProvider, userCredentialRepositoryProvider, userRepositoryProvider, deviceInfoProvider);
  }

  /**
   * The four get() calls run in this fixed order every time. If one throws, the fields before it
   * are set and the ones after keep their previous values.
   */
  @Override
  public void injectMembers(PushServiceWork instance) {
    injectPushService(instance, pushServiceProvider.get());
    injectUserCredentialRepository(instance, userCredentialRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectDeviceInfo(instance, deviceInfoProvider.get());
  }

  /**
   * Sets a single field without a provider. The value is stored as passed, null included.
   */
  public static void injectPushService(PushServiceWork instance, PushService pushService) {
    instance.pushService = pushService;
  }

  public static void injectUserCredentialRepository(PushServiceWork instance,
      UserCredentialRepository userCredentialRepository) {
    instance.userCredentialRepository = userCredentialRepository;
  }

  public static void injectUserRepository(PushServiceWork instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectDeviceInfo(PushServiceWork instance, DeviceInformation deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }
}
