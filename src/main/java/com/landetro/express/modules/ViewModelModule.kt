/*
 * Supplies view-model construction to a Dagger graph through two provider methods: one wires a
 * long list of dependencies into a single ViewModelProvider.Factory, the other builds a
 * ReceiptViewModel from data-access objects on the database. Dagger resolves every parameter of
 * both methods from the component's other bindings, calls the method, and hands the result to
 * whoever injects the return type. Neither method carries a scope annotation, so each injection
 * request runs the method again and yields a fresh object rather than a shared instance.
 */
package com.landetro.express.modules

import android.content.Context

import androidx.lifecycle.ViewModelProvider

import com.landetro.express.abstractions.provider.AcquiringSettingsProvider
import com.landetro.express.abstractions.provider.ExternalDevicesProvider
import com.landetro.express.abstractions.utils.DeviceInformation
import com.landetro.express.database.LandetroExpressDatabase
import com.landetro.express.remote.transport.RemoteReceiptTransport
import com.landetro.express.usecases.executor.ExecutionScheduler
import com.landetro.express.usecases.gateways.UserCredentialRepository
import com.landetro.express.usecases.interactor.client.GetClientAddressByOrderIdUseCaseAsync
import com.landetro.express.usecases.interactor.client.GetClientByClientIdUseCaseAsync
import com.landetro.express.usecases.interactor.client.GetClientsUseCaseChannel
import com.landetro.express.usecases.interactor.client.GetContactByContactIdUseCaseAsync
import com.landetro.express.usecases.interactor.client.GetContactsByClientIdUseCaseAsync
import com.landetro.express.usecases.interactor.client.SetContactUseCaseLaunch
import com.landetro.express.usecases.interactor.nomenclature.GetChangeReasonsUseCaseAsync
import com.landetro.express.usecases.interactor.nomenclature.GetGoodsUseCaseAsync
import com.landetro.express.usecases.interactor.nomenclature.GetRimUseCaseChannel
import com.landetro.express.usecases.interactor.nomenclature.GetServicesUseCaseAsync
import com.landetro.express.usecases.interactor.nomenclature.GetSkuFromEventServiceMaterialsUseCaseChannel
import com.landetro.express.usecases.interactor.order.GetCountOfNewOrdersUseCaseChannel
import com.landetro.express.usecases.interactor.order.GetEventDescriptionUseCaseChannel
import com.landetro.express.usecases.interactor.order.GetOrderChecklistUseCaseAsync
import com.landetro.express.usecases.interactor.order.GetOrderPaymentUseCaseChannel
import com.landetro.express.usecases.interactor.order.GetOrderStatusUseCaseAsync
import com.landetro.express.usecases.interactor.order.GetOrderTotalsUseCaseChannel
import com.landetro.express.usecases.interactor.order.SetEventStatusUseCaseLaunch
import com.landetro.express.usecases.interactor.order.SetOrderChecklistUseCaseLaunch
import com.landetro.express.usecases.interactor.receipt.GetReceiptCountUseCaseAsync
import com.landetro.express.usecases.interactor.receipt.GetReceiptUseCaseAsync
import com.landetro.express.usecases.interactor.receipt.SaveReceiptUseCaseLaunch
import com.landetro.express.usecases.interactor.role.DeleteLocalRoleUseCaseLaunch
import com.landetro.express.usecases.interactor.role.GetIsRoleEnableUseCaseAsync
import com.landetro.express.usecases.interactor.role.GetLocalRoleUseCaseAsync
import com.landetro.express.usecases.interactor.role.SetLocalRoleUseCaseLaunch
import com.landetro.express.usecases.interactor.route.CloseRouteUseCaseLaunch
import com.landetro.express.usecases.interactor.route.RouteInformationUseCaseAsync
import com.landetro.express.usecases.interactor.route.RouteIsOpenUseCaseAsync
import com.landetro.express.usecases.interactor.route.SaveCashSumUseCaseLaunch
import com.landetro.express.usecases.interactor.sync.GetSyncInfoUseCaseChannel
import com.landetro.express.usecases.interactor.user.GetCurrentAuthorizedUserUseCaseAsync
import com.landetro.express.viewmodel.old.ReceiptViewModel
import com.landetro.express.viewmodel.old.ViewModelFactory

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

/**
 * Listing the six modules in includes means any component that installs this module also gets all
 * of their bindings, without naming them itself. If one of them is removed here, every component
 * relying on this module alone must add it directly, or any parameter below that only it can
 * satisfy fails the graph at compile time.
 */
@Module(includes = [DatabaseModule::class, ApplicationModule::class, NetworkModule::class, InformationModule::class, ProviderModule::class, UseCaseModule::class])
class ViewModelModule {

    /**
     * Dagger keys this binding by the declared return type, ViewModelProvider.Factory, and ignores
     * the method name, so injection sites must ask for the interface, not ViewModelFactory. The
     * parameters are passed to the ViewModelFactory constructor by position, in the same order as
     * they are declared here. Adding, removing or reordering a dependency therefore means changing
     * both this parameter list and the argument list, and keeping them aligned with the
     * constructor's own order. Because each parameter type appears once, a misplaced argument
     * would surface as a type mismatch when compiling rather than as a silent swap. Every
     * parameter must have exactly one binding in the component, or the graph will not compile. The
     * method has no scope annotation, so every injection site that asks for the factory gets a new
     * ViewModelFactory holding the same injected dependencies, and whatever lifetime those
     * dependencies have comes from their own bindings, not from this method.
     */
    @Provides fun getViewModelFactory(dataSource: LandetroExpressDatabase,
                                      deviceInformation: DeviceInformation,
                                      retrofit: Retrofit,
                                      backgroundScheduler: ExecutionScheduler,
                                      userCredentialRepository: UserCredentialRepository,
                                      context: Context,
                                      externalDevicesProvider: ExternalDevicesProvider,
                                      getCurrentAuthorizedUserUseCaseAsync: GetCurrentAuthorizedUserUseCaseAsync,
                                      orderStatusUseCaseAsync: GetOrderStatusUseCaseAsync,
                                      getIsRoleEnableUseCaseAsync: GetIsRoleEnableUseCaseAsync,
                                      goodsUseCaseAsync: GetGoodsUseCaseAsync,
                                      servicesUseCaseAsync: GetServicesUseCaseAsync,
                                      saveReceiptUseCase: SaveReceiptUseCaseLaunch,
                                      getOrderTotalsUseCaseChannel: GetOrderTotalsUseCaseChannel,
                                      getEventDescriptionUseCaseChannel: GetEventDescriptionUseCaseChannel,
                                      getSyncInfoUseCaseChannel: GetSyncInfoUseCaseChannel,
                                      getCountOfNewOrdersUseCaseChannel: GetCountOfNewOrdersUseCaseChannel,
                                      getOrderChecklistUseCaseAsync: GetOrderChecklistUseCaseAsync,
                                      setOrderChecklistUseCaseLaunch: SetOrderChecklistUseCaseLaunch,
                                      setEventStatusUseCaseLaunch: SetEventStatusUseCaseLaunch,
                                      getClientsUseCaseChannel: GetClientsUseCaseChannel,
                                      getClientByClientIdUseCaseAsync: GetClientByClientIdUseCaseAsync,
                                      getContactsByClientIdUseCaseAsync: GetContactsByClientIdUseCaseAsync,
                                      getContactByContactIdUseCaseAsync: GetContactByContactIdUseCaseAsync,
                                      getClientAddressByOrderIdUseCaseAsync: GetClientAddressByOrderIdUseCaseAsync,
                                      getOrderPaymentUseCaseChannel: GetOrderPaymentUseCaseChannel,
                                      setContactUseCaseLaunch: SetContactUseCaseLaunch,
                                      getSkuFromEventServiceMaterialsUseCaseChannel: GetSkuFromEventServiceMaterialsUseCaseChannel,
                                      getRimUseCaseChannel: GetRimUseCaseChannel,
                                      getReceiptUseCaseAsync: GetReceiptUseCaseAsync,
                                      acquiringSettingsProvider: AcquiringSettingsProvider,
                                      remoteReceipt: RemoteReceiptTransport,
                                      getLocalRoleUseCaseAsync: GetLocalRoleUseCaseAsync,
                                      setLocalRoleUseCaseLaunch: SetLocalRoleUseCaseLaunch,
                                      deleteLocalRoleUseCaseLaunch: DeleteLocalRoleUseCaseLaunch,
                                      getReceiptCountUseCaseAsync: GetReceiptCountUseCaseAsync,
                                      getChangeReasonsUseCaseAsync: GetChangeReasonsUseCaseAsync,
                                      saveCashSumUseCaseLaunch: SaveCashSumUseCaseLaunch,
                                      routeIsOpenUseCaseAsync: RouteIsOpenUseCaseAsync,
                                      closeRouteUseCaseLaunch: CloseRouteUseCaseLaunch,
                                      routeInformationUseCaseAsync: RouteInformationUseCaseAsync): ViewModelProvider.Factory =
            ViewModelFactory(dataSource, deviceInformation, retrofit, backgroundScheduler, userCredentialRepository, context, externalDevicesProvider, getCurrentAuthorizedUserUseCaseAsync, orderStatusUseCaseAsync, getIsRoleEnableUseCaseAsync, goodsUseCaseAsync, servicesUseCaseAsync, saveReceiptUseCase, getOrderTotalsUseCaseChannel, getEventDescriptionUseCaseChannel, getSyncInfoUseCaseChannel, getCountOfNewOrdersUseCaseChannel, getOrderChecklistUseCaseAsync, setOrderChecklistUseCaseLaunch, setEventStatusUseCaseLaunch, getClientsUseCaseChannel, getClientByClientIdUseCaseAsync, getContactsByClientIdUseCaseAsync, getContactByContactIdUseCaseAsync, getClientAddressByOrderIdUseCaseAsync, getOrderPaymentUseCaseChannel, setContactUseCaseLaunch, getSkuFromEventServiceMaterialsUseCaseChannel, getRimUseCaseChannel, getReceiptUseCaseAsync, acquiringSettingsProvider, remoteReceipt, getLocalRoleUseCaseAsync, setLocalRoleUseCaseLaunch, deleteLocalRoleUseCaseLaunch, getReceiptCountUseCaseAsync, getChangeReasonsUseCaseAsync, saveCashSumUseCaseLaunch, routeIsOpenUseCaseAsync, closeRouteUseCaseLaunch, routeInformationUseCaseAsync)

    /**
     * Produces ReceiptViewModel by calling its constructor directly, rather than going through a
     * ViewModelProvider, so the instance lives exactly as long as whatever receives the injection.
     * The getReceiptViewModule name has no effect on the binding, which Dagger keys only by the
     * ReceiptViewModel return type. The method takes the whole database but passes along only the
     * three data-access objects it reads from it, in the constructor's order: event service
     * materials, receipts, then orders, followed by deviceInformation. Those three accessors are
     * called again on every provision, since nothing here caches their results, and the DAOs share
     * that one database instance. If ReceiptViewModel gains another dependency, it must be added
     * both as a parameter here and at the matching position in this constructor call. A second
     * binding for ReceiptViewModel anywhere in the graph would make Dagger report a duplicate
     * binding.
     */
    @Provides fun getReceiptViewModule(
            dataSource: LandetroExpressDatabase,
            deviceInformation: DeviceInformation): ReceiptViewModel =
            ReceiptViewModel(
                    dataSource.getEventServiceMaterialsDao(),
                    dataSource.receiptDataAccess(),
                    dataSource.getOrderDao(),
                    deviceInformation)

}
