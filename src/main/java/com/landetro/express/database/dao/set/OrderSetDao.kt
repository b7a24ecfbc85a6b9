/*
 * Groups order-side writes so that each change to an event, its history, checklist, correction
 * photos or marking scan state is saved together with the ChangedEntities records that describe
 * it. Each open @Transaction method calls the abstract Room inserts and updates in a fixed order
 * and ends by saving the change records, so if any step throws, the whole set is rolled back.
 * Inserts replace rows on conflict, while updates only touch rows that already exist.
 */
package com.landetro.express.database.dao.set

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Transaction
import androidx.room.Update
import com.landetro.express.database.entities.dbo.ChangedEntities
import com.landetro.express.database.entities.documents.CorrectionOrderPhotos
import com.landetro.express.database.entities.documents.Event
import com.landetro.express.database.entities.documents.EventCheckList
import com.landetro.express.database.entities.documents.EventHistory
import com.landetro.express.database.entities.documents.EventServicesMaterialsMarking
import com.landetro.express.database.entities.documents.EventServicesMaterialsMarkingScanned
import com.landetro.express.database.entities.documents.Route
import com.landetro.express.database.entities.documents.RouteStatusHistory
import java.util.UUID

@Dao
abstract class OrderSetDao : ChangeEntitySetDao {

    @Transaction
    open fun updateOrderInTransaction(
        order: Event,
        changedEntity: ChangedEntities
    ) {
        updateOrder(order = order)
        saveChangedEntity(
            changedEntities = changedEntity
        )
    }

    /**
     * This overload also appends a history entry and, optionally, a route with its status history;
     * the change records are written last.
     */
    @Transaction
    open fun updateOrderInTransaction(
        order: Event,
        eventHistory: EventHistory,
        changedEntitiesList: List<ChangedEntities>,
        route: Route? = null,
        routeStatusHistory: RouteStatusHistory? = null
    ) {
        updateOrder(order = order)
        insertEventHistory(event = eventHistory)
        // Route rows are written only when both route and routeStatusHistory are given. If a route
        // is passed with a null history, neither is written, and only the order, the history and
        // the change records are saved.
        if (route != null && routeStatusHistory != null) {
            insert(route = route)
            insert(routeStatusHistory = routeStatusHistory)
        }
        saveChangedEntities(
            changedEntities = changedEntitiesList
        )
    }

    @Transaction
    open fun updateEventInTransaction(
        event: Event,
        eventHistory: EventHistory,
        correctionOrderPhoto: List<CorrectionOrderPhotos>,
        changedEntitiesList: List<ChangedEntities>
    ) {
        updateOrder(order = event)
        insertEventHistory(event = eventHistory)
        insertCorrectionOrderPhoto(correctionOrderPhoto = correctionOrderPhoto)
        saveChangedEntities(
            changedEntities = changedEntitiesList
        )
    }

    @Transaction
    open fun updateOrderChecklistInTransaction(
        listOfEventCheckList: List<EventCheckList>,
        changedEntitiesList: List<ChangedEntities>
    ) {
        updateOrderChecklist(listOfEventCheckList = listOfEventCheckList)
        saveChangedEntities(
            changedEntities = changedEntitiesList
        )
    }

    /**
     * Sets the scan flag of one marking row by id, defaulting to true, and logs that row under the
     * marking table name.
     */
    @Transaction
    open fun updateEventServicesMaterialsMarkingScannedInTransaction(
        id: UUID,
        isScanned: Boolean? = true
    ) {
        updateEventServicesMaterialsMarkingScanned(
            EventServicesMaterialsMarkingScanned(id = id, isScanned = isScanned)
        )
        saveChangedEntity(
            changedEntities = ChangedEntities(
                tableName = "document_eventServicesMaterials_marking",
                changedEntityId = id
            )
        )
    }

    /**
     * In this batch variant, each id is updated with an object built from the id alone, without
     * passing isScanned, and gets its own change record. For two ids, two rows are updated and two
     * ChangedEntities rows are written.
     */
    @Transaction
    open fun updateEventServicesMaterialsMarkingScannedInTransaction(
        list: List<UUID>
    ) {
        updateEventServicesMaterialsMarkingScanned(
            list.map { id ->
                EventServicesMaterialsMarkingScanned(
                    id = id,
                )
            }
        )
        saveChangedEntities(
            changedEntities = list.map { id ->
                ChangedEntities(
                    tableName = "document_eventServicesMaterials_marking",
                    changedEntityId = id
                )
            }
        )
    }


    /**
     * Inserts a full marking row, replacing any row with the same key, and logs it by the entity's
     * own id.
     */
    @Transaction
    open fun insertEventServicesMaterialsMarkingScannedInTransaction(
        entity: EventServicesMaterialsMarking
    ) {
        insertEventServicesMaterialsMarkingScanned(entity = entity)
        saveChangedEntity(
            changedEntities = ChangedEntities(
                tableName = "document_eventServicesMaterials_marking",
                changedEntityId = entity.id
            )
        )
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(routeStatusHistory: RouteStatusHistory)

    /**
     * Uses a REPLACE insert, so checklist rows not yet stored are created as well as overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateOrderChecklist(listOfEventCheckList: List<EventCheckList>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertEventServicesMaterialsMarkingScanned(entity: EventServicesMaterialsMarking)

    /**
     * The update matches by primary key; ids with no stored marking row are skipped without error.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateEventServicesMaterialsMarkingScanned(entity: EventServicesMaterialsMarkingScanned)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateEventServicesMaterialsMarkingScanned(entities: List<EventServicesMaterialsMarkingScanned>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertCorrectionOrderPhoto(correctionOrderPhoto: List<CorrectionOrderPhotos>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(route: Route)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertEventHistory(event: EventHistory)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateOrder(order: Event)

}
