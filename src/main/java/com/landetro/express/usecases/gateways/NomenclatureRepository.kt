/*
 * Gateway for goods, services and per-event materials, combining six use case contracts with
 * direct per-event calls. The inherited contracts cover channel, flow and async access; the extra
 * members read an event's entries synchronously and write them back through saveRIMS.
 */
package com.landetro.express.usecases.gateways

import com.landetro.express.core.entities.catalog.GoodsAndServices
import com.landetro.express.core.entities.document.EventServicesMaterials
import com.landetro.express.core.entities.nomenclature.EventServiceMaterialsWithRim
import com.landetro.express.usecases.interactor.nomenclature.GetGoodsUseCaseAsync
import com.landetro.express.usecases.interactor.nomenclature.GetGoodsUseCaseChannel
import com.landetro.express.usecases.interactor.nomenclature.GetRimUseCaseFlow
import com.landetro.express.usecases.interactor.nomenclature.GetServicesUseCaseAsync
import com.landetro.express.usecases.interactor.nomenclature.GetServicesUseCaseFlow
import com.landetro.express.usecases.interactor.nomenclature.GetSkuFromEventServiceMaterialsUseCaseFlow
import java.util.UUID

interface NomenclatureRepository :
    GetGoodsUseCaseChannel.NomenclatureRepository,
    GetServicesUseCaseFlow.NomenclatureRepository,
    GetGoodsUseCaseAsync.NomenclatureRepository,
    GetServicesUseCaseAsync.NomenclatureRepository,
    GetSkuFromEventServiceMaterialsUseCaseFlow.NomenclatureRepository,
    GetRimUseCaseFlow.NomenclatureRepository {

    fun getEventRIM(eventId: UUID): List<GoodsAndServices>
    fun getEventServicesMaterials(eventId: UUID): List<EventServicesMaterials>
    /**
     * Keyed by event like the two calls above, but returns EventServiceMaterialsWithRim rows
     * instead.
     */
    fun getEventServiceMaterialsWithRimByEventId(eventId: UUID): List<EventServiceMaterialsWithRim>
    /**
     * Takes EventServicesMaterials, the same type getEventServicesMaterials returns, so a list
     * that was read can be changed and passed back whole.
     */
    fun saveRIMS(positions: List<EventServicesMaterials>)
}
