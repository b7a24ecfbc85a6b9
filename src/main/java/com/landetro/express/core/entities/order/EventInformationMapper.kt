package com.landetro.express.core.entities.order

import java.math.BigDecimal

/**
 * The list entry of an event with the total of its positions (null when it has none).
 */
fun EventInformationShort.toOrderInformation(total: BigDecimal?): EventInformation = EventInformation(
    orderId = id,
    startDatePlan = startDatePlan,
    startDate = startDate,
    endDatePlan = endDatePlan,
    typeDeparture = typeDeparture,
    actualStartDate = actualStartDate,
    importance = importance,
    importanceName = importanceName,
    description = description ?: "",
    address = address,
    statusName = statusName,
    statusDescription = statusDescription,
    total = total,
    reward = reward,
    number = number,
    statusImportance = statusImportance,
)
