/*
 * Supplies the default filter list, with only SCHEDULED preselected, and fixed groups of event
 * statuses (planned, completed, rejected) plus their union.
 */
package com.landetro.express.model.filters

import com.landetro.express.core.entities.enums.EventStatus

/**
 * Each call builds new EventFilter objects, so toggling selected in one list leaves later default
 * lists untouched.
 */
fun getDefaultFilterList(): List<EventFilter> =
    listOf(
        EventFilter(EventFilter.ALL, false),
        EventFilter(EventFilter.SCHEDULED, true),
        EventFilter(EventFilter.FULFILLED, false),
        EventFilter(EventFilter.CANCELLED, false)
    )


private val plannedEventStatuses = listOf(
    EventStatus.AGREED,
    EventStatus.ACCEPTED,
    EventStatus.IN_WORK,

    EventStatus.WAITING_FOR_CORRECTION,
    EventStatus.ON_CORRECTION,

    EventStatus.ON_REFUND
)

fun getPlannedEventStatuses(): List<EventStatus> {
    return plannedEventStatuses
}

private val completedEventStatuses = listOf(
    EventStatus.DONE,
    EventStatus.DONE_WITH_TROUBLE,
    EventStatus.NOT_DONE
)

fun getCompletedEventStatuses(): List<EventStatus> {
    return completedEventStatuses
}

private val rejectedEventStatuses = listOf(
    EventStatus.CANCEL
)

fun getRejectedEventStatuses(): List<EventStatus> {
    return rejectedEventStatuses
}

/**
 * Top-level properties initialize in file order, so this must stay below the three groups; the
 * union keeps planned, completed, rejected order.
 */
private val allEventStatuses = mutableListOf<EventStatus>().apply {
    addAll(plannedEventStatuses)
    addAll(completedEventStatuses)
    addAll(rejectedEventStatuses)
}

fun getAllEventStatuses(): List<EventStatus> {
    return allEventStatuses
}
