/*
 * Supplies a ViewModelProvider.Factory to the dependency graph. It holds the ViewModelModule
 * instance and one javax.inject Provider per dependency, and builds the factory on demand. The
 * constructor and the static create method only store those providers; no dependency is resolved
 * until get() runs. At that point every provider is asked for its value in a fixed order. The
 * resulting objects go to the static getViewModelFactory, which forwards them unchanged to the
 * module's own getViewModelFactory method and rejects a null result. Every parameter and argument
 * list in the class follows the same order, and each list has to stay in step with the module
 * method's signature.
 */
package com.landetro.express.di.modules;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.landetro.express.abstractions.AcquiringSettingsProvider;
import com.landetro.express.abstractions.DeviceInformation;
import com.landetro.express.abstractions.ExternalDevicesProvider;
import com.landetro.express.abstractions.Preference;
import com.landetro.express.database.LandetroExpressDatabase;
import com.landetro.express.database.dao.get.ClientGetDao;
import com.landetro.express.database.dao.get.SettingsGetDao;
import com.landetro.express.remote.abstractions.RemoteReceiptTransport;
import com.landetro.express.remote.service.FiscalService;
import com.landetro.express.remote.service.LoginService;
import com.landetro.express.usecases.executor.ExecutionScheduler;
import com.landetro.express.usecases.gateways.ReceiptRepository;
import com.landetro.express.usecases.gateways.UserCredentialRepository;
import com.landetro.express.usecases.interactor.client.GetClientAddressByOrderIdUseCaseAsync;
import com.landetro.express.usecases.interactor.client.GetClientByClientIdUseCaseAsync;
import com.landetro.express.usecases.interactor.client.GetClientsUseCaseFlow;
import com.landetro.express.usecases.interactor.client.GetContactByContactIdUseCaseAsync;
import com.landetro.express.usecases.interactor.client.GetContactsByClientIdUseCaseAsync;
import com.landetro.express.usecases.interactor.client.SetContactUseCaseLaunch;
import com.landetro.express.usecases.interactor.filesystem.AddPhotosToTheQueueUseCaseLaunch;
import com.landetro.express.usecases.interactor.filesystem.SearchPhotosInFilesystemUseCase;
import com.landetro.express.usecases.interactor.nomenclature.GetChangeReasonsUseCaseAsync;
import com.landetro.express.usecases.interactor.nomenclature.GetGoodsUseCaseAsync;
import com.landetro.express.usecases.interactor.nomenclature.GetRimUseCaseFlow;
import com.landetro.express.usecases.interactor.nomenclature.GetServicesUseCaseAsync;
import com.landetro.express.usecases.interactor.nomenclature.GetSkuFromEventServiceMaterialsUseCaseFlow;
import com.landetro.express.usecases.interactor.order.GetCountOfNewOrdersUseCaseFlow;
import com.landetro.express.usecases.interactor.order.GetEventDescriptionUseCaseFlow;
import com.landetro.express.usecases.interactor.order.GetOrderChecklistUseCaseAsync;
import com.landetro.express.usecases.interactor.order.GetOrderPaymentUseCaseAsync;
import com.landetro.express.usecases.interactor.order.GetOrderPaymentUseCaseFlow;
import com.landetro.express.usecases.interactor.order.GetOrderStatusUseCaseAsync;
import com.landetro.express.usecases.interactor.order.GetOrderTotalsUseCaseAsync;
import com.landetro.express.usecases.interactor.order.GetOrderTotalsUseCaseFlow;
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
import com.landetro.express.usecases.interactor.sync.GetSyncInfoUseCaseFlow;
import com.landetro.express.usecases.interactor.user.GetCurrentAuthorizedUserUseCaseAsync;
import com.landetro.express.wrappers.LocationManagerWrapper;
import com.landetro.express.wrappers.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Создание фабрики {@link ViewModelProvider.Factory}
 */
public final class ViewModelModule_GetViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
    /**
     * The module whose instance method actually builds the factory. It is invoked on every get()
     * and is not checked for null when stored. A null module therefore surfaces only later, as a
     * NullPointerException inside the static getViewModelFactory.
     */
    private final ViewModelModule module;

    /**
     * Each field from here on is a Provider, not the dependency itself. The stored object is asked
     * for a value through get() only when this factory's get() runs, so when each dependency is
     * created is left to the provider. The database obtained here becomes the dataSource argument
     * of the module method.
     */
    private final Provider<LandetroExpressDatabase> dataSourceProvider;
    /**
     * Resolved second in get(), right after the database. Its value is forwarded as
     * deviceInformation without being read here.
     */
    private final Provider<DeviceInformation> deviceInformationProvider;
    /**
     * The Retrofit instance is forwarded as it is. This class calls nothing on it, and it does not
     * build the LoginService or FiscalService held further down.
     */
    private final Provider<Retrofit> retrofitProvider;
    /**
     * Supplies the ExecutionScheduler passed as backgroundScheduler. This class schedules nothing
     * on it; it only hands the scheduler to the module.
     */
    private final Provider<ExecutionScheduler> backgroundSchedulerProvider;
    /**
     * Forwarded as userCredentialRepository. It is the only repository besides
     * receiptRepositoryProvider, and the two occupy widely separated argument slots.
     */
    private final Provider<UserCredentialRepository> userCredentialRepositoryProvider;
    /**
     * Its value fills the parameter named applicationContext in the module call, so whatever
     * Context is bound here is what the module receives under that name.
     */
    private final Provider<Context> contextProvider;
    /**
     * A Provider of an ExternalDevicesProvider, so there are two layers. Only the outer get() is
     * called here, and the inner provider object is passed on without being queried.
     */
    private final Provider<ExternalDevicesProvider> externalDevicesProvider;

    /**
     * Use-case providers start here. The Async, Flow and Launch variants are distinct classes, so,
     * for example, GetOrderPaymentUseCaseAsync and GetOrderPaymentUseCaseFlow each need their own
     * provider and their own parameter slot.
     */
    private final Provider<GetCurrentAuthorizedUserUseCaseAsync> getCurrentAuthorizedUserUseCaseAsyncProvider;
    /**
     * Named without the get prefix, but it supplies GetOrderStatusUseCaseAsync. It fills
     * orderStatusUseCaseAsync, the ninth argument after the module: dataSource, deviceInformation,
     * retrofit, backgroundScheduler, userCredentialRepository, applicationContext,
     * externalDevicesProvider, getCurrentAuthorizedUserUseCaseAsync, then this one.
     */
    private final Provider<GetOrderStatusUseCaseAsync> orderStatusUseCaseAsyncProvider;
    private final Provider<GetIsRoleEnableUseCaseAsync> getIsRoleEnableUseCaseAsyncProvider;

    /**
     * Goods and services use cases sit next to each other in every list. Reordering them in one
     * list but not the others breaks compilation rather than silently swapping them, since their
     * types differ.
     */
    private final Provider<GetGoodsUseCaseAsync> goodsUseCaseAsyncProvider;
    private final Provider<GetServicesUseCaseAsync> servicesUseCaseAsyncProvider;
    /**
     * Holds a SaveReceiptUseCaseLaunch even though the field name lacks Launch. Its value fills
     * the saveReceiptUseCaseLaunch parameter.
     */
    private final Provider<SaveReceiptUseCaseLaunch> saveReceiptUseCaseProvider;

    /**
     * Flow variant of the order totals use case. The Async variant is held separately in
     * getOrderTotalsUseCaseAsyncProvider at the end of the lists, and both are passed to the
     * module.
     */
    private final Provider<GetOrderTotalsUseCaseFlow> getOrderTotalsUseCaseFlowProvider;

    /**
     * This group covers event description, sync info, new-order count, checklist read and write,
     * and event status. Each one is resolved by a single get() call per factory build, and none
     * depends on another inside this class.
     */
    private final Provider<GetEventDescriptionUseCaseFlow> getEventDescriptionUseCaseFlowProvider;
    private final Provider<GetSyncInfoUseCaseFlow> getSyncInfoUseCaseFlowProvider;
    private final Provider<GetCountOfNewOrdersUseCaseFlow> getCountOfNewOrdersUseCaseFlowProvider;
    private final Provider<GetOrderChecklistUseCaseAsync> getOrderChecklistUseCaseAsyncProvider;
    private final Provider<SetOrderChecklistUseCaseLaunch> setOrderChecklistUseCaseLaunchProvider;
    private final Provider<SetEventStatusUseCaseLaunch> setEventStatusUseCaseLaunchProvider;

    /**
     * Client and contact use cases follow. Lookups by client id, contact id and order id are
     * separate objects, each with its own provider and slot.
     */
    private final Provider<GetClientsUseCaseFlow> getClientsUseCaseFlowProvider;
    private final Provider<GetClientByClientIdUseCaseAsync> getClientByClientIdUseCaseAsyncProvider;
    private final Provider<GetContactsByClientIdUseCaseAsync> getContactsByClientIdUseCaseAsyncProvider;
    private final Provider<GetContactByContactIdUseCaseAsync> getContactByContactIdUseCaseAsyncProvider;
    private final Provider<GetClientAddressByOrderIdUseCaseAsync> getClientAddressByOrderIdUseCaseAsyncProvider;
    /**
     * Flow counterpart of getOrderPaymentUseCaseAsyncProvider, which sits near the end of the
     * lists. Both are resolved and forwarded on each build.
     */
    private final Provider<GetOrderPaymentUseCaseFlow> getOrderPaymentUseCaseFlowProvider;
    private final Provider<SetContactUseCaseLaunch> setContactUseCaseLaunchProvider;
    private final Provider<GetSkuFromEventServiceMaterialsUseCaseFlow> getSkuFromEventServiceMaterialsUseCaseFlowProvider;

    private final Provider<GetRimUseCaseFlow> getRimUseCaseFlowProvider;

    /**
     * The receipt read use case. The receipt count, save and repository dependencies are held in
     * other fields and travel as separate arguments.
     */
    private final Provider<GetReceiptUseCaseAsync> getReceiptUseCaseAsyncProvider;

    /**
     * A Provider of an AcquiringSettingsProvider. As with the external devices field, only the
     * outer get() runs here, and the inner object is forwarded untouched.
     */
    private final Provider<AcquiringSettingsProvider> acquiringSettingsProvider;
    /**
     * Named remoteReceiptProvider but typed for RemoteReceiptTransport. Its value is passed as the
     * remoteReceiptTransport parameter.
     */
    private final Provider<RemoteReceiptTransport> remoteReceiptProvider;

    /**
     * The local-role read, set and delete use cases are separate arguments. This class imposes no
     * order on their use; it only hands all three to the module in the same build.
     */
    private final Provider<GetLocalRoleUseCaseAsync> getLocalRoleUseCaseAsyncProvider;
    private final Provider<SetLocalRoleUseCaseLaunch> setLocalRoleUseCaseLaunchProvider;
    private final Provider<DeleteLocalRoleUseCaseLaunch> deleteLocalRoleUseCaseLaunchProvider;
    /**
     * The receipt count use case sits among the role use cases in the lists rather than beside the
     * other receipt dependencies. Its position must match the module signature, not the grouping
     * by topic.
     */
    private final Provider<GetReceiptCountUseCaseAsync> getReceiptCountUseCaseAsyncProvider;
    private final Provider<GetChangeReasonsUseCaseAsync> getChangeReasonsUseCaseAsyncProvider;

    /**
     * Route use cases: saving a cash sum, checking whether a route is open, closing it, and
     * reading its information. They are resolved one after another in get() in this order.
     */
    private final Provider<SaveCashSumUseCaseLaunch> saveCashSumUseCaseLaunchProvider;
    private final Provider<RouteIsOpenUseCaseAsync> routeIsOpenUseCaseAsyncProvider;
    private final Provider<CloseRouteUseCaseLaunch> closeRouteUseCaseLaunchProvider;
    private final Provider<RouteInformationUseCaseAsync> routeInformationUseCaseAsyncProvider;

    /**
     * These two DAO instances come from their own providers and are passed next to the database
     * from dataSourceProvider. This class does not derive them from that database.
     */
    private final Provider<SettingsGetDao> settingsGetDaoProvider;
    private final Provider<ClientGetDao> clientGetDaoProvider;

    /**
     * Another Provider of a type whose own name ends in Provider. Calling get() on the field
     * yields the ResourceProvider object that the module receives.
     */
    private final Provider<ResourceProvider> resourceProvider;

    /**
     * LoginService and FiscalService arrive as ready objects through their own providers,
     * separately from the Retrofit instance resolved earlier.
     */
    private final Provider<LoginService> loginServiceProvider;
    private final Provider<FiscalService> fiscalServiceProvider;

    /**
     * Preference and LocationManagerWrapper are forwarded as they are. Nothing is read from them
     * here, so no preference value or location is fetched while the factory is built.
     */
    private final Provider<Preference> preferenceProvider;

    private final Provider<LocationManagerWrapper> locationManagerWrapperProvider;

    /**
     * ReceiptRepository is supplied in addition to the receipt use cases and the remote receipt
     * transport. All of them are forwarded, and none is derived from another in this class.
     */
    private final Provider<ReceiptRepository> receiptRepositoryProvider;

    /**
     * Unlike most use cases here, the filesystem search use case carries no Async, Flow or Launch
     * suffix. It is still handled the same way: one provider and one get() call per build.
     */
    private final Provider<SearchPhotosInFilesystemUseCase> searchPhotosInFilesystemUseCaseProvider;
    private final Provider<AddPhotosToTheQueueUseCaseLaunch> addPhotosToTheQueueUseCaseLaunchProvider;
    /**
     * These two Async variants sit at the end of every list, away from their Flow counterparts. A
     * new dependency has to be added at the same position in the constructor, get(), create and
     * both getViewModelFactory lists.
     */
    private final Provider<GetOrderPaymentUseCaseAsync> getOrderPaymentUseCaseAsyncProvider;
    private final Provider<GetOrderTotalsUseCaseAsync> getOrderTotalsUseCaseAsyncProvider;

    /**
     * Only stores references, with no null checks and no provider calls, so constructing this
     * object resolves nothing and a missing binding shows up only at get(). Provider is generic
     * and invariant, so arguments passed in the wrong order fail to compile whenever the two
     * swapped slots have different type arguments.
     */
    public ViewModelModule_GetViewModelFactoryFactory(ViewModelModule module
            , Provider<LandetroExpressDatabase> dataSourceProvider
            , Provider<DeviceInformation> deviceInformationProvider
            , Provider<Retrofit> retrofitProvider
            , Provider<ExecutionScheduler> backgroundSchedulerProvider
            , Provider<UserCredentialRepository> userCredentialRepositoryProvider
            , Provider<Context> contextProvider
            , Provider<ExternalDevicesProvider> externalDevicesProvider
            , Provider<GetCurrentAuthorizedUserUseCaseAsync> getCurrentAuthorizedUserUseCaseAsyncProvider
            , Provider<GetOrderStatusUseCaseAsync> orderStatusUseCaseAsyncProvider
            , Provider<GetIsRoleEnableUseCaseAsync> getIsRoleEnableUseCaseAsyncProvider
            , Provider<GetGoodsUseCaseAsync> goodsUseCaseAsyncProvider
            , Provider<GetServicesUseCaseAsync> servicesUseCaseAsyncProvider
            , Provider<SaveReceiptUseCaseLaunch> saveReceiptUseCaseProvider
            , Provider<GetOrderTotalsUseCaseFlow> getOrderTotalsUseCaseFlowProvider
            , Provider<GetEventDescriptionUseCaseFlow> getEventDescriptionUseCaseFlowProvider
            , Provider<GetSyncInfoUseCaseFlow> getSyncInfoUseCaseFlowProvider
            , Provider<GetCountOfNewOrdersUseCaseFlow> getCountOfNewOrdersUseCaseFlowProvider
            , Provider<GetOrderChecklistUseCaseAsync> getOrderChecklistUseCaseAsyncProvider
            , Provider<SetOrderChecklistUseCaseLaunch> setOrderChecklistUseCaseLaunchProvider
            , Provider<SetEventStatusUseCaseLaunch> setEventStatusUseCaseLaunchProvider
            , Provider<GetClientsUseCaseFlow> getClientsUseCaseFlowProvider
            , Provider<GetClientByClientIdUseCaseAsync> getClientByClientIdUseCaseAsyncProvider
            , Provider<GetContactsByClientIdUseCaseAsync> getContactsByClientIdUseCaseAsyncProvider
            , Provider<GetContactByContactIdUseCaseAsync> getContactByContactIdUseCaseAsyncProvider
            , Provider<GetClientAddressByOrderIdUseCaseAsync> getClientAddressByOrderIdUseCaseAsyncProvider
            , Provider<GetOrderPaymentUseCaseFlow> getOrderPaymentUseCaseFlowProvider
            , Provider<SetContactUseCaseLaunch> setContactUseCaseLaunchProvider
            , Provider<GetSkuFromEventServiceMaterialsUseCaseFlow> getSkuFromEventServiceMaterialsUseCaseFlowProvider
            , Provider<GetRimUseCaseFlow> getRimUseCaseFlowProvider
            , Provider<GetReceiptUseCaseAsync> getReceiptUseCaseAsyncProvider
            , Provider<AcquiringSettingsProvider> acquiringSettingsProvider
            , Provider<RemoteReceiptTransport> remoteReceiptProvider
            , Provider<GetLocalRoleUseCaseAsync> getLocalRoleUseCaseAsyncProvider
            , Provider<SetLocalRoleUseCaseLaunch> setLocalRoleUseCaseLaunchProvider
            , Provider<DeleteLocalRoleUseCaseLaunch> deleteLocalRoleUseCaseLaunchProvider
            , Provider<GetReceiptCountUseCaseAsync> getReceiptCountUseCaseAsyncProvider
            , Provider<GetChangeReasonsUseCaseAsync> getChangeReasonsUseCaseAsyncProvider
            , Provider<SaveCashSumUseCaseLaunch> saveCashSumUseCaseLaunchProvider
            , Provider<RouteIsOpenUseCaseAsync> routeIsOpenUseCaseAsyncProvider
            , Provider<CloseRouteUseCaseLaunch> closeRouteUseCaseLaunchProvider
            , Provider<RouteInformationUseCaseAsync> routeInformationUseCaseAsyncProvider
            , Provider<SettingsGetDao> settingsGetDaoProvider
            , Provider<ClientGetDao> clientGetDaoProvider
            , Provider<ResourceProvider> resourceProvider
            , Provider<LoginService> loginServiceProvider
            , Provider<FiscalService> fiscalServiceProvider
            , Provider<Preference> preferenceProvider
            , Provider<LocationManagerWrapper> locationManagerWrapperProvider
            , Provider<ReceiptRepository> receiptRepositoryProvider
            , Provider<SearchPhotosInFilesystemUseCase> searchPhotosInFilesystemUseCaseProvider
            , Provider<AddPhotosToTheQueueUseCaseLaunch> addPhotosToTheQueueUseCaseLaunchProvider
            , Provider<GetOrderPaymentUseCaseAsync> getOrderPaymentUseCaseAsyncProvider
            , Provider<GetOrderTotalsUseCaseAsync> getOrderTotalsUseCaseAsyncProvider) {
        // Every field is final and assigned exactly once here. Leaving one out would fail to
        // compile, so the order of these assignments matters only for readability.
        this.module = module;

        this.dataSourceProvider = dataSourceProvider;
        this.deviceInformationProvider = deviceInformationProvider;
        this.retrofitProvider = retrofitProvider;
        this.backgroundSchedulerProvider = backgroundSchedulerProvider;
        this.userCredentialRepositoryProvider = userCredentialRepositoryProvider;
        this.contextProvider = contextProvider;
        this.externalDevicesProvider = externalDevicesProvider;

        this.getCurrentAuthorizedUserUseCaseAsyncProvider = getCurrentAuthorizedUserUseCaseAsyncProvider;
        this.orderStatusUseCaseAsyncProvider = orderStatusUseCaseAsyncProvider;
        this.getIsRoleEnableUseCaseAsyncProvider = getIsRoleEnableUseCaseAsyncProvider;

        this.goodsUseCaseAsyncProvider = goodsUseCaseAsyncProvider;
        this.servicesUseCaseAsyncProvider = servicesUseCaseAsyncProvider;
        this.saveReceiptUseCaseProvider = saveReceiptUseCaseProvider;

        this.getOrderTotalsUseCaseFlowProvider = getOrderTotalsUseCaseFlowProvider;

        this.getEventDescriptionUseCaseFlowProvider = getEventDescriptionUseCaseFlowProvider;
        this.getSyncInfoUseCaseFlowProvider = getSyncInfoUseCaseFlowProvider;
        this.getCountOfNewOrdersUseCaseFlowProvider = getCountOfNewOrdersUseCaseFlowProvider;
        this.getOrderChecklistUseCaseAsyncProvider = getOrderChecklistUseCaseAsyncProvider;
        this.setOrderChecklistUseCaseLaunchProvider = setOrderChecklistUseCaseLaunchProvider;
        this.setEventStatusUseCaseLaunchProvider = setEventStatusUseCaseLaunchProvider;

        this.getClientsUseCaseFlowProvider = getClientsUseCaseFlowProvider;
        this.getClientByClientIdUseCaseAsyncProvider = getClientByClientIdUseCaseAsyncProvider;
        this.getContactsByClientIdUseCaseAsyncProvider = getContactsByClientIdUseCaseAsyncProvider;
        this.getContactByContactIdUseCaseAsyncProvider = getContactByContactIdUseCaseAsyncProvider;
        this.getClientAddressByOrderIdUseCaseAsyncProvider = getClientAddressByOrderIdUseCaseAsyncProvider;
        this.getOrderPaymentUseCaseFlowProvider = getOrderPaymentUseCaseFlowProvider;
        this.setContactUseCaseLaunchProvider = setContactUseCaseLaunchProvider;
        this.getSkuFromEventServiceMaterialsUseCaseFlowProvider = getSkuFromEventServiceMaterialsUseCaseFlowProvider;

        this.getRimUseCaseFlowProvider = getRimUseCaseFlowProvider;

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

        this.settingsGetDaoProvider = settingsGetDaoProvider;
        this.clientGetDaoProvider = clientGetDaoProvider;

        this.resourceProvider = resourceProvider;

        this.loginServiceProvider = loginServiceProvider;
        this.fiscalServiceProvider = fiscalServiceProvider;

        this.preferenceProvider = preferenceProvider;

        this.locationManagerWrapperProvider = locationManagerWrapperProvider;

        this.receiptRepositoryProvider = receiptRepositoryProvider;

        this.searchPhotosInFilesystemUseCaseProvider = searchPhotosInFilesystemUseCaseProvider;
        this.addPhotosToTheQueueUseCaseLaunchProvider = addPhotosToTheQueueUseCaseLaunchProvider;
        this.getOrderPaymentUseCaseAsyncProvider = getOrderPaymentUseCaseAsyncProvider;
        this.getOrderTotalsUseCaseAsyncProvider = getOrderTotalsUseCaseAsyncProvider;
    }

    /**
     * Resolves all dependencies fresh on every call. No result is cached in this class, so two
     * calls give two module invocations, and whether the objects inside are shared depends on how
     * each Provider was bound.
     */
    @Override
    public ViewModelProvider.Factory get() {
        // Java evaluates arguments left to right, so the providers are queried in the listed
        // order, database first and getOrderTotalsUseCaseAsyncProvider last. If, for example, the
        // fourth one (the scheduler) throws, the later providers are never called and no factory
        // is built.
        return getViewModelFactory(module
                , dataSourceProvider.get()
                , deviceInformationProvider.get()
                , retrofitProvider.get()
                , backgroundSchedulerProvider.get()
                , userCredentialRepositoryProvider.get()
                , contextProvider.get()
                , externalDevicesProvider.get()
                , getCurrentAuthorizedUserUseCaseAsyncProvider.get()
                , orderStatusUseCaseAsyncProvider.get()
                , getIsRoleEnableUseCaseAsyncProvider.get()
                , goodsUseCaseAsyncProvider.get()
                , servicesUseCaseAsyncProvider.get()
                , saveReceiptUseCaseProvider.get()
                , getOrderTotalsUseCaseFlowProvider.get()
                , getEventDescriptionUseCaseFlowProvider.get()
                , getSyncInfoUseCaseFlowProvider.get()
                , getCountOfNewOrdersUseCaseFlowProvider.get()
                , getOrderChecklistUseCaseAsyncProvider.get()
                , setOrderChecklistUseCaseLaunchProvider.get()
                , setEventStatusUseCaseLaunchProvider.get()
                , getClientsUseCaseFlowProvider.get()
                , getClientByClientIdUseCaseAsyncProvider.get()
                , getContactsByClientIdUseCaseAsyncProvider.get()
                , getContactByContactIdUseCaseAsyncProvider.get()
                , getClientAddressByOrderIdUseCaseAsyncProvider.get()
                , getOrderPaymentUseCaseFlowProvider.get()
                , setContactUseCaseLaunchProvider.get()
                , getSkuFromEventServiceMaterialsUseCaseFlowProvider.get()
                , getRimUseCaseFlowProvider.get()
                , getReceiptUseCaseAsyncProvider.get()
                , acquiringSettingsProvider.get()
                , remoteReceiptProvider.get()
                , getLocalRoleUseCaseAsyncProvider.get()
                , setLocalRoleUseCaseLaunchProvider.get()
                , deleteLocalRoleUseCaseLaunchProvider.get()
                , getReceiptCountUseCaseAsyncProvider.get()
                , getChangeReasonsUseCaseAsyncProvider.get()
                , saveCashSumUseCaseLaunchProvider.get()
                , routeIsOpenUseCaseAsyncProvider.get()
                , closeRouteUseCaseLaunchProvider.get()
                , routeInformationUseCaseAsyncProvider.get()
                , settingsGetDaoProvider.get()
                , clientGetDaoProvider.get()
                , resourceProvider.get()
                , loginServiceProvider.get()
                , fiscalServiceProvider.get()
                , preferenceProvider.get()
                , locationManagerWrapperProvider.get()
                , receiptRepositoryProvider.get()
                , searchPhotosInFilesystemUseCaseProvider.get()
                , addPhotosToTheQueueUseCaseLaunchProvider.get()
                , getOrderPaymentUseCaseAsyncProvider.get()
                , getOrderTotalsUseCaseAsyncProvider.get());
    }

    /**
     * Static entry point equivalent to the constructor. It adds no checks or caching, so create(m,
     * p1, ...) and a direct constructor call with the same arguments give objects that behave the
     * same way.
     */
    public static ViewModelModule_GetViewModelFactoryFactory create(ViewModelModule module
            , Provider<LandetroExpressDatabase> dataSourceProvider
            , Provider<DeviceInformation> deviceInformationProvider
            , Provider<Retrofit> retrofitProvider
            , Provider<ExecutionScheduler> backgroundSchedulerProvider
            , Provider<UserCredentialRepository> userCredentialRepositoryProvider
            , Provider<Context> contextProvider
            , Provider<ExternalDevicesProvider> externalDevicesProvider
            , Provider<GetCurrentAuthorizedUserUseCaseAsync> getCurrentAuthorizedUserUseCaseAsyncProvider
            , Provider<GetOrderStatusUseCaseAsync> orderStatusUseCaseAsyncProvider
            , Provider<GetIsRoleEnableUseCaseAsync> getIsRoleEnableUseCaseAsyncProvider
            , Provider<GetGoodsUseCaseAsync> goodsUseCaseAsyncProvider
            , Provider<GetServicesUseCaseAsync> servicesUseCaseAsyncProvider
            , Provider<SaveReceiptUseCaseLaunch> saveReceiptUseCaseProvider
            , Provider<GetOrderTotalsUseCaseFlow> getOrderTotalsUseCaseFlowProvider
            , Provider<GetEventDescriptionUseCaseFlow> getEventDescriptionUseCaseFlowProvider
            , Provider<GetSyncInfoUseCaseFlow> getSyncInfoUseCaseFlowProvider
            , Provider<GetCountOfNewOrdersUseCaseFlow> getCountOfNewOrdersUseCaseFlowProvider
            , Provider<GetOrderChecklistUseCaseAsync> getOrderChecklistUseCaseAsyncProvider
            , Provider<SetOrderChecklistUseCaseLaunch> setOrderChecklistUseCaseLaunchProvider
            , Provider<SetEventStatusUseCaseLaunch> setEventStatusUseCaseLaunchProvider
            , Provider<GetClientsUseCaseFlow> getClientsUseCaseFlowProvider
            , Provider<GetClientByClientIdUseCaseAsync> getClientByClientIdUseCaseAsyncProvider
            , Provider<GetContactsByClientIdUseCaseAsync> getContactsByClientIdUseCaseAsyncProvider
            , Provider<GetContactByContactIdUseCaseAsync> getContactByContactIdUseCaseAsyncProvider
            , Provider<GetClientAddressByOrderIdUseCaseAsync> getClientAddressByOrderIdUseCaseAsyncProvider
            , Provider<GetOrderPaymentUseCaseFlow> getOrderPaymentUseCaseFlowProvider
            , Provider<SetContactUseCaseLaunch> setContactUseCaseLaunchProvider
            , Provider<GetSkuFromEventServiceMaterialsUseCaseFlow> getSkuFromEventServiceMaterialsUseCaseFlowProvider
            , Provider<GetRimUseCaseFlow> getRimUseCaseFlowProvider
            , Provider<GetReceiptUseCaseAsync> getReceiptUseCaseAsyncProvider
            , Provider<AcquiringSettingsProvider> acquiringSettingsProvider
            , Provider<RemoteReceiptTransport> remoteReceiptProvider
            , Provider<GetLocalRoleUseCaseAsync> getLocalRoleUseCaseAsyncProvider
            , Provider<SetLocalRoleUseCaseLaunch> setLocalRoleUseCaseLaunchProvider
            , Provider<DeleteLocalRoleUseCaseLaunch> deleteLocalRoleUseCaseLaunchProvider
            , Provider<GetReceiptCountUseCaseAsync> getReceiptCountUseCaseAsyncProvider
            , Provider<GetChangeReasonsUseCaseAsync> getChangeReasonsUseCaseAsyncProvider
            , Provider<SaveCashSumUseCaseLaunch> saveCashSumUseCaseLaunchProvider
            , Provider<RouteIsOpenUseCaseAsync> routeIsOpenUseCaseAsyncProvider
            , Provider<CloseRouteUseCaseLaunch> closeRouteUseCaseLaunchProvider
            , Provider<RouteInformationUseCaseAsync> routeInformationUseCaseAsyncProvider
            , Provider<SettingsGetDao> settingsGetDaoProvider
            , Provider<ClientGetDao> clientGetDaoProvider
            , Provider<ResourceProvider> resourceProvider
            , Provider<LoginService> loginServiceProvider
            , Provider<FiscalService> fiscalServiceProvider
            , Provider<Preference> preferenceProvider
            , Provider<LocationManagerWrapper> locationManagerWrapperProvider
            , Provider<ReceiptRepository> receiptRepositoryProvider
            , Provider<SearchPhotosInFilesystemUseCase> searchPhotosInFilesystemUseCaseProvider
            , Provider<AddPhotosToTheQueueUseCaseLaunch> addPhotosToTheQueueUseCaseLaunchProvider
            , Provider<GetOrderPaymentUseCaseAsync> getOrderPaymentUseCaseAsyncProvider
            , Provider<GetOrderTotalsUseCaseAsync> getOrderTotalsUseCaseAsyncProvider) {
        // Arguments are passed through in parameter order. As in the constructor, a slip between
        // two slots with different type arguments is rejected by the compiler.
        return new ViewModelModule_GetViewModelFactoryFactory(module
                , dataSourceProvider
                , deviceInformationProvider
                , retrofitProvider
                , backgroundSchedulerProvider
                , userCredentialRepositoryProvider
                , contextProvider
                , externalDevicesProvider
                , getCurrentAuthorizedUserUseCaseAsyncProvider
                , orderStatusUseCaseAsyncProvider
                , getIsRoleEnableUseCaseAsyncProvider
                , goodsUseCaseAsyncProvider
                , servicesUseCaseAsyncProvider
                , saveReceiptUseCaseProvider
                , getOrderTotalsUseCaseFlowProvider
                , getEventDescriptionUseCaseFlowProvider
                , getSyncInfoUseCaseFlowProvider
                , getCountOfNewOrdersUseCaseFlowProvider
                , getOrderChecklistUseCaseAsyncProvider
                , setOrderChecklistUseCaseLaunchProvider
                , setEventStatusUseCaseLaunchProvider
                , getClientsUseCaseFlowProvider
                , getClientByClientIdUseCaseAsyncProvider
                , getContactsByClientIdUseCaseAsyncProvider
                , getContactByContactIdUseCaseAsyncProvider
                , getClientAddressByOrderIdUseCaseAsyncProvider
                , getOrderPaymentUseCaseFlowProvider
                , setContactUseCaseLaunchProvider
                , getSkuFromEventServiceMaterialsUseCaseFlowProvider
                , getRimUseCaseFlowProvider
                , getReceiptUseCaseAsyncProvider
                , acquiringSettingsProvider
                , remoteReceiptProvider
                , getLocalRoleUseCaseAsyncProvider
                , setLocalRoleUseCaseLaunchProvider
                , deleteLocalRoleUseCaseLaunchProvider
                , getReceiptCountUseCaseAsyncProvider
                , getChangeReasonsUseCaseAsyncProvider
                , saveCashSumUseCaseLaunchProvider
                , routeIsOpenUseCaseAsyncProvider
                , closeRouteUseCaseLaunchProvider
                , routeInformationUseCaseAsyncProvider
                , settingsGetDaoProvider
                , clientGetDaoProvider
                , resourceProvider
                , loginServiceProvider
                , fiscalServiceProvider
                , preferenceProvider
                , locationManagerWrapperProvider
                , receiptRepositoryProvider
                , searchPhotosInFilesystemUseCaseProvider
                , addPhotosToTheQueueUseCaseLaunchProvider
                , getOrderPaymentUseCaseAsyncProvider
                , getOrderTotalsUseCaseAsyncProvider);
    }

    /**
     * Static, so callers already holding the concrete objects can build the factory without any
     * Provider. get() also goes through here, which keeps a single path to the module method. The
     * instance parameter is the module, and every other parameter is forwarded unchanged in the
     * same position.
     */
    public static ViewModelProvider.Factory getViewModelFactory(ViewModelModule instance
            , LandetroExpressDatabase dataSource
            , DeviceInformation deviceInformation
            , Retrofit retrofit
            , ExecutionScheduler backgroundScheduler
            , UserCredentialRepository userCredentialRepository
            , Context applicationContext
            , ExternalDevicesProvider externalDevicesProvider
            , GetCurrentAuthorizedUserUseCaseAsync getCurrentAuthorizedUserUseCaseAsync
            , GetOrderStatusUseCaseAsync orderStatusUseCaseAsync
            , GetIsRoleEnableUseCaseAsync getIsRoleEnableUseCaseAsync
            , GetGoodsUseCaseAsync goodsUseCaseAsync
            , GetServicesUseCaseAsync servicesUseCaseAsync
            , SaveReceiptUseCaseLaunch saveReceiptUseCaseLaunch
            , GetOrderTotalsUseCaseFlow getOrderTotalsUseCaseFlow
            , GetEventDescriptionUseCaseFlow getEventDescriptionUseCaseFlow
            , GetSyncInfoUseCaseFlow getSyncInfoUseCaseFlow
            , GetCountOfNewOrdersUseCaseFlow getCountOfNewOrdersUseCaseFlow
            , GetOrderChecklistUseCaseAsync getOrderChecklistUseCaseAsync
            , SetOrderChecklistUseCaseLaunch setOrderChecklistUseCaseLaunch
            , SetEventStatusUseCaseLaunch setEventStatusUseCaseLaunch
            , GetClientsUseCaseFlow getClientsUseCaseFlow
            , GetClientByClientIdUseCaseAsync getClientByClientIdUseCaseAsync
            , GetContactsByClientIdUseCaseAsync getContactsByClientIdUseCaseAsync
            , GetContactByContactIdUseCaseAsync getContactByContactIdUseCaseAsync
            , GetClientAddressByOrderIdUseCaseAsync getClientAddressByOrderIdUseCaseAsync
            , GetOrderPaymentUseCaseFlow getOrderPaymentUseCaseFlow
            , SetContactUseCaseLaunch setContactUseCaseLaunch
            , GetSkuFromEventServiceMaterialsUseCaseFlow getSkuFromEventServiceMaterialsUseCaseFlow
            , GetRimUseCaseFlow getRimUseCaseFlow
            , GetReceiptUseCaseAsync getReceiptUseCaseAsync
            , AcquiringSettingsProvider acquiringSettingsProvider
            , RemoteReceiptTransport remoteReceiptTransport
            , GetLocalRoleUseCaseAsync getLocalRoleUseCaseAsync
            , SetLocalRoleUseCaseLaunch setLocalRoleUseCaseLaunch
            , DeleteLocalRoleUseCaseLaunch deleteLocalRoleUseCaseLaunch
            , GetReceiptCountUseCaseAsync getReceiptCountUseCaseAsync
            , GetChangeReasonsUseCaseAsync getChangeReasonsUseCaseAsync
            , SaveCashSumUseCaseLaunch saveCashSumUseCaseLaunch
            , RouteIsOpenUseCaseAsync routeIsOpenUseCaseAsync
            , CloseRouteUseCaseLaunch closeRouteUseCaseLaunch
            , RouteInformationUseCaseAsync routeInformationUseCaseAsync
            , SettingsGetDao settingsGetDao
            , ClientGetDao clientGetDao
            , ResourceProvider resourceProvider
            , LoginService loginService
            , FiscalService fiscalService
            , Preference preference
            , LocationManagerWrapper locationManagerWrapper
            , ReceiptRepository receiptRepository
            , SearchPhotosInFilesystemUseCase searchPhotosInFilesystemUseCase
            , AddPhotosToTheQueueUseCaseLaunch addPhotosToTheQueueUseCaseLaunch
            , GetOrderPaymentUseCaseAsync getOrderPaymentUseCaseAsync
            , GetOrderTotalsUseCaseAsync getOrderTotalsUseCaseAsync) {
        // Preconditions.checkNotNull returns the module's result when it is non-null and otherwise
        // throws a NullPointerException carrying the given message. A module method returning null
        // therefore fails here instead of handing a null factory to the caller. The arguments
        // themselves are not checked and reach the module as they are.
        return Preconditions.checkNotNull(instance.getViewModelFactory(dataSource
                , deviceInformation
                , retrofit
                , backgroundScheduler
                , userCredentialRepository
                , applicationContext
                , externalDevicesProvider
                , getCurrentAuthorizedUserUseCaseAsync
                , orderStatusUseCaseAsync
                , getIsRoleEnableUseCaseAsync
                , goodsUseCaseAsync
                , servicesUseCaseAsync
                , saveReceiptUseCaseLaunch
                , getOrderTotalsUseCaseFlow
                , getEventDescriptionUseCaseFlow
                , getSyncInfoUseCaseFlow
                , getCountOfNewOrdersUseCaseFlow
                , getOrderChecklistUseCaseAsync
                , setOrderChecklistUseCaseLaunch
                , setEventStatusUseCaseLaunch
                , getClientsUseCaseFlow
                , getClientByClientIdUseCaseAsync
                , getContactsByClientIdUseCaseAsync
                , getContactByContactIdUseCaseAsync
                , getClientAddressByOrderIdUseCaseAsync
                , getOrderPaymentUseCaseFlow
                , setContactUseCaseLaunch
                , getSkuFromEventServiceMaterialsUseCaseFlow
                , getRimUseCaseFlow
                , getReceiptUseCaseAsync
                , acquiringSettingsProvider
                , remoteReceiptTransport
                , getLocalRoleUseCaseAsync
                , setLocalRoleUseCaseLaunch
                , deleteLocalRoleUseCaseLaunch
                , getReceiptCountUseCaseAsync
                , getChangeReasonsUseCaseAsync
                , saveCashSumUseCaseLaunch
                , routeIsOpenUseCaseAsync
                , closeRouteUseCaseLaunch
                , routeInformationUseCaseAsync
                , settingsGetDao
                , clientGetDao
                , resourceProvider
                , loginService
                , fiscalService
                , preference
                , locationManagerWrapper
                , receiptRepository
                , searchPhotosInFilesystemUseCase
                , addPhotosToTheQueueUseCaseLaunch
                , getOrderPaymentUseCaseAsync
                , getOrderTotalsUseCaseAsync), "Cannot return null from a non-@Nullable @Provides method");
    }
}
