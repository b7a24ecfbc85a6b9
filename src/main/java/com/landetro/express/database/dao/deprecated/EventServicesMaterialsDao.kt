/*
 * Stores service and material positions of events, and logs each write in the change log from
 * ChangedEntitiesDao. Each transactional method pairs its insert or update with a ChangedEntities
 * row for table document_eventServicesMaterials, keyed by the position id. Because the pair runs
 * in one Room transaction, the row and its log entry are saved together or not at all.
 * addGoodsOrServiceToOrder reads the catalog item through getItem, works out quantities and sums,
 * and inserts a new position. deleteOrderPosition keeps the row but zeroes its fact fields.
 */
package com.landetro.express.database.dao.deprecated

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Transaction
import androidx.room.Update
import com.landetro.express.core.entities.util.roundValueOrThrow
import com.landetro.express.database.entities.dbo.ChangedEntities
import com.landetro.express.database.entities.documents.EventServicesMaterials
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.UUID

@Dao
abstract class EventServicesMaterialsDao : EventServicesMaterialsGetDao, ChangedEntitiesDao {

    /**
     * REPLACE overwrites a row with the same primary key. Calling this alone writes no change-log
     * entry.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(servicesMaterial: EventServicesMaterials)

    /**
     * Rows are matched by primary key, and a row with no match is not updated. None of the plain
     * update overloads log a change.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun update(servicesMaterial: List<EventServicesMaterials>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun update(servicesMaterial: EventServicesMaterials)

    @Transaction
    open fun updateEventServicesMaterials(servicesMaterial: List<EventServicesMaterials>) {
        // Builds one log entry per list element, in list order, before anything is written.
        val newList = servicesMaterial.map {
            ChangedEntities(
                tableName = "document_eventServicesMaterials",
                changedEntityId = it.id
            )
        }
        // The update runs before logging, inside the transaction. If either step throws, Room
        // rolls both back.
        update(servicesMaterial)
        addListChangedEntities(entities = newList)
    }

    @Transaction
    open fun updateEventServicesMaterials(servicesMaterial: EventServicesMaterials) { 
        update(servicesMaterial)
        addChangedEntity(
            entity = ChangedEntities(
                tableName = "document_eventServicesMaterials",
                changedEntityId = servicesMaterial.id
            )
        )
    }

    //запись выбранного значения - товар или услуга как позиция заказа
    @Transaction
    open fun addGoodsOrServiceToOrder(
        eventId: UUID,
        orderId: UUID?,
        itemId: UUID,
        quantity: BigDecimal,
        discount: BigDecimal
    ) {
        // The item's isMarked flag and price decide the numbers below.
        val item = this.getItem(itemId)
        // Quantities start at zero rounded by roundValueOrThrow to three places. Sums use its
        // default scale.
        var quantityPlan: BigDecimal? = BigDecimal.ZERO.roundValueOrThrow(3)
        var sumPlan: BigDecimal? = BigDecimal.ZERO.roundValueOrThrow()
        var sumFact: BigDecimal? = BigDecimal.ZERO.roundValueOrThrow()
        var quantityFactValue: BigDecimal? = BigDecimal.ZERO.roundValueOrThrow(3)

        // A null isMarked counts as unmarked. Marked items fill only the fact fields; all others
        // fill both the plan and the fact fields, so the order in work lists and counts them.
        if (item.isMarked == true) {
            // Example: a price of 1.005 and a quantity of 3 give 3.015, and HALF_EVEN turns that
            // into 3.02. The outer setScale then changes nothing.
            sumFact = calculateSum(item.price, quantity)?.setScale(2, RoundingMode.HALF_EVEN);
            quantityFactValue = quantity;

        } else {
            quantityPlan = quantity;
            sumPlan = calculateSum(item.price, quantity)?.setScale(2, RoundingMode.HALF_EVEN)
            quantityFactValue = quantity
            sumFact = sumPlan
        }

         // The id is always new, and orderId stays null when the order id is null.
         val position = EventServicesMaterials(
             id = UUID.randomUUID(),
             ref = eventId,
             sku = item.id,
             price = item.price?.setScale(2, RoundingMode.HALF_EVEN),
             discount = discount,
             amountPlan = quantityPlan,
             sumPlan = sumPlan,
             amountFact = quantityFactValue,
             sumFact = sumFact,
             ts = null,
             orderId = orderId,
             nomenclatureCode = null,
             customsDeclaration = null,
             countryCode = null
        )

        // Discount is stored as given but is not applied to any sum. Inserting the row and logging
        // its new id happen in the same transaction.
        insert(servicesMaterial = position)
        addChangedEntity(
            entity = ChangedEntities(
                tableName = "document_eventServicesMaterials",
                changedEntityId = position.id
            )
        )
    }

    /**
     * A null price gives a sum of zero rather than null. For example, null times 4 gives 0.
     */
    private fun calculateSum(price: BigDecimal?, quantity: BigDecimal): BigDecimal {
        return price?.multiply(quantity)?.setScale(2, RoundingMode.HALF_EVEN) ?: BigDecimal.ZERO
    }

    @Transaction
    open fun deleteOrderPosition(positionId: UUID, changeReasonId: UUID? = null) {
        // Loads the position by primary key.
        val positionEntity = getEventServiceOrMaterial(id = positionId)
        // The row is not deleted. Only the fact amount and sum go to zero, and the plan fields
        // keep their values.
        positionEntity.amountFact = BigDecimal.ZERO
        positionEntity.sumFact = BigDecimal.ZERO

        // A null reason leaves the stored changeReasonId as it was.
        changeReasonId?.let {
            positionEntity.changeReasonId = changeReasonId
        }

        val changedEntity = ChangedEntities(
            tableName = "document_eventServicesMaterials",
            changedEntityId = positionEntity.id
        )

        // The update and its log entry are saved together or not at all.
        update(servicesMaterial = positionEntity)
        addChangedEntity(changedEntity)
    }
}
