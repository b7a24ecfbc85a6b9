/*
 * Base view model that copies each planned amount and sum of an order's service and material lines
 * into their fact fields, then saves the lines.
 */
package com.landetro.express.viewmodel.old.common

import androidx.lifecycle.ViewModel
import com.landetro.express.database.dao.deprecated.EventServicesMaterialsDao
import com.landetro.express.database.entities.documents.EventServicesMaterials
import java.util.UUID

abstract class GoodsAndServicesCommonViewModel(
    protected val eventServicesMaterialsDao: EventServicesMaterialsDao
) :
    ViewModel() {

    fun addServiceMaterialsToFact(orderId: UUID) {
        val eventServicesAndMaterials = eventServicesMaterialsDao.getEventServicesAndMaterials(orderId)
        if (eventServicesAndMaterials.isEmpty()) {
            return
        }
        // Any fact values already entered are overwritten. An order with no lines returns before
        // the DAO update is called.
        eventServicesAndMaterials.forEach {
            it.amountFact = it.amountPlan
            it.sumFact = it.sumPlan
        }
        eventServicesMaterialsDao.updateEventServicesMaterials(eventServicesAndMaterials)
    }

}
