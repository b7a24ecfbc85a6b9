/*
 * Gives access to a Fiscal cash register service and its settings providers. Creation returns the
 * provider for chaining, while destruction is a suspending call and must be made from a coroutine.
 */
package com.landetro.express.abstractions.provider

import com.landetro.express.fiscal.Fiscal

interface ExternalDevicesProvider {

    val isInitialize: Boolean
    val cashRegisterService: Fiscal
    val settingsManager: CashRegisterSettingsProvider
    val acquiringSettingsProvider: AcquiringSettingsProvider

    fun createCashRegisterService(): ExternalDevicesProvider
    suspend fun destroyCashRegisterService()
}
