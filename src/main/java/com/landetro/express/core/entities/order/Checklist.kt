/*
 * Copies OrderChecklist entries, singly or as a whole list, into OrderChecklistWithValueList
 * objects.
 */
package com.landetro.express.core.entities.order

fun List<OrderChecklist>.convertToWithValueList() = map { it.convertToOrderChecklistWithValueList() }

/**
 * Arguments are positional, so their order must match the target constructor's parameter order.
 */
fun OrderChecklist.convertToOrderChecklistWithValueList() = OrderChecklistWithValueList(
    timestamp,
    isDeleted,
    keyFieldTimestamp,
    id,
    eventId,
    lineNumber,
    actionId,
    action,
    checkListRef,
    result,
    actionType,
    actionTypeId,
    required
)
