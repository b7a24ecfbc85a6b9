/*
 * Builds the view model for each screen from one shared set of dependencies, for use with the
 * Android lifecycle library. The constructor takes the database, the network client, device and
 * settings providers and many use cases. The create method checks the requested class against a
 * fixed list of view model types and calls the constructor of the first match, passing in those
 * fields. Some branches also build their own helpers on each call: repositories over database
 * query objects, credential repositories over the context, or a nested receipt view model. A class
 * that no branch matches makes create throw, so every new view model type needs its own branch
 * here.
 */
package com.landetro.express

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.landetro.express.abstractions.AcquiringSettingsProvider
import com.landetro.express.abstractions.DeviceInformation
import com.landetro.express.abstractions.ExternalDevicesProvider
import com.landetro.express.abstractions.Preference
import com.landetro.express.database.LandetroExpressDatabase
import com.landetro.express.database.dao.get.ClientGetDao
import com.landetro.express.database.dao.get.SettingsGetDao
import com.landetro.express.database.repository.OrderRepository
import com.landetro.express.remote.abstractions.RemoteReceiptTransport
import com.landetro.express.remote.service.FiscalService
import com.landetro.express.remote.service.LoginService
import com.landetro.express.repository.UserCredentialRepositoryImpl
import com.landetro.express.ui.about.AboutViewModel
import com.landetro.express.ui.acquiring.ExternalDevicesViewModel
import com.landetro.express.ui.adjustment.AdjustmentViewModel
import com.landetro.express.ui.authorization.AuthorizationViewModel
import com.landetro.express.ui.cashregistersettings.CashRegisterSettingsViewModel
import com.landetro.express.ui.client.ClientViewModel
import com.landetro.express.ui.client.ClientsViewModel
import com.landetro.express.ui.commentary.CommentaryViewModel
import com.landetro.express.ui.contact.ContactViewModel
import com.landetro.express.ui.event.EventViewModel
import com.landetro.express.ui.main.MainViewModel
import com.landetro.express.ui.orderchecks.OrderChecklistViewModel
import com.landetro.express.ui.orders.OrderListItemViewModel
import com.landetro.express.ui.orders.OrderViewModel
import com.landetro.express.ui.orders.OrdersViewModel
import com.landetro.express.ui.orders.addoredititem.AddOrEditItemViewModel
import com.landetro.express.ui.orders.addoredititem.NomenclatureViewModel
import com.landetro.express.ui.orders.goodsandservices.GoodsAndServicesViewModel
import com.landetro.express.ui.orders.old.OrderListViewModel
import com.landetro.express.ui.payment.PaymentViewModel
import com.landetro.express.ui.receipt.old.ReceiptViewModel
import com.landetro.express.ui.sellreturn.SellReturnViewModel
import com.landetro.express.ui.shiftinfo.ShiftInfoViewModel
import com.landetro.express.usecases.executor.ExecutionScheduler
import com.landetro.express.database.repository.EnumRepository
import com.landetro.express.usecases.gateways.ReceiptRepository
import com.landetro.express.database.repository.RouteRepository
import com.landetro.express.usecases.gateways.UserCredentialRepository
import com.landetro.express.database.repository.UserRepository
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
import com.landetro.express.usecases.interactor.order.GetOrdersUseCaseFlow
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

import retrofit2.Retrofit

/**
 * Keeps each dependency as a private field for as long as the factory lives. Every view model this
 * factory builds gets these same object references, so a use case passed in here is shared by all
 * screens that take it. Anything constructed inside create is new for that call. Some fields have
 * the same type as objects that create builds itself, for example userCredentialRepository versus
 * UserCredentialRepositoryImpl(context), or settingsGetDao and clientGetDao versus the dataSource
 * properties of those names. Which one a view model gets depends only on its branch.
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
    private val orderTotalsUseCaseFlow: GetOrderTotalsUseCaseFlow,
    private val getEventDescriptionUseCaseFlow: GetEventDescriptionUseCaseFlow,
    private val getSyncInfoUseCaseFlow: GetSyncInfoUseCaseFlow,
    private val getCountOfNewOrdersUseCaseFlow: GetCountOfNewOrdersUseCaseFlow,
    private val getOrderChecklistUseCaseAsync: GetOrderChecklistUseCaseAsync,
    private val setOrderChecklistUseCaseLaunch: SetOrderChecklistUseCaseLaunch,
    private val setOrderStatusUseCaseLaunch: SetEventStatusUseCaseLaunch,
    private val getClientsUseCaseFlow: GetClientsUseCaseFlow,
    private val getClientByClientIdUseCaseAsync: GetClientByClientIdUseCaseAsync,
    private val getContactsByClientIdUseCaseAsync: GetContactsByClientIdUseCaseAsync,
    private val getContactByContactIdUseCaseAsync: GetContactByContactIdUseCaseAsync,
    private val getClientAddressByOrderIdUseCaseAsync: GetClientAddressByOrderIdUseCaseAsync,
    private val getOrderPaymentUseCaseFlow: GetOrderPaymentUseCaseFlow,
    private val setContactUseCaseLaunch: SetContactUseCaseLaunch,
    private val getSkuFromEventServiceMaterialsUseCaseFlow: GetSkuFromEventServiceMaterialsUseCaseFlow,
    private val getRimUseCaseFlow: GetRimUseCaseFlow,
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
    private val routeInformationUseCaseAsync: RouteInformationUseCaseAsync,
    private val settingsGetDao: SettingsGetDao,
    private val clientGetDao: ClientGetDao,
    private val resourceProvider: ResourceProvider,
    private val loginService: LoginService,
    private val fiscalService: FiscalService,
    private val preference: Preference,
    private val locationManagerWrapper: LocationManagerWrapper,
    private val receiptRepository: ReceiptRepository,
    private val searchPhotosInFilesystemUseCase: SearchPhotosInFilesystemUseCase,
    private val addPhotosToTheQueueUseCaseLaunch: AddPhotosToTheQueueUseCaseLaunch,
    private val getOrderPaymentUseCaseAsync: GetOrderPaymentUseCaseAsync,
    private val getOrderTotalsUseCaseAsync: GetOrderTotalsUseCaseAsync
) : ViewModelProvider.Factory {
    // The suppression covers the cast to T at the end of the when. That expression's static type
    // is not T, and because generics are erased at runtime the cast is not checked at this point.
    // Each branch only builds an instance of the class its own test named, so the returned object
    // is assignable to the requested modelClass.
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Branches are tried from top to bottom and the first true test wins. isAssignableFrom is
        // true when modelClass is the listed class or one of its supertypes. A request for a
        // concrete class therefore matches its own branch. A request for a shared supertype, such
        // as ViewModel itself, would be answered by the earliest branch, AuthorizationViewModel.
        // Reordering the branches can change what such requests return.
        return when {
            // Builds a new UserCredentialRepositoryImpl from the context and a new UserRepository
            // over userDaoGetQueries on every call, instead of using the injected
            // userCredentialRepository. The other arguments are factory fields passed in
            // constructor order, so the positions must match the AuthorizationViewModel
            // constructor.
            modelClass.isAssignableFrom(AuthorizationViewModel::class.java) -> {
                AuthorizationViewModel(
                    UserCredentialRepositoryImpl(context),
                    deleteLocalRoleUseCaseLaunch,
                    UserRepository(dataSource.userDaoGetQueries),
                    context,
                    resourceProvider,
                    loginService,
                    deviceInformation
                )
            }
            // Unlike most branches, OrderViewModel receives raw DAOs from dataSource and the
            // retrofit client rather than use cases. It also gets its own fresh credential
            // repository built from the context.
            modelClass.isAssignableFrom(OrderViewModel::class.java) -> {
                OrderViewModel(
                    dataSource.orderDao,
                    dataSource.enumsDao,
                    UserCredentialRepositoryImpl(context),
                    dataSource.userDao,
                    dataSource.eventServiceMaterialsDao,
                    deviceInformation,
                    retrofit,
                    receiptViewModel = ReceiptViewModel(
                        dataSource.eventServiceMaterialsDao,
                        dataSource.receiptDataAccess(),
                        dataSource.orderDao,
                        deviceInformation
                    )
                )
            }
            // The test names the old package in full because the simple name OrderListViewModel is
            // imported from ui.orders.old. A second class with the same simple name lives in
            // ui.orders and is matched further down by its full name. The constructor call below
            // uses the simple name, which resolves to the same old class.
            modelClass.isAssignableFrom(com.landetro.express.ui.orders.old.OrderListViewModel::class.java) -> {
                // Receives DAOs, retrofit and a freshly built nested receipt view model, then five
                // shared use cases passed by name. The field setOrderStatusUseCaseLaunch holds a
                // SetEventStatusUseCaseLaunch and goes in under the parameter name
                // setEventStatusUseCaseLaunch.
                OrderListViewModel(
                    dataSource.orderListDao,
                    dataSource.orderDao,
                    dataSource.orderGetQueries,
                    dataSource.enumsDao,
                    dataSource.clientGetDao,
                    UserCredentialRepositoryImpl(context),
                    dataSource.userDao,
                    dataSource.eventServiceMaterialsDao,
                    deviceInformation,
                    retrofit,
                    receiptViewModel = ReceiptViewModel(
                        dataSource.eventServiceMaterialsDao,
                        dataSource.receiptDataAccess(),
                        dataSource.orderDao,
                        deviceInformation
                    ),
                    goodsUseCaseAsync = goodsUseCaseAsync,
                    servicesUseCaseAsync = servicesUseCaseAsync,
                    getEventDescriptionUseCaseFlow = getEventDescriptionUseCaseFlow,
                    getIsRoleEnableUseCaseAsync = getIsRoleEnableUseCaseAsync,
                    setEventStatusUseCaseLaunch = setOrderStatusUseCaseLaunch
                )
            }
            // Needs only the event service materials DAO, taken straight from the database object.
            modelClass.isAssignableFrom(GoodsAndServicesViewModel::class.java) -> {
                GoodsAndServicesViewModel(
                    dataSource.eventServiceMaterialsDao
                )
            }
            // Takes only the shared preference object.
            modelClass.isAssignableFrom(AboutViewModel::class.java) -> {
                AboutViewModel(
                    preference
                )
            }
            // Uses an argument list identical to the old OrderListViewModel branch above,
            // including its own new nested receipt view model. The two lists are written out
            // separately, so a change to one is not carried over to the other.
            modelClass.isAssignableFrom(AddOrEditItemViewModel::class.java) -> {
                AddOrEditItemViewModel(
                    dataSource.orderListDao,
                    dataSource.orderDao,
                    dataSource.orderGetQueries,
                    dataSource.enumsDao,
                    dataSource.clientGetDao,
                    UserCredentialRepositoryImpl(context),
                    dataSource.userDao,
                    dataSource.eventServiceMaterialsDao,
                    deviceInformation,
                    retrofit,
                    receiptViewModel = ReceiptViewModel(
                        dataSource.eventServiceMaterialsDao,
                        dataSource.receiptDataAccess(),
                        dataSource.orderDao,
                        deviceInformation
                    ),
                    goodsUseCaseAsync = goodsUseCaseAsync,
                    servicesUseCaseAsync = servicesUseCaseAsync,
                    getEventDescriptionUseCaseFlow = getEventDescriptionUseCaseFlow,
                    getIsRoleEnableUseCaseAsync = getIsRoleEnableUseCaseAsync,
                    setEventStatusUseCaseLaunch = setOrderStatusUseCaseLaunch
                )
            }
            // All arguments are named. It gets the injected userCredentialRepository, unlike the
            // authorization and order branches, which build their own from the context.
            // UserRepository is still built new on each call. The photo search and queue use cases
            // are passed only to this view model.
            modelClass.isAssignableFrom(MainViewModel::class.java) -> {
                MainViewModel(
                    userRepository = UserRepository(dataSource.userDaoGetQueries),
                    userCredentialRepository = userCredentialRepository,
                    deviceInformation = deviceInformation,
                    externalDevicesProvider = externalDevicesProvider,
                    context = context,
                    syncInfoUseCaseFlow = getSyncInfoUseCaseFlow,
                    countOfNewOrdersUseCaseFlow = getCountOfNewOrdersUseCaseFlow,
                    getIsRoleEnableUseCaseAsync = getIsRoleEnableUseCaseAsync,
                    searchPhotosInFilesystemUseCase = searchPhotosInFilesystemUseCase,
                    addPhotosToTheQueueUseCaseLaunch = addPhotosToTheQueueUseCaseLaunch,
                    preference = preference
                )
            }
            // Builds a use case chain on each call. GetOrdersUseCaseFlow runs on
            // backgroundScheduler over a new OrderRepository made from the order query object and
            // setter DAO. A new GetCurrentAuthorizedUserUseCaseAsync is built here instead of
            // using the injected field. Three separate UserRepository objects are created, all
            // over the same dataSource.userDaoGetQueries. RouteRepository gets
            // dataSource.settingsGetDao rather than the settingsGetDao field.
            modelClass.isAssignableFrom(OrdersViewModel::class.java) -> {
                OrdersViewModel(
                    ordersUseCaseFlow = GetOrdersUseCaseFlow(
                        backgroundExecutionScheduler = backgroundScheduler,
                        orderRepository = OrderRepository(
                            dataSource.orderGetQueries,
                            dataSource.orderSetDao
                        ),
                        userRepository = UserRepository(dataSource.userDaoGetQueries),
                        userCredentialRepository = userCredentialRepository
                    ),
                    getUserUseCase = GetCurrentAuthorizedUserUseCaseAsync(
                        userRepository = UserRepository(dataSource.userDaoGetQueries),
                        userCredentialRepository = userCredentialRepository
                    ),
                    userRepository = UserRepository(dataSource.userDaoGetQueries),
                    userCredentialRepository = userCredentialRepository,
                    routeRepository = RouteRepository(
                        routeGetDao = dataSource.routeGetDao,
                        routeSetDao = dataSource.routeSetDao,
                        settingsGetDao = dataSource.settingsGetDao
                    ),
                    enumRepository = EnumRepository(dataSource.enumGetDao),
                    getIsRoleEnableUseCaseAsync = getIsRoleEnableUseCaseAsync
                )
            }
            // getReceiptCountUseCaseAsync is passed under the parameter name
            // getReceiptCountUseCaseLaunch. The location wrapper and the context are shared with
            // the other branches that take them.
            modelClass.isAssignableFrom(EventViewModel::class.java) -> {
                EventViewModel(
                    eventDescriptionUseCaseFlow = getEventDescriptionUseCaseFlow,
                    setEventStatusUseCaseLaunch = setOrderStatusUseCaseLaunch,
                    getReceiptCountUseCaseLaunch = getReceiptCountUseCaseAsync,
                    getIsRoleEnableUseCaseAsync = getIsRoleEnableUseCaseAsync,
                    context = context,
                    locationManagerWrapper = locationManagerWrapper
                )
            }
            // The newer list view model in ui.orders is written with its full name in both the
            // test and the constructor, so it cannot be confused with the imported old class. It
            // gets its own OrderRepository, built on each call, and shares the factory's
            // backgroundScheduler.
            modelClass.isAssignableFrom(com.landetro.express.ui.orders.OrderListViewModel::class.java) -> {
                com.landetro.express.ui.orders.OrderListViewModel(
                    backgroundScheduler = backgroundScheduler,
                    orderRepository = OrderRepository(
                        dataSource.orderGetQueries,
                        dataSource.orderSetDao
                    ),
                    getIsRoleEnableUseCaseAsync = getIsRoleEnableUseCaseAsync,
                    context = context
                )
            }
            // Gets both sides of local role handling: setLocalRoleUseCaseLaunch, and
            // getLocalRoleUseCaseAsync passed under the name getLocalRoleUseCaseLaunch. It takes
            // the injected settingsGetDao field.
            modelClass.isAssignableFrom(ExternalDevicesViewModel::class.java) -> {
                ExternalDevicesViewModel(
                    externalDevicesProvider = externalDevicesProvider,
                    currentAuthorizedUserUseCaseAsync = getCurrentAuthorizedUserUseCaseAsync,
                    deviceInformation = deviceInformation,
                    context = context,
                    isRoleEnableUseCaseAsync = getIsRoleEnableUseCaseAsync,
                    setRoleUseCaseLaunch = setLocalRoleUseCaseLaunch,
                    getLocalRoleUseCaseLaunch = getLocalRoleUseCaseAsync,
                    settingsGetDao = settingsGetDao,
                    preference = preference
                )
            }
            // The fully qualified name in the test resolves to the same class as the import used
            // in the constructor call. Only three shared objects are passed in, and
            // orderStatusUseCaseAsync is the same instance OrderChecklistViewModel receives.
            modelClass.isAssignableFrom(com.landetro.express.ui.orders.OrderListItemViewModel::class.java) -> {
                OrderListItemViewModel(
                    orderStatusUseCaseAsync = orderStatusUseCaseAsync,
                    deviceInformation = deviceInformation,
                    getIsRoleEnableUseCaseAsync = getIsRoleEnableUseCaseAsync
                )
            }
            // This is the newer ReceiptViewModel in ui.receipt, named in full because the simple
            // name is imported for the old class. Its twenty arguments are positional, so their
            // order must match its constructor exactly. Most come from factory fields. The
            // nomenclature DAO and order query object come from dataSource, and a new
            // EnumRepository is built on each call.
            modelClass.isAssignableFrom(com.landetro.express.ui.receipt.ReceiptViewModel::class.java) -> {
                com.landetro.express.ui.receipt.ReceiptViewModel(
                    externalDevicesProvider,
                    context,
                    preference,
                    deviceInformation,
                    getIsRoleEnableUseCaseAsync,
                    getCurrentAuthorizedUserUseCaseAsync,
                    saveReceiptUseCaseLaunch,
                    getReceiptUseCaseAsync,
                    getEventDescriptionUseCaseFlow,
                    setOrderStatusUseCaseLaunch,
                    remoteReceipt,
                    getLocalRoleUseCaseAsync,
                    settingsGetDao,
                    clientGetDao,
                    getContactByContactIdUseCaseAsync,
                    locationManagerWrapper,
                    receiptRepository,
                    dataSource.nomenclatureGetDao,
                    dataSource.orderGetQueries,
                    EnumRepository(dataSource.enumGetDao)
                )
            }
            // settingsManager is read from externalDevicesProvider when the view model is created,
            // so the view model keeps whatever object that property returned at that moment. The
            // totals and payment use cases are the Async variants.
            modelClass.isAssignableFrom(PaymentViewModel::class.java) -> {
                PaymentViewModel(
                    orderTotalsUseCaseAsync = getOrderTotalsUseCaseAsync,
                    orderPaymentUseCaseAsync = getOrderPaymentUseCaseAsync,
                    settingsGetDao = settingsGetDao,
                    getIsRoleEnableUseCaseAsync = getIsRoleEnableUseCaseAsync,
                    deviceInformation = deviceInformation,
                    cashRegisterSettingsProvider = externalDevicesProvider.settingsManager
                )
            }
            // Arguments are positional in the order context, external devices provider,
            // preference.
            modelClass.isAssignableFrom(CashRegisterSettingsViewModel::class.java) -> {
                CashRegisterSettingsViewModel(
                    context,
                    externalDevicesProvider,
                    preference
                )
            }
            // Positional arguments: the context, the checklist get and set use cases, then the
            // shared order status use case.
            modelClass.isAssignableFrom(OrderChecklistViewModel::class.java) -> {
                OrderChecklistViewModel(
                    context,
                    getOrderChecklistUseCaseAsync,
                    setOrderChecklistUseCaseLaunch,
                    orderStatusUseCaseAsync
                )
            }
            // Needs only the shared client list flow use case.
            modelClass.isAssignableFrom(ClientsViewModel::class.java) -> {
                ClientsViewModel(
                    clientsUseCaseFlow = getClientsUseCaseFlow
                )
            }
            // Receives the client lookup and contact list use cases by name. Both are shared
            // factory fields.
            modelClass.isAssignableFrom(ClientViewModel::class.java) -> {
                ClientViewModel(
                    getClientByClientIdUseCaseAsync = getClientByClientIdUseCaseAsync,
                    getContactsByClientIdUseCaseAsync = getContactsByClientIdUseCaseAsync
                )
            }
            // The contact lookup use case passed here is the same instance the new
            // ReceiptViewModel receives positionally.
            modelClass.isAssignableFrom(ContactViewModel::class.java) -> {
                ContactViewModel(
                    getContactByContactIdUseCaseAsync = getContactByContactIdUseCaseAsync,
                    setContactUseCaseLaunch = setContactUseCaseLaunch
                )
            }
            // Receives the SKU and rim flow use cases, the role check and the change reasons
            // lookup, all by name from factory fields.
            modelClass.isAssignableFrom(NomenclatureViewModel::class.java) -> {
                NomenclatureViewModel(
                    skuFromEventServiceMaterialsUseCaseFlow = getSkuFromEventServiceMaterialsUseCaseFlow,
                    rimUseCaseFlow = getRimUseCaseFlow,
                    getIsRoleEnableUseCaseAsync = getIsRoleEnableUseCaseAsync,
                    getChangeReasonsUseCaseAsync = getChangeReasonsUseCaseAsync
                )
            }
            // Gets the route information and route closing use cases. No database or repository
            // objects are built here.
            modelClass.isAssignableFrom(ShiftInfoViewModel::class.java) -> {
                ShiftInfoViewModel(
                    routeInformationUseCaseAsync = routeInformationUseCaseAsync,
                    closeRouteUseCaseLaunch = closeRouteUseCaseLaunch
                )
            }
            // Takes only the context.
            modelClass.isAssignableFrom(AdjustmentViewModel::class.java) -> {
                AdjustmentViewModel(
                    context
                )
            }
            // An OrderRepository is passed under the parameter name eventRepository. It is built
            // with named arguments: orderDao is the order query object and orderSetDao is the
            // setter DAO, as in the other branches that build one.
            modelClass.isAssignableFrom(CommentaryViewModel::class.java) -> {
                CommentaryViewModel(
                    context = context,
                    eventRepository = OrderRepository(
                        orderDao = dataSource.orderGetQueries,
                        orderSetDao = dataSource.orderSetDao
                    )
                )
            }
            // Shares remoteReceipt, clientGetDao and settingsGetDao with the new ReceiptViewModel
            // branch. dataSource.orderGetQueries goes in under the name orderGetDao. This is the
            // last branch, so any class not matched by this point reaches the else and throws
            // IllegalArgumentException.
            modelClass.isAssignableFrom(SellReturnViewModel::class.java) -> {
                SellReturnViewModel(
                    context = context,
                    externalDevicesProvider = externalDevicesProvider,
                    getIsRoleEnableUseCaseAsync = getIsRoleEnableUseCaseAsync,
                    getLocalRoleUseCaseAsync = getLocalRoleUseCaseAsync,
                    remoteReceipt = remoteReceipt,
                    clientGetDao = clientGetDao,
                    settingsGetDao = settingsGetDao,
                    nomenclatureGetDao = dataSource.nomenclatureGetDao,
                    orderGetDao = dataSource.orderGetQueries,
                    preference = preference
                )
            }
            else -> throw IllegalArgumentException("Unknown ViewModel class")
        } as T
    }
}
