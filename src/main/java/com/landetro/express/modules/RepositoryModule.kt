/*
 * Binds each use-case gateway interface to a concrete repository. The database-backed repositories
 * are built from getter and setter DAOs, and the Context-backed ones are built from Context alone.
 * None of the providers carries a scope annotation, so Dagger calls the provider again and hands
 * out a fresh repository object on every injection. Several repositories share one DAO type, such
 * as SyncInfoGetDao or OrderGetDao. Dagger resolves each of these from the same binding wherever
 * it is requested.
 */
package com.landetro.express.modules

import android.content.Context

import com.landetro.express.database.dao.get.ChangeReasonsGetDao
import com.landetro.express.database.dao.get.ClientGetDao
import com.landetro.express.database.dao.get.EnumGetDao
import com.landetro.express.database.dao.get.NomenclatureGetDao
import com.landetro.express.database.dao.get.OrderGetDao
import com.landetro.express.database.dao.get.ReceiptGetDao
import com.landetro.express.database.dao.get.RoleGetDao
import com.landetro.express.database.dao.get.RouteGetDao
import com.landetro.express.database.dao.get.SettingsGetDao
import com.landetro.express.database.dao.get.SyncInfoGetDao
import com.landetro.express.database.dao.get.UserGetDao
import com.landetro.express.database.dao.set.ClientSetDao
import com.landetro.express.database.dao.set.NomenclatureSetDao
import com.landetro.express.database.dao.set.OrderSetDao
import com.landetro.express.database.dao.set.ReceiptSetDao
import com.landetro.express.database.dao.set.RouteSetDao
import com.landetro.express.repository.CashRegisterSettingsRepositoryImpl
import com.landetro.express.repository.LocalRoleRepositoryImpl
import com.landetro.express.repository.UserCredentialRepositoryImpl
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

import dagger.Module
import dagger.Provides

/**
 * The included modules bring their bindings into any component that installs this one. Every
 * Context and DAO parameter below must be resolvable from that combined graph, or Dagger fails at
 * compile time.
 */
@Module(includes = [ApplicationModule::class, DatabaseModule::class])
class RepositoryModule {

    /**
     * The implementation is fully qualified because it has the same simple name as the imported
     * OrderRepository gateway interface. The same applies to every other
     * com.landetro.express.database.repository class below.
     */
    @Provides
    fun getOrderRepository(
        orderGetDao: OrderGetDao,
        orderSetDao: OrderSetDao
    ): OrderRepository =
        com.landetro.express.database.repository.OrderRepository(orderGetDao, orderSetDao)

    /**
     * Only the getter DAO is passed in, so this repository has no DAO through which to write user
     * rows.
     */
    @Provides
    fun getUserRepository(
        userGetDao: UserGetDao
    ): UserRepository =
        com.landetro.express.database.repository.UserRepository(userGetDao)

    /**
     * This is unscoped, so two injection sites receive two separate UserCredentialRepositoryImpl
     * objects. Anything shared between them has to live behind the Context, not in instance
     * fields.
     */
    @Provides
    fun getUserCredentialRepository(
        context: Context
    ): UserCredentialRepository =
        UserCredentialRepositoryImpl(context)

    /**
     * This is built like the credential repository, from the Context alone with no DAO. It is
     * likewise a new instance per injection.
     */
    @Provides
    fun getCashRegisterSettingsRepository(
        context: Context
    ): CashRegisterSettingsRepository =
        CashRegisterSettingsRepositoryImpl(context)

    /**
     * The role repository reads sync information alongside roles, so it needs both getter DAOs and
     * no setter.
     */
    @Provides
    fun getRoleRepository(
        roleGetDao: RoleGetDao,
        syncInfoGetDao: SyncInfoGetDao
    ): RoleRepository =
        com.landetro.express.database.repository.RoleRepository(roleGetDao, syncInfoGetDao)

    @Provides
    fun getEnumRepository(
        enumGetDao: EnumGetDao
    ): EnumRepository =
        com.landetro.express.database.repository.EnumRepository(enumGetDao)

    /**
     * The receipt repository pairs getter and setter DAOs, like the order, nomenclature and route
     * repositories.
     */
    @Provides
    fun getReceiptRepository(
        receiptGetDao: ReceiptGetDao,
        receiptSetDao: ReceiptSetDao
    ): ReceiptRepository =
        com.landetro.express.database.repository.ReceiptRepository(receiptGetDao, receiptSetDao)

    @Provides
    fun getNomenclatureRepository(
        nomenclatureGetDao: NomenclatureGetDao,
        nomenclatureSetDao: NomenclatureSetDao
    ): NomenclatureRepository =
        com.landetro.express.database.repository.NomenclatureRepository(nomenclatureGetDao, nomenclatureSetDao)

    /**
     * The client repository also receives OrderGetDao, so it reads order data in addition to
     * client rows. Changing OrderGetDao affects both this provider and the order repository.
     */
    @Provides
    fun getClientRepository(
        orderGetDao: OrderGetDao,
        clientGetDao: ClientGetDao,
        clientSetDao: ClientSetDao
    ): ClientRepository =
        com.landetro.express.database.repository.ClientRepository(orderGetDao, clientGetDao, clientSetDao)

    /**
     * This is the third provider requesting SyncInfoGetDao. Role, change-reason and sync-info
     * repositories all read through it.
     */
    @Provides
    fun getSyncInfoRepository(
        syncInfoGetDao: SyncInfoGetDao
    ): SyncInfoRepository =
        com.landetro.express.database.repository.SyncInfoRepository(syncInfoGetDao)

    /**
     * The parameter name is irrelevant to Dagger, which matches the argument by its SettingsGetDao
     * type.
     */
    @Provides
    fun getSettingsRepository(
        getSettingsGetDao: SettingsGetDao
    ): SettingsRepository =
        com.landetro.express.database.repository.SettingsRepository(getSettingsGetDao)

    @Provides
    fun getLocalRoleRepository(
        context: Context
    ): LocalRoleRepository =
        LocalRoleRepositoryImpl(context)

    /**
     * This has the same shape as the role provider: a domain getter DAO plus SyncInfoGetDao.
     */
    @Provides
    fun getChangeReasonsRepository(
        changeReasonsGetDao: ChangeReasonsGetDao,
        syncInfoGetDao: SyncInfoGetDao
    ): ChangeReasonsRepository =
        com.landetro.express.database.repository.ChangeReasonsRepository(changeReasonsGetDao, syncInfoGetDao)

    @Provides
    fun getRouteRepository(
        routeGetDao: RouteGetDao,
        routeSetDao: RouteSetDao
    ): RouteRepository =
        com.landetro.express.database.repository.RouteRepository(routeGetDao, routeSetDao)
}
