/*
 * ViewModel base with one helper that copies the planned amount and sum of an order's services and
 * materials into their actual fields and saves them.
 */
package com.landetro.express.base

import androidx.lifecycle.ViewModel
import com.landetro.express.database.dao.deprecated.EventServicesMaterialsDao
import java.util.UUID

abstract class BaseGoodsAndServicesViewModel constructor(
    protected val eventServicesMaterialsDao: EventServicesMaterialsDao
) : ViewModel() {

    /**
     * Reads, changes and writes the rows through the DAO. For example, a row planned at 3 units
     * for 150 ends with a fact amount of 3 and a fact sum of 150.
     */
    fun addServiceMaterialsToFact(orderId: UUID) {
        val eventServicesAndMaterials = eventServicesMaterialsDao
            .getEventServicesAndMaterials(orderId)

        // No update call is made when the order has no rows.
        if (eventServicesAndMaterials.isEmpty()) return

        eventServicesAndMaterials.forEach { eventServiceAndMaterials ->
            eventServiceAndMaterials.apply {
                amountFact = amountPlan
                sumFact = sumPlan
            }
        }

        eventServicesMaterialsDao.updateEventServicesMaterials(
            eventServicesAndMaterials
        )
    }

}
