/*
 * Wires the synchronization entry point. Two Callable<BaseSyncHandler> factories are built from
 * network, database, device, Gson, saver and credential dependencies. One is unqualified and the
 * other is marked with the BitMobileSyncHandler qualifier. Both factories, together with the
 * Preference from RepositoryModule, are passed into SynchronizationImplementations, which this
 * module starts before handing it out.
 */
package com.landetro.express.di.modules

import com.google.gson.Gson
import com.landetro.express.abstractions.DeviceInformation
import com.landetro.express.abstractions.NetworkStatus
import com.landetro.express.abstractions.Preference
import com.landetro.express.abstractions.SyncDataSaver
import com.landetro.express.abstractions.Synchronization
import com.landetro.express.annotations.BitMobileSyncHandler
import com.landetro.express.base.BaseSyncHandler
import com.landetro.express.database.LandetroExpressDatabase
import com.landetro.express.remote.service.SynchronizationService
import com.landetro.express.sync.SynchronizationImplementations
import com.landetro.express.usecases.gateways.UserCredentialRepository

import dagger.Module
import dagger.Provides

import java.util.concurrent.Callable

import okhttp3.OkHttpClient

@Module(
    includes = [
        NetworkModule::class,
        DatabaseModule::class,
        GsonModule::class,
        InformationModule::class,
        RepositoryModule::class
    ]
)
class SyncModule {

    /**
     * Because start() runs inside apply, every injected Synchronization is already started when it
     * is returned. The method has no scope annotation, so Dagger repeats this for each injection
     * point, creating and starting a new instance every time.
     */
    @Provides
    fun getSynchronization(
        handler: Callable<BaseSyncHandler>,
        @BitMobileSyncHandler
        bitMobileHandler: Callable<BaseSyncHandler>,
        preference: Preference
    ): Synchronization {
        return SynchronizationImplementations(
            handler,
            bitMobileHandler,
            preference
        ).apply { start() }
    }

    /**
     * This is the unqualified binding for Callable<BaseSyncHandler>. The qualifier on the second
     * provider is what keeps Dagger from reporting a duplicate binding for the same type.
     */
    @Provides
    fun getSyncHandler(
        httpClient: OkHttpClient,
        db: LandetroExpressDatabase,
        deviceInformation: DeviceInformation,
        gson: Gson,
        networkStatus: NetworkStatus,
        syncDataSaver: SyncDataSaver,
        userCredentialRepository: UserCredentialRepository,
        synchronizationService: SynchronizationService
    ): Callable<BaseSyncHandler> {
        return SyncHandlerProvider(
            httpClient,
            db,
            deviceInformation,
            gson,
            networkStatus,
            syncDataSaver,
            userCredentialRepository,
            synchronizationService
        )
    }

    /**
     * This factory omits SynchronizationService, which only the default handler factory receives.
     */
    @BitMobileSyncHandler
    @Provides
    fun getBitMobileSyncHandler(
        httpClient: OkHttpClient,
        db: LandetroExpressDatabase,
        deviceInformation: DeviceInformation,
        gson: Gson,
        networkStatus: NetworkStatus,
        syncDataSaver: SyncDataSaver,
        userCredentialRepository: UserCredentialRepository
    ): Callable<BaseSyncHandler> {
        return BitMobileSyncHandlerProvider(
            httpClient,
            db,
            deviceInformation,
            gson,
            networkStatus,
            syncDataSaver,
            userCredentialRepository
        )
    }
}
