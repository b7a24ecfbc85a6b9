/*
 * Builds a GetReceiptUseCaseAsync from nine repositories covering nomenclature, orders, receipts,
 * enums, clients, routes, user credentials, users and settings, by calling
 * UseCaseModule.getReceiptUseCaseAsync. The constructor and create only store the module and the
 * nine providers; no repository is obtained until get() runs. Each get() pulls one value from
 * every provider in declaration order and passes them all through the static proxy method, which
 * rejects a null result. Adding or removing a dependency means changing the fields, the
 * constructor, create, get and the proxy together, because each lists the same parameters in the
 * same order.
 */
package com.landetro.express.modules;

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

public final class UseCaseModule_GetReceiptUseCaseAsyncFactory
    implements Factory<GetReceiptUseCaseAsync> {
  private final UseCaseModule module;

  /**
   * First of nine providers, all stored by reference and only read in get(); none is checked for
   * null at construction.
   */
  private final Provider<NomenclatureRepository> nomenclatureRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<ReceiptRepository> receiptRepositoryProvider;

  private final Provider<EnumRepository> enumRepositoryProvider;

  private final Provider<ClientRepository> clientRepositoryProvider;

  private final Provider<RouteRepository> routeRepositoryProvider;

  private final Provider<UserCredentialRepository> userCredentialRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Last provider in the sequence; its position must stay the same across the constructor, create,
   * get and the proxy.
   */
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  /**
   * Parameter order here sets which provider lands in which field. Each provider has a distinct
   * type, so a swap would fail to compile rather than silently misroute.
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
   * All nine providers are queried on every call, left to right from nomenclature to settings. If,
   * say, the enum provider throws, the client, route, credential, user and settings providers are
   * never called for that attempt.
   */
  @Override
  public GetReceiptUseCaseAsync get() {
    return proxyGetReceiptUseCaseAsync(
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
   * A static counterpart to the constructor that takes the same nine providers in the same order
   * and adds no checks of its own.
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

  /**
   * Usable without a factory instance when the repositories are already at hand; the arguments go
   * straight to the module method in this order.
   */
  public static GetReceiptUseCaseAsync proxyGetReceiptUseCaseAsync(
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
    // If the module method returns null, checkNotNull throws NullPointerException with the message
    // below, so callers of get() never receive a null use case.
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
