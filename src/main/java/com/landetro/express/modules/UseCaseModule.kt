/*
 * Builds the app's use-case objects for Dagger. Each provider method receives repository gateways
 * as parameters, and the ...Channel use cases also receive an ExecutionScheduler; each method
 * returns a use case built from them. Dagger resolves every parameter by type from other bindings
 * in the component, including those brought in through the included modules, and calls the
 * matching provider whenever a class injects one of these use-case types. No method keeps state or
 * calls another. The only order the code needs is that every parameter type has a binding
 * reachable from the component, or Dagger fails at compile time.
 */
package com.landetro.express.modules

import com.landetro.express.usecases.executor.ExecutionScheduler
import com.landetro.express.usecases.gateways.CashRegisterSettingsRepository
import com.landetro.express.usecases.gateways.ChangeReasonsRepository
import com.landetro.express.usecases.gateways.ClientRepository
import com.landetro.express.usecases.gateways.EnumRepository
import com.landetro.express.usecases.gateways.LocalRoleRepository
import com.landetro.express.usecases.gateways.NomenclatureRepository
import com.landetro.express.usecases.gateways.OrderRepository
import com.landetro.express.usecases.gateways.ReceiptRepository
import com.landetro.express.usecases.gateways.RoleRepository
import com.landetro.express.usecases.gateways.RouteRepository
import com.landetro.express.usecases.gateways.SettingsRepository
import com.landetro.express.usecases.gateways.SyncInfoRepository
import com.landetro.express.usecases.gateways.UserCredentialRepository
import com.landetro.express.usecases.gateways.UserRepository
import com.landetro.express.usecases.interactor.cashregister.GetCashRegisterSettingsUseCase
import com.landetro.express.usecases.interactor.cashregister.SaveCashRegisterSettingsUseCase
import com.landetro.express.usecases.interactor.client.GetClientAddressByOrderIdUseCaseAsync
import com.landetro.express.usecases.interactor.client.GetClientByClientIdUseCaseAsync
import com.landetro.express.usecases.interactor.client.GetClientsUseCaseChannel
import com.landetro.express.usecases.interactor.client.GetContactByContactIdUseCaseAsync
import com.landetro.express.usecases.interactor.client.GetContactsByClientIdUseCaseAsync
import com.landetro.express.usecases.interactor.client.SetContactUseCaseLaunch
import com.landetro.express.usecases.interactor.credential.DeleteUserCredentialUseCaseLaunch
import com.landetro.express.usecases.interactor.credential.GetSuccessfulAuthorizationUseCaseAsync
import com.landetro.express.usecases.interactor.credential.GetUserCredentialUserCaseAsync
import com.landetro.express.usecases.interactor.credential.SaveUserCredentialUseCaseLaunch
import com.landetro.express.usecases.interactor.credential.SetSuccessfulAuthorizationUseCaseLaunch
import com.landetro.express.usecases.interactor.nomenclature.GetChangeReasonsUseCaseAsync
import com.landetro.express.usecases.interactor.nomenclature.GetGoodsUseCaseAsync
import com.landetro.express.usecases.interactor.nomenclature.GetRimUseCaseChannel
import com.landetro.express.usecases.interactor.nomenclature.GetServicesUseCaseAsync
import com.landetro.express.usecases.interactor.nomenclature.GetSkuFromEventServiceMaterialsUseCaseChannel
import com.landetro.express.usecases.interactor.order.GetCountOfNewOrdersUseCaseChannel
import com.landetro.express.usecases.interactor.order.GetEventDescriptionUseCaseChannel
import com.landetro.express.usecases.interactor.order.GetOrderChecklistUseCaseAsync
import com.landetro.express.usecases.interactor.order.GetOrderDescriptionUseCaseChannel
import com.landetro.express.usecases.interactor.order.GetOrderPaymentUseCaseChannel
import com.landetro.express.usecases.interactor.order.GetOrderStatusUseCaseAsync
import com.landetro.express.usecases.interactor.order.GetOrderTotalsUseCaseChannel
import com.landetro.express.usecases.interactor.order.GetOrdersUseCaseChannel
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
import com.landetro.express.usecases.interactor.settings.GetLoggingLevelUseCaseChannel
import com.landetro.express.usecases.interactor.sync.GetSyncInfoUseCaseChannel
import com.landetro.express.usecases.interactor.user.GetCurrentAuthorizedUserUseCaseAsync

import dagger.Module
import dagger.Provides

/**
 * Because ApplicationModule and RepositoryModule are listed in includes, any component that
 * installs this module also gets their bindings. The repository and scheduler parameters below
 * must be satisfied from those modules or from elsewhere in the same component.
 */
@Module(
    includes = [
        ApplicationModule::class,
        RepositoryModule::class
    ]
)
/**
 * The class has no fields and an implicit no-argument constructor, so Dagger can create the module
 * instance itself. No provider carries a scope annotation, so every injection point gets a new
 * use-case object. Whether the repositories passed in are shared depends on how they are bound
 * elsewhere.
 */
class UseCaseModule {

    /**
     * Dagger keys bindings on the return type, not the method name. Only one provider in the graph
     * may return GetCashRegisterSettingsUseCase; a second one under another name causes a
     * duplicate-binding error.
     */
    @Provides
    fun getCashRegisterSettingsUseCase(
        cashRegisterSettingsRepository: CashRegisterSettingsRepository,
    ): GetCashRegisterSettingsUseCase =
        GetCashRegisterSettingsUseCase(cashRegisterSettingsRepository)

    /**
     * Uses the same CashRegisterSettingsRepository type as the getter above, so the read and save
     * use cases are built against whatever single binding the graph holds for that type.
     */
    @Provides
    fun saveCashRegisterSettingsUseCase(
        cashRegisterSettingsRepository: CashRegisterSettingsRepository,
    ): SaveCashRegisterSettingsUseCase =
        SaveCashRegisterSettingsUseCase(cashRegisterSettingsRepository)

    /**
     * This provider and the next four depend only on UserCredentialRepository. Rebinding that
     * repository changes the backing object for all five credential use cases at once.
     */
    @Provides
    fun deleteUserCredentialUseCase(
        userCredentialRepository: UserCredentialRepository
    ): DeleteUserCredentialUseCaseLaunch =
        DeleteUserCredentialUseCaseLaunch(userCredentialRepository)

    @Provides
    fun getSuccessfulAuthorizationUseCase(
        userCredentialRepository: UserCredentialRepository
    ): GetSuccessfulAuthorizationUseCaseAsync =
        GetSuccessfulAuthorizationUseCaseAsync(userCredentialRepository)

    /**
     * Dagger ignores the method name and finds this provider only through the
     * GetUserCredentialUserCaseAsync return type.
     */
    @Provides
    fun getUserCredentialUserCase(
        userCredentialRepository: UserCredentialRepository
    ): GetUserCredentialUserCaseAsync =
        GetUserCredentialUserCaseAsync(userCredentialRepository)

    @Provides
    fun saveUserCredentialUseCase(
        userCredentialRepository: UserCredentialRepository
    ): SaveUserCredentialUseCaseLaunch =
        SaveUserCredentialUseCaseLaunch(userCredentialRepository)

    /**
     * Like the other credential providers, it passes the repository straight through; any
     * behaviour beyond construction lives in the use case itself.
     */
    @Provides
    fun setSuccessfulAuthorizationUseCase(
        userCredentialRepository: UserCredentialRepository
    ): SetSuccessfulAuthorizationUseCaseLaunch =
        SetSuccessfulAuthorizationUseCaseLaunch(userCredentialRepository)

    /**
     * In this module only the ...Channel use cases receive an ExecutionScheduler. The parameter
     * name backgroundScheduler plays no part in lookup; it is resolved by type, so every channel
     * provider gets the same ExecutionScheduler binding.
     */
    @Provides
    fun getOrderDescriptionUseCase(
        backgroundScheduler: ExecutionScheduler,
        orderRepository: OrderRepository
    ): GetOrderDescriptionUseCaseChannel =
        GetOrderDescriptionUseCaseChannel(
            backgroundScheduler,
            orderRepository
        )

    /**
     * Dagger matches provider parameters by type, not by position, so the declared order matters
     * only for the constructor call below. That call passes the scheduler first, then the order,
     * user and credential repositories.
     */
    @Provides
    fun getOrdersUseCase(
        backgroundScheduler: ExecutionScheduler,
        orderRepository: OrderRepository,
        userRepository: UserRepository,
        userCredentialRepository: UserCredentialRepository
    ): GetOrdersUseCaseChannel =
        GetOrdersUseCaseChannel(
            backgroundScheduler,
            orderRepository,
            userRepository,
            userCredentialRepository
        )

    /**
     * Same two dependencies, in the same order, as the order-description channel above.
     */
    @Provides
    fun getOrderTotalsUseCase(
        backgroundScheduler: ExecutionScheduler,
        orderRepository: OrderRepository
    ): GetOrderTotalsUseCaseChannel =
        GetOrderTotalsUseCaseChannel(
            backgroundScheduler,
            orderRepository
        )

    /**
     * Unlike the order channels above, this async order reader is built from the repository alone,
     * with no scheduler.
     */
    @Provides
    fun getOrderStatusUseCase(
        orderRepository: OrderRepository
    ): GetOrderStatusUseCaseAsync =
        GetOrderStatusUseCaseAsync(
            orderRepository
        )

    /**
     * Dagger finds this binding through its return type SetEventStatusUseCaseLaunch, not the
     * method name. The parameters are declared in a different order from the constructor
     * arguments, which does not affect injection. All six types are distinct, so an argument
     * placed in the wrong slot fails to compile rather than silently miswiring.
     */
    @Provides
    fun setOrderAsDoneStatus(
        credentialRepository: UserCredentialRepository,
        userRepository: UserRepository,
        orderRepository: OrderRepository,
        enumRepository: EnumRepository,
        nomenclatureRepository: NomenclatureRepository,
        routeRepository: RouteRepository
    ): SetEventStatusUseCaseLaunch =
        SetEventStatusUseCaseLaunch(
            orderRepository,
            enumRepository,
            credentialRepository,
            userRepository,
            nomenclatureRepository,
            routeRepository,
        )

    /**
     * Receives the user and credential repositories and passes them in that same order.
     */
    @Provides
    fun getCurrentAuthorizedUseCase(
        userRepository: UserRepository,
        userCredentialRepository: UserCredentialRepository
    ): GetCurrentAuthorizedUserUseCaseAsync =
        GetCurrentAuthorizedUserUseCaseAsync(
            userRepository,
            userCredentialRepository
        )

    /**
     * The method name says Allowed while the bound type is GetIsRoleEnableUseCaseAsync; only the
     * type matters when a class injects it. It uses RoleRepository, a different gateway from the
     * LocalRoleRepository used further down.
     */
    @Provides
    fun getIsRoleAllowedUseCase(
        roleRepository: RoleRepository,
        userCredentialRepository: UserCredentialRepository
    ): GetIsRoleEnableUseCaseAsync =
        GetIsRoleEnableUseCaseAsync(
            roleRepository,
            userCredentialRepository
        )

    /**
     * Only the receipt repository is needed here. The receipt reader further down takes eight more
     * gateways.
     */
    @Provides
    fun getSaveReceiptUseCase(
        receiptRepository: ReceiptRepository
    ): SaveReceiptUseCaseLaunch =
        SaveReceiptUseCaseLaunch(
            receiptRepository
        )

    /**
     * This provider and the next both draw on the single NomenclatureRepository binding.
     */
    @Provides
    fun getGoodsUseCase(
        nomenclatureRepository: NomenclatureRepository
    ): GetGoodsUseCaseAsync =
        GetGoodsUseCaseAsync(
            nomenclatureRepository
        )

    @Provides
    fun getServicesUseCase(
        nomenclatureRepository: NomenclatureRepository
    ): GetServicesUseCaseAsync =
        GetServicesUseCaseAsync(
            nomenclatureRepository
        )

    /**
     * Channel use case, so it gets the shared scheduler along with the sync-info gateway.
     */
    @Provides
    fun getSyncInfoUseCaseChannel(
        backgroundScheduler: ExecutionScheduler,
        syncInfoRepository: SyncInfoRepository
    ): GetSyncInfoUseCaseChannel =
        GetSyncInfoUseCaseChannel(
            backgroundScheduler,
            syncInfoRepository
        )

    /**
     * Takes the same four dependencies, in the same constructor order, as GetOrdersUseCaseChannel
     * above.
     */
    @Provides
    fun getCountOfNewOrdersUseCaseChannel(
        backgroundScheduler: ExecutionScheduler,
        orderRepository: OrderRepository,
        userRepository: UserRepository,
        userCredentialRepository: UserCredentialRepository
    ): GetCountOfNewOrdersUseCaseChannel =
        GetCountOfNewOrdersUseCaseChannel(
            backgroundScheduler,
            orderRepository,
            userRepository,
            userCredentialRepository
        )

    /**
     * SettingsRepository is also passed to GetReceiptUseCaseAsync below, so both read through the
     * same binding.
     */
    @Provides
    fun getLoggingLevelUseCaseChannel(
        backgroundScheduler: ExecutionScheduler,
        settingsRepository: SettingsRepository
    ): GetLoggingLevelUseCaseChannel =
        GetLoggingLevelUseCaseChannel(
            backgroundScheduler,
            settingsRepository
        )

    /**
     * The getter and the setter that follows are both built on OrderRepository only.
     */
    @Provides
    fun getOrderChecklistUseCase(
        orderRepository: OrderRepository
    ): GetOrderChecklistUseCaseAsync =
        GetOrderChecklistUseCaseAsync(orderRepository)

    @Provides
    fun setOrderChecklistUseCaseLaunch(
        orderRepository: OrderRepository
    ): SetOrderChecklistUseCaseLaunch = SetOrderChecklistUseCaseLaunch(
        orderRepository
    )

    /**
     * Has the same four-argument shape as the order-list channel: scheduler first, then the
     * client, user and credential repositories.
     */
    @Provides
    fun getClientsUseCaseChannel(
        backgroundScheduler: ExecutionScheduler,
        clientRepository: ClientRepository,
        userRepository: UserRepository,
        userCredentialRepository: UserCredentialRepository
    ): GetClientsUseCaseChannel =
        GetClientsUseCaseChannel(
            backgroundScheduler,
            clientRepository,
            userRepository,
            userCredentialRepository
        )

    /**
     * This provider and the next four depend only on ClientRepository. Rebinding it affects client
     * lookup, address lookup, contact lookup and contact saving together.
     */
    @Provides
    fun getClientByClientIdUseCaseAsync(
        clientRepository: ClientRepository
    ): GetClientByClientIdUseCaseAsync = GetClientByClientIdUseCaseAsync(
        clientRepository
    )

    @Provides
    fun getClientAddressUseCaseAsync(
        clientRepository: ClientRepository
    ): GetClientAddressByOrderIdUseCaseAsync = GetClientAddressByOrderIdUseCaseAsync(
        clientRepository
    )

    @Provides
    fun getContactsByClientIdUseCaseAsync(
        clientRepository: ClientRepository
    ): GetContactsByClientIdUseCaseAsync = GetContactsByClientIdUseCaseAsync(
        clientRepository
    )

    @Provides
    fun getContactByContactIdUseCaseAsync(
        clientRepository: ClientRepository
    ): GetContactByContactIdUseCaseAsync = GetContactByContactIdUseCaseAsync(
        clientRepository
    )

    /**
     * The only client-side writer in this module; it gets no scheduler.
     */
    @Provides
    fun setContactUseCaseLaunch(
        clientRepository: ClientRepository
    ): SetContactUseCaseLaunch = SetContactUseCaseLaunch(
        clientRepository
    )

    /**
     * The scheduler and repository are passed on one line, in the same order as the parameters.
     */
    @Provides
    fun getOrderPaymentUseCaseChannel(
        backgroundScheduler: ExecutionScheduler,
        orderRepository: OrderRepository
    ): GetOrderPaymentUseCaseChannel = GetOrderPaymentUseCaseChannel(
        backgroundScheduler, orderRepository
    )

    /**
     * Here the scheduler comes second, both in the parameters and in the constructor call. The
     * types differ, so the compiler checks that this order matches the constructor; Dagger itself
     * does not care.
     */
    @Provides
    fun getSkuFromEventServiceMaterialsUseCaseChannel(
        nomenclatureRepository: NomenclatureRepository,
        backgroundScheduler: ExecutionScheduler
    ): GetSkuFromEventServiceMaterialsUseCaseChannel =
        GetSkuFromEventServiceMaterialsUseCaseChannel(
            nomenclatureRepository,
            backgroundScheduler
        )

    /**
     * Same argument order as the SKU channel above: nomenclature repository first, scheduler
     * second.
     */
    @Provides
    fun getRimUseCaseChannel(
        nomenclatureRepository: NomenclatureRepository,
        backgroundScheduler: ExecutionScheduler
    ): GetRimUseCaseChannel =
        GetRimUseCaseChannel(
            nomenclatureRepository,
            backgroundScheduler
        )

    /**
     * The method name ends in Launch but the bound type is GetEventDescriptionUseCaseChannel, and
     * it is looked up by that type. It is the only channel use case here that also takes
     * ReceiptRepository.
     */
    @Provides
    fun getEventDescriptionUseCaseLaunch(
        backgroundScheduler: ExecutionScheduler,
        orderRepository: OrderRepository,
        receiptRepository: ReceiptRepository
    ): GetEventDescriptionUseCaseChannel =
        GetEventDescriptionUseCaseChannel(
            backgroundScheduler,
            orderRepository,
            receiptRepository
        )

    /**
     * This is the provider with the most dependencies: nine gateways. orderRepository is declared
     * second but passed fifth, after clientRepository. Because all nine types are distinct, a
     * misplaced argument is a compile error. Adding a dependency means extending both the
     * parameter list and the call.
     */
    @Provides
    fun getReceiptUseCaseAsync(
        nomenclatureRepository: NomenclatureRepository,
        orderRepository: OrderRepository,
        receiptRepository: ReceiptRepository,
        enumRepository: EnumRepository,
        clientRepository: ClientRepository,
        routeRepository: RouteRepository,
        userCredentialRepository: UserCredentialRepository,
        userRepository: UserRepository,
        settingsRepository: SettingsRepository,
    ): GetReceiptUseCaseAsync =
        GetReceiptUseCaseAsync(
            nomenclatureRepository,
            receiptRepository,
            enumRepository,
            clientRepository,
            orderRepository,
            routeRepository,
            userCredentialRepository,
            userRepository,
            settingsRepository,
        )

    /**
     * This provider and the next two use LocalRoleRepository only, which is separate from the
     * RoleRepository consulted by GetIsRoleEnableUseCaseAsync.
     */
    @Provides
    fun getDeleteLocalRoleUseCaseLaunch(
        localRoleRepository: LocalRoleRepository
    ): DeleteLocalRoleUseCaseLaunch = DeleteLocalRoleUseCaseLaunch(
        localRoleRepository
    )

    @Provides
    fun getLocalRoleUseCaseAsync(
        localRoleRepository: LocalRoleRepository
    ): GetLocalRoleUseCaseAsync = GetLocalRoleUseCaseAsync(
        localRoleRepository
    )

    @Provides
    fun setLocalRoleUseCaseLaunch(
        localRoleRepository: LocalRoleRepository
    ): SetLocalRoleUseCaseLaunch = SetLocalRoleUseCaseLaunch(
        localRoleRepository
    )

    /**
     * Shares ReceiptRepository with the save and read receipt use cases, so the count comes from
     * the same bound instance type.
     */
    @Provides
    fun getReceiptCount(
        receiptRepository: ReceiptRepository
    ): GetReceiptCountUseCaseAsync = GetReceiptCountUseCaseAsync(
        receiptRepository
    )

    /**
     * The only consumer of ChangeReasonsRepository in this module. The trailing comma in the call
     * has no effect.
     */
    @Provides
    fun getChangeReasonsUseCaseAsync(
        changeReasonsRepository: ChangeReasonsRepository
    ): GetChangeReasonsUseCaseAsync = GetChangeReasonsUseCaseAsync(
        changeReasonsRepository,
    )

    /**
     * Three route providers (this one, the route-closing one and the route-information one) take
     * the route, enum, credential and user repositories, each passed in that order.
     */
    @Provides
    fun getSaveCashSumUseCaseLaunch(
        routeRepository: RouteRepository,
        enumRepository: EnumRepository,
        userCredentialRepository: UserCredentialRepository,
        userRepository: UserRepository
    ): SaveCashSumUseCaseLaunch = SaveCashSumUseCaseLaunch(
        routeRepository,
        enumRepository,
        userCredentialRepository,
        userRepository,
    )

    /**
     * Unlike the other route providers, this one needs no EnumRepository, only the route,
     * credential and user repositories.
     */
    @Provides
    fun getRouteIsOpenUseCaseAsync(
        routeRepository: RouteRepository,
        credentialRepository: UserCredentialRepository,
        userRepository: UserRepository
    ): RouteIsOpenUseCaseAsync = RouteIsOpenUseCaseAsync(
        routeRepository,
        credentialRepository,
        userRepository,
    )

    /**
     * Same four dependencies, in the same order, as the cash-sum provider above.
     */
    @Provides
    fun getCloseRouteUseCaseLaunch(
        routeRepository: RouteRepository,
        enumRepository: EnumRepository,
        credentialRepository: UserCredentialRepository,
        userRepository: UserRepository
    ): CloseRouteUseCaseLaunch = CloseRouteUseCaseLaunch(
        routeRepository,
        enumRepository,
        credentialRepository,
        userRepository,
    )

    /**
     * The last provider; like the others, it builds a new instance on every injection because it
     * has no scope.
     */
    @Provides
    fun getRouteInformationUseCaseAsync(
        routeRepository: RouteRepository,
        enumRepository: EnumRepository,
        credentialRepository: UserCredentialRepository,
        userRepository: UserRepository,
    ): RouteInformationUseCaseAsync = RouteInformationUseCaseAsync(
        routeRepository,
        enumRepository,
        credentialRepository,
        userRepository,
    )
}
