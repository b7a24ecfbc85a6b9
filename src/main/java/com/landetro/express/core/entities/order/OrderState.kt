package com.landetro.express.core.entities.order

/**
 * What the screens may do with an order or an event: print a sale receipt, print a return, or
 * nothing; and, for the order list, whether the event is in work, not yet at work or finished.
 */
enum class OrderState {
    CAN_PRINT,
    CAN_RETURN,
    CAN_NOT_PRINT,
    IN_WORK,
    NOT_AT_WORK,
    FINISHED
}
