package com.landetro.express.ui.orders

/**
 * Coarse grouping produced by both mapping functions in OrderStateKt.
 */
enum class OrderState {
    // Event is not taken into work yet.
    NOT_AT_WORK,

    // Event is currently in work.
    IN_WORK,

    // Any status not mapped to the states above.
    FINISHED
}
