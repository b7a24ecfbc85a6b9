/*
 * Assembles the synchronization engine. The handler provider returns a Callable that builds a
 * SyncProcessHandler from the HTTP client, database, device information, Gson, network status,
 * data saver and credential repository. The synchronization provider wraps that Callable in
 * SynchronizationImplementations and starts it before returning it. Both providers are
 * application-scoped, so the component keeps one Callable and one started Synchronization.
 */
package com.landetro.express.modules

import com.google.gson.Gson
import com.landetro.express.abstractions.annotations.LandetroExpressApplicationScope
import com.landetro.express.abstractions.sync.SyncDataSaver
import com.landetro.express.abstractions.sync.SyncHandler
import com.landetro.express.abstractions.sync.Synchronization
import com.landetro.express.abstractions.utils.DeviceInformation
import com.landetro.express.abstractions.utils.NetworkStatus
import com.landetro.express.database.LandetroExpressDatabase
import com.landetro.express.sync.SynchronizationImplementations
import com.landetro.express.sync.processing.SyncProcessHandler
import com.landetro.express.usecases.gateways.UserCredentialRepository

import dagger.Module
import dagger.Provides

import java.util.concurrent.Callable

import okhttp3.OkHttpClient

/**
 * The OkHttpClient, database, Gson and device/network parameters come from the included modules'
 * bindings.
 */
@Module(includes = [NetworkModule::class, DatabaseModule::class, GsonModule::class, InformationModule::class])
class SyncModule {

    @Provides
    @LandetroExpressApplicationScope
    fun getSynchronization(handler: Callable<SyncHandler>): Synchronization {
        val synchronization = SynchronizationImplementations(handler)
        // start() runs when the component first produces Synchronization, not when the module is
        // created. The scope prevents a second start on later injections.
        synchronization.start()

        return synchronization
    }

    @Provides
    @LandetroExpressApplicationScope
    fun getSyncHandler(
        httpClient: OkHttpClient,
        db: LandetroExpressDatabase,
        deviceInformation: DeviceInformation,
        gson: Gson,
        networkStatus: NetworkStatus,
        syncDataSaver: SyncDataSaver,
        userCredentialRepository: UserCredentialRepository
    ): Callable<SyncHandler> =
        Callable {
            // Each call() builds a new SyncProcessHandler. The scoped Callable is shared, but the
            // handlers it produces are not.
            SyncProcessHandler(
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
