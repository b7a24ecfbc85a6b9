/*
 * Asks the receiver to switch the cash register screen to one of three states: settings, with
 * settings, or disconnected.
 */
package com.landetro.express.abstractions.utils

interface CashRegisterCallback {

    fun changeFragmentByState(cashRegisterFragment: CashRegisterFragment)

    enum class CashRegisterFragment {
        SETTINGS,
        WITH_SETTINGS,
        DISCONNECTED
    }
}
