/*
 * Pairs one of four filter type codes with a mutable selected flag that callers toggle.
 */
package com.landetro.express.model.filters

data class EventFilter(
    val eventType: Int,
    var selected: Boolean
) {
    companion object {
        const val ALL: Int = 1
        const val SCHEDULED: Int = 2
        const val FULFILLED: Int = 3
        const val CANCELLED: Int = 4
    }
}
