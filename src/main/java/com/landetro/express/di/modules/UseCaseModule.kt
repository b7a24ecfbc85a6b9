/*
 * Tells Dagger how to build each use-case interactor that the app injects. Every @Provides method
 * takes the gateway repositories its use case needs, plus an ExecutionScheduler for most
 * Flow-based use cases, and returns a new instance. Dagger fills each parameter by its type from
 * the bindings visible to the component, which include the bindings of the two included modules.
 * No method carries a scope annotation, so each injection gets a fresh use case object. The module
 * holds no state, and its methods neither call one another nor depend on call order.
 */
package com.landetro.express.di.modules

import com.landetro.express.usecases.executor.ExecutionScheduler
import com.landetro.express.usecases.gateways.CashRegisterSettingsRepository
import com.landetro.express.usecases.gateways.ChangeReasonsRepository
import com.landetro.express.usecases.gateways.ClientRepository
import com.landetro.express.usecases.gateways.EnumRepository
import com.landetro.express.usecases.gateways.FilesystemRepository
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
import com.landetro.express.usecases.interactor.client.GetClientsUseCaseFlow
import com.landetro.express.usecases.interactor.client.GetContactByContactIdUseCaseAsync
import com.landetro.express.usecases.interactor.client.GetContactsByClientIdUseCaseAsync
import com.landetro.express.usecases.interactor.client.SetContactUseCaseLaunch
import com.landetro.express.usecases.interactor.credential.DeleteUserCredentialUseCaseLaunch
import com.landetro.express.usecases.interactor.credential.GetSuccessfulAuthorizationUseCaseAsync
import com.landetro.express.usecases.interactor.credential.GetUserCredentialUseCaseFlow
import com.landetro.express.usecases.interactor.credential.GetUserCredentialUserCaseAsync
import com.landetro.express.usecases.interactor.credential.SaveUserCredentialUseCaseLaunch
import com.landetro.express.usecases.interactor.credential.SetSuccessfulAuthorizationUseCaseLaunch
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
import com.landetro.express.usecases.interactor.order.GetOrderDescriptionUseCaseFlow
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
import com.landetro.express.usecases.interactor.settings.GetLoggingLevelUseCaseFlow
import com.landetro.express.usecases.interactor.sync.GetSyncInfoUseCaseFlow
import com.landetro.express.usecases.interactor.user.GetCurrentAuthorizedUserUseCaseAsync

import dagger.Module
import dagger.Provides

/**
 * Listing ApplicationModule and RepositoryModule in includes adds their bindings to any component
 * that installs this module. A component that names only UseCaseModule therefore still gets the
 * bindings of all three.
 */
@Module(
        includes = [ApplicationModule::class,
                    RepositoryModule::class]
)
/**
 * Has no fields and no constructor arguments, so Dagger can create the module itself. Dagger keys
 * each binding by return type alone. Method names therefore have no effect on injection, even
 * where a name ends in Channel or Launch but returns a Flow type.
 */
class UseCaseModule {

    /**
     * Like every Launch use case except the route and event-status ones, this one is built from a
     * single repository and gets no ExecutionScheduler.
     */
    @Provides
    fun getAddPhotosToTheQueueUseCaseLaunch(filesystemRepository: FilesystemRepository
    ) : AddPhotosToTheQueueUseCaseLaunch {
        return AddPhotosToTheQueueUseCaseLaunch(filesystemRepository)
    }

    /**
     * Change reasons come from their own ChangeReasonsRepository, while goods, services, rim and
     * SKU lookups all go through NomenclatureRepository.
     */
    @Provides
    fun getChangeReasonsUseCaseAsync(changeReasonsRepository: ChangeReasonsRepository) : GetChangeReasonsUseCaseAsync {
        return GetChangeReasonsUseCaseAsync(changeReasonsRepository)
    }

    /**
     * Takes the route, enum, credential and user repositories. RouteInformationUseCaseAsync and
     * SaveCashSumUseCaseLaunch take the same four types in the same positional order, so a change
     * to one of these constructors is worth checking against the other two providers.
     */
    @Provides
    fun getCloseRouteUseCaseLaunch(routeRepository: RouteRepository,
                                   enumRepository: EnumRepository,
                                   credentialRepository: UserCredentialRepository,
                                   userRepository: UserRepository) : CloseRouteUseCaseLaunch {
        // Constructor arguments are passed by position. This call must follow the constructor's
        // declared order, not the order of the provider's own parameters, which Dagger fills by
        // type.
        return CloseRouteUseCaseLaunch(routeRepository, enumRepository, credentialRepository, userRepository)
    }

    /**
     * The contact, contacts, client, client-address and set-contact use cases are each built from
     * ClientRepository alone.
     */
    @Provides
    fun getContactByContactIdUseCaseAsync(clientRepository: ClientRepository) : GetContactByContactIdUseCaseAsync {
        return GetContactByContactIdUseCaseAsync(clientRepository)
    }

    @Provides
    fun getContactsByClientIdUseCaseAsync(clientRepository: ClientRepository) : GetContactsByClientIdUseCaseAsync {
        return GetContactsByClientIdUseCaseAsync(clientRepository)
    }

    /**
     * Binds GetCountOfNewOrdersUseCaseFlow. Most scheduler-backed Flow providers pass the
     * ExecutionScheduler as the first constructor argument, and each gets whatever
     * ExecutionScheduler binding the component holds.
     */
    @Provides
    fun getCountOfNewOrdersUseCaseChannel(backgroundScheduler: ExecutionScheduler,
                                          orderRepository: OrderRepository,
                                          userRepository: UserRepository,
                                          userCredentialRepository: UserCredentialRepository,
    ) : GetCountOfNewOrdersUseCaseFlow {
        return GetCountOfNewOrdersUseCaseFlow(
                backgroundScheduler,
                orderRepository,
                userRepository,
                userCredentialRepository
                )
    }

    /**
     * Despite its shorter name, this binds GetCurrentAuthorizedUserUseCaseAsync. It pairs
     * UserRepository with UserCredentialRepository, the same pair the orders, clients,
     * new-order-count, route, receipt and event-status providers also request.
     */
    @Provides
    fun getCurrentAuthorizedUseCase(userRepository: UserRepository,
                                    userCredentialRepository: UserCredentialRepository
    ) : GetCurrentAuthorizedUserUseCaseAsync {
        return GetCurrentAuthorizedUserUseCaseAsync(userRepository, userCredentialRepository)
    }

    /**
     * Despite the Launch suffix, this binds GetEventDescriptionUseCaseFlow. It is the only
     * order-related flow here that also receives ReceiptRepository.
     */
    @Provides
    fun getEventDescriptionUseCaseLaunch(backgroundScheduler: ExecutionScheduler,
                                          orderRepository: OrderRepository,
                                          receiptRepository: ReceiptRepository): GetEventDescriptionUseCaseFlow {
        return GetEventDescriptionUseCaseFlow(backgroundScheduler, orderRepository, receiptRepository)
    }

    /**
     * The delete, get and set local-role use cases are each built from LocalRoleRepository alone,
     * with no credential check wired in here.
     */
    @Provides
    fun getDeleteLocalRoleUseCaseLaunch(localRoleRepository: LocalRoleRepository
    ) : DeleteLocalRoleUseCaseLaunch {
        return DeleteLocalRoleUseCaseLaunch(localRoleRepository)
    }

    /**
     * Binds GetIsRoleEnableUseCaseAsync. It reads RoleRepository together with the credential
     * repository, unlike the three local-role use cases.
     */
    @Provides
    fun getIsRoleAllowedUseCase(roleRepository: RoleRepository,
                                userCredentialRepository: UserCredentialRepository
    ) : GetIsRoleEnableUseCaseAsync {
        return GetIsRoleEnableUseCaseAsync(roleRepository, userCredentialRepository)
    }

    @Provides
    fun getLocalRoleUseCaseAsync(localRoleRepository: LocalRoleRepository
    ) : GetLocalRoleUseCaseAsync {
        return GetLocalRoleUseCaseAsync(localRoleRepository)
    }

    /**
     * SettingsRepository reaches three use cases in this module: this logging-level flow,
     * GetReceiptUseCaseAsync and SetEventStatusUseCaseLaunch.
     */
    @Provides
    fun getLoggingLevelUseCaseChannel(backgroundScheduler: ExecutionScheduler,
                                 settingsRepository: SettingsRepository
    ) : GetLoggingLevelUseCaseFlow {
        return GetLoggingLevelUseCaseFlow(
                backgroundScheduler,
                settingsRepository
        )
    }

    /**
     * Binds GetUserCredentialUseCaseFlow. It is the only Flow use case in this module built
     * without an ExecutionScheduler.
     */
    @Provides
    fun getLoginOrSolutionChangedUseCaseFlow(userCredentialRepository: UserCredentialRepository,
    ) : GetUserCredentialUseCaseFlow {
        return GetUserCredentialUseCaseFlow(userCredentialRepository)
    }


    /**
     * Order status, checklist reads and checklist writes each need only OrderRepository.
     */
    @Provides
    fun getOrderStatusUseCase(orderRepository: OrderRepository
    ) : GetOrderStatusUseCaseAsync {
        return GetOrderStatusUseCaseAsync(orderRepository)
    }

    /**
     * Order totals have two bindings: this scheduler-backed flow and GetOrderTotalsUseCaseAsync
     * below. They are distinct types, so Dagger does not treat them as a duplicate binding, and a
     * second provider returning either exact type would fail the build.
     */
    @Provides
    fun getOrderTotalsUseCase(backgroundScheduler: ExecutionScheduler,
                              orderRepository: OrderRepository
    ) : GetOrderTotalsUseCaseFlow {
        return GetOrderTotalsUseCaseFlow(
                backgroundScheduler,
                orderRepository,
        )
    }

    /**
     * The Async variant gets no scheduler; it receives only the same OrderRepository binding the
     * flow uses.
     */
    @Provides
    fun getOrderTotalsUseCaseAsync(
            orderRepository: OrderRepository
    ) : GetOrderTotalsUseCaseAsync {
        return GetOrderTotalsUseCaseAsync(orderRepository)
    }

    /**
     * The method name drops "ByOrderId", but the binding is keyed by the return type
     * GetClientAddressByOrderIdUseCaseAsync.
     */
    @Provides
    fun getClientAddressUseCaseAsync(clientRepository: ClientRepository) : GetClientAddressByOrderIdUseCaseAsync {
        return GetClientAddressByOrderIdUseCaseAsync(clientRepository)
    }

    @Provides
    fun getClientByClientIdUseCaseAsync(clientRepository: ClientRepository) : GetClientByClientIdUseCaseAsync {
        return GetClientByClientIdUseCaseAsync(clientRepository)
    }

    /**
     * Binds GetClientsUseCaseFlow with the same four-argument shape as the orders and
     * new-order-count flows: scheduler first, then the data repository, then user and credentials.
     */
    @Provides
    fun getClientsUseCaseChannel(backgroundScheduler: ExecutionScheduler,
                                 clientRepository: ClientRepository,
                                 userRepository: UserRepository,
                                 userCredentialRepository: UserCredentialRepository
    ) : GetClientsUseCaseFlow {
        return GetClientsUseCaseFlow(
                backgroundScheduler,
                clientRepository,
                userRepository,
                userCredentialRepository
        )
    }

    /**
     * Goods and services lookups are built from NomenclatureRepository alone, with no scheduler.
     */
    @Provides
    fun getGoodsUseCase(nomenclatureRepository: NomenclatureRepository
    ) : GetGoodsUseCaseAsync {
        return GetGoodsUseCaseAsync(nomenclatureRepository)
    }


    @Provides
    fun getOrderChecklistUseCase(orderRepository: OrderRepository
    ) : GetOrderChecklistUseCaseAsync {
        return GetOrderChecklistUseCaseAsync(orderRepository)
    }

    /**
     * Binds GetOrderDescriptionUseCaseFlow from just the scheduler and OrderRepository.
     */
    @Provides
    fun getOrderDescriptionUseCase(backgroundScheduler: ExecutionScheduler,
                                   orderRepository: OrderRepository
    ) : GetOrderDescriptionUseCaseFlow {
        return GetOrderDescriptionUseCaseFlow(
                backgroundScheduler,
                orderRepository
        )
    }

    /**
     * Payment also has both an Async and a Flow binding. As with totals, only the Flow one is
     * given the scheduler.
     */
    @Provides
    fun getOrderPaymentUseCaseAsync(
            orderRepository: OrderRepository
    ) : GetOrderPaymentUseCaseAsync {
        return GetOrderPaymentUseCaseAsync(orderRepository)
    }

    @Provides
    fun getOrderPaymentUseCaseChannel(
            backgroundScheduler: ExecutionScheduler,
            orderRepository: OrderRepository) : GetOrderPaymentUseCaseFlow {
        return GetOrderPaymentUseCaseFlow(backgroundScheduler, orderRepository)
    }

    /**
     * The call passes the scheduler, order, user and credential repositories in the same positions
     * as the new-order-count and clients flows.
     */
    @Provides
    fun getOrdersUseCase(backgroundScheduler: ExecutionScheduler,
                         orderRepository: OrderRepository,
                         userRepository: UserRepository,
                         userCredentialRepository: UserCredentialRepository,
    ) : GetOrdersUseCaseFlow {
        return GetOrdersUseCaseFlow(backgroundScheduler,
                                             orderRepository,
                                             userRepository,
                                             userCredentialRepository)
    }

    /**
     * Unlike the method name, the binding type is GetReceiptCountUseCaseAsync, built from
     * ReceiptRepository alone.
     */
    @Provides
    fun getReceiptCount(receiptRepository: ReceiptRepository) : GetReceiptCountUseCaseAsync {
        return GetReceiptCountUseCaseAsync(receiptRepository)
    }

    /**
     * Needs nine repositories, the most of any provider here. Dagger matches these parameters by
     * type, so their order in this signature is free. The call below passes them by position,
     * though: orderRepository is second in this signature but fifth in the constructor call, after
     * clientRepository.
     */
    @Provides
    fun getReceiptUseCaseAsync(nomenclatureRepository: NomenclatureRepository,
                               orderRepository: OrderRepository,
                               receiptRepository: ReceiptRepository,
                               enumRepository: EnumRepository,
                               clientRepository: ClientRepository,
                               routeRepository: RouteRepository,
                               userCredentialRepository: UserCredentialRepository,
                               userRepository: UserRepository,
                               settingsRepository: SettingsRepository): GetReceiptUseCaseAsync {
        return GetReceiptUseCaseAsync(
                nomenclatureRepository,
                receiptRepository,
                enumRepository,
                clientRepository,
                orderRepository,
                routeRepository,
                userCredentialRepository,
                userRepository,
                settingsRepository
        )
    }

    /**
     * Here the repository comes before the scheduler. Only this rim flow and the SKU flow below
     * use that order among the scheduler-backed providers, and the constructor call must keep it.
     */
    @Provides
    fun getRimUseCaseChannel(nomenclatureRepository: NomenclatureRepository,
                             backgroundScheduler: ExecutionScheduler) : GetRimUseCaseFlow {
        return GetRimUseCaseFlow(nomenclatureRepository, backgroundScheduler)
    }

    /**
     * Receives the same four repository types in the same order as the route-closing provider.
     */
    @Provides
    fun getRouteInformationUseCaseAsync(routeRepository: RouteRepository,
                                        enumRepository: EnumRepository,
                                        credentialRepository: UserCredentialRepository,
                                        userRepository: UserRepository) : RouteInformationUseCaseAsync {
        return RouteInformationUseCaseAsync(routeRepository, enumRepository, credentialRepository, userRepository)
    }

    /**
     * Checking whether a route is open needs no EnumRepository, unlike the other three route use
     * cases, so only three repositories are passed.
     */
    @Provides
    fun getRouteIsOpenUseCaseAsync(routeRepository: RouteRepository,
                                   credentialRepository: UserCredentialRepository,
                                   userRepository: UserRepository) : RouteIsOpenUseCaseAsync {
        return RouteIsOpenUseCaseAsync(routeRepository, credentialRepository, userRepository)
    }

    /**
     * Binds SaveCashSumUseCaseLaunch, one of only two route-related Launch use cases. Both take
     * the four route, enum, credential and user repositories.
     */
    @Provides
    fun getSaveCashSumUseCaseLaunch(routeRepository: RouteRepository,
                                    enumRepository: EnumRepository,
                                    userCredentialRepository: UserCredentialRepository,
                                    userRepository: UserRepository
    ) : SaveCashSumUseCaseLaunch {
        return SaveCashSumUseCaseLaunch(routeRepository, enumRepository, userCredentialRepository, userRepository)
    }



    /**
     * Saving a receipt needs only ReceiptRepository, while reading one through
     * GetReceiptUseCaseAsync draws on nine repositories.
     */
    @Provides
    fun getSaveReceiptUseCase(receiptRepository: ReceiptRepository) : SaveReceiptUseCaseLaunch {
        return SaveReceiptUseCaseLaunch(receiptRepository)
    }

    /**
     * Shares FilesystemRepository with the photo-queue provider. It has no Async, Flow or Launch
     * suffix, like the two cash-register use cases below.
     */
    @Provides
    fun getSearchPhotosInFilesystemUseCase(filesystemRepository: FilesystemRepository
    ) : SearchPhotosInFilesystemUseCase {
        return SearchPhotosInFilesystemUseCase(filesystemRepository)
    }

    @Provides
    fun getServicesUseCase(nomenclatureRepository: NomenclatureRepository
    ) : GetServicesUseCaseAsync {
        return GetServicesUseCaseAsync(nomenclatureRepository)
    }

    /**
     * The repository-then-scheduler argument order matches the rim flow above.
     */
    @Provides
    fun getSkuFromEventServiceMaterialsUseCaseChannel(nomenclatureRepository: NomenclatureRepository,
                                                      backgroundScheduler: ExecutionScheduler) : GetSkuFromEventServiceMaterialsUseCaseFlow{
        return GetSkuFromEventServiceMaterialsUseCaseFlow(nomenclatureRepository, backgroundScheduler)
    }

    /**
     * Reads the authorization state that SetSuccessfulAuthorizationUseCaseLaunch writes, and both
     * go through UserCredentialRepository.
     */
    @Provides
    fun getSuccessfulAuthorizationUseCase(userCredentialRepository: UserCredentialRepository
        ) : GetSuccessfulAuthorizationUseCaseAsync {
        return GetSuccessfulAuthorizationUseCaseAsync(userCredentialRepository)
    }

    /**
     * Binds GetSyncInfoUseCaseFlow. It is the only use case here that uses SyncInfoRepository.
     */
    @Provides
    fun getSyncInfoUseCaseChannel(backgroundScheduler: ExecutionScheduler,
                                         syncInfoRepository: SyncInfoRepository
        ) : GetSyncInfoUseCaseFlow{
        return GetSyncInfoUseCaseFlow(backgroundScheduler, syncInfoRepository)
    }

    /**
     * One of three credential readers in this module, alongside GetUserCredentialUseCaseFlow and
     * GetSuccessfulAuthorizationUseCaseAsync. All three are built from UserCredentialRepository
     * alone.
     */
    @Provides
    fun getUserCredentialUserCase (userCredentialRepository: UserCredentialRepository
        ) : GetUserCredentialUserCaseAsync {
        return GetUserCredentialUserCaseAsync(userCredentialRepository)
    }

    /**
     * Saving and reading cash-register settings use the same CashRegisterSettingsRepository
     * binding, but the two use cases are created as separate instances.
     */
    @Provides
    fun saveCashRegisterSettingsUseCase(
            cashRegisterSettingsRepository: CashRegisterSettingsRepository,
    ) : SaveCashRegisterSettingsUseCase {
        return SaveCashRegisterSettingsUseCase(cashRegisterSettingsRepository)
    }

    @Provides
    fun getCashRegisterSettingsUseCase(
            cashRegisterSettingsRepository: CashRegisterSettingsRepository,
    ) : GetCashRegisterSettingsUseCase {
        return GetCashRegisterSettingsUseCase(cashRegisterSettingsRepository)
    }

    /**
     * Saving, deleting and flagging successful authorization are three separate Launch use cases
     * over the same UserCredentialRepository binding.
     */
    @Provides
    fun saveUserCredentialUseCase (userCredentialRepository: UserCredentialRepository
        ) : SaveUserCredentialUseCaseLaunch {
        return SaveUserCredentialUseCaseLaunch(userCredentialRepository)
    }


    @Provides
    fun setContactUseCaseLaunch(clientRepository: ClientRepository
    ) : SetContactUseCaseLaunch {
        return SetContactUseCaseLaunch(clientRepository)
    }

    @Provides
    fun setLocalRoleUseCaseLaunch(localRoleRepository: LocalRoleRepository
    ) : SetLocalRoleUseCaseLaunch {
        return SetLocalRoleUseCaseLaunch(localRoleRepository)
    }

    /**
     * Despite the method name, the binding is SetEventStatusUseCaseLaunch, the only Launch use
     * case here needing seven repositories. Parameters are declared credential-first, but the
     * constructor receives them in this positional order: order, enum, credential, user,
     * nomenclature, route, settings.
     */
    @Provides
    fun setOrderAsDoneStatus(
            credentialRepository: UserCredentialRepository,
            userRepository: UserRepository,
            orderRepository: OrderRepository,
            enumRepository: EnumRepository,
            nomenclatureRepository: NomenclatureRepository,
            routeRepository: RouteRepository,
            settingsRepository: SettingsRepository,
    ) : SetEventStatusUseCaseLaunch {
        return SetEventStatusUseCaseLaunch(
            orderRepository,
            enumRepository,
            credentialRepository,
            userRepository,
            nomenclatureRepository,
            routeRepository,
            settingsRepository
        )
    }

    /**
     * Writes the checklist through the same OrderRepository binding that
     * GetOrderChecklistUseCaseAsync reads from.
     */
    @Provides
    fun setOrderChecklistUseCaseLaunch(orderRepository: OrderRepository
    ) : SetOrderChecklistUseCaseLaunch {
        return SetOrderChecklistUseCaseLaunch(orderRepository)
    }

    /**
     * Pairs with GetSuccessfulAuthorizationUseCaseAsync, and both are built over
     * UserCredentialRepository alone.
     */
    @Provides
    fun setSuccessfulAuthorizationUseCase(userCredentialRepository: UserCredentialRepository
        ) : SetSuccessfulAuthorizationUseCaseLaunch {
        return SetSuccessfulAuthorizationUseCaseLaunch(userCredentialRepository)
    }

    /**
     * Deletion is the last of the credential write operations, and like the others it needs only
     * UserCredentialRepository.
     */
    @Provides
    fun deleteUserCredentialUseCase(userCredentialRepository: UserCredentialRepository
        ) : DeleteUserCredentialUseCaseLaunch {
        return DeleteUserCredentialUseCaseLaunch(userCredentialRepository)
    }
}
