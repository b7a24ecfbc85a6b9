/*
 * Callback through which cash register fragments ask the host activity to switch to another screen
 * state.
 */
package com.landetro.express.ui.cashregistersettings

interface CashRegisterCallback {
    fun changeFragmentByState(cashRegisterFragment: CashRegisterFragment)

    enum class CashRegisterFragment {
        SETTINGS,

        WITH_SETTINGS,

        DISCONNECTED
    }
}
