/*
 * Builds every screen's view model for an Android ViewModelProvider and wires each one to the
 * database, network, device and use-case objects it needs. All dependencies arrive through the
 * constructor and stay referenced for the factory's lifetime. create tests the requested class
 * against each known view model in turn and constructs a new instance from a different mix of
 * those dependencies. Some branches pass the injected objects straight through, while others build
 * new repositories, UserCredentialRepositoryImpl instances or package-local ReceiptViewModel
 * helpers on every call. A request for a class that matches no branch ends in an exception.
 */
package com.landetro.express.viewmodel.old

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.landetro.express.abstractions.provider.AcquiringSettingsProvider
import com.landetro.express.abstractions.provider.ExternalDevicesProvider
import com.landetro.express.abstractions.utils.DeviceInformation
import com.landetro.express.database.LandetroExpressDatabase
import com.landetro.express.remote.transport.RemoteReceiptTransport
import com.landetro.express.repository.UserCredentialRepositoryImpl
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
import com.landetro.express.viewmodel.AdjustmentViewModel
import com.landetro.express.viewmodel.AuthorizationViewModel
import com.landetro.express.viewmodel.CashRegisterSettingsViewModel
import com.landetro.express.viewmodel.ClientViewModel
import com.landetro.express.viewmodel.ClientsViewModel
import com.landetro.express.viewmodel.ContactViewModel
import com.landetro.express.viewmodel.EventViewModel
import com.landetro.express.viewmodel.ExternalDevicesViewModel
import com.landetro.express.viewmodel.NomenclatureViewModel
import com.landetro.express.viewmodel.OrderChecklistViewModel
import com.landetro.express.viewmodel.OrderListItemViewModel
import com.landetro.express.viewmodel.OrdersViewModel
import com.landetro.express.viewmodel.PaymentViewModel
import com.landetro.express.viewmodel.ShiftInfoViewModel

import retrofit2.Retrofit

/**
 * The factory holds references only: it caches no view model and creates nothing lazily, so each
 * injected use case or provider is the same instance in every view model that receives it. For
 * example, getIsRoleEnableUseCaseAsync goes to eight different view models. The injected
 * userCredentialRepository reaches only OrdersViewModel and the viewmodel-package
 * ReceiptViewModel. The other branches that take a credential repository build a new
 * UserCredentialRepositoryImpl from context instead.
 */
class ViewModelFactory(
    private val dataSource: LandetroExpressDatabase,
    private val deviceInformation: DeviceInformation,
    private val retrofit: Retrofit,
    private val backgroundScheduler: ExecutionScheduler,
    private val userCredentialRepository: UserCredentialRepository,
    private val context: Context,
    private val externalDevicesProvider: ExternalDevicesProvider,
    private val getCurrentAuthorizedUserUseCaseAsync: GetCurrentAuthorizedUserUseCaseAsync,
    private val orderStatusUseCaseAsync: GetOrderStatusUseCaseAsync,
    private val getIsRoleEnableUseCaseAsync: GetIsRoleEnableUseCaseAsync,
    private val goodsUseCaseAsync: GetGoodsUseCaseAsync,
    private val servicesUseCaseAsync: GetServicesUseCaseAsync,
    private val saveReceiptUseCaseLaunch: SaveReceiptUseCaseLaunch,
    private val orderTotalsUseCaseChannel: GetOrderTotalsUseCaseChannel,
    private val getEventDescriptionUseCaseChannel: GetEventDescriptionUseCaseChannel,
    private val getSyncInfoUseCaseChannel: GetSyncInfoUseCaseChannel,
    private val getCountOfNewOrdersUseCaseChannel: GetCountOfNewOrdersUseCaseChannel,
    private val getOrderChecklistUseCaseAsync: GetOrderChecklistUseCaseAsync,
    private val setOrderChecklistUseCaseLaunch: SetOrderChecklistUseCaseLaunch,
    private val setOrderStatusUseCaseLaunch: SetEventStatusUseCaseLaunch,
    private val getClientsUseCaseChannel: GetClientsUseCaseChannel,
    private val getClientByClientIdUseCaseAsync: GetClientByClientIdUseCaseAsync,
    private val getContactsByClientIdUseCaseAsync: GetContactsByClientIdUseCaseAsync,
    private val getContactByContactIdUseCaseAsync: GetContactByContactIdUseCaseAsync,
    private val getClientAddressByOrderIdUseCaseAsync: GetClientAddressByOrderIdUseCaseAsync,
    private val getOrderPaymentUseCaseChannel: GetOrderPaymentUseCaseChannel,
    private val setContactUseCaseLaunch: SetContactUseCaseLaunch,
    private val getSkuFromEventServiceMaterialsUseCaseChannel: GetSkuFromEventServiceMaterialsUseCaseChannel,
    private val getRimUseCaseChannel: GetRimUseCaseChannel,
    private val getReceiptUseCaseAsync: GetReceiptUseCaseAsync,
    private val acquiringSettingsProvider: AcquiringSettingsProvider,
    private val remoteReceipt: RemoteReceiptTransport,
    private val getLocalRoleUseCaseAsync: GetLocalRoleUseCaseAsync,
    private val setLocalRoleUseCaseLaunch: SetLocalRoleUseCaseLaunch,
    private val deleteLocalRoleUseCaseLaunch: DeleteLocalRoleUseCaseLaunch,
    private val getReceiptCountUseCaseAsync: GetReceiptCountUseCaseAsync,
    private val getChangeReasonsUseCaseAsync: GetChangeReasonsUseCaseAsync,
    private val saveCashSumUseCaseLaunch: SaveCashSumUseCaseLaunch,
    private val routeIsOpenUseCaseAsync: RouteIsOpenUseCaseAsync,
    private val closeRouteUseCaseLaunch: CloseRouteUseCaseLaunch,
    private val routeInformationUseCaseAsync: RouteInformationUseCaseAsync
    ) : ViewModelProvider.Factory {

    // The suppression is needed because generics are erased, so the cast to T cannot be checked at
    // runtime. It holds only because each branch constructs the class named in its own
    // isAssignableFrom test, which that test has shown to be assignable to modelClass.
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A when without a subject checks its conditions from top to bottom and takes the first
        // true one. isAssignableFrom(X) is true when modelClass is X itself or a superclass or
        // interface of X. A request for an exact view model class therefore hits its own branch. A
        // request for a broader type is different: asking for ViewModel::class.java would satisfy
        // the first test and return an AuthorizationViewModel. Branch order only matters when the
        // requested class is a supertype of more than one listed class.
        return when {
            // A new UserCredentialRepositoryImpl and a new UserRepository over
            // dataSource.userDaoGetQueries are made for each request. The shared
            // userCredentialRepository is not used here.
            modelClass.isAssignableFrom(AuthorizationViewModel::class.java) ->
                AuthorizationViewModel(
                    UserCredentialRepositoryImpl(context),
                    deleteLocalRoleUseCaseLaunch,
                    com.landetro.express.database.repository.UserRepository(dataSource.userDaoGetQueries),
                    context
                ) as T

            // Unqualified OrderViewModel, OrderListViewModel, GoodsAndServicesViewModel,
            // AddOrEditItemViewModel and ReceiptViewModel are not imported, so they resolve to
            // classes in this package. The inline ReceiptViewModel is constructed directly for
            // this instance only. It is a different class from
            // com.landetro.express.viewmodel.ReceiptViewModel returned further down.
            modelClass.isAssignableFrom(OrderViewModel::class.java) ->
                OrderViewModel(
                    dataSource.orderDao,
                    dataSource.enumsDao,
                    UserCredentialRepositoryImpl(context),
                    dataSource.userDao,
                    dataSource.eventServiceMaterialsDao,
                    deviceInformation,
                    retrofit,
                    ReceiptViewModel(
                        dataSource.eventServiceMaterialsDao,
                        dataSource.receiptDataAccess(),
                        dataSource.orderDao,
                        deviceInformation
                    )
                ) as T

            // Must stay distinct from the branch for
            // com.landetro.express.viewmodel.OrderListViewModel below: the simple names match, but
            // the classes and their constructors differ. This one receives a new ReceiptViewModel
            // of its own, not the one built for OrderViewModel.
            modelClass.isAssignableFrom(OrderListViewModel::class.java) ->
                OrderListViewModel(
                    dataSource.orderListDao,
                    dataSource.orderDao,
                    dataSource.enumsDao,
                    UserCredentialRepositoryImpl(context),
                    dataSource.userDao,
                    dataSource.eventServiceMaterialsDao,
                    deviceInformation,
                    retrofit,
                    ReceiptViewModel(
                        dataSource.eventServiceMaterialsDao,
                        dataSource.receiptDataAccess(),
                        dataSource.orderDao,
                        deviceInformation
                    ),
                    goodsUseCaseAsync,
                    servicesUseCaseAsync,
                    getEventDescriptionUseCaseChannel,
                    getIsRoleEnableUseCaseAsync,
                    setOrderStatusUseCaseLaunch
                ) as T

            // Refers to the class in this package, and it needs only the event service materials
            // DAO.
            modelClass.isAssignableFrom(GoodsAndServicesViewModel::class.java) ->
                GoodsAndServicesViewModel(
                    dataSource.eventServiceMaterialsDao
                ) as T

            // The argument list matches the package-local OrderListViewModel branch above exactly,
            // including a freshly built ReceiptViewModel of its own. The two lists are separate
            // code, so a change to one constructor is not carried over to the other.
            modelClass.isAssignableFrom(AddOrEditItemViewModel::class.java) ->
                AddOrEditItemViewModel(
                    dataSource.orderListDao,
                    dataSource.orderDao,
                    dataSource.enumsDao,
                    UserCredentialRepositoryImpl(context),
                    dataSource.userDao,
                    dataSource.eventServiceMaterialsDao,
                    deviceInformation,
                    retrofit,
                    ReceiptViewModel(
                        dataSource.eventServiceMaterialsDao,
                        dataSource.receiptDataAccess(),
                        dataSource.orderDao,
                        deviceInformation
                    ),
                    goodsUseCaseAsync,
                    servicesUseCaseAsync,
                    getEventDescriptionUseCaseChannel,
                    getIsRoleEnableUseCaseAsync,
                    setOrderStatusUseCaseLaunch
                ) as T

            // Each call builds a new OrderRepository over orderGetQueries and orderSetDao and a
            // new UserRepository. It also passes the shared background scheduler, credential
            // repository, device objects and the sync, new-order-count, role and route-open use
            // cases.
            modelClass.isAssignableFrom(OrdersViewModel::class.java) ->
                OrdersViewModel(
                    backgroundScheduler,
                    com.landetro.express.database.repository.OrderRepository(
                        dataSource.orderGetQueries,
                        dataSource.orderSetDao
                    ),
                    com.landetro.express.database.repository.UserRepository(dataSource.userDaoGetQueries),
                    userCredentialRepository,
                    deviceInformation,
                    externalDevicesProvider,
                    context,
                    getSyncInfoUseCaseChannel,
                    getCountOfNewOrdersUseCaseChannel,
                    getIsRoleEnableUseCaseAsync,
                    routeIsOpenUseCaseAsync
                ) as T

            // Reads event descriptions and receipt counts, writes event status through
            // setOrderStatusUseCaseLaunch, and checks roles, with context passed alongside.
            modelClass.isAssignableFrom(EventViewModel::class.java) ->
                EventViewModel(
                    getEventDescriptionUseCaseChannel,
                    setOrderStatusUseCaseLaunch,
                    getReceiptCountUseCaseAsync,
                    getIsRoleEnableUseCaseAsync,
                    context
                ) as T

            // The qualified name is required because the unqualified OrderListViewModel in this
            // file resolves to the package-local class. This version receives only the background
            // scheduler and a new OrderRepository, with none of the DAOs or use cases of the other
            // one.
            modelClass.isAssignableFrom(com.landetro.express.viewmodel.OrderListViewModel::class.java) ->
                com.landetro.express.viewmodel.OrderListViewModel(
                    backgroundScheduler,
                    com.landetro.express.database.repository.OrderRepository(
                        dataSource.orderGetQueries,
                        dataSource.orderSetDao
                    ),
                ) as T

            // Receives both getLocalRoleUseCaseAsync and setLocalRoleUseCaseLaunch, so this view
            // model can read and write the local role. It also gets the current authorized user
            // and the external devices provider.
            modelClass.isAssignableFrom(ExternalDevicesViewModel::class.java) ->
                ExternalDevicesViewModel(
                    externalDevicesProvider,
                    getCurrentAuthorizedUserUseCaseAsync,
                    deviceInformation,
                    context,
                    getIsRoleEnableUseCaseAsync,
                    setLocalRoleUseCaseLaunch,
                    getLocalRoleUseCaseAsync
                ) as T

            // orderStatusUseCaseAsync is the same instance that OrderChecklistViewModel receives
            // further down.
            modelClass.isAssignableFrom(OrderListItemViewModel::class.java) ->
                OrderListItemViewModel(
                    orderStatusUseCaseAsync,
                    deviceInformation,
                    getIsRoleEnableUseCaseAsync
                ) as T

            // This is the viewmodel-package ReceiptViewModel, selected by its qualified name.
            // Unlike the package-local ReceiptViewModel built inline from DAOs above, it works
            // through use cases, the remote receipt transport, the injected credential repository
            // and saveCashSumUseCaseLaunch. It is returned to the caller rather than nested inside
            // another view model.
            modelClass.isAssignableFrom(com.landetro.express.viewmodel.ReceiptViewModel::class.java) ->
                com.landetro.express.viewmodel.ReceiptViewModel(
                    externalDevicesProvider,
                    context,
                    deviceInformation,
                    getIsRoleEnableUseCaseAsync,
                    getCurrentAuthorizedUserUseCaseAsync,
                    saveReceiptUseCaseLaunch,
                    getReceiptUseCaseAsync,
                    getEventDescriptionUseCaseChannel,
                    setOrderStatusUseCaseLaunch,
                    remoteReceipt,
                    userCredentialRepository,
                    getLocalRoleUseCaseAsync,
                    saveCashSumUseCaseLaunch
                ) as T

            // Only externalDevicesProvider.settingsManager is passed, not the provider itself. The
            // property is read each time this branch runs, so the view model gets whatever value
            // it holds at creation.
            modelClass.isAssignableFrom(PaymentViewModel::class.java) ->
                PaymentViewModel(
                    orderTotalsUseCaseChannel,
                    getOrderPaymentUseCaseChannel,
                    deviceInformation,
                    externalDevicesProvider.settingsManager
                ) as T

            // Takes the whole external devices provider plus context. This differs from
            // PaymentViewModel, which gets only its settings manager.
            modelClass.isAssignableFrom(CashRegisterSettingsViewModel::class.java) ->
                CashRegisterSettingsViewModel(
                    context,
                    externalDevicesProvider
                ) as T

            // Combines reading and saving the checklist with the order status lookup that is
            // shared with OrderListItemViewModel.
            modelClass.isAssignableFrom(OrderChecklistViewModel::class.java) ->
                OrderChecklistViewModel(
                    getOrderChecklistUseCaseAsync,
                    setOrderChecklistUseCaseLaunch,
                    orderStatusUseCaseAsync
                ) as T

            // The only dependency is the clients channel use case.
            modelClass.isAssignableFrom(ClientsViewModel::class.java) ->
                ClientsViewModel(
                    getClientsUseCaseChannel
                ) as T

            // Loads one client by id and that client's contacts through two separate async use
            // cases.
            modelClass.isAssignableFrom(ClientViewModel::class.java) ->
                ClientViewModel(
                    getClientByClientIdUseCaseAsync,
                    getContactsByClientIdUseCaseAsync
                ) as T

            // Pairs the contact lookup with setContactUseCaseLaunch, so this view model can both
            // read and save a contact.
            modelClass.isAssignableFrom(ContactViewModel::class.java) ->
                ContactViewModel(
                    getContactByContactIdUseCaseAsync,
                    setContactUseCaseLaunch
                ) as T

            // Gets the SKU and RIM channel use cases, the role check and the change reasons
            // lookup.
            modelClass.isAssignableFrom(NomenclatureViewModel::class.java) ->
                NomenclatureViewModel(
                    getSkuFromEventServiceMaterialsUseCaseChannel,
                    getRimUseCaseChannel,
                    getIsRoleEnableUseCaseAsync,
                    getChangeReasonsUseCaseAsync
                ) as T

            // Route information and route closing are the only inputs. routeIsOpenUseCaseAsync
            // goes to OrdersViewModel instead.
            modelClass.isAssignableFrom(ShiftInfoViewModel::class.java) ->
                ShiftInfoViewModel(
                    routeInformationUseCaseAsync,
                    closeRouteUseCaseLaunch
                ) as T

            // This is the last listed class and takes context alone. It is reached only after
            // every earlier test has failed.
            modelClass.isAssignableFrom(AdjustmentViewModel::class.java) ->
                AdjustmentViewModel(context) as T

            else -> throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
