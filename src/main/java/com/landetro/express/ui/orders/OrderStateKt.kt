/*
 * Maps order statuses, given as raw names or EventStatus values, onto three coarse OrderState
 * buckets.
 */
package com.landetro.express.ui.orders

import com.landetro.express.core.entities.enums.EventStatus

/**
 * Matching is exact and case-sensitive, so "inwork" or any unlisted name becomes FINISHED.
 */
fun String.getOrderStateByStatusName(): OrderState = when (this) {
    IN_WORK -> OrderState.IN_WORK
    ACCEPTED -> OrderState.NOT_AT_WORK
    ON_THE_APPROVAL_OF -> OrderState.NOT_AT_WORK
    NEW -> OrderState.NOT_AT_WORK
    PRE_REFUND -> OrderState.NOT_AT_WORK
    AGREED -> OrderState.NOT_AT_WORK
    else -> OrderState.FINISHED
}

/**
 * ON_REFUND counts as not in work here, as PreRefund does in the string mapping.
 */
fun EventStatus.getOrderState(): OrderState = when(this) {
    EventStatus.NEW,
    EventStatus.ACCEPTED,
    EventStatus.AGREED,
    EventStatus.ON_THE_APPROVAL_OF,
    EventStatus.ON_REFUND -> OrderState.NOT_AT_WORK
    EventStatus.IN_WORK -> OrderState.IN_WORK
    else -> OrderState.FINISHED
}
