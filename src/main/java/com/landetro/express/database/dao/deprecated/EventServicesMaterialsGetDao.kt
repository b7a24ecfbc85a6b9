/*
 * Holds read-only Room queries over event positions, the goods and services catalog, and stock
 * rests. Blocking methods return rows directly, so EventServicesMaterialsDao can call them inside
 * its own transactions: it uses getItem and the id-based getEventServiceOrMaterial. Flowable
 * queries emit again whenever the tables they read change. Single queries emit once. Column
 * aliases in each query must match the property names of the result type Room maps into.
 */
package com.landetro.express.database.dao.deprecated

import androidx.room.Dao
import androidx.room.Query
import com.landetro.express.core.entities.nomenclature.EventServiceShortInformation
import com.landetro.express.database.entities.catalogs.GoodsAndServices
import com.landetro.express.database.entities.documents.EventServicesMaterials
import io.reactivex.Flowable
import io.reactivex.Single
import java.util.UUID

@Dao
interface EventServicesMaterialsGetDao {

    @Query(
        "SELECT es.* " +
                "FROM document_eventServicesMaterials as es " +
                "WHERE es.id = :id"
    )
    /**
     * Finds one position by its primary key. deleteOrderPosition uses it before zeroing the fact
     * fields.
     */
    fun getEventServiceOrMaterial(id: UUID): EventServicesMaterials

    @Query(
        "SELECT es.* " +
                "FROM document_eventServicesMaterials as es " +
                "WHERE es.applicationId = :eventId AND es.itemId = :itemId"
    )
    /**
     * Returns a list because one item can appear several times in an event. For example,
     * addGoodsOrServiceToOrder always inserts a new row with a fresh random id.
     */
    fun getEventServiceOrMaterial(eventId: UUID, itemId: UUID): List<EventServicesMaterials>

    @Query(
        "SELECT gs.firstLetter as firstLetter, gs.id as itemId, gs.description as itemDescription, rg.amount as price, gs.unitOfMeasureId as unitOfMeasure " +
                "FROM catalog_goodsAndServices AS gs " +
                "INNER JOIN information_restGoodsByStorehouse AS rg " +
                "ON  gs.id = rg.itemId " +
                "WHERE gs.isService =:isService AND gs.isSetGroup = 0 " +
                "ORDER BY gs.firstLetter, gs.description"
    )
    /**
     * The inner join keeps only catalog items that have a rest row, and an item appears once per
     * matching rest row. Price comes from rg.amount, and rows with isSetGroup set are excluded.
     * Results are sorted by first letter, then description.
     */
    fun getAllRim(isService: Boolean): Flowable<List<GoodsOrServicesModel>>

    @Query("SELECT gs.* FROM catalog_goodsAndServices AS gs " +
            "WHERE gs.id = :itemId" )
    /**
     * addGoodsOrServiceToOrder calls this inside its transaction to get price and isMarked.
     */
    fun getItem(itemId: UUID): GoodsAndServices

    @Query("SELECT gs.* FROM catalog_goodsAndServices AS gs " +
            "WHERE gs.id = :itemId" )
    /**
     * Same query as getItem, wrapped in a Single for asynchronous callers.
     */
    fun getItemSingle(itemId: UUID): Single<GoodsAndServices>

    @Query(
        value = "SELECT es.orderItemId as itemId, gs.description as description, gs.category as category, gs.firstLetter as firstLetter, es.quantityPlan as quantityPlan, es.quantityFact as quantityFact, " +
                "es.sumPlan as sumPlan, es.sumFact as sumFact, gs.unitOfMeasureId as unitOfMeasureId " +
                "FROM document_eventServicesMaterials AS es " +
                "INNER JOIN catalog_goodsAndServices AS gs " +
                "ON es.orderItemId = gs.id " +
                "WHERE es.applicationId = :orderId AND es.orderItemId = :itemId"
    )
    /**
     * Joins each position to its catalog item for description, category and unit. If no row
     * matches, Room's Single signals an error instead of emitting.
     */
    fun getCurrentOrderEventServiceMaterials(orderId: UUID, itemId: UUID): Single<EventServiceShortInformation>

    @Query(
        value = "SELECT m.orderItemId as orderItemId, m.quantityPlan as quantityPlan, m.quantityFact as quantityFact, m.discount as discount FROM document_eventServicesMaterials as m " +
                "WHERE m.isService = :isService AND m.eventId = :eventId"
    )
    /**
     * isService defaults to true, so a call without it returns services only.
     */
    fun getEventServicesOrMaterials(eventId: UUID, isService: Boolean = true): List<EventServicesMaterials>

    @Query(
        value = "SELECT m.orderItemId as orderItemId, m.quantityPlan as quantityPlan, m.quantityFact as quantityFact, m.discount as discount FROM document_eventServicesMaterials as m " +
                "WHERE m.eventId = :eventId"
    )
    /**
     * Same columns as getEventServicesOrMaterials, but with no isService filter.
     */
    fun getEventServicesAndMaterials(eventId: UUID): List<EventServicesMaterials>

    @Query("SELECT m.storehouseId, m. description, m.marking, m.quantityPlan, m.quantityFact, 0, 0, 0 as quantityStart, m.price " +
            "from document_eventServicesMaterials as m " +
            "where isService = 0 and applicationId = :orderId ")
    /**
     * Only rows with isService = 0 are returned, so the receipt lists goods only.
     */
    fun getOrderReceipt(orderId: UUID): List<OrderReceipt>

    @Query("SELECT m.storehouseId, m. description, m.marking, m.quantityPlan, m.quantityFact, 0, 0, 0 as quantityStart, m.price " +
            "from document_eventServicesMaterials as m " +
            "where isService = 0 and applicationId = :orderId ")
    /**
     * Same query as getOrderReceipt, emitted once as a Single.
     */
    fun getOrderReceiptSingle(orderId: UUID): Single<List<OrderReceipt>>
}
