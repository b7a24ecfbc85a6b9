/*
 * Supplies the Dagger bindings through which screens obtain their view-model objects. It exposes a
 * ViewModelProvider.Factory built from database, network, device, preference and use-case
 * dependencies, and a receipt view model built straight from database access objects. The module
 * pulls in the other modules, so one component that installs this module can resolve every
 * parameter these methods ask for. Neither method carries a scope annotation, so Dagger calls it
 * again for each injection request. Both methods only gather arguments and construct an object;
 * all behaviour lives in the classes they construct.
 */
package com.landetro.express.di.modules

import android.content.Context

import androidx.lifecycle.ViewModelProvider

import com.landetro.express.ViewModelFactory
import com.landetro.express.abstractions.AcquiringSettingsProvider
import com.landetro.express.abstractions.DeviceInformation
import com.landetro.express.abstractions.ExternalDevicesProvider
import com.landetro.express.abstractions.Preference
import com.landetro.express.database.LandetroExpressDatabase
import com.landetro.express.database.dao.get.ClientGetDao
import com.landetro.express.database.dao.get.SettingsGetDao
import com.landetro.express.remote.abstractions.RemoteReceiptTransport
import com.landetro.express.remote.service.FiscalService
import com.landetro.express.remote.service.LoginService
import com.landetro.express.ui.receipt.old.ReceiptViewModel
import com.landetro.express.usecases.executor.ExecutionScheduler
import com.landetro.express.usecases.gateways.ReceiptRepository
import com.landetro.express.usecases.gateways.UserCredentialRepository
import com.landetro.express.usecases.interactor.client.GetClientAddressByOrderIdUseCaseAsync
import com.landetro.express.usecases.interactor.client.GetClientByClientIdUseCaseAsync
import com.landetro.express.usecases.interactor.client.GetClientsUseCaseFlow
import com.landetro.express.usecases.interactor.client.GetContactByContactIdUseCaseAsync
import com.landetro.express.usecases.interactor.client.GetContactsByClientIdUseCaseAsync
import com.landetro.express.usecases.interactor.client.SetContactUseCaseLaunch
import com.landetro.express.usecases.interactor.filesystem.AddPhotosToTheQueueUseCaseLaunch
import com.landetro.express.usecases.interactor.filesystem.SearchPhotosInFilesystemUseCase
import com.landetro.express.usecases.interactor.nomenclature.GetChangeReasonsUseCaseAsync
import com.landetro.express.usecases.interactor.nomenclature.GetGoodsUseCaseAsync
import com.landetro.express.usecases.interactor.nomenclature.GetRimUseCaseFlow
import com.landetro.express.usecases.interactor.nomenclature.GetServicesUseCaseAsync
import com.landetro.express.usecases.interactor.nomenclature.GetSkuFromEventServiceMaterialsUseCaseFlow
import com.landetro.express.usecases.interactor.order.GetCountOfNewOrdersUseCaseFlow
import com.landetro.express.usecases.interactor.order.GetEventDescriptionUseCaseFlow
import com.landetro.express.usecases.interactor.order.GetOrderChecklistUseCaseAsync
import com.landetro.express.usecases.interactor.order.GetOrderPaymentUseCaseAsync
import com.landetro.express.usecases.interactor.order.GetOrderPaymentUseCaseFlow
import com.landetro.express.usecases.interactor.order.GetOrderStatusUseCaseAsync
import com.landetro.express.usecases.interactor.order.GetOrderTotalsUseCaseAsync
import com.landetro.express.usecases.interactor.order.GetOrderTotalsUseCaseFlow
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
import com.landetro.express.usecases.interactor.sync.GetSyncInfoUseCaseFlow
import com.landetro.express.usecases.interactor.user.GetCurrentAuthorizedUserUseCaseAsync
import com.landetro.express.wrappers.LocationManagerWrapper
import com.landetro.express.wrappers.ResourceProvider

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

/**
 * Including these modules merges their bindings into any component that installs this one. Every
 * parameter type in the methods below must be bound somewhere in that merged graph, or Dagger
 * fails at compile time with a missing-binding error. A type bound by two of these modules at once
 * is also a compile-time error, so adding a module here means checking it does not re-provide
 * something the others already bind.
 */
@Module(includes = [DatabaseModule::class, ApplicationModule::class, NetworkModule::class, InformationModule::class,
    ProviderModule::class, UseCaseModule::class, ResourceProviderModule::class, RepositoryModule::class])
/**
 * The class has no fields and a no-argument constructor, so Dagger can create its own instance to
 * call the non-static provider methods on.
 */
class ViewModelModule {

    /**
     * Exposes the factory under the ViewModelProvider.Factory interface, so injection points must
     * ask for that type; a request for ViewModelFactory itself finds no binding here. Dagger fills
     * each of the parameters from the included modules at each call. Adding a dependency to the
     * factory means adding a parameter here, passing it on below and making sure some included
     * module binds its type. With no scope, two injections of the factory receive two separate
     * instances, each holding whatever instances Dagger supplied for those requests.
     */
    @Provides
    fun getViewModelFactory(dataSource: LandetroExpressDatabase,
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
                            getOrderTotalsUseCaseFlow: GetOrderTotalsUseCaseFlow,
                            getEventDescriptionUseCaseFlow: GetEventDescriptionUseCaseFlow,
                            getSyncInfoUseCaseFlow: GetSyncInfoUseCaseFlow,
                            getCountOfNewOrdersUseCaseFlow: GetCountOfNewOrdersUseCaseFlow,
                            getOrderChecklistUseCaseAsync: GetOrderChecklistUseCaseAsync,
                            setOrderChecklistUseCaseLaunch: SetOrderChecklistUseCaseLaunch,
                            setEventStatusUseCaseLaunch: SetEventStatusUseCaseLaunch,
                            getClientsUseCaseFlow: GetClientsUseCaseFlow,
                            getClientByClientIdUseCaseAsync: GetClientByClientIdUseCaseAsync,
                            getContactsByClientIdUseCaseAsync: GetContactsByClientIdUseCaseAsync,
                            getContactByContactIdUseCaseAsync: GetContactByContactIdUseCaseAsync,
                            getClientAddressByOrderIdUseCaseAsync: GetClientAddressByOrderIdUseCaseAsync,
                            getOrderPaymentUseCaseFlow: GetOrderPaymentUseCaseFlow,
                            setContactUseCaseLaunch: SetContactUseCaseLaunch,
                            getSkuFromEventServiceMaterialsUseCaseFlow: GetSkuFromEventServiceMaterialsUseCaseFlow,
                            getRimUseCaseFlow: GetRimUseCaseFlow,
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
                            routeInformationUseCaseAsync: RouteInformationUseCaseAsync,
                            settingsGetDao: SettingsGetDao,
                            clientGetDao: ClientGetDao,
                            resourceProvider: ResourceProvider,
                            loginService: LoginService,
                            fiscalService: FiscalService,
                            preference: Preference,
                            locationManagerWrapper: LocationManagerWrapper,
                            receiptRepository: ReceiptRepository,
                            searchPhotosInFilesystemUseCase: SearchPhotosInFilesystemUseCase,
                            addPhotosToTheQueueUseCaseLaunch: AddPhotosToTheQueueUseCaseLaunch,
                            getOrderPaymentUseCaseAsync: GetOrderPaymentUseCaseAsync,
                            getOrderTotalsUseCaseAsync: GetOrderTotalsUseCaseAsync): ViewModelProvider.Factory {
        // Arguments are passed by position, so their order must match the ViewModelFactory
        // constructor's parameter order exactly. Kotlin checks the types, so swapping two
        // arguments of different types fails to compile; swapping two arguments of the same type
        // would compile and silently cross the wiring. Nothing is transformed on the way, so each
        // dependency reaches the factory as Dagger supplied it.
        return ViewModelFactory(
            dataSource,
            deviceInformation,
            retrofit,
            backgroundScheduler,
            userCredentialRepository,
            context,
            externalDevicesProvider,
            getCurrentAuthorizedUserUseCaseAsync,
            orderStatusUseCaseAsync,
            getIsRoleEnableUseCaseAsync,
            goodsUseCaseAsync,
            servicesUseCaseAsync,
            saveReceiptUseCase,
            getOrderTotalsUseCaseFlow,
            getEventDescriptionUseCaseFlow,
            getSyncInfoUseCaseFlow,
            getCountOfNewOrdersUseCaseFlow,
            getOrderChecklistUseCaseAsync,
            setOrderChecklistUseCaseLaunch,
            setEventStatusUseCaseLaunch,
            getClientsUseCaseFlow,
            getClientByClientIdUseCaseAsync,
            getContactsByClientIdUseCaseAsync,
            getContactByContactIdUseCaseAsync,
            getClientAddressByOrderIdUseCaseAsync,
            getOrderPaymentUseCaseFlow,
            setContactUseCaseLaunch,
            getSkuFromEventServiceMaterialsUseCaseFlow,
            getRimUseCaseFlow,
            getReceiptUseCaseAsync,
            acquiringSettingsProvider,
            remoteReceipt,
            getLocalRoleUseCaseAsync,
            setLocalRoleUseCaseLaunch,
            deleteLocalRoleUseCaseLaunch,
            getReceiptCountUseCaseAsync,
            getChangeReasonsUseCaseAsync,
            saveCashSumUseCaseLaunch,
            routeIsOpenUseCaseAsync,
            closeRouteUseCaseLaunch,
            routeInformationUseCaseAsync,
            settingsGetDao,
            clientGetDao,
            resourceProvider,
            loginService,
            fiscalService,
            preference,
            locationManagerWrapper,
            receiptRepository,
            searchPhotosInFilesystemUseCase,
            addPhotosToTheQueueUseCaseLaunch,
            getOrderPaymentUseCaseAsync,
            getOrderTotalsUseCaseAsync
        )
    }

    /**
     * Builds ReceiptViewModel directly instead of routing it through the factory above. Only the
     * database and the device information are requested, and the narrower data-access objects the
     * view model needs are taken from the database inside the method. Being unscoped, each
     * injection of ReceiptViewModel gets a fresh instance built from that database object.
     */
    @Provides
    fun getReceiptViewModule(dataSource: LandetroExpressDatabase,
                             deviceInformation: DeviceInformation): ReceiptViewModel{
        // Three of the arguments come from the same database object: two are read as properties
        // and one comes from calling receiptDataAccess(). The fourth argument is the injected
        // device information. Argument order must match the ReceiptViewModel constructor.
        return ReceiptViewModel(dataSource.eventServiceMaterialsDao,dataSource.receiptDataAccess( ), dataSource.orderDao, deviceInformation )
    }

}
