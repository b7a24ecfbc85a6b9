/*
 * Builds a ViewModelProvider.Factory for Dagger by resolving a long list of dependencies and
 * passing them to ViewModelModule.getViewModelFactory. The constructor, or the static create
 * method, stores the module and one javax.inject.Provider per dependency, and resolves nothing at
 * that point. Each get() call asks every provider for its value, left to right, then hands the
 * results to proxyGetViewModelFactory. That method calls the module and rejects a null result. The
 * provider fields are final and never replaced, so between calls this object keeps only the module
 * and the providers themselves.
 */
package com.landetro.express.modules;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.landetro.express.abstractions.provider.AcquiringSettingsProvider;
import com.landetro.express.abstractions.provider.ExternalDevicesProvider;
import com.landetro.express.abstractions.utils.DeviceInformation;
import com.landetro.express.database.LandetroExpressDatabase;
import com.landetro.express.remote.transport.RemoteReceiptTransport;
import com.landetro.express.usecases.executor.ExecutionScheduler;
import com.landetro.express.usecases.gateways.UserCredentialRepository;
import com.landetro.express.usecases.interactor.client.GetClientAddressByOrderIdUseCaseAsync;
import com.landetro.express.usecases.interactor.client.GetClientByClientIdUseCaseAsync;
import com.landetro.express.usecases.interactor.client.GetClientsUseCaseChannel;
import com.landetro.express.usecases.interactor.client.GetContactByContactIdUseCaseAsync;
import com.landetro.express.usecases.interactor.client.GetContactsByClientIdUseCaseAsync;
import com.landetro.express.usecases.interactor.client.SetContactUseCaseLaunch;
import com.landetro.express.usecases.interactor.nomenclature.GetChangeReasonsUseCaseAsync;
import com.landetro.express.usecases.interactor.nomenclature.GetGoodsUseCaseAsync;
import com.landetro.express.usecases.interactor.nomenclature.GetRimUseCaseChannel;
import com.landetro.express.usecases.interactor.nomenclature.GetServicesUseCaseAsync;
import com.landetro.express.usecases.interactor.nomenclature.GetSkuFromEventServiceMaterialsUseCaseChannel;
import com.landetro.express.usecases.interactor.order.GetCountOfNewOrdersUseCaseChannel;
import com.landetro.express.usecases.interactor.order.GetEventDescriptionUseCaseChannel;
import com.landetro.express.usecases.interactor.order.GetOrderChecklistUseCaseAsync;
import com.landetro.express.usecases.interactor.order.GetOrderPaymentUseCaseChannel;
import com.landetro.express.usecases.interactor.order.GetOrderStatusUseCaseAsync;
import com.landetro.express.usecases.interactor.order.GetOrderTotalsUseCaseChannel;
import com.landetro.express.usecases.interactor.order.SetEventStatusUseCaseLaunch;
import com.landetro.express.usecases.interactor.order.SetOrderChecklistUseCaseLaunch;
import com.landetro.express.usecases.interactor.receipt.GetReceiptCountUseCaseAsync;
import com.landetro.express.usecases.interactor.receipt.GetReceiptUseCaseAsync;
import com.landetro.express.usecases.interactor.receipt.SaveReceiptUseCaseLaunch;
import com.landetro.express.usecases.interactor.role.DeleteLocalRoleUseCaseLaunch;
import com.landetro.express.usecases.interactor.role.GetIsRoleEnableUseCaseAsync;
import com.landetro.express.usecases.interactor.role.GetLocalRoleUseCaseAsync;
import com.landetro.express.usecases.interactor.role.SetLocalRoleUseCaseLaunch;
import com.landetro.express.usecases.interactor.route.CloseRouteUseCaseLaunch;
import com.landetro.express.usecases.interactor.route.RouteInformationUseCaseAsync;
import com.landetro.express.usecases.interactor.route.RouteIsOpenUseCaseAsync;
import com.landetro.express.usecases.interactor.route.SaveCashSumUseCaseLaunch;
import com.landetro.express.usecases.interactor.sync.GetSyncInfoUseCaseChannel;
import com.landetro.express.usecases.interactor.user.GetCurrentAuthorizedUserUseCaseAsync;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Implements Dagger's Factory, which extends javax.inject.Provider, so it can stand wherever a
 * Provider<ViewModelProvider.Factory> is expected. The class keeps no cache: each get() reaches
 * the module method again and returns whatever that call produces. Sharing one
 * ViewModelProvider.Factory across calls would need caching outside this class.
 */
public final class ViewModelModule_GetViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  /**
   * Receiver for getViewModelFactory. It is stored directly rather than behind a Provider, so
   * every get() uses this same module object and any state it holds.
   */
  private final ViewModelModule module;

  /**
   * The resolved LandetroExpressDatabase reaches the module as its dataSource parameter. It is the
   * first argument after the module itself, and its position must match that method's signature.
   */
  private final Provider<LandetroExpressDatabase> dataSourceProvider;

  /**
   * Resolved second and forwarded as deviceInformation. Like every provider field here, its place
   * in the get() call has to line up with the module method's parameter order, because all the
   * lists in this class are positional.
   */
  private final Provider<DeviceInformation> deviceInformationProvider;

  /**
   * Supplies the Retrofit value forwarded as retrofit. get() asks for it on each call, so any
   * reuse of one Retrofit object comes from that provider's own scoping, not from this class.
   */
  private final Provider<Retrofit> retrofitProvider;

  /**
   * Forwarded as backgroundScheduler. This class never calls the scheduler itself; it only
   * resolves it and passes it on.
   */
  private final Provider<ExecutionScheduler> backgroundSchedulerProvider;

  private final Provider<UserCredentialRepository> userCredentialRepositoryProvider;

  /**
   * Android Context handed to the module method. This class keeps only the Provider, so the
   * Context is fetched on each get() and is not held by this object after get() returns.
   */
  private final Provider<Context> contextProvider;

  /**
   * The field and the constructor parameter share the name externalDevicesProvider, although the
   * field is a Provider of an ExternalDevicesProvider. The constructor uses this. to tell them
   * apart, and get() unwraps one layer, passing the ExternalDevicesProvider value on.
   */
  private final Provider<ExternalDevicesProvider> externalDevicesProvider;

  /**
   * From here on, most provided values are use-case objects. Each is resolved in get() at the same
   * position as its constructor parameter. Adding or moving one means editing the fields, the
   * constructor, create, get and proxyGetViewModelFactory together.
   */
  private final Provider<GetCurrentAuthorizedUserUseCaseAsync> getCurrentAuthorizedUserUseCaseAsyncProvider;

  /**
   * Named without the get prefix that its neighbours carry. Its type, GetOrderStatusUseCaseAsync,
   * is what ties it to its slot, and it is forwarded as orderStatusUseCaseAsync.
   */
  private final Provider<GetOrderStatusUseCaseAsync> orderStatusUseCaseAsyncProvider;

  private final Provider<GetIsRoleEnableUseCaseAsync> getIsRoleEnableUseCaseAsyncProvider;

  private final Provider<GetGoodsUseCaseAsync> goodsUseCaseAsyncProvider;

  private final Provider<GetServicesUseCaseAsync> servicesUseCaseAsyncProvider;

  /**
   * Holds a SaveReceiptUseCaseLaunch although its name drops Launch. In proxyGetViewModelFactory
   * the matching parameter is saveReceiptUseCaseLaunch, so search by type rather than by name when
   * tracing it.
   */
  private final Provider<SaveReceiptUseCaseLaunch> saveReceiptUseCaseProvider;

  /**
   * Async, Launch and Channel use cases are all treated alike here. Each is resolved once per
   * get() and handed to the module untouched; this class neither starts nor closes anything on
   * them.
   */
  private final Provider<GetOrderTotalsUseCaseChannel> getOrderTotalsUseCaseChannelProvider;

  private final Provider<GetEventDescriptionUseCaseChannel> getEventDescriptionUseCaseChannelProvider;

  private final Provider<GetSyncInfoUseCaseChannel> getSyncInfoUseCaseChannelProvider;

  private final Provider<GetCountOfNewOrdersUseCaseChannel> getCountOfNewOrdersUseCaseChannelProvider;

  private final Provider<GetOrderChecklistUseCaseAsync> getOrderChecklistUseCaseAsyncProvider;

  private final Provider<SetOrderChecklistUseCaseLaunch> setOrderChecklistUseCaseLaunchProvider;

  private final Provider<SetEventStatusUseCaseLaunch> setEventStatusUseCaseLaunchProvider;

  /**
   * The client and contact use cases, from getClients through setContact, sit together in every
   * list here. Their relative order must stay the same across the constructor, get and the proxy
   * call.
   */
  private final Provider<GetClientsUseCaseChannel> getClientsUseCaseChannelProvider;

  private final Provider<GetClientByClientIdUseCaseAsync> getClientByClientIdUseCaseAsyncProvider;

  private final Provider<GetContactsByClientIdUseCaseAsync> getContactsByClientIdUseCaseAsyncProvider;

  private final Provider<GetContactByContactIdUseCaseAsync> getContactByContactIdUseCaseAsyncProvider;

  private final Provider<GetClientAddressByOrderIdUseCaseAsync> getClientAddressByOrderIdUseCaseAsyncProvider;

  private final Provider<GetOrderPaymentUseCaseChannel> getOrderPaymentUseCaseChannelProvider;

  private final Provider<SetContactUseCaseLaunch> setContactUseCaseLaunchProvider;

  /**
   * Resolved between setContact and getRim. Like the other Channel-suffixed values, it is passed
   * through without being read.
   */
  private final Provider<GetSkuFromEventServiceMaterialsUseCaseChannel> getSkuFromEventServiceMaterialsUseCaseChannelProvider;

  private final Provider<GetRimUseCaseChannel> getRimUseCaseChannelProvider;

  private final Provider<GetReceiptUseCaseAsync> getReceiptUseCaseAsyncProvider;

  /**
   * Like externalDevicesProvider, this wraps a type whose own name ends in Provider. get() passes
   * the unwrapped AcquiringSettingsProvider, not this javax.inject Provider.
   */
  private final Provider<AcquiringSettingsProvider> acquiringSettingsProvider;

  /**
   * Carries a RemoteReceiptTransport under the name remoteReceiptProvider.
   * proxyGetViewModelFactory receives it as remoteReceipt.
   */
  private final Provider<RemoteReceiptTransport> remoteReceiptProvider;

  /**
   * The get, set and delete role use cases follow one another in every list, between remoteReceipt
   * and getReceiptCount. Keeping that order matters because each list is positional.
   */
  private final Provider<GetLocalRoleUseCaseAsync> getLocalRoleUseCaseAsyncProvider;

  private final Provider<SetLocalRoleUseCaseLaunch> setLocalRoleUseCaseLaunchProvider;

  private final Provider<DeleteLocalRoleUseCaseLaunch> deleteLocalRoleUseCaseLaunchProvider;

  private final Provider<GetReceiptCountUseCaseAsync> getReceiptCountUseCaseAsyncProvider;

  private final Provider<GetChangeReasonsUseCaseAsync> getChangeReasonsUseCaseAsyncProvider;

  /**
   * saveCashSum and the three route use cases after it close every list. New dependencies appended
   * at the end would need matching additions in all five places, starting with this block.
   */
  private final Provider<SaveCashSumUseCaseLaunch> saveCashSumUseCaseLaunchProvider;

  private final Provider<RouteIsOpenUseCaseAsync> routeIsOpenUseCaseAsyncProvider;

  private final Provider<CloseRouteUseCaseLaunch> closeRouteUseCaseLaunchProvider;

  /**
   * Last resolved argument. Java evaluates arguments left to right, so this provider is asked only
   * after every other one has returned. An exception from any earlier provider means it is never
   * called.
   */
  private final Provider<RouteInformationUseCaseAsync> routeInformationUseCaseAsyncProvider;

  /**
   * Stores the module and every provider unchanged, with no null checks. A null here goes
   * unnoticed until get() dereferences it and throws NullPointerException. Because nothing is
   * resolved yet, building this object makes no call to any provider.
   */
  public ViewModelModule_GetViewModelFactoryFactory(ViewModelModule module,
      Provider<LandetroExpressDatabase> dataSourceProvider,
      Provider<DeviceInformation> deviceInformationProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<ExecutionScheduler> backgroundSchedulerProvider,
      Provider<UserCredentialRepository> userCredentialRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<ExternalDevicesProvider> externalDevicesProvider,
      Provider<GetCurrentAuthorizedUserUseCaseAsync> getCurrentAuthorizedUserUseCaseAsyncProvider,
      Provider<GetOrderStatusUseCaseAsync> orderStatusUseCaseAsyncProvider,
      Provider<GetIsRoleEnableUseCaseAsync> getIsRoleEnableUseCaseAsyncProvider,
      Provider<GetGoodsUseCaseAsync> goodsUseCaseAsyncProvider,
      Provider<GetServicesUseCaseAsync> servicesUseCaseAsyncProvider,
      Provider<SaveReceiptUseCaseLaunch> saveReceiptUseCaseProvider,
      Provider<GetOrderTotalsUseCaseChannel> getOrderTotalsUseCaseChannelProvider,
      Provider<GetEventDescriptionUseCaseChannel> getEventDescriptionUseCaseChannelProvider,
      Provider<GetSyncInfoUseCaseChannel> getSyncInfoUseCaseChannelProvider,
      Provider<GetCountOfNewOrdersUseCaseChannel> getCountOfNewOrdersUseCaseChannelProvider,
      Provider<GetOrderChecklistUseCaseAsync> getOrderChecklistUseCaseAsyncProvider,
      Provider<SetOrderChecklistUseCaseLaunch> setOrderChecklistUseCaseLaunchProvider,
      Provider<SetEventStatusUseCaseLaunch> setEventStatusUseCaseLaunchProvider,
      Provider<GetClientsUseCaseChannel> getClientsUseCaseChannelProvider,
      Provider<GetClientByClientIdUseCaseAsync> getClientByClientIdUseCaseAsyncProvider,
      Provider<GetContactsByClientIdUseCaseAsync> getContactsByClientIdUseCaseAsyncProvider,
      Provider<GetContactByContactIdUseCaseAsync> getContactByContactIdUseCaseAsyncProvider,
      Provider<GetClientAddressByOrderIdUseCaseAsync> getClientAddressByOrderIdUseCaseAsyncProvider,
      Provider<GetOrderPaymentUseCaseChannel> getOrderPaymentUseCaseChannelProvider,
      Provider<SetContactUseCaseLaunch> setContactUseCaseLaunchProvider,
      Provider<GetSkuFromEventServiceMaterialsUseCaseChannel> getSkuFromEventServiceMaterialsUseCaseChannelProvider,
      Provider<GetRimUseCaseChannel> getRimUseCaseChannelProvider,
      Provider<GetReceiptUseCaseAsync> getReceiptUseCaseAsyncProvider,
      Provider<AcquiringSettingsProvider> acquiringSettingsProvider,
      Provider<RemoteReceiptTransport> remoteReceiptProvider,
      Provider<GetLocalRoleUseCaseAsync> getLocalRoleUseCaseAsyncProvider,
      Provider<SetLocalRoleUseCaseLaunch> setLocalRoleUseCaseLaunchProvider,
      Provider<DeleteLocalRoleUseCaseLaunch> deleteLocalRoleUseCaseLaunchProvider,
      Provider<GetReceiptCountUseCaseAsync> getReceiptCountUseCaseAsyncProvider,
      Provider<GetChangeReasonsUseCaseAsync> getChangeReasonsUseCaseAsyncProvider,
      Provider<SaveCashSumUseCaseLaunch> saveCashSumUseCaseLaunchProvider,
      Provider<RouteIsOpenUseCaseAsync> routeIsOpenUseCaseAsyncProvider,
      Provider<CloseRouteUseCaseLaunch> closeRouteUseCaseLaunchProvider,
      Provider<RouteInformationUseCaseAsync> routeInformationUseCaseAsyncProvider) {
    // Assignments follow the parameter order one for one. A missed line leaves a final field
    // unassigned, which fails to compile. No two providers share a type, so swapping two lines
    // also fails to compile rather than quietly mixing them up.
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.deviceInformationProvider = deviceInformationProvider;
    this.retrofitProvider = retrofitProvider;
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.userCredentialRepositoryProvider = userCredentialRepositoryProvider;
    this.contextProvider = contextProvider;
    this.externalDevicesProvider = externalDevicesProvider;
    // The first use-case assignment. Everything after it pairs a field and a parameter of the same
    // name, so a rename must touch both sides.
    this.getCurrentAuthorizedUserUseCaseAsyncProvider = getCurrentAuthorizedUserUseCaseAsyncProvider;
    this.orderStatusUseCaseAsyncProvider = orderStatusUseCaseAsyncProvider;
    this.getIsRoleEnableUseCaseAsyncProvider = getIsRoleEnableUseCaseAsyncProvider;
    this.goodsUseCaseAsyncProvider = goodsUseCaseAsyncProvider;
    this.servicesUseCaseAsyncProvider = servicesUseCaseAsyncProvider;
    this.saveReceiptUseCaseProvider = saveReceiptUseCaseProvider;
    this.getOrderTotalsUseCaseChannelProvider = getOrderTotalsUseCaseChannelProvider;
    this.getEventDescriptionUseCaseChannelProvider = getEventDescriptionUseCaseChannelProvider;
    this.getSyncInfoUseCaseChannelProvider = getSyncInfoUseCaseChannelProvider;
    this.getCountOfNewOrdersUseCaseChannelProvider = getCountOfNewOrdersUseCaseChannelProvider;
    this.getOrderChecklistUseCaseAsyncProvider = getOrderChecklistUseCaseAsyncProvider;
    this.setOrderChecklistUseCaseLaunchProvider = setOrderChecklistUseCaseLaunchProvider;
    this.setEventStatusUseCaseLaunchProvider = setEventStatusUseCaseLaunchProvider;
    this.getClientsUseCaseChannelProvider = getClientsUseCaseChannelProvider;
    this.getClientByClientIdUseCaseAsyncProvider = getClientByClientIdUseCaseAsyncProvider;
    this.getContactsByClientIdUseCaseAsyncProvider = getContactsByClientIdUseCaseAsyncProvider;
    this.getContactByContactIdUseCaseAsyncProvider = getContactByContactIdUseCaseAsyncProvider;
    this.getClientAddressByOrderIdUseCaseAsyncProvider = getClientAddressByOrderIdUseCaseAsyncProvider;
    this.getOrderPaymentUseCaseChannelProvider = getOrderPaymentUseCaseChannelProvider;
    this.setContactUseCaseLaunchProvider = setContactUseCaseLaunchProvider;
    this.getSkuFromEventServiceMaterialsUseCaseChannelProvider = getSkuFromEventServiceMaterialsUseCaseChannelProvider;
    this.getRimUseCaseChannelProvider = getRimUseCaseChannelProvider;
    this.getReceiptUseCaseAsyncProvider = getReceiptUseCaseAsyncProvider;
    this.acquiringSettingsProvider = acquiringSettingsProvider;
    this.remoteReceiptProvider = remoteReceiptProvider;
    this.getLocalRoleUseCaseAsyncProvider = getLocalRoleUseCaseAsyncProvider;
    this.setLocalRoleUseCaseLaunchProvider = setLocalRoleUseCaseLaunchProvider;
    this.deleteLocalRoleUseCaseLaunchProvider = deleteLocalRoleUseCaseLaunchProvider;
    this.getReceiptCountUseCaseAsyncProvider = getReceiptCountUseCaseAsyncProvider;
    this.getChangeReasonsUseCaseAsyncProvider = getChangeReasonsUseCaseAsyncProvider;
    this.saveCashSumUseCaseLaunchProvider = saveCashSumUseCaseLaunchProvider;
    this.routeIsOpenUseCaseAsyncProvider = routeIsOpenUseCaseAsyncProvider;
    this.closeRouteUseCaseLaunchProvider = closeRouteUseCaseLaunchProvider;
    this.routeInformationUseCaseAsyncProvider = routeInformationUseCaseAsyncProvider;
  }

  /**
   * Satisfies Provider.get. It resolves each dependency, then delegates to the static proxy, so
   * the same construction path also serves callers that already hold the instances.
   */
  @Override
  public ViewModelProvider.Factory get() {
    // Each provider is asked exactly once per call, in field order from dataSourceProvider to
    // routeInformationUseCaseAsyncProvider. If any get() throws, the exception propagates and the
    // module method is not reached. For example, two get() calls make two calls to
    // module.getViewModelFactory. With unscoped providers they can also yield two distinct
    // use-case objects, since nothing here caches.
    return proxyGetViewModelFactory(module, dataSourceProvider.get(), deviceInformationProvider.get(), retrofitProvider.get(), backgroundSchedulerProvider.get(), userCredentialRepositoryProvider.get(), contextProvider.get(), externalDevicesProvider.get(), getCurrentAuthorizedUserUseCaseAsyncProvider.get(), orderStatusUseCaseAsyncProvider.get(), getIsRoleEnableUseCaseAsyncProvider.get(), goodsUseCaseAsyncProvider.get(), servicesUseCaseAsyncProvider.get(), saveReceiptUseCaseProvider.get(), getOrderTotalsUseCaseChannelProvider.get(), getEventDescriptionUseCaseChannelProvider.get(), getSyncInfoUseCaseChannelProvider.get(), getCountOfNewOrdersUseCaseChannelProvider.get(), getOrderChecklistUseCaseAsyncProvider.get(), setOrderChecklistUseCaseLaunchProvider.get(), setEventStatusUseCaseLaunchProvider.get(), getClientsUseCaseChannelProvider.get(), getClientByClientIdUseCaseAsyncProvider.get(), getContactsByClientIdUseCaseAsyncProvider.get(), getContactByContactIdUseCaseAsyncProvider.get(), getClientAddressByOrderIdUseCaseAsyncProvider.get(), getOrderPaymentUseCaseChannelProvider.get(), setContactUseCaseLaunchProvider.get(), getSkuFromEventServiceMaterialsUseCaseChannelProvider.get(), getRimUseCaseChannelProvider.get(), getReceiptUseCaseAsyncProvider.get(), acquiringSettingsProvider.get(), remoteReceiptProvider.get(), getLocalRoleUseCaseAsyncProvider.get(), setLocalRoleUseCaseLaunchProvider.get(), deleteLocalRoleUseCaseLaunchProvider.get(), getReceiptCountUseCaseAsyncProvider.get(), getChangeReasonsUseCaseAsyncProvider.get(), saveCashSumUseCaseLaunchProvider.get(), routeIsOpenUseCaseAsyncProvider.get(), closeRouteUseCaseLaunchProvider.get(), routeInformationUseCaseAsyncProvider.get());
  }

  /**
   * Static entry equivalent to the constructor. It adds no validation or caching, and callers can
   * use it in place of new with the same arguments in the same order.
   */
  public static ViewModelModule_GetViewModelFactoryFactory create(ViewModelModule module,
      Provider<LandetroExpressDatabase> dataSourceProvider,
      Provider<DeviceInformation> deviceInformationProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<ExecutionScheduler> backgroundSchedulerProvider,
      Provider<UserCredentialRepository> userCredentialRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<ExternalDevicesProvider> externalDevicesProvider,
      Provider<GetCurrentAuthorizedUserUseCaseAsync> getCurrentAuthorizedUserUseCaseAsyncProvider,
      Provider<GetOrderStatusUseCaseAsync> orderStatusUseCaseAsyncProvider,
      Provider<GetIsRoleEnableUseCaseAsync> getIsRoleEnableUseCaseAsyncProvider,
      Provider<GetGoodsUseCaseAsync> goodsUseCaseAsyncProvider,
      Provider<GetServicesUseCaseAsync> servicesUseCaseAsyncProvider,
      Provider<SaveReceiptUseCaseLaunch> saveReceiptUseCaseProvider,
      Provider<GetOrderTotalsUseCaseChannel> getOrderTotalsUseCaseChannelProvider,
      Provider<GetEventDescriptionUseCaseChannel> getEventDescriptionUseCaseChannelProvider,
      Provider<GetSyncInfoUseCaseChannel> getSyncInfoUseCaseChannelProvider,
      Provider<GetCountOfNewOrdersUseCaseChannel> getCountOfNewOrdersUseCaseChannelProvider,
      Provider<GetOrderChecklistUseCaseAsync> getOrderChecklistUseCaseAsyncProvider,
      Provider<SetOrderChecklistUseCaseLaunch> setOrderChecklistUseCaseLaunchProvider,
      Provider<SetEventStatusUseCaseLaunch> setEventStatusUseCaseLaunchProvider,
      Provider<GetClientsUseCaseChannel> getClientsUseCaseChannelProvider,
      Provider<GetClientByClientIdUseCaseAsync> getClientByClientIdUseCaseAsyncProvider,
      Provider<GetContactsByClientIdUseCaseAsync> getContactsByClientIdUseCaseAsyncProvider,
      Provider<GetContactByContactIdUseCaseAsync> getContactByContactIdUseCaseAsyncProvider,
      Provider<GetClientAddressByOrderIdUseCaseAsync> getClientAddressByOrderIdUseCaseAsyncProvider,
      Provider<GetOrderPaymentUseCaseChannel> getOrderPaymentUseCaseChannelProvider,
      Provider<SetContactUseCaseLaunch> setContactUseCaseLaunchProvider,
      Provider<GetSkuFromEventServiceMaterialsUseCaseChannel> getSkuFromEventServiceMaterialsUseCaseChannelProvider,
      Provider<GetRimUseCaseChannel> getRimUseCaseChannelProvider,
      Provider<GetReceiptUseCaseAsync> getReceiptUseCaseAsyncProvider,
      Provider<AcquiringSettingsProvider> acquiringSettingsProvider,
      Provider<RemoteReceiptTransport> remoteReceiptProvider,
      Provider<GetLocalRoleUseCaseAsync> getLocalRoleUseCaseAsyncProvider,
      Provider<SetLocalRoleUseCaseLaunch> setLocalRoleUseCaseLaunchProvider,
      Provider<DeleteLocalRoleUseCaseLaunch> deleteLocalRoleUseCaseLaunchProvider,
      Provider<GetReceiptCountUseCaseAsync> getReceiptCountUseCaseAsyncProvider,
      Provider<GetChangeReasonsUseCaseAsync> getChangeReasonsUseCaseAsyncProvider,
      Provider<SaveCashSumUseCaseLaunch> saveCashSumUseCaseLaunchProvider,
      Provider<RouteIsOpenUseCaseAsync> routeIsOpenUseCaseAsyncProvider,
      Provider<CloseRouteUseCaseLaunch> closeRouteUseCaseLaunchProvider,
      Provider<RouteInformationUseCaseAsync> routeInformationUseCaseAsyncProvider) {
    // The argument order mirrors the constructor's parameter list exactly, so both stay in step
    // whenever a dependency is added.
    return new ViewModelModule_GetViewModelFactoryFactory(module, dataSourceProvider, deviceInformationProvider, retrofitProvider, backgroundSchedulerProvider, userCredentialRepositoryProvider, contextProvider, externalDevicesProvider, getCurrentAuthorizedUserUseCaseAsyncProvider, orderStatusUseCaseAsyncProvider, getIsRoleEnableUseCaseAsyncProvider, goodsUseCaseAsyncProvider, servicesUseCaseAsyncProvider, saveReceiptUseCaseProvider, getOrderTotalsUseCaseChannelProvider, getEventDescriptionUseCaseChannelProvider, getSyncInfoUseCaseChannelProvider, getCountOfNewOrdersUseCaseChannelProvider, getOrderChecklistUseCaseAsyncProvider, setOrderChecklistUseCaseLaunchProvider, setEventStatusUseCaseLaunchProvider, getClientsUseCaseChannelProvider, getClientByClientIdUseCaseAsyncProvider, getContactsByClientIdUseCaseAsyncProvider, getContactByContactIdUseCaseAsyncProvider, getClientAddressByOrderIdUseCaseAsyncProvider, getOrderPaymentUseCaseChannelProvider, setContactUseCaseLaunchProvider, getSkuFromEventServiceMaterialsUseCaseChannelProvider, getRimUseCaseChannelProvider, getReceiptUseCaseAsyncProvider, acquiringSettingsProvider, remoteReceiptProvider, getLocalRoleUseCaseAsyncProvider, setLocalRoleUseCaseLaunchProvider, deleteLocalRoleUseCaseLaunchProvider, getReceiptCountUseCaseAsyncProvider, getChangeReasonsUseCaseAsyncProvider, saveCashSumUseCaseLaunchProvider, routeIsOpenUseCaseAsyncProvider, closeRouteUseCaseLaunchProvider, routeInformationUseCaseAsyncProvider);
  }

  /**
   * Static bridge to ViewModelModule.getViewModelFactory that takes already-resolved values rather
   * than Providers, so it needs no factory instance. Most parameter names are the field names
   * minus Provider. Two exceptions: acquiringSettingsProvider and externalDevicesProvider keep
   * their names, yet here they are the unwrapped values. saveReceiptUseCaseLaunch replaces
   * saveReceiptUseCaseProvider.
   */
  public static ViewModelProvider.Factory proxyGetViewModelFactory(ViewModelModule instance,
      LandetroExpressDatabase dataSource, DeviceInformation deviceInformation, Retrofit retrofit,
      ExecutionScheduler backgroundScheduler,
      UserCredentialRepository userCredentialRepository, Context context,
      ExternalDevicesProvider externalDevicesProvider,
      GetCurrentAuthorizedUserUseCaseAsync getCurrentAuthorizedUserUseCaseAsync,
      GetOrderStatusUseCaseAsync orderStatusUseCaseAsync,
      GetIsRoleEnableUseCaseAsync getIsRoleEnableUseCaseAsync,
      GetGoodsUseCaseAsync goodsUseCaseAsync,
      GetServicesUseCaseAsync servicesUseCaseAsync,
      SaveReceiptUseCaseLaunch saveReceiptUseCaseLaunch,
      GetOrderTotalsUseCaseChannel getOrderTotalsUseCaseChannel,
      GetEventDescriptionUseCaseChannel getEventDescriptionUseCaseChannel,
      GetSyncInfoUseCaseChannel getSyncInfoUseCaseChannel,
      GetCountOfNewOrdersUseCaseChannel getCountOfNewOrdersUseCaseChannel,
      GetOrderChecklistUseCaseAsync getOrderChecklistUseCaseAsync,
      SetOrderChecklistUseCaseLaunch setOrderChecklistUseCaseLaunch,
      SetEventStatusUseCaseLaunch setEventStatusUseCaseLaunch,
      GetClientsUseCaseChannel getClientsUseCaseChannel,
      GetClientByClientIdUseCaseAsync getClientByClientIdUseCaseAsync,
      GetContactsByClientIdUseCaseAsync getContactsByClientIdUseCaseAsync,
      GetContactByContactIdUseCaseAsync getContactByContactIdUseCaseAsync,
      GetClientAddressByOrderIdUseCaseAsync getClientAddressByOrderIdUseCaseAsync,
      GetOrderPaymentUseCaseChannel getOrderPaymentUseCaseChannel,
      SetContactUseCaseLaunch setContactUseCaseLaunch,
      GetSkuFromEventServiceMaterialsUseCaseChannel getSkuFromEventServiceMaterialsUseCaseChannel,
      GetRimUseCaseChannel getRimUseCaseChannel,
      GetReceiptUseCaseAsync getReceiptUseCaseAsync,
      AcquiringSettingsProvider acquiringSettingsProvider,
      RemoteReceiptTransport remoteReceipt,
      GetLocalRoleUseCaseAsync getLocalRoleUseCaseAsync,
      SetLocalRoleUseCaseLaunch setLocalRoleUseCaseLaunch,
      DeleteLocalRoleUseCaseLaunch deleteLocalRoleUseCaseLaunch,
      GetReceiptCountUseCaseAsync getReceiptCountUseCaseAsync,
      GetChangeReasonsUseCaseAsync getChangeReasonsUseCaseAsync,
      SaveCashSumUseCaseLaunch saveCashSumUseCaseLaunch,
      RouteIsOpenUseCaseAsync routeIsOpenUseCaseAsync,
      CloseRouteUseCaseLaunch closeRouteUseCaseLaunch,
      RouteInformationUseCaseAsync routeInformationUseCaseAsync) {
    // A null instance throws NullPointerException before the module is reached. The arguments pass
    // straight through in parameter order, with no conversion. Preconditions.checkNotNull returns
    // the module's result unchanged when it is non-null. It throws NullPointerException with the
    // quoted message when getViewModelFactory returns null, so callers of get() never receive a
    // null factory.
    return Preconditions.checkNotNull(instance.getViewModelFactory(dataSource, deviceInformation, retrofit, backgroundScheduler, userCredentialRepository, context, externalDevicesProvider, getCurrentAuthorizedUserUseCaseAsync, orderStatusUseCaseAsync, getIsRoleEnableUseCaseAsync, goodsUseCaseAsync, servicesUseCaseAsync, saveReceiptUseCaseLaunch, getOrderTotalsUseCaseChannel, getEventDescriptionUseCaseChannel, getSyncInfoUseCaseChannel, getCountOfNewOrdersUseCaseChannel, getOrderChecklistUseCaseAsync, setOrderChecklistUseCaseLaunch, setEventStatusUseCaseLaunch, getClientsUseCaseChannel, getClientByClientIdUseCaseAsync, getContactsByClientIdUseCaseAsync, getContactByContactIdUseCaseAsync, getClientAddressByOrderIdUseCaseAsync, getOrderPaymentUseCaseChannel, setContactUseCaseLaunch, getSkuFromEventServiceMaterialsUseCaseChannel, getRimUseCaseChannel, getReceiptUseCaseAsync, acquiringSettingsProvider, remoteReceipt, getLocalRoleUseCaseAsync, setLocalRoleUseCaseLaunch, deleteLocalRoleUseCaseLaunch, getReceiptCountUseCaseAsync, getChangeReasonsUseCaseAsync, saveCashSumUseCaseLaunch, routeIsOpenUseCaseAsync, closeRouteUseCaseLaunch, routeInformationUseCaseAsync), "Cannot return null from a non-@Nullable @Provides method");
  }
}
