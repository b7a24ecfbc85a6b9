/*
 * Binds each repository gateway interface used by the use cases to a concrete implementation for
 * Dagger. Database-backed repositories are built from get and set DAOs, and some of them also
 * receive DAOs for neighbouring data. The credential, cash register settings, local role,
 * preference and filesystem bindings take the application Context. No method carries a scope
 * annotation, so Dagger calls the matching method on every injection and each consumer gets its
 * own repository object.
 */
package com.landetro.express.di.modules

import android.content.Context

import com.google.gson.Gson
import com.landetro.express.abstractions.Preference
import com.landetro.express.database.dao.PhotoDao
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
import com.landetro.express.repository.FilesystemRepositoryImpl
import com.landetro.express.repository.LocalRoleRepositoryImpl
import com.landetro.express.repository.UserCredentialRepositoryImpl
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
import com.landetro.express.wrappers.PreferenceWrapper

import dagger.Module
import dagger.Provides

/**
 * The Context, DAO and Gson parameters of the methods below are resolved from the graph assembled
 * with these included modules.
 */
@Module(
    includes = [
        ApplicationModule::class,
        DatabaseModule::class,
        GsonModule::class
    ]
)
class RepositoryModule {
    @Provides
    fun getOrderRepository(
        orderGetDao: OrderGetDao,
        orderSetDao: OrderSetDao
    ): OrderRepository {
        // This implementation has the same simple name as the imported OrderRepository gateway
        // that is the return type. It must therefore be written fully qualified, and the other
        // com.landetro.express.database.repository classes below are written the same way.
        return com.landetro.express.database.repository.OrderRepository(orderGetDao, orderSetDao)
    }

    @Provides
    fun getUserRepository(
        userGetDao: UserGetDao
    ): UserRepository {
        return com.landetro.express.database.repository.UserRepository(userGetDao)
    }

    /**
     * SyncModule includes this module and passes this binding to both sync handler factories, so
     * any change here also reaches synchronization.
     */
    @Provides
    fun getUserCredentialRepository(
        context: Context
    ): UserCredentialRepository {
        return UserCredentialRepositoryImpl(context)
    }

    @Provides
    fun getCashRegisterSettingsRepository(
        context: Context
    ): CashRegisterSettingsRepository {
        return CashRegisterSettingsRepositoryImpl(context)
    }

    @Provides
    fun getRoleRepository(
        roleGetDao: RoleGetDao,
        syncInfoGetDao: SyncInfoGetDao
    ): RoleRepository {
        // Besides its own DAO, this repository receives the sync-info DAO. ChangeReasonsRepository
        // below is wired the same way.
        return com.landetro.express.database.repository.RoleRepository(
            roleGetDao,
            syncInfoGetDao
        )
    }

    @Provides
    fun getEnumRepository(
        enumGetDao: EnumGetDao
    ): EnumRepository {
        return com.landetro.express.database.repository.EnumRepository(enumGetDao)
    }

    /**
     * This is the only database-backed repository here that receives Gson.
     */
    @Provides
    fun getReceiptRepository(
        receiptGetDao: ReceiptGetDao,
        receiptSetDao: ReceiptSetDao,
        gson: Gson
    ): ReceiptRepository {
        return com.landetro.express.database.repository.ReceiptRepository(
            receiptGetDao,
            receiptSetDao,
            gson
        )
    }

    @Provides
    fun getNomenclatureRepository(
        nomenclatureGetDao: NomenclatureGetDao,
        nomenclatureSetDao: NomenclatureSetDao
    ): NomenclatureRepository {
        return com.landetro.express.database.repository.NomenclatureRepository(
            nomenclatureGetDao,
            nomenclatureSetDao
        )
    }

    /**
     * Besides its own get and set DAOs, the client repository receives OrderGetDao, the same
     * binding that getOrderRepository uses.
     */
    @Provides
    fun getClientRepository(
        orderGetDao: OrderGetDao,
        clientGetDao: ClientGetDao,
        clientSetDao: ClientSetDao
    ): ClientRepository {
        return com.landetro.express.database.repository.ClientRepository(
            orderGetDao,
            clientGetDao,
            clientSetDao
        )
    }

    @Provides
    fun getSyncInfoRepository(
        syncInfoGetDao: SyncInfoGetDao
    ): SyncInfoRepository {
        return com.landetro.express.database.repository.SyncInfoRepository(syncInfoGetDao)
    }

    @Provides
    fun getSettingsRepository(
        getSettingsGetDao: SettingsGetDao
    ): SettingsRepository {
        return com.landetro.express.database.repository.SettingsRepository(getSettingsGetDao)
    }

    @Provides
    fun getLocalRoleRepository(
        context: Context
    ): LocalRoleRepository = LocalRoleRepositoryImpl(context)

    /**
     * getSynchronization in SyncModule consumes this Preference, so the wrapper chosen here is the
     * one handed to SynchronizationImplementations.
     */
    @Provides
    fun getPreference(
        context: Context
    ): Preference {
        return PreferenceWrapper(context)
    }

    @Provides
    fun getChangeReasonsRepository(
        changeReasonsGetDao: ChangeReasonsGetDao,
        syncInfoGetDao: SyncInfoGetDao
    ): ChangeReasonsRepository {
        return com.landetro.express.database.repository.ChangeReasonsRepository(
            changeReasonsGetDao,
            syncInfoGetDao
        )
    }

    /**
     * The route repository also takes SettingsGetDao, the same DAO type that getSettingsRepository
     * wraps.
     */
    @Provides
    fun getRouteRepository(
        routeGetDao: RouteGetDao,
        routeSetDao: RouteSetDao,
        settingsGetDao: SettingsGetDao
    ): RouteRepository {
        return com.landetro.express.database.repository.RouteRepository(
            routeGetDao,
            routeSetDao,
            settingsGetDao
        )
    }

    /**
     * PhotoDao is the only DAO in this module that is not taken from the get or set DAO packages.
     */
    @Provides
    fun getFilesystemRepository(
        context: Context,
        photoDao: PhotoDao
    ): FilesystemRepository {
        return FilesystemRepositoryImpl(context, photoDao)
    }
}
