/*
 * Extends Fiscal with a printCheque overload that takes an electronically flag instead of an
 * FfdVersion.
 */
package com.landetro.express.fiscal

import kotlinx.coroutines.Deferred

interface FiscalAzure : Fiscal {
    fun printCheque(cheque: Cheque, electronically: Boolean): Deferred<Receipt>
}
