/*
 * Declares shared REPLACE inserts for ChangedEntities rows, which each set DAO below inherits so
 * it can log its writes inside its own transaction.
 */
package com.landetro.express.database.dao.set

import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.landetro.express.database.entities.dbo.ChangedEntities

interface ChangeEntitySetDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveChangedEntities(changedEntities: List<ChangedEntities>)
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveChangedEntity(changedEntities: ChangedEntities)
}
