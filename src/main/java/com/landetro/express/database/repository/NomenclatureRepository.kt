/*
 * Adapts NomenclatureGetDao and NomenclatureSetDao to the use-case gateway for goods, services and
 * event service materials. Most reads pass straight through to the get DAO, in either a Flowable
 * or a plain list form. Goods and services come from the same DAO query, told apart by a boolean
 * flag (false for goods, true for services). The one write, saveRIMS, converts core positions to
 * database entities and builds a change-tracking row for each. It then hands both lists to a
 * single transactional update on the set DAO.
 */
package com.landetro.express.database.repository

import com.landetro.express.core.entities.catalog.GoodsAndServices
import com.landetro.express.core.entities.document.EventServicesMaterials
import com.landetro.express.core.entities.nomenclature.EventServiceMaterialsWithRim
import com.landetro.express.core.entities.nomenclature.EventServiceShortInformation
import com.landetro.express.core.entities.nomenclature.GoodsOrServicesDescription
import com.landetro.express.database.dao.get.NomenclatureGetDao
import com.landetro.express.database.dao.set.NomenclatureSetDao
import com.landetro.express.database.entities.dbo.ChangedEntities

import io.reactivex.Flowable

import java.util.UUID

class NomenclatureRepository(
    private val nomenclatureGetDao: NomenclatureGetDao,
    private val nomenclatureSetDao: NomenclatureSetDao
) : com.landetro.express.usecases.gateways.NomenclatureRepository {

    private companion object {
        /**
         * Copies each field of the core position into the database entity of the same name, one to
         * one, with no conversion.
         */
        fun EventServicesMaterials.toDbEntities(): com.landetro.express.database.entities.documents.EventServicesMaterials = com.landetro.express.database.entities.documents.EventServicesMaterials(
            ref = ref,
            id = id,
            sku = sku,
            price = price,
            discount = discount,
            amountPlan = amountPlan,
            sumPlan = sumPlan,
            amountFact = amountFact,
            sumFact = sumFact,
            ts = ts,
            orderId = orderId,
            paidSum = paidSum,
            lineNumber = lineNumber,
            isDeleted = isDeleted,
            nomenclatureCode = nomenclatureCode,
            customsDeclaration = customsDeclaration,
            countryCode = countryCode
        )
    }

    override fun getEventServicesMaterials(eventId: UUID): List<EventServicesMaterials> {
        return nomenclatureGetDao.getEventServiceMaterials(eventId)
    }

    /**
     * One ChangedEntities row is created per position, carrying the table name and that position's
     * id, so tracker and entity lists have equal length. An empty input passes two empty lists to
     * the DAO.
     */
    override fun saveRIMS(positions: List<EventServicesMaterials>) {
        val updatedValue = positions.map { it.toDbEntities() }
        val tracker = updatedValue.map { ChangedEntities(tableName = "document_eventServicesMaterials",changedEntityId = it.id) }
        nomenclatureSetDao.updateNomenclatureInTransaction(updatedValue, tracker)
    }

    /**
     * The false flag selects goods, and the Flowable emits the list through the DAO's query.
     */
    override fun getGoodsByOrderIdFlowable(orderId: UUID): Flowable<List<GoodsOrServicesDescription>> {
        return nomenclatureGetDao.getOrderNomenclatureByTypeFlowable(orderId, false)
    }

    /**
     * The true flag selects services from the same DAO query used for goods.
     */
    override fun getServicesByOrderIdFlowable(orderId: UUID): Flowable<List<GoodsOrServicesDescription>> {
        return nomenclatureGetDao.getOrderNomenclatureByTypeFlowable(orderId, true)
    }

    override fun getGoodsByOrderId(orderId: UUID): List<GoodsOrServicesDescription> {
        return nomenclatureGetDao.getOrderNomenclatureByType(orderId, false)
    }

    override fun getServicesByOrderId(orderId: UUID): List<GoodsOrServicesDescription> {
        return nomenclatureGetDao.getOrderNomenclatureByType(orderId, true)
    }

    override fun getSkuFromEventServiceMaterialsByEventIdFlowable(id: UUID): Flowable<EventServiceShortInformation> {
        return nomenclatureGetDao.getSkuFromEventServiceMaterialsByEventIdFlowable(id)
    }

    override fun getRimFlowable(skuId: UUID): Flowable<GoodsAndServices> {
        return nomenclatureGetDao.getRimFlowable(skuId)
    }

    override fun getEventServiceMaterialsWithRimByEventId(eventId: UUID): List<EventServiceMaterialsWithRim> {
        // The DAO returns database rows, and each row's coreModel supplies the core entity
        // returned here.
        return nomenclatureGetDao.getEventServiceMaterialsWithRimByEventId(eventId).map { it.coreModel }
    }

    override fun getEventRIM(eventId: UUID): List<GoodsAndServices> {
        return nomenclatureGetDao.getEventSKUS(eventId)
    }
}
