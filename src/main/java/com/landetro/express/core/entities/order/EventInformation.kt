/*
 * Holds one order's event as an immutable value: planned, actual and optional end dates,
 * importance, address, status text and decimal amounts. Its one behaviour turns the stored status
 * name into an EventStatus through toEventStatusEnum.
 */
package com.landetro.express.core.entities.order

import com.landetro.express.core.entities.enums.EventStatus
import com.landetro.express.core.entities.enums.StatusImportanceEnum
import com.landetro.express.core.entities.enums.toEventStatusEnum
import java.math.BigDecimal
import java.util.UUID
import org.joda.time.DateTime

data class EventInformation(
        val orderId: UUID,
        val startDatePlan: DateTime,
        val startDate: DateTime,
        val endDatePlan: DateTime?,
        val typeDeparture: String,
        val actualStartDate: DateTime?,
        val importance: String,
        val importanceName: String?,
        val description: String,
        val address: String,
        val statusName: String,
        val statusDescription: String,
        val total: BigDecimal?,
        val reward: BigDecimal?,
        val number: String,
        val statusImportance: StatusImportanceEnum?
) {

    /**
     * The enum is recomputed from statusName on every call, so it always tracks that field;
     * unknown names are handled however toEventStatusEnum handles them.
     */
    fun getEventStatus(): EventStatus {
        return statusName.toEventStatusEnum()
    }
}
