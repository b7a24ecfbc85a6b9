/*
 * Defers construction of a BitMobileSyncProcessHandler until it is needed. The seven dependencies
 * supplied at injection time are kept as fields, and every call() builds a new handler from them.
 * SyncModule binds this class under the BitMobileSyncHandler qualifier, and
 * SynchronizationImplementations receives it as a Callable.
 */
package com.landetro.express.di.modules

import com.google.gson.Gson
import com.landetro.express.abstractions.DeviceInformation
import com.landetro.express.abstractions.NetworkStatus
import com.landetro.express.abstractions.SyncDataSaver
import com.landetro.express.base.BaseSyncHandler
import com.landetro.express.database.LandetroExpressDatabase
import com.landetro.express.sync.processing.BitMobileSyncProcessHandler
import com.landetro.express.usecases.gateways.UserCredentialRepository

import java.util.concurrent.Callable

import okhttp3.OkHttpClient

internal class BitMobileSyncHandlerProvider(
    private val httpClient: OkHttpClient,
    private val db: LandetroExpressDatabase,
    private val deviceInformation: DeviceInformation,
    private val gson: Gson,
    private val networkStatus: NetworkStatus,
    private val syncDataSaver: SyncDataSaver,
    private val userCredentialRepository: UserCredentialRepository
) : Callable<BaseSyncHandler> {
    /**
     * Nothing is cached, so two calls give two separate handlers that share the same client,
     * database and other dependencies.
     */
    override fun call(): BaseSyncHandler {
        return BitMobileSyncProcessHandler(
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
