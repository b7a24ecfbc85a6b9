/*
 * Supplies a GetReceiptUseCaseAsync to the Dagger graph by delegating construction to
 * UseCaseModule.getReceiptUseCaseAsync, which takes nine repository dependencies. The constructor
 * and create only store the module and one Provider per repository, so nothing is resolved at that
 * point. Each get() asks every Provider for its repository and passes the results through the
 * static getReceiptUseCaseAsync helper. That helper invokes the module and rejects a null result.
 * Code that already holds the repositories can call the static helper directly and skip the
 * Providers.
 */
package com.landetro.express.di.modules;

import com.landetro.express.usecases.gateways.ClientRepository;
import com.landetro.express.usecases.gateways.EnumRepository;
import com.landetro.express.usecases.gateways.NomenclatureRepository;
import com.landetro.express.usecases.gateways.OrderRepository;
import com.landetro.express.usecases.gateways.ReceiptRepository;
import com.landetro.express.usecases.gateways.RouteRepository;
import com.landetro.express.usecases.gateways.SettingsRepository;
import com.landetro.express.usecases.gateways.UserCredentialRepository;
import com.landetro.express.usecases.gateways.UserRepository;
import com.landetro.express.usecases.interactor.receipt.GetReceiptUseCaseAsync;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_GetReceiptUseCaseAsyncFactory implements Factory<GetReceiptUseCaseAsync> {
  /**
   * Module whose getReceiptUseCaseAsync method does the actual construction; the same instance is
   * used for every get() call.
   */
  private final UseCaseModule module;

  /**
   * Each dependency is held as a Provider rather than a repository, so the lookup happens at get()
   * time and each binding's own scope decides whether a fresh or a shared repository comes back.
   */
  private final Provider<NomenclatureRepository> nomenclatureRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<ReceiptRepository> receiptRepositoryProvider;

  private final Provider<EnumRepository> enumRepositoryProvider;

  private final Provider<ClientRepository> clientRepositoryProvider;

  private final Provider<RouteRepository> routeRepositoryProvider;

  private final Provider<UserCredentialRepository> userCredentialRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  /**
   * Stores the references without resolving or checking them; the Providers are first touched in
   * get().
   */
  public UseCaseModule_GetReceiptUseCaseAsyncFactory(
      UseCaseModule module,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<ReceiptRepository> receiptRepositoryProvider,
      Provider<EnumRepository> enumRepositoryProvider,
      Provider<ClientRepository> clientRepositoryProvider,
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<UserCredentialRepository> userCredentialRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.module = module;
    this.nomenclatureRepositoryProvider = nomenclatureRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.receiptRepositoryProvider = receiptRepositoryProvider;
    this.enumRepositoryProvider = enumRepositoryProvider;
    this.clientRepositoryProvider = clientRepositoryProvider;
    this.routeRepositoryProvider = routeRepositoryProvider;
    this.userCredentialRepositoryProvider = userCredentialRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  /**
   * Resolves the nine repositories in argument order, nomenclature first and settings last,
   * because Java evaluates arguments left to right. If one Provider throws, the later ones are
   * never asked. Nothing is cached here, so two get() calls invoke the module method twice.
   */
  @Override
  public GetReceiptUseCaseAsync get() {
    return getReceiptUseCaseAsync(
        module,
        nomenclatureRepositoryProvider.get(),
        orderRepositoryProvider.get(),
        receiptRepositoryProvider.get(),
        enumRepositoryProvider.get(),
        clientRepositoryProvider.get(),
        routeRepositoryProvider.get(),
        userCredentialRepositoryProvider.get(),
        userRepositoryProvider.get(),
        settingsRepositoryProvider.get());
  }

  /**
   * Builds the factory exactly as the constructor does, with the same arguments in the same order.
   */
  public static UseCaseModule_GetReceiptUseCaseAsyncFactory create(
      UseCaseModule module,
      Provider<NomenclatureRepository> nomenclatureRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<ReceiptRepository> receiptRepositoryProvider,
      Provider<EnumRepository> enumRepositoryProvider,
      Provider<ClientRepository> clientRepositoryProvider,
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<UserCredentialRepository> userCredentialRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new UseCaseModule_GetReceiptUseCaseAsyncFactory(
        module,
        nomenclatureRepositoryProvider,
        orderRepositoryProvider,
        receiptRepositoryProvider,
        enumRepositoryProvider,
        clientRepositoryProvider,
        routeRepositoryProvider,
        userCredentialRepositoryProvider,
        userRepositoryProvider,
        settingsRepositoryProvider);
  }

  public static GetReceiptUseCaseAsync getReceiptUseCaseAsync(
      UseCaseModule instance,
      NomenclatureRepository nomenclatureRepository,
      OrderRepository orderRepository,
      ReceiptRepository receiptRepository,
      EnumRepository enumRepository,
      ClientRepository clientRepository,
      RouteRepository routeRepository,
      UserCredentialRepository userCredentialRepository,
      UserRepository userRepository,
      SettingsRepository settingsRepository) {
    return Preconditions.checkNotNull(
        instance.getReceiptUseCaseAsync(
            nomenclatureRepository,
            orderRepository,
            receiptRepository,
            enumRepository,
            clientRepository,
            routeRepository,
            userCredentialRepository,
            userRepository,
            settingsRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
