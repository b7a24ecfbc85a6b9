/*
 * Reads and updates events, and records each event change with a history row and change-log
 * entries. updateEvent is the write path. It stamps the event's timestamps, updates the event row,
 * inserts the history row, runs an optional extra action, and then logs both rows under their
 * table names. All of this happens in one Room transaction, so a failure at any step undoes the
 * earlier writes. The other methods are plain queries for event data, order sums and commentary
 * templates.
 */
package com.landetro.express.database.dao.deprecated

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.landetro.express.core.entities.enums.TemplateTypeEnum
import com.landetro.express.database.entities.dbo.ChangedEntities
import com.landetro.express.database.entities.documents.Event
import com.landetro.express.database.entities.documents.EventHistory
import com.landetro.express.database.util.getCurrentTimestamp
import io.reactivex.Flowable
import java.util.UUID

@Dao
abstract class OrderDao : ChangedEntitiesDao {

    @Transaction
    open fun updateEvent(
        event: Event,
        eventHistory: EventHistory,
        extraAction: (() -> Unit)? = null
    ) {
        // Stamps the event before the update so the stored row carries the new time.
        // keyFieldTimestamp gets the same value.
        updateEventTimeStampAndKeyField(event = event)

        val changedEntities = ChangedEntities(
            tableName = "document_event",
            changedEntityId = event.id
        )

        val changedEntitiesEventHistory = ChangedEntities(
            tableName = "document_eventHistory",
            changedEntityId = eventHistory.id
        )

        updateEventEntity(event = event)
        writeEventHistory(eventHistory = eventHistory)
        // extraAction runs inside the same transaction, after the history insert and before
        // logging. Database writes it makes are rolled back if any later step throws.
        extraAction?.invoke()

        // Writes two entries, one for the event and one for its history row.
        addListChangedEntities(
            entities = listOf(
                changedEntities,
                changedEntitiesEventHistory
            )
        )
    }

    private fun updateEventTimeStampAndKeyField(event: Event) {
        event.timestamp = getCurrentTimestamp()
        event.keyFieldTimestamp = event.timestamp
    }

    @Update
    abstract fun updateEventEntity(event: Event)

    @Query("SELECT e.* FROM document_event as e WHERE e.id =:eventId")
    abstract fun getEventById(eventId: UUID): Event

    @Query("SELECT description FROM catalog_events WHERE id =:id")
    abstract fun getOrderDescription(id: UUID): Flowable<OrderDescription>

    @Query("SELECT movementType FROM document_event WHERE id =:orderId")
    abstract fun getEventStatus(orderId: UUID): Flowable<String>

    @Insert
    abstract fun writeEventHistory(eventHistory: EventHistory)

    /**
     * GROUP BY gives one row per distinct isService value among the order's positions.
     */
    @Query("SELECT isService FROM document_eventServicesMaterials WHERE applicationId = :id GROUP BY isService")
    abstract fun getOrderSums(id: UUID): Flowable<OrderSums>

    /**
     * Templates are sorted by paymentState first, then by template text.
     */
    @Query("SELECT template, paymentState FROM commentaryTemplates where type = :type ORDER BY paymentState, template")
    abstract fun getCommentaryTemplates(type: TemplateTypeEnum): List<CommentaryTemplates>
}
