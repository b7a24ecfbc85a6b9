/*
 * Defers construction of the default SyncProcessHandler. The eight dependencies captured when
 * SyncModule creates this factory are kept as fields. Each call() builds a new handler from them
 * and caches nothing. SynchronizationImplementations receives the factory as the unqualified
 * Callable<BaseSyncHandler>.
 */
package com.landetro.express.di.modules

import com.google.gson.Gson
import com.landetro.express.abstractions.DeviceInformation
import com.landetro.express.abstractions.NetworkStatus
import com.landetro.express.abstractions.SyncDataSaver
import com.landetro.express.base.BaseSyncHandler
import com.landetro.express.database.LandetroExpressDatabase
import com.landetro.express.remote.service.SynchronizationService
import com.landetro.express.sync.processing.SyncProcessHandler
import com.landetro.express.usecases.gateways.UserCredentialRepository

import java.util.concurrent.Callable

import okhttp3.OkHttpClient

internal class SyncHandlerProvider(
    private val httpClient: OkHttpClient,
    private val db: LandetroExpressDatabase,
    private val deviceInformation: DeviceInformation,
    private val gson: Gson,
    private val networkStatus: NetworkStatus,
    private val syncDataSaver: SyncDataSaver,
    private val userCredentialRepository: UserCredentialRepository,
    private val synchronizationService: SynchronizationService
) : Callable<BaseSyncHandler> {
    override fun call(): BaseSyncHandler {
        // Unlike the BitMobile factory, this handler is also given the SynchronizationService.
        return SyncProcessHandler(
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
}
