/*
 * Function object that simply runs the wrapped callback when invoked.
 */
package com.landetro.express.ui.orders

class UnscannedItemsContinueAction(
    private val func: () -> Unit
) : () -> Unit {
    override fun invoke() {
        func()
    }
}
