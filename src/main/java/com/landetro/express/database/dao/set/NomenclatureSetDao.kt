/*
 * Updates stored nomenclature positions and records them as changed, both in one transaction.
 */
package com.landetro.express.database.dao.set

import androidx.room.Dao
import androidx.room.OnConflictStrategy
import androidx.room.Transaction
import androidx.room.Update
import com.landetro.express.database.entities.dbo.ChangedEntities
import com.landetro.express.database.entities.documents.EventServicesMaterials

@Dao
abstract class NomenclatureSetDao : ChangeEntitySetDao {

    @Transaction
    open fun updateNomenclatureInTransaction(
        positions: List<EventServicesMaterials>,
        changedEntities: List<ChangedEntities>
    ) {
        updateNomenclature(positions = positions)
        saveChangedEntities(
            changedEntities = changedEntities
        )
    }

    /**
     * The update matches rows by primary key, so positions without a stored row are skipped, not
     * inserted; REPLACE only governs constraint conflicts during the update.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateNomenclature(positions: List<EventServicesMaterials>)

}
