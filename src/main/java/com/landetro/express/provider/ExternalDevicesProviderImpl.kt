/*
 * Creates, hands out and tears down one fiscal service, chosen by the cash register type from the
 * settings provider. The service and its initialized flag live in the companion object, so every
 * instance of this class shares them, while each instance has its own ReentrantLock.
 * createCashRegisterService must run before getCashRegisterService, which throws until a service
 * exists. destroyCashRegisterService disconnects the service and clears both values.
 */
package com.landetro.express.provider

import android.content.Context

import com.landetro.express.abstractions.AcquiringSettingsProvider
import com.landetro.express.abstractions.ExternalDevicesProvider
import com.landetro.express.core.entities.cashregister.CashRegisterType
import com.landetro.express.fiscal.Builder
import com.landetro.express.fiscal.Fiscal
import com.landetro.express.fiscal.atol
import com.landetro.express.fiscal.shtrih
import com.landetro.express.ui.cashregistersettings.CashRegisterSettingsProvider

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

import kotlin.concurrent.withLock

import timber.log.Timber

class ExternalDevicesProviderImpl(
    private val context: Context,
    registerSettings: CashRegisterSettingsProvider,
    override val acquiringSettingsProvider: AcquiringSettingsProvider
) : ExternalDevicesProvider {
    override val settingsManager: CashRegisterSettingsProvider = registerSettings
    private val lock: Lock = ReentrantLock()

    override val isInitialize: Boolean get() = isInitProvider

    override fun createCashRegisterService(): ExternalDevicesProvider {
        lock.withLock {
            // The type is read at call time, so a changed setting takes effect on the next call;
            // NONE sets the flag to false and stores null as the service.
            fiscalService = when (settingsManager.cashRegisterType) {
                CashRegisterType.SHTRIH_NANO ->
                    Builder.shtrih
                        .setContext(context)
                        .create()
                        .also { isInitProvider = true }
                CashRegisterType.ATOL_15F, CashRegisterType.ATOL_11F -> {
                    Builder.atol
                        .setContext(context)
                        .create()
                        .also { isInitProvider = true }
                }
                CashRegisterType.NONE -> {
                    isInitProvider = false
                    null
                }
            }
        }
        return this
    }

    /**
     * Throws IllegalStateException when the flag is false, and IllegalArgumentException when the
     * flag is set but no service is stored.
     */
    override fun getCashRegisterService(): Fiscal = lock.withLock {
        if (!isInitialize) {
            throw IllegalStateException("Fiscal service doesn't initialize")
        }
        fiscalService ?: throw IllegalArgumentException("Fiscal service is null")
    }

    override suspend fun destroyCashRegisterService() {
        if (lock.withLock { !isInitialize }) {
            return
        }
        // disconnect is called under the lock, but its result is awaited outside the lock so other
        // callers are not blocked meanwhile; any exception is logged, and the state is cleared in
        // finally, while a null result goes to the elvis branch, which clears the state directly.
        lock.withLock { fiscalService?.disconnect() }?.run {
            try {
                await()
            } catch (ex: Exception) {
                Timber.e(ex)
            } finally {
                lock.withLock {
                    isInitProvider = false
                    fiscalService?.run { fiscalService = null }
                }
            }
        } ?: lock.withLock {
            isInitProvider = false
            fiscalService?.run { fiscalService = null }
        }
    }

    private companion object {
        @Deprecated("Use 'ExternalDevicesService.getCashRegisterService instead of it from Service Locator'")
        private var isInitProvider: Boolean = false

        @Deprecated("Use 'ExternalDevicesService.getCashRegisterService instead of it from Service Locator'")
        var fiscalService: Fiscal? = null
    }
}
