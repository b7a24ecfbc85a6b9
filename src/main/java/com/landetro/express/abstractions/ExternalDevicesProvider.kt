/*
 * Contract for a cash register service: create it, destroy it by suspending, and read the service,
 * its settings and an initialization flag.
 */
package com.landetro.express.abstractions

import com.landetro.express.fiscal.Fiscal
import com.landetro.express.ui.cashregistersettings.CashRegisterSettingsProvider

interface ExternalDevicesProvider {
    fun createCashRegisterService(): ExternalDevicesProvider
    suspend fun destroyCashRegisterService()
    val acquiringSettingsProvider: AcquiringSettingsProvider?
    fun getCashRegisterService(): Fiscal
    val settingsManager: CashRegisterSettingsProvider
    val isInitialize: Boolean
}
